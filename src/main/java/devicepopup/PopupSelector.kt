/*
 * Picks and shows a popup for the device held in DeviceAddModel. showPopup skips a null activity,
 * asks selectPopupType for a type and passes it to a new PopWindowFactory. selectPopupType tries
 * ordered checks: the H3AE model, then substring groups on the device type, then Bluetooth
 * support. It returns on the first match and falls back to OPTION24.
 */
package devicepopup

import android.app.Activity
import android.text.TextUtils
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

/**
 * 根据设备型号选择合适的弹窗类型
 */
object PopupSelector {

    /**
     * 显示设备弹窗
     * @param activity 宿主 Activity
     */
    @JvmStatic
    fun showPopup(activity: Activity?) {
        if (activity == null) return
        val popType = selectPopupType(activity)
        PopWindowFactory().createPopWindow(activity, popType)
    }

    /**
     * 根据设备型号选择弹窗类型
     */
    @JvmStatic
    fun selectPopupType(activity: Activity?): PopWindowType {
        // Only reached on direct calls, since showPopup already filters null; the fallback here is
        // OPTION5.
        if (activity == null) {
            return PopWindowType.OPTION5
        }

        // A null device type becomes empty, so the contains checks below never see null.
        val deviceType = DeviceAddModel.getDeviceInfo().deviceType ?: ""

        // H3AE 设备
        if (DeviceAddModel.getDeviceInfo().getIsH3AE(DeviceAddModel.getDeviceInfo().deviceModel)) {
            // Example: an H3AE model with an empty or null sc gets OPTION1, one with sc set gets
            // OPTION5, and no later check runs.
            return if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().sc)) {
                PopWindowType.OPTION1
            } else {
                PopWindowType.OPTION5
            }
        }

        // 特殊设备及门铃设备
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
            // contains is a substring match, so any type holding one of these constants returns
            // here before the later groups are tried.
            return PopWindowType.OPTION6
        }

        // ARC 及 IPC 设备
        if (deviceType.contains(DeviceAddModel.ARC3000H) ||
            deviceType.contains(DeviceAddModel.ARC3800H) ||
            deviceType.contains(DeviceAddModel.IPC_A42) ||
            deviceType.contains(DeviceAddModel.IPC_H2C) ||
            deviceType.contains(DeviceAddModel.IPC_F26F) ||
            deviceType.contains(DeviceAddModel.IPC_F46FP)
        ) {
            return PopWindowType.OPTION1
        }

        // ARC5402 设备
        if (deviceType.contains(DeviceAddModel.ARC5402)) {
            return PopWindowType.OPTION3
        }

        // SAV849HA 设备
        if (deviceType.contains(DeviceAddModel.IPC_HY_SAV849HA)) {
            return PopWindowType.OPTION5
        }

        // ASC 设备
        if (deviceType.contains(DeviceAddModel.ASC)) {
            return PopWindowType.OPTION5
        }

        // IPC_C3A 设备
        if (deviceType.contains(DeviceAddModel.IPC_C3A)) {
            return PopWindowType.OPTION4
        }

        // 蓝牙配置模式
        if (DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()) {
            // Bluetooth support is checked after all model groups, so a Bluetooth-capable model
            // listed above still gets that group's type.
            return PopWindowType.OPTION5
        }

        return PopWindowType.OPTION24
    }
}
