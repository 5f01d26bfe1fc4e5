/*
 * Number stepper: an EditText between decrease and increase buttons, inflated from layout_step,
 * whose value is meant to stay between minValue and maxValue. Typed text passes the length and
 * min/max input filters and then afterTextChanged, which enables or disables the buttons. Button
 * clicks change the number by one and assign currentValue, whose setter rewrites the text and
 * rechecks both ends. The check helpers only toggle enabled state and colour through textColor.
 * The bounds are read in init before the filters are built from them.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.InputFilterMinMax
import com.mm.android.mobilecommon.utils.LogUtil

class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvStepNumber: EditText
    private val tvDecrease: TextView
    private val tvIncrease: TextView
    private var minValue: Int = 1
    private var maxValue: Int = 60

    /**
     * Maximum number of characters the input accepts; the default 2 caps typed values at two
     * digits, e.g. 99.
     */
    private var lengthFilter: Int = 2

    /**
     * 获取文本输入框的数值
     */
    fun getEditTextNum(): Int {
        // Parses the current text; empty text makes toInt throw NumberFormatException, so call
        // this only while the field holds digits.
        return tvStepNumber.text.toString().toInt()
    }

    /**
     * 设置当前步骤
     */
    var currentValue: Int = minValue + 1
        set(value) {
            // The initializer stores 2 (minValue is still 1 then) without running this setter, so
            // the field text is filled only once a value is assigned.
            field = value
            tvStepNumber.setText(value.toString())
            checkMin(currentValue)
            checkMax(currentValue)
        }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepView, 0, defStyleAttr)
        minValue = typedArray.getInt(R.styleable.StepView_min, 1)
        maxValue = typedArray.getInt(R.styleable.StepView_max, 60)
        lengthFilter = typedArray.getInt(R.styleable.StepView_lengthFilter, 2)
        typedArray.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_step, this, true)
        tvStepNumber = view.findViewById(R.id.tv_step_number)
        tvDecrease = view.findViewById(R.id.tv_step_decrease)
        tvIncrease = view.findViewById(R.id.tv_step_increase)
        // The filters capture minValue, maxValue and lengthFilter as they are now, so later
        // changes to those fields do not reach the input.
        tvStepNumber.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(lengthFilter),
            InputFilterMinMax(minValue.toString(), maxValue.toString())
        )

        tvStepNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                LogUtil.d("StepView", "afterTextChanged s == $editable")
                // Empty text disables both buttons, which also keeps their click handlers from
                // parsing an empty string; a value at or below the minimum goes to checkMin, at or
                // above the maximum to checkMax, anything between enables both.
                if (s.isNotEmpty()) {
                    val num = s.toInt()
                    if (num <= minValue) {
                        checkMin(num)
                    } else if (num >= maxValue) {
                        checkMax(num)
                    } else {
                        checkNormal(true)
                    }
                } else {
                    checkNormal(false)
                }
            }
        })

        tvDecrease.setOnClickListener {
            // Decreasing always leaves room to increase again. The text is set here and again by
            // the currentValue setter, each firing afterTextChanged; e.g. with minValue 1 and text
            // 2, the result 1 disables decrease.
            tvIncrease.isEnabled = true
            val num = tvStepNumber.text.toString().toInt() - 1
            tvStepNumber.setText(num.toString())
            currentValue = num
            checkMin(num)
        }

        tvIncrease.setOnClickListener {
            tvDecrease.isEnabled = true
            val num = tvStepNumber.text.toString().toInt() + 1
            tvStepNumber.setText(num.toString())
            currentValue = num
            checkMax(num)
        }
    }

    private fun checkMax(inputNum: Int) {
        val isIncreaseEnable = !(inputNum >= maxValue)
        tvIncrease.isEnabled = isIncreaseEnable
        tvIncrease.setTextColor(textColor(isIncreaseEnable))
    }

    private fun checkMin(inputNum: Int) {
        val isDecreaseEnable = !(inputNum <= minValue)
        // At exactly the minimum, increase is re-enabled too, undoing the disabled state left by
        // empty input.
        if (inputNum == minValue) {
            tvIncrease.isEnabled = true
            tvIncrease.setTextColor(textColor(true))
        }
        tvDecrease.isEnabled = isDecreaseEnable
        tvDecrease.setTextColor(textColor(isDecreaseEnable))
    }

    private fun checkNormal(inputNum: Boolean) {
        tvIncrease.isEnabled = inputNum
        tvIncrease.setTextColor(textColor(inputNum))
        tvDecrease.isEnabled = inputNum
        tvDecrease.setTextColor(textColor(inputNum))
    }

    /**
     * Enabled buttons use color_common_default_main_bg, disabled ones text_color.
     */
    private fun textColor(increaseEnable: Boolean): Int {
        return if (increaseEnable) {
            ContextCompat.getColor(context, R.color.color_common_default_main_bg)
        } else {
            ContextCompat.getColor(context, R.color.text_color)
        }
    }
}
