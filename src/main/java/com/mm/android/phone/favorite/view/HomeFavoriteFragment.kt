/*
 * Shows the user's favorite groups in a RecyclerView and sends taps to popups, dialogs,
 * device-tree screens and players. The list uses a picture-card adapter or a list adapter, chosen
 * by the shared home list mode. Group data comes from HomeFavoriteViewModel. Almost every outside
 * signal (visibility changes, login events, event-bus refreshes, activity results, pull to
 * refresh) calls viewModel.refresh(), and the state observer then pushes the new list into
 * whichever adapter is current. A HomePreloadController bound to the list starts preloading
 * visible channels when the page becomes visible while scrolling is idle, and stops it once
 * scrolling begins.
 */
package com.mm.android.phone.favorite.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import session.AppManager2
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.huadesign.popup.ListPopup
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFrameViewModel
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceMenuItem
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.AppDefine
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.widget.recyclerview.widget.CardItemDecoration
import com.mm.android.phone.favorite.adapter.FavoriteActionListener
import com.mm.android.phone.favorite.adapter.HomeFavoriteAdapter
import com.mm.android.utils.RecordConverter
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.home.utils.PreloadUtils
import com.ralrevel.home.viewmodel.HomeShareViewModel
import com.galtedex.core.utils.DeviceNavigator
import event.FavoriteChangedEvent
import kotlinx.coroutines.launch
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.popup.Dismissible
import preview.PreviewFragment2
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import repository.DeviceRepository
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import router.RouteNavigator
import java.io.Serializable

class HomeFavoriteFragment : BaseFragment(), OnRefreshListener, FavoriteActionListener,
    PreviewFragment2 {
    internal lateinit var rvFavorites: RecyclerView
    private lateinit var layoutEmpty: View
    internal var preloadController: HomePreloadController? = null
    /**
     * Set only by the visibility callbacks. The preload-refresh and scroll-idle handlers read it,
     * so refreshCurrent runs only while the page is on screen.
     */
    private var userVisible: Boolean = false

    internal val viewModel: HomeFavoriteViewModel by viewModels()
    private val homeFrameViewModel: HomeFrameViewModel by activityViewModels()
    private val homeShareViewModel: HomeShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_home_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutEmpty = view.findViewById(ViewIds.layout_empty)
        rvFavorites = view.findViewById(ViewIds.rv_favorite)

        rvFavorites.addItemDecoration(CardItemDecoration())
        // With the item animator removed, adapter updates redraw rows in place instead of
        // animating them.
        rvFavorites.itemAnimator = null

        view.findViewById<View>(ViewIds.tv_create_favorite).setOnClickListener {
            showCreateDialog()
        }

        // Observe State
        var adapter: HomeFavoriteAdapter = HomeFavoriteAdapter.PictureMode()
        viewModel.state.observe(viewLifecycleOwner) { observedState ->
            if (observedState is FavoriteState.Data) {
                val groups = observedState.groupList
                // An empty list is submitted as well, so no earlier rows stay behind the empty
                // layout.
                if (groups.isEmpty()) {
                    adapter.submitList(groups)
                    setEmptyViewVisible(false)
                } else {
                    // The completion callback runs after the diff is committed. Scrolling to 0
                    // there means a reset lands on the new first row, not on a stale one.
                    adapter.submitList(groups) {
                        if (observedState.reset) {
                            rvFavorites.scrollToPosition(0)
                        }
                    }
                    // Passing true hides layoutEmpty. The argument means the list has content, not
                    // that the empty view is shown.
                    setEmptyViewVisible(true)
                }
            }
        }

        // List mode from the shared view model
        homeShareViewModel.getModeLiveData().observe(viewLifecycleOwner) { observedState ->
            if (observedState != null) {
                val isBigCard = observedState == HomeListMode.BIG_CARD
                // A fresh adapter is built on every mode emission. BIG_CARD selects PictureMode,
                // and any other non-null mode selects ListMode.
                val newAdapter =
                    if (isBigCard) HomeFavoriteAdapter.PictureMode() else HomeFavoriteAdapter.ListMode()
                newAdapter.listener = this@HomeFavoriteFragment
                // Refresh data immediately after switching
                newAdapter.submitList(viewModel.getCurrentGroups())

                // 覆盖 adapter
                adapter = newAdapter
                rvFavorites.adapter = adapter
            }
        }

        // Every emitted value triggers a reload, whatever the visibility state is.
        homeFrameViewModel.visibility.observe(viewLifecycleOwner) { state ->
            viewModel.refresh()
        }

        FlowEventBus.observe<RouterEvent.HomeDeviceDataChanged>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Rebinds every row of the current adapter without diffing. The list contents
            // themselves are unchanged.
            adapter.notifyDataSetChanged()
        }

        FlowEventBus.observe<RouterEvent.HomePreloadRefreshEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            AppLogger.Logger.info("PreloadManager", "observeTask: HomeFavoriteFragment onFavoriteChanged fragmentVisible=$userVisible")
            if (userVisible) {
                (rvFavorites.adapter as? HomeFavoriteAdapter)?.refreshCurrent(rvFavorites, trigger = "phone_fav_event_changed")
            }
        }


        // 初始化预加载控制器
        preloadController = HomePreloadController(rvFavorites).apply {
            // 绑定滚动事件
            attachScrollListener()
        }

        // 监听页面可见性
        FlowEventBus.observe<RouterEvent.VisibilityChangedEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { (visible) ->
            AppLogger.Logger.info("SMB_HOME_PRELOAD", "HomeFavoriteFragment onUserVisible visible=$visible")
            userVisible = visible
            // Preloading reacts to visibility only while the shared scroll state is 0,
            // RecyclerView.SCROLL_STATE_IDLE. During a scroll, the scroll handlers below decide
            // instead.
            if (homeShareViewModel.getScrollState().value == 0) {
                if (visible) {
                    preloadController?.preload()
                } else {
                    // Hiding the page stops the controller only when PreloadUtils reports no
                    // preload running, so a preload already in flight is left to finish.
                    if (!PreloadUtils.isPreloading()) preloadController?.stop()
                }
            }
        }

        FlowEventBus.observe<RouterEvent.RefreshEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            viewModel.refresh()
        }

        FlowEventBus.observe<RouterEvent.ClearPreloadEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            PreloadUtils.setPreloading(false)
            preloadController?.stop()
        }

        // Stops only the event's channel.
        FlowEventBus.observe<RouterEvent.PreloadRequestEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            PreloadUtils.setPreloading(false)
            preloadController?.stopChannelPreload(event.channel)
        }

        // Redraws the favourites that hold a channel of the event's device.
        FlowEventBus.observe<RouterEvent.RefreshItemEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            val intent = event.data
            if (intent is RefreshItemIntent && intent.action != "refresh_only_home_device") {
                adapter.currentList.forEachIndexed { position, favoriteGroup ->
                    if (favoriteGroup.favoriteChannelList.any { favoriteChannel ->
                            favoriteChannel.realSN == intent.device.sn &&
                                    favoriteChannel.isCloud == intent.device.fromCloud()
                        }) adapter.notifyItemChanged(position)
                }
            }
        }

        // Collects the shared scroll state for the view lifecycle's scope: idle with the page
        // visible makes the current adapter refresh its visible items; any other scroll state
        // (dragging or settling) stops preloading at once.
        viewLifecycleOwner.lifecycleScope.launch {
            homeShareViewModel.getScrollState().collect { state ->
                AppLogger.Logger.info("PreloadManager", "CollectTask: HomeFavoriteFragment scrollState=$state")
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    if (userVisible) {
                        (rvFavorites.adapter as? HomeFavoriteAdapter)?.refreshCurrent(rvFavorites, trigger = "phone_fav_scroll_idle")
                    }
                } else {
                    this@HomeFavoriteFragment.preloadController?.stop()
                }
            }
        }

    }

    /**
     * Mirrors the Boolean event handler: it records visibility and starts or stops preloading only
     * when scrolling is idle.
     */
    override fun onUserVisible(visible: Boolean) {
        AppLogger.Logger.info("SMB_HOME_PRELOAD", "HomeFavoriteFragment onUserVisible visible=$visible")
        userVisible = visible
        if (homeShareViewModel.getScrollState().value == 0) {
            if (visible) {
                preloadController?.preload()
            } else if (!PreloadUtils.isPreloading()) {
                preloadController?.stop()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }


    override fun onAddChannel(group: Group) {
        // The group id, name and devType go to DeviceTreeActivity. Request code 1001 makes
        // onActivityResult reload the list when the screen returns RESULT_OK.
        val intent = Intent(requireContext(), DeviceTreeActivity::class.java)
        intent.putExtra("groupId", group.groupId)
        intent.putExtra("groupName", group.groupName)
        intent.putExtra("devType", group.devType)
        startActivityForResult(intent, 1001)
    }

    private fun openDeviceTree(group: Group) {
        val intent = Intent(requireActivity(), DeviceTreeActivity::class.java)
        intent.putExtra("groupId", group.groupId)
        intent.putExtra("groupName", group.groupName)
        intent.putExtra("devType", group.devType)
        // Same extras as onAddChannel, but request code 1003 marks the result as coming from the
        // popup's device-tree entry.
        startActivityForResult(intent, 1003)
    }

    override fun onGroupClick(group: Group, view: View) {
        // Finds the tapped group's index in currentGroups by groupId, so the popup menu can depend
        // on position. If no id matches, position stays 0 and the menu is built as for the first
        // group.
        var position: Int = 0
        for (i in 0 until viewModel.getCurrentGroups().size) {
            val tempGroup = viewModel.getCurrentGroups()[i]
            if (tempGroup.groupId == group.groupId) {
                position = i
                break
            }
        }

        val popItems = HomePopupManager.buildDetailMenu(requireContext(), position)
        HomePopHelper.showMarkItemPopWindow(requireContext(), popItems, view, object : ListPopup.OnItemClickListener<DeviceMenuItem> {
            override fun onItemClick(position: Int, data: DeviceMenuItem, popup: Dismissible) {
                popup.dismiss()

                // menuId 0 opens the channel list (request 1002), 1 shows the edit dialog, 2 moves
                // the group to the top, 3 asks to delete, and 4 opens the device tree. Any other
                // id does nothing.
                when (data.menuId) {
                    0 -> {
                        val intent = Intent()
                        intent.putExtra("groupId", group.groupId)
                        intent.setClass(mContext, FavoriteChannelListActivity::class.java)
                        startActivityForResult(
                            intent,
                            1002
                        )
                    }

                    1 -> {
                        val groupData = group.groupName
                        val dialog = FavoriteDialog.createEdit(groupData, group.devType)
                        dialog.show(childFragmentManager, "edit")
                    }

                    2 -> {
                        viewModel.top(group)
                    }

                    3 -> {
                        deleteFavorite(group)
                    }

                    4 -> {
                        openDeviceTree(group)
                    }
                }
            }
        })
    }

    override fun onAddClick() {
        showCreateDialog()
    }

    override fun onChannelChecked(channel: Group.FavoriteChannel, group: Group) {
        channel.channelType
        // The branch is chosen by group.devType. Types 0 and 5 open a channel player, 3 and 12
        // open a device player, and 1 opens door playback. Any other type is ignored.
        when (group.devType) {
            0, 5 -> {
                openChannelPlay(channel, group)
            }

            3, 12 -> {
                // A device known to DeviceManager by devSN is played directly. Otherwise the cloud
                // device manager is searched by realSN and its record is converted to a
                // DeviceEntity. If the fragment has no context, each branch returns without
                // opening anything.
                val dev = DeviceManager.findDevice(channel.devSN)
                if (dev != null) {
                    DeviceNavigator.openPlayerWithPreload(
                        dev, context ?: return
                    )
                } else {
                    // openCloudPlay
                    val dev =
                        com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().getDeviceBySN(channel.realSN)
                    val devEntity: DeviceEntity = RecordConverter.toDeviceEntity(
                        dev
                    )
                    DeviceNavigator.openPlayerWithPreload(
                        devEntity, context ?: return
                    )
                }
            }

            1 -> {
                openDoorPlay(channel.playInfo)
            }
        }
    }

    /**
     * Preload results gathered from the visible rows are handed to the player, which can then
     * reuse them.
     */
    private fun openChannelPlay(channel: Group.FavoriteChannel, group: Group) {
        // 收集预加载结果，传给播放页面
        val preloadResults: Map<PreloadChannelInfo, UILessPlayResult> =
            PreloadUtils.collectPreloadResults(rvFavorites)
        // A device matches only if its deviceId equals realSN and its isFromCloud flag equals
        // (channelType == 0). With no match, nothing opens.
        val cloud = channel.channelType == 0
        val deviceEntity = RouterProviders.homeProvider.getDevices()
            .firstOrNull { it.deviceId == channel.realSN && it.isFromCloud == cloud }
        if (deviceEntity == null) return
        if (DeviceRepository.isMultiChannelDevice(deviceEntity)) {
            // For multi-channel devices, channelId is parsed as an integer, with non-numeric ids
            // treated as 0, and compared with channelNum. For example, channelId "3" matches
            // channelNum 3, and a channel with id "abc" matches only channelNum 0. If no channel
            // matches, nothing is opened.
            val channelInfo = deviceEntity.channels.firstOrNull {
                (it.channelId.toIntOrNull() ?: 0) == channel.channelNum
            } ?: return
            DeviceNavigator.openPlayerWithPreload(channelInfo, context ?: return, preloadData = preloadResults)
        } else {
            DeviceNavigator.openPlayerWithPreload(deviceEntity, context ?: return, preloadData = preloadResults)
        }
    }

    private fun openDoorPlay(deviceInfo: String) {
        // playInfo is split on " - " after trailing empty fields are dropped, and fewer than five
        // fields aborts. For "a - b - c - 2 - 7", field 3 gives vth_vto_channel_num 2 and field 4
        // gives gIds 7. Both fields are parsed with toInt.
        val playInfo = deviceInfo.split(Regex(" - ")).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (playInfo.size < 5) {
            return
        }
        val extras = Bundle()
        extras.putBoolean("from_home_favorite_page", true)
        extras.putInt("gIds", playInfo[4].toInt())
        extras.putInt("vth_vto_channel_num", playInfo[3].toInt())
        extras.putBoolean("play_show_settings", true)
        extras.putBoolean("play_show_none", true)
        AppManager2.getPlayModule().startPlay(
            extras,
            AppDefine.PlayType.door.ordinal
        )
    }

    override fun onGroupEdit(group: Group) {
        // 收集预加载结果
        val preloadResults: Map<PreloadChannelInfo, UILessPlayResult> =
            PreloadUtils.collectPreloadResults(rvFavorites)
        // Opens the multi-window preview for this group. The group id is passed as a string, and
        // the visible rows' preload results are cast to Serializable for the route.
        RouteNavigator.getInstance()
            .build("/play/multiWindowPreview")
            .withString("play_multi_window_current_group_id", group.groupId.toString())
            .withSerializable("play_preload_play_result", preloadResults as Serializable)
            .navigation()
    }

    private fun showCreateDialog() {
        val dialog = FavoriteDialog.createNew()
        dialog.show(childFragmentManager, "create")
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        layoutEmpty.visibility = if (visible) View.GONE else View.VISIBLE
    }

    // Lifecycle & Events
    override fun onMessageEvent(baseEvent: BaseEvent?) {
        super.onMessageEvent(baseEvent)
        // Events with this code are dropped before any other check, so they never cause a reload.
        if (("device_exit_live_view_action" == baseEvent?.code)) return
        if (baseEvent is LogoutSuccessEvent || baseEvent is LoginSuccessEvent) {
            viewModel.refresh()
        } else if ((DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION == baseEvent?.code)) {
            viewModel.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteRefreshEvent(event: FavoriteChangedEvent) {
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads. Codes 1001, 1002 and 1003 come from onAddChannel, menu item 0
        // and openDeviceTree, and all three lead to the same refresh.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> viewModel.refresh()
                1002 -> viewModel.refresh()
                1003 -> viewModel.refresh()
            }
        }
    }

    private fun deleteFavorite(group: Group) {
        CommonAlertDialog.Builder(mContext)
            .setMessage(StringRes2.common_msg_del_confirm)
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, _ ->
                dialog.cancel()
                // The deletion runs in a coroutine tied to the fragment's lifecycleScope, started
                // only after the user confirms. Cancelling the dialog deletes nothing.
                lifecycleScope.launch {
                    viewModel.delete(group)
                }
            }
            .setNegativeButton(StringRes2.common_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    companion object
}
