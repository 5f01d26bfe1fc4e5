/*
 * Shows the detail page for a device-share push message. initData reads the serialized message
 * from the fragment arguments under KEY, and initView, which needs both that message and the view
 * binding, fills the header, device row, channel list and permission rows. The detail's type and
 * msgSubType pick one of three layouts: a cancelled share, a channel-level share with an
 * expandable channel list, or a plain device share that shows permissions. The device icon comes
 * from a bridge-supplied URL loaded by Glide, falling back to setDeviceIcon. channelAdapter is
 * shared with ChannelExpandListener through getChannelAdapter.
 */
package com.mm.android.messagemodule.ui.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp.ShareDeviceChannelInfoBean
import com.mm.android.messagemodule.databinding.FragmentDeviceShareDetailBinding
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.TimeUtils
import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.extensions.loadImage as loadImageWithCallback
import com.galtedex.core.base.BaseFragment2
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import app.resources2.DimenRes as DimenRes2
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import java.util.Locale

class DeviceShareDetailFragment : BaseFragment2<FragmentDeviceShareDetailBinding>() {

    /**
     * Set only by initData; while it is null, initView renders nothing.
     */
    private var messageInfo: UniUserPushMessageInfo? = null
    /**
     * Created in initView only for the channel-share and channel-cancel cases and stays null
     * otherwise, so every user must handle null.
     */
    private var channelAdapter: ShareChannelInfoAdapter? = null

    companion object {
        /**
         * Argument key under which the caller stores a serializable UniUserPushMessageInfo for
         * initData to read.
         */
        val KEY = "userPushMessageInfo"
    }

    /**
     * Lets ChannelExpandListener fill or clear the adapter when the channel list is expanded or
     * collapsed.
     */
    internal fun getChannelAdapter(): ShareChannelInfoAdapter? = channelAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeviceShareDetailBinding {
        return FragmentDeviceShareDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Missing arguments leave messageInfo null, and a value of another type under KEY fails
        // the cast.
        val arguments = arguments ?: return
        messageInfo = arguments.getSerializable(KEY) as UniUserPushMessageInfo?
    }

    override fun initView() {
        val messageInfo = messageInfo ?: return
        val binding = getBinding() ?: return

        // Default background for the device row; both channel branches replace it with the stroked
        // variant.
        binding.deviceChannelListBinding.itemRootView.setBackgroundResource(DrawableRes2.shape_neutral_bg_4_normal_radius_12dp)

        val i18nTitle = I18nTitleResolver
            .resolveI18nTitle(requireContext(),
                messageInfo.getMessageDetail()?.i18nCustomKey)
        // Falls back to the message's own title when no localized title resolves from the custom
        // key.
        binding.commonHeaderBinding.tvTitle.text = if (TextUtils.isEmpty(i18nTitle)) messageInfo.getTitle() else i18nTitle
        // Formats the message time in local time as day/short month/year with a 24-hour clock.
        val time = TimeUtils.long2String4Local(messageInfo.getTime(), "dd/MMM/yyyy HH:mm:ss")
        binding.commonHeaderBinding.tvTime.text = time

        // Default body text; the cancel branch overwrites it.
        binding.commonHeaderBinding.tvContent.text =
            resources.getString(StringRes2.Device_Share_To_Your_Acount)
        // 从详情数据中获取共享设备信息
        val messageDetail = messageInfo.getMessageDetail()
        messageDetail?.let {
            // 取消设备分享
            if ("deviceShareCancel".equals(it.type, ignoreCase = true)) {
                binding.commonHeaderBinding.tvContent.text =
                    resources.getString(StringRes2.Message_Device_Share_Cancel_Tip)
                // A cancel message shows only the device name, id and icon. The permission list
                // and the expand indicator are hidden.
                it.shareDeviceChannelInfo?.let { shareDeviceChannelInfoBean ->
                    binding.deviceChannelListBinding.tvDeviceName.text =
                        shareDeviceChannelInfoBean.deviceName
                    binding.deviceChannelListBinding.tvDeviceId.text = shareDeviceChannelInfoBean.deviceId
                    loadDeviceImage(shareDeviceChannelInfoBean)
                    binding.permissionListBinding.llPermissionList.visibility = View.GONE
                    binding.deviceChannelListBinding.expandIndicator.visibility =
                        View.GONE
                    // A channel-level cancel shows its channel list already filled, since the
                    // expand indicator is hidden and no listener is set.
                    if ("deviceChannelShareCancel".equals(it.msgSubType, ignoreCase = true)) {
                        binding.deviceChannelListBinding.llDeviceChannelList.setPadding(
                            resources.getDimensionPixelSize(DimenRes2.dp_16),
                            resources.getDimensionPixelSize(DimenRes2.dp_16),
                            resources.getDimensionPixelSize(DimenRes2.dp_16),
                            resources.getDimensionPixelSize(DimenRes2.dp_16)
                        )
                        binding.deviceChannelListBinding.itemRootView.setBackgroundResource(DrawableRes2.neutral_bg_4_normal_neutral_stroke_2_normal_0_5)
                        channelAdapter = context?.let { context -> ShareChannelInfoAdapter(context) }
                        binding.deviceChannelListBinding.rvDeviceChannelList.adapter =
                            channelAdapter
                        // Hidden when shareChannelList is null or empty; with three channels,
                        // three names are shown.
                        binding.deviceChannelListBinding.rvDeviceChannelList.visibility =
                            if (it.shareDeviceChannelInfo
                                    .shareChannelList.isNullOrEmpty()
                            ) View.GONE else View.VISIBLE
                        it.shareDeviceChannelInfo.shareChannelList
                            ?.let { shareChannelListBean ->
                                run {
                                    channelAdapter?.addAll(shareChannelListBean.map { bean -> bean.channelName })
                                }
                            }
                    }
                }
                // Returning here keeps the permission section below from being filled for cancel
                // messages.
                return
            }
            // For a channel share the list starts empty, and ChannelExpandListener adds the
            // channel names only when the user expands the indicator.
            if ("deviceChannelShare".equals(it.msgSubType, ignoreCase = true)) {
                binding.deviceChannelListBinding.llDeviceChannelList.setPadding(
                    resources.getDimensionPixelSize(DimenRes2.dp_16),
                    resources.getDimensionPixelSize(DimenRes2.dp_16),
                    resources.getDimensionPixelSize(DimenRes2.dp_16),
                    resources.getDimensionPixelSize(DimenRes2.dp_16)
                )
                binding.deviceChannelListBinding.itemRootView.setBackgroundResource(DrawableRes2.neutral_bg_4_normal_neutral_stroke_2_normal_0_5)
                channelAdapter = context?.let { context -> ShareChannelInfoAdapter(context) }
                binding.deviceChannelListBinding.rvDeviceChannelList.adapter =
                    channelAdapter
                with(binding.deviceChannelListBinding.expandIndicator){
                    visibility = View.VISIBLE
                    setShowCount(false)
                    setOnExpandListener(ChannelExpandListener(binding, this@DeviceShareDetailFragment, it))
                }

            }
            // Reached for every non-cancel message, including channel shares, so both show the
            // device row and the permission section.
            it.shareDeviceChannelInfo?.let { shareDeviceChannelInfoBean ->
                binding.deviceChannelListBinding.tvDeviceName.text = shareDeviceChannelInfoBean.deviceName
                binding.deviceChannelListBinding.tvDeviceId.text = shareDeviceChannelInfoBean.deviceId
                loadDeviceImage(shareDeviceChannelInfoBean)
                // The title puts the countFeatures result for the effective permission string
                // inside full-width parentheses.
                binding.permissionListBinding.tvPermissionListTitle.text =
                    getString(StringRes2.share_permission) + "（" + getPermission2(shareDeviceChannelInfoBean).countFeatures() + "）"
                // Each permission row shows when the effective permission string contains its
                // keyword as a substring. Playback shows for either localRecord or cloudRecord.
                binding.permissionListBinding.clPermissionPlayVideo.visibility =
                    if (getPermission2(shareDeviceChannelInfoBean).contains("realtime")) View.VISIBLE else View.GONE
                binding.permissionListBinding.clPermissionMessage.visibility =
                    if (getPermission2(shareDeviceChannelInfoBean).contains("message")) View.VISIBLE else View.GONE
                binding.permissionListBinding.clPermissionVideoControl.visibility =
                    if (getPermission2(shareDeviceChannelInfoBean).contains("videoControl")) View.VISIBLE else View.GONE
                binding.permissionListBinding.clPermissionPlayback.visibility =
                    if (getPermission2(shareDeviceChannelInfoBean).contains("localRecord") || getPermission2(
                            shareDeviceChannelInfoBean
                        ).contains("cloudRecord")
                    ) View.VISIBLE else View.GONE
                binding.permissionListBinding.clPermissionConfig.visibility =
                    if (getPermission2(shareDeviceChannelInfoBean).contains("configure")) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns the device-level permission string. When that is null or empty, it returns the first
     * channel's permission instead, and an empty string if there are no channels. For example, an
     * empty device permission and a first-channel permission P give P.
     */
    private fun getPermission2(shareDeviceChannelInfo: ShareDeviceChannelInfoBean): String {
        if (shareDeviceChannelInfo.permission.isNullOrEmpty()) {
            // 设备无权限时取第一个通道的权限
            if (!shareDeviceChannelInfo.getShareChannelList().isNullOrEmpty()) {
                return shareDeviceChannelInfo.getShareChannelList()[0].getPermission()
            }
            return ""
        }
        return shareDeviceChannelInfo.permission
    }

    /**
     * Asks the app bridge for an icon URL keyed by deviceModel. An empty result, or a Glide load
     * failure, falls back to setDeviceIcon, so the row always gets some icon.
     */
    private fun loadDeviceImage(shareDeviceChannelInfoBean: ShareDeviceChannelInfoBean) {
        val deviceModel = shareDeviceChannelInfoBean.deviceModel
        val iconUrlFromBridge = RouterProviders.providers.getAppBridge().buildErrorMessage(deviceModel, "")
        if (TextUtils.isEmpty(iconUrlFromBridge)) {
            setDeviceIcon(shareDeviceChannelInfoBean, getBinding()!!.deviceChannelListBinding.ivDeviceIcon)
        } else {
            Glide.with(requireContext())
                .load(iconUrlFromBridge)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide put the loaded drawable into the target as usual.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // failure handling to the target over the fallback icon that was just set.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        setDeviceIcon(shareDeviceChannelInfoBean, getBinding()!!.deviceChannelListBinding.ivDeviceIcon)
                        return true
                    }
                })
                .into(getBinding()!!.deviceChannelListBinding.ivDeviceIcon)
        }
    }

    /**
     * Tries three sources in order. First, if DataBridgeUtil knows the device id, it loads that
     * entity's icon URL. Second, when that entity's URL is empty, or through the loader's
     * callback, it uses the resource from the bridge's getDevicePosition. Third, for an unknown
     * device, it derives a type code from the uppercased catalog, id, hwId and ability, and uses
     * AppManager's icon for that code.
     */
    private fun setDeviceIcon(shareDeviceChannelInfoBean: ShareDeviceChannelInfoBean, ivDeviceIcon: ImageView) {
        val devId = shareDeviceChannelInfoBean.deviceId
        val smbDeviceEntity: IDeviceEntity? =
            DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(devId)
        if (smbDeviceEntity != null) {
            if (!TextUtils.isEmpty(smbDeviceEntity.getIconUrl())) {
                // Passes the view's measured size, which is zero if the view has not been laid out
                // yet.
                loadImageWithCallback(
                    requireContext(), ivDeviceIcon, smbDeviceEntity.getIconUrl(),
                    ivDeviceIcon.measuredWidth, ivDeviceIcon.measuredHeight
                ) {
                    ivDeviceIcon.setImageResource(
                        RouterProviders.providers.getAppBridge().getDevicePosition(smbDeviceEntity)
                    )
                }
            } else {
                ivDeviceIcon.setImageResource(
                    RouterProviders.providers.getAppBridge().getDevicePosition(smbDeviceEntity)
                )
            }
        } else {
            val str = shareDeviceChannelInfoBean.deviceCatalog
            val devTypeCode =
                CommonHelper.getDevTypeCodeBySerial(str.uppercase(Locale.getDefault()), shareDeviceChannelInfoBean.deviceId,
                    shareDeviceChannelInfoBean.hwId, shareDeviceChannelInfoBean.ability
                )
            ivDeviceIcon.setImageResource(
                DeviceIconUtils.getDefaultIconRes(shareDeviceChannelInfoBean.hwId, devTypeCode)
            )
        }
    }
}
