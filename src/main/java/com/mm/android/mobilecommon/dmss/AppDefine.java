/*
 * Shared definitions of the DMSS screens. PlayType says which player a device opens in (live
 * preview, door station, access control, recorded video); callers pass its ordinal in bundles.
 */
package com.mm.android.mobilecommon.dmss;

public class AppDefine {

    public enum PlayType {
        preview,
        door,
        access,
        playback_video
    }
}
