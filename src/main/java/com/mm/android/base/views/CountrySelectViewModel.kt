/*
 * Backs a country/region picker. On creation it loads the dialing-code country list and tries to
 * preselect the entry matching the SIM or locale country. Both results go out through shared flows
 * that the UI collects. A search re-emits a filtered list into the same list flow. Applying a
 * region stores the choice; for a "change" it also tears down login, relay and naming state before
 * the resources and relay strategy are refreshed for the new region.
 */
package com.mm.android.base.views

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ralbera.AppResourceHelper
import app.ralbera.ConfigPrefs
import com.mm.Component.NameSolution.NameSolution
import com.mm.android.base.mvp.model.CountrySelectModel
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.mm.db.TcpRelayCache
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DMSSThreadPool
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import session.AppManager2
import java.util.Locale

class CountrySelectViewModel : ViewModel() {

    /**
     * A MutableSharedFlow built with no arguments has no replay, so anything emitted before the UI
     * starts collecting is dropped.
     */
    private var mutableCountryList = MutableSharedFlow<List<AreaCodeBean>>()
    val countryList: SharedFlow<List<AreaCodeBean>> = mutableCountryList.asSharedFlow()

    private var mutableSelectedCountry = MutableSharedFlow<AreaCodeBean>()
    val selectedCountry: SharedFlow<AreaCodeBean> = mutableSelectedCountry.asSharedFlow()

    init {
        // Both child jobs run at the same time on the IO dispatcher, so the list and the
        // preselected country may arrive in either order.
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                searchCountries()
            }
            launch {
                detectSimCountry()
            }
        }
    }

    /**
     * A null query emits every entry. Otherwise it keeps entries whose full name or dialing code
     * contains the query, ignoring case: "ger" matches "Germany" and "49" matches code "49". A
     * null bean list emits an empty list.
     */
    suspend fun searchCountries(queryString: String? = null) {
        val tm = AppManager2.getAppProvider().appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = tm.simCountryIso.uppercase(Locale.getDefault())
        // An empty SIM ISO, such as when there is no SIM, falls back to the device locale's
        // country.
        val countryCode = iso.ifEmpty {
            Locale.getDefault().country
        }
        val countryName = CountrySelectModel(AppManager2.getAppProvider().appContext).getCountryName(countryCode)


        val countryData: List<AreaCodeBean>? =
            AreaCodeManager.getCountryBeans(AppManager2.getAppProvider().appContext)?.filter {
                // Entries whose dialing code is "-1" never reach the emitted list.
                it.internationalDialingCode != "-1"
            }
        val newList: List<AreaCodeBean>? = countryData?.filter {
            if (it.internationalDialingCode == "-1") return@filter false
            if (queryString == null) return@filter true
            it.fullName.lowercase()
                .contains(queryString.lowercase()) || it.internationalDialingCode.lowercase()
                .contains(queryString.lowercase())
        }?.toMutableList()

        countryData?.firstOrNull {
            it.fullName == countryName
        }
        mutableCountryList.emit(newList ?: mutableListOf())
    }

    /**
     * Emits only when some bean's fullName equals the detected country's name. With no match
     * or a null list nothing is emitted and no country is preselected.
     */
    private suspend fun detectSimCountry() {
        val tm = AppManager2.getAppProvider().appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = tm.simCountryIso.uppercase(Locale.getDefault())
        val countryCode = iso.ifEmpty {
            Locale.getDefault().country
        }

        val countryData = AreaCodeManager.getCountryBeans(AppManager2.getAppProvider().appContext)
        val countryName = CountrySelectModel(AppManager2.getAppProvider().appContext).getCountryName(countryCode)
        val simCountry = countryData?.firstOrNull {
            it.fullName == countryName
        }
        simCountry?.let {
            mutableSelectedCountry.emit(simCountry)
        }
    }

    /**
     * Every call stores regionName, sets the deposit-support flag, refreshes resources and sets
     * the P2P relay strategy for regionName. Only type "change" also resets the session.
     */
    fun applyRegion(regionName: String, type: String) {
        ConfigPrefs.setFirstSelectCountry(AppManager2.getAppProvider().appContext, regionName)
        SPUtils.put("select_country_support_deposit", "is_support_deposit", true)
        if ("change" == type) {
            val deviceId: String = AppManager2.getAccountProvider().getDeviceId()
            // The jump origin is set only when there is no device id.
            if (TextUtils.isEmpty(deviceId)) {
                // 101 when authorized, 100 otherwise
                if (AppManager2.getLoginProvider().isAuthorized()) {
                    AppManager2.getAppProvider().setJumpFrom(101)
                } else {
                    AppManager2.getAppProvider().setJumpFrom(100)
                }
            }
            // Naming policies and the relay cache are cleared and all logins dropped before
            // onRegionChanged is raised.
            NameSolution.instance().resetAllPolicy()
            TcpRelayCache.newInstance().clearTcpRelayInfo()
            LoginModule.instance().logOutAll()
            // When no cloud account is needed and a device id exists, account info is blanked and
            // group deletion runs on the thread pool instead of the caller's thread.
            if (!OEMMoudle.instance().isNeedCloudAccount && !TextUtils.isEmpty(deviceId)) {
                AppManager2.getAccountProvider().setAccountInfo("", "")
                DMSSThreadPool.getInstance().execute {
                    deleteGroupOnLogout()
                }
            }
            AppResourceHelper.refresh(AppManager2.getAppProvider().appContext)
            AppManager2.getAppProvider().onRegionChanged()
        }
        AppResourceHelper.refresh(AppManager2.getAppProvider().appContext)
        NameSolution.instance().setTcpRelayInfo(LoginModule.P2P_STRATEGY, regionName)
    }

    /**
     * Runs on a DMSSThreadPool worker and hands the deletion to CountrySelectModel built with the
     * app context.
     */
    private fun deleteGroupOnLogout() {
        LogHelper.i("blue", "onHandleLogout delete group", null)
        val context = AppManager2.getAppProvider().appContext
        CountrySelectModel(context).deleteGroup()
    }

}
