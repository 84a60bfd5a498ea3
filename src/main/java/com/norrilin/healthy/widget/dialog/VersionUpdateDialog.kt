/*
 * Presents a version update prompt from a VersionUpdate, showing the version in the title, the
 * description as the body, and Update and Cancel buttons. buildDialog stores the data in a
 * companion field that onCreate reads later, so it must run before the dialog is shown, and every
 * instance reads the most recently stored value. The force value decides both whether the user may
 * back out and whether Cancel is shown. Update notifies the listener and then dismisses.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R
import com.norrilin.healthy.model.VersionUpdate

class VersionUpdateDialog(context: Context, theme: Int) : Dialog(context, theme), LifecycleEventObserver,
    View.OnClickListener {
    companion object{
        /**
         * Shared by all instances; reading it before any buildDialog call throws
         * UninitializedPropertyAccessException.
         */
        private  lateinit var mData: VersionUpdate
        fun buildDialog(context: Context,versionUpdate: VersionUpdate):VersionUpdateDialog{
            mData = versionUpdate
            return VersionUpdateDialog(context, R.style.MyDialog)
        }
    }
    init {
        if (context is ComponentActivity) {
            (context as ComponentActivity).lifecycle.addObserver(this)
        }
    }

    private var onClickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_version_update_dialog)

        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)

        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        val tvCancel = findViewById<TextView>(R.id.dialog_cancel)
        val tvUpdate = findViewById<TextView>(R.id.dialog_update)

        val platform = mData.platform
        val version = mData.version
        val url = mData.url
        val descriptionLanguage = mData.description
        val downloadType = mData.force

        // Only force 0 allows cancelling with back or an outside touch, while Cancel is hidden
        // only for force 1; for example, force 2 keeps Cancel visible but blocks outside
        // dismissal.
        setCancelable(downloadType == 0)
        setCanceledOnTouchOutside(downloadType == 0)

        /**
         * downloadType =1 强制更新不能取消
         * */
        if(downloadType == 1){
            tvCancel.visibility = View.GONE
        }else{
            tvCancel.visibility = View.VISIBLE
        }
        // The version is passed as the format argument of the latest_version string.
        tvTitle.text = context.getString(R.string.latest_version,version)
        tvContent.text = descriptionLanguage
        tvCancel.setOnClickListener(this)
        tvUpdate.setOnClickListener(this)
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
            R.id.dialog_cancel -> {
                dismiss()
            }
            R.id.dialog_update -> {
                // The listener is called before dismiss, and the dialog is dismissed even if no
                // listener was set.
                onClickListener?.onUpdateClick()
                dismiss()
            }
        }
    }

    fun setClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    /**
     * 弹窗点击事件
     */
    interface OnClickListener {
        fun onUpdateClick()
    }
}
