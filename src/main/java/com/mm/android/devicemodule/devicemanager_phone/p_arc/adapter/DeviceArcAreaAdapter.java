/*
 * Rows of the hub home's area tab: one row per area (name, alarm badge, its home / away / disarm
 * buttons with the area's mode selected, an edit button), and a last "add area" row for the item
 * whose item_type is -1. A long press starts select mode; in select mode a tap marks the area.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

public class DeviceArcAreaAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Each position given is the row's adapter position read at tap time; data is the area the row
     * was bound to.
     */
    public interface OnAreaActionListener {
        void onOutdoorArm(int position, AreaRoomBean data);

        void onAddArea();

        void onEditArea(int position, AreaRoomBean data);

        void onSelectModeChanged(boolean armed);

        void onItemDetail(int position);

        void onItemLongClick(int position, AreaRoomBean data);

        void onDisarm(int position, AreaRoomBean data);

        void onIndoorArm(int position, AreaRoomBean data);
    }

    /**
     * Serves both as the RecyclerView view type and as the item_type value that marks the "add
     * area" row.
     */
    private static final int TYPE_ADD = -1;

    private final int layoutId;
    private final String sn;
    private final DeviceEntity device;
    /**
     * Public and replaced by refreshDatas, so a reference held from before a refresh no longer
     * matches the rows.
     */
    public List<AreaRoomBean> mData = new ArrayList<>();
    private OnAreaActionListener listener;
    /**
     * Starts false; setSelectMode changes it.
     */
    private boolean selectMode;

    public DeviceArcAreaAdapter(int layoutId, String sn, DeviceEntity device) {
        this.layoutId = layoutId;
        this.sn = sn;
        this.device = device;
    }

    public void setOnAreaActionListener(OnAreaActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not the add row shares view type 0.
        return mData.get(position).item_type == TYPE_ADD ? TYPE_ADD : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The add row uses its own layout; all other rows use the layout given to the constructor.
        int layout = viewType == TYPE_ADD ? ResourceIds2.adapter_device_arc_area_add : layoutId;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        AreaRoomBean area = mData.get(position);
        View item = holder.itemView;
        if (area.item_type == TYPE_ADD) {
            // Adding is not offered while areas are being selected.
            item.setVisibility(selectMode ? View.GONE : View.VISIBLE);
            // This handler is set even when listener is null and checks it at tap time.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddArea();
                }
            });
            return;
        }
        ((TextView) item.findViewById(ViewIds.tv_name)).setText(area.getName());
        // Set on every bind, so recycled rows do not keep the badge or mark state of a row they
        // showed before.
        item.findViewById(ViewIds.iv_status).setVisibility(area.isShowAlarmIcon() ? View.VISIBLE : View.GONE);
        item.findViewById(ViewIds.iv_select).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        item.findViewById(ViewIds.iv_select).setSelected(area.isAllowanceSelect());
        item.findViewById(ViewIds.iv_edit_name).setVisibility(selectMode ? View.GONE : View.VISIBLE);
        View home = item.findViewById(ViewIds.rtv_home_all);
        View away = item.findViewById(ViewIds.rtv_away_all);
        View disarm = item.findViewById(ViewIds.rtv_disarm_all);
        // Compared without regard to case; a null mode leaves all three buttons unselected,
        // because equalsIgnoreCase(null) returns false.
        home.setSelected("p1".equalsIgnoreCase(area.getMode()));
        away.setSelected("T".equalsIgnoreCase(area.getMode()));
        disarm.setSelected("D".equalsIgnoreCase(area.getMode()));
        // In select mode the arm and disarm buttons stay visible but cannot be tapped.
        home.setEnabled(!selectMode);
        away.setEnabled(!selectMode);
        disarm.setEnabled(!selectMode);
        // With no listener, rows are drawn but this bind attaches no tap, long-press or button
        // handlers.
        if (listener == null) {
            return;
        }
        home.setOnClickListener(v -> listener.onIndoorArm(holder.getAdapterPosition(), area));
        away.setOnClickListener(v -> listener.onOutdoorArm(holder.getAdapterPosition(), area));
        disarm.setOnClickListener(v -> listener.onDisarm(holder.getAdapterPosition(), area));
        item.findViewById(ViewIds.iv_edit_name).setOnClickListener(v -> listener.onEditArea(holder.getAdapterPosition(), area));
        item.setOnClickListener(v -> {
            // In select mode a tap flips the area's mark and redraws only that row, then scans the
            // whole list, so the listener learns whether any area is still marked; unmarking the
            // only marked area reports false.
            int at = holder.getAdapterPosition();
            if (selectMode) {
                area.setAllowanceSelect(!area.isAllowanceSelect());
                notifyItemChanged(at);
                listener.onSelectModeChanged(hasSelection());
            } else {
                listener.onItemDetail(at);
            }
        });
        // Returning true consumes the long press, so no click follows it. In select mode a long
        // press does nothing.
        item.setOnLongClickListener(v -> {
            if (!selectMode) {
                listener.onItemLongClick(holder.getAdapterPosition(), area);
            }
            return true;
        });
    }

    /**
     * Scans every item, so the cost grows with the number of areas.
     */
    private boolean hasSelection() {
        for (AreaRoomBean area : mData) {
            if (area.isAllowanceSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Leaving select mode clears the marks. */
    public void setSelectMode(boolean selectMode) {
        // Every row is redrawn because the mark, edit button, arm buttons and add row all depend
        // on the mode.
        this.selectMode = selectMode;
        if (!selectMode) {
            for (AreaRoomBean area : mData) {
                area.setAllowanceSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void refreshDatas(List<AreaRoomBean> datas) {
        // A null list gives an empty one; otherwise the rows use a copy, so later changes to the
        // caller's list do not change them.
        mData = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /** A new area goes before the "add area" row. */
    public void appendData(AreaRoomBean data) {
        // If the last item is the add row, the new area goes just before it; otherwise it goes at
        // the end. For example, with [A, B, add] the index is 2, giving [A, B, new, add]; with an
        // empty list the index is 0.
        int at = mData.isEmpty() || mData.get(mData.size() - 1).item_type != TYPE_ADD ? mData.size() : mData.size() - 1;
        mData.add(at, data);
        notifyItemInserted(at);
    }

    /**
     * Out-of-range positions, such as -1, are ignored.
     */
    public void removeData(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the live list, so changes made through it need a notify call before they show.
     */
    public List<AreaRoomBean> getDatas() {
        return mData;
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public AreaRoomBean getData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getDataSize() {
        return mData.size();
    }
}
