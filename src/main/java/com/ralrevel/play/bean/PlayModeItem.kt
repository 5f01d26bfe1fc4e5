/*
 * One row of the dual-lens play mode picker: the mode, its label and icon, and whether it is the
 * mode in use.
 */
package com.ralrevel.play.bean

import com.ralrevel.common.SyncPlayMode

class PlayModeItem(
    val mode: SyncPlayMode,
    val title: String,
    val iconRes: Int,
    var checked: Boolean
)
