/*
 * Stand-in for the player SDK's layout hook (com.android.dhsdk.play): the app overrides the sizes
 * and colours the player asks for when it lays out the child cell of a window. The defaults are no
 * offset, no border and no rounding.
 */
package com.android.dhsdk.play;

public class InnerCustomSupport {
    public int topBottomOffset() {
        return 0;
    }

    public int childBorderWidth() {
        return 0;
    }

    public int childBorderColor() {
        return 0;
    }

    public int childCornerRadius() {
        return 0;
    }

    public boolean hideChildViewInPIPEnable() {
        return false;
    }
}
