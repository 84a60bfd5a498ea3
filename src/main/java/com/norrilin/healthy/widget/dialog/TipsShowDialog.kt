/*
 * Shows a full-screen tips dialog with an optional title, a body that is either plain text or a
 * view supplied by the caller, and a close icon. The views are found in onCreate, which runs on
 * the first show, so setTitle and both setContent calls must come after show() or they change
 * nothing. It is dismissed by the close icon, by back or an outside touch, or when a hosting
 * ComponentActivity is destroyed, which the init block subscribes to.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R

class TipsShowDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), LifecycleEventObserver,
    View.OnClickListener {
    companion object{
        fun  buildDialog(context: Context):TipsShowDialog{
            return TipsShowDialog(context,R.style.MyDialog)
        }
    }
    init {
        if(context is ComponentActivity){
            (context as ComponentActivity).lifecycle.addObserver(this)
        }
    }
    private var tvTitle:TextView?=null
    private var tvContent:TextView?=null
    private var llContent:LinearLayout?=null
    private var ivClose:ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_tips_show_dialog)

        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)

        tvTitle = findViewById(R.id.tv_dialog_title)
        tvContent = findViewById(R.id.tv_dialog_content)
        llContent = findViewById(R.id.ll_content)
        ivClose = findViewById(R.id.iv_close)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        ivClose?.setOnClickListener(this)
    }

    fun setTitle(title:String){
        // An empty title hides the text view so no blank title row is left; for example,
        // setTitle("") sets it to GONE.
        if(TextUtils.isEmpty(title)){
            tvTitle?.visibility = View.GONE
        }else{
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = title
        }
    }
    fun setContent(content:String){
        tvContent?.text = content
    }
    fun setContent(view:View){
        // Swaps the text body for the container; each call appends another view rather than
        // replacing the previous one.
        tvContent?.visibility = View.GONE
        llContent?.visibility = View.VISIBLE
        llContent?.addView(view)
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
        if(v?.id ==R.id.iv_close){
            dismiss()
        }
    }
}
