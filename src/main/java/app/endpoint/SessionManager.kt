/*
 * The session's choice of cloud server: the address the user entered in place of the one the
 * environment gives, kept by the settings provider.
 */
package app.endpoint

import session.AppManager2

object SessionManager {

    /**
     * The server address the user set, "" while none is set.
     */
    val customServerAddress: String
        get() = AppManager2.getSettingsProvider()?.serverAddress ?: ""
}
