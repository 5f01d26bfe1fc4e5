/*
 * Shows the ARC-series popup for DeviceAddModel's current device; selectPopupType maps Bluetooth
 * support to OPTION12, an ARC5402 type to OPTION5 and anything else to OPTION1.
 */
package devicepopup

import android.app.Activity
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

/**
 * ARC 系列设备弹窗选择器
 */
object ArcPopupSelector {

    /**
     * 显示 ARC 设备弹窗
     * @param activity 宿主 Activity
     */
    @JvmStatic
    fun showPopup(activity: Activity?) {
        if (activity == null) return
        val popType = selectPopupType(activity)
        PopWindowFactory().createPopWindow(activity, popType)
    }

    /**
     * 根据设备型号选择 ARC 设备弹窗类型
     */
    @JvmStatic
    fun selectPopupType(activity: Activity?): PopWindowType {
        if (activity == null) {
            // Fallback for direct calls with null; showPopup returns before reaching here.
            return PopWindowType.OPTION4
        }

        val deviceType = DeviceAddModel.getDeviceInfo().deviceType ?: ""

        // Branches are tried top to bottom, so a Bluetooth-capable ARC5402 gets OPTION12, not
        // OPTION5.
        return when {
            DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode() -> PopWindowType.OPTION12
            deviceType.contains(DeviceAddModel.ARC5402) -> PopWindowType.OPTION5
            else -> PopWindowType.OPTION1
        }
    }
}
