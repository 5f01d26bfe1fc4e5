/*
 * Marker type for presenter steps that decide how handler replies are read.
 */
package com.mm.android.usermodule.login

interface LoginStep
