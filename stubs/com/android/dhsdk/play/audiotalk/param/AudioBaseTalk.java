/*
 * Stand-in for the player SDK's intercom parameters (com.android.dhsdk.play.audiotalk.param): a
 * talk parameter describes itself as JSON.
 */
package com.android.dhsdk.play.audiotalk.param;

public abstract class AudioBaseTalk {
    public abstract String toJsonString();
}
