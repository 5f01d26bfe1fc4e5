/*
 * Stand-in for the player SDK's play window (com.android.dhsdk.play.windowcomponent.window), the
 * view a layout holds and PlayManagerProxy plays in. It keeps which window is selected and which
 * one is maximised; it draws no picture and lays out no cells, so its cell list stays empty.
 */
package com.android.dhsdk.play.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.dhsdk.play.InnerCustomSupport;
import com.android.dhsdk.play.windowcomponent.entity.Direction;

public class PlayWindow extends FrameLayout {
    private static final int NONE = -1;

    private final DHPlayerRecyclerView recyclerView;
    private final CustomResource customResource = new CustomResource();
    private int selectedWindowIndex;
    private int maximizedWindowIndex = NONE;

    /** The drawing resources of the window; the stand-in draws nothing, so it has none. */
    public static class CustomResource {
    }

    public PlayWindow(Context context) {
        this(context, null);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new DHPlayerRecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DHPlayerRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CustomResource getCustomResource() {
        return customResource;
    }

    /** Takes the app's layout hook; with no cells laid out, nothing asks it. */
    public void setCustomSupportProxy(InnerCustomSupport customSupport) {
    }

    public CellWindow getCellWindowByWinIndex(int winIndex) {
        return null;
    }

    public int getSelectedWindowIndex() {
        return selectedWindowIndex;
    }

    public void setSelectedWindowIndex(int winIndex) {
        selectedWindowIndex = winIndex;
    }

    public boolean isWindowMaximized() {
        return maximizedWindowIndex != NONE;
    }

    public int getMaximizedWindowIndex() {
        return maximizedWindowIndex;
    }

    public void setMaximizedWindowIndex(int winIndex) {
        maximizedWindowIndex = winIndex;
    }

    /** A PTZ move on a window; there is no picture to move. */
    public void notifyPTZEvent(int winIndex, Direction direction) {
    }

    public void uninit() {
        selectedWindowIndex = 0;
        maximizedWindowIndex = NONE;
    }
}
