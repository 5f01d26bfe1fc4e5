/*
 * Collects the password for an account that a third-party login is being bound to, checks it
 * locally and hands it to the presenter, then shows the outcome. initData reads the account, the
 * country and the product names from the fragment arguments. initView wires the bind and back
 * buttons and the password field. onBindClick runs checkPassword and calls bindAccount only when
 * it passes. The presenter then calls back into showRequestError or onLoginSuccess, which either
 * mark the field as wrong, show a toast, or broadcast refresh events and close the activity.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.account.ThirdAccountBoundEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.ext.isWeakPwd
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.usermodule.databinding.DmssUserModuleThirdAccountBindStep3FragmentBinding
import session.AppManager2
import java.util.regex.Matcher
import java.util.regex.Pattern

class ThirdAccountBindStep3Fragment<T : AccountBindPresenter> : BaseMvpFragment<T>(),
    LoginResultView {

    /**
     * Assigned in onCreateView; every use below needs that to have run first, or the lateinit
     * access throws.
     */
    private lateinit var binding: DmssUserModuleThirdAccountBindStep3FragmentBinding
    /**
     * Filled from the arguments; while it stays null, onBindClick sends no request.
     */
    private var accountInfo: UniAccountUniversalInfo? = null
    /**
     * Passed through to bindAccount, with an empty string when it is absent.
     */
    private var countryCode: String? = null
    private val typeEmail:Int = 1
    private val typePhone:Int = 2


    private var currentType = typePhone

    private val loginTypeCode = "02"

    private val emailTypeName = "email"
    private val phoneTypeName = "phone"

    private var pendingPassword = ""
    private var step = 1
    private var thirdAccountProducts = ""

    override fun initData() {
        // The cast is to a nullable type, so a missing argument gives null instead of throwing.
        val userInfo = arguments?.getSerializable("USER_VERIFICATION_PARAMETER") as UniAccountUniversalInfo?
        accountInfo = userInfo
        countryCode = arguments?.getString("USER_VERIFICATION_PARAMETER_COUNTRYS", "")

        // Without account info, the tip keeps its layout text and the product names are never
        // read.
        if (userInfo == null) {
            return
        }

        thirdAccountProducts = arguments?.getString("thirdAccountVerificationProducts", "") ?: ""
        // The product names are formatted into the tip only when the argument is non-empty.
        if (thirdAccountProducts.isNotEmpty()) {
            binding.passwordTipText.text = String.format(
                getString(StringRes2.third_account_login_please_input_correct_psw_tip),
                thirdAccountProducts
            )
        }
    }

    override fun initPresenter() {
        // The concrete presenter gets this fragment as its LoginResultView, which is how the
        // results come back here.
        mPresenter = ThirdAccountBindStep3Presenter<LoginResultView, Any>(this) as T
    }


    override fun initView(view: View) {
        binding.titleBar.titleText.setText(resources.getString(StringRes2.third_account_login_please_input_psw_title))

        binding.bindButton.setOnClickListener { onBindClick(it) }
        binding.titleBar.titleBack.setOnClickListener { onBackClick(it) }

        // Input is capped at 32 characters, and WordInputFilter is given a pattern of allowed
        // characters.
        binding.accountConfirmPassword.filters = arrayOf(
            WordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\,\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*"),
            InputFilter.LengthFilter(32)
        )

        // Any edit resets the container background and the rule text to their neutral look, which
        // undoes the error styling set by showRequestError.
        binding.accountConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.passwordContainer.setBackgroundResource(DrawableRes2.edit_text_container_bg)
                binding.passwordRuleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.color_common_level2_text
                    )
                )
                binding.passwordRuleText.setText(StringRes2.mobile_common_device_pwd_rule)
            }
        })
        binding.accountConfirmPassword.setNeedEye(true)
    }

    private fun onBindClick(view: View) {
        val pwd: String =
            binding.accountConfirmPassword.text.toString()
        // A failing check has already shown its own toast, so the click simply stops here.
        if (!checkPassword(pwd)) return
        val userInfo = AppManager2.getAccountProvider().getUserInfo()
        // The third-party type comes from shared preferences and falls back to "google" when
        // nothing is stored.
        val tempStr = SPUtils.get("thirdType", "google")
        val thirdType = tempStr.toString()
        accountInfo?.let { info ->
            mPresenter.bindAccount(
                info.account,
                info.accountType.type.toString(),
                thirdType,
                userInfo.thirdId,
                info.areaCode,
                pwd,
                countryCode.orEmpty()
            )
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    /**
     * Returns true if any single character of the string is in the pattern's set, because find
     * needs only one match anywhere.
     */
    private fun containsChineseOrPunctuation(str: String): Boolean {
        val pattern: Pattern =
            Pattern.compile("[\u4E00-\u9FA5\u3002\uff1b\uff0c\uff1a“”（）、？《》]")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.find()
    }

    /**
     * Pops one entry when the back stack has more than one; otherwise it finishes the host
     * activity, so the first screen of the flow closes it entirely.
     */
    private fun goBack() {
        val fm = fragmentManager
        if (fm != null && fm.backStackEntryCount > 1) {
            fm.popBackStack()
        } else if (activity != null) {
            activity?.finish()
        }
    }

    /**
     * Runs its checks in order and stops at the first failure, each with its own toast: the
     * weak-password test, forbidden characters, a length under 8, and then all characters
     * belonging to one class. For example, "abcdefgh" clears the first three checks (if it is not
     * weak), but lower equals the length of 8, so it is rejected as too simple. "abcd1234" has
     * lower 4 and number 4, so it passes.
     */
    private fun checkPassword(newPwd: String): Boolean {
        if (isWeakPwd(newPwd)) {
            toast(StringRes2.user_register_or_forget_pwd_pwd_setted_too_simple)
            return false
        }
        // Check password rule
        val length = newPwd.length
        var lower = 0
        var upper = 0
        var number = 0
        var other = 0
        // Each character is counted in the first class it matches: digit, then lower case, then
        // upper case.
        for (i in 0..<length) {
            if (Character.isDigit(newPwd[i])) {
                number++
            } else if (Character.isLowerCase(newPwd[i])) {
                lower++
            } else if (Character.isUpperCase(newPwd[i])) {
                upper++
            }
        }
        // other is whatever is left, so "Ab1!" gives lower 1, upper 1, number 1 and other 1.
        other = length - lower - upper - number
        if (newPwd.contains(" ") || newPwd.contains("'") ||
            newPwd.contains("\"") || newPwd.contains(";") ||
            newPwd.contains(":") || newPwd.contains("&") ||
            containsChineseOrPunctuation(newPwd)
        ) {
            toast(StringRes2.device_password_rule, Toast.LENGTH_SHORT)
            return false
        }
        if (newPwd.length < 8) {
            toast(StringRes2.common_password_inconformity_rules, Toast.LENGTH_SHORT)
            return false
        }
        if (length == lower || length == upper || length == number || length == other) {
            toast(StringRes2.user_register_or_forget_pwd_pwd_setted_too_simple, Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    override fun showRequestError(exception: BusinessException?) {
        // Only error code 3 is shown inline under the field, as a password error with red styling;
        // any other code, or a null exception, becomes a generic failure toast.
        if (exception != null && exception.errorCode == 3) {
            binding.passwordRuleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.password_error_color
                )
            )
            binding.passwordRuleText.setText(StringRes2.mobile_common_bec_account_password_error)
            binding.passwordContainer.setBackgroundResource(DrawableRes2.edit_text_container_error_bg)
        } else {
            toast(StringRes2.bind_device_failed)
        }
    }

    override fun onLoginSuccess(userInfo: UniUserInfo) {
        // Clears the isThirdLogin flag and posts events that refresh the home device list and the
        // push client config and announce the binding, then closes the activity.
        SPUtils.put("isThirdLogin", false)
        DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent()
        MessageCenterEvent("message_set_push_client_config").notifyEvent()
        ThirdAccountBoundEvent().notifyEvent()
        toast(StringRes2.mobile_flutter_bind_portal_success)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DmssUserModuleThirdAccountBindStep3FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
