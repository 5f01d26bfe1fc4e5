/*
 * Builds the device cards for the big list layout. A turns each view type into a holder with its
 * own layout. u derives that view type from a device's type ordinal, plus a -100 slot after the
 * last device. y hands each non-null item to that holder's bind. The lambda set up in init sends
 * an AC device to toggleFavorite and every other device to the preloading player, while one
 * vertical LinearLayoutManager and one shared BigCardItemDecoration shape the list.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.ProjectConfig
import app.devicecontrol.RouterServices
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
import com.ralrevel.home.ui.viewholder.big.BigCardItemDecoration
import com.ralrevel.home.ui.viewholder.big.BigCareSwitchViewHolder
import com.ralrevel.home.ui.viewholder.big.BigDoorBellViewHolder
import com.ralrevel.home.ui.viewholder.big.BigIPCViewHolder
import com.ralrevel.home.ui.viewholder.big.BigLocalAlarmViewHolder
import com.ralrevel.home.ui.viewholder.big.BigMultiDoorViewHolder
import com.ralrevel.home.ui.viewholder.big.BigOneDoorViewHolder
import com.ralrevel.home.ui.viewholder.big.BigRingBellViewHolder
import com.ralrevel.home.ui.viewholder.big.BigSmartElectricityViewHolder
import com.ralrevel.home.ui.viewholder.big.BigSwitchViewHolder
import com.ralrevel.home.ui.viewholder.big.BigWebControlViewHolder
import com.ralrevel.home.ui.viewholder.small.SmallNVRViewHolder
import com.galtedex.core.utils.DeviceNavigator

/**
 * Description: 列表模式设备列表适配器
 * Package: com.ralrevel.home.ui.adapter
 */
open class BigHomeDeviceAdapter : BaseHomeDeviceAdapter(),
    DeviceLayoutProvider {

    /**
     * Resolved from RouterServices on first access, which happens only when A builds a holder for
     * INDOOR_DEVICE.
     */
    private val projectConfig: ProjectConfig by lazy { RouterServices.getProjectConfig() }
    /**
     * Assigned once in init, so createItemDecoration returns the same instance on every call.
     */
    private val itemDecoration: BigCardItemDecoration

    init {
        // The lambda reads its item back through getItem with the position it is given; a null
        // item does nothing, because the apply block runs only on a non-null entity.
        addOnItemChildClickListener(ResIds.didv) { adapter, view, position ->
            val entity: IDeviceEntity? = adapter.getItem(position) as IDeviceEntity?
            entity?.apply {
                // AC goes to toggleFavorite with its position; any other type goes to
                // openPlayerWithPreload with the context of the view passed to the lambda.
                when (deviceType) {
                    DeviceType.AC -> {
                        toggleFavorite(this, position)
                    }

                    else -> {
                        DeviceNavigator.openPlayerWithPreload(this, view.context)
                    }
                }
            }
        }
        itemDecoration = BigCardItemDecoration()
    }

    /**
     * A null item makes no bind call at all; the holder passes itself as the holder argument.
     */
    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        item?.let {
            holder.bind(holder, position, it)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // viewType values come from u, so each case must match a DeviceType ordinal or the -100
        // slot; any value left unmatched falls to the else branch and gets a BigSwitchViewHolder.
        return when (viewType) {
            DeviceType.NORMAL_IPC.ordinal -> BigIPCViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.item_home_big_normal_ipc,
                    parent,
                    false
                )
            )
            // NVR is the one type here that uses a holder from the small package and the
            // item_home_nvr layout.
            DeviceType.NVR.ordinal -> SmallNVRViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_nvr, parent, false)
            )

            // ONE_DOOR and DOORWAY share one holder and layout, so a change to
            // BigOneDoorViewHolder affects both.
            DeviceType.ONE_DOOR.ordinal,DeviceType.DOORWAY.ordinal -> BigOneDoorViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_onedoor, parent, false))
            DeviceType.MULTI_DOOR.ordinal -> BigMultiDoorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_multi_door, parent, false)
            )

            // item_home_big_switch is inflated here and also for SWITCH, RING_BELL, INDOOR_DEVICE
            // without access support, and the else branch, so edits to that layout must suit all
            // of these holders.
            DeviceType.SMART_ELECTRICITY.ordinal,DeviceType.OTHER.ordinal -> BigSmartElectricityViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_switch, parent, false))
            DeviceType.SWITCH.ordinal -> BigSwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_switch, parent, false)
            )
            DeviceType.CARE_SWITCH.ordinal,DeviceType.WebBridge.ordinal,DeviceType.AP.ordinal ->
                BigCareSwitchViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_care_big_switch, parent, false)
                )
            // With projectConfig.isSupportAccess true, INDOOR_DEVICE gets BigVTHViewHolder and the
            // VTH layout; otherwise it is shown with the switch card.
            DeviceType.INDOOR_DEVICE.ordinal ->
                if (projectConfig.isSupportAccess()) {
                    BigVTHViewHolder(
                        LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_vth, parent, false)
                    )
                } else {
                    BigSwitchViewHolder(
                        LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_switch, parent, false)
                    )
                }

            DeviceType.ALARM_DEVICE.ordinal -> BigAlarmViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_alarm, parent, false)
            )

            DeviceType.LOCAL_ALARM_DEVICE.ordinal -> BigLocalAlarmViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_local_alarm, parent, false)
            )

            DeviceType.ARC_DEVICE.ordinal -> BigArcViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_arc, parent, false)
            )

            DeviceType.BLUETOOTH_CARD.ordinal -> BigBluetoothCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_bluetooth_card, parent, false)
            )

            DeviceType.WEB_CONTROL.ordinal -> BigWebControlViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_web_control, parent, false)
            )

            DeviceType.RING_BELL.ordinal -> BigRingBellViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_big_switch, parent, false)
            )

            DeviceType.AC.ordinal -> BigACViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_ac, parent, false))

            DeviceType.DOOR_BELL.ordinal -> BigDoorBellViewHolder(
                inflateItemView(
                    parent,
                    LayoutIds.item_home_big_door_bell
                )
            )

            // 底部说明
            -100 -> SmbHomeBottomViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_list_bottom_viewholder, parent, false)
            )

            else -> BigSwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_switch, parent, false)
            )

        }
    }

    /**
     * Built this way, LinearLayoutManager lays the items out vertically in one column.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return itemDecoration
    }

    /**
     * With three devices, positions 0 to 2 return each device's type ordinal. Position 3 equals
     * list.size and returns -100, which A turns into SmbHomeBottomViewHolder.
     */
    override fun getItemViewType(position: Int, list: List<IDeviceEntity>): Int {
        return if (list.isNotEmpty() && position == list.size) {
            // 占位
            -100
        } else {
            // 调试用文本，未输出
            "${list[position].deviceName}---${list[position].deviceType.ordinal}"
            list[position].deviceType.ordinal
        }
    }

    /**
     * Adapters whose hasFooter returns true, such as BigSubNVRDeviceAdapter, leave before the F
     * and G calls.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        if (hasFooter()){
            return
        }
        isStateViewEnable = true
        setStateViewLayout(context, LayoutIds.view_empty_group)
    }
}
