/*
 * Lets the user choose which area an alarm part's input sensor or output channel belongs to, and
 * add, delete and reload those areas. initData reads the device, the part, the channel type and an
 * optional preloaded area list from the incoming bundle; without that list the areas are fetched
 * through ChannelEditDetailModel. updateAreaList shows the areas in the adapter and preselects the
 * one the channel already uses. Saving sends the selected area through the view model, then
 * finishes and posts an EventBus result event; leaving without saving posts only the area list.
 * areaList is the shared state that adding, deleting and reloading all replace or extend.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.alarmgatewaymodule.databinding.ActivityChannelAllocateAreaBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.AllocationAreaAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.resources3.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource
import java.io.Serializable
import app.res5.LayoutIds

class ChannelAllocateAreaActivity : BaseActivity(), View.OnClickListener, OnRefreshListener {
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var viewModel: ChannelEditDetailModel
    /**
     * Part, part info and device all come from the incoming bundle; deviceEntity and arcPartInfo
     * supply the serial numbers sent when saving.
     */
    private var partEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    private var deviceEntity: DeviceEntity? = null
    private var allocationAreaAdapter: AllocationAreaAdapter? = null

    /**
     * Either "input" or "output"; it decides which external entity is read, which area is
     * preselected and which save path runs.
     */
    private var channelType: String? = null
    private var externalSensor: ExternalSensorBean? = null
    private var externalOutput: ExternalOutputElement? = null

    private lateinit var binding: ActivityChannelAllocateAreaBinding

    /**
     * Current areas, kept as the source for the adapter and returned to the caller in every result
     * event.
     */
    private var areaList: MutableList<AreaRoomBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelAllocateAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        messagePushViewModel = ViewModelProvider(this).get(MessagePushViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ChannelEditDetailModel::class.java)

        // subscribeUi runs before initData so that the loading dialog and toasts from the first
        // fetch are observed. initView runs before it so the adapter exists, because
        // updateAreaList dereferences it with !!.
        subscribeUi()
        initView()
        initData()
    }

    /**
     * Both view models drive the same progress dialog and toasts, so loading from either one
     * blocks the screen the same way.
     */
    private fun subscribeUi() {
        messagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        messagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }
        messagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }

        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.toastTip.observe(this) {
            showToast(it)
        }
        viewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }


    private fun initView() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        // Refresh callbacks come back to this activity through ne.
        binding.refreshLayout.setOnRefreshListener(this)

        binding.title.titleLeftImage.backgroundResource = DrawableRes.title_manage_back_btn
        binding.title.titleLeftImage.setOnClickListener(this)

        binding.title.titleCenter.setText(resources.getString(StringRes.allocation_area))
        binding.title.titleRightText.setText(resources.getString(StringRes.common_save))
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)

        binding.addArea.setOnClickListener(this)

        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(this)
        )
        // Every row gets the same right-side delete item; viewType is not used.
        binding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            createSwipeMenu(leftMenu, rightMenu, viewType)
        }
        binding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            onSwipeMenuItemClick(
                menuBridge, adapterPosition
            )
        }

        allocationAreaAdapter =
            AllocationAreaAdapter(LayoutIds.allocation_area_item)
        binding.recyclerView.setAdapter(allocationAreaAdapter)
    }

    /**
     * Passing a non-empty "areaList" lets the screen skip the network fetch in loadAreaRooms.
     */
    private fun initData() {
        partEntity = bundle?.getSerializable("device_part") as AlarmPartEntity?
        arcPartInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo?
        deviceEntity = bundle.getSerializable("device") as DeviceEntity?

        channelType = bundle.getString("type")

        //已分配防区列表
        if (bundle.getSerializable("areaList") != null) {
            areaList =
                bundle.getSerializable("areaList") as MutableList<AreaRoomBean>
        }

        //外接报警器
        if ("input" == channelType) {
            // externalSensor is set only for "input" and externalOutput only for "output"; the
            // save and preselection paths depend on the matching one being present.
            externalSensor = bundle.getSerializable("inputDevice") as ExternalSensorBean?
        }

        //外接输出
        if ("output" == channelType) {
            externalOutput =
                bundle.getSerializable("outputDevice") as ExternalOutputElement
        }

        loadAreaRooms()
    }

    /**
     * A non-empty list is only redisplayed unless refresh is set. An empty one is fetched, and a
     * null result leaves areaList unchanged but makes updateAreaList show the empty view.
     */
    private fun loadAreaRooms(refresh: Boolean = false) {
        if (areaList.isNotEmpty() && !refresh) {
            updateAreaList(areaList)
        } else {
            viewModel.getAreaRoomInfoDelay(
                deviceEntity
            ) { list ->
                binding.refreshLayout.finishRefresh()
                list?.run { areaList = this }
                updateAreaList(list)
            }
        }
    }

    /**
     * Pull-to-refresh always fetches the areas again, even when the list is already filled.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadAreaRooms(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 pairs this result with the add-area launch in onClick; only a successful return
        // appends the new area.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (bundle != null) {
                val areaRoomBean = bundle.getSerializable("areaRoomBean") as AreaRoomBean?
                if (areaRoomBean != null) {
                    areaList.add(areaRoomBean)
                    updateAreaList(areaList)
                }
            }
        }
    }

    /**
     * Back and the title's back icon post the same event, carrying the area list but no chosen
     * area, so the caller still gets any areas added or deleted.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        val bundle = Bundle()
        bundle.putSerializable("areaList", areaList as Serializable)
        EventBus.getDefault()
            .post(DeviceManagerCommonEvent("device_part_set_area_over", bundle))
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == binding.title.titleLeftImage.id) {
            finish()
            val bundle = Bundle()
            bundle.putSerializable("areaList", areaList as Serializable)
            EventBus.getDefault()
                .post(DeviceManagerCommonEvent("device_part_set_area_over", bundle))
        } else if (id == binding.title.titleRightText.id) {
            // Output channels save through a separate view-model call and result event; every
            // other type uses the sensor path.
            if ("output" == channelType) {
                allocateOutputArea()
            } else {
                allocateArea()
            }
        } else if (id == binding.addArea.id) {
            // The add button is refused once 32 areas are listed, so the 33rd area can't be
            // created from here.
            if (allocationAreaAdapter!!.getDataSize() >= 32) {
                showToast(StringRes.area_is_max, 0)
                return
            }

            // The current bundle is forwarded to the create screen, which returns the new bean
            // under "areaRoomBean".
            goToActivityForResult(
                CreateAllocationAreaActivity::class.java, bundle, 10001
            )

        }
    }

    private fun allocateArea() {
        val deviceSn = deviceEntity?.sn
        val partSn = arcPartInfo?.sn
        // Requires externalSensor, which initData sets only for type "input".
        val channel = externalSensor?.channel!!
        // Area numbers are the adapter id plus one. Selecting id 0 sends [1]; with no selection
        // the id falls back to 0, so area 1 is sent.
        val areaNum =  (allocationAreaAdapter?.getSelectedArea()?.id ?: 0) + 1
        val detectorList = ArrayList<Int>()
        detectorList.add(areaNum)

        viewModel.updateAreaRoom(
            deviceSn,
            partSn,
            channel,
            detectorList
        ) { zone ->
            finishWithAreaResult(zone, channel, areaNum)
        }

    }

    /**
     * Same as allocateArea, except that a missing selection is not defaulted and the result uses
     * the output event name.
     */
    private fun allocateOutputArea() {
        val deviceSn = deviceEntity?.sn
        val partSn = arcPartInfo?.sn
        val channel = externalOutput?.channel!!
        val areaNum = allocationAreaAdapter!!.getSelectedArea().id + 1
        val detectorList = ArrayList<Int>()
        detectorList.add(areaNum)

        viewModel.updateOutputAreaRoom(
            deviceSn,
            partSn,
            channel,
            detectorList
        ) { zone ->
            finishWithOutputAreaResult(zone, channel, areaNum)
        }

    }


    /**
     * The delete width comes from a dp resource, so it scales with screen density.
     */
    private fun createSwipeMenu(
        leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int
    ) {
        val width = resources.getDimensionPixelSize(DimenRes.dp_75)
        // 创建删除按钮
        val deleteItem: SwipeMenuItem =
            SwipeMenuItem(this).setBackground(DrawableRes.selector_red).setText(
                getString(StringRes.common_title_del)
            ).setTextColor(Color.WHITE).setTextSize(16).setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    private fun onSwipeMenuItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        menuBridge.closeMenu()
        val direction: Int = menuBridge.direction
        val menuPosition: Int = menuBridge.position
        if (direction == -1) { // 右侧侧菜单的点击事件
            // The area currently selected for this channel can't be deleted; only a toast is
            // shown.
            val isSelect = (allocationAreaAdapter!!.getData(adapterPosition) as AreaRoomBean).isSelected
            if (isSelect) {
                showToast(StringRes.delete_room_error_tip)
                return
            } else {

                LogUtil.d("AllocationAreaActivity", "list adapterPosition" + adapterPosition + "--menuPosition:" + menuPosition)
                val deleteRoomBean = allocationAreaAdapter!!.getData(adapterPosition) as AreaRoomBean
                // The view model receives the whole list along with the bean to delete. Its
                // callback replaces areaList with the returned list and announces the change on
                // "refresh_arc_area_action".
                viewModel.deleteArea(deviceEntity, deleteRoomBean, areaList) { list ->
                    DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()

                    areaList = list!!
                    updateAreaList(areaList)
                }
            }
        }
    }

    /**
     * area_Number is the first zone the device returned, while areaNum is the locally computed id
     * plus one; both are sent so the receiver can use either.
     */
    private fun finishWithAreaResult(zone: List<Int>?, channel: Int, areaNum: Int) {
        finish()
        val bundle = Bundle()
        bundle.putInt("area_Number", zone!![0])
        bundle.putSerializable("areaList", areaList as Serializable)

        bundle.putInt("channel", channel)
        bundle.putInt("areaNum", areaNum)
        EventBus.getDefault()
            .post(DeviceManagerCommonEvent("device_part_set_area_over", bundle))
    }

    private fun finishWithOutputAreaResult(zone: List<Int>?, channel: Int, areaNum: Int) {
        finish()
        val bundle = Bundle()
        bundle.putInt("area_Number", zone!![0])
        bundle.putSerializable("areaList", areaList as Serializable)

        bundle.putInt("channel", channel)
        bundle.putInt("areaNum", areaNum)
        EventBus.getDefault()
            .post(DeviceManagerCommonEvent("device_part_set_output_area_over", bundle))
    }


    /**
     * Refreshes the adapter first, then marks the row whose id plus one equals the channel's first
     * area number. For example, areaNumber [3] selects the row with id 2. If several rows match,
     * the last one wins.
     */
    private fun updateAreaList(areaInfos: List<AreaRoomBean>?) {
        if (!areaInfos.isNullOrEmpty()) {
            allocationAreaAdapter!!.refreshDatas(areaInfos)
            val size = areaInfos.size
            for (i in 0 until size) {
                val areaRoomBean = areaInfos[i]
                if ("input" == channelType) {
                    // For "input" this requires externalSensor and its areaNumber to be non-null.
                    // An empty areaNumber leaves every row unselected.
                    if (externalSensor?.areaNumber!!.isNotEmpty()) {
                        if (areaRoomBean.id + 1 == externalSensor?.areaNumber!![0]) {
                            allocationAreaAdapter?.setSelectedPosition(i)
                        }
                    }
                } else if ("output" == channelType) {
                    if (externalOutput?.areaNumber!!.isNotEmpty()) {
                        if (areaRoomBean.id + 1 == externalOutput?.areaNumber!![0]) {
                            allocationAreaAdapter?.setSelectedPosition(i)
                        }
                    }
                }
            }
            binding.emptyView.visibility = View.GONE
        } else {
            // Null or empty input clears the adapter rather than keeping old rows, and shows the
            // empty view instead.
            val list = ArrayList<AreaRoomBean>()
            allocationAreaAdapter!!.refreshDatas(list)
            binding.emptyView.visibility = View.VISIBLE
        }
    }

}
