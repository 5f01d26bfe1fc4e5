/*
 * Runs a two-page gesture setup screen: a ViewFlipper holds a drawing pad and a confirmation pad,
 * and each pad hands its finished pattern to GestureVerifyManager. applyVerifyResult turns each
 * check result into a state on the GestureVerifyViewModel, flips pages when needed and marks the
 * pad through updateStatus. The view model belongs to the host activity, so the states set here
 * drive that activity's title and finishing logic. The state is set to DrawGestureState after the
 * listeners are attached and again whenever the user returns to the first page.
 */
package com.mm.android.usermodule.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.lock.gesture.patternlocker.OnPatternChangeListener
import com.mm.android.mobilecommon.lock.gesture.patternlocker.PatternLockerView
import com.mm.android.usermodule.databinding.FragmentGestureSetupBinding
import com.mm.android.usermodule.viewmodel.GestureVerifyViewModel
import com.galtedex.core.utils.clickWithTrigger as clickWithDebounce

class GestureSetupFragment : BaseFragment() {
  /**
   * activityViewModels returns the instance owned by the host activity, so states set here reach
   * the activity's observers.
   */
  private val viewModel : GestureVerifyViewModel by activityViewModels()

  private lateinit var binding: FragmentGestureSetupBinding

  private val slideInLeft by lazy {
    AnimationUtils.loadAnimation(context, app.layoutids.AnimResources.anim_fragment_right_in)
  }

  private val slideOutRight by lazy {
    AnimationUtils.loadAnimation(context, app.layoutids.AnimResources.anim_fragment_left_out)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // binding is assigned only here, so reading it before onCreateView runs throws
    // UninitializedPropertyAccessException.
    binding = FragmentGestureSetupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    binding.patternLockerDraw.setOnPatternChangedListener(object : OnPatternChangeListener {
      override fun onStart(patternLockerView: PatternLockerView) {
        // Touching the first pad publishes FirstSetFinishedState as soon as drawing starts, before
        // the pattern has been checked.
        viewModel.setState(GestureVerifyViewModel.FirstSetFinishedState)
      }

      override fun onChange(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
      }

      override fun onComplete(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
        // Patterns from the first pad are checked with checkFirstGesture and patterns from the
        // confirm pad with checkConfirmGesture, and both go through applyVerifyResult.
        applyVerifyResult(patternLockerView, GestureVerifyManager.checkFirstGesture(hitIndexList))
      }

      override fun onClear(patternLockerView: PatternLockerView) {
      }

    })
    binding.patternLockerConfirm.setOnPatternChangedListener(object : OnPatternChangeListener {
      override fun onStart(patternLockerView: PatternLockerView) {
        viewModel.setState(GestureVerifyViewModel.ConfirmState)
      }

      override fun onChange(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
      }

      override fun onComplete(patternLockerView: PatternLockerView, hitIndexList: List<Int>) {
        applyVerifyResult(patternLockerView, GestureVerifyManager.checkConfirmGesture(hitIndexList))
      }

      override fun onClear(patternLockerView: PatternLockerView) {

      }

    })

    // Go back from the confirm page to the first drawing page
    binding.tvAction.clickWithDebounce {
      // The confirm pad is cleared so its last pattern is gone when the user comes back to that
      // page.
      binding.patternLockerConfirm.clearHitState()
      binding.viewFlipper.apply {
        // The animations are set before showPrevious, so the back move slides the other way from
        // the forward move in applyVerifyResult.
        setInAnimation(this@GestureSetupFragment.context, app.layoutids.AnimResources.anim_fragment_left_in)
        setOutAnimation(this@GestureSetupFragment.context, app.layoutids.AnimResources.anim_fragment_right_out)
        showPrevious()
      }
      binding.tvAction.visibility = View.GONE
      viewModel.setState(GestureVerifyViewModel.DrawGestureState)
    }

    viewModel.setState(GestureVerifyViewModel.DrawGestureState)
  }

  /**
   * Each result sets exactly one view-model state; updateStatus gets true for VerifyPassed and
   * VerifyNotSet and false for the other two results.
   */
  private fun applyVerifyResult(patternLockerView: PatternLockerView, result: GestureVerifyManager.VerifyResult) {
    when (result) {
      GestureVerifyManager.VerifyPassed -> {
        viewModel.setState(GestureVerifyViewModel.DrawGestureAgainState)
        patternLockerView.updateStatus(true)
      }
      GestureVerifyManager.VerifyFailed -> {
        // On VerifyFailed the flipper moves forward to the confirm pad, the back action is shown
        // and the first pad is cleared for a later attempt.
        binding.viewFlipper.apply {
          setInAnimation(this@GestureSetupFragment.context, app.layoutids.AnimResources.anim_fragment_right_in)
          setOutAnimation(this@GestureSetupFragment.context, app.layoutids.AnimResources.anim_fragment_left_out)
          showNext()
        }
        viewModel.setState(GestureVerifyViewModel.DrawConfirmState)
        patternLockerView.updateStatus(false)
        binding.tvAction.visibility = View.VISIBLE
        binding.patternLockerDraw.clearHitState()
      }
      GestureVerifyManager.VerifyTooShort -> {
        // The host activity treats InitialState as a finishing state, so this branch can end the
        // activity, depending on the verify type.
        viewModel.setState(GestureVerifyViewModel.InitialState)
        patternLockerView.updateStatus(false)

      }
      GestureVerifyManager.VerifyNotSet -> {
        viewModel.setState(GestureVerifyViewModel.NotMatchDrawAgainState)
        patternLockerView.updateStatus(true)
      }
    }
  }
}
