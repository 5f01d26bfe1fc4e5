/*
 * What a tapped swipe-menu button reports: which side it is on (SwipeRecyclerView.LEFT_DIRECTION
 * or RIGHT_DIRECTION), its index in that side's menu, and a way to close the open menu.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

public class SwipeMenuBridge {

    private final SwipeRecyclerView recyclerView;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView recyclerView, int direction, int position) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }
}
