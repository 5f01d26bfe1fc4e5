/*
 * Marker step during which handler replies are read as version-check results.
 */
package com.mm.android.usermodule.login

object AppVersionCheckState : LoginStep
