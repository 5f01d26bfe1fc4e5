/*
 * Shows which permissions one shared channel has: it reads the channel name, a comma-separated
 * permission string and a device id from the launching Intent, then fills in the name and the
 * device icon. It then builds five permission items and checks the ones named in the string. It
 * filters the list, hands it as JSON to a SharePermissionFragment and shows the checked count in
 * the header. start writes the Intent extras under the same keys that initData reads.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import androidx.activity.ComponentActivity
import app.layoutids.AnimResources as AnimIds
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityShareChannelDetailLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.BaseShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.fendarel.RouterProviders
import com.ralrevel.extensions.loadImage
import com.galtedex.core.utils.GsonUtils
import com.mm.android.mobilecommon.utils.UIUtils as DensityUtil

class ShareChannelDetailActivity : BaseShareActivity<ActivityShareChannelDetailLayoutBinding>() {
    /**
     * After filtering, this same list supplies both the fragment's JSON and the header count.
     */
    private val permissionItems: MutableList<SharePermissionItem> = ArrayList()
    private var deviceId: String = ""
    override fun getTitleRes(): Int {
        return StringRes2.Device_Share_Detail_Info // Device_Share_Detail_Info
    }

    override fun inflateBinding(): ActivityShareChannelDetailLayoutBinding {

        return ActivityShareChannelDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {

    }

    override fun initData() {
        // Missing extras fall back to empty strings, except the permission string, which stays
        // null so that no item gets checked.
        val channelName = intent.getStringExtra("channel_name") ?: ""
        // Split on commas without trimming, so "A, B" yields " B" with a leading space, which
        // matches no enumName.
        val channelPermissions = intent.getStringExtra("channel_permissions")?.split(",")
        deviceId = intent.getStringExtra("device_id") ?: ""

        mBinding.channelNameText.text = channelName

        // 设置图标
        val deviceInfo = DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(deviceId)

        deviceInfo?.let { entity ->
            if (!TextUtils.isEmpty(entity.iconUrl)) {
                // Loads iconUrl at the view's measured size; the trailing lambda sets the default
                // device icon from RouterProviders, the same icon used when iconUrl is empty.
                loadImage(
                    this,
                    mBinding.userImage,
                    entity.iconUrl,
                    mBinding.userImage.measuredWidth,
                    mBinding.userImage.measuredHeight
                ) {
                    mBinding.userImage.setImageResource(
                        RouterProviders.appBridge.getDeviceIcon(entity)
                    )
                }
            } else {
                mBinding.userImage.setImageResource(RouterProviders.appBridge.getDeviceIcon(entity))
            }
        }


        // 初始化权限项
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay,
                DrawableRes2.smb_icon_sharing_videoplay_40_n,
                StringRes2.User_Video_Play,
                StringRes2.User_Shared_View_Video_Screen,
                false,
                false,
                false
            )
        )
        // All items start with every boolean flag false; only the matching loop below changes
        // checked and enabled.
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoControl,
                DrawableRes2.smb_icon_sharing_videocontrol_40_n,
                StringRes2.User_Video_Control,
                StringRes2.User_Shared_Use_Device_Functions,
                false,
                false,
                false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.PlayBack,
                DrawableRes2.smb_icon_sharing_playback_40_n,
                StringRes2.User_Video_Viewing,
                StringRes2.User_Shared_View_Device_Video,
                false,
                false,
                false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage,
                DrawableRes2.smb_icon_sharing_alarmmessage_40_n,
                StringRes2.User_Message_Viewing,
                StringRes2.User_Shared_View_Alarm_Message,
                false,
                false,
                false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration,
                DrawableRes2.smb_icon_sharing_parameterconfiguration_40_n,
                StringRes2.high_level_device_permission_operate,
                StringRes2.User_Shared_Use_Setting_Function,
                false,
                false,
                false
            )
        )

        // 设置选中状态
        permissionItems.forEach { item ->
            if (channelPermissions?.contains(item.permission.enumName) == true) {
                // A listed permission becomes both checked and enabled; unlisted ones keep false
                // for both.
                item.setSelected(true)
                item.setEnabled(true)
            }
        }

        permissionItems.removeIf { !it.isEnabled() }

        // 设置间距
        val topMargin = DensityUtil.dp2px(this, 12f).toInt()
        // 12dp converted to pixels as the fragment's top inset, for example 24 px at density 2.0;
        // the other sides stay 0.
        val rect = Rect(0, topMargin, 0, 0)

        // 创建并添加Fragment
        val sharePermissionFragment = SharePermissionFragment.newInstance(
            GsonUtils.toJson(permissionItems),
            rect,
            false,
            false
        )
        // The fragment gets a JSON string, so later changes to permissionItems do not reach it.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(ViewIds.fragment_container, sharePermissionFragment)
        transaction.commit()

        // 更新权限数量
        var checkedCount = 0
        // Counted after the filter, so the number matches the items handed to the fragment.
        permissionItems.forEach { item ->
            if (item.isSelected()) checkedCount++
        }
        // Rendered as the share_permission label followed by the count in parentheses, for example
        // "<label> (2)".
        mBinding.permissionNumText.text = "${getString(StringRes2.share_permission)} ($checkedCount)"

        // 隐藏取消分享文本
        mBinding.cancelShareText.visibility = android.view.View.GONE
    }

    override fun initView() {

    }

    companion object {
        // 启动Activity
        fun start(context: ComponentActivity, deviceId: String, deviceName: String, permissions: String) {
            // deviceName is stored as channel_name and shown as the title; permissions must be the
            // comma-separated enumName string that initData splits.
            val intent = Intent(context, ShareChannelDetailActivity::class.java)
            intent.putExtra("device_id", deviceId)
            intent.putExtra("channel_name", deviceName)
            intent.putExtra("channel_permissions", permissions)
            // Request code 1004 identifies this screen's result in the calling activity.
            context.startActivityForResult(intent, 1004)
            context.overridePendingTransition(AnimIds.activity_right, AnimIds.activity_left)
        }
    }
}
