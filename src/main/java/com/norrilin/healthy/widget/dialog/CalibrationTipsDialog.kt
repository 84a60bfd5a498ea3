/*
 * Shows a full-screen calibration prompt that Back and outside taps cannot close; only its own
 * views close it, or the host activity being destroyed. Views are looked up in onCreate, which
 * runs on the first show, so the setters below do nothing if called before that. A click on the
 * calibrate view dismisses the dialog and then notifies the listener set through setClickListener.
 * Clicks on the outer dialog layout only dismiss.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R

/**
 * 校准提示框
 */
class CalibrationTipsDialog(context: Context, theme: Int) : Dialog(context, theme), LifecycleEventObserver, View.OnClickListener {

    private var tvTitle: TextView? = null

    private var tvContent: TextView? = null

    private var tvCalibrate: TextView? = null

    private var llContent: LinearLayout? = null

    private var dialogLayout: LinearLayout? = null

    private var dialogLayout2: LinearLayout? = null

    private var onClickListener: OnClickListener? = null

    /**
     * Only a ComponentActivity context gets the automatic dismissal on ON_DESTROY; with any other
     * context the caller must close the dialog.
     */
    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_calibration_tips_dialog)
        //设置宽高为全屏
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //设置窗口位置
        window?.setGravity(Gravity.CENTER)
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvContent = findViewById(R.id.tv_dialog_content)
        tvCalibrate = findViewById(R.id.tv_calibrate)
        llContent = findViewById(R.id.ll_content)
        dialogLayout = findViewById(R.id.dialog_layout)
        dialogLayout2 = findViewById(R.id.dialog_layout2)

        //点击对话框外部或返回键不消失
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvCalibrate?.setOnClickListener(this)
        // dialog_layout2 is registered here, but onClick has no branch for its id, so clicks on it
        // do nothing.
        dialogLayout?.setOnClickListener(this)
        dialogLayout2?.setOnClickListener(this)
    }

    /**
     * 设置对话框标题
     */
    fun setDialogTitle(title: String?) {
        // Null and empty titles both hide the title view rather than showing a blank line.
        if (title.isNullOrEmpty()) {
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = title ?: ""
        }
    }

    /**
     * 设置对话框内容
     */
    fun setDialogContent(content: String) {
        tvContent?.text = content
    }

    /**
     * A non-null view is appended to ll_content and replaces the text content. Each call adds
     * another child, and earlier ones stay. Null shows the text content again.
     */
    fun setContentLayout(view: View?){
        if (view != null){
            llContent?.addView(view)
            llContent?.visibility = View.VISIBLE
            tvContent?.visibility = View.GONE
        }else{
            llContent?.visibility = View.GONE
            tvContent?.visibility = View.VISIBLE
        }

    }

    companion object {
        fun buildDialog(context: Context): CalibrationTipsDialog {
            // Each call builds a new dialog; none is kept.
            return CalibrationTipsDialog(context, R.style.MyDialog)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Dismisses only while showing, so the window is closed before its activity goes away.
            Lifecycle.Event.ON_DESTROY -> {
                if (this.isShowing) {
                    this.dismiss()
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_calibrate -> {
                // Dismiss is called before the listener runs; with no listener set, the click only
                // closes the dialog.
                dismiss()
                onClickListener?.onClick()
            }
            R.id.dialog_layout -> {
                dismiss()
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    /**
     * 自定义接口
     */
    interface OnClickListener {
        fun onClick()
    }

}
