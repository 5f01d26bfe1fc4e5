/*
 * Base holder for home device cards. It binds the device name and tip icon, and acts as a
 * PreloadElement whose status is kept in a PreloadStateHolder. The controller calls startPreload
 * and tryStop. These check player support, isPreloadable and the home switch, then change the
 * holder's status, which calls back onPreloadStart or stopPlay for subclasses to play or stop.
 * bind also stops a running preload when the bound device is offline, privacy-masked or not in
 * normal status. isPreloadable returns false here, so subclasses must override it to take part.
 */
package com.ralrevel.home.ui.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.DeviceType
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.ui.isTipVisible
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadElement
import com.ralrevel.home.ui.preload.PreloadStateHolder
import com.ralrevel.home.ui.preload.PreloadStatus
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as ResIds
import logging.AppLogger as AppLog

/**
 * 首页多设备主ItemType Holder父类
 * 支持预加载功能
 */
open class BaseHomeViewHolder(itemView: View) : QuickViewHolder(itemView), PreloadElement {

    constructor(@LayoutRes resId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(resId, parent, false)
    )

    /**
     * The state holder keeps this reference for its callbacks and starts in INIT.
     */
    protected val preloadHolder = PreloadStateHolder(this)

    override var deviceEntity: IDeviceEntity? = null

    // 是否支持预加载，默认不支持，由具体ViewHolder开启
    override fun isPreloadable() = super.isPreloadable()

    override fun reset() {
        super.reset()
    }

    override val visibleRatio: Float
        get() = super.visibleRatio

    // 停止预加载并记录日志
    override fun tryStop(withAnim: Boolean) {
        // The condition reduces to two cases: the switch is on, or the switch is off and the
        // status has left INIT. So with the switch off, only holders that still have an active
        // status are stopped.
        if (RouterProviders.playProvider.isPreloadSupported() && isPreloadable() &&
            ((!preloadHolder.isInit() && !RouterProviders.homeProvider.isLoading()) || RouterProviders.homeProvider.isLoading())
        ) {
            preloadHolder.stopPreload(withAnim)
            AppLog.debug(HomePreloadController.logTag, "${deviceEntity?.deviceName} stop preload", null)
        }
    }

    // 开始预加载，子类重写后必须调用super.startPreload()，从而保证状态正常转换
    override fun startPreload() {
        if (!RouterProviders.playProvider.isPreloadSupported() || !isPreloadable()) return
        if (!RouterProviders.homeProvider.isLoading()) return
        // Only INIT moves to PRELOADING. A holder that is already preloading or complete is left
        // unchanged, which lets the controller call this on every pass.
        if (preloadHolder.isInit()) {
            preloadHolder.startPreloading()
        } else {
            AppLog.debug(HomePreloadController.logTag, "${deviceEntity?.deviceName} is playing", null)
        }
    }

    override val playResults: Map<PreloadChannelInfo, UILessPlayResult>
        get() = super.playResults

    // 预览视图
    override val previewView: View?
        get() = super.previewView

    // 预加载开始时回调，子类可根据需求重写
    override fun onPreloadStart() {
        super.onPreloadStart()
    }

    // 停止播放，子类可根据需求重写
    override fun stopPlay(withAnim: Boolean) {
        super.stopPlay(withAnim)
    }

    /**
     * 子类重写必须调用super.bind(holder, position, item)方法
     */
    open fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        val deviceName = holder.getView<TextView>(ResIds.actv_device_name)
        deviceName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        deviceName.text = item.deviceName
        deviceName.isEnabled = !item.isOffline
        updateTipIcon(holder, position, item)

        // The entity is stored so that stopChannelPreload can find this holder by serial number
        // and channel number.
        deviceEntity = item

        // NVR channels stop when offline, or when privacy protection is both supported and
        // enabled. All other devices stop on any status other than NORMAL. In both cases a stop
        // happens only if the status has already left INIT.
        if (item.deviceType == DeviceType.NVR && item is ChannelEntity) {
            if ((item.isOffline || (item.isPrivacyOpen && item.isSupportPrivacy)) && !preloadHolder.isInit()) {
                //通道为离线或者隐私保护开启时，停止预加载
                preloadHolder.stopPreload()
            }
        } else {
            if (item.deviceStatusEnum != DeviceStatus.NORMAL && !preloadHolder.isInit()) {
                preloadHolder.stopPreload()
            }
        }
    }

    fun updateTipIcon(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        // getViewOrNull lets layouts that have no tip view skip both the icon and the visibility
        // update.
        val tipIcon = holder.getViewOrNull<AppCompatImageView>(ResIds.iv_lt_tip)?.apply { setImageResource(DrawableRes.smb_icon_card_pending_60x30_n) }
        tipIcon?.visibility = if (isTipVisible(item)) View.VISIBLE else View.GONE
    }

    val itemContext: Context
        get() = itemView.context

    /**
     * 获取Detached时子类特殊处理
     */
    open fun onHolderDetached() {
    }

    /**
     * Unlike tryStop, this always returns the status to INIT, even when stopPlay is skipped. It
     * also calls stopPlay directly with animation instead of going through the state holder.
     */
    open fun stopAndReset() {
        if (!RouterProviders.playProvider.isPreloadSupported() || !isPreloadable()) return
        if ((!preloadHolder.isInit() && !RouterProviders.homeProvider.isLoading()) || RouterProviders.homeProvider.isLoading()) {
            stopPlay()
        }
        preloadHolder.status = PreloadStatus.INIT
    }

}
