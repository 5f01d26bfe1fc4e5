/*
 * Lets the user scan a QR code and passes the decoded device data on to RelateDeviceActivity. A
 * click on the relate-platform view goes through startScan to checkCameraAndScan. If camera
 * permission is already held, that opens CaptureActivity at once; otherwise it shows a dialog
 * whose button asks for the permission through HiPermission and then opens the same screen. Both
 * paths use request code 124, which onActivityResult matches to read the "result" extra, run it
 * through Base64Utils.decrypt and JsonUtil, and forward the parsed DeviceRelateEncryptInfo.
 * onCreate must inflate the binding and find the title view before initTitle and bindEvent use
 * them.
 */
package com.mm.android.phone.me.checkTool

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityUnrelateDeviceBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.utils.Base64Utils
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.jetbrains.anko.onClick
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class UnRelateDeviceActivity : BaseActivity() {
    private var titleView: CommonTitle? = null
    private lateinit var binding: ActivityUnrelateDeviceBinding

    /**
     * Without camera permission, builds the tip text from the app_name value in the manifest
     * meta-data and shows the permission dialog; with it, opens CaptureActivity with the given
     * type as the "type" extra. If the package lookup throws, the error is only printed and no
     * dialog appears.
     */
    private fun checkCameraAndScan(type: String) {
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
            try {
                val packageManage = packageManager
                val info =
                    packageManage.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val message = String.format(
                    getString(StringRes2.permission_camera_tips),
                    info.metaData.getString("app_name")
                )
                showPermissionDialog(message, type)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            val intent = Intent(this, CaptureActivity::class.java)
            intent.putExtra("type", type)
            // Code 124 must match the check in onActivityResult and the code used after the
            // permission is granted in requestCameraPermission.
            startActivityForResult(intent, 124)
        }
    }

    private fun showPermissionDialog(msgStr: String, type: String) {
        val builder = CommonAlertDialog.Builder(this)
        // Only a positive button is set; pressing it starts the runtime permission request.
        builder.setMessage(msgStr)
            .setPositiveButton(StringRes2.nextToCouse) { dialog, which ->
                requestCameraPermission(this, type, dialog, which)
            }
            .show()
    }

    private fun showDecodeError() {
        showToast(StringRes2.decode_qr_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or with no intent, are ignored; the result code itself
        // is not checked.
        if (requestCode == 124 && data != null) {
            val result = data.getStringExtra("result")!!
            if (StringUtils.notNullNorEmpty(result)) {
                // Any exception from decoding or parsing shows the same error toast as an empty
                // result, and the screen stays open.
                try {
                    val serialNo = Base64Utils.decrypt(result)
                    val deviceRelateEncryptInfo = JsonUtil.parseJSON(serialNo, DeviceRelateEncryptInfo::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("DeviceRelateEncryptInfo", deviceRelateEncryptInfo)
                    goToActivity(RelateDeviceActivity::class.java, bundle)
                    // Finishing after the hand-off removes this screen from the back stack, so
                    // pressing back in RelateDeviceActivity does not return here.
                    finish()
                } catch (e: Exception) {
                    showDecodeError()
                }
            } else {
                showDecodeError()
            }
        }
    }

    private fun bindEvent() {
        binding.rtvRelatePlatform.onClick {
            startScan(this, "relateDevice")
        }
    }

    private fun initView() {
        titleView = findViewById(ViewIds.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnrelateDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initTitle()
        bindEvent()
    }

    private fun initTitle() {
        titleView!!.setVisibleBottom(0)
        titleView!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        titleView!!.setTitleTextCenter(getString(StringRes2.son_SelectDevice))
        titleView!!.setOnTitleClickListener { nIndex: Int -> handleTitleClick(nIndex) }
    }

    /**
     * Only index 0 closes the screen; every other title index is ignored.
     */
    private fun handleTitleClick(nIndex: Int) {
        if (nIndex == 0) {
            finish()
        }
    }

    companion object {
        fun startScan(activity: UnRelateDeviceActivity, s: String) {
            activity.checkCameraAndScan(s)
        }

        /**
         * Called from the dialog's positive button. When the permission is granted, it opens
         * CaptureActivity with request code 124, just as checkCameraAndScan does. When it is
         * denied, it shows a long toast, and the finish and close callbacks do nothing.
         */
        private fun requestCameraPermission(
            activity: UnRelateDeviceActivity,
            type: String,
            dialog: CommonAlertDialog,
            which: Int
        ) {
            HiPermission.create(activity).checkSinglePermission(Manifest.permission.CAMERA,
                object : PermissionCallback {
                    override fun onGuarantee(permission: String, position: Int) {
                        run {
                            val intent = Intent(activity, CaptureActivity::class.java)
                            intent.putExtra("type", type)
                            activity.startActivityForResult(intent, 124)
                        }
                    }

                    override fun onFinish() {}
                    override fun onDeny(permission: String, position: Int) {
                        Toast.makeText(
                            activity,
                            StringRes2.permission_refused_tips,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onClose() {}

                })
        }
    }
}
