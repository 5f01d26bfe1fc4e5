/*
 * Rows of line-tail resistance presets: each row shows the preset's name and, on the selected
 * one, a check icon. A tap goes to the listener set with setItemClick.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.mm.android.mobilecommon.entity.arc.ArcLineTailInfo

class LineTailAdapter(private val context: Context) : RecyclerView.Adapter<LineTailAdapter.LineTailHolder>() {

    /**
     * Assigning this property always refreshes every row through notifyDataSetChanged, even when
     * the same list object is assigned again. Callers that change a row's selected flag in place
     * do not pass through this setter, so they must send their own change notice.
     */
    var mData: List<ArcLineTailInfo> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var itemClick: ((View, ArcLineTailInfo, Int) -> Unit)? = null

    fun setItemClick(click: (View, ArcLineTailInfo, Int) -> Unit) {
        itemClick = click
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineTailHolder =
        LineTailHolder(LayoutInflater.from(context).inflate(LayoutIds.item_line_tail, parent, false))

    override fun onBindViewHolder(holder: LineTailHolder, position: Int) {
        val item = mData[position]
        holder.name.text = item.name
        // INVISIBLE rather than GONE keeps the check icon's space in the row's layout, so selected
        // and unselected rows lay out alike.
        holder.select.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // The item is captured when the row is bound, but the position is read from the holder
        // when the tap happens, so it reflects the row's current place in the adapter.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, item, holder.adapterPosition) }
    }

    class LineTailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(ViewIds.tv_name)
        val select: ImageView = itemView.findViewById(ViewIds.iv_select)
    }
}
