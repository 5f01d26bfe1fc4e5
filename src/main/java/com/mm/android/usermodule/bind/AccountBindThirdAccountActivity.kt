/*
 * Shows which Google, Facebook and Line sign-in accounts are linked to the signed-in user, and
 * lets the user link or unlink each one. initLayout and initView set up three buttons, and each
 * button's tag holds its link state. initData asks the presenter for the current links, and
 * showThirdAccountInfo caches the response and marks the linked buttons. Tapping an unlinked
 * button starts that provider's sign-in; onActivityResult then forwards the returned auth code to
 * bindByAuthCode. Tapping a linked button asks for confirmation and passes the cached response to
 * the presenter to unlink, and the presenter's callbacks flip the button state afterwards.
 */
package com.mm.android.usermodule.bind

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.usermodule.databinding.UserModuleActivitySettingBindThirdAccountBinding
import com.mm.android.usermodule.login.FacebookLoginManager
import com.mm.android.usermodule.login.GoogleLoginManager
import com.mm.android.usermodule.login.LineLoginManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2

/**
 * 绑定三方账号
 */
class AccountBindThirdAccountActivity<T : IThirdAccountQueryPresenter> : BaseMvpActivity<T>(), IThirdAccountBindView, CommonTitle.OnTitleClickListener {

    private lateinit var binding: UserModuleActivitySettingBindThirdAccountBinding
    private val accountTypeCode = "01"
    private val phoneType = "phone"
    private val emailType = "email"
    private val googleType = "google"
    private val facebookType = "facebook"
    private val lineType = "line"
    /**
     * The index order must match thirdAccountView from initLayout, because a type is mapped to its
     * button by sharing the index; for example "facebook" at index 1 maps to facebookTv.
     */
    private val thirdTypes = arrayOf(googleType, facebookType, lineType)
    /**
     * Only a tag equal to "bind" counts as linked, so a button whose tag was never set is treated
     * as unlinked.
     */
    private val bindTag = "bind"
    private val unbindTag = "unbind"
    lateinit var thirdAccountView: Array<TextView>
    /**
     * Null until the query returns. It is replaced by showThirdAccountInfo, appended to by
     * showThirdBound, and passed whole to the presenter when unlinking.
     */
    private var thirdAccountInfo: QueryThirdAccountInfoResponse? = null
    lateinit var mTitle: CommonTitle

    /**
     * Returns the button at the same index as thirdType, or null for a type not in thirdTypes; the
     * state helpers accept null through safe calls.
     */
    private fun findThirdAccountView(thirdType: String): TextView? {
        for ((thirdTypeIndex, type) in thirdTypes.withIndex()) {
            if (type == thirdType) {
                return thirdAccountView[thirdTypeIndex]
            }
        }
        return null
    }

    /**
     * A linked button offers unlinking. Any other tag starts sign-in, and its result comes back
     * through onActivityResult.
     */
    private fun onGoogleClick(view: View) {
        if (binding.googleTv.tag == bindTag){
            showUnbindDialog(googleType)
        }else {
            GoogleLoginManager.getInstance().startSignIn(this)
        }
    }

    private fun onFacebookClick(view: View) {
        if (binding.facebookTv.tag == bindTag){
            showUnbindDialog(facebookType)
        }else {
            FacebookLoginManager.getInstance().logInWithReadPermissions(this)
        }
    }

    private fun onLineClick(view: View) {
        if (binding.lineTv.tag == bindTag){
            showUnbindDialog(lineType)
        }else {
            LineLoginManager.getInstance().startSignIn(this)
        }
    }

    /**
     * The tag drives how the next tap is handled, while the colour, background and text switch to
     * the cancel-link look; a null view leaves everything unchanged.
     */
    private fun setBoundState(view: TextView?) {
        view?.tag = bindTag
        view?.setTextColor(resources.getColor(ColorRes.color_text_third_bound))
        view?.background = getDrawable(DrawableRes2.user_module_cancel_bind_button)
        view?.setText(StringRes2.third_account_cancel_bind)
    }

    /**
     * This only marks buttons as linked, so buttons for types missing from the response keep their
     * current state, and entries whose type is not in thirdTypes are ignored.
     */
    private fun updateBindStates(data: QueryThirdAccountInfoResponse) {
        for (bindInfo in data.thirdBindInfo) {
            for ((thirdIndex, third) in thirdTypes.withIndex()) {
                if (bindInfo!!.thirdType == third) {
                    setBoundState(thirdAccountView[thirdIndex])
                }
            }
        }
    }

    private fun setUnboundState(view: TextView?) {
        view?.tag = unbindTag
        view?.setTextColor(resources.getColor(ColorRes.color_common_btn_message_text3_n))
        view?.background = getDrawable(DrawableRes2.user_module_go_bind_button)
        view?.setText(StringRes2.third_account_login_bind_title)
    }

    /**
     * The app name is filled into the message's format string. Only the positive button unlinks;
     * cancel just dismisses the dialog.
     */
    private fun showUnbindDialog(thirdAccountType: String) {
        CommonAlertDialogWithTitle.Builder(this)
            .setTile(StringRes2.third_account_unbind_title)
            .setMessage(String.format(getString(StringRes2.third_account_unbind_content), UIUtils.getAppName(this)))
            .setPositiveButton(StringRes2.mobile_common_confirm) { _, _ ->
                unbindThirdAccount(thirdAccountType)
            }
            .setNegativeButton(StringRes2.common_cancel, null )
            .show()
    }

    /**
     * The outcome of the request arrives later through showUnbindSuccess or onUnbindError.
     */
    private fun unbindThirdAccount(thirdAccountType: String) {
        val info = thirdAccountInfo
        if (info == null) {
            onUnbindError(thirdAccountType)
            return
        }
        mPresenter.onQueryThirdAccountResult(info, thirdAccountType)
    }

    /**
     * Sets a back icon and no right icon, and reports taps to onCommonTitleClick.
     */
    private fun initTitle() {
        mTitle = findViewById(IdRes2.title)
        mTitle.initView(
            DrawableRes2.user_module_title_back,
            0,
            StringRes2.my_module_third_account_login
        )
        mTitle.setOnTitleClickListener(this)
    }

    override fun showThirdAccountInfo(data: QueryThirdAccountInfoResponse) {
        thirdAccountInfo = data
        updateBindStates(data)
    }

    override fun onQueryError(errorCode: Int) {
        // This code gets a dedicated dialog with the third_account_unbind_by_other_tip message;
        // every other code is turned into a toast by UniBusinessErrorTip.
        if (errorCode == 23018){
           CommonAlertDialogWithTitle.Builder(this)
               .setTile(StringRes2.bind_device_failed)
               .setMessage(StringRes2.third_account_unbind_by_other_tip)
               .setNegativeButton(StringRes2.device_module_i_know, null)
               .show()
        }else{
            toast(UniBusinessErrorTip.getErrorTipInt(errorCode))
        }
    }

    /**
     * After a successful link, the cache is patched so that a later unlink sends the current data.
     */
    override fun showThirdBound(thirdType: String, thirdId: String) {
        toast(StringRes2.mobile_flutter_bind_portal_success)
        setBoundState(findThirdAccountView(thirdType))
        //更新下本地数据
        var localInfo: QueryThirdAccountInfoResponse.ThirdBindInfoElement? = null
        // If several entries share the type, the last one wins; a null cache makes the loop run
        // zero times.
        for (bindInfo in thirdAccountInfo?.thirdBindInfo ?: emptyList()) {
            if (bindInfo?.thirdType == thirdType) {
                localInfo = bindInfo
            }
        }
        // An entry is appended only when none exists for the type and the provider returned a
        // non-empty id; if the cache is null, the add is skipped.
        if (localInfo == null && !TextUtils.isEmpty(thirdId)){
            localInfo = QueryThirdAccountInfoResponse.ThirdBindInfoElement()
            localInfo.thirdId = thirdId
            localInfo.thirdType = thirdType
            thirdAccountInfo?.thirdBindInfo?.add(localInfo)
        }
    }

    override fun onBindErrorCode(errorCode: Int) {
        toast(UniBusinessErrorTip.getErrorTipInt(errorCode))
    }

    override fun showThirdLoginGuide(thirdType: String) {
        toast(StringRes2.bind_device_failed)
    }

    override fun initData() {
        //查询第三方登录信息
        val userInfo = AppManager2.getUserProvider().getUserInfo()
        // An email wins when it is non-empty. For example, with an empty email and a phone set,
        // targetType is "phone", account is the phone number and areaCode comes from userInfo;
        // with an email, the area code is sent empty.
        var targetType = phoneType
        if (!TextUtils.isEmpty(userInfo.email)){
            targetType = emailType
        }
        val account = if (targetType == emailType)userInfo.email else userInfo.phone
        val areaCode = if (targetType == emailType)"" else userInfo.areaCode
        mPresenter.queryThirdAccountInfo(accountTypeCode, targetType, areaCode, account, userInfo.userId.toString())
        // Called once here on screen start, before any Facebook button tap.
        FacebookLoginManager.getInstance().startFacebookLogin()
    }

    override fun initLayout() {
        binding = UserModuleActivitySettingBindThirdAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before any lookup by findThirdAccountView or updateBindStates, and its
        // order must match thirdTypes.
        thirdAccountView = arrayOf(binding.googleTv, binding.facebookTv, binding.lineTv)
    }

    override fun initPresenter() {
        // Unchecked cast: the presenter is always AccountBindThirdAccountPresenter, whatever T is.
        mPresenter = AccountBindThirdAccountPresenter<AccountBindThirdAccountActivity<T>, Any>(this)  as T
    }

    override fun initView() {
        initTitle()
        val deviceFeatureChecker = DeviceFeatureChecker
        // Rows whose provider DeviceFeatureChecker reports as unsupported are hidden with GONE, so
        // their buttons cannot be tapped even though listeners are attached below.
        if (!deviceFeatureChecker.isGoogleLoginSupported()){
            binding.googleLayout.visibility = View.GONE
        }
        if (!deviceFeatureChecker.isFacebookLoginSupported()){
            binding.facebookLayout.visibility = View.GONE
        }
        if (!deviceFeatureChecker.isLineLoginSupported()){
            binding.lineLayout.visibility = View.GONE
        }

        binding.googleTv.setOnClickListener {
            onGoogleClick(it)
        }
        binding.facebookTv.setOnClickListener {
            onFacebookClick(it)
        }
        binding.lineTv.setOnClickListener {
            onLineClick(it)
        }
    }

    override fun showUnbindSuccess(thirdType: String) {
        toast(StringRes2.mobile_flutter_unbind_portal_success)
        // Resets the button so that its next tap starts sign-in again.
        setUnboundState(findThirdAccountView(thirdType))
    }

    override fun onUnbindError(thirdType: String) {
        toast(StringRes2.user_account_info_unbind_account_failed)
    }

    override fun onUnbindComplete() {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ){
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are dropped before any login manager sees them, so no toast is
        // shown for them.
        if (data == null) return
        val country = AppManager2.getAppProvider().getCountry(this@AccountBindThirdAccountActivity)
        // The request code picks which manager parses the result. Each success callback forwards
        // the auth code, type and channel id, together with the country read above, to
        // bindByAuthCode; each failure shows the same toast.
        if (requestCode == 4000){
            GoogleLoginManager.getInstance().handleSignInResult(data, { authCode: String, thirdType: String, channelId: String? ->
                mPresenter.bindByAuthCode(authCode, thirdType, country, channelId)
            }, {
                toast(StringRes2.my_module_oauth_login_fail)
            })
        }else if (requestCode == 4002){
            LineLoginManager.getInstance().handleSignInResult(data, { authCode: String, thirdType: String, channelId: String? ->
                mPresenter.bindByAuthCode(authCode, thirdType, country, channelId)
            }, {
                toast(StringRes2.my_module_oauth_login_fail)
            })
        }else if (requestCode == FacebookLoginManager.getRequestCode()) {
            // Unlike the other two managers, the Facebook manager is also given the request and
            // result codes.
            FacebookLoginManager.getInstance().handleActivityResult(
                requestCode,
                resultCode,
                data, { authCode: String, thirdType: String, channelId: String? ->
                    mPresenter.bindByAuthCode(authCode, thirdType, country, channelId)
                },
                {
                    toast(StringRes2.my_module_oauth_login_fail)
                })
        }
    }

    override fun onCommonTitleClick(id: Int) {
        // Only id 0 closes the screen; other title ids are ignored.
        if (id == 0){
            finish()
        }
    }
}
