/*
 * A group change that went through on the server: the devices (and for multi-channel devices, the
 * channels) moved from fromGroupId to toGroupId. A null fromGroupId means they were added from no
 * group; a null toGroupId means they were removed from fromGroupId. DeviceManager.postIntent
 * applies it to the in-memory devices.
 */
package groupchange

import com.ralrevel.home.bean.GroupDeviceItem

class GroupChangeIntent(
    val items: MutableList<GroupDeviceItem>,
    val fromGroupId: String?,
    val toGroupId: String?
)
