/*
 * The date bar of the playback page and the record list page: the day in the middle, an arrow on
 * each side and the record-type button. init inflates and binds the layout; the arrows, the date
 * and the record-type button go to the PBDateControlListener. The next arrow is enabled only for a
 * day before today, and the whole bar only while the window has a channel.
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.UIUtils;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBDateControlViewNew extends LinearLayout implements View.OnClickListener {

    private ImageView previousImage;
    private ImageView nextImage;
    private TextView dateText;
    private ImageView recordTypeImage;

    private PBDateControlListener listener;
    private boolean beforeToday;
    private boolean channelAvailable = true;

    public PBDateControlViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.play_playback_date_control_new, this, true);
        previousImage = findViewById(ViewIds.previous_img);
        nextImage = findViewById(ViewIds.next_img);
        dateText = findViewById(ViewIds.date_txt);
        recordTypeImage = findViewById(ViewIds.iv_record_type);
        previousImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        dateText.setOnClickListener(this);
        recordTypeImage.setOnClickListener(this);
        updateEnabled();
    }

    public void setListener(PBDateControlListener listener) {
        this.listener = listener;
    }

    public void setDateText(String date) {
        dateText.setText(date);
    }

    public void setBeforeToday(boolean beforeToday) {
        this.beforeToday = beforeToday;
        updateEnabled();
    }

    public void setChannelAvailable(boolean channelAvailable) {
        this.channelAvailable = channelAvailable;
        updateEnabled();
    }

    public void setDateEnabled(boolean enabled) {
        setChannelAvailable(enabled);
    }

    /**
     * The record-type button is shown only while the day has records.
     */
    public void setRecordFound(boolean found) {
        recordTypeImage.setVisibility(found ? VISIBLE : GONE);
    }

    /**
     * Selected while a record type other than "all" filters the records.
     */
    public void setSelectRecordType(boolean selected) {
        recordTypeImage.setSelected(selected);
    }

    private void updateEnabled() {
        if (dateText == null) {
            return;
        }
        previousImage.setEnabled(channelAvailable);
        dateText.setEnabled(channelAvailable);
        nextImage.setEnabled(channelAvailable && beforeToday);
        recordTypeImage.setEnabled(channelAvailable);
    }

    @Override
    public void onClick(View view) {
        if (listener == null || UIUtils.isFastDoubleClick(500L)) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.previous_img) {
            listener.previous();
        } else if (id == ViewIds.next_img) {
            listener.next();
        } else if (id == ViewIds.date_txt) {
            listener.onDateClick();
        } else if (id == ViewIds.iv_record_type) {
            listener.showRecordTypeDialog();
        }
    }

    public interface PBDateControlListener {
        void previous();

        void next();

        void onDateClick();

        /**
         * Pages without a record-type filter leave the button without effect.
         */
        default void showRecordTypeDialog() {
        }
    }
}
