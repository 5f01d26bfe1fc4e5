/*
 * Shows a landscape side panel with two tabs, a playback-history timeline page and an
 * event-message page, each replaced by a no-permission page when the current device and channel
 * lack the matching sharer permission. initialize builds the pages once and links the TabLayout,
 * the ViewPager2 and PlayContainerViewModel: a tab click only updates the shared state, and the
 * state observer then moves the pager. showWithPresenter checks permissions again and swaps page
 * factories before animating the panel in or out. The nested history fragment shares
 * PlaybackViewModel with the host fragment and sends date and timeline actions back through the
 * listeners and presenter set on this view. playbackPresenter, timeLineView and the listeners
 * should be set before initialize and before the history page's view is created, because they are
 * read only at those points.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.playmodule.databinding.FragmentLandHistoryRecordBinding
import com.mm.android.playmodule.databinding.LayoutEventListLandscapeBinding
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2
import com.mm.android.playmodule.mvp.presenter.RecordSearchPresenter
import com.mm.android.playphone.PlayContainerViewModel
import com.mm.android.playphone.PlayState
import com.mm.android.playphone.adapter.FragmentAdapter
import com.mm.android.playphone.playback.PlaybackViewModel
import com.mm.android.playphone.playback.camera.PlaybackFragment
import com.mm.android.playphone.sharepermission.SharerNoPermissionFragment
import com.mm.android.playphone.views.animateMenuVisibility
import com.mm.android.playphone.views.animateRightMenuVisibility
import com.ralrevel.bean.EventSettingTimeBean
import com.galtedex.core.ui.timebar.RecordTimeLineView
import com.galtedex.core.utils.DateFormatUtil
import com.galtedex.core.utils.LifecycleViewHelper
import permission.DevicePermissions
import session.AppManager2
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes

/**
 * A FrameLayout panel whose pages and permission state depend on the fragment and presenter
 * supplied after construction.
 */
class PBLandRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attrs, def) {
    /**
     * Inflated and attached to this layout at once, so all child views exist before init runs.
     */
    private val binding: LayoutEventListLandscapeBinding = LayoutEventListLandscapeBinding.inflate(LayoutInflater.from(context), this, true)

    private val lifecycleHelper = LifecycleViewHelper(this)

    /**
     * Kept so the mediator can be detached when the view leaves the window.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Non-null after the first initialize call, which makes later calls return early.
     */
    private var hostFragment: Fragment? = null
    /**
     * Its seekBar is bound to the history timeline only when the history page's view is created.
     */
    var timeLineView: RecordTimeLineView? = null
    var onDateControlListener: PBDateControlViewNew.PBDateControlListener? = null
    var onRecordTimeLineListener: RecordTimeLineView.OnRecordTimeLineListener? = null
    private var childFragmentManager: FragmentManager? = null
    private var presenter: RecordSearchPresenter? = null
    /**
     * Supplies the current window, which is used for the permission lookup and for the record type
     * shown on the history page.
     */
    var playbackPresenter: PlaybackPresenter2<*, *>? = null

    private var historyFragment: Fragment? = null
    private var messageFragment: Fragment? = null
    private var messagePermissionFragment: Fragment? = null
    private var historyPermissionFragment: Fragment? = null

    private var hasHistoryPermission = false
    private var hasMessagePermission = false

    private var playbackViewModel: PlaybackViewModel? = null

    /**
     * Read when a message fragment is created, so a new value only reaches message fragments built
     * after it is set.
     */
    private var eventSettingTime: EventSettingTimeBean = EventSettingTimeBean()

    init {
        binding.recordButton.setOnClickListener { hideRecordContainer() }
        // A clickable view consumes touches, so taps on the panel backdrop do not reach the views
        // beneath it.
        this.isClickable = true
        this.setBackgroundColor(ContextCompat.getColor(context, ColorRes.neutral_bg_transparent_normal))
    }

    fun initialize(
        fragment: Fragment,
        viewModel: PlaybackViewModel
    ) {
        // Stored before the one-time guard, so updatePermissions always uses the latest view
        // model, even on repeated calls.
        this.playbackViewModel = viewModel
        if (hostFragment != null) {
            return
        }

        // Empty ids are passed when no presenter or window info is available yet.
        val currentParams: Pair<String, String>? = this.getCurrentDeviceAndChannelId()
        val sharerPermission = DevicePermissions.of(currentParams?.first ?: "", currentParams?.second ?: "")

        this.hostFragment = fragment
        this.childFragmentManager = fragment.childFragmentManager

        // History permission
        this.historyFragment = LandHistoryRecordFragment().apply { parentView = this@PBLandRecordView }

        // Two separate instances are needed because a fragment instance can be hosted by only one
        // page.
        this.messagePermissionFragment = SharerNoPermissionFragment(true)
        this.historyPermissionFragment = SharerNoPermissionFragment(true)

        // Created even without message permission, so a later permission change can reuse the
        // reference.
        this.messageFragment =
            AppManager2.getMessageProvider().getMessageFragment(
                viewModel.queryParam, eventSettingTime, true, true, sharerPermission.hasMessagePermission(), sharerPermission.hasRecordPermission()
            )

        this.hasHistoryPermission = sharerPermission.hasRecordPermission()
        this.hasMessagePermission = sharerPermission.hasMessagePermission()

        val finalHistoryFragment: Fragment? = if (this.hasHistoryPermission) this.historyFragment else this.historyPermissionFragment
        val finalEventFragment: Fragment? = if (this.hasMessagePermission) this.messageFragment else this.messagePermissionFragment
        if (finalHistoryFragment == null || finalEventFragment == null) {
            return
        }

        // Page factories in tab order: history first, then messages
        val factoryList = mutableListOf<() -> Fragment>(
            { finalHistoryFragment },
            { finalEventFragment },
        )

        // Source list of tab text
        val tabList = listOf(
            StringRes.fun_playback, StringRes.update_event_event
        )

        val pager = binding.viewPager
        // Swiping is disabled, so pages change only through tab clicks and the state observer.
        pager.isUserInputEnabled = false

        // Pages belong to the host's child fragment manager and follow its view lifecycle, and
        // childFragmentManager was assigned just above.
        pager.adapter = FragmentAdapter(this.childFragmentManager!!, fragment.viewLifecycleOwner.lifecycle, factoryList)

        // The transform is empty, so pages switch without any transition effect.
        pager.setPageTransformer { view, position -> this.onPageTransform(view, position) }

        val containerViewModel: PlayContainerViewModel = PlayContainerViewModel.ofFragment(fragment)

        val tabLayout = binding.tabLayout
        // Each tab gets its text, and a click handler that routes through the container state
        // instead of selecting the page directly.
        this.tabLayoutMediator = TabLayoutMediator(tabLayout, pager, true, true) { tab: TabLayout.Tab, position: Int -> this.configureTab(this, tabList, containerViewModel, tab, position) }.also { it.attach() }

        val lifecycleOwner = fragment.viewLifecycleOwner
        // Maps the shared state to a page without animation: StateOne selects tab and page 0,
        // StateTwo selects tab and page 1, and any other state leaves the panel unchanged.
        containerViewModel.stateLiveData.observe(lifecycleOwner) { state: PlayState? ->
            if (state == null)
                return@observe

            if (state.isStateOne()) {
                val tab = tabLayout.getTabAt(0)
                tabLayout.selectTab(tab)
                pager.setCurrentItem(0, false)
            } else if (state.isStateTwo()) {
                val tab = tabLayout.getTabAt(1)
                tabLayout.selectTab(tab)
                pager.setCurrentItem(1, false)
                pager.setCurrentItem(1, false)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching removes the mediator's listeners from the pager and the tab layout, and the
        // pairing is not set up again unless initialize runs on a fresh view.
        this.tabLayoutMediator?.detach()
    }

    /**
     * Position 0 reports StateOne and any other position reports StateTwo, and the observer in
     * initialize then performs the page switch.
     */
    private fun onTabClick(containerViewModel: PlayContainerViewModel, position: Int, view: View) {
        containerViewModel.updateState(if (position == 0) PlayState.StateOne else PlayState.StateTwo)
    }
    private fun configureTab(
        context: PBLandRecordView,
        tabTextStringList: List<Int>,
        containerViewModel: PlayContainerViewModel,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // position indexes the two tab texts, which follow the same order as the two page
        // factories.
        tab.text = context.context.getString(tabTextStringList[position])
        tab.view.setOnClickListener { onTabClick(containerViewModel, position, it) }
    }

    // Pages switch without any transition effect.
    private fun onPageTransform(page: View, position: Float) {
    }

    /**
     * Returns the device serial and the channel number as a string for the presenter's current
     * window, or null when there is no presenter or no info for that window.
     */
    private fun getCurrentDeviceAndChannelId(): Pair<String, String>? {
        val presenter = this.playbackPresenter
        if (presenter == null) {
            return null
        }
        val cur_window = presenter.currentWindow
        val param = presenter.getWindowInfo(cur_window)
        if (param == null) {
            return null
        }

        val params = Pair(param.getDeviceSn(), param.channelNum.toString())
        return params
    }

    /**
     * Permissions are checked again on every show or hide, so the pages follow the current
     * window's device.
     */
    fun showWithPresenter(show: Boolean, presenter: RecordSearchPresenter) {
        this.presenter = presenter
        this.updatePermissions()

        if (show) {
            showRecordContainer()
        } else {
            hideRecordContainer()
        }
    }

    fun setEventSettingTime(timeBean: EventSettingTimeBean) {
        this.eventSettingTime = timeBean
    }

    /**
     * Hands the view model's current query param to the event page again, which reloads its list.
     * Does nothing before initialize has built the page.
     */
    fun refreshEventList() {
        val fragment = messageFragment ?: return
        val bundle = Bundle()
        bundle.putSerializable("message_query_param", playbackViewModel?.queryParam)
        AppManager2.getMessageProvider().updateEventFragment(fragment, bundle)
    }

    /**
     * Has no effect when page 0 is the no-permission page.
     */
    fun setRecordAscending(isAscent: Boolean) {
        (historyFragment as? LandHistoryRecordFragment)?.setAscending(isAscent)
    }

    private fun showRecordContainer() {
        binding.recordContainer.animateMenuVisibility(true)
        // The panel becomes visible as soon as the show animation starts.
        visibility = View.VISIBLE
    }

    /**
     * GONE is set only in the completion callback, so the hide animation stays visible until it
     * ends.
     */
    private fun hideRecordContainer() {
        binding.recordContainer.animateRightMenuVisibility(false) {
            visibility = View.GONE
        }
    }

    /**
     * Returns early, leaving the pages unchanged, when there is no presenter or window info or the
     * serial is empty.
     */
    private fun updatePermissions() {
        val currentParams: Pair<String, String>? = this.getCurrentDeviceAndChannelId()
        if (currentParams == null) {
            return
        }

        val deviceSn = currentParams.first
        val channelId = currentParams.second
        if (deviceSn.isEmpty()) {
            return
        }

        val sharerPermission = DevicePermissions.of(deviceSn, channelId)

        val viewPager = this@PBLandRecordView.binding.viewPager
        val fragmentAdapter = viewPager.adapter as? FragmentAdapter
        this.hasHistoryPermission = sharerPermission.hasRecordPermission()
        this.hasMessagePermission = sharerPermission.hasMessagePermission()

        if (sharerPermission.hasRecordPermission()) {
            // The factory records each new instance in historyFragment, so setRecordAscending
            // reaches the page actually shown.
            fragmentAdapter?.replaceFactory(0) { LandHistoryRecordFragment().apply { parentView = this@PBLandRecordView }.also { historyFragment = it } }
        } else {
            fragmentAdapter?.replaceFactory(0) { SharerNoPermissionFragment(true) }
        }

        // With message permission but no view model yet, meaning initialize has not run, page 1
        // keeps its current factory.
        if (sharerPermission.hasMessagePermission() && playbackViewModel != null) {
            fragmentAdapter?.replaceFactory(1) {
                AppManager2.getMessageProvider().getMessageFragment(
                    playbackViewModel!!.queryParam, eventSettingTime, true, true, sharerPermission.hasMessagePermission(), sharerPermission.hasRecordPermission()
                ).also { messageFragment = it }
            }
        } else if (!sharerPermission.hasMessagePermission()) {
            fragmentAdapter?.replaceFactory(1) { SharerNoPermissionFragment(true) }
        }
    }

    /**
     * The history page, which shows the day's record timeline with date navigation and a
     * record-type toggle.
     */
    class LandHistoryRecordFragment : Fragment() {
        /**
         * Scoped to the parent fragment so it shares that fragment's PlaybackViewModel, and
         * requireParentFragment throws if the fragment has no parent fragment.
         */
        private val viewModel: PlaybackViewModel by viewModels(ownerProducer = this::requireParentFragment)

        /**
         * Set only by PBLandRecordView when it creates the page, and while it is null every
         * listener-dependent step below is skipped.
         */
        var parentView: PBLandRecordView? = null

        private lateinit var binding: FragmentLandHistoryRecordBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            this.binding = FragmentLandHistoryRecordBinding.inflate(inflater, container, false)
            return this.binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Listeners are read once here, so any set after the view is created are not picked
            // up.
            this.parentView?.onRecordTimeLineListener?.let {
                binding.recordView.setOnRecordListListener(it)
            }

            this.parentView?.timeLineView?.getSeekBar()?.let {
                binding.recordView.bindSeekBar(it)
            }

            // The next button is enabled only while the selected day is before today.
            viewModel.dateLive.observe(viewLifecycleOwner) {
                binding.dateText.text = DateFormatUtil.formatDate(it.startDate)
                binding.nextButton.isEnabled = it.isBeforeToday
            }

            viewModel.toggleLive.observe(viewLifecycleOwner) {
                val playbackPresenter = parentView?.playbackPresenter
                val type: PBRecordType? = playbackPresenter?.getCellRecordType(playbackPresenter.currentWindow)
                // Selected unless the type is known to be "all", so a missing presenter or a null
                // type also shows as selected.
                binding.recordTypeImage.isSelected = !(type?.isAll == true)
            }

            binding.previousButton.setOnClickListener { onPreviousClick() }
            binding.nextButton.setOnClickListener { onNextClick() }
            binding.dateText.setOnClickListener { onShowPlaybackClick() }
            binding.recordTypeImage.setOnClickListener { onHidePlaybackClick() }

            // A timeline with no records hides the record view, shows the empty layout and clears
            // the old records.
            viewModel.playbackStateLive.observe(viewLifecycleOwner) {
                binding.recordView.setLineBean(it.timeLine)
                binding.recordView.setStartDate(viewModel.getSelectedDate())
                this@LandHistoryRecordFragment.setRecordVisibility(!it.timeLine.fileInfos.isEmpty())
            }

            viewModel.progressLive.observe(viewLifecycleOwner) {
                if (this.parentView == null) {
                    return@observe
                }

                binding.recordView.setProgress(it)
            }
        }

        fun setAscending(isAscent: Boolean) {
            // Calls made before onCreateView has inflated the binding are ignored.
            if (this::binding.isInitialized.not()) {
                return
            }
            binding.recordView.setAscent(isAscent)
        }

        private fun setRecordVisibility(show: Boolean) {
            binding.recordView.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutNoRecord.visibility = if (!show) View.VISIBLE else View.GONE
            if (!show) {
                binding.recordView.clearRecords()
            }
        }

        private fun onNextClick() {
            parentView?.onDateControlListener?.next()
        }

        private fun onPreviousClick() {
            parentView?.onDateControlListener?.previous()
        }

        private fun onHidePlaybackClick() {
            val fragment: Fragment? = parentFragment
            // Only a PlaybackFragment parent can handle these actions, and any other parent makes
            // the click do nothing.
            if (fragment == null || fragment !is PlaybackFragment) {
                return
            }

            fragment.showRecordInfoDialog(false)
        }

        private fun onShowPlaybackClick(): Unit {
            val fragment: Fragment? = parentFragment
            if (fragment == null || fragment !is PlaybackFragment) {
                return
            }

            fragment.onDateClick()
        }
    }
}
