/*
 * Binds device items to rows in one of two layouts, chosen by the edit flag. In edit mode a row
 * shows a next arrow and looks up that device's face groups in the AlarmSubscribeManager's face
 * group map by device id. Otherwise the row shows a switch bound to the item's selected flag. A
 * tap flips the flag, hands the whole list to the presenter and redraws. It then reports whether
 * every item is now selected.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.FaceGroupPresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import java.util.List;

import manager.AlarmSubscribeManager;
import model.DeviceItem;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;

public class FaceGroupAdapter extends DHBaseAdapter<DeviceItem> {
    private boolean editMode = false;
    private FaceGroupPresenter presenter;

    public FaceGroupAdapter(Context context, int item_layout_res_id, FaceGroupPresenter presenter) {
        super(context, item_layout_res_id);
        this.presenter = presenter;
    }

    public void setEditMode(boolean b) {
        editMode = b;
    }

    @Override
    public void convert(DHBaseViewHolder dhBaseViewHolder, final DeviceItem item , int i, ViewGroup viewGroup) {
        TextView alarmTypeTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.subscribe_alarm_type);
        TextView stateTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.subscribe_state);
        ImageView arrowIv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.subscribe_arrow);
        View divider = dhBaseViewHolder.findViewById(ViewIds.line);
        alarmTypeTv.setText(item.getName());
        divider.setVisibility(View.GONE);
        // Edit mode controls only the row layout, and it takes effect on the next bind after
        // setEditMode.
        if (editMode) {
            arrowIv.setImageResource(DrawableRes2.common_body_next_n);
            // Face groups are keyed by the device item's id.
            List<FaceDBInfo> list = AlarmSubscribeManager.getInstance().getFaceGroupMap().get(item.getId());
            if (list != null && list.size() > 0) {
                for (int i1 = 0; i1 < list.size(); i1++) {
                    FaceDBInfo faceDBInfo = list.get(i1);
                    String groupName = faceDBInfo.getGroupName();
                    if (i1 == list.size() - 1) {
                    }
                }
            } else {
                // A device with no face groups, or with no entry in the map, gets an empty state
                // text.
                stateTv.setText("");
            }
        } else {
            // The arrow view acts as the switch here, and its selected state comes from the item.
            arrowIv.setSelected(item.isSelected());
            arrowIv.setImageResource(DrawableRes2.common_body_switch);
            arrowIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter is given the full list rather than just the tapped item. The
                    // all-selected check runs after the flag changes, so it sees the new value.
                    item.setSelected(!v.isSelected());
                    presenter.updateFaceGroups(mList);
                    notifyDataSetChanged();
                    presenter.onAllSelectedChanged(isAllSelected());
                }
            });
        }
    }

    /**
     * Returns true for an empty list, since no unselected item is found.
     */
    public boolean isAllSelected() {
        for (DeviceItem deviceItem : getData()) {
            if (!deviceItem.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every item in place and redraws, and it calls no presenter method, so the presenter's
     * view of the selection is not updated here.
     */
    public void selectAll(boolean isSelect) {
        for (DeviceItem deviceItem : getData()) {
            deviceItem.setSelected(isSelect);
        }
        notifyDataSetChanged();
    }
}
