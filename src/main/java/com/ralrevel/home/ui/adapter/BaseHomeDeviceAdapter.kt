/*
 * A RecyclerView adapter for home-screen device cards: it holds IDeviceEntity items, builds
 * BaseHomeViewHolder rows with one layout, and sends taps on child views to player, settings,
 * popup and router actions. List changes come in through submitList, which either sends plain
 * notify calls when the list moves between its empty and non-empty states or runs DiffUtil through
 * diffCallback. diffCallback reads the old rows from items and the new rows from deviceList, so
 * deviceList must be set before the diff is calculated and items replaced only after it is
 * dispatched. sourceTag is passed to every navigation and expand-state call.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.RouterServices
import app.loading.LoadingView
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.chad.library.adapter4.BaseQuickAdapter
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.SubSystem
import com.ralrevel.common.DeviceType
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.manager.DeviceExpandState
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isFavorite
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.big.BigCardItemDecoration
import com.ralrevel.home.ui.widget.DeviceRightActionView
import com.ralrevel.home.utils.HomePopHelper
import com.ralrevel.home.utils.PreloadUtils
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.DeviceNavigator
import com.galtedex.core.utils.ContextUtils

open class BaseHomeDeviceAdapter : BaseQuickAdapter<IDeviceEntity, BaseHomeViewHolder>(), DeviceLayoutProvider {

    /**
     * Passed to the player and navigator calls and to the per-source expand state, so one device
     * can be expanded in one list and collapsed in another.
     */
    var sourceTag: String? = null

    /**
     * Holds the incoming list only for diffCallback; it is written in the diff branch of
     * submitList.
     */
    private var deviceList: MutableList<IDeviceEntity> = ArrayList()
    private val diffCallback: DiffUtil.Callback = object : DiffUtil.Callback() {
        // The old size is itemCount, which can be larger than items, so the lookups below use
        // getOrNull.
        override fun getOldListSize() = itemCount
        // The new size is counted by t, so with no footer a 3-item list reports 4, and position 3
        // then finds no item and compares as different.
        override fun getNewListSize() = getItemCount(deviceList)

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = items.getOrNull(oldItemPosition)
            val newItem = deviceList.getOrNull(newItemPosition)
            // Rows are the same item when both sn and channelId match, so two channels of one
            // device stay separate rows.
            return oldItem != null && newItem != null && oldItem.sn == newItem.sn && oldItem.channelId == newItem.channelId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = items.getOrNull(oldItemPosition)
            val newItem = deviceList.getOrNull(newItemPosition)
            // Content equality is decided by isSameContent; when it is false the row is rebound in
            // place rather than moved.
            return oldItem != null && newItem != null && oldItem.isSameContent(newItem)
        }
    }

    init {
        // The channel count, collapse-all and name area all toggle the same expand state for the
        // tapped row.
        addOnItemChildClickListener(ResIds.actv_channel_count) { adapter, _, pos -> this.toggleFavorite(adapter.items[pos] as IDeviceEntity, pos) }
        addOnItemChildClickListener(ResIds.actv_retract_all) { adapter, _, pos -> this.toggleFavorite(adapter.items[pos] as IDeviceEntity, pos) }
        addOnItemChildClickListener(ResIds.ll_name_container) { adapter, _, pos -> this.toggleFavorite(adapter.items[pos] as IDeviceEntity, pos) }
        // Preload results are collected from the visible rows before opening the player, so
        // players that are already loaded can be handed over.
        addOnItemChildClickListener(ResIds.hdsv) { adapter, _, pos ->
            val readyPlayers = PreloadUtils.collectPreloadResults(recyclerView)
            val item = adapter.items[pos] as IDeviceEntity
            DeviceNavigator.openPlayerWithPreload(item, context, null, sourceTag, readyPlayers)
        }
        // Unlike the hdsv tap, this path opens the player without preload results.
        addOnItemChildClickListener(ResIds.bpcv) { adapter, _, pos ->
            val item = adapter.items[pos] as IDeviceEntity
            DeviceNavigator.openPlayerWithPreload(item, context, null, sourceTag)
        }
        addOnItemChildClickListener(ResIds.aciv_play_all) { adapter, _, pos ->
            val readyPlayers = PreloadUtils.collectPreloadResults(recyclerView)
            val item = adapter.items[pos] as IDeviceEntity
            // Only a DeviceEntity can start the multi-channel preview; other entity types ignore
            // the tap.
            if (item is DeviceEntity) {
                openPreview(item, readyPlayers)
            }
        }
        addOnItemChildClickListener(ResIds.cl_top_container) { adapter, _, pos ->
            val item = adapter.items[pos] as IDeviceEntity
            // Only alarm and multi-door devices respond to a tap on the top container; every other
            // type does nothing.
            when (item.deviceType) {
                DeviceType.ALARM_DEVICE -> {
                    DeviceNavigator.openPlayerWithPreload(item, context, null, sourceTag)
                }

                DeviceType.MULTI_DOOR -> {
                    RouterProviders.providers.getDeviceActions().openDeviceDetail(item.sn)
                }

                else -> {}
            }
        }
        addOnItemChildClickListener(ResIds.scb) { adapter, view, pos ->
            val item = adapter.items[pos] as IDeviceEntity
            // The tapped view must be a LoadingView, or the cast throws ClassCastException.
            changePrivacyStatus(hostActivity, item, view as LoadingView)
        }
        addOnItemChildClickListener(ResIds.aciv_setting) { adapter, _, pos ->
            if (adapter.items[pos] is DeviceEntity) {
                RouterProviders.providers.getDeviceActions()
                    .launchDeviceSetting(context, adapter.items[pos] as DeviceEntity, null)
            }
        }
        addOnItemChildClickListener(ResIds.aciv_light) { adapter, view, pos ->
            HomePopHelper.showDeviceBaseInfo(
                view.context,
                1,
                adapter.items[pos] as IDeviceEntity
            )
        }
        addOnItemChildClickListener(ResIds.aciv_battery) { adapter, view, pos ->
            HomePopHelper.showDeviceBaseInfo(
                view.context,
                3,
                adapter.items[pos] as IDeviceEntity
            )
        }
        // The signal and right-signal icons pass the same code, so both show the same info popup.
        addOnItemChildClickListener(ResIds.aciv_signal) { adapter, view, pos ->
            HomePopHelper.showDeviceBaseInfo(
                view.context,
                2,
                adapter.items[pos] as IDeviceEntity
            )
        }
        addOnItemChildClickListener(ResIds.aciv_right_signal) { adapter, view, pos ->
            HomePopHelper.showDeviceBaseInfo(
                view.context,
                2,
                adapter.items[pos] as IDeviceEntity
            )
        }
        addOnItemChildClickListener(ResIds.aciv_more) { adapter, view, pos ->
            HomePopHelper.showDeviceMore(
                view.context,
                adapter.items[pos] as IDeviceEntity,
                pos
            )
        }
        addOnItemChildClickListener(ResIds.drav) { adapter, view, pos ->
            val item = adapter.getItem(pos) as IDeviceEntity? ?: return@addOnItemChildClickListener
            // Taps are ignored while the item shows loading, so an action cannot be started twice.
            if (item.isShowLoading) {
                return@addOnItemChildClickListener
            }
            // Door-type devices take precedence over the SubSystem check, so a door SubSystem gets
            // the door action and not the subsystem popup.
            if (item.deviceType == DeviceType.ONE_DOOR || item.deviceType == DeviceType.DOORWAY) {
                val view = view as DeviceRightActionView
                RouterProviders.providers.getAppBridge()
                    .onDoorActionClick(ContextUtils.findActivity(context), item, view)
            } else if (item is SubSystem) {
                HomePopHelper.showSubSystemPop(hostActivity, view, item) {
                    // Once the popup finishes, the row is refreshed by sn together with whether
                    // the item came from the cloud.
                    RouterProviders.homeProvider.refreshHomeItem(item.sn, item.fromCloud())
                }
            } else {
                // Indoor devices open the device-list popup only when the project config allows
                // it; other devices do nothing.
                if (item.deviceType == DeviceType.INDOOR_DEVICE && RouterServices.getProjectConfig().supportIndoorDevicePop()) {
                    HomePopHelper.showDeviceListPop(hostActivity, view, item) {
                        RouterProviders.homeProvider.refreshHomeItem(item.sn, item.fromCloud())
                    }
                }
            }
        }
        addOnItemChildClickListener(ResIds.aciv_share) { adapter, view, pos ->
            val item = adapter.getItem(pos) as IDeviceEntity? ?: return@addOnItemChildClickListener
            // The owner check comes first, so an owned DeviceEntity opens the preview and not the
            // record page.
            if (item.isOwnerDevice()) {
                DeviceNavigator.openPreview(context, item)
            } else if (item is DeviceEntity) {
                DeviceNavigator.openRecord(context, item)
            } else {
                DeviceNavigator.openChannel(context, item.sn, item.channelId)
            }
        }
        addOnItemChildClickListener(ResIds.aciv_deposit) { adapter, view, pos ->
            val item = adapter.getItem(pos) as IDeviceEntity? ?: return@addOnItemChildClickListener
            RouterProviders.providers.getDeviceActions().showDeviceOptions(item)
        }
        addOnItemChildClickListener(ResIds.aciv_export) { adapter, view, pos ->
            val item = adapter.getItem(pos) as IDeviceEntity? ?: return@addOnItemChildClickListener
            if (item is DeviceEntity) {
                RouterProviders.providers.getDeviceActions().showDeviceMenu(context, item)
            }
        }
        addOnItemChildClickListener(ResIds.aciv_chassis_intruded) { _, _, _ -> }
        addOnItemChildClickListener(ResIds.aciv_traffic_info) { adapter, _, pos ->
            val deviceActions = RouterProviders.providers.getDeviceActions()
            (adapter.getItem(pos) as IDeviceEntity?)?.sn?.let { deviceActions.validateDevice(it) }
        }
        addOnItemChildClickListener(ResIds.aciv_cloud_storage) { _, _, _ -> }
    }

    /**
     * Flips the expand state to the opposite of isFavorite for this sourceTag and redraws the row;
     * a PositionChanged event is posted only when the item was expanded before the tap, that is,
     * when it is collapsing.
     */
    protected fun toggleFavorite(item: IDeviceEntity, pos: Int) {
        if (item is DeviceEntity) {
            val beforeFavorite = isFavorite(item, sourceTag)
            DeviceExpandState.setExpanded(item, sourceTag, !beforeFavorite)
            notifyItemChanged(pos)
            if (beforeFavorite) {
                FlowEventBus.post(RouterEvent.PositionChanged(pos))
            }
        }
    }

    private fun openPreview(item: DeviceEntity, readyPlayers: Map<PreloadChannelInfo, UILessPlayResult>) {
        RouterProviders.providers.getSmbPlayer().nvrPlayAll(
            hostActivity,
            sourceTag.orEmpty(),
            item, readyPlayers
        )
    }

    /**
     * Requires the adapter's context to be a BaseActivity; any other context makes this getter
     * throw ClassCastException.
     */
    protected val hostActivity: BaseActivity<*>
        get() = context as BaseActivity<*>

    override fun createItemDecoration(): RecyclerView.ItemDecoration = BigCardItemDecoration()

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    fun inflateItemView(parent: ViewGroup, itemLayoutId: Int): View {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseHomeViewHolder) {
            holder.onHolderDetached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseHomeViewHolder) {
            // A row that leaves the window is stopped and reset, so off-screen cards do not keep
            // playing.
            holder.stopAndReset()
        }
    }

    override fun submitList(list: List<IDeviceEntity>?) {
        // A null list is treated as an empty list.
        val newItems = list ?: emptyList()

        val beforeEmpty = displayEmptyView()
        val afterEmpty = displayEmptyView(newItems)
        // 空视图状态切换时单独通知，否则用 DiffUtil 计算差异
        if (beforeEmpty && !afterEmpty) {
            this.items = newItems
            notifyItemRemoved(0)
            notifyItemRangeInserted(0, newItems.size)
        } else if (afterEmpty && !beforeEmpty) {
            // Going from filled to empty: all current rows are removed before items is swapped,
            // then the one placeholder row is inserted.
            notifyItemRangeRemoved(0, itemCount)
            this.items = newItems
            notifyItemInserted(0)
        } else if (beforeEmpty && afterEmpty) {
            this.items = newItems
            // Both old and new lists are empty, so only the placeholder row is redrawn, with
            // payload 0.
            notifyItemChanged(0, 0)
        } else {
            // The list is cast to MutableList, so the caller must pass a mutable list here.
            deviceList = list as MutableList<IDeviceEntity>
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // items still holds the old list at this point, which the callback needs for its
            // comparisons.
            diffResult.dispatchUpdatesTo(this)
            this.items = list
        }
    }

    /**
     * Left empty, so this class itself writes no item data into the row.
     */
    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
    }

    protected override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        // Every view type gets the same small IPC card layout.
        return BaseHomeViewHolder(LayoutIds.item_home_small_ipc, parent)
    }

    /**
     * False for the home lists, which end with the bottom tip row; sub-item adapters inside a card
     * return true and get no extra row.
     */
    open fun hasFooter(): Boolean = false

    override fun getItemCount(items: List<IDeviceEntity>): Int {
        return if (items.isEmpty()) {
            0
        } else {
            // Example: 5 items with a footer give 5; 5 items without a footer give 6; an empty
            // list always gives 0.
            items.size + if (hasFooter()) 0 else 1
        }
    }

    companion object
}
