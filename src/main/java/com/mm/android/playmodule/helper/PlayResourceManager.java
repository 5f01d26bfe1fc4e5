/*
 * Play-module resources kept for one playback page. The page resets it when it builds its views,
 * so nothing held for an earlier page carries over. No code of the play module hands it a
 * resource yet, so reset has nothing to release.
 */
package com.mm.android.playmodule.helper;

public class PlayResourceManager {

    private static final PlayResourceManager INSTANCE = new PlayResourceManager();

    public static PlayResourceManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
