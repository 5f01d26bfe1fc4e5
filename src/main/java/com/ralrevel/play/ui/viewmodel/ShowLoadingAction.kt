/*
 * Emits a LoadingProgressConfig built with false on the view model's loading flow, from a new
 * coroutine.
 */
package com.ralrevel.play.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.ralrevel.play.bean.LoadingProgressConfig
import kotlinx.coroutines.launch

internal fun MultiWindowPreviewViewModel.showLoadingAction() {
    viewModelScope.launch {
        loadingProgressFlow.emit(LoadingProgressConfig(false))
    }
}
