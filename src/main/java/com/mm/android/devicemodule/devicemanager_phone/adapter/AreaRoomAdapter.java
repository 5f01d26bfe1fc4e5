/*
 * Lists areas or rooms, each with a checkbox, and keeps at least one entry selected: a tap that
 * would clear the last selected entry is refused with a toast. setAllSelected can select
 * everything and lock the checkboxes. Each accepted toggle is reported to the SelectionListener so
 * the screen can react.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @file AreaRoomAdapter.java
 */
public class AreaRoomAdapter extends DHBaseAdapter<AreaRoomBean> {

    /**
     * When false, checkboxes are drawn disabled and half transparent. setAllSelected sets it, but
     * the field is public, so other code can change it too.
     */
    public boolean enabled = true;

    public interface SelectionListener {
        public void onSelectionChanged();
    }

    private SelectionListener listener;


    public AreaRoomAdapter(Context context, int layoutId, SelectionListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }


    /**
     * select is the state the tap asks for. With rooms at 0, 1 and 2 and only room 1 selected, a
     * tap on 1 gives select false, so the tap is refused and a toast is shown.
     */
    private boolean canDeselect(int position, boolean select) {
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                idList.add(i);
            }
        }
        if (idList.size() == 1 && idList.get(0) == position && !select) {
            Toast.makeText(mContext, mContext.getString(com.ralrevel.add_device.StringResourceIds.device_module_arc_select_one_room), Toast
                    .LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public void setAllSelected(boolean allSelected) {
        // Passing false clears no selection; it only re-enables the checkboxes.
        if (allSelected) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelected(true);
            }
        }

        this.enabled = !allSelected;
        notifyDataSetChanged();
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final AreaRoomBean data, final int position, ViewGroup parent) {

        TextView areaRoomName = (TextView) viewHolder.findViewById(app.ids.ViewIds.text_view);
        areaRoomName.setText(data.getName());

        View line = viewHolder.findViewById(app.ids.ViewIds.gate_area_line);
        if (position == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        final ImageView icon = (ImageView) viewHolder.findViewById(app.ids.ViewIds.checkbox);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An accepted tap flips the bean and updates this icon directly without a full
                // redraw, then calls the listener, which must not be null.
                if (canDeselect(position, !data.isSelected())) {
                    data.setSelected(!data.isSelected());
                    icon.setSelected(data.isSelected());
                    listener.onSelectionChanged();
                }
            }
        });
        icon.setSelected(data.isSelected());
        // Applied on every bind so recycled rows follow the current enabled flag.
        icon.setEnabled(this.enabled);
        icon.setAlpha(this.enabled?1f:0.5f);
        return;
    }
}
