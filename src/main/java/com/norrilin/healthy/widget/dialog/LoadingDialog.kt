/*
 * Provides a centered loading dialog that gets its layout at build time and dismisses itself when
 * its ComponentActivity is destroyed.
 */
package com.norrilin.healthy.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R

class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), LifecycleEventObserver {

    companion object {
        fun buildDialog(context: Context): LoadingDialog {
            val dialog = LoadingDialog(context, R.style.LoadingDialogStyle)
            // The content view is set here rather than in onCreate, so the layout is in place as
            // soon as buildDialog returns.
            dialog.setContentView(R.layout.layout_loading_dialog)
            // Outside touches are ignored, but the back key can still cancel the loading dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            val window = dialog.window
            window?.setGravity(Gravity.CENTER) //可以设置显示的位置
            return dialog
        }
    }

    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    /**
     * Only ON_DESTROY acts, and only while the dialog is showing.
     */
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
}
