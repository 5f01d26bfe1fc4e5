/*
 * The account page's model: the full name of a country from its short name.
 */
package com.mm.android.phone.account

import android.content.Context

interface IUserAccountInfoModel {

    fun getCountryFullName(context: Context, name: String): String
}
