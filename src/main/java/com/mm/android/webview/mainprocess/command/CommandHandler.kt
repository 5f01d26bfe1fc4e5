/*
 * Contract for a command run with optional string parameters and callbacks.
 */
package com.mm.android.webview.mainprocess.command

import app.layoutids.IStringSender

interface CommandHandler {
    fun execute(params: String?, vararg callback: IStringSender)

}
