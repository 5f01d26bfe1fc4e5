/*
 * One organisation node a device or channel is bound to. Nodes with orgExtType 21 are the user's
 * device groups; orgId is then the group id.
 */
package com.ralrevel.bean

class DeviceOrg(
    var orgId: String = "",
    var orgExtType: Int = GROUP_TYPE
) {
    fun isBelongGroupId(groupId: String?): Boolean = orgExtType == GROUP_TYPE && orgId == groupId

    companion object {
        const val GROUP_TYPE = 21

        /** Replaces the group nodes of [orgs] with the one group [groupId]. */
        @JvmStatic
        fun changeGroup(orgs: MutableList<DeviceOrg>, groupId: String) {
            orgs.removeAll { it.orgExtType == GROUP_TYPE }
            orgs.add(DeviceOrg(groupId))
        }
    }
}
