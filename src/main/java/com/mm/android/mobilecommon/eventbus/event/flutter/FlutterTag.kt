/*
 * Process-wide flag set once the Flutter engine has been initialised; the home view waits for it
 * before it opens a default Flutter page.
 */
package com.mm.android.mobilecommon.eventbus.event.flutter

object FlutterTag {
    @Volatile
    var flutterInit: Boolean = false
}
