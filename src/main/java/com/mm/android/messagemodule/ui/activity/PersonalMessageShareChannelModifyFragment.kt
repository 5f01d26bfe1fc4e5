/*
 * Shows a push message that reports changes to a device's channel sharing. initData reads the
 * message from the arguments, and initView then fills the header, the device card and two channel
 * lists from it. Added channels and removed channels each get a ChannelAdapter of
 * ShareChannelModifyInfo items. Only added items open the detail activity when clicked. The device
 * icon comes from a model icon URL when there is one. Otherwise setDeviceBigIcon picks a local
 * icon.
 */
package com.mm.android.messagemodule.ui.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp
import com.mm.android.messagemodule.databinding.FragmentDeviceShareModifyDetailBinding
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.TimeUtils
import com.fendarel.RouterProviders
import com.ralrevel.extensions.loadImage
import com.galtedex.core.base.BaseFragment2
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import router.RouteNavigator
import java.util.Locale

class PersonalMessageShareChannelModifyFragment :
    BaseFragment2<FragmentDeviceShareModifyDetailBinding>(), View.OnClickListener {

    /**
     * Both adapters stay null until initView finds the matching list in the message detail.
     */
    private var addChannelAdapter: ChannelAdapter? = null
    private var deleteChannelAdapter: ChannelAdapter? = null

    /**
     * Set once in initData. initView returns early while it is null.
     */
    private var pushMessage: UniUserPushMessageInfo? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeviceShareModifyDetailBinding {
        return FragmentDeviceShareModifyDetailBinding.inflate(inflater)
    }

    override fun initData() {
        // Without arguments, pushMessage stays null and initView draws nothing.
        val bundle = arguments?:return
        pushMessage = bundle.getSerializable(DeviceShareDetailFragment.KEY) as UniUserPushMessageInfo?
    }

    override fun initView() {
        if (pushMessage == null) return
        // The whole block depends on the binding. If it is null, initView returns without touching
        // any view.
        with(getBinding() ?: return) {
            deleteChannelTv.text = getString(StringRes2.Device_Remove_Channel_Title)+":"
            // The localized title from the message's i18nCustomKey JSON wins. An empty result
            // falls back to the plain message title.
            shareDeviceHeaderBinding.tvTitle.text = I18nTitleResolver.resolveI18nTitle(requireContext(),pushMessage!!.messageDetail?.i18nCustomKey).takeIf { it.isNotEmpty() }?:pushMessage!!.title
            shareDeviceHeaderBinding.tvTime.text = TimeUtils.long2String4Local(pushMessage!!.time, "dd/MMM/yyyy HH:mm:ss")
            shareDeviceHeaderBinding.tvContent.text = resources.getString(StringRes2.Message_Device_Channel_Share_Update_Tip)

            // Without share info, only the header is filled and the device card and channel lists
            // keep their layout defaults.
            val shareDeviceInfo = pushMessage?.messageDetail?.shareDeviceChannelInfo ?: return
            shareDetailDeviceChannelListBinding.itemRootView.setBackgroundResource(DrawableRes2.shape_neutral_bg_4_normal_radius_12)
            shareDetailDeviceChannelListBinding.tvDeviceName.text = shareDeviceInfo.deviceName
            shareDetailDeviceChannelListBinding.tvDeviceId.text = shareDeviceInfo.deviceId
            // An empty URL from the app bridge skips the network load and goes straight to the
            // local icon chooser.
            val iconUrl = RouterProviders.providers.getAppBridge().buildErrorMessage(shareDeviceInfo.deviceModel, "")
            if (TextUtils.isEmpty(iconUrl)) {
                setDeviceBigIcon(shareDeviceInfo, shareDetailDeviceChannelListBinding.ivDeviceIcon)
            } else {
                Glide.with(requireContext())
                    .load(iconUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the loaded drawable into the image
                            // view itself.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            setDeviceBigIcon(
                                shareDeviceInfo,
                                shareDetailDeviceChannelListBinding.ivDeviceIcon
                            )
                            // Returning true marks the failure as handled, so the fallback icon
                            // from setDeviceBigIcon is what the view shows.
                            return true
                        }
                    })
                    .into(shareDetailDeviceChannelListBinding.ivDeviceIcon)
            }
            // A null add list leaves the title and list at their layout visibility. An empty list
            // hides both.
            shareDeviceInfo.editAddShareChannelList?.let { editAddShareChannelList ->
                addChannelTv.visibility =
                    if (!editAddShareChannelList.isEmpty()) View.VISIBLE else View.GONE
                addChannelRv.visibility =
                    if (!editAddShareChannelList.isEmpty()) View.VISIBLE else View.GONE
                addChannelRv.layoutManager = LinearLayoutManager(context)

                // Type 1 marks an added channel. A missing name or permission becomes "", so the
                // detail screen gets a non-null functions string.
                addChannelAdapter = ChannelAdapter(requireContext()).apply {
                    val list = ArrayList<ShareChannelModifyInfo>(editAddShareChannelList.size)
                    editAddShareChannelList.forEach {
                        list.add(
                            ShareChannelModifyInfo(
                                1,
                                it.channelName?:"",
                                it.permission?:""
                            )
                        )
                    }
                    addAll(list)
                    // Opens the detail activity with the tapped item serialized under the same key
                    // the activity reads.
                    setItemClick { clickView: View, data: ShareChannelModifyInfo, position: Int ->
                        RouteNavigator.getInstance()
                            .build("/MessageModule/activity/PersonalMessageShareChannelDetailActivity")
                            .withSerializable("channel_detail_info", data)
                            .withTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left)
                            .navigation(activity)
                    }
                }
                addChannelRv.adapter = addChannelAdapter
            }
            shareDeviceInfo.editDeleteShareChannelList?.let { editDeleteShareChannelList ->
                deleteChannelTv.visibility =
                    if (!editDeleteShareChannelList.isEmpty()) View.VISIBLE else View.GONE
                deleteChannelRv.visibility =
                    if (!editDeleteShareChannelList.isEmpty()) View.VISIBLE else View.GONE
                deleteChannelRv.layoutManager = LinearLayoutManager(context)
                // Type 0 marks a removed channel. This adapter gets no click handler, so removed
                // channels cannot be opened.
                deleteChannelAdapter = ChannelAdapter(requireContext()).apply {
                    val list = ArrayList<ShareChannelModifyInfo>(editDeleteShareChannelList.size)
                    editDeleteShareChannelList.forEach {
                        list.add(
                            ShareChannelModifyInfo(
                                0,
                                it.channelName?:"",
                                it.permission?:""
                            )
                        )
                    }
                    addAll(list)
                }
                deleteChannelRv.adapter = deleteChannelAdapter
            }
        }
    }

    /**
     * Chooses a device icon when there is no model URL or its load failed. A locally known device
     * uses its own iconUrl, or otherwise its bridge icon resource. An unknown device gets an icon
     * from a type code built from the share info.
     */
    private fun setDeviceBigIcon(
        shareDeviceInfo: GetUserPushMessageDetailResp.ShareDeviceChannelInfoBean,
        imageView: ImageView
    ) {
        val deviceId = shareDeviceInfo.deviceId
        val deviceEntity =
            DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(deviceId)
        if (deviceEntity != null) {
            if (!TextUtils.isEmpty(deviceEntity.iconUrl)) {
                // The size passed is the view's measured size at call time. The callback sets the
                // bridge icon resource for the same device entity.
                loadImage(
                    requireContext(),
                    imageView,
                    deviceEntity.iconUrl,
                    imageView.measuredWidth,
                    imageView.measuredHeight,
                    callback = {
                        imageView.setImageResource(
                            RouterProviders.providers
                                .getAppBridge().getDevicePosition(deviceEntity)
                        )
                    },
                )
            } else {
                val devIcon =
                    RouterProviders.providers
                        .getAppBridge().getDevicePosition(deviceEntity)
                imageView.setImageResource(devIcon)
            }
        } else {
            // No local device record: derive the icon from the device type code
            val devType = shareDeviceInfo.deviceCatalog.uppercase(Locale.getDefault())
            val devTypeCode = CommonHelper.getDevTypeCodeBySerial(
                devType,
                shareDeviceInfo.deviceId,
                shareDeviceInfo.hwId,
                shareDeviceInfo.ability
            )
            imageView.setImageResource(DeviceIconUtils.getDefaultIconRes(shareDeviceInfo.hwId, devTypeCode))
        }
    }

    /**
     * Click events reaching this listener are ignored.
     */
    override fun onClick(v: View) {
    }

}
