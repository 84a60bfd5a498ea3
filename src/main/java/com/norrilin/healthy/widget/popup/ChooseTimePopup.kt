/*
 * Shows a full-screen bottom popup with a 24-hour TimePicker and reports the picked time as an
 * "HH:mm" string on confirm. buildPopup seeds a shared companion time with the current clock time
 * before constructing the popup. The picker's change listener overwrites that time, and the
 * confirm branch passes it on, while cancel and taps on the backdrop only dismiss. An activity
 * context ties dismissal to the activity's destroy event.
 */
package com.norrilin.healthy.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.TimeUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R

import java.util.Calendar

class ChooseTimePopup(context: Context) : PopupWindow(),
    LifecycleEventObserver, View.OnClickListener {
    private var onClickListener: OnClickListener? = null

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_choose_time_popup, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation
        // Touches outside the window do not dismiss it. Dismissal comes from the root click
        // handler, the cancel text or the confirm text.
        isOutsideTouchable = false
        isTouchable = true
        isFocusable = true

        contentView.setOnClickListener {
            dismiss()
        }
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener(this)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener(this)
        val llContent = contentView.findViewById<LinearLayout>(R.id.ll_content)
        llContent.setOnClickListener {
            // Consume clicks on the content so they don't dismiss the popup
        }

        val timePicker = contentView.findViewById<TimePicker>(R.id.time_picker)
        // Fires only when the user moves the picker, so confirming without touching it returns the
        // time captured in buildPopup. The calendar's date is today's and the pattern drops it;
        // for example, hour 7 and minute 5 give "07:05".
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            mCurTime = TimeUtils.date2String(calendar.time, "HH:mm")
            Logger.e("--->选择的时间是：$mCurTime")
        }
        // Changes only how the picker displays; the stored string is 24-hour either way because of
        // the "HH" pattern.
        timePicker.setIs24HourView(true)
    }

    fun show() {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (this.isShowing) {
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
                // Passes the companion value, which buildPopup always sets.
                onClickListener?.onConfirmClick(mCurTime!!)
            }

            // Closes without calling the listener, so the companion value stays as last set.
            R.id.tv_cancel -> dismiss()
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(curTime: String)
    }

    companion object {
        /**
         * Shared by all instances, so confirm reports whatever the latest buildPopup call or
         * picker change wrote.
         */
        private var mCurTime: String? = null

        fun buildPopup(context: Context): ChooseTimePopup {
            val calendar: Calendar = Calendar.getInstance()
            mCurTime = TimeUtils.date2String(calendar.time, "HH:mm")
            return ChooseTimePopup(context)
        }
    }

}
