/*
 * Drives a password-protection setting: a switch row turns protection on or off, and a second row,
 * shown only while protection is on, changes the password. loadPwdState reads password,
 * protectState and aesEnabled from PasswordSettingModel. setPwdState is the one place that updates
 * the switch, the change row's visibility and the stored value. Turning the switch on goes through
 * PasswordConfirmActivity, request 140; other actions go through PwdDialogActivity, request 142,
 * with a method code. Results return through onActivityResult and, for enable and disable, also
 * through an event-bus message, each mapping method codes onto setPwdState.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.layoutids.AnimResources as AnimRes2
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.base.views.PwdDialogActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityPwdProtectBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.phone.more.PasswordConfirmActivity
import com.mm.android.base.mvp.model.PasswordSettingModel
import events.PwdProtectionEvent as CredentialEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textResource

class UniPwdProtectActivity : BaseActivity() {
    private var password: String? = null
    /**
     * 0 means protection is off; any nonzero value is treated as on by setPwdState.
     */
    private var protectState = 0
    private var aesEnabled = false
    /**
     * These codes are sent as the "method" extra and are expected back in the dialog result or bus
     * event, to tell which action finished.
     */
    private val methodEnable = 101
    private val methodDisable = 102
    private val methodChange = 103

    private lateinit var binding: ActivityPwdProtectBinding

    private fun startPwdDialog(method: Int) {
        val intent = Intent()
        // The dialog receives the password and AES flag last read by loadPwdState, so they are
        // null/false until that has run.
        intent.putExtra("password", password)
        intent.putExtra("type", 1)
        intent.putExtra("method", method)
        intent.putExtra("isAes", aesEnabled)
        intent.setClass(this, PwdDialogActivity::class.java)
        this.startActivityForResult(intent, 142)
    }

    private fun savePwdState(isOpen: Int) {
        // Every setPwdState call writes through here, so the stored state always follows what the
        // switch shows.
        PasswordSettingModel(baseContext).setPasswordMode(isOpen)
    }

    private fun startPasswordConfirm() {
        val intent = Intent()
        intent.setClass(this, PasswordConfirmActivity::class.java)
        startActivityForResult(intent, 140)
        overridePendingTransition(AnimRes2.activity_right, AnimRes2.activity_left)
    }

    private fun loadPwdState() {
        password = PasswordSettingModel(baseContext).getPassword()
        protectState = PasswordSettingModel(baseContext).getPasswordLength()
        aesEnabled = PasswordSettingModel(baseContext).isPasswordEnabled()
        // This also saves the value just read back through savePwdState.
        setPwdState(protectState)
    }

    private fun onSwitchClick(view: View) {
        onSwitchToggle()
    }

    private fun onChangePwdClick(view: View) {
        startPwdDialog(methodChange)
    }

    private fun onSwitchToggle() {
        // An unselected switch means protection is off, so the confirm page comes first. Because
        // setPwdState keeps selection equal to protectState != 0, the else branch sees a nonzero
        // state and sends methodDisable.
        if (!binding.pwdProtectItem.rightImageView.isSelected) {
            startPasswordConfirm()
        } else {
            startPwdDialog(if (protectState == 0) methodEnable else methodDisable)
        }
    }

    private fun setPwdState(isOpen: Int) {
        protectState = isOpen
        binding.pwdProtectItem.rightImageView.isSelected = (protectState != 0)
        if (protectState == 0) {
            binding.changePwdItem.visibility = View.GONE
        } else {
            binding.changePwdItem.visibility = View.VISIBLE
        }
        savePwdState(protectState)
    }

    // 140: password confirmation page, 142: password dialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 140) {
            // On success the state is forced to 1 and saved, then loadPwdState reloads password,
            // aesEnabled and the stored state. Any other result reapplies the current state so the
            // switch matches it.
            if (resultCode == RESULT_OK) {
                protectState = 1
                setPwdState(1)
                savePwdState(protectState)
                loadPwdState()
            } else {
                setPwdState(protectState)
            }
        } else if (requestCode == 142 && resultCode == RESULT_OK && data != null) {
            // A missing extra yields 0, which matches no branch, so nothing changes.
            val method = data.getIntExtra("method", 0)
            if (method == methodEnable) {
                setPwdState(1)
            } else if (method == methodDisable) {
                setPwdState(0)
            } else if (method == methodChange) {
                startPasswordConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPwdProtectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.titleCenter.textResource = StringRes2.local_cfg_pwd_protect
        binding.title.titleLeft.visibility = View.VISIBLE
        binding.title.titleLeft.backgroundResource = DrawableRes2.title_btn_back
        binding.title.titleLeft.onClick {
            finish()
        }

        // Runs before any listener is attached; it sets the switch and the change row from stored
        // state.
        loadPwdState()

        binding.pwdProtectItem.setRightIconResource(DrawableRes2.common_body_switch)
        binding.pwdProtectItem.rightImageView.setOnClickListener(this::onSwitchClick)

        binding.changePwdItem.setOnClickListener(this::onChangePwdClick)
    }

    /**
     * MAIN delivery lets setPwdState touch views. Only CredentialEncoder events with code
     * "pwd_protection_right" are acted on, and only enable and disable; methodChange is ignored
     * here, unlike in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent) {
        if (event is CredentialEncoder && "pwd_protection_right" == event.code) {
            val method = event.intent.getIntExtra("method", 0)
            if (method == methodEnable) {
                setPwdState(1)
            } else if (method == methodDisable) {
                setPwdState(0)
            }
        }
    }

}
