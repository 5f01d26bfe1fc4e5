/*
 * The Application base that AppEntrance extends. When the application is created it stores itself
 * in the companion, so code that holds no Context can still reach the running app: `instance` and
 * getInstance/getApp give the app, getContext/getAppContext its application context, and `holder`
 * the object whose getContext returns it. isNetworkAvailable reports whether the active network is
 * connected.
 */
package com

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    fun getContext(): Context = applicationContext

    /**
     * False when there is no active network or the system gives no connectivity service.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    companion object {

        private var app: BaseApp? = null

        /**
         * Throws until the application's onCreate has run.
         */
        @get:JvmName("instance")
        val instance: BaseApp
            get() = app ?: throw IllegalStateException("BaseApp is not created yet")

        val holder: BaseApp
            get() = instance

        fun getInstance(): BaseApp = instance

        fun getApp(): BaseApp = instance

        fun getContext(): Context = instance.applicationContext

        fun getAppContext(): Context = instance.applicationContext
    }
}
