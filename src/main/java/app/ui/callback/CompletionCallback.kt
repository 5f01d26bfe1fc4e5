/*
 * Single-method callback signalling that some operation has completed, with no result.
 */
package app.ui.callback

interface CompletionCallback {
    fun onComplete()
}
