/*
 * Shows favorite groups as a single-choice list of names with a check icon on the selected group.
 * Tapping a row toggles that group's isSelected flag, clears the flag on every other group,
 * reports the position and the whole list to the registered listener, then redraws all rows.
 * updateFiles swaps in a new list.
 */
package com.mm.android.phone.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.mm.db.Group
import homeres.R

class FavoriteNameAdapter(
    private var mContext: Context,
    private var mData: MutableList<Group>
) : RecyclerView.Adapter<FavoriteNameAdapter.ViewHolder>() {

    /**
     * Receives the tapped position and the mutated list. It is null until setOnItemClickListener
     * is called, and until then taps only change selection.
     */
    private var itemClickListener: ((Int, MutableList<Group>) -> Unit)? = null

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.fileNameText.text = item.groupName
        if (item.isSelected) {
            holder.selectIcon.visibility = View.VISIBLE
            holder.selectIcon.setImageResource(R.drawable.common_list_choice_n)
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            holder.selectIcon.visibility = View.INVISIBLE
        }
        holder.favoriteRow.setOnClickListener {
            // Uses the position captured at bind time. Tapping the selected row deselects it, so
            // no group is then selected; for example, tapping row 1 twice leaves every flag false.
            mData[position].isSelected = !mData[position].isSelected
            for (i in mData.indices) {
                if (i != position) {
                    mData[i].isSelected = false
                }
            }
            itemClickListener?.invoke(position, mData)
            // Redraws every row, because the loop may have changed any group's selection.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.favorite_file_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Keeps the given list itself as mData, so later taps change the caller's Group objects
     * directly.
     */
    fun updateFiles(favoriteFile: MutableList<Group>) {
        mData = favoriteFile
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: (Int, MutableList<Group>) -> Unit) {
        itemClickListener = onItemClick
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favoriteRow = itemView.findViewById<RelativeLayout>(R.id.favorite_file_rv)
        val fileNameText = itemView.findViewById<TextView>(R.id.file_name_tv)
        val selectIcon = itemView.findViewById<ImageView>(R.id.select_iv)
    }
}
