/*
 * Helpers around the chosen area (country and calling code): the chosen area is kept in
 * SharedPreferences by setSelectAreaCode and made current again by initAreaCodeBean; codes are
 * shown with a leading "+" (appendAreaCode) and handled without it (wrapAreaCode); the area
 * picker screen is opened in its calling-code or country mode; the default area is the chosen
 * one, else the phone's own country.
 */
package com.mm.android.mobilecommon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.mm.android.mobilecommon.entity.AreaCodeBean
import java.util.Locale

private const val AREA_CODE_FILE = "select_area_code"
private const val AREA_CODE_KEY = "area_code_bean"
private const val AREA_CODE_PICKER = "com.mm.android.usermodule.areaCode.AreaCodeSelectActivity"

/**
 * "+33" from "33"; an empty code stays empty.
 */
fun String?.appendAreaCode(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    return if (startsWith("+")) this else "+$this"
}

/**
 * The calling code without "+" and blanks, "33" from "+33".
 */
fun wrapAreaCode(areaCode: String?): String {
    return areaCode?.trim()?.removePrefix("+")?.trim() ?: ""
}

/**
 * wrapAreaCode of this text.
 */
@JvmName("wrapAreaCodeOf")
fun String?.wrapAreaCode(): String = wrapAreaCode(this)

/**
 * Remembers the chosen area for the next start of the app.
 */
fun setSelectAreaCode(bean: AreaCodeBean?) {
    if (bean == null) {
        return
    }
    SPUtils.put(AREA_CODE_FILE, AREA_CODE_KEY, Gson().toJson(bean))
}

private fun getSelectAreaCodeBean(): AreaCodeBean? {
    val json = SPUtils.get(AREA_CODE_FILE, AREA_CODE_KEY, "") as String
    if (json.isEmpty()) {
        return null
    }
    return Gson().fromJson(json, AreaCodeBean::class.java)
}

/**
 * Makes the remembered area current, or the default area when none was chosen yet.
 */
fun initAreaCodeBean() {
    AreaCodeManager.broadAreaCode(getSelectAreaCodeBean() ?: getDefaultAreaCodeBean())
}

/**
 * The chosen area; else the phone's own country from the country list; else an area with the
 * phone's country and no calling code.
 */
fun getDefaultAreaCodeBean(): AreaCodeBean {
    getSelectAreaCodeBean()?.let { return it }
    val phoneCountry = Locale.getDefault().country
    AreaCodeManager.getAreaCodeByShortName(phoneCountry)?.let { return it }
    return AreaCodeBean(phoneCountry, Locale.getDefault().displayCountry, "", "", "")
}

/**
 * The current calling code without "+", the default area's when none is current.
 */
fun getAreaCode(): String {
    return AreaCodeManager.areaCode.ifEmpty { getDefaultAreaCodeBean().internationalDialingCode ?: "" }
}

/**
 * The current country's short name, the default area's when none is current.
 */
fun getCountry(): String {
    return AreaCodeManager.country.ifEmpty { getDefaultAreaCodeBean().shortName ?: "" }
}

/**
 * The current calling code as shown, "+33".
 */
fun getDisplayAreaCode(): String = getAreaCode().appendAreaCode()

/**
 * The full name of the current area.
 */
fun getSelectAreaFullName(): String {
    return AreaCodeManager.cacheAreaCodeBean?.fullName ?: getDefaultAreaCodeBean().fullName ?: ""
}

/**
 * The calling code of the country with that short name, null when the list does not have it.
 */
fun getAreaCodeByShortName(context: Context, shortName: String?): String? {
    return AreaCodeManager.getAreaCodeByShortName(shortName)?.internationalDialingCode
}

/**
 * Every entry of the country list with that short name.
 */
fun getAreaCodeListByShortName(context: Context, shortName: String?): List<AreaCodeBean>? {
    val list = AreaCodeManager.getCountryBeans(context) ?: return null
    return list.filter { it.internationalDialingCode != "-1" && shortName.equals(it.shortName, ignoreCase = true) }
}

/**
 * Opens the area picker: "select_area_code" to pick a calling code, "select_area_country" to pick
 * the country of the account. The choice comes back through AreaCodeManager's observers.
 */
fun Activity.launchAreaCodeActivity(areaCode: String, selectType: String = "select_area_code", fromRegister: Boolean = false) {
    val intent = Intent().setClassName(this, AREA_CODE_PICKER)
    intent.putExtra("area_code", areaCode)
    intent.putExtra("select_area_type", selectType)
    intent.putExtra("open_area_select_from_register", fromRegister)
    startActivity(intent)
}

/**
 * Opens the region picker, the same area picker screen, with the same arguments.
 */
fun launchRegionSelectActivity(activity: Activity, areaCode: String, selectType: String, fromRegister: Boolean) {
    activity.launchAreaCodeActivity(areaCode, selectType, fromRegister)
}
