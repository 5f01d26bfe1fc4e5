/*
 * Edits the share permissions of one user or one channel, then either hands the edited list back
 * to the calling screen or saves it through ShareDeviceViewModel. initData reads the navigation
 * arguments and shows the list in a child SharePermissionFragment, and that child's listener keeps
 * the full list and the visible list in step and recomputes permissionChanged. onSaveClicked uses
 * the edit mode and source screen to choose between returning a fragment result and making a save
 * or update request. Replies come back through permissionUpdated and uiStateFlow, which
 * onFirstCreated subscribes to. Both paths end by setting the "edit_permission" fragment result
 * and navigating up.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivitySharePermissionListLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SharePermissionEditFragment :
    BaseShareFragment<ActivitySharePermissionListLayoutBinding>() {
    private val bindingDelegate = ViewBindingDelegate {
        ActivitySharePermissionListLayoutBinding.inflate(it)
    }

    private val mBinding by bindingDelegate
    /**
     * Full permission list decoded from the "PermissionList" argument, hidden items included; this
     * is what gets serialized back and sent when saving.
     */
    private var permissions = listOf<SharePermissionItem>()
    /**
     * Copies of only the visible items, in list order, so their indexes match the positions the
     * child list reports.
     */
    private var originalPermissions = mutableListOf<SharePermissionItem>()
    /**
     * True while the visible checks differ from their state on entry; it controls the
     * unsaved-changes prompt and whether saving makes a request.
     */
    private var permissionChanged = false
    /**
     * When true, edits are only returned to the caller; when false, saving makes a request to the
     * view model.
     */
    private var isEditMode = true
    private var sharerUserId = ""
    private var sourceFragment = ""
    /**
     * Sent back as "edit_permission_result" so the receiving screen can tell which edit produced
     * the result.
     */
    private var requestKey = "edit_permission"
    private lateinit var deviceEntity: DeviceEntity

    private val viewModel by viewModels<ShareDeviceViewModel>()

    override fun getTitleResId(): Int {
        return R.string.share_permission
    }

    /**
     * Must run before any save or result call, because it fills deviceEntity, permissions and the
     * two lists the listener compares.
     */
    override fun initData() {
        sourceFragment =
            requireArguments().getString("source_start_fragment") ?: "ShareUserFragment"
        requestKey = requireArguments().getString("request_key") ?: "edit_permission"
        isEditMode = requireArguments().getBoolean("Is_Edit_Mode", true)
        sharerUserId = requireArguments().getString("Sharer_Open_UserId") ?: ""
        val showChannelView = requireArguments().getBoolean("is_show_channel_view", false)
        if (showChannelView) {
            mBinding.layoutChannel.isVisible = true
            mBinding.tvChannelName.text = requireArguments().getString("channel_name")
        }
        val showRemoveChannelButton = requireArguments().getBoolean("is_show_remove_channel_button", false)
        mBinding.tvCancelShare.isVisible = showRemoveChannelButton
        // The cast throws if DataManagementHelp holds no DeviceEntity.
        deviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        permissions = GsonUtils.fromJsonList(
            requireArguments().getString("PermissionList"),
            SharePermissionItem::class.java
        )
        for (item in permissions) {
            if (item.isEditable())
                originalPermissions.add(item.copy())
        }
        val mFragment = SharePermissionFragment.newInstance(
            requireArguments().getString("PermissionList") ?: "")
        childFragmentManager.beginTransaction().add(R.id.fragment_container, mFragment).commit()
        // Snapshot of the entry state taken before any toggle, used as the baseline for change
        // detection.
        val rawData = originalPermissions.map { it.copy() }
        mFragment.setPermissionListener { proxy ->
            // The child list shows only the visible items; find the same item in the full list
            val index = permissions.indexOfFirst {
                // Matches by enumName because proxy.position indexes the visible-only list, not
                // permissions; for example, if item 0 is hidden, visible position 0 is
                // permissions[1].
                it.permission.enumName == originalPermissions[proxy.position].permission.enumName
            }
            // Both lists are updated: permissions feeds saving and results, originalPermissions
            // feeds the change check.
            permissions[index].setSelected(proxy.isChecked)
            originalPermissions[proxy.position].setSelected(proxy.isChecked)
            permissionChanged = hasPermissionChanges(rawData)
        }
    }

    override fun initView() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // back presses go through the unsaved-changes prompt until then.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onLeftAction()
                }
            }
        )
        mBinding.tvCancelShare.setOnClickListener {
            onRemoveChannelClicked(it)
        }
        mBinding.tvSave.setOnClickListener {
            onSaveClicked(it)
        }
    }

    private fun onRemoveChannelClicked(view: View) {
        CommonAlertDialog.Builder(requireContext())
            .setMessage(R.string.Video_Remove_Channel_Tips)
            .setCancelable(false)
            .setNegativeButton(com.mm.android.mobilecommon.R.string.common_cancel) { dialog, which ->
                dismissDialog(dialog)
            }
            .setPositiveButton(com.mm.android.mobilecommon.R.string.mobile_common_confirm) { dialog, which ->
                onDeleteChannelConfirmed(dialog)
            }.show()
    }

    private fun onDeleteChannelConfirmed(dialog: CommonAlertDialog) {
        dialog.dismiss()
        showLoading()
        // The channel removal is sent as a batch of one id; the reply arrives as
        // BatchDelChnShareState in ShareStateCollector.
        viewModel.batchDelChnShare(
            deviceEntity.sn,
            sharerUserId,
            listOf(requireArguments().getString("channel_id") ?: "")
        )
    }

    private fun dismissDialog(dialog: CommonAlertDialog) {
        dialog.dismiss()
    }

    /**
     * With no changes, or in edit mode, the list goes back to the caller without a request; only a
     * changed list outside edit mode makes a request.
     */
    private fun onSaveClicked(v: View) {
        if (permissionChanged) {
            if (isEditMode) {
                // When opened from ShareMethodFragment, the flow moves on to ShareUserFragment
                // with the list and the forwarded channel list instead of returning a result.
                if (sourceFragment == "ShareMethodFragment") {
                    ShareUserFragment.navigateToShareUser(
                        requireView(), true, GsonUtils.toJson(permissions),
                        requireArguments().getString("Share_Channel_List"),
                        R.id.action_share_permission_edit_to_share_user
                    )
                } else {
                    val result = bundleOf(
                        "PermissionList" to GsonUtils.toJson(permissions),
                        "edit_permission_result" to requestKey,
                    )
                    parentFragmentManager.setFragmentResult(
                        "edit_permission",
                        result
                    )
                    navigateUp()
                }
            } else {
                if (sourceFragment == "ShareDeviceUserDetailFragment") {
                    val sharerOpenUserId = requireArguments().getString("Sharer_Open_UserId") ?: ""
                    showLoading()
                    // Sends all checked enumNames as one comma-separated string; the reply comes
                    // back through permissionUpdated.
                    viewModel.updateDeviceTheShareInfo(deviceEntity.sn, "", sharerOpenUserId, buildPermissionString())
                } else {
                    val localChannelId =
                        requireArguments().getString("channel_id") ?: ""
                    val channelName =
                        requireArguments().getString("channel_name") ?: ""
                    // Realtime is always granted; other checked permissions are appended
                    var remoteControlPermission = "realtime"
                    for (item in permissions) {
                        if (item.permission.enumName == "videoControl" && item.isSelected()) {
                            remoteControlPermission += ",videoControl"
                        } else if (item.permission.enumName == "localRecord" && item.isSelected()) {
                            remoteControlPermission += ",localRecord"
                        } else if (item.permission.enumName == "message" && item.isSelected()) {
                            remoteControlPermission += ",message"
                        } else if (item.permission.enumName == "configure" && item.isSelected()) {
                            remoteControlPermission += ",configure"
                        }
                    }

                    val bean = SaveChnShareParam.ChannelShareListBean(
                        localChannelId, channelName, remoteControlPermission
                    )
                    val beanList = mutableListOf(bean)
                    showLoading()
                    // The reply arrives as SaveChnShareState in ShareStateCollector.
                    viewModel.saveChnShare(sharerUserId, deviceEntity.sn, beanList, arrayListOf())
                }
            }
        } else {
            if (sourceFragment == "ShareMethodFragment") {
                ShareUserFragment.navigateToShareUser(
                    requireView(),
                    true,
                    GsonUtils.toJson(permissions),
                    requireArguments().getString("Share_Channel_List"),
                    R.id.action_share_permission_edit_to_share_user
                )
            } else {
                val result = bundleOf(
                    "PermissionList" to GsonUtils.toJson(permissions),
                    "edit_permission_result" to requestKey,
                )
                parentFragmentManager.setFragmentResult(
                    "edit_permission",
                    result
                )
                navigateUp()
            }
        }
    }

    /**
     * Joins the enumNames of checked items with commas and drops the trailing comma, so checked
     * "realtime" and "message" give "realtime,message"; with nothing checked it returns an empty
     * string.
     */
    private fun buildPermissionString(): String {
        var permission = ""
        val sb = StringBuffer(permission)
        for (item in permissions) {
            if (item.isSelected()) {
                sb.append(item.permission.enumName)
                sb.append(",")
            }
        }
        permission = if (sb.isNotEmpty()) {
            sb.substring(0, sb.length - 1)
        } else sb.toString()
        return permission
    }

    /**
     * Compares the entry snapshot with the current visible items pair by pair; both lists have the
     * same length because the snapshot was copied from originalPermissions. Toggling an item and
     * toggling it back returns false again.
     */
    private fun hasPermissionChanges(rawData: List<SharePermissionItem>): Boolean {

        return rawData.zip(originalPermissions).any { (item, originalItem) ->
            item.isSelected() != originalItem.isSelected()
        }
    }

    /**
     * Asks for confirmation before leaving with changes; without changes it navigates up at once
     * and no result is set.
     */
    override fun onLeftAction() {
        if (permissionChanged) {
            CommonAlertDialog.Builder(this.requireContext())
                .setMessage(R.string.User_Unsaved_Return)
                .setMessageTitle(com.mm.android.devicemodule.R.string.common_alert_hint)
                .setCancelable(false)
                .setNegativeButton(com.mm.android.mobilecommon.R.string.common_cancel) { dialog, which ->
                    dismissUnsavedDialog(dialog)
                }
                .setPositiveButton(com.mm.android.mobilecommon.R.string.mobile_common_confirm) { dialog, which ->
                    onUnsavedConfirmed(dialog)
                }.show()
        } else navigateUp()
    }

    private fun dismissUnsavedDialog(dialog: CommonAlertDialog) {
        dialog.dismiss()
    }

    private fun onUnsavedConfirmed(dialog: CommonAlertDialog) {
        dialog.dismiss()
        navigateUp()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivitySharePermissionListLayoutBinding {
        // Returns the binding created lazily by bindingDelegate, not one inflated from the given
        // inflater.
        return mBinding
    }

    override fun onFirstCreated() {
        // On true, it updates the cached permission of this user with the same comma string that
        // was sent, notifies other listeners and returns the list to the caller; on false, it only
        // shows a failure toast and stays on the screen.
        viewModel.permissionUpdated.observe(this) {
            hideLoading()
            if (it) {
                toast(com.mm.android.devicemodule.R.string.deposit_fix_tips)
                DataManagementHelp.updateUserPermission(
                    requireArguments().getString("Sharer_Open_UserId") ?: "", buildPermissionString()
                )
                EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                val result = bundleOf(
                    "PermissionList" to GsonUtils.toJson(permissions),
                    "edit_permission_result" to requestKey,
                )
                parentFragmentManager.setFragmentResult(
                    "edit_permission",
                    result
                )
                navigateUp()
            } else {
                toast(com.mm.android.devicemodule.R.string.user_account_info_update_failed)
            }
        }
        // Collects on the main dispatcher because the collector touches views, toasts and fragment
        // results.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect(ShareStateCollector(this@SharePermissionEditFragment))
        }
    }

    companion object {
        /**
         * Builds the argument bundle under the same keys initData reads; the channel list is
         * serialized to JSON and only forwarded when navigating on to ShareUserFragment.
         */
        fun navigate2(
            view: View,
            navigationId: Int,
            permissions: String? = "",
            openUserId: String? = "",
            channelId: String? = "",
            channelName: String? = "",
            channelEntityList: MutableList<ChannelEntity>? = mutableListOf(),
            sourceActivity: String = "ShareUserFragment",
            isEdit: Boolean = true,
            showRemoveChannel: Boolean = false,
            showChannelView: Boolean = false,
            requestKey: String = "edit_permission"
        ) {
            val arg = Bundle().apply {
                putString("PermissionList", permissions)
                putString("Sharer_Open_UserId", openUserId)
                putString("channel_id", channelId)
                putString("channel_name", channelName)
                putString(
                    "Share_Channel_List",
                    GsonUtils.toJson(channelEntityList)
                )
                putString("source_start_fragment", sourceActivity)
                putBoolean("Is_Edit_Mode", isEdit)
                putBoolean("is_show_remove_channel_button", showRemoveChannel)
                putBoolean("is_show_channel_view", showChannelView)
                putString("request_key", requestKey)
            }
            view.findNavController().navigate(navigationId, arg)
        }

        /**
         * These accessors expose private state to ShareStateCollector, which lives outside the
         * class.
         */
        fun getPermissions(proxy: SharePermissionEditFragment): List<SharePermissionItem> {
            return proxy.permissions
        }

        fun getPermissionString(proxy: SharePermissionEditFragment): String {
            return proxy.buildPermissionString()
        }

        fun getSharerUserId(proxy: SharePermissionEditFragment): String {
            return proxy.sharerUserId
        }

        fun getRequestKey(proxy: SharePermissionEditFragment): String {
            return proxy.requestKey
        }
    }
}
