/*
 * Runs the RecordConverters in order, each receiving the chain; past the end, proceed returns
 * true.
 */
package com.mm.android.webview.base

class InterceptorChain(private val interceptors: List<RecordConverter>) : ApiRequestManager {
    private var index = 0

    override fun proceed(): Boolean {
        return if (index < interceptors.size) {
            val interceptor = interceptors[index++]
            interceptor.intercept(this)
        } else {
            true
        }
    }

}
