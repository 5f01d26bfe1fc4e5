/*
 * Sets how one output channel of a hub part switches: continuously, or in pulses of a given
 * length in seconds. Opened by the channel page with the presenter's bundle (device, ArcPartInfo,
 * outputDevice) under AppConstant.BUNDLE_KEY; Save sends mode and pulse duration to the hub and,
 * once the hub agrees, tells the channel page ("device_arc_part_output_mode" with "output_mode"
 * and "output_pulse_duration") and closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartOutputModeViewModel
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

class ArcPartMultiOutputModeActivity : BaseActivity() {
    /** Row 0 is mode 0 (continuous), row 1 mode 1 (pulse). */
    private val rows: MutableList<ArcLineTailInfo> = ArrayList()
    private lateinit var adapter: LineTailAdapter
    /**
     * The pulse length field is visible only while the pulse row is checked.
     */
    private lateinit var duration: EditText
    private lateinit var viewModel: ArcPartOutputModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_output_mode)
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        // A missing bundle or key gives null; Save then does nothing, because it needs device,
        // part and output.
        val device = bundle?.getSerializable("device") as DeviceEntity?
        val partInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo?
        val output = bundle?.getSerializable("outputDevice") as ExternalOutputElement?

        findViewById<View>(ViewIds.title_left_image).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.title_center).setText(R.string.arc_output_mode_title)
        val save = findViewById<TextView>(ViewIds.title_right_text)
        save.setText(R.string.common_save)
        duration = findViewById(ViewIds.et_input)

        rows.add(ArcLineTailInfo(getString(R.string.arc_output_mode_continuous)))
        rows.add(ArcLineTailInfo(getString(R.string.text_pulses)))
        // Only mode 1 selects pulse. A null output or any other value, for example 0 or 2, starts
        // on the continuous row.
        val mode = if (output?.mode == 1) 1 else 0
        rows[mode].selected = true
        // A pulse duration of 0 or less leaves the field empty rather than showing "0".
        if (output != null && output.pulseDuration > 0) duration.setText(output.pulseDuration.toString())
        duration.visibility = if (mode == 1) View.VISIBLE else View.GONE
        val list = findViewById<RecyclerView>(ViewIds.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        adapter = LineTailAdapter(this)
        // The same single-choice rule as the line-tail page applies. Only a tap on row 1 shows the
        // duration field; a tap on row 0 hides it, but its text is kept.
        adapter.setItemClick { _, _, position ->
            rows.forEachIndexed { index, info -> info.selected = index == position }
            adapter.notifyItemRangeChanged(0, rows.size)
            duration.visibility = if (position == 1) View.VISIBLE else View.GONE
        }
        list.adapter = adapter
        adapter.mData = rows

        viewModel = ViewModelProvider(this).get(ArcPartOutputModeViewModel::class.java)
        save.setOnClickListener {
            if (device == null || partInfo == null || output == null) return@setOnClickListener
            // Mode and duration are read when Save is tapped. The hub is addressed by the device's
            // serial number, the part's serial number and the output's channel.
            viewModel.updateMultiOutputMode(device.sn, partInfo.sn, output.channel, selectedMode(), pulseDuration())
        }
        // The observer runs on each emission of updateResult and reads mode and duration again at
        // that moment rather than reusing the values that were sent. It tells the channel page
        // over EventBus and closes.
        viewModel.updateResult.observe(this) {
            val result = Bundle()
            result.putInt("output_mode", selectedMode())
            result.putInt("output_pulse_duration", pulseDuration())
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_output_mode", result))
            finish()
        }
        viewModel.uiState.observe(this) {
            // On failure the page only shows a toast and stays open, so Save can be tapped again.
            if (it is UiState.Failure) {
                showToast(R.string.mobile_common_bec_operate_fail)
            }
        }
    }

    /**
     * If row 1 is not checked, the mode is 0. pulseDuration builds on this: in pulse mode a typed
     * "5" gives 5, while empty text or "abc" gives 0; in continuous mode the result is 0 whatever
     * is typed.
     */
    private fun selectedMode(): Int = if (rows[1].selected) 1 else 0

    /** The pulse length in seconds; 0 in continuous mode or when nothing is typed. */
    private fun pulseDuration(): Int =
        if (selectedMode() == 1) duration.text.toString().toIntOrNull() ?: 0 else 0
}
