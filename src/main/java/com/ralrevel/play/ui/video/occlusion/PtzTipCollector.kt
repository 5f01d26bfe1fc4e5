/*
 * Shows the PTZ edge tip as a toast on each emission.
 */
package com.ralrevel.play.ui.video.occlusion

import app.resources4.StringIds

import com.galtedex.core.utils.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class PtzTipCollector(private val activity: VideoOcclusionActivity) :
  FlowCollector<Boolean> {
  /**
   * The Boolean value is ignored: both true and false show the same tip.
   */
  override suspend fun emit(value: Boolean) {
    ToastUtils.showCustomToast(
      activity,
      activity.getString(StringIds.ptz_move_to_side_tip),
    )
  }
}
