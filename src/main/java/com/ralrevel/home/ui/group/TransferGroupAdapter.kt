/*
 * Shows groups as a single-choice list, with the selected state kept on each GroupEntity. Tapping
 * a row marks that group, clears every other one, passes the tapped group to the listener and
 * redraws all rows. The default listener ignores the tap.
 */
package com.ralrevel.home.ui.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.bean.GroupEntity

class TransferGroupAdapter(private val listener:(GroupEntity)->Unit={}): BaseQuickAdapter<GroupEntity, QuickViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupEntity?) {
        // A null item leaves the recycled row showing whatever it last held.
        if(item == null) {
            return
        }
        holder.setText(ResIds.group_name,item.groupName)
        holder.setGone(ResIds.iv_select,!item.isMarkSelect)
        holder.setTextColorRes(ResIds.group_name,if(item.isMarkSelect) ColorRes.brand_fg_1_normal else ColorRes.neutral_fg_2_normal)
        holder.itemView.setOnClickListener {
            // Matching is by groupId, so every item sharing the tapped id is marked and all the
            // rest are cleared.
            for (i in items){
                if(i.groupId==item.groupId){
                    i.markSelect()
                }else{
                    i.clearMark()
                }
            }
            listener(item)
            // A full refresh is needed because the previously selected row, wherever it sits in
            // the list, also changes.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_transfer_group, parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isStateViewEnable = true
        setStateViewLayout(context, LayoutIds.layout_no_group)
    }
}
