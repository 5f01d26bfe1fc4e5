/*
 * The field the verification code is typed into: digits only, up to CODE_LENGTH of them. Once the
 * last digit is typed the whole code goes to the complete observer.
 */
package com.mm.android.usermodule.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener
import com.mm.android.mobilecommon.utils.UIUtils

class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var onComplete: ((String) -> Unit)? = null
    private var inputListener: VerificationCodeInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : SimpleTextChangedListener() {
            override fun afterTextChanged(s: Editable) {
                inputListener?.onInput()
                if (s.length == CODE_LENGTH) {
                    onComplete?.invoke(s.toString())
                    inputListener?.onCodeComplete(s.toString())
                }
            }
        })
    }

    fun setObserveComplete(observer: (String) -> Unit) {
        onComplete = observer
    }

    /** Told of every change, and of the whole code once the last digit is typed. */
    fun setOnInputListener(listener: VerificationCodeInputListener) {
        inputListener = listener
    }

    /** Clears what was typed. */
    fun reset() {
        setText("")
    }

    fun focusInput() {
        requestFocus()
        UIUtils.showSoftInput(this)
    }

    interface VerificationCodeInputListener {
        fun onInput()
        fun onCodeComplete(code: String)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
