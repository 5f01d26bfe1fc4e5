/*
 * Short ways to the services the router hands out (see RouterProviders), and the app-wide state
 * the router-served modules ask about: whether the app bridge is served and whether a screen is
 * in dark mode.
 */
package com.fendarel

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import app.devicecontrol.DeviceAddView
import app.devicecontrol.SmbPlayerApi
import app.provider.PolicyRouter
import home.HomeContract
import router.RouteNavigator
import session.AppManager2

class RouterManager private constructor() {

    /**
     * True when the router has a service for the app bridge path.
     */
    val isAppBridge: Boolean
        get() = RouteNavigator.getInstance().build("/app_bridge/module/provider").navigation() != null

    /**
     * True when the router serves the app's modules, i.e. the app bridge is served.
     */
    fun isAvailable(): Boolean = isAppBridge

    /**
     * Whether the context's configuration is in night mode.
     */
    fun isDarkMode(context: Context): Boolean {
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * False while someone is logged in. Otherwise opens the login page and returns true, so the
     * caller stops the action that needed a login.
     */
    fun checkLoginState(activity: FragmentActivity): Boolean {
        if (RouterProviders.loginProvider.isLoggedIn()) return false
        RouterProviders.loginProvider.login(activity)
        return true
    }

    companion object {

        private val instance = RouterManager()

        @JvmStatic
        fun getInstance(): RouterManager = instance

        /** Sets up the route navigator before a home page starts looking services up. */
        @JvmStatic
        fun prepare() {
            RouteNavigator.getInstance()
        }

        @JvmStatic
        val smbPlayerApi: SmbPlayerApi
            get() = RouterProviders.playProvider

        @JvmStatic
        val appBridge: DeviceAddView
            get() = RouterProviders.appBridge

        @JvmStatic
        fun getChannelRouter(): HomeContract = RouterProviders.homeProvider

        /** The pages the "mine" side of the app opens: legal pages and "know more". */
        @JvmStatic
        fun getMineRouter(): PolicyRouter = AppManager2.getPolicyRouter()

        @JvmStatic
        fun getDeviceRouter(): HomeContract = RouterProviders.homeProvider
    }
}
