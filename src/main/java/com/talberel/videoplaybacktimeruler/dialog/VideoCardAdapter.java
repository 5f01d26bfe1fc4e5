/*
 * Shows one day's recordings as cards with a duration, an HH:mm:ss start time and a rounded
 * preview image. Binding uses an already decoded preview directly, or otherwise hands the item's
 * preview source to BackgroundExecutor. It also shows or hides the preview background per item.
 * Clicks add the offset from setListener to the local position before calling CardClickListener,
 * so setListener must run before any card is clicked, as VideoAdapter does before attaching this
 * adapter.
 */
package com.talberel.videoplaybacktimeruler.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talberel.videoplaybacktimeruler.RulerCallback;
import com.ralrevel.common.LayoutRes2;
import app.ids.ViewIds;

import java.util.Date;
import java.util.List;

import listener.CardClickListener;

import model.RecordItem;

import util.BackgroundExecutor;
import util.TimeFormatter;

public class VideoCardAdapter extends RecyclerView.Adapter<VideoCardAdapter.ViewHolder> {
    private List<RecordItem> records;
    /**
     * The position of this adapter's first card among all days' cards, added to each clicked
     * position.
     */
    private int indexOffset;
    private CardClickListener listener;
    private int spacing;
    private Context context;

    VideoCardAdapter(List<RecordItem> records, int spacing, RulerCallback callback) {
        this.records = records;
        this.spacing = spacing;
    }

    private Bitmap roundCorners(Bitmap bitmap, float roundPixelSize) {
        try {
            // Draws an opaque rounded rectangle into a new ARGB_8888 bitmap of the same size, then
            // draws the source over it. Only pixels inside the rectangle remain, and the corners
            // become transparent.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()));

            paint.setAntiAlias(true);
            // Clears the new bitmap to full transparency so the area outside the rounded rectangle
            // stays empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);

            canvas.drawRoundRect(rectF, roundPixelSize, roundPixelSize, paint);
            // SRC_IN keeps source pixels only where the destination already has alpha, that is
            // inside the black rounded rect, so the black itself never shows.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            // If any exception occurs while creating or drawing, the unrounded original is
            // returned so the card still gets an image.
            return bitmap;
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordItem item = records.get(position);
        Date startTime = item.getStartTime();
        String duration = TimeFormatter.formatDuration(item.getDuration());
        ViewHolder.getDurationView(holder).setText(duration);
        // Date's getters read the time in the default time zone, and %02d pads each field, so
        // 9:05:03 shows as 09:05:03.
        ViewHolder.getStartTimeView(holder).setText(String.format("%02d:%02d:%02d",
                startTime.getHours(),
                startTime.getMinutes(),
                startTime.getSeconds()));
        ViewHolder.getPreviewView(holder).setImageBitmap(null);
        if (item.getPreview() != null) {
            // The corner radius is 14 pixels, and a new rounded copy is made on every bind.
            ViewHolder.getPreviewView(holder).setImageBitmap(roundCorners(item.getPreview(), 14));
        } else if (item.getPreviewSource() != null) {
            // The lambda captures the item and its bind-time position and runs on
            // BackgroundExecutor rather than the UI thread.
            BackgroundExecutor.getInstance().execute(() -> loadPreview(item, position));
        }
        // INVISIBLE rather than GONE keeps the background's space in the layout.
        ViewHolder.getPreviewBgView(holder).setVisibility(item.isPreviewBgShown() ? View.VISIBLE : View.INVISIBLE);

        // The click handler keeps the bind-time position. With an offset of 6, the card at
        // position 1 reports 7.
        holder.itemView.setOnClickListener((v) -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View view) {
        listener.onItemClick(position + indexOffset);
    }


    private void loadPreview(RecordItem card, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    public void setListener(int indexOffset, CardClickListener listener) {
        this.indexOffset = indexOffset;
        this.listener = listener;
    }


    @NonNull
    @Override
    public VideoCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.preview_record_item, parent, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spacing is split between top and bottom by integer division: 20 gives 10 each, and 21
        // also gives 10 each.
        params.setMargins(0, spacing / 2, 0, spacing / 2);
        view.setLayoutParams(params);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView durationView;
        private final TextView startTimeView;
        private final ImageView previewView;
        private final ImageView previewBgView;

        public ViewHolder(View view) {
            super(view);
            durationView = view.findViewById(ViewIds.durationTv);
            startTimeView = view.findViewById(ViewIds.startTimeTv);
            previewView = view.findViewById(ViewIds.previewIv);
            previewBgView = view.findViewById(ViewIds.previewBgIv);
        }

        static TextView getDurationView(ViewHolder holder) {
            return holder.durationView;
        }

        static TextView getStartTimeView(ViewHolder holder) {
            return holder.startTimeView;
        }

        static ImageView getPreviewView(ViewHolder holder) {
            return holder.previewView;
        }

        static ImageView getPreviewBgView(ViewHolder holder) {
            return holder.previewBgView;
        }
    }
}
