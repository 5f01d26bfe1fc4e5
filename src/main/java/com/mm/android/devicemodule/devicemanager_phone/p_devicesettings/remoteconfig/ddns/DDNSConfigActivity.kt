/*
 * Shows a device's DDNS entries one at a time in an editable form, and sends the edited entry to
 * DDNSConfigViewModel to be saved. Both the device and the entries come from the launching intent.
 * onCreate wires the ViewModel observers and the views before it reads the intent data, so the
 * first showConfig fills views that already exist. currentIndex is the shared state: the type
 * picker changes it, and showConfig, hasUnsavedChanges and saveConfig all read the entry at that
 * index. A successful save reported through LiveData sets RESULT_OK and closes the screen, while
 * leaving with edits first asks whether to save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityDdnsConfigBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.ext.BottomDialogItemClickListener
import com.mm.android.mobilecommon.ext.showBottomDialog
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonItemView
import java.util.ArrayList
import java.util.regex.Pattern

class DDNSConfigActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Intent extra keys: the caller must put a serializable Device and an ArrayList of
         * DDNSConfig under these names.
         */
        private const val PARAM_DEVICE = "device"
        private const val PARAM_SAVE_DDNS_INFO = "ddns_info"
    }

    private var device: Device? = null
    private var ddnsConfigs: ArrayList<DDNSConfig>? = null
    /**
     * Index into ddnsConfigs of the entry on screen; it starts at 0, so the first entry is shown
     * on open.
     */
    private var currentIndex: Int = 0
    private lateinit var binding: ActivityDdnsConfigBinding

    private lateinit var viewModel: DDNSConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDdnsConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        observeViewModel()
        initView()
        initData()
    }

    /**
     * 监听ViewModel中数据的更新
     */
    private fun observeViewModel() {
        viewModel.run {
            // Drives the progress dialog through the private showLoading below, which the
            // qualified call selects over the LiveData of the same name.
            showLoading.observe(this@DDNSConfigActivity, { isShow -> this@DDNSConfigActivity.showLoading(isShow) })
            toastTip.observe(this@DDNSConfigActivity, { showToast(it) })
            // Only a true value closes the screen; false leaves the form as it is.
            saveDDNSConfigSuccessLiveData.observe(this@DDNSConfigActivity, {
                if (it == true) {
                    setResult(RESULT_OK)
                    finish()
                } })
        }
    }

    private fun initData() {
        // Either extra may be absent; the fields then stay null and showConfig writes nothing, so
        // the form keeps its layout defaults.
        device = intent.getSerializableExtra(PARAM_DEVICE) as Device?
        ddnsConfigs = intent.getSerializableExtra(PARAM_SAVE_DDNS_INFO) as ArrayList<DDNSConfig>?
        showConfig(currentIndex)
    }

    private fun initView() {
        binding.titleBar.titleCenter.text = resources.getString(StringRes2.remote_net_setting_third_ddns)
        binding.titleBar.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.titleBar.titleLeftImage.setOnClickListener(this)
        binding.titleBar.titleRightImage.visibility = View.INVISIBLE
        binding.titleBar.titleRightText.run {
            text = resources.getString(StringRes2.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@DDNSConfigActivity)
        }
        binding.itemViewType.setOnClickListener(this)
        // The switch is flipped by hand: each click redraws it opposite to the reported state, and
        // switchOpen is what hasUnsavedChanges and saveConfig read later.
        binding.itemViewEnable.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                binding.itemViewEnable.showSwitch(true, !isOpen)
            }
        })
        binding.etDdnsPassword.setNeedEye(true)
        binding.etDdnsPassword.setEnableClearIcon(false)
        // Domain and keep time share textChangeListener, which cleans or trims their text after
        // every edit.
        binding.etDdnsKeepTime.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.etDdnsKeepTime.setTextChangeListener(textChangeListener)
        binding.etDdnsDomain.setTextChangeListener(textChangeListener)
    }

    /**
     * 展示DDNS类型选择弹窗
     */
    private fun showConfigPicker(selectIndex: Int) {
        val configSource = mutableListOf<String>()
        // An entry with an empty alias gets its type copied into alias on the list object itself.
        // Labels are added in list order, so a picked position is also an index into ddnsConfigs.
        ddnsConfigs?.forEach { config ->
            if (TextUtils.isEmpty(config.alias)) {
                config.alias = config.type
            }
            configSource.add(config.alias)
        }
        // With no entries no dialog is shown and currentIndex stays unchanged.
        if (configSource.isEmpty()) {
            return
        }
        showBottomDialog(this, configSource, object : BottomDialogItemClickListener {

            override fun itemClick(position: Int, text: String) {
                if (text.isEmpty()) return
                currentIndex = position
                showConfig(currentIndex)
            }
        })
    }

    /**
     * 显示DDNS配置详情
     */
    private fun showConfig(index: Int) {
        // A null or empty list, or an index past its end, leaves every view unchanged; for
        // example, index 2 with two entries does nothing.
        ddnsConfigs?.takeIf { it.isNotEmpty() && it.size > index }?.run {
            val config = this[index]
            binding.itemViewType.showRightContent(if (TextUtils.isEmpty(config.alias)) config.type else config.alias)
            // Only enable == 1 shows the switch as on; any other value shows it off.
            binding.itemViewEnable.showSwitch(true,
                config.enable == 1)
            binding.tvDdnsAddress.text = config.address
            binding.etDdnsDomain.setText(config.domain)
            binding.etDdnsUsername.setText(config.username)
            binding.etDdnsPassword.setText(config.password)
            // keepTime is shown as text, and hasUnsavedChanges compares it in the same string
            // form.
            binding.etDdnsKeepTime.setText(config.keepTime.toString())
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                onBackPressed()
            }
            ViewIds.title_right_text -> {
                device?.let {
                    // Ids at or above 1000000 report the account event and lower ids the local
                    // event; a null device reports nothing, but saveConfig still runs.
                    if (it.id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(this,  DHPerformanceEngine.EventID.account_device_add_ddns_save.toString())
                    } else {
                        DHPerformanceEngine.uploadEventReport(this,  DHPerformanceEngine.EventID.local_device_add_ddns_save.toString())
                    }
                }
                saveConfig()
            }
            ViewIds.item_view_type -> {
                showConfigPicker(currentIndex)
            }
        }
    }

    override fun onBackPressed() {
        // With edits, Save keeps the screen open until the save succeeds, while Cancel drops the
        // edits and leaves.
        if (hasUnsavedChanges()) {
            CommonAlertDialog.Builder(this)
                    .setCanceledOnTouchOutside(true)
                    .setMessage(StringRes2.device_ddns_save_change_tip)
                    .setPositiveButton(StringRes2.common_save) { dialog, which ->
                        dialog.dismiss()
                        // The screen does not close here; it finishes only when
                        // saveDDNSConfigSuccessLiveData posts true.
                        saveConfig()
                    }
                    .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                        dialog.dismiss()
                        // Calls the base behaviour directly, so this override and its dialog are
                        // not entered again.
                        super.onBackPressed()
                    }.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 检测是否做出设置
     */
    private fun hasUnsavedChanges(): Boolean {
        // Values are trimmed before comparing, so a domain that differs from the stored one only
        // by a trailing space counts as unchanged.
        val domain = binding.etDdnsDomain.text.toString().trim()
        val username = binding.etDdnsUsername.text.toString().trim()
        val password = binding.etDdnsPassword.text.toString().trim()
        val keepTime = binding.etDdnsKeepTime.text.toString().trim()

        ddnsConfigs?.let {
            val config = it[currentIndex]
            if (domain == config.domain && username == config.username && password == config.password && keepTime == config.keepTime.toString()) {
                // When all four texts match, only the switch decides: there is a change if
                // switchOpen differs from enable == 1.
                return binding.itemViewEnable.switchOpen != (config.enable == 1)
            }
            return true

        }
        // With no config list there is nothing to compare, so going back never prompts.
        return false
    }

    /**
     * 保存DDNS配置
     */
    private fun saveConfig() {
        // Alias is read from the text shown in the type row, which is the alias-or-type value that
        // showConfig put there.
        val alias = binding.itemViewType.getRightContent().toString().trim()
        val address = binding.tvDdnsAddress.text.toString().trim()
        val domain = binding.etDdnsDomain.text.toString().trim()
        val username = binding.etDdnsUsername.text.toString().trim()
        val password = binding.etDdnsPassword.text.toString().trim()
        val keepTime = binding.etDdnsKeepTime.text.toString().trim()
        // When ddnsConfigs is null this is null, and a null type is passed to the ViewModel.
        val type = ddnsConfigs?.get(currentIndex)
        viewModel.setDDNSConfig(device, alias, address, binding.itemViewEnable.switchOpen, domain, username, password, keepTime, type?.type)
    }

    private val textChangeListener: ClearPasswordEditText.ITextChangeListener = object : ClearPasswordEditText.ITextChangeListener {

        override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        }

        override fun afterChanged(v: EditText, s: Editable) {
            when (v.id) {
                ViewIds.et_ddns_domain -> {
                    val source = binding.etDdnsDomain.text.toString()
                    // Removes every character that is not an ASCII letter, digit, dot or hyphen;
                    // for example, "my host_1.com" becomes "myhost1.com".
                    val p = Pattern.compile("[^a-zA-Z0-9.-]")
                    val m = p.matcher(source)
                    val result = m.replaceAll("").trim()
                    // setText triggers this listener again, but the second pass finds nothing to
                    // strip, so this comparison ends the loop; the cursor is then moved to the
                    // end.
                    if (source != result) {
                        binding.etDdnsDomain.setText(result)
                        binding.etDdnsDomain.setSelection(result.length)
                    }
                }
                ViewIds.et_ddns_keep_time -> {
                    @Suppress("LocalVariableName") val source = binding.etDdnsKeepTime.text.toString().trim()
                    try {
                        // Empty or non-numeric text counts as 0 and is left as it is.
                        val value = source.toIntOrNull() ?: 0
                        // 若输入值大于2880，则截取TextView保存前字符串
                        if (value > 2880) {
                            // Only the last character is dropped, and setText runs the check
                            // again. For example, pasting "99999" becomes "9999", which is still
                            // too large, and then "999", which stays.
                            val temp = source.substring(0, source.length - 1)
                            binding.etDdnsKeepTime.setText(temp)
                            binding.etDdnsKeepTime.setSelection(temp.length)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Called from the showLoading observer: true shows the wait dialog and false removes it.
     */
    private fun showLoading(isRequesting: Boolean) {
        if (isRequesting) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }
}
