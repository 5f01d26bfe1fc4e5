/*
 * Reads and writes a device channel's privacy-masking occlusion settings through SmbCommonApi,
 * running each request on the IO dispatcher and handling the outcome on the UI scope.
 * readArguments must run first so that deviceId and channelId are set. queryOcclusionRegion caches
 * the returned region data that configPrivacyMasking later edits and sends back. Both methods
 * report the masking on/off state through the same result flow: the query reports the current
 * state, and the setter reports the new state only after the device accepts it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.content.Context
import android.os.Bundle
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionResp
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionResp
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestErrorHelper
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.RequestResult
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.entity.db.Device
import com.galtedex.protocol.projson.SmbCommonApi
import router.RouteNavigator
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OcclusionSettingVM : BaseViewModel() {
    lateinit var deviceId :String
    lateinit var channelId :String
    /**
     * Only assigned in queryOcclusionRegion on a successful, non-null response. If
     * configPrivacyMasking reads it earlier, the error is thrown inside that method's try and
     * becomes a failed result with errorCode 1.
     */
    lateinit var privacyOcclusionRegion: GetOcclusionRegionResp.DataBean


    /**
     * With no replay, a value emitted while nothing collects is never delivered later, so the UI
     * must be collecting before either request finishes.
     */
    private val mutableResult = MutableSharedFlow<Boolean>()
    val result = mutableResult.asSharedFlow()


    fun configPrivacyMasking(open: Boolean) {
        uiScope.launch {
            showLoading.postValue(true)
            val response = withContext(Dispatchers.IO) {
                val model = RequestResult<SetOcclusionRegionResp>()
                try {
                    val requestParam = SetOcclusionRegionParam().apply {
                        type = "privacyMasking"
                        deviceId = this@OcclusionSettingVM.deviceId
                        channelId = this@OcclusionSettingVM.channelId
                        // Collections.fill on the next line edits the cached encodeBlend list in
                        // place, so the cached state already holds the new value before the device
                        // answers, even if the request then fails.
                        regionInfo = privacyOcclusionRegion.regionInfo
                        // every encode stream gets the same masking state
                        Collections.fill(privacyOcclusionRegion.encodeBlend, open)
                        encodeBlend = privacyOcclusionRegion.encodeBlend
                    }
                    // Set before the call so that a normal return counts as success; either catch
                    // block below turns it back to false.
                    model.isSuccess = true
                    // 调用相关接口，获取数据
                    model.data = SmbCommonApi.setOcclusionRegion(requestParam)
                } catch (e: BusinessException) {
                    model.isSuccess = false
                    model.errorCode = e.errorCode
                    model.expandCode = e.expandCode
                    model.errorDescription = e.errorDescription
                    model.businessException = e
                } catch (e: Exception) {
                    model.isSuccess = false
                    // 1 marks failures that are not BusinessException, which carry no code of
                    // their own.
                    model.errorCode = 1
                    model.exception = e
                }
                model
            }
            // Cleared before the result is checked, so the loading indicator is hidden on every
            // return path below.
            showLoading.postValue(false)
            if (!isActive) return@launch
            // Only the generic exception is passed here, and it stays null for BusinessException
            // failures. When handleError returns true, no toast or error is posted.
            if (!response.isSuccess && RequestErrorHelper.handle(response.exception)) {
                return@launch
            }
            if (response.isSuccess) {
                // The call succeeded but the device reply may still refuse the change. Only an
                // explicit success == true emits the new state; anything else shows the
                // save-failed toast.
                if (response.data?.success == true) {
                    mutableResult.emit(open)
                } else {
                    toastRes.value = Pair(StringRes.common_msg_save_cfg_failed, 0)
                }
            } else {
                requestError.value = response.businessException
            }

        }
    }

    /**
     * Both ids are passed to the occlusion route as strings under the route's own keys.
     */
    fun openOcclusionPage(context: Context) {
        RouteNavigator.getInstance()
            .build("/play/video/occlusion")
            .withString("video_occlusion_device_id", deviceId)
            .withString("video_occlusion_channel_id", channelId)
            .navigation(context)
    }

    /**
     * Without a bundle, both ids become empty. With a bundle that has no "channelNum",
     * Bundle.getInt returns 0, so channelId becomes "0".
     */
    fun readArguments(bundle: Bundle?) {
        val userDevice = bundle?.getSerializable("device") as? Device
        deviceId = userDevice?.cloudDevice?.sn ?: ""
        channelId = (bundle?.getInt("channelNum")?.toString() ?: "")
    }

    /**
     * Unlike configPrivacyMasking, this method does not toggle the loading indicator.
     */
    fun queryOcclusionRegion() {
        uiScope.launch {
            val response = withContext(Dispatchers.IO) {
                val model = RequestResult<GetOcclusionRegionResp>()
                try {
                    val requestParam = GetOcclusionRegionParam().apply {
                        type = "privacyMasking"
                        deviceId = this@OcclusionSettingVM.deviceId
                        channelId = this@OcclusionSettingVM.channelId
                    }
                    model.isSuccess = true
                    // 调用相关接口，获取数据
                    model.data = SmbCommonApi.getOcclusionRegion(requestParam)
                } catch (e: BusinessException) {
                    model.isSuccess = false
                    model.errorCode = e.errorCode
                    model.expandCode = e.expandCode
                    model.errorDescription = e.errorDescription
                    model.businessException = e
                } catch (e: Exception) {
                    model.isSuccess = false
                    model.errorCode = 1
                    model.exception = e
                }
                model
            }
            if (!isActive) return@launch
            if (!response.isSuccess && RequestErrorHelper.handle(response.exception)) {
                return@launch
            }
            // masking counts as enabled when any encode stream has it on
            val enable = if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    // Cached so that configPrivacyMasking can send back the same regionInfo. For
                    // example, encodeBlend [false, true] gives enable = true.
                    privacyOcclusionRegion = data.data
                    privacyOcclusionRegion.encodeBlend.any { it }
                } else {
                    false
                }
            } else {
                false
            }
            // A failed or empty query also emits, with false, so the collector always receives one
            // value per query.
            mutableResult.emit(enable)
        }
    }
}
