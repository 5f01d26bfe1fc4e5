/*
 * Adapts a plain lambda to a LiveData Observer, passing each emitted value through unchanged.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(anyTrigger: Any?) {
        function(anyTrigger)
    }
}
