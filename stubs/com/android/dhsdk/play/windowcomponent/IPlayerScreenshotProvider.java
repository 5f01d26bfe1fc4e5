/*
 * Stand-in for the player SDK's screenshot-path callback (com.android.dhsdk.play.windowcomponent):
 * the app names the file a window's screenshot goes to.
 */
package com.android.dhsdk.play.windowcomponent;

public interface IPlayerScreenshotProvider {
    String getScreenshotFilePath(int winIndex, int subIndex);
}
