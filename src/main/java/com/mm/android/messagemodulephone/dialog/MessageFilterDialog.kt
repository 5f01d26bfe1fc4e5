/*
 * The filter sheet of the alarm message page: one list of event types (what buildEventFilters offers
 * for the device type and channel) and one of times of day on the selected date (buildTimeFilters).
 * One entry of each list is selected; the filters the page passes in decide which (by key), else
 * each list keeps its own first choice. OK hands the selected event and time filters to the
 * callback and closes the sheet; the close icon only closes it.
 */
package com.mm.android.messagemodulephone.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.filter.buildEventFilters
import app.message.filter.buildTimeFilters
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.messagemodule.common.FilterType
import com.mm.android.messagemodule.databinding.MessageModuleDialogMessageFilterBinding
import model.ChannelMessage
import java.util.Date

object MessageFilterDialog {

    @JvmStatic
    fun show(
        activity: Activity?,
        deviceType: Int,
        chanelNum: Int,
        selectedDate: Date?,
        selectedFilters: List<ChannelMessage>,
        onSelected: (List<ChannelMessage>) -> Unit
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val binding = MessageModuleDialogMessageFilterBinding.inflate(activity.layoutInflater, null, false)
        val dialog = BottomSheetDialog(activity)
        val eventFilters = activity.buildEventFilters(deviceType, chanelNum, false)
        val timeFilters = activity.buildTimeFilters(selectedDate)
        select(eventFilters, selectedFilters.filter { it.filterType == FilterType.EVENT_TYPE })
        select(timeFilters, selectedFilters.filter { it.filterType == FilterType.TIME_TYPE })

        bindList(binding.rvMessageEvent, eventFilters, activity)
        bindList(binding.rvMessageTime, timeFilters, activity)

        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvBtnOk.setOnClickListener {
            onSelected(eventFilters.filter { it.isSelected } + timeFilters.filter { it.isSelected })
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun select(filters: List<ChannelMessage>, chosen: List<ChannelMessage>) {
        if (chosen.isEmpty() || filters.none { filter -> chosen.any { it.key == filter.key } }) {
            return
        }
        filters.forEach { filter -> filter.isSelected = chosen.any { it.key == filter.key } }
    }

    private fun bindList(list: androidx.recyclerview.widget.RecyclerView, filters: MutableList<ChannelMessage>, activity: Activity) {
        val adapter = MessageFilterDialogItemAdapter()
        adapter.setList(filters)
        adapter.setOnItemClickListener { _, _, position ->
            filters.forEachIndexed { index, filter -> filter.isSelected = index == position }
            adapter.notifyDataSetChanged()
        }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
    }
}
