/*
 * Shows a full-screen popup at the bottom of the screen with male and female choices and a confirm
 * button, and reports the chosen code to a listener. Tapping a choice stores its code in
 * mCurGender, and refreshLayout mirrors that code into the selected state of the two views.
 * Confirm closes the popup and sends the code. The popup closes itself when the host activity is
 * destroyed.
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

class ChooseGenderPopup(context: Context) : PopupWindow(), LifecycleEventObserver, View.OnClickListener {

    private var onClickListener: OnClickListener? = null
    /**
     * Because it starts at 1, male is preselected until the user taps female.
     */
    private var mCurGender: Int = 1 //  1.男  2女

    companion object {
        fun buildPopup(
            context: Context
        ): ChooseGenderPopup {
            return ChooseGenderPopup(context)
        }
    }

    private var tvMale: TextView? = null
    private var tvFemale: TextView? = null

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }


        contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_gender_popup, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popup_animation

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // A backdrop tap dismisses the popup without reporting a choice.
        contentView.setOnClickListener {
            dismiss()
        }

        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        tvMale = contentView.findViewById(R.id.tv_male)
        tvFemale = contentView.findViewById(R.id.tv_female)

        tvConfirm.setOnClickListener(this)
        tvMale?.setOnClickListener(this)
        tvFemale?.setOnClickListener(this)

        // Runs once here so the default choice shows as selected the first time the popup appears.
        refreshLayout()
    }

    private fun refreshLayout() {
        // Any code other than 1 or 2 leaves both views unchanged.
        when (mCurGender) {
            1 -> {
                tvMale?.isSelected = true
                tvFemale?.isSelected = false
            }
            2 -> {
                tvMale?.isSelected = false
                tvFemale?.isSelected = true
            }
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
            // Tapping a choice only updates the state; nothing is reported until confirm is
            // tapped.
            R.id.tv_male -> {
                mCurGender = 1
                refreshLayout()
            }
            R.id.tv_female -> {
                mCurGender = 2
                refreshLayout()
            }

            R.id.tv_confirm -> {
                dismiss()
                // Sends 1 or 2 according to the last choice tapped, or 1 if neither was tapped.
                onClickListener?.onConfirmClick(mCurGender)
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirmClick(curGender: Int)
    }
}
