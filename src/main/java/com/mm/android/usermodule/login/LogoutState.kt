/*
 * Login outcome published when the sequence finishes through logout().
 */
package com.mm.android.usermodule.login

object LogoutState : LoginState
