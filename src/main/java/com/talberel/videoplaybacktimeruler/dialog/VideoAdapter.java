/*
 * Lists recording days in a RecyclerView, where each row shows the day's time text above a nested
 * grid of record cards. onBindViewHolder builds a fresh VideoCardAdapter for every row, with two
 * or three columns. It also passes the number of cards in earlier days, so a card click reports an
 * index across all days rather than within its own day. setDays swaps the list, and the callback
 * passed to the constructor is never kept.
 */
package com.talberel.videoplaybacktimeruler.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talberel.videoplaybacktimeruler.RulerCallback;
import com.ralrevel.common.LayoutRes2;
import app.ids.ViewIds;

import java.util.List;

import listener.CardClickListener;
import model.RecordDay;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    List<RecordDay> days;
    private CardClickListener listener;
    private int spacing;
    /**
     * Holds only the adapter from the latest bind. setDays uses it as a sign that at least one row
     * has been bound.
     */
    private VideoCardAdapter cardAdapter;
    private boolean twoColumns;

    public VideoAdapter(List<RecordDay> days, int spacing, boolean twoColumns, CardClickListener listener, RulerCallback callback) {
        this.days = days;
        this.spacing = spacing;
        this.listener = listener;
        this.twoColumns = twoColumns;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewHolder.getTimeText(holder).setText(days.get(position).getTimeText());
        cardAdapter = new VideoCardAdapter(days.get(position).getRecords(), spacing, null);
        ViewHolder.getCardList(holder).setLayoutManager(new GridLayoutManager(ViewHolder.getTimeText(holder).getContext(), twoColumns ? 2 : 3));

        // Index of this day's first card across all days
        int offset = 0;
        // Sums the card counts of all earlier days. With days of 4, 2 and 5 records, row 2 gets an
        // offset of 6 and its first card reports index 6. The loop runs once per earlier day on
        // every bind.
        for (int i = 0; i < position; i++) {
            offset += days.get(i).getRecords().size();
        }
        cardAdapter.setListener(offset, listener);
        ViewHolder.getCardList(holder).setAdapter(cardAdapter);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.video_record_item, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the left margin uses spacing; VideoCardAdapter applies the vertical spacing to each
        // card.
        params.setMargins(spacing, 0, 0, 0);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    public void setDays(List<RecordDay> days) {
        this.days = days;
        // Before any row has been bound there is nothing to refresh. Afterwards, the first
        // days.size() rows are marked as changed.
        if (cardAdapter != null) {
            notifyItemRangeChanged(0, days.size());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText;
        private final RecyclerView cardList;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(ViewIds.timeText);
            cardList = itemView.findViewById(ViewIds.videoCardRv);
        }

        static TextView getTimeText(ViewHolder holder) {
            return holder.timeText;
        }

        static RecyclerView getCardList(ViewHolder vh) {
            return vh.cardList;
        }
    }
}
