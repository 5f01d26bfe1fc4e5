/*
 * Holds one loading flag: mutableLoading is the writable source, loading is a read-only StateFlow
 * view of it, and isLoading reads its current value.
 */
package com.ralrevel.home.ui.activity

import com.galtedex.core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupViewModel : BaseViewModel() {
    val mutableLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    val isLoading: Boolean
        get() = mutableLoading.value
}
