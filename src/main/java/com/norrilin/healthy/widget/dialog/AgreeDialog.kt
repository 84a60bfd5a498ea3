/*
 * Shows a full-screen consent dialog that cannot be cancelled. Its body text holds two tappable
 * spans that open web pages in WebViewActivity, and its two buttons report the user's choice.
 * Create it with buildDialog, set a listener with setClickListener, then show it; onCreate
 * inflates the layout, wires the buttons and styles the text. Each button dismisses the dialog
 * before calling the listener. When built with a ComponentActivity, it watches that activity's
 * lifecycle and dismisses itself when the activity is destroyed.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ColorUtils
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.webview.WebViewActivity

class AgreeDialog(context: Context, theme: Int) : Dialog(context, theme), LifecycleEventObserver,
    View.OnClickListener {

    /**
     * Stays null until setClickListener is called; the buttons then only dismiss the dialog.
     */
    private var onClickListener: OnClickListener? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnAgree: TextView? = null
    private var btnNotAgree: TextView? = null

    init {
        // Only a ComponentActivity context exposes a lifecycle, so other contexts get no automatic
        // dismissal on destroy.
        if (context is ComponentActivity) context.lifecycle.addObserver(this)
    }

    companion object {
        fun buildDialog(context: Context) = AgreeDialog(context, R.style.MyDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_agree_dialog)

        // 获得窗体对象
        val window = getWindow()
        // 设置窗体显示大小——全屏
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置窗体位置
        getWindow()?.setGravity(Gravity.CENTER)

        tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        btnAgree = findViewById<TextView>(R.id.dialog_agree)
        btnNotAgree = findViewById<TextView>(R.id.dialog_not_agree)
        // Together with the next line, this blocks the back key and outside taps, so the two
        // buttons are the user's only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        btnAgree?.setOnClickListener(this)
        btnNotAgree?.setOnClickListener(this)
        // Must run after the findViewById calls above, since it writes into tvContent.
        initView()
    }

    private fun initView() {
        val contentSpan = SpannableString(context.getString(R.string.agree_tips_content))
        // The span covers fixed character positions 16 up to but not including 22 of the string
        // resource. If the text or a translation changes, these offsets must change too, and
        // offsets past the string's end make setSpan throw IndexOutOfBoundsException.
        contentSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                browser(context.getString(R.string.title_user_agreement), "https://prod.healthapp.example/h5/static/UserAgreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = ColorUtils.getColor(R.color.txt_03488D)
                // 去除超链接的下划线
                ds.isUnderlineText = false
            }
        }, 16, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Second link, characters 23 up to but not including 31, with the same offset rule as
        // above.
        contentSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                browser(context.getString(R.string.title_privacy_policy), "https://prod.healthapp.example/h5/static/PrivacyPolicy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = ColorUtils.getColor(R.color.txt_03488D)
                // 去除超链接的下划线
                ds.isUnderlineText = false
            }
        }, 23, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tvContent?.setText(contentSpan)
        // Without LinkMovementMethod the ClickableSpan onClick handlers never receive taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
    }

    // 内部浏览器打开网页
    private fun browser(title: String, link: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", link)
        // Puts the dialog's simple class name, AgreeDialog, under "from" next to the title and url
        // extras.
        bundle.putString("from", this::class.java.simpleName)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // The check skips dismiss when the dialog was never shown or is already closed.
                if (isShowing) {
                    dismiss()
                }
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_not_agree -> {
                // The dialog is dismissed before the callback runs, so the listener always sees it
                // closed.
                dismiss()
                onClickListener?.onNotAgreeClick()
            }
            R.id.dialog_agree -> {
                dismiss()
                onClickListener?.onAgreeClick()
            }
            else -> {
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    interface OnClickListener {
        fun onAgreeClick()
        fun onNotAgreeClick()
    }
}
