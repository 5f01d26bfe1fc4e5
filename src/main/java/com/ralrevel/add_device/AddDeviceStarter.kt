/*
 * Entry points that start the add-device flow from outside it. init wires AddDeviceContext to the
 * application. The other methods configure or use AddDeviceFlowProvider and then hand off to a
 * screen or to the flow object.
 */
package com.ralrevel.add_device

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.loading.DeviceAddResultListener
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.scan.ScanActivity
import com.ralrevel.add_device.utils.AddDeviceToast
import com.galtedex.core.base.BaseActivity
import kotlinx.coroutines.launch

object AddDeviceStarter {


    fun startAddDeviceByStore(
        context: Context,
        storeId: String,
        launcher: ActivityResultLauncher<Intent>?,
        listener: DeviceAddResultListener?
    ) {
        // The provider gets the store id and listener before ScanActivity is started, so they are
        // already set when that screen opens.
        AddDeviceFlowProvider.startAdd(storeId, listener)
        ScanActivity.launch(context, false, launcher)
    }

    /**
     * 根据设备 sn 添加设备
     */
    suspend fun addDeviceBySn(
        context: BaseActivity<*>,
        sn: String,
        pwd: String?,
        deviceCodeModel: String?
    ): Boolean {
        return AddDeviceFlowProvider.asDeviceAddFlow().addDevicePreData(context, sn, pwd, deviceCodeModel)
    }

    /**
     * 根据二维码添加设备
     */
    fun goDevAddPageWithQrCode(qrCode: String, context: BaseActivity<*>) {
        // This coroutine is tied to the activity's lifecycle. If parsing returns null, the QR
        // error toast is shown. Any Throwable, including a parse failure, is turned into a toast
        // rather than escaping.
        context.lifecycleScope.launch {
            try {
                val qrDTO = AddDeviceContext.addDeviceMaster.parseQrCode(qrCode)
                if (qrDTO != null) {
                    AddDeviceFlowProvider.asDeviceAddFlow().checkDeviceBinding(context, qrDTO)
                } else {
                    AddDeviceToast.show(R.string.Device_Add_Scan_QR_Error_Title_)
                }
            } catch (e: Throwable) {
                e.toToast()
            }
        }
    }

    fun init(app: Application) {
        AddDeviceContext.instance.init(app.applicationContext)
    }
}
