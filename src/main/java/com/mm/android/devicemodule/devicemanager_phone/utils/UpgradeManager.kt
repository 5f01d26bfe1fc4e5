/*
 * One holder of the account-upgrade state the device module acts on; clear forgets a handled
 * upgrade by resetting the UpgradeFlags.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import upgrade.UpgradeFlags

class UpgradeManager private constructor() {

    fun clear() {
        UpgradeFlags.upgradeSuccess = false
        UpgradeFlags.upgraded = false
    }

    companion object {
        private val instance = UpgradeManager()

        @JvmStatic
        fun getInstance(): UpgradeManager = instance
    }
}
