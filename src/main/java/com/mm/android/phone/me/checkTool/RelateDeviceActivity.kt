/*
 * Lets the user link a device by entering a username and password, where the device's encrypted
 * info arrives in the launching bundle and the credentials go to a DeviceKeyPresenterImpl. Two
 * flags, fed by text watchers, keep the next button enabled only while both fields hold text.
 * Either that button or a keyboard action triggers submitRelate. The presenter reports back
 * through the DeviceKeyView callbacks, which show a toast for each failure or, on success, open
 * the related-device list and close this screen. The binding is lateinit, so initLayout must run
 * before any other hook touches the views.
 */
package com.mm.android.phone.me.checkTool

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.mm.android.direct.gdmssphone.databinding.ActivityRelateDeviceBinding
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.me.checkTool.presenter.DeviceKeyPresenterImpl
import com.mm.android.phone.more.RelateDeviceListActivity
import app.dns.DeviceKeyPresenter
import app.dns.DeviceKeyView
import org.jetbrains.anko.onClick
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class RelateDeviceActivity<T : DeviceKeyPresenter>: BaseMvpActivity<T>(), DeviceKeyView {
    private lateinit var binding: ActivityRelateDeviceBinding
    private var hasUsername = false
    private var hasPassword = false
    /**
     * Set only in initData; while it stays null, submitRelate sends nothing.
     */
    private var deviceInfo: DeviceRelateEncryptInfo? = null
    private var title: CommonTitle? = null

    override fun initLayout() {
        binding = ActivityRelateDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // The cast to T is unchecked, so the presenter's type is not verified here.
        mPresenter = DeviceKeyPresenterImpl(this, this) as T
    }

    override fun initView() {
        // Must be looked up before initTitle, which dereferences title with !! and throws if the
        // layout has no view with this id.
        title = findViewById(ViewIds.title)
        binding.etPassword.setNeedEye(false)
        binding.etPassword.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD)
        initTitle()
    }

    override fun bindEvent() {
        // Losing focus hides the eye toggle and restores the masked password input type; gaining
        // focus shows the toggle in its shut state and then moves the cursor.
        binding.etPassword.setOnFocusChangeEXListener(ClearPasswordEditText.IFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding.etPassword.setNeedEye(false)
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                return@IFocusChangeListener
            }
            binding.etPassword.setNeedEye(true)
            binding.etPassword.setPassWordShut(true)
            binding.etPassword.setRightDrawableShut()
            // place the cursor after the text with surrounding whitespace left out
            var appPwd = binding.etPassword.text.toString()
            // Characters with code 32 or below count as whitespace. start first skips the leading
            // ones, then pd flips and end walks back over the trailing ones. Example: "  ab "
            // gives start 2 and end 3, so the trimmed text is "ab" and the selection goes to index
            // 2. Empty text leaves end at -1, skips the loop and selects 0.
            var start = 0
            var end = appPwd.length - 1
            var pd = false
            while (start <= end) {
                val c = if (!pd) appPwd[start] else appPwd[end]
                val match = c.code <= 32
                if (!pd) {
                    if (match) {
                        start++
                        continue
                    } else {
                        pd = true
                        continue
                    }
                }
                if (!match) break
                end--
            }
            appPwd = appPwd.subSequence(start, end + 1).toString()
            binding.etPassword.setSelection(appPwd.length)
        })
        // Submits from the keyboard only when the next button is enabled, the action id is one of
        // the two checked, and the input method is active. It then hides the keyboard and consumes
        // the event by returning true; otherwise false leaves the action to default handling.
        binding.etPassword.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (binding.rtvNext.isEnabled) {
                if ((actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE)) {
                    val inputMethodManager: InputMethodManager =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                        submitRelate()
                        return@OnEditorActionListener true
                    }
                }
            }
            false
        })
        binding.rtvNext.onClick {
            submitRelate()
        }
        binding.etUsername.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                v: EditText,
                text: CharSequence,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {
            }

            override fun afterChanged(v: EditText, s: Editable) {
                // Each watcher updates only its own flag and then recomputes the button from both
                // flags, so clearing either field disables it again.
                hasUsername = s.isNotEmpty()
                setNextEnabled(hasUsername, hasPassword)
            }
        })
        binding.etPassword.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                v: EditText,
                text: CharSequence,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {
            }

            override fun afterChanged(v: EditText, s: Editable) {
                hasPassword = s.isNotEmpty()
                setNextEnabled(hasUsername, hasPassword)
            }
        })
    }

    override fun initData() {
        val bundle = bundle
        // Without the key, the serial view keeps its layout text and deviceInfo stays null.
        if (bundle != null && bundle.containsKey("DeviceRelateEncryptInfo")) {
            // The cast throws if the stored value is not a DeviceRelateEncryptInfo.
            val encryptInfo = bundle.getSerializable("DeviceRelateEncryptInfo") as DeviceRelateEncryptInfo
            deviceInfo = encryptInfo
            if (StringUtils.notNullNorEmpty(encryptInfo.sn)) {
                binding.tvSn.text = encryptInfo.sn
            }
        }
    }

    override fun onAccountError() {
        showToast(StringRes2.mobile_common_bec_common_account_error)
    }

    override fun onRelateSuccess() {
        goToActivity(RelateDeviceListActivity::class.java)
        // Closes this screen once the related-device list has been opened.
        finish()
    }

    override fun onConnectFailed() {
        showToast(StringRes2.device_add_scan_connect_failed)
    }

    override fun onDeviceAlreadyRelated() {
        showToast(StringRes2.text_repeat_relate_device)
    }

    override fun onFiveMinuteError() {
        showToast(StringRes2.text_5_minute_error)
    }


    private fun setNextEnabled(hasUsername: Boolean, hasPassword: Boolean) {
        binding.rtvNext.isEnabled = hasUsername && hasPassword
    }

    private fun submitRelate() {
        // Copied to a local so the null check holds for the call. The raw field text is sent,
        // including any surrounding whitespace, because the trimmed string in the focus listener
        // is used only to place the cursor.
        val device = deviceInfo
        if (device != null) {
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            mPresenter.relateDevice(device,username,password)
        }
    }

    private fun initTitle() {
        title!!.setVisibleBottom(View.VISIBLE)

        title!!.initView(
            DrawableRes2.mobile_common_title_back,
            0,
            0
        )
        title!!.setTitleTextCenter(getString(StringRes2.text_account_relate))
        title!!.setOnTitleClickListener { v: Int -> onTitleClick(v) }
    }

    /**
     * Only id 0 is handled, and it closes the screen; other ids are ignored.
     */
    private fun onTitleClick(v: Int) {
        when (v) {
            0 -> {
                finish()
            }
        }
    }
}
