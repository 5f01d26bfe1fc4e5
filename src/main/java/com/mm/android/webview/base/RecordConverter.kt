/*
 * One link of a web command's InterceptorChain: it handles the command and says whether the chain
 * goes on (usually by calling chain.proceed()).
 */
package com.mm.android.webview.base

interface RecordConverter {

    fun intercept(chain: ApiRequestManager): Boolean
}
