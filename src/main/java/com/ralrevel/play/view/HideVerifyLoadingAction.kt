/*
 * Hides the loading indicator on the activity found from the view's context, skipping it when the
 * lookup returns null.
 */
package com.ralrevel.play.view

import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils

internal class HideVerifyLoadingAction(private val view: SimpleStatusPlayerView) {
    suspend operator fun invoke() {
        (ContextUtils.findActivity(view.context) as BaseActivity<*>?)?.hideLoading()
    }
}
