/*
 * Shows a device's four notification categories as switches, turns on the ones the device already
 * has enabled, and saves the chosen set. The device serial comes from the intent and reaches the
 * view model through a custom factory. That view model loads the enabled event types at creation
 * and reports Loading, then Loaded. The observer reacts by showing progress, then switching the
 * matching items on. Saving runs on the activity's own coroutine scope, which onDestroy cancels.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds as IdRes
import app.res5.LayoutIds as ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.devicemanager_phone.widget.SelectableItem
import com.mm.android.devicemodule.devicemanager_phone.widget.SettingsLayout
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ArcNotificationActivity : BaseActivity(), CoroutineScope by MainScope() {

    private lateinit var deviceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.activity_arc_notification)

        // This must be assigned before the lazy viewModel is first read, because its factory
        // captures deviceId at that moment.
        deviceId = intent.getStringExtra("deviceSN") ?: ""

        val settingsLayout = findViewById<SettingsLayout>(IdRes.layout_settings)

        findViewById<CommonTitle>(IdRes.title).apply {
            setRightEnable(true)
            setTitleTextRight(StringRes.common_save)
            setVisibleRight(View.VISIBLE)
            // 0: left button closes the page, 2: right button saves the selection
            setOnTitleClickListener {
                when (it) {
                    0 -> finish()
                    2 -> {
                        // This runs on the activity's MainScope, so the dialog calls are on the
                        // main thread, while modifyPermission moves the service call to IO itself.
                        launch {
                            showProgressDialog()
                            val result = viewModel.modifyPermission(settingsLayout.selectList)
                            dismissProgressDialog()

                            // On failure the page stays open with the same selections, so the user
                            // can try again.
                            if (result) {
                                showToast(StringRes.emap_save_success)
                                finish()
                            } else {
                                showToast(StringRes.emap_save_failed)
                            }
                        }
                    }
                }
            }
        }

        settingsLayout.apply {
            // The first argument of each item is the key that setSwitchSelected matches against
            // the loaded event types.
            items = listOf(
                SelectableItem(1, getString(StringRes.messgae_alarm_type), getString(StringRes.update_event_alarm_tip_new)),
                SelectableItem(2, getString(StringRes.phone_manage_error), getString(StringRes.update_event_broke_tip)),
                SelectableItem(3, getString(StringRes.arc_arm_disarm), getString(StringRes.device_function_xvr_protect_tip)),
                SelectableItem(4, getString(StringRes.phone_manage_operate), getString(StringRes.phone_manage_operate_tip))
            )
            // Tapping a switch only flips its local selected state; nothing is sent until the
            // title's save button is pressed.
            onSwitchClickListener = { it, _ ->
                it.isSelected = !it.isSelected
            }
        }

        //init data
        viewModel.liveData.observe(this) { state ->
            when (state) {
                is ArcSensorPresenterImpl.Loading -> showProgressDialog()
                is ArcSensorPresenterImpl.Loaded -> {
                    // Switches are only ever turned on here, so an empty loaded list leaves every
                    // item in its default state.
                    hindProgressDialog()
                    state.list.forEach { settingsLayout.setSwitchSelected(it, true) }
                }
            }
        }
    }

    /**
     * The lazy delegate builds the view model once, and the same instance is kept across
     * configuration changes.
     */
    private val viewModel by viewModels<ArcNotificationViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ArcNotificationViewModel(this@ArcNotificationActivity.deviceId) as T
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels a save still in flight, so its toast and finish never run after the
        // activity is destroyed.
        cancel()
    }
}
