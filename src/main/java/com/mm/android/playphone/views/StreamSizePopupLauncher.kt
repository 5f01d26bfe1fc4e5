/*
 * Opens a StreamSizeSelectPopupView for the presenter through an XPopup builder positioned on the
 * right; any callback is handed to the view unchanged.
 */
package com.mm.android.playphone.views

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter

object StreamSizePopupLauncher {

    fun show(
        context: Context,
        presenter: AbstractPlayPresenter<*, *>,
        callback: ((Int, ArrayList<Int>?) -> Unit)? = null,
    ) {
        val view = StreamSizeSelectPopupView(context, presenter, callback)
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .hasStatusBarShadow(false)
            .hasStatusBar(false)
            .asCustom(view)
            .show()
    }
}
