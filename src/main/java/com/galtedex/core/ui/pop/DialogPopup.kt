/*
 * Shows a general confirm dialog built from constructor arguments, with an optional extras row
 * holding a checkbox. The setters and showContent are read in onCreate, so they only take effect
 * if set before the popup is created. Either button runs dismiss(), then its listener, and then, only
 * while the extras row is enabled, reports the checkbox state through extrasCallback.
 */
package com.galtedex.core.ui.pop

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.common.R
import app.popup.CancelListener
import app.popup.ConfirmListener
import utils.DimenUtils

class DialogPopup(
    context: Context,
    private val title: String,
    private val content: CharSequence,
    private val cancel: String? = null,
    private val ok: String,
    private val cancelColorRes: Int? = null,
    private val okColorRes: Int? = null,
    private val hideCancel: Boolean = false,//隐藏取消按钮
    private val cancelListener: CancelListener? = null,
    private val confirmListener: ConfirmListener? = null
) : CenterPopupView(context) {
    /**
     * Can be forced to false in onCreate when the title is empty.
     */
    private var titleVisible = true
    /**
     * Read once in onCreate to show or hide the body.
     */
    var showContent = true
    /**
     * Assigned in onCreate and read by the click handlers only when extrasVisible is true.
     */
    private lateinit var accb: AppCompatCheckBox
    private lateinit var extrasContainer: View
    private var extrasCallback: ((isChecked: Boolean) -> Unit)? = null
    private var extrasVisible = false
    override fun getImplLayoutId() = R.layout.pop_common_dialog

    /**
     * Called after the button's own listener, with the checkbox state at the time of the click.
     */
    fun setExtrasCallback(callback: (isChecked: Boolean) -> Unit) {
        extrasCallback = callback
    }

    /**
     * Controls both whether the row is shown and whether extrasCallback is called at all.
     */
    fun setExtrasContainer(show: Boolean) {
        extrasVisible = show
    }

    fun setTitleVisible(show: Boolean) {
        titleVisible = show
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        // An empty title overrides setTitleVisible(true); for example, a title of "" leaves the
        // title GONE.
        if (TextUtils.isEmpty(title)) {
            titleVisible = false
        }
        tvTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        val tvContent = findViewById<TextView>(R.id.tv_content)

        tvContent.text = content
        DimenUtils.setVisible(tvContent, showContent)

        // 启用内容文本的点击事件处理
        if (content is SpannableString) {
            // Only a SpannableString gets the link movement method, so clickable spans in any
            // other CharSequence type do not respond to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)

        // Hiding cancel also hides the view_line2 divider; the else branch leaves the divider as
        // the layout sets it.
        if (hideCancel) {
            tvCancel.visibility = GONE
            findViewById<View>(R.id.view_line2).visibility = GONE
        } else tvCancel.visibility = VISIBLE

        tvCancel.text = cancel

        //文字颜色
        cancelColorRes?.let { color ->
            tvCancel.setTextColor(context.resources.getColor(color))
        }

        tvCancel.setOnClickListener(this::onCancelClick)
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.text = ok

        okColorRes?.let { color ->
            tvSure.setTextColor(context.resources.getColor(color))
        }

        tvSure.setOnClickListener(this::onConfirmClick)
        // Must run before any click can reach the handlers, which read accb.
        accb = findViewById(R.id.accb)
        extrasContainer = findViewById<View>(R.id.ll_extras_container).apply {
            visibility = if (extrasVisible) View.VISIBLE else View.GONE
        }
    }
    /**
     * The order is dismiss(), then the cancel listener, then the extras callback.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.onCancel()
        if (extrasVisible) {
            extrasCallback?.invoke(accb.isChecked)
        }
    }

    /**
     * 确认
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        confirmListener?.onConfirm()
        // Reports the same checkbox value as cancel does; the button that was pressed is not
        // passed on.
        if (extrasVisible) {
            extrasCallback?.invoke(accb.isChecked)
        }
    }
}
