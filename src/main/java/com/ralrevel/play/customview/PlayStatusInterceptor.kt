/*
 * Sees a window's play status before an overlay reacts to it; returning true means the status is
 * taken care of elsewhere (for example by the offline overlay) and the overlay stays as it is.
 */
package com.ralrevel.play.customview

import com.android.dhsdk.play.common.PlayStatusType

fun interface PlayStatusInterceptor {
    fun onPlayStatusCallback(winIndex: Int, subIndex: Int, playStatusType: PlayStatusType?): Boolean
}
