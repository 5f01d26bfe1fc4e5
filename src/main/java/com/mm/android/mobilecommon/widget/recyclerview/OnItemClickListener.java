/*
 * Tap on a row of a SwipeRecyclerView.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int adapterPosition);
}
