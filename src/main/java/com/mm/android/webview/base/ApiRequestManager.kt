/*
 * A chain of web command handlers: proceed hands the command to the next link, true once every
 * link has let it through.
 */
package com.mm.android.webview.base

interface ApiRequestManager {

    fun proceed(): Boolean
}
