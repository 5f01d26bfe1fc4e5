/*
 * Holds the load state of a device's enabled event types and writes a new set back, running
 * device-service calls on the IO dispatcher. State starts as Loading, and init immediately fetches
 * and replaces it with Loaded, exposed as LiveData.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager

class ArcNotificationViewModel(private val deviceId: String) : ViewModel() {

    /**
     * Starting at Loading means an observer that attaches before the fetch ends first sees the
     * progress state.
     */
    private val mutableLiveData = MutableStateFlow<ArcSensorPresenterImpl>(ArcSensorPresenterImpl.Loading)
    val liveData: LiveData<ArcSensorPresenterImpl> = mutableLiveData.asLiveData()

    init {
        viewModelScope.launch {
            mutableLiveData.value = withContext(Dispatchers.IO) {
                try {
                    ArcSensorPresenterImpl.Loaded(AppManager.getDeviceService().getEventTypes(deviceId))
                } catch (e: Exception) {
                    // Any failure still yields Loaded, with an empty list, so the screen hides its
                    // progress dialog with no switches on.
                    ArcSensorPresenterImpl.Loaded(listOf())
                }
            }
        }
    }

    suspend fun modifyPermission(eventTypes: List<Int>): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The service's Boolean is returned as is, and any exception becomes false.
                AppManager.getDeviceService().setEventTypes(deviceId, eventTypes)
            } catch (e: Exception) {
                false
            }
        }
    }

}
