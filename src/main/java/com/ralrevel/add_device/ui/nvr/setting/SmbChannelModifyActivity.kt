/*
 * An Android screen for editing the address, port, username and password of one linked NVR
 * channel, which reports back whether the change was saved. The companion launch packs the channel
 * entity, serial number and two flags into an intent and suspends on CoroutineActivityResultHelper
 * until the screen closes. initView reads the entity and flags that initData fills from the
 * intent, so initData has to have run first. A shared text watcher enables the confirm button, and
 * tapping it runs validateInput and then save, which sets RESULT_OK and finishes only when the
 * repository returns true.
 */
package com.ralrevel.add_device.ui.nvr.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelModifyIpActivityBinding
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.ralrevel.bean.LinkedChanelEntity
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchCatchFlow
import java.io.Serializable

class SmbChannelModifyActivity :
    AddBaseActivity<SmbAddDeviceNvrChannelModifyIpActivityBinding>({ SmbAddDeviceNvrChannelModifyIpActivityBinding.inflate(it) }),
    TextWatcher {
    // Filled in initData; reading it before then throws UninitializedPropertyAccessException.
    private lateinit var entity: LinkedChanelEntity
    private lateinit var sn: String
    private var isMultiChannel: Boolean = false
    private var isWifi: Boolean = false
    // In togglePasswordVisibility, true goes with the masked state. It starts true to match the
    // masked input type and eyes-closed icon that initView sets.
    private var passwordVisible: Boolean = true

    // Checks run in a fixed order, and only the first failure is toasted. Each field is trimmed of
    // every character at or below a space, including control characters, before it is checked.
    private fun validateInput(): Boolean {
        val ip = actViewBinding.ipEdit.text.toString().trim { it <= ' ' }
        if (ip.isEmpty()) {
            toast(StringResourceIds.ip_can_not_be_empty)
            return false
        }
        // 验证IP地址格式
        if (!AddDeviceUtil.isValidIpAddress(ip)) {
            toast(StringResourceIds.error_ip_address)
            return false
        }
        val portText = actViewBinding.portEdit.text.toString().trim { it <= ' ' }
        if (portText.isEmpty()) {
            toast(StringResourceIds.port_can_not_be_empty)
            return false
        }

        // Out-of-range and unparsable ports get the same message. For example, "70000" fails the
        // range check, while "80a" or "99999999999" throw NumberFormatException.
        try {
            val port = portText.toInt()
            if (port < 1 || port > 65535) {
                toast(StringResourceIds.dev_msg_port_invalid)
                return false
            }
        } catch (e: NumberFormatException) {
            toast(StringResourceIds.dev_msg_port_invalid)
            return false
        }
        val user = actViewBinding.userEdit.text.toString().trim { it <= ' ' }

        if (user.isEmpty()) {
            toast(StringResourceIds.dev_msg_username_null)
            return false
        }
        val password = actViewBinding.pwdEdit.text.toString().trim { it <= ' ' }

        if (password.isEmpty()) {
            toast(StringResourceIds.cloud_disk_password_null)
            return false
        }

        return true
    }

    private fun togglePasswordVisibility(view: View) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            // 隐藏密码
            actViewBinding.pwdEdit.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            actViewBinding.pwdStatusIcon.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
        } else {
            // 显示密码
            actViewBinding.pwdEdit.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            actViewBinding.pwdStatusIcon.setImageResource(DrawableIds.smb_icon_common_openeyes_24_n)
        }
        // 光标移到文本末尾
        actViewBinding.pwdEdit.setSelection(actViewBinding.pwdEdit.text.length)
    }

    // Errors thrown inside the block go to the second lambda, which shows them as a toast. A false
    // result leaves the screen open with no message.
    private fun save() {
        launchCatchFlow({
            val operationResult = DeviceAddBizRepository.modifyNvrChannel(
                sn,
                entity.UniqueChannel.toString(),
                actViewBinding.ipEdit.text.toString().trim { it <= ' ' },
                actViewBinding.portEdit.text.toString().trim().toInt(),
                actViewBinding.userEdit.text.toString().trim { it <= ' ' },
                actViewBinding.pwdEdit.text.toString().trim { it <= ' ' },
                entity.Channel.toString()
            )

            if (operationResult) {
                setResult(Activity.RESULT_OK)
                finish()
            }

        }, {
            it.toToast()
        })
    }

    override fun getTitleResId(): Int? = StringResourceIds.edit_collection_point_page_title
    override fun initData() {
        // A missing "entity" extra fails the cast, and a missing "sn" throws at the !! operator.
        entity = intent.getSerializableExtra("entity") as LinkedChanelEntity
        sn = intent.getStringExtra("sn")!!
        isMultiChannel = intent.getBooleanExtra("isMultiChannel", false)
        isWifi = intent.getBooleanExtra("isWifi", false)

    }

    override fun initView() {
        actViewBinding.ipEdit.setText(entity.DeviceInfo.Address)
        actViewBinding.portEdit.setText(entity.DeviceInfo.Port.toString())
        actViewBinding.userEdit.setText(entity.DeviceInfo.UserName)
        actViewBinding.pwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        actViewBinding.pwdStatusIcon.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
        // 设置点击监听器
        actViewBinding.pwdStatusIcon.setOnClickListener { view -> togglePasswordVisibility(view) }
        // This later assignment is the one that takes effect, so the password starts masked,
        // consistent with passwordVisible being true.
        actViewBinding.pwdEdit.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // On multi-channel or Wi-Fi devices the IP cannot be edited, but the prefilled value is
        // still validated and sent by save.
        if (isMultiChannel || isWifi) {
            actViewBinding.ipEdit.isEnabled = false
            actViewBinding.ipEdit.setTextColor(
                ContextCompat.getColor(
                    this,
                    ColorRes.neutral_fg_disabled
                )
            )
        }
        actViewBinding.goText.clickWithTrigger {
            if (validateInput())
                save()
        }

        // The watchers are added after the prefill, so setText above does not trigger them. The
        // button state is first computed on the first edit.
        actViewBinding.ipEdit.addTextChangedListener(this)
        actViewBinding.portEdit.addTextChangedListener(this)
        actViewBinding.userEdit.addTextChangedListener(this)
        actViewBinding.pwdEdit.addTextChangedListener(this)

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // The argument is ignored, and all four fields are rechecked on every change using untrimmed
    // lengths. A port of only spaces enables the button, but validateInput still rejects it.
    override fun afterTextChanged(s: Editable?) {
        val isEnable =
            !(actViewBinding.ipEdit.text.toString().length <= 0 ||
                    actViewBinding.portEdit.text.toString().length <= 0 ||
                    actViewBinding.userEdit.text.toString().length <= 0 ||
                    actViewBinding.pwdEdit.text.toString().length <= 0)

        actViewBinding.goText.isEnabled = isEnable
    }

    companion object {

        /**
         * This suspends until the activity returns, and is true only for RESULT_OK. Back
         * navigation or a failed save yields false.
         */
        suspend fun launch(
            context: Context,
            sn: String,
            entity: LinkedChanelEntity,
            isMultiChannel: Boolean,
            isWifi: Boolean,
            helper: CoroutineActivityResultHelper
        ): Boolean {
            val intent = Intent(context, SmbChannelModifyActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which matches
            // getSerializableExtra in initData.
            intent.putExtra("entity", entity as Serializable)
            intent.putExtra("sn", sn)
            intent.putExtra("isMultiChannel", isMultiChannel)
            intent.putExtra("isWifi", isWifi)

            return helper.startActivityForResult(intent).resultCode == Activity.RESULT_OK
        }
    }
}
