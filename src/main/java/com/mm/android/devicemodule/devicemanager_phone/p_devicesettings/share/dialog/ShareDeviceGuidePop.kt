/*
 * The share page's first-use guide, attached to the view it explains: step 1 points at the
 * account input, step 2 at the permission editor, step 3 at the device card (which the page fills
 * with the device's icon, name and share count).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog

import android.content.Context
import app.ids.LayoutIds
import com.lxj.xpopup.core.AttachPopupView

class ShareDeviceGuidePop(context: Context, val step: Int) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return when (step) {
            1 -> LayoutIds.guide_share_device_input_emil_or_phone
            2 -> LayoutIds.guide_share_device_perimission
            else -> LayoutIds.guide_share_device_title
        }
    }
}
