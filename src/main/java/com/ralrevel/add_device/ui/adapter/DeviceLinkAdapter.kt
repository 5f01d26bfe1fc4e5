/*
 * Draws the steps of linking a device as a vertical list. Each DeviceLinkState row is in progress,
 * done or pending, judged against the state given to setSelectedState. The order in items defines
 * progress, so rows before the selected one count as finished. The row in progress plays a Lottie
 * loading animation and, when needTips is true, can show an extra tip line. The connector line is
 * hidden under the last row.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceLinkState
import views.setVisible

class DeviceLinkAdapter(private val needTips: Boolean) :
    BaseQuickAdapter<DeviceLinkState, QuickViewHolder>() {
    /**
     * While this is null, indexOf returns -1, no position is before it, and every row shows as
     * pending.
     */
    private var selectedState: DeviceLinkState? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.smb_add_device_item_wifi_link, parent)
    }

    fun setSelectedState(state: DeviceLinkState) {
        // This only stores the state. Rows reflect it the next time they are bound.
        selectedState = state
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: DeviceLinkState?
    ) {
        item ?: return
        val linkResultIv = holder.getView<ImageView>(R.id.connect_iv)
        val line = holder.getView<ImageView>(R.id.line)
        val tvConnectNet = holder.getView<TextView>(R.id.tv_link_net)
        val tvLinkNetTip = holder.getView<TextView>(R.id.tv_link_net_tip)
        val connectLav = holder.getView<LottieAnimationView>(R.id.connect_lav)

        // The tip is hidden first so a recycled row never keeps a tip left over from another
        // state.
        tvLinkNetTip.setVisible(false)
        if (item == selectedState) {
            // 当前正在连接的项目，显示加载状态
            connectLav.setVisible(true)
            // The animation resource is chosen by AddDeviceContext.isAtDMSS.
            val animResId = if (AddDeviceContext.isAtDMSS) R.raw.link_connect_loading_dmss else R.raw.link_connect_loading_yl
            connectLav.setAnimation(animResId)
            connectLav.playAnimation()
            linkResultIv.setVisible(false)
            tvConnectNet.setTextColor(ContextCompat.getColor(context, R.color.neutral_fg_1_normal))
            holder.setText(R.id.tv_link_net, item.start)
            if (needTips) {
                // Only the LAN config step and the platform link step have tips. Any other state
                // keeps the tip hidden.
                when(selectedState){
                    DeviceLinkState.DEVICE_LAN_CONFIG->{
                        tvLinkNetTip.setVisible(true)
                        tvLinkNetTip.setText(R.string.Device_Add_Device_Link_Config_Tip)
                    }
                    DeviceLinkState.DEVICE_LINK_PLATFORM->{
                        tvLinkNetTip.setVisible(true)
                        tvLinkNetTip.setText(R.string.Device_Add_Device_Link_Platform_Tip)
                    }
                    else->{
                        tvLinkNetTip.setVisible(false)
                    }
                }
            }
        } else if (position < items.indexOf(selectedState)) {
            // 已完成的项目，显示成功状态
            connectLav.setVisible(false)
            linkResultIv.setVisible(true)
            linkResultIv.setImageResource(R.mipmap.smb_icon_adddevice_phasesuccess_24_n)
            holder.setText(R.id.tv_link_net, item.success)
            tvConnectNet.setTextColor(ContextCompat.getColor(context, R.color.neutral_fg_1_normal))
        } else {
            // 未进行的项目，显示默认状态
            connectLav.setVisible(false)
            linkResultIv.setVisible(true)
            linkResultIv.setImageResource(R.mipmap.smb_icon_adddevice_phase_24_n)
            tvConnectNet.setTextColor(ContextCompat.getColor(context, R.color.neutral_fg_4_normal))

            holder.setText(R.id.tv_link_net, item.prepare)
        }
        // The connector line joins each row to the next one, so the last row has none.
        if (items.size - 1 == position) {
            line.setVisible(false)
        } else {
            line.setVisible(true)
        }
    }
}
