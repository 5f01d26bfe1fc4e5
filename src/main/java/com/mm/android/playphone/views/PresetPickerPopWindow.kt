/*
 * Shows a popup with three digit wheels (hundreds, tens, ones) for choosing a PTZ preset number
 * from 1 to 300, and sends that number through the bound presenter. initContent finds the views,
 * wires the listeners and fills the wheels. After that, the hundreds and tens listeners swap the
 * lists shown on the other wheels so that numbers outside the range cannot be dialed.
 * bindPresenter must have run with a non-null presenter before confirm is pressed, because
 * mPresenter is lateinit.
 */
package com.mm.android.playphone.views

import com.mm.android.playphone.R
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playmodule.views.scrollview.VerticalSelectedView

class PresetPickerPopWindow(view: View, width: Int, height: Int) : BasePopWindow(view, width, height) {
    /**
     * Assigned only through bindPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: BasePresenter2<*, *>
    /**
     * Holds the digit strings "0" to "9", used as the full list for the tens and ones wheels.
     */
    private val numbers = ArrayList<String>()

    private var closeButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var hundredsWheel: VerticalSelectedView? = null
    private var tensWheel: VerticalSelectedView? = null
    private var onesWheel: VerticalSelectedView? = null

    init {
        isOutsideTouchable = false
        isFocusable = false
    }

    private fun fillNumbers() {
        numbers.clear()
        repeat(10) { index ->
            numbers.add(index.toString())
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Combines the three selections as decimal digits, e.g. wheels 2, 4, 7 give 2*100 + 4*10 +
        // 7 = 247.
        val value = hundredsWheel?.getSelectedString()?.toInt()?.times(100)!! +
                tensWheel?.getSelectedString()?.toInt()?.times(10)!! +
                onesWheel?.getSelectedString()?.toInt()!!
        // Valid preset numbers are 1 to 300
        if (value > 0 && value <= 300) {
            mPresenter.controlPtz(10, 0.toByte(), value)
        } else {
            // Reached when the wheels read 000 or sum to more than 300.
            mPresenter.showToast(R.string.text_ptz_preset_invalid_value)
        }
    }

    private fun onHundredsSelected(s: String) {
        LogUtil.d("V2.0.0", "num = $s")
        // Choosing 3 pins tens and ones to "0", which caps the number at 300. Choosing 0 while
        // tens is 0 drops "0" from the ones wheel, so 000 cannot be picked.
        when {
            s.equals("3", ignoreCase = true) -> {
                tensWheel?.setData(arrayListOf("0"))
                onesWheel?.setData(arrayListOf("0"))
            }
            s.equals("0", ignoreCase = true) && "0".equals(tensWheel?.getSelectedString(), ignoreCase = true) -> {
                if (tensWheel?.getData()?.size != numbers.size) {
                    tensWheel?.setData(numbers)
                }
                onesWheel?.setData(arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9"))
            }
            else -> {
                // Restores the full 0-9 lists whenever a wheel holds a list of another size, such
                // as the single "0" left behind after hundreds was 3.
                if (tensWheel?.getData()?.size != numbers.size || tensWheel == null) {
                    tensWheel?.setData(numbers)
                }
                if (onesWheel?.getData()?.size != numbers.size) {
                    onesWheel?.setData(numbers)
                }
            }
        }
    }

    /**
     * Mirrors onHundredsSelected. With hundreds and tens both 0, the ones wheel loses "0". With
     * hundreds at 3, both lower wheels are pinned to "0" again, which snaps tens back if the user
     * moved it.
     */
    private fun onTensSelected(s: String) {
        LogUtil.d("V2.0.0", "num = $s")
        when {
            s.equals("0", ignoreCase = true) && "0".equals(hundredsWheel?.getSelectedString(), ignoreCase = true) -> {
                onesWheel?.setData(arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9"))
            }
            "3".equals(hundredsWheel?.getSelectedString(), ignoreCase = true) -> {
                tensWheel?.setData(arrayListOf("0"))
                onesWheel?.setData(arrayListOf("0"))
            }
            else -> {
                if (tensWheel?.getData()?.size != numbers.size || tensWheel == null) {
                    tensWheel?.setData(numbers)
                }
                if (onesWheel?.getData()?.size != numbers.size) {
                    onesWheel?.setData(numbers)
                }
            }
        }
    }

    override fun initContent(activity: Activity) {
        confirmButton = contentView.findViewById(R.id.preset_conform) as TextView?
        hundredsWheel = contentView.findViewById(R.id.wheel100) as VerticalSelectedView?
        tensWheel = contentView.findViewById(R.id.wheel10) as VerticalSelectedView?
        onesWheel = contentView.findViewById(R.id.wheel1) as VerticalSelectedView?
        closeButton = contentView.findViewById(R.id.close_btn) as ImageView?

        closeButton?.setOnClickListener { view -> onCloseClick(view) }
        confirmButton?.setOnClickListener { view -> onConfirmClick(view) }
        hundredsWheel?.setOnSelectNumListener { hundreds -> onHundredsSelected(hundreds) }
        tensWheel?.setOnSelectNumListener { tens -> onTensSelected(tens) }

        // Fills all wheels once the views exist; before initContent the wheel fields are null, so
        // the null-safe calls in refreshWheels leave them untouched.
        refreshWheels()
    }

    fun refreshWheels() {
        fillNumbers()
        // Hundreds stops at 3 because 300 is the highest accepted preset.
        hundredsWheel?.setData(arrayListOf("0", "1", "2", "3"))
        tensWheel?.setData(numbers)
        onesWheel?.setData(numbers)
        onesWheel?.resetSelection()
    }

    fun bindPresenter(newPresenter: BasePresenter2<*, *>?) {
        // A null presenter is ignored, and the previously bound one stays in place.
        if (newPresenter != null) {
            mPresenter = newPresenter
        }
    }
}
