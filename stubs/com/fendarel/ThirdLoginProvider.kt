/*
 * Stand-in for the third-party sign-in service (the provider that tells whether sign-in with
 * another platform's account is offered). No such service is part of this build, so it reports
 * itself off and unrestricted.
 */
package com.fendarel

object ThirdLoginProvider {

    fun isEnabled(): Boolean = false

    fun isRestricted(): Boolean = false
}
