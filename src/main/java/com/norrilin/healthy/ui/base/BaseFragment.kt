/*
 * Fragment-side counterpart of the activity base: the view comes from a view-binding delegate, a
 * lazily built loading dialog can be shown and closed, and fragments are placed through the host
 * activity's fragment manager rather than this fragment's child manager. Because the dialog and
 * both placement methods call requireActivity, they only work while the fragment is attached;
 * otherwise requireActivity throws, and inside the placement methods that exception is caught and
 * printed.
 */
package com.norrilin.healthy.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.orhanobut.logger.Logger
import com.norrilin.healthy.widget.dialog.LoadingDialog

abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    /**
     * Tied to the host activity at first use, so the first showLoading or closeLoading has to come
     * after attach.
     */
    private val loadingDialog by lazy {
        LoadingDialog.buildDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    fun closeLoading() {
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
            if (fragment.isAdded) {
                // commit() throws IllegalStateException once the activity's state has been saved;
                // the catch below prints that instead of letting it propagate.
                requireActivity().supportFragmentManager.beginTransaction()
                    .show(fragment).commit()
            } else {
                requireActivity().supportFragmentManager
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
                requireActivity().supportFragmentManager.beginTransaction()
                    .show(fragment).commit()
            } else {
                // Added on top with an unnamed back-stack entry, so Back pops it.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(id, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
