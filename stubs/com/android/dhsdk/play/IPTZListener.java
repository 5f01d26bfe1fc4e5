/*
 * Stand-in for the player SDK's PTZ callback (com.android.dhsdk.play) that DMSSPlayManager passes
 * to PlayManagerProxy.addOnPTZListener; the app defines no callback of it.
 */
package com.android.dhsdk.play;

public abstract class IPTZListener {
}
