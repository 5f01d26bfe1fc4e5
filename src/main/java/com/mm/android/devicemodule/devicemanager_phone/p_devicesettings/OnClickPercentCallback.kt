/*
 * Applies the result of saving a volume percentage: on success the activity keeps the captured
 * percent and shows the chosen item's title, otherwise a save-failed toast appears.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import com.mm.android.mobilecommon.ext.BottomSelectItem
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class OnClickPercentCallback(private val activity: DeviceFunctionCombineActivityV2, private val percent: Int, private val item: BottomSelectItem?) : Lambda<Unit>(1), Function1<Boolean,Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.percent = percent
            // A null item passes a null title through.
            activity.binding.volume.showRightContent(item?.title)
        } else {
            // On failure the activity's percent keeps its previous value.
            activity.showToast(StringRes2.common_msg_save_cfg_failed)
        }
    }
}
