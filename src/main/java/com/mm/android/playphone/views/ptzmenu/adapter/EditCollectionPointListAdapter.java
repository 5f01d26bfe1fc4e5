/*
 * Rows of the collection point (preset) editor: snapshot, name and, in edit mode, the point's
 * check mark. A tap on a row goes to the OnItemClickListener (the editor toggles the check there);
 * a tap on the rename icon goes to the PositionCallback with the row position.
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
import app.ui.callback.PositionCallback;

public class EditCollectionPointListAdapter extends BaseSingleTypeAdapter<PresetInfo, BaseViewHolder> {

    private PositionCallback itemActionListener;
    private boolean editMode;

    public EditCollectionPointListAdapter() {
        super(LayoutIds.item_edit_collection);
    }

    public void setItemActionListener(PositionCallback listener) {
        this.itemActionListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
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
        ImageView check = itemView.findViewById(ViewIds.iv_selected);
        View rename = itemView.findViewById(ViewIds.iv_edit_name);
        Glide.with(picture).load(data.getUrl()).placeholder(DrawableRes2.menu_list_default_bg).into(picture);
        name.setText(data.getName());
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setSelected(data.isCheck());
        rename.setOnClickListener(v -> {
            int current = viewHolder.getAdapterPosition();
            if (current >= 0 && itemActionListener != null) {
                itemActionListener.onItemClick(current, v.getContext());
            }
        });
    }
}
