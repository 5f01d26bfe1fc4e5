/*
 * Lets the user view and edit a device's DDNS settings and save them through SmbDdnsViewViewModel.
 * initView passes the "sn" extra to the view model. initObserver then subscribes to the loaded
 * config and to the save result, and only after that calls requestDDNSConfig, so every emitted
 * config refills the form. Saving, from the title bar or the leave dialog, gathers all fields into
 * setDDNSConfig. A true save result returns RESULT_OK with the displayed alias as "ddns_name" and
 * closes the screen, while back navigation compares the form with the last loaded config to decide
 * whether to prompt.
 */
package com.ralrevel.add_device.ui.configuration

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.SmbDDNSConfigModel
import com.ralrevel.add_device.databinding.SmbAddDeviceActivityDdnsBinding
import com.ralrevel.add_device.ext.ItemClickListener
import com.ralrevel.add_device.ext.showBottomListDialog
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.clickWithTrigger
import java.util.regex.Pattern

class SmbDdnsActivity : BaseVMActivity<SmbAddDeviceActivityDdnsBinding, SmbDdnsViewViewModel>(
    SmbAddDeviceActivityDdnsBinding::inflate
) {

    private val viewModel: SmbDdnsViewViewModel by viewModels()

    companion object {
        // When a launcher is given it is used, so the caller receives the result Intent. With a
        // null launcher it falls back to startActivity, and no result reaches the caller.
        fun start(context: Context, sn: String, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, SmbDdnsActivity::class.java)
            intent.putExtra("sn", sn)
            launcher?.launch(intent) ?: run {
                context.startActivity(intent)
            }
        }
    }

    override fun getTitleResId(): Int? = StringResourceIds.remote_net_setting_third_ddns

    override fun titleRightClick() {
        saveConfig()
    }

    /**
     * Returns the same instance that the viewModels() delegate holds, so the base class and this
     * activity work on one view model.
     */
    override fun createViewModel(): SmbDdnsViewViewModel {
        return viewModel
    }

    override fun initObserver() {
        super.initObserver()

        // Each emission overwrites every form field, including text the user has already typed.
        viewModel.getDDNSConfig().observe(this) { config ->
            fillForm(config)
        }
        // A false result does nothing here, so the screen stays open with the user's input intact.
        viewModel.getSaveResult().observe(this) { success ->
            if (success) {
                toast(StringResourceIds.emap_save_success)
                val result = Intent()
                result.putExtra("ddns_name", binding.tvBaseAlisa.text.toString())
                setResult(RESULT_OK, result)
                finish()
            }
        }

        // Runs after both observers above are registered, so fillForm receives the loaded config.
        viewModel.requestDDNSConfig()
    }

    override fun initView() {
        // Without the "sn" extra, setDeviceSN is never called.
        intent.getStringExtra("sn")?.let {
            viewModel.setDeviceSN(it)
        }

        titleView?.setRightTextVisible(View.VISIBLE)
        titleView?.setRightText(StringResourceIds.common_save)
        titleView?.setRightTextColor(ContextCompat.getColor(this, ColorRes.brand_fg_1_normal))

        binding.clAlias.clickWithTrigger {
            showAliasPicker()
        }

        binding.rlEnable.clickWithTrigger {
            // Tapping the row only flips the switch. Its state is read later, on save or on back.
            binding.swSwitch.isChecked = !binding.swSwitch.isChecked
        }

        //输入域名
        binding.etDomain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Removes every character except ASCII letters, digits, dot and hyphen, then trims;
            // for example "my host!.com" becomes "myhost.com". The text is rewritten only when it
            // changed, so the setText call re-enters this watcher once, finds the strings equal
            // and stops. The cursor then moves to the end.
            override fun afterTextChanged(s: Editable?) {
                val str = binding.etDomain.text.toString()
                val pattern = "[^a-zA-Z0-9.-]"
                val p = Pattern.compile(pattern)
                val m = p.matcher(str)
                val result = m.replaceAll("")
                val trimResult = result.trim()
                if (str != trimResult) {
                    binding.etDomain.setText(trimResult)
                    binding.etDomain.setSelection(trimResult.length)
                }
            }
        })

        //输入更新间隔
        binding.etUpdateIntervals.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Caps the interval at 2880 by dropping the last typed character when the value is
            // over it, so "2881" becomes "288". Empty input counts as 0. Parse exceptions are
            // swallowed, and the text is left unchanged.
            override fun afterTextChanged(s: Editable?) {
                val input = binding.etUpdateIntervals.text.toString().trim()
                try {
                    val value = if (input.isEmpty()) 0 else input.toInt()
                    if (value > 2880) {
                        val result = input.substring(0, input.length - 1)
                        binding.etUpdateIntervals.setText(result)
                        binding.etUpdateIntervals.setSelection(result.length)
                    }
                } catch (ignored: Exception) {
                }
            }
        })


        binding.rlDomain.clickWithTrigger {
            binding.etDomain.requestFocus()
        }

        binding.rlUserName.clickWithTrigger {
            binding.etUserName.requestFocus()
        }

        binding.rlPwd.clickWithTrigger {
            binding.etPwd.requestFocus()
        }

        binding.rlUpdateIntervals.clickWithTrigger {
            binding.etUpdateIntervals.requestFocus()
        }

        // Limits the keyboard to digits, which matches the toInt parsing in the watcher above.
        binding.etUpdateIntervals.inputType = InputType.TYPE_CLASS_NUMBER

    }

    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            showSaveConfirm()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns false until a config has loaded, so back exits directly in that case. Text fields
     * are trimmed before comparison, and the switch is compared with enable == 1. Alias and
     * address are not compared, so changing only those does not prompt.
     */
    private fun hasUnsavedChanges(): Boolean {
        val tvDomain = binding.etDomain.text.toString().trim()
        val etUserName = binding.etUserName.text.toString().trim()
        val etPwd = binding.etPwd.text.toString().trim()
        val etUpdateIntervals = binding.etUpdateIntervals.text.toString().trim()
        val originalConfig = viewModel.getDDNSConfig().value
        return originalConfig != null && (tvDomain != originalConfig.domain ||
                etUserName != originalConfig.username ||
                etPwd != originalConfig.password ||
                etUpdateIntervals != originalConfig.keepTime.toString() ||
                binding.swSwitch.isChecked != (originalConfig.enable == 1))
    }

    /**
     * All text fields are trimmed. The interval is passed as an unparsed string, and the switch as
     * a Boolean.
     */
    private fun saveConfig() {
        val tvDomain = binding.etDomain.text.toString().trim()
        val etUserName = binding.etUserName.text.toString().trim()
        val etPwd = binding.etPwd.text.toString().trim()
        val etUpdateIntervals = binding.etUpdateIntervals.text.toString().trim()
        val tvBaseAlias = binding.tvBaseAlisa.text.toString().trim()
        val etAddress = binding.etAddress.text.toString().trim()
        val isOpen = binding.swSwitch.isChecked
        viewModel.setDDNSConfig(tvDomain, etUserName, etPwd, etUpdateIntervals, tvBaseAlias, etAddress, isOpen)
    }

    /**
     * Fill form with configuration data
     */
    private fun fillForm(config: SmbDDNSConfigModel) {
        // Falls back to type when alias is empty, the same rule showAliasPicker applies to the
        // list items.
        binding.tvBaseAlisa.text = if (TextUtils.isEmpty(config.alias)) {
            config.type
        } else {
            config.alias
        }
        binding.swSwitch.isChecked = (config.enable == 1)
        binding.etAddress.setText(config.address)
        binding.etDomain.setText(config.domain)
        binding.etUserName.setText(config.username)
        binding.etPwd.setText(config.password)
        // keepTime is shown as its string form, which is the form hasUnsavedChanges compares
        // against.
        binding.etUpdateIntervals.setText(config.keepTime.toString())
    }

    /**
     * 显示保存确认对话框
     */
    private fun showSaveConfirm() {
        // Cancel finishes the screen without saving. Save calls saveConfig, and the screen closes
        // only when the save result observer receives true. The built popup is stored in popupView
        // before it is shown.
        popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    context = this@SmbDdnsActivity,
                    title = "",
                    content = getString(StringResourceIds.device_ddns_save_change_tip),
                    leftBtn = getString(StringResourceIds.common_cancel),
                    rightBtn = getString(StringResourceIds.common_save),
                    rightBtnColor = ColorRes.brand_fg_1_normal,
                    rightClickListener = {
                        saveConfig()
                    },
                    leftClickListener = {
                        finish()
                    })
            )

        popupView?.show()
    }

    private fun showAliasPicker() {
        val aliasList = mutableListOf<String>()
        // Any empty alias on a list item is overwritten with its type, so the view model's list
        // objects are changed, not copies.
        val originalList = viewModel.getDDNSConfigList().value
        if (originalList != null) {
            for (item in originalList) {
                if (TextUtils.isEmpty(item.alias)) {
                    item.alias = item.type
                }
                aliasList.add(item.alias)
            }
        }
        // A null or empty list shows no picker.
        if (aliasList.isEmpty()) return

        showBottomListDialog(this, aliasList, object : ItemClickListener {
            override fun itemClick(position: Int, item: String) {
                if (item.isEmpty()) return
                // Only the chosen index goes to the view model. What the form shows next depends
                // on what the view model emits afterwards.
                viewModel.setDDNSConfigList(position)
            }
        })
    }


}
