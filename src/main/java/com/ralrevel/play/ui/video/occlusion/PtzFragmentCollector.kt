/*
 * Shows or hides the PTZ control fragment in its container as a Boolean flow emits, reusing one
 * fragment instance held on the activity.
 */
package com.ralrevel.play.ui.video.occlusion

import app.ids.ViewIds as IdRes

import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.ui.fragment.MultiWindowPTZFragment

import kotlinx.coroutines.flow.FlowCollector

internal class PtzFragmentCollector(
  private val activity: VideoOcclusionActivity
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // On true, an existing fragment is rebound to the current entity, or one is created from it;
    // with no current entity, the existing fragment, if any, is added unchanged.
    if (value) {
      activity.viewModel.currentEntity?.let { entity: DevicePlayEntity ->
        if (activity.ptzFragment != null) {
          activity.ptzFragment?.bindDevice(entity)
        } else {
          activity.ptzFragment =
            MultiWindowPTZFragment.newInstance(entity)
        }
      }
      // Stays a no-op when neither a fragment existed nor an entity was available to create one.
      activity.ptzFragment?.let { fragment ->
        activity.supportFragmentManager
          .beginTransaction()
          .add(IdRes.fragment_container_ptz, fragment)
          .commitAllowingStateLoss()
      }
    } else {
      // On false, the same instance is removed but kept in `ptzFragment` for reuse on the next
      // true.
      activity.ptzFragment?.let { fragment ->
        activity.supportFragmentManager
          .beginTransaction()
          .remove(fragment)
          .commitAllowingStateLoss()
      }
    }
  }
}
