/*
 * Builds the ordered lists of ActivityAction steps used as dialog chains for the splash,
 * logged-in, logged-out and notice-only flows, plus the helpers the notice steps use. Notices go
 * through three stages. fetchNoticeInfo asks GroupManager2 for the current notice, using the
 * authenticated or anonymous request depending on isUserLoggedIn. shouldShowNotice compares the
 * notice id with ids stored through SPUtils, and createNoticeDialog records the id and shows the
 * fragment. Login state should be the same when the id is checked and when it is recorded, since
 * each state reads and writes a different preference key.
 */
package com.mm.android.phone.main.dialog

import androidx.fragment.app.FragmentActivity
import com.mm.android.base.devicemain.SplashActivity
import com.mm.android.base.devicemain.SplashFinishTask
import com.mm.android.base.devicemain.SplashJumpTask
import com.mm.android.mobilecommon.AppManager
import com.mm.android.mobilecommon.entity.NoticeInfo
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.AreaUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.phone.main.NoticeDialogFragment
import com.ralrevel.smbhomeandroid.bean.GetNoticeAuthParam
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthParam
import com.galtedex.core.utils.ActivityAction
import group.GroupManager2
import app.mvp.MainView
import session.AppManager2 as ProviderManager

/**
 * The ESF step passes only if the front activity is a MainView and the given activity reports
 * isNoticeShown as true; any other foreground activity makes the pre-check return false, so
 * ESFUpdateAction skips its dialog.
 */
fun buildEsfGuideDialog(activity: FragmentActivity): List<ActivityAction> {
    val list = ArrayList<ActivityAction>()
    list.add(ESFUpdateAction(activity) {
        val current = AppManager.getAppManager().currentActivity()
        if (current is MainView) {
            (activity as MainView?)?.isNoticeShown == true
        } else {
            false
        }
    })
    return list
}

/**
 * The splash finish and jump tasks are added last, after the privacy and notification prompts.
 */
fun buildSplashDialogs(activity: SplashActivity<*>): List<ActivityAction> {
    val list = ArrayList<ActivityAction>()
    list.add(ShowPrivacyAction(activity))
    list.add(NotificationAction(activity))
    list.add(SplashFinishTask(activity))
    list.add(SplashJumpTask(activity))
    return list
}
/**
 * The logged-in chain adds bind, update, notice, evaluate and router steps in that order; its
 * notice pre-check reads isNoticeShown from the activity cast to MainView.
 */
fun buildLoginDialogs(activity: FragmentActivity, preCheck: (() -> Boolean)? = null): List<ActivityAction>{
    val list = ArrayList<ActivityAction>()
    list.add(ShowBindAction(activity))
    list.add(UpdateAppAction(activity))
    list.add(NoticeAction(activity,  preCheck = {
        (activity as MainView?)?.isNoticeShown == true
    }))
    list.add(EvaluateAction(activity))
    list.add(RouterAction(activity))
    return list
}
/**
 * The logged-out chain has no bind or router step; its notice step gets a show-check on
 * isUpgradeNeeded and a trailing lambda that passes the notice to MainView.showNotice.
 */
fun buildUnLoginDialogs(activity: FragmentActivity): List<ActivityAction>{
    val list = ArrayList<ActivityAction>()
    list.add(UpdateAppAction(activity))
    list.add(NoticeAction(activity, showCheck = {
        (activity as MainView?)?.isUpgradeNeeded == true
    }) {
        (activity as MainView?)?.showNotice(it)
    })
    list.add(EvaluateAction(activity))
    return list
}
/**
 * The notice-only chain combines both checks: the pre-check needs the front activity to be a
 * MainView whose isNoticeShown is true, and the show-check reads isUpgradeNeeded.
 */
fun buildNoticeDialog(activity: FragmentActivity, preCheck: (() -> Boolean)? = null): List<ActivityAction>{
    val list = ArrayList<ActivityAction>()
    list.add(NoticeAction(activity, preCheck = {
        if (AppManager.getAppManager().currentActivity() is MainView) {
            (activity as MainView?)?.isNoticeShown == true
        } else {
            false
        }
    }, showCheck = {
        (activity as MainView?)?.isUpgradeNeeded == true
    }))
    return list
}


/**
 * A null id is never shown. Logged-out users share one slot under the no-auth key, so only a new
 * id is shown. Logged-in ids are stored with the id as both key and value, and a notice shows when
 * neither that key nor the no-auth key exists, or when neither stored value equals the id. After
 * createNoticeDialog stores "n1" under "n1", both clauses are false and "n1" is not shown again.
 */
fun shouldShowNotice(noticeID: String?): Boolean{
    if(noticeID == null){
        return false
    }
    // This is the id recorded while logged out; the logged-in branch also checks it, so a notice
    // already seen before login is not repeated after it.
    val id = SPUtils.get(getNoAuthNoticeIdKey(), "").toString()
    return if(isUserLoggedIn()){
        val canShow = (!SPUtils.contains(noticeID)) && (!SPUtils.contains(getNoAuthNoticeIdKey()))
        canShow || ((SPUtils.get(noticeID, "").toString() != noticeID)&&(id != noticeID))
    }else{
        noticeID!=id
    }

}
private fun getNoAuthNoticeIdKey() = "no_auth_notice_id"
/**
 * Returns a NoticeInfo only when the service call succeeds and redirectContent is non-empty; a
 * failed call, a missing result or an empty redirect all return null.
 */
fun fetchNoticeInfo(activity: FragmentActivity): NoticeInfo?{
    var info: NoticeInfo? = null
    var clientVersion: String? = APPInfoUtils.getAppVersionName(activity)
    // Version names are sent with a leading "V": "3.2.0" becomes "V3.2.0", while "V3.2.0" is left
    // as it is.
    if (!clientVersion!!.startsWith("V")) {
        clientVersion = "V$clientVersion"
    }
    val countryCode = AreaUtil.getCountryCode(activity)
    // Logged-in requests also carry the account and login area code; both branches send the same
    // client type, product type, language and time zone offset.
    if(isUserLoggedIn()){
        val param = GetNoticeAuthParam()
        param.clientVersion = clientVersion
        param.countryCode = countryCode
        param.clientType = "1"
        param.account = ProviderManager.getAccountProvider().account
        param.areaCode = (ProviderManager.getAccountProvider().userInfo.loginAreaCode)
        param.language = (ProviderManager.getAppProvider().language)
        param.zoneOffset = (TimeUtils.getTimeZone().toString())
        param.productType = "50"
        val result = GroupManager2.getInstance()?.getNoticeAuth(param)
        if(result?.success == true){
            val noticeChecked = result.data
            // With no redirect content there is nothing to open, so info stays null.
            if(noticeChecked?.redirectContent?.isNotEmpty() == true){
                info =NoticeInfo()
                info.id=(result.data.id)
                info.url=(result.data.redirectContent)
                info.type= (result.data.type)
            }
        }
    }else{
        //无登陆态
        val param = GetNoticeNoAuthParam()
        param.clientVersion=(clientVersion)
        param.countryCode= (countryCode)
        param.clientType= ("1")
        param.language = (ProviderManager.getAppProvider().language)
        param.zoneOffset= (TimeUtils.getTimeZone().toString())
        param.productType= ("50")
        val result = GroupManager2.getInstance()?.getNoticeNoAuth(param)
        if(result?.success == true){
            if(result.data?.redirectContent?.isNotEmpty() == true){
                info = NoticeInfo()
                info.id=(result.data.id)
                info.url=(result.data.redirectContent)
                info.type=(result.data.type)
            }
        }
    }
    return info
}
/**
 * A null or empty device id, or a user type of 100 (held as isVisitor), counts as logged out.
 */
private fun isUserLoggedIn(): Boolean{
    val deviceId = ProviderManager.getAccountProvider().deviceId
    val isVisitor = (ProviderManager.getAppProvider().userType) == 100
    return deviceId?.isNotEmpty() == true && !isVisitor
}


/**
 * Marks the notice as seen before it is shown, under its own id when logged in or under the shared
 * no-auth key otherwise, matching the keys shouldShowNotice reads. Closing the fragment calls
 * action.startNext, so the chain waits for dismissal; showNotice gets an empty tag and the notice
 * URL.
 */
fun createNoticeDialog(action: NoticeAction, info: NoticeInfo): NoticeDialogFragment{
    if(isUserLoggedIn()){
        SPUtils.put(info.id, info.id)
    }else{
        SPUtils.put(getNoAuthNoticeIdKey(), info.id)
    }
    val fragment = NoticeDialogFragment()
    fragment.setDismissCallback {
        action.startNext()
    }
    fragment.showNotice(action.activity.supportFragmentManager, "",
        info.url)
    return fragment
}
