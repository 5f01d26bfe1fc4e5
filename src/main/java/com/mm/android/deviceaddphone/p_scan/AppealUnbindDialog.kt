/*
 * Defines an alert dialog with its own layout, built through a nested Builder that gathers the
 * title, message, buttons and listeners. Setters that take string resource ids resolve them
 * through the Builder's context at call time. create() then copies onto a new dialog only the
 * values that were actually set, so anything left null, empty or at its sentinel keeps the base
 * dialog's default.
 */
package com.mm.android.deviceaddphone.p_scan

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.mm.android.deviceaddmoudle.R
import com.mm.android.mobilecommon.dialog.LCAlertDialog

class AppealUnbindDialog : LCAlertDialog() {
    override fun inflateView(inflater: LayoutInflater): View {
        // Inflated with no parent, so the root view's layout params are not applied from a
        // container.
        return inflater.inflate(R.layout.appeal_device_unbind_dialog_layout,null)
    }
    /**
     * The context is kept only to turn string resource ids into text when a setter is called.
     */
    class Builder(private val mContext: Context){
        private var negativeText:String? = null
        private var positiveText:String? = null
        private var middleText: String? =null
        private var checkBoxText: String? = null
        private var checkBoxEnable: Boolean = false
        private var title:String? = null
        /**
         * -1 marks the colour as unset, and create skips setTitleColor while it stays -1.
         */
        private var titleColor: Int = -1
        private var message: CharSequence? = null
        private var messageMovementMethod: MovementMethod? = null
        private var negativeListener: OnClickListener? = null
        private var positiveListener: OnClickListener? = null
        private var middleListener: OnClickListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null
        private var showListener: DialogShowListener? = null

        /**
         * The dismiss listener is attached first, then the title, message and buttons, then the
         * show listener and the check box settings.
         */
        fun create() : LCAlertDialog{
            val dialog = AppealUnbindDialog()
            this.dismissListener?.let {
                dialog.setOnDismissListener(it)
            }
            // TextUtils.isEmpty is true for both null and "", so an unset or blank title is never
            // passed on.
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title)
            }
            if (titleColor != -1) {
                dialog.setTitleColor(titleColor)
            }
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message)
            }
            this.messageMovementMethod?.let {
                dialog.setMessageMovementMethod(it)
            }
            if (!TextUtils.isEmpty(negativeText)) {
                // A button is added only when its text is non-empty; its listener may still be
                // null.
                dialog.setNegativeButton(negativeText, negativeListener)
            }
            if (!TextUtils.isEmpty(middleText)){
                dialog.setMiddleButton(middleText,middleListener)
            }
            if (!TextUtils.isEmpty(positiveText)) {
                dialog.setPositiveButton(positiveText, positiveListener)
            }
            this.showListener?.let {
                dialog.setDialogShowListener(it)
            }

            if (!TextUtils.isEmpty(checkBoxText)) {
                dialog.setCheckBoxText(checkBoxText)
            }
            // Always called, with false unless the field was changed.
            dialog.setCheckBoxEnable(checkBoxEnable)
            return dialog
        }

        fun setNegativeButton(@StringRes textId: Int, listener: OnClickListener?): Builder {
            negativeText = mContext.resources.getString(textId)
            negativeListener = listener
            return this
        }

        fun setPositiveButton(@StringRes textId: Int, listener: OnClickListener?): Builder {
            positiveText = mContext.resources.getString(textId)
            positiveListener = listener
            return this
        }

        /**
         * Writes the same field as setMessage, so whichever of the two is called last decides the
         * message.
         */
        fun setMessageRes(@StringRes textId: Int): Builder {
            message = mContext.resources.getString(textId)
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setMessageMovementMethod(messageMovementMethod: MovementMethod?): Builder {
            this.messageMovementMethod = messageMovementMethod
            return this
        }
        fun setMiddleButton(@StringRes textId: Int,listener: OnClickListener?): Builder{
            middleText = mContext.resources.getString(textId)
            middleListener = listener
            return this
        }

        fun setTitle(@StringRes textId: Int): Builder {
            title = mContext.resources.getString(textId)
            return this
        }
    }
}
