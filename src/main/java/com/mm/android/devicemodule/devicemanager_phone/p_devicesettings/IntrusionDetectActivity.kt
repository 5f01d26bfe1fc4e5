/*
 * Shows and toggles one device's intrusion-detection switch through
 * DeviceFunctionCombineViewModel. onCreate wires the view model's loading and toast LiveData
 * first, then the row listeners, then reads the Device extra. The row is made visible and queried
 * only when the cloud device reports the "RemoveProtection" ability. The query and each switch
 * change send a single removeProtection bean keyed by the device serial, and the callback redraws
 * the row. Turning the switch on goes through a confirmation dialog; turning it off does not.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityParam
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam
import com.mm.android.devicemodule.databinding.LayoutIntrusionDetectBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView

class IntrusionDetectActivity : BaseActivity(), View.OnClickListener {

    /************************************Var************************************/
    private lateinit var binding: LayoutIntrusionDetectBinding
    /**
     * Created in onCreate before subscribeUI observes it, and used by both the state query and the
     * config request.
     */
    private lateinit var viewModel: DeviceFunctionCombineViewModel
    /**
     * Filled from the "device" intent extra in initData. Requests read its cloud serial through ?.
     * calls, so a missing cloud device yields a null serial.
     */
    private var device: Device? = null

    /************************************overwrite************************************/
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            ViewIds.title_left_image, binding.commonTitleBarTrinityLayout.titleTitleCurrent.id -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutIntrusionDetectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(DeviceFunctionCombineViewModel::class.java)
        // Observers are attached before initData can start the first query, so loading state and
        // toasts from that request reach this screen.
        subscribeUI()
        initView()
        initData()
    }

    /************************************Method************************************/
    private fun initData() {
        // 入参判定
        device = intent.getSerializableExtra("device") as Device?
        if (device!!.cloudDevice.hasAbility("RemoveProtection")) {
            // Only a device with the ability gets the row shown and queried; otherwise no request
            // is sent.
            binding.deviceFunctionIntrusionDetect.visibility = View.VISIBLE
            queryIntrusionState()
        }
    }

    private fun initView() {
        /***************Title***************/
        binding.commonTitleBarTrinityLayout.titleTitleCurrent.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.commonTitleBarTrinityLayout.titleTitleCurrent.setOnClickListener(this@IntrusionDetectActivity)
        binding.commonTitleBarTrinityLayout.titleTitleTv.text =
            resources.getString(StringRes2.Device_Function_Intrusion_Detection)
        /***************Item***************/
        binding.deviceFunctionIntrusionDetect.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            // The error view set by queryIntrusionState acts as a retry: it puts the row back in
            // loading state and queries again.
            override fun onErrorClick() {
                binding.deviceFunctionIntrusionDetect.showLoading(true)
                queryIntrusionState()
            }

            override fun onSwitchClick(isOpen: Boolean) {
                // A true isOpen sends "off" at once. False opens showSwitchOffDialog, which sends
                // "on" only after the user confirms.
                if (isOpen) {
                    setIntrusionState(false)
                } else {
                    showSwitchOffDialog()
                }
            }
        })
    }

    private fun subscribeUI(){
        viewModel.showLoading.observe(this@IntrusionDetectActivity) {
            // Comparing with true treats a null value as false, so the loading indicator is
            // hidden.
            if (it == true)
                showLoading()
            else
                hideLoading()
        }
        viewModel.toastTip.observe(this@IntrusionDetectActivity) {
            // toastTip is cast to Int, so it must hold a string resource id; toastTipStr carries
            // literal text.
            showToast(it as Int)
        }
        viewModel.toastTipStr.observe(this@IntrusionDetectActivity) {
            showToast(it)
        }
    }

    /**
     * 查询入侵检测状态
     */
    private fun queryIntrusionState() {
        // The != true test also covers a null device or cloud device, which shows the error view
        // without sending a request.
        if (device?.cloudDevice?.isCloudOnline != true) {
            binding.deviceFunctionIntrusionDetect.showErrorView(true)
            return
        }
        val deviceList = ArrayList<QueryDeviceAbilityParam.DeviceBean>()
        val deviceBean = QueryDeviceAbilityParam.DeviceBean()
        // The enum constant's name is the type string sent here and also the one matched against
        // the reply entries.
        deviceBean.type = DeviceEntity.AbilitysSwitch.removeProtection.name
        deviceList.add(deviceBean)
        // The callback gets the response and a success flag; a failed call or a reply without a
        // device list shows the error view.
        viewModel.queryDeviceAbility(device?.cloudDevice?.sn, deviceList, null) { data, b ->
            if (b && data?.device != null) {
                for (bean in data.device) {
                    if ((bean.type == DeviceEntity.AbilitysSwitch.removeProtection.name)) {
                        // Only the exact string "on" counts as enabled; any other value, including
                        // null, shows the switch off.
                        binding.deviceFunctionIntrusionDetect.showSwitch(true, (bean.enable == "on"))
                        // Stops at the first matching entry. If none matches, the row keeps
                        // whatever state it had.
                        return@queryDeviceAbility
                    }
                }
            } else {
                binding.deviceFunctionIntrusionDetect.showErrorView(true)
            }
        }
    }

    /**
     * 设置入侵检测状态
     * @param value : true: 开启入侵检测   false: 关闭入侵检测
     */
    private fun setIntrusionState(value: Boolean) {
        // Keeps the row in loading state until the config callback redraws the switch.
        binding.deviceFunctionIntrusionDetect.showLoading(true)
        val deviceList = ArrayList<ConfigDeviceAbilityParam.DeviceBean>()
        val deviceBean = ConfigDeviceAbilityParam.DeviceBean()
        deviceBean.type = DeviceEntity.AbilitysSwitch.removeProtection.name
        deviceBean.enable = (if (value) "on" else "off")
        deviceList.add(deviceBean)
        viewModel.configDeviceAbility(device?.cloudDevice?.sn, deviceList, null){
            // On success the switch is redrawn as the opposite of what the row currently shows, so
            // a row showing off becomes on.
            if (it == true) {
                binding.deviceFunctionIntrusionDetect.showSwitch(true, !binding.deviceFunctionIntrusionDetect.switchOpen)
            } else {
                binding.deviceFunctionIntrusionDetect.showSwitch(true, !value)
            }
        }
    }

    /**
     * 开启入侵检测前的确认弹窗
     */
    private fun showSwitchOffDialog() {
        CommonAlertDialog.Builder(this@IntrusionDetectActivity)
            .setMessage(StringRes2.Device_Function_Intrusion_Detection_Switch_Msg)
            .setNegativeButton(StringRes2.common_cancel) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which ->
                dialog.dismiss()
                // Dismisses first and then sends "on"; Cancel only dismisses, so nothing is sent.
                setIntrusionState(true)
            }
            .show()
    }
}
