/*
 * Holds the two icon views of an operation row, looked up once by the ids that
 * PlayOperationAdapter assigns when it builds the container.
 */
package com.mm.android.playphone.views

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds as IdRes2

class PlayOperationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: StatusImageView = view.findViewById(IdRes2.operation_icon)
    val fgIcon: ImageView = view.findViewById(IdRes2.operation_fg_icon)
}
