/*
 * Picks the line-tail (end-of-line) wiring of an input channel: no line tail, 1, 2 or 3. The
 * channel page opens it for a result with the current choice under "LineTailType" in the bundle
 * (AppConstant.BUNDLE_KEY); Save returns the picked label as "external_input_line_tail".
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.LineTailAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcLineTailInfo
import com.mm.android.mobilecommon.utils.AppConstant
import res.R

class ArcLineTailActivity : BaseActivity() {
    private val lineTails: MutableList<ArcLineTailInfo> = ArrayList()
    private lateinit var adapter: LineTailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_arc_line_tail)
        val current = intent.getBundleExtra(AppConstant.BUNDLE_KEY)?.getString("LineTailType")
        findViewById<View>(ViewIds.title_left_image).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.title_center).setText(R.string.arc_line_tail_title)
        val save = findViewById<TextView>(ViewIds.title_right_text)
        save.setText(R.string.common_save)
        save.setOnClickListener { onSave() }

        // The preselected row is matched by exact string equality with the passed value. The first
        // label is localized text, so it is only matched when the caller passes that same text; a
        // null or unknown value leaves every row unchecked.
        for (name in listOf(getString(R.string.part_detail_link_device_no), "1", "2", "3")) {
            lineTails.add(ArcLineTailInfo(name).apply { selected = name == current })
        }
        val list = findViewById<RecyclerView>(ViewIds.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        adapter = LineTailAdapter(this)
        // A tap clears every row and checks only the tapped one. All rows are refreshed because
        // the row that was checked before can be anywhere in the list.
        adapter.setItemClick { _, _, position ->
            lineTails.forEachIndexed { index, info -> info.selected = index == position }
            adapter.notifyItemRangeChanged(0, lineTails.size)
        }
        list.adapter = adapter
        // The rows are assigned after the adapter is attached; the setter then redraws them.
        adapter.mData = lineTails
    }

    private fun onSave() {
        // When no row is checked, Save closes the page without setting a result, so the caller
        // gets RESULT_CANCELED and keeps its value.
        val picked = lineTails.firstOrNull { it.selected } ?: return finish()
        // The label itself is returned, for example "2" or the localized text for no line tail,
        // not an index.
        setResult(Activity.RESULT_OK, Intent().putExtra("external_input_line_tail", picked.name))
        finish()
    }
}
