/*
 * Reads and writes the on/off state of the "wideDynamic" ability for one device channel, and keeps
 * a copy in a locally stored JSON cache. initFromBundle sets deviceId and channelId first.
 * initCacheData then publishes the cached state, and query replaces it with the device's own
 * answer. config sends a new state to the device. Every result reaches the UI through openState,
 * where null means the state is unknown, and successful query or config calls write the value back
 * through updateOpenState, so initCacheData must already have loaded cache.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePreviewPresenter
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes
import device.cache.DeviceFunctionCache

class WideDynamicSettingVM : BaseViewModel() {

    lateinit var deviceId: String
    lateinit var channelId: String
    private var cache: DeviceFunctionCache? = null

    /**
     * There is no replay, so an emitted value reaches only collectors that are already subscribed,
     * and a later collector misses it.
     */
    private val _openState = MutableSharedFlow<Boolean?>()
    val openState: SharedFlow<Boolean?> = _openState.asSharedFlow()

    private val gson = Gson()


    fun initFromBundle(b: Bundle?) {
        // The device id is the serial number of the cloud device passed as "device". A missing
        // bundle or device gives an empty string.
        deviceId = (b?.getSerializable("device") as? Device)?.cloudDevice?.sn ?: ""
        // With a bundle but no "channelNum" key, Bundle.getInt returns 0, which gives "0". Only a
        // null bundle gives an empty string.
        channelId = b?.getInt("channelNum")?.toString() ?: ""
    }

    fun query() {
        uiScope.launch {
            val r = withContext(Dispatchers.IO) {
                RequestResult<Any>().apply {
                    try {
                        // The same one-item list names the ability for the device and, through
                        // map, for this channel.
                        val list = mutableListOf("wideDynamic")
                        val map = hashMapOf<String, List<String>>()
                        map[channelId] = list
                        data = AppManager2.getDeviceManager().getAbilityStatus(
                            deviceId,
                            list,
                            map,
                            15000
                        )
                        isSuccess = true
                    } catch (e: BusinessException) {
                        isSuccess = false
                        errorCode = e.errorCode
                        expandCode = e.expandCode
                        errorDescription = e.errorDescription
                        businessException = e
                    } catch (e: Exception) {
                        isSuccess = false
                        // Any failure that is not a BusinessException is recorded with errorCode 1
                        // and keeps the original exception.
                        errorCode = 1
                        this.exception = e
                    }
                }
            }
            // If the scope was cancelled during the IO call, nothing is emitted or cached.
            if (!coroutineContext.isActive) {
                return@launch
            }
            // Errors that RequestErrorHelper handles end here. Any other failure falls through and
            // emits null.
            if (!r.isSuccess && RequestErrorHelper.handle(r.errorCode)) {
                return@launch
            }

            // DevicePreviewPresenter.isAbilityOn decides from the returned AbilityStatusInfo whether the ability
            // is on for this channel number. A failed request yields null, which means unknown.
            val isOpen = if (r.isSuccess) DevicePreviewPresenter.isAbilityOn(
                "wideDynamic",
                parseChannelNum(),
                r.data as AbilityStatusInfo
            ) else null
            _openState.emit(isOpen)

            // Only a successful answer is cached, so a failure leaves the earlier cached value in
            // place.
            if (r.isSuccess) {
                updateOpenState(
                    DevicePreviewPresenter.isAbilityOn(
                        "wideDynamic",
                        parseChannelNum(),
                        r.data as AbilityStatusInfo
                    )
                )
            }
        }
    }

    private fun updateOpenState(isOpen: Boolean){
        // This needs initCacheData to have set cache first; otherwise the !! throws.
        cache!!.wideDynamicState = isOpen
        saveCache(channelId, cache!!)
    }
    /**
     * For example, "3" gives 3, while "" or any non-numeric id gives 0.
     */
    private fun parseChannelNum() = channelId.toIntOrNull() ?: 0

    fun config(open: Boolean) {
        uiScope.launch {
            showLoading.postValue(true)
            val r = withContext(Dispatchers.IO) {
                RequestResult<Any>().apply {
                    try {
                        val config = AbilityStatusInfo()
                        val map = hashMapOf<String, String>()
                        // The same "on" or "off" value is sent for the whole device and, in
                        // channelArray, under this channel's number.
                        map["wideDynamic"] = if (open) "on" else "off"
                        config.deviceMap = map
                        val cm = SparseArray<HashMap<String, String>>()
                        val channelMap = hashMapOf<String, String>()
                        channelMap["wideDynamic"] = if (open) "on" else "off"
                        cm.put(parseChannelNum(), channelMap)
                        config.channelArray = cm
                        data = AppManager2.getDeviceManager().setAbilityStatus(
                            deviceId,
                            channelId,
                            config,
                            30000
                        )
                        isSuccess = true
                    } catch (e: BusinessException) {
                        isSuccess = false
                        errorCode = e.errorCode
                        expandCode = e.expandCode
                        errorDescription = e.errorDescription
                        businessException = e
                    } catch (e: Exception) {
                        isSuccess = false
                        errorCode = 1
                        this.exception = e
                    }
                }
            }
            // The loading indicator is hidden before the cancellation check, so it goes away even
            // when the result is dropped.
            showLoading.postValue(false)
            if (!coroutineContext.isActive) {
                return@launch
            }
            if (!r.isSuccess && RequestErrorHelper.handle(r.errorCode)) {
                return@launch
            }

            // Unhandled failures go to requestError. A finished call whose result is not exactly
            // true counts as a refused save and shows a toast. Only true emits and caches the new
            // state.
            if (!r.isSuccess) {
                requestError.value = r.businessException
            } else if (r.data != true) {
                toastRes.value = Pair(StringRes.common_msg_save_cfg_failed, 0)
            } else {
                _openState.emit(open)
                updateOpenState(open)
            }
        }
    }

    fun initCacheData() {
        viewModelScope.launch(Dispatchers.IO) {
            // cached settings are stored per channel id
            cache = try {
                // If reading or parsing throws, the catch below replaces the result with a fresh
                // DeviceFunctionCache.
                val json = SPUtils.get(channelId, "")
                if (json != null) {
                    // An empty string (nothing stored yet) parses to null and gets a fresh cache.
                    gson.fromJson(json.toString(), DeviceFunctionCache::class.java) ?: DeviceFunctionCache()
                } else {
                    DeviceFunctionCache()
                }
            } catch (e: Exception) {
                DeviceFunctionCache()
            }
            if (cache != null) {
                // This emits the cached value so the UI can show a state before query returns.
                _openState.emit(cache?.wideDynamicState)
            }
        }
    }

    private fun saveCache(
        channelId: String, settingCache: DeviceFunctionCache
    ) {
        // The whole cache object is stored as JSON under the channel id, the same key that
        // initCacheData reads.
        SPUtils.put(channelId, gson.toJson(settingCache))
    }
}
