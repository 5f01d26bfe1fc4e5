/*
 * The view holders of a list's rows that are on screen now (attached children), keeping those of
 * the asked type, top to bottom.
 */
package com.ralrevel.home.utils

import androidx.recyclerview.widget.RecyclerView

inline fun <reified T> RecyclerView.getVisibleViewHolders(): List<T> {
    val holders = ArrayList<T>()
    for (index in 0 until childCount) {
        val holder = getChildViewHolder(getChildAt(index))
        if (holder is T) {
            holders.add(holder)
        }
    }
    return holders
}
