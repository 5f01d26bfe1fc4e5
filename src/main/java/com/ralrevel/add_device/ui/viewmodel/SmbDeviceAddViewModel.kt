/*
 * Backs a device-model picker: it loads a model catalog, keeps a keyword search history, and
 * filters models by keyword. historyState holds the history; a collector started in init rebuilds
 * the LRU cache from each new value, and addSearchHistory writes the cache's snapshot back into
 * that state and persists it. The catalog is emitted through catalogChannel, and a second init
 * collector copies it into catalogList, which searchDeviceType then scans.
 */
package com.ralrevel.add_device.ui.viewmodel

import android.text.InputFilter
import androidx.collection.LruCache
import androidx.lifecycle.viewModelScope
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.DeviceCatalogList
import com.ralrevel.add_device.data.model.DeviceType
import com.ralrevel.add_device.data.model.DeviceTypeSearchHistory
import com.ralrevel.add_device.data.model.DeviceTypeSearchResult
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.DeviceTypeInputFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import device.settings.AddDevicePrefs

class SmbDeviceAddViewModel : BaseAddViewModel() {
    /**
     * Read from the flow provider on first access only, then kept.
     */
    val addType: Int by lazy { AddDeviceFlowProvider.addStep }

    private val historyState = MutableStateFlow(DeviceTypeSearchHistory(arrayListOf()))
    val historyFlow: StateFlow<DeviceTypeSearchHistory> = historyState

    private val catalogChannel = MutableSharedFlow<DeviceCatalogList>()
    val catalogFlow: SharedFlow<DeviceCatalogList> = catalogChannel

    private val searchResultState =
        MutableStateFlow(DeviceTypeSearchResult(null, arrayListOf()))
    val searchResultFlow: StateFlow<DeviceTypeSearchResult> = searchResultState

    private val updateChannel = MutableSharedFlow<Unit>()
    val updateFlow: SharedFlow<Unit> = updateChannel

    private val searchHintChannel = MutableSharedFlow<String?>()
    val searchHintFlow: SharedFlow<String?> = searchHintChannel

    private val keywordChannel = MutableSharedFlow<String?>()
    val keywordFlow: SharedFlow<String?> = keywordChannel

    private val typeChannel = MutableSharedFlow<String?>()
    val typeFlow: SharedFlow<String?> = typeChannel

    private val refreshChannel = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshChannel

    /**
     * Capacity 10, with each keyword as both key and value; adding an 11th distinct keyword drops
     * the least recently used one.
     */
    private var searchHistoryLRU = LruCache<String, String>(10)

    var catalogList: DeviceCatalogList = DeviceCatalogList(arrayListOf())

    init {
        // Keep the LRU cache in step with the stored history
        viewModelScope.launch {
            // Each new history value clears the cache and refills it in list order, skipping null
            // entries, so the cache always mirrors the latest state.
            historyFlow.collect { history ->
                searchHistoryLRU.evictAll()
                history.typeList.forEach {
                    if (it != null) {
                        searchHistoryLRU.put(it, it)
                    }
                }
            }
        }
        viewModelScope.launch {
            // catalogChannel has no replay, so catalogList stays empty until queryDeviceTypeList
            // emits after this collector is running.
            catalogFlow.collect { list ->
                catalogList = list
            }
        }
    }

    private fun persistSearchHistory(history: DeviceTypeSearchHistory) {
        AddDevicePrefs.setDeviceTypeSearchHistory(history)
    }

    /**
     * 添加搜索历史
     * @param history 搜索关键词
     */
    fun addSearchHistory(history: String?) = safeLaunchOnMain {
        // An empty keyword is ignored and changes neither state nor storage.
        if (history?.isEmpty() == true) {
            return@safeLaunchOnMain
        }
        // Putting an existing keyword again marks it most recent instead of adding a duplicate.
        searchHistoryLRU.put(history!!, history)
        // The snapshot lists keys from least to most recently used; for example, history [a, b]
        // plus a gives [b, a].
        var list = searchHistoryLRU.snapshot().map { it.key }.toList()
        historyState.value = historyState.value.copy(
            typeList = ArrayList(list)
        )
        persistSearchHistory(historyState.value)
    }

    /**
     * 校验序列号是否有效
     */
    fun isValidSerialNumber(sn: String): Boolean {
        return AddDeviceUtil.isValidSerialNumber(sn)
    }

    /**
     * 清除搜索历史
     */
    fun clearSearchHistory() = safeLaunchOnMain {
        // The state is cleared only after saving succeeds, and the init collector then empties the
        // cache too.
        val emptyHistory = DeviceTypeSearchHistory.createEmpty()
        execute(
            block = { persistSearchHistory(emptyHistory) },
            onSuccess = { historyState.value = emptyHistory }
        )
    }

    /**
     * 构建SN输入过滤器
     */
    fun snInputFilters(): Array<InputFilter> {
        // Serial numbers are limited to 32 characters.
        val maxLength = 32
        return arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
    }

    /**
     * 构建设备型号输入过滤器
     */
    fun typeInputFilters(): Array<InputFilter> {
        // Model names are limited to 20 characters, and DeviceTypeInputFilter applies further
        // filtering.
        val maxLength = 20
        return arrayOf(
            InputFilter.LengthFilter(maxLength),
            DeviceTypeInputFilter()
        )
    }

    fun onSearchKeywordEmpty() = safeLaunchOnMain {
        // Resets the result to no keyword and no matches.
        searchResultState.value = DeviceTypeSearchResult(null, arrayListOf())
    }

    /**
     * 获取型号列表
     */
    fun queryDeviceTypeList() = safeLaunchOnMain {
        // Success feeds catalogList through catalogChannel; failure is only logged.
        requestWithLoading(
            request = DeviceAddBizRepository::queryDeviceTypeList,
            onSuccess = { resp ->
                catalogChannel.emit(resp)
            },
            onError = { e ->
                AddDeviceLog.info("SmbDeviceAddViewModel", "queryDeviceTypeList", e)
            }
        )
    }

    /**
     * 获取搜索历史
     */
    fun queryDeviceTypeSearchHistory() = safeLaunchOnMain {
        // Replacing the state also refills the LRU cache through the init collector.
        execute(
            block = { AddDevicePrefs.getDeviceTypeSearchHistory() },
            onSuccess = { history -> historyState.value = history },
            withLoading = false
        )
    }

    fun searchDeviceType(typeName: String) = safeLaunchOnMain {
        showLoading()
        val list = arrayListOf<DeviceType>()

        catalogList.catalogList.forEach { category ->
            category.deviceSmallCategoryList.forEach { smallCategory ->
                smallCategory.modelList.forEach {
                    // Case-sensitive substring test, so "X1" matches "AX10" but not "x1"; an empty
                    // typeName matches every model.
                    if (it.deviceModel.contains(typeName)) {
                        list.add(it)
                    }
                }
            }
        }
        // Matches keep catalog order: category, then small category, then model.
        searchResultState.value = DeviceTypeSearchResult(typeName, list)
        hideLoading()
    }

    companion object
}
