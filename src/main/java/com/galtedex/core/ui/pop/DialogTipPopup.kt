/*
 * Shows a single-button tip popup with an optional title and a body. A null title turns the title
 * view's visibility flag off, and an empty okContent keeps the button label from the layout. The
 * button runs dismiss() and then the confirm listener.
 */
package com.galtedex.core.ui.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.common.R
import app.popup.ConfirmListener
import utils.DimenUtils

class DialogTipPopup(
    context: Context,
    private val title: String? = null,
    private val content: String,
    private val okContent: String = "",
    private val confirmListener: ConfirmListener? = null,
    private val okColorRes: Int? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_common_tip_dialog

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        // The flag is title != null, so an empty but non-null title still counts as shown.
        DimenUtils.setVisible(tvTitle, title != null)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        // With the default "" the button keeps the text the layout defines.
        if (okContent.isNotEmpty()) {
            tvSure.text = okContent
        }
        tvSure.setOnClickListener(this::onConfirmClick)
        // Applied only when a colour resource was passed; otherwise the layout's colour stays.
        okColorRes?.let { color ->
            tvSure.setTextColor(context.resources.getColor(color))
        }
    }

    /**
     * 确认
     */
    private fun onConfirmClick(view: View) {
        // dismiss() runs first, then the listener; a null listener means only dismiss() runs.
        dismiss()
        confirmListener?.onConfirm()
    }
}
