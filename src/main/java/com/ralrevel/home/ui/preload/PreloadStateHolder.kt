/*
 * Tracks one element's preload status and calls back into that element on each change. Starting
 * sets PRELOADING and calls onPreloadStart. Completing sets COMPLETE and calls stopPlay. Stopping
 * returns the status to INIT and calls stopPlay with the given animation flag.
 */
package com.ralrevel.home.ui.preload

open class PreloadStateHolder(private val element: PreloadElement) {

    // 预加载状态
    var status = PreloadStatus.INIT

    fun isInit(): Boolean {
        return status == PreloadStatus.INIT
    }

    fun markComplete() {
        status = PreloadStatus.COMPLETE
        element.stopPlay()
    }

    fun startPreloading() {
        status = PreloadStatus.PRELOADING
        element.onPreloadStart()
    }

    fun stopPreload(withAnim: Boolean = true) {
        status = PreloadStatus.INIT
        element.stopPlay(withAnim)
    }

}
