package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the device module's view models: a request posts its progress to uiState
 * (Loading, then Success or Failure) and a BusinessException to exceptionLiveData.
 */
open class BaseViewModel : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    val exceptionLiveData = MutableLiveData<BusinessException>()

    /** The scope a request runs in; it ends when the view model is cleared. */
    val uiScope: CoroutineScope get() = viewModelScope

    /** True while a request runs (the per-channel settings pages show a wait dialog). */
    val showLoading = MutableLiveData<Boolean>()

    /** A string to toast. */
    val toastResId = MutableLiveData<Int>()

    /** A string to toast with its code. */
    val toastRes = MutableLiveData<Pair<Int, Int>>()

    /** A failed request whose error tip is toasted. */
    val requestError = MutableLiveData<BusinessException>()
}
