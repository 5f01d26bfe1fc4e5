/*
 * Supplies an area-code picker with a list of country entries through LiveData. The list comes
 * from the cached country list, or from AreaCodeManager when that cache is empty. initData must
 * run first. It stores the select type, which decides whether entries without a dialing code are
 * dropped. It then either fetches the list off the main thread or publishes it at once, builds the
 * indexer and calls endCall. Search stays off until enableSearch; resetSearch turns it off again
 * and restores the full list.
 */
package com.mm.android.usermodule.areaCode

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.isValid
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.InterfaceCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class AreaCodeViewModel : ViewModel() {
    private val _areaCodeList = MutableLiveData<List<AreaCodeBean>>()
    val areaCodeLiveData: LiveData<List<AreaCodeBean>> = _areaCodeList

    private val _loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loading

    //是否可进行搜索
    private var mIsEnableSearch = false
    /**
     * Set by initData; any value other than "select_area_country" makes loadAreaCodes drop entries
     * whose dialing code is empty.
     */
    private var mSelectType = "select_area_code"

    fun resetSearch() {
        mIsEnableSearch = false
        val list = loadAreaCodes()
        _areaCodeList.value = list
    }
    /**
     * With an empty cache it falls back to AreaCodeManager's beans, or to an empty list if that
     * returns null.
     */
    fun loadAreaCodes(): List<AreaCodeBean> {
        val localCountries = InterfaceCacheManager.getLocalCountries()
        val areaCodes = if (localCountries.isNullOrEmpty()) {
            AreaCodeManager.getCountryBeans(AppManager2.getAppProvider().appContext) ?: mutableListOf()
        } else {
            localCountries.toMutableList()
        }
        return if (mSelectType != "select_area_country") {
            //国家或地区页面不需要过滤
            areaCodes.filter {
                it.internationalDialingCode.isNotEmpty()
            }.toMutableList()
        } else {
            areaCodes
        }
    }
    fun initData(context: Context, selectType: String, endCall: () -> Unit) {
        mSelectType = selectType
        // Fetches when the cache is empty, and also in country mode while the request flag is
        // unset, so country mode fetches once even with a cache.
        if (InterfaceCacheManager.getLocalCountries().isNullOrEmpty() || (selectType == "select_area_country" && !AreaCodeManager.isRequestCountryListFlag())) {
            _loading.postValue(true)
            val list = mutableListOf<AreaCodeBean>()
            // Clears the shown list before the fetch, so no old entries appear while loading.
            _areaCodeList.value = list
            (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO) {
                val pair = AppManager2.getCountryProvider().getAreaCodeList()
                _loading.postValue(false)
                AreaCodeManager.refreshAreaCodeList(pair.first)
                CountryHelper.refreshSupportPhoneCountryList(pair.second)
                InterfaceCacheManager.setLocalCountries(pair)
                AreaCodeManager.setRequestCountryListFlag(true)
                // LiveData.value may only be set on the main thread, so the reload, the indexer
                // and the callback run there.
                withContext(Dispatchers.Main) {
                    val newList = loadAreaCodes()
                    _areaCodeList.value = newList
                    AreaCodeManager.initIndexer(newList)
                    endCall()
                }
            }
        } else {
            _areaCodeList.value = loadAreaCodes()
            AreaCodeManager.initIndexer(_areaCodeList.value)
            endCall()
        }
    }

    
    fun filterAreaCodes(keyWord: String) {
        if (!mIsEnableSearch) {
            return
        }
        val areaCodes = when {
            // An empty keyword gives an empty list, not every entry.
            keyWord.isEmpty() -> mutableListOf()
            else -> {
                loadAreaCodes().filter {
                    // A case-insensitive substring of fullName matches, e.g. "chi" matches
                    // "China"; entries that fail isValid are skipped.
                    it.isValid() && it.fullName.contains(keyWord, ignoreCase = true)
                }.toMutableList()
            }
        }
        _areaCodeList.value = areaCodes
    }

    fun enableSearch() {
        mIsEnableSearch = true
        // The list stays empty until filterAreaCodes receives a non-empty keyword.
        _areaCodeList.value = mutableListOf()
    }
}
