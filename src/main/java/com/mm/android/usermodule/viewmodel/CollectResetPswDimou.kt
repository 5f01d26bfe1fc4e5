/*
 * Builds a flow around the reset-password check, with the error handler as the trailing lambda,
 * and collects it into ResetPswFlowCollector.
 */
package com.mm.android.usermodule.viewmodel

import com.galtedex.core.utils.launchCatchFlow

object CollectResetPswDimou {

    /**
     * Suspends until the collected flow completes.
     */
    suspend fun collect(verifyCodeViewModel: VerifyCodeViewModel) {
        // Only the request and the catch callback are given; the two in between keep their defaults
        launchCatchFlow({ verifyCodeViewModel.verifyResetPswCheck() }, catchCallback =
            verifyCodeViewModel.verifyResetPswError()
        ).collect(ResetPswFlowCollector(verifyCodeViewModel))
    }
}
