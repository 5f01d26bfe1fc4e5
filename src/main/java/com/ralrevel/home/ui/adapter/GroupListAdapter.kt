/*
 * Lists groups one row each, showing the group name, a label with its device count, and a trailing
 * icon. y fills the row and skips null items, while A always inflates item_group_list whatever the
 * viewType. The trailing icon is chosen from sortMode on every bind.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableRes2
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.bean.GroupEntity

/**
 * Description: 分组列表
 * Package: com.ralrevel.home.ui.adapter
 */
class GroupListAdapter : BaseQuickAdapter<GroupEntity, QuickViewHolder>() {

    /**
     * Setting it rebinds every row through notifyDataSetChanged, even when the value is unchanged,
     * so all trailing icons switch between ic_group_sort and ic_group_more at once.
     */
    var sortMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GroupEntity?) {
        item?.apply {
            val textView = holder.getView<AppCompatTextView>(ResIds.actv_group_name)
            textView.text = groupName

            val climberView = holder.getView<AppCompatTextView>(ResIds.actv_device_count)
            // Label and count are joined with one space; a group with 5 devices shows the
            // Common_Group_Device string, a space, then 5.
            val text = context.getString(StringResourceIds.Common_Group_Device) + " " + deviceCount
            climberView.text = text

            val rightView = holder.getView<AppCompatImageView>(ResIds.aciv_right)
            val resId = if (sortMode) DrawableRes2.ic_group_sort else DrawableRes2.ic_group_more
            rightView.setImageResource(resId)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(LayoutIds.item_group_list, parent)
    }

    /**
     * Unlike BigHomeDeviceAdapter, there is no hasFooter check here, so F and G run on every
     * attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isStateViewEnable = true
        setStateViewLayout(context, LayoutIds.layout_no_group)
    }
}
