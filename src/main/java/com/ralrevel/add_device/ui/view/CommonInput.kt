/*
 * Wraps an inflated text field with a clear button that shows only while the field has focus and
 * holds text. Three paths keep that rule: the text watcher after each edit, the focus listener,
 * and a check posted once at start. Pressing the button empties the field, and the watcher then
 * hides the button.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2

class CommonInput @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), View.OnFocusChangeListener {
    val deleteView: View
    val inputEditText: EditText

    init {
        LayoutInflater.from(context).inflate(Layout2.smb_add_device_view_device_sn_input, this)
        deleteView = findViewById(AddDeviceViewIds.rl_delete)
        inputEditText = findViewById(AddDeviceViewIds.et_input)
        // Starts hidden. The posted check below can show it only if the field already has focus.
        deleteView.visibility = GONE
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                deleteView.visibility = if (!TextUtils.isEmpty(inputEditText.text.toString()) && inputEditText.hasFocus()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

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
        // Deferred with post, so focus is checked after the view is attached rather than during
        // construction.
        deleteView.post {
            updateDeleteVisibility()
        }
        deleteView.setOnClickListener {
            clearInput(it)
        }

        inputEditText.onFocusChangeListener = this
    }

    private fun updateDeleteVisibility() {
        // Without focus it changes nothing, and the button keeps its current state.
        if (inputEditText.hasFocus()) {
            deleteView.visibility = if (inputEditText.text.toString().isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Stored and forwarded to the field. The field's own hint is never read back into it.
     */
    var editTextHint: String? = null
        set(value) {
            field = value
            inputEditText.hint = value
        }

    private fun clearInput(view: View) {
        inputEditText.setText("")
    }

    fun getText(): String {
        return inputEditText.text.toString()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            deleteView.visibility = if (inputEditText.text.toString().isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            // Losing focus always hides the button, even when text remains.
            deleteView.visibility = View.GONE
        }
    }
}
