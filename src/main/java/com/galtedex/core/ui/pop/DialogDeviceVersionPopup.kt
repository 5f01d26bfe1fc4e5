/*
 * Shows a centered popup with a title, a body, cancel and confirm text buttons and a close icon.
 * Labels, colours and cancel visibility are applied once in onCreate. Each of the three controls
 * calls dismiss() first and then its own listener, and a null listener means only dismiss() runs.
 */
package com.galtedex.core.ui.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.common.R
import app.popup.CancelListener
import app.popup.ConfirmListener

/**
 * The constructor takes the Context with the texts and listeners and passes the Context to
 * CenterPopupView.
 */
class DialogDeviceVersionPopup(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,

    private val cancelText: String? = null,
    private val okText: String? = null,

    private val cancelColor: Int? = null,
    private val okColor: Int? = null,
    private val cancelListener: CancelListener? = null,
    /**
     * Uses the same listener type as cancel but is a separate field, so callers can tell the close
     * icon apart from the cancel button.
     */
    private val closeListener: CancelListener? = null,

    private val hideCancel: Boolean = false,

    private val confirmListener: ConfirmListener? = null
) : CenterPopupView(context) {

    /**
     * Supplies tv_title, tv_content, tv_cancel, tv_sure and img_close.
     */
    override fun getImplLayoutId() = R.layout.pop_device_version_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val imgClose = findViewById<ImageView>(R.id.img_close)

        // Hiding cancel leaves the close icon and confirm button as the remaining controls.
        if (hideCancel) {
            tvCancel.visibility = GONE
        } else tvCancel.visibility = VISIBLE

        tvCancel.text = cancelText

        //文字颜色
        cancelColor?.let { color ->
            tvCancel.setTextColor(context.resources.getColor(color))
        }

        // Bound method references keep the click order in one place for each control.
        tvCancel.setOnClickListener(this::onCancelClick)
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.text = okText

        okColor?.let { color ->
            tvSure.setTextColor(context.resources.getColor(color))
        }

        tvSure.setOnClickListener(this::onConfirmClick)
        imgClose.setOnClickListener(this::onCloseClick)
    }
    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.onCancel()
    }
    private fun onConfirmClick(view: View) {
        dismiss()
        confirmListener?.onConfirm()
    }
    /**
     * Notifies closeListener, never cancelListener, so the two exits stay distinct.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        closeListener?.onCancel()
    }
}
