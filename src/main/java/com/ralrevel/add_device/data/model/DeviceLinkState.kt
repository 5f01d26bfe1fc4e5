/*
 * The steps of linking a new device, in order: configuring it on the local network, waiting for
 * it to reach the cloud platform, and binding it to the account.
 */
package com.ralrevel.add_device.data.model

import com.ralrevel.add_device.StringResourceIds

enum class DeviceLinkState(
    /** Text of the step while it has not started yet. */
    val prepare: Int,
    /** Text of the step while it runs. */
    val start: Int,
    /** Text of the step once it is done. */
    val success: Int,
) {
    DEVICE_LAN_CONFIG(
        StringResourceIds.Device_Add_Device_Link_Config_Start,
        StringResourceIds.Device_Add_Device_Link_Config_Start,
        StringResourceIds.Device_Add_Device_Link_Config_Success,
    ),
    DEVICE_LINK_PLATFORM(
        StringResourceIds.Device_Add_Device_Link_Platform_Prepare,
        StringResourceIds.Device_Add_Device_Link_Platform_Start,
        StringResourceIds.Device_Add_Device_Link_Platform_Success,
    ),
    DEVICE_BIND(
        StringResourceIds.Device_Add_Device_Link_Bind_Start,
        StringResourceIds.Device_Add_Device_Link_Bind_Start,
        StringResourceIds.Device_Add_Device_Link_Bind_Success,
    )
}
