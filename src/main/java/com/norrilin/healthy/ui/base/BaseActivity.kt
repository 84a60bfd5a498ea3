/*
 * Base for activities whose layout comes from a view-binding delegate, with one lazily built
 * loading dialog and helpers that place fragments into a container view. onCreate inflates and
 * sets the content view from the binding right after super.onCreate. attachBaseContext swaps in a
 * context whose font scale is 1.0 before the activity is created, so resources read through it
 * ignore the system text size.
 */
package com.norrilin.healthy.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.orhanobut.logger.Logger
import com.norrilin.healthy.widget.dialog.LoadingDialog

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate() {

    /**
     * Created on first use and then reused; the isShowing checks keep repeated calls from showing
     * or dismissing it twice.
     */
    private val loadingDialog by lazy {
        LoadingDialog.buildDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithBinding()
    }

    fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    protected fun closeLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 切换Fragment
     *
     * @param fragment 当前Fragment
     * @param id       FrameLayout ID
     */
    open fun switchContent(fragment: Fragment?, id: Int) {
        Logger.i("------------->switchContent")
        if (fragment == null) return
        try {
            // An added fragment is only made visible; otherwise it replaces whatever the container
            // holds, with no back-stack entry.
            if (fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .show(fragment).commitAllowingStateLoss()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .replace(id, fragment)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加Fragment
     *
     * @param fragment 当前Fragment
     * @param id       FrameLayout ID
     */
    open fun addContent(fragment: Fragment?, id: Int) {
        Logger.i("------------->addContent")
        if (fragment == null) return
        try {
            if (fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .show(fragment).commit()
            } else {
                // Placed on top of the container's fragments with a back-stack entry, so Back
                // removes it.
                supportFragmentManager
                    .beginTransaction()
                    .add(id, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    private fun getConfigurationContext(context: Context?): Context {
        // A null context throws here at the !!. With a system font scale of 1.3, 16sp text would
        // draw at about 20.8sp; after this it draws at 16sp.
        val configuration = context?.resources!!.configuration
        //字体设置为正常状态
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }
}
