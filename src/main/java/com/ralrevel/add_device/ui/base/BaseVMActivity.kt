/*
 * Base activity for add-device screens that ties a view model's flows to toasts, the loading
 * indicator, finishing and a quit-confirmation popup. onCreate creates the view model and then
 * installs a back handler. initObserver subscribes each flow through fCollect, so UI reactions run
 * only while the activity is started. A back press calls onBackRequested, or, when
 * shouldConfirmExit is true, asks the view model to show the cancel dialog. The popup then either
 * quits the whole add-device flow or closes and continues.
 */
package com.ralrevel.add_device.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.popup.CancelListener
import app.popup.ConfirmListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.add_device.R
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.view.AddDeviceDialogPopup
import com.galtedex.core.utils.ToastUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseAddViewModel> internal constructor(private val layoutInflater: (LayoutInflater) -> VB) :
    AddBaseActivity<VB>(layoutInflater) {

    private val self: BaseVMActivity<VB, VM> = this

    lateinit var mBaseViewModel: VM
    val simpleName: String = this::class.java.simpleName
    var popupView: BasePopupView? = null

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate so the lateinit is set before anything run there
        // reads it, because reading it unset throws UninitializedPropertyAccessException.
        mBaseViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // takes every back press and the default back behaviour never runs on its own.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (shouldConfirmExit()) {
                    lifecycleScope.launch {
                        mBaseViewModel.showCancelDialog(true)
                    }
                } else {
                    onBackRequested()
                }
            }
        })
    }

    /**
     * Subclasses return true to send back presses through the quit dialog instead of
     * onBackRequested.
     */
    open fun shouldConfirmExit(): Boolean = false

    private fun showQuitDialog() {
        // A new popup is built on each call and kept in popupView. Its cancel button quits the
        // add-device flow and its confirm button continues it.
        popupView =
            XPopup.Builder(
                this
            )
                .isDestroyOnDismiss(true)
                .hasBlurBg(false)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    AddDeviceDialogPopup(
                        this,
                        title = "",
                        content = getString(R.string.Device_Add_Quit_Message),
                        cancelText = getString(R.string.cancel_wait),
                        okText = getString(R.string.device_add_continue),
                        okColorRes = R.color.brand_fg_2_normal,
                        cancelListener = CancelListener { cancelDeviceFlow() },
                        confirmListener = ConfirmListener { onQuitDialogDismissed() }
                    )
                )
        popupView?.show()
    }

    // Continuing the add-device flow needs no extra action.
    private fun onQuitDialogDismissed() {
    }

    private fun cancelDeviceFlow() {
        AddDeviceFlowProvider.quit()
    }

    override fun initObserver() {
        super.initObserver()
        mBaseViewModel.errorTip.fCollect { errorTip ->
            ToastUtils.showToast(self, errorTip)
        }
        mBaseViewModel.toast.fCollect { text -> ToastUtils.showToast(self, text) }

        mBaseViewModel.loadingFlow.fCollect { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Every emission of loading finishes the activity, whatever its value.
        mBaseViewModel.loading.fCollect { this.finish() }
        mBaseViewModel.cancelDialog.fCollect { showQuitDialog() }
    }


    override fun initData() {}

    protected open fun onBackRequested() {
        finish()
    }

    // Collects only while the activity is at least STARTED.
    fun <T> Flow<T>.fCollect(
        func: (t: T) -> Unit
    ) {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and collect is called again on each restart,
            // so a StateFlow redelivers its current value, while values a non-replaying SharedFlow
            // emits during the stop are lost.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@fCollect.collect { func(it) }
            }
        }
    }

    fun <T> Flow<T>.collectOnLifecycleScope(
        func: suspend (t: T) -> Unit
    ) {
        // Unlike fCollect, this keeps collecting while stopped, until lifecycleScope ends with the
        // activity, and each suspend handler finishes before the next value is taken.
        lifecycleScope.launch { this@collectOnLifecycleScope.collect { func(it) } }
    }
}
