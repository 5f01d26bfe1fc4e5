/*
 * Builds a menu of tool entries that open other screens, plus a password-reset path that scans a
 * code with the camera and submits it. onCreate wires every entry, and the extra tools container
 * is shown only when the debug provider reports debug mode. On the reset path,
 * checkCameraPermission either explains and requests camera permission or starts CaptureActivity
 * with request code 124. onActivityResult then shows a progress dialog and passes the scanned
 * "result" extra to RecordConverter.requestReset. onResetResult is the public entry that hides
 * that dialog and shows a success or failure toast.
 */
package com.mm.android.phone.me.checkTool

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityToolsManagerBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.phone.kotlin.DevicePushAbilityCheck
import com.mm.android.phone.kotlin.RetrofitTestActivity
import com.mm.android.phone.main.DeviceCache
import com.mm.android.phone.more.DeviceKeyManageActivity
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick
import session.AppManager2
import reset.RecordConverter
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ToolManagerActivity : BaseActivity() {

    private lateinit var binding: ActivityToolsManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolsManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.titleText.text = resources.getText(StringRes2.text_tool_manager)
        binding.title.backButton.setOnClickListener { view ->
            onBackClicked(this, view)
        }
        // Runs before any entry below reads the app provider's isEnabled state.
        AppManager2.getUserProvider().refreshUserInfo()

        // 推送检测
        binding.mivPushCheck.onClick {
            goToActivity(Intent(this, CheckToolDeviceSelectActivity::class.java))
        }

        // 域名排查
        binding.mivDomainCheck.onClick {
            goToActivity(Intent(this, DnsCheckActivity::class.java))
        }

        // WIFI工具
        binding.mivWifiCheck.onClick {
            goToActivity(Intent(this, AppManager2.getActivityProvider().getHomeClass()))
        }
        // The WiFi entry's block is attached either way; only the entry's visibility depends on
        // isEnabled, so a disabled provider hides it.
        if (!AppManager2.getUserProvider().isLogin()) {
            binding.mivWifiCheck.visibility = View.GONE
        }

        //密码重置/密钥管理
        binding.mivKeyManager.onClick {
            // Mode 101 opens key management and mode 100 opens the reset tool, both only while the
            // app provider is enabled; any other mode, or a disabled provider, falls through to
            // the camera-scan reset path.
            if (AppManager2.getUserProvider().isLogin() && AppManager2.getLoginProvider().getLoginType() == 101) {
                // 密钥管理
                goToActivity(DeviceKeyManageActivity::class.java)
            } else if (AppManager2.getUserProvider().isLogin() && AppManager2.getLoginProvider().getLoginType() == 100) {
                // 密码重置
                goToActivity(PwdResetToolActivity::class.java)
            } else {
                startCameraCapture(this)
            }
        }

        if (AppManager2.debugProvider().isDebug()) {
            binding.micDebugTools.visibility = View.VISIBLE

            // 网络诊断工具
            binding.mivNetworkOperation.onClick {
                // Nothing is posted when the device cache is empty; otherwise the devices are
                // copied into an ArrayList so they can go into the bundle as a Serializable for
                // the networkDebugPage event.
                if (!DeviceCache.getDevices().isEmpty()) {
                    val bundle = Bundle().apply {
                        putSerializable("deviceList", ArrayList(DeviceCache.getDevices()))
                    }
                    EventBus.getDefault().post(FlutterExEvent("networkDebugPage",bundle));
                }
            }

            // 测试工具
            binding.mivTestOperation.onClick {
                startActivity(Intent(this, TestOptionActivity::class.java))
            }

            // 推送调试
            binding.mivPushDebug.visibility = View.GONE
            binding.mivPushDebug.onClick {
                goToActivity(Intent(this, DevicePushAbilityCheck::class.java))
            }

            // 输出log
            binding.mivWriteLog.onClick {
                goToActivity(Intent(this, WriteLogToFileActivity::class.java))
            }

            // 模拟消息插入
            binding.mivPushMsgAdd.visibility = View.GONE
            binding.mivPushMsgAdd.onClick {
                goToActivity(Intent(this, AnalogMsgInsertActivity::class.java))
            }

            // 更改消息播放样式
            binding.mivPageStyle.onClick {
                if (AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE) {
                    Toast.makeText(this, "change old style", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "change new style", Toast.LENGTH_SHORT).show()
                }
                // The toast names the style being switched to: with the flag true it says "change
                // old style", and the flag then becomes false.
                AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE = !AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE
            }

            // 测试retrofit
            binding.mivRetrofit.onClick {
                goToActivity(Intent(this,RetrofitTestActivity::class.java))
            }
        }
    }

    private fun checkCameraPermission() {
        // Without camera permission, an explanation dialog comes first and its positive button
        // makes the real request; with permission, the scanner opens at once with type "resetPwd".
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                // The app name comes from the manifest's application meta-data under "app_name"
                // and fills the tip string's format; on NameNotFoundException the trace is only
                // printed and no dialog appears.
                val permissionTip = String.format(getString((com.ralrevel.add_device.StringResourceIds.permission_camera_tips)), applicationInfo.metaData.getString("app_name"))
                showPermissionDialog(permissionTip)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        } else {
            val intent = Intent(this, CaptureActivity::class.java)
            intent.putExtra("type", "resetPwd")
            // Request code 124 is the value that onActivityResult matches.
            startActivityForResult(intent, 124)
        }
    }

    private fun showPermissionDialog(msgStr: String) {
        CommonAlertDialog.Builder(this)
                .setMessage(msgStr)
                .setPositiveButton(StringRes2.nextToCouse) { dialog, which ->
                    requestCameraPermission(this, dialog, which)
                }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 124 with a non-null intent starts the reset; the progress dialog shown here
        // is hidden in showResetResult.
        if (requestCode == 124 && data != null) {
            showProgressDialog(StringRes2.common_msg_wait, false)
            RecordConverter.requestReset(ToolManagerResultCallback(this), data.getStringExtra("result"), "DMSS");
        }
    }

    companion object {
        fun onResetResult(activity: ToolManagerActivity, resultCode: Int?, resultMessage: String?) {
            showResetResult(activity, resultCode, resultMessage)
        }

        /**
         * Public entry into the camera-scan reset path; it only runs the permission check.
         */
        fun startCameraCapture(activity: ToolManagerActivity) {
            activity.checkCameraPermission()
        }

        private fun showResetResult(activity: ToolManagerActivity, resultCode: Int?, resultMessage: String?) {
            activity.hideProgressDialogFragment()
            // Exactly 1 counts as success; null or any other value shows the failure text, with
            // resultMessage appended in parentheses when it is non-empty, so resultMessage =
            // "timeout" gives the failure message followed by "(timeout)".
            if (resultCode == 1) {
                activity.showToast(StringRes2.more_reset_request_success, 20000)
            } else {
                val msg = if (StringUtils.notNullNorEmpty(resultMessage)) "($resultMessage)" else ""
                activity.showToast(activity.getString(StringRes2.more_reset_request_failed) + msg, Toast.LENGTH_SHORT)
            }
        }

        private fun onBackClicked(activity: ToolManagerActivity, view: View) {
            activity.finish()
        }

        /**
         * On grant it opens the same scanner intent as checkCameraPermission with request code
         * 124; on denial it only shows a long toast.
         */
        private fun requestCameraPermission(con: ToolManagerActivity, dialog: CommonAlertDialog, i: Int) {
            HiPermission.create(con)
                    .checkSinglePermission(Manifest.permission.CAMERA, object : PermissionCallback {
                        override fun onDeny(permission: String, index: Int) {
                            Toast.makeText(con, StringRes2.permission_refused_tips, Toast.LENGTH_LONG).show()
                        }

                        override fun onGuarantee(permission: String, index: Int) {
                            val intent = Intent(con, CaptureActivity::class.java)
                            intent.putExtra("type", "resetPwd")
                            con.startActivityForResult(intent, 124)
                        }

                        override fun onClose() {}
                        override fun onFinish() {}
                    })
        }
    }
}
