/*
 * Shows a single tip text for a preview control area that has nothing to offer. The tip depends
 * only on whether a window info was passed to newInstance: none means no device has been added,
 * and any value means the device has no enabled functions. The view comes from view binding
 * inflated in onCreateView, and initView writes into that binding.
 */
package com.mm.android.playphone.views.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.playmodule.databinding.PlayPreviewEmptyControlViewBinding
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.BasePresenter2

class EmptyControlFragment : BaseMvpFragment<BasePresenter2<*, *>>() {
    /**
     * Set only by newInstance; it stays null when that factory receives null.
     */
    private var windowInfo: WindowInfo? = null
    private var rootView: View? = null
    private lateinit var binding: PlayPreviewEmptyControlViewBinding

    override fun initData() {
    }

    /**
     * The binding is assigned only in onCreateView, so this must run after it or the lateinit
     * access throws; a null rootView skips the tip entirely.
     */
    override fun initView(rootView: View?) {
        rootView?.let {
            this.rootView = it
            binding.tvTip.text = if (windowInfo == null) {
                resources.getString(StringRes2.Video_Add_Device_Tip)
            } else {
                resources.getString(StringRes2.Video_No_Enable_Function_Tip)
            }
        }
    }

    override fun initPresenter() {
    }

    companion object {
        fun newInstance(windowInfo: WindowInfo?): EmptyControlFragment {
            val fragment = EmptyControlFragment()
            fragment.windowInfo = windowInfo
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlayPreviewEmptyControlViewBinding.inflate(inflater, container, false)
        return binding.root
    }
}
