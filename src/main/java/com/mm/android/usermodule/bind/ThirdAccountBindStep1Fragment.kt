/*
 * Runs the first step of binding a third-party login to an email address or phone number. The type
 * switch view chooses email or phone and shows or hides the area-code field to match. The Next
 * button stays disabled until the trimmed input passes the check for the selected type. Next
 * builds accountInfo and asks the presenter for third-account info, and the presenter answers
 * through showQueryResult or showUnbindResult. Those set products and needPassword and open a
 * slider verification dialog whose success calls dismissWaiting, which opens step two with all of
 * these values in a bundle.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.appendAreaCode
import com.mm.android.mobilecommon.utils.getAreaCode
import com.mm.android.mobilecommon.utils.getCountry
import com.mm.android.mobilecommon.utils.getDefaultAreaCodeBean
import com.mm.android.mobilecommon.utils.getDisplayAreaCode
import com.mm.android.mobilecommon.utils.launchAreaCodeActivity
import com.mm.android.mobilecommon.utils.wrapAreaCode
import com.mm.android.mobilecommon.widget.AccountTypeChangeView
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.usermodule.databinding.DmssUserModuleThirdAccountBindStep1FragmentBinding

import session.AppManager2
import density.DensityUtils
import app.layoutids.AnimResources as AnimRes2
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ThirdAccountBindStep1Fragment<T : ThirdAccountQueryPresenter> : BaseMvpFragment<T>(), ThirdAccountQueryView {
    /**
     * Becomes true on the showUnbindResult path and false on the showQueryResult path, and is
     * passed to step two as thirdAccountVerificationNeedPsw.
     */
    private var needPassword = false
    /**
     * Holds phoneType (1) or emailType (2), starts as emailType through init, and afterwards
     * changes only in updateAccountTypeUi.
     */
    private var accountType: Int = 0
    private lateinit var binding: DmssUserModuleThirdAccountBindStep1FragmentBinding
    private val phoneType: Int = 1
    private val emailType: Int = 2
    /**
     * Assigned only in onNextClick, and both presenter callbacks that read it come after the query
     * that Next starts, so it is set by the time showSliderVerify reads it.
     */
    lateinit var accountInfo: UniAccountUniversalInfo
    /**
     * Fixed code passed as the first argument of every queryThirdAccountInfo call from this
     * screen.
     */
    private val bindTypeCode = "02"
    private val emailTypeName = "email"
    private val phoneTypeName = "phone"
    private var tempText: String = ""
    /**
     * Copied from the query response, and may be null; a null or empty value reaches step two as
     * an empty string.
     */
    private var products: String? = ""

    init {
        accountType = emailType
    }

    /**
     * Kept as a field so that one observer instance is registered against the view lifecycle and
     * rewrites the country label for each broadcast area code.
     */
    private val areaCodeObserver = Observer<AreaCodeBean> { t ->
        onAreaCodeChanged(t)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DmssUserModuleThirdAccountBindStep1FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenter() {
        // The concrete presenter receives this fragment as its ThirdAccountQueryView, and its
        // result callbacks come back into the overrides below.
        mPresenter = ThirdAccountBindStep1Presenter(this) as T
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        // Registered before the broadcast at the end of initView, so the default area code
        // broadcast there already reaches this observer and fills the label.
        AreaCodeManager.observeAreaCode(viewLifecycleOwner, areaCodeObserver)
        binding.title.titleText.text = resources.getString(StringRes2.third_account_login_bind_phone_email)
        binding.countryTip.text = getDisplayAreaCode()
        // Email is preselected to match the initial accountType, and
        // updateAccountTypeUi(emailType) then hides the area-code views.
        binding.accountTypeChangeView.setAccountTypeSelected("email")
        binding.accountTypeChangeView.attachEditText(binding.accountUsername)
        updateAccountTypeUi(emailType)
        // Maps the switch view's type strings to the int constants; any other string leaves the UI
        // and accountType unchanged.
        binding.accountTypeChangeView.setAccountTypeChangeListener(object : AccountTypeChangeView.OnAccountTypeChangeListener {
            override fun onAccountTypeChange(type: String) {
                if ("email" == type) {
                    updateAccountTypeUi(getEmailType())
                } else if ("phone" == type) {
                    updateAccountTypeUi(getPhoneType())
                }
            }

        })
        binding.nextButton.setOnClickListener {
            onNextClick(it)
        }
        binding.title.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.countryTip.setOnClickListener {
            onAreaCodeClick(it)
        }
        // Next starts disabled, and only textChangeListener enables it, once the username passes
        // validation.
        setViewEnabled(binding.nextButton, false)
        binding.accountUsername.setTextChangeListener(textChangeListener)

        // Moves the title's show area to a 24dp left margin while keeping its other margins.
        val showArea = binding.title.showArea
        val params = showArea.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(DensityUtils.dpToPx(24), params.topMargin, params.rightMargin, params.bottomMargin)
        showArea.layoutParams = params

        // Broadcasts the default area code so that areaCodeObserver sets the country label's
        // initial text.
        AreaCodeManager.broadAreaCode(getDefaultAreaCodeBean())
    }

    private fun onAreaCodeChanged(t: AreaCodeBean) {
        binding.countryTip.text = t.internationalDialingCode.appendAreaCode()
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onAreaCodeClick(it: View) {
        activity?.launchAreaCodeActivity(getAreaCode())
    }

    private fun onNextClick(view: View) {
        accountInfo = buildAccountInfo()
        val countryCode: String
        // The area code is read back from the displayed label and passed through wrapAreaCode
        // before it is sent, so it follows whatever the observer last wrote there.
        countryCode = binding.countryTip.text.toString().wrapAreaCode()
        // Chooses "email" or "phone" as the query type name; any accountType other than emailType
        // is sent as phone.
        val typeName: String = if (accountType == emailType) {
            emailTypeName
        } else {
            phoneTypeName
        }
        mPresenter.queryThirdAccountInfo(bindTypeCode, typeName, countryCode, binding.accountUsername.text.toString().trim(), null)
    }

    private fun openStep2() {
        val country = getCountry()
        // Step two receives the verification type, accountInfo, country, products and needPassword
        // through its arguments bundle.
        val step2Fragment = ThirdAccountBindStep2Fragment<ThirdAccountQueryPresenter>()
        val bundle = Bundle()
        bundle.putInt("USER_VERIFICATION_TYPE", accountType)
        bundle.putSerializable("USER_VERIFICATION_PARAMETER", accountInfo)
        bundle.putString("USER_VERIFICATION_PARAMETER_COUNTRYS", country)
        bundle.putString("thirdAccountVerificationProducts", if (products.isNullOrEmpty()) {
            ""
        } else {
            products.toString()
        })
        bundle.putBoolean("thirdAccountVerificationNeedPsw", needPassword)
        step2Fragment.arguments = bundle
        // This fragment is hidden rather than replaced, and the transaction is added to the back
        // stack, so going back shows this step again with its input. commitAllowingStateLoss
        // avoids an exception if the state was already saved.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(AnimRes2.user_module_slide_in_right, AnimRes2.user_module_slide_out_left, AnimRes2.user_module_slide_left_back_in, AnimRes2.user_module_slide_right_back_out)
            ?.hide(this@ThirdAccountBindStep1Fragment)
            ?.add(IdRes2.comment, step2Fragment)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    // Only the third-party type is compared; thirdId is not checked.
    private fun hasBoundThirdAccount(
        thirdBindInfo: List<QueryThirdAccountInfoResponse.ThirdBindInfoElement?>,
        thirdId: String?,
        thirdType: String
    ): Boolean {
        // Returns true at the first element whose thirdType matches. Null elements never match
        // because thirdType is a non-null string, and an empty list gives false.
        for (i in thirdBindInfo.indices) {
            if (thirdBindInfo[i]?.thirdType == thirdType) {
                return true
            }
        }
        return false
    }

    /**
     * Email accounts take the country from the app provider and get an empty area code. Phone
     * accounts take both country and area code from the area-code helpers, and both kinds are
     * marked as third-account bind usage.
     */
    private fun buildAccountInfo(): UniAccountUniversalInfo {
        val account = UniAccountUniversalInfo()
        if (accountType == emailType) {
            account.account = binding.accountUsername.text.toString().trim()
            account.accountType = UniAccountUniversalInfo.AccountType.Email
            account.country = AppManager2.getAppProvider().getCountry(context)
            account.areaCode = ""
        } else {
            account.account = binding.accountUsername.text.toString().trim()
            account.accountType = UniAccountUniversalInfo.AccountType.Phone
            account.country = AreaCodeManager.getCountry()
            account.areaCode = getAreaCode()
        }
        account.isThirdAccount = true
        account.usage = UniAccountUniversalInfo.Usage.BindAccount
        return account
    }

    private fun showSliderVerify() {
        showSliderVerifyDialog(accountInfo)
    }

    private val textChangeListener = object : ClearPasswordEditText.ITextChangeListener {
        override fun afterChanged(v: EditText, s: Editable) {
            when (v.id) {
                // Only the username field is handled. For example, with phone selected, an entered
                // email address fails isPhone and Next stays disabled.
                IdRes2.account_username -> {
                    // Validation runs only after the text changes, so it checks the input against
                    // the account type that was selected at the moment of that edit.
                    val isVerifyAccountPass = (getAccountType() == getPhoneType() && StringHelper.isPhone(binding.accountUsername.text.toString().trim()))
                            || (getAccountType() == getEmailType() && StringHelper.isEmail(binding.accountUsername.text.toString().trim()))
                    setViewEnabled(binding.nextButton, isVerifyAccountPass)
                }
                else -> {
                }
            }
        }

        override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        }
    }

    private fun goBack() {
        // Pops this step if another entry lies below it on the back stack; otherwise the hosting
        // activity is finished.
        if (fragmentManager!!.backStackEntryCount > 1) {
            fragmentManager!!.popBackStack()
        } else {
            activity!!.finish()
        }
    }

    private fun setViewEnabled(view: View, enable: Boolean) {
        view.isEnabled = enable
        // A disabled view is drawn at half opacity, so the user can see that it is disabled.
        view.alpha = if (enable) 1.0f else 0.5f
    }

    private fun showSliderVerifyDialog(info: UniAccountUniversalInfo) {

        if (activity == null) {
            return
        }
        val activity = requireActivity()
        // The view model is scoped to the activity, so the SliderVerifyDialog shown below can
        // reach the same instance that setAccountInfo fills.
        val viewModel = ViewModelProvider(activity).get(SliderVerifyViewModel::class.java)
        viewModel.removeObservers(viewLifecycleOwner)
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgressDialog(LayoutResourceIds.common_progressdialog_layout)
            } else {
                dismissProgressDialog()
            }
        }
        // Only the first component of the result is used. On success, dismissWaiting opens step
        // two, and a failure leaves this screen unchanged.
        viewModel.verifyResult.observe(viewLifecycleOwner) { (success) ->
            if (success) {
                dismissWaiting()
            }
        }
        viewModel.toastData.observe(viewLifecycleOwner) { toastInfo ->
            if (SliderVerifyViewModel.hasDMSSErrorMessage(toastInfo)) {
                showToastInfo(toastInfo.errorMessage)
            } else {
                showErrorCode(toastInfo.errorCode)
            }
        }
        viewModel.setAccountInfo(info)
        val dialog = SliderVerifyDialog()
        dialog.show(activity.supportFragmentManager, SliderVerifyDialog::class.java.simpleName)
    }

    private fun updateAccountTypeUi(type: Int) {
        // Toggles the divider, label, icon and country views together and stores the new type;
        // values other than the two constants change nothing.
        if (type == emailType) {
            binding.vCountryTipDivider.visibility = View.GONE
            binding.accountLabel.text = getString(StringRes2.user_account_info_email_address)
            binding.accountUsernameIcon.visibility = View.VISIBLE
            binding.countryTip.visibility = View.GONE
            binding.countryTip.visibility = View.GONE
            accountType = emailType
        } else if (type == phoneType) {
            binding.vCountryTipDivider.visibility = View.VISIBLE
            binding.accountLabel.text = getString(StringRes2.user_account_info_phone_number)
            binding.accountUsernameIcon.visibility = View.GONE
            binding.countryTip.visibility = View.VISIBLE
            binding.countryTip.visibility = View.VISIBLE
            accountType = phoneType
        }
    }

    override fun showErrorCode(errorCode: Int) {
        toast(UniBusinessErrorTip.getErrorTipInt(errorCode))
    }

    override fun showBindSuccess() {
        toast(StringRes2.mobile_common_bec_account_save_icon_fail)
    }

    /**
     * Takes the path that requires a password. The response may be null, in which case products
     * becomes null and step two receives an empty string.
     */
    override fun showUnbindResult(it: QueryThirdAccountInfoResponse?) {
        needPassword = true
        products = it?.products
        showSliderVerify()
    }

    override fun dismissWaiting() {
        // Called when slider verification succeeds, so step two opens only after a successful
        // verification.
        openStep2()
    }

    override fun showQueryResult(it: QueryThirdAccountInfoResponse) {
        val userBo: UniUserInfo = AppManager2.getAccountProvider().getUserInfo()
        // The stored third-party type defaults to "google" when nothing is saved, and it is
        // compared against each element of the response's bind list.
        val thirdType: String = SPUtils.get("thirdType", "google").toString()
        val hasBound: Boolean = hasBoundThirdAccount(it.thirdBindInfo, userBo.thirdId, thirdType)
        // An already bound type stops the flow with an alert that names the app. Otherwise the
        // no-password path records products and starts slider verification.
        if (hasBound) {
            val appName = UIUtils.getAppName(
                    activity)
            val builder = CommonAlertDialogWithTitle.Builder(context)
                    .setTile(StringRes2.bind_device_failed).setMessage(String.format(getString(StringRes2.third_account_login_has_bind_third_account), appName))
            builder.setNegativeButton(StringRes2.device_module_i_know, null)
            builder.show()
        } else {
            needPassword = false
            products = it.products
            showSliderVerify()
        }
    }

    /**
     * Used by the type listener and the text watcher to compare against accountType.
     */
    fun getPhoneType() = phoneType

    fun getEmailType() = emailType

    fun getAccountType() = accountType
}
