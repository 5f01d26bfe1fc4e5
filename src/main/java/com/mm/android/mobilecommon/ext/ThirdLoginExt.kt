/*
 * Whether the account logged in through a third party (Google, Facebook, Apple ...); the login
 * screens record it under "isThirdLogin". Such accounts are asked to bind a phone or e-mail
 * account once a country is chosen for the app.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import com.mm.android.mobilecommon.utils.SPUtils

fun isThirdAccount(): Boolean = SPUtils.get("isThirdLogin", false) as Boolean

/**
 * True once the user has chosen the country of the app, where the third-party login was offered.
 */
fun isSelectedCountrySupportThirdLogin(context: Context): Boolean {
    return !context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE)
        .getString("isFirstSelectCountry", "").isNullOrEmpty()
}
