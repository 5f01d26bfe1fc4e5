/*
 * Stand-in for the player SDK's play-cache mode (com.android.dhsdk.play.common); the app only
 * passes it through DMSSPlayManager.setCacheMode, so it names no mode.
 */
package com.android.dhsdk.play.common;

public enum CacheMode {
}
