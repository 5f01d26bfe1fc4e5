/*
 * Stand-in for the player SDK's list of window cells
 * (com.android.dhsdk.play.windowcomponent.window); the stand-in player lays out no cells, so it
 * stays empty.
 */
package com.android.dhsdk.play.windowcomponent.window;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class DHPlayerRecyclerView extends RecyclerView {
    public DHPlayerRecyclerView(Context context) {
        super(context);
    }
}
