/*
 * Hosts the gesture flow: it reads the verify type from the launch Intent into
 * GestureVerifyViewModel and adds GestureHomeFragment to the container. It then observes the view
 * model's type and state. The type chooses the title text, and the state decides when the activity
 * returns a result and finishes. Fragments that share this activity's view model drive the flow by
 * setting states.
 */
package com.mm.android.usermodule.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ids.ViewIds as IdRes2
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.usermodule.databinding.ActivityGestureSecurityBinding
import com.mm.android.usermodule.viewmodel.GestureVerifyViewModel
import kotlin.LazyThreadSafetyMode

class GestureVerifyActivity : BaseFragmentActivity() {
  companion object {
    // Intent
    const val GESTURE_VERIFY_TYPE = "gesture_verify_type"
    const val GESTURE_VERIFY_ACTION = "gesture_verify_action"

    // Static Action Verify Type
    const val GESTURE_VERIFY_TYPE_PRODUCT = 1
    const val GESTURE_VERIFY_TYPE_LOGIN = 2
    const val GESTURE_VERIFY_TYPE_CHECK = 3
  }

  /**
   * LazyThreadSafetyMode.NONE skips locking; the binding is only read from the activity's
   * lifecycle and click callbacks.
   */
  private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
    ActivityGestureSecurityBinding.inflate(layoutInflater)
  }

  private val viewModel : GestureVerifyViewModel by viewModels()

  private fun finishOnClick(view: View?) {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initView()
    initData()
  }

  private fun initView() {
    binding.backIcon.setOnClickListener(::finishOnClick)

    if (supportFragmentManager.findFragmentById(IdRes2.container) != null) return
    val fragment = GestureHomeFragment()
    // commitAllowingStateLoss does not throw when the activity's state has already been saved.
    supportFragmentManager.beginTransaction().add(
      IdRes2.container,
      fragment
    ).commitAllowingStateLoss()
  }

  private fun initData() {
    viewModel.readVerifyType(intent)
    // Type at launch, reported back in the result
    val verifyType = viewModel.typeLiveData.value
    viewModel.typeLiveData.observe(this) {
      when(it) {
        GESTURE_VERIFY_TYPE_CHECK, GESTURE_VERIFY_TYPE_LOGIN -> {
          binding.titleText.setText(com.ralrevel.add_device.StringResourceIds.Me_Gesture_VerifyGesture)
        }
        GESTURE_VERIFY_TYPE_PRODUCT -> {
          binding.titleText.setText(com.ralrevel.add_device.StringResourceIds.gesture_setting_title)
        }
      }
    }
    viewModel.stateLiveData.observe(this) {
      // InitialState and ResetState both count as the end of a setup.
      val finishSet = it == GestureVerifyViewModel.InitialState || it == GestureVerifyViewModel.ResetState
      if (finishSet) {
        when(viewModel.typeLiveData.value) {
          GESTURE_VERIFY_TYPE_PRODUCT,
          GESTURE_VERIFY_TYPE_LOGIN -> {
            // For product and login, the activity finishes with GESTURE_VERIFY_ACTION true and the
            // type it was launched with.
            Intent().putExtra(GESTURE_VERIFY_TYPE, verifyType)
              .putExtra(GESTURE_VERIFY_ACTION, true).apply {
                setResult(Activity.RESULT_OK, this)
                finish()
              }
          }
          GESTURE_VERIFY_TYPE_CHECK -> {
            // For check, the type changes to PRODUCT after 200 ms, which retitles the screen. A
            // later finishing state then takes the product branch but still reports the launch
            // type, so GESTURE_VERIFY_TYPE is 3.
            binding.container.postDelayed({
              viewModel.typeLiveData.value = GESTURE_VERIFY_TYPE_PRODUCT
            }, 200)
          }
        }
      } else if (it == GestureVerifyViewModel.SucceededState) {
        // SucceededState finishes with GESTURE_VERIFY_ACTION false, whatever the type.
        Intent().putExtra(GESTURE_VERIFY_TYPE, verifyType)
          .putExtra(GESTURE_VERIFY_ACTION, false).apply {
            setResult(Activity.RESULT_OK, this)
            finish()
          }
      }
    }
  }
}
