/*
 * Common RecyclerView.ViewHolder base for the home favorite cards; it adds nothing.
 */
package com.mm.android.phone.favorite.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HomeViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
