/*
 * Builds the entry screen for sharing one device. initData loads the share info and device from
 * DataManagementHelp, builds a fixed list of five permission items and embeds a
 * DeviceDetailFragment as a child. Tapping the share-user item opens ShareUserFragment. Tapping
 * the channel item opens a channel picker, and its result is passed on with the permission list,
 * serialized to JSON, to SharePermissionEditFragment. deviceEntity and deviceDetailFragment are
 * lateinit and set only in initData, so onShareInfoChanged and the channel picker rely on initData
 * having run first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mm.android.devicemodule.databinding.ActivityMethodLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ChannelCheckItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.ShareChannelSelectDialog
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.DeviceDetailFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail.ShareUserListFragment
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.GsonUtils

import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class ShareMethodFragment : BaseShareFragment<ActivityMethodLayoutBinding>() {

    /**
     * The delegate inflates the binding through ActivityMethodLayoutBinding::inflate, and mBinding
     * reads it through the delegate.
     */
    private val bindingDelegate = ViewBindingDelegate(ActivityMethodLayoutBinding::inflate)
    private val mBinding by bindingDelegate
    private lateinit var deviceEntity: DeviceEntity
    /**
     * Filled in initData in display order and sent as JSON to the permission edit screen; initData
     * appends without clearing.
     */
    private val permissionItems = mutableListOf<SharePermissionItem>()
    /**
     * Replaced as a whole by each channel picker result before it is passed on.
     */
    private val selectedChannels = mutableListOf<ChannelEntity>()
    /**
     * Null until initData reads it; onShareInfoChanged overwrites it with every later update.
     */
    private var shareInfo: DeviceShareInfo? = null
    private lateinit var deviceDetailFragment: DeviceDetailFragment

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityMethodLayoutBinding {
        // Returns the delegate-backed binding, so inflater and container are not used here.
        return mBinding
    }

    private fun initDeviceDetailFragment() {

        // The child gets the share info as it was in initData; later changes reach it only through
        // showUserNum.
        deviceDetailFragment = DeviceDetailFragment.newInstance(
            deviceEntity,
            shareInfo
        )

        val fragmentManager = childFragmentManager
        val tran = fragmentManager.beginTransaction()
        // Added through childFragmentManager into the fragment_device_detail container, so the
        // child's lifecycle follows this fragment.
        tran.add(ViewIds.fragment_device_detail, deviceDetailFragment)
        tran.commit()
        // The lambda reads the shareInfo field when clicked, so it passes the latest value rather
        // than the one from setup.
        deviceDetailFragment.setClickListener {
            ShareUserListFragment.navigateToDetail(
                requireView(),
                shareInfo,
                ViewIds.action_share_method_to_share_user_list
            )
        }
    }

    override fun initData() {
        shareInfo = DataManagementHelp.getSharedUserInfo()
        // The cast throws ClassCastException if the stored entity is not a DeviceEntity.
        deviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        // VideoPlay is the only item given true as its last argument; the others use the
        // constructor default.
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay,
                DrawableRes2.smb_icon_sharing_videoplay_40_n,
                StringRes2.User_Video_Play,
                StringRes2.User_Shared_View_Video_Screen,
                true
            )
        )



        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoControl,
                DrawableRes2.smb_icon_sharing_videocontrol_40_n,
                StringRes2.User_Video_Control,
                StringRes2.User_Shared_Use_Device_Functions
            )
        )

        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.PlayBack,
                DrawableRes2.smb_icon_sharing_playback_40_n,
                StringRes2.User_Video_Viewing,
                StringRes2.User_Shared_View_Device_Video
            )
        )

        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage,
                DrawableRes2.smb_icon_sharing_alarmmessage_40_n,
                StringRes2.User_Message_Viewing,
                StringRes2.User_Shared_View_Alarm_Message
            )
        )

        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration,
                DrawableRes2.smb_icon_sharing_parameterconfiguration_40_n,
                StringRes2.high_level_device_permission_operate,
                StringRes2.User_Shared_Use_Setting_Function
            )
        )
        // Called last because it needs deviceEntity and shareInfo, which are assigned above.
        initDeviceDetailFragment()
    }

    override fun initView() {
        mBinding.shareUserItem.setOnClickListener {
            showShareUserDialog(it)
        }
        mBinding.shareChannelItem.setOnClickListener {
            showChannelSelectDialog(it)
        }
    }

    override fun onShareInfoChanged(data: DeviceShareInfo) {
        shareInfo = data
        // A null shareCount counts as zero. For example, shareCount "3" with allowShareCount 5
        // gives the tip text followed by " (3/5)".
        val shareUserCount = data.shareCount ?: "0"

        deviceDetailFragment.showUserNum("${getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip)} (${shareUserCount.toInt()}/${data.allowShareCount})")
    }

    override fun onLeftAction() {
        // Closes the whole host activity instead of using the base class's navigate-up default.
        requireActivity().finish()
    }

    private fun showShareUserDialog(view: View) {
        // Navigates from this fragment's root view, not from the clicked view.
        ShareUserFragment.navigateToShareUser(requireView(), false, null, null)
    }

    private fun showChannelSelectDialog(view: View) {
        // Every device channel starts checked, and the list goes to the dialog as a JSON string.
        val selectEntity = arrayListOf<ChannelCheckItem>()
        deviceEntity.channels.forEach {
            selectEntity.add(ChannelCheckItem(it, true))
        }
        // The callback receives the chosen channels. It stores them, then navigates with them, the
        // permission JSON, a caller tag and a source string.
        ShareChannelSelectDialog.show(childFragmentManager, GsonUtils.toJson(selectEntity)) {
            selectedChannels.clear()
            selectedChannels.addAll(it)
            SharePermissionEditFragment.navigate2(
                requireView(),
                navigationId = ViewIds.action_share_method_to_share_permission_edit,
                permissions = GsonUtils.toJson(permissionItems),
                channelEntityList = selectedChannels,
                sourceActivity = "ShareMethodFragment",
                requestKey = "select_permission_add"
            )
        }
    }

    companion object

}
