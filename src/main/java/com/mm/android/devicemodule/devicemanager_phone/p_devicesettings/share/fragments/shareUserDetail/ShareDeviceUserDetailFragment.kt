/*
 * Shows one user that a device is shared with, the share permissions that user holds, and a button
 * that revokes the share. initData reads the device from DataManagementHelp and the user from the
 * fragment arguments. It builds the fixed permission catalogue, marks the entries named in the
 * user's comma-separated functions string, and embeds the user-info and permission-summary child
 * fragments. Editing hands the catalogue as JSON to the edit screen, and the edited list comes
 * back through the "edit_permission" fragment result, which rebuilds both lists and the summary.
 * Revoking goes through the view model, and its outcome arrives on uiStateFlow in initObserver.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.mm.android.devicemodule.databinding.ActivitySharedUserDetailLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.SharePermissionEditFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.ShareUserEditFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.GsonUtils
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.mobilecommon.utils.UIUtils as ApiRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ShareDeviceUserDetailFragment :
    BaseShareFragment<ActivitySharedUserDetailLayoutBinding>() {

    companion object {
        /**
         * The bundle key must match the one initData reads back; any other key leaves the argument
         * absent and the cast in initData fails.
         */
        fun navigate(view: View, shareFriendInfo: ShareFriendInfo) {
            val bundle = Bundle()
            bundle.putSerializable("Device_Shared_User_Detail", shareFriendInfo)
            view.findNavController().navigate(ViewIds.action_share_user_list_to_share_device_detail, bundle)
        }
    }

    private val mBinding by ViewBindingDelegate(ActivitySharedUserDetailLayoutBinding::inflate)
    private lateinit var mShareFriendInfo: ShareFriendInfo
    private lateinit var mDeviceEntity: DeviceEntity
    private val viewModel: ShareDeviceViewModel by viewModels()
    /**
     * Holds the items of allPermissions whose isSelect is true, as the same object instances, so
     * it must be rebuilt whenever allPermissions is replaced.
     */
    private var enabledPermissions = mutableListOf<SharePermissionItem>()
    /**
     * The full catalogue of five permissions in display order, filled by initPermissions or by the
     * JSON returned from the edit screen.
     */
    private val allPermissions = mutableListOf<SharePermissionItem>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivitySharedUserDetailLayoutBinding = mBinding

    override fun getTitleResId(): Int = StringRes2.web_tty_admin_adminDetail

    override fun initData() {
        // The unchecked cast throws if DataManagementHelp does not currently hold a DeviceEntity,
        // so a device must be stored there before this screen opens.
        mDeviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        mShareFriendInfo =
            requireArguments().getSerializable("Device_Shared_User_Detail") as ShareFriendInfo

        // Matching below is exact string equality against the enum names, so "VideoPlay,PlayBack"
        // marks two items; a null functions value marks none.
        var permissions = mShareFriendInfo.functions?.split(",")

        // Must run before the marking loop, which only iterates the catalogue this call fills.
        initPermissions()

        // An item whose enum name appears in the list gets both isSelect and isHaveProperty set,
        // and names outside the catalogue are ignored.
        allPermissions.forEach { item ->
            permissions?.find {
                it == item.permission.enumName
            }?.let {
                item.setSelected( true)
                item.setEnabled( true)
            }
        }

        allPermissions.forEach {
            if (it.isSelected()) {
                enabledPermissions.add(
                    it
                )
            }
        }

        updatePermissionSummary()

        mBinding.deleteShareBtn.setOnClickListener { v: View? -> showCancelShareDialog() }

        mBinding.sharePermissionLayout.setOnClickListener { v: View? -> openPermissionEdit() }

        // User info fragment
        var fragment = ShareUserEditFragment.newInstance(
            mShareFriendInfo.targetAvatar,
            mShareFriendInfo.targetUserName,
            mShareFriendInfo.account,
            mShareFriendInfo.userId,
            mDeviceEntity.sn
        )

        // The user-info fragment is added into the fragment_user_info container, separate from the
        // permission summary container.
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction =
            fragmentManager.beginTransaction()
        fragmentTransaction.add(ViewIds.fragment_user_info, fragment)
        fragmentTransaction.commit()

    }

    override fun initView() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and back
        // presses go through onLeftAction instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftAction()
            }
        })
    }

    /**
     * Each entry takes an enum type, an icon, a title, a description and three boolean flags.
     */
    private fun initPermissions() {
        allPermissions.add(
            SharePermissionItem(
            PermissionEnum.VideoPlay,
                DrawableRes2.smb_icon_sharing_videoplay_40_n,
                StringRes2.User_Video_Play,
                StringRes2.User_Shared_View_Video_Screen,
                true,
                false,
                false
            )
        )
        allPermissions.add(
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
        allPermissions.add(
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
        allPermissions.add(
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
        allPermissions.add(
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
    }

    private fun showCancelShareDialog() {
        // The negative button runs onCancelClicked, which changes nothing; only the positive
        // button starts the revoke.
        CommonAlertDialog.Builder(requireContext())
            .setMessage(StringRes2.Device_Cancel_Share_Tip)
            .setMessageTitle(StringRes2.common_alert_hint)
            .setCancelable(false)
            .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                onCancelClicked(
                    dialog,
                    which
                )
            }
            .setPositiveButton(
                StringRes2.mobile_common_confirm,
            ) { dialog, which -> confirmCancelShare(dialog, which) }
            .show()
    }

    /**
     * Loading stays visible until initObserver receives an ErrorState or ShareUserState and hides
     * it; a null deviceId is sent as an empty string.
     */
    private fun confirmCancelShare(dialog: CommonAlertDialog, which: Int) {
        dialog.dismiss()
        showLoading()
        viewModel.deleteShareDevice(
            mDeviceEntity.deviceId.orEmpty(),
            mShareFriendInfo.functions,
            mShareFriendInfo.userId
        );
    }

    private fun onCancelClicked(dialog: CommonAlertDialog, which: Int) {

    }

    /**
     * After this loop every item has isSelect true, while isHaveProperty still records which
     * permissions were granted. Because enabledPermissions shares these objects, its flags change
     * too.
     */
    private fun openPermissionEdit() {
        allPermissions.forEach {
            it.setSelected(true)
        }
        SharePermissionEditFragment.navigate2(
            requireView(),
            ViewIds.action_share_device_detail_to_share_permission_edit,
            GsonUtils.toJson(allPermissions),
            mShareFriendInfo.userId,
            sourceActivity = "ShareDeviceUserDetailFragment",
            isEdit = true
        )
    }

    private fun updatePermissionSummary() {
        // The 12 dp top inset is converted to pixels, so at a density of 3.0 it becomes 36 px, and
        // it is passed to the summary fragment as the top of the Rect.
        var navHeight =
            ApiRequestManager.dp2px(
                requireContext(),
                12
                    .toFloat()
            ).toInt()

        var fragment = SharePermissionFragment.newInstance(GsonUtils.toJson(enabledPermissions), Rect(0, navHeight, 0, 0), false, false)
        var fragmentManager: FragmentManager = childFragmentManager
        var fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace, rather than add, lets each call swap out the previous summary fragment in
        // fragment_container instead of stacking a new one.
        fragmentTransaction.replace(ViewIds.fragment_container, fragment)
        fragmentTransaction.commit()

        // Counts only enabled items that also have isHaveProperty. For example, functions
        // "VideoPlay,AlarmMessage" gives 2 and the label reads "... (2)".
        var selectedNumber = enabledPermissions.filter { it.isEnabled() }.count()

        mBinding.sharePermissionNumber.text = getString(StringRes2.share_permission) + " (" +  selectedNumber + ")"
    }

    override fun initObserver() {
        // The collector runs in the fragment's lifecycleScope, not the view's, so it keeps
        // collecting until the fragment itself is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect{
                if (it is ShareState.ErrorState) {
                    hideLoading()
                    var errorMsg = StringRes2.mobile_common_bec_account_save_icon_fail
                    // Looks the error code up in the ErrorCodeMsg enum; if no entry matches, the
                    // generic message set just above is shown.
                    val errorCodeItem: ErrorCodeMsg? = ErrorCodeMsg.values().find { msg ->
                        it.errorCode == msg.errorCode
                    }
                    if (errorCodeItem != null) {
                        errorMsg = errorCodeItem.errorMsgResId
                    }
                    toast(errorMsg)
                } else if (it is ShareState.ShareUserState) {
                    hideLoading()
                    // On success the user is dropped from DataManagementHelp before navigating up,
                    // and the event is posted afterwards so that listeners can refresh the share
                    // list.
                    if (it.result) {
                        toast(StringRes2.device_function_share_cancel_success)
                        DataManagementHelp.removeUser(mShareFriendInfo.userId)
                        navigateUp()
                        EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                    } else {
                        toast(StringRes2.play_module_delete_failed)
                    }
                }
            }
        }

        // The edit screen must set a result under "edit_permission" with a "PermissionList" JSON
        // string. Registering with this as owner delivers the result only while the fragment is at
        // least started.
        parentFragmentManager.setFragmentResultListener(
            "edit_permission", this
        ) { s, bundle ->
            allPermissions.clear()
            var permissionsStr =
                bundle.getString("PermissionList")
            allPermissions.addAll(
                GsonUtils.fromJsonList<SharePermissionItem>(permissionsStr, SharePermissionItem::class.java)
            )

            enabledPermissions.clear()
            allPermissions.forEach {
                if (it.isSelected()) {
                    enabledPermissions.add( it)
                }
            }

            // Redraws the summary fragment and the count label from the rebuilt
            // enabledPermissions.
            updatePermissionSummary()
        }
    }
}
