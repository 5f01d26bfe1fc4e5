/*
 * Shows a device's enabled areas in a swipeable list so that one can be picked for an alarm part,
 * new areas added and empty ones deleted. initData reads the device, the short address and the
 * origin flag from the bundle and asks the presenter to load the areas. The presenter answers
 * through the AreaView callbacks: showAreaRooms keeps the full list and gives the adapter only the
 * enabled subset. Tapping a row enables title item 2 and records the area, and confirming sends
 * the device, full list, selection and short address to saveArcRoom, after which showAreaLoading
 * broadcasts refresh events and closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ArcRoomPresenter
import app.contract.AreaView
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import area.AreaRoomHolder
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcCardListBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcManageModel
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcManagePresenter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcAreaAdapter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArcCardListActivity<T : ArcRoomPresenter> : BaseMvpActivity<T>(), AreaView {
    private lateinit var binding: ActivityArcCardListBinding

    /**
     * Looked up in initView and dereferenced with !! in bindEvent, so initView must run before
     * bindEvent.
     */
    private var recyclerView: SwipeRecyclerView? = null
    /**
     * Created in bindEvent and holds only enabled areas, so its positions index the filtered list,
     * not areaList.
     */
    private var adapter: ArcAreaAdapter? = null
    private var device: DeviceEntity? = null
    /**
     * Must be present whenever a loaded enabled area has zones, because filterEnabledAreas unwraps
     * it with !!.
     */
    private var alarmPartShortAddr: Int? = null
    /**
     * Stays false when the bundle lacks the key, and decides in showAreaLoading whether the
     * area-detail list is refreshed as well.
     */
    private var fromAreaDetail: Boolean? = false
    /**
     * Set by a row tap; confirming does nothing while it is null.
     */
    private var selectedArea: AreaRoomBean? = null
    /**
     * The unfiltered list from the last showAreaRooms, disabled areas included, which is what
     * saveArcRoom receives.
     */
    private var areaList: List<AreaRoomBean>? = null

    /**
     * Called by the recycler for each row to fill its swipe menus; createSwipeMenu adds a delete
     * item only to rows that may be deleted.
     */
    private val menuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        createSwipeMenu(leftMenu, rightMenu, position)
    }

    private val menuClickListener = OnItemMenuClickListener { bridge, position ->
        onDeleteMenuClick(bridge, position)
    }

    override fun initLayout() {
        binding = ActivityArcCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showAreaEmpty() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }

    override fun showAreaDetail() {
        binding.emptyView.setVisibility(View.VISIBLE)
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }

    /**
     * Reached after a save: only a successful move that started from the area detail screen also
     * refreshes that screen's alarm-part list, while the area-list refresh and finish happen
     * whatever moveSuc is.
     */
    override fun setAreaLoading(moveSuc: Boolean) {
        if (moveSuc && fromAreaDetail!!) {
            DeviceManagerCommonEvent("refresh_arc_detail_alarm_part_list_action").notifyEvent()
        }
        DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
        finish()
    }

    /**
     * Marks isSelected in place on the shared beans, so areaList carries the marks too. Example:
     * short address 3 checks zone index 2, so an enabled area with zone [0, 2] is kept and marked,
     * while a disabled area is dropped even if it holds that index.
     */
    private fun filterEnabledAreas(response: List<AreaRoomBean>?): List<AreaRoomBean> {
        val result = mutableListOf<AreaRoomBean>()
        if (response == null || response.isEmpty()) return result

        for (room in response) {
            if (room.isEnable) {
                result.add(room)
                room.zone?.let { zone ->
                    // zones are 0-based, the short address is 1-based
                    if (zone.contains(alarmPartShortAddr!! - 1)) {
                        room.isSelected = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Position 0 is back and position 2 is the action that setSelectMode turns on after a row tap;
     * without a device, a selection or a non-empty list it returns silently.
     */
    private fun onTitleClick(position: Int) {
        if (position == 0){
            finish()
        } else if (position == 2) {
            val device = device
            val selected = selectedArea
            val list = areaList
            if (device == null || selected == null) return
            if (list.isNullOrEmpty()) return
            mPresenter.saveArcRoom(device, list, selected, alarmPartShortAddr)
        }
    }

    /**
     * Builds the delete request from the device credentials and the row's area id, and passes the
     * position along so that showArea can remove the same row.
     */
    private fun onDeleteMenuClick(bridge: SwipeMenuBridge, position: Int) {
        bridge.closeMenu()
        // -1: the right-side swipe menu holding the delete item
        if (bridge.direction == -1) {
            device?.let { dev ->
                val sn = dev.sn
                val userName = dev.userName
                val realPwd = dev.realPwd
                val item = adapter!!.getData(position)!! as AreaRoomBean
                val req = ArcDeleteArcReq(sn, userName, realPwd, item.id)
                mPresenter.deleteArcRoom(req, position)
            }
        }
    }

    /**
     * At 32 or more rows, or before the adapter exists, the add is refused with a toast; otherwise
     * the create screen opens with the device.
     */
    private fun onAddClick(view: View?) {
        val adapter = adapter
        if (adapter == null || adapter.dataSize >= 32) {
            showToast(StringRes2.area_is_max)
            return
        }
        device?.let { dev ->
            Bundle().apply {
                putSerializable(AppConstant.DEVICE, dev)
                goToActivity(CreateArcAreaActivity::class.java, this)
            }
        }
    }

    /**
     * Row 0, rows whose area still has zones and the row marked for the alarm part get no menu, so
     * only empty, unselected areas can be swiped to delete.
     */
    private fun createSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        if (position == 0) return
        val adapter = adapter!!
        val item = adapter.getData(position) as AreaRoomBean
        if (item.zone != null && item.zone.size > 0) return
        if (item.isSelected) return

        val menuItem = SwipeMenuItem(this).apply {
            setBackground(DrawableRes2.selector_red)
            setText(getString(StringRes2.common_title_del))
            setTextColor(-0x1)
            setTextSize(16)
            val width = resources.getDimensionPixelSize(DimenRes.dp_75)
            setWidth(width)
            setHeight(-1)
        }
        rightMenu.addMenuItem(menuItem)
    }

    /**
     * Any tap turns the confirm action on, and a later tap simply replaces the recorded area.
     */
    private fun onAreaItemClick(position: Int) {
        setSelectMode(true)
        selectedArea = adapter!!.getData(position) as AreaRoomBean?
    }

    /**
     * Enables and selects title item 2 together; initTitle starts it off so confirming is inert
     * until a row is tapped.
     */
    private fun setSelectMode(isMove: Boolean) {
        binding.title.setTitleEnabled(isMove, 2)
        binding.title.setTitleSelected(isMove, 2)
    }

    private fun initTitle() {
        binding.title.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.mobile_common_confirm,
            StringRes2.device_arc_area_detail_move,
        )
        binding.title.setVisibleBottom(0)
        binding.title.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)
        setSelectMode(false)
        binding.title.setOnTitleClickListener { position ->
            onTitleClick(position)
        }
    }

    /**
     * When nothing is enabled the empty view is shown and the adapter keeps its previous rows.
     */
    override fun showAreaRooms(areaList: List<AreaRoomBean>?) {
        this.areaList = areaList
        val filtered = filterEnabledAreas(areaList)
        if (filtered.isNotEmpty()) {
            binding.emptyView.setVisibility(View.GONE)
            adapter?.refreshDatas(filtered)
        } else {
            binding.emptyView.setVisibility(View.VISIBLE)
        }
    }

    override fun showAreaError() {
        showToastInfo(StringRes2.mobile_common_bec_device_offline)
    }

    /**
     * The presenter must pass a non-null flag, since it is unwrapped with !!.
     */
    override fun showAreaSelection(deleteArea: Boolean?, position: Int) {
        removeArea(deleteArea!!, position)
    }

    /**
     * After the removal, rows from that position onward are rebound so that rows below, whose
     * positions moved up by one, hand the right index to the tap and swipe handlers; a failed
     * delete leaves the list unchanged.
     */
    fun removeArea(success: Boolean, position: Int) {
        if (success) {
            val adp = adapter!!
            adp.removeData(position)
            adp.notifyItemRangeChanged(position, adp.dataSize)
            DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
        }
    }

    override fun showAreaSaved() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }

    /**
     * Each key is read only if present, and the device load is requested before the short address
     * and origin flag are read.
     */
    override fun initData() {
        if (bundle?.containsKey(AppConstant.DEVICE) == true) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
            device?.let { dev ->
                val req = ArcDeviceReq(dev.sn, dev.userName, dev.realPwd)
                mPresenter.bindArcDevice(req)
            }
        }
        if (bundle?.containsKey("alarmPartShortAddr") == true) {
            alarmPartShortAddr = bundle.getInt("alarmPartShortAddr")
        }
        if (bundle?.containsKey("fromAreaDetail") == true) {
            fromAreaDetail = bundle.getBoolean("fromAreaDetail")
        }
    }

    override fun bindEvent() {
        binding.addArea.setOnClickListener { view ->
            onAddClick(view)
        }
        recyclerView!!.setLayoutManager(LinearLayoutManager(this))
        recyclerView!!.setSwipeMenuCreator(menuCreator)
        recyclerView!!.setOnItemMenuClickListener(menuClickListener)
        adapter = ArcAreaAdapter(ResourceIds2.adapter_arc_area)
        recyclerView!!.setAdapter(adapter)
        adapter!!.setOnAreaClickListener { position ->
            onAreaItemClick(position)
        }
    }

    override fun initPresenter() {
        mPresenter = ArcManagePresenter<AreaView, ArcManageModel>(this, this) as T
    }

    override fun initView() {
        recyclerView = findViewById(IdRes2.rv)
        initTitle()
    }

    /**
     * Runs on the main thread so the adapter change happens on the UI thread; only events with an
     * area and index 0 are appended, and bindEvent must already have created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AreaRoomHolder) {
        if (event.areaRoom != null && event.index == 0) {
            adapter!!.appendData(event.areaRoom)
        }
    }
}
