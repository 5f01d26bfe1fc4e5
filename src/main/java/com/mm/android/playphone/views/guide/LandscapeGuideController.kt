/*
 * Shows three landscape recording guides as attached popups, each anchored on its own view and
 * shown only while its CacheHelper done flag is unset. Unlike the portrait controller, these
 * guides do not chain. The caller invokes each show method, which sets step, and a tap on the
 * popup's view runs advanceStep to save that guide's flag. One XPopup builder is created with the
 * controller and reused for every popup.
 */
package com.mm.android.playphone.views.guide

import android.content.Context
import android.view.View
import app.popup.PopupEventListener
import app.storage.DhCacheHelper as CacheHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView

/**
 * 横屏录像引导控制器
 */
class LandscapeGuideController(
    private val context: Context,
    private val record: View?,
    private val recordLine: View?,
    private val recordLineHide: View?,
) : PopupEventListener {

    private var popup: AttachPopupView? = null
    private val builder = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
    /**
     * 0 is record, 1 timeline and 2 hide. Each show method sets step for its own guide.
     */
    private var step = 0

    override fun onCreated(popupView: BasePopupView) {
    }

    override fun onShowAt(popupView: BasePopupView, onScreen: Int) {}

    override fun onBeforeShow(popupView: BasePopupView) {}

    override fun onShow(popupView: BasePopupView) {}

    override fun onBeforeDismiss(popupView: BasePopupView) {}

    override fun onDismiss(popupView: BasePopupView) {
    }

    override fun onAfterDismiss(popupView: BasePopupView) {}

    override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}

    override fun onBackPressed(popupView: BasePopupView): Boolean {
        return false
    }

    /**
     * Any step past 2 falls to dismissPopup, which saves no flag.
     */
    private fun advanceStep() {
        when (step) {
            0 -> finishRecordGuide()
            1 -> finishTimelineGuide()
            2 -> finishRecordHideGuide()
            else -> dismissPopup()
        }
    }

    /**
     * 关闭popup
     */
    fun dismiss() {
        popup?.dismiss()
    }

    fun showRecordGuide() {
        val view = this.record ?: return
        if (CacheHelper.getValue("guide_play_land_record", false) == true) return

        step = 0
        // The offset is the anchor's negative height, for example -48 for a 48 px button.
        popup = builder.isRequestFocus(false)
                .atView(view)
                .offsetX(0)
                .offsetY(-(view.height))
                .setPopupCallback(this)
                .asCustom(PlayGuidePop(context, 3)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener { advanceStep() }
    }

    fun showTimelineGuide() {
        val view = this.recordLine ?: return
        if (CacheHelper.getValue("guide_play_land_record_timeline", false) == true) return

        step = 1
        // For a 300 px timeline view, 300*2/3 = 200 is passed here. The hide guide below passes a
        // fifth of its own width instead, 60 for 300 px.
        popup = builder.isRequestFocus(false)
                .atView(view)
                .offsetX(view.width * 2 / 3)
                .offsetY(-(view.height))
                .setPopupCallback(this)
                .asCustom(PlayGuidePop(context, 4)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener { advanceStep() }
    }

    fun showRecordHideGuide() {
        val view = this.recordLineHide ?: return
        if (CacheHelper.getValue("guide_play_land_record_hide", false) == true) return

        step = 2

        popup = builder.isRequestFocus(false)
                .atView(view)
                .offsetX(view.width / 5)
                .offsetY(-(view.height))
                .setPopupCallback(this)
                .asCustom(PlayGuidePop(context, 5)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener { advanceStep() }
    }

    /**
     * Each finish method saves its flag only after a tap. Calling dismiss() saves nothing, so that
     * guide can appear again on its next show call.
     */
    private fun finishRecordGuide() {
        popup?.dismiss()

        CacheHelper.putValue("guide_play_land_record", true)
    }

    private fun finishTimelineGuide() {
        popup?.dismiss()

        CacheHelper.putValue("guide_play_land_record_timeline", true)
    }

    private fun finishRecordHideGuide() {
        popup?.dismiss()

        CacheHelper.putValue("guide_play_land_record_hide", true)
    }

    private fun dismissPopup() {
        popup?.dismiss()
    }
}
