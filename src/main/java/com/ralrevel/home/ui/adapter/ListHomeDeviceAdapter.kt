/*
 * Builds the vertical home-screen device list, choosing a row layout and view holder for each
 * device and adding one extra bottom row after the last device. The override u gives each position
 * a view-type code: the DeviceType ordinal, -101 for switch-like devices, or -100 for the bottom
 * row. A then turns that code into an inflated layout and holder, falling back to a small common
 * card for anything unmatched. Bound rows go to each holder's own bind. Click handlers registered
 * in init open the player for a device, except that AC devices toggle their favorite state.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.SmbHomeBottomViewHolder
import com.ralrevel.home.ui.viewholder.big.BigACViewHolder
import com.ralrevel.home.ui.viewholder.big.BigAlarmViewHolder
import com.ralrevel.home.ui.viewholder.big.BigArcViewHolder
import com.ralrevel.home.ui.viewholder.big.BigBluetoothCardViewHolder
import com.ralrevel.home.ui.viewholder.big.BigCareSwitchViewHolder
import com.ralrevel.home.ui.viewholder.big.BigLocalAlarmViewHolder
import com.ralrevel.home.ui.viewholder.big.BigMultiDoorViewHolder
import com.ralrevel.home.ui.viewholder.big.BigOneDoorViewHolder
import com.ralrevel.home.ui.viewholder.big.BigRingBellViewHolder
import com.ralrevel.home.ui.viewholder.big.BigSmartElectricityViewHolder
import com.ralrevel.home.ui.viewholder.big.BigWebControlViewHolder
import com.ralrevel.home.ui.viewholder.list.ListDoorBellViewHolder
import com.ralrevel.home.ui.viewholder.list.ListIPCViewHolder
import com.ralrevel.home.ui.viewholder.list.ListItemCardDecoration
import com.ralrevel.home.ui.viewholder.list.ListNVRViewHolder
import com.ralrevel.home.ui.viewholder.small.SmallNormalHomeViewHolder
import com.galtedex.core.utils.DeviceNavigator

/**
 * 加载设备的列表adapter
 */
open class ListHomeDeviceAdapter : BaseHomeDeviceAdapter(), DeviceLayoutProvider {
    /**
     * Created once and returned by createItemDecoration on every call, so the list always reuses
     * this same decoration instance.
     */
    private val itemDecoration = ListItemCardDecoration()

    /**
     * 判断是否是开关类型的设备
     */
    private fun isSwitchType(item: IDeviceEntity?): Boolean {
        // A null entry counts as not a switch.
        if (item == null) return false
        val type = item.deviceType
        // These three types share the single code -101 in u, so their own ordinals never reach A
        // and they all get the switch layout with BigSmartElectricityViewHolder.
        return type == DeviceType.SMART_ELECTRICITY ||
                type == DeviceType.SWITCH ||
                type == DeviceType.OTHER
    }

    /**
     * Codes come from u, so the DeviceType cases match by ordinal and the negative literals match
     * the synthetic codes u returns. Both sides read ordinal at runtime, so they stay in step if
     * the enum is reordered.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder = when (viewType) {
        DeviceType.NORMAL_IPC.ordinal -> {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_list_ipc, parent, false)
            ListIPCViewHolder(view)
        }

        DeviceType.NVR.ordinal -> {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_nvr, parent, false)
            ListNVRViewHolder(view)
        }

        DeviceType.MULTI_DOOR.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_small_multi_door, parent, false)
            BigMultiDoorViewHolder(view)
        }

        DeviceType.ALARM_DEVICE.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_alarm, parent, false)
            BigAlarmViewHolder(view)
        }

        DeviceType.LOCAL_ALARM_DEVICE.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_local_alarm, parent, false)
            BigLocalAlarmViewHolder(view)
        }

        // Both door types share one layout and holder.
        DeviceType.ONE_DOOR.ordinal, DeviceType.DOORWAY.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_onedoor, parent, false)
            BigOneDoorViewHolder(view)
        }

        DeviceType.WEB_CONTROL.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_web_control, parent, false)
            BigWebControlViewHolder(view)
        }

        // Uses the switch layout but with its own holder, unlike the -101 case that uses the same
        // layout.
        DeviceType.RING_BELL.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_switch, parent, false)
            BigRingBellViewHolder(view)
        }

        DeviceType.INDOOR_DEVICE.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_vth, parent, false)
            BigVTHViewHolder(view)
        }

        // Three device types share the care-switch card.
        DeviceType.CARE_SWITCH.ordinal,
        DeviceType.WebBridge.ordinal,
        DeviceType.AP.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_care_big_switch, parent, false)
            BigCareSwitchViewHolder(view)
        }

        // 开关类设备
        -101 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_switch, parent, false)
            BigSmartElectricityViewHolder(view)
        }

        // 列表底部
        -100 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_list_bottom_viewholder, parent, false)
            SmbHomeBottomViewHolder(view)
        }

        DeviceType.ARC_DEVICE.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_arc, parent, false)
            BigArcViewHolder(view)
        }

        DeviceType.BLUETOOTH_CARD.ordinal -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_big_bluetooth_card, parent, false)
            BigBluetoothCardViewHolder(view)
        }

        // 空调卡片
        DeviceType.AC.ordinal -> {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_ac, parent, false)
            BigACViewHolder(view)
        }

        DeviceType.DOOR_BELL.ordinal -> {
            val view = inflateItemView(parent, LayoutIds.item_home_list_door_bell)
            ListDoorBellViewHolder(view)
        }

        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_small_common_view, parent, false)
            SmallNormalHomeViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        // Null entries leave the holder unbound; otherwise the holder is passed to its own bind
        // along with the position and item.
        if (item == null) return
        holder.bind(holder, position, item)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return itemDecoration
    }

    /**
     * The state view is set up only while hasFooter() reports false.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 启用空数据占位布局
        if (!hasFooter()) {
            isStateViewEnable = true
            setStateViewLayout(context, LayoutIds.view_empty_group)
        }
    }

    override fun submitList(list: List<IDeviceEntity>?) {
        // A null list is ignored, so the current rows stay instead of being cleared.
        if (list == null) return
        super.submitList(list)
    }

    /**
     * For example, with 3 devices position 3 gives -100 for the bottom row, a SWITCH at position 1
     * gives -101, and an NVR at position 0 gives NVR.ordinal.
     */
    override fun getItemViewType(position: Int, list: List<IDeviceEntity>): Int {
        return if (list.isNotEmpty() && position == list.size) {
            -100
        } else if (isSwitchType(list[position])) {
            -101
        } else {
            list[position].deviceType.ordinal
        }
    }

    init {
        // If the position has no item, the handler returns without doing anything.
        addOnItemChildClickListener(ResIds.cl_common_view_root) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            DeviceNavigator.openPlayerWithPreload(item, view.context)
        }
        addOnItemChildClickListener(ResIds.didv) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            // Tapping didv on an AC card toggles its favorite at that position instead of opening
            // the player.
            if (item.deviceType == DeviceType.AC) {
                toggleFavorite(item, position)
            } else {
                DeviceNavigator.openPlayerWithPreload(item, view.context)
            }
        }
    }
}
