// Stand-in for ViewBindingKTX's (viewbinding-base) reflection helper: the library is not served by
// any registry here. Finds the ViewBinding class that an activity or fragment names as the type
// argument of its generic superclass, and calls that binding class's static inflate(...) method.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Walks up from [ownerClass] to the first superclass written with type arguments (for example
 * `BaseActivity<ActivityLoginBinding>`) that has a ViewBinding class among them, and returns that
 * class.
 */
internal fun findViewBindingClass(ownerClass: Class<*>): Class<out ViewBinding> {
    var current: Class<*>? = ownerClass
    while (current != null && current != Any::class.java) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    @Suppress("UNCHECKED_CAST")
                    return argument as Class<out ViewBinding>
                }
            }
        }
        current = current.superclass
    }
    throw IllegalArgumentException(
        "No ViewBinding type argument found in the superclasses of ${ownerClass.name}"
    )
}

/** Calls `VB.inflate(LayoutInflater)` on the binding class named by [ownerClass]. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBindingWithGeneric(
    ownerClass: Class<*>,
    inflater: LayoutInflater
): VB {
    val method = findViewBindingClass(ownerClass)
        .getMethod("inflate", LayoutInflater::class.java)
    return invokeInflate(method, inflater) as VB
}

/** Calls `VB.inflate(LayoutInflater, ViewGroup?, Boolean)` on the binding class named by [ownerClass]. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBindingWithGeneric(
    ownerClass: Class<*>,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    val method = findViewBindingClass(ownerClass).getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    return invokeInflate(method, inflater, parent, attachToParent) as VB
}

/** Invokes the static inflate method, rethrowing what inflate itself threw rather than the wrapper. */
private fun invokeInflate(method: Method, vararg args: Any?): Any {
    try {
        return method.invoke(null, *args)
            ?: throw IllegalStateException("${method.declaringClass.name}.inflate returned null")
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
