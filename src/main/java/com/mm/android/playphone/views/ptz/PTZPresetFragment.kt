/*
 * Lets the user pick a preset number from three digit wheels and send it through the presenter.
 * The hundreds, tens and ones wheels are filled with digit strings. On confirm, their selections
 * are combined into one number. Values from 1 to 300 are sent as a preset command, and anything
 * else shows an invalid-value toast.
 */
package com.mm.android.playphone.views.ptz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.playmodule.databinding.PlayPreviewPtzPresetPopViewNewBinding
import com.mm.android.playmodule.mvp.presenter.BasePresenter2

class PTZPresetFragment: BaseMvpFragment<BasePresenter2<*,*>>() , IBaseView {
    private lateinit var binding: PlayPreviewPtzPresetPopViewNewBinding
    /**
     * Holds the strings "0" through "9", one per digit.
     */
    private val wheelValues = ArrayList<String>()

    private fun populateWheelValues() {
        // This refills the list, so it always holds exactly ten entries.
        wheelValues.clear()
        for (i in 0..9) {
            wheelValues.add("$i")
        }
    }

    override fun initData() {
        populateWheelValues()
        binding.wheel100.setData(wheelValues)
        binding.wheel10.setData(wheelValues)
        binding.wheel1.setData(wheelValues)

        // Only the ones wheel is moved to its default selection.
        binding.wheel1.resetSelection()
    }

    // The preset number is built from the hundreds, tens and ones wheels
    private fun onConfirmClick(v: View) {
        // For example, selecting 1, 2 and 5 gives 100 + 20 + 5 = 125. Selecting 0, 0 and 0 gives
        // 0, which falls outside the range and shows the toast.
        var inputValue = binding.wheel100.getSelectedString().toInt() * 100
        inputValue += binding.wheel10.getSelectedString().toInt() * 10
        inputValue += binding.wheel1.getSelectedString().toInt()
        if (inputValue in 1..300) {
            // mPresenter must be set, or the non-null assertion throws.
            mPresenter!!.sendPtzCommand(10, 0.toByte(), inputValue)
        } else {
            mPresenter!!.showToast(StringRes2.text_ptz_preset_invalid_value)
        }
    }

    override fun initView(rootView: View?) {
        // The hundreds wheel is given only the digits 0 to 3 here.
        binding.wheel100.setData(listOf("0","1","2","3"))
        binding.btnConfirm.setOnClickListener { v: View -> onConfirmClick(v) }
    }
    companion object {
        fun newInstance(): PTZPresetFragment = PTZPresetFragment()
    }

    override fun initPresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlayPreviewPtzPresetPopViewNewBinding.inflate(inflater, container, false)
        return binding.root
    }

}
