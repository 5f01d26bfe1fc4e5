/*
 * List of the part relay page (ArcFacMatchActivity): one header row per room, in the order given,
 * followed by one row per part of that room. Tapping a part row hands its room and part to the
 * listener set with setOnPartClickListener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcFacMatchActivity;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.RoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * rows and rowRooms are filled together and always have the same size, so index i in both
 * describes the same row; onBindViewHolder relies on this pairing.
 */
public class PairedRoomAdapter extends RecyclerView.Adapter<PairedRoomAdapter.RowHolder> {

    /**
     * A header row shows in bold and ignores taps; a part row shows in plain text and reports
     * taps.
     */
    private static final int TYPE_ROOM = 0;
    private static final int TYPE_PART = 1;

    private final Context context;
    /** The flattened rows: a RoomInfo for a header, an ArcPartInfo for a part. */
    private final List<Object> rows = new ArrayList<>();
    /** The room of each row (the header's own room for a header). */
    private final List<RoomInfo> rowRooms = new ArrayList<>();
    private ArcFacMatchActivity.RoomPartClickListener listener;

    public PairedRoomAdapter(Context context) {
        this.context = context;
    }

    public void setOnPartClickListener(ArcFacMatchActivity.RoomPartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists are rebuilt from scratch. For example, rooms [A, B] with roomParts {A: [p1, p2]}
     * gives rows [A, p1, p2, B] and rowRooms [A, A, A, B]. A room that has no entry in the map, or
     * maps to null, still gets its header row.
     */
    public void setRooms(List<RoomInfo> rooms, Map<RoomInfo, List<ArcPartInfo>> roomParts) {
        rows.clear();
        rowRooms.clear();
        for (RoomInfo room : rooms) {
            rows.add(room);
            rowRooms.add(room);
            List<ArcPartInfo> parts = roomParts.get(room);
            if (parts != null) {
                for (ArcPartInfo part : parts) {
                    rows.add(part);
                    rowRooms.add(room);
                }
            }
        }
        // The number and order of rows can change completely, so the adapter refreshes everything
        // rather than individual items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is chosen only by the class of the row object; anything that is not a
        // RoomInfo is treated as a part.
        return rows.get(position) instanceof RoomInfo ? TYPE_ROOM : TYPE_PART;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // This converts 12 dp to pixels for the screen's density. For example, at a density of 3.0
        // it gives 36 px, which is used as padding on all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams are required for a view that RecyclerView places directly;
        // MATCH_PARENT makes each row span the list's width.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_ROOM) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof RoomInfo) {
            holder.text.setText(((RoomInfo) row).getName());
            // Headers get no click handler.
            holder.text.setOnClickListener(null);
        } else {
            ArcPartInfo part = (ArcPartInfo) row;
            // The part's room comes from the parallel list at the same index, so the room does not
            // have to be found by searching back for the nearest header.
            RoomInfo room = rowRooms.get(position);
            holder.text.setText(part.getName());
            holder.text.setOnClickListener(v -> {
                // The listener is read when the tap happens, so one set after binding still
                // applies; while none is set, taps are ignored.
                if (listener != null) {
                    listener.onPartClick(room, part);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
