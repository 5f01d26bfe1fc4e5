/*
 * Runs the add-device search screen: it inflates a separate search body layout into the activity
 * root, fills one list with devices found while searching and a three-column grid with hot
 * devices, and reacts to ViewModel LiveData and flows. onResume decides between the login prompt
 * and the search content, and the Bluetooth and LAN state observers then switch between the
 * searching layout and the no-permission layout. Timers posted when searching starts reveal "no
 * device" tips after 30 and 60 seconds. The lateinit bindings and adapters are set in initView, so
 * initView must run before any observer or lifecycle callback touches them. onPause stops all
 * searching, finish stops the search and onDestroy unregisters the receivers registered in
 * initView.
 */
package com.ralrevel.add_device.ui.search

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.fendarel.RouterProviders
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.AnimResources
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.ScannedDevice
import com.ralrevel.add_device.databinding.SmbAddDeviceActivityCombinedSearchMainBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLayoutSearchBodyBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.adapter.SmbHotDeviceAdapter
import com.ralrevel.add_device.ui.adapter.SmbSearchDeviceAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.record.DeviceAddRecordActivity
import com.ralrevel.add_device.ui.view.NoDeviceSearchDialog
import com.ralrevel.add_device.ui.view.SearchPermissionDialog
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceToast
import com.ralrevel.extensions.LogTags
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchOnMainSafe
import com.galtedex.core.utils.dp
import views.setVisible as visible
import kotlinx.coroutines.launch

/**
 * The base class inflates the activity binding through the passed inflate reference and exposes it
 * as actViewBinding; the search body is a second binding attached to that root at runtime.
 */
class SmbSearchMainActivity :
    BaseVMActivity<SmbAddDeviceActivityCombinedSearchMainBinding, SmbSearchMainViewViewModel>(
        SmbAddDeviceActivityCombinedSearchMainBinding::inflate
    ) {
    private lateinit var rotateAnimation: Animation
    private lateinit var searchDeviceAdapter: SmbSearchDeviceAdapter
    private lateinit var hotDeviceAdapter: SmbHotDeviceAdapter
    /**
     * Inflated in initView and moved by updateSearchLayout between the activity root and a
     * wrapping ScrollView.
     */
    private lateinit var smbSearchBodyBinding: SmbAddDeviceLayoutSearchBodyBinding
    /**
     * The viewModels delegate creates the instance lazily, scoped to this activity;
     * createViewModel returns the same object, so the base class and this class share one
     * ViewModel.
     */
    private val viewModel by viewModels<SmbSearchMainViewViewModel>()
    companion object {
        // With a launcher, the caller gets a result callback when this screen closes; with null,
        // the screen is started plainly and no result is delivered.
        fun start(context: Context, requestDataLauncher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, SmbSearchMainActivity::class.java)
            if (requestDataLauncher != null) {
                requestDataLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
    override fun createViewModel() = viewModel

    override fun getTitleResId(): Int? = com.ralrevel.add_device.StringResourceIds.dev_add_device

    /**
     * The record screen opens only for a logged-in user; otherwise requireLogin shows the login
     * dialog.
     */
    override fun titleRightClick() {
        requireLogin {
            DeviceAddRecordActivity.start(this@SmbSearchMainActivity)
        }
    }

    /**
     * Chooses the search status view from the two ViewModel flags. Comparing with == false treats
     * a null (not yet posted) value as "not off", so bluetooth=false with lan=null takes the else
     * branch and shows the Bluetooth-off icon. Bluetooth-off wins over Wi-Fi-off, and the icon is
     * cleared only when neither flag is false.
     */
    private fun refreshStatusIcons() {
        val vm = viewModel
        if (vm.bluetoothEnabledLive.value == false && vm.lanSearchingLive.value == false) {
            // Swapping only when the searching layout is showing keeps repeated calls from
            // toggling the views again.
            if (smbSearchBodyBinding.layoutSearchingDevice.root.visibility  == View.VISIBLE) {
                smbSearchBodyBinding.layoutSearchingDevice.root.visibility = View.GONE
                smbSearchBodyBinding.layoutSearchNoPermission.root.visible(true)
                smbSearchBodyBinding.noPermissionTips.visible(true)
            }
        } else {
            if (viewModel.bluetoothEnabledLive.value == false) {
                smbSearchBodyBinding.layoutSearchingDevice.ivSearchStatus.setImageResource(
                    DrawableIds.smb_icon_adddevice_bluetoothoff_24_n
                )
            } else if (viewModel.lanSearchingLive.value == false) {
                smbSearchBodyBinding.layoutSearchingDevice.ivSearchStatus.setImageResource(DrawableIds.smb_icon_adddevice_wifioff_24_n)
            } else smbSearchBodyBinding.layoutSearchingDevice.ivSearchStatus.setImageDrawable(null)
        }
    }

    /**
     * With hot devices, the body goes inside a fill-viewport ScrollView so the search area and the
     * hot grid scroll together, the search content is capped at 536dp, and the grid's nested
     * scrolling is turned off so the ScrollView handles the drag. Without hot devices, the body
     * goes straight back into the root with weight 1 and the grid is hidden. The no-permission
     * block is pinned 64dp from the top in the first case and centred in the second.
     */
    private fun updateSearchLayout(needHotDevice: Boolean) {
        if (needHotDevice) {
            // A View can have only one parent, so it is detached from its current parent (the
            // root, or an earlier ScrollView, which is removed too) before it is re-parented.
            detachSearchBody()
            smbSearchBodyBinding.layoutSearchingDevice.rvSearchDevice.isNestedScrollingEnabled = true
            val scrollView = ScrollView(this)
            val nestedScrollView = NestedScrollView(this)
            // Weight 1 inside the LinearLayout root gives the ScrollView all remaining height
            // below the title.
            val layParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            scrollView.isFillViewport = true
            layParams.weight = 1f
            scrollView.layoutParams = layParams
            scrollView.addView(smbSearchBodyBinding.root)
            smbSearchBodyBinding.layoutHotDevice.root.visible(true)
            smbSearchBodyBinding.layoutSearchContent.maxHeight = 536.dp
            smbSearchBodyBinding.layoutHotDevice.rvHotDevice.isNestedScrollingEnabled = false
            actViewBinding.root.addView(scrollView)
            // clear drops every existing constraint on the no-permission view before it is
            // re-anchored: centred horizontally with a 64dp top margin.
            val constraintSet = ConstraintSet()
            constraintSet.run {
                clone(smbSearchBodyBinding.layoutSearchContent)
                clear(AddDeviceViewIds.layout_search_no_permission)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 64.dp)
                applyTo(smbSearchBodyBinding.layoutSearchContent)
            }
        } else {
            detachSearchBody()
            // The first cast requires its parent to be a LinearLayout; other layout params would
            // throw ClassCastException.
            val widthLayLayParams =  smbSearchBodyBinding.layoutSearchContent.layoutParams as LinearLayout.LayoutParams
            widthLayLayParams.weight= 1f
            smbSearchBodyBinding.layoutSearchContent.layoutParams = widthLayLayParams
            val layParams = smbSearchBodyBinding.root.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            layParams.weight = 1f
            actViewBinding.root.addView(smbSearchBodyBinding.root, layParams)
            smbSearchBodyBinding.layoutHotDevice.root.visible(false)
            val constraintSet = ConstraintSet()
            constraintSet.run {
                // Connecting both top and bottom to the parent centres the no-permission block
                // vertically.
                clone(smbSearchBodyBinding.layoutSearchContent)
                clear(AddDeviceViewIds.layout_search_no_permission)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(AddDeviceViewIds.layout_search_no_permission, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(smbSearchBodyBinding.layoutSearchContent)
            }
        }
    }

    /**
     * Stopping the search here covers every path that closes the screen through finish, including
     * the manual-add button.
     */
    override fun finish() {
        viewModel.stopSearch()
        super.finish()
    }

    override fun initData() {
        super.initData()
    }

    private fun detachSearchBody() {
        val parent = smbSearchBodyBinding.root.parent as? ViewGroup ?: return
        parent.removeView(smbSearchBodyBinding.root)
        if (parent !== actViewBinding.root) actViewBinding.root.removeView(parent)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.run {
            // Ignored until the router is logged in. Turning Bluetooth on shows the searching
            // layout, and the status icons are refreshed after every change.
            bluetoothEnabledLive.observe(this@SmbSearchMainActivity) { isEnabled ->
                if (!viewModel.isRouterLoggedIn) return@observe
                if (isEnabled) startSearching()
                refreshStatusIcons()
            }

            // Same rule as the Bluetooth observer, driven by the LAN search flag.
            lanSearchingLive.observe(this@SmbSearchMainActivity) { isSearching ->
                if (!viewModel.isRouterLoggedIn) return@observe
                if (isSearching) startSearching()
                refreshStatusIcons()
            }

            // Collected on the main thread. When the adapter is still empty, the first event swaps
            // the empty placeholder for the list before the item is passed to the adapter.
            this@SmbSearchMainActivity.launchOnMainSafe {
                deviceEventsFlow.collect { found ->
                    if (searchDeviceAdapter.items.isEmpty()) {
                        smbSearchBodyBinding.layoutSearchingDevice.rvSearchDevice.visible(true)
                        smbSearchBodyBinding.layoutSearchingDevice.layoutSearchEmpty.visible(false)
                    }
                    searchDeviceAdapter.add(found)
                    AddDeviceLog.error(LogTags.tagOf(this@SmbSearchMainActivity),"found:$found")
                }
            }

            // The grid is cleared first, then filled only with a non-empty list. The emptiness of
            // the list also picks the layout mode, so an empty list leaves the grid blank and
            // hidden.
            deviceList.observe(this@SmbSearchMainActivity) { devices ->
                hotDeviceAdapter.submitList(mutableListOf())
                if (devices.isNotEmpty()) {
                    hotDeviceAdapter.submitList(devices)
                    updateSearchLayout(true)
                } else {
                    updateSearchLayout(false)
                }
            }

            // Every error message posted by the ViewModel is shown as a toast.
            errorMessage.observe(this@SmbSearchMainActivity) { msg ->
                AddDeviceToast.show(this@SmbSearchMainActivity, msg)
            }

            // Runs in lifecycleScope, so collection ends when the activity is destroyed: true
            // shows the loading indicator and false hides it.
            lifecycleScope.launch {
                loadingFlow.collect {
                    if (it) {
                        this@SmbSearchMainActivity.showLoading()
                    } else {
                        this@SmbSearchMainActivity.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Order matters: the body binding must exist before the adapters are bound to its
     * RecyclerViews, and the ViewModel is attached before its receivers are registered.
     */
    override fun initView() {
        rotateAnimation = AnimationUtils.loadAnimation(this, AnimResources.rotate)

        viewModel.attach(this)
        // Inflated with a null parent, so the layout params from the XML root are dropped; lp
        // supplies weight 1 when the body is added to the root.
        smbSearchBodyBinding = SmbAddDeviceLayoutSearchBodyBinding.bind(
            LayoutInflater.from(this).inflate(Layout2.smb_add_device_layout_search_body, null)
        )
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            weight = 1f
        }
        // Visible only while logged out; it opens the login screen.
        actViewBinding.root.addView(smbSearchBodyBinding.root, lp)
        smbSearchBodyBinding.btnLogin.clickWithTrigger {
            RouterProviders.loginProvider.login(this)
        }
        // Item clicks are sent by runtime type: a DeviceModel goes to checkDevicePre and a
        // ScannedDevice goes to checkBleDevicePre. Both suspend calls run in lifecycleScope, so
        // they are cancelled if the activity is destroyed, and any other type is ignored.
        searchDeviceAdapter = SmbSearchDeviceAdapter { info ->
            when (info) {
                is DeviceModel -> {
                    lifecycleScope.launch {
                        viewModel.checkDevicePre(info)
                    }
                }

                is ScannedDevice -> {
                    lifecycleScope.launch {
                        viewModel.checkBleDevicePre(info)
                    }
                }
            }
        }
        smbSearchBodyBinding.layoutSearchingDevice.rvSearchDevice.adapter = searchDeviceAdapter
        smbSearchBodyBinding.layoutSearchingDevice.rvSearchDevice.layoutManager = LinearLayoutManager(this)
        hotDeviceAdapter = SmbHotDeviceAdapter {}
        smbSearchBodyBinding.layoutHotDevice.rvHotDevice.adapter = hotDeviceAdapter
        // Three fixed columns, with auto-measure on so the grid can size itself inside the
        // wrapping ScrollView.
        smbSearchBodyBinding.layoutHotDevice.rvHotDevice.setLayoutManager(GridLayoutManager(this, 3).apply {
            isAutoMeasureEnabled = true
        })
        viewModel.registerReceivers()
        // When testFlag is set, the other add entry is hidden, although its click handler is still
        // attached.
        if (AddDeviceContext.testFlag) smbSearchBodyBinding.layoutOtherAddWay.layoutAddEntry.visible(false)
        smbSearchBodyBinding.layoutOtherAddWay.layoutAddEntry.clickWithTrigger {
            AddDeviceContext.deviceAddBridge.openAddEntry(this)
        }
        smbSearchBodyBinding.layoutSearchNoPermission.btnPermission.clickWithTrigger {
            SearchPermissionDialog.show(this)
        }
        // Requires login, then opens the add flow for the current store id and finishes this
        // screen, which also stops the search through finish.
        smbSearchBodyBinding.layoutOtherAddWay.layoutManualAdd.clickWithTrigger {
            requireLogin {
                RouterProviders.deviceAddProvider.openFlow(this, AddDeviceFlowProvider.storeId, null, null)
                finish()
            }
        }
        if (AddDeviceContext.debugFlag) {
        }
        // Tapping the status icon (Bluetooth-off or Wi-Fi-off) opens the permission dialog, as the
        // no-permission button does.
        smbSearchBodyBinding.layoutSearchingDevice.ivSearchStatus.clickWithTrigger {
            SearchPermissionDialog.show(this)
        }
    }

    /**
     * Unregisters the receivers registered in initView; the elapsed milliseconds are logged.
     */
    override fun onDestroy() {
        val start = System.currentTimeMillis()
        viewModel.unregisterReceivers()
        AddDeviceLog.error(LogTags.tagOf(this),"onDestroy ts:${System.currentTimeMillis() - start}")
        super.onDestroy()
    }

    /**
     * Stops every search while the screen is not in front; onResume is the path that starts them
     * again.
     */
    override fun onPause() {
        super.onPause()
        val start = System.currentTimeMillis()
        viewModel.stopAllSearch()
        AddDeviceLog.error(LogTags.tagOf(this),"onPause ts:${System.currentTimeMillis() - start}")
    }

    /**
     * For a logged-in user, the first resume with the content hidden (for example, right after
     * returning from the login screen) reveals the content and calls checkWifiAndPermission; later
     * resumes call onPageResumed. A logged-out user sees only the login prompt.
     */
    override fun onResume() {
        super.onResume()
        val start = System.currentTimeMillis()
        if (viewModel.isRouterLoggedIn) {
            smbSearchBodyBinding.layoutSearchContent.let {
                if (it.visibility != View.VISIBLE) {
                    it.visible(true)
                    smbSearchBodyBinding.layoutNotLogin.visible(false)
                    viewModel.checkWifiAndPermission(this)
                } else {
                    viewModel.onPageResumed(this)
                }
            }
        } else {
            smbSearchBodyBinding.layoutSearchContent.visible(false)
            smbSearchBodyBinding.layoutNotLogin.visible(true)
        }
        AddDeviceLog.error(LogTags.tagOf(this),"onResume ts:${System.currentTimeMillis() - start}")
    }


    /**
     * Builds the "not found" text by putting the help string into the pattern and makes only that
     * inserted part clickable, opening NoDeviceSearchDialog. Example: pattern "No device? %s" with
     * help "Help" gives placeholderIndex 11, so the span covers [11, 15) of "No device? Help". The
     * offsets are valid only when the first %s is the first format specifier in the pattern.
     */
    private fun applyHelpSpan(textView: TextView, color: Int) {
        val context = textView.context
        val pattern = context.getString(com.ralrevel.add_device.StringResourceIds.Device_Add_No_Found_60s_)
        val help = context.getString(com.ralrevel.add_device.StringResourceIds.add_device_wifi_config_view_help)
        val fullText = pattern.format(help)
        val ssb = SpannableString(fullText)

        // The clickable range is where the help text replaces "%s"
        val placeholderIndex = pattern.indexOf("%s")
        val start = placeholderIndex
        val end = placeholderIndex + help.length

        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    NoDeviceSearchDialog.show(this@SmbSearchMainActivity)
                }

                // Replaces the default link style: the given color is written straight to the
                // paint, and the underline is removed.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color

                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ssb

        textView.setTextIsSelectable(true)

        // ClickableSpan gets no clicks unless the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows tips3 at once if nothing has been found, then posts showNoDeviceTips 30 seconds later.
     * Chained from startSearching, the tips appear about 30 seconds after searching starts, and
     * the help link appears at about 60 seconds.
     */
    @JvmName("scheduleEmptyCheck")
    private fun SmbSearchMainActivity.scheduleEmptyCheck() {
        if (searchDeviceAdapter.items.isEmpty()) {
            smbSearchBodyBinding.layoutSearchingDevice.tips3.visible(true)
        }
        smbSearchBodyBinding.layoutSearchingDevice.viewSearching.postDelayed({
            showNoDeviceTips()
        }, 30000)
    }

    @JvmName("showNoDeviceTips")
    private fun SmbSearchMainActivity.showNoDeviceTips() {
        // Checked again when the callback fires, so devices found in the meantime stop the tips
        // from being shown.
        if (searchDeviceAdapter.items.isEmpty()) {
            smbSearchBodyBinding.layoutSearchingDevice.tips3.visible(true)
            applyHelpSpan(smbSearchBodyBinding.layoutSearchingDevice.tips3, ColorRes.brand_fg_2_normal)
        }
    }

    /**
     * Runs the action only for a logged-in router user; otherwise it shows the login dialog
     * instead.
     */
    private fun SmbSearchMainActivity.requireLogin(run: () -> Unit) {
        if (viewModel.isRouterLoggedIn) {
            run.invoke()
        } else {
            showLoginDialog()
        }
    }

    @JvmName("showLoginDialog")
    private fun SmbSearchMainActivity.showLoginDialog() {
        // The dialog's cancel callback calls onLoginCancel, which does nothing, and its confirm
        // callback calls gotoLogin.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    this,
                    getString(com.ralrevel.add_device.StringResourceIds.Device_Add_Device_Require_Login_Dialog_Title_),
                    getString(com.ralrevel.add_device.StringResourceIds.Device_Add_Device_Require_Login_Dialog_Content_),
                    getString(com.ralrevel.add_device.StringResourceIds.common_cancel),
                    getString(com.ralrevel.add_device.StringResourceIds.common_login),
                    null,
                    ColorRes.brand_fg_2_normal,
                    false,
                    { this.onLoginCancel() },
                    { this.gotoLogin() }
                )
            )
            .show()
    }

    @JvmName("onLoginCancel")
    private fun SmbSearchMainActivity.onLoginCancel() {

    }

    @JvmName("gotoLogin")
    private fun SmbSearchMainActivity.gotoLogin() {
        RouterProviders.loginProvider.login(this)
    }

    /**
     * Acts only while the searching layout is hidden, so repeated Bluetooth or LAN "on" events do
     * not reset the views. It hides the no-permission views, shows the list or the empty
     * placeholder depending on the adapter contents, and starts the 30-second empty-check chain.
     */
    private fun SmbSearchMainActivity.startSearching() {
        if (smbSearchBodyBinding.layoutSearchingDevice.root.visibility != View.VISIBLE) {
            smbSearchBodyBinding.layoutSearchingDevice.root.visibility = View.VISIBLE
            smbSearchBodyBinding.layoutSearchNoPermission.root.visible(false)
            smbSearchBodyBinding.noPermissionTips.visible(false)
            smbSearchBodyBinding.layoutSearchingDevice.rvSearchDevice.visible(
                !searchDeviceAdapter.items.isEmpty()
            )
            smbSearchBodyBinding.layoutSearchingDevice.layoutSearchEmpty.visible(
                searchDeviceAdapter.items.isEmpty()
            )
            // INVISIBLE rather than GONE keeps the tip's layout space reserved until it is shown.
            smbSearchBodyBinding.layoutSearchingDevice.tips3.visibility = View.INVISIBLE
            smbSearchBodyBinding.layoutSearchingDevice.viewSearching.postDelayed({
                scheduleEmptyCheck()
            }, 30000)
        }
    }
}
