/*
 * Contract for screens, with separate data and view initialisation hooks.
 */
package com.ralrevel.add_device.ui.base

internal interface ViewInitializer {
    fun initData()
    fun initView()
}
