/*
 * Shows one share recipient's per-channel permissions on the current device and lets the owner
 * edit, add, remove or revoke them. initData builds two parallel lists from the recipient's
 * channel share list: savedPermissions as the last saved baseline and permissions as the working
 * copy. It also embeds the user, device and channel-list child fragments. Edits arrive through
 * child list callbacks, a channel picker dialog and fragment results from the permission editor;
 * each one changes permissions and recomputes the diff. The right title action toggles edit mode
 * and, when changes are pending, sends the diff to ShareDeviceViewModel, whose UI state flow
 * reports the outcome and triggers a fresh baseline snapshot.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam.ChannelShareListBean
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam.DelChannelShareListBean
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityShareUserChannelDetailLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ChannelCheckItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.ShareChannelSelectDialog
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.SharePermissionEditFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.DeviceDetailFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.ShareUserEditFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.ShareChannelPermissionListFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.share.ChannelShareListInfo
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.DeviceShareEntity
import com.galtedex.core.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ShareChannelUserDetailFragment : BaseShareFragment<ActivityShareUserChannelDetailLayoutBinding>() {
    /**
     * Holds the last result of diffPermissions. It stays null until updateDiff first runs, which
     * happens only after a delete, an edit in edit mode or an add.
     */
    private var permissionDiff: DiffResult? = null
    /**
     * Toggled by onRightAction and cleared after a successful save. It decides whether editor
     * results change the working copy only or both lists.
     */
    private var editMode = false
    /**
     * Only updateDiff sets this to true, so when onRightAction reads it as true, permissionDiff
     * has already been filled in.
     */
    private var hasPermissionChanges = false

    // Compares the edited channel permissions against the last saved state
    private fun diffPermissions(): DiffResult {
        // Keys each list by channelId, so if a channel id appears twice, only its last entry
        // counts for membership checks. Example: saved A(realtime), B(realtime,message) and
        // current A(realtime,configure), C(realtime) give added C, removed B and modified A.
        val oldMap = savedPermissions.associateBy { it.channelId }
        val newMap = permissions.associateBy { it.channelId }
        val added = permissions.filterNot { oldMap.containsKey(it.channelId) }
        val removed = savedPermissions.filterNot { newMap.containsKey(it.channelId) }
        // Permission strings are compared exactly here, so a difference in spaces alone counts as
        // a modification. buildSaveParams, by contrast, strips spaces first.
        val modified = permissions.filter { newItem ->
            oldMap[newItem.channelId]?.let { it.sharePermission != newItem.sharePermission } ?: false
        }

        return DiffResult(added, removed, modified)
    }

    private fun updateDiff() {
        // Must run after every change to permissions, or onRightAction would submit a stale diff
        // or skip the save entirely.
        permissionDiff = diffPermissions()
        hasPermissionChanges = permissionDiff?.hasChanges() == true
    }

    private val mBinding: ActivityShareUserChannelDetailLayoutBinding by ViewBindingDelegate(
        ActivityShareUserChannelDetailLayoutBinding::inflate
    )

    companion object {
        fun navigateToChannelDetail(view: View, shareFriendInfo: ShareFriendInfo) {
            val bundle = Bundle().apply {
                // initData reads the recipient back under this same key, so the two must stay
                // identical.
                putSerializable("Device_Shared_User_Detail", shareFriendInfo)
            }
            view.findNavController()
                .navigate(R.id.action_share_user_list_to_share_channel_detail, bundle)
        }
    }

    /**
     * The owner is this fragment's own viewModelStore, so the view model and its state flow live
     * exactly as long as this fragment.
     */
    private val viewModelLazy = createViewModelLazy(
        ShareDeviceViewModel::class, { viewModelStore }
    )

    private lateinit var deviceEntity: DeviceEntity
    private lateinit var shareFriendInfo: ShareFriendInfo

    private val permissionItems = ArrayList<SharePermissionItem>()
    private var selectedChannelId = ""
    private var selectedChannelName = ""
    override fun getTitleResId(): Int = R.string.web_tty_admin_adminDetail
    private var permissionListFragment: ShareChannelPermissionListFragment? = null

    /**
     * Declared as a var because updateEditMode swaps it for a fresh deep copy of permissions
     * whenever edit mode ends.
     */
    private var savedPermissions: MutableList<ItemShareChannelPermissionData> = ArrayList()
    private val permissions = ArrayList<ItemShareChannelPermissionData>()

    private val viewModel: ShareDeviceViewModel by viewModelLazy

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ActivityShareUserChannelDetailLayoutBinding {
        return mBinding
    }

    override fun initView() {
        // Tied to viewLifecycleOwner so the callback goes away with the view. System back then
        // takes the same unsaved-changes path as the title bar's left action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onLeftAction()
                }
            })

    }

    override fun onRightAction() {
        // Three outcomes: outside edit mode, the screen enters edit mode; in edit mode with no
        // changes, it leaves edit mode; in edit mode with changes, it saves. After a save is sent,
        // edit mode stays on until SaveChnShareState reports success.
        super.onRightAction()
        if (editMode) {
            if (hasPermissionChanges) {
                val addList = mutableListOf<ChannelShareListBean>()
                val modifyList = mutableListOf<ChannelShareListBean>()
                val delChannels = mutableListOf<DelChannelShareListBean>()

                permissionDiff?.added?.forEach {
                    addList += ChannelShareListBean(
                        it.channelId, it.channelName, it.sharePermission
                    )
                }

                permissionDiff?.modified?.forEach {
                    modifyList += ChannelShareListBean(
                        it.channelId, it.channelName, it.sharePermission
                    )
                }
                permissionDiff?.removed?.forEach {
                    delChannels += DelChannelShareListBean(it.channelId, it.channelName)
                }
                showLoading()
                // Additions and modifications travel together as one list, and removals travel as
                // a separate list keyed only by channel id and name.
                viewModel.saveChnShare(
                    shareFriendInfo.userId,
                    deviceEntity.deviceId ?: "",
                    addList + modifyList,
                    delChannels
                )

            }
            else{
                editMode = false
                updateEditMode()
            }
        } else {
            editMode = true
            updateEditMode()

        }
    }

    override fun initData() {


        // Fills permissionItems with the five permission rows that the channel click handler later
        // checks and sends to the editor.
        init()

        // The device comes from the shared DataManagementHelp cache rather than from the
        // arguments, so the cast fails if nothing is stored there.
        deviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        shareFriendInfo =
            requireArguments().getSerializable("Device_Shared_User_Detail") as ShareFriendInfo
        val userInfo = ShareUserEditFragment.newInstance(
            shareFriendInfo.targetAvatar,
            shareFriendInfo.targetUserName,
            shareFriendInfo.account,
            shareFriendInfo.userId,
            deviceEntity.sn
        )


        val deviceInfo = DeviceDetailFragment.newInstance(deviceEntity, null, false)
        val channelList = ArrayList<ChannelEntity>()
        // When the recipient has no channel share list, both permission lists stay empty and the
        // child list fragment gets an empty channel list.
        shareFriendInfo.channelShareList?.let { list ->
            val channelShareList = ArrayList<ItemShareChannelPermissionData>()
            for (channel in list) {
                val channelEntity = ChannelEntity()
                channelEntity.id = channel.channelId
                channelEntity.channelName = channel.channelName
                val deviceChannelShareFrom = DeviceShareEntity()
                deviceChannelShareFrom.sharePermission = channel.permission
                channelEntity.deviceChannelShareFrom = deviceChannelShareFrom
                channelList.add(channelEntity)
                val itemPermission = ItemShareChannelPermissionData(
                    channel.channelName,
                    channel.channelId,
                    channel.permission
                )
                // Both lists are cleared and refilled from the growing channelShareList on every
                // pass. After the loop, each holds its own independent copies of every channel, so
                // an edit to one list never changes the other.
                permissions.clear()
                savedPermissions.clear()
                channelShareList.add(itemPermission)
                savedPermissions.addAll(channelShareList.map { it.copy() })
                permissions.addAll(channelShareList.map { it.copy() })
            }
        }
        permissionListFragment = ShareChannelPermissionListFragment.newInstance(channelList)

        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_user_info, userInfo)
            add(R.id.fragment_device_info, deviceInfo)
            add(R.id.fragment_permission_list, permissionListFragment!!)
            commit()
        }


        // Before opening the editor, this rebuilds the check state from the tapped channel's
        // comma-separated permission string. Example: "realtime,message" checks only the items
        // whose enum name is realtime or message and unchecks the rest.
        permissionListFragment?.setFirstListener { entity, pos ->

            val permissionList = entity.sharePermission?.split(",")
            permissionItems.forEach {
                it.setSelected(false)
            }
            permissionList?.forEach { permission ->
                permissionItems.find {
                    permission == it.permission.enumName
                }?.setSelected(true)
            }

            // isRemove is true only outside edit mode and only when the row position is not 1.
            SharePermissionEditFragment.navigate2(
                requireView(),
                R.id.action_share_channel_detail_to_share_permission_edit,
                permissions = GsonUtils.toJson(permissionItems),
                openUserId = shareFriendInfo.userId,
                channelId = entity.channelId ?: "",
                channelName = entity.channelName ?: "",
                sourceActivity = "ShareChannelUserDetailFragment",
                isEdit = editMode,
                showRemoveChannel = !editMode && 1 != pos,
                showChannelView = true,
                requestKey = "edit_permission"
            )
            // Recorded so that an edit_permission result in edit mode knows which channel it
            // belongs to, because that path does not read the channel id from the result bundle.
            selectedChannelId = entity.channelId ?: ""
            selectedChannelName = entity.channelName ?: ""

        }
        permissionListFragment?.setSecondListener { entity, pos ->

            // At least one channel has to stay shared
            if (1 == pos) {
                toast(R.string.Device_Reserve_Least_One_Channel)
                return@setSecondListener
            } else {
                val channelId = entity.channelId
                val channelName = entity.channelName
                // Only the channel id and name are filled in for removeItem. The permission string
                // is left empty because it is not needed to find the row.
                val itemPermission = ItemShareChannelPermissionData(
                    channelName ?: "",
                    channelId ?: "",
                    ""
                )
                permissionListFragment?.removeItem(itemPermission)
                // Only the working copy changes here, so the removal becomes part of the next
                // diff's removed list and is sent on save.
                permissions.removeAll { it.channelId == channelId }
                updateDiff()
            }
        }

        mBinding.addChannel.setOnClickListener {
            onEditChannelsClick(it)

        }
        mBinding.cancelShare.setOnClickListener { onCancelShareClick(it) }
        mBinding.titleBar.apply {
            setLeftActionVisible(true)
            setRightActionVisible(true)
            setTextColorRight(R.color.brand_fg_1_normal)
            setTitleRight(R.string.edit_collection_point_page_title)
        }
    }

    private fun onEditChannelsClick(view: View) {


        // Lists every device channel and pre-selects those already in the working copy, so the
        // picker shows the current share state.
        val selectedList = deviceEntity.channels.map { channel ->
            ChannelCheckItem(
                channel = channel,
                isSelected = permissions.any {

                    it.channelId == channel.id
                })
        }

        ShareChannelSelectDialog.show(
            childFragmentManager,
            GsonUtils.toJson(selectedList),
            true
        ) { list ->
            val selectedItems = permissionItems.map {
                it.copy().apply { setSelected(true) }
            }
            // The picked channels are held until the editor returns a select_permission_add
            // result, which then adds all of them with that single permission string.
            pendingChannels.clear()
            pendingChannels += list
            SharePermissionEditFragment.navigate2(
                requireView(),
                R.id.action_share_channel_detail_to_share_permission_edit,
                permissions = GsonUtils.toJson(selectedItems),
                sourceActivity = "ShareChannelUserDetailFragment",
                isEdit = editMode,
                showRemoveChannel = false,
                showChannelView = false,
                requestKey = "select_permission_add"
            )
        }
    }

    private fun onCancelShareClick(view: View) {
        CommonAlertDialog.Builder(requireContext())
            .setMessage(R.string.Device_Cancel_Share_Tip)
            .setCancelable(false)
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.mobile_common_confirm) { dialog, _ ->
                dialog.dismiss()
                showLoading()
                // Revokes this recipient's sharing on the device by passing an empty channel list.
                // The result comes back as BatchDelChnShareState.
                viewModel.batchDelChnShare(
                    deviceEntity.deviceId ?: "",
                    shareFriendInfo.userId,
                    mutableListOf()
                )
            }
            .show()
    }

    private fun updateEditMode() {
        // Leaving edit mode resets the selection and pending picks and snapshots the working copy
        // as the new baseline. Any changes not yet diffed therefore become the saved state, with
        // no request sent.
        if (!editMode) {

            selectedChannelId = ""
            selectedChannelName = ""
            pendingChannels.clear()
            hasPermissionChanges=false
            // Each item is copied so that later edits to permissions do not also change the
            // baseline.
            savedPermissions =permissions.map { it.copy() }.toMutableList()

        }

        mBinding.titleBar.setTitleRight(if (editMode) R.string.common_save else R.string.edit_collection_point_page_title)
        mBinding.addChannel.visibility = if (editMode) View.VISIBLE else View.GONE
        permissionListFragment?.setEditMode(editMode)

    }


    /**
     * Filled by the channel picker callback and read only when a select_permission_add result
     * arrives.
     */
    private val pendingChannels = ArrayList<ChannelEntity>()

    override fun initObserver() {

        // Registered on parentFragmentManager with this fragment as lifecycle owner. It serves all
        // three request keys, telling them apart by the edit_permission_result string in the
        // bundle.
        parentFragmentManager.setFragmentResultListener(
            "edit_permission",
            this
        ) { requestKey, bundle ->
            val resultKey = bundle.getString("edit_permission_result")
            val listPermission = GsonUtils.fromJsonList(
                bundle.getString("PermissionList"),
                SharePermissionItem::class.java
            )

            // Live view is always granted, the checked permissions are appended
            var sharePermission = "realtime"

            // Appends checked permissions in the order the editor returns them. Example:
            // videoControl and message checked gives "realtime,videoControl,message". Rows with
            // other enum names never add anything.
            listPermission.forEach {

                if ("videoControl" == it.permission.enumName && it.isSelected()) {
                    sharePermission += ",videoControl"
                } else if ("localRecord" == it.permission.enumName && it.isSelected()) {
                    sharePermission += ",localRecord"
                } else if ("message" == it.permission.enumName && it.isSelected()) {
                    sharePermission += ",message"
                } else if ("configure" == it.permission.enumName && it.isSelected()) {
                    sharePermission += ",configure"
                }
            }
            if ("delete_permission" == resultKey) {
                val channelId = bundle.getString("channel_id")
                val channelName = bundle.getString("channel_name")
                val itemPermission = ItemShareChannelPermissionData(
                    channelName ?: "",
                    channelId ?: "",
                    ""
                )
                permissionListFragment?.removeItem(itemPermission)
                // Removes the channel from both lists, so this deletion does not show up as a
                // pending change in the diff.
                savedPermissions.removeAll { it.channelId == channelId }
                permissions.removeAll { it.channelId == channelId }
            }

            if ("edit_permission" == resultKey) {
                // In edit mode only the working copy changes, and the diff is recomputed so the
                // change is saved later.
                if (editMode) {
                    val itemPermission = ItemShareChannelPermissionData(
                        selectedChannelName,
                        selectedChannelId,
                        sharePermission,
                        true
                    )
                    permissionListFragment?.updateItem(itemPermission)
                    permissions.forEach {
                        if (it.channelId == selectedChannelId) {
                            it.sharePermission = sharePermission
                        }
                    }
                    updateDiff()
                } else {
                    // Outside edit mode the channel comes from the bundle, and both lists get the
                    // new string, so no diff arises and onLeftAction sees no unsaved change.
                    val channelId = bundle.getString("channel_id")
                    val channelName = bundle.getString("channel_name")
                    val itemPermission = ItemShareChannelPermissionData(
                        channelName ?: "",
                        channelId ?: "",
                        sharePermission
                    )
                    permissionListFragment?.updateItem(itemPermission)
                    savedPermissions.forEach {
                        if (it.channelId == channelId) {
                            it.sharePermission = sharePermission
                        }
                    }
                    permissions.forEach {
                        if (it.channelId == channelId) {
                            it.sharePermission = sharePermission
                        }
                    }

                }

            }

            if ("select_permission_add" == resultKey) {

                // Each pending channel is added with the same permission string and marked with
                // the fourth constructor flag true. Every item in the list then gets swipeOpen set
                // to true.
                pendingChannels.forEach {

                    permissions.add(
                        ItemShareChannelPermissionData(
                            it.channelName ?: "",
                            it.id ?: "",
                            sharePermission,
                            true
                        )
                    )
                    permissions.forEach { item ->
                        item.swipeOpen = true
                    }
                }
                // The whole list is handed back to the child fragment, not item by item, so newly
                // added rows appear in their final order.
                permissionListFragment?.submitItems(permissions)
                updateDiff()

            }
        }

        // Runs for this fragment's lifecycle and handles each state as it is emitted. Each branch
        // hides the loading indicator that showLoading started before the request.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect {
                when (it) {
                    is ShareState.ErrorState -> {
                        hideLoading()
                        // Looks up the error code in ErrorCodeMsg and shows the first matching
                        // message. If no entry matches, a generic failure text is shown instead.
                        toast(ErrorCodeMsg.values().let { values ->
                            var msg = R.string.mobile_common_bec_account_save_icon_fail
                            for (ecm in values) {
                                if (ecm.errorCode == it.errorCode) {
                                    msg = ecm.errorMsgResId
                                    break
                                }
                            }
                            msg
                        })
                    }
                    is ShareState.BatchDelChnShareState -> {
                        hideLoading()
                        if (it.resp != null) {
                            toast(R.string.device_function_share_cancel_success)
                            // Drops the recipient from the shared cache, tells other screens
                            // through EventBus and leaves this screen.
                            DataManagementHelp.removeUser(shareFriendInfo.userId)

                            EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                            navigateUp()
                        } else {
                            toast(R.string.mobile_common_bec_account_save_icon_fail)
                        }
                    }

                    is ShareState.SaveChnShareState -> {
                        hideLoading()
                        if (it.resp != null) {
                            // editMode must be false before updateEditMode runs, so that the call
                            // snapshots the saved list as the new baseline.
                            editMode = false
                            val shareList = mutableListOf<ChannelShareListInfo>()
                            permissions.forEach { data ->
                                shareList += ChannelShareListInfo().apply {
                                    // This cache entry is keyed by the device's serial number,
                                    // while the save request used deviceId.
                                    deviceId = deviceEntity.sn
                                    permission = data.sharePermission
                                    channelId = data.channelId
                                    channelName = data.channelName
                                }
                            }

                            DataManagementHelp.updateChannelShareList(
                                shareFriendInfo.userId,
                                shareList
                            )
                            toast(R.string.emap_save_success)
                            updateEditMode()
                            EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                        } else {
                            toast(R.string.emap_save_failed)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun init() {

        // The five rows define the order and defaults used by the editor. VideoPlay alone has its
        // first boolean flag set to true.
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay,
                R.drawable.smb_icon_sharing_videoplay_40_n,
                R.string.User_Video_Play,
                R.string.User_Shared_View_Video_Screen,
                true,
                false,
                true
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.VideoControl,
                R.drawable.smb_icon_sharing_videocontrol_40_n,
                R.string.User_Video_Control,
                R.string.User_Shared_Use_Device_Functions,
                false,
                false,
                true
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.PlayBack,
                R.drawable.smb_icon_sharing_playback_40_n,
                R.string.User_Video_Viewing,
                R.string.User_Shared_View_Device_Video,
                false,
                false,
                true
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage,
                R.drawable.smb_icon_sharing_alarmmessage_40_n,
                R.string.User_Message_Viewing,
                R.string.User_Shared_View_Alarm_Message,
                false,
                false,
                true
            )
        )
        permissionItems.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration,
                R.drawable.smb_icon_sharing_parameterconfiguration_40_n,
                R.string.high_level_device_permission_operate,
                R.string.User_Shared_Use_Setting_Function,
                false,
                false,
                true
            )
        )
    }

    override fun onLeftAction() {
        // Uses buildSaveParams rather than hasPermissionChanges, so any gap between the working
        // copy and the baseline counts, including changes made without updateDiff.
        val (addd, delete) = buildSaveParams()
        val addList = addd
        val delList = delete

        // Ask before leaving with unsaved changes
        if (addList.size + delList.size > 0) {
            CommonAlertDialog.Builder(requireContext())
                .setMessage(R.string.mobile_flutter_config)
                .setCancelable(false)
                .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveBtnTextColor(resources.getColor(R.color.status_error_bg_1_normal))
                .setPositiveButton(R.string.cancel_wait) { dialog, i ->
                    dialog.dismiss()
                    navigateUp()
                }
                .show()
        } else {
            navigateUp()
        }
    }

    private fun buildSaveParams(): Pair<List<ChannelShareListBean>, List<DelChannelShareListBean>> {
        val addList = mutableListOf<ChannelShareListBean>()
        val delList = mutableListOf<DelChannelShareListBean>()
        val oldMap = savedPermissions.associateBy { it.channelId }
        permissions.forEach {
            val old: ItemShareChannelPermissionData? = oldMap[it.channelId]

            if (old != null) {
                // Spaces are removed before comparing, so "realtime, message" and
                // "realtime,message" count as equal. A null permission on both sides also counts
                // as equal.
                if (old.sharePermission?.replace(" ", "") != it.sharePermission?.replace(" ", "")) {
                    addList += ChannelShareListBean(
                        it.channelId,
                        it.channelName,
                        it.sharePermission
                    )
                }
            } else {
                // A channel missing from the baseline always counts as an addition, whatever its
                // permission string is.
                addList += ChannelShareListBean(
                    it.channelId,
                    it.channelName,
                    it.sharePermission
                )
            }

        }

        val newList = permissions.associateBy { it.channelId }

        // A baseline channel counts as deleted when no entry in the working copy has its channel
        // id.
        savedPermissions.forEach {
            val old = newList[it.channelId]
            if (old == null) {
                delList += DelChannelShareListBean(it.channelId, it.channelName)
            }
        }
        return addList to delList
    }
}
