/*
 * Base for a per-channel settings fragment: a subclass names its ViewModel class and the fragment
 * obtains it scoped to itself. Once the view exists, it routes the ViewModel's error, toast and
 * loading LiveData into toasts and a progress dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.widget.CommonItemView
import app.ids.LayoutIds

abstract class SingleChannelSettingFragment<VM : BaseViewModel> : BaseFragment() {

    protected val uuid: String by lazy {
        arguments?.run { "" } ?: ""
    }

    /**
     * Keyed by a class name plus uuid in this fragment's own store and cast unchecked to VM, so
     * viewModelClass must really be a VM.
     */
    protected val viewModel: VM by lazy {
        ViewModelProvider(this)
            .get("${viewModelClass.javaClass.canonicalName ?: ""}$uuid", viewModelClass) as VM
    }

    private val sharedViewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass) as VM }

    abstract val viewModelClass: Class<out ViewModel>

    /**
     * Observers use viewLifecycleOwner, so this only works once the view is created, and they are
     * removed when the view is destroyed. Overrides should call super to keep them.
     */
    open fun observeViewModel() {
        viewModel.apply {
            requestError.observe(viewLifecycleOwner) {
                toast(UniBusinessErrorTip.getErrorTip(it, context), 0)
            }
            toastRes.observe(viewLifecycleOwner) {
                toast(it.first, it.second)
            }
            toastResId.observe(viewLifecycleOwner) {
                toast(it)
            }
            showLoading.observe(viewLifecycleOwner) {
                if (it) {
                    showProgressDialog(LayoutIds.common_progressdialog_layout)
                } else {
                    hideProgressDialogFragment()
                }
            }
        }
    }

    fun CommonItemView.runWithLoading(action: () -> Unit) {
        showLoading(true)
        action.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
