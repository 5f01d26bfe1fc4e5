/*
 * Creates a new PlayManagerProxy on every invocation and never reuses one.
 */
package com.ralrevel.play.ui.viewmodel

import com.android.dhsdk.play.PlayManagerProxy

internal object PlayManagerProxyFactory : () -> PlayManagerProxy {
    override fun invoke(): PlayManagerProxy = PlayManagerProxy()
}
