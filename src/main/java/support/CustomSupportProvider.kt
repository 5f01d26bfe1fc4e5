/*
 * Gives the player's custom support hooks (PlayViewController's top/bottom cell offset) the
 * project's settings: the project config that RouterServices holds.
 */
package support

import app.devicecontrol.ProjectConfig
import app.devicecontrol.RouterServices

object CustomSupportProvider {

    @JvmStatic
    fun get(): ProjectConfig = RouterServices.getProjectConfig()
}
