/*
 * Serializable item for one channel row. Type 1 means added and 0 means removed, and functions
 * holds the permission string.
 */
package com.mm.android.messagemodule.ui.activity

import java.io.Serializable

data class ShareChannelModifyInfo(var type:Int, var channelName:String, var functions: String?) : Serializable {
}
