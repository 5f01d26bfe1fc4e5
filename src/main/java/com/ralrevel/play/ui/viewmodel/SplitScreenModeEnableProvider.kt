/*
 * Asks the play service for the split-screen setting again on each invocation.
 */
package com.ralrevel.play.ui.viewmodel

import app.devicecontrol.RouterServices

internal object SplitScreenModeEnableProvider : () -> Boolean {
    override fun invoke(): Boolean = RouterServices.getProjectConfig().isSupportMultiWindow()
}
