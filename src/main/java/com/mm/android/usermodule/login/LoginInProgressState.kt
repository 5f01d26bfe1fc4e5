/*
 * Marker step in which handler replies are read as login results.
 */
package com.mm.android.usermodule.login

object LoginInProgressState : LoginStep
