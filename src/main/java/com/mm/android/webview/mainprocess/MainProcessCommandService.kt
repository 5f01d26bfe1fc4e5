/*
 * Bound service that hands every binding client the shared MainProcessCommandsManager binder.
 */
package com.mm.android.webview.mainprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MainProcessCommandService : Service() {
    override fun onBind(intent: Intent): IBinder = MainProcessCommandsManager.instance
}
