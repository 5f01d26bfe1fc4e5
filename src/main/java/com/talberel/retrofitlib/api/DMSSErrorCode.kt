package com.talberel.retrofitlib.api

/**
 * Turns the server's error codes (text such as "13", "DC00010034" or "YL101016") into the app's
 * numeric codes, and finds the message for a code through the ApiErrorMapper that the app set on
 * ApiErrorHolder. A code the app has no number for maps to messageErrorCode(): the caller then
 * shows the server's own message.
 */
object DMSSErrorCode {
    private const val DEFAULT_ERROR_CODE = 1
    private const val MESSAGE_ERROR_CODE = -2

    /** The code of a failure that says nothing more. */
    @JvmStatic
    fun defaultErrorCode(): Int = DEFAULT_ERROR_CODE

    /** The code that means "show the server's message". */
    @JvmStatic
    fun messageErrorCode(): Int = MESSAGE_ERROR_CODE

    /** "DC00010034" gives 10034; a DC code without a number gives -1. */
    @JvmStatic
    fun parseDcCode(errorCode: String): Int = errorCode.removePrefix("DC").toIntOrNull() ?: -1

    @JvmStatic
    fun convertErrorCode(errorCode: String?): Int {
        if (errorCode.isNullOrEmpty()) return DEFAULT_ERROR_CODE
        if (errorCode.startsWith("DC")) {
            val code = parseDcCode(errorCode)
            return if (code == -1) MESSAGE_ERROR_CODE else code
        }
        return errorCode.toIntOrNull() ?: MESSAGE_ERROR_CODE
    }

    @JvmStatic
    fun getErrorMessage(errorCode: String?, httpCode: Int): String? =
        ApiErrorHolder.lookupErrorMessage(httpCode, convertErrorCode(errorCode))
}
