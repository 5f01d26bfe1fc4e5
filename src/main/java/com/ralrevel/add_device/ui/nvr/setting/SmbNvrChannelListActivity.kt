/*
 * Shows the channels bound to one NVR, keyed by its serial number, and lets the user edit, delete
 * or add channels. start2 writes the launch extras, and initData reads them and passes the channel
 * limit and serial number to the view model. onResume asks the view model to reload, and every
 * list the view model emits goes into the adapter and refreshes the bound/max counter and the add
 * button. Each row's anchor opens a popup menu: edit launches SmbChannelModifyActivity, and delete
 * asks for confirmation before calling deleteChannel. On finish, the current counts are reported
 * to AddDeviceContext.addDeviceMaster.
 */
package com.ralrevel.add_device.ui.nvr.setting

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.AddDeviceViewIds
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.ChannelGroup
import com.ralrevel.add_device.databinding.SmbAddDeviceNvrChannelListActvityBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.link.nvr.ChannelLinkFlow
import com.ralrevel.add_device.ui.adapter.SmbNvrChannelListAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.TAG
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchOnMainSafe
import utils.DimenUtils

class SmbNvrChannelListActivity : BaseVMActivity<SmbAddDeviceNvrChannelListActvityBinding, SmbNvrChannelListViewModel>(
    SmbAddDeviceNvrChannelListActvityBinding::inflate,
) {
    /**
     * Channel limit of the NVR; channelNum below is compared against it to enable the add button,
     * e.g. 3 of 4 keeps it enabled, 4 of 4 disables it.
     */
    private var maxChannelCount: Int = 0
    private var channelNum: Int = 0
    private var isWifiNvr: Boolean = false
    /**
     * Assigned only in initData, so reading these before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sn: String
    private lateinit var nvrUserName: String
    private lateinit var nvrPwd: String
    /**
     * Assigned in initView, while the collector in initObserver calls submitList on it, so it must
     * be set before the first list is emitted.
     */
    private lateinit var adapter: SmbNvrChannelListAdapter
    private var dataLoaded = false

    private val viewModel: SmbNvrChannelListViewModel by viewModels()

    override fun createViewModel(): SmbNvrChannelListViewModel = viewModel

    override fun getTitleResId(): Int? = StringResourceIds.son_ChannelManagement

    override fun initData() {
        super.initData()
        // Missing extras fall back to 0 and false; with a limit of 0 the check channelNum <
        // maxChannelCount is always false, so the add button stays disabled.
        maxChannelCount = intent.getIntExtra("maxChannelCount", 0)
        channelNum = intent.getIntExtra("channelNum", 0)
        isWifiNvr = intent.getBooleanExtra("isWifiNvr", false)
        // The !! throws if an extra is absent; start2 always writes these three.
        sn = intent.getStringExtra("sn")!!
        nvrUserName = intent.getStringExtra("nvrUserName")!!
        nvrPwd = intent.getStringExtra("nvrPwd")!!
        // Limit and serial number are handed over before any loadChannelList call, which uses
        // them.
        viewModel.setMaxChannelCount(maxChannelCount)
        viewModel.setDeviceSn(sn)
        // 初始数据已加载
        dataLoaded = true
        AddDeviceLog.error(TAG, "sn:$sn maxChannelCount:$maxChannelCount isWifiNvr:$isWifiNvr channelNum:$channelNum")
    }

    override fun initObserver() {
        super.initObserver()

        launchOnMainSafe {
            // Each emission replaces the whole adapter list; channelNum comes from getModelCount
            // rather than the size of dataList, and only then are the counter text and button
            // state refreshed.
            viewModel.channelListState.collect { dataList ->
                adapter.submitList(dataList)
                channelNum = viewModel.modelCount
                updateBindCount()
            }
        }

        // A finished delete triggers a reload, and the new list then arrives through the collector
        // above.
        viewModel.deletedChannelLive.observe(this) {
            viewModel.loadSmbDeviceChannelList()
            toast(StringResourceIds.play_module_delete_success)
        }
    }

    override fun initView() {
        // 数据未初始化时隐藏按钮
        if (!dataLoaded) {
            DimenUtils.setVisible(actViewBinding.tvGo, false)
        }

        val coroutineHelper = CoroutineActivityResultHelper(this)

        // The adapter calls back with the tapped anchor view and its ChannelGroup, which drive the
        // popup menu.
        adapter = SmbNvrChannelListAdapter(dataLoaded) { anchor, entity ->
            showChannelPopup(anchor,
                modifyIpListener = {
                    launchOnMainSafe {
                                // first throws NoSuchElementException if the group has no enabled
                                // channel; the group counts as online only when it holds more than
                                // one device, and only the group's first entry may set low
                                // battery.
                                val enabledChannel = entity.getChannels().first { it.Enable }
                                val isOnline = entity.channelCount > 1
                                val channelCanSetLowBattery = entity.isFirst()
                                // Suspends until the modify screen returns; the list is reloaded
                                // only when it reports success.
                                val isSuccess = SmbChannelModifyActivity.launch(
                                    context = this@SmbNvrChannelListActivity,
                                    sn = sn,
                                    entity = enabledChannel,
                                    isMultiChannel = isOnline,
                                    isWifi = channelCanSetLowBattery,
                                    helper = coroutineHelper
                                )
                                if (isSuccess) {
                                    viewModel.loadSmbDeviceChannelList()
                                }
                    }
                },
                deleteListener = {
                    if (entity.isFirst()) {
                        // Groups where isFirst is true get the recover-tips dialog and delete with
                        // the extra true flag; every other group gets the management dialog and
                        // the two-argument delete.
                        showDeleteChannelDialog(entity)
                    } else {
                        showManageChannelDialog(entity)
                    }
                })
        }
        // The counter text and button state set below use the values from initData until the first
        // list arrives.
        actViewBinding.rvDevices.adapter = adapter

        // 初始状态显示绑定数量
        actViewBinding.tvTips.text = getString(
            StringResourceIds.Device_Add_WIFINVR_BindChannelCount,
            "$channelNum/$maxChannelCount"
        )
        // 根据条件设置按钮可用状态
        actViewBinding.tvGo.isEnabled = channelNum < maxChannelCount

        actViewBinding.tvGo.clickWithTrigger {
            // Enabled channels from every group are flattened into one list and sent to the link
            // flow as JSON.
            val nvrChannels = adapter.items.flatMap { it.getChannels() }.filter { it.Enable }
            val nvrConfig = SmbChannelLinkConfig.Builder()
                .channelNum(channelNum)
                .maxChannelCount(maxChannelCount)
                .devUserName(nvrUserName)
                .devPwd(nvrPwd)
                .linkedChanelEntities(Gson().toJson(nvrChannels))
                .sn(sn)
                .wifiNvr(isWifiNvr)
                .autoBind(false)
                .build()
            // The result callback does nothing; the list is refreshed instead by onResume when the
            // user comes back to this screen.
            AddChannelFlowProvider.asStateListener()
                .start(this, nvrConfig, object : ChannelLinkFlow.ChannelLinkCallback {
                    override fun onLinked(list: List<LinkedChanelEntity>) {}
                })
        }

    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSmbDeviceChannelList()
    }

    /**
     * Same text and rule as in initView, applied after every list update.
     */
    private fun updateBindCount() {
        actViewBinding.tvTips.text = getString(
            StringResourceIds.Device_Add_WIFINVR_BindChannelCount,
            "$channelNum/$maxChannelCount"
        )
        // 更新按钮启用状态
        actViewBinding.tvGo.isEnabled = channelNum < maxChannelCount
    }

    private fun showDeleteChannelDialog(entity: ChannelGroup) {
        popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true).autoOpenSoftInput(false)
            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    context = this@SmbNvrChannelListActivity,
                    title = "",
                    content = getString(StringResourceIds.Device_Add_NVR_DelChannel_Recover_Tips),
                    cancel = getString(StringResourceIds.common_cancel),
                    ok = getString(StringResourceIds.Device_Add_Del_Confirm),
                    okColorRes = ColorRes.brand_fg_1_normal,
                    cancelListener = {},
                    confirmListener = {
                        viewModel.deleteChannel(sn, entity, true)
                    })
            )
        popupView?.show()
    }

    private fun showManageChannelDialog(entity: ChannelGroup) {
        popupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true).autoOpenSoftInput(false)
            .dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    context = this@SmbNvrChannelListActivity,
                    title = "",
                    content = getString(StringResourceIds.Device_Add_NVR_Channel_Manager_Dialog_Message),
                    cancel = getString(StringResourceIds.common_cancel),
                    ok = getString(StringResourceIds.mobile_common_confirm),
                    okColorRes = ColorRes.brand_fg_1_normal,
                    cancelListener = {},
                    confirmListener = {
                        viewModel.deleteChannel(sn, entity)
                    })
            )
        popupView?.show()
    }

    private fun showChannelPopup(
        anchorView: View,
        modifyIpListener: () -> Unit,
        deleteListener: () -> Unit,
    ) {
        // 填充布局
        val contentView = LayoutInflater.from(this).inflate(
            Layout2.smb_add_device_channel_modify_popup, null
        )

        // 创建 PopupWindow
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // The colour is captured before the popup tints the status bar, so the dismiss listener
        // can restore it.
        val window = window
        val originalStatusBarColor = window.statusBarColor

        // With the focusable flag passed to the constructor, this makes a tap outside the popup
        // dismiss it.
        popupWindow.isOutsideTouchable = true

        // 设置背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置菜单项点击事件
        contentView.findViewById<View>(AddDeviceViewIds.modify_ip).setOnClickListener {
            // The action runs before dismiss, so the dismiss listener restores the status bar and
            // mask after the dialog or launch has started.
            modifyIpListener()
            popupWindow.dismiss()
        }

        contentView.findViewById<View>(AddDeviceViewIds.tv_delete).setOnClickListener {
            deleteListener()
            popupWindow.dismiss()
        }

        // 关闭时恢复状态栏颜色并隐藏遮罩
        popupWindow.setOnDismissListener {
            window.statusBarColor = originalStatusBarColor
            DimenUtils.setVisible(actViewBinding.popupMask, false)
        }

        // 在锚点处显示弹窗
        anchorView.post {
            // 计算弹窗尺寸
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // UNSPECIFIED lets the content report its natural size before it has been shown.
            val popupHeight = contentView.measuredHeight
            val popupWidth = contentView.measuredWidth

            // 计算水平位置（锚点右对齐）
            val offsetX = anchorView.width - popupWidth

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val anchorTop = location[1]

            val screenHeight = resources.displayMetrics.heightPixels
            val anchorBottom = anchorTop + anchorView.height

            // 计算下方空间是否足够
            val spaceBelow = screenHeight - anchorBottom
            // Example: screen height 2000 and anchor bottom 1900 leave 100 px below; a 300 px
            // popup does not fit, so it opens above.
            val shouldShowAbove = spaceBelow < popupHeight

            // Status bar tint and mask are shown only while the popup is open; the dismiss
            // listener undoes both.
            window.statusBarColor = ContextCompat.getColor(this@SmbNvrChannelListActivity, ColorRes.neutral_bg_14_normal)
            DimenUtils.setVisible(actViewBinding.popupMask, true)

            if (shouldShowAbove) {
                // showAsDropDown places the popup under the anchor, so moving it up by the anchor
                // height plus the popup height puts it above; anchor 48 and popup 300 give -348.
                val offsetY = -anchorView.height - popupHeight
                popupWindow.showAsDropDown(anchorView, offsetX, offsetY)
            } else {
                popupWindow.showAsDropDown(anchorView, offsetX, 0)
            }

            // 弹窗内容渐显并放大
            contentView.alpha = 0f
            contentView.scaleX = 0.8f
            contentView.scaleY = 0.8f
            contentView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    override fun onDestroy() {
        // Releases the add-channel flow's state callback before the activity is torn down.
        AddChannelFlowProvider.asStateCallback().release()
        super.onDestroy()
    }

    override fun finish() {
        // Every finish call reports the latest limit and bound count.
        AddDeviceContext.addDeviceMaster.updateChannelCount(maxChannelCount, channelNum)
        super.finish()
    }

    companion object {
        fun start2(
            context: Context,
            sn: String,
            channelNum: Int,
            nvrUserName: String,
            nvrPwd: String,
            linkedChanelEntities: String,
            maxChannelCount: Int,
            isWifiNvr: Boolean,
        ) {
            val intent = Intent(context, SmbNvrChannelListActivity::class.java)
            // An Application context has no task of its own, so the new activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("sn", sn)
            intent.putExtra("channelNum", channelNum)
            intent.putExtra("nvrUserName", nvrUserName)
            intent.putExtra("nvrPwd", nvrPwd)
            intent.putExtra("maxChannelCount", maxChannelCount)
            intent.putExtra("isWifiNvr", isWifiNvr)
            intent.putExtra("linkedChanelEntities", linkedChanelEntities)
            context.startActivity(intent)
        }
    }
}
