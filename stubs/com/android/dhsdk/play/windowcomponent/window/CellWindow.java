/*
 * Stand-in for the player SDK's cell of a play window
 * (com.android.dhsdk.play.windowcomponent.window) that custom views are bound to; the stand-in
 * player lays out no cells.
 */
package com.android.dhsdk.play.windowcomponent.window;

import android.content.Context;
import android.widget.FrameLayout;

public class CellWindow extends FrameLayout {
    public CellWindow(Context context) {
        super(context);
    }
}
