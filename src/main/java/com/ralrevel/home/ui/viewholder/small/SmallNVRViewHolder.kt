/*
 * Shows a recorder card whose sub-devices appear in the nested `subDeviceList`. When there are
 * zero or one sub-devices, the list uses a single-column `BigSubNVRDeviceAdapter`. When there are
 * more, it uses a two-column grid with spacing decoration, and lists of five or more are cut to
 * four until expanded. The arrow click flips the item's state in `DeviceExpandState` and asks the
 * outer adapter to rebind this row, which runs `bindSubItems` again. `lastExpanded` carries the
 * previous expansion state between binds so that a toggle triggers a home preload, and `elements`
 * hands the nested list's visible preload holders to the preload framework.
 */
package com.ralrevel.home.ui.viewholder.small

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.widgets.PointImageView
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.manager.DeviceExpandState
import com.ralrevel.home.ui.adapter.BigSubNVRDeviceAdapter
import com.ralrevel.home.ui.dp8
import com.ralrevel.home.manager.DeviceExpandState.isExpanded
import com.ralrevel.home.ui.updateWhenRetractChanged
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadElement
import com.ralrevel.home.ui.preload.PreloadGroup
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.ComplexHomeViewHolder
import com.ralrevel.home.utils.PreloadUtils
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds as ResIds
import ext.resolveColor
import ext.showRedPoint

class SmallNVRViewHolder(itemView: View) : ComplexHomeViewHolder(itemView), PreloadGroup {

    /**
     * Expansion state seen at the end of the previous `bindSubItems`, used to detect that the user
     * expanded or collapsed the list since then.
     */
    private var lastExpanded = false
    private val bigHomeDeviceAdapter by lazy {
        BigSubNVRDeviceAdapter()
    }
    private val smallNVRSubItemAdapter by lazy {
        SmallNVRSubItemAdapter()
    }
    /**
     * Two spans, matching the two-column parity logic in `smallSubItemDecoration`.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(itemView.context, 2)
    }
    private val linearLayoutManager by lazy {
        LinearLayoutManager(itemView.context)
    }

    private val smallSubItemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Parity of the adapter position picks the column. Even positions get the full
                // `dp8` outside and `dp8/2` toward the middle, and odd positions are mirrored, so
                // the two halves add up to a `dp8` gap. For example, position 3 gives 3 % 2 = 1,
                // so the offsets are (`dp8/2`, `dp8`, `dp8`, `dp8`).
                val spanIndex =
                    (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition % 2
                when (spanIndex) {
                    0 -> {
                        outRect.set(dp8, dp8, dp8 / 2, dp8)
                    }

                    1 -> {
                        outRect.set(dp8 / 2, dp8, dp8, dp8)
                    }
                }
            }
        }
    }

    private var homePreloadController: HomePreloadController? = null

    init {
        ViewCompat.setBackground(
            subDeviceList,
            ColorDrawable(
                resolveColor(
                    ColorRes.neutral_bg_4_normal,
                    itemView.context
                )
            )
        )

        if (isPreloadable()) {
            homePreloadController = HomePreloadController(subDeviceList)
        }
    }

    /**
     * Four is the number of sub items kept when a long list is collapsed.
     */
    override val baseCount: Int
        get() = 4

    override fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>) {
        // An empty sub list hides the nested list, but the retract container and arrow are still
        // updated before the early return below.
        subDeviceList.visibility = if (subItems.isNotEmpty()) View.VISIBLE else View.GONE

        val currentIsRetractable = isRetractable(subItems.size)

        retractContainer.visibility = if (currentIsRetractable) View.VISIBLE else View.GONE
        getView<AppCompatImageView>(ResIds.aciv_subitems_arrow).updateWhenRetractChanged(
            currentIsRetractable,
            isExpanded(item, searchText)
        )

        if (subDeviceList.visibility != View.VISIBLE) {
            return
        }
        // Zero or one sub item uses the linear big-card layout, and the grid decoration is removed
        // so no column spacing is applied. Adapter and layout manager are only reassigned when
        // they differ, which avoids resetting the list on every rebind.
        if (subItems.size <= 1) {
            if (subDeviceList.adapter != bigHomeDeviceAdapter) {
                subDeviceList.adapter = bigHomeDeviceAdapter
            }
            if (subDeviceList.layoutManager != linearLayoutManager) {
                subDeviceList.layoutManager = linearLayoutManager
            }
            subDeviceList.removeItemDecoration(smallSubItemDecoration)
            bigHomeDeviceAdapter.submitList(subItems)
            getView<AppCompatTextView>(ResIds.actv_device_name).setOnClickListener(null)
        } else {
            if (subDeviceList.adapter != smallNVRSubItemAdapter) {
                subDeviceList.adapter = smallNVRSubItemAdapter
            }
            if (subDeviceList.layoutManager != gridLayoutManager) {
                subDeviceList.layoutManager = gridLayoutManager
            }
            // Removing before adding keeps exactly one decoration instance, even when this holder
            // is rebound many times.
            subDeviceList.removeItemDecoration(smallSubItemDecoration)
            subDeviceList.addItemDecoration(smallSubItemDecoration)
            // With 7 sub items and the list collapsed, only the first 4 are submitted. Once
            // expanded, all 7 are submitted. A list of 4 or fewer is always shown whole, since it
            // is not retractable.
            if (isExpanded(item, searchText) || subItems.size < 5) {
                smallNVRSubItemAdapter.submitList(subItems)
            } else {
                smallNVRSubItemAdapter.submitList(subItems.take(4))
            }

            // Same threshold as `isRetractable`: only lists that can collapse get an arrow
            // listener.
            if (subItems.size >= 5) {
                getView<AppCompatImageView>(ResIds.aciv_subitems_arrow)
                    .setOnClickListener { onArrowClick(item, this, it) }
            }
        }
        // Preload is re-requested only on a change of expansion state and only when the list is
        // visible and retractable, because that is when the set of visible sub-device views
        // changes.
        if (lastExpanded != isExpanded(item, searchText)) {
            //展开或者收起了，重新触发预加载
            if (subDeviceList.visibility == View.VISIBLE && currentIsRetractable) {
                RouterProviders.homeProvider.tryHomePreload()
            }
        }
        lastExpanded = isExpanded(item, searchText)
    }

    override fun isRetractable(subItemSize: Int): Boolean = subItemSize >= 5

    override fun bind(
        holder: BaseHomeViewHolder,
        position: Int,
        item: IDeviceEntity,
    ) {
        super.bind(holder, position, item)
        // "Play all" needs both an online device and at least one sub-device. Export is hidden for
        // cloud items.
        getView<View>(ResIds.aciv_play_all).visibility =
            if (item.isOnline && getSubDevices(item).isNotEmpty()) View.VISIBLE else View.GONE
        getView<View>(ResIds.aciv_export).visibility =
            if (item.fromCloud()) View.GONE else View.VISIBLE
        getView<PointImageView>(ResIds.aciv_more).showRedPoint(item.showMoreIconRedPoint())
    }

    /**
     * When the nested list is hidden, it contributes no preload elements.
     */
    override val elements: List<PreloadElement>
        get() {
            return if (subDeviceList.visibility == View.VISIBLE) PreloadUtils.getVisiblePreloadHolders(
                subDeviceList
            ).toMutableList()
            else
                arrayListOf()
        }

    override fun isPreloadable(): Boolean = true

    /**
     * Only `DeviceEntity` items are toggled, other entity types ignore the click. The state is
     * stored per search text, and `notifyItemChanged` makes the outer adapter call `bind` again,
     * so the new state takes effect through `bindSubItems`. If the holder has no bound adapter,
     * the stored state changes but nothing redraws.
     */
    private fun onArrowClick(item: IDeviceEntity, holder: SmallNVRViewHolder, view: View) {
        if (item is DeviceEntity) {
            DeviceExpandState.setExpanded(
                item,
                holder.searchText,
                !isExpanded(item, holder.searchText)
            )
            holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
