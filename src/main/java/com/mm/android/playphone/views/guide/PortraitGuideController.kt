/*
 * Walks the user through up to four portrait play-page guides in order: window, tab, more and
 * drag, each an attached popup anchored on its own view. step holds the current guide.
 * advanceStep, reached from a tap on the popup's view, saves that
 * guide's done flag in CacheHelper and shows the next one. start reads those flags and resumes at
 * the first unfinished guide. A guide whose anchor is null is skipped, and so is the more guide
 * when hasExpand is false.
 */
package com.mm.android.playphone.views.guide

import com.mm.android.mobilecommon.utils.UIUtils
import android.content.Context
import android.view.View
import app.popup.PopupEventListener
import app.storage.DhCacheHelper as CacheHelper
import app.resources2.DimenRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.mm.android.playphone.preview.camera.PreviewFragment
import ext.dimenPx

/**
 * 竖屏播放引导控制器
 *
 */
class PortraitGuideController(
    private val context: Context,
    private val fragment: PreviewFragment?,
    private val window: View?,
    private val tab: View,
    private val more: View,
    private val drag: View?,
    private val hasExpand:Boolean,
) : PopupEventListener {

    private lateinit var builder: XPopup.Builder
    private var popup: AttachPopupView? = null

    /**
     * 0 is window, 1 tab, 2 more and 3 drag. 4 means the sequence is over, and advanceStep then
     * only calls dismissPopup.
     */
    private var step = 0

    private fun onWindowGuideClick(v: View) {
        advanceStep()
    }

    private fun onTabGuideClick(v: View) {
        advanceStep()
    }

    private fun onMoreGuideClick(v: View) {
        advanceStep()
    }

    private fun onDragGuideClick(v: View) {
        advanceStep()
    }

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

    private fun clearState() {
    }

    private fun advanceStep() {
        when (step) {
            0 -> finishWindowGuide()
            1 -> finishTabGuide()
            2 -> finishMoreGuide()
            3 -> finishDragGuide()
            else -> dismissPopup()
        }
    }

    fun isShowing(): Boolean {
        // False when no popup has been built yet.
        return (popup?.isShow() == true)
    }

    private fun dismissPopup() {
        popup?.dismiss()
        clearState()
    }

    private fun showWindowGuide() {
        val view = this.window
        // Without a window anchor, the window guide is skipped: the tab guide is shown and step is
        // set to 1, but the window flag is not saved.
        if (view == null) {
            showTabGuide()
            step = 1
            return
        }

        builder = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
        popup = builder.isRequestFocus(false)
            .atView(view)
            .setPopupCallback(this)
            .asCustom(PlayGuidePop(context, 0)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener(::onWindowGuideClick)
    }

    private fun showTabGuide() {
        if (CacheHelper.getValue("guide_play_portrait_tab", false) == true) return

        builder = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
        popup = builder.isRequestFocus(false)
            .atView(tab)
            .offsetY(-(more.height * 4 / 5))
            .popupWidth(UIUtils.getWindowWidth(context))
            .setPopupCallback(this)
            .asCustom(PlayGuidePop(context, 1)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener(::onTabGuideClick)
    }

    private fun showMoreGuide() {
        if(!hasExpand){
            return
        }
        if (CacheHelper.getValue("guide_play_portrait_more", false) == true) return

        builder = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
        popup = builder.isRequestFocus(false)
            .atView(more)
            .popupPosition(PopupPosition.Bottom)
            .offsetY(-(more.height * 4 / 5))
            .offsetX(DimenRes.dp_6.dimenPx())
            .isCenterHorizontal(false)
            .setPopupCallback(this)
            .asCustom(PlayGuidePop(context, 2)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener(::onMoreGuideClick)
    }

    private fun showDragGuide() {
        val view = this.drag ?: return

        if (CacheHelper.getValue("guide_play_portrait_drag", false) == true) return

        builder = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
        popup = builder.isRequestFocus(false)
            .atView(view)
            .offsetY(-(more.height * 4 / 5))
            .popupWidth(more.width)
            .isCenterHorizontal(true)
            .setPopupCallback(this)
            .asCustom(PlayGuidePop(context, 6)) as AttachPopupView
        popup?.show()
        popup?.attachPopupContainer?.setOnClickListener(::onDragGuideClick)
    }

    private fun finishWindowGuide() {
        popup?.dismiss()
        // Moves to step 1 even when the tab flag is already set; in that case showTabGuide shows
        // nothing but step still becomes 1.
        showTabGuide()
        step = 1

        CacheHelper.putValue("guide_play_portrait_window", true)
    }

    private fun finishTabGuide() {
        CacheHelper.putValue("guide_play_portrait_tab", true)
        // Without the expand control, the more and drag guides are both skipped and the sequence
        // ends at step 4.
        if (hasExpand) {
            step = 2
            popup?.dismiss()
            showMoreGuide()
        } else {
            popup?.dismiss()
            step = 4
            clearState()
        }
    }

    private fun finishMoreGuide() {
        CacheHelper.putValue("guide_play_portrait_more", true)
        // With no drag anchor, the drag guide is skipped and its flag is left unset.
        if (drag != null) {
            popup?.dismiss()
            step = 3
            showDragGuide()
        } else {
            popup?.dismiss()
            step = 4
            clearState()
        }
    }

    private fun finishDragGuide() {
        CacheHelper.putValue("guide_play_portrait_drag", true)
        popup?.dismiss()
        step = 4
        clearState()
    }

    /**
     * Resumes at the first guide whose flag is unset. Example: window and tab are done but more is
     * not, so step becomes 2 and showMoreGuide runs. With hasExpand false, that shows nothing, and
     * the drag guide is not tried in this call.
     */
    fun start() {
        if (CacheHelper.getValue("guide_play_portrait_window", false) != true) {
            showWindowGuide()
            return
        }
        if (CacheHelper.getValue("guide_play_portrait_tab", false) != true) {
            step = 1
            showTabGuide()
            return
        }
        if (CacheHelper.getValue("guide_play_portrait_more", false) != true) {
            step = 2
            showMoreGuide()
            return
        }
        if (CacheHelper.getValue("guide_play_portrait_drag", false) != true) {
            step = 3
            showDragGuide()
            return
        }
    }
}
