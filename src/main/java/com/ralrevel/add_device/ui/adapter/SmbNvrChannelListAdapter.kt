/*
 * Shows the channels of a device group as a list, drawing each ChannelGroup as one of three rows:
 * an empty placeholder, a single-channel row or a two-channel row. u maps a group's channelCount
 * to a layout id, and A turns that id back into the matching holder. y then sends the item to that
 * holder's bind. Each holder picks the enabled channels to display and dims its views when the
 * chosen channel is not connected. Edit permission decides whether the more icon is shown, and a
 * click on it hands the view and the whole group to itemClickListener.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.ChannelGroup
import com.ralrevel.add_device.ext.getDeviceDisplayName
import com.ralrevel.add_device.ext.setEnabledWithAlpha
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.bean.LinkedChanelEntity
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible

/**
 * hasEditPermission is fixed for the adapter's lifetime and only toggles the more icon in each
 * row. itemClickListener receives the tapped icon and the row's ChannelGroup.
 */
class SmbNvrChannelListAdapter(
    private val hasEditPermission: Boolean,
    private val itemClickListener: (view: View, data: ChannelGroup) -> Unit
) : BaseQuickAdapter<ChannelGroup, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChannelGroup?) {
        item ?: return

        when (holder) {
            is EmptyViewHolder -> holder.bind(position, item)
            is SingleViewHolder -> holder.bind(position, item)
            is MultiViewHolder -> holder.bind(position, item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // The view type is a layout id from u. Any value other than the empty and multi ids,
        // including the single-row id, falls through to SingleViewHolder.
        return when (viewType) {
            Layout2.smb_add_device_item_channel_empty_info -> EmptyViewHolder(parent)
            Layout2.smb_add_device_item_multi_channel_info -> MultiViewHolder(parent)
            else -> SingleViewHolder(parent, Layout2.smb_add_device_item_channel_info)
        }
    }

    override fun getItemViewType(position: Int, list: List<ChannelGroup>): Int {
       val data =  list[position]
        // channelCount picks the layout: 0 gives the empty row, 2 or more the two-channel row, and
        // exactly 1 (or any negative count) the single row. For example, a group with channelCount
        // 3 is drawn as a two-channel row.
        val viewType = when {
            data.channelCount == 0 ->  Layout2.smb_add_device_item_channel_empty_info
            data.channelCount > 1 ->  Layout2.smb_add_device_item_multi_channel_info
            else -> Layout2.smb_add_device_item_channel_info
        }
        return viewType
    }

    /**
     * 空信息
     */
    private inner class EmptyViewHolder(parent: ViewGroup) :
        QuickViewHolder(Layout2.smb_add_device_item_channel_empty_info, parent) {
        private val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        private val tvDeviceType: TextView = getView(AddDeviceViewIds.tv_device_type)

        fun bind(position: Int, entity: ChannelGroup) {
            // Always shows the default camera image, with setEnabledWithAlpha called with false,
            // and labels the row with the first channel's number. So channels must hold at least
            // one entry even though channelCount is 0.
            ivDevice.setImageResource(DrawableIds.smb_img_adddevice_defaultipc_n)
            ivDevice.setEnabledWithAlpha(false)
            // UniqueChannel is zero-based and shown one-based: a value of 0 is formatted into the
            // string as "1".
            tvDeviceType.setText(
                context.getString(
                    StringResourceIds.Device_Add_WIFINVR_ChannelIndex,
                    (entity.channels[0].UniqueChannel + 1).toString()
                )
            )
        }
    }

    private inner class MultiViewHolder(parent: ViewGroup) :
        QuickViewHolder(Layout2.smb_add_device_item_multi_channel_info, parent) {
        private val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        /**
         * ivDevice2, tvWifi, tvWifi2 and tvChannelName2 are nullable because findViewById returns
         * null when the inflated layout lacks that id. Every use of them goes through ?., so a
         * missing view only skips that step.
         */
        private val ivDevice2: ImageView? = itemView.findViewById(AddDeviceViewIds.iv_device2)
        private val tvDeviceType: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type)
        private val tvWifi: TextView? = itemView.findViewById(AddDeviceViewIds.tvWifi)
        private val tvWifi2: TextView? = itemView.findViewById(AddDeviceViewIds.tvWifi2)
        private val tvDeviceType2: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type2)
        private val layoutOffline: LinearLayout = itemView.findViewById(AddDeviceViewIds.layout_offline)
        private val tvChannelName: TextView = itemView.findViewById(AddDeviceViewIds.tv_channel_name)
        private val tvChannelName2: TextView? = itemView.findViewById(AddDeviceViewIds.tv_channel_name2)
        private val tvError: TextView = itemView.findViewById(AddDeviceViewIds.tv_error)
        private val ivMore: ImageView = itemView.findViewById(AddDeviceViewIds.iv_more)

        fun bind(position: Int, model: ChannelGroup) {
            if (hasEditPermission) {
                ivMore.setVisible(true)
            } else {
                ivMore.setVisible(false)
            }

            // Unlike the single row, the error text follows showError whether or not the main
            // channel is connected.
            tvError.setVisible(model.showError)
            // The first two enabled channels are shown as main and sub channel
            var mainChannel: LinkedChanelEntity? = null
            var subChannel: LinkedChanelEntity? = null
            // With channels [disabled A, enabled B, enabled C, enabled D], main is B and sub is C,
            // and D is ignored. The !! uses below need at least one enabled channel, and two for
            // tvDeviceType2.
            model.channels.forEach {
                if (it.Enable) {
                    if (mainChannel == null) {
                        mainChannel = it
                    } else if (subChannel == null) {
                        subChannel = it
                    }
                }
            }
            AddDeviceUtil.setDefaultDeviceImageByMulti(
                ivDevice,
                mainChannel!!.DeviceInfo?.DeviceType,
                mainChannel!!.DeviceInfo?.DeviceType,
                null,
                true,
            )
            // This fixed drawable replaces any image the call above set on ivDevice, so only
            // ivDevice2 keeps the image chosen by setDefaultDeviceImageByMulti.
            ivDevice.setImageResource(DrawableIds.smb_img_adddevice_defaultbinocular_n)
            ivDevice2?.let {
                AddDeviceUtil.setDefaultDeviceImageByMulti(
                    it,
                    mainChannel!!.DeviceInfo?.DeviceType,
                    mainChannel!!.DeviceInfo?.DeviceType,
                    null,
                    true,
                )
            }

            // Connection state comes from the main channel only. When it is offline, the offline
            // layout is shown and every view in getViews, the sub channel's included, is passed
            // false; otherwise they get true.
            if (!mainChannel!!.isConnected()) {
                layoutOffline.setVisible(true)
                getViews().forEach { view ->
                    view?.setEnabledWithAlpha(false)
                }
            } else {
                layoutOffline.setVisible(false)
                getViews().forEach { view ->
                    view?.setEnabledWithAlpha(true)
                }

            }
            tvChannelName.setText(
                context.getString(
                    StringResourceIds.Device_Add_WIFINVR_ChannelIndex,
                    (mainChannel!!.UniqueChannel + 1).toString()
                )
            )
            // subChannel is dereferenced here only when the layout has tvChannelName2, but
            // tvDeviceType2 below requires it unconditionally.
            tvChannelName2?.setText(
                context.getString(
                    StringResourceIds.Device_Add_WIFINVR_ChannelIndex,
                    (subChannel!!.UniqueChannel + 1).toString()
                )
            )
            tvDeviceType.setText(mainChannel!!.getDeviceDisplayName())
            tvDeviceType2.setText(subChannel!!.getDeviceDisplayName())
            if (mainChannel!!.isWifiConnect()) {
                tvWifi?.setVisible(true)
                tvWifi2?.setVisible(true)
            } else {
                tvWifi?.setVisible(false)
                tvWifi2?.setVisible(false)
            }

            // The click handler is set again on every bind, so it always passes the group
            // currently bound to this row. It is set even when ivMore is hidden.
            ivMore.clickWithTrigger {
                itemClickListener.invoke(it, model)
            }

        }

        fun getViews(): List<View?> {
            return listOf(
                ivDevice,
                ivDevice2,
                tvDeviceType,
                tvDeviceType2,
            )
        }
    }

    /**
     * The class is open and takes a layout id, so a subclass could inflate a different single-row
     * layout and override bind or getViews; A always passes the single-row layout.
     */
    private open inner class SingleViewHolder(parent: ViewGroup, @LayoutRes resId: Int) :
        QuickViewHolder(resId, parent) {
        private val ivDevice: ImageView = itemView.findViewById(AddDeviceViewIds.iv_device)
        private val tvDeviceType: TextView = itemView.findViewById(AddDeviceViewIds.tv_device_type)
        private val tvWifi: TextView? = itemView.findViewById(AddDeviceViewIds.tvWifi)
        private val layoutOffline: LinearLayout = itemView.findViewById(AddDeviceViewIds.layout_offline)
        private val tvChannelName: TextView = itemView.findViewById(AddDeviceViewIds.tv_channel_name)
        private val tvError: TextView = itemView.findViewById(AddDeviceViewIds.tv_error)
        private val ivMore: ImageView = itemView.findViewById(AddDeviceViewIds.iv_more)

        open fun bind(position: Int, model: ChannelGroup) {

            if (hasEditPermission) {
                ivMore.setVisible(true)
            } else {
                ivMore.setVisible(false)
            }
            // first throws NoSuchElementException when no channel is enabled, so a single row
            // needs at least one enabled channel. Later enabled channels are ignored.
            val linkedChanelEntity = model.channels.first { it.Enable }
            AddDeviceUtil.setDefaultDeviceImageByMulti(
                ivDevice,
                linkedChanelEntity.DeviceInfo?.DeviceType,
                linkedChanelEntity.DeviceInfo?.DeviceType,
                null,
                false,
            )

            // The error text can only appear while the channel is offline and showError is set. A
            // connected channel always hides it.
            if (!linkedChanelEntity.isConnected()) {
                layoutOffline.setVisible(true)
                getViews().forEach { view ->
                    view?.setEnabledWithAlpha(false)
                }

                tvError.setVisible(model.showError)
            } else {
                layoutOffline.setVisible(false)
                getViews().forEach { view ->
                    view?.setEnabledWithAlpha(true)
                }
                tvError.setVisible(false)
            }
            tvChannelName.setText(
                context.getString(
                    StringResourceIds.Device_Add_WIFINVR_ChannelIndex,
                    (linkedChanelEntity.UniqueChannel + 1).toString()
                )
            )
            tvDeviceType.setText(linkedChanelEntity.getDeviceDisplayName())
            if (linkedChanelEntity.isWifiConnect()) {
                tvWifi?.setVisible(true)
            } else {
                tvWifi?.setVisible(false)

            }
            ivMore.clickWithTrigger {
                itemClickListener.invoke(it, model)
            }
        }

        open fun getViews(): List<View?> {
            return listOf(
                ivDevice,
                tvDeviceType,
            )
        }
    }

}
