/*
 * The sharing state of a device: the shares it received (when it is someone else's), the shares
 * its owner sent, and the number of users it is shared with (-1 when unknown).
 */
package com.ralrevel.bean

class DeviceShareStatus(
    var receiveShare: DeviceShareEntity? = null,
    var sendShare: List<DeviceShareEntity>? = null,
    var sharedNum: Int? = -1
)
