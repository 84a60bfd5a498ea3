package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import java.lang.reflect.ParameterizedType

/**
 * MultiType item binder whose rows are the view binding VB: the subclass names VB as its second
 * type argument, and binds a row in onBindViewHolder(binding, item, position).
 */
abstract class BaseViewAdapter<T, VB : ViewBinding> : ItemViewBinder<T, BaseViewAdapter.ViewHolder<VB>>() {

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<VB> {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return ViewHolder(inflate.invoke(null, inflater, parent, false) as VB)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, item: T) {
        onBindViewHolder(holder.binding, item, holder.layoutPosition)
    }

    abstract fun onBindViewHolder(holder: VB, item: T, position: Int)
}
