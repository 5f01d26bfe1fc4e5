/*
 * Reacts to each play-status emission by optionally toasting the status description and then
 * closing the occlusion activity.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.constant.DevicePlayerStatus
import com.galtedex.core.base.ActivityTracker
import com.galtedex.core.utils.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class PlayStatusCollector(
  private val activity: VideoOcclusionActivity
) : FlowCollector<Pair<Boolean, DevicePlayerStatus>> {
  /**
   * The Boolean half of the pair is never read; only the status's `des` text is used.
   */
  override suspend fun emit(value: Pair<Boolean, DevicePlayerStatus>) {
    // 多窗口预览页存在时不提示播放状态
    if (!ActivityTracker.getInstance().containsActivity("com.ralrevel.play.ui.multiwindow.MultiWindowPreviewActivity")) {
      ToastUtils.showCustomToast(activity, value.second.des)
    }
    // Runs on every emission, whether or not the toast was shown, so any play-status change ends
    // this screen.
    activity.finish()
  }
}
