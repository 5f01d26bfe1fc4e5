/*
 * Holds one work mode's identifier, display name, description and sub-setting flag, plus an
 * isSelected flag that starts false.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

class WorkModeItem(workMode: String, workNameString: String, workDescString: String, showSubSetting: Boolean) {
    val workMode = workMode
    val workName = workNameString
    val workDesc = workDescString
    val showSubSetting = showSubSetting
    var isSelected = false
}
