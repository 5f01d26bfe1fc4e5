/*
 * Binds a home-list card for a dual-lens device, filling a large cover and a small inset image
 * from two local cover files and sending preview and privacy taps to the device listener. The init
 * block points the base holder's view fields at this layout and sizes the image container.
 * bindData then sets the cover images, privacy controls, deposit badge and offline overlay, in
 * that order. The privacy icon's tag carries the shown state from bindData to the click handler,
 * and the offline overlay for an offline device is only shown while the privacy cover is hidden.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter.home_device

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.dhsdk.play.CellWindowMode
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeDeviceAdapter
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.supportPTZ
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.squareup.picasso.Picasso
import deposit.DepositStatusBinder
import java.io.File
import session.AppManager

open class DualEyeDeviceViewHolder(
    homeDeviceAdapter: HomeDeviceAdapter?,
    itemView: View,
    viewType: Int
) : BaseHomeDeviceViewHolder(homeDeviceAdapter, itemView, viewType) {

    /**
     * Assigned in init from this holder's own layout, so they are ready before any bindData call;
     * only this class uses them.
     */
    private lateinit var offlineTextView: TextView
    private lateinit var privacyCoverView: View
    private lateinit var privacyIconView: ImageView
    private lateinit var signalStrengthView: ImageView
    private lateinit var broChannelView: ImageView

    init {
        // These fields belong to the base holder and are filled from this layout's ids; bindData
        // reads several of them through its helper parameter.
        deviceRootView = itemView.findViewById(R.id.item_cl_device_root)
        deviceNameTv = itemView.findViewById(R.id.item_tv_device_name)
        deviceMoreIv = itemView.findViewById(R.id.item_iv_device_more)
        deviceChannelIv = itemView.findViewById(R.id.item_iv_device_channel)
        deviceImgContainer = itemView.findViewById(R.id.item_device_img_container)
        depositStr = itemView.findViewById(R.id.rtv_depositing_text)
        shareToOtherLl = itemView.findViewById(R.id.share_to_other_ll)
        accountIv = itemView.findViewById(R.id.account_iv)
        deviceMailTv = itemView.findViewById(R.id.item_tv_device_mail)
        depositToOtherLl = itemView.findViewById(R.id.deposit_to_other_ll)
        deviceDepositTv = itemView.findViewById(R.id.item_tv_device_deposit)
        shareFromOtherLl = itemView.findViewById(R.id.share_from_other_ll)
        deviceFromShareTv = itemView.findViewById(R.id.item_tv_device_form_share)
        onlineChannelNumTitleAccountTv = itemView.findViewById(R.id.online_channel_num_title_tv_account)
        onlineChannelNumAccountTv = itemView.findViewById(R.id.online_channel_num_tv_account)
        onlineChannelNumTitleDepositTv = itemView.findViewById(R.id.online_channel_num_title_tv_deposit)
        onlineChannelNumDepositTv = itemView.findViewById(R.id.online_channel_num_tv_deposit)
        onlineChannelNumTitleShareTv = itemView.findViewById(R.id.online_channel_num_title_tv_share_from_other)
        onlineChannelNumShareTv = itemView.findViewById(R.id.online_channel_num_tv_share_from_other)
        // The container's existing params object is edited in place: on a pad the image area gets
        // a fixed 347dp width, otherwise it stretches to its parent's width.
        val deviceImgContainerParams = deviceImgContainer.layoutParams
        if (AppManager.getAppProvider().isPad()) {
            deviceImgContainerParams.width = DisplayUtil.dp2px(context, 347)
        } else {
            deviceImgContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        offlineContainer = itemView.findViewById(R.id.item_rl_device_offline_container)
        offlineTextView = itemView.findViewById(R.id.item_tv_device_offline)
        privacyCoverView = itemView.findViewById(R.id.g_privacy_cover)
        privacyIconView = itemView.findViewById(R.id.change_privacy_iv)
        signalStrengthView = itemView.findViewById(R.id.item_iv_signal_strength)
        broChannelView = itemView.findViewById(R.id.item_iv_device_bro_channel)
    }

    /**
     * Casts both arguments to the db Channel type, so comparing any other type throws
     * ClassCastException; orders by num ascending, so nums 2, 0, 1 come out as 0, 1, 2.
     */
    class ChannelNumComparator<Channel> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // 按通道号升序排列
            return compareValues(
                (o1 as com.mm.android.mobilecommon.entity.db.Channel).num,
                (o2 as com.mm.android.mobilecommon.entity.db.Channel).num
            )
        }
    }

    /**
     * True only when the entity exists, its cameraStatus is non-empty and equals "on" ignoring
     * case, and it supports PTZ; bindData uses this to show the privacy switch as open.
     */
    private fun isPtzEnabled(channelEntity: ChannelEntity?): Boolean {
        return channelEntity != null && !TextUtils.isEmpty(channelEntity.cameraStatus) &&
                channelEntity.cameraStatus.equals("on", true) &&
                channelEntity.supportPTZ()
    }

    /**
     * The clicked view is ignored; the tap passes the bound device to the listener's preview
     * handler and does nothing if no listener is set.
     */
    private fun onWindowClick(v: DualEyeDeviceViewHolder, view: View) {
        v.deviceListener?.onDevicePreviewClick(v.device)
    }

    /**
     * Reads the Boolean tag set by bindData and asks for the opposite privacy state: a tag of true
     * sends false, and false sends true. bindData sets the tag before it attaches this listener.
     */
    private fun onPrivacyToggleClick(v: DualEyeDeviceViewHolder, view: View) {
        if (v.privacyIconView.tag as Boolean) {
            v.deviceListener?.onPrivacyModeChange(v.device, false)
        } else {
            v.deviceListener?.onPrivacyModeChange(v.device, true)
        }
    }

    override fun bindData(helper: BaseHomeDeviceViewHolder, index: Int) {
        // Without channels the main cover falls back to the default background and the container's
        // click listener is cleared, so a recycled holder stops opening previews for this device.
        if (device.channelList.isNullOrEmpty()) {
            Picasso.with(context).load(R.drawable.menu_list_default_bg)
                .config(Bitmap.Config.RGB_565).k().into(helper.deviceChannelIv)
            Picasso.with(context).load(R.drawable.menu_list_default_bg)
                .config(Bitmap.Config.RGB_565).k().into(broChannelView)
            helper.deviceImgContainer.setOnClickListener(null)
            privacyCoverView.visibility = View.GONE
            privacyIconView.visibility = View.GONE
        } else {
            val sortedChannels = device.channelList.sortedWith(ChannelNumComparator<Channel>())
            sortedChannels.apply {
                // 固定镜头（不支持云台）通道的封面图
                val fixChannelCover = AppManager.getDeviceProvider().buildRecordQuery(
                    device.ip, firstOrNull { it.channelEntity?.supportPTZ() != true }?.num ?: this[0].num,
                    device.isFromCloud, CommonHelper.isIPType(device), device.port
                )
                // Derives the second cover name by inserting "_1" before the first dot, so
                // "cover.jpg" becomes "cover_1.jpg"; with no dot the derived name is empty.
                val recordFileName = fixChannelCover.let {
                    val dot = it.indexOf('.')
                    if (dot == -1) {
                        ""
                    } else {
                        it.substring(0, dot) + "_1" + it.substring(dot)
                    }
                }.let {
                    // The Pair is (big, small): normally the fixed-lens cover is big and the "_1"
                    // file small, and when cellWindowMode matches ReversePicInPic ignoring case
                    // the two swap.
                    val reverse = CellWindowMode.ReversePicInPic.name.equals(
                        device?.cloudDevice?.cellWindowMode,
                        true
                    )
                    (if (reverse) it else fixChannelCover) to
                            (if (reverse) fixChannelCover else it)
                }

                val bigFile = recordFileName.first
                val smallFile = recordFileName.second

                Picasso.with(context).apply {
                    q(false)
                }.let { p ->
                    val bigWidth = UIUtils.getWindowWidth(activity) - UIUtils.dp2px(context, 28f)
                    val bigHeight = UIUtils.dip2px(context, 192f)
                    p.load(File(bigFile)).d(R.drawable.menu_list_default_bg)
                        .o(bigWidth, bigHeight)
                        .m(R.drawable.menu_list_default_bg)
                        .config(Bitmap.Config.RGB_565).k().into(helper.deviceChannelIv)
                    // Returning the same Picasso instance lets the chained call below load the
                    // small file into broChannelView without calling q(false) again.
                    p
                }.load(File(smallFile)).d(R.drawable.menu_list_default_bg)
                    .m(R.drawable.menu_list_default_bg)
                    .config(Bitmap.Config.RGB_565).k().into(broChannelView)

            }
            // Set only when channels exist, since the empty branch clears it.
            helper.deviceImgContainer.setOnClickListener { v -> onWindowClick(this, v) }
            // Privacy controls appear only for cloud devices with the CloseCamera ability;
            // otherwise both the cover and the icon are hidden.
            if (device != null && device.cloudDevice != null && device.cloudDevice.hasAbility("CloseCamera")) {
                privacyIconView.visibility = View.VISIBLE

                with(sortedChannels) {
                    // Only the first two channels are checked, and getOrNull keeps a one-channel
                    // list from throwing; if either one qualifies, the switch shows as open.
                    if (isPtzEnabled(getOrNull(0)?.channelEntity)
                        || isPtzEnabled(getOrNull(1)?.channelEntity)
                    ) {
                        // The cover is shown only when isOnline is exactly "true", and
                        // bringToFront lifts it above its siblings so it covers the images.
                        if ("true" == device.cloudDevice.isOnline) {
                            privacyCoverView.visibility = View.VISIBLE
                            privacyCoverView.bringToFront()
                        } else {
                            privacyCoverView.visibility = View.GONE
                        }
                        privacyIconView.setImageResource(R.drawable.homepage_window_privacyswitch_open)
                        // The tag records the state on screen, so onPrivacyToggleClick can ask for
                        // the opposite one.
                        privacyIconView.tag = true
                    } else {
                        privacyCoverView.visibility = View.GONE
                        privacyIconView.setImageResource(R.drawable.homepage_window_privacyswitch_close)
                        privacyIconView.tag = false
                    }

                    privacyIconView.setOnClickListener { view ->
                        onPrivacyToggleClick(this@DualEyeDeviceViewHolder, view)
                    }
                }
            } else {
                privacyCoverView.visibility = View.GONE
                privacyIconView.visibility = View.GONE
            }
        }

        // A null item or device hides the deposit badge; otherwise DepositStatusBinder sets it
        // from maintenanceStatus.
        if (helper.depositStr != null) {
            if (dataList.get(index) == null || dataList.get(index).device == null) {
                helper.depositStr.visibility = View.GONE
            } else {
                DepositStatusBinder.bind(helper.depositStr, dataList.get(index).device.maintenanceStatus)
            }
        }

        updateDeviceInfo()

        // isOnline is compared as the strings "true" and "false"; any other value, or a missing
        // cloudDevice, hides the offline overlay.
        if (device.cloudDevice != null && "true" == device.cloudDevice.isOnline) {
            helper.offlineContainer.visibility = View.GONE
        } else if (device.cloudDevice != null && "false" == device.cloudDevice.isOnline) {
            // While the privacy cover is visible, the overlay's visibility is left as it was
            // instead of being stacked over the cover.
            if (privacyCoverView.visibility != View.VISIBLE) {
                helper.offlineContainer.visibility = View.VISIBLE
                setOfflineText(device, offlineTextView, true)
            }
        } else {
            helper.offlineContainer?.visibility = View.GONE
        }
        refreshDeviceState(device)
        updateSignalStrength(device, signalStrengthView)
    }

}
