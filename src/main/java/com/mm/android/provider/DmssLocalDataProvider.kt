/*
 * Keeps the local settings in ConfigPrefs: the first chosen country and the user experience flag
 * (stored as the analytics flag the about screen reads).
 */
package com.mm.android.provider

import android.content.Context
import app.provider.DMSSLocalDataProvider
import app.ralbera.ConfigPrefs

class DmssLocalDataProvider : DMSSLocalDataProvider {

    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override val isFirstSelectCountry: String
        get() = ConfigPrefs.getFirstSelectCountry(context)

    override fun setUserExperienceEnabled(enable: Boolean) {
        ConfigPrefs.setFlurryEnable(context, enable)
    }
}
