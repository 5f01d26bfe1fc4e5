/*
 * Shows a centered confirm dialog built on XPopup's CenterPopupView, filling in a title, content
 * and cancel/confirm buttons from constructor values when the popup is created. The setters for
 * the extras checkbox row and for title visibility only set flags that onCreate reads, so they
 * must be called before the popup is shown. Each button calls dismiss(), then its listener, and then
 * passes the checkbox state to the extras callback when extras are enabled.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.popup.CancelListener
import app.popup.ConfirmListener
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.add_device.R
import views.setVisible

class AddDeviceDialogPopup(
    context: Context,
    private val title: String,
    private val content: CharSequence,
    private val cancelText: String? = null,
    private val okText: String,
    private val cancelColorRes: Int? = null,
    private val okColorRes: Int? = null,
    private val hideCancel: Boolean = false,
    private val cancelListener: CancelListener? = null,
    private val confirmListener: ConfirmListener? = null,
) : CenterPopupView(context) {

    private lateinit var checkBox: AppCompatCheckBox
    private lateinit var extrasContainer: View
    private var showExtras: Boolean = false
    private var extrasCallback: ((Boolean) -> Unit)? = null
    private var titleVisible = true
    /**
     * Read once in onCreate; changing it after the popup is created does not affect what is shown.
     */
    var showContent = true

    override fun getImplLayoutId(): Int = R.layout.smb_add_device_pop_common_dialog

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        // An empty title hides the title even after setTitleVisible(true); a non-empty title is
        // still hidden after setTitleVisible(false).
        if (TextUtils.isEmpty(title)) {
            titleVisible = false
        }
        tvTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        val contentTV: TextView = findViewById<TextView>(R.id.tv_content)
        contentTV.text = content
        contentTV.setVisible(showContent)
        // Link movement is turned on only for SpannableString content, so spans inside other
        // CharSequence types do not respond to taps.
        if (content is SpannableString) {
            contentTV.movementMethod = LinkMovementMethod.getInstance()
        }

        val cancel = findViewById<TextView>(R.id.tv_cancel)
        if (hideCancel) {
            cancel.visibility = View.GONE
            // hideCancel also hides view_line2 along with the cancel button.
            findViewById<View>(R.id.view_line2).visibility = View.GONE
        } else {
            cancel.visibility = View.VISIBLE
        }
        // cancelText may be null, which leaves the button's text empty.
        cancel.text = cancelText
        cancelColorRes?.let {
            cancel.setTextColor(context.resources.getColor(it))
        }
        cancel.setOnClickListener {
            this@AddDeviceDialogPopup.dismiss()
            cancelListener?.onCancel()
            if (showExtras) {
                // checkBox is assigned later in onCreate, but clicks can only arrive after
                // onCreate returns, so it is initialized by then.
                extrasCallback?.invoke(checkBox.isChecked)
            }
        }

        val sure = findViewById<TextView>(R.id.tv_sure)
        sure.text = okText
        okColorRes?.let {
            sure.setTextColor(context.resources.getColor(it))
        }
        sure.setOnClickListener {
            this@AddDeviceDialogPopup.dismiss()
            confirmListener?.onConfirm()
            if (showExtras) {
                extrasCallback?.invoke(checkBox.isChecked)
            }
        }
        checkBox = findViewById(R.id.accb)
        extrasContainer = findViewById(R.id.ll_extras_container)
        if (showExtras) {
            extrasContainer.visibility = View.VISIBLE
        } else {
            extrasContainer.visibility = View.GONE
        }
    }

    fun setExtrasContainer(show: Boolean) {
        showExtras = show
    }

    fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
    }

    fun setExtrasCallback(callback: (Boolean) -> Unit) {
        extrasCallback = callback
    }
}
