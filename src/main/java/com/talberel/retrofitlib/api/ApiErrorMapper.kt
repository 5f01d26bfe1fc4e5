/*
 * Maps an HTTP status and a service error code to a message, or to null.
 */
package com.talberel.retrofitlib.api

interface ApiErrorMapper {
    fun getErrorMessage(httpCode: Int, sassErrorCode: Int): String?
}
