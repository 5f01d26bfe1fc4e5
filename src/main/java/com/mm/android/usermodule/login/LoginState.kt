package com.mm.android.usermodule.login

/**
 * What a login ended in, as LoginViewModel hands it to the login screen: LoginSuccessState,
 * LoginErrorState, VerifyAccountState or LogoutState.
 */
interface LoginState
