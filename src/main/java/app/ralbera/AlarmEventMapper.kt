/*
 * Holds the application context for mapping alarm events to their texts. init is called at
 * start and again when the splash has refreshed the settings; it keeps the application context
 * (never the activity passed in), so later lookups follow the current language.
 */
package app.ralbera

import android.content.Context
import com.ralrevel.add_device.StringResourceIds as StringRes2

object AlarmEventMapper {

    private var context: Context? = null

    /** The device event name (DeviceEventReportConfig's events) of each alarm id. */
    private val events = HashMap<Int, String>()

    /** The group entries of the alarm push page are named by their page title. */
    private val groupNames = mapOf(
        48 to StringRes2.message_common_action_analysis,
        47 to StringRes2.Device_Alarm_Voice_Abnormal,
        34 to StringRes2.text_goods_testing,
        49 to StringRes2.web_cos_gateway_exception_type_16,
        1 to StringRes2.web_cos_gateway_warning318
    )

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getInstance() = this

    /** The event name of the alarm id, empty for an id with none. */
    fun getEvents(alarmId: Int): String = events[alarmId] ?: ""

    /** A group's title, else the event's push text (Message_Push_<events>), else the event name. */
    fun getAlarmName(context: Context, alarmId: Int): String {
        groupNames[alarmId]?.let { return context.getString(it) }
        val event = getEvents(alarmId)
        val id = context.resources.getIdentifier("Message_Push_$event", "string", context.packageName)
        return if (event.isNotEmpty() && id != 0) context.getString(id) else event
    }
}
