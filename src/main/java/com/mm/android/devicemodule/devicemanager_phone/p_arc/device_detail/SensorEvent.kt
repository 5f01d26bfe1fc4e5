/*
 * Sensor event state: either Idle, or EventTypes carrying a list of integer type codes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

sealed class SensorEvent {
    object Idle:SensorEvent()
    class EventTypes(val eventTypes: List<Int>):SensorEvent()
}
