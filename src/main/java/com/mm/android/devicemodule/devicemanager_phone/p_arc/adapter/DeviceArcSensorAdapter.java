/*
 * Rows of the hub's parts (the home's sensor tab and an area's detail page): the part's name, and
 * its more, snapshot, output and channel buttons, which go to whichever listener the page set.
 * With setSelectable(false) the channel button is hidden.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;

public class DeviceArcSensorAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** The home's sensor tab. */
    public interface OnSensorItemListener {
        void onShowMorePopup(View view, AlarmPartEntity entity, int position, DeviceCaps deviceCaps);

        void openChannelHome(AlarmPartEntity entity);

        void toggleOutput(AlarmPartEntity entity, int position);

        void startCapture(AlarmPartEntity entity);
    }

    /** An area's detail page. */
    public interface OnArcSensorListener {
        void onDefenceClick(AlarmPartEntity partEntity, int currentPosition);

        void onMoreClick(View view, AlarmPartEntity partEntity, int currentPosition, DeviceCaps caps);

        void onSnapshotClick(AlarmPartEntity partEntity);

        void goToPartChannelHome(AlarmPartEntity partEntity);
    }

    /**
     * Each row uses this layout, and every row has the same view type.
     */
    private final int layoutId;
    private final DeviceCaps caps;
    private final DeviceEntity device;
    public List<AlarmPartEntity> mData = new ArrayList<>();
    /**
     * The home's sensor tab and an area's detail page each set one of these two listeners; each
     * button calls every listener that is set, the sensor-tab listener first.
     */
    private OnSensorItemListener sensorItemListener;
    private OnArcSensorListener listener;
    private BaseViewHolder.OnItemClickListener onItemClickListener;
    /**
     * True until setSelectable is called, so the channel button shows by default.
     */
    private boolean selectable = true;

    public DeviceArcSensorAdapter(int layoutId, DeviceCaps caps, DeviceEntity device) {
        this.layoutId = layoutId;
        this.caps = caps;
        this.device = device;
    }

    public void setSensorItemListener(OnSensorItemListener sensorItemListener) {
        this.sensorItemListener = sensorItemListener;
    }

    public void setListener(OnArcSensorListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify, so rows that are already bound keep their channel button until they are
     * bound again.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rebinds every row after the listener changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        AlarmPartEntity part = mData.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(ViewIds.tv_name)).setText(part.getName());
        // Set on every bind, so a recycled row follows the current selectable value.
        item.findViewById(ViewIds.iv_channel).setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The position is read at tap time; with no item click listener, a tap on the row does
        // nothing.
        item.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // The more button passes the constructor's caps to either listener, with the row's
        // position at tap time.
        item.findViewById(ViewIds.iv_more).setOnClickListener(v -> {
            if (sensorItemListener != null) {
                sensorItemListener.onShowMorePopup(v, part, holder.getAdapterPosition(), caps);
            }
            if (listener != null) {
                listener.onMoreClick(v, part, holder.getAdapterPosition(), caps);
            }
        });
        item.findViewById(ViewIds.iv_snapshot).setOnClickListener(v -> {
            if (sensorItemListener != null) {
                sensorItemListener.startCapture(part);
            }
            if (listener != null) {
                listener.onSnapshotClick(part);
            }
        });
        // The relay button calls toggleOutput on the sensor tab and onDefenceClick on the area
        // page, both with the row's position at tap time.
        item.findViewById(ViewIds.iv_state_part_relay).setOnClickListener(v -> {
            if (sensorItemListener != null) {
                sensorItemListener.toggleOutput(part, holder.getAdapterPosition());
            }
            if (listener != null) {
                listener.onDefenceClick(part, holder.getAdapterPosition());
            }
        });
        // The handler is attached even when the button is hidden; a hidden button cannot be
        // tapped.
        item.findViewById(ViewIds.iv_channel).setOnClickListener(v -> {
            if (sensorItemListener != null) {
                sensorItemListener.openChannelHome(part);
            }
            if (listener != null) {
                listener.goToPartChannelHome(part);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void refreshDatas(List<AlarmPartEntity> datas) {
        // A null list gives an empty one; otherwise the rows use a copy, so later changes to the
        // caller's list do not change them.
        mData = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored; a valid removal animates only that row.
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
    public List<AlarmPartEntity> getDatas() {
        return mData;
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public AlarmPartEntity getData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getDataSize() {
        return mData.size();
    }
}
