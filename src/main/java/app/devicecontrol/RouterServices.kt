/*
 * Both functions resolve a provider by route path through RouteNavigator, and the unchecked cast
 * throws if navigation() yields null or another type.
 */
package app.devicecontrol

import router.RouteNavigator

object RouterServices {
    @JvmStatic
    fun getAppBridge(): DeviceAddView {
        return RouteNavigator.getInstance()
            .build("/app_bridge/module/provider")
            .navigation() as DeviceAddView
    }

    @JvmStatic
    fun getProjectConfig(): ProjectConfig {
        return RouteNavigator.getInstance()
            .build("/project/config")
            .navigation() as ProjectConfig
    }
}
