/*
 * A top-level mutable flag that starts as true and that any caller can change.
 */
package com.mm.android.phone.main.dialog

var promptEnabled: Boolean = true
