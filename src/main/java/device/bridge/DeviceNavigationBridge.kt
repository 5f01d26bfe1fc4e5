/*
 * Routes device actions from the shared action interface to concrete screens. Native activities
 * open through RouteNavigator, Flutter pages through FlutterExEvent posts on the default EventBus,
 * and H5 pages through web activities. Most handlers first convert the incoming DeviceEntity with
 * DataBridgeUtil.transformSMBDevice, then pack the result into a Bundle or route extras. Several
 * inherited handlers have empty bodies, so calling them does nothing. launchDeviceSetting is the
 * central dispatcher: it picks a page by cloud origin, cloud device type, channel presence and
 * DeviceType, and it hands off to reportDevice and DeviceBundles. The class keeps no state between
 * calls; its context comes from parameters or from AppManager2's current activity.
 */
package device.bridge

import converter.DeviceInfoConverter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.devicecontrol.DeviceAddView
import app.devicecontrol2.DefaultDeviceActions
import app.selritor.MicroAppManager
import app.web.DeviceH5Urls
import app.web.H5PageUrls
import com.talberel.retrofitlib.api.RetrofitClient
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceJumpUtils
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.entity.transferDMSSDeviceEntity
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.flutter.FlutterRoutes
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.webview.bean.UrlParamAppender
import com.mm.android.webview.bean.WebUrlBean
import com.mm.android.webview.ui.CommonDHBridgeWebActivity
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.OpenSource
import com.ralrevel.bean.WebViewConfig
import com.ralrevel.common.DeviceType
import com.ui.R
import com.galtedex.core.utils.ActivityUtils
import com.galtedex.core.utils.ContextUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.DimenUtils
import router.RouteNavigator
import session.AppManager2

/**
 * 设备导航和 UI 操作桥接
 */
class DeviceNavigationBridge : DefaultDeviceActions() {
    override fun cancelShare(companyId: String, shareId: String) {
    }

    override fun markMessageRead(messageId: String, companyId: String) {
    }

    override fun handleQrCode(termQRCode: String) {
    }

    override fun openRenewPage() {
    }

    /**
     * Returns the ESF device tip URL from H5PageUrls; nothing in this class stores a selection.
     */
    override fun getSelectedDeviceId(): String? {
        return H5PageUrls.esfDeviceTipUrl()
    }

    override fun deleteMessage(companyId: String, messageId: String) {
    }

    override fun verifyDevicePassword(deviceId: String, paasword: String) {
    }

    /**
     * Only a DeviceEntity that is not an ARC device opens the share home page; every other entity
     * returns without navigating.
     */
    override fun showDeviceDetails(context: Context, entity: IDeviceEntity) {
        if (entity !is DeviceEntity) return
        if (DeviceType.ARC_DEVICE==entity.deviceType)return
        // open_share_detail asks the share home page to open its detail view; navigateFrom uses
        // the caller's context so the slide animations apply to that screen.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
            .withString("device_id", entity.deviceId)
            .withBoolean("open_share_detail", true)
            .withTransition(R.anim.activity_right, R.anim.activity_left)
            .navigation(context)
    }

    override fun confirmMessage(companyId: String, messageId: String) {
    }

    /**
     * Builds a BlueCardInfo from the converted entity's name, Bluetooth card id and serial prefix,
     * then opens the blue card home page with it under bluetooth_card_data.
     */
    override fun reportDevice(context: Context, deviceEntity: DeviceEntity) {
        val dmssEntity = transferDMSSDeviceEntity(deviceEntity)
        val isDualEye = com.mm.android.mobilecommon.entity.isDualEye(dmssEntity)
        val cardInfo = BlueCardInfo()
        cardInfo.cardName = dmssEntity.deviceName
        cardInfo.cardId = dmssEntity.bluetoothCardId
        // The card number is the serial text before the first underscore, e.g. sn "ABC123_01"
        // gives "ABC123"; an empty serial or one with no underscore gives "".
        cardInfo.cardNo =
            if (!TextUtils.isEmpty(dmssEntity.sn) && dmssEntity.sn.contains("_")) {
                // dropLastWhile strips trailing empty pieces, so "ABC_" still yields "ABC"; a
                // leading underscore such as "_01" makes piece 0 empty, giving an empty card
                // number.
                dmssEntity.sn.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else
                ""
        val bundle = Bundle()
        bundle.putParcelable("bluetooth_card_data", cardInfo)
        RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity")
            .with(bundle)
            .navigation()
    }

    override fun onDeviceSelected(deviceId: String) {
    }

    override fun openChannelSettings(
        deviceId: String,
        channelId: String,
        channelName: String,
        deviceModel: String
    ) {
    }

    /**
     * The converted bean carries online state as a string, and only the exact value "true" counts
     * as online.
     */
    override fun openDeviceEditor(context: Context, deviceEntity: DeviceEntity) {
        val deviceBean = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity, true)
        val bundle = Bundle()
        LogUtil.d("flutter", "deviceInfo == " + DeviceInfoConverter.toSerializable(deviceBean))
        // Online gateways open the care page directly, with the device info under json_param; any
        // other isOnline value, null included, takes the offline branch.
        if (deviceBean.cloudDevice.isOnline == "true") { // 在线
            bundle.putSerializable("json_param", DeviceInfoConverter.toSerializable(deviceBean))
            FlutterRoutes.launchGatewayCarePage(deviceBean.cloudDevice.sn, bundle)
        } else { // 离线
            // Offline devices use the deviceInfo key instead of json_param, matching what the
            // overview page reads from this event.
            bundle.putSerializable("deviceInfo", DeviceInfoConverter.toSerializable(deviceBean))
            // The serial is saved as the default start device in DSS config preferences before the
            // event is posted; a null serial is stored as an empty string.
            DssConfigPreferencesUtils.getInstance(AppManager2.getAppProvider().getAppContext())
                .setStartDefaultPageDevice(deviceBean.cloudDevice.sn ?: "")
            EventBus.getDefault().post(FlutterExEvent("GatewayCareOverviewPage", bundle))
        }
    }

    /**
     * A null entity returns without navigating. The three play_show flags request a settings-only
     * view, and 4 is passed through to openSettings unchanged.
     */
    override fun openDeviceSettings(context: Context, deviceEntity: DeviceEntity?) {
        if (deviceEntity == null) return
        val bundle = Bundle()
        bundle.putSerializable(
            "alarmBoxInfo",
            DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity)
        )
        bundle.putBoolean("play_show_settings", true)
        bundle.putBoolean("play_show_none", false)
        bundle.putBoolean("only_play_show_settings", true)
        // The alarm provider takes an activity, so the context is unwrapped to the activity behind
        // it.
        val curActivity = ContextUtils.findActivity(context)
        AppManager2.getAlarmProvider()
            .openAlarmBox(curActivity, bundle, 4)
    }

    override fun showDeviceList(activity: FragmentActivity) {
        // The page URL is built from the configured H5 domain; it opens with the about title and a
        // WebViewConfig carrying true and the common list background colour.
        val underH5PageUrl = "https://${AppManager2.getAppProvider().getH5DomainName()}/dmss-h5/index.html/#/aboutDmss"
        AppManager2.getAppProvider().openWebView(
            activity,
            underH5PageUrl,
            R.string.help_title_about,
            null, WebViewConfig(
                true,
                R.color.color_common_all_page_list_bg
            )
        )
    }

    /**
     * Only context, entity and source are forwarded to the H5 provider, with a null channel;
     * channelId, devType and deviceModel are not used.
     */
    override fun startDevicePreview(
        context: Context,
        deviceEntity: DeviceEntity,
        channelId: String,
        devType: Int,
        deviceModel: String,
        source: OpenSource?
    ) {
        RouterProviders.h5Provider
            .launchDeviceSetting(
                context,
                deviceEntity,
                null,
                source
            )
    }

    override fun openDeviceDetail(deviceId: String) {
        // Finds the device by id in the play provider's list, casting each item to DeviceEntity;
        // when no id matches, the method returns without navigating.
        val deviceEntity = RouterProviders.providers.getPlayProvider()
            .getDevices()
            .firstOrNull { (it as DeviceEntity).deviceId == deviceId } as DeviceEntity?
        if (deviceEntity == null) return

        val bundle = Bundle()
        bundle.putSerializable(
            AppConstant.DEVICE,
            DataBridgeUtil.getInstance
                .transformSMBDevice(deviceEntity, true)
        )
        // The VTH home page receives the converted device under AppConstant.DEVICE.
        RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Opens the traffic recharge H5 page for deviceId; channelId and deviceModel are not used. The
     * stored cloud token fills both token slots of the WebUrlBean.
     */
    override fun openChannel(deviceId: String, channelId: String, deviceModel: String) {
        // 1. 获取必要的上下文信息
        val dcloudToken =
            PreferencesHelper.getInstance(AppManager2.getAppProvider().getAppContext())
                .getString("user_dcloud_token")
        // The app bridge serves as the DeviceAddView; its dark-mode check for the current activity
        // goes into the WebUrlBean, and UrlParamAppender appends the bean's fields to the recharge
        // URL.
        val mAddView: DeviceAddView = RouterProviders.providers.getAppBridge()
        // 2. 构建 H5 数据载体 (WebUrlBean)
        val webUrlBean =
            WebUrlBean(
                deviceId, dcloudToken, dcloudToken, null,
                mAddView.isDarkMode(AppManager2.getAppProvider().currentActivity),
                AppManager2.getAppProvider().getLanguage()
            )
        // 3. 使用 UrlParamAppender 将参数拼接到流量充值页 URL 上
        val url = UrlParamAppender.appendParams(DeviceH5Urls.EQUIPMENT_RECHARGE_URL, webUrlBean)
        // 4. 启动 H5 页面
        CommonDHBridgeWebActivity.open(
            AppManager2.getAppProvider().currentActivity,
            url,
            AppManager2.getAppProvider().currentActivity.getString(R.string.Common_Home_Ipc_Alert_Traffic_Charge),
            true,
            null,
            null,
            false
        )
    }

    override fun refresh() {
    }

    override fun showDeviceMenu(context: Context, deviceEntity: DeviceEntity?) {
        if (deviceEntity == null) return
        val simpleDeviceBean = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity)
        DeviceJumpUtils.openDeviceMenu(context, simpleDeviceBean)
    }

    /**
     * Sends the alarm and profile settings to the device through setDefence with a 15000 value
     * passed unchanged, and returns its result. Null name, password or id are sent as empty
     * strings.
     */
    override fun shouldShowProfile(
        alarmEnable: Boolean,
        currentProfile: String,
        profileEnable: Boolean,
        device: DeviceEntity
    ): Boolean {
        val alarmResult = AppManager2.getSassProvider().setAlarmStatus(
            device.deviceName ?: "",
            device.dmssPasssword ?: "",
            device.deviceId ?: "",
            alarmEnable,
            profileEnable,
            currentProfile,
            15000
        )

        // The local VTH defence record is written only after a successful call, so a failed
        // setDefence leaves the stored state as it was.
        if (alarmResult) {
            // 以最终是否设置成功为依据
            DeviceDao.getInstance(ActivityUtils.getAppContext(), AppManager2.getAccountProvider().getUsername(3))
                .updateVTHDeviceDefence(
                    device.deviceId,
                    alarmEnable,
                    currentProfile
                )
        }
        return alarmResult
    }

    /**
     * MicroAppManager receives the app info and the Retrofit base URL before selriTorConfig.json
     * is loaded, so both are set by the time loading starts.
     */
    override fun showSharePanel(activity: FragmentActivity) {
        val appInfo = JSONObject()
        // isDarkMode is 1 when the app bridge reports night mode for this activity,
        // otherwise 0.
        appInfo.put("isDarkMode", if (RouterProviders.providers
                .getAppBridge()
                .isDarkMode(activity)
        ) 1 else 0)
        MicroAppManager.setAppInfo(appInfo)
        val baseUrl: String = RetrofitClient.Companion.getInstance().getBaseUrl()
        MicroAppManager.setBaseUrl(baseUrl)
        MicroAppManager.loadConfig(activity, "selriTorConfig.json")
    }

    /**
     * Entities other than DeviceEntity return early. The ArcNotification event carries the
     * converted cloud serial under deviceId, which is null when cloudDevice is null.
     */
    override fun showDeviceInfo(entity: IDeviceEntity) {
        val deviceEntity: DeviceEntity?
        if (entity is DeviceEntity) {
            deviceEntity = entity
        } else return
        val deviceBean =
            DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity, true)
        val arc = Bundle()
        arc.putString("deviceId", deviceBean.cloudDevice?.sn)
        EventBus.getDefault().post(FlutterExEvent("ArcNotification", arc))
    }

    /**
     * User type 100 outside a tourist space goes to account upgrade. All other users are routed by
     * the device's maintenanceStatus to one of three Flutter pages.
     */
    override fun showDeviceOptions(entity: IDeviceEntity) {
        if (entity !is DeviceEntity) return
        val deviceEntity = DataBridgeUtil.getInstance.transformSMBDevice(entity, true)
        val isTouristSpace = AppManager2.getAppProvider().isTouristSpace()
        if (AppManager2.getAppProvider()
                .getUserType() == 100 && !isTouristSpace
        ) {
            // navigateFrom uses getContext() from the base actions class, because this method
            // receives no context.
            RouteNavigator.getInstance().build("/MainModule/activity/AccountUpgradeActivity")
                .withTransition(R.anim.activity_right, R.anim.activity_left)
                .navigation(getContext())
        } else {
            val authstatus = deviceEntity.maintenanceStatus
            val map: MutableMap<String, Any> = HashMap()
            // Entrusted, UnderReview and Rejected all open TrusteeshipDetailsPage; LendOut opens
            // deviceBorrowDetails; any other status opens the batch trusteeship page.
            if (authstatus == Device.MaintenanceStatus.Entrusted.value ||
                authstatus == Device.MaintenanceStatus.UnderReview.value ||
                authstatus == Device.MaintenanceStatus.Rejected.value
            ) {
                // 托管中
                map.put("deviceId", deviceEntity.ip)
                // Each branch serialises its map with JsonUtil and places the JSON string under
                // json_param.
                map.put("trusteeshipStatus", deviceEntity.maintenanceStatus)
                map.put("isShared", deviceEntity.cloudDevice.isShared)
                map.put("deviceCatalog", entity.deviceCatalog ?: "")
                val bundle = Bundle()
                bundle.putSerializable("json_param", JsonUtil.toJson(map))
                EventBus.getDefault().post(FlutterExEvent("TrusteeshipDetailsPage", bundle))
            } else if (authstatus ==
                Device.MaintenanceStatus.LendOut.value) {
                // 已申请借用
                map.put("deviceId", deviceEntity.ip ?: "")
                // In the borrow branch a null ip becomes "" and a null cloudDevice gives isShared
                // 0.
                map.put("isShared", deviceEntity.cloudDevice?.isShared ?: 0)
                val bundle = Bundle()
                bundle.putSerializable("json_param", JsonUtil.toJson(map))
                EventBus.getDefault().post(FlutterExEvent("deviceBorrowDetails", bundle))
            } else {
                // 未托管 跳转到托管批量主页
                map.put("deviceId", deviceEntity.ip)
                // The batch page gets the catalog and name, and isBatch false marks a
                // single-device entry.
                map["deviceType"] = deviceEntity.cloudDevice.catalog
                map["deviceName"] = deviceEntity.deviceName
                map["isBatch"] = false
                val bundle = Bundle()
                bundle.putSerializable("json_param", JsonUtil.toJson(map))
                EventBus.getDefault().post(FlutterExEvent("BatchDeviceTrusteeshipPage", bundle))
            }
        }
    }

    /**
     * Null entities return. Cloud devices dispatch on cloud type: 11 opens the gateway care
     * overview, 23 goes to reportDevice. Otherwise an AP channel opens apDetails and any other
     * channel opens the function page with its number. With no channel, DeviceType picks a Flutter
     * page, or the function menu when none matches. Local devices always open the function page.
     */
    override fun launchDeviceSetting(
        context: Context,
        deviceEntity: DeviceEntity?,
        channelEntity: ChannelEntity?,
        source: OpenSource?
    ) {
        if (deviceEntity == null) return
        val deviceBean = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity, true)
        // isFromCloud on the converted bean separates cloud devices from local network devices.
        if (deviceBean.isFromCloud) {
            // 看护
            if (deviceBean.cloudDevice.deviceType == 11) {
                val map = Bundle()
                map.putSerializable("deviceInfo", DeviceInfoConverter.toSerializable(deviceBean));
                EventBus.getDefault().post(FlutterExEvent("GatewayCareOverviewPage", map));
            } else if (deviceBean.cloudDevice.deviceType == 23) {
                reportDevice(context, deviceEntity)
            } else {
                if (channelEntity != null) {
                    if (channelEntity.deviceType == DeviceType.AP) {
                        EventBus.getDefault().post(
                            FlutterExEvent(
                                "apDetails",
                                DeviceBundles.buildDeviceBundle(channelEntity, source)
                            )
                        )
                    } else {
                        // The V2 route is chosen only when cloudDevice is non-null and reports V2
                        // detail page support.
                        val routePath =
                            if (deviceBean?.cloudDevice != null && deviceBean.cloudDevice.supportDeviceDetailPageV2()) "/DeviceModule/activity/ DeviceFunctionCombineActivityV2" else "/DeviceModule/activity/ DeviceFunctionCombineActivity"
                        // channelNum comes from the channel id text, e.g. "3" gives 3; non-numeric
                        // text gives 0.
                        RouteNavigator.getInstance().build(routePath)
                            .withObject("device", deviceBean)
                            .withInt("channelNum", channelEntity.channelId.toIntOrNull() ?: 0)
                            .withBoolean("is_from_play_page", false)
                            .navigation()
                    }
                } else if (deviceEntity.deviceType == DeviceType.CARE_SWITCH) {
                    EventBus.getDefault().post(
                        FlutterExEvent(
                            "switchDetails",
                            DeviceBundles.buildDeviceBundle(deviceEntity, source)
                        )
                    )
                } else if (deviceEntity?.deviceType == DeviceType.AC) {
                    EventBus.getDefault().post(
                        FlutterExEvent(
                            "acDetails",
                            DeviceBundles.buildDeviceBundle(deviceEntity, source)
                        )
                    )
                } else if (deviceEntity?.deviceType == DeviceType.AP) {
                    EventBus.getDefault().post(
                        FlutterExEvent(
                            "apDetails",
                            DeviceBundles.buildDeviceBundle(deviceEntity, source)
                        )
                    )
                } else if (deviceEntity?.deviceType == DeviceType.WebBridge) {
                    EventBus.getDefault().post(
                        FlutterExEvent(
                            "webBridgeDetails",
                            DeviceBundles.buildDeviceBundle(deviceEntity, source)
                        )
                    )
                } else {
                    // 跳转到功能菜单页
                    val routePath =
                        if (deviceBean?.cloudDevice != null && deviceBean.cloudDevice.supportDeviceDetailPageV2()) "/DeviceModule/activity/ DeviceFunctionCombineActivityV2" else "/DeviceModule/activity/ DeviceFunctionCombineActivity"
                    RouteNavigator.getInstance().build(routePath)
                        .withObject("device", deviceBean)
                        .withString("deposit", deviceBean.deposit)
                        .withTransition(R.anim.activity_right, R.anim.activity_left)
                        .navigation(context)
                }
            }
        } else {
            // 内网设备
            // The settings page reads the device's state from its cloud record; a LAN device gets
            // one made from the home list's entry (play keeps telling LAN devices by their lack of one).
            deviceBean.cloudDevice = DataBridgeUtil.getInstance.transformToDMSSDeviceEntity(deviceEntity)
            if (channelEntity != null) {
                // Local devices with a channel use the same V2 choice and channel extras as the
                // cloud channel path.
                val routePath =
                    if (deviceBean?.cloudDevice != null && deviceBean.cloudDevice.supportDeviceDetailPageV2()) "/DeviceModule/activity/ DeviceFunctionCombineActivityV2" else "/DeviceModule/activity/ DeviceFunctionCombineActivity"
                RouteNavigator.getInstance().build(routePath)
                    .withObject("device", deviceBean)
                    .withInt("channelNum", channelEntity.channelId.toIntOrNull() ?: 0)
                    .withBoolean("is_from_play_page", false)
                    .navigation()
            } else {
                // Local devices without a channel always use the non-V2 function page, whatever
                // the cloud device supports.
                val routePath =
                    "/DeviceModule/activity/ DeviceFunctionCombineActivity"
                RouteNavigator.getInstance().build(routePath)
                    .withObject("device", deviceBean)
                    .withString("deposit", deviceBean.deposit)
                    .withTransition(R.anim.activity_right, R.anim.activity_left)
                    .navigation(context)
            }
        }
    }

    /**
     * Opens the share home page for one channel, with flags asking it to show the channel detail
     * button and open that channel's details.
     */
    override fun openChannelPlayer(context: Context, deviceId: String, channelId: String) {
        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
            .withString("device_id", deviceId)
            .withString("channel_id", channelId)
            .withBoolean("show_channel_detail_button", true)
            .withBoolean("open_individual_channel_details", true)
            .withBoolean("open_share_detail", true)
            .withTransition(R.anim.activity_right, R.anim.activity_left)
            .navigation(context)
    }

    override fun acceptMessage(poolId: String, messageId: String, companyId: String) {
    }

    /**
     * The ASC home page receives the converted device under AppConstant.DEVICE; here the
     * conversion is called without the true flag.
     */
    override fun openDevicePage(context: Context, deviceEntity: DeviceEntity) {
        val bundle = Bundle()
        bundle.putSerializable(
            AppConstant.DEVICE,
            DataBridgeUtil.getInstance
                .transformSMBDevice(deviceEntity)
        )
        RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity")
            .with(bundle)
            .navigation()
    }

    override fun launchChannelPicker(
        context: Context,
        channelId: String,
        entity:
        IDeviceEntity,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Entities other than DeviceEntity return. Null deviceId or catalog become "" in the alarm
        // types URL. The page starts for a result through the caller's launcher, so that launcher
        // receives what it returns.
        if (entity !is DeviceEntity) return
        val url: String = H5PageUrls.alarmTypesUrl(
            entity.deviceId ?: "", channelId, entity.deviceCatalog ?: ""
        )
        CommonDHBridgeWebActivity.openForResult(
            context,
            url,
            DimenUtils.getString(R.string.device_alarm_message_type),
            true,
            launcher
        )
    }
}
