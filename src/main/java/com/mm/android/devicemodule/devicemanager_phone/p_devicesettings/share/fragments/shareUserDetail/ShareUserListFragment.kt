/*
 * Shows the users a device is shared with, leaving out entries whose shareType is "1", and a
 * header that counts used shares against the allowed maximum. initData reads the DeviceShareInfo
 * passed in by navigateToDetail and copies its eligible users into friendList. When none are
 * present, it asks ShareDeviceViewModel to load them by the device serial number. States from the
 * view model's uiStateFlow, collected from onFirstCreated, either show an error toast or hand the
 * data to DataManagementHelp. onShareInfoChanged rebuilds friendList and the counts from new data,
 * and refreshList redraws the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DimenRes as Dimen
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.ActivitySharedUserInfoLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.SpaceItemDecoration
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharedUserAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.entity.share.ChannelShareListInfo
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.ralrevel.bean.DeviceEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ShareUserListFragment :
    BaseShareFragment<ActivitySharedUserInfoLayoutBinding>(),
    OnRefreshListener {
    companion object {

        /**
         * Packs deviceShareInfo under the key that initData reads back, then navigates to
         * navigationId with that bundle.
         */
        fun navigateToDetail(
            view: View,
            deviceShareInfo: DeviceShareInfo?,
            navigationId: Int
        ) {
            val bundle = Bundle()
            bundle.putSerializable("Get_Device_Share_Info_Data", deviceShareInfo)

            view.findNavController().navigate(navigationId, bundle)
        }
    }

    private lateinit var deviceEntity: DeviceEntity
    private var shareInfo: DeviceShareInfo? = null
    private var adapter: SharedUserAdapter? = null
    private val bindingDelegate = ViewBindingDelegate(ActivitySharedUserInfoLayoutBinding::inflate)
    private val mBinding: ActivitySharedUserInfoLayoutBinding by bindingDelegate
    /**
     * Maximum number of shares shown in the header; 16 is used until data supplies a value.
     */
    private var allowShareCount = 16
    /**
     * Shares already used, shown together with allowShareCount as "(used/allowed)" in the header.
     */
    private var sharedCount = 0

    private val viewModel by viewModels<ShareDeviceViewModel>()

    /**
     * Rows handed to the adapter; entries with shareType "1" are never added.
     */
    private val friendList = ArrayList<ShareFriendInfo>()

    /**
     * Switches between the empty placeholder and the list. For sharedCount 3 and allowShareCount
     * 16, the header reads the share tip followed by " (3/16)". The adapter receives friendList in
     * both cases, so an empty list is pushed to it too.
     */
    private fun refreshList() {
        if (friendList.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
            mBinding.sharedUseSizeTv.text =
                getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip) + " (" + sharedCount + "/" + allowShareCount + ")"
        }
        adapter?.addAll(friendList)
    }

    override fun getTitleResId(): Int {
        return StringRes2.remote_type_account
    }

    /**
     * Rows with isChannelShare "1" open the per-channel detail screen, and any other value,
     * including null, opens the whole-device detail screen. Both navigations use the fragment's
     * root view.
     */
    private fun onItemClick(view: View, info: ShareFriendInfo, position: Int) {
        if (info.isChannelShare == "1") {
            ShareChannelUserDetailFragment
                .navigateToChannelDetail(requireView(), info)
        } else {
            ShareDeviceUserDetailFragment.navigate(
                requireView(),
                info
            )
        }
    }

    override fun onShareInfoChanged(data: DeviceShareInfo){
        data.shareFriendInfolist.forEach { info ->
            if (info.shareType != "1") { //跳过分享类型为1的数据
                val copy = ShareFriendInfo()
                copy.areaCode = info.areaCode
                copy.functions = info.functions
                copy.shareTime = info.shareTime
                copy.shareType = info.shareType
                copy.userId = info.userId
                copy.account = info.account
                copy.targetUserName = info.targetUserName
                copy.targetAvatar = info.targetAvatar
                copy.targetAvatarMd5 = info.targetAvatarMd5
                copy.isChannelShare = info.isChannelShare
                info.channelShareList?.forEach { channel ->
                    val channelCopy = ChannelShareListInfo()
                    channelCopy.deviceId = channel.deviceId
                    channelCopy.permission = channel.permission
                    channelCopy.shareTime = channel.shareTime
                    channelCopy.channelId = channel.channelId
                    channelCopy.channelName = channel.channelName
                    copy.channelShareList.add(channelCopy)
                }
                friendList.add(copy)
            }
        }
        friendList.clear()
        // Counts are taken from the new data, and a null shareCount counts as 0.
        allowShareCount = data.allowShareCount
        sharedCount = data.shareCount?.toIntOrNull() ?: 0

        // friendList ends up holding the incoming ShareFriendInfo objects themselves, filtered by
        // shareType, before the screen is redrawn.
        data.shareFriendInfolist.forEach { info ->
            if (info.shareType != "1") { //跳过分享类型为1的数据
                friendList.add(info)
            }
        }
        refreshList()
    }

    /**
     * The count header is hidden along with the list when there is nothing to show.
     */
    private fun showEmptyState() {
        mBinding.emptyNoSharedUserLl.visibility = View.VISIBLE
        mBinding.sharedUserRv.visibility = View.GONE
        mBinding.sharedUseSizeTv.visibility = View.GONE
    }

    private fun showListState() {
        mBinding.emptyNoSharedUserLl.visibility = View.GONE
        mBinding.sharedUserRv.visibility = View.VISIBLE
        mBinding.sharedUseSizeTv.visibility = View.VISIBLE
    }

    /**
     * Collects view-model states in the fragment's lifecycleScope. Only ErrorState and
     * DeviceShareState are acted on; any other state is ignored.
     */
    override fun onFirstCreated() {
        super.onFirstCreated()

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect {
                if (it is ShareState.ErrorState) {
                    hideLoading()
                    mBinding.refreshLayout.finishRefresh()

                    // Redraws from whatever friendList currently holds, so the placeholder or the
                    // existing rows replace the loading state.
                    refreshList()
                    // Maps the error code to a message by scanning ErrorCodeMsg; a code with no
                    // match falls back to the default failure text.
                    val codeMsg = ErrorCodeMsg.values().find { error ->
                        error.errorCode == it.errorCode
                    }
                    val msgId =  codeMsg?.errorMsgResId
                        ?: StringRes2.mobile_common_bec_account_save_icon_fail//默认的报错提示
                    toast(msgId)
                    return@collect
                }

                if (it is ShareState.DeviceShareState) {
                    hideLoading()
                    // Stops the refresh layout's animation whether the request came from initData
                    // or from ne.
                    mBinding.refreshLayout.finishRefresh()
                    val deviceShareInfo = it.data
                    // A null payload leaves friendList as it was and only redraws it.
                    if (deviceShareInfo == null) {
                        refreshList()
                        return@collect
                    }
                    // Non-null data is not drawn here; it is stored through DataManagementHelp,
                    // and the rows change only when onShareInfoChanged is called with data.
                    DataManagementHelp.setSharedUserInfo(deviceShareInfo)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivitySharedUserInfoLayoutBinding = mBinding

    override fun initData() {

        // Requires DataManagementHelp to already hold a DeviceEntity; its sn is used for every
        // load request.
        deviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        shareInfo =
            requireArguments().getSerializable("Get_Device_Share_Info_Data") as DeviceShareInfo

        // Null counts fall back to 16 allowed and 0 used, and a non-numeric shareCount also
        // becomes 0.
        allowShareCount = shareInfo?.allowShareCount ?: 16
        sharedCount = shareInfo?.shareCount?.toIntOrNull() ?: 0

        // Builds new ShareFriendInfo and ChannelShareListInfo objects for every user except
        // shareType "1", so the rows are not the same objects as those in the passed-in
        // DeviceShareInfo.
        shareInfo?.shareFriendInfolist?.forEach { info ->
            if (info.shareType != "1") { //跳过分享类型为1的数据
                val copy = ShareFriendInfo()
                copy.areaCode = info.areaCode
                copy.functions = info.functions
                copy.shareTime = info.shareTime
                copy.shareType = info.shareType
                copy.userId = info.userId
                copy.account = info.account
                copy.targetUserName = info.targetUserName
                copy.targetAvatar = info.targetAvatar
                copy.targetAvatarMd5 = info.targetAvatarMd5
                copy.isChannelShare = info.isChannelShare
                info.channelShareList?.forEach { channel ->
                    val channelCopy = ChannelShareListInfo()
                    channelCopy.deviceId = channel.deviceId
                    channelCopy.permission = channel.permission
                    channelCopy.shareTime = channel.shareTime
                    channelCopy.channelId = channel.channelId
                    channelCopy.channelName = channel.channelName
                    copy.channelShareList.add(channelCopy)
                }
                friendList.add(copy)
            }
        }
        // With nothing passed in, the list is fetched and the header is filled later by
        // refreshList. Otherwise the header text is set straight away, for example ending in "
        // (2/16)".
        if (friendList.size == 0) {
            showLoading()
            viewModel.getSharedUserInfo(deviceEntity.sn)
        } else {
            mBinding.sharedUseSizeTv.text =
                getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip) + " (" + sharedCount + "/" + allowShareCount + ")"
        }

        // The adapter is created only on the first call, so its click handler is attached once and
        // is reused when the view is rebuilt.
        if (adapter == null) {
            adapter = SharedUserAdapter(requireContext(), LayoutIds.shared_user_info_item_layout)
            adapter!!.setItemClick { view, info, position ->
                onItemClick(view, info, position)
            }
        }
        mBinding.sharedUserRv.adapter = adapter
        mBinding.sharedUserRv.layoutManager = LinearLayoutManager(requireContext())
        val spaceItemDecoration =
            SpaceItemDecoration(resources.getDimensionPixelSize(Dimen.dp_12))
        mBinding.sharedUserRv.addItemDecoration(spaceItemDecoration)
        adapter?.addAll(friendList)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh stays enabled; loading more at the bottom is switched off.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setReboundInterpolator(LinearInterpolator()) //回弹插值器
    }

    override fun initView() {
        // Routes back presses to onLeftAction. Tying the callback to viewLifecycleOwner removes it
        // when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftAction()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Requests the shared users again for the same device; the answer arrives as a
     * DeviceShareState in the collector started in onFirstCreated.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        viewModel.getSharedUserInfo(deviceEntity.sn)

    }

}
