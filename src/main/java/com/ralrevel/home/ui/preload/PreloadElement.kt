/*
 * Defines the contract between the preload controller and list items. Every member has a no-op
 * default, so an item that overrides nothing reports itself as not preloadable, has no views or
 * results, and ignores start and stop calls.
 */
package com.ralrevel.home.ui.preload

import android.view.View
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.PreloadChannelInfo

interface PreloadElement {
    val previewView: View? get() = null
    val playResults: Map<PreloadChannelInfo, UILessPlayResult> get() = emptyMap()
    val deviceEntity: IDeviceEntity? get() = null
    val visibleRatio: Float get() = 0.5f
    fun isPreloadable(): Boolean = false
    fun startPreload() {}
    fun tryStop(withAnim: Boolean = true) {}
    fun reset() {}

    fun onPreloadStart() {}

    fun stopPlay(withAnim: Boolean = true) {}
}
