/*
 * One arming mode in an indoor station's (VTH) popup (away, at home, disarmed, sleep, custom): its
 * title and icon, the mode it stands for, and the station it acts on. The entry of the station's
 * current mode is shown selected; tapping another one runs onConfirm.
 */
package popup

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.VTHArmStatus
import com.ui.pop.SelectableItem
import ui.popup.MenuItem2

class VthPopupItem(
    title: String,
    icon: android.graphics.drawable.Drawable?,
    val status: VTHArmStatus,
    val armConfig: IDeviceEntity,
    val onConfirm: () -> Unit
) : MenuItem2(title, icon), SelectableItem {

    override val isSelected: Boolean
        get() = armConfig.vthArmEnum == status

    companion object {
        fun create(
            context: Context,
            titleRes: Int,
            iconRes: Int,
            status: VTHArmStatus,
            armConfig: IDeviceEntity,
            onConfirm: () -> Unit
        ) = VthPopupItem(
            context.getString(titleRes),
            ContextCompat.getDrawable(context, iconRes),
            status,
            armConfig,
            onConfirm
        )
    }
}
