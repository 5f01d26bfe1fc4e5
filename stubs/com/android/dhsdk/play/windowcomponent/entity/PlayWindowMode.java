/*
 * Stand-in for the player SDK's layout of a play window
 * (com.android.dhsdk.play.windowcomponent.entity): a portrait grid (mode 2), a landscape grid (mode
 * 3) or paged windows (mode 4), as the app's callers compare them. A grid shows spanCount by
 * spanCount cells a page; paged windows show winCount cells a page.
 */
package com.android.dhsdk.play.windowcomponent.entity;

public class PlayWindowMode {
    private final int mode;
    private int spanCount = 1;
    private int winCount = 1;

    private PlayWindowMode(int mode) {
        this.mode = mode;
    }

    public static PlayWindowMode GRID() {
        return new PlayWindowMode(2);
    }

    public static PlayWindowMode GRID_HORIZONTAL() {
        return new PlayWindowMode(3);
    }

    public static PlayWindowMode GRID_PAGE() {
        return new PlayWindowMode(4);
    }

    public int getMode() {
        return mode;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    /** How many cells one page shows. */
    public int getPageCellNumber() {
        return mode == 4 ? winCount : spanCount * spanCount;
    }
}
