/*
 * Shows a channel's live video and lets the user draw up to four rectangular privacy-mask frames
 * over it, with a numbered list entry for each frame. On start it reads the device and channel ids
 * from the intent and binds the view model's player. It then fetches the existing "privacyMasking"
 * regions and turns each enabled two-point region into a four-corner frame plus a list label. The
 * drawing layout and the list stay in step through selectedIndex: frame taps arrive through
 * onAreaSelect and list taps through onAreaItemClick. The add, delete, clear and save buttons set
 * the editing flag and enable or disable each other; the confirmed delete, clear and save paths
 * reset everything and fetch the regions again. View-model flows drive playback, loading, the PTZ
 * panel and the tips while the activity is alive.
 */
package com.ralrevel.play.ui.video.occlusion

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionResp
import com.entity.RegionInfoBean
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.databinding.LayoutActivityVideoOcclusionBinding
import com.ralrevel.play.ui.fragment.MultiWindowPTZFragment
import com.ralrevel.play.ui.video.occlusion.view.ChooseAreaFrameLayout
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.AbilityUtils
import com.galtedex.core.utils.GsonUtils
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.protocol.projson.SmbCommonApi
import app.ids.ViewIds as IdRes2
import app.resources4.StringIds
import com.fendarel.RouterProviders
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * 视频遮挡区域设置界面
 */
class VideoOcclusionActivity :
    BaseActivity<LayoutActivityVideoOcclusionBinding>(VideoOcclusionBindingInflater),
    ChooseAreaFrameLayout.AreaSelectListener, MultiWindowPTZFragment.PtzListener {

    companion object {
        /**
         * The add handler checks this cap against the layout's showing frame count; every other
         * enable rule checks it against areas.size. For example, four labels leave btAdd disabled.
         */
        private const val MAX_AREA_COUNT = 4 // 最多支持遮挡的区域个数
    }

    /**
     * Set true when the user adds a frame or clears unsaved frames. It decides whether save is
     * re-enabled when playback resumes and whether back asks for confirmation. After a deletion it
     * is recomputed from hasShowingViews, and resetEditState clears it.
     */
    private var editing = false // 记录用户是否开始进行区域操作

    internal var ptzFragment: MultiWindowPTZFragment? = null // 云台布局内容

    internal val viewModel: VideoOcclusionViewModel by viewModels()
    private lateinit var areaAdapter: AreaListAdapter

    /**
     * A value of -1 means nothing is selected, and delete refuses to act at -1. Frame taps and
     * list taps both write it, so they always refer to the same area.
     */
    private var selectedIndex = -1 // 当前选中的区域下标（视图下标）

    internal var deviceId: String? = null

    internal var channelId: String? = null

    /**
     * Holds the display labels "1".."n" in view order. Its size is what the button-enable rules
     * read, except for the limit check in the add handler.
     */
    private val areas: ArrayList<String> = ArrayList() // 列表展示的区域集合（视图下标）

    private val tag = "VideoOcclusionActivity"

    /**
     * 视图区域选中回调，UI展示用的是（视图下标）
     */
    override fun onAreaSelect(areaIndex: Int) {
        // Mirrors a frame tapped on the layout into the list highlight only. The layout is not
        // told again, so this and onAreaItemClick never call each other in a loop.
        this.selectedIndex = areaIndex
        // 更新选中的条目
        areaAdapter.setSelectedPosition(areaIndex)
        areaAdapter.notifyDataSetChanged()
        AppLogger.log(tag, "onAreaSelect areaIndex:$areaIndex")
    }

    /**
     * 数据初始化
     */
    override fun initDataSMB() {
        deviceId = intent?.getStringExtra("video_occlusion_device_id")
        channelId = intent?.getStringExtra("video_occlusion_channel_id")
        // Kotlin reads "$$channelId" as a literal dollar sign followed by the template. Device "A"
        // and channel "1" give "A$1", and a null channelId is written as "null".
        val localChannelKey = "${deviceId ?: ""}$$channelId"
        viewModel.init2(this, localChannelKey)
        viewModel.setupPlayWindow(this, actViewBinding.playWindow)
        // The first fetch runs without the loading dialog; later refreshes show it by default.
        refreshPage(showLoadingDialog = false)
    }


    /**
     * 观察设备状态变化
     */
    override fun initObserver() {
        super.initObserver()

        // Paired with onDestroy, which sets this back to false.
        RouterProviders.providers.routeService().setOcclusionPageActive(true)

        // 观察配置界面是否可关闭
        lifecycleScope.launch {
            // Each collect suspends until its flow ends, so every flow needs its own coroutine.
            // The explicit label is needed because `this` inside launch is the coroutine scope.
            viewModel.closeActivityFlow.collect(PlayStatusCollector(this@VideoOcclusionActivity))
        }

        // 观察当前播放窗口是否已经展示第一帧
        lifecycleScope.launch {
            viewModel.streamReadyFlow.collect(LoadingCollector(this@VideoOcclusionActivity))
        }

        // 观察设备播放状态
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.playStatusFlow.collect(PlayEntityCollector(this@VideoOcclusionActivity))
        }

        // 观察当前通道是否有视频通道
        lifecycleScope.launch {
            viewModel.deviceStatusFlow.collect(DeviceStatusCollector)
        }

        // 控制云台布局展示
        lifecycleScope.launch {
            viewModel.ptzFlow.collect(PtzFragmentCollector(this@VideoOcclusionActivity))
        }

        // 设备状态变化时更新云台按钮 显隐
        lifecycleScope.launch {
            viewModel.ptzEnabledFlow.collect(PtzIconCollector(this@VideoOcclusionActivity))
        }

        // 展示云台限制提示
        lifecycleScope.launch {
            viewModel.ivsLimitFlow.collect(PtzTipCollector(this@VideoOcclusionActivity))
        }
    }


    internal suspend fun fetchOcclusionRegion() {
        // A null response shows a failure toast and closes the screen. Otherwise each entry is
        // kept only if it has exactly two points, an enabled flag at the same index in
        // encodeBlend, and at least one coordinate above zero. Each kept entry appends a label and
        // a frame, so labels count kept regions only.
        launchCatchFlow(requestBlock = {
            SmbCommonApi.getOcclusionRegion(
                GetOcclusionRegionParam().apply {
                    this.type = "privacyMasking"
                    this.deviceId = this@VideoOcclusionActivity.deviceId
                    this.channelId = this@VideoOcclusionActivity.channelId
                }
            )
        }).collect(object : FlowCollector<GetOcclusionRegionResp?> {
            override suspend fun emit(value: GetOcclusionRegionResp?) {
                // 获取配置失败，退出页面
                if (value == null) {
                    toast(getString(StringIds.common_msg_get_cfg_failed))
                    finish()
                    return
                }

                val respParam = value.data
                AppLogger.log(tag, "getOcclusionRegion:${GsonUtils.toJson(respParam)}")

                val regionInfos = respParam.regionInfo
                regionInfos?.forEachIndexed { index, regionInfoBean ->
                    val regions = regionInfoBean.region
                    if (regions.isNullOrEmpty() || regions.size != 2) return@forEachIndexed
                    val encodeBlend = respParam.encodeBlend
                    if (!encodeBlend[index])
                        return@forEachIndexed

                    // 当偏移量不全为0 并且使能打开时，才认为是一组有效的区域点
                    if (regions[0].x > 0
                        || regions[0].y > 0
                        || regions[1].x > 0
                        || regions[1].y > 0
                    ) {
                        // 更新区域集合 简单处理，直接计算成视图下标后使用
                        addArea()

                        // 由两个对角点补全为四个顶点
                        val leftPoint: RegionInfoBean.RegionBean
                        val rightPoint: RegionInfoBean.RegionBean
                        // The two points are opposite corners, and the one with the smaller x
                        // becomes the left point. For example, (10,20) and (5,40) give left (5,40)
                        // and right (10,20), then the vertices (5,40), (5,20), (10,20), (10,40) in
                        // that order.
                        if (regions[0].x < regions[1].x) {
                            leftPoint = regions[0]
                            rightPoint = regions[1]
                        } else {
                            leftPoint = regions[1]
                            rightPoint = regions[0]
                        }
                        val fullRegions = ArrayList<RegionInfoBean.RegionBean>()
                        fullRegions.add(leftPoint)
                        fullRegions.add(RegionInfoBean.RegionBean(leftPoint.x, rightPoint.y))
                        fullRegions.add(rightPoint)
                        fullRegions.add(RegionInfoBean.RegionBean(rightPoint.x, leftPoint.y))
                        // 修改区域
                        actViewBinding.chooseAreaLayout.setRegions(
                            actViewBinding.chooseAreaLayout.convertRegions(fullRegions),
                            false
                        )
                    }
                }
                // After loading, delete and clear depend on whether any region was kept, and save
                // stays off until the user edits. Add stays open below the cap, so three regions
                // leave add enabled.
                actViewBinding.btDelete.isEnabled = areas.isNotEmpty()
                actViewBinding.btClear.isEnabled = areas.isNotEmpty()
                actViewBinding.btSave.isEnabled = false
                actViewBinding.btAdd.isEnabled = areas.size < MAX_AREA_COUNT
            }
        })
    }

    /**
     * 更新视图展示状态
     */
    internal fun updateViewState(devicePlayEntity: DevicePlayEntity) {
        // 设备通道是否在线，且播放成功
        val channelPlaying = viewModel.isSelectedOnline() && devicePlayEntity.isPlay()
        // 区域展示容器的展示策略
        actViewBinding.chooseAreaLayout.setShowingViewVisibility(if (channelPlaying) View.VISIBLE else View.GONE)
        // The frames are hidden and all four buttons greyed whenever the channel is offline or not
        // playing. When playback succeeds, the buttons are rebuilt from areas and editing, so an
        // edit in progress keeps save enabled.
        if (channelPlaying) {
            // 播放成功时，重置按钮的可点击状态
            actViewBinding.btDelete.isEnabled = areas.isNotEmpty()
            actViewBinding.btClear.isEnabled = areas.isNotEmpty()
            actViewBinding.btSave.isEnabled = editing
            actViewBinding.btAdd.isEnabled = areas.size < MAX_AREA_COUNT
        } else {
            // 播放失败时，置灰按钮，防止用户操作
            listOf<Int>(
                IdRes2.bt_add,
                IdRes2.bt_clear,
                IdRes2.bt_delete,
                IdRes2.bt_save
            ).forEach { findViewById<View>(it).isEnabled = false }
        }
    }


    /**
     * 添加区域
     */
    private fun addArea() {
        // The new label is the new count, so ["1","2"] gets "3" next. The same list instance is
        // resubmitted, which is why notifyDataSetChanged is called explicitly.
        areas.add((areas.size + 1).toString())
        areaAdapter.submitList(areas)
        areaAdapter.notifyDataSetChanged()
        actViewBinding.btAdd.isEnabled = areas.size < MAX_AREA_COUNT
    }

    /**
     * 删除区域
     */
    private fun removeArea(areaIndex: Int) {
        // Does nothing when the list is empty or the index is past its end.
        if (areas.size == 0 || areaIndex >= areas.size) return
        areas.removeAt(areaIndex)
        val size = areas.size
        // Renumbers so the labels stay contiguous: removing index 1 from ["1","2","3"] leaves
        // ["1","3"], which is rewritten to ["1","2"].
        for (i in 0 until size) {
            areas[i] = (i + 1).toString()
        }
        // 清除选中状态
        selectedIndex = -1
        // The selection is dropped on both the layout and the list, so the next delete needs a new
        // pick.
        actViewBinding.chooseAreaLayout.clearSelection()
        areaAdapter.submitList(areas)
        // 更新选中的条目
        areaAdapter.setSelectedPosition(-1)
        areaAdapter.notifyDataSetChanged()
    }

    /**
     * 列表条目点击事件
     */
    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 更新选中的下标
        this@VideoOcclusionActivity.selectedIndex = position
        // 更新选中的条目
        areaAdapter.setSelectedPosition(position)
        // 更新视图中的区域选择状态
        actViewBinding.chooseAreaLayout.selectArea(position)

        // refresh
        areaAdapter.notifyDataSetChanged()
    }

    /**
     * 保存区域后重置编辑状态并重新获取区域数据
     */
    internal fun saveRegionsConfirmed() {
        // Order matters here. Clearing labels and frames first lets fetchOcclusionRegion rebuild
        // areas from scratch instead of appending to old labels; the first frame is then requested
        // again.
        resetEditState()
        refreshPage()
        refreshFirstFrame()
    }

    /**
     * 从UI列表和选中集合中删除某一条区域
     */
    private suspend fun removeAreaConfirmed() {
        // 移除点击的区域
        actViewBinding.chooseAreaLayout.removeAt(selectedIndex)
        // The frame is removed from the layout before removeArea runs, because removeArea sets
        // selectedIndex to -1.
        removeArea(selectedIndex)
        // 保存区域变化
        editing = actViewBinding.chooseAreaLayout.hasShowingViews()
        // 重置按钮和保存按钮的点击状态
        actViewBinding.btSave.isEnabled = actViewBinding.chooseAreaLayout.hasShowingViews()
        actViewBinding.btDelete.isEnabled = false
        actViewBinding.btClear.isEnabled = false
        actViewBinding.btAdd.isEnabled = areas.size < MAX_AREA_COUNT
        // The button states set above are then overwritten by resetEditState inside
        // saveRegionsConfirmed, which disables all four buttons.
        SaveRegionsTask(this).run()
    }

    /**
     * 清除所有区域数据
     */
    private suspend fun clearAllConfirmed() {
        // Empties the local labels and frames, then resets the page and fetches the regions again.
        clearAreas()
        SaveRegionsTask(this).run()
    }

    /**
     * 清除所有选区
     */
    private fun clearAreas() {
        areas.clear()
        actViewBinding.chooseAreaLayout.clearAll()
        selectedIndex = -1
        areaAdapter.setSelectedPosition(selectedIndex)
        areaAdapter.submitList(areas)
        areaAdapter.notifyDataSetChanged()
    }

    /**
     * 结束编辑：置灰所有按钮并清除选区
     */
    private fun resetEditState() {
        editing = false
        actViewBinding.btDelete.isEnabled = false
        actViewBinding.btClear.isEnabled = false
        actViewBinding.btAdd.isEnabled = false
        actViewBinding.btSave.isEnabled = false
        actViewBinding.chooseAreaLayout.setMoved(false)
        clearAreas()
    }

    private fun refreshFirstFrame() {
        viewModel.refreshFirstFrame()
    }

    /**
     * Wires the list adapter and its item clicks, the layout's selection listener, the back, add,
     * delete, clear and save buttons, and the PTZ button.
     */
    override fun initViewSMB() {
        actViewBinding.chooseAreaLayout.setSelectedListener(this)
        areaAdapter = AreaListAdapter()
        actViewBinding.rvAreaList.layoutManager = LinearLayoutManager(this)
        actViewBinding.rvAreaList.adapter = areaAdapter
        // 设置列表点击事件
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
        // 点击返回
        actViewBinding.ivBack.clickWithTrigger { onBackPressed() }
        // 点击保存
        actViewBinding.btSave.clickWithTrigger {
            lifecycleScope.launch {
                // Save sends the frames, then saveRegionsConfirmed ends editing, clears the local
                // areas and fetches the device's regions again.
                SaveRegionsTask(this@VideoOcclusionActivity).run()
            }
        }
        // 添加区域
        actViewBinding.btAdd.clickWithTrigger {
            // 超过4个区域时，按钮需要置灰
            if (actViewBinding.chooseAreaLayout.showingViewSize >= MAX_AREA_COUNT) {
                // The limit is checked against the layout's frame count, not against areas. With
                // four frames, a fifth tap only shows the tip and greys out add.
                toast(getString(StringIds.Video_Mask_Add_Limit_Tip))
                actViewBinding.btAdd.isEnabled = false
                return@clickWithTrigger
            }
            // Adding marks the page as edited and opens delete, clear and save. Then the label and
            // a fresh frame built from newPointList are added.
            editing = true
            actViewBinding.btDelete.isEnabled = true
            actViewBinding.btClear.isEnabled = true
            actViewBinding.btSave.isEnabled = true
            // 添加区域
            addArea()
            // 添加新的选择框
            actViewBinding.chooseAreaLayout.setRegions(actViewBinding.chooseAreaLayout.newPointList, true)
        }
        // 删除区域
        actViewBinding.btDelete.clickWithTrigger {
            if (selectedIndex < 0) {
                // With no selection (-1), the user is only asked to pick an area first.
                toast(StringIds.Video_Mask_Select_Tip)
                return@clickWithTrigger
            }
            // 本地删除区域，无需确认
            if (actViewBinding.chooseAreaLayout.getAreaAt(selectedIndex).isValid) {
                // When the selected frame reports isValid, it is removed at once without a dialog.
                // Editing and save then follow whether any frame remains, and add reopens because
                // a slot was freed.
                actViewBinding.chooseAreaLayout.removeAt(selectedIndex)
                removeArea(selectedIndex)
                editing = actViewBinding.chooseAreaLayout.hasShowingViews()
                actViewBinding.btSave.isEnabled = actViewBinding.chooseAreaLayout.hasShowingViews()
                actViewBinding.btAdd.isEnabled = true
                return@clickWithTrigger
            }
            // Otherwise deletion waits for confirmation and goes through removeAreaConfirmed,
            // which also resets the page and fetches again.
            CommonAlertDialog.Builder(this)
                .setMessage(getString(StringIds.Video_Mask_Detele_Tip))
                .setCancelable(false)
                .setPositiveButton(StringIds.mobile_common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        removeAreaConfirmed()
                    }
                }
                .setNegativeButton(StringIds.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
        // 重置区域，一键清空所有选择框
        actViewBinding.btClear.clickWithTrigger {
            // When the layout has no saved areas, clear just empties the local labels and frames.
            // The page stays in the editing state with only add and save enabled.
            if (!actViewBinding.chooseAreaLayout.hasSavedAreas()) {
                editing = true
                actViewBinding.btAdd.isEnabled = true
                actViewBinding.btSave.isEnabled = true
                actViewBinding.btDelete.isEnabled = false
                actViewBinding.btClear.isEnabled = false
                clearAreas()
                return@clickWithTrigger
            }
            // When saved areas exist, a confirmation dialog leads to clearAllConfirmed.
            CommonAlertDialog.Builder(this)
                .setMessage(getString(StringIds.Video_Mask_Detele_All_Tip))
                .setCancelable(false)
                .setPositiveButton(StringIds.mobile_common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        clearAllConfirmed()
                    }
                }
                .setNegativeButton(StringIds.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        // 判断是否显示云台按钮
        viewModel.currentEntity?.let {
            // This is evaluated once, at setup, from the current entity. If there is no entity,
            // the button keeps its layout visibility.
            actViewBinding.ptzBtn.visibility = if (isPtzSupported(it)) View.VISIBLE else View.GONE
        }

        // 控制云台布局的浮现
        actViewBinding.ptzBtn.clickWithTrigger {
            viewModel.togglePtz()
        }
    }

    override fun onCloseRequested() {
        // Closing the PTZ panel is handed to togglePtzIfSelected.
        viewModel.togglePtzIfSelected()
    }

    override fun onDirectionChanged(direction: Int?) {
        // no impl
    }

    /**
     * 判断当前设备是否为本地设备或者能力集中是否包含云台控制能力
     */
    private fun isPtzSupported(entity: DevicePlayEntity): Boolean {
        // Local devices always count as supporting PTZ; other devices depend on the current
        // channel's ability value.
        return if (entity.isLocalDev()) true else AbilityUtils.containsAbility(entity.currentChannel.channelAbility, "PTZ")
    }


    override fun onBackPressed() {
        // Unsaved work is detected by either the editing flag or layout changes. The dialog's
        // positive button finishes the activity; the negative button only dismisses the dialog.
        if (editing || actViewBinding.chooseAreaLayout.hasChanges()) {
            CommonAlertDialog.Builder(this)
                .setTile(StringIds.mobile_flutter_config)
                .setCancelable(false)
                .setPositiveButton(StringIds.cancel_wait) { _, _ ->
                    runOnUiThread { finish() }
                }.setNegativeButton(StringIds.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            return
        }
        finish()
    }

    /**
     * 重新调用接口获取最新区域数据，展示在列表中
     */
    private fun refreshPage(showLoadingDialog: Boolean = true) {
        // Only shows the loading dialog; nothing here dismisses it.
        if (showLoadingDialog) showLoading()
        lifecycleScope.launch {
            // fetchOcclusionRegion is awaited, so applyRefreshResult runs on Main only after the
            // response has been collected.
            async {
                refreshPageGetOcclusionRegion()
            }.await()

            withContext(Dispatchers.Main) {
                applyRefreshResult()
            }
        }
    }

    private fun applyRefreshResult() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in initObserver.
        RouterProviders.providers.routeService().setOcclusionPageActive(false)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the screen is hidden.
        viewModel.stopSelected()
    }

    override fun onResume() {
        super.onResume()
        // The selected stream restarts on every resume, including the first one.
        viewModel.playSelected()
    }

    override fun setupImmersionBar() {
        // Hides the status and navigation bars and goes full screen for the video.
        ImmersionBar.with(this)
            .reset()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .init()
    }

}
