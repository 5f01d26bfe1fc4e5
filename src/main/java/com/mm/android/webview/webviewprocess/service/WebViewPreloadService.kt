/*
 * Warms up a WebView in its own process before it is needed. On creation it gives WebView a data
 * directory suffix named after the current process. Once the looper next goes idle, it builds one
 * WebView that loads a blank page and puts it in WebViewPool, where later obtain calls can reuse
 * it.
 */
package com.mm.android.webview.webviewprocess.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.webkit.WebView
import com.mm.android.webview.webviewprocess.base.WebViewPool

class WebViewPreloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        // 设置独立进程的 WebView 数据空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Colons become underscores, so a process named a:b gets the suffix a_b.
            val processName = getProcessName(this).replace(":", "_")
            WebView.setDataDirectorySuffix(processName)
        }

        // 空闲时预热 H5 容器
        Looper.myQueue().addIdleHandler {
            // Runs only on the first idle pass after onCreate returns, so the data directory
            // suffix above is set before this WebView is created.
            val webView = WebView(this)
            webView.loadUrl("about:blank")
            WebViewPool.getInstance().recycle(webView)

            // 预热操作完成，返回 false（执行一次后移除）
            return@addIdleHandler false
        }
    }

    private fun getProcessName(context: Context): String {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName
            }
        }
        // Returned only when no running process entry has this process's pid.
        return "com.mm.android.DMSS:WebView"     // 默认进程名
    }
}
