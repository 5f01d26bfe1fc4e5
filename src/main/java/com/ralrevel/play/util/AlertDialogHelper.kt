/*
 * Builds the play module's plain confirm dialog: a title, a message, a cancel button and an OK
 * button with the given text, each running its action after the dialog closes. The caller shows
 * the returned popup.
 */
package com.ralrevel.play.util

import android.content.Context
import app.popup.CancelListener
import app.popup.ConfirmListener
import app.resources4.StringIds
import com.galtedex.core.ui.pop.DialogPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object AlertDialogHelper {

    fun createDialog(
        context: Context,
        title: String,
        msg: String,
        okText: String,
        onCancelBtnClick: () -> Unit,
        onOkBtnClick: () -> Unit
    ): BasePopupView {
        return XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                DialogPopup(
                    context,
                    title,
                    msg,
                    cancel = context.getString(StringIds.common_cancel),
                    ok = okText,
                    cancelListener = CancelListener { onCancelBtnClick() },
                    confirmListener = ConfirmListener { onOkBtnClick() }
                )
            )
    }
}
