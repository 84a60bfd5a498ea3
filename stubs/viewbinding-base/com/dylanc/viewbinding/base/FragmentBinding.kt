// Stand-in for ViewBindingKTX's (viewbinding-base) FragmentBinding and FragmentBindingDelegate: the
// library is not served by any registry here. A fragment implements FragmentBinding by delegation;
// createViewWithBinding() inflates the ViewBinding named as the fragment's generic superclass
// argument, and the binding is cleared when the fragment's view lifecycle is destroyed.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    /** The binding of the current view; throws before the view is created or after it is destroyed. */
    val binding: VB

    /** Inflates VB into [container] (not attached) and returns its root; call from onCreateView. */
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding ?: throw IllegalStateException(
            "binding is only available between createViewWithBinding() and the destruction of the view"
        )

    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val newBinding = inflateBindingWithGeneric<VB>(javaClass, inflater, container, false)
        _binding = newBinding
        // The view lifecycle owner exists while onCreateView runs. Only the binding made here is
        // cleared, so a later view's binding is never dropped by an older view's destruction.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (_binding === newBinding) {
                        _binding = null
                    }
                }
            }
        })
        return newBinding.root
    }
}
