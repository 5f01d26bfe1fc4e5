/*
 * Shows a centered popup with a title, a body and cancel and confirm text buttons. Labels,
 * optional colour resources and cancel visibility are taken from private fields once in onCreate.
 * Each button calls dismiss() first and then its listener, and a null listener means only dismiss() runs.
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
class DialogPermissionPopup(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,

    private val cancelText: String? = null,
    private val okText: String? = null,

    private val cancelColor: Int? = null,
    private val okColor: Int? = null,
    private val cancelListener: CancelListener? = null,

    /**
     * False by default, so the cancel button is shown unless this is set.
     */
    private val hideCancel: Boolean = false,

    private val confirmListener: ConfirmListener? = null
) : CenterPopupView(context) {

    /**
     * Supplies tv_title, tv_content, tv_cancel, tv_sure and img_close.
     */
    override fun getImplLayoutId() = R.layout.pop_permission_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val imgClose = findViewById<ImageView>(R.id.img_close)

        // Visibility is set in both branches, so the layout default never decides it.
        if (hideCancel) {
            tvCancel.visibility = GONE
        } else tvCancel.visibility = VISIBLE

        tvCancel.text = cancelText

        //文字颜色
        cancelColor?.let { color ->
            tvCancel.setTextColor(context.resources.getColor(color))
        }

        // Cancel and confirm each go through their own bound handler.
        tvCancel.setOnClickListener(this::onCancelClick)
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.text = okText

        okColor?.let { color ->
            tvSure.setTextColor(context.resources.getColor(color))
        }

        tvSure.setOnClickListener(this::onConfirmClick)
    }
    /**
     * dismiss() runs first, then the cancel listener if one is set.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.onCancel()
    }
    /**
     * dismiss() runs first, then the confirm listener if one is set.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        confirmListener?.onConfirm()
    }
}
