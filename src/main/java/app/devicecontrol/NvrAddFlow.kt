/*
 * Defines device-adding entry points. addDeviceAsync suspends and returns a Boolean while also
 * reporting to a DeviceAddResultListener. openAddDeviceFlow starts through an
 * ActivityResultLauncher. The two NVR methods take identical parameters, and the linked-channel
 * data is passed as a nullable String.
 */
package app.devicecontrol

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.loading.DeviceAddResultListener
import com.galtedex.core.base.BaseActivity

interface NvrAddFlow {
    /**
     * storeId is nullable here, but it is non-null in openAddDeviceFlow.
     */
    suspend fun addDeviceAsync(context: BaseActivity<*>, sn: String, deviceCodeModel: String, pwd: String, storeId: String?, deviceAddResultListener: DeviceAddResultListener): Boolean

    fun openAddDeviceFlow(context: Context, storeId: String, launcher: ActivityResultLauncher<Intent>, listener: DeviceAddResultListener)

    fun addNvrDevice(context: Context, sn: String, channelNum: Int, nvrUserName: String, nvrPwd: String, linkedChanelEntities: String, maxChannelCount: Int, isWifiNvr: Boolean)

    fun addNvrDeviceWithLink(context: Context, sn: String, channelNum: Int, nvrUserName: String, nvrPwd: String, linkedChanelEntities: String, maxChannelCount: Int, isWifiNvr: Boolean)
}
