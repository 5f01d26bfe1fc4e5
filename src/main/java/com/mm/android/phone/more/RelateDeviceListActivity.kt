/*
 * Shows a paged, pull-to-refresh list of related devices from the presenter, and each row has a
 * right-side swipe menu that asks the presenter to cancel that relation by serial number. The base
 * activity's hooks set up the views in initLayout, initView and bindEvent before initData starts
 * the first load. The presenter answers through onRelateDevicesLoaded or onRefreshFailed, and the
 * page counter is shared between loadData and that callback. Tapping a row opens the QR scanner,
 * with a camera-permission check first. The scan result goes to the presenter, and onResetPwdCode
 * forwards a code to the reset screen.
 */
package com.mm.android.phone.more

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.databinding.ActvityCloudDeviceListBinding
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean
import com.mm.android.mobilecommon.entity.RelateDeviceInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.phone.me.checkTool.ResetPwdCodeActivity
import com.mm.android.phone.me.checkTool.presenter.ApiRequestManager
import com.mm.android.phone.more.adapter.CloudDeviceListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.ids.ViewIds
import me.weyye.hipermission.HiPermission
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener as ItemActionListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.dns.AccountApiInvoker
import app.dns.IStepOneView
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes

class RelateDeviceListActivity<T : AccountApiInvoker> : BaseMvpActivity<T>(), IStepOneView, OnRefreshListener, ItemActionListener {
	private lateinit var binding: ActvityCloudDeviceListBinding
	private lateinit var adapter: CloudDeviceListAdapter
	private lateinit var refreshLayout: SmartRefreshLayout
	private lateinit var recyclerView: SwipeRecyclerView
	private lateinit var titleBar: CommonTitle
	private lateinit var emptyView: View
	/**
	 * The next page to request. It is reset to 1 on pull-down and advanced only when a full page
	 * arrives.
	 */
	private var page = 1
	/**
	 * A response with exactly this many items is taken to mean more may follow.
	 */
	private var pageSize = 20
	/**
	 * Builds one red cancel item on the right of each row, 75dp wide and as tall as the row.
	 */
	private val swipeMenuCreator =
		SwipeMenuCreator { _, swipeRightMenu: SwipeMenu, _ ->
			val width = resources.getDimensionPixelSize(DimenRes.dp_75)
			swipeRightMenu.addMenuItem(
				SwipeMenuItem(this@RelateDeviceListActivity)
					.setBackground(DrawableRes.selector_red)
					.setText(getString(StringRes.device_function_about_ring_cancel))
					.setTextColor(Color.WHITE)
					.setTextSize(16)
					.setWidth(width)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
			)
		}

	/**
	 * The row's item is cast to RelateDeviceInfo and its sn is sent to the presenter; a left-side
	 * menu does nothing.
	 */
	private val itemMenuClickListener = OnItemMenuClickListener { bridge, position ->
		bridge.closeMenu()
		// -1: menu swiped in from the right side
		if (bridge.direction == -1) {
			mPresenter.deleteDeviceKey((adapter.getData(position) as RelateDeviceInfo).sn)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun initPresenter() {
		// Unchecked cast: ApiRequestManager is assumed to satisfy T.
		mPresenter = ApiRequestManager(this, this) as T
	}

	override fun onRequestFailed() {
		showToast(StringRes.web_cos_errorcode_DC10020411)
	}

	/**
	 * Example with pageSize 20: a pull-down returning 20 items replaces the list, sets page to 2
	 * and enables load-more. A following load-more returning 7 appends them, leaves page at 2 and
	 * disables load-more. An empty first page clears the adapter and shows the empty view, while
	 * an empty later page only disables load-more.
	 */
	override fun onDeviceKeyListLoaded(isPullDown: Boolean, relateDeviceInfos: MutableList<RelateDeviceInfo>?) {
		if (relateDeviceInfos == null) {
			showNoSearchDeviceView()
		} else {
			if (relateDeviceInfos.isEmpty()) {
				if (page == 1) {
					adapter.refreshDatas(relateDeviceInfos)
					showNoSearchDeviceView()
				} else {
					refreshLayout.setEnableLoadMore(false)
				}
			} else {
				hideEmptyView()
				val size = relateDeviceInfos.size
				if (size == pageSize) {
					page++
					refreshLayout.setEnableLoadMore(true)
				} else {
					refreshLayout.setEnableLoadMore(false)
				}

				if (isPullDown) {
					adapter.refreshDatas(relateDeviceInfos)
				} else {
					adapter.appendDatas(relateDeviceInfos)
				}
			}
		}

		// Stops the indicator that matches the request kind after 800 ms.
		if (isPullDown) {
			refreshLayout.finishRefresh(800)
		} else {
			refreshLayout.finishLoadMore(800)
		}
	}

	override fun onResetDevicePwdInfoLoaded(securityCode: NetSDKResetDevicePwdBean?) {
	}

	/**
	 * The code is stored under "DeviceRelateCode" even when null.
	 */
	override fun onSecurityCodeLoaded(code: String?) {
		val bundle = Bundle()
		bundle.putString("DeviceRelateCode", code)
		goToActivity(ResetPwdCodeActivity::class.java, bundle)
	}

	override fun onDeviceSearchResult(deviceList: List<DeviceSearchInfo>?, position: Int) {

	}

	override fun onResetByQRCodeRequired(position: Int) {
	}

	override fun onDeviceKeyListFailed() {
		showNoWifiView()
		// The indicators are stopped only once initView has assigned refreshLayout; the failure
		// view is shown either way.
		if (::refreshLayout.isInitialized) {
			refreshLayout.finishRefresh(800)
			refreshLayout.finishLoadMore(800)
		}
	}

	/**
	 * Plays only the refresh animation, then loads page 1 itself, since the animation triggers no
	 * listener.
	 */
	override fun onDeviceKeyListChanged() {
		refreshLayout.autoRefreshAnimationOnly()
		loadData(true)
	}

	override fun initData() {
		showProgressDialog(StringRes.common_msg_wait, false)
		// Posting runs the first load on a later UI pass, after view setup has finished.
		refreshLayout.post {
			loadData(true)
		}
	}

	override fun bindEvent() {
		// Must run after initView, because recyclerView is assigned there.
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.setSwipeMenuCreator(swipeMenuCreator)
		recyclerView.setOnItemMenuClickListener(itemMenuClickListener)
		adapter =
			CloudDeviceListAdapter(LayoutIds.adapter_cloud_device_list)
		recyclerView.adapter = adapter
		// Any row tap starts the scan flow with type "newResetPwd"; which row was tapped is not
		// used.
		adapter.setOnItemClickListener { _, _ ->
			checkCameraPermission("newResetPwd")
		}
	}

	override fun initLayout() {
		binding = ActvityCloudDeviceListBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}

	override fun initView() {
		refreshLayout = findViewById(ViewIds.srl)
		refreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
		// Load-more fires only when the user pulls up, not on reaching the list end; this activity
		// handles both refresh and load-more.
		refreshLayout.setEnableAutoLoadMore(false) //是否是自动加载更多
		refreshLayout.setEnableLoadMore(true) //是否启用上拉加载功能
		refreshLayout.setOnRefreshListener(this)
		refreshLayout.setOnLoadMoreListener(this)
		binding.header.setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
		binding.footer.setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
		titleBar = findViewById(app.ids.ViewIds.title)
		recyclerView = findViewById(app.ids.ViewIds.rv)
		emptyView = findViewById(app.ids.ViewIds.ll_no_device)
		initTitle()
	}

	/**
	 * 权限dialog弹框
	 */
	private fun showPermissionDialog(msgStr: String, type: String) {
		CommonAlertDialog.Builder(this)
			.setMessage(msgStr)
			.setPositiveButton(StringRes.nextToCouse) { _, _ ->
				HiPermission.create(this)
					.checkSinglePermission(Manifest.permission.CAMERA, PermissionDialogCallback(this, type))
			}.show()
	}

	/**
	 * With permission, the scanner opens at once. Otherwise the manifest meta-data "app_name"
	 * fills the tip shown in the dialog; if the package lookup fails, only the stack trace is
	 * printed and no dialog appears. Request code 124 must match onActivityResult and
	 * PermissionDialogCallback.
	 */
	private fun checkCameraPermission(type: String) {
		val hasCameraPermission = HiPermission.checkPermission(this, Manifest.permission.CAMERA)
		if (hasCameraPermission) {
			val intent = Intent(this, CaptureActivity::class.java)
			intent.putExtra("type", type)
			startActivityForResult(intent, 124)
		} else {
			try {
				val appInfo = packageManager
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
				val appName = appInfo.metaData.getString("app_name")
				val cameraTips = String.format(getString(StringRes.permission_camera_tips), appName)
				showPermissionDialog(cameraTips, type)
			} catch (e: PackageManager.NameNotFoundException) {
				e.printStackTrace()
			}
		}
	}

	private fun initTitle() {
		titleBar.initView(DrawableRes.mobile_common_title_back, 0, 0)
		titleBar.setTitleTextCenter(getString(StringRes.text_un_relate_device))
		titleBar.setVisibleBottom(0)
		// Index 0 is the back icon set in initView, which closes the screen.
		titleBar.setOnTitleClickListener { index ->
			if (index == 0) {
				finish()
			}
		}
	}

	/**
	 * A pull-down restarts at page 1; load-more reuses the page as advanced by the last full
	 * response.
	 */
	private fun loadData(isPullDown: Boolean) {
		if (isPullDown) {
			page = 1
		}
		mPresenter.getDeviceKeyList(isPullDown, page, pageSize)
	}

	private fun hideEmptyView() {
		emptyView.visibility = View.GONE
	}

	private fun showNoSearchDeviceView() {
		binding.ivNoContent.setImageResource(DrawableRes.common_no_content_image_bg)
		binding.noSearchResultTip.setText(getString(StringRes.device_module_no_search_device_tip))
		emptyView.visibility = View.VISIBLE
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		loadData(true)
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		loadData(false)
	}

	override fun onOperateFailed() {
		showToast(StringRes.device_add_scan_connect_failed)
	}

	/**
	 * Reuses the empty view with the no-network image and the scan-failed text.
	 */
	private fun showNoWifiView() {
		binding.ivNoContent.setImageResource(DrawableRes.common_no_content_nowifi_bg)
		binding.noSearchResultTip.setText(getString(StringRes.device_add_scan_connect_failed))
		emptyView.visibility = View.VISIBLE
	}

	/**
	 * Only request 124 is handled. A null data intent is skipped, and the "result" extra is
	 * required to be non-null.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 124) {
			data?.run {
				val result = getStringExtra("result")
				mPresenter.getSecurityCodeByQRCode(result!!)
			}
		}
	}

	override fun onQRCodeDecodeError() {
		showToast(StringRes.decode_qr_error)
	}
}
