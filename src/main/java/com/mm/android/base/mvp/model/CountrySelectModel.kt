/*
 * Country data for the country picker: the name of a country by its short name (from the area
 * code list, else as the model's language names it), and, when the picked region drops the
 * account, removal of the account's favourite groups.
 */
package com.mm.android.base.mvp.model

import android.content.Context
import com.mm.android.mobilecommon.mm.db.GroupManager
import com.mm.android.mobilecommon.utils.AreaCodeManager
import session.AppManager2
import java.util.Locale

class CountrySelectModel private constructor(private val context: Context?, private val language: String) {

    constructor(context: Context) : this(
        context.applicationContext,
        context.resources.configuration.locale.language
    )

    constructor(language: String) : this(null, language)

    /**
     * "DE" gives the area code list's name for DE, or "Germany" in English when the list does not
     * hold it.
     */
    fun getCountryName(shortName: String): String {
        return AreaCodeManager.getAreaCodeByShortName(shortName)?.fullName
            ?: Locale("", shortName).getDisplayCountry(Locale(language))
    }

    fun getNameByShortNameSync(shortName: String): String {
        return getCountryName(shortName)
    }

    /**
     * Needs the context constructor; runs on the caller's thread.
     */
    fun deleteGroup() {
        val groupManager = GroupManager.instance()
        for (group in groupManager.getAllGroups(context, AppManager2.getAccountProvider().getUsername(3))) {
            groupManager.delGroupById(group.groupId)
        }
    }
}
