/*
 * Login outcome holding the same Bundle that is posted with GoLoginSuccessEvent.
 */
package com.mm.android.usermodule.login

import android.os.Bundle

class LoginSuccessState(val bundle: Bundle) : LoginState
