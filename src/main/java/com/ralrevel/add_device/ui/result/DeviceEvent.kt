/*
 * Add-device notices sent over FlowEventBus; the result screen listens for the one that says the
 * add flow's home screen is being left.
 */
package com.ralrevel.add_device.ui.result

import com.fendarel.RouterEvent

enum class EventEnum {
    EVENT_ADD_HOME_IS_EXIT_ACTIVITY,
}

data class DeviceEvent(val event: EventEnum) : RouterEvent()
