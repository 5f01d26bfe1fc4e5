/*
 * Shows the details of a device that was shared with the current user, and lets the user give that
 * share up. initData reads the device from DataManagementHelp and builds one of two layouts. A
 * channel share requests the channel list and hosts a ShareChannelPermissionListFragment. Any
 * other share builds a fixed set of permission items, marks the ones in the device's permission
 * string, and hosts a SharePermissionFragment. Responses arrive on
 * ShareDeviceViewModel.uiStateFlow, where initObserver refreshes those child fragments, switches
 * between the content and empty views, or finishes the host activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_detail

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityShareDetailLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.ShareChannelPermissionListFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.extensions.loadImage
import com.galtedex.core.utils.GsonUtils
import session.AppManager
import com.mm.android.mobilecommon.utils.UIUtils as ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareDetailFragment: BaseShareFragment<ActivityShareDetailLayoutBinding>() {

    /**
     * The binding comes from the delegate, and createBinding hands this same instance back to the
     * base class.
     */
    private val mBinding by ViewBindingDelegate(ActivityShareDetailLayoutBinding::inflate)

    private val shareViewModel by viewModels<ShareDeviceViewModel>()
    /**
     * Assigned at the start of initData; the cancel-share dialog reads it again later, so it must
     * be set before that button can be tapped.
     */
    private lateinit var mDeviceEntity: DeviceEntity

    /**
     * Filled by addPermissionItems, marked from permission strings both in initData and when the
     * sharer-info response arrives, then resubmitted to permissionFragment.
     */
    private val permissionItems = ArrayList<SharePermissionItem>()
    // 通道列表 Fragment
    private var channelListFragment: ShareChannelPermissionListFragment? = null
    // 设备权限列表 Fragment
    private var permissionFragment: SharePermissionFragment? = null
    /**
     * Stored when a channel row is tapped and cleared once the "edit_permission" result comes
     * back, so each result reapplies at most one selection.
     */
    private var selectedChannelPermission: ItemShareChannelPermissionData? = null

    override fun initObserver() {
        super.initObserver()
        // The result bundle is ignored; the result only tells this fragment to reselect the
        // channel that was tapped before navigating.
        parentFragmentManager.setFragmentResultListener("edit_permission", this) { _, _ ->
            channelListFragment?.setSelectedItem(selectedChannelPermission)
            selectedChannelPermission = null
        }
        // Collection runs on the main thread inside lifecycleScope, so view and child-fragment
        // updates below need no thread switch.
        lifecycleScope.launch(Dispatchers.Main) {
            shareViewModel.uiStateFlow.collect { state ->
                when (state) {
                    is ShareState.ShareUserState -> {
                        hideLoading()
                        // A ShareUserState closes the whole host activity, not just this fragment.
                        requireActivity().finish()
                    }

                    is ShareState.ErrorState -> {
                        // 操作失败
                        hideLoading()
                        // The listed codes close the screen without a message; every other code
                        // shows a toast.
                        when (state.errorCode) {
                            50040042 -> {
                                requireActivity().finish()
                            }

                            20015,20023->{
                                requireActivity().finish()
                            }

                            else -> {
                                // Takes the message of the first ErrorCodeMsg entry whose
                                // errorCode equals the received code. A code with no matching
                                // entry falls back to the generic save-failure string.
                                val errorMsg =
                                    ErrorCodeMsg.values().firstOrNull { state.errorCode == it.errorCode }
                                        ?.errorMsgResId
                                        ?: StringRes2.mobile_common_bec_account_save_icon_fail
                                toast(errorMsg)

                            }
                        }
                    }

                    is ShareState.DeviceTheSharerInfoState -> {
                        if (state.data != null) {
                            // 获取设备分享者信息成功
                            val functions = state.data.data.functions
                            // Matching is exact per comma-separated token. For "A,B" only items
                            // whose enumName is "A" or "B" match, and a token such as " B" with a
                            // leading space matches nothing.
                            val functionList = functions.split(",")

                            // This loop only ever checks and enables items; items checked earlier
                            // in initData stay checked even if missing from this response.
                            for (item in permissionItems) {
                                if (functionList.any { it == item.permission.enumName }) {
                                    item.setSelected(true)
                                    item.setEnabled(true)
                                }
                            }
                            // Resubmits the whole shared list, including any marks made in
                            // initData.
                            permissionFragment?.submitPermissions(permissionItems)
                            // 显示内容区域
                            mBinding.clContent.visibility = View.VISIBLE
                            mBinding.llEmpty.visibility = View.GONE
                        } else {
                            // With no data the list is cleared and the header count is forced to
                            // 0, whatever count initData showed.
                            permissionFragment?.submitPermissions(null)
                            mBinding.tvPermissionNum.text =
                                getString(StringRes2.User_My_Permission) + " (${0})"
                            if (!state.errorDescription.isNullOrEmpty()) {
                                toast(state.errorDescription)
                            }
                            // 隐藏内容区域
                            mBinding.clContent.visibility = View.GONE
                            mBinding.llEmpty.visibility = View.VISIBLE
                        }
                    }

                    is ShareState.ChnShareState -> {
                        val result = ArrayList<ItemShareChannelPermissionData>()
                        val resp = state.resp
                        // A null response and an empty channel list both end with an empty result.
                        if (resp != null && !resp.data.channelList.isNullOrEmpty()) {
                            for (share in resp.data.channelList) {
                                result.add(
                                    ItemShareChannelPermissionData(
                                        channelName = share.channelName,
                                        channelId = share.channelId,
                                        sharePermission = share.permission
                                    )
                                )
                            }
                        }
                        // The list is pushed even when it is empty, so rows shown earlier are
                        // replaced.
                        channelListFragment?.submitItems(result)
                        if (result.size==0){
                            mBinding.clContent.visibility = View.GONE
                            mBinding.llEmpty.visibility = View.VISIBLE
                        }else{
                            mBinding.clContent.visibility = View.VISIBLE
                            mBinding.llEmpty.visibility = View.GONE
                        }
                    }

                    is ShareState.BatchDelChnShareState -> {
                        hideLoading()
                        // A non-null response posts RouterEvent.LoginEvent2 before finishing, so
                        // the event goes out before the activity closes.
                        if (state.resp != null) {
                            FlowEventBus.post(RouterEvent.LoginEvent2)
                            requireActivity().finish()
                        } else {
                            toast(StringRes2.mobile_common_bec_account_save_icon_fail)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun getTitleResId(): Int {
        return StringRes2.Device_Share_Detail_Info
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityShareDetailLayoutBinding {
        // Ignores inflater and container, because the delegate already supplies the binding.
        return mBinding
    }

    /**
     * Closing the activity is the only back behaviour; initView routes the system back button here
     * as well.
     */
    override fun onLeftAction() {
        requireActivity().finish()
    }

    override fun initData() {
        // The `as` cast throws if the stored value is null or not a DeviceEntity.
        mDeviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        // Defaults to false, so the channel-detail jump happens only when the caller sets this
        // extra.
        val openIndividualChannelDetails = (requireActivity().intent.getBooleanExtra(
            "open_individual_channel_details",
            false
        ))
        if (openIndividualChannelDetails) {
            // 跳转到通道权限详情界面
            val channelId = requireActivity().intent.getStringExtra("channel_id")
            // If no channel has this id, channel is null and a null name and null permission are
            // passed on.
            val channel = mDeviceEntity.channels.firstOrNull { it.id == channelId }
            // Navigation starts here, but the rest of initData still runs and builds this screen
            // underneath.
            ShareChannelDetailFragment.navigateToChannelDetail(
                requireView(),
                ViewIds.action_share_detail_to_share_channel_detail,
                channelId = channelId ?: "",
                channelName = channel?.channelName ?: "",
                permissions = channel?.deviceChannelShareFrom?.sharePermission ?: ""
            )
        }

        // 设备图标
        if (!mDeviceEntity.iconUrl.isNullOrEmpty()){
            // The callback passed to loadImage sets the drawable from getPermissionLevel, the same
            // image used when there is no icon URL.
            loadImage(
                requireContext(),
                mBinding.userImage,
                mDeviceEntity.iconUrl,
                mBinding.userImage.measuredWidth,
                mBinding.userImage.measuredHeight
            ){  mBinding.userImage.setImageResource(getPermissionLevel(mDeviceEntity)) }
        }else{
            mBinding.userImage.setImageResource(getPermissionLevel(mDeviceEntity))
        }


        mBinding.tvUserName.text = mDeviceEntity.deviceName
        //显示共享来源
        val shareTip =
            getString(StringRes2.Common_Home_Ipc_Alert_Share_From) + " " + (mDeviceEntity.deviceStatus?.receiveShare?.sharePersonBlur?:"")
        mBinding.tvUserEmail.text = shareTip
        // The openUserId from this user info is sent with the sharer-info request and with both
        // cancel requests.
        val op = AppManager.getAccountProvider().userInfo
        // 根据分享类型显示不同的UI
        if (mDeviceEntity.shareType == "channelShare") {
            // 通道分享 - 显示通道列表
            mBinding.llDeviceShare.visibility = View.GONE
            mBinding.llChannelList.visibility = View.VISIBLE

            // 获取通道分享列表
            shareViewModel.getChnShare(mDeviceEntity.deviceId ?: "")

            // 创建 Fragment
            channelListFragment = ShareChannelPermissionListFragment.newInstance(
                mDeviceEntity.channels
            )

            // 设置通道点击监听
            channelListFragment?.setFirstListener { channel,index ->
                selectedChannelPermission = channel
                // Empty strings replace null channel fields here, unlike the intent-driven jump
                // above, which passes nulls on.
                ShareChannelDetailFragment.navigateToChannelDetail(
                    requireView(),
                    ViewIds.action_share_detail_to_share_channel_detail,
                    channelId = channel.channelId?:"",
                    channelName = channel.channelName?:"",
                    permissions = channel.sharePermission?:"",
                    showButton = index!=1
                )
            }

            // 添加 Fragment 到容器
            childFragmentManager.beginTransaction()
                .add(ViewIds.fragment_channel_container, channelListFragment!!)
                .commit()
        } else {
            // 设备分享 - 显示权限列表
            mBinding.llDeviceShare.visibility = View.VISIBLE
            mBinding.llChannelList.visibility = View.GONE
            // 获取设备分享者信息
            shareViewModel.getDeviceTheSharerInfo(mDeviceEntity.deviceId ?: "", op.openUserId)
            // A null permission string leaves functionList null, so the `== true` test below is
            // false and no item is checked.
            val functions = mDeviceEntity.deviceStatus?.receiveShare?.sharePermission
            val functionList = functions?.split(",")
            addPermissionItems()
            for (item in permissionItems) {
                if (functionList?.any { it == item.permission.enumName } == true) {
                    item.setSelected(true)
                    item.setEnabled(true)
                }
            }
            // Removes every item whose isHidden() returns false, so only items reporting true
            // reach the child fragment and the count below.
            permissionItems.removeIf { item ->
                !item.isEnabled()
            }
            // Converts 12dp to pixels and uses it only as the top padding of the permission list.
            val paddingInPx = ScreenUtils.dp2px(requireContext(), 12.0f).toInt()
            val paddingRect = Rect(0, paddingInPx, 0, 0)
            // The items travel to the child fragment as a JSON string. Changes made later to
            // permissionItems reach it only through submitPermissions.
            permissionFragment = SharePermissionFragment.newInstance(GsonUtils.toJson(permissionItems), paddingRect,
                false, false)
            // 添加 Fragment 到容器
            childFragmentManager.beginTransaction()
                .add(ViewIds.fragment_container, permissionFragment!!)
                .commit()

            // The count is taken after filtering. For example, if two of the remaining items are
            // checked, the header reads the permission title followed by " (2)".
            val checkedCount = permissionItems.count { it.isSelected() }
            mBinding.tvPermissionNum.text = getString(StringRes2.User_My_Permission) + " (${checkedCount})"
        }

        // 取消分享
        mBinding.tvCancelShare.setOnClickListener {
            // The dialog cannot be dismissed by touching outside it. The negative button's handler
            // is empty, so only the positive button sends a request.
            CommonAlertDialog
                .Builder(requireContext())
                .setMessage(StringRes2.Device_Stop_Use_It)
                .setMessageTitle(StringRes2.common_alert_hint)
                .setCancelable(false)
                .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                }
                .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which ->
                    dialog.dismiss()
                    // The loading indicator stays up until initObserver receives a state that
                    // calls hideLoading.
                    showLoading()
                    if (mDeviceEntity.shareType == "channelShare") {
                        // 取消通道分享
                        shareViewModel.batchDelChnShare(mDeviceEntity.deviceId ?: "", op.openUserId, arrayListOf())
                    } else {
                        // 取消设备分享
                        shareViewModel.deleteShareDevice(mDeviceEntity.deviceId ?: "", mDeviceEntity.deviceStatus?.receiveShare?.sharePermission
                            ?: "", op.openUserId)
                    }
                }.show()
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when this fragment's view is
     * destroyed.
     */
    override fun initView() {
        // 注册返回按钮回调
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                onLeftAction()
            }
        })
    }

    /**
     * Appends five items without clearing the list first, so every call adds another full set.
     * Each item starts with all three flags false, and a flag changes only when its permission
     * appears in a permission string.
     */
    private fun addPermissionItems() {
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay,
                DrawableRes2.smb_icon_sharing_videoplay_40_n,
                StringRes2.User_Video_Play,
                StringRes2.User_View_Device_Video_Screen,
                false, false, false
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoControl,
                DrawableRes2.smb_icon_sharing_videocontrol_40_n,
                StringRes2.User_Video_Control,
                StringRes2.User_Use_Device_Functions_In_Video_Preview_Interface,
                false, false, false
            )
        )


        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.PlayBack,
                DrawableRes2.smb_icon_sharing_playback_40_n,
                StringRes2.User_Video_Viewing,
                StringRes2.User_View_Device_Recordings,
                false, false, false
            )
        )

        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage,
                DrawableRes2.smb_icon_sharing_alarmmessage_40_n,
                StringRes2.User_Message_Viewing,
                StringRes2.User_View_Alarm_Messages_Generated_By_Device,
                false, false, false
            )
        )

        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration,
                DrawableRes2.smb_icon_sharing_parameterconfiguration_40_n,
                StringRes2.high_level_device_permission_operate,
                StringRes2.User_Use_Setting_Function_In_Device_Details_Page,
                false, false, false
            )
        )
    }




}
