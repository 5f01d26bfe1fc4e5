/*
 * Pairs a device id with its list of passwords. Equality and hashing use only deviceId, so two
 * beans with different password lists still match.
 */
package app.play

class DevicePwdsBean {
    var deviceId = ""
    var pwds = ArrayList<String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as DevicePwdsBean
        return this.deviceId == that.deviceId
    }

    override fun hashCode(): Int {
        return deviceId.hashCode()
    }
}
