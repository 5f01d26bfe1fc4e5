/*
 * Shows a username and password form for an NVR channel and sends those credentials with the
 * channel entity to DeviceAddBizRepository.modifyChannelNetwork. Callers start it through launch,
 * which suspends on CoroutineActivityResultHelper until the screen closes. initData reads the
 * intent extras before initView wires the eye toggle, text watchers and submit button. On success
 * the activity returns RESULT_OK, which launch turns into true.
 */
package com.ralrevel.add_device.ui.nvr.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelDhcpActivityBinding
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchWithLoading

class SmbChannelDhcpActivity : BaseVMActivity<SmbAddDeviceNvrChannelDhcpActivityBinding, BaseAddViewModel>(SmbAddDeviceNvrChannelDhcpActivityBinding::inflate),
    TextWatcher {
    private lateinit var entity: NvrChannelSearchInfo
    private lateinit var sn: String

    private val viewModel: BaseAddViewModel by viewModels()

    private var titleRes: Int = StringResourceIds.setting_network_config
    override fun getTitleResId(): Int? = titleRes

    override fun initData() {
        // The cast makes a start without an "entity" extra crash here.
        entity = intent.getSerializableExtra("entity") as NvrChannelSearchInfo
        // If the extra is absent, toString() yields the text "null" instead of failing.
        sn = intent.getStringExtra("sn").toString()
        titleRes = intent.getIntExtra("titleRes", StringResourceIds.setting_network_config)
    }

    override fun initView() {
        actViewBinding.tvGo.clickWithTrigger {
            checkAndSave()
        }

        actViewBinding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD //密码可见

        actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
        actViewBinding.ivPwdStatus.setOnClickListener {
            // The field starts true while the password is masked, so the first tap flips it to
            // false and takes the else branch, which shows the text with the open-eye icon.
            passwordVisible = !passwordVisible

            if (passwordVisible) {
                //设置EditText的密码隐藏
                actViewBinding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                //设置左侧不可见按钮图片
                actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_eyesclosed_24_n)
            } else {
                //设置EditText的密码可见
                actViewBinding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                //设置左侧可见按钮图片
                actViewBinding.ivPwdStatus.setImageResource(DrawableIds.smb_icon_common_openeyes_24_n)
            }

            //将光标移动至文本末尾
            actViewBinding.etPwd.setSelection(actViewBinding.etPwd.text.length)
        }

        // This is the masked state the screen opens with, matching the closed-eye icon set above.
        actViewBinding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        actViewBinding.etUser.addTextChangedListener(this)
        actViewBinding.etPwd.addTextChangedListener(this)
        // The watchers are registered first, so filling in the default name already re-evaluates
        // the button, and the explicit call after it checks the current field contents.
        actViewBinding.etUser.setText("admin")
        afterTextChanged(null)


    }

    private var passwordVisible = true

    private fun checkAndSave() {
        // The predicate strips spaces and control characters, so input that is only whitespace
        // counts as empty.
        val userName = actViewBinding.etUser.text.toString().trim { it <= ' ' }
        val password = actViewBinding.etPwd.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(userName)) {
            toast(StringResourceIds.dev_msg_username_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            toast(StringResourceIds.cloud_disk_password_null)
            return
        }

        // oldIp takes the current ip, and a null ip becomes an empty string in both fields.
        entity.oldIp = entity.ip ?: ""
        entity.ip = entity.ip ?: ""

        // This takes three lambdas: the work, an error handler that shows a toast, and an empty
        // third one. A false result shows nothing and leaves the page open.
        launchWithLoading({
            if (DeviceAddBizRepository.generalNetConfig(sn, userName, password, true, entity)) {
                toast(StringResourceIds.mobile_common_bec_operate_success)
                actViewBinding.etUser.post {//下一帧退出当前页面
                    // setResult must run before finish so that launch reads RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }, {
            it.toToast()
        }, {
        })
    }


    companion object {
        suspend fun launch(context: Context, sn: String?, entity: NvrChannelSearchInfo, titleRes: Int, helper: CoroutineActivityResultHelper): Boolean {
            val intent = Intent(context, SmbChannelDhcpActivity::class.java)
            intent.putExtra("entity", entity)
            intent.putExtra("sn", sn)
            intent.putExtra("titleRes", titleRes)
            // Closing the screen any other way, such as pressing back, gives false.
            return helper.startActivityForResult(intent).resultCode == Activity.RESULT_OK
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Both fields are read directly, so the argument is ignored. Spaces count as text here,
        // although checkAndSave trims them.
        actViewBinding.tvGo.isEnabled = (actViewBinding.etUser.text.toString().isNotEmpty() && actViewBinding.etPwd.text.toString().isNotEmpty())
    }

    override fun createViewModel(): BaseAddViewModel {
        // Handing back the delegated instance keeps the base class on the same view model.
        return viewModel
    }

}
