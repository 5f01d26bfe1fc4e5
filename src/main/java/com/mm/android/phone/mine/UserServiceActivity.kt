/*
 * Backs the "my service" menu screen. onCreate binds the layout and wires each entry's click
 * listener, which opens another activity, posts a FlutterExEvent on the EventBus, or starts a
 * coroutine. Device transfer depends on a JSON device list that the export entry stores in
 * WeakDataHolder under "devicesJson"; the transfer handler reads that list back, filters it and
 * hands it to Flutter. A device-manager event reporting transfer success can delete the moved
 * devices locally and ask the home list to refresh. A result with request code 124 starts a reset
 * request through RecordConverter, and onResetResult reports the outcome.
 */
package com.mm.android.phone.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.mm.android.deviceaddbase.helper.CityHelper
import com.mm.android.devicemodule.devicemanager_phone.p_home.GenerateDevicecardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.direct.gdmssphone.databinding.ActivityUserServiceBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.phone.main.DeviceCache
import com.mm.android.phone.me.checkTool.DeviceUnbindHistoryActivity
import com.ralrevel.extensions.RouteBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import session.AppManager2
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import reset.RecordConverter
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

class UserServiceActivity : BaseActivity(), CoroutineScope {

    /**
     * MainScope runs on the main dispatcher; coroutines launched from click listeners live in it
     * until onDestroy cancels it.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private lateinit var binding: ActivityUserServiceBinding
    /**
     * Set in onDestroy and checked by hideProgressDialog, so a reset callback arriving after
     * destruction does not touch the dialog fragment.
     */
    private var destroyed = false


    /**
     * Reacts only to a DeviceManagerCommonEvent with code "device_transfer_success_delete_TYPE"
     * whose bundle holds "map_key"; every other event goes only to the base class.
     */
    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        if (event is DeviceManagerCommonEvent) {
            val code = event.code
            if ("device_transfer_success_delete_TYPE" != code) {
                return
            }
            val bundle = event.bundle
            if (!bundle.containsKey("map_key")) {
                return
            }
            val map =
                bundle.getSerializable("map_key") as SerializableMap?
            LogUtil.i("blue", "serializableMap = " + JsonUtil.toJson(map))
            // Local deletion happens only when the map holds "isDeleteLocalDevice" with exactly
            // the string "1"; a missing key or any other value keeps the local devices.
            val deleteLocalDevice =
                if (map!!.map.containsKey("isDeleteLocalDevice")) "1" == map.map["isDeleteLocalDevice"] else false
            if (map.map.containsKey("successDevices")) {
                // Entries are device addresses, each passed to deleteDeviceByIp.
                val successDevices = map.map["successDevices"] as ArrayList<String?>?
                if (successDevices != null) {
                    // Any exception during deletion or the refresh shows the failure toast
                    // instead; devices deleted before the exception stay deleted.
                    try {
                        if (deleteLocalDevice) {
                            for (address in successDevices) {
                                DeviceManager.instance().deleteDeviceByIp(address)
                            }
                            showToast(getString(StringRes2.common_tool_delete_local_success_tip))
                        }
                        // The refresh request is sent whenever at least one device succeeded, even
                        // when local deletion was not requested.
                        if (successDevices.size > 0) {
                            DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent()
                        }
                    } catch (e: Exception) {
                        showToast(getString(StringRes2.common_tool_delete_local_fail_tip))
                    }
                }
            }
        }
    }

    /**
     * Callback given to RecordConverter.requestReset; resultCode == 1 is success and always hides
     * the progress dialog first. On failure a non-empty resultMessage is appended in parentheses,
     * e.g. resultMessage "E12" gives the failed text followed by "(E12)".
     */
    private fun onResetResult(resultCode: Int, resultMessage: String) {
        hideProgressDialog()
        if (resultCode == 1) {
            showToastInfo(getString(StringRes2.more_reset_request_success), 20000)
        } else {
            val deviceModuleString =
                if (StringUtils.notNullNorEmpty(resultMessage)) "($resultMessage)" else ""
            showToastInfo(
                getString(StringRes2.more_reset_request_failed) + deviceModuleString,
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Posts to the UI thread so it can be called from the reset callback whatever thread that runs
     * on.
     */
    fun showToastInfo(msg: String, errorCode: Int) {
        runOnUiThread {
            showCenteredToast(msg, errorCode)
        }
    }

    /**
     * Builds a toast from the custom toast layout with s in toast_text, centered on screen; the
     * duration is always Toast.LENGTH_SHORT.
     */
    private fun showCenteredToast(s: String, i: Int) {
        val toast = Toast.makeText(this, s, Toast.LENGTH_SHORT)

        // Inflated with a null parent because the view is attached to the toast, not to this
        // activity's hierarchy.
        val view = layoutInflater.inflate(LayoutIds.toast_layout, null)
        val textView = view.findViewById<TextView>(ViewIds.toast_text)
        textView.text = s
        toast.view = view

        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.show()
    }


    /**
     * The binding must be inflated and set before the init calls, since each reads its views from
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitle()
        initDeposit()
        initDeviceSharing()
        initAlarmOperation()
        initAppealCancel()
        initDeviceTransfer()
        // Login state is read once here, so the account container's visibility reflects the
        // session at creation time.
        updateExportVisibility()
    }


    /**
     * Request code 124 carries the reset code in the "result" extra; the progress dialog shown
     * here is hidden by onResetResult. A null data intent does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 124) {
            if (data != null) {
                showProgressDialog(StringRes2.common_msg_wait, false)
                val code = data.getStringExtra("result")
                RecordConverter.requestReset(
                    { i: Int, s: String -> onResetResult(i, s) },
                    code,
                    "DMSS"
                )
            }
        }
    }

    fun initTitle() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back)
        binding.title.titleText.setText(StringRes2.my_module_my_service)
        binding.title.titleLeftImage.setOnClickListener {
            finish()
        }
    }

    /**
     * In mode 100 a disabled feature always shows the unsupported toast; when enabled, a pending
     * device refresh shows UpdateTipDialog, otherwise the service intent opens. Any other mode
     * posts "ServiceProviderListPage" to Flutter.
     */
    fun initDeposit() {
        binding.mivDeposit.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                this,
                DHPerformanceEngine.EventID.mine_batch_managed.toString()
            )
            if (AppManager2.getAppConfigProvider().getMode() == 100) {
                if (DeviceCache.isPendingRefresh()) {
                    if (!AppManager2.getAppProvider().isFeatureEnabled()) {
                        Toast.makeText(this, getString(StringRes2.verify_pwd_not_support), Toast.LENGTH_LONG).show()
                    } else {
                        val dialog=UpdateTipDialog(this)
                        // Not cancelable, so back press and outside taps cannot dismiss the
                        // dialog.
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, "UpdateTipDialog")
                    }
                } else {
                    if (!AppManager2.getAppProvider().isFeatureEnabled()) {
                        Toast.makeText(this, getString(StringRes2.verify_pwd_not_support), Toast.LENGTH_LONG)
                            .show()
                    } else {
                        goToActivity(
                            AppManager2.getAppProvider().getDepositPage()
                        )
                    }
                }
            } else {
                EventBus.getDefault().post(FlutterExEvent("ServiceProviderListPage", null))
            }
        }
    }

    /**
     * Logged-out users go to login. Logged-in users get the service intent only when mode is 100,
     * no device refresh is pending and the feature is enabled; any other combination opens
     * HomeDeviceShareActivity.
     */
    fun initDeviceSharing() {
        binding.mivDeviceSharing.setOnClickListener {
            if (!AppManager2.getAccountProvider().isLogin()) {
                openLoginPage()
            } else {
                DHPerformanceEngine.uploadEventReport(
                    this,
                    DHPerformanceEngine.EventID.mine_device_share.toString()
                )
                if (AppManager2.getAppConfigProvider().getMode() == 100 && !DeviceCache.isPendingRefresh() && AppManager2.getAppProvider()
                        .isFeatureEnabled()
                ) {
                    goToActivity(
                        AppManager2.getAppProvider().getDepositPage()
                    )
                } else {
                    val intent = Intent(this, HomeDeviceShareActivity::class.java)
                    goToActivity(intent)
                }
            }
        }
    }

    /**
     * Sends the user's own (not shared) gateways of type 11 to the Flutter alarm operation page.
     */
    fun initAlarmOperation() {
        binding.mivAlarmOperation.setOnClickListener {
            // Runs in this activity's scope on the main thread; only the database read moves to
            // IO, and the event is posted back on the main thread.
            launch {
                val gatewayList = withContext(Dispatchers.IO) {
                    val homeAlarmOperationGateways = ArrayList<HomeAlarmOperationGateway>()
                    try {
                        val devices =
                            DeviceDao.getInstance(
                                AppManager2.getAppConfigProvider().getDaoContext(),
                                AppManager2.getUserProvider().getUsername(3)
                            ).allDeviceList
                        for (device in devices) {
                            if (device.isShared != 1) {
                                if (device.deviceType == 11) {
                                    val bean = HomeAlarmOperationGateway()
                                    bean.deviceSn = device.sn
                                    bean.deviceName = device.deviceName
                                    homeAlarmOperationGateways.add(bean)
                                }
                            }
                        }
                    } catch (e: BusinessException) {
                        // the gateways collected so far are still sent
                    }
                    homeAlarmOperationGateways
                }
                // Posted even when the list is empty or the read failed, so the Flutter page
                // always opens.
                EventBus.getDefault().post(
                    FlutterExEvent(
                        "gatewayAlarmOperationFromMy",
                        Bundle().apply {
                            putString("gatewayList", JsonUtil.toJson(gatewayList))
                        })
                )
            }
        }
    }

    fun initAppealCancel() {
        binding.mivAppealCancel.setOnClickListener {
            val intent = Intent(this, DeviceUnbindHistoryActivity::class.java)
            goToActivity(intent)
        }
    }

    /**
     * Builds the transfer list from the JSON that the export entry stores and sends it to the
     * Flutter "deviceTransferTool" page.
     */
    fun initDeviceTransfer() {
        binding.mivDeviceTransfer.setOnClickListener {
            // Asks for a Flutter token refresh before the transfer page is opened.
            DMSSCommonEvent(DMSSCommonEvent.COMMON_REFRESH_FLUTTER_TOKEN).notifyEvent()

            val timeZoneHelper = CityHelper.getHelper()
            // The local offset, formatted like "GMT+08:00", maps to a timezone index, and that
            // index maps to an area index; both are written as strings into every device map.
            val timezoneId =
                timeZoneHelper.getTimezoneIndexByTimezone(
                    this,
                    formatLocalGmtOffset()
                )
            val areaId = CityHelper.getHelper().getAreaIndexByTimezone(this, timezoneId)

            val bundle = Bundle()
            // Present only after the export entry saved it; when absent, json is null, the list
            // stays empty and the no-device toast is shown.
            val data = WeakDataHolder.getInstance().getData("devicesJson")
            val json = data?.toString()
            val devices = ArrayList<Device>()
            if (!TextUtils.isEmpty(json)) {
                val devicTypeToken = DeviceListTypeToken()
                devices.addAll((JsonUtil.formJson(json, devicTypeToken.type)))
            }
            // Leaves only local devices of type 0 or 4 that share no IP with a cloud device; an
            // empty result stops here.
            val noCloudDevices = excludeCloudDuplicates(devices)
            if (noCloudDevices.size == 0) {
                showToast(StringRes2.common_tool_transfer_no_device_tip)
                return@setOnClickListener
            }

            // One string-keyed map per device, with the IP as deviceId; channelId and both sun
            // times are sent as empty strings.
            val maps = ArrayList<HashMap<String, Any>>()
            for (device in noCloudDevices) {
                val map = HashMap<String, Any>()
                map["deviceId"] = device.ip
                map["userName"] = device.userName
                map["password"] = device.passWord
                map["deviceName"] = device.deviceName
                map["channelId"] = ""
                map["areaIndex"] = areaId.toString()
                map["timeZone"] = timezoneId.toString()
                map["beginSunTime"] = ""
                map["endSunTime"] = ""
                maps.add(map)
            }

            // An ArrayList of HashMaps is Serializable, so it can go into the bundle as is.
            bundle.putSerializable("devicesList", maps)
            EventBus.getDefault().post(FlutterExEvent("deviceTransferTool", bundle))
        }
    }

    private fun formatLocalGmtOffset(): String {
        // rawOffset is the zone's standard offset without daylight saving, so the same string is
        // produced all year.
        return formatGmtOffset(true, true, TimeZone.getDefault().rawOffset)
    }

    /**
     * Formats an offset in milliseconds as e.g. "GMT+08:00".
     */
    private fun formatGmtOffset(
        includeGmt: Boolean,
        includeMinuteSeparator: Boolean,
        gmtOffsetMs: Int
    ): String {
        // Integer division drops seconds. E.g. -19800000 ms gives -330 minutes, sign '-', then 330
        // / 60 = 5 and 330 % 60 = 30, giving "GMT-05:30".
        var gmtOffsetMinutes = gmtOffsetMs / (60 * 1000)
        var sign: Char
        if (gmtOffsetMinutes < 0) {
            sign = '-'
            gmtOffsetMinutes = -gmtOffsetMinutes
        } else {
            sign = '+'
        }
        // Capacity 9 fits the longest usual result, "GMT+HH:MM".
        val builder = StringBuilder(9)
        if (includeGmt) {
            builder.append("GMT")
        }
        builder.append(sign)
        appendNumber(builder, 2, gmtOffsetMinutes / 60)
        if (includeMinuteSeparator) {
            builder.append(':')
        }
        appendNumber(builder, 2, gmtOffsetMinutes % 60)
        return builder.toString()
    }

    /**
     * Left-pads with zeros up to count digits; longer numbers are appended whole, e.g. count 2
     * turns 5 into "05" and keeps 123 as "123".
     */
    private fun appendNumber(builder: StringBuilder, count: Int, value: Int) {
        val string = Integer.toString(value)
        for (i in 0 until count - string.length) {
            builder.append('0')
        }
        builder.append(string)
    }

    /**
     * Local devices of type 0 or 4 whose IP is not also used by a cloud device.
     */
    private fun excludeCloudDuplicates(devices: List<Device>?): ArrayList<Device> {

        // A null input returns this empty list.
        val noCloudDevices = ArrayList<Device>()
        val cloudDevices = ArrayList<Device>()
        if (devices == null) {
            return noCloudDevices
        }

        // Cloud devices are collected whatever their type; local devices of any type other than 0
        // or 4 are dropped here.
        for (device in devices) {
            if (device.isFromCloud) {
                cloudDevices.add(device)
            } else if (device.deviceType == 0 || device.deviceType == 4) {
                noCloudDevices.add(device)
            }
        }
        noCloudDevices.removeAll { nocloud -> cloudDevices.any { it.ip == nocloud.ip } }

        return noCloudDevices
    }


    /**
     * Sets mode 101 when the feature is enabled, otherwise 100, before routing to the login page
     * with "from" set to 0.
     */
    private fun openLoginPage() {
        DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.mine_login.toString())
        if (AppManager2.getAppProvider().isFeatureEnabled()) {
            AppManager2.getAppConfigProvider().setMode(101)
        } else {
            AppManager2.getAppConfigProvider().setMode(100)
        }
        RouteBuilder.build("/UserModule/activity/LoginActivity")
            .withInt("from", 0)
            .prepare()
            .navigation(this)
    }

    /**
     * The account container shows only with a non-empty session token. The export click stores
     * DeviceCache's device modules as JSON under "devicesJson", the key the transfer handler
     * reads, then opens GenerateDevicecardActivity.
     */
    private fun updateExportVisibility() {
        val isLogin = hasSessionToken()
        if (isLogin) {
            binding.accountLoginContainer.visibility = View.VISIBLE
        } else {
            binding.accountLoginContainer.visibility = View.GONE
        }
        binding.mivDeviceExport.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                this,
                DHPerformanceEngine.EventID.mine_device_export.toString()
            )
            val intent = Intent(this, GenerateDevicecardActivity::class.java)
            val json = JsonUtil.toJson(DeviceCache.getDevices())
            WeakDataHolder.getInstance().saveData("devicesJson", json)
            goToActivity(intent)
        }
    }

    /**
     * Does nothing after onDestroy, so late reset callbacks are ignored.
     */
    fun hideProgressDialog() {
        if (destroyed) {
            return
        }
        hideProgressDialogFragment()
    }

    /**
     * A null or empty token counts as logged out.
     */
    private fun hasSessionToken(): Boolean {
        val token = AppManager2.getAccountProvider().getSessionToken()
        return !token.isNullOrEmpty()
    }


    /**
     * Cancelling the scope stops a pending alarm-operation read, so its event is not posted after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        scope.cancel()

    }

}
