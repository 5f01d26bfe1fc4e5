/*
 * Shows the register code for a blue card and lets the user copy it. initData reads the card from
 * the "blueCardInfo" extra and asks the presenter for the code; the presenter then calls
 * showRegisterCode to fill the text view. The copy button puts that text on the clipboard. Leaving
 * through the title bar's back icon or the back key sets result code 1001 before finishing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.ClipData
import android.content.ClipboardManager
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.DeviceModuleDeviceBlueCardRegisterCodeBinding
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity

class BlueCardRegisterCodeActivity<T : BlueCardRegisterCodePresenterContract> : BaseMvpActivity<T>(),
    BlueCardRegisterCodeView {

    lateinit var blueCardInfo: BlueCardInfo

    private lateinit var binding: DeviceModuleDeviceBlueCardRegisterCodeBinding
    override fun initLayout() {
        binding = DeviceModuleDeviceBlueCardRegisterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = BlueCardRegisterCodePresenter(this) as T
    }

    override fun initView() {
        initTitle()
    }

    private fun initTitle() {
        // The white title style needs the white back icon, so the icon follows that flag.
        val flag = session.AppManager2.getInstance().isWhiteTitleStyle()
        binding.titleBar.setIconLeft(if (flag) DrawableRes2.title_btn_back_white else DrawableRes2.title_btn_back)
        binding.titleBar.setTitleCenter(StringRes2.device_module_blue_card_register_code)
        binding.titleBar.setOnTitleClickListener { position ->
            when (position) {
                // Only position 0 is handled; clicks at any other position do nothing.
                0 -> {
                    setResult(1001)
                    finish()
                }
            }
        }
        binding.copyButton.setOnClickListener {
            copyRegisterCode()
        }
    }

    fun copyRegisterCode() {
        val clipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        //ClipData 对象注入剪切板
        val clipData = ClipData.newPlainText(null, binding.registerCodeText.text)
        clipboardManager.setPrimaryClip(clipData)
        showToast(StringRes2.mobile_flutter_switch_sn_copy_success)
    }

    override fun onBackPressed() {
        setResult(1001)
        super.onBackPressed()
        finish()
    }

    override fun initData() {
        if (intent.extras != null && intent.extras!!.containsKey("blueCardInfo"))
            // When the extra is present it must hold a non-null card, or !! throws.
            blueCardInfo = intent.extras!!.getParcelable("blueCardInfo")!!

        (this.mPresenter as T).getRegisterCode(blueCardInfo)
    }

    /**
     * A null code sets the text view to empty.
     */
    override fun showRegisterCode(registerCode: String?) {
        binding.registerCodeText.text = registerCode
    }

    companion object
}
