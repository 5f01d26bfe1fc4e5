/*
 * Marker step in which the presenter's handler ignores every reply.
 */
package com.mm.android.usermodule.login

object IdleLoginState : LoginStep
