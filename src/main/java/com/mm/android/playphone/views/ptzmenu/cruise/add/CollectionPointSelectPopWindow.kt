/*
 * Picker of the collection points (presets) for a cruise plan. It lists the presets of the
 * window's PTZ channel with the points already in the plan checked, numbered in the order they
 * were picked. Next hands the checked points, in that order, to the PresetCallback
 * (onCollectionPointsLoaded; onLoadFailed when none is checked) and closes; back closes without
 * a change.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.add

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import app.resources2.DrawableRes2
import app.ui.callback.PresetCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playphone.views.ptzmenu.cruise.widget.CheckView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * Shows the presets of the window's PTZ channel in a two-column grid and keeps the user's picks in
 * checkedPresets, in tap order. Presets are fetched once initContent has wired the grid and
 * buttons, and the result goes to both the callback and the adapter on the main thread. Each tap
 * adds or removes a preset and redraws the grid, where a mark's number is the preset's place in
 * that list. Confirm turns the list into numbered beans for the PresetCallback.
 */
class CollectionPointSelectPopWindow(
    view: View,
    width: Int,
    height: Int,
    private val windowInfo: WindowInfo?
) : BasePopWindow(view, width, height) {

    private var presenter: PreviewPlayPresenter<*, *>? = null
    private var presetCallback: PresetCallback? = null

    /**
     * The checked presets in pick order.
     */
    private val checkedPresets = ArrayList<PresetInfo>()
    /**
     * An inner class, so binding can read checkedPresets directly.
     */
    private val adapter = PointAdapter()

    fun setPresenter(presenter: PreviewPlayPresenter<*, *>?) {
        this.presenter = presenter
    }

    fun setPresetCallback(callback: PresetCallback) {
        presetCallback = callback
    }

    /**
     * Keeps the given order and drops beans without a preset. The grid is not redrawn here, so the
     * marks appear when rows are next bound.
     */
    fun setSelectedList(list: List<CollectionPointSelectBean>) {
        checkedPresets.clear()
        list.mapNotNullTo(checkedPresets) { it.presetInfo }
    }

    override fun initContent(activity: Activity?) {
        // With no activity nothing is wired and no presets are loaded.
        activity ?: return
        val recyclerView = contentView.findViewById<RecyclerView>(ViewIds.collection_point_list_rv)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> togglePoint(position) }
        contentView.findViewById<View>(ViewIds.nav_back_iv)?.setOnClickListener { dismiss() }
        contentView.findViewById<View>(ViewIds.next_tv)?.setOnClickListener { confirm() }
        loadPresets()
    }

    private fun togglePoint(position: Int) {
        val preset = adapter.getItem(position) ?: return
        // Matching by index rather than by object lets presets from setSelectedList match the
        // freshly loaded ones. Example: picks at index 3 then 7 show as 1 and 2; untapping 3
        // removes it and 7 becomes 1.
        val index = checkedPresets.indexOfFirst { it.index == preset.index }
        if (index >= 0) {
            checkedPresets.removeAt(index)
        } else {
            checkedPresets.add(preset)
        }
        // Every row is rebound because removing one pick renumbers all later ones.
        adapter.notifyDataSetChanged()
    }

    private fun confirm() {
        if (checkedPresets.isEmpty()) {
            presetCallback?.onLoadFailed()
        } else {
            val points = ArrayList<CollectionPointSelectBean>()
            // Order numbers start at 1: picks C then A become (true, 1, C) and (true, 2, A).
            checkedPresets.forEachIndexed { i, preset ->
                points.add(CollectionPointSelectBean(true, i + 1, preset))
            }
            presetCallback?.onCollectionPointsLoaded(points)
        }
        // Closes in both branches, so an empty pick still dismisses after onLoadFailed.
        dismiss()
    }

    /**
     * Reads the first page of up to 100 presets of the window's PTZ channel off the main thread.
     */
    private fun loadPresets() {
        // Without window info the grid stays empty and the callback hears nothing.
        val info = windowInfo ?: return
        GlobalScope.launch(Dispatchers.IO) {
            val presets = try {
                // Page 1 with size 100, so presets beyond the first hundred are not listed.
                AppManager2.getDeviceApi().listPresets(info.deviceSn, info.ptzChannelNum, 1, 100, 60000)
            } catch (e: BusinessException) {
                null
            }
            // The callback and the adapter touch views, so the result is handed over on the main
            // thread.
            withContext(Dispatchers.Main) {
                if (presets != null) {
                    presetCallback?.onPresetsLoaded(presets)
                    adapter.submitList(presets)
                }
            }
        }
    }

    private inner class PointAdapter : BaseQuickAdapter<PresetInfo, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(LayoutIds.item_collection_point_select, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PresetInfo?) {
            val picture: ImageView = holder.getView(ViewIds.iv_item_nine_photo_photo)
            val checkView: CheckView = holder.getView(ViewIds.selected_cv)
            holder.getView<TextView>(ViewIds.tv_name).text = item?.name
            Glide.with(context).load(item?.url).placeholder(DrawableRes2.menu_list_default_bg).into(picture)
            // order is -1 for an unpicked preset, which draws the empty ring.
            val order = checkedPresets.indexOfFirst { it.index == item?.index }
            checkView.setCountable(true)
            checkView.setCheckedNum(if (order >= 0) order + 1 else CheckView.UNCHECKED)
        }
    }
}
