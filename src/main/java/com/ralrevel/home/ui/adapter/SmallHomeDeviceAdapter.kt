/*
 * Shows home-screen devices in a two-column grid, with a full-width slot after the last item and a
 * shared card decoration. The view type from u picks the holder in A, y hands binding to that
 * holder, and the span lookup widens certain positions. submitList must update the decoration's
 * positions before the list reaches the base adapter, so that spacing follows the new order.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.SmbHomeBottomViewHolder
import com.ralrevel.home.ui.viewholder.big.BigMultiDoorViewHolder
import com.ralrevel.home.ui.viewholder.small.SmallIPCViewHolder
import com.ralrevel.home.ui.viewholder.small.SmallItemCardDecoration
import com.ralrevel.home.ui.viewholder.small.SmallNVRViewHolder
import com.ralrevel.home.ui.viewholder.small.SmallNormalHomeViewHolder
import com.galtedex.core.utils.DeviceNavigator
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds

open class SmallHomeDeviceAdapter : BaseHomeDeviceAdapter(), DeviceLayoutProvider {
    private val cardDecoration = SmallItemCardDecoration()

    init {
        // The lambda reads the item at the given position, returns when it is null, and otherwise
        // opens that device with the tapped view's context.
        addOnItemChildClickListener(ResIds.cl_common_view_root){adapter,view,position->
            val item = (adapter.getItem(position) as IDeviceEntity?)?:return@addOnItemChildClickListener
            DeviceNavigator.openPlayerWithPreload(item,view.context)
        }
    }

    override fun getItemViewType(position: Int, list: List<IDeviceEntity>): Int {
        // Checked before indexing: on a non-empty list, a position equal to the size is the
        // trailing slot and gets -100, so list[position] is never read there. Special types get
        // -101 and the rest use their ordinal; an NVR, for example, maps to
        // DeviceType.NVR.ordinal.
        if (list.isNotEmpty() && position == list.size) {
            return -100
        }
        return if (list[position].isSpecialDevice()) {
            -101
        } else {
            list[position].deviceType.ordinal
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // -100 builds the bottom holder, while -101 and any type not listed here both use the
        // small common view. MULTI_DOOR pairs the big multi-door holder with the small multi-door
        // layout.
        val holder = when (viewType) {
            DeviceType.NORMAL_IPC.ordinal,->
                SmallIPCViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_small_ipc, parent, false))

            DeviceType.NVR.ordinal ->
                SmallNVRViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_nvr, parent, false))

            DeviceType.MULTI_DOOR.ordinal ->
                BigMultiDoorViewHolder(LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_home_small_multi_door, parent, false))

            -100 -> SmbHomeBottomViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_list_bottom_viewholder, parent, false))
            -101 ->SmallNormalHomeViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_small_common_view, parent, false))
            else -> SmallNormalHomeViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_home_small_common_view, parent, false))
        }
      return holder
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A position spans both columns when it is the trailing slot after a non-empty
                    // list or its item has isFullSpan set. Every position spans both when displayEmptyView(items)
                    // returns true.
                    return if (position == items.size && items.isNotEmpty() || getItem(position)?.isFullSpan == true || displayEmptyView(items)) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration = cardDecoration

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Enables the state view with the empty-group layout only when hasFooter() returns false.
        if (!this.hasFooter()) {
            this.isStateViewEnable = true
            this.setStateViewLayout(context, LayoutIds.view_empty_group)
        }
    }

    override fun submitList(list: List<IDeviceEntity>?) {
        list ?: return
        // The decoration gets a mutable copy, so changes it makes to that list do not reach the
        // list passed on.
        cardDecoration.assignPositions(list.toMutableList())
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        item ?: return
        holder.bind(holder, position, item)
    }


    /**
     * Null entries count as not special. The listed types share the small common view with any
     * type that A does not name.
     */
    private fun IDeviceEntity?.isSpecialDevice(): Boolean {
        if (this == null) {
            return false
        }
        return this.deviceType == DeviceType.ONE_DOOR ||
                this.deviceType == DeviceType.SMART_ELECTRICITY ||
                this.deviceType == DeviceType.SWITCH ||
                this.deviceType == DeviceType.DOORWAY ||
                this.deviceType == DeviceType.INDOOR_DEVICE ||
                this.deviceType == DeviceType.OTHER ||
                this.deviceType == DeviceType.ALARM_DEVICE

    }

    companion object
}
