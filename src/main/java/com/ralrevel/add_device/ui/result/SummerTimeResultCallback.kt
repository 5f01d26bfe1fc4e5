/*
 * Turns the summer time screen's result into DST state.
 */
package com.ralrevel.add_device.ui.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding
import app.devicecontrol.LocalDstRecord

/**
 * Handles the result from the summer time activity launcher.
 * Parses from_time, to_time, and summer_time_type from the result Intent,
 * then updates the binding UI and ViewModel's localDstRecord.
 */
private class SummerTimeResultCallback(
    private val binding: SmbAddDeviceLinkResultSuccessViewV2Binding,
    private val activity: SmbLinkResultActivity,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled or failed result, or an OK result with no Intent, changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val formTime = data.getStringExtra("from_time")!!
                val toTime = data.getStringExtra("to_time")!!
                // summer_time_type defaults to 1 when the extra is absent.
                val summerTimeType = data.getIntExtra("summer_time_type", 1)

                // For example, from_time "A" and to_time "B" show "A~B".
                binding.dstRangeText.text = "$formTime~$toTime"
                val viewModel = activity.viewModel
                // With no record yet, a new open record goes through updateLocalDstRecord.
                // Otherwise the existing record is changed in place, so the toggle and range text
                // are set directly below instead of waiting on a new value.
                if (viewModel.localDstRecord.value == null) {
                    viewModel.updateLocalDstRecord(
                        LocalDstRecord(
                            isOpen = true,
                            startTime = formTime,
                            endTime = toTime,
                            summerTimeType = summerTimeType,
                        )
                    )
                } else {
                    viewModel.localDstRecord.value!!.apply {
                        this.endTime = toTime
                        this.isOpen = true
                        this.startTime = formTime
                        this.summerTimeType = summerTimeType
                    }
                    // Marks DST as on in the UI to match isOpen = true on the record.
                    binding.dstToggle.isChecked = true
                    binding.dstRangeText.text = "$formTime~$toTime"
                }
            }
        }
    }
}
