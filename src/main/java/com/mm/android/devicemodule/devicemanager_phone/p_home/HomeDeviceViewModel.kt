/*
 * Decides, once per login, whether to open a gateway care page at start. updateDevices and
 * LoginDefaultPageEvent both run checkDefaultPage, which needs a device list, a logged-in account
 * and FlutterTag.flutterInit. The first pass that finds a matching device with play info sets
 * isDefaultPageChecked, so later passes do nothing. The two logout events clear the list and that
 * flag, so the next login is checked again. The model registers with EventBus on creation and
 * unregisters in onCleared.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.AppManager2
import converter.DeviceInfoConverter
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.LogOutEvent
import com.mm.android.mobilecommon.eventbus.event.LoginDefaultPageEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterTag
import com.mm.android.mobilecommon.flutter.FlutterRoutes
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class HomeDeviceViewModel : ViewModel() {

    /**
     * Null until a list arrives and again after logout; while null, checkDefaultPage does nothing.
     * An empty list passes that check but never leads to a page.
     */
    private var deviceList: List<Device>? = null


    fun updateDevices(devices: List<Device>?) {
        deviceList = devices
        checkDefaultPage()
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check comes
     * first.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Set to true only when a page is about to open. Only the two logout handlers set it back to
     * false.
     */
    private var isDefaultPageChecked = false

    /**
     * The search started by checkDefaultPage; while it is active, no second search starts.
     */
    private var defaultPageJob: Job? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginDefaultPageChanged(event: LoginDefaultPageEvent) {
        checkDefaultPage()
    }

    override fun onCleared() {
        super.onCleared()
        // EventBus keeps a strong reference to registered subscribers, so without this the cleared
        // model would go on getting events and could not be freed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogOutEvent) {
        deviceList = null
        isDefaultPageChecked = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutSuccess(event: LogoutSuccessEvent) {
        deviceList = null
        isDefaultPageChecked = false
    }


    /**
     * Both device searches in checkDefaultPage use this test, and a null entity never matches.
     */
    private fun isTargetDeviceType(cloudDevice: DeviceEntity?): Boolean {
        return cloudDevice != null && cloudDevice.deviceType == 11
    }

    private fun checkDefaultPage() {
        // Counts as logged in when either the email or the phone is non-empty; only when both are
        // empty is the user logged out.
        val isLogin = !(AppManager2.getAccountProvider().accountEmail.isNullOrEmpty() && AppManager2.getAccountProvider().getAccountPhone().isNullOrEmpty())

        LogUtil.i("flutter", "isDefaultPageChecked = ${isDefaultPageChecked} ,deviceList = ${deviceList}" +
                ", isLogin = $isLogin,FlutterTag.flutterInit = ${FlutterTag.flutterInit}")
        // All four must hold. For example, if the list has arrived but flutterInit is false,
        // nothing happens, and a later LoginDefaultPageEvent runs the check again.
        if (!isDefaultPageChecked && defaultPageJob?.isActive != true && deviceList != null && isLogin && FlutterTag.flutterInit) {
            // The local copy gives the coroutine a fixed list even if a logout event sets
            // deviceList to null in the meantime.
            val devices = deviceList
            val defaultPage = DssConfigPreferencesUtils.getInstance(AppManager2.getAppProvider().appContext).startDefaultViewSetting
            if (!defaultPage.isNullOrEmpty()) {
                if (AppManager2.getAppProvider()
                        .getRegionType() == 101 && AppManager2.getAccountProvider().getUserId() != 0L
                ) {
                    // Only the "default_view_alarm" setting with at least one device goes on to
                    // the search.
                    if ("default_view_alarm" == defaultPage && !devices.isNullOrEmpty()) {
                        defaultPageJob = viewModelScope.launch(Dispatchers.Default) {

                            val defaultDeviceSn =
                                DssConfigPreferencesUtils.getInstance(AppManager2.getAppProvider().appContext).startDefaultPageDevice
                            // Prefer the saved default device, otherwise the first device of the target type
                            val defaultDevice = devices.find {
                                // For example, with saved SN "A" and devices [B, A] both of type
                                // 11, A is chosen; if A were another type, the second search would
                                // choose B.
                                defaultDeviceSn == it.cloudDevice.sn && isTargetDeviceType(
                                    it.cloudDevice
                                )
                            } ?: devices.find { isTargetDeviceType(it.cloudDevice) }
                            LogUtil.d("flutter", "defaultDevice?.cloudDevice?.playInfo = ${defaultDevice?.cloudDevice?.playInfo}")
                            // A device without playInfo leaves the flag false, so a later check
                            // can try again.
                            if (defaultDevice != null && !defaultDevice.cloudDevice?.playInfo.isNullOrEmpty()) {

                                isDefaultPageChecked = true
                                val params = Bundle()
                                // An online device opens the gateway care page directly, with its
                                // data under "json_param". An offline one is posted as a
                                // FlutterExEvent for "GatewayCareOverviewPage", with its data
                                // under "deviceInfo".
                                if (defaultDevice.cloudDevice.isCloudOnline) {
                                    params.putSerializable("json_param",
                                        DeviceInfoConverter.toSerializable(defaultDevice))
                                    FlutterRoutes.launchGatewayCarePage(
                                        defaultDevice.cloudDevice?.sn, params)
                                } else {
                                    params.putSerializable("deviceInfo",
                                        DeviceInfoConverter.toSerializable(defaultDevice))
                                    EventBus.getDefault().post(FlutterExEvent("GatewayCareOverviewPage", params))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
