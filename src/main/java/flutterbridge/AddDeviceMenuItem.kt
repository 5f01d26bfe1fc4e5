/*
 * The table of Flutter bridge handlers, keyed by the method name each answers; a later handler
 * for the same name replaces the earlier one.
 */
package flutterbridge

import java.util.concurrent.ConcurrentHashMap

object AddDeviceMenuItem {
    private val handlers = ConcurrentHashMap<String, ApiRequestManager>()

    fun register(handler: ApiRequestManager) {
        handlers[handler.methodName] = handler
    }
}
