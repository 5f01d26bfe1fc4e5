/*
 * Drives video preloading for the items currently visible in a home RecyclerView: it starts
 * preload on holders that are on screen and stops it on holders that have scrolled away. All work
 * runs through one main-looper Handler. preload() and stop() cancel any pending preload or stop
 * task and then post a new one. The scroll listener posts a preload 500 ms after scrolling becomes
 * idle, and cancels pending tasks while the list is moving. The only shared state is
 * preloadElements, which holds the elements started by the last pass so the next pass can stop the
 * ones no longer visible. Every entry point returns at once unless preloading is both supported
 * and switched on.
 */
package com.ralrevel.home.ui.preload

import com.mm.android.mobilecommon.utils.UIUtils
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.RouterProviders
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.utils.PreloadUtils
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.isNetworkAvailable
import com.galtedex.core.utils.isWifiConnected
import logging.AppLogger

class HomePreloadController(private val recyclerView: RecyclerView) {

    /**
     * Because every task is posted to the main looper, preloadElements and the views are only
     * touched on that one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Both tasks are held as fields so that removeCallbacks can cancel these same Runnable
     * instances before a new one is posted.
     */
    private val preloadTask = Runnable { preloadVideo() }
    private val stopTask = Runnable { stopPreloadVideo() }
    private val preloadElements: MutableList<PreloadElement> = mutableListOf()

    private fun preloadVideo() {
        if (!isPreloadEnabled()) return
        AppLogger.info("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController preloadVideo")
        val application = recyclerView.context.applicationContext
        // Preload runs only when a network is available and either Wi-Fi is connected or
        // mobile-data playback is allowed. Otherwise the pass is skipped, and elements started
        // earlier keep their current state.
        if (isNetworkAvailable(application) && (isWifiConnected(application) || RouterProviders.playProvider.isMobileNetworkPlayAllowed(application))) {
            val currentVisiblePreload = PreloadUtils.getVisiblePreloadHolders(recyclerView)
            preloadElements.forEach {
                // Elements that are still visible are not stopped. Calling startPreload on them
                // again is ignored by holders whose state has left INIT.
                if (!currentVisiblePreload.contains(it)) {
                    it.tryStop(false)
                }
            }
            // After the clear and addAll, the list holds exactly the currently visible preload
            // holders.
            preloadElements.clear()
            currentVisiblePreload.forEach { it.startPreload() }
            preloadElements.addAll(currentVisiblePreload)
        } else {
            AppLogger.warn("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController preloadVideo network unavailable")
        }
    }

    private fun stopPreloadVideo() {
        if (!isPreloadEnabled()) return
        AppLogger.info("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController stopPreloadVideo")
        preloadElements.forEach { it.tryStop() }
        preloadElements.clear()
    }

    fun attachScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isPreloadEnabled()) return
                // On idle, the preload is scheduled 500 ms later. Any new scroll within that time
                // removes the pending task, so nothing starts until the list has stayed still for
                // 500 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.removeCallbacks(preloadTask)
                    handler.removeCallbacks(stopTask)
                    handler.postDelayed(preloadTask, 500)
                } else {
                    handler.removeCallbacks(stopTask)
                    handler.removeCallbacks(preloadTask)
                }
            }
        })
    }

    /**
     * @param resetCompleteStatus 是否重置已完成预加载的头部的预加载状态
     */
    fun preload(resetCompleteStatus: Boolean = false, delay: Long = 0L) {
        if (!isPreloadEnabled()) return
        AppLogger.info("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController preload")
        // reset runs only on the elements from the previous pass, before the new pass is posted.
        if (resetCompleteStatus) {
            preloadElements.forEach { it.reset() }
        }
        handler.removeCallbacks(preloadTask)
        handler.removeCallbacks(stopTask)
        // A delay of zero or less posts the task for the next looper turn instead of running it
        // inline.
        if (delay > 0) {
            handler.postDelayed(preloadTask, delay)
        } else {
            handler.post(preloadTask)
        }
    }

    fun isPreloadEnabled() = RouterProviders.playProvider.isPreloadSupported() && RouterProviders.homeProvider.isLoading()

    fun stop(delay: Long = 0L) {
        if (!isPreloadEnabled()) return
        AppLogger.info("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController stop")
        handler.removeCallbacks(preloadTask)
        handler.removeCallbacks(stopTask)
        if (delay > 0) {
            handler.postDelayed(stopTask, delay)
        } else {
            handler.post(stopTask)
        }
    }

    fun stopChannelPreload(channelInfo: PreloadChannelInfo) {
        if (!isPreloadEnabled()) return
        AppLogger.info("SMB_HOME_PRELOAD", "HomeDeviceFragment HomePreloadController stopSingle channelInfo=$channelInfo")
        // An element matches when both the serial number and the channel number agree. Only the
        // first match is stopped, and it stays in preloadElements until the next pass replaces the
        // list.
        val element = preloadElements.firstOrNull {
            it.deviceEntity?.sn == channelInfo.deviceSn &&
                    it.deviceEntity?.channelId?.toInt() == channelInfo.channelNum
        }
        element?.tryStop(false)
    }

    companion object {
        val logTag = "HomePreloadController"
        /**
         * Both sizes are computed once, when the companion object is first accessed. For example,
         * a screen 1080 px wide gives a small size of 216 and a large size of 432.
         */
        val smallPreloadSize = (UIUtils.getWindowWidth(ActivityUtils.getApplication()) * 0.2).toInt()
        val largePreloadSize = (UIUtils.getWindowWidth(ActivityUtils.getApplication()) * 0.4).toInt()
    }

}
