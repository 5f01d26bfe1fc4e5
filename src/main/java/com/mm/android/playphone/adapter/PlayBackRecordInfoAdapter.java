/*
 * Grid adapter of the playback record list: title cells carry the hour label of a section (left
 * blank on a continuation row), record cells show the clip's start time and length, and padding
 * cells that fill a section's last row stay empty. Title cells are titleSpan pixels wide, the
 * others itemWidth by itemHeight. Tapping a record cell reports its position to the listener.
 */
package com.mm.android.playphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

/**
 * Adapter positions map one to one onto entries of datas. Each entry's isTitle flag picks which of
 * the two cell types it gets.
 */
public class PlayBackRecordInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_RECORD = 1;

    private final Context context;
    /**
     * Never null: both the constructor and refreshDatas replace null with an empty list.
     */
    private List<RecordFileInfo> datas;
    private final int titleSpan;
    private final int itemWidth;
    private final int itemHeight;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public PlayBackRecordInfoAdapter(Context context, List<RecordFileInfo> datas, int titleSpan, int itemWidth, int itemHeight) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.datas = datas == null ? new ArrayList<RecordFileInfo>() : datas;
        this.titleSpan = titleSpan;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshDatas(List<RecordFileInfo> datas) {
        this.datas = datas == null ? new ArrayList<RecordFileInfo>() : datas;
        // Every cell is rebound, which also refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).isTitle() ? TYPE_TITLE : TYPE_RECORD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(ResourceIds.smb_item_record_title, parent, false);
            // Fixed layout params replace the inflated ones, so a title cell is exactly titleSpan
            // by itemHeight whatever the layout file says.
            view.setLayoutParams(new ViewGroup.LayoutParams(titleSpan, itemHeight));
            return new TitleHolder(view);
        }
        View view = inflater.inflate(ResourceIds.smb_item_record_info, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordFileInfo info = datas.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(info.isShowTitleDate() ? info.getHandle_date() : "");
            return;
        }
        RecordHolder recordHolder = (RecordHolder) holder;
        if (info.isEmeptyPath() || info.getInfo() == null) {
            // INVISIBLE rather than GONE keeps the padding cell's space in the row. The listener
            // is cleared because a recycled holder may still carry one from an earlier record.
            recordHolder.itemView.setVisibility(View.INVISIBLE);
            recordHolder.itemView.setOnClickListener(null);
            return;
        }
        // A recycled holder may have been hidden as padding, so it must be made visible again.
        recordHolder.itemView.setVisibility(View.VISIBLE);
        // The start time string is "yyyy-MM-dd HH:mm:ss"; the cell shows its clock part.
        String start = info.getInfo().starttime.toString();
        // A 19-character start time keeps its last 8 characters after the date and the space. A
        // string of 11 characters or fewer is shown whole.
        recordHolder.time.setText(start.length() > 11 ? start.substring(11) : start);
        recordHolder.duration.setText(TimeUtils.coverLongTimeToStr(info.getFileLength()));
        // The position is fixed at bind time, so it stays right only as long as the list changes
        // go through refreshDatas.
        final int clickPosition = position;
        recordHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(clickPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            // The title layout's root view is the TextView itself, so the cast needs that layout
            // to stay a bare TextView.
            title = (TextView) itemView;
        }
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView duration;

        RecordHolder(View itemView) {
            super(itemView);
            // The record layout must contain both ids; otherwise these fields are null and binding
            // fails.
            time = itemView.findViewById(ViewIds.tv_time);
            duration = itemView.findViewById(ViewIds.tv_duration);
        }
    }
}
