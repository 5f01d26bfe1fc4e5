/*
 * Stand-in for the player SDK's window-index helpers
 * (com.android.dhsdk.play.windowcomponent.utils). The stand-in player addresses a window by its
 * index and the cells of a window by a sub-index: 0 for the main cell, 1 for the child cell.
 */
package com.android.dhsdk.play.windowcomponent.utils;

public class PlayerUtil {
    private static final int CHILD_SUB_INDEX = 1;

    public static boolean isChildWindow(int subWinIndex) {
        return subWinIndex == CHILD_SUB_INDEX;
    }

    public static int getParentIndexByWinIndex(int winIndex) {
        return winIndex;
    }

    public static boolean isAllDigits(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
