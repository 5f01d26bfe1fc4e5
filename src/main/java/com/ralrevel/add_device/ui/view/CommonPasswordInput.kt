/*
 * Wraps an inflated password field with a clear button and an eye check box that shows or masks
 * the characters. The clear button is visible only while the field has focus and holds text, and
 * the text watcher and focus listener keep it that way. No check is posted at start, so the button
 * stays hidden until one of them fires. Every text change, including a clear, is also reported
 * through onPasswordChange.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2

class CommonPasswordInput @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), View.OnFocusChangeListener {
    val deleteView: View
    val inputEditText: EditText
    val checkEye: CheckBox
    /**
     * Receives the full current text after each edit. Edits made before it is set go unreported.
     */
    var onPasswordChange: ((String) -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(Layout2.smb_add_device_view_common_password_input, this)
        checkEye = findViewById(AddDeviceViewIds.check_eye)
        deleteView = findViewById(AddDeviceViewIds.rl_delete)
        inputEditText = findViewById(AddDeviceViewIds.et_input)
        deleteView.visibility = GONE
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                deleteView.visibility = if (!TextUtils.isEmpty(inputEditText.text.toString()) && inputEditText.hasFocus()) {
                    VISIBLE
                } else {
                    GONE
                }

                onPasswordChange?.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        deleteView.setOnClickListener {
            clearInput(it)
        }
        checkEye.setOnCheckedChangeListener { buttonView, isChecked ->
            togglePasswordVisibility(buttonView,isChecked)
        }
        inputEditText.onFocusChangeListener = this
    }

    var editTextHint: String? = null
        set(value) {
            field = value
            inputEditText.hint = value
        }
    
    private fun clearInput(view: View) {
        // Goes through the text watcher like any edit, so the button hides and onPasswordChange
        // receives an empty string.
        inputEditText.setText("")
    }

    private fun togglePasswordVisibility(buttonView: CompoundButton,isChecked: Boolean) {
        if (isChecked) {
            inputEditText.transformationMethod = null // 显示密码
        } else {
            inputEditText.transformationMethod = PasswordTransformationMethod.getInstance() // 隐藏密码
        }
        // Changing the transformation method re-sets the displayed text, which can move the
        // cursor, so the cursor is placed after the last character.
        inputEditText.setSelection(inputEditText.text.length) // 保持光标在最后
    }

    fun getText(): String {
        return inputEditText.text.toString()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            deleteView.visibility = if (inputEditText.text.toString().isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            // Losing focus always hides the button, even when text remains.
            deleteView.visibility = GONE
        }
    }
}
