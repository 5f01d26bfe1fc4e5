/*
 * Settings the app keeps on the phone that other modules read or change through
 * AppManager2.getDMSSLocalDataProvider(): the country first chosen at start ("" until one is
 * chosen) and whether the user takes part in the user experience programme.
 */
package app.provider

import com.mm.android.mobilecommon.base.IBaseProvider

interface DMSSLocalDataProvider : IBaseProvider {

    val isFirstSelectCountry: String

    fun setUserExperienceEnabled(enable: Boolean)
}
