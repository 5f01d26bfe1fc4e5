/*
 * Holds one upgrade-status row: a name, tip text, a changeable status code and a left-line flag.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

data class CloudUpgradeStatusBean(
        val name :String? = "",
        val upgradeTip :String? = "",
        var upgradeStatus: Int = 0 ,
        val isShowLeftLine :Boolean = true)
