/*
 * Plain holder for a device's network, share and upgrade info strings plus network and
 * wide-dynamic flags, with a readable toString.
 */
package device.cache

class DeviceFunctionCache {
    var networkInfo = ""

    var shareInfo = ""

    var upgradeInfo = ""

    var networkEnabled = false

    var wideDynamicState = false

    override fun toString(): String {
        return "DeviceFunctionCache(networkInfo='$networkInfo', shareInfo='$shareInfo', upgradeInfo='$upgradeInfo', wideDynamicState='$wideDynamicState')"
    }
}
