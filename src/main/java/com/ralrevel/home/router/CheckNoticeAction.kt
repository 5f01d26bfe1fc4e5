/*
 * Function object whose invocation simply runs the supplied hide callback.
 */
package com.ralrevel.home.router

class CheckNoticeAction(val hide: (() -> Unit)) : () -> Unit {
    override fun invoke() {
        hide.invoke()
    }
}
