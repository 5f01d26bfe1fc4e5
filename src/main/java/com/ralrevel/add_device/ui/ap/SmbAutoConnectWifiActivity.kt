/*
 * Runs the step of the add-device flow where the phone joins the device's own hotspot
 * automatically. Whenever the screen resumes without a connection and no search is running, the
 * view model starts a hotspot search with the device alias, name and product from
 * AddDeviceFlowProvider. Two view-model flows decide what happens next. A failure count of one
 * asks the user whether to retry, and any other count sends the user to manual connection. An
 * initialised device moves on to wired setup or the next flow step. The addType and isFromArcDhcp
 * extras go from start into initData and are passed on to the manual screen.
 */
package com.ralrevel.add_device.ui.ap

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.popup.ConfirmListener
import app.popup.PopupListenerAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceActivityAutoConnncetDeviceWifiBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.arc.WiredNetworkConfigActivity
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.view.TipWithPictureBottomPopup
import com.ralrevel.add_device.utils.AddDeviceLog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SmbAutoConnectWifiActivity :
    BaseVMActivity<SmbAddDeviceActivityAutoConnncetDeviceWifiBinding, AutoConnectWifiViewModel>(
        SmbAddDeviceActivityAutoConnncetDeviceWifiBinding::inflate
    ) {
    companion object {
        /**
         * The extra keys must match the ones read back in initData; any key that is missing falls
         * back to 0 or false there.
         */
        fun start(context: Context, addType: Int, isFromArcDhcp: Boolean = false) {
            val intent = Intent(context, SmbAutoConnectWifiActivity::class.java).apply {
                putExtra("addType", addType)
                putExtra("isFromArcDhcp", isFromArcDhcp)
            }
            context.startActivity(intent)
        }
    }

    /**
     * createViewModel returns this same instance, so the base class and this activity observe one
     * shared view model.
     */
    private val viewModel: AutoConnectWifiViewModel by viewModels()

    override fun getRightIconRes(): Int? = DrawableIds.smb_icon_homepage_more_24_n

    override fun initData() {
        addType = intent.getIntExtra("addType", 0)
        isFromArcDhcp = intent.getBooleanExtra("isFromArcDhcp", false)
    }

    override fun initView() {
        val deviceAlias = AddDeviceFlowProvider.deviceAlias
        actViewBinding.tvTitle.text = deviceAlias
        actViewBinding.tvSubTitle.text = getString(StringResourceIds.Device_Add_Connect_Ap_Tips, deviceAlias)
    }

    override fun onResume() {
        super.onResume()
        // A search is started only when there is no connection and none is already running, so
        // repeated resumes never start a second search at the same time.
        if (!viewModel.wifiConnected) {
            // 只要没连上就执行该操作
            if (!viewModel.searching) {
                viewModel.startSearchHotWifi(
                    AddDeviceFlowProvider.deviceAlias,
                    AddDeviceFlowProvider.deviceName,
                    AddDeviceFlowProvider.deviceProduct,
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The connected flag is always cleared here, so every later resume checks again and may
        // start a new search.
        viewModel.wifiConnected = false
    }


    override fun createViewModel(): AutoConnectWifiViewModel {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.retryCountFlow.collectOnLifecycleScope { failTimes ->
            AddDeviceLog.debug(tag, "failTime: $failTimes")
            // For example, a count of 1 shows the retry dialog, while 2 (or 0, if it is ever
            // emitted) opens manual connection at once and this screen finishes.
            if (failTimes != 1) {
                // 失败次数不为1时，进入手动连接
                SmbManualConnectWifiActivity.start(this, addType, isFromArcDhcp)
                finish()
                return@collectOnLifecycleScope
            }

            // The collector suspends until the dialog resolves. If the user closes it instead of
            // retrying, no search is restarted and the screen waits for the user.
            if (showConnectFailDialog()) {
                val productKey = AddDeviceFlowProvider.deviceAlias
                val deviceName = AddDeviceFlowProvider.deviceName
                val pd = AddDeviceFlowProvider.deviceProduct
                viewModel.startSearchHotWifi(productKey, deviceName, pd)
            }
        }

        // Finishing after either route keeps this screen out of the back stack once the device is
        // ready.
        viewModel.hasInitedFlow.collectOnLifecycleScope {
            // 初始化设备成功,进入添加流程
            if (isFromArcDhcp) {
                WiredNetworkConfigActivity.start(this)
            } else {
                AddDeviceFlowProvider.asDeviceStateFlow().onNextStep()
            }
            finish()
        }

    }

    val tag = "SmbAutoConnectWifiActivity"
    private var addType = 0
    private var isFromArcDhcp = false

    /**
     * 显示连接失败弹窗，挂起等待用户操作。
     * - 点击“重试”返回 true。
     * - 关闭弹窗返回 false。
     */
    private suspend fun showConnectFailDialog(): Boolean = suspendCancellableCoroutine { cont ->
        val popupView = XPopup.Builder(this@SmbAutoConnectWifiActivity)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : PopupListenerAdapter() {
                override fun onAfterDismiss(basePopupView: BasePopupView) {
                    super.onAfterDismiss(basePopupView)
                    // Both listeners can fire for the same popup. The isCompleted check lets only
                    // the first one resume the continuation, because a second resume would throw.
                    if (!cont.isCompleted) cont.resume(false)
                }
            })
            .asCustom(
                TipWithPictureBottomPopup(
                    context = this,
                    title = getString(StringResourceIds.Device_Add_Hotspot_Connect_Fail_Alert_Title),
                    content = getString(StringResourceIds.Device_Add_Hotspot_Connect_Fail_Alert_Message),
                    drawableId = DrawableIds.smb_img_adddevice_connecttohotspotsfail_n,
                    confirmText = getString(StringResourceIds.son_Retry),
                    confirmListener = object : ConfirmListener {
                        override fun onConfirm() {
                            if (!cont.isCompleted) cont.resume(true)
                        }
                    }
                )

            )
        // The coroutine stays suspended after this call until one of the listeners resumes it, or
        // until the collecting scope is cancelled.
        popupView.show()

    }
}
