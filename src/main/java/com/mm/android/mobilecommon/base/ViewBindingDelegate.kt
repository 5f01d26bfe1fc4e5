/*
 * Property delegate that inflates a screen's view binding on first access with the screen's own
 * LayoutInflater (activity or fragment) and returns the same binding afterwards:
 * `private val binding by ViewBindingDelegate(XBinding::inflate)`.
 */
package com.mm.android.mobilecommon.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(private val inflate: (LayoutInflater) -> T) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        binding?.let { return it }
        val inflater = when (thisRef) {
            is Activity -> thisRef.layoutInflater
            is Fragment -> thisRef.layoutInflater
            else -> throw IllegalStateException("ViewBindingDelegate needs an Activity or a Fragment, got ${thisRef.javaClass.name}")
        }
        return inflate(inflater).also { binding = it }
    }
}
