/*
 * One arming mode in an alarm subsystem's popup (at home, away, disarmed): its title and icon, the
 * mode it stands for, and the subsystem it acts on. The entry of the subsystem's current mode is
 * shown selected; tapping another one runs onConfirm.
 */
package popup

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralrevel.bean.SubSystem
import com.ralrevel.common.ArmStatus
import com.ui.pop.SelectableItem
import ui.popup.MenuItem2

class ArmPopupItem(
    title: String,
    icon: android.graphics.drawable.Drawable?,
    val status: ArmStatus,
    val armConfig: SubSystem,
    val onConfirm: () -> Unit
) : MenuItem2(title, icon), SelectableItem {

    override val isSelected: Boolean
        get() = armConfig.armStatusEnum == status

    companion object {
        fun create(
            context: Context,
            titleRes: Int,
            iconRes: Int,
            status: ArmStatus,
            armConfig: SubSystem,
            onConfirm: () -> Unit
        ) = ArmPopupItem(
            context.getString(titleRes),
            ContextCompat.getDrawable(context, iconRes),
            status,
            armConfig,
            onConfirm
        )
    }
}
