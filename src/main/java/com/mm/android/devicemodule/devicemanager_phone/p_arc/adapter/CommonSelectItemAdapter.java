/*
 * RecyclerView form of CommonSpinnerAdapter: titled option rows, single-choice (a check mark on the
 * checked row) or multi-choice (a checkbox on every row). refreshDatas swaps the list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;

import java.util.List;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;

public class CommonSelectItemAdapter extends RecyclerView.Adapter<CommonSelectItemAdapter.ItemHolder> {

    private final LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<CommonSpinnerItem> items;
    /**
     * Fixed at construction, so a list cannot switch between single and multi choice.
     */
    private final boolean multiSelect;

    public CommonSelectItemAdapter(List<CommonSpinnerItem> items, boolean multiSelect, Context context) {
        this.items = items;
        this.multiSelect = multiSelect;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list it is given rather than a copy; changes made to that list later show after
     * the next notify.
     */
    public void refreshDatas(List<CommonSpinnerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not used.
        return new ItemHolder(inflater.inflate(LayoutIds.device_module_device_sound_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        CommonSpinnerItem item = items.get(position);
        // Holders are reused, so the arrow and icon are reset on every bind before the mode
        // decides what to show. INVISIBLE keeps the arrow's space, so titles stay aligned whether
        // or not a mark shows.
        holder.arrowView.setVisibility(View.INVISIBLE);
        holder.iconView.setVisibility(View.GONE);
        // The divider is hidden only under the last row; with 3 items, it is hidden at position 2
        // and shown at positions 0 and 1.
        holder.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // In multi-choice mode every row shows the checkbox, and its selected state follows
        // isChecked.
        if (multiSelect) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(DrawableRes2.common_checkbox);
            holder.arrowView.setSelected(item.isChecked);
        } else if (item.isChecked) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(DrawableRes2.common_list_choice_n);
        }
        holder.titleView.setText(item.title);
    }

    /**
     * Looks each view up once when the holder is created, not on every bind.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleView;
        final ImageView arrowView;
        final View lineView;

        ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.device_icon);
            titleView = itemView.findViewById(ViewIds.device_item_desc);
            arrowView = itemView.findViewById(ViewIds.device_arrow);
            lineView = itemView.findViewById(ViewIds.line);
        }
    }
}
