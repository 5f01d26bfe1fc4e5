/*
 * Shows a device's enabled alarm areas so the user can choose one as the destination for an alarm
 * part, delete unused areas by swiping, or open area creation. initData reads the device and
 * extras from the bundle and sends an ArcDeviceReq to the presenter. The presenter answers through
 * the AreaRoomView2 callbacks, which fill, shrink or close the list. The fields device, areaList,
 * selectedArea, shortAddr and alarmPart are shared between those callbacks, the title buttons and
 * moveAreas. bindEvent dereferences recyclerView, so initView must assign it first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ArcAlarmPartPresenter
import app.contract.AreaRoomView2
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import area.AreaRoomHolder
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAreaListBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcDevicePresenter2
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcAreaAdapter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArcAreaListActivity<T: ArcAlarmPartPresenter> : BaseMvpActivity<T>(), AreaRoomView2 {

    /**
     * Assigned in initView; bindEvent uses it with !!, so it must be set before bindEvent runs.
     */
    private var recyclerView: SwipeRecyclerView? = null
    private var adapter: ArcAreaAdapter? = null
    private var device: DeviceEntity? = null
    /**
     * Short address of the alarm part being moved; left null when the bundle lacks
     * "alarmPartShortAddr", and filterEnabledAreas then treats it as 0.
     */
    private var shortAddr: Int? = null
    private var selectedArea: AreaRoomBean? = null
    /**
     * The list exactly as the presenter delivered it, unfiltered, kept so moveAreas can send every
     * area and not only the displayed ones.
     */
    private var areaList: List<AreaRoomBean>? = null
    private var alarmPart: AlarmPartEntity? = null
    /**
     * Only a true value makes a successful move fire the extra detail-list refresh event; it stays
     * false when the extra is absent.
     */
    private var fromAreaDetail: Boolean? = false
    private lateinit var binding: ActivityArcAreaListBinding


    /**
     * Row 0 never gets a swipe menu. An area that still holds zones, or one already marked
     * selected, also gets none; every other row gets one red delete item 75dp wide.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        if (0 != position) {
            val bean = adapter!!.getData(position) as AreaRoomBean
            // 区域下有子区域   不可删除
            if (bean.zone != null && bean.zone.size > 0) {
                return@SwipeMenuCreator
            }
            // 被分区选中的不能删除
            if (!bean.isSelected) {
                val width = resources.getDimensionPixelSize(DimenRes.dp_75)
                val deleteItem = SwipeMenuItem(this)
                    .setBackground(DrawableRes2.selector_red)
                    .setText(getString(StringRes2.common_title_del))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                rightMenu.addMenuItem(deleteItem)
            }
        }
    }

    /**
     * The adapter position travels through deleteArc so that setAreaRoomState can later remove
     * that same row.
     */
    private val menuItemClickListener = OnItemMenuClickListener { bridge, position ->
        bridge.closeMenu()
        // -1: right-side menu
        if (bridge.direction == -1) {
            // The request needs the device's sn and credentials, so without a device nothing is
            // sent.
            device ?: return@OnItemMenuClickListener
            val bean = adapter!!.getData(position) as AreaRoomBean
            mPresenter.deleteArc(
                ArcDeleteArcReq(
                    device!!.sn, device!!.userName, device!!.realPwd,
                    bean.id
                ), position
            )
        }
    }

    /**
     * Quietly does nothing unless a device, a tapped area and a non-empty list are all present;
     * otherwise the full list, the chosen area, shortAddr and alarmPart go to the presenter.
     */
    private fun moveAreas() {
        device ?: return
        selectedArea ?: return
        val areaList = this.areaList
        if (areaList.isNullOrEmpty()) {
            return
        }
        mPresenter.addAlarmPart(device!!, areaList, selectedArea!!, shortAddr, alarmPart)
    }

    /**
     * Keeps only non-null enabled areas and marks as selected each one whose zone list holds
     * shortAddr - 1, e.g. shortAddr 5 marks areas containing zone 4. The flag is set on the shared
     * bean objects, so areaList sees it too, and it is never cleared here.
     */
    private fun filterEnabledAreas(areaList: List<AreaRoomBean>?): List<AreaRoomBean> {
        val enabledAreas = ArrayList<AreaRoomBean>()
        if (!areaList.isNullOrEmpty()) {
            for (areaRoomBean in areaList) {
                if (areaRoomBean != null && areaRoomBean.isEnable) {
                    enabledAreas.add(areaRoomBean)
                    if (areaRoomBean.zone != null && areaRoomBean.zone.contains((shortAddr ?: 0) - 1)) {
                        areaRoomBean.isSelected = true
                    }
                }
            }
        }
        return enabledAreas
    }

    /**
     * Index 2 is the right-hand confirm button, which stays disabled and unselected until an area
     * is tapped.
     */
    private fun setTitleMode(visible: Boolean) {
        binding.title.setTitleEnabled(visible, 2)
        binding.title.setTitleSelected(visible, 2)
    }

    private fun initTitle() {
        binding.title.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.mobile_common_confirm, StringRes2.device_arc_area_detail_move
        )
        binding.title.setVisibleBottom(0)
        binding.title.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)
        setTitleMode(false)
        // 0: left (back), 2: right (confirm move)
        binding.title.setOnTitleClickListener { position ->
            when (position) {
                0 -> finish()
                2 -> {
                    moveAreas()
                }
            }
        }
    }

    /**
     * The raw list is stored before filtering so that moveAreas sends every area.
     */
    override fun showAreaRoomList(areaList: List<AreaRoomBean>?) {
        this.areaList = areaList
        val enabledAreas = filterEnabledAreas(areaList)
        if (enabledAreas.isNotEmpty()) {
            // The adapter is refreshed only when enabled areas remain; in the other case only the
            // empty layout is shown.
            binding.emptyLayout.visibility = View.GONE
            this.adapter?.refreshDatas(enabledAreas)
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The area list refresh event and finish happen whatever the result; the detail refresh fires
     * only on success when opened from area detail.
     */
    override fun setAreaRoomEnabled(moveSuc: Boolean) {
        if (moveSuc) {
            if (fromAreaDetail!!) {
                DeviceManagerCommonEvent("refresh_arc_detail_alarm_part_list_action").notifyEvent()
            }
        }
        DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
        finish()
    }

    override fun setAreaRoomState(enable: Boolean?, position: Int) {
        // enable is force-unwrapped, so the presenter must pass a non-null value.
        removeArea(enable!!, position)
    }

    /**
     * Rebinding from position to dataSize refreshes the rows after the removed one, whose
     * positions have each shifted down by one.
     */
    fun removeArea(deleteArea: Boolean, position: Int) {
        if (deleteArea) {
            adapter!!.run {
                removeData(position)
                notifyItemRangeChanged(position, dataSize)
                DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
            }
        }
    }

    override fun showAreaRoomEmpty() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }


    override fun bindEvent() {
        binding.addArea.setOnClickListener {
            // Creation is allowed only while fewer than 32 areas are listed; with no adapter yet,
            // the limit toast is shown instead.
            if (adapter != null && adapter!!.dataSize < 32) {
                device ?: return@setOnClickListener
                val bundle = Bundle()
                bundle.putSerializable(AppConstant.DEVICE, device)
                goToActivity(CreateArcAreaActivity::class.java, bundle)
            } else {
                showToast(StringRes2.area_is_max)
            }
        }
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.setSwipeMenuCreator(swipeMenuCreator)
        recyclerView!!.setOnItemMenuClickListener(menuItemClickListener)

        adapter = ArcAreaAdapter(ResourceIds2.adapter_arc_area)
        recyclerView!!.adapter = adapter

        // Every tap replaces selectedArea and turns the confirm button on; nothing here turns it
        // back off.
        adapter!!.setOnAreaClickListener {
            setTitleMode(true)
            selectedArea = adapter!!.getData(it) as AreaRoomBean?
        }
    }

    override fun hideAreaRoom() {
        showToastInfo(StringRes2.mobile_common_bec_device_offline)
    }

    override fun refreshAreaRoom() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }

    override fun initData() {
        val bundle = getBundle()
        // The presenter request is made only when a device was actually deserialized from the
        // bundle.
        if (bundle?.containsKey(AppConstant.DEVICE) == true) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
            if (device != null) {
                mPresenter.addArcDevice(
                    ArcDeviceReq(
                        device!!.sn, device!!.userName, device!!.realPwd
                    )
                )
            }
        }
        if (bundle?.containsKey("alarmPartShortAddr") == true) {
            shortAddr = bundle.getInt("alarmPartShortAddr")
        }
        if (bundle?.containsKey("fromAreaDetail") == true) {
            fromAreaDetail = bundle.getBoolean("fromAreaDetail")
        }
        if (bundle?.containsKey("device_part") == true) {
            alarmPart = bundle.getSerializable("device_part") as AlarmPartEntity?
        }
    }

    override fun initLayout() {
        binding = ActivityArcAreaListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = ArcDevicePresenter2<AreaRoomView2, AlarmModel>(this, this) as T
    }

    override fun initView() {
        recyclerView = findViewById<SwipeRecyclerView>(IdRes2.rv)
        initTitle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AreaRoomHolder) {
        // Events with a null area, or with any index other than 0, are ignored; matching ones are
        // appended to the end of the list.
        event.areaRoom?.let {
            if (event.index == 0) {
                adapter!!.appendData(it)
            }
        }
    }

    override fun clearAreaRoom() {
        // Only the empty layout is shown; rows already in the adapter are left in place.
        binding!!.emptyLayout.visibility = View.VISIBLE
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }

}
