/*
 * Provides a test screen that lets the user pick a device and queries whether it supports mobile
 * push features through NetSDK. The device picker is CommonSpinnerActivity. The index it returns
 * selects from deviceList, and that device's id becomes selectedDeviceId. startCapsCheck then logs
 * in and queries on a worker thread, and the outcome is rendered into binding.tips on the UI
 * thread. deviceList must be the same list whose items were sent to the picker, because the result
 * is a position in it.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_GET_MOBILE_PUSHER_CAPS
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.SoundSpinnerActivity as CommonSpinnerActivity
import com.mm.android.direct.gdmssphone.databinding.DevicePushAbilityCheckLayoutBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem
import org.jetbrains.anko.onClick
import session.AppManager2

class DevicePushAbilityCheck : BaseActivity(){
    /**
     * Rebuilt by loadDeviceItems; its order matches the picker items, so a returned index picks
     * the right device.
     */
    private var deviceList = ArrayList<Device>()
    /**
     * -1 means nothing chosen yet; values of 1000000 and above are routed to cloud login.
     */
    private var selectedDeviceId = -1
    private lateinit var binding: DevicePushAbilityCheckLayoutBinding

    /**
     * The progress dialog is not cancelable; the blocking login and SDK query run on a plain
     * Thread so the UI thread is not held.
     */
    private fun startCapsCheck() {
        showProgressDialog(StringRes2.common_msg_wait, false)
        val thread = Thread { checkPushCaps() }
        thread.start()

    }

    /**
     * Runs on the worker thread. A login handle of 0 means loginDevice already reported the
     * failure, so no query is made and nothing is rendered. A successful query renders type 2 and
     * a failed one type 1. hindProgressDialog runs on every path.
     */
    private fun checkPushCaps() {
        if (selectedDeviceId == -1) {
            showToast("Device is -1")
        } else {
            val loginHandle = loginDevice(selectedDeviceId)
            if (loginHandle != 0L) {
                val inParam = NET_IN_GET_MOBILE_PUSHER_CAPS()
                val outParam = NET_OUT_GET_MOBILE_PUSHER_CAPS()
                // The SDK fills outParam; inParam is sent with its default fields.
                val result = INetSDK.GetMobilePusherCaps(loginHandle, inParam, outParam, 5000)
                if (result) {
                    LogHelper.d("blue", "INetSDK.GetMobilePusherCaps success", null)
                    LogHelper.d("blue",
                        "inParam.RPCCaps.bEnablePush =${outParam.bEnablePush }, " +
                                "inParam.RPCCaps.bAddNotification = ${outParam.bAddNotification}, " +
                                "inParam.RPCCaps.bDelNotification = ${outParam.bDelNotification}, " +
                                "inParam.RPCCaps.bSupportPriority = ${outParam.bSupportPriority}, " +
                                "inParam.RPCCaps.bPushEventSchedule = ${outParam.bPushEventSchedule}", null)
                    showCapsResult(2, outParam)
                } else {
                    LogHelper.d("blue", "INetSDK.GetMobilePusherCaps failed", null)
                    showCapsResult(1, outParam)
                }
            }
        }
        hindProgressDialog()
    }

    /**
     * Returns the device login handle, or 0 on failure after showing the error message. Example:
     * id 1000005 looks up stored cloud device 5 under the account name, while id 42 goes to
     * DeviceManager. The !! throws if no cloud device row exists.
     */
    private fun loginDevice(deviceID: Int): Long {
        // ID不小于1000000的为云设备，实际ID需减去1000000
        return if (deviceID >= 1000000) {
            val usr = AppManager2.getAccountManager().getUsername(3)
            val device = DeviceDao.getInstance(AppManager2.getAppProvider().appContext, usr).getDeviceById(deviceID - 1000000)
            val handleUtil = LoginModule.instance().getLoginCloudHandle(device!!, AppManager2.getUserManager().loginToken)
            val handle = handleUtil.handle
            if (handle == 0L) {
                LogHelper.d("blue", "INetSDK.GetLastError = ${INetSDK.GetLastError()}", null)
                LogHelper.i("blue", "login devcie failed:$deviceID", null)
                showToast(AppManager2.getAppProvider().getErrorMessage(handleUtil.errorCode, AppManager2.getAppProvider().appContext))
            }
            handle
        } else {
            val device = DeviceManager.instance().getDeviceByID(deviceID)
            val handleUtil = LoginModule.instance().getLoginHandle(device)
            val handle = handleUtil.handle
            if (handle == 0L) {
                LogHelper.i("blue", "login devcie failed:$deviceID", null)
                showToast(AppManager2.getAppProvider().getErrorMessage(handleUtil.errorCode, AppManager2.getAppProvider().appContext))
            }
            handle
        }
    }

    private fun showCapsResult(
        type: Int,
        stOut: NET_OUT_GET_MOBILE_PUSHER_CAPS
    ) {
            // checkPushCaps calls this from the worker thread, and binding views must only be
            // changed on the UI thread.
            runOnUiThread { renderCapsResult(type, stOut) }

    }

    private fun renderCapsResult(
        type: Int,
        stOut: NET_OUT_GET_MOBILE_PUSHER_CAPS
    ) {
        // Type 0 clears the tips, 1 shows the failure text, and 2 lists capabilities; any other
        // value leaves the tips unchanged.
        when(type){
            1->{
                val spannableString = SpannableStringBuilder("GetMobilePusherCaps接口获取失败,只能走透传订阅接口,")
                // Characters 0 to 36 are gray; after the append, the range from 36 to the new end
                // is red.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),0,36 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.append("强制让设备用新推送库，可走到直推")
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")),36,spannableString.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tips.text = spannableString
            }
            2->{
                val eventSchedule = stOut.bPushEventSchedule
                val priority = stOut.bSupportPriority
                val einableType ="\nbEnablePush = ${stOut.bEnablePush}"
                val addNotification ="\nbAddNotification = ${stOut.bAddNotification}"
                val delNotification ="\nbDelNotification = ${stOut.bDelNotification}"
                val sustainPriority ="\nbSupportPriority = ${priority}"
                val Schedule ="\nbPushEventSchedule = ${eventSchedule}"
                val spannableString = SpannableStringBuilder("GetMobilePusherCaps接口获取成功\n\nRPC方案,控制设备是否往外推送的开关${einableType}\n\nRPC方案,是否支持新订阅接口${addNotification}\n\nRPC方案,是否支持新取消订阅接口${delNotification}")
                // The first 21 characters are gray. highlightStart records the length before the
                // append, so only the appended sentence turns red, and the priority and schedule
                // lines added afterward carry no span.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),0,21 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val highlightStart = spannableString.length
                spannableString.append("\n\nRPC方案,是否支持高优先级推送，false时推送地址需要使用中转服务器，强制让设备用新推送库，可走到直推")
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")),highlightStart,spannableString.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.append("${sustainPriority}\n\nRPC方案,是否支持时间段选择${Schedule}")
                binding.tips.text = spannableString

            }
            0->{
                binding.tips.text = ""
            }
        }


    }
     /**
      * Replaces deviceList with getAllDevice results for arguments 0 through 4, in that order. It
      * then builds one spinner item per device from its name and id, so item positions equal list
      * positions.
      */
     private fun loadDeviceItems(): ArrayList<CommonSpinnerItem> {
        val items = ArrayList<CommonSpinnerItem>()
        deviceList = DeviceManager.instance().getAllDevice(0) as ArrayList<Device>
        deviceList.addAll(DeviceManager.instance().getAllDevice(1))
        deviceList.addAll(DeviceManager.instance().getAllDevice(2))
        deviceList.addAll(DeviceManager.instance().getAllDevice(3))
        deviceList.addAll(DeviceManager.instance().getAllDevice(4))
        for (device in deviceList) {
            items.add(CommonSpinnerItem(device.deviceName,device.id))
        }
        return items
    }
    private fun initView(){
        binding.titleBinding.titleTv.text = "#设备推送能力检测"
        binding.titleBinding.back.setImageResource(DrawableRes2.title_btn_back)
        binding.titleBinding.back.onClick { finish() }
        binding.selectDevice.onClick {
            // With no devices the picker is not opened; otherwise the tips are cleared through
            // type 0, using a blank output object, before picking.
            if(loadDeviceItems().size == 0){
                return@onClick
            }
            val out = NET_OUT_GET_MOBILE_PUSHER_CAPS()
            showCapsResult(0,out)
            val intent = Intent()
            // isMutSelect false asks for a single choice, and request code 118 is matched in
            // onActivityResult.
            intent.putExtra("items", loadDeviceItems())
            intent.putExtra("isMutSelect",false)
            intent.putExtra(
                "title",
                this.getString(StringRes2.son_SelectDevice)
            )
            intent.setClass(this, CommonSpinnerActivity::class.java)
            startActivityForResult(intent, 118)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 118 && resultCode == Activity.RESULT_OK) {
            // Only the first entry is used, and it is treated as a position in deviceList rather
            // than an id. Example: 2 selects deviceList[2].id.
            val indexList = data?.getIntegerArrayListExtra("item_selected_ids")
            if (indexList != null) {
                LogHelper.d("blue","indexList =${indexList.get(0)}", null)
                selectedDeviceId = deviceList[indexList.get(0)].id
                startCapsCheck()
            }

        }

        // super receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned before initView touches it.
        binding = DevicePushAbilityCheckLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
