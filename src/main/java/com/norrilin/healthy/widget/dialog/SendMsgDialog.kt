/*
 * Shows a full-screen dialog where the user types a message and sends it to a listener. The views
 * are found in onCreate on the first show, so setName only takes effect after that. Sending with
 * empty text shows a toast and keeps the dialog open. Non-empty text goes to
 * OnClickListener.onSendClick, after which the dialog closes. When built from a ComponentActivity,
 * it also dismisses itself when that activity is destroyed.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.norrilin.healthy.R

class SendMsgDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId),
    LifecycleEventObserver, View.OnClickListener {

    private var tvName: TextView? = null
    private var edtContent: EditText? = null
    private var tvSend: TextView? = null
    private var btnClose: ImageButton? = null
    private var onClickListener: OnClickListener? = null

    companion object {
        /**
         * Holds the dialog from the latest buildDialog call; each call creates a new dialog and
         * replaces the one held here.
         */
        private lateinit var mDialog: SendMsgDialog

        fun buildDialog(context: Context): SendMsgDialog {
            mDialog = SendMsgDialog(context, R.style.MyDialog)
            return mDialog
        }
    }

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_send_msg_dialog)
        val window = window
        window!!.setLayout(-1, -1)
        window?.setGravity(Gravity.CENTER)
        tvName = findViewById(R.id.tv_name)
        edtContent = findViewById(R.id.edt_content)
        tvSend = findViewById(R.id.tv_send)
        btnClose = findViewById(R.id.btn_close)
        // Neither the back key nor an outside touch closes this dialog, so only the close button
        // or a successful send dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvSend?.setOnClickListener(this)
        btnClose?.setOnClickListener(this)
    }

    fun setName(name: String) {
        tvName?.text = name
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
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
            R.id.tv_send -> {

                val content = edtContent?.text.toString()
                // TextUtils.isEmpty checks only the length, so text made of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(context.getString(R.string.hint_input_msg_content))
                    return
                }

                // The listener runs before dismiss, while the dialog is still showing. With no
                // listener the text is dropped, but the dialog still closes.
                onClickListener?.onSendClick(content)
                this.dismiss()
            }

            R.id.btn_close -> {
                this.dismiss()
            }

            else -> {

            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onSendClick(content: String)
    }
}
