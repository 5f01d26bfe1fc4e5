/*
 * Runs the QR scanner screen used to add a device. It checks the camera permission, sets up
 * SmbQrScannerView with a callback and a list of scan filters, and passes each decoded string to
 * those filters in order until one accepts it. An image picked through the document picker is sent
 * back into the same scanner view. Flows from the view model decide how the screen ends: it
 * returns a keyword, opens a URI, asks for login, or restarts scanning after a delay. Preview
 * stops on pause and restarts on resume, and onNewIntent can close or refresh a reused instance.
 */
package com.ralrevel.add_device.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.fendarel.RouterProviders
import com.ralrevel.add_device.AddDeviceContext
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceScanActivityBinding
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.ui.SmbManuallyAddActivity
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.help.SmbAddDeviceHelpActivity
import com.ralrevel.add_device.ui.search.SmbSearchMainActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.ralrevel.add_device.utils.AddDeviceToast
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.launchOnMainSafe
import com.galtedex.core.utils.launchWithLoading
import logging.AppLogger
import app.popup.CancelListener
import app.popup.ConfirmListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

class ScanActivity : BaseVMActivity<SmbAddDeviceScanActivityBinding, SmbDeviceAddViewModel>(
    SmbAddDeviceScanActivityBinding::inflate
) {
    companion object {

        /**
         * Starts the screen only after the camera permission request succeeds; if it fails, only a
         * refusal toast is shown. The cast requires context to be a FragmentActivity, otherwise
         * the `as` throws ClassCastException.
         */
        fun launch(
            context: Context,
            clearTask: Boolean = false,
            requestDataLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            // 获取 Activity 实例
            val activity = context as FragmentActivity
            activity.launchOnMainSafe {
                activity.run {
                    if (AddDeviceUtil.requestPermission(
                            this,
                            arrayOf(Manifest.permission.CAMERA)
                        )
                    ) {
                        val intent = Intent(context, ScanActivity::class.java).apply {
                            // 清理活动栈的标志
                            if (clearTask) {
                                // With clearTask, CLEAR_TOP together with SINGLE_TOP removes the
                                // activities above an existing ScanActivity and reuses that
                                // instance, so it gets the intent in onNewIntent instead of being
                                // recreated.
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                            }
                        }

                        // 提供了 launcher 时通过它启动
                        if (requestDataLauncher != null) {
                            // Launching through the caller's launcher sends whatever result this
                            // screen sets, such as the 1002 keyword result, back to that caller.
                            requestDataLauncher.launch(intent)
                        } else {
                            // 普通启动，使用传入的 context
                            context.startActivity(intent)
                        }
                    } else {
                        AddDeviceToast.show(
                            context,
                            context.getString(StringResourceIds.permission_refused_tips)
                        )
                    }
                }
            }
        }
    }

    /**
     * Assigned from the binding in initView, so touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dhQrScannerView: SmbQrScannerView
    /** 接收返回页面携带的 scOrPassword */
    private lateinit var scanResultLauncher: ActivityResultLauncher<Intent>
    // 选择图片
    private lateinit var mRequestSelectPic: ActivityResultLauncher<Intent>

    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(android.R.color.transparent, statusBarDarkFont = true, fitsSystemWindows = false)
    }

    override fun getProgressLayout(): Int {
        return Layout2.common_request_layout1
    }

    /**
     * Registers the launcher whose callback completes permissionContinuation. It resumes with the
     * "scOrPassword" extra on RESULT_OK, or with an empty string when the extra is absent; any
     * other result code cancels it. The Activity Result API requires this registration before the
     * activity reaches STARTED.
     */
    override fun initData() {
        // 处理返回的数据，交给等待中的协程
        scanResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // 从结果Intent中获取数据
                val scOrPassword = result.data?.getStringExtra("scOrPassword") ?: ""
                // 如果有回调，执行回调
                permissionContinuation?.resume(scOrPassword)
            } else {
                // 取消操作
                permissionContinuation?.cancel()
            }
            // 清理资源
            permissionContinuation = null
        }
    }

    /**
     * viewModels() creates the instance lazily, scoped to this activity, and createViewModel gives
     * the base class that same instance.
     */
    private val viewModel: SmbDeviceAddViewModel by viewModels()
    override fun createViewModel(): SmbDeviceAddViewModel = viewModel

    override fun initObserver() {
        super.initObserver()

        // A keyword emission finishes the screen with result code 1002 and the keyword under
        // "result_key", so a caller that started it through a launcher receives the value.
        viewModel.keywordFlow.collectOnLifecycleScope {
            val resultIntent = Intent()
            resultIntent.putExtra("result_key", it)
            setResult(1002, resultIntent)
            finish()
        }
        // The emitted string is parsed as a URI and opened with ACTION_VIEW, then this screen
        // finishes.
        viewModel.typeFlow.collectOnLifecycleScope {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it) }
            startActivity(intent)
            finish()
        }

        viewModel.searchHintFlow.collectOnLifecycleScope {
            showLoginDialog()
        }

        // Each emission waits 500 ms, then shows the scan view again and restarts the preview if
        // the camera permission is still granted.
        viewModel.refreshFlow.collectOnLifecycleScope {
            // 延迟 500ms 后再刷新扫描
            delay(500)
            refreshScanner()
        }

    }
    /**
     * Completed and cleared only in the scanResultLauncher callback; setting it to null there
     * means each continuation is resumed or cancelled at most once.
     */
    private var permissionContinuation: CancellableContinuation<String>? = null

    override fun initView() {
        dhQrScannerView = actViewBinding.scannerView
        // The picker result is handled here. On RESULT_OK with data, the image URI is decoded by
        // the scanner view; any other outcome resets the scanner callbacks so scanning can
        // continue.
        mRequestSelectPic = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when {
                result.resultCode == RESULT_OK && result.data != null -> {
                    result.data?.data?.let {
                        dhQrScannerView.scanImage(this@ScanActivity, it)
                    }
                }

                else -> {
                    dhQrScannerView.resetCallbacks()
                }
            }
        }
        // Copies the bridge's filters into a new ArrayList, so appending the extra filter below
        // leaves the bridge's own list untouched. The bridge filters are tried first.
        val scanFilters = ArrayList(AddDeviceContext.deviceAddBridge.getScanFilters())
        // 根据配置决定使用哪个过滤器
        if (!AddDeviceContext.debugFlag) {
            // When the debug flag is off, YLDeviceAddScanFilter is appended last; when it is on,
            // DeviceAddScanFilter is appended instead.
            scanFilters.add(YLDeviceAddScanFilter())
        } else {
            // 添加扫码处理（在debug模式下才使用）
            scanFilters.add(
                DeviceAddScanFilter(),

             )
        }
        // 通过 Builder 配置扫码回调
        val scanOptions = SmbQrScannerView.ScanOptions.Builder2()
            .withCallback(object : SmbQrScannerView.ScanCallback2 {
                override fun onBackClick(v: View) {
                    SmbAddDeviceHelpActivity.launch(this@ScanActivity)
                }
                override fun onAlbumClick(v: View) {
                    requestGallery()
                }
                override fun onFlashClick(v: View) {
                    finish()
                }
                // Scan errors are only logged; the screen stays as it is.
                override fun onError(e: Exception?) {
                    AppLogger.log(simpleName, "onScanFail:$e")
                }
                // Null or empty results are ignored, so no loading indicator or toast appears for
                // them.
                override fun onResult(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        // Filters run in list order inside a loading coroutine. For example, with
                        // [A, B, last], if A returns false and B returns true, the loop stops at
                        // B, the last filter is never asked, and no failure toast appears. If a
                        // filter throws, the error block shows the exception as a toast and
                        // refreshes the scanner so scanning resumes.
                        launchWithLoading(requestBlock = {
                            for (filter in scanFilters) {
                                if (filter.filter(
                                        this@ScanActivity, result
                                    )
                                ) {
                                    // Leaves the whole block rather than only the loop, which also
                                    // skips the failure toast below.
                                    return@launchWithLoading // 找到匹配的过滤器就退出循环，中断
                                }
                            }
                            // 没有匹配的过滤器时提示操作失败
                            AddDeviceToast.show(
                                AddDeviceContext.instance.app.getString(
                                    StringResourceIds.mobile_common_bec_operate_fail
                                )
                            )

                        }, catchCallback = {
                            it.toToast()
                            refreshScanner()
                        }, completeCallback = {})
                    }
                }

                override fun onTitleRightClick(v: View) {
                    SmbSearchMainActivity.start(this@ScanActivity, null)
                }

                override fun onTitleLeftClick(v: View) {
                    // Manual adding is opened only for a logged-in user; everyone else gets the
                    // login-required dialog.
                    if(RouterProviders.loginProvider.isLoggedIn()) {
                        SmbManuallyAddActivity.launch(this@ScanActivity)
                    }else{
                        showLoginDialog()
                    }
                }
            })
            .withLifecycleOwner(this)
            .withSize(Size(1080, 1920))
            .build()
        // The scanner is configured before the permission check, so setCameraPermission can reset
        // it and start the preview directly.
        dhQrScannerView.init(scanOptions)
        // The permission request suspends inside a main-thread coroutine. If granted, the scan is
        // reset and the preview starts; if refused, a toast appears and the scan is only reset,
        // without a preview.
        launchOnMainSafe {
            this@ScanActivity.run {
                if (AddDeviceUtil.requestPermission(
                        this, arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                ) {
                    setCameraPermission(true)
                } else {
                    toast(getString(StringResourceIds.permission_refused_tips))
                    setCameraPermission(false)
                }
            }
        }
    }

    /**
     * Shows a dialog that says login is required. Confirming opens the login flow through the
     * router service; cancelling only closes the dialog.
     */
    fun showLoginDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    context = this,
                    title =
                        getString(StringResourceIds.Device_Add_Device_Require_Login_Dialog_Title_),
                    content =
                        getString(StringResourceIds.Device_Add_Device_Require_Login_Dialog_Content_),
                    cancel = getString(StringResourceIds.common_cancel),
                    ok = getString(StringResourceIds.common_login),
                    okColorRes = ColorRes.brand_fg_2_normal,
                    cancelListener = CancelListener {
                        // 取消操作
                    },
                    confirmListener = ConfirmListener {
                        RouterProviders.loginProvider.login(this@ScanActivity)
                         },
                )
            )
            .show()
    }
    /**
     * The base class's title-right action opens the same search screen as the scanner's own
     * title-right callback.
     */
    override fun titleRightClick() {
        SmbSearchMainActivity.start(this@ScanActivity, null)
    }

    /**
     * Only request code 200 is handled here. On RESULT_OK, the picked URI gets a persistable read
     * grant and is then scanned; any other result code resets the scanner callbacks.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200) {
            // 注意：从SAF（文件浏览器）选择图片时，使用此处理逻辑
            if (resultCode == RESULT_OK) {
                val selectedImageUri = data!!.data
                selectedImageUri?.let { uri ->
                    // 启用URI的持久化权限
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    contentResolver.takePersistableUriPermission(uri, takeFlags)
                    AppLogger.log(
                        "406176",
                        "DeviceAddScanActivity === onActivityResult === selectedImageUri:$uri"
                    )
                    // 扫描所选图片
                    dhQrScannerView.scanImage(this@ScanActivity, uri)
                }
            } else {
                dhQrScannerView.resetCallbacks()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 根据 type 关闭页面或刷新扫描
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A reused instance reacts to the "type" extra: "close" finishes and "refresh" restarts
        // scanning. A missing or different value does nothing.
        if (intent?.getStringExtra("type") == "close") {
            AppLogger.log("406176", "DeviceAddScanActivity === onNewIntent === close")
            finish()
        } else if (intent?.getStringExtra("type") == "refresh") {
            AppLogger.log("406176", "DeviceAddScanActivity === onNewIntent === refresh")
            refreshScanner()
        }
    }

    override fun onPause() {
        // 减少扫描资源占用
        super.onPause()

        // Stops the camera preview while the screen is not in the foreground; onResume starts it
        // again through refreshScanner.
        pauseScanner()
    }

    override fun onResume() {
        super.onResume()

        refreshScanner()
    }

    private fun pauseScanner() {
        // 停止预览
        dhQrScannerView.stopPreview()
    }

    /**
     * Always shows the scan view but starts the preview only while the camera permission is
     * granted, so without it the view appears with no camera feed.
     */
    private fun refreshScanner() {
        // 显示扫描视图
        dhQrScannerView.showScanView()
        // 重新检查权限
        if (AddDeviceUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            // 开启预览
            dhQrScannerView.startPreview()
        }
    }

    override fun setupImmersionBar() {
    }

    /**
     * 请求读取相册所需的权限，获准后打开相册
     */
    private fun requestGallery() {
        // Picks the permissions by API level. Level 34 and up asks for READ_MEDIA_IMAGES plus
        // READ_MEDIA_VISUAL_USER_SELECTED for partial photo access; level 33 asks for
        // READ_MEDIA_IMAGES only; older levels ask for external storage read and write. For
        // example, a device on level 33 is asked only for READ_MEDIA_IMAGES.
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            }

            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
        launchOnMainSafe {
            this@ScanActivity.run {
                // When granted, the picker opens; when denied, only a storage-permission toast is
                // shown.
                if (AddDeviceUtil.requestPermission(this, permission)) {
                    openGallery()
                } else {
                    toast(getString(StringResourceIds.Video_Allow_Storage_Permission_Please))
                }
            }
        }
    }

    /**
     * 打开系统相册
     */
    @Suppress("SwallowedException")
    private fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // 添加必要的类别限制
                addCategory(Intent.CATEGORY_OPENABLE)
                // 限制 MIME 类型为图片
                type = "image/*"
            }
            mRequestSelectPic.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always resets the scan first, so a refused permission still leaves the scanner in a reset
     * state; the preview starts only when has is true.
     */
    private fun setCameraPermission(has: Boolean) {
        // 首先重置扫描
        dhQrScannerView.resetScan()
        if (has) {
            // 开启预览
            dhQrScannerView.startPreview()
        }
    }
}
