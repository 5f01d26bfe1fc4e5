/*
 * One-line account or password input: an area code label that shows while the input looks like
 * a phone number (digits only) and opens the region picker when tapped, the text field, a
 * button that shows or hides a password, and a scan button. The screens hear of every change of
 * the text through setObserveInput.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class DeviceShareInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val areaCodeView = TextView(context)
    private val editText = EditText(context)
    private val eyeView = TextView(context)
    private val scanView = TextView(context)

    /** The label set by setAreaCode, such as "CN\t+86". */
    private var areaCodeLabel = ""
    private var changeAreaCode: Runnable? = null
    private var goScan: Runnable? = null
    private var observeInput: Runnable? = null
    private var needEye = false
    private var passwordShown = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        areaCodeView.visibility = View.GONE
        areaCodeView.setOnClickListener { changeAreaCode?.run() }
        editText.background = null
        editText.isSingleLine = true
        eyeView.visibility = View.GONE
        eyeView.setOnClickListener {
            passwordShown = !passwordShown
            showPassword(passwordShown)
        }
        scanView.visibility = View.GONE
        scanView.setOnClickListener { goScan?.run() }
        addView(areaCodeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(eyeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(scanView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateAreaCodeVisibility()
                observeInput?.run()
            }
        })
    }

    /** The text entered, or null while the field is empty. */
    fun getText(): String? {
        val text = editText.text?.toString()
        return if (text.isNullOrEmpty()) null else text
    }

    fun setText(text: String?) {
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun hasInput(): Boolean = !editText.text.isNullOrEmpty()

    /** Whether the input holds more than blanks. */
    fun hasValidInput(): Boolean = !editText.text.isNullOrBlank()

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    /** Runs the action when the keyboard's action key (done, go ...) is pressed in the field. */
    fun setImeAction(action: Runnable) {
        editText.setOnEditorActionListener { _, _, _ ->
            action.run()
            true
        }
    }

    fun clearInput() {
        editText.setText("")
    }

    fun setHint(resId: Int) {
        editText.setHint(resId)
    }

    fun setFilters(filters: Array<InputFilter>) {
        editText.filters = filters
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun setObserveInput(listener: Runnable) {
        observeInput = listener
    }

    /** A scan button is shown once a screen says what it does. */
    fun setGoScan(listener: Runnable) {
        goScan = listener
        scanView.text = "\u2317"
        scanView.visibility = View.VISIBLE
    }

    fun setChangeAreaCode(listener: Runnable) {
        changeAreaCode = listener
    }

    /** Makes the field a password field with a button that shows or hides the password. */
    fun setNeedEye(need: Boolean) {
        needEye = need
        eyeView.visibility = if (need) View.VISIBLE else View.GONE
        passwordShown = false
        showPassword(false)
    }

    private fun showPassword(show: Boolean) {
        if (!needEye) return
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.transformationMethod =
            if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        eyeView.text = if (show) "\u25C9" else "\u25CE"
        editText.setSelection(editText.text?.length ?: 0)
    }

    /** Sets the area code label, "short name, tab, +code" (for example "CN\t+86"). */
    fun setAreaCode(label: String?) {
        areaCodeLabel = label ?: ""
        areaCodeView.text = areaCodeLabel.replace('\t', ' ')
        updateAreaCodeVisibility()
    }

    /** The dialing code part of the label with its plus sign, such as "+86". */
    fun getAreaCodeLabel(): String = areaCodeLabel.substringAfter('\t').trim()

    /** The dialing code digits, such as "86". */
    fun getAreaCode(): String = getAreaCodeLabel().removePrefix("+").trim()

    /** Whether the input is a phone number (digits only), which is when the area code shows. */
    fun isPhoneAccount(): Boolean {
        val text = editText.text?.toString().orEmpty()
        return text.isNotEmpty() && text.all { it.isDigit() }
    }

    private fun updateAreaCodeVisibility() {
        areaCodeView.visibility = if (areaCodeLabel.isNotEmpty() && isPhoneAccount()) View.VISIBLE else View.GONE
    }
}
