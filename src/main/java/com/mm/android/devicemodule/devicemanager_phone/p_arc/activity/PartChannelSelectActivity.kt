/*
 * Lets the user pick one channel number for an alarm part's external input or output and hands it
 * back to the calling screen. onCreate sets up the title bar and list first, then initData reads
 * the part, its ArcPartInfo, the "input"/"output" type and the current channel from the intent
 * bundle, builds the adapter and calls loadChannels. loadChannels filters the candidate channels,
 * shows the empty view when none remain and preselects the current one. The save button returns
 * the adapter's selection as the "channel" result extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import app.resources3.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelSelectBinding
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelIdAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.utils.AppConstant
import app.res5.LayoutIds

class PartChannelSelectActivity : BaseActivity(), View.OnClickListener,
    NestedScrollView.OnScrollChangeListener {

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    lateinit var devicePart: AlarmPartEntity
    lateinit var arcPartInfo: ArcPartInfo
    lateinit var type: String
    lateinit var adapter: PartChannelIdAdapter
    private var externalSensors: MutableList<ExternalSensorBean>? = null
    private var externalOutputs: MutableList<ExternalOutputElement>? = null
    private lateinit var binding: ActivityPartChannelSelectBinding
    /**
     * Channel passed in by the caller, or -1 when the bundle has none; only used to find which
     * listed entry to preselect.
     */
    private var channel: Int? = -1
    /**
     * Position of the current channel within the filtered list, not a channel number; stays -1
     * when that channel is not listed.
     */
    private var selectedIndex: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChannelSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Needs arcPartInfo, type and adapter to be set, so it runs only at the end of initData.
     * Example: input sensors on channels 1, 2 and 3 with 2 enabled, and channel 3 → list [1, 3]
     * and selectedIndex 1.
     */
    private fun loadChannels() {
        val channels: MutableList<Int> = ArrayList()
        externalSensors = arcPartInfo.externalSensorList
        externalOutputs = arcPartInfo.getExternalOutput()
        val channelCount = externalSensors?.size
        val outputCount = externalOutputs?.size
        if ("input" == type) {
            // channelCount!! throws when the part has no sensor list and type is "input".
            for (i in 0 until channelCount!!) {
                val sensor = externalSensors?.get(i)
                // Sensors that are already enabled are not offered
                if (sensor?.externalSensorEnable == true) {
                    continue
                }
                val keyValue: Int =
                    sensor!!.getChannel()
                if (null != channel && keyValue == channel) {
                    // Taken before the add, so it is the index the matching channel is about to
                    // occupy.
                    selectedIndex = channels.size
                }
                channels.add(sensor.getChannel())
            }
        } else if ("output" == type) {
            for (i in 0 until outputCount!!) {
                val output = externalOutputs?.get(i)
                // Only outputs whose enable value equals 2 are offered; null entries are skipped.
                if (output == null || 2 != output.enable) {
                    continue
                }
                val keyValue = output.getChannel()
                if (null != channel && keyValue == channel) {
                    selectedIndex = channels.size
                }
                channels.add(output.getChannel())
            }
        }
        if (channels.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
            adapter.refreshDatas(channels)
            // When no listed channel matched, selectedIndex is still -1 and the adapter's
            // selection is left unchanged.
            if (null == selectedIndex || selectedIndex != -1) {
                adapter.selected = selectedIndex
            }
        }
    }

    private fun initData() {
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        devicePart = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        type = bundle.getString("type")!!
        // getInt falls back to -1 when the key is absent.
        channel = bundle.getInt("channel", -1)
        if (type.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        // Built here rather than in initView because the adapter needs the type read from the
        // bundle.
        adapter = PartChannelIdAdapter(LayoutIds.allocation_area_item, type)
        binding.recyclerView.adapter = adapter
        loadChannels()
    }

    private fun initView() {
        binding.title.setVisibleRight(View.GONE)
        binding?.title?.initView(
            DrawableRes.title_btn_back,
            StringRes.common_save,
            StringRes.remote_chn_num
        )
        binding?.title?.setTextColorRight(ColorRes.color_common_default_main_bg)
        // 0: left (back) button, 2: right (save) button
        binding?.title?.setOnTitleClickListener { id ->
            when (id) {
                0 -> finish()
                2 -> returnSelectedChannel()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun returnSelectedChannel() {
        val intent = Intent()
        // With a selection, it is sent back under "channel"; otherwise the result is still OK but
        // carries no extra.
        if (null != adapter.selected) {
            val keyValue: Int = adapter.selected
            intent.putExtra("channel", adapter.getData(keyValue))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }
}
