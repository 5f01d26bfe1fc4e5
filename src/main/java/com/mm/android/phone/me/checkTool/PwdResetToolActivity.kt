/*
 * Runs a password-reset tool screen that offers three QR scan entry points. Each entry passes a
 * type string to the camera capture screen, and the type maps to request code 100, 101 or 124.
 * onActivityResult then routes the scanned "result" extra by that code: 100 parses device-relate
 * JSON and opens RelateDeviceActivity, 101 hands the string to the presenter, and 124 decodes it
 * with QrDecoder. Before any scan, the camera permission is checked, and an explanatory dialog
 * asks for it if it is missing. The ResetPwdToolView callbacks handle navigation and error toasts
 * for outcomes that come back through the view.
 */
package com.mm.android.phone.me.checkTool

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import contract.ResetPwdContract
import contract.ResetPwdToolView
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.databinding.PwdResetToolActivityBinding
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.me.checkTool.presenter.ResetPwdToolPresenter
import com.mm.android.phone.more.RelateDeviceListActivity
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.jetbrains.anko.onClick
import reset.RecordConverter
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class PwdResetToolActivity<T : ResetPwdContract> : BaseMvpActivity<T>(), ResetPwdToolView {

    private lateinit var viewBinding: PwdResetToolActivityBinding
    private var titleBar: CommonTitle? = null

    /**
     * onActivityResult matches on these same numbers. Any unlisted type falls to 124, for example
     * "resetPwd" from rrlOtherResetMethod.
     */
    private fun requestCodeFor(type: String) = when (type) {
        "relateDevice" -> 100
        "newResetPwd" -> 101
        else -> 124
    }

    private fun handleTitleClick(position: Int) {
        when (position) {
            0 -> finish()
            2 -> goToActivity(RelateDeviceListActivity::class.java)
        }
    }

    private fun startScanWithPermission(type: String) {
        // Without camera permission, the dialog is shown instead. Scanning then starts only from
        // onGuarantee, after the user grants the permission.
        if (!HiPermission.checkPermission(this, "android.permission.CAMERA")) {
            try {
                // The app name is read from the manifest meta-data key "app_name" and inserted
                // into the permission tip. If the package lookup fails, only the stack trace is
                // printed, so neither a dialog nor a scan appears.
                val appName = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData.getString("app_name")
                showPermissionDialog(String.format(getString(StringRes2.permission_camera_tips), appName), type)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            startActivityForResult(Intent(this, CaptureActivity::class.java).also {
                it.putExtra("type", type)
            }, requestCodeFor(type))
        }
    }

    private fun showPermissionDialog(msgStr: String, type: String) {
        CommonAlertDialog.Builder(this)
            .setMessage(msgStr)
            .setPositiveButton(StringRes2.nextToCouse) { dialog, _ ->
                HiPermission.create(this)
                    .checkSinglePermission("android.permission.CAMERA", object : PermissionCallback {
                        override fun onClose() {}
                        override fun onFinish() {}
                        // A denial shows a toast only and no scan starts.
                        override fun onDeny(permission: String, position: Int) {
                            Toast.makeText(this@PwdResetToolActivity, StringRes2.permission_refused_tips, Toast.LENGTH_LONG).show()
                        }
                        override fun onGuarantee(permission: String, position: Int) {
                            val intent = Intent(this@PwdResetToolActivity, CaptureActivity::class.java)
                            intent.putExtra("type", type)
                            startActivityForResult(intent, requestCodeFor(type))
                        }
                    })
            }.show()
    }

    private fun showDecodeError() {
        showToast(StringRes2.decode_qr_error)
    }

    private fun handleScanResult(data: Intent) {
        // The wait dialog stays up until the decode callback hides it, whatever the outcome.
        showProgressDialog(StringRes2.common_msg_wait, false)
        RecordConverter.requestReset({ resultCode, errstr ->
            hideProgressDialog()
            // Result code 1 counts as success and shows a toast with a 20000 duration argument.
            // Otherwise the failure text is shown, with errstr added in parentheses when it is
            // non-empty. For example, errstr "x" produces "<failed text>(x)".
            if (resultCode == 1) {
                showToastInfo(StringRes2.more_reset_request_success, 20000)
            } else {
                showToastInfo(getString(StringRes2.more_reset_request_failed) +
                    if (StringUtils.notNullNorEmpty(errstr)) "($errstr)" else "", 0)
            }
        }, data.getStringExtra("result"), "DMSS")
    }

    override fun bindEvent() {
        viewBinding.rtvGotoBindPlatform.onClick { startScanWithPermission("relateDevice") }
        viewBinding.rtvResetPwd.onClick { startScanWithPermission("newResetPwd") }
        viewBinding.rrlOtherResetMethod.onClick { startScanWithPermission("resetPwd") }
    }

    override fun initData() {
    }

    override fun initLayout() {
        viewBinding = PwdResetToolActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initPresenter() {
        // This is an unchecked cast of the concrete presenter to T.
        mPresenter = ResetPwdToolPresenter(this, this) as T
    }

    override fun initView() {
        // The title bar must be found before initTitle, which dereferences titleBar with !!.
        titleBar = findViewById(ViewIds.title)
        initTitle()
    }

    override fun onDeviceCodeReceived(code: String) {
        val bundle = Bundle()
        bundle.putString("DeviceRelateCode", code)
        goToActivity(ResetPwdCodeActivity::class.java, bundle)
    }

    override fun onPlatformUnbound() {
        showToast(StringRes2.text_unbind_platform)
        goToActivity(UnRelateDeviceActivity::class.java)
    }

    override fun onQrDecodeFailed() {
        showDecodeError()
    }

    override fun onScanConnectFailed() {
        showToast(StringRes2.device_add_scan_connect_failed)
    }

    private fun initTitle() {
        titleBar!!.setVisibleBottom(0)
        titleBar!!.initView(
            DrawableRes2.mobile_common_title_back,
            DrawableRes2.common_nav_more_selector,
            0
        )
        titleBar!!.setTitleTextCenter(getString(StringRes2.son_SelectDevice))
        // Position 0 closes the screen and position 2 opens the related device list. Other
        // positions do nothing.
        titleBar!!.setOnTitleClickListener { position -> handleTitleClick(position) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // When data is null, as after a capture returns nothing, none of the branches run.
            requestCode == 100 && data != null -> {
                // The !! throws if the extra is absent, and this happens outside the try block.
                val result = data.getStringExtra("result")!!
                if (StringUtils.notNullNorEmpty(result)) {
                    try {
                        val info = JsonUtil.parseJSON(result, DeviceRelateEncryptInfo::class.java)
                        // The flow goes ahead only when parsing gives an object whose deviceType
                        // is non-empty. A null or empty deviceType, a null parse result or a parse
                        // exception all show the decode error.
                        if (info != null && StringUtils.notNullNorEmpty(info.deviceType)) {
                            val bundle = Bundle()
                            bundle.putSerializable("DeviceRelateEncryptInfo", info)
                            goToActivity(RelateDeviceActivity::class.java, bundle)
                        } else {
                            showDecodeError()
                        }
                    } catch (e: Exception) {
                        showDecodeError()
                    }
                } else {
                    showDecodeError()
                }
            }
            requestCode == 101 && data != null -> {
                // The raw scan string goes to the presenter unparsed. The !! throws if the extra
                // is missing.
                mPresenter.handleResetPwdQrResult(data.getStringExtra("result")!!)
            }
            requestCode == 124 && data != null -> {
                handleScanResult(data)
            }
        }
    }
}
