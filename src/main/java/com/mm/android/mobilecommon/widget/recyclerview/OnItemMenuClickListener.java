/*
 * Tap on a swipe-menu button of the row at adapterPosition.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
