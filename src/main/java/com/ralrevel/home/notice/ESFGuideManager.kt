/*
 * Decides whether to show the guide popup and, if not, hands control straight back to the caller
 * through its callback. showIfNeeded asks shouldSkipGuide, which combines an in-memory flag, a
 * stored never-show flag, a stored date value and a scan of DeviceManager's devices. When the
 * guide is shown, the date is saved only after the popup has fully closed, and the caller's
 * callback runs right after that.
 */
package com.ralrevel.home.notice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.notice.view.DialogESFGuidePopupView
import com.galtedex.core.utils.DateUtils
import app.storage.DhCacheHelper as CacheHelper
import app.popup.PopupEventListener
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ESFGuideManager {

    /**
     * Set before the popup is built and never reset, so the guide appears at most once while this
     * object lives, whatever the stored date says.
     */
    private var dialogShown = false

    // ================== 对外入口 ==================
    fun showIfNeeded(
        fragmentActivity: FragmentActivity,
        dismissCallback: () -> Unit
    ) {
        // The log calls every check again, so the cache and the device list are read twice on each
        // call.
        AppLogger.Logger.log("ESFGuideManager","isDone$dialogShown" +
            "isNeverShow" + isNeverShow() +" hasEsfGuide" + hasEsfGuideDevice() + "--isNextDay" + isNextDay())
        if (shouldSkipGuide()) {
            // 不显示，直接回调
            dismissCallback()
        } else {
            showNoticeDialog(fragmentActivity, dismissCallback)
        }
    }

    fun setNeverShow() {
        CacheHelper.putValue("mmkv_key_esf_guide_never", true)
    }

    // ================== 是否跳过显示 ==================
    fun shouldSkipGuide(): Boolean {
        // Any one condition is enough to skip: no device needs the guide, the stored date is not
        // older than today's value, the guide was already shown here, or the user opted out.
        return !hasEsfGuideDevice() || !isNextDay() || dialogShown || isNeverShow()
    }

    // ================== 设备是否需要弹窗 ==================
    private fun hasEsfGuideDevice(): Boolean =
        DeviceManager.getDevices().any { it.showEsfGuideRedPoint() }

    // ================== 是否永不显示 ==================
    private fun isNeverShow(): Boolean {
        return CacheHelper.getValue("mmkv_key_esf_guide_never", false) == true
    }

    // ================== 同一天不显示 ==================
    private fun isNextDay(): Boolean {
        val now = (DateUtils.getDateString().toLongOrNull() ?: 0L)
        val last = CacheHelper.getValue("mmkv_key_esf_guide_24_duration", 0L) ?: 0L
        // The values are compared as plain numbers. A stored 5 with a current 5 gives false, so
        // the guide is skipped, and a current 6 gives true. A date string that is not numeric
        // becomes 0, which never exceeds a stored value of 0 or more.
        return now > last
    }

    // 记录弹窗关闭时的日期
    private fun saveLastShowDate() {
        CacheHelper.putValue(
            "mmkv_key_esf_guide_24_duration",
            DateUtils.getDateString().toLongOrNull() ?: 0L
        )
    }
    // ================== 显示弹窗 ==================
    private fun showNoticeDialog(
        fragmentActivity: FragmentActivity,
        dismissCallback: () -> Unit
    ) {
        // This is marked before the coroutine starts, so a second showIfNeeded call that arrives
        // before the popup appears is already skipped.
        dialogShown = true
        fragmentActivity.lifecycleScope.launch(Dispatchers.Main) {
            XPopup.Builder(fragmentActivity)
                .setPopupCallback(object : PopupEventListener {
                    override fun onDismiss(popupView: BasePopupView?) {
                    }

                    override fun onShow(popupView: BasePopupView?) {
                    }

                    override fun onBeforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onShowAt(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onAfterDismiss(popupView: BasePopupView?) {
                        // The date is written before the callback, so anything the caller does
                        // next already sees the updated date.
                        saveLastShowDate()
                        dismissCallback()
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onBeforeShow(popupView: BasePopupView?) {
                    }
                })
                .asCustom(DialogESFGuidePopupView(fragmentActivity))
                .show()
        }
    }
}
