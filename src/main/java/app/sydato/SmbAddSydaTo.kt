/*
 * Connects the host app's NvrAddFlow interface to the add-device module and hands each request on
 * to AddDeviceStarter, AddDeviceFlowProvider, AddChannelFlowProvider or the channel list screen.
 * init must run before the other calls, because it sets up AddDeviceStarter with the Application.
 */
package app.sydato

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.devicecontrol.NvrAddFlow
import app.loading.DeviceAddResultListener
import app.play.base.ContextHolder
import com.ralrevel.add_device.AddDeviceStarter
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.nvr.setting.SmbNvrChannelListActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.LogTags
import com.galtedex.core.base.BaseActivity

/**
 * 添加设备流程的桥接：按SN添加设备、NVR通道添加以及打开SmbNvrChannelListActivity通道管理页面
 */
class SmbAddSydaTo : ContextHolder(), NvrAddFlow {


    /**
     * Adds a device by SN and returns the result of AddDeviceStarter.addDeviceBySn unchanged.
     */
    override suspend fun addDeviceAsync(
        context: BaseActivity<*>,
        sn: String,
        deviceCodeModel: String,
        pwd: String,
        storeId: String?,
        deviceAddResultListener: DeviceAddResultListener
    ): Boolean {

        // The listener is only registered when storeId is non-null; with a null storeId no add
        // flow is started, but the SN add below still runs.
        storeId?.let {
            AddDeviceFlowProvider.startAdd(it, deviceAddResultListener, true)
        }
        return AddDeviceStarter.addDeviceBySn(context, sn, pwd, deviceCodeModel)

    }

    /**
     * Calls super.init first so ContextHolder keeps the context, then initialises
     * AddDeviceStarter; the cast throws ClassCastException if applicationContext is not an
     * Application.
     */
    override fun init(context: Context) {
        super.init(context)
        AddDeviceStarter.init(context.applicationContext as Application)
    }

    /**
     * Forwards every argument unchanged; launcher and listener may be null.
     */
    override fun openAddDeviceFlow(
        context: Context,
        storeId: String,
        launcher: ActivityResultLauncher<Intent>,
        listener: DeviceAddResultListener
    ) {
        AddDeviceStarter.startAddDeviceByStore(
            context,
            storeId,
            launcher,
            listener
        )
    }

    override fun addNvrDevice(
        context: Context,
        sn: String,
        channelNum: Int,
        nvrUserName: String,
        nvrPwd: String,
        linkedChanelEntities: String,
        maxChannelCount: Int,
        isWifiNvr: Boolean
    ) {
        // 日志中不输出密码明文
        AddDeviceLog.error(
            LogTags.tagOf(this),
            "goAddNvrChannelPage sn:$sn channelNum:$channelNum nvrUserName:$nvrUserName nvrPwd:*** linkedChanelEntities:$linkedChanelEntities maxChannelCount:$maxChannelCount isWifiNvr:$isWifiNvr"
        )
        // Only the log masks the password; the config carries nvrPwd as given.
        val config = SmbChannelLinkConfig.Builder()
            .channelNum(channelNum)
            .maxChannelCount(maxChannelCount)
            .devUserName(nvrUserName)
            .devPwd(nvrPwd)
            .linkedChanelEntities(linkedChanelEntities)
            .sn(sn)
            .wifiNvr(isWifiNvr)
            .build()
        // The third argument to start is passed as null.
        AddChannelFlowProvider.asStateListener()
            .start(context, config, null)
    }


    /**
     * Logs with the same masking as addNvrDevice, but opens SmbNvrChannelListActivity directly
     * with the raw arguments instead of building a SmbChannelLinkConfig.
     */
    override fun addNvrDeviceWithLink(
        context: Context,
        sn: String,
        channelNum: Int,
        nvrUserName: String,
        nvrPwd: String,
        linkedChanelEntities: String,
        maxChannelCount: Int,
        isWifiNvr: Boolean
    ) {
        // 日志中不输出密码明文
        AddDeviceLog.error(
            LogTags.tagOf(this),
            "goNvrChannelManagerPage sn:$sn channelNum:$channelNum nvrUserName:$nvrUserName nvrPwd:*** linkedChanelEntities:$linkedChanelEntities maxChannelCount:$maxChannelCount isWifiNvr:$isWifiNvr"
        )
        SmbNvrChannelListActivity.start2(
            context,
            sn,
            channelNum,
            nvrUserName,
            nvrPwd,
            linkedChanelEntities,
            maxChannelCount,
            isWifiNvr
        )
    }
}
