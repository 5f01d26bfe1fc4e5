/*
 * Addresses of the app's web pages that the modules load: the ESF update page.
 */
package app.devicecontrol

interface PageConfigProvider : ContextProvider {
    fun getEsfUpdateUrl(): String
}
