/*
 * Passes popup lifecycle events back to the multi-window preview screen so it can close its
 * channel selection dialog. Only the back press does anything: it asks the popup to dismiss and
 * calls the screen with false once dismissal completes. All other callbacks are no-ops.
 */
package com.ralrevel.play.ui.activity

import app.popup.PopupEventListener
import com.lxj.xpopup.core.BasePopupView

class MultiWindowPopupListener(
    private val activity: MultiWindowPreviewActivity,
) : PopupEventListener {

    private fun MultiWindowPreviewActivity.onPopupDismissed() {
        showChannelSelectDialog(false)
    }

    override fun onShowAt(popupView: BasePopupView?, height: Int) {
    }

    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onDismiss(popupView: BasePopupView?) {
    }

    override fun onShow(popupView: BasePopupView?) {
    }

    override fun onBeforeDismiss(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        popupView?.dismissWith {
            activity.onPopupDismissed()
        }
        return false
    }

    override fun onBeforeShow(popupView: BasePopupView?) {
    }

    override fun onAfterDismiss(popupView: BasePopupView?) {
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }
}
