/*
 * Reports failed SDK error callbacks to StatusTracker. Each method records only when result is
 * false, passing its error code as a string, false, and the message.
 */
package com.ralrevel.add_device.link

import com.ralrevel.add_device.sdk.config.SdkConfig
import app.status.StatusTracker

internal class SdkConfigCallback : SdkConfig.ConfigCallback {

    /**
     * Code 5003 is recorded with a first argument of 5, while the other three codes use 1.
     */
    override fun onWifiResult(result: Boolean, msg: String) {
        if (!result) {
            StatusTracker.getInstance().recordStatus(5, "5003", false, msg)
        }
    }

    override fun onPwdConfirmResult(result: Boolean, msg: String) {
        if (!result) {
            StatusTracker.getInstance().recordStatus(1, "1002", false, msg)
        }
    }

    override fun onDhcpResult(result: Boolean, msg: String) {
        if (!result) {
            StatusTracker.getInstance().recordStatus(1, "1006", false, msg)
        }
    }

    override fun onInitResult(result: Boolean, msg: String) {
        if (!result) {
            StatusTracker.getInstance().recordStatus(1, "1001", false, msg)
        }
    }
}
