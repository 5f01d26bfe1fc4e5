/*
 * Edits which collection points a cruise tour visits. The tour's points are listed with their
 * visit order; a tap takes a point out of the tour or puts it back at the end. Confirm closes
 * with RESULT_OK and the kept points, in order, in "CollectionPointSelectList"; the detail screen
 * then sends the change. A tour keeps at least one point.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds
import app.resources2.DrawableRes2
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.playphone.views.ptzmenu.cruise.widget.CheckView
import com.ralrevel.add_device.StringResourceIds as StringRes2

/**
 * Starts from the tour's points read from the "cruise_bean" extra and keeps two lists: the
 * adapter's list, which never changes, so a removed point stays visible and can be tapped again,
 * and keptPoints, which holds what remains in visit order. Each tap moves a point out of
 * keptPoints or onto its end and redraws the grid, numbering marks by place in keptPoints. Confirm
 * refuses an empty tour and otherwise returns the numbered beans. startForResult builds the
 * launching intent.
 */
class CruiseCollectionPointEditActivity : BaseActivity() {

    /**
     * The points still in the tour, in visit order.
     */
    private val keptPoints = ArrayList<PresetInfo>()
    private val adapter = PointAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.edit_cruise_collection_point_layout)
        val cruiseInfo = intent.getSerializableExtra("cruise_bean") as? CruiseInfo
        // A missing or unreadable extra, or a tour without presets, gives an empty grid; confirm
        // then only shows the tip.
        val points = ArrayList<PresetInfo>(cruiseInfo?.presets ?: emptyList())
        // keptPoints gets its own copy, so removing from it leaves the displayed list whole.
        keptPoints.addAll(points)
        val recyclerView = findViewById<RecyclerView>(IdRes2.collection_point_list_rv)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
        adapter.submitList(points)
        adapter.setOnItemClickListener { _, _, position -> togglePoint(position) }
        findViewById<View>(IdRes2.tv_cancel).setOnClickListener { finish() }
        findViewById<View>(IdRes2.confirm_tv).setOnClickListener { confirm() }
    }

    private fun togglePoint(position: Int) {
        val point = adapter.getItem(position) ?: return
        // remove returns false when the point is not kept, which is the case that puts it back at
        // the end. Example: tour A, B, C; tapping B shows A 1, C 2 and B empty; tapping B again
        // shows A 1, C 2, B 3.
        if (!keptPoints.remove(point)) {
            keptPoints.add(point)
        }
        adapter.notifyDataSetChanged()
    }

    private fun confirm() {
        // The screen stays open, so the tour cannot be saved with no points.
        if (keptPoints.isEmpty()) {
            showToast(StringRes2.min_select_collection_tip)
            return
        }
        val selected = ArrayList<CollectionPointSelectBean>()
        // Numbers start at 1 and follow keptPoints, not the grid.
        keptPoints.forEachIndexed { order, point ->
            selected.add(CollectionPointSelectBean(true, order + 1, point))
        }
        setResult(RESULT_OK, Intent().putExtra("CollectionPointSelectList", selected))
        finish()
    }

    private inner class PointAdapter : BaseQuickAdapter<PresetInfo, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(LayoutIds.item_collection_point_select, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PresetInfo?) {
            val picture: ImageView = holder.getView(IdRes2.iv_item_nine_photo_photo)
            val checkView: CheckView = holder.getView(IdRes2.selected_cv)
            holder.getView<TextView>(IdRes2.tv_name).text = item?.name
            Glide.with(context).load(item?.url).placeholder(DrawableRes2.menu_list_default_bg).into(picture)
            // indexOf relies on PresetInfo equality; -1 for a removed point draws the empty ring.
            val order = keptPoints.indexOf(item)
            checkView.setCountable(true)
            checkView.setCheckedNum(if (order >= 0) order + 1 else CheckView.UNCHECKED)
        }
    }

    companion object {
        fun startForResult(
            requestDataLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            deviceId: String?,
            channelId: Int?,
            bean: CruiseInfo?
        ) {
            val intent = Intent(activity, CruiseCollectionPointEditActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("deviceId", deviceId)
            // With no bean the extra is left out and the screen opens with no points.
            bean?.apply {
                intent.putExtra("cruise_bean", this)
            }
            requestDataLauncher.launch(intent)
        }
    }
}
