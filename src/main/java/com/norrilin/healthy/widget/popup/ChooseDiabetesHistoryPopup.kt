/*
 * Shows a full-screen popup at the bottom of the screen with a wheel picker of diabetes-history
 * options, and reports the chosen position to a listener when the user confirms. The caller builds
 * it, passes the options to setData, then calls show. The wheel listener keeps curSelectedIndex
 * current, and the confirm button sends that index. The popup closes itself when the host activity
 * is destroyed.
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

class ChooseDiabetesHistoryPopup(context: Context) : PopupWindow(), LifecycleEventObserver, View.OnClickListener {

    private var onClickListener: OnClickListener? = null
    /**
     * This is the position in the list given to setData, not the option id. It stays 0 until the
     * wheel moves, so confirming at once reports the first option.
     */
    private var curSelectedIndex = 0

    companion object {
        fun buildPopup(
            context: Context
        ): ChooseDiabetesHistoryPopup {
            return ChooseDiabetesHistoryPopup(context)
        }
    }

    private lateinit var pickerDiabetes: CustomWheelPickerView

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }


        contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_diabetes_history_popup, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // Tapping the backdrop closes the popup and sends nothing to the listener.
        contentView.setOnClickListener {
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

        pickerDiabetes = contentView.findViewById(R.id.picker_diabetes)
    }

    /**
     * Each option becomes an item keyed by its id and labelled with its name. The wheel listener
     * is attached here, so the index it records refers to this list.
     */
    fun setData(list: List<HealthFileOptionItem>) {
        val items = mutableListOf<CustomWheelPickerView.Item>()

        list.forEach {
            items.add(CustomWheelPickerView.Item(it.id.toString(), null, it.name))
        }

        pickerDiabetes.adapter.setValues(items)
        pickerDiabetes.setWheelListener(object : BaseWheelPickerView.WheelPickerViewListener {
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
                // Dismisses first, then notifies. The caller maps the index back to the list it
                // passed in.
                dismiss()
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
