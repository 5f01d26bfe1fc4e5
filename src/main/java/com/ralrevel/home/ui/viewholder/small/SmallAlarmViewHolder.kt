/*
 * Binds a small alarm card. After the parent bind, the alarm and secondary icons are set with
 * offline styling, and the main icon is updated and faded by the entity's alpha. The status label
 * then gets a default background, which bindStatusText overwrites only when the label ends up
 * visible. The label's final background therefore depends on this order.
 */
package com.ralrevel.home.ui.viewholder.small

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.getAlarmIcon
import com.ralrevel.home.ui.iconAlpha as alphaOf
import com.ralrevel.home.ui.secondaryIconOf
import com.ralrevel.home.ui.statusBackgroundColor as statusColorOf
import com.ralrevel.home.ui.getStatusIcon as statusDrawableOf
import com.ralrevel.home.ui.getStatusText as statusTextOf
import com.ralrevel.home.ui.updateAlarmIcon
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import extensions.dimenPx
import extensions.loadDrawable
import extensions.resolveColor
import extensions.setIconWithOffline
import extensions.shapeDrawable
import resources.R

class SmallAlarmViewHolder(itemView: View) :
    BaseHomeViewHolder(itemView) {

    private val iconView: AppCompatImageView = getView(R.id.aciv_device_icon)

    private val offlineIcon: AppCompatImageView = getView(R.id.aciv_alarm_icon)

    private val secondaryIcon: AppCompatImageView = getView(R.id.aciv_cloud_storage)

    private val statusText: AppCompatTextView = getView(R.id.actv_device_status)

    /**
     * Builds a rounded background from the dp_4 radius, two zero arguments and the entity's
     * resolved status color. It then places the status drawable at the start of the text and sets
     * the status string.
     */
    private fun bindStatusText(item: IDeviceEntity) {
        ViewCompat.setBackground(
            statusText,
            shapeDrawable(
                dimenPx(R.dimen.dp_4),
                0,
                0,
                resolveColor(item.statusColorOf(), itemContext)
            )
        )
        val drawable = statusDrawableOf(itemContext, item)
        statusText.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        statusText.text = statusTextOf(itemView.context, item)
    }

    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        super.bind(holder, position, item)
        offlineIcon.setIconWithOffline(
            getAlarmIcon(item),
            item.isOffline
        )

        secondaryIcon.setIconWithOffline(
            item.secondaryIconOf(),
            item.isOffline
        )

        iconView.updateAlarmIcon(item)

        iconView.alpha = item.alphaOf()

        // This default background is applied first and is replaced by bindStatusText whenever the
        // label is visible. Online devices therefore keep the cancel-alarm drawable on a hidden
        // label.
        ViewCompat.setBackground(statusText, loadDrawable(R.drawable.ic_cancel_alarm, itemView.context))

        // The status text is only shown for offline devices
        statusText.isGone = !item.isOffline

        // The label is enabled only while it is hidden, so whenever it is shown it is disabled.
        statusText.isEnabled = !item.isOffline

        if (statusText.isVisible) {
            bindStatusText(item)
        }
    }
}
