/*
 * Runs a two-step manual test on a device through the device service. manualTest stores the
 * channel, posts Loading and runs the test, then posts Success or Failure or hands the bean to
 * manualTestData. manualTestResult then queries a video count using that stored channel. It either
 * publishes a new bean on manualTestResultData or posts Success or Failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class ArcManualTestViewModel : BaseViewModel() {

    /**
     * Only manualTest replaces this value, even with null. manualTestResult reads it with !!, so
     * it must be non-null by then.
     */
    var channel: Int? = 1
        private set

    val manualTestData = MutableLiveData<ArcManuTestBean>()
    val manualTestResultData = MutableLiveData<ArcManuTestBean>()

    fun manualTest(
        deviceId: String?,
        devUser: String?,
        devPassword: String?,
        channel: Int?,
        centerIndex: Int?
    ) {
        // This is stored before the coroutine starts, so a later manualTestResult sees this
        // channel even while the test is still running.
        this.channel = channel
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    // no request is made without a channel
                    val arcManuTestBean = channel?.let {
                        AppManager2.getDeviceService().runManuTest(
                            deviceId, devUser, devPassword,
                            it, centerIndex!!, 15000
                        )
                    }
                    // A null bean, produced when there is no channel, falls to else and ends in
                    // Failure, just like 3 or any other value.
                    when (arcManuTestBean?.testResult) {
                        1 -> {
                            uiState.postValue(UiState.Success())
                        }

                        2 -> {
                            // Case 2 posts no uiState, so Loading stays until a later call
                            // replaces it.
                            manualTestData.postValue(arcManuTestBean)
                        }

                        3 -> {
                            uiState.postValue(UiState.Failure())
                        }

                        else -> {
                            uiState.postValue(UiState.Failure())
                        }
                    }
                } catch (e: BusinessException) {
                    handleAuthError(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    fun manualTestResult(
        deviceId: String?,
        devUser: String?,
        devPassword: String?,
        testId: Int?,
        centerIndex: Int?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // No Loading is posted here; the state left by manualTest stays until a branch
                // below replaces it.
                try {
                    val videoCount = AppManager2.getDeviceService().getVideoCount(
                        deviceId, devUser, devPassword,
                        channel!!, testId!!, centerIndex!!, 15000
                    )
                    when (videoCount) {
                        0 -> {
                            // For example, a count of 0 with testId 7 yields a new bean
                            // {testResult 0, testId 7} on manualTestResultData, and uiState is
                            // left unchanged.
                            val arcManuTestBean = ArcManuTestBean()
                            arcManuTestBean.testResult = videoCount
                            arcManuTestBean.testId = testId
                            manualTestResultData.postValue(arcManuTestBean)
                        }

                        1 -> {
                            uiState.postValue(UiState.Failure())
                        }

                        2 -> {
                            uiState.postValue(UiState.Success())
                        }

                        else -> {
                            uiState.postValue(UiState.Failure())
                        }
                    }
                } catch (e: BusinessException) {
                    handleAuthError(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

}
