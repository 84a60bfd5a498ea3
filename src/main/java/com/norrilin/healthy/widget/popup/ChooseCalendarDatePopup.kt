/*
 * Shows a full-screen popup at the bottom of the screen with a CalendarView for picking a day no
 * later than today, and passes the chosen date as a "yyyy-MM-dd" string to a listener when the
 * user confirms. The chosen date is kept in a companion-object field that every instance shares.
 * buildPopup seeds it, the constructor reads it to position the calendar, date changes overwrite
 * it, and confirm reports it. For this reason buildPopup must run before the constructor. The
 * popup watches the host activity's lifecycle and closes when that activity is destroyed.
 */
package com.norrilin.healthy.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import java.util.Calendar

class ChooseCalendarDatePopup(context: Context) : PopupWindow(), LifecycleEventObserver, View.OnClickListener {

    private var onClickListener: OnClickListener? = null

    companion object {

        /**
         * Shared by all instances, so a value picked or seeded for one popup carries over to the
         * next one built.
         */
        private var mCurDate: String? = null

        fun buildPopup(context: Context, curItem: String?): ChooseCalendarDatePopup {

            val calendar = Calendar.getInstance()
            // Defaults to today, formatted with the same pattern as picked dates, so fields are
            // zero-padded.
            mCurDate = curItem ?: TimeUtils.date2String(calendar.time, "yyyy-MM-dd")

            return ChooseCalendarDatePopup(context)
        }
    }

    init {
        // Only a ComponentActivity provides a lifecycle here; with any other context the popup is
        // not closed automatically.
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }


        contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_calendar_date_popup, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        // A click on the root backdrop closes the popup without notifying the listener.
        contentView.setOnClickListener {
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        val calendarView = contentView.findViewById<CalendarView>(R.id.calendar)
        val calendar = Calendar.getInstance()
        // Setting maxDate to the current instant keeps future days from being selected.
        calendarView.maxDate = calendar.timeInMillis
        calendarView.date = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd").time

        // The month is zero-based, hence month + 1. The first string is unpadded: month index 2
        // and day 5 give "-3-5". The parse-and-format round trip pads this to "-03-05" so it
        // matches the seed format.
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            mCurDate = year.toString() + "-" + (month + 1) + "-" + dayOfMonth
            mCurDate = TimeUtils.date2String(
                TimeUtils.string2Date(
                    mCurDate,
                    "yyyy-MM-dd"
                ), "yyyy-MM-dd"
            )

            Logger.e("--->选择的日期是：$mCurDate")
        }
    }

    fun show() {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (isShowing) {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                dismiss()
                // The non-null assertion relies on mCurDate having been set by buildPopup or by a
                // date change.
                onClickListener?.onConfirmClick(mCurDate!!)
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(curDate: String)
    }
}
