/*
 * Stand-in for the player SDK's fisheye helper (com.android.dhsdk.play), which works out the
 * dewarping of a fisheye picture from the window and screen sizes and the mounting and correction
 * modes. The stand-in player shows no picture, so there is nothing to work out and the calls change
 * nothing.
 */
package com.android.dhsdk.play;

public class FishEyeComputeHelper {
    public void setPlayManager(PlayManagerProxy playManager) {
    }

    public void setPlayWindowResolution(int width, int height) {
    }

    public void setScreenResolution(int width, int height, boolean portrait) {
    }

    public void setFishEyeType(int mountMode, int correctMode) {
    }

    public void setFishEyeModeChange() {
    }

    public void clearFishEyeModeChange() {
    }

    /**
     * Touches and pinches on the dewarped picture (window coordinates); they would move or zoom
     * the view of the fisheye picture.
     */
    public void doUserTouchClick(int x, int y) {
    }

    public void doUserTouchBegin(int x, int y) {
    }

    public void doUserTouchEnd(int x, int y) {
    }

    public void doUserTouchMoving(int x, int y) {
    }

    public void doUserZooming(float scale) {
    }
}
