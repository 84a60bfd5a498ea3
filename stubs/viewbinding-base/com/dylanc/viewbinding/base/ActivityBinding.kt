// Stand-in for ViewBindingKTX's (viewbinding-base) ActivityBinding and ActivityBindingDelegate: the
// library is not served by any registry here. An activity implements ActivityBinding by
// delegation; setContentViewWithBinding() inflates the ViewBinding named as the activity's generic
// superclass argument and makes its root the content view.
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    /** The binding made by [setContentViewWithBinding]; throws before that call. */
    val binding: VB

    /** Inflates VB, sets its root as this activity's content view and returns the root. */
    fun Activity.setContentViewWithBinding(): View
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding ?: throw IllegalStateException(
            "binding is not available before setContentViewWithBinding() is called"
        )

    override fun Activity.setContentViewWithBinding(): View {
        val newBinding = inflateBindingWithGeneric<VB>(javaClass, layoutInflater)
        _binding = newBinding
        setContentView(newBinding.root)
        return newBinding.root
    }
}
