/*
 * Area-code list entries: the list mixes real countries with section headers, which carry the
 * calling code "-1".
 */
package com.mm.android.mobilecommon.entity

fun AreaCodeBean.isValid(): Boolean {
    val code = internationalDialingCode
    return !code.isNullOrEmpty() && code != "-1"
}
