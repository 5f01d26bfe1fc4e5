/*
 * Drives the home screen of an alarm hub: it reads the device from the launch bundle, switches
 * between an area list and a sensor list, and sends arming, away, disarm and cancel requests to
 * the presenter. Area-mode requests start a countdown dialog; every tenth tick a "Query" copy of
 * the pending request goes through a main-thread Handler to the presenter. When the countdown runs
 * out, or the user taps arm now, an "Immediate" copy is sent instead. Presenter callbacks
 * (showAreaModes, saveMode, updateMode) write the results back into the area fragment's rooms or
 * report failures in a toast or scrollable dialog. Most room operations read areaFragment, so
 * initData must call showFragment(0) before any click or callback arrives.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.mm.android.alarmgatewaymodule.databinding.ActivityDeviceAlarmBoxArcHomeBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArmModePresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArmModelApi
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcAreaFragment
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcAddNewCardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcSensorFragment
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonScrollDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement
import com.mm.android.mobilecommon.entity.arc.mode.DeviceFaultElement
import com.mm.android.mobilecommon.entity.arc.mode.ZoneAbnormalElement
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CountDownDialog
import com.mm.android.mobilecommon.widget.NumberCountDown
import session.AppManager2
import app.contract.AreaModePresenter
import app.contract.ArcModeView
import resources.R
import router.RouteNavigator as Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Arc设备首页
 */
class AlarmBoxArcHomeActivity<T : AreaModePresenter> : BaseMvpActivity<T>(), ArcModeView, View.OnClickListener {

    companion object
    private var device: DeviceEntity? = null
    private var areaFragment: Fragment? = null
    private var sensorFragment: Fragment? = null
    private var currentFragment: Fragment? = null
    private lateinit var binding: ActivityDeviceAlarmBoxArcHomeBinding
    private var fromHomePage: Boolean = false
    private var scrollDialog: CommonScrollDialog? = null
    /**
     * Created on the first countdown and reused after that; only its content, buttons and duration
     * are reset on each showAreaMode call.
     */
    private var countDownDialog: CountDownDialog? = null
    /**
     * The what-code used for queued Query messages; dismissCountDown removes messages with this
     * code.
     */
    private val countDownMessageId: Int = 1
    /**
     * Last request handed to showAreaMode. The dialog buttons, the countdown callback and the
     * Handler rebuild their Query, Immediate and Cancel requests from this field, so a newer
     * showAreaMode call redirects all of them.
     */
    private var pendingRequest: ArcDeviceAreaModeReq? = null

    override fun initImmerse(): Boolean {
        return false
    }

    override fun initView() {
        // A DEVICE entry is effectively required: initData and several click paths dereference
        // device with !!.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity
        }
        if (bundle != null && bundle.containsKey("from_home_page")) {
            fromHomePage = bundle.getBoolean("from_home_page")
        }
        initTitleBar(fromHomePage)
    }

    override fun initData() {
        refreshAllDefenceSwitch()
        showFragment(0)
        // Relies on initView having filled device from the bundle.
        mPresenter.setAreaName(device!!.sn)
    }

    override fun initLayout() {
        binding = ActivityDeviceAlarmBoxArcHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setActivityTranslucent(this)
        binding.clDeviceAlarmBoxArcHead.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    override fun initPresenter() {
        // The concrete presenter is cast to the class's type parameter, so T must be satisfied by
        // ArmModePresenter.
        mPresenter = ArmModePresenter<ArcModeView, ArmModelApi>(this, this) as T
    }

    override fun refreshModes() {

    }

    /**
     * Opens or reuses the countdown dialog for a delayed mode change and remembers req in
     * pendingRequest, so the buttons and ticks can re-send it with a different operation string.
     */
    override fun showAreaMode(time: Int, req: ArcDeviceAreaModeReq?) {
        pendingRequest = req
        val countDownCallback = ArmCountDownCallback(
                req,
                this@AlarmBoxArcHomeActivity,
        )
        if (countDownDialog == null) {
            countDownDialog = CountDownDialog(this@AlarmBoxArcHomeActivity, countDownCallback)
        }
        countDownDialog?.setContent(
                getString(R.string.countdown_tip)
        )
        countDownDialog?.setPositiveButton(
                getString(R.string.arm_arming)
        ) { _, _ ->
            if (req != null) {
                // The lambda's req shadows the parameter; fields come from pendingRequest, only
                // the operation becomes "Immediate", and the outer req is just a null guard.
                val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(pendingRequest?.deviceId,
                        pendingRequest?.devUser,
                        pendingRequest?.devPassword,
                        pendingRequest?.profile,
                        pendingRequest?.mode,
                        "Immediate",
                        pendingRequest?.roomIds)
                mPresenter.addAreaMode(req)
            }
        }
        countDownDialog?.setNegativeButton(getString(R.string.common_cancel)) { _, _ ->
            if (req != null) {
                // Same copy as the positive button, but with operation "Cancel", so the presenter
                // can abort the pending delayed change.
                val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(pendingRequest?.deviceId,
                        pendingRequest?.devUser,
                        pendingRequest?.devPassword,
                        pendingRequest?.profile,
                        pendingRequest?.mode,
                        "Cancel",
                        pendingRequest?.roomIds)
                mPresenter.addAreaMode(req)
            }
        }
        countDownDialog?.show(time, 1000, time)
    }

    /**
     * Writes the confirmed mode back into the area fragment's rooms, then refreshes it. With the
     * fragment in select mode, only rooms whose id is in roomIds change; for example, roomIds
     * [2,5] updates rooms 2 and 5. Outside select mode every room gets the mode. A "Cancel"
     * operation, matched case-insensitively, changes no room but still clears the selection and
     * refreshes.
     */
    override fun showAreaModes(mode: String?, roomIds: List<Int>?, operate: String?) {
        var list: ArrayList<AreaRoomBean>? = null
        if (isAreaFragmentShowing()) {
            (areaFragment as DeviceArcAreaFragment<*>).cancelSelection()
            if (operate == null || !operate.equals("Cancel", true)) {
                list = (areaFragment as DeviceArcAreaFragment<*>?)?.getAllAreaRooms()
                // An empty or null roomIds list leaves all rooms unchanged in select mode.
                if (roomIds != null && roomIds.isNotEmpty() && list != null && list.isNotEmpty()) {
                    for (roomId in roomIds) {
                        for (bean in list) {
                            if (bean.id == roomId.toInt()) {
                                bean.mode = mode
                                break
                            }
                        }
                    }
                }
            }
        } else {
            if (operate == null || !operate.equals("Cancel", true)) {
                list = (areaFragment as DeviceArcAreaFragment<*>?)?.getAllAreaRooms()
                if (list != null && list.isNotEmpty()) {
                    for (bean in list) {
                        if (bean != null)
                        bean.mode = mode
                    }
                }
            }
        }
        (areaFragment as DeviceArcAreaFragment<*>).refreshAfterSetMode()
    }

    override fun showEmpty() {
        showToastInfo(R.string.mobile_common_bec_device_offline)
    }

    override fun showModeState(modeType: Int, imgType: Int) {
    }

    override fun showModeName(modeName: String?, visibility: Int) {
        binding.authTips.setVisibility(visibility)
        // The string "-1" selects the permanent-permission text; any other value is shown as a
        // highlighted remaining-time value after the deposit hint.
        if ("-1" == modeName) {
            binding.authLeftTime.setText(R.string.permission_forever)
        } else {
            binding.authLeftTime.setText(Html.fromHtml(getString(R.string.deposit_time_hint) + " <font color=\"#2590ff\">" + modeName + "</font>"))
        }
    }

    /**
     * Builds a failure report after a mode change. Each device fault becomes "deviceName reason",
     * and each abnormal zone is formatted with its zone name, reason and area name. If nothing was
     * collected, or modeBean is null, the generic error toast is shown instead. The countdown is
     * closed in every case.
     */
    override fun saveMode(mode: String?, modeBean: ArcSetModeBean?) {
        if (modeBean != null) {
            val errorMsg: MutableList<String> = mutableListOf()
            val deviceFaultElements: List<DeviceFaultElement>? = modeBean.getDeviceFault()
            if (deviceFaultElements != null && deviceFaultElements.size > 0) {
                for (deviceFaultElement in deviceFaultElements) {
                    val fault = device!!.deviceName + " " + deviceFaultElement.reason
                    errorMsg.add(fault)
                }
            }
            val detailElements: List<DetailElement>? = modeBean.detail
            if (detailElements != null && detailElements.size > 0) {
                for (element in detailElements) {
                    if (element.zoneAbnormal != null && element.zoneAbnormal.size > 0) {
                        val abnormalElements: List<ZoneAbnormalElement> = element.getZoneAbnormal()
                        for (zoneAbnormal in abnormalElements) {
                            val msg: String = java.lang.String.format(
                                    getString(R.string.text_arc_set_mode_detail_error),
                                    zoneAbnormal.getName(),
                                    zoneAbnormal.getReason(),
                                    getAreaName(element.area - 1)
                            )
                            errorMsg.add(msg)
                        }
                    }
                }
            }
            if (errorMsg.size > 0) {
                val toastTitle: String
                // The title follows the requested mode: "D" is disarm, "p1" is the home/indoor
                // mode, "T" is the away/outdoor mode, and any other value uses the general
                // arm-failed text. The match is case-sensitive.
                when (mode) {
                    "D" -> {
                        toastTitle = getString(R.string.alarmbox_state_disarm_failed)
                    }
                    "p1" -> {
                        toastTitle = getString(R.string.alarmbox_state_indoor_failed_new)
                    }
                    "T" -> {
                        toastTitle = getString(R.string.alarmbox_state_outdoor_failed)
                    }
                    else -> {
                        toastTitle = getString(R.string.alarmbox_state_arm_failed)
                    }
                }
                val errorInfoBuilder: StringBuilder = StringBuilder()
                errorInfoBuilder.append(toastTitle)
                errorInfoBuilder.append("\n")
                for (msg in errorMsg) {
                    errorInfoBuilder.append(msg)
                    errorInfoBuilder.append("\n")
                }
                showToast(errorInfoBuilder.toString())
            } else {
                showErrorToast()
            }
        } else {
            showErrorToast()
        }
        dismissCountDown()
    }

    override fun bindEvent() {
        // For a shared device (isShared == 1) the add/settings entry is greyed out and gets no
        // click listener, so addArea and openGatewaySettings cannot be reached from it.
        if (device != null && device!!.isShared == 1) {
            binding.llAddOperation.isEnabled = false
            binding.llAddOperation.alpha = 0.5f
        } else {
            binding.llAddOperation.isEnabled = true
            binding.llAddOperation.alpha = 1.0f
            binding.llAddOperation.setOnClickListener(this)
        }
        // The switch's selected state picks the tab: true shows the areas and false shows the
        // sensors.
        binding.stvSwitch.setOnSelectedStatusListener {
            updateAreaStatus(it)
        }
        binding.rtvHomeAll.setOnClickListener(this)
        binding.rtvAwayAll.setOnClickListener(this)
        binding.rtvDisarmAll.setOnClickListener(this)
        binding.authCancel.setOnClickListener(this)
    }

    /**
     * Entering from the home page gives three actions: position 0 closes, 2 opens the device
     * detail page and 3 opens the function page. Otherwise there is a back button, and position 2
     * opens the function page. Clicks on other positions are ignored.
     */
    private fun initTitleBar(fromHomePage: Boolean) {
        if (fromHomePage) {
            binding.ctDeviceBarTitle.initView(
                    R.drawable.common_nav_home_white_selector,
                    R.drawable.title_dev_list_btn_white, R.string.device_type_alarm_hub
            )
            binding.ctDeviceBarTitle.setIconRight2(R.drawable.title_setting_btn_white_selector)
            binding.ctDeviceBarTitle.setOnTitleClickListener({ position ->
                when (position) {
                    0 -> {
                        finish()
                    }
                    2 -> {
                        openDeviceDetailPage()
                    }
                    3 -> {
                        openFunctionCombine()
                    }
                }
            })
        } else {
            binding.ctDeviceBarTitle.initView(
                    R.drawable.title_btn_back_white,
                    R.drawable.title_setting_btn_white_selector, R.string.device_type_alarm_hub
            )
            binding.ctDeviceBarTitle.setOnTitleClickListener({ position ->
                when (position) {
                    0 -> {
                        finish()
                    }
                    2 -> {
                        openFunctionCombine()
                    }
                }
            })
        }
        binding.ctDeviceBarTitle.setTextColorCenter(R.color.color_common_button_text)
        if (device != null) {
            if (StringUtils.notNullNorEmpty(device!!.deviceName)) {
                binding.ctDeviceBarTitle.setTitleTextCenter(device!!.deviceName)
            }
        }
    }

    /**
     * Opens the function-combination page through the router. It first leaves select mode and
     * picks the V2 route when the device supports the V2 detail page. It passes every area room
     * and the device converted to a Device.
     */
    private fun openFunctionCombine() {
        if (isAreaFragmentShowing()) {
            (areaFragment as DeviceArcAreaFragment<*>).cancelSelection()
        }
        var path = "/DeviceModule/activity/ DeviceFunctionCombineActivity"
        if (device != null && device!!.supportDeviceDetailPageV2()) {
            path = "/DeviceModule/activity/ DeviceFunctionCombineActivityV2"
        }
        Router.getInstance().build(path)
                .withSerializable("allAreaDatas", (areaFragment as DeviceArcAreaFragment<*>).getAllAreaRooms())
                .withSerializable(AppConstant.DEVICE, device!!.toDevice())
                .navigation()
    }

    private fun openDeviceDetailPage() {
        AppManager2.deviceService().goDeviceDetail(device!!.sn)
    }

    /**
     * Fragments are created lazily and kept, so tab switches reuse the same instances; 0 is the
     * area tab, 1 the sensor tab, and any other value does nothing.
     */
    private fun showFragment(tabType: Int) {
        if (tabType == 0) {
            if (areaFragment == null) {
                areaFragment = DeviceArcAreaFragment.newInstance(device)
            }
            switchFragment(areaFragment!!)
        } else if (tabType == 1) {
            if (sensorFragment == null) {
                sensorFragment = DeviceArcSensorFragment.newInstance(device)
            }
            switchFragment(sensorFragment!!)
        }
    }

    private fun resetAreaStatus() {
        // Puts the switch back on the area status only when it is not already area-selected.
        if (!binding.stvSwitch.isAreaSelected()) {
            binding.stvSwitch.setAreaStatus(true)
        }
    }

    /**
     * Looks up the cached copy of this device by serial number in the account's DeviceDao. The
     * three all-area buttons are enabled only when that record exists and allDefence is 0. If the
     * DAO or device is null, the buttons keep their current state.
     */
    private fun refreshAllDefenceSwitch() {
        val deviceDao = DeviceDao.getInstance(this, AppManager2.accountService().getUsername(3))
        if (deviceDao != null && device != null) {
            val newDevice = deviceDao.getDeviceBySN(device!!.sn)
            if (newDevice != null && newDevice.vthAllDefence == 0) {
                setSwitchesEnabled(true)
            } else {
                setSwitchesEnabled(false)
            }
        }
    }

    fun setSwitchesEnabled(enable: Boolean) {
        binding.rtvHomeAll.isEnabled = enable
        binding.rtvAwayAll.isEnabled = enable
        binding.rtvDisarmAll.isEnabled = enable
    }

    private fun switchFragment(fragment: Fragment) {
        // Skips the transaction when the same fragment class is already visible and the target has
        // no arguments, which avoids a redundant hide/show. Class names are compared
        // case-insensitively.
        if (currentFragment != null && currentFragment!!::class.java.name.equals(fragment::class.java.name, true)) {
            if (currentFragment!!.isVisible && fragment.arguments == null) {
                return
            }
        }
        // An added fragment is only shown again, while a new one is added into fl_content. In both
        // cases the previous fragment is hidden rather than removed, so its state survives tab
        // switches.
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                if (currentFragment != null) {
                    hide(currentFragment!!)
                }
                show(fragment)
            }.commitAllowingStateLoss()
            currentFragment = fragment
        } else {
            supportFragmentManager.beginTransaction().apply {
                if (currentFragment != null) {
                    hide(currentFragment!!)
                }
                add(R.id.fl_content, fragment)
            }.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 130 && resultCode == RESULT_OK) {
            val userBundle: Bundle? = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (userBundle != null && userBundle.containsKey("Arc_User_Bean")) {
                val bundle = Bundle()
                bundle.putSerializable("Arc_User_Bean", userBundle.getSerializable("Arc_User_Bean"))
                bundle.putSerializable(AppConstant.DEVICE, device)
                goToActivity(ArcAddNewCardActivity::class.java, bundle)
            }
            return
        }
        // Handles only request code 120 with result code -1 and a returned Device that has a cloud
        // device.
        if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                val result: Device? = data?.getSerializableExtra("device") as Device?
                if (result != null && result.getCloudDevice() != null) {
                    if (device != null && StringUtils.notNullNorEmpty(device!!.sn)) {
                        // Choosing the device that is already shown changes nothing.
                        if (device!!.sn == result.getCloudDevice().sn) {
                            return
                        }
                        // Switching to another device discards both cached fragments so
                        // showFragment(0) rebuilds them with the new device. It also resets the
                        // area switch and updates the network service's device IP.
                        device = result.getCloudDevice()
                        areaFragment = null
                        sensorFragment = null
                        resetAreaStatus()
                        showFragment(0)
                        AppManager2.deviceService().updateDeviceIp(result.ip)
                        if (device != null && StringUtils.notNullNorEmpty(device!!.deviceName)) {
                            binding.ctDeviceBarTitle.setTitleTextCenter(device!!.deviceName)
                        }
                        if (device != null && StringUtils.notNullNorEmpty(
                                        device!!.deviceName
                                )
                        ) {
                            binding.ctDeviceBarTitle.setTitleTextCenter(device!!.deviceName)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each all-area button sends an "Auto" profile request with a "Delayed" operation for the
        // selected areas. The mode is "p1" for home, "T" for away and "D" for disarm.
        when (v!!.id) {
            R.id.ll_add_operation -> {
                if (binding.stvSwitch.isAreaSelected()) {
                    addArea()
                } else {
                    openGatewaySettings()
                }
            }
            R.id.rtv_home_all -> {
                if (device != null) {
                    val ids: MutableList<Int> = getEnabledAreaIds()
                    val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(
                            device!!.sn,
                            device!!.userName,
                            device!!.realPwd,
                            "Auto",
                            "p1", "Delayed", ids
                    )
                    mPresenter.addAreaMode(req)
                }
            }
            R.id.rtv_away_all -> {
                if (device != null) {
                    val ids: MutableList<Int> = getEnabledAreaIds()
                    val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(
                            device!!.sn,
                            device!!.userName,
                            device!!.realPwd,
                            "Auto",
                            "T", "Delayed", ids
                    )
                    mPresenter.addAreaMode(req)
                }
            }
            R.id.rtv_disarm_all -> {
                if (device != null) {
                    val ids: MutableList<Int> = getEnabledAreaIds()
                    val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(
                            device!!.sn,
                            device!!.userName,
                            device!!.realPwd,
                            "Auto",
                            "D", "Delayed", ids
                    )
                    mPresenter.addAreaMode(req)
                }
            }
            // Asks the presenter to reload the area information for this serial number.
            R.id.auth_cancel -> {
                if (device != null) {
                    mPresenter.showArea(device!!.sn)
                }
            }
        }
    }

    /**
     * Creating an area is refused while any enabled area is in "p1" or "T" mode, compared
     * case-insensitively. Up to 32 areas are allowed: a count of 31 opens the editor in create
     * mode, and a count of 32 shows the maximum-reached toast.
     */
    fun addArea() {
        for (area in getAreaList()) {
            if (area.isEnable
                    && (area.mode.equals("p1", true)
                            || area.mode.equals("T", true))) {
                showToastInfo(R.string.web_cos_gateway_tip_xii)
                return
            }
        }
        if (areaFragment != null) {
            if ((areaFragment as DeviceArcAreaFragment<*>).getAreaCount() < 32) {
                val bundle: Bundle = Bundle()
                bundle.putBoolean("create_new_area", true)
                bundle.putSerializable(AppConstant.DEVICE, device)
                goToActivity(EditArcAreaActivity::class.java, bundle)
                return
            }
        }
        showToast(R.string.area_is_max)
    }

    /**
     * Returns ids only when the area fragment is in select mode, and then only for rooms whose
     * isAllowanceSelect is set. Otherwise the list is empty, so the all-area requests go out with
     * an empty id list.
     */
    private fun getEnabledAreaIds(): MutableList<Int> {
        val roomList: MutableList<Int> = mutableListOf()
        if (isAreaFragmentShowing()) {
            for (bean in getAreaList()) {
                if (bean.isAllowanceSelect) {
                    roomList.add(bean.id)
                }
            }
        }
        return roomList
    }

    /**
     * Requires areaFragment to exist; the cast fails if it is null.
     */
    fun getAreaList(): ArrayList<AreaRoomBean> {
        return (areaFragment as DeviceArcAreaFragment<*>).getAllAreaRooms()
    }

    /**
     * Uses the same armed-area check as addArea before opening the gateway settings with request
     * code 100.
     */
    fun openGatewaySettings() {
        // 部防状态下不能进入网关配置
        for (area in getAreaList()) {
            if (area.isEnable
                    && (area.mode.equals("p1", true)
                            || area.mode.equals("T", true))) {
                showToastInfo(R.string.web_cos_gateway_tip_xii)
                return
            }
        }
        val bundle = Bundle()
        bundle.putSerializable("aboutGateDevice", device)
        AppManager2.deviceService()
                .goToAddSensor(
                        this, 100, bundle
                )
    }

    /**
     * A card is added for a user: the user list returns the chosen user (request code 130).
     */
    fun addNewCard() {
        val bundle = Bundle()
        bundle.putSerializable(AppConstant.DEVICE, device)
        goToActivityForResult(ArcCardLinkUserListActivity::class.java, bundle, 130)
    }

    fun addGatewayIpc(device: DeviceEntity?) {
        if (device == null) {
            return
        }
        val bundle = Bundle()
        bundle.putString("sn", device.sn)
        EventBus.getDefault().post(FlutterExEvent("gateway_add_ipc", bundle))
    }

    /**
     * Resolves a room id to its display name. It starts from the fallback "Area<index>" and
     * replaces it with the name of the first room whose id equals index.
     */
    private fun getAreaName(index: Int): String {
        var areaName: String = "Area$index"
        var rooms : MutableList<AreaRoomBean> = (areaFragment as DeviceArcAreaFragment<*>).getAllAreaRooms()
        if (rooms != null && rooms.size > 0) {
            for (area in rooms?: mutableListOf()) {
                if (area != null && area.getId() == index) {
                    areaName = area.getName()
                    break
                }
            }
        }
        return areaName
    }

    /**
     * Leaves select mode before changing tab, so a selection does not survive while the sensor
     * list is shown.
     */
    private fun updateAreaStatus(isSelected: Boolean) {
        if (isAreaFragmentShowing()) {
            (areaFragment as DeviceArcAreaFragment<*>).cancelSelection()
        }
        if (isSelected) {
            showFragment(0)
        } else {
            showFragment(1)
        }
    }

    /**
     * Reports the area fragment's select mode, not whether it is the visible tab.
     */
    private fun isAreaFragmentShowing(): Boolean {
        return (areaFragment as DeviceArcAreaFragment<*>).isSelectMode()
    }

    /**
     * EventBus delivers these on the main thread, so the view and device updates below run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent) {
        if (event is DeviceManagerCommonEvent) {
            // A "update_arc_all_defence_show_status" event sets the three all-area buttons
            // straight from the allDefenceShow flag, bypassing the DAO lookup in
            // refreshAllDefenceSwitch.
            if ("update_arc_all_defence_show_status" == event.code) {
                if (event.bundle != null && event.bundle!!.containsKey("allDefenceShow")) {
                    setSwitchesEnabled(event.bundle!!.getBoolean("allDefenceShow"))
                }
            } else if ("update_arc_device_name" == event.code) {
                if (event.bundle != null && event.bundle!!.containsKey("deviceName")) {
                    val deviceName = event.bundle!!.getString("deviceName")
                    if (device != null) {
                        // The renamed device is kept in the local device object too, so later
                        // title updates and fault messages use the new name.
                        device!!.deviceName = deviceName
                        binding.ctDeviceBarTitle.setTitleTextCenter(device!!.deviceName)
                    }
                }
            }
        } else if (event is DMSSCommonEvent) {
            // If the device is deleted elsewhere, this screen closes; the code match ignores case.
            if (DMSSCommonEvent.DEVICE_DELETED.equals(event.code, true)) {
                finish()
            }
        }
    }

    fun showErrorToast() {
        // The error toast appears only while the presenter reports areas as enabled; otherwise
        // failures pass silently.
        if (mPresenter.isAreaEnabled()) {
            showToast(R.string.web_cos_errorcode_DC10020411)
        }
    }

    override fun onBackPressed() {
        // Back presses are swallowed while the countdown dialog is open, so the user must arm now,
        // cancel or wait.
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Countdown listener for showAreaMode. Its req parameter only decides whether ticks and the
     * finish do anything; the requests it sends are copies of pendingRequest.
     */
    inner class ArmCountDownCallback(private val req: ArcDeviceAreaModeReq?, private val activity: AlarmBoxArcHomeActivity<*>) : NumberCountDown.countDownCallback {
        override fun onTick(millisUntilFinished: Long, countValue: Int) {
            LogHelper.d("blue", "countValue = $countValue", null)
            if (req == null) {
                return
            }
            // A Query is posted on every count value that is a positive multiple of ten. For a
            // 30-count, that means at 30, 20 and 10, but not at 0.
            if (countValue > 0) {
                if (countValue % 10 == 0) {
                    val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(pendingRequest?.deviceId,
                            pendingRequest?.devUser,
                            pendingRequest?.devPassword,
                            pendingRequest?.profile,
                            pendingRequest?.mode,
                            "Query",
                            pendingRequest?.roomIds)
                    // The Query goes through the Handler rather than straight to the presenter, so
                    // dismissCountDown can remove queries still waiting in the queue.
                    handler.sendMessage(handler.obtainMessage(countDownMessageId, req))
                }
            }
        }

        /**
         * When the countdown expires, the pending change is sent with "Immediate" and the dialog
         * is closed.
         */
        override fun onFinish() {
            if (req == null) {
                return
            }
            val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(pendingRequest?.deviceId,
                    pendingRequest?.devUser,
                    pendingRequest?.devPassword,
                    pendingRequest?.profile,
                    pendingRequest?.mode,
                    "Immediate",
                    pendingRequest?.roomIds)
            mPresenter.addAreaMode(req)
            dismissCountDown()
        }
    }

    /**
     * Main-thread relay that forwards queued Query requests to the presenter's updateAreaMode.
     * Messages with another what or payload are ignored.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == countDownMessageId) {
                if (msg.obj is ArcDeviceAreaModeReq) {
                    if (mPresenter != null) {
                        mPresenter.updateAreaMode(msg.obj as ArcDeviceAreaModeReq)
                    }
                }
            }
        }
    }

    /**
     * Handles a Query or force result. An armResult of 1 closes the countdown before the report is
     * built, and 3 closes it after the dialog or toast is shown. Other values keep the countdown
     * running. Faults are collected the same way as in saveMode and shown in a scrollable dialog.
     */
    override fun updateMode(mode: String, modeBean: ArcSetModeBean?) {
        if (modeBean != null) {
            if (modeBean.armResult == 1) {
                dismissCountDown()
            }
            val errorMsg: MutableList<String> = mutableListOf()
            val deviceFaultElements: List<DeviceFaultElement>? = modeBean.deviceFault
            if (deviceFaultElements != null && deviceFaultElements.isNotEmpty()) {
                for (deviceFaultElement in deviceFaultElements) {
                    val fault = device!!.deviceName + " " + deviceFaultElement.reason
                    errorMsg.add(fault)
                }
            }
            val detailElements: List<DetailElement>? = modeBean.detail
            if (detailElements != null && detailElements.isNotEmpty()) {
                for (element in detailElements) {
                    if (element.zoneAbnormal != null && element.zoneAbnormal.isNotEmpty()) {
                        val abnormalElements: List<ZoneAbnormalElement> = element.zoneAbnormal
                        for (zoneAbnormal in abnormalElements) {
                            val msg: String = java.lang.String.format(
                                getString(R.string.text_arc_set_mode_detail_error),
                                    zoneAbnormal.getName(),
                                    zoneAbnormal.getReason(),
                                    getAreaName(element.area - 1)
                            )
                            errorMsg.add(msg)
                        }
                    }
                }
            }
            if (errorMsg.size > 0) {
                // The scroll dialog is built once and reused; outside taps cannot close it.
                if (scrollDialog == null) {
                    scrollDialog = CommonScrollDialog(
                            this@AlarmBoxArcHomeActivity,
                            getString(R.string.ptz_reset_title),
                            getString(R.string.common_button_know),
                            getString(R.string.arm_arming)
                    )
                }
                scrollDialog!!.setCanceledOnTouchOutside(false)
                // The force-arm listener is set again on every call, so it always captures the
                // latest mode. It re-sends that mode with profile "Force" and operation "Delayed"
                // for the areas selected when tapped.
                scrollDialog!!.setOnForceArmListener {
                    val device: DeviceEntity? = device
                    if (device == null) {
                        return@setOnForceArmListener
                    }
                    val req: ArcDeviceAreaModeReq = ArcDeviceAreaModeReq(
                            device.sn,
                            device.userName,
                            device.realPwd,
                            "Force",
                            mode, "Delayed", getEnabledAreaIds()
                    )
                    mPresenter.addAreaMode(req)
                }
                // The message list is set after show().
                scrollDialog!!.show()
                scrollDialog!!.setMgs(errorMsg)
            } else {
                showErrorToast()
            }
            if (modeBean.armResult == 3) {
                dismissCountDown()
            }
        } else {
            showErrorToast()
        }
    }

    /**
     * Besides hiding the dialog, this removes any Query still in the Handler queue, so no query
     * reaches the presenter after the countdown ends.
     */
    fun dismissCountDown() {
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            countDownDialog!!.dismiss()
        }
        handler.removeMessages(countDownMessageId)
    }

    override fun showModeList(modeList: MutableList<Int>?) {
    }

    override fun onDestroy() {
        // Clears the dialog and queued queries before destruction, so the Handler does not deliver
        // to a destroyed screen.
        dismissCountDown()
        super.onDestroy()
    }

}
