/*
 * Turns SDK and app log output on or off from a background coroutine and reports the outcome
 * through LiveData. It also checks whether a log file exists before upload. openLogSwitch runs on
 * Dispatchers.IO inside viewModelScope, so its work is tied to the ViewModel's lifetime.
 */
package com.mm.android.phone.kotlin.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lechange.opensdk.api.utils.BaseLogger
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.open.opensdk.LCOpenSDK_Utils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UiFeedbackViewModel : ViewModel() {
    val toastTip = MutableLiveData<Int>()
    val logSwitchState = MutableLiveData<Boolean>()
    val logSwitchError = MutableLiveData<Boolean>()
    val feedbackBusy = MutableLiveData<Boolean>()
    val feedbackDone = MutableLiveData<Boolean>()


    fun openLogSwitch(isOpen: Boolean) {
        viewModelScope.launch {
            // postValue is used because this block runs off the main thread, where setValue would
            // throw.
            withContext(Dispatchers.IO) {
                try {
                    if (isOpen) {
                        LCOpenSDK_Utils.setMobileLogFile(LogUtil.SAVE_LOGS_FILE_PATH, 25 * 1024 * 1024, 1)
                        LCOpenSDK_Utils.setMobileLogLevel(5,"")
                        BaseLogger.setLogLevel(BaseLogger.LOGLEVEL.VERBOSE)
                        logSwitchState.postValue(true)
                        // The preference is written last, so if any logger call above throws, the
                        // stored flag keeps its old value.
                        SPUtils.put("is_open_system_log", true)
                    } else {
                        LCOpenSDK_Utils.setMobileLogLevel(0,"")
                        LCOpenSDK_Utils.setPlaysdkLogLevel(0)
                        BaseLogger.setLogLevel(BaseLogger.LOGLEVEL.OFF)
                        logSwitchState.postValue(false)
                        SPUtils.put("is_open_system_log", false)
                    }
                } catch (e: Exception) {
                    // On failure no logSwitchState is posted, so observers keep the previous state
                    // and see only the error flag.
                    logSwitchError.postValue(true)
                }
            }
        }
    }

    /**
     * callback may be null. It is invoked only when the file is missing, with the path and a rate
     * of 1.0. An existing file gets no callback here.
     */
    fun uploadLogFile(filePath: String, callback: ((fileName: String, uploadRate: Double) -> Unit)?) {
        val isExist = File(filePath).exists()
        LogUtil.d("V1.99.100", "uploadLog fileExist: $filePath , $isExist")
        if (!isExist){
            // a missing file is reported as fully done
            callback?.invoke(filePath, 1.0)
        }
    }
}
