/*
 * The feedback page's row of picture thumbnails: one cell per picture with a delete mark, then
 * one cell that adds a picture while fewer than MAX_IMAGES are chosen. Clicks go to the
 * OnItemClickListener by position; the add cell's position equals the number of pictures.
 */
package com.mm.android.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.res5.LayoutIds;
import app.resources2.DrawableRes2;

import java.util.ArrayList;
import java.util.List;

/**
 * The list has one more position than there are pictures while there is room to add, and every
 * bind hangs fresh click handlers on both views.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ImageHolder> {

    /**
     * At this many pictures the add cell is left out.
     */
    private static final int MAX_IMAGES = 3;

    private final Context context;
    /**
     * Held by reference as given to setBitmaps.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        // Stored without notifying the adapter, so the caller refreshes the list after setting it.
        this.bitmaps = bitmaps;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(LayoutIds.feedbacke_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // The position just past the last picture is the add cell: with 2 pictures, 0 and 1 are
        // pictures and 2 is the add cell.
        boolean addCell = position == bitmaps.size();
        if (addCell) {
            holder.image.setImageResource(DrawableRes2.about_icon_base_plus);
        } else {
            holder.image.setImageBitmap(bitmaps.get(position));
        }
        // The add cell hides the delete mark.
        holder.delete.setVisibility(addCell ? View.GONE : View.VISIBLE);
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when clicked, not when bound, so it stays right after items
                // move. On the add cell it equals the picture count.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // 0 pictures give 1 cell, 2 give 3 cells, and 3 give 3 cells.
        return bitmaps.size() < MAX_IMAGES ? bitmaps.size() + 1 : bitmaps.size();
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.iv_image);
            delete = itemView.findViewById(ViewIds.iv_delete);
        }
    }
}
