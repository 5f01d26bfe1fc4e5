package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.android.mobilecommon.exception.BusinessException

/**
 * Base of the device module's view models: a request posts its progress to uiState
 * (Loading, then Success or Failure) and a BusinessException to exceptionLiveData.
 */
open class BaseViewModel : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    val exceptionLiveData = MutableLiveData<BusinessException>()
}
