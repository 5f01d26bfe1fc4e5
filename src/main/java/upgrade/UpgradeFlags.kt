/*
 * App-wide flags of the account upgrade: upgradeSuccess is set when the upgrade-success event
 * arrives, upgraded once the home list has reloaded after it. UpgradeManager.clear resets both.
 */
package upgrade

object UpgradeFlags {
    @JvmField
    var upgradeSuccess = false

    @JvmField
    var upgraded = false
}
