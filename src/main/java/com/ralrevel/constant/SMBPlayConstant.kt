/*
 * Play constants: the window attribute the current recording file is kept under, the error code
 * a window reports when its device has no channel, and the kinds of failure of a local device.
 */
package com.ralrevel.constant

object SMBPlayConstant {

    /** Error code of a window whose device has no channel to play. */
    const val noChannelCode = 404

    fun getKeyRecordFile(): String = "flag_record_file"

    enum class LOCAL_DEV_TYPE {
        NORMAL,
        PWD_ERR,
        LOCAL_PWD_ERR
    }
}
