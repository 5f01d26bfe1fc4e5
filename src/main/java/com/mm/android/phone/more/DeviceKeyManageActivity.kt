/*
 * Shows a paged, pull-to-refresh list of device keys and lets the user add one by scanning a code,
 * delete one by swiping, or start a device password reset. All network work goes through the
 * presenter, which answers through the view callbacks below. loadData asks for a page, and
 * onDeviceKeyListLoaded applies that page to the adapter and the refresh layout. The reset paths
 * branch on the tapped device: online devices open the password reset screen directly, offline
 * ones are searched on the local network, and a QR scan path runs through the capture screen and
 * onActivityResult. selectedDevice carries the tapped row from the dialog to the screen it opens.
 */
package com.mm.android.phone.more

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box.FullyLinearLayoutManager
import com.mm.android.direct.gdmssphone.databinding.ActvityRelateDeviceKeyManagerBinding
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.NewCommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean
import com.mm.android.mobilecommon.entity.RelateDeviceInfo
import com.mm.android.mobilecommon.eventbus.event.DeviceKeyManagerEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.phone.me.checkTool.AddDeviceKeyActivity
import com.mm.android.phone.me.checkTool.presenter.ApiRequestManager
import com.mm.android.phone.more.adapter.CloudDeviceListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import reset.RecordConverter
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.dns.AccountApiInvoker
import app.dns.IStepOneView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class DeviceKeyManageActivity<T : AccountApiInvoker> : BaseMvpActivity<T>(),
    OnRefreshListener, OnLoadMoreListener, IStepOneView {
    /**
     * Zero-based page to request next. It is reset to 0 on every pull-down load and advanced only
     * when a full page arrives.
     */
    private var pageIndex = 0
    private var refreshLayout: SmartRefreshLayout? = null

    // 列表
    private var adapter: CloudDeviceListAdapter? = null
    private var recyclerView: SwipeRecyclerView? = null

    // title
    private var titleBar: CommonTitle? = null
    private lateinit var binding: ActvityRelateDeviceKeyManagerBinding
    private val tag = FullyLinearLayoutManager::class.java.simpleName
    private var emptyView: View? = null
    /**
     * Rows per request. A page of exactly this size is taken to mean more rows may follow.
     */
    private var pageSize = 20
    /**
     * Row last tapped or chosen for reset. onSecurityCodeLoaded and onResetPwdConfirm read it
     * later.
     */
    private var selectedDevice: RelateDeviceInfo? = null

    /**
     * Gives every row one right-side swipe item, 75dp wide and as tall as the row, whose taps
     * reach onMenuItemClick.
     */
    inner class RightMenuCreator : SwipeMenuCreator {
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
            val width = resources.getDimensionPixelSize(DimenRes.dp_75)
            swipeRightMenu.addMenuItem(
                SwipeMenuItem(this@DeviceKeyManageActivity)
                    .setBackground(DrawableRes2.selector_red)
                    .setText(getString(StringRes2.device_function_about_ring_cancel))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    // 右侧的菜单。
    private val swipeMenuCreator = RightMenuCreator()
    // 右侧的菜单点击监听。
    private val itemMenuClickListener =
        OnItemMenuClickListener { bridge, adapterPosition -> onMenuItemClick(bridge,adapterPosition) }

    /**
     * Runs when the list request fails. It shows a toast, and the empty view only when no rows are
     * shown, and closes both the refresh and load-more animations after 800 so neither spinner
     * stays on.
     */
    override fun onDeviceKeyListFailed() {
        showToast(StringRes2.web_cos_errorcode_DC10020411)
        if ((adapter?.itemCount ?: 0) == 0) showEmptyLayout()
        refreshLayout?.let{
            it.finishRefresh(800)
            it.finishLoadMore(800)
        }
    }

    /**
     * Load-more callback. It keeps pageIndex, so the request asks for the page after the last full
     * one.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onRequestFailed() {
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }

    /**
     * Dereferences recyclerView, so initView must have run first. The adapter is created here, and
     * item taps go to onDeviceItemClick.
     */
    override fun bindEvent() {
        recyclerView!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setSwipeMenuCreator(swipeMenuCreator)
            it.setOnItemMenuClickListener(itemMenuClickListener)

            adapter = CloudDeviceListAdapter(LayoutIds.adapter_cloud_device_list)
            it.adapter = adapter
            adapter!!.setOnItemClickListener { view, i ->
                onDeviceItemClick(view, i)
            }
        }
    }

    /**
     * Answer to searchDevice from onDeviceItemClick. Only the first match is used, and position is
     * passed on so later steps can find the row. When nothing is found, the written instructions
     * screen opens instead.
     */
    override fun onDeviceSearchResult(deviceList: List<DeviceSearchInfo>?, position: Int) {
        if (deviceList?.isNotEmpty() == true) {
            (mPresenter as AccountApiInvoker).getResetDevicePwdInfo(deviceList[0], position)
        } else {
            startActivity(Intent(this, RstDevPswInstructionActivity::class.java))
        }
    }

    override fun onQRCodeDecodeError() {
        showToast(StringRes2.decode_qr_error)
    }

    /**
     * Reloads from page 0 while showing only the refresh animation, so the list reflects the key
     * change.
     */
    override fun onDeviceKeyListChanged() {
        refreshLayout!!.autoRefreshAnimationOnly()
        loadData(true)
    }

    /**
     * Deferred with post so the first load runs after the refresh layout is attached. The wait
     * dialog is shown before it.
     */
    override fun initData() {
        showProgressDialog(StringRes2.common_msg_wait, false)
        refreshLayout!!.post {
            refreshOnReady()
        }
    }

    override fun initLayout() {
        binding = ActvityRelateDeviceKeyManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        // The presenter receives this activity as both of its arguments. The cast to T is
        // unchecked.
        mPresenter = ApiRequestManager(this, this) as T
    }

    /**
     * Refresh is enabled. Load-more starts enabled but never triggers on its own. This activity is
     * both the refresh and the load-more listener.
     */
    override fun initView() {
        refreshLayout = findViewById(app.ids.ViewIds.srl)
        refreshLayout!!.let {
            it.setEnableRefresh(true)
            it.setEnableAutoLoadMore(false)
            it.setEnableLoadMore(true)
            it.setOnRefreshListener( this)
            it.setOnLoadMoreListener(this)
        }
        titleBar = findViewById(ViewIds.title)
        recyclerView = findViewById(ViewIds.rv)
        emptyView = findViewById(ViewIds.ll_no_device)
        initTitle()
    }

    /**
     * Applies one page. With pageSize 20, a first pull-down returning 20 rows replaces the list,
     * sets pageIndex to 1 and keeps load-more on. A following load-more returning 7 rows appends
     * them and turns load-more off, leaving pageIndex at 1. An empty reply on page 0 clears the
     * adapter and shows the empty view, while an empty later page only turns load-more off.
     */
    override fun onDeviceKeyListLoaded(isPullDown: Boolean, relateDeviceInfos: MutableList<RelateDeviceInfo>?) {
        // A null list shows the empty view and leaves the adapter as it is.
        if (relateDeviceInfos == null) {
            showEmpty()
        } else {
            if (relateDeviceInfos.isEmpty()) {
                if (pageIndex == 0) {
                    adapter!!.refreshDatas(relateDeviceInfos)
                    showEmpty()
                }
                refreshLayout!!.setEnableLoadMore(false)
            } else {
                showList()
                if (relateDeviceInfos.size == pageSize) {
                    pageIndex += 1
                    refreshLayout!!.setEnableLoadMore(true)
                } else {
                    refreshLayout!!.setEnableLoadMore(false)
                }
                if (isPullDown) {
                    adapter!!.refreshDatas(relateDeviceInfos)
                } else {
                    adapter!!.appendDatas(relateDeviceInfos)
                }
            }
        }
        // Only the animation that matches the kind of request is closed.
        if (isPullDown) refreshLayout!!.finishRefresh(800) else refreshLayout!!.finishLoadMore(800)
    }

    /**
     * Continues the offline-device path from onDeviceSearchResult. Without a security code nothing
     * opens. The bean goes to the reset screen flagged for local network mode.
     */
    override fun onResetDevicePwdInfoLoaded(netSDKResetDevicePwdBean: NetSDKResetDevicePwdBean?) {
        if (netSDKResetDevicePwdBean != null && StringUtils.notNullNorEmpty(netSDKResetDevicePwdBean.securityCode)) {
            startActivity(Intent(this, ResetDevicePasswordActivity::class.java)
                .putExtra(
                        "localNetworkMode",
                        true)
                .putExtra(
                    "NesSDKResetDevicePwdBean",
                    netSDKResetDevicePwdBean))
        }
    }

    /**
     * Ends the QR reset path begun in showResetDialog. The code from the scan is handed to the
     * instructions screen only when a row has been chosen.
     */
    override fun onSecurityCodeLoaded(code: String?) {
        if (selectedDevice != null) {
            startActivity(
                Intent(
                    this,
                    RstDevPswInstructionActivity::class.java
                )
                    .putExtra(
                        "security_code",
                        code
                    )
            )
        }
    }

    /**
     * Pull-down callback, which restarts from page 0.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * The presenter asks for the QR path, and the dialog records the row as selectedDevice.
     */
    override fun onResetByQRCodeRequired(position: Int) {
        showResetDialog(position)
    }

    /**
     * Code 100 is the add-key scan and 101 the reset scan, matching requestCodeFor. Both read the
     * scanned text from the result extra. Any other code, or a missing intent, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, it: Intent?) {
        super.onActivityResult(requestCode, resultCode, it)
        if (requestCode == 100 && it != null) {
            val relateStr = it.getStringExtra("result")!!
            LogUtil.i(tag, "relateQCStr received")
            if (StringUtils.notNullNorEmpty(relateStr)) {
                // Text without a DeviceType field, compared ignoring case, is treated as a reset
                // request. It is sent to RecordConverter while the wait dialog is shown, and
                // onResetResult closes that dialog. Text with the field is parsed as a device key
                // to add.
                if (!relateStr.contains("DeviceType", true)) {
                    showProgressDialog(StringRes2.common_msg_wait, false)
                    RecordConverter.requestReset(
                        { errorId: Int, errorInfo: String? ->
                            onResetResult(errorId,errorInfo)
                        }, it.getStringExtra("result"), "DMSS")
                } else {
                    try {
                        val deviceRelateEncryptInfo =
                            JsonUtil.parseJSON(relateStr, DeviceRelateEncryptInfo::class.java)
                        // A parse that yields no object or an empty deviceType counts as a bad
                        // code, as does any exception thrown while parsing.
                        if (null != deviceRelateEncryptInfo && StringUtils.notNullNorEmpty(deviceRelateEncryptInfo.deviceType)) {
                            val bundle = Bundle()
                            bundle.putSerializable("DeviceRelateEncryptInfo", deviceRelateEncryptInfo)
                            goToActivity(AddDeviceKeyActivity::class.java,bundle)
                        } else {
                            onQRCodeDecodeError()
                        }
                    } catch (e: Exception) {
                        onQRCodeDecodeError()
                    }
                }
            } else {
                onQRCodeDecodeError()
            }
        } else if (requestCode == 101 && it != null) {
            val resetQRCStr = it.getStringExtra("result")!!
            LogUtil.i(tag, "resetQRCode received")
            (mPresenter as AccountApiInvoker).getSecurityCodeByQRCode(resetQRCStr)
        }
    }

    /**
     * Posted events are handled on the main thread. Nothing happens until initView has set
     * refreshLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceKeyManagerEvent) {
        refreshLayout?.let{
            it.autoRefreshAnimationOnly()
            loadData(true)
        }
    }

    /**
     * Reloads page 0 each time the screen comes back, so changes made on screens opened from here
     * are shown on return.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    override fun onOperateFailed() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }

    /**
     * Online status "1" goes straight to the password reset dialog. Otherwise, when the presenter
     * reports that local search is possible, the row's sn is searched and pos is carried along to
     * onDeviceSearchResult. If local search is not possible, the instructions screen opens.
     */
    private fun onDeviceItemClick(view: View?, pos: Int) {
        selectedDevice = adapter?.getData(pos) as RelateDeviceInfo?
        if ((adapter?.getData(pos) as RelateDeviceInfo?)?.onlineStatus?.equals("1") == true) {
            showResetPwdDialog(pos)
        } else {
            if ((mPresenter as AccountApiInvoker).canSearchLocalDevice(this)) {
                (mPresenter as AccountApiInvoker).searchDevice((adapter!!.getData(pos) as RelateDeviceInfo).sn, pos)
            } else {
                startActivity(Intent(this, RstDevPswInstructionActivity::class.java))
            }
        }
    }

    /**
     * Maps capture types to request codes. Only 100 and 101 are handled in onActivityResult.
     */
    private fun requestCodeFor(type: String): Int = when (type) {
        "addDeviceKey" -> 100
        "resetDeviceKey" -> 101
        else -> 124
    }

    /**
     * The type extra tells the capture screen which scan this is, and the result comes back under
     * the matching request code.
     */
    private fun launchCapture(type: String) {
        val intentFD = Intent(this, CaptureActivity::class.java).apply {
            putExtra("type", type)
        }
        startActivityForResult(intentFD, requestCodeFor(type))
    }

    /**
     * Without camera permission, a rationale dialog is shown first, its text filled with the
     * app_name meta-data. If the package lookup throws, only the stack trace is printed and no
     * dialog appears. With permission, the capture screen opens at once.
     */
    private fun checkCameraPermission(type: String) {
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
            try {
                showPermissionDialog(String.format(
                    getString(StringRes2.permission_camera_tips),
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("app_name")
                ), type)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            launchCapture(type)
        }
    }

    private fun refreshOnReady() {
        loadData(true)
    }

    /**
     * Index 0 is the back icon and 2 the scan icon set in initTitle. Other indexes do nothing.
     */
    private fun onTitleClick(index: Int) {
        when (index) {
            0 -> finish()
            2 -> addDeviceKeyScan()
        }
    }

    /**
     * The menu is closed first, so the row slides back whether or not a dialog follows.
     */
    private fun onMenuItemClick(bridge: SwipeMenuBridge, adapterPosition: Int) {
        bridge.closeMenu()
        val direction = bridge.direction

        // 右侧删除单独处理业务。
        if (direction == -1) {
            // Rows with an empty sn cannot be deleted and get no dialog. On confirm, the sn is
            // read again from the adapter at that position.
            if (StringUtils.notNullNorEmpty((adapter!!.getData(adapterPosition) as RelateDeviceInfo).sn)) {
                CommonAlertDialog.Builder(this)
                    .setMessage(StringRes2.text_delete_relate_key_tips)
                    .setPositiveButton(
                        StringRes2.mobile_common_confirm
                    ) { dialog: CommonAlertDialog, _: Int ->
                        dialog.dismiss()
                        (mPresenter as AccountApiInvoker).deleteDeviceKey((adapter!!.getData(adapterPosition) as RelateDeviceInfo).sn)
                    }
                    .setNegativeButton(StringRes2.common_cancel, null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * errorCode 1 is the success value here. Otherwise any message is appended in parentheses, so
     * a failure text plus "(timeout)", for example. The success toast passes 20000 to
     * showToastInfo and failures pass 0.
     */
    private fun onResetResult(errorCode: Int, errorMsg: String?) {
        hideProgressDialog()
        if (errorCode == 1) {
            showToastInfo(StringRes2.more_reset_request_success, 20000)
        } else {
            val endMsg =
                if (StringUtils.notNullNorEmpty(errorMsg)) "($errorMsg)" else ""
            showToastInfo(getString(StringRes2.more_reset_request_failed) + endMsg, 0)
        }
    }

    /**
     * A pull-down restarts at page 0. Load-more reuses pageIndex as advanced by
     * onDeviceKeyListLoaded.
     */
    private fun loadData(isPullDown: Boolean) {
        if (isPullDown) {
            pageIndex = 0
        }
        (mPresenter as AccountApiInvoker).getDeviceKeyList(isPullDown, pageIndex, pageSize)
    }

    private fun addDeviceKeyScan() {
        checkCameraPermission("addDeviceKey")
    }

    /**
     * Counterpart of showEmpty. It restores the top tips and hides the empty view.
     */
    private fun showList() {
        binding.topTips!!.visibility = View.VISIBLE
        emptyView!!.visibility = View.GONE
    }

    /**
     * The center title may wrap to two lines, and title clicks go to onTitleClick by index.
     */
    private fun initTitle() {
        titleBar!!.let {
            it.initView(
                DrawableRes2.mobile_common_title_back,
                DrawableRes2.smb_icon_common_scan_24_n,
                0
            )
            it.textViewCenter?.let{ textViewCenter ->
                textViewCenter.setLines(2)
                textViewCenter.setSingleLine(false)
            }
            it.setTitleTextCenter(getString(StringRes2.text_device_key_manager))
            it.setVisibleBottom(0)
            it.setOnTitleClickListener { index->
                return@setOnTitleClickListener onTitleClick(index)
            }
        }
    }

    /**
     * Fills the empty view with the no-data image and text, and hides the top tips.
     */
    private fun showEmpty() {
        binding.topTips!!.visibility = View.GONE
        binding.ivNoContent.setImageResource(DrawableRes2.smb_img_emptypage_nodata)
        binding.noSearchResultTip.text = getString(StringRes2.common_no_project)
        emptyView!!.visibility = View.VISIBLE
    }

    /**
     * Used by the QR reset path. Confirming asks for camera permission and then opens the reset
     * scan under request code 101.
     */
    private fun showResetDialog(position: Int) {
        hideProgressDialog()
        selectedDevice = adapter!!.getData(position) as RelateDeviceInfo?
        NewCommonAlertDialogWithTitle.Builder(this)
            .setTile(getString(StringRes2.text_relate_device_key_reset_pwd_title))
            .setMessage(StringRes2.text_relate_device_key_reset_pwd_msg)
            .setPositiveButton(
                StringRes2.mobile_common_confirm
            ) { dialog: NewCommonAlertDialogWithTitle, which: Int ->
                onResetConfirm(dialog,
                    which
                )
            }
            .setNegativeButton(StringRes2.common_cancel) { dialog: NewCommonAlertDialogWithTitle, which: Int ->
                onResetCancel(dialog,
                    which)
            }
            .show()
    }

    /**
     * Starts the reset scan behind the camera permission check.
     */
    private fun onResetConfirm(dialog: NewCommonAlertDialogWithTitle, which: Int) {
        checkCameraPermission("resetDeviceKey")
    }

    private fun onResetCancel(dialog: NewCommonAlertDialogWithTitle, which: Int) {
        dialog.dismiss()
    }

    /**
     * Only a positive button is set. It starts the system permission request for the given capture
     * type.
     */
    private fun showPermissionDialog(msgStr: String, type: String) {
        CommonAlertDialog.Builder(this)
            .setMessage(msgStr)
            .setPositiveButton(StringRes2.nextToCouse) { dialog: CommonAlertDialog, which: Int ->
                onPermissionDialogConfirm(
                    type,
                    dialog,
                    which
                )
            }.show()
    }

    private fun onPermissionDialogConfirm(
        type: String,
        dialog: CommonAlertDialog,
        which: Int
    ) {
        // onClose and onFinish do nothing, so only a grant opens the capture screen, and a denial
        // shows a toast.
        HiPermission.create(this).checkSinglePermission(Manifest.permission.CAMERA, object : PermissionCallback {
            override fun onClose() {}
            override fun onFinish() {}
            override fun onDeny(permission: String, position: Int) {
                Toast.makeText(
                    this@DeviceKeyManageActivity,
                    StringRes2.permission_refused_tips,
                    Toast.LENGTH_LONG
                ).show()
            }
            override fun onGuarantee(permission: String, position: Int) {
                launchCapture(type)
            }
        })
    }

    /**
     * Path for online devices. Confirming opens the reset screen with the selected row.
     */
    private fun showResetPwdDialog(position: Int) {
        hideProgressDialog()
        selectedDevice = adapter?.getData(position) as RelateDeviceInfo?
        NewCommonAlertDialogWithTitle.Builder(this)
            .setTile(getString(StringRes2.text_relate_device_key_reset_pwd_title))
            .setPositiveButton(StringRes2.mobile_common_confirm) { title, i ->
                onResetPwdConfirm(
                    title,
                    i
                )
            }
            .setNegativeButton(StringRes2.common_cancel) { title, i ->
                onResetPwdCancel(
                    title,
                    i
                )
            }
            .show()
    }

    /**
     * Passes the row stored by showResetPwdDialog as the device extra.
     */
    private fun onResetPwdConfirm(title: NewCommonAlertDialogWithTitle, which: Int) {
        startActivity(
            Intent(this, ResetDevicePasswordActivity::class.java)
                .putExtra("device", selectedDevice)
        )
    }

    private fun onResetPwdCancel(title: NewCommonAlertDialogWithTitle, which: Int) {
        title.dismiss()
    }

    /**
     * Unlike showEmpty, this only shows the empty view and leaves the top tips and the list as
     * they are.
     */
    private fun showEmptyLayout() {
        emptyView!!.visibility = View.VISIBLE
    }
}
