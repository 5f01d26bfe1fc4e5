/*
 * Lets the user set a new device password, confirm it, and then give their account password in a
 * dialog before the view model resets the device password. Input observers re-run the password
 * rule check and enable or disable the confirm card. On confirm, the two entries must match before
 * the dialog opens. In local network mode the serialized bean from the intent is used: the account
 * password is verified first, then the reset goes through NetSDK. Otherwise the "device" extra's
 * sn is sent. A collected result flow ends the loading state, shows a toast, and on success opens
 * key management and finishes.
 */
package com.mm.android.phone.more

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicemanager_phone.dialog.ConformDMSSUserPwdDialog
import com.mm.android.direct.gdmssphone.databinding.ActivityResetDevicePasswordBinding
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean
import com.mm.android.mobilecommon.entity.RelateDeviceInfo
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.phone.me.checkTool.model.RstDevPswViewModel
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * 设备密钥重置密码页面
 */
class ResetDevicePasswordActivity : BaseFragmentActivity() {

    /**
     * Inflated once on first access; onCreate must call setContentView with this root before any
     * view is touched.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityResetDevicePasswordBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<RstDevPswViewModel>()
    private var netSdkResetBean: NetSDKResetDevicePwdBean? = null

    private var localNetworkMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Both extras are read before initView, so the listeners set up there see the mode and
        // bean.
        localNetworkMode = intent.getBooleanExtra("localNetworkMode", false)
        netSdkResetBean = intent.getSerializableExtra("NesSDKResetDevicePwdBean") as NetSDKResetDevicePwdBean?
        initView()
    }

    private fun initView() {
        viewBinding.run {
            // Runs on every layout pass, which includes the keyboard opening and closing.
            root.viewTreeObserver.addOnGlobalLayoutListener {
                onGlobalLayoutChanged()
            }
            title.run {
                setTitleLeft(DrawableRes2.mobile_common_title_back)
                setTitleCenter(StringRes2.text_reset_password)
            }
            title.setOnTitleClickListener {
                onTitleClicked(it)
            }
            newPasswordInput.setObserveInput {
                // The rule check runs before updateConfirmButton, so the button reads the current
                // validity.
                passwordCheckView.updatePassword(newPasswordInput.getText())
                updateConfirmButton()
            }
            confirmPasswordInput.setObserveInput { updateConfirmButton() }
            // Sets the initial enabled state and colour before the user types anything.
            updateConfirmButton()

            confirmButton.setOnClickListener {
                onConfirmClicked(it)
            }
        }
        lifecycleScope.launch {
            // Each emission ends the loading state that the dialog listener started.
            viewModel.result.collect { isSuccess ->
                hideLoading()
                toast(if (isSuccess) StringRes2.mobile_common_bec_operate_success else StringRes2.mobile_common_bec_operate_fail)
                if (isSuccess) {
                    goToActivity(DeviceKeyManageActivity::class.java)
                    finish()
                }
            }
        }
    }

    private fun onGlobalLayoutChanged() {
        val frame = Rect()
        // 计算当前视图的可视区域
        viewBinding.root.getWindowVisibleDisplayFrame(frame)

        // 计算视图的高度
        val screenHeight = viewBinding.root.height
        // 键盘高度
        val keyboardHeight = screenHeight - frame.bottom
        // Example: root height 2000 and frame bottom 1200 give 800, which is above 300, so the
        // card slides up 800px. A gap of 15% or less counts as no keyboard, and the card returns
        // to 0.
        if (keyboardHeight > screenHeight * 0.15) {
            viewBinding.confirmCard.animate().translationY(-keyboardHeight.toFloat()).setDuration(200).start()
        } else {
            viewBinding.confirmCard.animate().translationY(0f).setDuration(200).start()
        }
    }

    /**
     * The value is the index of the clicked title element.
     */
    private fun onTitleClicked(it: Int) {
        // 0 是左侧返回按钮
        if (it == 0) {
            onBackPressed()
        }
    }

    private fun onConfirmClicked(it: View) {
        viewBinding.run {
            // On a mismatch only a toast is shown and the dialog does not open.
            if (newPasswordInput.getText() != confirmPasswordInput.getText()) {
                ToastUtil.show(mContext, getString(StringRes2.passwordNotErrorText))
            } else {
                showConfirmDialog(newPasswordInput.getText().toString())
            }
        }
    }

    private fun showConfirmDialog(newPd: String) {
        ConformDMSSUserPwdDialog(this).apply {
            show()
            // Receives the password typed into the dialog; an empty entry does nothing.
            setListener { pd ->
                if (StringUtils.notNullNorEmpty(pd)) {
                    hideSoftKeyBoard()
                    // With no bean, no request is made.
                    if (localNetworkMode && netSdkResetBean == null) {
                        return@setListener
                    }
                    showLoading()
                    if (localNetworkMode) {
                        // The reset is requested only when the callback reports true; otherwise
                        // the loading state ends here.
                        viewModel.confirmDMSSPwd(pd) {
                            if (it) {
                                viewModel.netSDKResetPwd(netSdkResetBean!!, newPd)
                            } else {
                                hideLoading()
                            }
                        }
                    } else {
                        // The sn, the dialog password and the new password go to the view model
                        // together.
                        val sn = (intent.getSerializableExtra("device") as RelateDeviceInfo).sn
                        viewModel.applyDevicePasswordReset(sn, pd, newPd)
                    }
                }
            }
        }
    }

    private fun updateConfirmButton() {
        // Equality of the two entries is not checked here; onConfirmClicked checks it when the
        // button is clicked.
        val enabled = viewBinding.newPasswordInput.getText() != null && viewBinding.confirmPasswordInput.getText() != null && viewBinding.passwordCheckView.isPasswordValid()
        val bgColor = if (enabled) ColorRes.brand_bg_1_normal else ColorRes.brand_bg_1_disabled
        viewBinding.confirmCard.isClickable = enabled
        viewBinding.confirmCard.isEnabled = enabled
        viewBinding.confirmButton.isClickable = enabled
        viewBinding.confirmButton.isEnabled = enabled
        // The colour is resolved against the activity's current theme.
        viewBinding.confirmCard.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                bgColor,
                theme
            )
        )
    }
}
