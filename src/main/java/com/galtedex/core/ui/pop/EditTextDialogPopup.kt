/*
 * Shows a centred dialog with a title, one text field and confirm/cancel buttons, and hands the
 * typed text to a confirm callback. onCreate binds the views from pop_edit_dialog and applies the
 * initial text, allowed characters, hint and input filters. It then registers a watcher that
 * enables the confirm button only while the field is non-empty. Cancel and confirm clicks dismiss
 * the popup and then call the matching listener. showHintTip reads views that onCreate assigns, so
 * it can only be called after the popup has been created.
 */
package com.galtedex.core.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.ralrevel.common.R
import com.mm.android.mobilecommon.widget.ClearPasswordEditText as ClearPasswordEditTextV1
import app.popup.CancelListener
import app.popup.ConfirmListener2
import java.util.regex.Pattern

/**
 * All settings arrive through the constructor and are read once in onCreate. A maxLength of 0
 * means no length limit, and an empty digits or hint string leaves the field's own defaults in
 * place.
 */
@SuppressLint("ViewConstructor")
class EditTextDialogPopup(
    context: Context,
    private val title: String = "",
    private val digits: String = "",
    private val initContent: String? = null,
    private val hint: String = "",
    private val maxLength: Int = 0,
    private val cancelColorRes: Int? = null,
    private val okColorRes: Int? = null,
    private val hideCancel: Boolean = false,
    private val cancelListener: CancelListener? = null,
    private val confirmListener: ConfirmListener2? = null,
    private val isOkDismiss: Boolean? = true,
    private val isNeedEye: Boolean? = false,
) : CenterPopupView(context) {

    private var clearEditText: ClearPasswordEditTextV1? = null

    override fun onCreate() {
        super.onCreate()
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        clearEditText = findViewById<ClearPasswordEditTextV1>(R.id.et_content)
        clearEditText?.setNeedEye(isNeedEye!!)
        val mTvCommit = findViewById<TextView>(R.id.tv_sure)
        val mTvCancel = findViewById<TextView>(R.id.tv_cancel)
        mHintTipTv = findViewById(R.id.hint_tip)
        mViewLine1 = findViewById(R.id.view_line1)
        mTvTitle.text = title
        if (hideCancel) {
            mTvCancel.visibility = GONE
        } else {
            mTvCancel.visibility = VISIBLE
        }
        mTvCancel.setText(R.string.common_cancel)
        if (cancelColorRes != null) {
            mTvCancel.setTextColor(context.resources.getColor(cancelColorRes))
        }
        mTvCancel.setOnClickListener {
            onCancelClick(it)
        }
        if (initContent != null) {
            clearEditText?.setText(initContent)
            clearEditText?.setSelection(initContent.length)
        }
        mTvCommit.setText(R.string.mobile_common_confirm)
        mTvCommit.setOnClickListener {
            onConfirmClick(it)
        }
        // setOnClickListener makes the view clickable, so this line must come after it for the
        // button to start disabled when there is no initial text.
        mTvCommit.isClickable = !initContent.isNullOrEmpty()
        if (okColorRes != null) {
            mTvCommit.setTextColor(context.resources.getColor(okColorRes))
            // The dimmed 0.4 alpha is applied only when okColorRes is given. Without it the
            // button's look never changes, and only its clickability follows the text.
            mTvCommit.alpha = if (initContent.isNullOrEmpty()) 0.4f else 1.0f
        }

        if (digits.isNotEmpty()) {
            // Limits typing to the characters of digits while reporting a plain text input type,
            // so the keyboard is not forced into number mode.
            clearEditText?.keyListener = object : DigitsKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return digits.toCharArray()
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_CLASS_TEXT
                }
            }
        }
        if (hint.isNotEmpty()) {
            clearEditText?.hint = hint
        }
        clearEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field, for example after deleting the last character, disables confirm and
            // dims it back to 0.4. Any non-empty text re-enables it at full alpha.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                if (s.toString().isNotEmpty()) {
                    if (okColorRes != null) {
                        mTvCommit.setTextColor(context.resources.getColor(okColorRes))
                        mTvCommit.alpha = 1.0f
                    }
                    mTvCommit.isClickable = true
                } else {
                    if (okColorRes != null) {
                        mTvCommit.setTextColor(context.resources.getColor(okColorRes))
                        mTvCommit.alpha = 0.4f
                    }
                    mTvCommit.isClickable = false
                }
            }
        })

        // The emoji filter always runs first. With maxLength 10 the array becomes the emoji filter
        // followed by a 10-character LengthFilter.
        var filter = arrayOf<InputFilter>(emojiFilter)
        if (maxLength != 0) {
            filter = filter.plus(InputFilter.LengthFilter(maxLength))
        }
        clearEditText?.filters = filter
    }

    lateinit var mHintTipTv: TextView
    lateinit var mViewLine1: View
    private val emojiFilter: InputFilter = EmojiInputFilter()
    override fun getImplLayoutId(): Int {
        return R.layout.pop_edit_dialog
    }

    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.onCancel()
    }

    private fun onConfirmClick(view: View) {
        // A null isOkDismiss is treated like false, so the popup stays open while the listener
        // still receives the text.
        if (isOkDismiss == true) {
            dismiss()
        }
        confirmListener?.onConfirm(clearEditText?.text.toString())
    }

    fun dismissPopup() {
        dismiss()
    }

    /**
     * Shows the tip text and re-anchors the divider's top to the tip's bottom, so the tip pushes
     * the line down instead of overlapping it.
     */
    fun showHintTip(content: String) {
        mHintTipTv.text = content
        mHintTipTv.visibility = VISIBLE
        val layoutParams = (mViewLine1.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.topToBottom = R.id.hint_tip
        mViewLine1.layoutParams = layoutParams
    }

    // 自定义Emoji过滤器
    class EmojiInputFilter : InputFilter {
        private val emoji: Pattern = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // If any character in the inserted text matches the pattern, the whole insertion is
            // replaced by an empty string. Pasting "ab" together with one matching symbol
            // therefore inserts nothing. Returning null keeps the input unchanged.
            val matcher = emoji.matcher(source)
            if (matcher.find()) {
                return ""
            }
            return null
        }
    }

}
