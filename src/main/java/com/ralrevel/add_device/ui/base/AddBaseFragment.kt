/*
 * Base for add-device fragments that reflects the view model's loading and toast flows on screen.
 * initObserver starts two collectors in lifecycleScope: loadingState drives showLoading and
 * hideLoading, and each toast value is passed to toast. A single ProgressDialog is built lazily
 * and reused, so repeated true and false emissions only show or dismiss it.
 */
package com.ralrevel.add_device.ui.base

import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.devicecontrol.RouterServices
import app.ui.res.StyleRes as ResStyleCalendar
import com.galtedex.core.base.BaseFragment2
import kotlinx.coroutines.launch

abstract class AddBaseFragment<VB : ViewBinding, VM : BaseAddViewModel> : BaseFragment2<VB>() {
    abstract fun getViewModel(): VM

    private var progressDialog: ProgressDialog? = null
    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            getViewModel()
                .loadingFlow
                .collect { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        }
        lifecycleScope.launch {
            getViewModel().toast.collect { state ->
                toast(state)
            }
        }
    }

    override fun hideLoading() {
        if (!isAdded() || activity == null) return
        progressDialog?.let {
            if (it.isShowing) {
                it.setCancelable(true)
                it.dismiss()
            }
        }
    }

    override fun showLoading() {
        // Skips when detached, since requireContext below throws without an attached context.
        if (!isAdded() || activity == null) return
        if (null == progressDialog) {
            val dialog: ProgressDialog =
                ProgressDialog(requireContext(), ResStyleCalendar.wait_dialog_style)
            dialog.setCanceledOnTouchOutside(false)
            progressDialog = dialog
        }
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
                // The content view is replaced after show because the dialog builds its own layout
                // on first show, which would overwrite an earlier setContentView.
                it.setContentView(RouterServices.getAppBridge().loadingContentView())
            }
        }
    }
}
