/*
 * Chooses the Bluetooth configuration popup from DeviceAddModel's current device and shows it via
 * a new PopWindowFactory. Checks run in a fixed order and the first hit wins: the H3AE model,
 * Bluetooth support, P2AE/P5AE with both soft-AP and wired support, doorbell-style types, ARC/IPC
 * types, and then OPTION3 by default.
 */
package devicepopup

import android.app.Activity
import android.text.TextUtils
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

/**
 * 蓝牙模式弹窗选择器
 */
object BluetoothPopupSelector {

    /**
     * 显示蓝牙模式弹窗
     * @param activity 宿主 Activity
     */
    @JvmStatic
    fun showPopup(activity: Activity?) {
        if (activity == null) return
        val popType = selectPopupType(activity)
        PopWindowFactory().createPopWindow(activity, popType)
    }

    /**
     * 根据设备型号选择蓝牙模式弹窗类型
     */
    @JvmStatic
    fun selectPopupType(activity: Activity?): PopWindowType {
        // Returned only when called directly with null; showPopup never gets here with null.
        if (activity == null) {
            return PopWindowType.OPTION4
        }

        val deviceType = DeviceAddModel.getDeviceInfo().deviceType ?: ""

        // H3AE 设备
        if (DeviceAddModel.getDeviceInfo().getIsH3AE(DeviceAddModel.getDeviceInfo().deviceModel)) {
            // Example: H3AE with an empty sc gives OPTION5, and with sc set it gives OPTION16.
            return if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().sc)) {
                PopWindowType.OPTION5
            } else {
                PopWindowType.OPTION16
            }
        }

        // 蓝牙配置模式
        if (DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()) {
            // Because this precedes every device-type check, any Bluetooth-capable device gets
            // OPTION16, even one that matches a later model group.
            return PopWindowType.OPTION16
        }

        // IPC_P2AE/IPC_P5AE 设备
        if (deviceType.contains(DeviceAddModel.IPC_P2AE) ||
            deviceType.contains(DeviceAddModel.IPC_P5AE)
        ) {
            // A P2AE or P5AE type lacking either soft-AP or wired support does not return here; it
            // falls through to the later groups and gets OPTION3 if none of them match.
            if (DeviceAddModel.getDeviceInfo().supportSoftAPConfigMode() &&
                DeviceAddModel.getDeviceInfo().supportWiredConfigMode()
            ) {
                return PopWindowType.OPTION5
            }
        }

        // 门铃和特殊设备
        if (deviceType.contains(DeviceAddModel.L26) ||
            deviceType.contains(DeviceAddModel.IPC_L46_W452AD) ||
            deviceType.contains(DeviceAddModel.C26) ||
            deviceType.contains(DeviceAddModel.DOORBELL) ||
            deviceType.contains(DeviceAddModel.BELLRING) ||
            deviceType.contains(DeviceAddModel.DB) ||
            deviceType.contains(DeviceAddModel.DB6I) ||
            deviceType.contains(DeviceAddModel.DS) ||
            deviceType.contains(DeviceAddModel.DS21) ||
            deviceType.contains(DeviceAddModel.CODE_IPC_C26E) ||
            deviceType.contains(DeviceAddModel.CODE_IPC_L26) ||
            deviceType.contains(DeviceAddModel.CODE_ADC2W)
        ) {
            // This is the same model group as PopupSelector's OPTION6 list, mapped here to
            // OPTION4.
            return PopWindowType.OPTION4
        }

        // ARC 及 IPC 设备
        if (deviceType.contains(DeviceAddModel.ARC3000H) ||
            deviceType.contains(DeviceAddModel.ARC3800H) ||
            deviceType.contains(DeviceAddModel.IPC_A42) ||
            deviceType.contains(DeviceAddModel.IPC_H2C) ||
            deviceType.contains(DeviceAddModel.IPC_F46FP) ||
            deviceType.contains(DeviceAddModel.IPC_F26F)
        ) {
            return PopWindowType.OPTION5
        }

        return PopWindowType.OPTION3
    }
}
