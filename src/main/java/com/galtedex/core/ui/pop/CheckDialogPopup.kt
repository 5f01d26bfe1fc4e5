/*
 * Shows a centered popup with a title, a body, an agreement line with a checkbox, and cancel and
 * confirm buttons, filling every view once in onCreate from private fields. Cancel runs dismiss() and
 * then the cancel listener. The confirm button runs dismiss() and then the SureListener only while
 * the checkbox is ticked; tapping the checkbox only ticks or unticks it. The agreement line is
 * rebuilt as a SpannableString in which two literal phrases get a colour span and, when they are
 * found, a ClickableLinkSpan; LinkMovementMethod routes taps to those spans.
 */
package com.galtedex.core.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.common.R
import app.popup.CancelListener
import app.popup.SureListener

/**
 * ViewConstructor lint is suppressed because the only constructor takes the texts and listeners
 * besides the Context, so the popup is built in code, never inflated.
 */
@SuppressLint("ViewConstructor")
class CheckDialogPopup(
    context: Context,
    private val title: String? = null,
    private val content: String? = null,

    private val cancelText: String? = null,
    private val okText: String? = null,

    private val cancelColor: Int? = null,
    private val okColor: Int? = null,
    private val cancelListener: CancelListener? = null,
    /**
     * Defaults to false, so the cancel button shows unless this is set.
     */
    private val hideCancel: Boolean = false,

    // ========== 确认回调 ==========
    private val confirmListener: SureListener? = null
) : CenterPopupView(context) {

    /**
     * The layout must contain every id looked up in onCreate; a missing one throws as soon as its
     * view is used.
     */
    override fun getImplLayoutId() = R.layout.pop_check_dialog

    /**
     * Texts, colours and visibility are read only here, so changing those fields afterwards does
     * not update the views; the listeners are read at each click.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content


        val checkBox = findViewById<CheckBox>(R.id.check_agreement)

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // Both branches set visibility explicitly, so the result never depends on the layout
        // default.
        if (hideCancel) {
            tvCancel.visibility = GONE
        } else tvCancel.visibility = VISIBLE
        // A null cancelText leaves the button empty.
        tvCancel.text = cancelText
        //文字颜色
        cancelColor?.let { color ->
            tvCancel.setTextColor(context.resources.getColor(color))
        }
        // dismiss() runs before the cancel listener is notified.
        tvCancel.setOnClickListener {
            dismiss()
            cancelListener?.onCancel()
        }
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.text = okText
        okColor?.let { color ->
            tvSure.setTextColor(context.resources.getColor(color))
        }
        // 按钮点击
        tvSure.setOnClickListener {
            // While the box is unchecked the tap is ignored; once it is ticked the popup closes and
            // the confirm listener is told.
            if (checkBox.isChecked) {
                dismiss()
                confirmListener?.onSure()
            }
        }
        val tvAgreement = findViewById<TextView>(R.id.tv_agreement)
            // indexOf below matches these phrases literally and case-sensitively, so they must
            // appear in agreementText exactly as written.
            val privacyPolicy = "隐私政策"
            val userAgreement = "服务协议"
            val agreementText = "已阅读并同意 $privacyPolicy 和 $userAgreement"
            val spannableString = SpannableString(agreementText)
            // 查找"隐私政策"和"服务协议"的位置
            var startIndex = agreementText.indexOf(privacyPolicy, 0, false)
            // In the sentence built above, 隐私政策 starts at 7 and ends at 11 (length 4).
            val privacyPolicyEndIndex = startIndex + privacyPolicy.length
            // The link span is attached only when the phrase is found.
            if (startIndex != -1) {
                spannableString.setSpan(
                    ClickableLinkSpan(View.OnClickListener { openPrivacyPolicy() }),
                    startIndex,
                    privacyPolicyEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Colours the same range as the link, using colour C_T5.
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_T5)),
                startIndex,
                privacyPolicyEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Reuses startIndex for the second phrase; in the same sentence 服务协议 starts at 14 and
            // ends at 18.
            startIndex = agreementText.indexOf(userAgreement, 0, false)
            val userAgreementEndIndex = startIndex + userAgreement.length
            if (startIndex != -1) {
                spannableString.setSpan(
                    ClickableLinkSpan(View.OnClickListener { openUserAgreement() }),
                    startIndex,
                    userAgreementEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_T5)),
                startIndex,
                userAgreementEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvAgreement.text = spannableString
            // Spans respond to taps only once LinkMovementMethod is set on the TextView, which the
            // next step does.
            tvAgreement.text = spannableString
            // 设置点击事件
            tvAgreement.movementMethod = android.text.method.LinkMovementMethod.getInstance()

    }

    // 自定义ClickableSpan，去除默认的点击背景色
    open class ClickableLinkSpan(private val clickListener: View.OnClickListener) : ClickableSpan() {
        /**
         * Passes the tapped widget straight to the wrapped listener.
         */
        override fun onClick(widget: View) {
            clickListener.onClick(widget)
        }
        /**
         * super applies the default link colour and underline first, so the two lines after it
         * must come later to override them.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // 去除下划线
            ds.bgColor = Color.TRANSPARENT  // 去除点击高亮色
        }
    }

    /**
     * Run when the privacy-policy span is tapped.
     */
    private fun openPrivacyPolicy() {
    }

    /**
     * Run when the user-agreement span is tapped.
     */
    private fun openUserAgreement() {
    }

}
