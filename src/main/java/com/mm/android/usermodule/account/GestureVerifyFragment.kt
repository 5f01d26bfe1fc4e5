/*
 * The verify page of the gesture flow (types 2 and 3 of GestureHomeFragment): the user draws the
 * stored gesture on one pad. A match sets SucceededState; a wrong drawing marks the pad and sets
 * TrackNotMatchState with the attempts left, and once they have run out ResetState, which the host
 * takes as a failed verification.
 */
package com.mm.android.usermodule.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.lock.gesture.patternlocker.OnPatternChangeListener
import com.mm.android.mobilecommon.lock.gesture.patternlocker.PatternLockerView
import com.mm.android.usermodule.viewmodel.GestureVerifyViewModel

class GestureVerifyFragment : BaseFragment() {

  private val viewModel : GestureVerifyViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val patternLocker = PatternLockerView(inflater.context)
    patternLocker.setOnPatternChangedListener(object : OnPatternChangeListener {
      override fun onStart(patternLockerView: PatternLockerView) {
      }

      override fun onChange(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
      }

      override fun onComplete(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
        if (GestureVerifyManager.verifyGesture(hitIndexList)) {
          viewModel.setState(GestureVerifyViewModel.SucceededState)
        } else if (GestureVerifyManager.getRemainingTimes() > 0) {
          patternLockerView.updateStatus(true)
          viewModel.setState(GestureVerifyViewModel.TrackNotMatchState)
        } else {
          viewModel.setState(GestureVerifyViewModel.ResetState)
        }
      }

      override fun onClear(patternLockerView: PatternLockerView) {
      }
    })
    viewModel.setState(GestureVerifyViewModel.DrawState)
    return patternLocker
  }
}
