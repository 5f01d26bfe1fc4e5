/*
 * Holds a single process-wide ApiErrorMapper. Lookups return null until one is set, and each later
 * set replaces it.
 */
package com.talberel.retrofitlib.api

object ApiErrorHolder {
    private var apiError: ApiErrorMapper? = null

    @JvmStatic
    fun setApiError(apiError: ApiErrorMapper) {
        this.apiError = apiError
    }

    fun lookupErrorMessage(httpCode: Int, sassErrorCode: Int): String? {
        return apiError?.getErrorMessage(httpCode, sassErrorCode)
    }
}
