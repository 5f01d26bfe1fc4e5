/*
 * Picks the areas a keyswitch input channel may arm and disarm. Opened by the channel page with
 * the presenter's bundle (device, inputDevice) under AppConstant.BUNDLE_KEY; it loads the hub's
 * areas, marks those in the channel's control area list, and OK hands the picked area ids back to
 * the channel page ("device_part_set_output_control_over" with "integer_param") and closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.alarmgatewaymodule.databinding.ActivityExternalControlAuthorityBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcExternalControlAuthorityViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.LineTailAdapter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcLineTailInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.EventBus
import res.R

class ArcChannelControlAuthorityActivity : BaseActivity() {
    private lateinit var binding: ActivityExternalControlAuthorityBinding
    /**
     * areas and rows run in parallel: rows[i] is the displayed, checkable form of areas[i]. onOk
     * maps the checked rows back to area ids through this shared index.
     */
    private val areas: MutableList<AreaRoomBean> = ArrayList()
    private val rows: MutableList<ArcLineTailInfo> = ArrayList()
    private lateinit var adapter: LineTailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalControlAuthorityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        // A missing bundle or key leaves device or sensor null; a value of another type would fail
        // the cast. When the sensor, its keyswitch info or its control list is missing, controlled
        // is empty and no area starts checked.
        val device = bundle?.getSerializable("device") as DeviceEntity?
        val sensor = bundle?.getSerializable("inputDevice") as ExternalSensorBean?
        val controlled: List<Int> = sensor?.keyswitchInfo?.controlAreaNum ?: emptyList()

        binding.title.titleLeftImage.setOnClickListener { finish() }
        binding.title.titleCenter.setText(R.string.arc_control_authority_title)
        binding.okTv.setText(R.string.mobile_common_confirm)
        binding.okTv.setOnClickListener { onOk() }

        binding.controlAreaRv.layoutManager = LinearLayoutManager(this)
        adapter = LineTailAdapter(this)
        // Unlike the single-choice pages, a tap toggles only the tapped area, so any number of
        // areas can be checked. The flag is changed in place, so this row needs its own change
        // notice.
        adapter.setItemClick { _, _, position ->
            rows[position].selected = !rows[position].selected
            adapter.notifyItemChanged(position)
        }
        binding.controlAreaRv.adapter = adapter

        val viewModel = ViewModelProvider(this).get(ArcExternalControlAuthorityViewModel::class.java)
        // Each emission rebuilds both lists together so their indexes stay aligned, and each check
        // mark is taken again from controlled, so taps made before a new emission are lost. A null
        // list leaves both lists empty.
        viewModel.areaRooms.observe(this) { list ->
            areas.clear()
            rows.clear()
            list?.forEach { area ->
                areas.add(area)
                rows.add(ArcLineTailInfo(area.name).apply { selected = controlled.contains(area.id) })
            }
            // This assigns the same rows object each time; the adapter's setter still redraws the
            // whole list.
            adapter.mData = rows
        }
        // Without a device no request is sent, so the list stays empty and OK returns an empty
        // list.
        if (device != null) {
            viewModel.getAreaRoomInfo(device.sn, device.userName, device.realPwd)
        }
    }

    private fun onOk() {
        val picked = ArrayList<Int>()
        // For example, area ids [3, 5, 8] with the first and third rows checked give picked = [3,
        // 8].
        rows.forEachIndexed { index, row -> if (row.selected) picked.add(areas[index].id) }
        val result = Bundle()
        result.putIntegerArrayList("integer_param", picked)
        // The result goes out over EventBus rather than through setResult, so the channel page
        // only receives it if it is registered for this event.
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_part_set_output_control_over", result))
        finish()
    }
}
