/*
 * Lets the owner of an overlay act on a window's custom message; returning true means the message
 * was handled.
 */
package com.ralrevel.play.customview

import com.android.dhsdk.play.common.CustomMessage

fun interface CustomMessageInterceptor {
    fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?): Boolean
}
