/*
 * Static network settings for a camera found in the channel search: IP, subnet mask, gateway and
 * the camera's login. Saving sends them with DHCP off through DeviceAddBizRepository.generalNetConfig;
 * on success the screen returns RESULT_OK, which launch turns into true.
 */
package com.ralrevel.add_device.ui.nvr.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import androidx.activity.viewModels
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchWithLoading
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelHighSetActivityBinding
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper

/**
 * The entity is edited in place and the result only tells the caller whether the save went
 * through; the caller reads the new values from its own object.
 */
class SmbChannelHighSetActivity : BaseVMActivity<SmbAddDeviceNvrChannelHighSetActivityBinding, BaseAddViewModel>(
    SmbAddDeviceNvrChannelHighSetActivityBinding::inflate
) {
    private lateinit var entity: NvrChannelSearchInfo
    private lateinit var sn: String
    private var titleRes: Int = StringResourceIds.setting_network_config
    private var passwordVisible = false
    /**
     * The IP the screen opened with, sent as oldIp so the device can be found at its former
     * address.
     */
    private var originalIp = ""

    private val viewModel: BaseAddViewModel by viewModels()

    override fun createViewModel(): BaseAddViewModel = viewModel

    override fun getTitleResId(): Int? = titleRes

    override fun initData() {
        // The entity extra is required; without it the cast throws and the screen cannot open.
        entity = intent.getSerializableExtra("entity") as NvrChannelSearchInfo
        originalIp = entity.ip ?: ""
        sn = intent.getStringExtra("sn").toString()
        // Without a titleRes extra the network config title is used.
        titleRes = intent.getIntExtra("titleRes", StringResourceIds.setting_network_config)
    }

    override fun initView() {
        actViewBinding.etIp.setText(entity.ip ?: "")
        actViewBinding.etSubnetMask.setText(entity.szSubmask ?: "")
        actViewBinding.etGetway.setText(entity.szGateway ?: "")
        // The user name starts as "admin" but can be edited.
        actViewBinding.etUser.setText("admin")
        // The password starts hidden, matching passwordVisible being false.
        actViewBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
        actViewBinding.ivPwdStatus.setOnClickListener {
            // Each tap flips between the visible and hidden password input types and the matching
            // eye icon.
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                actViewBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_openeyes_24_n)
            } else {
                actViewBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            actViewBinding.etPwd.setSelection(actViewBinding.etPwd.text.length)
        }
        actViewBinding.tvGo.clickWithTrigger { checkAndSave() }
    }

    /**
     * Checks run in order IP, user name, password; the first failure shows a toast and returns
     * before the entity is touched.
     */
    private fun checkAndSave() {
        val ip = actViewBinding.etIp.text.toString().trim()
        val userName = actViewBinding.etUser.text.toString().trim()
        val password = actViewBinding.etPwd.text.toString().trim()
        // An IP that AddDeviceUtil.isValidIpAddress rejects stops the save; subnet mask and
        // gateway are not checked and may be sent empty.
        if (!AddDeviceUtil.isValidIpAddress(ip)) {
            toast(StringResourceIds.error_ip_address)
            return
        }
        if (TextUtils.isEmpty(userName)) {
            toast(StringResourceIds.dev_msg_username_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            toast(StringResourceIds.cloud_disk_password_null)
            return
        }
        // The entity is changed before the request, so it keeps the new values even when the
        // request fails.
        entity.oldIp = originalIp
        entity.ip = ip
        entity.szSubmask = actViewBinding.etSubnetMask.text.toString().trim()
        entity.szGateway = actViewBinding.etGetway.text.toString().trim()
        launchWithLoading({
            // When the call returns false the screen stays open with no message; a thrown error
            // goes to the second block and is shown as a toast.
            if (DeviceAddBizRepository.generalNetConfig(sn, userName, password, false, entity)) {
                // Posting to the button queues the result and finish on the main thread.
                actViewBinding.tvGo.post {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }, {
            it.toToast()
        })
    }

    companion object {
        suspend fun launch(context: Context, sn: String?, entity: NvrChannelSearchInfo, titleRes: Int, helper: CoroutineActivityResultHelper): Boolean {
            val intent = Intent(context, SmbChannelHighSetActivity::class.java)
            intent.putExtra("entity", entity)
            intent.putExtra("sn", sn)
            intent.putExtra("titleRes", titleRes)
            // Suspends until the screen closes; any result other than RESULT_OK, such as leaving
            // with back, gives false.
            return helper.startActivityForResult(intent).resultCode == Activity.RESULT_OK
        }
    }
}
