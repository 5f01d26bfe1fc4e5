/*
 * Shows which permissions one shared channel carries and lets the user revoke that channel's
 * share. initData reads the device from DataManagementHelp and the channel id, name and
 * comma-separated permission list from the arguments. It builds the five permission rows, keeps
 * only the granted ones and hands them as JSON to a child SharePermissionFragment. initView wires
 * the back handling and the revoke dialog, which calls ShareDeviceViewModel.batchDelChnShare, and
 * collects uiStateFlow to react to the delete result or error. The companion's
 * navigateToChannelDetail writes the argument keys that initData reads, and the intent extra
 * "open_individual_channel_details" decides whether leaving finishes the activity or navigates up.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import session.AppManager
import com.mm.android.devicemodule.databinding.ActivityShareChannelDetailLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.getOriginDMSSDevType
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.GsonUtils
import app.ids.R
import com.mm.android.mobilecommon.utils.UIUtils as ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 通道权限详情页面
 */
class ShareChannelDetailFragment : BaseShareFragment<ActivityShareChannelDetailLayoutBinding>() {
    /**
     * initBinding returns this delegate's binding, so the layout is inflated by the delegate
     * rather than by the inflater passed in.
     */
    private val mBinding by ViewBindingDelegate(ActivityShareChannelDetailLayoutBinding::inflate)
    private val shareViewModel: ShareDeviceViewModel by viewModels()
    /**
     * Filled in initData; after filtering it holds only the rows named in the channel_permissions
     * argument.
     */
    private val permissionItems = mutableListOf<SharePermissionItem>()
    /**
     * Holds exactly the one channel id from the arguments, wrapped in a list because
     * batchDelChnShare takes a list.
     */
    private val channelIds = mutableListOf<String>()

    private lateinit var mDeviceEntity: DeviceEntity
    /**
     * Cached copy of the intent extra; after a successful delete it chooses between finishing the
     * activity and navigating up.
     */
    private var openedIndividually: Boolean = false
    private var deviceSn: String = ""
    private var openUserId: String = ""
    private var showDetailButton: Boolean = true

    override fun getTitleResId(): Int {
        return R.string.Device_Share_Detail_Info
    }

    /**
     * Reads the intent extra directly. When it is true the whole activity finishes, otherwise
     * navigateUp2 leaves only this destination. The back callback in initView routes here as well.
     */
    override fun onLeftAction() {
        if (requireActivity().intent.getBooleanExtra("open_individual_channel_details", false)) {
            requireActivity().finish()
        } else {
            navigateUp()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShareChannelDetailLayoutBinding {
        return mBinding
    }

    override fun initData() {
        // The unchecked cast throws if the helper holds null or an object of another type.
        mDeviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        openedIndividually = requireActivity().intent.getBooleanExtra("open_individual_channel_details", false)
        // Missing string arguments default to an empty string, and requireArguments throws if the
        // fragment has no arguments at all.
        val channelId = requireArguments().getString("channel_id") ?: ""
        val channelName = requireArguments().getString("channel_name") ?: ""
        // Splits on commas with no trimming, so a token such as " X" with a leading space never
        // matches an enumName. If the key is absent this is null, no row matches, and the list
        // ends up empty.
        val permissions = requireArguments().getString("channel_permissions")?.split(",")
        deviceSn = mDeviceEntity.sn
        openUserId = AppManager.getAccountProvider().userInfo.openUserId
        // Defaults to true when the caller omits the flag.
        showDetailButton = requireArguments().getBoolean("show_channel_detail_button", true)

        channelIds.add(channelId)
        mBinding.channelNameText.text = channelName

        val isOwnDevice = mDeviceEntity.isOwnerDevice

        //构建权限项
        addPermissionItems(isOwnDevice)
        // A row is marked both granted and selected when any token equals its enumName exactly.
        permissionItems.forEach { item ->
            if (permissions?.any { it == item.permission.enumName } == true) {
                item.setEnabled(true)
                item.setSelected(true)
            }
        }
        // Drops every row that was not granted. Because every kept row is also selected,
        // checkedCount below always equals the number of rows shown.
        permissionItems.removeIf { !it.isEnabled() }
        // The 12dp value is converted to pixels and passed as the top of the Rect (left, top,
        // right, bottom), with the other sides set to zero.
        val textMarginPx = ScreenUtils.dp2px(requireContext(), 12f).toInt()
        val param = Rect(0, textMarginPx, 0, 0)
        // The child receives the rows as a JSON string, so later changes to permissionItems do not
        // reach it.
        val fragment = SharePermissionFragment.newInstance(GsonUtils.toJson(permissionItems), param, false, false)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            commit()
        }

        val devType = mDeviceEntity.getOriginDMSSDevType()
        // For example, a permission list of "A,B" where both match enumNames gives two kept rows
        // and a count of 2.
        val checkedCount = permissionItems.count { it.isSelected() }
        //确定最大分享权限数
        val maxPermissions: Int = getMaxPermissionCount(devType)

        // Owners see "label (checked/max)", for example three granted rows on devType 17 gives
        // "(3/4)". Non-owners see only the count, such as "(3)".
        if (isOwnDevice) {
            //是设备拥有者，显示文本权限个数
            mBinding.permissionNumText.text = "${getString(R.string.share_permission)} ($checkedCount/$maxPermissions)"
        } else {
            mBinding.permissionNumText.text = "${getString(R.string.User_My_Permission)} ($checkedCount)"
        }

        //根据参数决定是否显示取消共享按钮
        mBinding.cancelShareText.visibility = if (showDetailButton) View.VISIBLE else View.GONE
    }

    //根据设备类型确定最大可分享权限数
    private fun getMaxPermissionCount(devType: Int): Int {
        // Only devTypes 11, 20 and 17 get a special limit (10, 2 and 4). Every other value,
        // unknown types included, falls to 5, which equals the number of rows addPermissionItems
        // builds.
        return when (devType) {
            11 -> 10
            20 -> 2
            17 -> 4
            else -> 5
        }
    }

    /**
     * Adds the five rows in a fixed order, and the order they are added is the order the child
     * displays. Only the description string differs between owner and non-owner. All three
     * trailing flags start false, and initData then sets the granted and selected state.
     */
    private fun addPermissionItems(isOwnDevice: Boolean) {
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay, R.drawable.smb_icon_sharing_videoplay_40_n, R.string.User_Video_Play,
                if (isOwnDevice) R.string.User_Shared_View_Video_Screen else R.string.User_View_Device_Video_Screen,
                false, false, false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoControl, R.drawable.smb_icon_sharing_videocontrol_40_n, R.string.User_Video_Control,
                if (isOwnDevice) R.string.User_Shared_Use_Device_Functions
                else R.string.User_Use_Device_Functions_In_Video_Preview_Interface,
                false, false, false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.PlayBack, R.drawable.smb_icon_sharing_playback_40_n, R.string.User_Video_Viewing,
                if (isOwnDevice) R.string.User_Shared_View_Device_Video else R.string.User_View_Device_Recordings,
                false, false, false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage, R.drawable.smb_icon_sharing_alarmmessage_40_n, R.string.User_Message_Viewing,
                if (isOwnDevice) R.string.User_Shared_View_Alarm_Message
                else R.string.User_View_Alarm_Messages_Generated_By_Device,
                false, false, false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration, R.drawable.smb_icon_sharing_parameterconfiguration_40_n,
                R.string.high_level_device_permission_operate,
                if (isOwnDevice) R.string.User_Shared_Use_Setting_Function
                else R.string.User_Use_Setting_Function_In_Device_Details_Page,
                false, false, false
            )
        )
    }

    override fun initView() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back then follows the same finish-or-navigate-up choice as the left action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftAction()
            }
        })

        mBinding.cancelShareText.setOnClickListener {
            CommonAlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.Video_Remove_Channel_Tips)
                setCancelable(false)
                // The cancel button performs no action of its own.
                setNegativeButton(R.string.common_cancel) { _, _ ->
                }
                setPositiveButton(R.string.mobile_common_confirm) { dialog, _ ->
                    dialog.dismiss()
                    showLoading()
                    // Sends the single-element channelIds list built in initData.
                    shareViewModel.batchDelChnShare(deviceSn, openUserId, channelIds)
                }
            }.show()
        }

        // Collects on the fragment's lifecycleScope using the main dispatcher, so the toasts and
        // navigation inside run on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            shareViewModel.uiStateFlow.collect { state ->
                if (state is ShareState.BatchDelChnShareState) {
                    hideLoading()
                    // A non-null resp counts as success. Posting SHARE_DEVICE_SUCCESS lets
                    // EventBus subscribers react to the removed share.
                    if (state.resp != null) {
                        //删除成功
                        toast(R.string.Device_Delete_Channel_Success_Tips)
                        EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                        if (openedIndividually) {
                            //如果是被单独打开的则finish
                            requireActivity().finish()
                        } else {
                            // The result is set on parentFragmentManager under key
                            // "edit_permission", with "delete_permission" = 1005, before
                            // navigating up, so a listener on the previous destination receives
                            // it.
                            val bundle = Bundle().apply {
                                putInt("delete_permission", 1005)
                            }
                            parentFragmentManager.setFragmentResult("edit_permission", bundle)
                            navigateUp()
                        }
                    } else {
                        toast(R.string.mobile_common_bec_account_save_icon_fail)
                    }
                } else if (state is ShareState.ErrorState) {
                    hideLoading()
                    // These three codes post the login error event and finish the activity instead
                    // of showing a toast.
                    when (state.errorCode) {
                        50040042,
                        20015,
                        20023 -> {
                            //check登录
                            FlowEventBus.post(RouterEvent.LoginEvent2.ERROR_LOGIN)
                            //finish，跳回上个页面
                            requireActivity().finish()
                        }

                        else -> {
                            // Scans ErrorCodeMsg for the first entry whose errorCode equals the
                            // state's code. If none matches, the generic failure string is kept.
                            var stringId = R.string.mobile_common_bec_account_save_icon_fail
                            for (msg in ErrorCodeMsg.values()) {
                                if (state.errorCode == msg.errorCode) {
                                    stringId = msg.errorMsgResId
                                    break
                                }
                            }
                            toast(stringId)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 跳转到通道权限详情页。
         *
         * @param view        View
         * @param navId       导航id
         * @param channelId   通道id
         * @param channelName 通道名称
         * @param permissions 以逗号分隔的权限列表
         * @param showButton  是否显示底部的取消共享Button
         */
        fun navigateToChannelDetail(
            view: View,
            navId: Int,
            channelId: String, channelName: String,
            permissions: String,
            showButton: Boolean = true,
        ) {
            // These keys must match the ones initData reads. permissions is the comma-separated
            // string that initData splits.
            val bundle = Bundle().apply {
                putString("channel_id", channelId)
                putString("channel_name", channelName)
                putString("channel_permissions", permissions)
                putBoolean("show_channel_detail_button", showButton)
            }
            // findNavController throws if the view is not inside a NavHost, and navId must be a
            // destination or action reachable from the current graph.
            view.findNavController().navigate(navId, bundle)
        }
    }
}
