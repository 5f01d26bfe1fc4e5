/*
 * Shows and edits a device's MTU. The device's network configuration is queried through the
 * presenter, and a changed MTU is written back inside that configuration object. initData shows a
 * wait dialog and starts the query. The view callbacks showMtu, showUpgradeTip and showMtuValue
 * each lower arg and hide the dialog when it reaches zero. showNetworkConfig keeps the returned
 * DeviceMtuEntity, which the save path edits before passing it to saveDeviceMtu. showSetResult
 * toasts the outcome and finishes only on success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceMtuToolBinding
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.ToastUtil
import utils.DimenUtils
import org.jetbrains.anko.enabled

class MTUSettingActivity<p : CloudMtuPresenter> : BaseMvpActivity<p>(), CloudMtuView, View.OnClickListener {

    //保存
    private var saveButton: TextView? = null
    //网路配置详细信息，包含MTU 参数
    private var deviceMtu: DeviceMtuEntity? = null
    //设备MTU 值输入框
    private var mtuEditText: EditText? = null
    //设备
    lateinit var device: Device

    private lateinit var binding: DeviceModuleDeviceMtuToolBinding

    /**
     * Counts callbacks still awaited before the wait dialog closes. It starts at 2, so the second
     * call among showMtu, showUpgradeTip and showMtuValue hides the dialog, and later calls drive
     * it below zero without hiding it again.
     */
    private var arg = 2

    override fun showMtu(mtu: Int) {
        arg--
        if (arg == 0)
            hindProgressDialog()
        // showMtu writes to mtuText, while showMtuValue fills the editable mtuEdit.
        binding.mtuText.text = mtu.toString()

    }

    override fun showUpgradeTip(tip: String?) {
        arg--
        if (arg == 0)
            hindProgressDialog()
        toast(tip)
    }

    override fun showNetworkConfig(bean: DeviceMtuEntity?) {
        // The entity may be null. The save path then skips the MTU assignment through its safe
        // calls and passes null on.
        deviceMtu = bean
    }

    override fun initData() {
        // Read before the query because both the query and later saves take this device.
        device = intent.getSerializableExtra("device") as Device
        showProgressDialog(StringRes2.common_msg_wait, false)
        mPresenter.queryNetworkConfig(OEMMoudle.instance().p2pInfo.p2PServer, device);
    }

    override fun initLayout() {
        binding = DeviceModuleDeviceMtuToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = MTUSettingPresenter<CloudMtuView, CloudMtuModel>(this) as p
    }

    override fun initView() {
        initTitle()
        mtuEditText = findViewById(ViewIds.device_mtu_et)
        addTextWatcher()
    }

    override fun showSetResult(isSucceed: Boolean) {
        if (isSucceed) {
            toast(StringRes2.emap_save_success)
            finish()
        } else {
            toast(StringRes2.emap_save_failed)
        }
    }

    override fun showMtuValue(mtu: Int?) {
        arg--
        if (arg == 0)
            hindProgressDialog()
        binding.mtuEdit.setText(mtu?.toString())
    }

    private fun initTitle() {
        val titleTextView = findViewById<TextView>(ViewIds.title_center)
        titleTextView.setText(StringRes2.device_module_mtu_title)

        val leftBtn = findViewById<ImageView>(ViewIds.title_left_image)
        leftBtn.setBackgroundResource(DrawableRes2.title_back_btn_s)
        leftBtn.setOnClickListener(this)

        saveButton = findViewById(ViewIds.title_right_text)
        saveButton?.setText(StringRes2.common_save)
        saveButton?.setVisibility(View.VISIBLE)
        saveButton?.setOnClickListener(this)

    }

    private fun addTextWatcher() {
        mtuEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke re-evaluates the save button, so its state follows the input as
                // it is typed.
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun updateSaveButton() {
        val text = mtuEditText?.text.toString()
        // Only empty text and the literal "0" dim the button to alpha 0.5. "00" or "99" keep it at
        // full alpha, and range checking waits for the click.
        if (text.isEmpty() || "0" == text) {
            saveButton?.let { it.enabled = false }
            saveButton?.alpha = 0.5f
        } else {
            saveButton?.let { it.enabled = true }
            saveButton?.alpha = 1f
        }
    }

    //判断输入的MTU值是否在范围内
    private fun isValidMtu(mtu: Int): Boolean {
        // Both ends are inclusive: 1280 and 1500 pass, while 1279 and 1501 fail.
        return mtu in 1280..1500
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.title_left_image -> finish()
            ViewIds.title_right_text -> {
                // A click with an empty field does nothing, with no tip shown.
                if (!TextUtils.isEmpty(binding.mtuEdit.text)) {
                    // Non-numeric or overflowing text becomes 0 through toIntOrNull. That value
                    // then fails the range check and shows the tip.
                    val intValue: Int = (binding.mtuEdit.text.toString().toIntOrNull() ?: 0)
                    if (isValidMtu(intValue)) {
                        // Writes into the kept configuration object itself, so the whole entity is
                        // sent back with only mtu changed. If any link in the chain is null, the
                        // assignment is skipped.
                        deviceMtu?.networkConfig?.table?.mtuInfo?.mtu = intValue
                        // The outcome comes back through showSetResult, which finishes only when
                        // it reports success.
                        mPresenter.saveDeviceMtu(device, deviceMtu)
                    } else {
                        ToastUtil.show(this, DimenUtils.getString(StringRes2.device_module_mtu_set_tip))
                    }
                }
            }
        }
    }

}
