/*
 * Stands in for the maker's UI kit configuration (com.talberel.huadesign.gsa_engine): the single
 * instance keeps the app's callback, through which the kit's widgets ask the app for what they
 * need.
 */
package com.talberel.huadesign.gsa_engine

class HuaDesignEngineConfig private constructor() {

    /** What the app hands the kit; the widgets in use ask nothing of it. */
    interface Callback

    var callback: Callback? = null

    companion object {
        private val instance = HuaDesignEngineConfig()

        fun getInstance(): HuaDesignEngineConfig = instance
    }
}
