/*
 * Forwards every emitted string to the view model's reset-password verified callback.
 */
package com.mm.android.usermodule.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ResetPswFlowCollector(private val verifyCodeViewModel: VerifyCodeViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The emitted value is ignored.
        verifyCodeViewModel.onResetPswVerified()
    }
}
