/*
 * Starts two collectors bound to the activity's lifecycle in onCreate: one applies
 * resolution-change events from the event bus, the other shows or hides a loading dialog from the
 * router's loading-progress flow. Each collector holds the activity and uses its view model or its
 * forwarding methods.
 */
/*
 * Hosts a multi-window live preview screen whose state lives in MultiWindowPreviewViewModel:
 * initObserver starts one collector per view-model flow, and the views, bottom toolbar and popups
 * send user actions back to the view model. Rotation works as a loop. A manual toggle locks
 * requestedOrientation and arms the sensor detector after 500 ms. When the device reaches the
 * locked orientation with system auto-rotate on, handler message 100 releases the lock and stops
 * the detector. Channel, favorite, resolution and split-screen popups are built once, cached in
 * fields, and refreshed for the current landscape flag each time they open.
 */
package com.ralrevel.play.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.PlayEvent
import com.ralrevel.play.ui.viewmodel.MultiWindowPreviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.LoadingPopupView
import com.fendarel.RouterManager
import com.ralrevel.bean.GroupEntity
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.databinding.LayoutPlayMultiWindowPreviewBinding
import com.ralrevel.play.ui.fragment.MultiWindowPTZFragment
import com.ralrevel.play.view.MultiWindowBottomToolbar
import com.ralrevel.play.view.PlayerAutoOrientationPopupView
import com.ralrevel.play.view.PlayerSelectSplitScreenModePopupView
import com.ralrevel.play.view.VideoResolutionSelectDelegate
import com.ralrevel.play.view.channelSelect.PlayChannelSelectDelegate
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.ui.pop.DialogPopup
import app.popup.CancelListener
import app.popup.ConfirmListener
import com.galtedex.core.utils.AppUtil
import constants.AppPermissions
import utils.DimenUtils
import feature.FeatureSwitch
import loading.LoadingController
import logging.AppLogger as PlayLogger
import orientation.OrientationListener
import orientation.RotationObserver
import permission.PermissionRequester
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableIds
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.devicecontrol.RouterServices

/**
 * 多窗口预览 Activity
 *
 * Besides the screen itself, the activity receives PTZ close requests, changes to the system
 * auto-rotate setting and sensor orientation readings through the three callback interfaces it
 * implements.
 */
class MultiWindowPreviewActivity: BaseActivity<LayoutPlayMultiWindowPreviewBinding>(LayoutPlayMultiWindowPreviewBinding::inflate), MultiWindowPTZFragment.PtzListener, RotationObserver.ChangeCallback,
    OrientationListener.RotationCallback {
    /**
     * Scoped to this activity through viewModels(), so its play entities survive configuration
     * changes.
     */
    internal val viewModel: MultiWindowPreviewViewModel by viewModels()

    // 加载进度控制器，首次使用时从路由获取
    private val loadingProgressController by lazy {
        LoadingController.instance
    }

    /**
     * Watches the system auto-rotate setting and reports through orientationHandler. Because it is
     * lazy, it is built on first use, which comes after orientationHandler further down has been
     * assigned during construction.
     */
    private val screenRotationSettingObserver by lazy {
        RotationObserver(orientationHandler, contentResolver)
    }

    /**
     * Sensor-based orientation detector at normal sensor rate. scheduleOrientationDetect enables
     * it, and message 100 or onDestroy disables it.
     */
    private val screenOrientationDetector by lazy {
        OrientationListener(this, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Built lazily on first access, with the progress-bar loading style and the animated
     * play-loading drawable.
     */
    private val loadingPopupView by lazy {
        XPopup.Builder(this)
            .asLoading()
            .setStyle(LoadingPopupView.Style.ProgressBar)
            .setProgressDrawable(resources.getDrawable(DrawableIds.animated_rotate_play_loading_popview))

    }

    internal var ptzFragment: MultiWindowPTZFragment? = null

    /**
     * Popups and their delegates are kept between openings so each show reuses them. Only
     * splitScreenPopup is discarded, in the portrait branch of updateLayoutForOrientation.
     */
    private var splitScreenPopup: PlayerSelectSplitScreenModePopupView? = null
    private var channelSelectPopup: PlayerAutoOrientationPopupView? = null
    private var channelSelectDelegate: PlayChannelSelectDelegate? = null
    private var resolutionPopup: PlayerAutoOrientationPopupView? = null
    private var favoritePopup: PlayerAutoOrientationPopupView? = null
    private var favoriteSelectDelegate: PlayChannelSelectDelegate? = null

    internal var selectedPosition = 0

    companion object {}

    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(BrandColorRes.neutral_bg_6_normal, BrandColorRes.neutral_bg_1_normal, !RouterServices.getAppBridge().isDarkMode(this))
    }

    /**
     * Hands the launching intent to the view model, which derives the initial preview data from
     * it.
     */
    override fun initDataSMB() {
        viewModel.init3(this, intent)
    }

    /**
     * Each flow gets its own coroutine because collect suspends for as long as the flow runs.
     * Chaining them in one launch would leave every collector after the first idle. lifecycleScope
     * cancels them all when the activity is destroyed.
     */
    override fun initObserver() {
        super.initObserver()
        // Marks the play service as previewing. onDestroy sets this back to false.
        RouterProviders.playProvider.setPreviewing(true)
        lifecycleScope.launch {
            viewModel.visibleState.collect(ToolbarVisibilityCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.bottomMenuItems.collect(LeftMenuCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.bottomItemClickFlow.collect(MenuItemSetCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.bottomItemUpdateFlow.collect(MenuItemUpdateCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.windowModeState.collect(WindowModeIconCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.messageFlow.collect(ToastCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            // Besides the activity, SnapshotCollector gets the launching coroutine's scope, since
            // `this` here is the CoroutineScope of launch.
            viewModel.channelNameFlow.collect(SnapshotCollector(this@MultiWindowPreviewActivity, this))
        }
        lifecycleScope.launch {
            viewModel.ptzStateFlow.collect(PtzFragmentCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.loadingProgressState.collect(LoadingProgressCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.groupListFlow.collect(TabListCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.tabGroupVisibleFlow.collect(TabGroupVisibilityCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.currentPageIndexFlow.collect(WindowModeCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.channelIndexes.collect(PtzListCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.expanded.collect(NetworkStatusCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.isPlayingFlow.collect(AddButtonVisibilityCollector(this@MultiWindowPreviewActivity))
        }
        lifecycleScope.launch {
            viewModel.previewActive.collect(ActivityBindCollector(this@MultiWindowPreviewActivity, this@MultiWindowPreviewActivity))
        }
        // Starts watching the auto-rotate setting. onDestroy unregisters it.
        screenRotationSettingObserver.register()
        // 根据加载进度配置显示或隐藏加载框
        lifecycleScope.launch {
            loadingProgressController.loadingProgressFlow.collect(LoadingProgressCollector(this@MultiWindowPreviewActivity))
        }
    }

    override fun initViewSMB() {
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        screenRotationSettingObserver.setCallback(this)
        screenOrientationDetector.setCallback(this)

        // Restyles tab titles on selection changes: 18 sp bold for the selected tab and 16 sp
        // normal for the deselected one. Only the selection path notifies the view model.
        actViewBinding.tabGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    setTextColor(ContextCompat.getColor(this@MultiWindowPreviewActivity, BrandColorRes.neutral_fg_1_normal))
                    isSelected = true
                    val textSize = 18f
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    invalidate()
                }
                // The tag is the groupId stored by createGroupTab. The non-null cast requires a
                // non-null tab whose tag is a String.
                viewModel.changeDeviceGroup(tab?.tag as String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    setTextColor(ContextCompat.getColor(this@MultiWindowPreviewActivity, BrandColorRes.neutral_fg_3_normal))
                    isSelected = false
                    val textSize = 16f
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Sends each bottom toolbar key either to a permission or popup step handled here or
        // straight to the view model. Any key not listed falls through to onBottomMenuItemClick.
        actViewBinding.multiWindowBottomToolbar.attachListener(object : MultiWindowBottomToolbar.ItemClickListener {
            override fun onItemClick(position: Int, item: MultiWindowBottomMenuItem) {
                when(item.key) {
                    MultiWindowBottomBarItemKey.AUDIO -> {
                        // When the audio-setting feature is enabled, the click takes the view
                        // model's audio-specific path. Otherwise it is treated like any other
                        // toolbar item.
                        if (RouterServices.getProjectConfig().isAudioSettingEnabled()){
                            viewModel.checkOpenAudioSwitch(this@MultiWindowPreviewActivity, position, item)
                        }else{
                            viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                        }
                    }
                    MultiWindowBottomBarItemKey.RESOLUTION -> {
                        showResolutionSelectDialog()
                    }
                    MultiWindowBottomBarItemKey.TALK -> {
                        // Talk needs the microphone, so the click reaches the view model only
                        // after the permission check in requestTalkPermission.
                        requestTalkPermission(position, item)
                    }
                    MultiWindowBottomBarItemKey.SNAPSHOT,
                    MultiWindowBottomBarItemKey.RECORD -> {
                        // The storage permission gate applies to snapshot and record only when
                        // FeatureSwitch is enabled.
                        if (FeatureSwitch.isEnabled()){
                            requestSnapshotAndRecordPermission(position, item)
                        }else{
                            viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                        }
                    }

                    MultiWindowBottomBarItemKey.SELECT_CHANNELS -> {
                        showChannelSelectDialog(true)
                    }
                    MultiWindowBottomBarItemKey.SPLIT_SCREEN -> {
                        showSplitScreenSelectDialog()
                    }
                    MultiWindowBottomBarItemKey.OPEN_DOOR -> {
                        // The landscape flag is taken from the play window mode (mode 3), not from
                        // the Configuration.
                        viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                    }
                    MultiWindowBottomBarItemKey.PLAYBACK -> {
                        // Playback receives the landscape flag from the current Configuration,
                        // unlike OPEN_DOOR just above.
                        viewModel.getCurrentEntity()?.let { RouterProviders.appBridge.enterPlayback(this@MultiWindowPreviewActivity, it.deviceEntity, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) }
                    }
                    else -> {
                        viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                    }
                }
            }

        })

        // Binds the play window view to the view model together with the activity lifecycle, so
        // playback can follow lifecycle events.
        viewModel.setupPlayWindow(this, actViewBinding.playWindow, lifecycle, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        actViewBinding.ivOption.setOnClickListener {
            viewModel.openDeviceDetail(this, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
        actViewBinding.ivFullscreen.setOnClickListener {
            // The fullscreen button flips between forced portrait and forced landscape. See
            // toggleOrientation.
            toggleOrientation()
        }
        actViewBinding.ivBackFullscreen.setOnClickListener {
            onBackPressed()
        }
        actViewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        actViewBinding.ivSelectChannel.setOnClickListener {
            showChannelSelectDialog(true)
        }
        actViewBinding.ivAction.setOnClickListener {
            viewModel.openPlayPage(this@MultiWindowPreviewActivity, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }

        // onConfigurationChanged does not fire for the starting configuration, so an activity that
        // starts in landscape must apply the landscape layout here itself.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val configuration = resources.configuration
            updateLayoutForOrientation(configuration)
        }

        // Arms the sensor detector if system auto-rotate is on, and disables it otherwise.
        scheduleOrientationDetect()


        lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(MultiWindowPreviewActivity::class.java.name, false).collect {
            }
        }
        // 监听分辨率变化事件
        lifecycleScope.launch {
            collectResolutionChanges()
        }
    }

    /**
     * In landscape, back rotates to portrait instead of closing the screen. A second back press in
     * portrait finishes the activity.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleOrientation()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "InternalInsetResource", "DiscouragedApi")
    private fun updateLayoutForOrientation(configuration: Configuration) {
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // FULLSCREEN and FORCE_NOT_FULLSCREEN are set as a pair: one is added and the
                // other cleared, so the two flags never coexist. The portrait branch does the
                // reverse.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                if (getEdgeToEdge()) {
                    // edge to edge 方式
                    window.insetsController?.apply {
                        // Navigation bars are hidden, but a swipe brings them back temporarily
                        // without leaving the immersive state.
                        hide(WindowInsets.Type.navigationBars())
                        systemBarsBehavior = (WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                    }

                    fitForceEdgeToEdge(false, false)

                } else {
                    ImmersionBar.with(this)
                        .statusBarColor(BrandColorRes.black)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .fullScreen(true)
                        .fitsSystemWindows(false)
                        .init()
                }

                actViewBinding.ivBackFullscreen.visibility = View.VISIBLE
                actViewBinding.clTitle.visibility = View.GONE
                actViewBinding.playWindow.setBackgroundColor(Color.BLACK)
                // 48 dp of left padding and none elsewhere, with a black background behind the
                // video.
                actViewBinding.playWindow.setPadding(
                    DimenUtils.getPixelSize(this, DimenRes.dp_48),
                    0,
                    0,
                    0
                )
                val constraintSet = ConstraintSet()
                constraintSet.clone(actViewBinding.clContent)
                // The PTZ container drops its START link and is pinned to the parent's END with a
                // 24 dp margin, moving it to the right edge.
                constraintSet.clear(IdRes2.fragment_container_ptz, ConstraintSet.START)
                constraintSet.connect(IdRes2.fragment_container_ptz, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DimenUtils.getPixelSize(this,
                    DimenRes.dp_24))
                constraintSet.applyTo(actViewBinding.clContent)
                // Open popups re-lay themselves out for the new orientation.
                channelSelectPopup?.getPopupViewDelegate()?.onConfigurationChanged(configuration)
                resolutionPopup?.getPopupViewDelegate()?.onConfigurationChanged(configuration)
                // Posted so the play window has been measured in its new size before the view
                // model lays out the current page in landscape.
                actViewBinding.playWindow.post {
                    viewModel.switchPlayWindowOrientation(true, viewModel.getPlayManager().currentPage)
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // The split-screen popup is dismissed and dropped, so the next
                // showSplitScreenSelectDialog builds a new one.
                splitScreenPopup?.dismissPopup()
                splitScreenPopup = null
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (getEdgeToEdge()){
                    // edge to edge 方式
                    window.insetsController?.apply {
                        show(WindowInsets.Type.navigationBars())
                        systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
                    }
                    fitForceEdgeToEdge(true, true)
                }else{
                    ImmersionBar.with(this)
                        .statusBarColor(BrandColorRes.neutral_bg_6_normal)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .fullScreen(false)
                        .fitsSystemWindows(true)
                        .init()
                }


                actViewBinding.ivBackFullscreen.visibility = View.GONE
                actViewBinding.playWindow.setBackgroundColor(Color.TRANSPARENT)
                // Portrait uses symmetric 16 dp horizontal padding and a transparent background.
                actViewBinding.playWindow.setPadding(
                    DimenUtils.getPixelSize(this, DimenRes.dp_16),
                    0,
                    DimenUtils.getPixelSize(this, DimenRes.dp_16),
                    0
                )
                actViewBinding.clTitle.visibility = View.VISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(actViewBinding.clContent)
                // Only the START link is restored here. The cloned set keeps whatever END link the
                // landscape branch added.
                constraintSet.connect(IdRes2.fragment_container_ptz, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                constraintSet.applyTo(actViewBinding.clContent)
                channelSelectPopup?.getPopupViewDelegate()?.onConfigurationChanged(configuration)
                resolutionPopup?.getPopupViewDelegate()?.onConfigurationChanged(configuration)

                actViewBinding.playWindow.post {
                    viewModel.switchPlayWindowOrientation(false, viewModel.getPlayManager().currentPage)
                }
            }
        }
    }

    /**
     * When the system delivers a new configuration, the layout is rebuilt for the new orientation
     * value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PlayLogger.info("SMBPlay", "MultiWindowPreviewActivity onConfigurationChanged newConfig=${newConfig.orientation}")
        updateLayoutForOrientation(newConfig)
    }

    /**
     * Auto-rotate was switched on or off in system settings, so the detector is re-armed or
     * disabled to match.
     */
    override fun onAutoRotateChanged() {
        scheduleOrientationDetect()
    }

    /**
     * Fires only when auto-rotate is on and the reported orientation equals the configuration's
     * current orientation, meaning the device has been turned to match the forced orientation.
     * Message 100 then releases the lock after 500 ms. The comparison relies on the callback
     * reporting the same Configuration.ORIENTATION_* values.
     */
    override fun onRotationChanged(orientation: Int) {
        if (isAutoRotateEnabled() && resources.configuration.orientation == orientation) {
            orientationHandler.sendEmptyMessageDelayed(100, 500L)
        }
    }

    override fun onDirectionChanged(direction: Int?) {
    }

    /**
     * Called by the PTZ fragment when it asks to be closed. The view model decides how the panel
     * is hidden.
     */
    override fun onCloseRequested() {
        viewModel.startPtz()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun toggleOrientation() {
        // Any pending release from an earlier rotation is dropped first. Otherwise it could reset
        // requestedOrientation right after this new forced value is set.
        orientationHandler.removeMessages(100)
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        this.requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        scheduleOrientationDetect()
    }

    /**
     * After 500 ms the detector is reset and re-enabled, giving the rotation just requested time
     * to start. With auto-rotate off the detector is disabled, so no release message is ever
     * posted and the forced orientation stays.
     */
    private fun scheduleOrientationDetect() {
        if (isAutoRotateEnabled()) {
            orientationHandler.postDelayed({
                screenOrientationDetector.resetRotation()
                screenOrientationDetector.enable()
            }, 500L)
        } else {
            screenOrientationDetector.disable()
        }
    }

    /**
     * Reads the system "accelerometer_rotation" setting, where 1 means auto-rotate is on. Any
     * other value, or a missing setting, yields false.
     */
    private fun isAutoRotateEnabled(): Boolean {
        var enabled = false
        try {
            if (Settings.System.getInt(contentResolver, "accelerometer_rotation") == 1) {
                enabled = true
            }
        } catch (e: Settings.SettingNotFoundException) {
        }
        return enabled
    }

    /**
     * Returns false at the first denied permission. An empty array returns true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * Builds a group tab whose custom TextView carries the styling, with the group name as text
     * and groupId as the tag read back in onTabSelected. Long names are cut with an end ellipsis.
     */
    internal fun createGroupTab(group: GroupEntity, isSelected: Boolean): TabLayout.Tab {
        val customView = LayoutInflater.from(this).inflate(LayoutIds.item_tab_custom_layout, null) as TextView?
        customView?.isSelected = isSelected
        if (isSelected) {
            // Initial styling uses fg_2/fg_4 colors. The selection listener later applies
            // fg_1/fg_3.
            customView?.setTextColor(ContextCompat.getColor(this, BrandColorRes.neutral_fg_2_normal))
            customView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            customView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            customView?.setTextColor(ContextCompat.getColor(this, BrandColorRes.neutral_fg_4_normal))
            customView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            customView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        customView?.ellipsize = TextUtils.TruncateAt.END
        return actViewBinding.tabGroup.newTab()
            .setText(group.groupName)
            .setTag(group.groupId)
            .setCustomView(customView)
    }

    // Message 100 hands the orientation back to the sensor after a manual toggle.
    @SuppressLint("SourceLockedOrientationActivity")
    private val orientationHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    // The orientation is handed back to the system and the detector stops, so
                    // later rotations follow auto-rotate until the next manual toggle.
                    this@MultiWindowPreviewActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    screenOrientationDetector.disable()
                }
            }
        }
    }


    override fun onDestroy() {
        // Callbacks are detached before the observers stop, so no late notification reaches this
        // destroyed activity. Removing every queued message and callback prevents a queued
        // release or detector enable from touching orientation after destroy.
        super.onDestroy()
        screenRotationSettingObserver.setCallback(null)
        screenOrientationDetector.setCallback(null)
        screenRotationSettingObserver.unregister()
        screenOrientationDetector.disable()
        orientationHandler.removeCallbacksAndMessages(null)
        RouterProviders.playProvider.setPreviewing(false)
    }

    override fun onResume() {
        super.onResume()
        // Notifies the play service on every resume, including returns from permission or settings
        // screens.
        RouterProviders.playProvider.onPreviewResume()
    }


    /**
     * Prepares the favorite groups for display and then opens the favorite popup. Only the first
     * group that has a checked item stays expanded, and every other group is collapsed. Example:
     * groups A (none checked), B (checked) and C (checked) give A collapsed, index 1 stored, C
     * collapsed, then B expanded. With no checked item anywhere, all groups collapse and none is
     * expanded.
     */
    private fun updateFavoriteGroups(popupView: BasePopupView, favoriteItems: List<ChannelSelectGroup>) {
        var expandGroupIndex = -1
        favoriteItems.forEachIndexed { gIndex, group ->
            if (expandGroupIndex > -1) {
                group.isExpand = false
            } else {
                val hasSelectItem = group.data.any { it.isChecked }
                if (hasSelectItem) {
                    expandGroupIndex = gIndex
                } else {
                    group.isExpand = false
                }
            }
        }
        if (expandGroupIndex > -1 && favoriteItems.size > expandGroupIndex) {
            favoriteItems[expandGroupIndex].isExpand = true
        }

        // The landscape flag comes from the play window mode, as in the other popups.
        val isLandscape = viewModel.windowModeState.value.mode == 3
        // The first call builds the delegate and popup. Later calls only update the landscape mode
        // and replace the groups.
        if (null == favoritePopup) {
            favoriteSelectDelegate = PlayChannelSelectDelegate(
                this,
                favoriteItems as MutableList<ChannelSelectGroup>,
                object :
                    PlayChannelSelectDelegate.Callback {
                    override fun onItemsSelected(selectItems: List<ChannelSelectItem>) {

                    }

                    override fun onSingleItemSelected(item: ChannelSelectItem) {

                    }

                    // Back from favorites hands a block to the popup's o that reopens the channel
                    // list with reloadData false, so the delegate's current groups are refreshed
                    // rather than reloaded.
                    override fun onPopupClose(popupView: BasePopupView) {
                        popupView.dismissWith {
                            this@MultiWindowPreviewActivity.showChannelSelectDialog(false)
                        }
                    }

                    override fun onFavoritesChanged(popupView: BasePopupView, favoriteItems: List<ChannelSelectGroup>) {
                        
                    }
                },
                selectType = PlayChannelSelectDelegate.ChannelSelectType.FAVORITE
            )

            favoritePopup = PlayerAutoOrientationPopupView(this, favoriteSelectDelegate!!, isLandscape)
        } else {
            favoritePopup?.setLandscapeMode(isLandscape)
            favoriteSelectDelegate?.updateData(favoriteItems)
        }
        // The favorite popup is opened through a block passed to the calling popup's o.
        popupView.dismissWith {
            showFavoritePopup(isLandscape, this@MultiWindowPreviewActivity)
        }
    }

    internal fun showLoadingDialog(title: String, cancelable: Boolean) {
        loadingProgressController?.showLoading(this, title, cancelable)
    }

    internal fun hideLoadingDialog() {
        loadingProgressController?.hideLoading()
    }

    internal fun showNoWifiPlayDialog() {
        // Shows a no-Wi-Fi warning with its title hidden. Only the confirm button acts, telling
        // the view model to play all windows without Wi-Fi.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                DialogPopup(
                    this,
                    getString(StringIds.common_alert_hint),
                    getString(StringIds.Video_Play_All_In_No_WIFI_Hint),
                    getString(StringIds.common_cancel),
                    getString(StringIds.favorite_play),
                    okColorRes = BrandColorRes.brand_fg_2_normal,
                    confirmListener = ConfirmListener { confirmPlayWithoutWifi(this@MultiWindowPreviewActivity) }
                ).apply {
                    setTitleVisible(false)
                }
            )
            .show()
    }

    private fun confirmPlayWithoutWifi(audioActivity: MultiWindowPreviewActivity) {
        viewModel.replayCurrentPage()
    }

    /**
     * Offers to turn on the audio setting. Cancel does nothing, and confirm lets the view model
     * open the audio setting.
     */
    internal fun showAudioSettingDialog() {
        CommonAlertDialog.Builder(this)
            .setMessageTitle(StringIds.preview_open_audio_setting_switch_title)
            .setCancelable(true)
            .setMessage(StringIds.preview_open_audio_setting_switch_message)
            .setNegativeButton(StringIds.common_cancel) { dialog, which ->
                onAudioSettingCancel(dialog, which)
            }.setPositiveButton(StringIds.mobile_common_confirm) { dialog, which ->
                onAudioSettingConfirm(this@MultiWindowPreviewActivity, dialog, which)
            }
            .show(true)
    }

    private fun onAudioSettingCancel(dialog: CommonAlertDialog, i: Int) {
    }

    private fun onAudioSettingConfirm(
        audioActivity: MultiWindowPreviewActivity,
        dialog: CommonAlertDialog,
        i: Int
    ) {
        viewModel.openAudioSettingSwitch()

    }

    /**
     * The confirm label defaults to the settings string. Callers pass the confirm action as the
     * trailing lambda and the cancel action by name.
     */
    private fun showConfirmDialog(
        title: String,
        content: String,
        cancelStr: String = getString(StringIds.common_cancel),
        confirmStr: String = getString(StringIds.web_cos_setting),
        cancelInvoked: () -> Unit,
        confirmInvoked: () -> Unit
    ) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(
                DialogPopup(
                    this,
                    title,
                    content,
                    cancelStr,
                    confirmStr,
                    okColorRes = BrandColorRes.brand_fg_2_normal,
                    cancelListener = CancelListener {
                        cancelInvoked()
                    },
                    confirmListener = ConfirmListener {
                        confirmInvoked()
                    }
                )
            )
            .show()
    }

    /**
     * Opens the resolution picker for the current play entity and does nothing when there is none.
     * Without a current resolution, the channel's first resolution counts as selected, so that
     * channel must list at least one resolution.
     */
    private fun showResolutionSelectDialog() {
        val previewInfo = viewModel.getCurrentEntity() ?: return
        val curResolution = previewInfo.currentResolution ?: previewInfo.currentChannel.resolutions.first()
        // 初始化分辨率的数据列表
        val resolutionList = previewInfo.currentChannel.resolutions.map { it ->
            val name = it.name
            // Matching is by name. With current "HD" and the list [HD, SD], only HD is marked
            // selected. Two entries sharing a name would both be marked.
            val isSelect = curResolution.name == name
            ResolutionItem(it.streamType, name, it.imageSize, it.mode, isSelect = isSelect)
        }
        val isLandscape = viewModel.windowModeState.value.mode == 3
        // The first open builds the popup with its delegate. Later opens push the fresh list and
        // landscape flag into the existing delegate and popup.
        if (resolutionPopup == null) {
            resolutionPopup = PlayerAutoOrientationPopupView(this, VideoResolutionSelectDelegate(
                resolutions = resolutionList as MutableList<ResolutionItem>,
                callBack = { newItem, isItemLandscape ->
                    viewModel.changeResolution(newItem)
                },
                isLandscape = isLandscape,
                title = getString(StringIds.Video_Resolution)
            ), isLandscape)
        } else {
            (resolutionPopup?.getPopupViewDelegate() as VideoResolutionSelectDelegate).updateResolutions(resolutionList, isLandscape)
            resolutionPopup?.setLandscapeMode(isLandscape)
        }
        // The picker slides in from the right in landscape and from the bottom in portrait.
        val popupPosition = if (isLandscape) PopupPosition.Right else PopupPosition.Bottom

        resolutionPopup?.let { popup ->
            XPopup.Builder(this@MultiWindowPreviewActivity)
                .popupPosition(popupPosition)
                .hasStatusBarShadow(false)
                .hasStatusBar(!isLandscape)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this@MultiWindowPreviewActivity, if (isLandscape) BrandColorRes.color_common_horizontal_bg else BrandColorRes.color_common_all_page_bg))
                .statusBarBgColor(ContextCompat.getColor(this@MultiWindowPreviewActivity, BrandColorRes.color_common_all_page_bg))
                .asCustom(popup)
                .show()
        }
    }

    /**
     * The split-screen picker is reused while it exists, with its items fetched from the view
     * model on each open. Unlike the other pickers, it always opens from the right.
     */
    private fun showSplitScreenSelectDialog() {
        if (splitScreenPopup == null) {
            splitScreenPopup = PlayerSelectSplitScreenModePopupView(
                this,
                splitScreenList = viewModel.buildSplitScreenItems(),
                callBack = {
                    viewModel.changeSplitScreenMode(it)
                })
        } else {
            splitScreenPopup?.setSplitScreenItems(viewModel.buildSplitScreenItems())
        }
        val isLandscape = viewModel.windowModeState.value.mode == 3
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Right)
            .hasStatusBarShadow(false)
            .hasStatusBar(!isLandscape)
            .isDestroyOnDismiss(true)
            .navigationBarColor(ContextCompat.getColor(this, if (isLandscape) BrandColorRes.color_common_horizontal_bg else BrandColorRes.color_common_all_page_bg))
            .statusBarBgColor(
                ContextCompat.getColor(
                    this,
                    BrandColorRes.color_common_all_page_bg
                )
            )
            .asCustom(splitScreenPopup)
            .show()
    }

    /**
     * Shows the cached favorite popup, placed right in landscape and bottom in portrait, and does
     * nothing if updateFavoriteGroups has not built it yet.
     */
    private fun showFavoritePopup(isLandscape: Boolean, activity: MultiWindowPreviewActivity) {
        val popupPosition =
            if (isLandscape) PopupPosition.Right else PopupPosition.Bottom

        if (null != activity.favoritePopup) {
            XPopup.Builder(activity)
                .shadowBgColor(Color.parseColor("#67000000"))
                .popupPosition(popupPosition)
                .hasStatusBarShadow(false)
                .hasStatusBar(!isLandscape)
                .isDestroyOnDismiss(true)
                .navigationBarColor(
                    ContextCompat.getColor(
                        activity,
                        if (isLandscape) BrandColorRes.color_common_horizontal_bg else BrandColorRes.color_common_all_page_bg
                    )
                )
                .statusBarBgColor(
                    ContextCompat.getColor(
                        activity,
                        BrandColorRes.color_common_all_page_bg
                    )
                )
                .hasNavigationBar(false)
                .setPopupCallback(
                    MultiWindowPopupListener(this)
                )
                .asCustom(activity.favoritePopup)
                .show()
        }
    }


    /**
     * With the storage permissions already granted, the click goes straight to the view model.
     * Otherwise an explanation dialog comes first, and the system request starts only on confirm.
     * Cancelling leaves the menu state unchanged.
     */
    private fun requestSnapshotAndRecordPermission(position: Int, item: MultiWindowBottomMenuItem) {
        if (hasPermissions(AppPermissions.STORAGE)) {
            viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
        } else {
            showConfirmDialog(
                title = getString(StringIds.device_add_author_title),
                content = getString(StringIds.Video_Access_Library_Tip),
                cancelInvoked = {},
            ) {
                // Android 13 (API 33) and later replace the broad storage permissions with
                // per-media read permissions, so images and video are requested there.
                val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                PermissionRequester(object : PermissionRequester.PermissionCallback2 {
                    override fun onGranted() {
                        viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                    }

                    override fun onRefused() {
                        toast(getString(StringIds.Video_Allow_Storage_Permission_Please))
                    }
                }).requestPermissions(this, 0, permissionList.toTypedArray(), getString(StringIds.Video_Permission_Request_Check_Disable))
            }
        }
    }

    /**
     * Same gate as for storage, applied to the microphone. Cancelling the explanation dialog also
     * resets the TALK item's state through the view model.
     */
    private fun requestTalkPermission(position: Int, item: MultiWindowBottomMenuItem) {
        if (hasPermissions(AppPermissions.MICROPHONE)) {
            viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
        } else {
            showConfirmDialog(
                title =  getString(StringIds.device_add_author_title),
                content = String.format(getString(StringIds.permission_audio_tips),  (AppUtil.getAppName())),
                cancelInvoked = {
                    viewModel.updateBottomItemBar(MultiWindowBottomBarItemKey.TALK)
                },
            ) {
                PermissionRequester(object : PermissionRequester.PermissionCallback2 {
                    override fun onGranted() {
                        viewModel.onBottomMenuItemClick(this@MultiWindowPreviewActivity, position, item)
                    }

                    override fun onRefused() {
                        toast(getString(StringIds.Video_Permission_Request_Check_Disable))
                    }
                }).requestPermissions(this, 0, arrayOf(Manifest.permission.RECORD_AUDIO), getString(StringIds.Video_Permission_Request_Check_Disable))
            }
        }
    }

    /**
     * Opens the channel picker, choosing the MULTI_WINDOW type when FeatureSwitch is enabled and
     * PREVIEW otherwise. The type is fixed when the delegate is first built, and later opens only
     * update the landscape mode.
     */
    internal fun showChannelSelectDialog(reloadData: Boolean = true) {
        val isLandscape = viewModel.windowModeState.value.mode == 3
        val type = if (FeatureSwitch.isEnabled()){
            PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW
        }else{
            PlayChannelSelectDelegate.ChannelSelectType.PREVIEW
        }
        if (null == channelSelectPopup) {
            // The delegate starts empty. Groups arrive from the load below, or from the refresh
            // when reloadData is false.
            channelSelectDelegate = PlayChannelSelectDelegate(
                this,
                mutableListOf(),
                object : PlayChannelSelectDelegate.Callback {
                    override fun onItemsSelected(selectItems: List<ChannelSelectItem>) {
                        // Every confirmed selection is passed to the view model, which decides
                        // what the play windows show.
                        viewModel.applyChannelSelection(this@MultiWindowPreviewActivity, selectItems)
                    }

                    override fun onSingleItemSelected(item: ChannelSelectItem) {

                    }

                    override fun onPopupClose(popupView: BasePopupView) {
                    }

                    override fun onFavoritesChanged(popupView: BasePopupView, favoriteItems: List<ChannelSelectGroup>) {
                        // The favorite entry opens the favorite popup with the groups handed over
                        // by the delegate.
                        updateFavoriteGroups(popupView, favoriteItems)
                    }
                },
                selectType = type
            )
            channelSelectPopup = PlayerAutoOrientationPopupView(this, channelSelectDelegate!!, isLandscape)
        } else {
            channelSelectPopup?.setLandscapeMode(isLandscape)
        }
        val popupPosition = if (isLandscape) PopupPosition.Right else PopupPosition.Bottom

        // The popup is shown before any loading, so it first displays the delegate's existing
        // groups (empty on the very first open) until the IO load finishes.
        if (channelSelectPopup != null) {
            XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#67000000"))
                .popupPosition(popupPosition)
                .hasStatusBarShadow(false)
                .hasNavigationBar(false)
                .hasStatusBar(!isLandscape)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this, if (isLandscape) BrandColorRes.color_common_horizontal_bg else BrandColorRes.color_common_all_page_bg))
                .statusBarBgColor(ContextCompat.getColor(this, BrandColorRes.color_common_all_page_bg))
                .asCustom(channelSelectPopup)
                .show()
        }

        if (reloadData) {
            // Groups are loaded on the IO dispatcher and applied on the main thread. The coroutine
            // belongs to lifecycleScope, so it is cancelled if the activity is destroyed mid-load.
            lifecycleScope.launch {
                val channelSelectGroup = withContext(Dispatchers.IO) {
                    viewModel.getChannelSelectGroups()
                }
                channelSelectDelegate?.updateData(channelSelectGroup)
            }
        } else {
            // Without a reload, the groups the delegate already holds are redrawn as they are.
            channelSelectDelegate?.syncGroupChecked()
        }
    }



    private fun showChannelSelectDialog() {
        lifecycleScope.launch {
            // The channel groups are fetched on the IO dispatcher, then handed to the view model
            // after withContext returns to the lifecycleScope dispatcher.
            val channelSelectGroup: List<ChannelSelectGroup> = withContext(Dispatchers.IO) {
                viewModel.getChannelSelectGroups()
            }
            channelSelectDelegate?.updateData(channelSelectGroup)
        }
    }


    private suspend fun collectResolutionChanges() {
        // Events are keyed by the simple class name; collection suspends here until lifecycleScope
        // is cancelled when the activity is destroyed.
        FlowEventBus.getFlow(PlayEvent.resloutionChanged::class.java.simpleName).collect(ResolutionChangedCollector(this@MultiWindowPreviewActivity))
    }

    class ResolutionChangedCollector(private val activity: MultiWindowPreviewActivity) : FlowCollector<RouterEvent> {
        override suspend fun emit(value: RouterEvent) {
            onResolutionChanged(value)
        }

        suspend fun onResolutionChanged(event: RouterEvent) {
            // The flow carries any RouterEvent, so events of other types are ignored.
            if (event is PlayEvent.resloutionChanged) {
                val deviceId = event.deviceId
                val id = event.id
                val resloutionEntity = event.resolutionEntity
                // Only the first entity whose device id and current channel id both match is used;
                // for example, deviceId "A" with id 3 hits only entity A on channel 3, and no
                // match drops the event.
                val playEntity = activity.viewModel.getPlayEntities().find { it.deviceId == deviceId && it.currentChannel.id == id }

                if (playEntity != null) {
                    // Set before updateResolution so the entity passed on already carries the new
                    // resolution.
                    playEntity.currentResolution = resloutionEntity
                    activity.viewModel.updateResolution(resloutionEntity, playEntity)
                }
            }
        }
    }

    class LoadingProgressCollector(private val activity: MultiWindowPreviewActivity) : FlowCollector<LoadingProgressConfig> {
        override suspend fun emit(value: LoadingProgressConfig) {
            applyLoadingProgress(value)
        }

        suspend fun applyLoadingProgress(config: LoadingProgressConfig) {
            // show true opens the dialog with the config's content and cancelable flag; false
            // hides it.
            if (config.show) {
                activity.showLoadingDialog(config.content, config.cancelable)
            } else {
                activity.hideLoadingDialog()
            }
        }
    }
}
