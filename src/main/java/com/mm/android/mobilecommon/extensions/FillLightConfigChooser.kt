/*
 * Lets the user pick a fill-light mode and its operation in a two-wheel picker: the first wheel
 * offers the modes the channel has operations for (intelligent 5, white light 2, infrared 4, in
 * that order), the second the chosen mode's operations (automatic 4, on 1, off 5), both starting
 * at the current setting. It answers the picked (mode, operation) once the user confirms, or
 * (-1, -1) when the picker is closed otherwise or has nothing to offer.
 */
package com.mm.android.mobilecommon.extensions

import androidx.fragment.app.Fragment
import app.resources4.StringIds
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private const val MODE_WHITE_LIGHT = 2
private const val MODE_INFRARED = 4
private const val MODE_INTELLIGENT = 5
private const val OPERATION_ON = 1
private const val OPERATION_AUTO = 4
private const val OPERATION_OFF = 5

suspend fun chooseFillLightConfig(fragment: Fragment, model: FillLightLightConfigModel): Pair<Int, Int> {
    val modes = linkedMapOf(
        MODE_INTELLIGENT to (fragment.getString(StringIds.intelligent_mode) to model.getAIMixLightModeList()),
        MODE_WHITE_LIGHT to (fragment.getString(StringIds.white_light_mode) to model.whiteLightModeList),
        MODE_INFRARED to (fragment.getString(StringIds.infrared_mode) to model.infraredLightModeList)
    ).filterValues { !it.second.isNullOrEmpty() }
    val modeIds = modes.keys.toList()
    if (modeIds.isEmpty()) {
        return -1 to -1
    }
    fun operationsOf(mode: Int): List<Int> = modes[mode]?.second ?: emptyList()
    fun operationName(operation: Int): String = when (operation) {
        OPERATION_AUTO -> fragment.getString(StringIds.fun_alarm_trigger_auto)
        OPERATION_ON -> fragment.getString(StringIds.common_button_open)
        OPERATION_OFF -> fragment.getString(StringIds.common_button_close)
        else -> operation.toString()
    }

    val modeIndex = modeIds.indexOf(model.currentSelectMode).coerceAtLeast(0)
    val operations = operationsOf(modeIds[modeIndex])
    val operationIndex = operations.indexOf(model.currentSelectOperation).coerceAtLeast(0)
    val picker = DoubleWheelPickerDialog.getInstance(
        fragment.getString(StringIds.device_module_fill_light_config), "",
        ArrayList(modeIds.map { modes.getValue(it).first }),
        ArrayList(operations.map { operationName(it) }), modeIndex, operationIndex
    )
    return suspendCancellableCoroutine { continuation ->
        picker.setOnWheel1PickerChangeListener { _, position ->
            picker.verticalWheel2.setDataList(operationsOf(modeIds[position]).map { operationName(it) })
            picker.verticalWheel2.setCurrentPosition(0, false)
        }
        picker.setConfirmListener {
            picker.dismiss()
            val mode = modeIds[picker.currentSelectedIndex1]
            val operation = operationsOf(mode).getOrNull(picker.currentSelectedIndex2) ?: -1
            if (continuation.isActive) continuation.resume(mode to operation)
        }
        picker.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                if (continuation.isActive) continuation.resume(-1 to -1)
            }
        })
        continuation.invokeOnCancellation { picker.dismissAllowingStateLoss() }
        picker.show(fragment.childFragmentManager, "DoubleWheelPickerDialog")
    }
}
