/*
 * Drives the device-linking screen: a list of link steps with the current one highlighted, above a
 * circular countdown progress view. The view model passes on state changes and the final result
 * from the shared add-device flow. The activity maps those states onto the adapter and the
 * progress ring. When a result arrives, it opens the result screen through a launcher, and the
 * code that screen returns decides whether to restart linking, open a password or code check, or
 * close. Pausing and resuming the activity pauses and resumes both the flow and the countdown, and
 * countdown expiry reports a timeout to the flow.
 */
package com.ralrevel.add_device.ui.link

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.data.model.DeviceLinkState
import com.ralrevel.add_device.databinding.SmbAddDeviceWifiLinkActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.DeviceAddStateMachine
import com.ralrevel.add_device.link.DeviceLinkResult
import com.ralrevel.add_device.ui.adapter.DeviceLinkAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.pwd.SmbValidateDevicePasswordActivity
import com.ralrevel.add_device.ui.pwd.SmbValidateDeviceScCodeActivity
import com.ralrevel.add_device.ui.pwd.SmbValidateNvrDevicePwdActivity
import com.ralrevel.add_device.ui.result.SmbLinkResultActivity
import com.ralrevel.add_device.ui.view.CirclePercentView
import com.ralrevel.add_device.utils.AddDeviceToast
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import kotlinx.coroutines.launch

class SmbLinkActivity : BaseVMActivity<SmbAddDeviceWifiLinkActivityBinding, SmbLinkViewViewModel>(
    SmbAddDeviceWifiLinkActivityBinding::inflate
) {

    private val viewModel: SmbLinkViewViewModel by viewModels()
    private lateinit var adapter: DeviceLinkAdapter
    private lateinit var activityResultHelper: CoroutineActivityResultHelper
    /**
     * Read once when the activity is constructed. It decides both which steps are listed and
     * whether the third guide is shown.
     */
    private val flowType = AddDeviceFlowProvider.addStep

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, SmbLinkActivity::class.java))
        }
    }

    /**
     * Assigned in initView. showLinkResult hands this launcher to the result screen, so no result
     * may be shown before initView has run.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>


    // 显示配网结果
    private fun showLinkResult(linkResult: DeviceLinkResult) {
        SmbLinkResultActivity.start(this, flowType, linkResult, activityResultLauncher)

    }
    override fun getLeftIconRes(): Int? {
        return DrawableIds.smb_icon_common_close_24_n
    }

    override fun shouldConfirmExit(): Boolean {
       return true
    }

    /**
     * Releases the progress view on every finish path, including the one taken for an unrecognised
     * result code.
     */
    override fun finish() {
        actViewBinding.circlePercentProgressView.release()
        super.finish()
    }

    override fun initData() {
        activityResultHelper = CoroutineActivityResultHelper(this)
        DeviceAddStateMachine.getInstance().activityResultHelper = activityResultHelper
    }

    /**
     * The state observer touches adapter, which initView assigns, so no link state may be
     * delivered before initView has run.
     */
    override fun initObserver() {
        super.initObserver()
        // Each step change re-highlights the whole list. Reaching the platform-link or bind stage
        // raises the ring to at least 60: a ring at 35 jumps to 60, while a ring at 75 is left
        // alone.
        viewModel.linkState.observe(this) {
            adapter.setSelectedState(it)
            adapter.notifyDataSetChanged()
            if (it == DeviceLinkState.DEVICE_LINK_PLATFORM || it == DeviceLinkState.DEVICE_BIND) {
                // 如果进度圈小于60，需要修改进度值
                if (actViewBinding.circlePercentProgressView.getCurProgress() < 60){
                    actViewBinding.circlePercentProgressView.setProgress(60)
                }
            }
        }

        // Any result stops the countdown. Only LinkCloudSuccess recolours the ring and fills it to
        // 100 before the result screen opens.
        viewModel.linkResult.observe(this) {
            actViewBinding.circlePercentProgressView.stopTimer()
            // 配网成功更新进度圈,并修改颜色
            if (it is DeviceLinkResult.LinkCloudSuccess){
                actViewBinding.circlePercentProgressView.setRingColor(ContextCompat.getColor(this,ColorRes.status_success_bg_1_normal))
                actViewBinding.circlePercentProgressView.setProgress(100)
            }
            showLinkResult(it)
        }

        // 设置进度倒计时监听
        actViewBinding.circlePercentProgressView.setCountDownListener(object : CirclePercentView.CountDownListener{
            // Expiry of the countdown is passed through the view model to the flow's onTimeout.
            override fun countDownFinished() {
                viewModel.onCountDownFinished()
            }
        })

        lifecycleScope.launch {
            viewModel.toast.fCollect {
                AddDeviceToast.show(this@SmbLinkActivity, it)
            }
        }
    }
    override fun initView() {
        // 流程类型为 1、2、-1 时不显示引导
        val shouldShowGuideThree =  flowType != 1 &&
                flowType != 2 &&
                flowType != -1
        adapter = DeviceLinkAdapter(shouldShowGuideThree)
        actViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        actViewBinding.recyclerView.adapter = adapter
        // Flow type 1 lists only the last two stages, so highlighting starts at
        // DEVICE_LINK_PLATFORM. Any other type lists every DeviceLinkState in declaration order.
        val linkList = if (flowType == 1)
            listOf(DeviceLinkState.DEVICE_LINK_PLATFORM, DeviceLinkState.DEVICE_BIND)
        else
            DeviceLinkState.values().toList()
        // 将初始状态设置为第一步
        adapter.setSelectedState(linkList[0])
        adapter.submitList(linkList)

        // Handles the code returned by the result screen: 100 restarts, 101 goes to validation,
        // and anything else finishes.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
            // 结果码 100：重启配网
            if (result.resultCode == 100){
                // 如果是重启配网，需要重置进度圈的进度
                actViewBinding.circlePercentProgressView.setProgress(0)
                actViewBinding.circlePercentProgressView.startCountDown()
                viewModel.restartLinking()
                // The ring reset, the countdown restart and the state re-emit all happen before
                // the shared flow itself is restarted.
                AddDeviceFlowProvider.asDeviceStateFlow().onRetryConnect()
            } else if (result.resultCode == 101){
                // 进入校验密码流程
                val deviceModel = AddDeviceFlowProvider.deviceModel
                // Checks run in order, so a device that both has TCM and is special goes to the
                // secure-code screen.
                if (deviceModel.tcmFlagValue){
                    SmbValidateDeviceScCodeActivity.start(this)
                } else if (deviceModel.isSpecialDevice()){
                    SmbValidateNvrDevicePwdActivity.start(this)
                } else{
                    SmbValidateDevicePasswordActivity.start(this)
                }
            }else{
                // 其他结果关闭当前页面
                finish()
            }

        }
    }

    /**
     * Returns the same viewModels() instance, so the base class and this activity share one view
     * model.
     */
    override fun createViewModel(): SmbLinkViewViewModel {
        return viewModel
    }

    /**
     * Paired with onResume, so the flow and the countdown stay stopped while the screen is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pauseFlow()
        actViewBinding.circlePercentProgressView.stopTimer()

    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeFlow()
        actViewBinding.circlePercentProgressView.startCountDown()
    }

}
