package com.norrilin.healthy.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

class CenterTitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var mTitleTextAppearance: Int = 0
    private var mTitleText: CharSequence? = null
    private var mTitleTextColor: ColorStateList? = null
    private var mTitleTextView: TextView? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)

        mTitleTextAppearance = typedArray.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
        mTitleText = typedArray.getText(R.styleable.Toolbar_title)
        if (!TextUtils.isEmpty(mTitleText)) {
            title = mTitleText
        }
        if (typedArray.hasValue(R.styleable.Toolbar_titleTextColor)) {
            val titleTextColor = typedArray.getColorStateList(R.styleable.Toolbar_titleTextColor)
            setTitleTextColor(titleTextColor!!)
        }

        typedArray.recycle()
    }

    /**
     * Set the title of this toolbar.
     *
     *
     * A title should be used as the anchor for a section of content. It should
     * describe or name the content being viewed.
     *
     * @param title Title to set
     */
    override fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            val mContext = this.context
            if (mTitleTextView == null) {
                mTitleTextView = AppCompatTextView(mContext)
                mTitleTextView?.apply {
                    setSingleLine(true)
                    this.ellipsize = TextUtils.TruncateAt.END
                    // SetGravity
                    val params = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                    addView(this, params)
                }

            }
            if (mTitleTextAppearance != 0) {
                mTitleTextView?.apply {
                    TextViewCompat.setTextAppearance(this, mTitleTextAppearance)
                }
            }
            if (mTitleTextColor != null) {
                mTitleTextView?.apply {
                    setTextColor(mTitleTextColor!!)
                }
            }
        } else {
            mTitleTextView?.apply {
                removeView(this)
            }
            mTitleTextView = null
        }
        mTitleTextView?.text = title
        mTitleText = title
    }

    override fun getTitle(): CharSequence? {
        return mTitleText
    }

    /**
     * Set the text color of the title, if present.
     *
     * @param color The new text color in ColorStateList object
     */
    override fun setTitleTextColor(color: ColorStateList) {
        mTitleTextColor = color

        if (mTitleTextView != null) {
            mTitleTextView?.setTextColor(color)
        }
    }

    /**
     * Set title text appearance
     *
     * @param context The Context the Toolbar is running in.
     * @param resId   The resource identifier of the style.
     */
    override fun setTitleTextAppearance(context: Context, resId: Int) {
        mTitleTextAppearance = resId

        if (mTitleTextView != null) {
            TextViewCompat.setTextAppearance(mTitleTextView!!, resId)
        }
    }
}
