/*
 * Shows a playback date bar with a date string, an optional record-type label coloured by record
 * source, and previous and next arrows, and reports taps to a DateControlListener. The arrows
 * start hidden and appear only after showArrows, and hideRecordType removes the label. onClick
 * drops a tap whenever UIUtils.isFastDoubleClick(1000L) reports it, then routes by view id to
 * previous, next or onInfoClicked. setListener must be called before the first tap, because the
 * handler uses the listener without a null check.
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseView;

import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBDateControlView extends BaseView {

    private View infoView;

    private ImageView previousImage;
    private ImageView nextImage;
    private TextView dateText;
    private TextView recordTypeText;
    private ImageView dateDownIcon;

    private DateControlListener listener;

    Context context;

    public PBDateControlView(Context context) {
        super(context);
        init(context);
    }

    public PBDateControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PBDateControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflation has to finish before bindViews, since every child is found by id and used
        // immediately.
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_date_control, this);
        bindViews();
    }

    private void bindViews() {
        infoView = findViewById(ViewIds.info_view);
        previousImage = findViewById(ViewIds.previous_img);
        nextImage = findViewById(ViewIds.next_img);
        dateText = findViewById(ViewIds.date_txt);
        recordTypeText = findViewById(ViewIds.record_type_txt);
        dateDownIcon = findViewById(ViewIds.date_down_iv);
        // The view registers itself as the click listener for all three targets. This compiles
        // only because BaseView is a View.OnClickListener, which the @Override on onClick also
        // confirms.
        previousImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        infoView.setOnClickListener(this);
        // The arrows are hidden by default, so callers opt in with showArrows. Nothing in this
        // class hides them again.
        previousImage.setVisibility(GONE);
        nextImage.setVisibility(GONE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the label gives up its space in the layout.
     */
    public void hideRecordType() {
        recordTypeText.setVisibility(GONE);
    }

    public void showArrows() {
        previousImage.setVisibility(VISIBLE);
        nextImage.setVisibility(VISIBLE);
    }

    /**
     * A null or empty recordType leaves the label's previous text and colour unchanged, while the
     * date is always set.
     */
    public void setDateInfo(String date, String recordType, int recordSource) {
        if (!TextUtils.isEmpty(recordType)) {
            recordTypeText.setText(recordType);
            // The record type decides the label colour
            switch (recordSource) {
                // Sources 2, 4 and 5 share the same motion_detect colour, and -1 uses the
                // all_video_bg_60 colour. Any other value sets the text but keeps the current
                // colour; for example, recordSource 7 changes only the text.
                case 0:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_normal_video_bg));
                    break;
                case 1:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_alarm_video_bg));
                    break;
                case 2:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_motion_detect_video_bg));
                    break;
                case 3:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_smart_video_bg));
                    break;
                case 4:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_motion_detect_video_bg));
                    break;
                case 5:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_motion_detect_video_bg));
                    break;
                case 6:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_homepage_top_gradient_5));
                    break;
                case -1:
                    recordTypeText.setTextColor(getResources().getColor(ColorRes.color_common_control_all_video_bg_60));
                    break;
            }
        }
        dateText.setText(date);
    }

    @Override
    public void onClick(View view) {
        // The check runs before the id is read, so the same check applies to all three targets.
        if (UIUtils.isFastDoubleClick(1000L)) {
            return;
        }
        int i = view.getId();
        // An id matching none of the three branches is ignored. A matched tap with no listener set
        // dereferences null.
        if (ViewIds.previous_img == i) {
            listener.previous();
        } else if (ViewIds.next_img == i) {
            listener.next();
        } else if (ViewIds.info_view == i) {
            listener.onInfoClicked();
        }
    }

    /**
     * Replaces any earlier listener; only the most recent one receives taps.
     */
    public void setListener(DateControlListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner and passed to setListener. previous and next come from the arrows,
     * and onInfoClicked comes from the info area.
     */
    public interface DateControlListener {
        void previous();

        void next();

        void onInfoClicked();
    }

}
