/*
 * Sets the output type (normally open or normally closed) of one output channel of a hub part.
 * Opened by the channel page with the presenter's bundle (device, ArcPartInfo, outputDevice) under
 * AppConstant.BUNDLE_KEY; Save sends the type to the hub and, once the hub agrees, tells the
 * channel page ("device_arc_part_output_type" with "output_type") and closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartOutputTypeViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.LineTailAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcLineTailInfo
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.EventBus
import res.R

/**
 * The page's state is the rows list: the current output type picks the selected row at start, taps
 * move the selection, and selectedType() turns the selected row back into the key that Save sends
 * and that the result reports.
 */
class ArcPartMultiOutputTypeActivity : BaseActivity() {
    /** The type keys, in the order of the rows. */
    private val typeKeys = listOf("NO", "NC")
    /**
     * There is one row per entry of typeKeys, in the same order. The adapter gets this same list
     * as mData, so it draws whatever selected flags the click handler sets.
     */
    private val rows: MutableList<ArcLineTailInfo> = ArrayList()
    private lateinit var adapter: LineTailAdapter
    private lateinit var viewModel: ArcPartOutputTypeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_output_type)
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        // All three extras are read as nullable. A missing bundle or key leaves the value null:
        // the page still opens, but Save then does nothing.
        val device = bundle?.getSerializable("device") as DeviceEntity?
        val partInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo?
        val output = bundle?.getSerializable("outputDevice") as ExternalOutputElement?

        findViewById<View>(ViewIds.title_left_image).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.title_center).setText(R.string.arc_output_type_title)
        val save = findViewById<TextView>(ViewIds.title_right_text)
        save.setText(R.string.common_save)

        rows.add(ArcLineTailInfo(getString(R.string.common_open)))
        rows.add(ArcLineTailInfo(getString(R.string.common_close)))
        // indexOf gives -1 for a null or unknown outputType, and maxOf lifts that to 0. So "NC"
        // selects row 1, while null or any other value selects row 0 ("NO").
        rows[maxOf(0, typeKeys.indexOf(output?.outputType))].selected = true
        val list = findViewById<RecyclerView>(ViewIds.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        adapter = LineTailAdapter(this)
        // A tap on row 1 sets rows[0].selected to false and rows[1].selected to true. All rows are
        // then redrawn, so the old mark clears as the new one appears.
        adapter.setItemClick { _, _, position ->
            rows.forEachIndexed { index, info -> info.selected = index == position }
            adapter.notifyItemRangeChanged(0, rows.size)
        }
        list.adapter = adapter
        // The rows are filled and one of them is selected before the adapter gets them, so the
        // first draw already shows the current type.
        adapter.mData = rows

        viewModel = ViewModelProvider(this).get(ArcPartOutputTypeViewModel::class.java)
        save.setOnClickListener {
            // If any extra is missing, Save returns without a request and without a message.
            if (device == null || partInfo == null || output == null) return@setOnClickListener
            // Sends the hub serial, the part serial, the output's channel and the key "NO" or "NC"
            // of the selected row.
            viewModel.updateMultiOutputType(device.sn, partInfo.sn, output.channel, selectedType())
        }
        // On success the key of the row selected at that moment goes to the channel page, and the
        // page closes.
        viewModel.updateResult.observe(this) {
            val result = Bundle()
            result.putString("output_type", selectedType())
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_output_type", result))
            finish()
        }
        // A failure shows a toast but keeps the page open, so the user can save again.
        viewModel.uiState.observe(this) {
            if (it is com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState.Failure) {
                showToast(R.string.mobile_common_bec_operate_fail)
            }
        }
    }

    /**
     * When no row is selected, indexOfFirst gives -1, which is lifted to 0 ("NO"). For example,
     * rows [false, true] give index 1, so "NC".
     */
    private fun selectedType(): String = typeKeys[maxOf(0, rows.indexOfFirst { it.selected })]
}
