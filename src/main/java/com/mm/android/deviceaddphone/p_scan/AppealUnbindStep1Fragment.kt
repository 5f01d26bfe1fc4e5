/*
 * Loads the device's unbind auth code on entry and offers a system or a manual appeal. The network
 * call runs on the IO dispatcher inside this fragment's main-scope coroutine, and the UI is
 * updated back on the main thread. The result chooses the path. A device on another platform goes
 * straight to the manual appeal. A received code is shown and stored in DeviceAddModel for later
 * pages. A failure shows a toast and leaves the page.
 */
package com.mm.android.deviceaddphone.p_scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.databinding.AppealCancelLayoutStep1Binding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deviceadd.navigation.DeviceAddNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * 设备解绑申诉首页，选择系统申诉或人工申诉
 */
class AppealUnbindStep1Fragment : BaseFragment(),CoroutineScope by MainScope() {

    private lateinit var binding: AppealCancelLayoutStep1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppealCancelLayoutStep1Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.titleCenter.text = getString(StringRes2.message_msgtype_unbindtitle)
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back)
        binding.title.titleLeftImage.setOnClickListener(::onBackClicked)
        queryDeviceUnbindAuthCode()
        binding.gotoSystem.setOnClickListener(::onSystemAppealClick)
        binding.gotoManual.setOnClickListener(::onManualAppealClick)
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onSystemAppealClick(view: View) {
        // Type 1 marks the system appeal here, while onManualAppealClick passes 0.
        DeviceAddNavigator.showAppealUnbindStep2(this@AppealUnbindStep1Fragment, 1)
    }

    private fun onManualAppealClick(view: View) {
        DeviceAddNavigator.showAppealUnbindStep2(this@AppealUnbindStep1Fragment, 0)
    }

    private fun queryDeviceUnbindAuthCode() {
        launch {
            showProgressDialog(0)
            // Set inside the IO block so that the main-thread code can pick an error message after
            // withContext returns.
            var exception : BusinessException? = null

            val deviceUnbindAuthCode = withContext(Dispatchers.IO) {
                try {
                    session.AppManager2.getDeviceService().getUnbindAuthCode(
                        DeviceAddModel.getDeviceInfo().sn
                    )
                } catch (ex: BusinessException) {
                    exception = ex
                    // A failed call yields null. Below, null keeps the system layout visible,
                    // skips the redirect and ends in the error branch.
                    null
                }
            }

            //设备不在本平台时隐藏系统申诉入口，直接进入人工申诉
            binding.systemLayout.visibility = if (deviceUnbindAuthCode?.deviceInThisPlate != false) View.VISIBLE else View.GONE

            dismissProgressDialog()

            // Returning here skips the code checks, so no auth code is stored for a device on
            // another platform.
            if (deviceUnbindAuthCode?.deviceInThisPlate == false) {
                DeviceAddNavigator.showAppealUnbindStep2(this@AppealUnbindStep1Fragment, 0)
                return@launch
            }

            val code = deviceUnbindAuthCode?.authCode

            // Both checks are needed, because a call that succeeds can still return no authCode,
            // and that case is treated as a failure.
            if (exception == null && code != null) {
                binding.authCode.text = code
                DeviceAddModel.getDeviceInfo().deviceAuthCode = code
            } else {
                // Three error codes get their own messages. Any other code, or no exception at all
                // when only the auth code was missing, gets the generic failure toast.
                when (exception?.errorCode) {
                    50040005 -> toast(StringRes2.device_check_pic_result_unbind)
                    50040006 -> toast(StringRes2.device_check_pic_result_bind_self)
                    50040013 -> toast(StringRes2.web_cos_errorcode_DC10020104)
                    else -> toast(StringRes2.device_add_scan_connect_failed)
                }

                // Leaves the page on every failure, so the appeal choices are never left on screen
                // without a code.
                parentFragmentManager.popBackStack()
            }


        }

    }

    /**
     * Runs the query again on the main thread, which replaces the shown and stored code with the
     * new result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAuthCodeEvent(event: RefreshAuthCodeEvent){
        queryDeviceUnbindAuthCode()
    }

}
