/*
 * Single-choice list of AreaRoomBean rows, where tapping a row marks it as the chosen one. The
 * selected index is the only shared state: row clicks and setSelectedPosition write it, and each
 * bind compares its own position against it. Every change triggers a full redraw, so the check
 * mark moves and the old one disappears. The divider line is hidden on the last row only.
 */
package com.mm.android.deviceaddphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

public class AddDetectorAreaSelectAdapter extends BaseSingleTypeAdapter<AreaRoomBean, AddDetectorAreaSelectAdapter.AddDetectorAreaSelectViewHolder> {

    /**
     * -1 means nothing is chosen yet; getSelectedItem passes this value straight to getData
     * without checking it.
     */
    private int selectedPosition = -1;

    public AddDetectorAreaSelectAdapter(int layout) {
        super(layout);
    }

    @Override
    public void bindDataToViewHolder(AddDetectorAreaSelectViewHolder addDetectorAreaSelectViewHolder, AreaRoomBean areaRoomBean, final int position) {
        addDetectorAreaSelectViewHolder.getAreaName().setText(areaRoomBean.getName());
        addDetectorAreaSelectViewHolder.getAreaItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is stored, and notifyDataSetChanged
                // rebinds every visible row so only the new index shows its check mark.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        if (selectedPosition == position) {
            addDetectorAreaSelectViewHolder.getAreaSelect().setVisibility(View.VISIBLE);
        } else {
            addDetectorAreaSelectViewHolder.getAreaSelect().setVisibility(View.GONE);
        }
        int size = getDataSize();
        // Hides the divider under the final row only; with three items, position 2 loses its line
        // and positions 0 and 1 keep theirs.
        if (position == size - 1) {
            addDetectorAreaSelectViewHolder.getAreaLine().setVisibility(View.GONE);
        } else {
            addDetectorAreaSelectViewHolder.getAreaLine().setVisibility(View.VISIBLE);
        }


    }

    @Override
    public AddDetectorAreaSelectViewHolder buildViewHolder(View contentView) {
        return new AddDetectorAreaSelectViewHolder(contentView);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public AreaRoomBean getSelectedItem() {
        return getData(selectedPosition);
    }

    /**
     * The index is stored without a bounds check and all rows are redrawn; an index outside the
     * list simply leaves no row marked.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public static class AddDetectorAreaSelectViewHolder extends BaseViewHolder {

        private View areaItem;
        private TextView areaName;
        private ImageView areaSelect;
        private View areaLine;

        public AddDetectorAreaSelectViewHolder(View contentView) {
            super(contentView);
            areaItem = contentView.findViewById(ViewIds.gate_area_item);
            areaName = (TextView) contentView.findViewById(ViewIds.gate_area_name);
            areaSelect = (ImageView) contentView.findViewById(ViewIds.gate_area_select);
            areaLine = contentView.findViewById(ViewIds.gate_area_line);
        }

        public TextView getAreaName() {
            return areaName;
        }

        public ImageView getAreaSelect() {
            return areaSelect;
        }

        public View getAreaItem() {
            return areaItem;
        }

        public View getAreaLine() {
            return areaLine;
        }
    }
}
