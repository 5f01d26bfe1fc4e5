/*
 * Turns each emitted group id into navigation to the multi-window preview page. An event that
 * arrives while a different child page is shown is dropped without any navigation.
 */
package com.ralrevel.home.ui

import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.fragment.HomeDeviceFragment
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import router.RouteNavigator

/**
 * 订阅“多窗口预览”事件：仅当当前页是 [HomeDeviceFragment] 时，带上分组 id 打开
 * `/play/multiWindowPreview`；其预加载的播放结果非空时一并作为 `Serializable` 页参传入。
 */
internal class PlayWindowPreviewCollector<T>(
    private val fragment: TabHomeFragment,
) : FlowCollector<T> {

    suspend fun gotoMultiWindowPreview(groupId: String) {
        val currentFragment = fragment.getCurrentFragment()
        if (currentFragment is HomeDeviceFragment) {
            // Preloaded results are attached only when the map is non-empty, so an empty map
            // leaves the key out of the route entirely.
            val playPreloadPlayResult: Map<PreloadChannelInfo, UILessPlayResult> = currentFragment.getPlayResults()
            RouteNavigator.getInstance().build("/play/multiWindowPreview")
                .withString("play_multi_window_current_group_id", groupId).also {
                    if (playPreloadPlayResult.isNotEmpty()) it.withSerializable(
                        "play_preload_play_result",
                        playPreloadPlayResult as Serializable,
                    )
                }.navigation()
        }
    }

    /**
     * Each value must be a non-null String group id, otherwise the cast throws.
     */
    override suspend fun emit(value: T) = gotoMultiWindowPreview(value as String)

}
