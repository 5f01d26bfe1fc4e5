/*
 * Supplies area code data for the sign-up screen. observeAreaCode initializes the data and then
 * subscribes an observer. initCountries fills AreaCodeManager and CountryHelper from the local
 * country cache when it is fresh; otherwise it fetches from the provider and saves the result back
 * to the cache.
 */
package com.mm.android.usermodule.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.InterfaceCacheManager
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.initAreaCodeBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

class SignUpViewModel: ViewModel() {

    /**
     * 监听 AreaCodeManager 获取的结果
     */
    fun observeAreaCode(weakOwner: WeakReference<LifecycleOwner>, weakObserver: Observer<AreaCodeBean>) {
        // 先初始化 AreaCodeBean
        initAreaCodeBean()
        // If the owner has been collected, the observer is never registered, though initialization
        // has already run.
        val lifecycleOwner = weakOwner.get() ?: return
        AreaCodeManager.observeAreaCode(lifecycleOwner, weakObserver)
    }

    fun initCountries() {
        // Runs on the IO dispatcher inside the ViewModel's scope, so the work is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val localCountries = InterfaceCacheManager.getLocalCountries()
            val localSupportCountries = InterfaceCacheManager.getLocalSupportCountries()
            if (!localCountries.isNullOrEmpty() && TimeUtils.isBetween24Hour(InterfaceCacheManager.getLocalCountriesSaveTime())) {
                AreaCodeManager.refreshAreaCodeList(localCountries.toMutableList())
            }
            // The cache counts as fresh when the country list is non-empty and its save time
            // passes isBetween24Hour; then both lists come from local data, and an empty or stale
            // cache leads to a fetch.
            if (!localCountries.isNullOrEmpty() && TimeUtils.isBetween24Hour(InterfaceCacheManager.getLocalCountriesSaveTime())) {
                AreaCodeManager.refreshAreaCodeList(localCountries.toMutableList())
                CountryHelper.refreshSupportPhoneCountryList(localSupportCountries)
            } else {
                // The result is a pair: first is the area code list, with null becoming an empty
                // list, and second is the supported phone countries. The whole pair is cached and
                // the request flag is set to true.
                val countriesAndSupportCountries = AppManager2.getSassProvider().areaCodeList
                val countries = countriesAndSupportCountries.first
                AreaCodeManager.refreshAreaCodeList(countries?.toMutableList() ?: ArrayList())
                CountryHelper.refreshSupportPhoneCountryList(countriesAndSupportCountries.second)
                InterfaceCacheManager.setLocalCountries(countriesAndSupportCountries)
                AreaCodeManager.setRequestCountryListFlag(true)
            }
        }
    }
}
