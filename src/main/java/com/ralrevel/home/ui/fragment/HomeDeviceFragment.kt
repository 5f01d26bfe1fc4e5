/*
 * Shows the devices of one group, taken from the fragment arguments, as a list and drives channel
 * preloading for the items on screen. onViewCreated reads the group, attaches a
 * HomePreloadController to the list, observes the shared list mode and subscribes to FlowEventBus
 * events that reload the list, redraw single items, scroll to the top, or start and stop
 * preloading. refreshList is the shared reload path: it filters the group's devices again, submits
 * them, restarts preload and posts HideHubEvent. onUserVisible combines host visibility with the
 * shared scroll state, so preload only starts or stops while scrolling is idle. Instances should
 * come from newInstance, because without the group argument onViewCreated returns early and
 * nothing is wired.
 */
package com.ralrevel.home.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent.ClearPreloadEvent
import com.fendarel.RouterEvent.DeviceGroupChanged as GroupChangedEvent
import com.fendarel.RouterEvent.PreloadRequestEvent
import com.fendarel.RouterEvent.RefreshItemEvent
import com.fendarel.RouterEvent.ScrollToTopEvent
import com.fendarel.RouterEvent.VisibilityChangedEvent
import com.fendarel.RouterManager
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.databinding.FragmentHomeDeviceBinding
import com.ralrevel.home.ui.HideHubEvent
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.ui.defaultGroup
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.widget.HomeRecyclerView
import com.ralrevel.home.utils.PreloadUtils
import com.ralrevel.home.viewmodel.HomeShareViewModel
import device.HomeDeviceCache
import group.DeviceManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import preview.PreviewFragment2

class HomeDeviceFragment : Fragment(), PreviewFragment2 {
    private lateinit var mBinding: FragmentHomeDeviceBinding
    private val shareViewModel: HomeShareViewModel by activityViewModels()

    /**
     * Stays null until onViewCreated finds a group, and every use goes through ?., so preload
     * calls made before that do nothing.
     */
    private var preloadController: HomePreloadController? = null
    /**
     * Last visibility passed to onUserVisible, replayed by the scroll-state collector each time
     * scrolling becomes idle.
     */
    private var userVisible = false


    /**
     * Reads the group from the arguments on every call, keeps only devices for which
     * showAsSingleDeviceInHome is true, and pushes that list into HomeDeviceCache as a side
     * effect; without a group argument it returns an empty list and leaves the cache untouched.
     */
    private fun loadVisibleDevices(): List<DeviceEntity> = arguments?.getParcelable<GroupEntity>(groupDataKey)?.let {
        shareViewModel.getGroupDevices(it).filter { it.showAsSingleDeviceInHome() }.toList()
            .apply { HomeDeviceCache.getInstance().updateDevices(this) }
    } ?: arrayListOf()


    private fun refreshList() {
        // If the list has no adapter yet, the submit is skipped, but preload still runs and
        // HideHubEvent is still posted.
        val adapter = getRecyclerView().adapter as BaseHomeDeviceAdapter?

        if (adapter != null) {
            adapter.submitList(loadVisibleDevices())
        }

        preloadController?.preload()
        EventBus.getDefault().post(HideHubEvent())
    }

    fun getPlayResults(): Map<PreloadChannelInfo, UILessPlayResult> {
        return PreloadUtils.collectPreloadResults(
            getRecyclerView(),
        )
    }

    /**
     * mBinding is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun getRecyclerView(): HomeRecyclerView {
        return mBinding.hrv
    }


    override fun onUserVisible(visible: Boolean) {
        AppLogger.log("SMB_HOME_PRELOAD", "HomeDeviceFragment onUserVisible visible=$visible")
        userVisible = visible

        // While the shared scroll state is not idle the call only records userVisible; for
        // example, if the fragment is hidden during a fling, nothing stops until the state turns
        // idle and the collector in onViewCreated calls this again with false.
        if (shareViewModel.getScrollState().value == RecyclerView.SCROLL_STATE_IDLE) {
            if (visible) {
                AppLogger.log("SMB_HOME_PRELOAD", "HomeDeviceFragment onResumeCompat")
                preloadController?.preload(true)
            } else {
                // Stopping is skipped while PreloadUtils reports a preload in progress;
                // ClearPreloadEvent and PreloadRequestEvent reset that flag.
                if (!PreloadUtils.isPreloading()) {
                    preloadController?.stop()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without attaching to container, so
        // the supplied inflater argument is not used.
        mBinding = FragmentHomeDeviceBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a group argument nothing below runs: no controller, observers or event
        // collectors are set up.
        val deviceGroup = arguments?.getParcelable<GroupEntity>(groupDataKey) ?: return
        val groupId = deviceGroup.groupId


        getRecyclerView().setGroupId(groupId)
        // With no item animator, the notifyItemChanged calls below redraw rows without change
        // animations.
        getRecyclerView().itemAnimator = null

        preloadController = HomePreloadController(getRecyclerView())
        preloadController?.attachScrollListener()


        // Each non-null mode rebuilds the display with a freshly loaded device list and passes the
        // mode to DeviceManager2; only BIG_CARD and SMALL_CARD keep preloading, and any other mode
        // stops it.
        shareViewModel.getModeLiveData().observe(
            viewLifecycleOwner,
        ) { listMode ->
            if (listMode == null) {
                return@observe
            }
            AppLogger.log("HomeDeviceFragment", "listMode = $listMode")
            getRecyclerView().setDisplayMode(listMode, loadVisibleDevices().toMutableList())
            DeviceManager2.getInstance().setListMode(listMode)
            if (listMode == HomeListMode.BIG_CARD || listMode == HomeListMode.SMALL_CARD) {
                preloadController?.preload()
            } else {
                preloadController?.stop()
            }
        }

        with(getRecyclerView()) {
            val deviceList = loadVisibleDevices()
            // loadVisibleDevices runs again here, separate from the mode observer's call, so
            // HomeDeviceCache is updated once more with the same filtered list.
            DeviceManager2.getInstance().bindGroup(groupId, shareViewModel, deviceList)
            overScrollMode = View.OVER_SCROLL_NEVER
        }


        // Each collector below is launched on the main thread in the view's lifecycle scope, so it
        // is cancelled when the view is destroyed. whenStateAtLeast(CREATED) suspends the handler
        // until the view lifecycle reaches that state. Flows are looked up by the event class's
        // simple name, and the is-check guards the cast.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(GroupChangedEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is GroupChangedEvent) {
                            // A move into or out of this fragment's group reloads it; changes
                            // between two other groups are ignored.
                            if (event.fromGroupId == groupId || event.toGroupId == groupId) {
                                refreshList()
                            }
                        }
                    }
                }
        }




        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(ScrollToTopEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is ScrollToTopEvent) {
                            // The list is reloaded before scrolling to the first row; the layout
                            // manager must be a LinearLayoutManager for the cast to succeed.
                            refreshList()
                            val layoutManager = getRecyclerView().layoutManager
                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                0,
                                0,
                            )
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(RefreshItemEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is RefreshItemEvent) {
                            val intent = event.data
                            if (intent is RefreshItemIntent) {
                                // The default-group fragment accepts every device, while other
                                // groups only react to devices belonging to them. Actions other
                                // than the three listed fall through to a full reload.
                                if ((groupId == defaultGroup.groupId || intent.device.belongGroup(groupId))) {
                                    if (intent.action == "delete_channel" || intent.action == "refresh_whole_device" || intent.action == "refresh_only_home_device") {
                                        // Only the affected item is redrawn instead of reloading the list
                                        if (groupId == defaultGroup.groupId) {
                                            val position = intent.position
                                            // A position of -1 means the sender gave no row, so
                                            // the row is found by matching both sn and fromCloud,
                                            // which separates a cloud entry from a local one with
                                            // the same sn.
                                            if (position == -1) {
                                                val adapter = getRecyclerView().adapter as BaseHomeDeviceAdapter
                                                val index = adapter.items.indexOfFirst {
                                                    it.sn == intent.device.sn && it.fromCloud() == intent.device.fromCloud()
                                                }
                                                if (index != -1) adapter.notifyItemChanged(index)
                                            } else {
                                                val adapter = getRecyclerView().adapter as BaseHomeDeviceAdapter
                                                adapter.notifyItemChanged(position)
                                            }
                                        } else if (intent.device.belongGroup(groupId)) {
                                            val adapter =
                                                getRecyclerView().adapter as BaseHomeDeviceAdapter
                                            for ((index, entity) in adapter.items.withIndex()) {
                                                if (entity.sn == intent.device.sn) {
                                                    adapter.notifyItemChanged(index)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        refreshList()
                                    }
                                }
                            }
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(VisibilityChangedEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED){
                        if (event is VisibilityChangedEvent) {
                            val rect = Rect()
                            // getGlobalVisibleRect returns false when no part of the list is on
                            // screen; in that case the event is dropped and preload is left
                            // unchanged.
                            val result = getRecyclerView().getGlobalVisibleRect(rect)
                            if (result){
                                preloadController?.preload(event.visible)
                            }
                        }
                    }

                }
        }


        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(ClearPreloadEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is ClearPreloadEvent) {
                            // The global preloading flag is cleared before stopping, so a later
                            // onUserVisible(false) is not blocked by it.
                            PreloadUtils.setPreloading(false)
                            preloadController?.stop()
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(PreloadRequestEvent::class.java.simpleName, false)
                .collect { event ->
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is PreloadRequestEvent) {
                            // Clears the flag and stops only the named channel, leaving other
                            // channels' preloads running.
                            PreloadUtils.setPreloading(false)
                            preloadController?.stopChannelPreload(event.channel)
                        }
                    }
                }
        }

        // Uses the view's lifecycleScope, so this collector replays userVisible each time
        // scrolling goes idle until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            shareViewModel.getScrollState().collect { state ->
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    onUserVisible(userVisible)
                }
            }
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the group and under which loadVisibleDevices and
         * onViewCreated read it back.
         */
        val groupDataKey = "GROUP_DATA"

        fun newInstance(group: GroupEntity): HomeDeviceFragment {
            val fragment = HomeDeviceFragment()
            val param = Bundle().apply {
                putParcelable(groupDataKey, group)
            }
            fragment.arguments = param
            // RouterManager.prepare() runs each time a fragment is created here, before it is
            // returned to the caller.
            RouterManager.prepare()
            return fragment
        }
    }

}
