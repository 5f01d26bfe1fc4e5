/*
 * Binds favorite-channel cards and list rows in a RecyclerView, in four holder variants that share
 * name, icon, "more" button and card views. Every variant's bind first runs the base bind, which
 * wires the row click and a "more" popup. The picture variant also looks up the device, shows its
 * status, loads a thumbnail cover and takes part in home-screen preloading through a
 * PreloadStateHolder. The list variant looks up the same device or channel and shows offline tags
 * and status icons. The preload callbacks expect bind to have run first, because bind stores the
 * entity they log and return.
 */
package com.mm.android.phone.favorite.adapter

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.huadesign.widgets.PointImageView
import com.mm.android.devicemodule.devicemanager_phone.utils.channelIconRes
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.utils.RecordConverter
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.iconAlpha
import com.ralrevel.home.ui.statusBackgroundColor
import com.ralrevel.home.ui.getStatusText as offlineTagText
import com.ralrevel.home.ui.getStatusTextColor as offlineTagTextColor
import com.ralrevel.home.ui.getStatusIcon
import com.ralrevel.home.ui.getStatusIcon as statusIcon
import com.mm.android.phone.favorite.adapter.getDisplayName as favoriteChannelName
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadElement
import com.ralrevel.home.ui.preload.PreloadStateHolder
import com.ralrevel.home.ui.preload.PreloadStatus
import com.ralrevel.home.ui.widget.HomeDeviceStatusView
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.widget.RoundRectConstraintLayout
import com.squareup.picasso.Picasso
import homeres.R
import commonres.R as CommonR
import ext.colorInt as colorOf
import ext.createShape as createRoundDrawable
import utils.DimenUtils.getDimenPx as dimenOf
import utils.DimenUtils.getDimenPx as dimenPixelOf
import ext.setRedPointVisible as setPointVisible
import utils.DimenUtils.setTextSizeRes
import java.io.File
import logging.AppLogger as AppLog
import session.AppManager
import repository.DeviceRepository.isMultiChannelDevice as isMultiChannel
import com.ralrevel.home.ui.getDeviceSnapshotPath
import com.fendarel.RouterProviders

/**
 * Holds the views shared by all variants. Any of them may be null when the inflated layout lacks
 * that id, which is why most uses go through safe calls.
 */
sealed class FavoriteChannelViewHolder(
    view: View,
    private val onItemClick: ((Group.FavoriteChannel) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    protected val nameView = view.findViewById<TextView>(R.id.tv_name)
    protected val iconView = view.findViewById<ImageView>(R.id.iv_channel)
    protected val moreView = view.findViewById<PointImageView>(R.id.iv_more)
    protected val cardView = view.findViewById<RoundRectConstraintLayout>(R.id.rrcl_hdsv)

    /**
     * Sets the listeners again on every bind, so a recycled holder always reports the channel it
     * currently shows; count is not read here.
     */
    open fun bind(channel: Group.FavoriteChannel, count: Int) {
        itemView.setOnClickListener { onItemClick?.invoke(channel) }
        cardView?.setRadius(dimenOf(R.dimen.corner_normal_container))

        // The device is looked up when the button is tapped, not at bind time, so the popup uses
        // the current device state.
        moreView?.setOnClickListener {
            val entity = DeviceManager.findDeviceWithCard(channel.realSN, channel.isCloud)
            var device: IDeviceEntity? = entity
            // Multi-channel devices resolve to the channel entry matching the favorite
            if (isMultiChannel(entity)) {
                // Channel ids are parsed as integers, and a non-numeric id counts as 0. So id "2"
                // matches channelNum 2, while an id "x" matches only channelNum 0.
                device = entity?.channels?.find {
                    (it.channelId.toIntOrNull() ?: 0) == channel.channelNum
                }
            }
            // When a multi-channel device has no matching channel, or no device is found at all,
            // the tap does nothing.
            if (device != null) {
                HomePopHelper.showDeviceMore(itemView.context, device, bindingAdapterPosition, false)
            }
        }
    }

    open fun onDetach() {}

    /**
     * Large card that shows a cached thumbnail and status overlay and answers preload start and
     * stop requests from the home preload controller.
     */
    class Picture(
        view: View,
        isSmallCard: Boolean,
        onItemClick: ((Group.FavoriteChannel) -> Unit)?,
        private val itemCount: Int
    ) : FavoriteChannelViewHolder(view, onItemClick), PreloadElement {

        override var deviceEntity: IDeviceEntity? = null
        private val statusView = view.findViewById<HomeDeviceStatusView>(R.id.hdsv)

        init {
            // The font is fixed at construction from itemCount: a lone card gets larger bold text,
            // and several cards get normal body text.
            if (itemCount == 1) {
                setTextSizeRes(nameView, R.dimen.font_size_body_l_m)
                nameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                setTextSizeRes(nameView, R.dimen.font_size_body_m)
                nameView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        /**
         * Declared after init, but still created during construction in declaration order; it
         * receives this holder as its element.
         */
        private val stateHolder = PreloadStateHolder(this)

        override fun bind(channel: Group.FavoriteChannel, count: Int) {
            super.bind(channel, count)

            // Looks up the device in three places in turn: the card manager, then the cloud device
            // manager by realSN, then the local DAO by devSN. Each later source is used only if
            // the earlier ones return nothing.
            var entity: DeviceEntity? = DeviceManager.findDeviceWithCard(channel.realSN, channel.isCloud)
            if (entity == null) {
                val deviceBySN = com.mm.android.mobilecommon.cloud.db.DeviceManager.instance()
                    .getDeviceBySN(channel.realSN)
                if (deviceBySN != null) {
                    entity = RecordConverter.toDeviceEntity(deviceBySN)
                } else {
                    // Any exception from the DAO lookup is discarded, so entity stays null and the
                    // card falls back to resetCard.
                    runCatching {
                        DeviceDao.getInstance(itemView.context, AppManager.getInstance().getUsername(3))
                            .getDeviceBySN(channel.devSN)?.toDevice()?.let {
                                entity = RecordConverter.toDeviceEntity(it)
                            }
                    }
                }
            }
            var device: IDeviceEntity? = entity
            if (isMultiChannel(entity)) {
                device = entity?.channels?.find {
                    (it.channelId.toIntOrNull() ?: 0) == channel.channelNum
                }
            }
            device?.let {
                moreView?.let { view -> setPointVisible(view, it.showMoreIconRedPoint()) }
            }

            if (device != null) {
                // The second argument is true only when the grid holds more than one card; the
                // same flag goes to resetCard.
                statusView.updateStatus(device, itemCount > 1, true)
                nameView?.isEnabled = !device.isOffline
            } else {
                statusView.resetCard(itemCount > 1)
            }
            entity?.let {
                // For a multi-channel device the name also uses the matched channel. When no
                // channel matched, the cast passes null.
                nameView?.text = favoriteChannelName(it, if (isMultiChannel(it)) device as ChannelEntity? else null)
            }
            // Layout params are replaced on every bind: a single card fills the parent, while
            // several cards wrap their content height.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (itemCount == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            loadCover(device)
            // Kept for the preload callbacks, which log its name and return it from
            // getDeviceEntity.
            deviceEntity = device
            // A null device also counts as not NORMAL here. In that case any preload that has left
            // INIT is stopped.
            if (device?.deviceStatusEnum != DeviceStatus.NORMAL && !stateHolder.isInit()) {
                stateHolder.stopPreload()
            }
        }

        override fun onDetach() {
            val ip = RouterProviders.playProvider
            if (ip.isPreloadSupported() && isPreloadable()) {
                val home = RouterProviders.homeProvider
                // The condition reduces to: auto-play is enabled, or the holder has left INIT.
                if (!stateHolder.isInit() && !home.isLoading() || home.isLoading()) {
                    setCoverAlpha(false)
                }
                // Returning to INIT lets startPreload begin again once the card is reattached.
                stateHolder.status = PreloadStatus.INIT
                AppLog.log(
                    HomePreloadController.logTag,
                    "favorite ${deviceEntity?.getDeviceName()} detach",
                    null
                )
            }
        }

        /**
         * Preloading starts only from INIT and only with auto-play on. A holder in any other state
         * just logs that it is playing.
         */
        override fun startPreload() {
            val ip = RouterProviders.playProvider
            if (ip.isPreloadSupported() && isPreloadable()) {
                if (!RouterProviders.homeProvider.isLoading()) return
                if (stateHolder.isInit()) {
                    stateHolder.startPreloading()
                    return
                }
                AppLog.log(
                    HomePreloadController.logTag,
                    "favorite ${deviceEntity?.getDeviceName()} is playing",
                    null
                )
            }
        }

        override fun onPreloadStart() {
            deviceEntity?.let {
                AppLog.log(
                    HomePreloadController.logTag,
                    "favorite ${it.getDeviceName()} play",
                    null
                )
            }
        }

        override val previewView: View? get() = cardView

        /**
         * Returns a new empty map on every call.
         */
        override val playResults: Map<PreloadChannelInfo, UILessPlayResult> get() = hashMapOf()

        override fun isPreloadable(): Boolean = true

        /**
         * Only a finished preload goes back to INIT; states still in progress are left as they
         * are.
         */
        override fun reset() {
            super.reset()
            if (stateHolder.status == PreloadStatus.COMPLETE) {
                stateHolder.status = PreloadStatus.INIT
            }
        }

        /**
         * Ending playback fades the thumbnail cover back to full opacity.
         */
        override fun stopPlay(withAnim: Boolean) {
            setCoverAlpha(withAnim)
        }

        /**
         * Uses the same auto-play and INIT test as onDetach before stopping the preload.
         */
        override fun tryStop(withAnim: Boolean) {
            val ip = RouterProviders.playProvider
            if (ip.isPreloadSupported() && isPreloadable()) {
                val home = RouterProviders.homeProvider
                if (!stateHolder.isInit() && !home.isLoading() || home.isLoading()) {
                    stateHolder.stopPreload(withAnim)
                    AppLog.log(
                        HomePreloadController.logTag,
                        "favorite ${deviceEntity?.getDeviceName()} stop preload",
                        null
                    )
                }
            }
        }

        /**
         * Cancelling first stops an earlier fade from overriding the new alpha.
         */
        private fun setCoverAlpha(withAnim: Boolean) {
            iconView.animate().cancel()
            if (withAnim) {
                // A 500 ms linear fade to opacity 1.
                iconView.animate().alpha(1f).setInterpolator(LinearInterpolator()).setDuration(500L).start()
            } else {
                iconView.alpha = 1f
            }
        }

        /**
         * Without a device any pending load is cancelled and the default cover is shown. Otherwise
         * the thumbnail file comes from the app bridge, keyed by device, serial and channel id.
         */
        private fun loadCover(device: IDeviceEntity?) {
            if (device == null) {
                Picasso.with(itemView.context).cancelRequest(iconView)
                iconView.setImageResource(R.drawable.smb_img_card_default1_n)
                return
            }
            val file = getDeviceSnapshotPath(device, device.sn, device.channelId)
            Picasso.with(itemView.context)
                .load(File(file))
                .placeholder(R.drawable.smb_img_card_default1_n)
                .error(R.drawable.smb_img_card_default1_n)
                .config(Bitmap.Config.RGB_565)
                .noFade()
                .into(iconView)
        }
    }

    /**
     * Row that uses only the base binding: click and "more" button.
     */
    class ListAddition(
        view: View,
        onItemClick: ((Group.FavoriteChannel) -> Unit)?
    ) : FavoriteChannelViewHolder(view, onItemClick)

    /**
     * List row that shows an offline tag and a status icon, with layout chosen by groupType.
     */
    class ListMode(
        view: View,
        onItemClick: ((Group.FavoriteChannel) -> Unit)?,
        private val groupType: Int
    ) : FavoriteChannelViewHolder(view, onItemClick) {

        private val tvOffline = view.findViewById<TextView>(R.id.tv_offline)
        private val ivStatus = view.findViewById<ImageView>(R.id.iv_status)

        init {
            setTextSizeRes(nameView, CommonR.dimen.font_size_body_m)
            nameView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        /**
         * Resolves the channel the same way as Picture, but from the card manager only.
         */
        override fun bind(channel: Group.FavoriteChannel, count: Int) {
            super.bind(channel, count)

            val origin = DeviceManager.findDeviceWithCard(channel.realSN, channel.isCloud)
            var child: IDeviceEntity? = origin
            if (isMultiChannel(origin)) {
                child = origin?.channels?.find {
                    (it.channelId.toIntOrNull() ?: 0) == channel.channelNum
                }
            }
            child?.let {
                moreView?.let { view -> setPointVisible(view, it.showMoreIconRedPoint()) }
            }

            // Non-cloud channels are always shown enabled with full alpha. This reset matters
            // because recycled holders may keep offline styling from an earlier cloud channel.
            if (channel.isCloud) {
                if (groupType == 3) {
                    child?.let {
                        tvOffline.visibility = if (it.isOffline) View.VISIBLE else View.GONE
                        nameView.isEnabled = !it.isOffline
                        iconView.alpha = it.iconAlpha()
                        // The tag's background, text and color are set only while it is visible.
                        if (tvOffline.visibility == View.VISIBLE) {
                            ViewCompat.setBackground(
                                tvOffline,
                                createRoundDrawable(
                                    dimenPixelOf(CommonR.dimen.dp_4),
                                    0,
                                    0,
                                    colorOf(it.statusBackgroundColor(), tvOffline.context)
                                )
                            )
                            tvOffline.text = offlineTagText(tvOffline.context, it)
                            tvOffline.setTextColor(offlineTagTextColor(tvOffline.context, it))
                        }
                    }
                } else {
                    child?.let {
                        tvOffline.visibility = if (it.isOffline) View.VISIBLE else View.GONE
                        nameView.isEnabled = !it.isOffline
                        iconView.alpha = it.iconAlpha()
                        if (tvOffline.visibility == View.VISIBLE) {
                            ViewCompat.setBackground(
                                tvOffline,
                                createRoundDrawable(
                                    dimenPixelOf(CommonR.dimen.dp_4),
                                    0,
                                    0,
                                    colorOf(it.statusBackgroundColor(), tvOffline.context)
                                )
                            )
                            tvOffline.text = offlineTagText(tvOffline.context, it)
                            tvOffline.setTextColor(offlineTagTextColor(tvOffline.context, it))
                        }
                    }
                }
            } else {
                tvOffline.visibility = View.GONE
                itemView.alpha = 1f
                nameView.isEnabled = true
                iconView.alpha = 1f
            }

            // For groupType 3 the icon starts as a fixed drawable and is replaced by the status
            // drawable once a child resolves. Any other type uses the generic channel icon, or the
            // per-channel icon overridden by the status drawable.
            if (groupType == 3) {
                iconView?.setImageResource(R.drawable.message_list_asc)
                child?.let {
                    iconView.setImageDrawable(getStatusIcon(iconView.context, it))
                    ivStatus?.visibility = View.VISIBLE
                    ivStatus?.setImageDrawable(statusIcon(itemView.context, it))
                }
            } else if (channel.deviceType == -1 && !channel.isDualEye) {
                iconView?.setImageResource(R.drawable.common_list_channel_n)
            } else {
                iconView?.setImageResource(channelIconRes(channel))
                child?.let {
                    iconView?.setImageDrawable(statusIcon(iconView.context, it))
                }
            }

            // The name comes from origin, so it is left unchanged when no device is found.
            origin?.let {
                nameView?.let { tv ->
                    tv.text = favoriteChannelName(it, if (isMultiChannel(it)) child as ChannelEntity? else null)
                }
            }
        }
    }

    /**
     * Row that uses only the base binding.
     */
    class PictureAddition(
        view: View,
        onItemClick: ((Group.FavoriteChannel) -> Unit)?
    ) : FavoriteChannelViewHolder(view, onItemClick)
}
