/*
 * Binds to MainProcessCommandService and forwards named commands from the WebView process to it
 * through the IDispatchCallback binder. bindCommandService must run first: until
 * onServiceConnected stores the binder, commandService is null and dispatch drops every command
 * without error. When the binding dies or disconnects, the reference is cleared and binding is
 * requested again.
 */
package com.mm.android.webview.webviewprocess

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.mm.android.webview.mainprocess.MainProcessCommandService
import app.layoutids.IDispatchCallback
import app.layoutids.IStringSender
import session.AppManager2

/**
 * webview进程的命令分发器
 */
class WebViewCommandDispatcher private constructor(): ServiceConnection {

    private var commandService: IDispatchCallback? = null

    /**
     * Only the first callback is forwarded, through registerCallback; when no callback is given,
     * the command goes to report instead.
     */
    fun dispatch(name: String, params: String?, vararg callback: IStringSender) {
        if (callback.isNotEmpty()) {
            commandService?.registerCallback(name, params, callback[0])
        } else {
            commandService?.report(name, params)
        }
    }
    fun bindCommandService() {
        val intent = Intent(AppManager2.getInstance().getContext(), MainProcessCommandService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running.
        AppManager2.getInstance().getContext().bindService(
            intent,
            this,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onBindingDied(name: ComponentName?) {
        commandService = null
        bindCommandService()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        commandService = IDispatchCallback.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        commandService = null
        bindCommandService()
    }

    companion object {
        private val instance: Lazy<WebViewCommandDispatcher> = lazy {  WebViewCommandDispatcher()  }
        fun getInstance(): WebViewCommandDispatcher = instance.value
    }
}
