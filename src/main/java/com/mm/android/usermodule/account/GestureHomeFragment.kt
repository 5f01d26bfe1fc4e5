/*
 * Hosts the gesture lock screens, showing the tip from the activity-scoped GestureVerifyViewModel.
 * It swaps a setup or verify child fragment into the container whenever the view model's type
 * changes.
 */
package com.mm.android.usermodule.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.usermodule.databinding.FragmentGestureHomeBinding
import com.mm.android.usermodule.viewmodel.GestureVerifyViewModel
import app.ids.ViewIds as IdRes2

class GestureHomeFragment : BaseFragment() {

    private lateinit var binding: FragmentGestureHomeBinding
    /**
     * Scoped to the host activity, so every fragment there that uses activityViewModels gets this
     * same instance.
     */
    private val viewModel: GestureVerifyViewModel by activityViewModels()



    private fun initView() {
        viewModel.tipLiveData.observe(viewLifecycleOwner) {
            // The pair's first value is the tip text and its second sets the selected state.
            binding.tvTip.text = it.first
            binding.tvTip.isSelected = it.second
        }
        viewModel.typeLiveData.observe(viewLifecycleOwner) {
            // Type 1 shows setup and types 2 and 3 show verify. Any other value leaves the current
            // child in place.
            when (it) {
                1 -> {
                    // commitAllowingStateLoss lets the swap go through even after state is saved,
                    // but the transaction can then be lost on restore.
                    childFragmentManager.beginTransaction()
                        .replace(IdRes2.container, GestureSetupFragment())
                        .commitAllowingStateLoss()
                }
                3, 2 -> {
                    childFragmentManager.beginTransaction()
                        .replace(IdRes2.container, GestureVerifyFragment())
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGestureHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initView must run here, after onCreateView has assigned the lateinit binding, because the
     * observers write to it and depend on viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
