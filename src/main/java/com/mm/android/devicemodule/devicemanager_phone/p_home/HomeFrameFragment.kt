/*
 * Runs the home screen's outer frame: a two-tab pager (all devices and favorites), a title bar
 * with popup menus, an account-upgrade tip banner and a two-step highlight guide. An
 * activity-scoped HomeFrameViewModel drives it. Its upgradeResultEvent, homeMode and visibility
 * LiveData are observed in onViewCreated, and title clicks and menu picks go back through
 * toggleHomeMode, postHomeEvent and checkUpgrade. EventBus events for login, logout, tip refresh
 * and upgrade checks re-evaluate the banner or start a new check. Work that needs the fragment on
 * screen, such as the guide, is parked in pendingRunnable and run when onHiddenChanged reports it
 * shown again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.talberel.huadesign.popup.HDCommonPopup
import com.talberel.huadesign.popup.ListPopup
import com.talberel.huadesign.popup.CredentialEncoder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_phone.adapter.base.FragmentAdapter
import com.mm.android.devicemodule.devicemanager_phone.upgrade.AppUpgradeManger
import com.mm.android.devicemodule.devicemanager_phone.upgrade.CommonUpgradeDialogV2
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager
import com.mm.android.devicemodule.devicemanager_phone.utils.PopupArrowDrawable
import com.mm.android.devicemodule.devicemanager_phone.utils.ActionMenuItem
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.eventbus.event.AfterForceUpgradeEvent
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.CheckUpgradeEvent
import com.mm.android.mobilecommon.eventbus.event.GetNoticeEvent
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.guide.MaskGuidePge
import com.mm.android.mobilecommon.guide.core.Controller
import com.mm.android.mobilecommon.guide.model.GuidePage
import com.mm.android.mobilecommon.guide.model.HighLight
import com.mm.android.mobilecommon.utils.DHHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.ViewUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.ralrevel.extensions.RouteBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.popup.Dismissible
import ui.popup.MenuItem2
import session.AppManager2
import routing.Router
import units.DpConverter
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

class HomeFrameFragment : BaseFragment(), View.OnClickListener {
    /**
     * The factory builds a new HomeFrameViewModel only on first request. The instance is scoped to
     * the host activity, so it outlives this fragment's view and is shared with any other fragment
     * of the same activity that asks for it the same way.
     */
    private val viewModel: HomeFrameViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return HomeFrameViewModel() as T
            }
        }
    }
    private lateinit var accountUpgradeTipsView: View
    private lateinit var noLoginHasDeviceTipLoginView: View
    private lateinit var llUpgradeTipClose: View
    private lateinit var ivListGroup: View
    private lateinit var tabLayout: TabLayout
    /**
     * Holds the guide currently on screen, so showGuide can refuse to start a second one while it
     * is still showing.
     */
    private var mGuideController: Controller? = null
    /**
     * Kept so onDestroyView can detach the tab layout from the pager. onViewCreated makes a new
     * mediator for each new view.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The list popup opened last from this fragment. dismissPopup closes it and clears the
     * reference when the fragment is hidden.
     */
    private var popup: HDCommonPopup? = null

    private lateinit var commonTitle: CommonTitle
    private lateinit var tvAccountUpgradeHomeTip1: TextView
    /**
     * Holds at most one deferred action, and a newer one replaces an older one that never ran. It
     * runs once and is cleared the next time onHiddenChanged reports the fragment shown.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Only one upgrade dialog is tracked. applyUpgradeInfo dismisses the previous one before
     * showing another.
     */
    private var upgradeDialog: CommonUpgradeDialogV2? = null
    /**
     * Set to false when applyUpgradeInfo schedules its delayed task, after which that method
     * schedules no further task.
     */
    private var shouldRefresh = true

    /**
     * Assigned in onAttach. Reading it before then throws IllegalStateException, as
     * Delegates.notNull has no default.
     */
    private var isFromMsg: Boolean by Delegates.notNull()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Colours the status bar to match this page's list background. onHiddenChanged switches
        // between this colour and the common background colour.
        if (activity != null) {
            StatusBarUtils.setStatusBarColor(
                activity,
                ContextCompat.getColor(context, R.color.color_common_all_page_list_bg)
            )
        }
        // True when the launching intent's extras contain a "source" key, whatever its value.
        // False when the intent has no extras at all.
        isFromMsg = requireActivity().intent.extras?.containsKey("source") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_frame, container, false)
    }

    /**
     * Routes clicks by view id and ignores ids not listed. A null view gives a null id that
     * matches no branch, so the v!! below is reached only with a real view.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.rl_upgrade_tips -> goToActivity(AppManager2.getDMSSCompatibleProvider().getAccountUpgradeActivity())
            R.id.ll_upgrade_tip_close -> hideUpgradeTip()
            R.id.login_tip_tv -> {
                DHPerformanceEngine.uploadEventReport(
                    context,
                    DHPerformanceEngine.EventID.home_login.toString()
                )
                goToLogin()
            }

            R.id.iv_list_group -> showIvListMenu(v!!)
        }
    }

    /**
     * Forwards visibility to the child fragments through userVisibleHint, so the pager's pages
     * learn when the whole frame is hidden by a show/hide transaction. This runs even when
     * detached, before the activity check below.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        for (fragment in childFragmentManager.fragments) {
            fragment.userVisibleHint = !hidden
        }
        if (activity == null) {
            return
        }
        if (hidden) {
            // Closes any open popup so it does not stay floating over whichever screen replaces
            // this one.
            dismissPopup()
            StatusBarUtils.setStatusBarColor(
                activity,
                ContextCompat.getColor(requireContext(), R.color.color_common_background_new)
            )
        } else {
            StatusBarUtils.setStatusBarColor(
                activity,
                ContextCompat.getColor(requireContext(), R.color.color_common_all_page_list_bg)
            )

            // Runs the deferred action, for example the guide requested while the frame was
            // hidden. It is cleared right after, so showing the frame again does not repeat it.
            pendingRunnable?.let {
                it.run()
                pendingRunnable = null
            }
        }
    }

    /**
     * Delivered on the main thread because refreshUpgradeTip changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(events: GoLoginSuccessEvent) {
        refreshUpgradeTip()
    }

    /**
     * The code check comes first, so any event carrying that code refreshes the tip whatever its
     * class. A null event matches no branch.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        when {
            "account_upgrade_tips_action" == event?.code -> refreshUpgradeTip()
            event is LogoutSuccessEvent -> hideUpgradeTip()
            event is CheckUpgradeEvent -> reloadOnCheckUpgrade()
        }
    }

    private fun reloadOnCheckUpgrade() {
        // Ignores upgrade-check events that arrive while detached or before the view exists. The
        // result is observed through the view lifecycle and can open a dialog that needs the
        // activity.
        if (activity == null || !isViewCreated) {
            return
        }
        viewModel.checkUpgrade()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //升级提示相关
        accountUpgradeTipsView = view.findViewById(R.id.rl_upgrade_tips)
        noLoginHasDeviceTipLoginView = view.findViewById(R.id.no_login_has_device_tip_ll)
        llUpgradeTipClose = view.findViewById(R.id.ll_upgrade_tip_close)
        llUpgradeTipClose.setOnClickListener(this)
        tvAccountUpgradeHomeTip1 = view.findViewById(R.id.tv_account_upgrade_home_tip1)

        ivListGroup = view.findViewById(R.id.iv_list_group)
        ivListGroup.setOnClickListener(this)
        accountUpgradeTipsView.setOnClickListener(this)

        commonTitle = view.findViewById(R.id.title)
        commonTitle.setOnTitleClickListener { index -> onTitleClick(index) }
        val dataView = view.findViewById<View>(R.id.layout_data)
        val emptyView = view.findViewById<View>(R.id.layout_empty)
        // Each tab pairs a title with a factory, so pages are created only when the adapter needs
        // them. The all-devices page receives this fragment's own arguments.
        val tabList = listOf(
            TabItem(getString(R.string.device_mudule_dvice_filter_all_type)) {
                HomeFragmentNew().apply { arguments = this@HomeFrameFragment.arguments }
            },
            TabItem(getString(R.string.fun_favorite)) { AppManager2.getDMSSCompatibleProvider().getHomeFavoriteFragment() }
        )
        val viewPager = view.findViewById<ViewPager2>(R.id.viewpager)
        tabLayout = view.findViewById(R.id.tab_layout)

        val fragmentList = tabList.map { it.factory }

        viewPager.adapter = FragmentAdapter(this, fragmentList)
        // autoRefresh and smoothScroll are both true, so tabs are rebuilt when the adapter's data
        // changes and tab taps scroll the pager smoothly. Titles come from tabList by position.
        val mediator = TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position -> bindTabText(tabList,tab, position) }
        this.tabLayoutMediator = mediator
        mediator.attach()

        val args = arguments
        // Hides the banner when there are no arguments, or when isLoginOut is true and firstEnter
        // is false. For example, firstEnter=true with isLoginOut=true leaves it as laid out.
        if (args != null) {
            if (!args.getBoolean("firstEnter", false) && args.getBoolean("isLoginOut", false)) {
                hideUpgradeTip()
            }
        } else {
            hideUpgradeTip()
        }

        viewModel.upgradeResultEvent.observe(viewLifecycleOwner) { result -> applyUpgradeInfo(result) }
        // Shows the list-mode icon only for the exact value "home_mode_list". Any other mode value
        // gets the picture-mode icon.
        viewModel.homeMode.observe(viewLifecycleOwner) { mode ->
            val isListMode = mode == "home_mode_list"
            if (isListMode) {
                commonTitle.setIconLeft(R.drawable.common_nav_listmode_n)
            } else {
                commonTitle.setIconLeft(R.drawable.common_nav_picturemode_n)
            }
        }
        // Each emission is a pair of data count and page count. A data count of 0 hides the data
        // layout and the title's left and second right icons, and shows the empty layout. The
        // login tip is hidden in every case. With pageCount above 0, the guide starts now if
        // visible, or is deferred until the frame is shown.
        viewModel.visibility.observe(viewLifecycleOwner) { (dataCount, pageCount) ->
            val empty = dataCount == 0
            noLoginHasDeviceTipLoginView.visibility = View.GONE
            commonTitle.setVisibleLeft(if (empty) View.GONE else View.VISIBLE)
            commonTitle.setVisibleRight2(if (empty) View.GONE else View.VISIBLE)
            dataView.visibility = if (empty) View.GONE else View.VISIBLE
            emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            if (pageCount > 0) {
                if (!isVisible) {
                    setPendingRunnable { showGuide() }
                } else {
                    showGuide()
                }
            }
        }
    }

    /**
     * Called by the mediator for each tab. The position indexes tabList, whose two entries line up
     * with the adapter's factories.
     */
    private fun bindTabText(tabList: List<TabItem>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabList[position].title

    }

    private fun hideUpgradeTip() {
        accountUpgradeTipsView.visibility = View.GONE
    }

    private fun dismissPopup() {
        popup?.dismiss()
        popup = null
    }

    /**
     * Index 0 toggles the home mode, 2 opens the add menu and 3 posts the record section. Any
     * other index, such as 1, is ignored.
     */
    private fun onTitleClick(index: Int) {
        when (index) {
            0 -> viewModel.toggleHomeMode()
            2 -> {
                showAccountMenu()
            }

            3 -> viewModel.postHomeEvent(HomeSection.RecordSection)
        }
    }

    /**
     * Builds two guide pages that share one 300 ms fade-out. The first highlights the list-group
     * icon and the second highlights the tab layout.
     */
    private fun showGuide() {
        val oldController = mGuideController
        if (oldController != null && oldController.isShowing) return

        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300

        // Each page gets its own freshly inflated mask, since one view cannot be attached to two
        // pages.
        val ivGuidView = createGuideViews(ivListGroup, 0)

        val bottomTabLayoutGuideView = createGuideViews(tabLayout, 1)
        mGuideController = MaskGuidePge.with(this)
            .setLabel("home_guide")
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(ivListGroup, HighLight.Shape.ROUND_RECTANGLE)
                    .setMaskView(ivGuidView.first)//create and add Views to mask layer
                    .setExitAnimation(alphaAnimation)
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(tabLayout, HighLight.Shape.ROUND_RECTANGLE)
                    .setMaskView(bottomTabLayoutGuideView.first)
                    .setExitAnimation(alphaAnimation)
            )
            .setOnShowListener { bindGuideHighlights(ivGuidView, bottomTabLayoutGuideView) }
            .show()
    }

    /**
     * Shows only the step that matches index: 0 shows step 1, anything else shows step 2. The
     * visible tip gets 10dp side margins and sits 10dp below the anchor's bottom, measured within
     * this fragment's root. For example, with the anchor's bottom at 120px and dp2px(10)=30, the
     * top margin is 150px. The cast needs the tip's parent in layout_guide to be a FrameLayout.
     * The method returns the mask for setMaskView and the tip for its arrow background.
     */
    private fun createGuideViews(anchor: View, index: Int): Pair<View, View> {
        val maskView = LayoutInflater.from(context)
            .inflate(R.layout.layout_guide, null, false)
        val stepView1 = maskView.findViewById<View>(R.id.layout_step_1)
        val bottomTabLayoutStep = maskView.findViewById<View>(R.id.layout_step_2)
        val ivMode = index == 0
        stepView1.visibility = if (ivMode) View.VISIBLE else View.GONE
        bottomTabLayoutStep.visibility = if (!ivMode) View.VISIBLE else View.GONE

        val tipView = if (index == 0) stepView1 else bottomTabLayoutStep
        val locationInView =
            ViewUtils.getLocationInView(requireView(), anchor)
        (tipView.layoutParams as FrameLayout.LayoutParams).setMargins(
            DpConverter.dp2px(10),
            locationInView.bottom + DpConverter.dp2px(10),
            DpConverter.dp2px(10),
            0
        )
        return Pair(maskView, tipView)
    }

    /**
     * Called from the guide's show listener, so both tips are already attached before their
     * backgrounds are computed.
     */
    private fun bindGuideHighlights(ivGuidView: Pair<View, View>, bottomTabLayoutGuideView: Pair<View, View>) {
        bindTipBackground(ivListGroup, ivGuidView.second)
        bindTipBackground(tabLayout, bottomTabLayoutGuideView.second)
    }

    // Draws the tip background with an arrow pointing at the anchor once the tip is laid out
    private fun bindTipBackground(anchor: View, content: View) {
        // post waits until after the tip is laid out, so its size and position are known when the
        // arrow is aimed at the anchor.
        content.post {
            content.background = PopupArrowDrawable(content, CredentialEncoder(anchor)).createDrawable()
        }
    }

    /**
     * Records login source 101 when a login record exists and 100 otherwise. This happens even if
     * the activity is gone and the navigation below is skipped.
     */
    private fun goToLogin() {
        if (AppManager2.getPreferenceProvider().hasLoginRecord()) {
            AppManager2.getAppProvider().setLoginSource(101)
        } else {
            AppManager2.getAppProvider().setLoginSource(100)
        }
        val activity = activity ?: return
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0)
            .prepare().navigation(activity)
    }

    /**
     * Shows the banner only when the user is logged in, has a login record and has account type
     * 100. Every other case hides it.
     */
    private fun refreshUpgradeTip() {
        if (AppManager2.getAppProvider().isLoggedIn()
            && AppManager2.getPreferenceProvider().hasLoginRecord()
            && AppManager2.getAppProvider().getAccountType() == 100
        ) {
            showUpgradeTips()
        } else {
            hideUpgradeTip()
        }
    }

    /**
     * The stored date for the current account's email must equal today's date formatted with the
     * app's date format as an exact string. Any difference, including a missing value, gives
     * false.
     */
    private fun isUpgradeTipShownToday(): Boolean {
        val accountEmail = AppManager2.getAccountProvider().accountEmail
        return (AppManager2.getPreferenceProvider()
            .getUpdatePlatformDate(accountEmail) == AppManager2.getAppProvider().getDateFormat()
            .format(System.currentTimeMillis()))
    }

    /**
     * The banner becomes visible only when isUpgradeTipShownToday returns true, and its tip text
     * is then underlined.
     */
    private fun showUpgradeTips() {
        if (isUpgradeTipShownToday()) {
            accountUpgradeTipsView.visibility = View.VISIBLE
            // Assigning flags replaces every existing paint flag, including anti-aliasing, which
            // is why the next line turns anti-aliasing back on.
            tvAccountUpgradeHomeTip1.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvAccountUpgradeHomeTip1.paint.isAntiAlias = true
        } else {
            accountUpgradeTipsView.visibility = View.GONE
        }
    }

    /**
     * A true result replaces any open upgrade dialog, and closing the new one posts
     * GetNoticeEvent("appUpgradeInfo"). A false result posts AfterForceUpgradeEvent, re-evaluates
     * the banner, posts GetNoticeEvent(null) and, while shouldRefresh holds, schedules a one-off
     * task 3*60*1000 = 180000 ms later.
     */
    private fun applyUpgradeInfo(appUpgradeInfo: Boolean) {
        if (appUpgradeInfo) {
            // 检查更新之后还需要展示升级提示
            upgradeDialog?.let {
                it.dismissAllowingStateLoss()
                upgradeDialog = null
            }
            upgradeDialog = AppUpgradeManger.showUpgradeDialog(requireActivity())
            upgradeDialog!!.setOnCloseListener {
                EventBus.getDefault().post(GetNoticeEvent("appUpgradeInfo"))
            }
        } else {
            EventBus.getDefault().post(AfterForceUpgradeEvent(null))
            refreshUpgradeTip()
            EventBus.getDefault().post(GetNoticeEvent(null))

            if (shouldRefresh) {
                // The task runs on the Timer's own thread, not the main thread. If the user is
                // still not logged in after the delay, it reports the sign-in type "none".
                shouldRefresh = false
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        if (!AppManager2.getAppProvider().isLoggedIn()) {
                            DHHelper.uploadSignInType("none")
                        }
                        timer.cancel()
                    }
                }, 3 * 60 * 1000L)
            }
        }
    }

    private fun setPendingRunnable(pendingRunnable: Runnable?) {
        this.pendingRunnable = pendingRunnable
    }

    /**
     * Position 0 posts the alarm section and position 1 posts the visual section. Each pick closes
     * the popup before posting.
     */
    private fun showIvListMenu(v: View) {
        val items = listOf(
            MenuItem2(
                getString(R.string.videoPreview),
                ContextCompat.getDrawable(requireContext(), R.drawable.menu_body_livepreview)
            ),
            MenuItem2(
                getString(R.string.home_menu_video),
                ContextCompat.getDrawable(requireContext(), R.drawable.menu_body_video_playback)
            )
        )
        // Keeps the shown popup so dismissPopup can close it when the fragment is hidden.
        popup = ListPopup.create(
            requireContext(),
            items,
            object : ListPopup.OnItemClickListener<MenuItem2> {
                override fun onItemClick(position: Int, item: MenuItem2, popup: Dismissible) {
                    popup.dismiss()
                    when (position) {
                        0 -> viewModel.postHomeEvent(HomeSection.AlarmSection)
                        1 -> viewModel.postHomeEvent(HomeSection.VisualSection)
                    }
                }
            }
        ).showAtAnchor(v)
    }

    /**
     * Third-party accounts get a dialog offering account binding instead of the add-device menu.
     * For other accounts, the menu from HomePopupManager is anchored on the title's right view,
     * and each item runs its own action after the popup closes.
     */
    private fun showAccountMenu() {
        if (isThirdAccount()) {
            CommonAlertDialogWithTitle.Builder(context)
                .setTile(R.string.third_account_login_add_account_msg_title)
                .setMessage(R.string.third_account_login_add_account_msg_tip)
                .setPositiveButton(R.string.third_account_login_bind_title) { dialog, _ ->
                    openThirdAccountBind(dialog)
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
            return
        }
        val items = HomePopupManager.buildAddDeviceMenu(requireContext())
        popup = ListPopup.create(requireContext(), items, object : ListPopup.OnItemClickListener<ActionMenuItem> {
            override fun onItemClick(position: Int, item: ActionMenuItem, popup: Dismissible) {
                popup.dismiss()
                item.onClick()
            }
        }).showAtAnchor(commonTitle.titleRight)

    }

    private fun openThirdAccountBind(dialog: CommonAlertDialogWithTitle) {
        // Navigates through Router without passing a context.
        Router.getInstance().build("/UserModule/activity/ThirdAccountBindActivity").navigation()
    }

    /**
     * Detaching stops the mediator from listening to the destroyed view's tab layout and pager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
    }

}
