/*
 * Stores the Context passed to init and returns it from getContext; reading it before init throws,
 * because the field is lateinit.
 */
package app.play.base

import android.content.Context
import app.devicecontrol.ContextProvider

open class ContextHolder : ContextProvider {

    private lateinit var context: Context

    fun getContext2() = context

    fun setContext(context: Context) {
        this.context = context
    }

    override fun init(context: Context) {
        setContext(context)
    }

    override fun getContext(): Context {
        return getContext2()
    }

}
