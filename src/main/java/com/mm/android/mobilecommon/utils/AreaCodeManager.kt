/*
 * Holds the country list with its calling codes (as the cloud sends it: a header row per initial
 * letter, marked by the dialing code "-1", followed by that letter's countries) and the area the
 * user has chosen. broadAreaCode and its lookups by short name or code make a country the
 * current one and tell every observer (the login, sign-up and binding screens); the index maps
 * the picker's letter bar to the header rows of the list it shows.
 */
package com.mm.android.mobilecommon.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mm.android.mobilecommon.entity.AreaCodeBean

object AreaCodeManager {

    private const val HEADER_CODE = "-1"

    private val areaCodeLiveData = MutableLiveData<AreaCodeBean>()

    @Volatile
    private var areaCodeList: List<AreaCodeBean> = emptyList()

    @Volatile
    private var indexedList: List<AreaCodeBean> = emptyList()

    @Volatile
    private var requestCountryListFlag = false

    /**
     * The calling code of the current area, without "+"; empty before one is chosen.
     */
    @JvmStatic
    var areaCode: String = ""

    /**
     * The short name (such as "FR") of the current area.
     */
    @JvmStatic
    var country: String = ""

    /**
     * The current area, null before one is chosen.
     */
    @JvmStatic
    var cacheAreaCodeBean: AreaCodeBean? = null

    @JvmStatic
    fun refreshAreaCodeList(list: List<AreaCodeBean>?) {
        areaCodeList = list?.toList() ?: emptyList()
    }

    /**
     * The country list last given to refreshAreaCodeList; null while there is none.
     */
    @JvmStatic
    fun getCountryBeans(context: Context?): MutableList<AreaCodeBean>? {
        val list = areaCodeList
        return if (list.isEmpty()) null else list.toMutableList()
    }

    @JvmStatic
    fun setRequestCountryListFlag(requested: Boolean) {
        requestCountryListFlag = requested
    }

    @JvmStatic
    fun isRequestCountryListFlag(): Boolean = requestCountryListFlag

    @JvmStatic
    fun observeAreaCode(owner: LifecycleOwner, observer: Observer<AreaCodeBean>) {
        areaCodeLiveData.observe(owner, observer)
    }

    /**
     * Makes the area current and tells the observers.
     */
    @JvmStatic
    fun broadAreaCode(bean: AreaCodeBean?) {
        if (bean == null) {
            return
        }
        // The current area again is not told: an observer that answers a blank code with the
        // default area (itself blank while the list lacks the country) would never stop.
        if (cacheAreaCodeBean != null && (bean.shortName ?: "") == country && (bean.internationalDialingCode ?: "") == areaCode) {
            return
        }
        cacheAreaCodeBean = bean
        areaCode = bean.internationalDialingCode ?: ""
        country = bean.shortName ?: ""
        areaCodeLiveData.postValue(bean)
    }

    @JvmStatic
    fun broadAreaCodeByShortName(shortName: String?) {
        broadAreaCode(getAreaCodeByShortName(shortName))
    }

    @JvmStatic
    fun broadAreaCodeByCode(code: String?) {
        broadAreaCode(getAreaCodeBeanByCode(code))
    }

    @JvmStatic
    fun getAreaCodeByShortName(shortName: String?): AreaCodeBean? {
        if (shortName.isNullOrEmpty()) {
            return null
        }
        return areaCodeList.firstOrNull {
            it.internationalDialingCode != HEADER_CODE && shortName.equals(it.shortName, ignoreCase = true)
        }
    }

    @JvmStatic
    fun getAreaCodeBeanByCode(code: String?): AreaCodeBean? {
        if (code.isNullOrEmpty()) {
            return null
        }
        val plain = code.removePrefix("+")
        return areaCodeList.firstOrNull { it.internationalDialingCode == plain }
    }

    /**
     * Remembers the list the picker shows, so getLetterFirstPosition can find its letter rows.
     */
    @JvmStatic
    fun initIndexer(list: List<AreaCodeBean>?) {
        indexedList = list?.toList() ?: emptyList()
    }

    /**
     * The position of the header row of that letter in the indexed list, 0 when there is none.
     */
    @JvmStatic
    fun getLetterFirstPosition(letter: String): Int {
        val position = indexedList.indexOfFirst {
            it.internationalDialingCode == HEADER_CODE && letter.equals(it.shortName, ignoreCase = true)
        }
        return if (position < 0) 0 else position
    }
}
