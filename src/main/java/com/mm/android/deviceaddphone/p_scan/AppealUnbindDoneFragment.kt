/*
 * Shows the last screen of an unbind appeal. The factory stores the appeal type in the fragment's
 * arguments, onCreateView inflates the layout, and onViewCreated picks the title and tip text from
 * that type and wires the done button, which finishes the hosting activity. The fragment is also
 * its own main-thread coroutine scope, cancelled in onDestroy.
 */
package com.mm.android.deviceaddphone.p_scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mm.android.deviceaddmoudle.databinding.AppealCancelDoneBinding
import com.mm.android.mobilecommon.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * 设备解绑申诉完成
 */
class AppealUnbindDoneFragment : BaseFragment(), CoroutineScope by MainScope() {

    /**
     * Read from the arguments, where the factory puts it, so a fragment the system re-creates keeps
     * it. It is 2 when the fragment is built without the factory. A value other than 0, 1 or 2
     * leaves the layout's own text in place.
     */
    private val unbindType:Int
        get() = arguments?.getInt("unbindType", 2) ?: 2

    private lateinit var binding:AppealCancelDoneBinding

    companion object Factory {
        /**
         * unbindType 申诉类型，0 与 1、2 显示不同的完成提示
         */
        fun create(unbindType:Int): AppealUnbindDoneFragment = AppealUnbindDoneFragment().also {
            it.arguments = Bundle().apply { putInt("unbindType", unbindType) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppealCancelDoneBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        with(binding) {
            when(unbindType){
                0 ->{
                    tipTitle.text = getString(StringRes2.device_unbind_done_title_2)
                    tip.text = getString(StringRes2.device_unbind_done_tip_2)
                }
                1,
                2 -> {
                    tipTitle.text = getString(StringRes2.mobile_flutter_unbind_portal_success)
                    tip.text = getString(StringRes2.device_unbind_done_tip_1)
                }
            }
            // The button closes the whole activity rather than popping this fragment, so the
            // appeal flow ends here.
            doneButton.setOnClickListener(::onBackClicked)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

}
