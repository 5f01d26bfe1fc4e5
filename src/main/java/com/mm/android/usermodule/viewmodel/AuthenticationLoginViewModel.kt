/*
 * Exposes a login outcome as LiveData holding one of two singleton states, success or failure.
 */
package com.mm.android.usermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthenticationLoginViewModel: ViewModel() {
    interface LoginState
    object SuccessState : LoginState
    object FailureState : LoginState

    val state = MutableLiveData<LoginState>()
}
