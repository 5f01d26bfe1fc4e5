/*
 * The buttons of one side (left or right) of a row's swipe menu, in the order they were added
 * (the first one nearest the row's edge).
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    int getDirection() {
        return direction;
    }

    boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
