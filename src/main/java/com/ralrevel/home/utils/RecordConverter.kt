/*
 * Keeps the home's list display mode between starts: HomeShareViewModel saves the mode's name
 * under the mode key and reads it back when the home opens. An empty string means none was saved.
 */
package com.ralrevel.home.utils

import com.mm.android.mobilecommon.utils.SPUtils

object RecordConverter {

    private const val MODE_KEY = "home_list_mode"

    fun getModeKey(): String = MODE_KEY

    fun save(key: String, value: String) {
        SPUtils.put(key, value)
    }

    fun getSavedMode(): String = SPUtils.get(MODE_KEY, "").toString()
}
