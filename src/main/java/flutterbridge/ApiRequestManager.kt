/*
 * A method that Flutter pages call on the native side: each handler is built with the method name
 * it answers and is registered with AddDeviceMenuItem; call receives the arguments Flutter sent
 * and reports back through the RecordConverter, if the method has a result.
 */
package flutterbridge

abstract class ApiRequestManager(val methodName: String) {
    abstract fun call(param: Map<String, Any>, result: RecordConverter)
}
