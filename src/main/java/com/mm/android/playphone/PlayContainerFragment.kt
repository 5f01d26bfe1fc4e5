/*
 * Hosts the phone play screen, choosing from a mode integer in its arguments whether to show a
 * preview page, a playback page or both behind a three-tab strip. Child pages are built lazily by
 * factory lambdas handed to a FragmentSwitcher, and a PlayContainerViewModel shared at activity
 * scope carries the state. In mode 200, tab clicks go to the view model through updateState and
 * come back as stateLiveData, which selects the tab and the page. Setup runs in order: onCreate
 * reads the mode, onCreateView binds the layout, and onViewCreated builds the pages, tabs and
 * observers before dispatchMode and the device check.
 */
package com.mm.android.playphone

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.google.android.material.tabs.TabLayout
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.playmodule.databinding.FragmentPlayContainerBinding
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playphone.playback.camera.PlaybackFragment
import com.mm.android.playphone.preview.camera.PreviewFragment
import com.galtedex.core.utils.lazyNone
import org.jetbrains.anko.configuration
import session.AppManager2

class PlayContainerFragment : Fragment() {

    companion object {
        // Play modes: 200 shows preview, playback and event tabs, 201 preview only, 202 playback only
        @JvmStatic
        fun newPreview(arguments: Bundle?) = create(arguments, 201)

        @JvmStatic
        fun newPlayback(arguments: Bundle?) = create(arguments, 202)

        @JvmStatic
        fun newDefault(arguments: Bundle?) = create(arguments)

        /**
         * The caller's bundle is written to in place, so key_play_mode lands in the same Bundle
         * object that was passed in; a new Bundle is made only when null is passed.
         */
        internal fun create(arguments: Bundle?, displayMode: Int = 200) =
            PlayContainerFragment().apply {
                this.arguments = (arguments ?: Bundle()).apply {
                    putInt("key_play_mode", displayMode)
                }
            }
    }

    /**
     * The model is scoped to the activity, so other fragments in that activity get the same
     * instance; the factory ignores modelClass and always builds a PlayContainerViewModel.
     */
    private val viewModel by activityViewModels<PlayContainerViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PlayContainerViewModel() as T
            }
        }
    }

    val tabLayout: TabLayout
        get() = binding.tabLayout

    /**
     * Holds 200 only until onCreate overwrites it; with no arguments it becomes 0, which gets both
     * page factories but no tabs.
     */
    private var mode = 200

    private lateinit var binding: FragmentPlayContainerBinding

    private lateinit var tabList: List<TabConfig>
    private lateinit var fragmentSwitcher: FragmentSwitcher


    /**
     * When invoked, it sets show_empty_window to true for every mode except 200, but only if the
     * key is absent, and it writes into this fragment's own arguments before passing them on.
     */
    private val previewFactory: () -> PreviewFragment by lazyNone {
        {
            val previewArguments = arguments
            if (previewArguments != null) {
                if (!previewArguments.containsKey("show_empty_window")) {
                    previewArguments.putBoolean("show_empty_window", mode != 200)
                }
            }
            PreviewFragment.newInstance(arguments)
        }
    }

    /**
     * Always overwrites data_form_param. For a non-200 mode with neither key set, it adds
     * show_empty_window true and key_win_count 4; in mode 200 it adds show_empty_window false and
     * no window count.
     */
    private val playbackFactory: () -> PlaybackFragment by lazyNone {
        {
            val isEmpty = mode != 200
            val playbackArguments = arguments
            if (playbackArguments != null) {
                playbackArguments.putString("data_form_param",PlayHelper.PlayDeviceType.preview_nav.name)
                if (!playbackArguments.containsKey("show_empty_window")) {
                    playbackArguments.putBoolean("show_empty_window", isEmpty)
                }
                if (!playbackArguments.containsKey("key_win_count") && isEmpty) {
                    playbackArguments.putInt("key_win_count", 4)
                }
            }
            PlaybackFragment.newInstance(arguments)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only mode 200 shows tabs in portrait and hides them in landscape; in other modes
        // updateTabLayout has already hidden them.
        if (mode == 200) {
            binding.tabLayout.visibility =
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
        }

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape sets the window fullscreen unless the app module disables it, and
                // portrait always clears the flag.
                if (!AppManager2.appModule().isFullscreenDisabled())
                    requireActivity().window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun setPortraitOrientation() {
        // Does nothing unless the device is currently in landscape.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return
        try {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns true to consume the back press while in landscape and asks for portrait; in portrait
     * it returns false so the press is handled elsewhere.
     */
    fun onBackPressed(): Boolean = when {
        (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) -> {
            setPortraitOrientation()
            true
        }
        else -> false
    }

    /**
     * The tab index styles the strip and the page index picks the child page, so one tab and one
     * page can be chosen separately.
     */
    private fun selectTabAndPage(tabIndex: Int, pageIndex: Int) {
        if (tabList.isNotEmpty()) {
            tabList.forEachIndexed { index, _ ->
                val currentTab = binding.tabLayout.getTabAt(index) ?: return@forEachIndexed
                (currentTab.customView as TextView).apply {
                    this.isSelected = index == tabIndex
                    this.textSize = if (isSelected) 18f else 16f
                    this.typeface =
                        if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                            Typeface.NORMAL)
                    if (this.isSelected) {
                        binding.tabLayout.selectTab(currentTab)
                    }
                }
            }
        }
        // Runs even when there are no tabs, which is how modes 201 and 202 show their single page.
        fragmentSwitcher.select(pageIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = arguments?.getInt("key_play_mode") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentPlayContainerBinding.inflate(inflater, container, false)
        .apply { this@PlayContainerFragment.binding = this }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.displayMode = mode
        // The order of this list sets the page indices: in modes 200 and 0, page 0 is preview and
        // page 1 is playback.
        val factories: List<() -> Fragment> = when (mode) {
            201 -> listOf(previewFactory)
            202 -> listOf(playbackFactory)
            else -> listOf(previewFactory, playbackFactory)
        }

        tabList = if (mode == 200) listOf(
            TabConfig(StringRes2.son_Preview, PlayState.StateDefault),
            TabConfig(StringRes2.fun_playback, PlayState.StateOne),
            TabConfig(StringRes2.update_event_event, PlayState.StateTwo),
        ) else emptyList()

        fragmentSwitcher =
            FragmentSwitcher(IdRes2.play_container, childFragmentManager, factories)

        updateTabLayout()

        if (mode == 200) {
            viewModel.stateLiveData.observe(viewLifecycleOwner) { playState ->
                if (playState == null) return@observe
                // tabIndex indexes tabList directly, so it must lie within 0 to 2; a tab whose
                // config is not clickable ignores the state.
                if (tabList[playState.tabIndex].clickable) {
                    selectTabAndPage(playState.tabIndex, playState.pageIndex)
                }
            }

            viewModel.emptyLiveData.observe(viewLifecycleOwner) { empty ->
                val isEmpty = empty == true
                for (index in 0 until tabLayout.tabCount) {
                    tabLayout.getTabAt(index)?.takeIf { it.tag != PlayState.StateDefault }
                        ?.let { it.customView?.isEnabled = !isEmpty }
                }
            }

            viewModel.doorAccessLiveData.observe(viewLifecycleOwner) { show ->
                if (show == null) return@observe
                if (show == true) {
                    // The playback tab is locked once this flag is set
                    for (index in 0 until tabLayout.tabCount) {
                        // Both the custom view and the tab view are disabled; a later false value
                        // does not enable them again.
                        tabLayout.getTabAt(index)?.takeIf { it.tag == PlayState.StateOne }
                            ?.let {
                                it.customView?.isEnabled = false
                                it.view?.isEnabled = false
                                it.view?.isClickable = false
                            }
                    }
                }
            }
        } else {
            // Outside mode 200 nothing is observed, and the only page is selected directly.
            selectTabAndPage(
                tabIndex = 0,
                pageIndex = 0
            )
        }

        // requireArguments throws if the fragment has no arguments; the default index falls back
        // to 0.
        val defaultIndex = requireArguments().getInt("key_play_default_index", 0)
        viewModel.dispatchMode(mode, defaultIndex)

        // onConfigurationChanged fires only on later changes, so the current orientation is
        // applied once here to set tab visibility and fullscreen.
        applyCurrentConfiguration()

        loadDeviceArgument()
    }

    protected fun applyCurrentConfiguration() {
        val context = requireActivity()
        onConfigurationChanged(context.configuration)
    }

    private fun openDevice(device: Device?) {
        // Devices whose cloudDevice has deviceType 3 go to openCloudDevice; all others, null
        // included, go through checkDevice, whose doorAccess result sets the red point in the view
        // model.
        if (device != null && device.cloudDevice != null && device.cloudDevice.deviceType == 3) {
            AppManager2.deviceModule().showDeviceMenu(activity, device, null)
        } else {
            AppManager2.deviceModule().loadDevice(activity, device) { doorAccess ->
                viewModel.setShowRedPoint(doorAccess)
            }
        }
    }

    private fun loadDeviceArgument() {
        if (arguments?.containsKey("device") == true) {
            // The cast expects a Device to be stored under this key; any other value throws.
            val device = requireArguments().getSerializable("device") as Device
            openDevice(device)
        }
    }

    private fun updateTabLayout() {
        val inflater = LayoutInflater.from(context)
        val tabLayout = binding.tabLayout
        // Existing tabs and listeners are cleared first, so calling this again does not add
        // duplicates.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.visibility = if (tabList.isNotEmpty()) View.VISIBLE else View.GONE
        tabList.forEach { item ->
            val customView = inflater.inflate(
                ResourceIds.layout_play_container_tab, tabLayout, false
            ) as TextView
            val tab = tabLayout.newTab().apply {
                this.customView = customView.apply { text = getString(item.titleRes) }
                // The tag holds the tab's state, which the observers compare with StateDefault and
                // StateOne to find the preview and playback tabs.
                this.tag = item.indexState
                // A click does not select the tab here; it only updates the view model, and
                // selection comes back through the stateLiveData observer.
                customView.setOnClickListener {
                    viewModel.updateState(item.indexState)
                }
                tabLayout.isEnabled = item.clickable
                tabLayout.isClickable = item.clickable
            }
            tabLayout.addTab(tab)
        }
    }
}
