// Part of the stand-in for catchpig kmvvm (com.catchpig.mvvm), not served here: a small
// version written from this project's callers. Inflates the ViewBinding a subclass names.
package com.catchpig.mvvm.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Calls the static inflate([args]) of the binding class that [owner]'s class passes
 * as type argument [index] to [base].
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, base: Class<*>, index: Int, vararg args: Any): VB =
    typeArgument(owner.javaClass, base, index).methods
        .first { it.name == "inflate" && it.parameterTypes.size == args.size }
        .invoke(null, *args) as VB

private tailrec fun typeArgument(c: Class<*>, base: Class<*>, index: Int): Class<*> {
    val t = c.genericSuperclass
    return if (t is ParameterizedType && t.rawType == base) t.actualTypeArguments[index] as Class<*>
    else typeArgument(c.superclass, base, index)
}
