/*
 * Carries the result of a Flutter bridge call back to the Flutter page.
 */
package flutterbridge

interface RecordConverter {
    fun onSuccess(result: Any?)
}
