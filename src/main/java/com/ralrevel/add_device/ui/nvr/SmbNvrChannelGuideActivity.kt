/*
 * Guides the user before an NVR channel search and, for Wi-Fi NVRs, asks the device to open its
 * search. Each resume tries to open the search until the device agrees. Tapping open refreshes the
 * channel list in the shared link config, opens the search again and proceeds in the flow only on
 * success. Non-Wi-Fi NVRs skip all device calls.
 */
package com.ralrevel.add_device.ui.nvr

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelGuideActivityBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.ui.guide.SmbAddDeviceLocationPermissionActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.extensions.LogTags
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.core.utils.launchCollectCatchFlow
import com.galtedex.core.utils.launchOnMainSafe

class SmbNvrChannelGuideActivity :
    AddBaseActivity<SmbAddDeviceNvrChannelGuideActivityBinding>(SmbAddDeviceNvrChannelGuideActivityBinding::inflate) {

    /**
     * Becomes true once the device confirms the search is open, and onResume keeps retrying while
     * it is false.
     */
    private var searchOpened: Boolean = false

    private fun startWifiNvrSearch() {
        launchOnMainSafe {
            // Failures are only logged, so searchOpened stays false and the next resume tries
            // again.
            launchCollectCatchFlow({
                val wifiWakeupLinkEntity =
                    AddChannelFlowProvider.linkConfig
                // A false reply leaves the flag unset, so the search is requested again on the
                // next resume.
                val b = DeviceAddBizRepository.wifiNvrStartSearchOpen(
                    wifiWakeupLinkEntity.sn,
                    30.toLong()
                )
                if (b) {
                    searchOpened = true
                }
            }, {
            }, {
            }) {
                //wifiNvrStartSearchOpen
                AddDeviceLog.info(LogTags.tagOf(this@SmbNvrChannelGuideActivity), "wifiNvrStartSearchOpen error", it)
            }
        }
    }
    override fun initData() {
        // Non-Wi-Fi NVRs mark the search as already open, so onResume never starts one for them.
        if (!AddChannelFlowProvider.linkConfig.isWifiNvr){
            searchOpened = true
        }
        actViewBinding.tvIndicator.clickWithTrigger {
            SmbNvrChannelTipsActivity.start(this)
        }
    }

    override fun initView() {
        actViewBinding.btnOpen.clickWithTrigger {
            if (AddChannelFlowProvider.linkConfig.isWifiNvr){
                launchCatchFlow({
                    val enity = AddChannelFlowProvider.linkConfig
                    // Saves the channel list into the shared link config as JSON, along with its
                    // size. If the repository returns null, both fields keep their earlier values.
                    DeviceAddBizRepository.getSmbDeviceChannelList(enity.sn)?.apply {
                        enity.linkedChanelEntities = Gson().toJson(this)
                        enity.channelNum = this.size
                    }
                    // Opens the search again even if onResume already did. A false reply shows a
                    // retry toast and keeps the user on this screen.
                    val b = DeviceAddBizRepository.wifiNvrStartSearchOpen(enity.sn, 30)
                    if (b){
                        AddChannelFlowProvider.asStateCallback().search()
                    }else{
                        toast(com.ralrevel.add_device.StringResourceIds.Device_Add_NVR_Channel_NetError_Retry)
                    }
                }, {
                    // An exception from either the list fetch or the search call ends up here and
                    // shows the same retry toast as a refusal.
                    AddDeviceLog.info(LogTags.tagOf(this@SmbNvrChannelGuideActivity), "wifiNvrStartSearchOpen error", it)
                    toast(com.ralrevel.add_device.StringResourceIds.Device_Add_NVR_Channel_NetError_Retry)
                })
            }else{
                // Non-Wi-Fi NVRs move on without contacting the device.
                AddChannelFlowProvider.asStateCallback().search()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!searchOpened) {
            startWifiNvrSearch()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SmbNvrChannelGuideActivity::class.java)
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startChecked(context: Context, isWifiNvr: Boolean) {
            // The canAddDevice result gates only non-Wi-Fi NVRs. When it is false they are sent to
            // the location permission screen instead, while Wi-Fi NVRs always open this guide.
            val canBle = AddDeviceUtil.canAddDevice(context, 2)
            if (!isWifiNvr && !canBle) {
                //定位权限检测
                SmbAddDeviceLocationPermissionActivity.start(context, true)
            } else {
                start(context)
            }
        }
    }
}
