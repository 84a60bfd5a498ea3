/*
 * Shows a full-screen confirmation dialog with a title, a text message and OK and Cancel buttons.
 * Back, an outside tap or either button closes it. Views are bound in onCreate on the first show,
 * so the setters take effect, and the button getters return non-null, only after that. OK
 * dismisses and then calls onOkClick on the listener; Cancel only dismisses. When built with a
 * ComponentActivity, it also dismisses itself when that activity is destroyed.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R

/**
 * 公共对话框
 */
open class CommonDialog(context: Context, theme: Int) : Dialog(context, theme), LifecycleEventObserver, View.OnClickListener {

    private var tvTitle: TextView? = null

    private var tvContent: TextView? = null

    private var btnCancel: TextView? = null

    private var btnOk: TextView? = null

    private var onClickListener: OnClickListener? = null

    /**
     * Always uses the MyDialog style; for another theme, call the constructor directly.
     */
    companion object {
        fun buildDialog(context: Context): CommonDialog {
            // Each call builds a new dialog; none is kept.
            return CommonDialog(context, R.style.MyDialog)
        }
    }

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_common_dialog)
        //设置宽高为全屏
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //设置窗口位置
        window?.setGravity(Gravity.CENTER)
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvContent = findViewById(R.id.tv_dialog_content)
        btnCancel = findViewById(R.id.dialog_cancel)
        btnOk = findViewById(R.id.dialog_ok)

        //点击对话框外部或返回键消失
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        btnCancel?.setOnClickListener(this)
        btnOk?.setOnClickListener(this)
    }

    /**
     * 设置对话框标题
     */
    open fun setDialogTitle(title: String) {
        // An empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = title
        }
    }

    /**
     * 设置对话框内容
     */
    open fun setContent(content: String) {
        tvContent?.text = content
    }

    /**
     * 设置对话框内容的对齐方式
     */
    open fun setContentGravity(gravity: Int) {
        tvContent?.gravity = gravity
    }

    /**
     * Returns null before onCreate; afterwards callers can relabel or restyle the OK button
     * directly.
     */
    open fun getOkButton(): TextView? {
        return btnOk
    }

    open fun getCancelButton(): TextView? {
        return btnCancel
    }

    /**
     * False sets Cancel to GONE, so it takes no space; Back and outside taps still dismiss.
     */
    open fun setCancelEnabled(isEnable: Boolean) {
        btnCancel?.visibility = if (isEnable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Dismisses only if showing; a hidden or never-shown dialog is left alone.
                if (this.isShowing) {
                    this.dismiss()
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_cancel -> {
                // Cancel does not call the listener, so callers cannot tell it apart from Back or
                // an outside tap.
                dismiss()
            }
            R.id.dialog_ok -> {
                dismiss()
                // The listener is called after dismiss; with no listener set, OK just closes the
                // dialog.
                onClickListener?.onOkClick()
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
        fun onOkClick()
    }

}
