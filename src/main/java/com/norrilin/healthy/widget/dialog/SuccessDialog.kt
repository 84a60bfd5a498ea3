/*
 * Shows a full-screen success message with a title, an icon and an OK button, created through
 * buildDialog with the MyDialog style. The views are looked up in onCreate, which runs on the
 * first show, so the setters only take effect after that; before then their safe calls do nothing.
 * Pressing OK notifies the registered OnClickListener and then closes the dialog, and the
 * destruction of a hosting ComponentActivity closes it too.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R

open class SuccessDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), LifecycleEventObserver,
    View.OnClickListener {
    companion object{
        fun  buildDialog(context: Context):SuccessDialog{
            return SuccessDialog(context,R.style.MyDialog)
        }
    }
    init {
        // Only a ComponentActivity context gets the observer; with any other context the dialog is
        // not closed automatically when its host is destroyed.
        if(context is ComponentActivity){
            (context as ComponentActivity).lifecycle.addObserver(this)
        }
    }
    private var tvTitle:TextView?=null
    private var btnOk:TextView?=null
    private var ivSuccess:ImageView?=null
    private var onClickListener:OnClickListener?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_success_dialog)

        // Sizes the window to fill the screen in both directions and centres its content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)

        tvTitle = findViewById(R.id.tv_dialog_title)
        btnOk = findViewById(R.id.dialog_ok)
        ivSuccess = findViewById(R.id.iv_success)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        btnOk?.setOnClickListener(this)
    }
    fun setSuccessTips(title : String){
        tvTitle?.text = title
    }
    fun setTisTextColor(color: Int){
        tvTitle?.setTextColor(color)
    }
    fun setSuccessIcon(res:Int){
        ivSuccess?.setImageResource(res)
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_DESTROY -> {
                if(isShowing){
                    dismiss()
                }
            }
            else -> {}
        }
    }
    override fun onClick(v: View?) {
        if(v?.id ==R.id.dialog_ok){
            // The listener runs before dismiss, while the dialog is still on screen.
            onClickListener?.onOkClick()
            dismiss()
        }
    }
    fun setClickListener(listener: OnClickListener?){
        onClickListener = listener
    }
    /**弹窗点击事件*/
    interface  OnClickListener{
        fun onOkClick()
    }
}
