/*
 * Implements the DeviceAddView callbacks on top of ContextHolder by handing each one to app-wide
 * providers (AppManager2, RouterProviders), route navigation, local DAOs and caches, or a lazily
 * built Retrofit GroupApi. Many getters return fixed literals, asset file names or resource ids
 * rather than computed values, so callers must read the return as that kind of value. Device data
 * is converted in both directions: DeviceEntity objects go through DataBridgeUtil into Device or
 * DMSS entities for storage, and Device objects come back through toDeviceEntity. Dialog sequences
 * run through a fresh ActionChain built from extension functions on the activity, so no chain
 * state carries over between calls.
 */
package com.mm.android.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.layoutids.AnimResources as AnimIds
import api.GroupApi
import app.play.base.ContextHolder
import app.popup.CancelListener
import app.popup.ConfirmListener
import app.devicecontrol.DeviceAddView
import app.devicecontrol.RouterServices
import device.constants.EventCode
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment as LoadingDialog
import app.res5.LayoutIds
import app.loading.LoadingView
import session.AppManager2
import ui.popup.Dismissible
import ui.popup.MenuItem2
import app.play.PlayInfoAssembler
import repository.DeviceRepository
import com.mm.android.qrscan.ColorRes
import app.resources2.StringResourceIds
import router.RouteNavigator
import utils.DimenUtils
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.huadesign.popup.ListPopup.OnItemClickListener
import com.talberel.retrofitlib.api.DMSSErrorCode
import com.talberel.retrofitlib.api.RetrofitClient
import com.talberel.retrofitlib.api.RetrofitHelper
import com.lxj.xpopup.XPopup
import com.mm.android.devicemodule.devicemanager_phone.utils.ActionMenuItem
import com.mm.android.devicemodule.devicemanager_phone.utils.ChannelEntityFactory
import com.mm.android.phone.main.DeviceCache
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager
import com.mm.android.devicemodule.devicemanager_phone.utils.HomeConfigUtils as RegionUtils
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.atLeastOneChannelSupport
import com.mm.android.mobilecommon.entity.getOriginDMSSDevType
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.ext.requestStoragePermissionQ
import com.mm.android.mobilecommon.utils.DHHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.DrakThemeUtils
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.SharedPreferUtility
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.phone.main.dialog.buildNoticeDialog
import com.mm.android.phone.main.dialog.buildEsfGuideDialog
import com.mm.android.phone.main.dialog.buildLoginDialogs
import com.mm.android.phone.main.dialog.buildUnLoginDialogs
import com.mm.android.playphone.openDMSSDoor
import com.mm.android.playphone.playDevice
import com.ralrevel.home.ui.widget.DeviceRightActionView
import com.mm.android.utils.buildHomeMenuItems
import com.mm.android.utils.getMessageListIconRes
import com.mm.android.utils.jumpToDevice
import com.mm.android.utils.openHomeIndex
import com.mm.android.utils.openLivePreview
import com.mm.android.utils.startActivityWithTransition
import com.mm.android.utils.RecordConverter
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.common.DeviceTypeResolver
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.databinding.LayoutHomeLoginBinding
import com.ralrevel.home.databinding.LayoutHomeLogoutBinding
import com.ralrevel.home.utils.DeviceListUtils
import com.ralrevel.smbhomeandroid.bean.GetDeviceListParam
import com.ralrevel.smbhomeandroid.bean.GetDeviceListResp
import com.ui.pop.MarkItemPopWindow
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.ActionChain
import com.galtedex.core.utils.ActivityUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import com.mm.android.mobilecommon.ext.requestSinglePermission
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DmssAppBridge : ContextHolder(), DeviceAddView {

    /**
     * Created on first access, which only loadDevice makes; the default lazy delegate is
     * synchronized, so concurrent worker threads share one service instance.
     */
    private val smbApi: GroupApi by lazy {
        RetrofitClient.getInstance().getServiceFactory().create(GroupApi::class.java)
    }

    private fun onCancelClick() {

    }

    /**
     * Right-button action of the third-account dialog in checkPermission; it navigates by route
     * path with no explicit context or transition.
     */
    private fun openThirdAccountBind() {
        RouteNavigator.getInstance()
            .build("/UserModule/activity/ThirdAccountBindActivity")
            .navigation()
    }

    /**
     * Returns a string resource id, not a number of devices.
     */
    override val deviceCount: Int
        get() = R.string.alarmbox_state_outdoor

    /**
     * Picks the night asset when DeviceRepository reports night mode, else the day asset; the
     * second element is 36 in both cases.
     */
    override fun getDeviceTypeInfo(): Pair<String, Int> {
        var filename = "smb_home_pull_loading.json"
        if (DrakThemeUtils.isNightMode(getContext())) {
            filename = "smb_home_pull_loading_night.json"
        }
        return Pair(
            filename,
            36
        )
    }

    /**
     * A null context drops the tip silently; resId is resolved to text through DimenUtils before
     * showing.
     */
    override fun showTip(context: Context, resId: Int) {
        context?.let {
            ToastUtil.show(it, DimenUtils.getResString(resId))
        }
    }

    /**
     * Each call builds a new ProgressDialogFragment with its lottie view turned on and an empty
     * text argument; the caller shows and dismisses it.
     */
    override fun getDeviceInfoProvider(): LoadingDialog {
        val progressDialogFragment = ProgressDialogFragment()
        progressDialogFragment.setLottieViewShow(true, "")
        return progressDialogFragment
    }

    /**
     * Returns a layout resource id.
     */
    override fun getColumnCount(): Int {
        return LayoutIds.common_loading_layout
    }

    /**
     * Returns true when it has started a dialog or navigation that takes over the flow, and false
     * when the caller may go on. The third-account check runs first, so such accounts always get
     * the bind dialog whatever the upgrade conditions. Example: account type 100, no bound phone,
     * upgrade enabled, non-empty account id and country code "th" gives false with no navigation.
     */
    override fun checkPermission(activity: FragmentActivity): Boolean {
        if (isThirdAccount()) {
            // The left button calls onCancelClick and the right button calls openThirdAccountBind;
            // the title is made visible on the popup before it is handed to the builder.
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    DialogPopup(
                        activity,
                        DimenUtils.getResString(StringResourceIds.third_account_login_add_account_msg_title),
                        DimenUtils.getResString(StringResourceIds.third_account_login_add_account_msg_tip),
                        DimenUtils.getResString(StringResourceIds.common_cancel),
                        DimenUtils.getResString(StringResourceIds.third_account_login_bind_title),
                        okColorRes = ColorRes.brand_fg_2_normal,
                        cancelListener = CancelListener {
                            onCancelClick()
                        }, confirmListener = ConfirmListener {
                            openThirdAccountBind()
                        }).apply {
                        setTitleVisible(true)
                    }
                )
                .show()

            return true
        } else if (!AppManager2.getAppProvider().isBindPhone() && AppManager2.getConfigProvider().isUpgradeEnabled()
            && AppManager2.getAppProvider().getAccountType() == 100
            && !TextUtils.isEmpty(AppManager2.getLoginProvider().getAccountId())
        ) {
            // Matched ignoring case, so "th" and "TH" both return false before the upgrade screen
            // opens.
            if ("TH".equals(RegionUtils.getCountryCode(activity), ignoreCase = true)) {
                return false
            }
            // Navigation uses the holder's context2, not the activity argument.
            RouteNavigator.getInstance()
                .build("/MainModule/activity/AccountUpgradeActivity")
                .withTransition(AnimIds.activity_right, AnimIds.activity_left)
                .navigation(getContext2())
            return true
        }
        return false
    }

    /**
     * Only the two ids reach the play provider; a null result becomes an empty string, so callers
     * never get null.
     */
    override fun buildDeviceUrl(item: IDeviceEntity, deviceId: String, channelId: String): String {
        return RouterProviders.multiWindowPlay.getDeviceSnapshotFilePath(deviceId, channelId)
            ?: ""
    }

    /**
     * A fixed literal rather than a string resource.
     */
    override val subtitle: CharSequence
        get() = "Security at Fingertips"

    /**
     * Only DeviceEntity is handled; any other IDeviceEntity opens nothing.
     */
    override fun showDeviceDetail(context: Context, data: IDeviceEntity) {
        if (data is DeviceEntity) {
            ChannelEntityFactory.startDeviceDetail(
                context,
                DataBridgeUtil.getInstance.transformSMBDevice(data, true)
            )
        }
    }

    override fun buildItemList(context: Context, isBigCardMode: Boolean): List<MenuItem2> {
        return buildHomeMenuItems(context, isBigCardMode)
    }

    /**
     * Order of cases for a DeviceEntity: the account gate first, then a converted Device whose
     * cloudDevice has deviceType 11, then the share screen. A ChannelEntity skips the gate and
     * always opens the share screen with both channel flags set. Other entity types do nothing.
     */
    override fun openDeviceDetail(context: Context, entity: IDeviceEntity) {
        if (entity is DeviceEntity) {
            val device: Device =
                DataBridgeUtil.getInstance.transformSMBDevice(entity, true)

            val isBindPhone = AppManager2.getAppProvider().isBindPhone()
            // This gate checks account type, bound phone and the upgrade flag only; unlike
            // checkPermission it does not look at the account id or the country code.
            if (AppManager2.getAppProvider().getAccountType() == 100
                && !isBindPhone
                && AppManager2.getConfigProvider().isUpgradeEnabled()
            ) {
                RouteNavigator
                    .getInstance()
                    .build("/MainModule/activity/AccountUpgradeActivity")
                    .withTransition(
                        R.anim.activity_right,
                        R.anim.activity_left
                    )
                    .navigation(context)
            } else if (device.cloudDevice != null && device.cloudDevice.deviceType == 11) {
                // The converted Device is passed whole, and its ip field is sent under the
                // deviceSN key.
                RouteNavigator.getInstance()
                    .build("/AlarmGatewayModule/activity/DeviceGateWayAddShareDCloudActivity")
                    .withObject("device", device)
                    .withString("deviceSN", device.ip)
                    .withTransition(
                        R.anim.activity_right,
                        R.anim.activity_left
                    )
                    .navigation(context)

            } else {
                // Only the device id is passed, so the share screen opens at device level.
                RouteNavigator.getInstance()
                    .build("/DeviceModule/activity/ShareHomeActivity")
                    .withString("device_id", entity.deviceId)
                    .withTransition(
                        R.anim.activity_right,
                        R.anim.activity_left
                    )
                    .navigation(context)
            }
        } else if (entity is ChannelEntity) {
            RouteNavigator.getInstance()
                .build("/DeviceModule/activity/ShareHomeActivity")
                .withString("device_id", entity.deviceId)
                .withString("channel_id", entity.id)
                .withBoolean("FromSingleChannelShare", true)
                .withBoolean("FromChannelShare", true)
                .withTransition(
                    R.anim.activity_right,
                    R.anim.activity_left
                )
                .navigation(context)
        }
    }

    /**
     * A new chain is built from the activity's dismiss dialogs and started at once; showLogin,
     * goToLogin and finishPage follow the same pattern with other builders.
     */
    override fun dismissDialog(activity: FragmentActivity?) {
        activity ?: return
        ActionChain()
            .setActions(buildNoticeDialog(activity).toMutableList())
            .startChain()
    }

    override fun getTitleText(): String {
        return DimenUtils.getResString(R.string.Common_No_Playable_Device)
    }

    /**
     * Checks run in order: original type 20 gives WEB_CONTROL, 6 or 24 gives RING_BELL, any value
     * other than 11 goes to DeviceTypeResolver with devType, devSubType and channels, and 11 gives
     * ARC_DEVICE. Example: type 24 returns RING_BELL without calling the resolver. A null result
     * can come only from the resolver.
     */
    override fun getDeviceType4(deviceEntity: DeviceEntity): DeviceType? {
        val originDMSSDevType: Int = deviceEntity.getOriginDMSSDevType()
        if (originDMSSDevType == 20) {
            return DeviceType.WEB_CONTROL
        }
        if (originDMSSDevType == 6 || originDMSSDevType == 24) {
            return DeviceType.RING_BELL
        }
        if (originDMSSDevType != 11) {
            return DeviceTypeResolver.resolveDeviceType(
                deviceEntity.devType,
                deviceEntity.devSubType,
                deviceEntity.channels
            )
        }
        return DeviceType.ARC_DEVICE
    }

    /**
     * A null activity makes this a no-op; the third argument to playDevice is always false.
     */
    override fun enterPlayback(context: Activity, item: IDeviceEntity, isLandscape: Boolean) {
        context.playDevice(item, isLandscape, false)
    }

    /**
     * Starts the main activity class supplied by the activity provider with the shared transition;
     * nothing here touches a list directly.
     */
    override fun refreshList(activity: FragmentActivity?) {
        activity ?: return
        startActivityWithTransition(
            activity, Intent(activity, AppManager2.getAppProvider().getMainActivityClass())
        )
    }

    /**
     * True only for account type 100.
     */
    override fun isAddEnabled(): Boolean {
        return AppManager2.getAppProvider().getAccountType() == 100
    }

    override fun showLogin(activity: FragmentActivity?) {
        activity ?: return
        ActionChain()
            .setActions(buildLoginDialogs(activity).toMutableList())
            .startChain()
    }

    /**
     * Returns a string resource id.
     */
    override fun getSpanCount(): Int {
        return R.string.device_module_msg_notification
    }

    /**
     * Reads the "Home_H5_Fast" preference and defaults to true when it was never written.
     */
    override fun hasDevices(): Boolean {
        return PreferencesHelper.getInstance(AppManager2.getAppProvider().getAppContext())
            .getBoolean("Home_H5_Fast", true)
    }

    /**
     * Records the click, builds the storage-permission tip, then asks for permission. The callback
     * always reports the event and opens live preview, whether or not the permission was granted.
     * On refusal it shows the refused tip after the preview opens. A null callback value throws
     * NullPointerException at the !! operator.
     */
    override fun scanQrCode(context: Context) {
        DHHelper.uploadPreviewClick()
        val loc_string: String = context.getString(R.string.permission_storage_device_message_picture_tips)
        // The app name fills the placeholder in the localized template.
        val tipMsg: String = String.format(loc_string, UIUtils.getAppName(context))
        requestStoragePermissionQ(context, tipMsg
        ) { isPermissionGranted: Boolean? ->
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.home_menu_preview.toString()
            )
            openLivePreview(context, true, false)
            if (!isPermissionGranted!!) {
                showTip(context, com.mm.android.mobilecommon.R.string.permission_refused_tips)
            }
        }
    }

    /**
     * A BusinessException with code 3071 or 3072 gets its own tip, and any other code or exception
     * type gets the generic failure tip. Only the mobilecommon BusinessException class is matched
     * here; the BusinessException class declared on loadDevice is a different type and falls to
     * the generic tip. The tip uses the application context, so no activity is needed.
     */
    override fun reportError(cause: Throwable?) {
        var tipResId = R.string.mobile_common_bec_operate_fail
        if (cause is BusinessException) {
            tipResId = when (cause.errorCode) {
                3071 -> {
                    R.string.ptz_resetting_click_privacy_tip
                }

                3072 -> {
                    R.string.in_calling_click_privacy_tip
                }

                else -> {
                    R.string.mobile_common_bec_operate_fail
                }
            }
        }
        showTip(ActivityUtils.getAppContext(), tipResId)
    }

    /**
     * Returns the same literal as getSubtitle, not an identifier.
     */
    override val deviceId: String
        get() = "Security at Fingertips"

    /**
     * Returns localized guide text.
     */
    override val channelId: String
        get() = DimenUtils.getResString(R.string.Common_New_User_Guide_4)

    override fun updatePrivacyStatus2(deviceId: String, channelId: String, privacyStatus: String) {
        // The DAO is scoped to the app context and the username that the account provider returns
        // for argument 3.
        val manager: ChannelDao = ChannelDao.getInstance(
            ActivityUtils.getAppContext(),
            AppManager2.getAccountProvider().getUsername(3)
        )
        manager.updatePrivacyStatus(
            deviceId, channelId, privacyStatus
        )
    }

    /**
     * Every entity is converted with the same flag as in the other conversions, and the whole list
     * goes to the app provider in one call; empty input passes an empty list.
     */
    override fun setDeviceList(deviceList: List<DeviceEntity?>) {
        val list = arrayListOf<Device>()
        deviceList.forEach {
            it?.let { list.add(DataBridgeUtil.getInstance.transformSMBDevice(it, true)) }
        }
        AppManager2.getAppProvider().updateDevices(list)
    }

    override fun getAccountEmail(): String {
        return AppManager2.getAccountProvider().getAccountEmail()
    }

    /**
     * A null context drops the message silently.
     */
    override fun showToast(context: Context, msg: String) {
        context?.let {
            ToastUtil.show(it, msg)
        }
    }

    /**
     * Accepts any object; only a Device is converted, and anything else, including null, returns
     * null.
     */
    override fun convertToDevice(deviceEntity: Any): DeviceEntity? {
        if (deviceEntity is Device) {
            return RecordConverter.toDeviceEntity(deviceEntity)
        }
        return null
    }

    /**
     * Joins three offline-help strings with newlines and adds no trailing newline.
     */
    override val serialNumber: String?
        get() = DimenUtils.getResString(R.string.Video_Device_Offline_Help_Tip1) + "\n" +
                DimenUtils.getResString(R.string.Video_Device_Offline_Help_Tip2) + "\n" +
                DimenUtils.getResString(R.string.Video_Device_Offline_Help_Tip3)

    /**
     * Always returns false without prompting for anything.
     */
    override suspend fun requestPermission(
        mActivity: FragmentActivity,
        permissions: List<String>,
        isTopPopup: Boolean?
    ): Boolean {
        // Asks for each permission in turn; the first refusal answers false.
        for (permission in permissions) {
            val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                requestSinglePermission(mActivity, permission) { continuation.resume(it) }
            }
            if (!granted) return false
        }
        return true
    }

    /**
     * The menu goes through the bridge from RouterServices rather than being shown here directly,
     * with start index 0 and an empty sub-item list.
     */
    override fun showPopupMenu(context: Context, anchor: View?) {
        val menuItemList = HomePopupManager.buildAddDeviceMenu(context)
        RouterServices.getAppBridge()
            .showPopupList(
                context,
                menuItemList.toMutableList(),
                0,
                mutableListOf(),
                anchor,
                object : OnItemClickListener<ActionMenuItem> {
                    // The popup is dismissed before the item's action runs, so any navigation the
                    // action starts does not happen with the popup still on screen.
                    override fun onItemClick(position: Int, item: ActionMenuItem, popup: Dismissible) {
                        popup.dismiss()
                        item.onClick.invoke()
                    }
                }
            )
    }

    /**
     * Returns an icon resource from the entity's message-list mapping, not a position.
     */
    override fun getDevicePosition(deviceEntity: IDeviceEntity): Int {
        return getMessageListIconRes(deviceEntity)
    }

    /**
     * Shows normalItems in a MarkItemPopWindow that reports clicks to listener, then passes the
     * anchor view to adapter.
     */
    override fun <T : MenuItem2> showPopupList(context: Context, normalItems: List<T>, startIndex: Int, subItems: List<T>, anchor: View?, listener: OnItemClickListener<T>) {
        val normalPopup = MarkItemPopWindow(context, listener)
        normalPopup.showListOnly(normalItems)
        anchor?.let { normalPopup.showAtAnchor(it) }
    }

    override fun goToLogin(activity: FragmentActivity?) {
        activity ?: return
        ActionChain()
            .setActions(buildEsfGuideDialog(activity).toMutableList())
            .startChain()
    }

    /**
     * The result is the context's night-mode state from DrakThemeUtils.
     */
    override fun isDarkMode(context: Context): Boolean {
        return DrakThemeUtils.isNightMode(context)
    }

    /**
     * Each binding is filled only when it has the expected generated layout type; a binding of any
     * other type is left unchanged. Two of the texts are literals, and the rest are resolved
     * resources.
     */
    override fun switchLoginLayout(loginViewBinding: ViewBinding, logoutViewBinding: ViewBinding) {
        if (loginViewBinding is LayoutHomeLoginBinding) {
            loginViewBinding.clAddDeviceContainer.actvAddDevice.text = DimenUtils.getResString(StringResourceIds.Common_Add_Device_And_Qrcode)
            loginViewBinding.clAddDeviceContainer.actvRecognizeApp.text = "DMSS"
            loginViewBinding.clAddDeviceContainer.actvRecognizeAppTip.text = DimenUtils.getResString(StringResourceIds.Common_Recognize_App_Through_Pic_DMSS)
            loginViewBinding.clAddDeviceContainer.actvBindDeviceTip.text = DimenUtils.getResString(StringResourceIds.device_add_title)
        }

        if (logoutViewBinding is LayoutHomeLogoutBinding) {
            logoutViewBinding.appName.text = DimenUtils.getResString(StringResourceIds.common_login)
            logoutViewBinding.recognizeApp.text = "DMSS"
            logoutViewBinding.recognizeAppTip.text = DimenUtils.getResString(StringResourceIds.Common_Recognize_App_Through_Pic_DMSS)
        }
    }

    /**
     * Steps run in this order on the caller's thread. The play info is decrypted with deviceId as
     * both the first and third arguments, and the result is stored as the device key. The device
     * is then converted and its channels saved when the list is non-null. It is registered for
     * P2P, added to the cache and memo as a Device, and persisted through DeviceDao. Finally the
     * home provider is notified and a RefreshEvent is posted with sn, name, two empty strings and
     * true.
     */
    override fun bindDevice(deviceEntity: DeviceEntity) {
        val psk = PlayInfoAssembler.decryptPlayInfo(
            deviceEntity.deviceId,
            deviceEntity.playInfo,
            deviceEntity.deviceId
        )
        RouterProviders.playProvider.savePassword(deviceEntity.deviceId, psk)
        val deviceBean =
            DataBridgeUtil.getInstance.transformToDMSSDeviceEntity(deviceEntity, true)
        if (deviceBean.channelEntityList != null) {
            ChannelDao.getCurrentChannelDao().updateAll(deviceBean.channelEntityList)
        }
        LoginSAASModule.instance().addP2PDevice(arrayListOf(deviceBean))
        val devices: Device = deviceBean.toDevice()
        DeviceCache.setDevices(DeviceCache.getDevices() + devices)
        LoginSAASModule.instance().addP2PDeviceMemo(arrayListOf(devices))
        DeviceDao.getCurrentUserInstance().add(deviceBean)
        RouterProviders.homeProvider.updateDevice(deviceEntity)
        FlowEventBus.post(
            RouterEvent.RefreshEvent(
                deviceEntity.sn,
                deviceEntity.deviceName,
                "",
                "",
                true
            )
        )
    }

    /**
     * Records the playback click and event, then opens the home index with true; no cache is
     * cleared in this body.
     */
    override fun clearDeviceCache(context: Context) {
        DHHelper.uploadPlaybackClick()
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.home_menu_replay.toString()
        )
        openHomeIndex(context, true)
    }

    /**
     * Three event codes in a fixed order.
     */
    override val channelIds: List<String>?
        get() = listOf(
            EventCode.code1001,
            EventCode.code1002,
            EventCode.code1003
        )

    /**
     * currentGroupId is not forwarded; the entity, message and preload map go to jumpToDevice.
     */
    override fun jumpNextView(
        entity: IDeviceEntity,
        context: Context,
        msgEntity: MessageEntity?,
        currentGroupId: String?,
        preloadData: Map<PreloadChannelInfo, UILessPlayResult>?
    ) {
        jumpToDevice(entity, context, msgEntity, preloadData)
    }

    /**
     * Uses sid when it is non-empty and deviceMode otherwise, URL-encodes it as UTF-8 and places
     * it between the image address and a fixed suffix. Example: sid null and deviceMode "IPC A"
     * give prefix + "/device/image/IPC+A/v2_common_list.png". The result is never null despite the
     * nullable return type.
     */
    override fun buildErrorMessage(deviceMode: String, sid: String): String {
        val visitDevType: String = if (sid.isNullOrEmpty()) {
            deviceMode
        } else {
            sid
        }
        return SharedPreferUtility.getImageAddress() + "/device/image/" + URLEncoder.encode(
            visitDevType,
            StandardCharsets.UTF_8.toString()
        ) + "/v2_common_list.png"
    }

    /**
     * True only for a DeviceEntity that comes from the cloud and supports DoorOpenRecord on the
     * device itself or on at least one channel.
     */
    override fun isOnline(data: IDeviceEntity): Boolean {
        return if (data is DeviceEntity) {
            data.isFromCloud() && (data.hasAbility("DoorOpenRecord") || data.atLeastOneChannelSupport("DoorOpenRecord"))
        } else {
            false
        }
    }

    /**
     * A null message from the error-code table becomes an empty string.
     */
    override fun getErrorText(errorCode: String?, httpCode: Int): String {
        return DMSSErrorCode.getErrorMessage(errorCode, httpCode) ?: ""
    }

    /**
     * Same as enterPlayback, except the loading view is passed through and the other playDevice
     * arguments keep their defaults.
     */
    override fun showLoading(context: Activity, item: IDeviceEntity, loadingView: LoadingView) {
        context.playDevice(item, loadingView = loadingView)
    }

    /**
     * Runs a blocking Retrofit call, so it must not run on the main thread. It requests page 1
     * with page size 10, filtered to one id, and a null id is still wrapped in the list. The
     * response is cast to GetDeviceListResp, and any other type throws ClassCastException. The
     * result is the first parsed device whose sn equals deviceId, or null when none matches.
     */
    @WorkerThread
    @Throws(com.talberel.base.business.BusinessException::class)
    override fun loadDevice(deviceId: String): DeviceEntity? {
        val param = GetDeviceListParam().apply {
            pageNum = 1
            pageSize = 10
            deviceIds = listOf(deviceId)
        }
        val response = RetrofitHelper
            .executeWithToast(smbApi.getDeviceList(param), true, false, true) as GetDeviceListResp
        return DeviceListUtils.toDeviceList(response, arrayListOf(), arrayListOf()).find { it.sn == deviceId }
    }

    override fun finishPage(activity: FragmentActivity) {
        ActionChain()
            .setActions(buildUnLoginDialogs(activity).toMutableList())
            .startChain()
    }

    /**
     * Returns a lottie asset file name.
     */
    override fun getDeviceModel(): String {
        return "smb_blue_loading_lottie.json"
    }

    // The members below are the bridge's answers under the names the home and play screens call
    // them by; each gives what the member named in its body gives.

    override fun addDevice(context: Context, anchor: View) {
        showPopupMenu(context, anchor)
    }

    override fun showEsfGuide(activity: FragmentActivity) {
        goToLogin(activity)
    }

    override fun groupMoreGuideText(): String {
        return channelId
    }

    override fun getHomeBottomTip(): String {
        return subtitle.toString()
    }

    override fun lottiePath(): String {
        return getDeviceModel()
    }

    override fun getNoPreviewDeviceTip(): String {
        return getTitleText()
    }

    override fun getDeviceAddView(context: Context, isBigCard: Boolean): List<MenuItem2> {
        return buildItemList(context, isBigCard)
    }

    override fun getOfflineHelpText(): String {
        return serialNumber ?: ""
    }

    override fun getChannelTitle(device: IDeviceEntity, channel: ChannelEntity?): String {
        return buildDeviceUrl(device, device.sn ?: "", channel?.channelId ?: "0")
    }

    override fun leaveHomeTitleRes(): Int {
        return deviceCount
    }

    /**
     * A null activity opens nothing; the action view shows the loading state while the door opens.
     */
    override fun onDoorActionClick(activity: Activity?, item: IDeviceEntity, view: DeviceRightActionView) {
        activity ?: return
        openDMSSDoor(activity, item, loadingView = view)
    }
}
