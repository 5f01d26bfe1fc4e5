/*
 * Lets the user pick one of an alarm device's areas and move an alarm part, identified by a short
 * address from the launch bundle, into that area. initData reads the device, the short address and
 * a flag from the bundle, then asks the presenter to bind the device. The area list comes back
 * through showAreaRooms, which keeps the full list in areaList but shows only enabled areas,
 * pre-marking any that already hold the part. Tapping a row stores selectedArea and enables the
 * confirm action, which passes everything to saveArcRoom. Swipe-to-delete and event-bus messages
 * edit the shown list in place.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import area.AreaRoomHolder
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcCardDetailBinding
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
import app.contract.ArcRoomPresenter
import app.contract.AreaView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ArcCardDetailActivity<T : ArcRoomPresenter> : BaseMvpActivity<T>(), AreaView {
    private var recyclerView: SwipeRecyclerView? = null
    private var areaAdapter: ArcAreaAdapter? = null
    private var device: DeviceEntity? = null
    /**
     * Stays null when the bundle has no "alarmPartShortAddr"; zone entries are compared against it
     * minus one, so a value of 5 matches a zone list holding 4.
     */
    private var alarmPartShortAddr: Int? = null
    private var selectedArea: AreaRoomBean? = null
    /**
     * Full list as last received, disabled areas included; saveArcRoom gets this list, not the
     * filtered adapter data.
     */
    private var areaList: List<AreaRoomBean>? = null
    /**
     * When true, a successful move also broadcasts a refresh of the alarm part list in
     * hideFullLoading.
     */
    private var fromAreaDetail = false
    private lateinit var binding: ActivityArcCardDetailBinding


    private fun onAddAreaClick(view: View) {
        // With no adapter yet, the limit check is skipped and the "area is max" toast is shown.
        areaAdapter?.let {
            // At most 32 areas can be created
            if (it.dataSize < 32) {
                // Under the limit with no device, nothing happens, because the return below still
                // skips the toast.
                if (device != null) {
                    val bundle = Bundle()
                    bundle.putSerializable(AppConstant.DEVICE, device)
                    goToActivity(CreateArcAreaActivity::class.java, bundle)
                }
                return
            }
        }
        showToast(StringRes2.area_is_max)
    }

    private fun onAreaItemClick(position: Int) {
        setTitleEnabled(true)
        // Takes the tapped row from the adapter's filtered list; later refreshes do not clear this
        // selection.
        selectedArea = areaAdapter!!.getData(position)
    }

    private fun moveSelectedAreas() {
        // The move is skipped silently unless a device, a selected area and a non-empty area list
        // are all present; alarmPartShortAddr may still be null here.
        if (device != null && selectedArea != null && areaList != null && areaList!!.isNotEmpty()) {
            mPresenter!!.saveArcRoom(device!!, areaList!!, selectedArea!!, alarmPartShortAddr)
        }
    }

    /**
     * Builds a new list of enabled areas only, and flags in place each area whose zone list holds
     * alarmPartShortAddr minus one, so the same bean objects in areaList are flagged too. Example:
     * address 3 with zones [0, 2] marks the area selected. Disabled areas are dropped even if they
     * hold the part, and null or empty input gives an empty list.
     */
    private fun markSelectedAreas(areas: List<AreaRoomBean>?): List<AreaRoomBean> {
        var newAreaList: ArrayList<AreaRoomBean> = ArrayList<AreaRoomBean>()
        if (areas != null && areas.isNotEmpty()) {
            for (areaBean in areas) {
                if (areaBean.isEnable()) {
                    newAreaList.add(areaBean)
                    if (areaBean.zone != null && alarmPartShortAddr != null && areaBean.zone.contains(alarmPartShortAddr!! - 1)) {
                        areaBean.isSelected = true
                    }
                }
            }
        }
        return newAreaList
    }

    private fun onTitleAction(id: Int) {
        when (id) {
            // Index 0 closes the screen; index 2, the one setTitleEnabled toggles, starts the
            // move; other indexes do nothing.
            0 -> this.finish()
            2 -> moveSelectedAreas()
            else -> {}
        }
    }

    private fun onDeleteMenuClick(bridge: SwipeMenuBridge, position: Int) {
        bridge.closeMenu()
        // Only menu clicks whose direction is -1 send a delete; any other click just closes the
        // menu.
        if (bridge.direction == -1) {
            if (device != null) {
                val sn = device!!.sn
                val userName = device!!.userName
                val pwd = device!!.realPwd
                // The row position travels with the request; showAreaSelection later hands a
                // position to removeArea, which drops that row.
                val id = areaAdapter!!.getData(position)!!.id
                mPresenter!!.deleteArcRoom(ArcDeleteArcReq(sn, userName, pwd, id), position)
            }
        }
    }

    private fun createSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // A delete item is offered only for rows after the first that have no zones and are not
        // marked as holding this part; all other rows get no swipe menu at all.
        if (position != 0) {
            if (areaAdapter!!.getData(position)!!.zone == null || areaAdapter!!.getData(position)!!.zone.isEmpty()) {
                if (!areaAdapter!!.getData(position)!!.isSelected) {
                    // 75 dp converted to whole pixels for the current screen density.
                    var width = resources.getDimensionPixelSize(DimenRes.dp_75)
                    val deleteItem = SwipeMenuItem(this)
                        .setBackground(DrawableRes2.selector_red)
                        .setText(getString(StringRes2.common_title_del))
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
                }
            }
        }
    }

    /**
     * Enables and highlights, or disables, title item 2, the confirm action handled in
     * onTitleAction.
     */
    private fun setTitleEnabled(enable: Boolean) {
        binding.titleBar.setTitleEnabled(enable, 2)
        binding.titleBar.setTitleSelected(enable, 2)
    }

    private fun initTitle() {
        binding.titleBar.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.mobile_common_confirm,
            StringRes2.device_arc_area_detail_move
        )

        binding.titleBar.setVisibleBottom(View.VISIBLE)
        binding.titleBar.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)
        // Confirm stays disabled until onAreaItemClick runs, so a move cannot be sent without a
        // selection.
        setTitleEnabled(false)
        binding.titleBar.setOnTitleClickListener { id -> onTitleAction(id) }
    }


    override fun showAreaRooms(areas: List<AreaRoomBean>?) {
        areaList = areas
        val newAreas = markSelectedAreas(areas)
        // If no area is enabled, the empty view is shown, but the adapter keeps whatever rows it
        // held before.
        if (newAreas.isNotEmpty()) {
            binding.emptyView.visibility = View.GONE
            areaAdapter!!.refreshDatas(newAreas)
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    override fun hideFullLoading(moveSuc: Boolean) {
        // The area-list refresh is broadcast and the screen closes whether or not the move
        // succeeded; only the alarm-part refresh depends on moveSuc and fromAreaDetail.
        if (moveSuc) {
            if (fromAreaDetail) {
                DeviceManagerCommonEvent("refresh_arc_detail_alarm_part_list_action").notifyEvent()
            }
        }
        DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
        finish()
    }

    override fun showAreaSelection(isDeleteArea: Boolean, areaPosition: Int) {
        removeArea(isDeleteArea, areaPosition)
    }

    override fun showAreaSaved() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }


    fun removeArea(isDeleteArea: Boolean, areaPosition: Int) {
        if (isDeleteArea) {
            areaAdapter!!.removeData(areaPosition)
            // Rebinds from the removed position to the end, so rows that moved up get their new
            // positions, which the swipe menu and click handlers rely on.
            areaAdapter!!.notifyItemRangeChanged(areaPosition, areaAdapter!!.dataSize)
            DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
        }
    }


    override fun bindEvent() {
        binding.addButton.setOnClickListener { this.onAddAreaClick(it) }
        // recyclerView must already be set by initView, or the non-null assertions here throw.
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.setSwipeMenuCreator(swipeMenuCreator)
        recyclerView!!.setOnItemMenuClickListener(menuClickListener)
        areaAdapter = ArcAreaAdapter(ResourceIds2.adapter_arc_area)
        recyclerView!!.adapter = areaAdapter
        areaAdapter!!.setOnItemClickListener { position -> this.onAreaItemClick(position) }
    }

    override fun showAreaError() {
        showToastInfo(StringRes2.mobile_common_bec_device_offline)
    }

    override fun showAreaEmpty() {
        showToast(StringRes2.mobile_common_bec_operate_fail)
    }

    override fun initData() {
        // Each extra is optional; with no device, no bind request is made and the list stays
        // empty.
        if (getBundle() != null && getBundle().containsKey(AppConstant.DEVICE)) {
            device = getBundle().getSerializable(AppConstant.DEVICE) as DeviceEntity?
            if (device != null) {
                val sn = device!!.sn
                val userName = device!!.userName
                val pwd = device!!.realPwd
                mPresenter!!.bindArcDevice(ArcDeviceReq(sn, userName, pwd))
            }
        }
        if (getBundle() != null && getBundle().containsKey("alarmPartShortAddr")) {
            // A missing key leaves alarmPartShortAddr null.
            alarmPartShortAddr = getBundle().getInt("alarmPartShortAddr")
        }
        if (getBundle() != null && getBundle().containsKey("fromAreaDetail")) {
            fromAreaDetail = getBundle().getBoolean("fromAreaDetail")
        }

    }

    override fun initLayout() {
        binding = ActivityArcCardDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
    }

    override fun initPresenter() {
        // The concrete presenter is cast to T without a check, so T must be a type that
        // ArcManagePresenter satisfies.
        mPresenter = ArcManagePresenter<ArcRoomPresenter>(this, this) as T
    }

    override fun initView() {
        recyclerView = findViewById<SwipeRecyclerView>(IdRes2.rv)
        initTitle()
    }

    /**
     * Both handlers are built with the activity and reach areaAdapter only when invoked, so they
     * can exist before bindEvent creates the adapter.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { leftMenu, rightMenu, position ->
            createSwipeMenu(
                leftMenu,
                rightMenu,
                position
            )
        }

    private val menuClickListener =
        OnItemMenuClickListener { bridge, position ->
            onDeleteMenuClick(
                bridge,
                position
            )
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: AreaRoomHolder) {
        // Only holders with index 0 and a non-null area are appended, on the main thread; unlike
        // showAreaRooms, the area is neither filtered by enabled state nor marked.
        if (holder.areaRoom != null && holder.index == 0) {
            areaAdapter!!.appendData(holder.areaRoom)
        }
    }

    override fun showAreaDetail() {
        // Shows the empty view together with an error toast and leaves the adapter's rows
        // unchanged.
        binding.emptyView.visibility = View.VISIBLE
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }


}
