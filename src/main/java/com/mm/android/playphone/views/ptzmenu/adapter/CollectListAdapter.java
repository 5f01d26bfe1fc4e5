/*
 * Grid of the PTZ collection points (presets). Position 0 is the add tile; every other cell shows
 * a point's snapshot and name, and the selected point is highlighted. A long press on a point
 * switches the grid into edit mode, where each point shows its edit and delete buttons, which go
 * to the OnItemActionListener; another long press leaves edit mode.
 */
package com.mm.android.playphone.views.ptzmenu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;

import app.ids.ViewIds;
import app.res5.LayoutIds;
import app.resources2.DrawableRes2;

/**
 * Binds PresetInfo rows into a preset grid whose first cell is always an add tile, whatever item
 * sits there. The long-press handler on each point row flips the shared editMode flag and rebinds
 * every row, so all points show or hide their edit and delete buttons together. Those buttons
 * report the row's position at click time to the OnItemActionListener, and selectPosition marks
 * one row as chosen.
 */
public class CollectListAdapter extends BaseSingleTypeAdapter<PresetInfo, BaseViewHolder> {

    public interface OnItemActionListener {
        void onEditItem(int position, android.content.Context context);

        void onDeleteItem(int position);
    }

    /**
     * Receives edit and delete taps; the positions it gets count the add tile, so the first point
     * is 1.
     */
    private final OnItemActionListener listener;
    private boolean editMode;
    /**
     * -1 highlights no row, since no bound position is negative.
     */
    private int selectPosition = -1;

    public CollectListAdapter(OnItemActionListener listener) {
        super(LayoutIds.item_collection);
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the value; the highlight moves once rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, PresetInfo data, int position) {
        View itemView = viewHolder.itemView;
        ImageView picture = itemView.findViewById(ViewIds.iv_pic);
        TextView name = itemView.findViewById(ViewIds.tv_name);
        View edit = itemView.findViewById(ViewIds.iv_edit_name);
        View delete = itemView.findViewById(ViewIds.iv_delete);
        View selected = itemView.findViewById(ViewIds.iv_selected);
        // The add tile clears what a recycled point row may have set, including the long-press
        // listener, so pressing it never toggles edit mode.
        if (position == 0) {
            picture.setImageResource(DrawableRes2.icon_add);
            name.setText("");
            edit.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            selected.setVisibility(View.GONE);
            itemView.setOnLongClickListener(null);
            return;
        }
        Glide.with(picture).load(data.getUrl()).placeholder(DrawableRes2.menu_list_default_bg).into(picture);
        name.setText(data.getName());
        selected.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
        edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The position is read at click time because rows can move after binding; current > 0
        // skips both the add tile and the -1 that a detached row returns.
        edit.setOnClickListener(v -> {
            int current = viewHolder.getAdapterPosition();
            if (current > 0) {
                listener.onEditItem(current, v.getContext());
            }
        });
        delete.setOnClickListener(v -> {
            int current = viewHolder.getAdapterPosition();
            if (current > 0) {
                listener.onDeleteItem(current);
            }
        });
        // Returning true consumes the press, so no click follows it.
        itemView.setOnLongClickListener(v -> {
            editMode = !editMode;
            notifyDataSetChanged();
            return true;
        });
    }
}
