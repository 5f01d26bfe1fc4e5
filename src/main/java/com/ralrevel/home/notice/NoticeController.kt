/*
 * Fetches the current notice on an IO coroutine. If its id is newer than the last one shown, it
 * shows the notice in a popup on the main thread; otherwise it calls hide right away. The shown id
 * is stored once the popup is opened, so each id is presented once. hide goes into the popup's
 * close path and also runs if building the popup fails.
 */
package com.ralrevel.home.notice

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.lxj.xpopup.XPopup
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthParam
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthResp
import com.galtedex.core.utils.ActivityUtils
import app.storage.DhCacheHelper as CacheHelper
import group.GroupManager2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object NoticeController {

    /**
     * 检查是否有新通知，有则显示，否则直接回调
     */
    fun checkUserNotice(
        coroutineScope: LifecycleCoroutineScope,
        exceptionHandler: CoroutineExceptionHandler,
        activity: FragmentActivity,
        hide: () -> Unit
    ) {
        // The request runs on IO. Each branch then relaunches on Main in the same scope because
        // the popup and hide touch the UI.
        coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
            val notice = requestNotice()

            if (notice != null && notice.success && isUnread(notice.data)) {
                coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                    showNotice(activity, notice.data, hide)
                }
            } else {
                coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                    hide()
                }
            }
        }
    }

    // ======================== 核心逻辑（私有） ========================

    private fun isUnread(noticeData: GetNoticeNoAuthResp.DataBean): Boolean {
        val lastShownId = (CacheHelper.getValue("last_showed_notice_id", -1L) ?: -1L)
        val currentNoticeId = noticeData.id?.toLongOrNull() ?: 0L
        // With nothing stored the default is -1, so a notice id "12" becomes 12 and counts as
        // unread. A null or non-numeric id becomes 0, which is still above -1, so it shows once
        // and then stays read.
        return lastShownId < currentNoticeId
    }

    private fun requestNotice(): GetNoticeNoAuthResp? {
        val context = ActivityUtils.getAppContext()
        val versionName = getVersionName(context)
        val params = GetNoticeNoAuthParam().apply {
            clientType = "1"
            clientVersion = versionName
        }
        return GroupManager2.getInstance()?.getNoticeNoAuth(params)
    }

    private fun getVersionName(mContext: Context): String? {
        return try {
            val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    private fun showNotice(
        activity: FragmentActivity,
        noticeData: GetNoticeNoAuthResp.DataBean,
        hide: () -> Unit
    ) {
        try {
            // content must be a JSON object holding a string under "CN". A parse failure or a
            // missing key throws into the catch, which calls hide so the caller is not left
            // waiting.
            val url = JSONObject(noticeData.content).getString("CN")
            XPopup.Builder(activity)
                .asCustom(
                    NoticePopupView(activity, url, noticeData.type, {
                        hide()
                    })
                )
                .show()

            // 更新已显示 ID
            val currentNoticeId = noticeData.id?.toLongOrNull() ?: 0L
            // This is stored only after show() returns, so an exception thrown by show leaves the
            // id unrecorded and the notice is offered again next time.
            CacheHelper.putValue("last_showed_notice_id", currentNoticeId)
        } catch (e: Exception) {
            e.printStackTrace()
            hide()
        }
    }

}
