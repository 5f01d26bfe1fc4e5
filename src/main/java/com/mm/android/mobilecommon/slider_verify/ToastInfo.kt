/*
 * A failure of the verification-code request for the screen to show: the error code and the
 * server's message, when it sent one.
 */
package com.mm.android.mobilecommon.slider_verify

data class ToastInfo(val errorCode: Int, val errorMessage: String?)
