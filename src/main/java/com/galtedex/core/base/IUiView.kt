/*
 * A screen (activity or fragment) that can show and hide its loading indicator; being a
 * LifecycleOwner, work launched for it ends with it.
 */
package com.galtedex.core.base

import androidx.lifecycle.LifecycleOwner

interface IUiView : LifecycleOwner {

    fun showLoading()

    fun hideLoading()
}
