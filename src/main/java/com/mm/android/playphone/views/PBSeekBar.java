/*
 * The playback window's seek bar. Like MeessageSeekbarView it counts seconds into the current
 * segment: setSegmentInfo remembers the segment's start, and the listener gets the absolute time in
 * seconds (segment start plus the bar's progress) when the user drags it.
 */
package com.mm.android.playphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;

public class PBSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private MeessageSeekbarView.SeekBarListener seekListener;
    /**
     * Start of the current segment in milliseconds; 0 while no segment is set.
     */
    private long segmentStart;

    public PBSeekBar(Context context) {
        this(context, null);
    }

    public PBSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public PBSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);
    }

    public void setSeekListener(MeessageSeekbarView.SeekBarListener listener) {
        this.seekListener = listener;
    }

    /**
     * A null segment leaves the bar as it is.
     */
    public void setSegmentInfo(MessagePlaybackProgress segment) {
        if (segment == null) {
            return;
        }
        segmentStart = segment.getStart();
    }

    private long secondsAt(int progress) {
        return segmentStart / 1000L + progress;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (seekListener != null) {
            seekListener.onSeekProgressChanged(bar, progress, fromUser, secondsAt(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        if (seekListener != null) {
            seekListener.onSeekStarted(bar, secondsAt(bar.getProgress()));
        }
    }

    /**
     * The bar serves the one selected window, reported as window 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (seekListener != null) {
            seekListener.onSeekStopped(bar, secondsAt(bar.getProgress()), 0);
        }
    }
}
