/*
 * Runs a multi-page add-device guide, stacking its pages as fragments in one content container.
 * The view model drives navigation through three event flows collected in initObserver. A step
 * index pushes a new step page, and a type switch pushes the suggestion page. The end of the guide
 * either opens location permission or Wi-Fi auto-connect, or tells the shared add-device flow to
 * proceed. fragmentStack mirrors the pushed pages, so back navigation can re-show the previous
 * page and finish only at the first. Intent extras set the add type and auto-advance mode, both at
 * creation and when a reused instance receives a new intent.
 */
package com.ralrevel.add_device.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.databinding.SmbAddDeviceActivityGuideBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.ap.SmbAutoConnectWifiActivity
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.galtedex.core.utils.launchOnMainSafe

class SmbAddDeviceGuideActivity :
    BaseVMActivity<SmbAddDeviceActivityGuideBinding, AddDeviceGuideViewViewModel>(
        SmbAddDeviceActivityGuideBinding::inflate
    ) {

    /**
     * createViewModel returns this same instance, so the base class and this activity share one
     * view model.
     */
    private val viewModelDelegate: AddDeviceGuideViewViewModel by viewModels()

    private var activityResultHelper: CoroutineActivityResultHelper? = null
    /**
     * Holds the fragments added to the container in push order, and the last element is the
     * visible page.
     */
    private val fragmentStack = mutableListOf<Fragment>()
    private var stepIndex = 0

    override fun initView() {
    }

    /**
     * This page is added without a back stack entry, so popping the back stack never removes the
     * first step.
     */
    private fun addInitialStep() {
        val stepFragment = SmbAddDeviceGuideStepFragment.newInstance(0)
        fragmentStack.add(stepFragment)
        supportFragmentManager.beginTransaction()
            .add(AddDeviceViewIds.content, stepFragment)
            .commit()
    }

    override fun initData() {
        applyIntentExtras(intent)
        activityResultHelper = CoroutineActivityResultHelper(this@SmbAddDeviceGuideActivity)
    }

    override fun initObserver() {
        super.initObserver()
        launchOnMainSafe {
            viewModelDelegate.stepIndexEvents.collect { index ->
                showStep(index)
            }
        }
        launchOnMainSafe {
            viewModelDelegate.guideEndEvents.collect {
                // In auto-advance mode, canAddDevice with 0 decides whether the user goes to the
                // location permission screen first or straight to Wi-Fi auto-connect.
                if (viewModelDelegate.autoAdvance) {
                    if (!AddDeviceUtil.canAddDevice(this@SmbAddDeviceGuideActivity, 0)) {
                        SmbAddDeviceLocationPermissionActivity.start(
                            this@SmbAddDeviceGuideActivity,
                            isFromArcDhcp = true
                        )
                    } else {
                        SmbAutoConnectWifiActivity.start(this@SmbAddDeviceGuideActivity, 0, true)
                    }
                } else {
                    AddDeviceFlowProvider.asDeviceStateFlow().onNextStep()
                }
            }
        }
        launchOnMainSafe {
            viewModelDelegate.typeSwitchEvents.collect {
                pushFragment(SmbAddDeviceGuideSuggestFragment.newInstance())
            }
        }
    }

    override fun createViewModel(): AddDeviceGuideViewViewModel {
        return viewModelDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores fragments itself on recreation, so the first step is added
        // only on a fresh start; on recreation fragmentStack is rebuilt from the restored pages.
        if (savedInstanceState == null) {
            addInitialStep()
        } else {
            fragmentStack.addAll(
                supportFragmentManager.fragments.filter { it.id == AddDeviceViewIds.content }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one, and the guide restarts at step
        // 0 before the new extras are applied.
        setIntent(intent)
        resetToFirstStep()
        applyIntentExtras(intent)
    }

    private fun applyIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        // If the extras are missing, addType defaults to 2 and auto-advance is off.
        viewModelDelegate.setAddType(intent.getIntExtra("addType", 2))
        viewModelDelegate.autoAdvance = intent.getBooleanExtra("isFromArcDhcp", false)
    }

    override fun getRightIconRes(): Int? {
        return DrawableIds.smb_icon_homepage_more_24_n
    }

    private fun showStep(index: Int) {
        val stepFragment = SmbAddDeviceGuideStepFragment.newInstance(index)
        pushFragment(stepFragment)
    }

    /**
     * The current page is hidden rather than replaced, so its state survives, and each push makes
     * one back stack entry that one pop in onBackRequested undoes.
     */
    private fun pushFragment(newFragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        if (fragmentStack.isNotEmpty()) {
            ft.hide(fragmentStack.last())
        }
        ft.add(AddDeviceViewIds.content, newFragment)
        ft.addToBackStack(null)
        ft.commit()
        fragmentStack.add(newFragment)
    }

    private fun resetToFirstStep() {
        // Clear all fragments and back stack
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.fragments.forEach { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        fragmentStack.clear()

        // Add initial step fragment again
        addInitialStep()
        stepIndex = 0
    }

    override fun onBackRequested() {
        // Go back to the previous fragment while more than one is on the stack
        if (fragmentStack.size > 1) {
            supportFragmentManager.popBackStack()
            fragmentStack.removeAt(fragmentStack.size - 1)
            supportFragmentManager.beginTransaction().show(fragmentStack.last()).commit()
        } else {
            // Only finish activity when no more fragments
            finish()
        }
    }

    companion object {
        fun start(
            context: Context,
            addType: Int,
            clearTask: Boolean,
            isFromArcDhcp: Boolean = false
        ) {
            val intent = Intent(
                context,
                SmbAddDeviceGuideActivity::class.java
            )

            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance in the task, so the
            // intent goes to onNewIntent instead of creating a new activity.
            if (clearTask) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            intent.putExtra("addType", addType)
            intent.putExtra("isFromArcDhcp", isFromArcDhcp)
            context.startActivity(intent)
        }
    }
}
