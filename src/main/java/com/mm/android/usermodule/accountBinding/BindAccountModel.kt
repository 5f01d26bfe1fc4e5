/*
 * Drives the verification step of account binding: it builds account details from the current
 * user, adjusts them with what the caller typed, and hands them to a slider-verification dialog
 * through an activity-scoped SliderVerifyViewModel. The choice of account follows one rule: phone
 * when the user's country supports phone and a phone number is stored, otherwise email. Loading,
 * success or failure, and toast events from that view model are passed to the RequestListener
 * given at construction. requestVerifyCode is the entry point, and every call rebuilds accountInfo
 * from scratch.
 */
package com.mm.android.usermodule.accountBinding

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.ToastUtil
import session.AppManager
import java.lang.ref.WeakReference

class BindAccountModel() {
    private var accountInfo: UniAccountUniversalInfo? = null
    /**
     * Stays null when the no-argument constructor is used, so every callback is then skipped by
     * the safe calls.
     */
    private var requestListener: RequestListener? = null
    private var observedActivity: WeakReference<FragmentActivity>? = null

    constructor(requestListener: RequestListener?) : this() {
        this.requestListener = requestListener
    }

    interface RequestListener {
        fun onVerifyFailed(e: BusinessException)
        fun onVerifySuccess()
        fun hideLoading()
        fun showLoading()
    }

    /**
     * Overwrites the stored accountInfo on each call and returns it, so input applied by an
     * earlier requestVerifyCode call never carries over.
     */
    private fun buildAccountInfo(): UniAccountUniversalInfo? {
        // 先根据是否绑定了手机号判断是否检验手机号
        val userInfo = AppManager.getUserProvider().getUserInfo()
        // This is the same phone test as isBindPhone, minus the null check on the user info.
        if (CountryHelper.supportPhone(userInfo.country) && !TextUtils.isEmpty(userInfo.phone)) {
            accountInfo = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.phone, UniAccountUniversalInfo.Usage.BindUserAccount)
            accountInfo?.areaCode = userInfo.areaCode
            accountInfo?.country = AreaCodeManager.country
        } else {
            accountInfo = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.email, UniAccountUniversalInfo.Usage.BindUserAccount)
        }
        return accountInfo
    }

    /**
     * 弹出滑块验证框
     */
    private fun showSliderVerify(activity: FragmentActivity, accountInfo: UniAccountUniversalInfo) {
        // The instance is scoped to the activity, and each observer below is tied to the
        // activity's lifecycle.
        val viewModel = ViewModelProvider(activity)[SliderVerifyViewModel::class.java]
        if (observedActivity?.get() !== activity) {
            observedActivity = WeakReference(activity)
            viewModel.loading.observe(activity, Observer {
                if (it) requestListener?.showLoading()
                else requestListener?.hideLoading()
            })

            viewModel.verifyResult.observe(activity, Observer { result ->
                if (result.success) {
                    requestListener?.onVerifySuccess()
                } else {
                    // The failure result carries the original BusinessException through to the
                    // listener unchanged.
                    requestListener?.onVerifyFailed(result.oldException)
                }
            })

            viewModel.toastData.observe(activity, Observer {
                // Only messages that pass hasDMSSErrorMessage are shown; all other toast data is
                // dropped.
                if (it.hasDMSSErrorMessage()) {
                    ToastUtil.show(activity, it.errorMessage)
                }
            })
        }

        viewModel.accountInfo = accountInfo

        SliderVerifyDialog().show(
            activity.supportFragmentManager, SliderVerifyDialog::class.java.simpleName
        )
    }

    fun isBindPhone(): Boolean {
        val userInfo = AppManager.getUserProvider().getUserInfo()
        var isBindPhone =
            null != userInfo && CountryHelper.supportPhone(userInfo.country) && !TextUtils.isEmpty(userInfo.phone)
        // If userInfo is null, the && short-circuits to false before any field is read.
        LogUtil.d("isBindPhone $isBindPhone")
        return isBindPhone
    }

    /**
     * 获取验证码
     */
    fun requestVerifyCode(activityContext: FragmentActivity?, account: String?, areaCode: CharSequence?) {
        LogUtil.d("requestVerifyCode account= $account   areaCode= $areaCode")

        buildAccountInfo()?.let {
            // Whatever type buildAccountInfo produced is swapped: a non-phone account becomes
            // Phone and takes the given area code and the current country, while a phone account
            // becomes Email.
            if (it.accountType != UniAccountUniversalInfo.AccountType.Phone) {
                it.areaCode = areaCode.toString()
                it.country = AreaCodeManager.country
                it.accountType = UniAccountUniversalInfo.AccountType.Phone
                // A null or empty account keeps the account taken from the stored user info.
                if (account?.isNotEmpty() == true) {
                    it.account = account
                }
            } else {
                if (account?.isNotEmpty() == true) {
                    it.account = account
                }
                it.accountType = UniAccountUniversalInfo.AccountType.Email
            }
            // With a null activity the info is still rebuilt, but no dialog opens and no listener
            // callback fires.
            activityContext?.let { context -> showSliderVerify(context, it) }
        }
    }
}
