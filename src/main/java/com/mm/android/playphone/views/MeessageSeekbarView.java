/*
 * The seek bar under a recorded clip. Once inflated from a layout it inflates its own layout
 * (getLayoutId, which subclasses replace) into itself, finds the SeekBar and reports the user's
 * drags. The bar counts seconds into the current segment: setSegmentInfo makes its maximum the
 * segment's length, and the listeners get the absolute time in seconds (segment start plus the
 * bar's progress). Two listeners can be set: the page's (setListener) and a second one for the
 * control bar that holds the view (setSeekBarListener).
 */
package com.mm.android.playphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;
import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;

public class MeessageSeekbarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public interface SeekBarListener {
        void onSeekProgressChanged(SeekBar seekBar, int progress, boolean fromUser, long seconds);

        void onSeekStarted(SeekBar seekBar, long seconds);

        void onSeekStopped(SeekBar seekBar, long seconds, int winIndex);
    }

    protected SeekBar seekBar;
    private SeekBarListener listener;
    private SeekBarListener seekBarListener;
    /**
     * Start of the current segment in milliseconds; 0 while no segment is set.
     */
    private long segmentStart;

    public MeessageSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(getContext());
    }

    protected int getLayoutId() {
        return ResourceIds.message_seekbar;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        seekBar = findViewById(ViewIds.seekbar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    public void setListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setSeekBarListener(SeekBarListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    /**
     * A null segment leaves the bar as it is.
     */
    public void setSegmentInfo(MessagePlaybackProgress segment) {
        if (segment == null || seekBar == null) {
            return;
        }
        segmentStart = segment.getStart();
        seekBar.setMax((int) Math.max(0L, (segment.getEnd() - segment.getStart()) / 1000L));
    }

    public void setProgress(float progress) {
        if (seekBar != null) {
            seekBar.setProgress((int) progress);
        }
    }

    public void clearProgress() {
        setProgress(0f);
    }

    /**
     * Forgets the segment as well as the progress.
     */
    public void reset() {
        segmentStart = 0L;
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setMax(0);
        }
    }

    private long secondsAt(int progress) {
        return segmentStart / 1000L + progress;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        long seconds = secondsAt(progress);
        if (listener != null) {
            listener.onSeekProgressChanged(bar, progress, fromUser, seconds);
        }
        if (seekBarListener != null) {
            seekBarListener.onSeekProgressChanged(bar, progress, fromUser, seconds);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        long seconds = secondsAt(bar.getProgress());
        if (listener != null) {
            listener.onSeekStarted(bar, seconds);
        }
        if (seekBarListener != null) {
            seekBarListener.onSeekStarted(bar, seconds);
        }
    }

    /**
     * The bar serves the one selected window, reported as window 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        long seconds = secondsAt(bar.getProgress());
        if (listener != null) {
            listener.onSeekStopped(bar, seconds, 0);
        }
        if (seekBarListener != null) {
            seekBarListener.onSeekStopped(bar, seconds, 0);
        }
    }
}
