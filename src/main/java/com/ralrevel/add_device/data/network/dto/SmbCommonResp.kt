/*
 * Generic serializable server response envelope carrying a success flag, a code, two message
 * fields and a typed data payload.
 */
package com.ralrevel.add_device.data.network.dto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SmbCommonResp<T> : Serializable {
    /**
     * Defaults to false, so a response made with the no-argument constructor reads as
     * unsuccessful.
     */
    var success: Boolean = false

    var code: String? = null
    var errMsg: String? = null
    var msg: String? = null

    var data: T? = null

    constructor()

    constructor(success: Boolean, code: String?, errMsg: String?, msg: String?, data: T?) {
        this.success = success
        this.code = code
        this.errMsg = errMsg
        this.msg = msg
        this.data = data
    }

    companion object
}
