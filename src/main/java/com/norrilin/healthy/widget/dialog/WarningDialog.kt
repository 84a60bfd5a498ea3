/*
 * Shows a full-screen warning with a level icon, a message and a close button. The views are bound
 * in onCreate, which runs on the first show, so setLevel and setContent only work once the dialog
 * has been shown. It closes through the close button, back or an outside touch, and also when a
 * hosting ComponentActivity is destroyed.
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

/**
 * 警告提示弹窗
 * */
class WarningDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), LifecycleEventObserver,
    View.OnClickListener {
    companion object{
        fun  buildDialog(context: Context):WarningDialog{
            return WarningDialog(context,R.style.MyDialog)
        }
    }
    init {
        // The observer is added only for a ComponentActivity, whose ON_DESTROY then closes the
        // dialog if it is still showing.
        if(context is ComponentActivity){
            (context as ComponentActivity).lifecycle.addObserver(this)
        }
    }
    private var tvContent:TextView?=null
    private var ivInfo:ImageView?=null
    private var tvClose:TextView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_warning_dialog)

        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)

        ivInfo = findViewById(R.id.iv_info)
        tvContent = findViewById(R.id.tv_dialog_content)
        tvClose = findViewById(R.id.tv_close)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        tvClose?.setOnClickListener(this)
    }

    fun setLevel(level:Int){
        // Level 1 picks the orange alarm icon and every other value picks the red one; for
        // example, 0 and 2 both show red.
        if(level == 1){
            ivInfo?.setImageResource(R.mipmap.icon_alarm_orange)
        }else{
            ivInfo?.setImageResource(R.mipmap.icon_alarm_red)
        }
    }

    fun setContent(content:String){
        tvContent?.text = content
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
        if(v?.id ==R.id.tv_close){
            dismiss()
        }
    }
}
