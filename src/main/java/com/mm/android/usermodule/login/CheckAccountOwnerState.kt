/*
 * Marker step during which handler replies are read as account-owner results.
 */
package com.mm.android.usermodule.login

object CheckAccountOwnerState : LoginStep
