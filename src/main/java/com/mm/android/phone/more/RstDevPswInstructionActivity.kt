/*
 * Runs a three-step reset-password guide that is driven by the integer step: an introduction, a
 * QR-scan prompt, and a final confirmation. initView redraws every view from step alone, so each
 * transition changes step first and then calls initView. The next button advances from step 0,
 * requests the camera and launches CaptureActivity at step 1, and at step 2 opens
 * DeviceKeyManageActivity. The scan result comes back through onActivityResult, goes to the view
 * model, and each value collected from viewModel.j() fills binding.s and advances step.
 */
package com.mm.android.phone.more

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityResetDevicePasswordInstructionBinding
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.phone.me.checkTool.model.RstDevPswViewModel
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.launch

/**
 * @desc ：重置设备密码
 */
class RstDevPswInstructionActivity : BaseFragmentActivity() {
    /**
     * Values above 2 draw and behave like 2, because every when falls to else and every step > 1
     * check holds.
     */
    private var step = 0
    /**
     * NONE skips locking, so the first access must happen on the main thread; here that is
     * setContentView in onCreate.
     */
    private val binding: ActivityResetDevicePasswordInstructionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityResetDevicePasswordInstructionBinding.inflate(layoutInflater)
    }

    private val viewModel: RstDevPswViewModel by viewModels()

    fun initView() {
        binding.d.setTitleCenter(StringRes2.text_reset_password)
        binding.d.setIconLeft(DrawableRes2.mobile_common_title_back)
        binding.d.setOnTitleClickListener { onTitleClick(it) }
        // These three views show only from step 2 on, while binding.f shows at steps 0 and 1 with
        // an image chosen by step > 0: step 0 gets the forget image and step 1 the scan image.
        binding.c.isVisible = step > 1
        binding.s.isVisible = step > 1
        binding.e.isVisible = step > 1
        binding.f.setImageResource(if (step > 0) DrawableRes2.image_reset_device_pwd_scan_qr else DrawableRes2.image_reset_device_pwd_forget)
        binding.f.isVisible = step < 2
        binding.p.setText(
            when (step) {
                0 -> StringRes2.Device_Forget_Password_Tip
                1 -> StringRes2.text_scan_qrcode
                else -> StringRes2.add_device_input_safety_code
            },
        )
        binding.q.setText(
            when (step) {
                0 -> StringRes2.Device_Forget_Password_Tip_Detail
                1 -> StringRes2.Device_Forget_Scan_Safe_Code
                else -> StringRes2.text_reset_pwd_desc
            },
        )
        binding.o.setText(
            when (step) {
                0 -> StringRes2.permission_btn_next
                1 -> StringRes2.device_add_module_scan_type
                else -> StringRes2.confirm
            },
        )
        // The listener is set again on every redraw; it reads step at click time, so it always
        // acts on the current step.
        binding.o.setOnClickListener { onNextClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 101, which is the code startCapture uses, is handled here; a missing "result"
        // extra becomes an empty string.
        if (requestCode == 101 && data != null) {
            val result = data.getStringExtra("result") ?: ""
            viewModel.getResetCode(result)
            // Every emission writes its text, raises step and redraws, so a single emission moves
            // the screen from step 1 to step 2.
            lifecycleScope.launch {
                viewModel.code.collect {
                    binding.s.text = it
                    step++
                    initView()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // These observers are bound to this activity's lifecycle and map the view model's loading
        // flag and both toast streams onto the base activity's helpers.
        viewModel.showLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.toastTip.observe(this) {
            showToast(it)
        }
        viewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing here keeps the screen matching step after returning from CaptureActivity or
        // the permission screen.
        initView()
    }

    private fun startCapture(type: String) {
        val intent = Intent(this@RstDevPswInstructionActivity, CaptureActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, 101)
    }

    private fun checkCameraPermission(type: String) {
        // Without the camera permission, an explanatory dialog is shown first, with the manifest
        // meta-data app_name filled into the tip; if the package lookup fails, the error is only
        // printed and nothing opens.
        if (!HiPermission.checkPermission(this@RstDevPswInstructionActivity, Manifest.permission.CAMERA)) {
            try {
                val tipsDialog = String.format(
                    getString(StringRes2.permission_camera_tips),
                    packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    ).metaData.getString("app_name")
                )
                showPermissionDialog(tipsDialog, type)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            startCapture(type)
        }
    }

    private fun onTitleClick(index: Int) {
        when (index) {
            0 -> {
                // Back at step 0 closes the screen; at any later step it goes back one step.
                if (step == 0) {
                    finish()
                } else {
                    step--
                    initView()
                }
            }
        }
    }

    private fun onNextClick(view: View) {
        when (step) {
            0 -> {
                step++
                initView()
            }
            1 -> {
                checkCameraPermission("resetDeviceKey")
            }
            else -> {
                // From the confirmation step, the flow hands over to DeviceKeyManageActivity and
                // removes this screen from the back stack.
                goToActivity(DeviceKeyManageActivity::class.java)
                finish()
            }
        }
    }

    private fun showPermissionDialog(msgStr: String, type: String) {
        CommonAlertDialog.Builder(this@RstDevPswInstructionActivity)
            .setMessage(msgStr)
            .setPositiveButton(StringRes2.nextToCouse) { dialog, _ ->
                HiPermission.create(this@RstDevPswInstructionActivity)
                    .checkSinglePermission(
                        Manifest.permission.CAMERA,
                        object : PermissionCallback {
                            override fun onClose() {}
                            override fun onFinish() {}

                            // A refusal only shows a long toast, and step stays at 1 so the user
                            // can try again.
                            override fun onDeny(permission: String, position: Int) {
                                Toast.makeText(
                                    this@RstDevPswInstructionActivity,
                                    StringRes2.permission_refused_tips,
                                    Toast.LENGTH_LONG,
                                ).show()
                            }

                            override fun onGuarantee(permission: String, position: Int) {
                                // Once the permission is granted, capture starts with the same
                                // type that was passed into the dialog.
                                startCapture(type)
                            }
                        }
                    )
            }
            .show()
    }
}
