/*
 * Drives the home tab by binding two layouts, a logged-in one and a logged-out one, onto the same
 * root view, and letting refreshUI decide which set is visible from the login state, the current
 * scene and the device list. Data enters through getData and refreshHomeData: on an IO coroutine
 * they fetch the device list through homeViewModel, store it in DeviceManager and re-render, while
 * unread counts and notices load alongside. A ViewPager2 holds one page per group and is kept in
 * step with GroupManager2 and a TabLayout. FlowEventBus events, account callbacks and lifecycle
 * hooks all feed back into these same refresh methods. The lateinit bindings set in initData must
 * exist before initView, initObserver or any refresh touches them.
 */
package com.ralrevel.home.ui

import listener.FragmentVisibilityListener as AccountListener
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.ralrevel.home.bean.HomePopItemType
import com.ralrevel.home.ui.adapter.HomeListMode
import homepop.HomePopItem
import router.RouteNavigator
import ui.popup.Dismissible
import ui.popup.MenuItem2
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.R
import com.ralrevel.home.bean.RefreshType
import com.ralrevel.home.databinding.FragmentTabHomeBinding
import com.ralrevel.home.databinding.LayoutHomeLoginBinding
import com.ralrevel.home.databinding.LayoutHomeLogoutBinding
import com.ralrevel.home.manager.DeviceExpandState
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.manager.GroupManager2
import com.ralrevel.home.notice.ESFGuideManager
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.fragment.HomeDeviceFragment
import com.ralrevel.home.ui.fragment.HomeFragmentAdapter
import com.ralrevel.home.ui.pop.SwitchViewPop
import com.ralrevel.home.ui.pop.guidance.HomeGuideController
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.search.SMBSearchActivity
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.home.utils.ObserveUtil
import com.ralrevel.home.viewmodel.HomeShareViewModel
import com.ralrevel.home.viewmodel.HomeViewModel
import com.ralrevel.observeLifecycle
import com.ralrevel.widget.refresh.LoadRefreshLayout
import com.galtedex.core.base.BaseFragment2
import com.galtedex.core.push.PushMessageUtil
import com.galtedex.core.utils.ActionCallback
import com.galtedex.core.utils.AbilityUtils
import com.galtedex.core.utils.clickWithTrigger as debounceClick
import com.galtedex.core.utils.triggerLastTime
import com.galtedex.core.utils.launchCatchFlow as requestFlow
import com.galtedex.protocol.router.scene.SceneBean
import group.DeviceManager2
import ext.dimenPx
import app.storage.DhCacheHelper as CacheHelper
import app.storage.getHomepageBackground
import app.storage.isSwitchViewOn
import app.storage.setSwitchViewOn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import popitem.AddPopItem
import popitem.GroupItem
import preview.PreviewFragment2
import scene.SceneListener
import session.AppManager2
import app.devicecontrol.RouterServices

/**
 * Implements LoadRefreshLayout.RefreshListener so that pull-to-refresh reaches onRefresh and
 * onLoadMore. Implements AccountListener so that login and logout from the login provider
 * re-render the page. The account listener is added in initView and removed in onDestroyView.
 */
class TabHomeFragment : BaseFragment2<FragmentTabHomeBinding>(), LoadRefreshLayout.RefreshListener,
    AccountListener {
    /**
     * Last offset reported by the AppBarLayout through onAppBarOffsetChanged. It is 0 when the bar
     * is fully expanded and grows more negative as the bar collapses.
     */
    private var verticalOffset = 0

    companion object {
        /**
         * Held in the companion object, so it is computed once when the class loads and shared by
         * every instance. When it is false, loadHomeDataIfNeeded returns at once.
         */
        private var shouldShowGuide = !RouterServices.getProjectConfig().isSupportPassword()
    }

    /**
     * Registered in initData and passed to every goDevAddScanPage call in goAddDevice. It is set
     * before any click can reach it.
     */
    private lateinit var addDeviceLauncher: ActivityResultLauncher<Intent>

    /**
     * Obtained from the HongDun space provider's verify launcher, so it is null when that provider
     * is null. refreshUI hands it to pushController.handlePushMessage.
     */
    private var pushLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set the first time homeGuide builds a guide. Nothing here sets it back to null, so the guide
     * starts at most once per fragment instance.
     */
    private var guidePop: HomeGuideController? = null

    /**
     * Attached to the IO launches in getData and refreshHomeData. An exception from the launched
     * block or from any of its async children ends up here: it is logged, the spinner stops and a
     * failure toast shows.
     */
    private val exceptionHandler = FragmentExceptionHandler(this)

    /**
     * Both bindings are bound in initData to the same root view. refreshUI shows the views of one
     * and hides the views of the other.
     */
    internal lateinit var mLayoutHomeLoginBinding: LayoutHomeLoginBinding
    private lateinit var mLayoutHomeLogoutBinding: LayoutHomeLogoutBinding
    /**
     * Scene currently on screen. It is null before the first scene arrives and again after
     * onLogout. updateSceneBean reads null as "scene fragment not yet added", and the tvSpace
     * click reads null as "reload data".
     */
    private var sceneBean: SceneBean? = null
    /**
     * Set when the message center is opened. The resume observer in initObserver then re-fetches
     * notices and clears this flag.
     */
    private var messageClicked = false
    internal lateinit var fragmentAdapter: HomeFragmentAdapter
    private val homeViewModel by viewModels<HomeViewModel>()
    internal val homeShareViewModel by activityViewModels<HomeShareViewModel>()
    private val mDHLoginProvider by lazy { RouterProviders.loginProvider }
    internal val mSceneProvider by lazy { RouterProviders.sceneProvider }
    private val mHongDunSpaceProvider by lazy { RouterProviders.hongDunSpace }
    /**
     * Stays -1 until updateScene copies the account type of the selected personal or org space.
     * hasPermission compares it with 5.
     */
    private var currentSpaceType = -1//当前空间的类型
    /**
     * True until the first resume passes through the resume observer in initObserver. After that,
     * every resume re-fetches notices.
     */
    private var resumedOnce = true
    /**
     * Cleared by tryShowEsfGuide after its first call.
     */
    private var needShowEsfGuide = true

    /**
     * 未读消息控制器
     */
    private val unReadController by lazy { MessageUnReadController(mLayoutHomeLoginBinding) }

    /**
     * Starts true. updateScene and refreshUI recompute it through SceneViewHelper, and the
     * logged-out branch of refreshUI forces it to true. It decides whether flFunction is visible,
     * which background is used, and it is passed to SwitchViewPop.
     */
    private var isFunctionHidden = true
    private val projectConfig by lazy { RouterServices.getProjectConfig() }
    /**
     * Added to the scene provider in initView and removed in onDestroyView. It overrides no
     * members of SceneListener.
     */
    private val sceneObserver = object : SceneListener {

    }

    /**
     * 更新空状态
     **/
    private fun updateEmptyState(): Boolean {
        // Without permission, hides the list, the search strip, the add and message icons and the
        // add-device panel, leaves only the no-permission panel inside nsvEmpty, and expands the
        // app bar so that panel is in view. With permission it changes nothing.
        if (!hasPermission()) {
            mLayoutHomeLoginBinding.run {
                nsvEmpty.isVisible = true
                clAddDeviceContainer.root.isVisible = false
                llNoPermissionLayout.root.isVisible = true
                ivAddDevice.isVisible = false
                ivMessage.isVisible = false
                ssv.isVisible = false
                clGroupContaier.isVisible = false
                vp2.isVisible = false
                clGroupContaier.isVisible = false
                shabl.setExpanded(true)
            }
        }
        // A true result lets refreshDeviceList go on to fetch and show devices. A false result
        // stops it.
        return hasPermission()
    }


    /**
     * 点击添加设备的点击事件
     */
    private fun clickAddDevice(v: View) {
        // With playback support and the personal space selected, the popup is skipped and the scan
        // page opens straight away. In an org space, the add popup from buildAddPopItems is
        // anchored on v.
        if (RouterServices.getProjectConfig().isSupportPlayback()) {
            if (sceneBean?.toC?.selected == true) {
                goAddDevice()
                return
            }
            HomePopHelper.showMarkItemPopWindow(
                requireContext(),
                buildAddPopItems(), v, PopupItemClickListener()
            )
        } else {
            // Without playback support, the app bridge's addDevice runs only after
            // HomePopHelper.runNegativeCallback calls back.
            HomePopHelper.runNegativeCallback(requireActivity()) {
                RouterProviders.appBridge.addDevice(requireContext(), v)
            }
        }
    }

    internal suspend fun checkShowUnReadPoint() {
        // The check updates the unread badge views, so it must run on the main thread: it runs
        // inline when already on main, otherwise in a coroutine launched on Dispatchers.Main. In
        // that second case this function returns before the check has run, so awaiting it in
        // getData does not wait for the badge.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The check runs only for a logged-in user while the app bridge reports isAddEnabled
            // as false.
            if (mDHLoginProvider.isLoggedIn() && !RouterServices.getAppBridge().isAddEnabled()) {
                unReadController.checkHomeUnReadStatus()
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                if (mDHLoginProvider.isLoggedIn() && !RouterServices.getAppBridge().isAddEnabled()) {
                    unReadController.checkHomeUnReadStatus()
                }
            }
        }
    }

    private fun getData(getSpaceInfo: Boolean = true) {
        // Starts three independent loads as async children of one IO coroutine and awaits all
        // three, so the logged time covers the slowest one. For example, if the device list takes
        // 800 ms and notices take 300 ms, the difference is about 800 ms. An exception in any
        // child cancels the others and goes to exceptionHandler.
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            val startTime = System.currentTimeMillis()
            AppLogger.d(msg = "TabHome getData startTime:$startTime")
            // 刷新设备和分组列表信息
            val refreshGroupAndDevice = async {
                if (getSpaceInfo && projectConfig.isSupportPlayback()) mSceneProvider.activeScene?.let { withContext(Dispatchers.Main) { updateSceneBean(it) } }
                refreshDeviceList()
            }
            // 获取未读通知数量
            val getUnReadNum = async {
                getUnReadNum()
            }
            // 加载通知
            val getNoticesTask = async {
                checkUnReadMessages()
            }
            refreshGroupAndDevice.await()
            getUnReadNum.await()
            getNoticesTask.await()
            val endTime = System.currentTimeMillis()
            AppLogger.d(msg = "TabHome getData end diff time:$${endTime - startTime}")
        }
    }

    /**
     * 刷新首页数据
     */
    fun refreshHomeData(getSpaceInfo: Boolean = false, afterRefreshUI: (() -> Unit)? = null) {
        // Only the device list is reloaded here. afterRefreshUI runs on the main thread after
        // refreshDeviceList returns, which is how the push callback in refreshUI opens a message
        // only after that scene's devices have been requested.
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            refreshDeviceList()
            withContext(Dispatchers.Main) {
                afterRefreshUI?.invoke()
            }
        }
    }

    private suspend fun checkUnReadMessages() {
        // Skipped when logged out. Page changes, resumes, NoticeEvent and getData all call it.
        if (mDHLoginProvider.isLoggedIn()) {
            unReadController.fetchNotices()
        }
    }

    private val pushController by lazy { PushMessageController() }

    private fun goAddDevice() {
        // With playback support, a store id is required. It comes from the personal space when
        // that is selected, otherwise from the first selected org. For example, orgs [A
        // unselected, B selected with storeId "s2"] gives "s2". A null or empty id sends the user
        // to login instead of the scan page.
        if (projectConfig.isSupportPlayback()) {
            val storeId: String? = if (sceneBean?.toC?.selected == true) {
                sceneBean?.toC?.storeId
            } else {
                sceneBean?.toB?.firstOrNull { it.selected }?.storeId
            }
            AppLogger.d(msg = "goAddDevice storeId:$storeId")
            if (!storeId.isNullOrEmpty()) {
                RouterProviders.deviceAddProvider.goDevAddScanPage(
                    requireActivity(), storeId, addDeviceLauncher
                )
            } else {
                mDHLoginProvider.login(requireActivity())
            }
        } else {
            // Without playback support, the scan page opens with an empty store id. It opens
            // directly when the session is logged in and not expired, otherwise only after
            // runNegativeCallback calls back.
            if (RouterProviders.loginProvider.isLoggedIn() && !RouterProviders.loginProvider.isExpired()) {
                RouterProviders.deviceAddProvider
                    .goDevAddScanPage(requireActivity(), "", addDeviceLauncher)
            } else {
                HomePopHelper.runNegativeCallback(requireActivity()) {
                    RouterProviders.deviceAddProvider
                        .goDevAddScanPage(requireActivity(), "", addDeviceLauncher)
                }
            }
        }

    }

    internal fun updateScene(scene: SceneBean?) {
        // isCompanyChanged is asked on the previous bean. When sceneBean is still null the safe
        // call yields null, so the very first scene never takes the reset branch. Only a real
        // change collapses the search strip, resets the selection to the default group and shows
        // the loading view.
        if (sceneBean?.isCompanyChanged(scene) == true) {
            mLayoutHomeLoginBinding.run {
                val appBarBehavior =
                    (shabl.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
                // The offset includes the margins. For example, ssv 40 px tall with 8 px top and
                // bottom margins gives -56, which scrolls the app bar up by exactly the search
                // area.
                val height = ssv.height + ssv.marginTop + ssv.marginBottom
                appBarBehavior.setTopAndBottomOffset(-(height))
                //重置默认分组
                GroupManager2.selectGroup(getDefaultGroup().getGroupId())
                lryLoginLayout.showLoadingView()
            }
        } else {
            AppLogger.print("TabHomeFragment", "切换了空间，是同一个空间，不需要更新数据")
        }
        // Stored before updateEmptyState and setScene so that both see the new scene.
        // updateSceneBean relies on this assignment happening after its own null check.
        sceneBean = scene
        isFunctionHidden = isSwitchViewOn(requireContext(), sceneBean)
        mLayoutHomeLoginBinding.flFunction.isVisible = !isFunctionHidden
        mLayoutHomeLoginBinding.tvSpace.isVisible = true
        mLayoutHomeLoginBinding.tvLogin.isVisible = false

        if (scene?.toC?.selected == true) {
            mLayoutHomeLoginBinding.tvSpace.setText(getString(R.string.Common_My_Space))
            mLayoutHomeLoginBinding.clAddDeviceContainer.acivAddDeviceBg.setImageResource(R.drawable.smb_img_homepage_devicedisplay)
            // After the == true check above, scene and personal are known to be non-null here. In
            // the org branch below, having no selected org falls back to type 0.
            currentSpaceType = scene.toC.accountType
        } else {
            val bean = scene?.toB?.firstOrNull { it.selected }
            mLayoutHomeLoginBinding.tvSpace.text = bean?.companyName
            mLayoutHomeLoginBinding.clAddDeviceContainer.acivAddDeviceBg.setImageResource(R.drawable.smb_img_homepage_adddevicebg2_n)
            currentSpaceType = bean?.accountType ?: 0
        }
        // Runs after currentSpaceType is updated, so the permission check uses the new space. The
        // Boolean result is not needed here.
        updateEmptyState()
        sceneBean?.let { mSceneProvider.setScene(it) }
        // 首页背景
        setBackgroundRes(getHomepageBackground(isFunctionHidden))
        // The DeviceListEvent observer in initObserver answers this by calling refreshDeviceList
        // for the new scene.
        FlowEventBus.post(RouterEvent.DeviceListEvent)
    }

    //是否有权限
    private fun hasPermission(): Boolean {
        // Every value other than 5 counts as permitted, including the initial -1, so nothing is
        // hidden before any scene is known.
        return currentSpaceType != 5
    }


    /**
     * 更新AppBar偏移量，使搜索区域露出到屏幕顶部
     */
    private fun updateAppBarOffset() {
        // 使用 post 确保在布局完成后执行
        mLayoutHomeLoginBinding.shabl.post {
            // post defers the work until after the next layout pass, so ssv.height has been
            // measured by then. If the behavior is still not attached, one retry follows after 100
            // ms. If it is still missing, the offset is left unchanged.
            val appBarBehavior =
                (mLayoutHomeLoginBinding.shabl.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
            if (appBarBehavior != null) {
                //搜索区域高度 = 搜索框高度 + 上边距 + 下边距
                val searchAreaHeight =
                    mLayoutHomeLoginBinding.ssv.height + mLayoutHomeLoginBinding.ssv.marginTop + mLayoutHomeLoginBinding.ssv.marginBottom
                // 将 AppBar 向上偏移，使搜索区域露出到屏幕顶部
                appBarBehavior.setTopAndBottomOffset(-(searchAreaHeight))
            } else {
                //如果 behavior 为 null，延迟一点时间再试
                mLayoutHomeLoginBinding.shabl.postDelayed({
                    val delayedBehavior =
                        (mLayoutHomeLoginBinding.shabl.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
                    if (delayedBehavior != null) {
                        //搜索区域高度 = 搜索框高度 + 上边距 + 下边距
                        val searchAreaHeight =
                            mLayoutHomeLoginBinding.ssv.height + mLayoutHomeLoginBinding.ssv.marginTop + mLayoutHomeLoginBinding.ssv.marginBottom
                        delayedBehavior.setTopAndBottomOffset(-(searchAreaHeight))
                    }
                }, 100)
            }
        }
    }

    /**
     * 显示首页引导
     */
    private fun homeGuide() {
        //如果引导弹窗已显示，则不再重复弹出
        if (guidePop != null) {
            return
        }
        // moreIconView stays null, and isNvr stays false, unless the current page's first item is
        // a NORMAL_IPC or NVR device.
        var moreIconView: View? = null
        var isNvr = false
        val recyclerView = getCurrentRecyclerView()
        if (recyclerView != null) {
            val isAdapterInit = recyclerView.adapter is BaseHomeDeviceAdapter
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            // All three conditions must hold before the adapter is cast and child 0 is read.
            // childCount > 0 is what makes getChildAt(0) below return a view.
            val isChildCountSuccess = recyclerView.childCount > 0 && isAdapterInit && itemCount > 0
            if (isChildCountSuccess) {
                val adapter = recyclerView.adapter as BaseHomeDeviceAdapter
                val items = adapter.items
                if (items.isNotEmpty()) {
                    // The first adapter item alone decides which anchor the guide gets. The more
                    // icon comes from the first laid-out child.
                    val deviceType = (items[0] as IDeviceEntity).getDeviceType()
                    isNvr = deviceType == DeviceType.NVR // 是NVR
                    val isIpc =
                        deviceType == DeviceType.NORMAL_IPC || deviceType == DeviceType.NVR // 是单IPC或NVR
                    moreIconView = if (isIpc) {
                        recyclerView.getChildAt(0).findViewById<View>(R.id.aciv_more)
                    } else {
                        null
                    }
                } else {
                    AppLogger.d(msg = "HomeFragment adapter 数据为空")
                }
            }
        }
        // The Boolean argument is true in big-card mode, in list-card mode, or when the first
        // device is an NVR. moreIconView may be passed as null.
        guidePop =
            HomeGuideController(
                requireContext(),
                mLayoutHomeLoginBinding.ivMessage,
                moreIconView,// more + 点位
                mLayoutHomeLoginBinding.ivGroupsSetting,
                homeShareViewModel.isBigCardMode() || homeShareViewModel.isListCardMode() || isNvr,
                finishCallback = {
                }
            )
        guidePop?.start()
    }

    /**
     * 设置viewPager
     */
    private fun initViewPager() {
        // The adapter starts with no groups. The GroupEvent observer and onLogout fill it
        // later.
        fragmentAdapter = HomeFragmentAdapter(this, mutableListOf())
        mLayoutHomeLoginBinding.vp2.adapter = fragmentAdapter
        //设置缓存数量
        mLayoutHomeLoginBinding.vp2.offscreenPageLimit = 3
    }

    private fun initGroupObserver() {
        //分组数据变化
        FlowEventBus.observe<RouterEvent.GroupEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            val scrx = mLayoutHomeLoginBinding.tl.scrollX
            // Rebuilds the whole tab list on every group update. It takes GroupManager2's groups
            // including the "all" entry, then adds the config's local groups unless smart search
            // is on; a local group already set in GroupManager2 is not added twice.
            // notifyDataSetChanged makes TabLayoutMediator rebuild the tabs.
            val groups = GroupManager2.getGroupsWithAll()
            if (!RouterServices.getProjectConfig().isSupportSmartSearch()) {
                groups.addAll(RouterServices.getProjectConfig().getGroups()
                    .filter { local -> groups.none { it.getGroupId() == local.getGroupId() } })
            }
            fragmentAdapter.groups = groups
            fragmentAdapter.notifyDataSetChanged()
            // Type 1 (a refresh) keeps the strip's scroll unless the default group is selected;
            // other types (a reorder) move the pager to the group marked selected.
            if (event.type != 1) {
                fragmentAdapter.groups.indexOfFirst { it.isMarkSelect }.takeIf { it >= 0 }?.let { mLayoutHomeLoginBinding.vp2.setCurrentItem(it, false) }
            } else if (!defaultGroup.isMarkSelect) {
                mLayoutHomeLoginBinding.tl.scrollX = scrx
            } else {
                mLayoutHomeLoginBinding.tl.getTabAt(0)?.select()
                mLayoutHomeLoginBinding.tl.scrollX = 0
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            observeGroupEvents(viewLifecycleOwner, Lifecycle.State.CREATED, false)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeGroupRenamed(false, viewLifecycleOwner, Lifecycle.State.CREATED)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeGroupRemoved(false, viewLifecycleOwner, Lifecycle.State.CREATED)
        }

        //切换分组
        FlowEventBus.observe<RouterEvent.SwitchGroupEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            val index = fragmentAdapter.groups.indexOfFirst { it.getGroupId() == event.entity?.getGroupId() }
            if (index >= 0) {
                mLayoutHomeLoginBinding.vp2.setCurrentItem(index, false)
            }
        }

        FlowEventBus.observe<RouterEvent.ScrollToTopEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            getCurrentRecyclerView()?.scrollToPosition(0)
        }

        // checkShowUnReadPoint is a suspend function; this observer block calls it directly.
        FlowEventBus.observe<RouterEvent.UnreadMessageEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            checkUnReadPoint(this@TabHomeFragment)
        }
    }

    private fun onGroupChanged(entity: GroupEntity?) {
        // The first group with a matching id wins: it is selected in GroupManager2 and its page is
        // shown. Because forEachIndexed is inline, return leaves onGroupChanged itself. When
        // nothing matches, nothing changes.
        fragmentAdapter.groups.forEachIndexed { index, group ->
            if (group.getGroupId() == entity?.getGroupId()) {
                GroupManager2.selectGroup(group.getGroupId())
                mLayoutHomeLoginBinding.vp2.setCurrentItem(index, false)
                return
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Forwards the offset to the header's listener first, then records it in the field, which
        // is shadowed here by the parameter of the same name.
        mLayoutHomeLoginBinding.shcl.getListener().onOffsetChanged(appBarLayout, verticalOffset)
        this@TabHomeFragment.verticalOffset = verticalOffset
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Each tab gets a single-line TextView capped at 9 ems, ellipsized at the end, with a
        // transparent background and the normal text style. The tab listener in initView casts
        // customView to TextView, so every tab must be built here.
        tab.customView = TextView(requireActivity()).apply {
            maxLines = 1
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            background = ColorDrawable(0)
            maxEms = 9
            // 设置 TextAppearance 样式
            setTextAppearance(requireContext(), R.style.HomeTabLayoutNormalTextSize)
            // The title is read from the adapter's groups at position, so the group list must not
            // shrink between notifyDataSetChanged and tab creation.
            text =
                (mLayoutHomeLoginBinding.vp2.adapter as HomeFragmentAdapter).groups[position].getGroupName()
        }
    }

    private fun onIdleQueue(): Boolean {
        // Returning false removes the IdleHandler after it runs once, so the share panel opens at
        // most once, the first time the main queue goes idle after initView.
        RouterProviders.h5Provider.showSharePanel(requireActivity())
        return false
    }

    /**
     * 根据当前列表是否有数据更新首页状态
     */
    private fun loadHomeDataIfNeeded() {
        // Returns early when the guide flag is off or while a pull-to-refresh is still running.
        if (!shouldShowGuide) return
        //下拉刷新未停止，快速退出
        if (mLayoutHomeLoginBinding.lryLoginLayout.isRefreshing()) return
        // isListMode becomes true only when the current page has a laid-out BaseHomeDeviceAdapter
        // holding at least one item. The result goes to homeViewModel together with ivMessage's
        // last trigger time.
        var isListMode = false
        val recyclerView1 = getCurrentRecyclerView()
        if (recyclerView1 != null) {
            val isAdapterInit = recyclerView1.adapter is BaseHomeDeviceAdapter
            val itemCount = recyclerView1.adapter?.itemCount ?: 0
            val isChildCountSuccess =
                recyclerView1.childCount > 0 && isAdapterInit && itemCount > 0
            if (isChildCountSuccess) {
                val adapter = recyclerView1.adapter as BaseHomeDeviceAdapter
                isListMode = adapter.items.isNotEmpty()
            }
        }
        homeViewModel.setListMode(mLayoutHomeLoginBinding.ivMessage.triggerLastTime, isListMode)
    }

    /**
     * 获取列表
     */
    internal suspend fun refreshDeviceList(): Unit = withContext(Dispatchers.Main) {
        AppLogger.d(msg = "获取设备列表开始...")
        // Permission is checked before the request and again for every emitted list, because the
        // space may change while the request is running. Both touch the views, so they run on the
        // main thread; the request itself runs on IO.
        if (!updateEmptyState()) return@withContext
        requestFlow({ homeViewModel.getDeviceList() }, catchCallback = {
        }).collect { list: List<DeviceEntity> ->
            AppLogger.d(msg = "获取设备列表结束...")
            if (!updateEmptyState()) return@collect
            // Each emitted list fully replaces DeviceManager's devices. Pad mode then shows the
            // empty-state container instead of the list. Both paths notify the shared view model
            // and schedule the newbie guide.
            DeviceManager.setDevices(list.toMutableList())
            if (AppManager2.getInstance().isPadMode()) {
                showEmptyState()
            } else {
                refreshUI(RefreshType.REFRESH_LIST)
            }
            homeShareViewModel.publishRefreshEvent()
            showNewbieGuide()
        }
    }

    internal fun refreshUI(type: RefreshType) {
        // The device count from DeviceManager2 is read only with lock support. Otherwise it stays
        // 0 and has no effect on the branches below.
        val dbDeviceCount =
            if (projectConfig.isSupportLock()) DeviceManager2.getInstance().getOnlineCount() else 0

        // With lock support, the logged-in layout is shown even without a login when cached or
        // database devices exist. For example, a logged-out user with 2 local devices in
        // DeviceManager gets isLogin true.
        val isLogin = if (projectConfig.isSupportLock()) {
            mDHLoginProvider.isLoggedIn() || DeviceManager.getDevices().isNotEmpty() || dbDeviceCount > 0
        } else {
            mDHLoginProvider.isLoggedIn()
        }
        val isLoggedIn = mDHLoginProvider.isLoggedIn()
        val hasDevice = DeviceManager.getDevices().isNotEmpty()
        "type = $type, isLogin = $isLoggedIn, device is not empty = $hasDevice, dbDeviceCount = $dbDeviceCount"
        // The app bridge switches between the two bindings before the visibility changes below are
        // applied.
        RouterServices.getAppBridge().switchLoginLayout(mLayoutHomeLoginBinding, mLayoutHomeLogoutBinding)
        if (isLogin) {

            isFunctionHidden = isSwitchViewOn(requireContext(), sceneBean)
            //推送消息唤醒时先处理推送
            if ((type == RefreshType.INIT || type == RefreshType.NEW_INTENT) && pushController.handlePushMessage(
                    requireActivity(), pushLauncher
                ) { bean, pushMessageBean ->
                    updateSceneBean(bean)
                    refreshHomeData(afterRefreshUI = {
                        context?.let { PushMessageUtil.openMessage(it, pushMessageBean) }
                    })
                }
            ) {
                AppLogger.print("TabHomeFragment", "处理推送逻辑")
            } else if (type == RefreshType.LGOUT) {
                FlowEventBus.post(RouterEvent.ScrollToTopEvent)
            } else if ((type != RefreshType.REFRESH_LIST && type != RefreshType.INIT || type == RefreshType.INIT && projectConfig.isSupportBackup())
                && !RouterServices.getAppBridge().isAddEnabled()
            ) {
                mLayoutHomeLoginBinding.lryLoginLayout.showLoadingView()
            }
            setBackgroundRes(getHomepageBackground(isFunctionHidden))
            // The space title comes from the provider's current scene, not from sceneBean.
            val bean = mSceneProvider.selectedScene
            if (bean != null) {
                mLayoutHomeLoginBinding.tvSpace.isVisible = true
                mLayoutHomeLoginBinding.tvLogin.isVisible = false
                if (bean.toC.selected) {
                    mLayoutHomeLoginBinding.tvSpace.setText(getString(R.string.Common_My_Space))
                    mLayoutHomeLoginBinding.clAddDeviceContainer.acivAddDeviceBg.setImageResource(R.drawable.smb_img_homepage_devicedisplay)
                } else {
                    val org = bean.toB?.firstOrNull { it.selected }
                    mLayoutHomeLoginBinding.tvSpace.text = org?.companyName
                    mLayoutHomeLoginBinding.clAddDeviceContainer.acivAddDeviceBg.setImageResource(R.drawable.smb_img_homepage_adddevicebg2_n)
                }
            } else {
                // When there is no scene, a fixed background is used. Without playback support,
                // tvSpace shows "my device" with its compound drawables removed for a logged-in
                // user; otherwise the login prompt replaces it.
                setBackgroundRes(R.drawable.smb_img_homepage_background2_n)
                if (!projectConfig.isSupportPlayback()) {
                    if (mDHLoginProvider.isLoggedIn()) {
                        mLayoutHomeLoginBinding.tvSpace.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        mLayoutHomeLoginBinding.tvSpace.setText(getString(R.string.user_account_my_device))
                        mLayoutHomeLoginBinding.tvSpace.isVisible = true
                        mLayoutHomeLoginBinding.tvLogin.isVisible = false
                    } else {
                        mLayoutHomeLoginBinding.tvSpace.isVisible = false
                        mLayoutHomeLoginBinding.tvLogin.isVisible = true
                    }
                }
            }
            mLayoutHomeLoginBinding.lryLoginLayout.isVisible = true
            // Hides the logout elements. Which login container gets hidden depends on
            // isSupportUpgrade, the same choice setLogoutViewsVisible makes.
            mLayoutHomeLogoutBinding.run {
                appName.isVisible = false
                if (RouterServices.getProjectConfig().isSupportUpgrade()) {
                    loginBtnDeviceImageContainer.isVisible = false
                } else {
                    loginBtnContainer.isVisible = false
                }
                rrclRecognizeApp.isVisible = false
                bottomTip.isVisible = false
                addDeviceLogout.isVisible = false
            }
            // REFRESH_LIST shows the list and, unless smart search is on, seeds the config groups
            // when GroupManager2 has none. LGOUT in pad mode shows the empty state. Other types
            // apart from LOGIN and INIT change nothing here.
            if (type != RefreshType.LOGIN && type != RefreshType.INIT) {
                if (type == RefreshType.REFRESH_LIST) {
                    showDeviceList()
                    //启用智能搜索后不添加本地分组
                    if (!RouterServices.getProjectConfig().isSupportSmartSearch()) {
                        if (GroupManager2.getGroups().isEmpty()) {
                            GroupManager2.setGroups(projectConfig.getGroups())
                        }
                    }
                } else if (type == RefreshType.LGOUT && AppManager2.getInstance().isPadMode()) {
                    showEmptyState()
                }
            } else if (type == RefreshType.LOGIN && projectConfig.isSupportLock() && projectConfig.getGroups()
                    .isNotEmpty() && DeviceManager.getDevices().size > 0
            ) {
                showDeviceList()
                GroupManager2.setGroups(projectConfig.getGroups())
                FlowEventBus.post(RouterEvent.ScrollToTopEvent)
            } else if (dbDeviceCount != 0) {
                showDeviceList()
            } else {
                showEmptyState()
            }
            // 调整AppBar偏移量使搜索区域露出到屏幕顶部
            if (type != RefreshType.LGOUT && type != RefreshType.REFRESH_LIST) {
                updateAppBarOffset()
            }
        } else {
            // Logged-out branch: it hides the logged-in layout, fills and wires the logout layout,
            // and ends by clearing DeviceManager and GroupManager2, so no devices or groups from
            // before stay in memory.
            isFunctionHidden = true
            setBackgroundRes(R.drawable.smb_img_homepage_background1_n)
            mLayoutHomeLoginBinding.lryLoginLayout.isVisible = false
            if (projectConfig.isSupportLock()) {
                mLayoutHomeLogoutBinding.appName.debounceClick {
                    mDHLoginProvider.login(requireActivity())
                }
            }
            if (RouterServices.getProjectConfig().isSupportUpgrade()) {
                mLayoutHomeLogoutBinding.run {
                    loginBtnDeviceImageContainer.isVisible = true
                    appName.visibility = View.INVISIBLE
                }
            } else {
                mLayoutHomeLogoutBinding.run {
                    loginBtnContainer.isVisible = true
                    appName.isVisible = true
                }
            }
            mLayoutHomeLogoutBinding.run {
                rrclRecognizeApp.isVisible = true
                // The bottom tip shows only without lock support. The add-device icon shows only
                // with lock support.
                bottomTip.isVisible = !projectConfig.isSupportLock()
                login.debounceClick {
                    mDHLoginProvider.login(requireActivity())
                }
                deviceImage.debounceClick {
                    mDHLoginProvider.login(requireActivity())
                }
                logoutTip.text = RouterProviders.appBridge.subtitle
                logoutDeviceImageTip.text = RouterProviders.appBridge.subtitle
                addDeviceLogout.isVisible = projectConfig.isSupportLock()
            }
            DeviceManager.clearDevices()
            GroupManager2.clearGroups()
        }
    }

    /**
     * 根据鸿盾图标是否显示调整空间名称最大宽度
     */
    private fun updateTvSpaceWidth(showHongDunIcon: Boolean) {
        // Clones spaceTab's current constraints, caps tv_space at dp_180 when the HongDun icon is
        // shown or at dp_220 otherwise, and applies the result, so the name leaves room for the
        // icon.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mLayoutHomeLoginBinding.clSpaceTab)
        val maxWidth =
            (if (showHongDunIcon) R.dimen.dp_180 else R.dimen.dp_220).dimenPx()
        constraintSet.constrainMaxWidth(R.id.tv_space, maxWidth)
        constraintSet.applyTo(mLayoutHomeLoginBinding.clSpaceTab)
    }

    /**
     * 显示空状态
     */
    internal fun showEmptyState() {
        // Counterpart of showDeviceList: it swaps the pager for nsvEmpty with the add-device panel
        // and hides the no-permission panel. Both methods end by refreshing the HongDun icon.
        mLayoutHomeLoginBinding.run {
            vp2.isVisible = false
            nsvEmpty.isVisible = true
            clAddDeviceContainer.root.isVisible = true
            llNoPermissionLayout.root.isVisible = false
            clGroupContaier.isVisible = false
        }
        updateHongDunSafeBox()
    }

    private fun setLogoutViewsVisible(isShow: Boolean) {
        // initView passes false so the logout elements stay hidden until refreshUI decides which
        // layout to show.
        mLayoutHomeLogoutBinding.appName.isVisible = isShow
        if (RouterServices.getProjectConfig().isSupportUpgrade()) {
            mLayoutHomeLogoutBinding.loginBtnDeviceImageContainer.isVisible = isShow
        } else {
            mLayoutHomeLogoutBinding.loginBtnContainer.isVisible = isShow
        }
        mLayoutHomeLogoutBinding.rrclRecognizeApp.isVisible = isShow
        mLayoutHomeLogoutBinding.bottomTip.isVisible = isShow
        mLayoutHomeLogoutBinding.addDeviceLogout.isVisible = isShow
    }

    private fun setBackgroundRes(resId: Int) {
        // The resource is applied to the root and also posted as ThemeBackgroundEvent, so
        // observers of that event receive the same id.
        getBinding()?.layout?.setBackgroundResource(resId)
        FlowEventBus.post(RouterEvent.ThemeBackgroundEvent(resId), true)
    }

    /** 更新鸿盾保险箱图标 */
    private fun updateHongDunSafeBox() {
        // HongDun devices are appended to the list returned by getDevices before the check.
        val allDevice = DeviceManager.getDevices().toMutableList()
        allDevice.addAll(DeviceManager.getHongDunDevices())
        // lastOrNull with a predicate returns null only when no device in the combined list
        // supports the ability, so the icon needs at least one supporting device. For example, 3
        // devices with none supported hides the icon and widens tv_space to dp_220.
        val isDeviceEmpty =
            allDevice.lastOrNull { AbilityUtils.isSpaceAccessDevice(it.getAbility()) } == null
        // When the provider is null, the comparison null == false is false, so only an explicit
        // false from isAvailable hides the icon.
        val isExpireOrLogout = mHongDunSpaceProvider?.isAvailable() == false
        val isNotGone = isDeviceEmpty || isExpireOrLogout

        mLayoutHomeLoginBinding.ivHongDunSafeBox.isVisible = !isNotGone
        updateTvSpaceWidth(isNotGone.not())
    }

    /**
     * 显示分组及设备列表
     */
    private fun showDeviceList() {
        mLayoutHomeLoginBinding.run {
            clGroupContaier.isVisible = true
            vp2.isVisible = true
            nsvEmpty.isVisible = false
            ivAddDevice.isVisible = true
            // && binds tighter than ||: the icon shows when logged in and not expired, or when
            // logged out with event support. A logged-in but expired session hides it.
            ivMessage.isVisible =
                RouterProviders.loginProvider.isLoggedIn() && !RouterProviders.loginProvider.isExpired() ||
                        !RouterProviders.loginProvider.isLoggedIn() && RouterServices.getProjectConfig().isSupportEvent()
            ssv.isVisible = true
        }
        updateHongDunSafeBox()
        // The scroll is posted so it runs after the pager, just made visible, has been laid out.
        mLayoutHomeLoginBinding.clGroupContaier.post {
            scrollListToTop()
        }
    }

    private fun scrollListToTop() {
        val recyclerView = getCurrentRecyclerView()
        recyclerView?.scrollToPosition(0)
    }

    private fun tryShowEsfGuide() {
        // The guide shows unless ESFGuideManager says to skip it. needShowEsfGuide is cleared in
        // both cases.
        if (!ESFGuideManager.shouldSkipGuide()) {
            AppLogger.print("100200", "tryShowEsfGuide---")
            RouterProviders.appBridge.showEsfGuide(requireActivity())
        }
        needShowEsfGuide = false
    }

    private fun showNewbieGuide() {
        // The cache value defaults to true when absent. The 500 ms delay lets the refresh layout
        // settle before the list state is read.
        if (CacheHelper.getValue("smb_home_newbie_guide", true) == true) {
            // 确保在 UI 稳定后调度
            mLayoutHomeLoginBinding.lryLoginLayout.postDelayed({
                loadHomeDataIfNeeded()
            }, 500)
        }
    }

    /**
     * 更新空间
     */
    private fun updateSceneBean(result: SceneBean?) {
        AppLogger.d(msg = "updateSceneBean...mSceneBean:$sceneBean,isAdded:$isAdded,result:$result")
        //首次添加到childFragmentManager中
        if (sceneBean == null && result != null && isAdded) {
            val sceneFragment = mSceneProvider.createSceneFragment(result)
            childFragmentManager.beginTransaction().add(R.id.fl_function, sceneFragment)
                .show(sceneFragment).commitAllowingStateLoss()
        }
        updateScene(result)
        AppLogger.d(msg = "获取空间列表结束...")
    }

    /**
     * 构建添加按钮的弹窗item列表
     */
    private fun buildAddPopItems(): List<AddPopItem> {
        // The scan item is always present. The switch-view item is added only with heatmap
        // support. SwitchViewPop receives the current isFunctionHidden and sceneBean, and the
        // scene it picks goes back through updateSceneBean.
        return mutableListOf<AddPopItem>().apply {
            add(
                AddPopItem(
                    requireContext(),
                    R.string.Common_Pop_Scan_And_Add_Device,
                    R.drawable.smb_icon_homepage_deviceaddition_24_n
                ) {
                    goAddDevice()
                }
            )

            if (RouterServices.getProjectConfig().isSupportHeatmap()) {
                add(
                    AddPopItem(
                        requireContext(),
                        R.string.Common_Home_Pop_SwitchView,
                        R.drawable.smb_icon_homepage_switchviews_24_n
                    ) {
                        XPopup.Builder(context).enableDrag(true).asCustom(
                            SwitchViewPop(
                                requireActivity(),
                                isFunctionHidden,
                                sceneBean
                            ) {
                                setSwitchViewOn(requireContext(), sceneBean, it)
                                updateSceneBean(sceneBean)
                            }
                        ).show()
                    }
                )
            }
        }
    }


    fun onFragmentVisible() {
        // Both guides are attempted each time the fragment becomes visible. The newbie guide
        // repeats while its cache flag stays true, and the ESF guide checks its own skip rule.
        showNewbieGuide()
        tryShowEsfGuide()
    }

    /**
     * FragmentStateAdapter tags each page fragment in childFragmentManager as "f" plus its item
     * id, so this finds the fragment for the current page, or null when that page has not been
     * created.
     */
    fun getCurrentFragment(): Fragment? =
        childFragmentManager.findFragmentByTag("f" + fragmentAdapter.getItemId(mLayoutHomeLoginBinding.vp2.currentItem))


    fun getCurrentRecyclerView(): RecyclerView? {
        val currentItem = mLayoutHomeLoginBinding.vp2.currentItem
        val count = fragmentAdapter.itemCount
        // Returns null when there are no groups, when currentItem is past the adapter's count, or
        // when this fragment is detached. It returns a RecyclerView only when the current page is
        // a HomeDeviceFragment.
        if (fragmentAdapter.groups.isEmpty() || currentItem >= count) return null

        if (!isAdded) return null  // fragment未附加

        val fragment =
            childFragmentManager.findFragmentByTag("f" + fragmentAdapter.getItemId(mLayoutHomeLoginBinding.vp2.currentItem)) as? HomeDeviceFragment
        if (fragment is HomeDeviceFragment) {
            return fragment.getRecyclerView()
        }
        return null
    }

    /**
     * 退出登录操作
     */
    override fun onLogout() {
        // Keeps only devices not from the cloud, so local devices survive logout. Groups, expand
        // state and the unread badge are reset.
        DeviceManager.setDevices(DeviceManager.getDevices().filterNot { it.fromCloud() }.toMutableList())
        GroupManager2.clearGroups()
        DeviceExpandState.clear()
        unReadController.resetUnreadStatus()
        // The tab list is rebuilt the same way as in the GroupEvent observer. sceneBean is
        // cleared before refreshUI renders the LGOUT state.
        val labels = GroupManager2.getGroupsWithAll()
        //开启智能搜索后，本地分组不显示
        if (!RouterServices.getProjectConfig().isSupportSmartSearch()) {
            labels.addAll(RouterServices.getProjectConfig().getGroups())
        }
        fragmentAdapter.groups = labels
        fragmentAdapter.notifyDataSetChanged()
        sceneBean = null
        refreshUI(RefreshType.LGOUT)
        // 重置AppBar偏移
        val appBarBehavior =
            (mLayoutHomeLoginBinding.shabl.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        appBarBehavior?.setTopAndBottomOffset(0)
        RouterProviders.playProvider.onLogout()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.print("SMB_HOME_PRELOAD", "TabHomeFragment onResume")
        // The anchor view shows only with Wi-Fi support. If the current page is a
        // PreviewFragment2, its preview is reactivated, and onStop deactivates it. Calling let on
        // a null fragment simply fails the is check.
        mLayoutHomeLoginBinding.anchorView.isVisible = RouterServices.getProjectConfig().isSupportWifi()
        getCurrentFragment().let {
            if (it is PreviewFragment2) {
                it.setPreviewActive(true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabHomeBinding {
        return FragmentTabHomeBinding.inflate(inflater, container, false)
    }

    override fun onLogin() {
        // Only re-renders with LOGIN. No data fetch starts here.
        refreshUI(RefreshType.LOGIN)
    }

    /** LoginEvent2 (posted when the home devices are to be reloaded): fetches the home data. */
    internal fun loginEventHandler() {
        getData()
    }

    internal suspend fun refreshEventHandler(event: RouterEvent.RefreshEvent) {
        RefreshEventHandler(this).refreshEvent(event)
    }

    override fun initData() {
        // Both bindings wrap the same root, so each one exposes a subset of a single view
        // hierarchy.
        mLayoutHomeLoginBinding = LayoutHomeLoginBinding.bind(getBinding()?.root as View)
        mLayoutHomeLogoutBinding = LayoutHomeLogoutBinding.bind(getBinding()?.root as View)
        addDeviceLauncher =
            RouterProviders.deviceAddProvider.registerScanLauncher(this) {
            }
        // On a true verification result, the pending PushMessageUtil.currentMessage is opened. The
        // pending message is cleared whatever the result.
        pushLauncher = mHongDunSpaceProvider?.registerVerifyLauncher(this) {
            if (it == true) {
                context?.let { context ->
                    PushMessageUtil.currentMessage?.let { msg ->
                        PushMessageUtil.openMessage(context, msg)
                    }
                }
            }
            PushMessageUtil.currentMessage = null
        }
    }

    override fun initView() {
        mLayoutHomeLoginBinding.run {
            // The anchor view spans the width and takes its height and top margin from
            // HomePreloadController's large and small preload sizes.
            anchorView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = HomePreloadController.largePreloadSize
                topMargin = HomePreloadController.smallPreloadSize
            }
            anchorView.isVisible = RouterServices.getProjectConfig().isSupportWifi()
        }
        mLayoutHomeLogoutBinding.rrclRecognizeApp.debounceClick {
            RouterProviders.h5Provider.showDeviceList(requireActivity())
        }
        mLayoutHomeLoginBinding.clAddDeviceContainer.rrclRecognizeApp.debounceClick {
            RouterProviders.h5Provider.showDeviceList(requireActivity())
        }
        mLayoutHomeLoginBinding.run {
            // This fragment receives pull-to-refresh. Load-more is turned off on the layout.
            lryLoginLayout.setRefreshLayoutListener(this@TabHomeFragment)
            lryLoginLayout.setLoadMoreEnable(false)
            shabl.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                    onAppBarOffsetChanged(
                        appBarLayout, offset
                    )
                })
            initViewPager()
            ssv.debounceClick {
                SMBSearchActivity.start(requireActivity(), "test")
            }
            tvSpace.debounceClick {
                AppLogger.d(msg = "我的空间点击 :${sceneBean}")
                // With playback support, having no scene yet reloads the data; otherwise the scene
                // screen opens with the provider's default scene, or with the current bean when
                // there is no default. Without playback support, the click only asks for login
                // when the user is logged out.
                if (projectConfig.isSupportPlayback()) {
                    if (sceneBean == null) {
                        getData()
                    } else {
                        val defaultBean = mSceneProvider.defaultScene
                        if (defaultBean == null) {
                            sceneBean?.let { bean ->
                                mSceneProvider.startScene(bean, requireActivity())
                            }
                        } else {
                            mSceneProvider.startScene(defaultBean, requireActivity())
                        }
                    }
                } else if (!mDHLoginProvider.isLoggedIn()) {
                    mDHLoginProvider.login(requireActivity())
                }
            }
            tvLogin.debounceClick {
                mDHLoginProvider.login(requireActivity())
            }
            ivMessage.debounceClick {
                RouterProviders.messageProvider.goToMessageCenter()
                messageClicked = true
            }

            ivHongDunSafeBox.debounceClick {
                context?.let {
                    mHongDunSpaceProvider?.openSafeBox(it)
                }
            }

            ivAddDevice.run {
                debounceClick {
                    clickAddDevice(this)
                }
            }
            mLayoutHomeLogoutBinding.addDeviceLogout.run {
                debounceClick {
                    clickAddDevice(this)
                }
            }
            shcl.setFragment(this@TabHomeFragment)

            ivGroupsSetting.debounceClick {
                // The popup lists the default group first, then GroupManager2's groups. The
                // callback's message is the picked group id, which is matched against the
                // adapter's groups to switch page.
                RouterServices.getAppBridge().showPopupList(
                    requireContext(),
                    RouterServices.getAppBridge().getDeviceAddView(requireContext(), homeShareViewModel.isBigCardMode()),
                    0,
                    mutableListOf<GroupItem>().apply {
                        add(GroupItem(getDefaultGroup()))
                        for (entity in GroupManager2.getGroups()) {
                            add(GroupItem(entity))
                        }
                    },
                    mLayoutHomeLoginBinding.ivGroupsSetting,
                    object : ActionCallback() {
                        // The menu entries (HomePopItem) run their action by type; group entries
                        // go on to invoke below.
                        override fun onItemClick(position: Int, item: MenuItem2, popup: Dismissible) {
                            if (item !is HomePopItem) return super.onItemClick(position, item, popup)
                            when (item.type) {
                                HomePopItemType.REAL_TIME -> RouterServices.getAppBridge().scanQrCode(requireContext())
                                HomePopItemType.PLAYBACK -> RouterServices.getAppBridge().clearDeviceCache(requireContext())
                                HomePopItemType.CHANGE_LIST -> homeShareViewModel.setListMode(HomeListMode.LIST_CARD)
                                HomePopItemType.CHANGE_BIG -> homeShareViewModel.setListMode(HomeListMode.BIG_CARD)
                                HomePopItemType.GROUP_MANAGER -> RouteNavigator.getInstance().build("/moduleGroup/groupManager").navigation()
                                HomePopItemType.CHANGE_MODE -> homeShareViewModel.toggleCardMode()
                                HomePopItemType.EDIT_CARD -> FlowEventBus.post(RouterEvent.LoginEvent2)
                            }
                            popup.dismiss()
                        }

                        override fun invoke(mCallBackMsg: String, mCallBackTag: String) {
                            val index = fragmentAdapter.groups.indexOfFirst { it.getGroupId() == mCallBackMsg }
                            if (index >= 0) {
                                mLayoutHomeLoginBinding.vp2.setCurrentItem(index, false)
                            }
                        }
                    }
                )
            }

            tvPlayMultiCamera.debounceClick {
                homeViewModel.onMultiWindowPreviewClick(requireContext())
            }


            tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    // The cast relies on configureTab having installed a TextView as customView.
                    // Selecting a tab switches it to the selected style.
                    val tabView = tab.customView as TextView
                    tabView.setTextAppearance(requireContext(), R.style.HomeTabLayoutSelectedTextSize)
                    val selectItem = fragmentAdapter.groups.getOrNull(tab.position)
                    //切换分组不显示多屏预览
                    val groupId = selectItem?.getGroupId() ?: ""
                    // The multi-camera button is hidden only when the selected group id is "-2". A
                    // missing group gives "" and keeps it visible.
                    mLayoutHomeLoginBinding.tvPlayMultiCamera.isVisible = groupId != "-2"
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    val tabView = tab.customView as TextView
                    tabView.setTextAppearance(requireContext(), R.style.HomeTabLayoutNormalTextSize)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // Attached after initViewPager has set the adapter, because TabLayoutMediator.attach
            // throws when the ViewPager2 has no adapter.
            TabLayoutMediator(tl, vp2) { tab, position ->
                configureTab(tab, position)
            }.attach()
            vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page 0 is the default group: it gets marked and the mark on GroupManager2's
                    // selected group is cleared. Other pages clear the default mark and select
                    // their group, which is a null id if the position is out of range.
                    if (position == 0) {
                        getDefaultGroup().markSelect()
                        GroupManager2.getSelectedGroup()?.clearMark()
                    } else {
                        getDefaultGroup().clearMark()
                        GroupManager2.selectGroup(fragmentAdapter.groups.getOrNull(position)?.getGroupId())
                    }
                    // Notices are re-fetched on every page change.
                    lifecycleScope.launch {
                        checkUnReadMessages()
                    }
                }
            })
            clAddDeviceContainer.actvAddDevice.debounceClick {
                goAddDevice()
            }
        }
        // Both listeners are removed again in onDestroyView.
        mSceneProvider.addSceneListener(sceneObserver)
        mDHLoginProvider.addAccountListener(this)
        setLogoutViewsVisible(false)
        // The idle handler is queued only when the app bridge reports devices.
        if (RouterProviders.appBridge.hasDevices()) Looper.myQueue().addIdleHandler(::onIdleQueue)
        view?.let {
            setupEdgeToEdge(true, false, it, true)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mDHLoginProvider.removeAccountListener(this)
        mSceneProvider.removeSceneListener(sceneObserver)
    }

    override fun onLoadMore() {
        // getData receives true only when no scene has been loaded. onRefresh always passes true.
        getData(sceneBean == null)
    }

    override fun onRefresh() {
        getData(true)
    }


    override fun onStop() {
        super.onStop()
        AppLogger.print("SMB_HOME_PRELOAD", "TabHomeFragment onPause")
        // Pauses the preview of the current page when it is a PreviewFragment2. onResume resumes
        // it.
        getCurrentFragment().let {
            if (it is PreviewFragment2) {
                it.setPreviewActive(false)
            }
        }
    }

    override fun initObserver() {
        homeViewModel.observeSelectedGroup(viewLifecycleOwner) {
            onGroupChanged(it)
        }

        // Observed with the fragment itself as owner. The guide starts only while resumed, and
        // guidePop keeps it to a single run.
        homeViewModel.getMultiWindowIconVisible().observe(this) {
            if (it && isResumed) {
                homeGuide()
            }
        }

        lifecycleScope.launch {
            // Each group id emitted by the view model is selected in GroupManager2. Group
            // selection changes observed through observeSelectGroup then move the pager in
            // onGroupChanged.
            homeViewModel.getGroupIdFlow().collect { groupId ->
                GroupManager2.selectGroup(groupId)
                PlayWindowPreviewCollector<String>(this@TabHomeFragment).emit(groupId)
            }
        }

        FlowEventBus.observe<RouterEvent.DeviceListEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            refreshDeviceList()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            RefreshObserverCollect(false, viewLifecycleOwner, Lifecycle.State.CREATED, this@TabHomeFragment)()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LoginObserverCollect(false, viewLifecycleOwner, Lifecycle.State.CREATED, this@TabHomeFragment)()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LogoutObserverCollect(false, viewLifecycleOwner, Lifecycle.State.CREATED, this@TabHomeFragment)()
        }

        FlowEventBus.observe<RouterEvent.NoticeEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            checkUnReadMessages()
        }

        FlowEventBus.observe<RouterEvent.HomeDeviceDataChanged>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Re-renders from the data already in DeviceManager without fetching.
            refreshUI(RefreshType.REFRESH_LIST)
        }

        FlowEventBus.observe<RouterEvent.BottomTabVisibilityEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            if (event.isVisible) {
                loadHomeDataIfNeeded()
            }
        }

        FlowEventBus.observe<RouterEvent.SwitchSceneEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            updateSceneBean(event.scene)
        }

        ObserveUtil.observePushMessage(viewLifecycleOwner)

        initGroupObserver()

        observeLifecycle(onResume = {
            if (messageClicked || !resumedOnce) {
                lifecycleScope.launch {
                    checkUnReadMessages()
                }
                messageClicked = false
            }
            resumedOnce = false
        })

        lifecycleScope.launch {
            homeViewModel.homeEventFlow.collect {
                getData()
            }
        }

        val homeTabFragmentBundle = arguments
        // When the arguments carry firstEnter as true, device updates from DeviceManager2 are
        // observed. Any non-empty list shows the list and sets the config groups.
        if (homeTabFragmentBundle != null && homeTabFragmentBundle.getBoolean(
                "firstEnter",
                false
            )
        ) {
            // 首次进入首页
            DeviceManager2.getInstance().observeDevices { list ->
                if (list.isNotEmpty()) {
                    showDeviceList()
                    GroupManager2.setGroups(projectConfig.getGroups())
                }
            }
        }
        // Runs after the observers above, including the ScrollToTopEvent observer from
        // initGroupObserver, are registered, so events posted while rendering reach them.
        refreshUI(RefreshType.INIT)

        FlowEventBus.observe<RouterEvent.NewIntentEvent>(viewLifecycleOwner, Lifecycle.State.CREATED) {
            refreshUI(RefreshType.NEW_INTENT)
        }

        // A second page callback forwards only the scroll state to the shared view model. The
        // callback in initView handles page selection.
        mLayoutHomeLoginBinding.vp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                homeShareViewModel.changeViewPagerScrollState(state)
            }
        })
    }
}
