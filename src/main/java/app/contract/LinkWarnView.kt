/*
 * View contract for the link warning: it receives device capabilities, then either shows a
 * LinkWarnBean or hides the link warning.
 */
package app.contract

import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.mvp.IBaseView

interface LinkWarnView : IBaseView {

    fun showDeviceCaps(deviceCaps: DeviceCaps)

    fun hideLinkWarn()

    fun showLinkWarn(linkWarnBean: LinkWarnBean)
}
