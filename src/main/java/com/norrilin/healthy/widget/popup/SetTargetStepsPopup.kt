/*
 * Shows a full-screen popup with a number field for a daily step target and reports the entered
 * value only when it passes validation. The close icon and taps on the root view dismiss without a
 * result. The confirm button either validates, dismisses and calls the listener, or shows a toast
 * and leaves the popup open. Unlike the other popups, it keeps no companion state; the value is
 * read from the field at confirm time. An activity context makes the popup dismiss when the
 * activity is destroyed.
 */
package com.norrilin.healthy.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ToastUtils
import com.norrilin.healthy.R

class SetTargetStepsPopup(context: Context) : PopupWindow(),
    LifecycleEventObserver, View.OnClickListener {
    private var onClickListener: OnClickListener? = null
    /**
     * Nullable only so that init can assign it; init sets it once from the inflated layout.
     */
    private var edtTarget: EditText? = null

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
        contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_set_target_steps_popup, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation
        // Gives the window an explicit background drawable behind the inflated content.
        setBackgroundDrawable(ColorDrawable(0x60000000))

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        contentView.setOnClickListener {
            dismiss()
        }
        edtTarget = contentView.findViewById(R.id.edt_steps)
        val btnClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val btnConfirm = contentView.findViewById<Button>(R.id.btn_confirm)
        btnClose.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    fun show() {
        // Anchors the window to the bottom, centred horizontally, with no offset.
        showAtLocation(contentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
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
            R.id.iv_close -> dismiss()
            R.id.btn_confirm -> {
                val target = edtTarget?.text.toString()
                // Text that is not a whole number maps to 0 and fails the range check. Both bounds
                // are inclusive: "8000" passes, while "500", "25000" and "abc" show the hint
                // toast.
                if (target.isNotEmpty() && ((target.toIntOrNull() ?: 0) in 1000..20000)) {
                    dismiss()
                    // toInt cannot throw here, because the check above already parsed the same
                    // text.
                    onClickListener?.onConfirmClick(target.toInt())
                } else {
                    ToastUtils.showShort(R.string.hint_input_target_steps)
                }
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(targetSteps: Int)
    }

    companion object {
        fun buildPopup(context: Context): SetTargetStepsPopup {
            return SetTargetStepsPopup(context)
        }
    }

}
