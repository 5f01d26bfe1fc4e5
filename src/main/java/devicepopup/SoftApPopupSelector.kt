/*
 * Chooses the soft-AP configuration popup for DeviceAddModel's current device and shows it through
 * a new PopWindowFactory. Checks run in order and the first hit returns: the H3AE model, Bluetooth
 * support, SIM support, P2AE/P5AE with soft-AP and wired support, P2D_POE, the ARC/IPC list,
 * ARC5402, SAV849HA, ASC, and finally OPTION2.
 */
package devicepopup

import android.app.Activity
import android.text.TextUtils
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

/**
 * SoftAP 模式弹窗选择器
 */
object SoftApPopupSelector {

    /**
     * 显示 SoftAP 配置弹窗
     * @param activity 宿主 Activity
     */
    @JvmStatic
    fun showPopup(activity: Activity?) {
        if (activity == null) return
        val popType = selectPopupType(activity)
        PopWindowFactory().createPopWindow(activity, popType)
    }

    /**
     * 根据设备型号选择 SoftAP 弹窗类型
     */
    @JvmStatic
    fun selectPopupType(activity: Activity?): PopWindowType {
        if (activity == null) {
            // Only hit by direct calls with null, because showPopup filters null first.
            return PopWindowType.OPTION4
        }

        val deviceType = DeviceAddModel.getDeviceInfo().deviceType ?: ""

        // H3AE 设备
        if (DeviceAddModel.getDeviceInfo().getIsH3AE(DeviceAddModel.getDeviceInfo().deviceModel)) {
            // Example: H3AE with an empty sc yields OPTION6; with sc set, it yields OPTION15.
            return if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().sc)) {
                PopWindowType.OPTION6
            } else {
                PopWindowType.OPTION15
            }
        }

        // 蓝牙配置模式
        if (DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()) {
            // Bluetooth is tested before SIM, so a device supporting both gets OPTION15, never
            // OPTION27.
            return PopWindowType.OPTION15
        }

        // SIM 卡配置模式
        if (DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
            return PopWindowType.OPTION27
        }

        // IPC_P2AE/IPC_P5AE 设备
        if (deviceType.contains(DeviceAddModel.IPC_P2AE) ||
            deviceType.contains(DeviceAddModel.IPC_P5AE)
        ) {
            // Without both soft-AP and wired support, these types fall through to the later checks
            // and may end at OPTION2.
            if (DeviceAddModel.getDeviceInfo().supportSoftAPConfigMode() &&
                DeviceAddModel.getDeviceInfo().supportWiredConfigMode()
            ) {
                return PopWindowType.OPTION6
            }
        }

        // IPC_P2D_POE 设备
        if (deviceType.contains(DeviceAddModel.IPC_P2D_POE)) {
            return PopWindowType.OPTION4
        }

        // 特殊设备列表
        if (deviceType.contains(DeviceAddModel.ARC3000H) ||
            deviceType.contains(DeviceAddModel.ARC3800H) ||
            deviceType.contains(DeviceAddModel.IPC_A42) ||
            deviceType.contains(DeviceAddModel.IPC_H2C) ||
            deviceType.contains(DeviceAddModel.IPC_F26F) ||
            deviceType.contains(DeviceAddModel.IPC_F46FP)
        ) {
            return PopWindowType.OPTION6
        }

        // ARC5402 设备
        if (deviceType.contains(DeviceAddModel.ARC5402)) {
            // ARC5402 is checked after the ARC/IPC list, so a type matching both gets OPTION6.
            return PopWindowType.OPTION11
        }

        // SAV849HA 设备
        if (deviceType.contains(DeviceAddModel.IPC_HY_SAV849HA)) {
            // SAV849HA and ASC types both map to OPTION4, the same as P2D_POE.
            return PopWindowType.OPTION4
        }

        // ASC 设备
        if (deviceType.contains(DeviceAddModel.ASC)) {
            return PopWindowType.OPTION4
        }

        return PopWindowType.OPTION2
    }
}
