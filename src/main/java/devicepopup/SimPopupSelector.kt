/*
 * Chooses and shows the SIM-card configuration popup for the device in DeviceAddModel: SIM support
 * gives OPTION28, everything else gives OPTION4.
 */
package devicepopup

import android.app.Activity
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

/**
 * SIM 卡模式弹窗选择器
 */
object SimPopupSelector {

    /**
     * 显示 SIM 卡配置弹窗
     * @param activity 宿主 Activity
     */
    @JvmStatic
    fun showPopup(activity: Activity?) {
        if (activity == null) return
        val popType = selectPopupType(activity)
        PopWindowFactory().createPopWindow(activity, popType)
    }

    /**
     * 根据设备型号选择 SIM 卡模式弹窗类型
     */
    @JvmStatic
    fun selectPopupType(activity: Activity?): PopWindowType {
        if (activity == null) {
            return PopWindowType.OPTION4
        }

        if (DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
            return PopWindowType.OPTION28
        }

        // A null activity and a device without SIM support both end in OPTION4, so the two cases
        // cannot be told apart from the result.
        return PopWindowType.OPTION4
    }
}
