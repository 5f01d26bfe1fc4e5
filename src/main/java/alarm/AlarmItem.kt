/*
 * One alarm push row: the alarm id, its shown name and whether its push is on.
 */
package alarm

import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType

data class AlarmItem(
    val alarmId: Int,
    val alarmName: String,
    val isEnable: Boolean,
    val subType: SubType?
)
