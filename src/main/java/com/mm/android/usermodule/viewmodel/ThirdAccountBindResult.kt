/*
 * Wraps the given intent as an IntentResult and posts it to the view model's result event.
 */
package com.mm.android.usermodule.viewmodel

import android.content.Intent

fun postThirdAccountBindResult(model: VerifyCodeViewModel, result: Intent) {
    model.resultEvent.value = VerifyCodeViewModel.IntentResult(result)
}
