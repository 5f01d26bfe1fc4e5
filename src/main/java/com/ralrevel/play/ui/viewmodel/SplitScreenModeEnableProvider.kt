/*
 * Asks the play service for the split-screen setting again on each invocation.
 */
package com.ralrevel.play.ui.viewmodel

import com.fendarel.RouterProviders

internal object SplitScreenModeEnableProvider : () -> Boolean {
    override fun invoke(): Boolean = RouterProviders.playService().isSplitScreenModeEnable()
}
