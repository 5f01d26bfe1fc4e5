/*
 * Fills the left and right swipe menus of the row at a position; a side left empty cannot be
 * swiped open.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
