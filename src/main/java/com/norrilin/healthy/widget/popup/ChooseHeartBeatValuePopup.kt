/*
 * Shows a full-screen popup at the bottom of the screen with a title and a wheel of heart-beat
 * values, and reports the chosen position to a listener when the user confirms. The caller builds
 * it, sets the title and values with setTitle and setData, then calls show. The wheel listener
 * tracks curSelectedIndex, and confirm dismisses the popup before sending that index. The popup
 * closes when the host activity is destroyed.
 */
package com.norrilin.healthy.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R
import com.norrilin.healthy.widget.CustomWheelPickerView
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class ChooseHeartBeatValuePopup(context: Context) : PopupWindow(), LifecycleEventObserver, View.OnClickListener {

    private var onClickListener: OnClickListener? = null
    /**
     * This is an index into the list passed to setData. It stays 0 until the wheel moves, so an
     * immediate confirm reports the first value.
     */
    private var curSelectedIndex = 0

    companion object {
        fun buildPopup(
            context: Context
        ): ChooseHeartBeatValuePopup {
            return ChooseHeartBeatValuePopup(context)
        }
    }

    private lateinit var tvTitle: TextView
    private lateinit var pickerHeartBeat: CustomWheelPickerView

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }


        contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_heart_beat_popup, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        contentView.setOnClickListener {
            dismiss()
        }

        tvTitle = contentView.findViewById(R.id.tv_title)
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        pickerHeartBeat = contentView.findViewById(R.id.picker_heart_beat)
    }

    /**
     * This is safe to call any time after construction, because init binds tvTitle.
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setData(list: List<Int>) {
        val items = mutableListOf<CustomWheelPickerView.Item>()

        // Each item is keyed by its position and labelled with its value. For example, [60, 70]
        // becomes items "0" labelled "60" and "1" labelled "70", so the keys and the reported
        // index match the input list.
        var index = 0
        list.forEach {
            items.add(CustomWheelPickerView.Item(index.toString(), null, it.toString()))
            index++
        }

        pickerHeartBeat.adapter.setValues(items)
        // Attaching the listener after the values are set ties the index it records to this list.
        pickerHeartBeat.setWheelListener(object : BaseWheelPickerView.WheelPickerViewListener {
            override fun didSelectItem(picker: BaseWheelPickerView, index: Int) {
                curSelectedIndex = index
            }
        })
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
                // The caller turns this index back into a value by looking it up in its own list.
                onClickListener?.onConfirmClick(curSelectedIndex)
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(curIndex: Int)
    }
}
