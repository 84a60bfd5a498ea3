/*
 * Shows a full-screen bottom popup with a wheel picker of certificate types and reports the
 * position of the chosen row on confirm. The caller builds the popup, fills the wheel with
 * setData, then shows it. The wheel listener set in setData keeps curSelectedIndex current, and
 * confirm dismisses and passes that index back. With an activity context, the popup dismisses
 * itself when the activity is destroyed.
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
import com.norrilin.healthy.model.HealthFileOptionItem
import com.norrilin.healthy.widget.CustomWheelPickerView

import sh.tyy.wheelpicker.core.BaseWheelPickerView

class ChooseTypeOfCertificatePopup(context: Context) : PopupWindow(),
    LifecycleEventObserver, View.OnClickListener {
    private var onClickListener: OnClickListener? = null
    private var pickerType: CustomWheelPickerView
    /**
     * Starts at 0 and changes only when the wheel reports a selection, so confirming without
     * scrolling reports the first row.
     */
    private var curSelectedIndex: Int = 0

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_choose_type_of_certificate_popup, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        contentView.setOnClickListener {
            dismiss()
        }
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener(this)
        pickerType = contentView.findViewById(R.id.picker_type)
    }

    fun setData(list: List<HealthFileOptionItem>) {
        val options = mutableListOf<CustomWheelPickerView.Item>()
        list.forEach {
            // Each option carries the item id, as a string, for its key and the name for its
            // label; the second argument is left null.
            options.add(CustomWheelPickerView.Item(it.id.toString(), null, it.name))
        }
        // The index reported later is the position in this list, so the caller maps it back
        // through the same list. For example, scrolling to the third of three items reports 2.
        pickerType.adapter.setValues(options)
        // Set here rather than in init, so selections are tracked only once setData has run.
        pickerType.setWheelListener(object :
            BaseWheelPickerView.WheelPickerViewListener {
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
                // Passes the index even if setData was never called; the listener then receives 0.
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

    companion object {
        fun buildPopup(context: Context): ChooseTypeOfCertificatePopup {
            return ChooseTypeOfCertificatePopup(context)
        }
    }

}
