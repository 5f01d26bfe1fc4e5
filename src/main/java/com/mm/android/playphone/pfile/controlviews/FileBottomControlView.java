/*
 * Builds the portrait playback control bar for a recorded file. It inflates its layout, registers
 * itself as the click listener of every button and as the DVRSeekBar listener, and turns clicks
 * into FilePlayPresenter calls, so setPresenter must run before any click, progress update or
 * initPopWindow call. Progress arrives through setPlaybackRange and postProgressUpdate, which post
 * their work to a Handler. mp4 videos show elapsed time counted from zero, while other video types
 * show absolute times measured from startTime. During a drag the dragging flag drops incoming
 * progress, a time bubble follows the thumb, and on release the chosen offset is sent to
 * presenter.seekTo.
 */
package com.mm.android.playphone.pfile.controlviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.android.dhsdk.play.windowcomponent.utils.Time;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.FilePlayPresenter;
import com.mm.android.playmodule.views.DVRSeekBar;
import com.mm.android.playmodule.views.popwindow.CloudSeekPopWindow;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.galtedex.core.ui.timebar.TimeBarClipRect;

import java.util.ArrayList;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

/**
 * Handles both button clicks and seek-bar callbacks. presenter stays null until setPresenter runs,
 * and timePopWindow stays null until initPopWindow runs; the click, progress and seek paths all
 * dereference them.
 */
public class FileBottomControlView  extends BaseView implements DVRSeekBar.OnDvrSeekListener{
    private ImageView captureBtn;
    private ImageView soundBtn;
    private ImageView menuRecordBtn;
    private ImageView playSoundBtn;

    private ImageView fisheyeBtn;
    private ImageView fullscreenBtn;
    private DVRSeekBar seekBar;
    private ImageView playBtn;
    private ImageView playSlowBtn;
    private ImageView playFastBtn;
    private ImageView playFrameBtn;
    private TextView startTimeView;
    private TextView endTimeView;
    private ImageView playbackSpeedBtn;
    FilePlayPresenter presenter;
    PopWindowFactory popWindowFactory;
    Activity activity;
    CloudSeekPopWindow timePopWindow;
    View anchorView;
    /**
     * Range start stored by setPlaybackRange. Seek-bar progress is always an offset from it, and
     * the seek bubble adds the progress back to it to show a time.
     */
    private long startTime;
    private long endTime;
    private int popupY = 0;// 时间气泡Y轴定位(底对齐)
    /**
     * Zero means the drawable sizes have not been read yet; the first onSeekStart replaces both
     * this value and the default half width.
     */
    private int thumbWidth = 0;// 游标宽度
    private int thumbHalfWidth = 40;// 时间气泡半宽
    /**
     * Screen position of the seek bar, filled in onSeekStart and reused by every onSeekMove of the
     * same drag.
     */
    private int[] locationOnScreen = new int[2];
    /**
     * Set to true when a drag starts and cleared 100 ms after it stops; while it is true,
     * postProgressUpdate throws samples away.
     */
    boolean dragging = false;
    /**
     * Bound to the looper of the thread that creates the view, so every posted UI change runs on
     * that thread.
     */
    Handler handler = new Handler();

    public FileBottomControlView(Context context) {
        super(context);
        initView(context);
    }

    public FileBottomControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileBottomControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending progress updates and the delayed drag-flag reset so none of them runs
        // after the view leaves its window.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.play_file_bottom_control, this);
        bindViews();
    }
    private void bindViews(){
        fullscreenBtn = findViewById(ViewIds.window_fullscreen);
        fullscreenBtn.setOnClickListener(this);
        seekBar = findViewById(ViewIds.playback_cloud_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        captureBtn = findViewById(ViewIds.capture_btn);
        captureBtn.setOnClickListener(this);
        soundBtn = findViewById(ViewIds.sound_btn);
        soundBtn.setOnClickListener(this);
        menuRecordBtn = findViewById(ViewIds.menurecord_btn);
        menuRecordBtn.setOnClickListener(this);
        playSoundBtn = findViewById(ViewIds.play_sound_btn);
        playSoundBtn.setOnClickListener(this);
        fisheyeBtn = findViewById(ViewIds.fisheye_btn);
        fisheyeBtn.setOnClickListener(this);

        // The fisheye button stays visible only when the configured feature list contains
        // "FishEye".
        if (AppManager2.getConfigProvider().getSupportedFeatures().contains("FishEye")){
            fisheyeBtn.setVisibility(VISIBLE);
        }else{
            fisheyeBtn.setVisibility(GONE);
        }

        playBtn =  findViewById(ViewIds.play_btn);
        playBtn.setOnClickListener(this);
        playSlowBtn = findViewById(ViewIds.play_slow_btn);
        playSlowBtn.setOnClickListener(this);
        playFastBtn = findViewById(ViewIds.play_fast_btn);
        playFastBtn.setOnClickListener(this);
        playFrameBtn = findViewById(ViewIds.play_frame_btn);
        playFrameBtn.setOnClickListener(this);
        startTimeView = findViewById(ViewIds.start_time);
        endTimeView = findViewById(ViewIds.end_time);
        playbackSpeedBtn = findViewById(ViewIds.playBackspeed);
        playbackSpeedBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.capture_btn) {
            presenter.takeSnapshotWithPermission(PlayConstants.CURRENT_WINDOW);
        } else if (id == ViewIds.sound_btn || id == ViewIds.play_sound_btn) {
            presenter.toggleSound();
            boolean soundOn = presenter.isCurrentAudioOn();
            setSoundSelected(soundOn);
        } else if (id == ViewIds.fisheye_btn) {
            // Passes true only when the window is not already in fisheye mode, so each click flips
            // the mode.
            presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
        } else if (id == ViewIds.play_btn) {
            presenter.togglePlay();
        } else if (id == ViewIds.play_slow_btn) {
            presenter.changePlaySpeed(false);
        } else if (id == ViewIds.play_fast_btn) {
            presenter.changePlaySpeed(true);
        } else if (id == ViewIds.play_frame_btn) {
            presenter.enterFramePlay();
        } else if (id == ViewIds.playBackspeed) {
            presenter.switchPlaySpeed();
        } else if (id == ViewIds.window_fullscreen) {
            presenter.switchFullscreen();
        } else if (id == ViewIds.menurecord_btn) {
            recordAction(presenter.isRecording());
        }
    }
    private void recordAction(boolean isRecord){
        presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
    }

    /**
     * 视频播放进度条更新UI
     *  long start 当前播放时间
     *  long end 未使用
     */
    public void postProgressUpdate(final long start,final long end) {
        // The video type is checked when the runnable runs, not when it is posted, so a range
        // change posted earlier has already taken effect.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (presenter.getVideoType() == PlayHelper.VideoType.mp4.ordinal()) {
                    if (!dragging)
                        setCloudProgress(start);
                } else {
                    if (!dragging )
                        setPlayProgress(start);
                }
            }
        };
        handler.post(runnable);
    }
    /**
     * 视频播放器进度显示
     *
     * @param value
     */
    private void setPlayProgress(long value) {
        // The value becomes an int offset from startTime. For example, startTime 1000 and value
        // 4500 give 3500. Once the offset passes a positive max, the presenter is told the
        // selected window finished, but the bar is still drawn.
        int progress = (int) (value - startTime);
        float dvrProgress = seekBar.getMax();
        if (dvrProgress > 0 && progress > dvrProgress) {
            if (presenter != null) {
                presenter.onPlayEnd(presenter.getCurrentWindow());
            }
        }
        // A single clip rect from 0 to the offset marks the part already played.
        ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
        rects.add(new TimeBarClipRect(0, progress));
        seekBar.setClipRects(rects);
        seekBar.setProgress(progress);
        startTimeView.setText(new Time(value).toShortString());
    }
    /**
     * mp4 进度条更新
     * @param startTime
     */
    private void setCloudProgress(long startTime) {
        // The parameter hides the field, so this.startTime is the range start. While the bar is
        // pressed only the text and tag change, which leaves the thumb under the user's finger.
        int progress = (int) (startTime - this.startTime);
        ArrayList<TimeBarClipRect> rects = new ArrayList<>();
        rects.add(new TimeBarClipRect(0, progress));
        if (!seekBar.isPressed()) {
            seekBar.setClipRects(rects);
            seekBar.setProgress(progress);
        }
        // The tag keeps the latest int offset; setTotalDuration resets it to 0.
        startTimeView.setTag(progress);
        startTimeView.setText(TimeUtils.change2TotalTime(startTime));
    }

    /**
     * 设置 mp4 视频总时长
     *
     * @param totalDuration
     */
    private void setTotalDuration(long totalDuration) {
        // In mp4 mode the bar's max is the duration and the labels start at 00:00:00, which
        // matches the offsets setCloudProgress computes.
        seekBar.setMax(totalDuration);
        String endTimerText = TimeUtils.change2TotalTime(totalDuration);
        seekBar.setDVR(false);
        seekBar.setProgress(0);
        startTimeView.setText("00:00:00");
        endTimeView.setText(endTimerText);
        startTimeView.setTag(0);
        seekBar.invalidate();
    }

    /**
     * 时间范围by start and end time
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    private void setTimeRange(long start, long end) {
        String startTimeStr = new Time(start).toShortString();
        String endTimeStr = new Time(end).toShortString();
        // The max is the span of the range. For example, start 10000 and end 70000 give a max of
        // 60000. Storing the start time on the bar lets onSeekStop convert an offset back to an
        // absolute time for online_dav.
        seekBar.setMax(end - start);
        seekBar.setDVR(false);
        seekBar.setStartTime(start);
        seekBar.setEndTime(end);
        seekBar.setProgress(0);
        startTimeView.setText(startTimeStr);
        endTimeView.setText(endTimeStr);
        seekBar.invalidate();
    }
    /**
     * 设置播放控制栏的视频时间范围
     *
     * @param start
     * @param end
     */
    public void setPlaybackRange(long start, long end) {
        // The fields are written at once on the caller's thread, while the bar is updated later on
        // the handler. Progress posted after this call therefore already sees the new start.
        this.startTime = start;
        this.endTime = end;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(presenter.getVideoType()==PlayHelper.VideoType.mp4.ordinal()){
                    // mp4 receives only the duration, for example end 70000 minus start 10000
                    // equals 60000.
                    setTotalDuration((end-start));
                }else{
                    setTimeRange(start, end);
                }
            }
        });
    }

    @Override
    public void onSeekMove(DVRSeekBar dvrSeekBar, float x, float y) {
        // Converts the bar-relative x into a screen x and shifts it left by half the bubble width;
        // adding thumbWidth / 2 then gives the drawn position. For example, x 100, bar x 20, half
        // width 40 and thumb 30 give 80 and then 95.
        int x_position = (int) x + locationOnScreen[0] - thumbHalfWidth;
        float progress = dvrSeekBar.getProgress();
        String timeToString = "";
        if(presenter.getVideoType()==PlayHelper.VideoType.mp4.ordinal()){
            // The bubble text is the range start plus the progress, formatted as elapsed time for
            // mp4 and as a clock time otherwise.
            timeToString = TimeUtils.change2TotalTime(startTime+(long)progress);
        }else{
             timeToString = new Time(startTime + (long) progress).toShortString();
        }
        timePopWindow.updateTime(timeToString,x_position + thumbWidth / 2, popupY);

        int p = (int) dvrSeekBar.getProgress();
        int max = (int) dvrSeekBar.getMax();
        // Progress equal to max is lowered by one, for example 60000 becomes 59999, so the drawn
        // clip always ends before the bar's end.
        if (p == max) {
            p -= 1;
        }
        ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
        rects.add(new TimeBarClipRect(0, p));
        seekBar.setClipRects(rects);
    }

    @Override
    public void onSeekStop(DVRSeekBar dvrSeekBar) {
        timePopWindow.dismiss();
        int p = (int) dvrSeekBar.getProgress();
        int max = (int) dvrSeekBar.getMax();
        if (p == max) {
            p -= 1;
        }
        // The presenter is marked as seeking before seekTo is called.
        presenter.seekStatus(true);
        // online_dav takes an absolute time, the offset plus the bar start stored by setTimeRange;
        // for example, 5000 plus 10000 gives 15000. Other types take the bare offset.
        if(presenter.getVideoType()==PlayHelper.VideoType.online_dav.ordinal()){
            long p_in = p + dvrSeekBar.getStartTime();
            presenter.seekTo(presenter.getCurrentWindow(), p_in);
        }else {
            presenter.seekTo(presenter.getCurrentWindow(), p);
        }

        // 延迟清除拖动标记
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dragging = false;
            }
        }, 100);
    }

    @Override
    public void onSeekStart(DVRSeekBar dvrSeekBar, float x, float y) {
        dragging = true;
        // The drawable widths are read only on the first drag: the half width comes from the time
        // background and the thumb width from the slider.
        if (thumbWidth == 0) {
            Drawable body_timebg = getResources().getDrawable(DrawableRes2.playback_body_timebg_n);
            thumbHalfWidth = body_timebg.getIntrinsicWidth() / 2;

            Drawable playback_slider = getResources().getDrawable(DrawableRes2.playback_body_slider_n);
            thumbWidth = playback_slider.getIntrinsicWidth();
        }
        // The bar position is read again on every drag start, so a bar that moved between drags is
        // still tracked.
        dvrSeekBar.getLocationOnScreen(locationOnScreen);
        int x_position = (int) x + locationOnScreen[0] - thumbHalfWidth;
        // The bubble's top sits 26 pixels plus one thumb width above the top of the bar.
        popupY = locationOnScreen[1] - 26 - thumbWidth;
        timePopWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x_position + thumbWidth / 2, popupY);
        timePopWindow.setCallback(null);
    }
    public void onSoundChanged(boolean soundOn) {

    }

    public void setPresenter(FilePlayPresenter Isubpresenter) {
        this.presenter = Isubpresenter;
    }

    public void initPopWindow(Activity activity, PopWindowFactory popWindowFactory, View anchorView) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.popWindowFactory = popWindowFactory;
         // The presenter's screen mode is read here, so setPresenter must be called first; the
         // flag passed is true only in portrait.
         timePopWindow = (CloudSeekPopWindow) popWindowFactory.showPopWindow(this.activity,
                PopWindowFactory.PopWindowType.playback_time, (presenter.getScreenMode() == PlayHelper.ScreenMode.port), presenter);
    }

    public void setSoundSelected(boolean soundOn) {
        soundBtn.setSelected(soundOn);
        playSoundBtn.setSelected(soundOn);
    }


    public void setFrameSpeedSupport(boolean isSupport) {
        playFrameBtn.setEnabled(isSupport);
        playFrameBtn.setAlpha(isSupport ? 1.0f : 0.5f);
        playbackSpeedBtn.setEnabled(isSupport);
        playbackSpeedBtn.setAlpha(isSupport ? 1.0f : 0.5f);
    }
    public void hideFisheyeButton() {
        fisheyeBtn.setVisibility(GONE);
    }

    public void resetPlayTime() {
        // After the bar is reset, mp4 shows a zero clock while other types show the range start.
        seekBar.resetProgress();
        if(presenter.getVideoType()==PlayHelper.VideoType.mp4.ordinal()){
            startTimeView.setText("00:00:00");
        }else{
            String startTimeSrt = new Time(startTime).toShortString();
            startTimeView.setText(startTimeSrt);
        }
    }
    public void setProgress(int progress){
        // The caller supplies the offset directly; the clip rect and the progress are kept equal,
        // as in the other progress paths.
        ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
        rects.add(new TimeBarClipRect(0, progress));
        seekBar.setClipRects(rects);
        seekBar.setProgress(progress);
    }
    public void setFisheyeSelected(boolean selected) {
        fisheyeBtn.setSelected(selected);
    }

    public void updatePlayState(int playState) {
        // The state is compared by ordinal. The playing state shows the stop icon, and every other
        // state shows the play icon.
        if (playState == PlayHelper.PlayState.STATUS_PLAYING.ordinal()) {
            playBtn.setImageResource(DrawableRes2.livepreview_window_stop_n);
        } else {
            playBtn.setImageResource(DrawableRes2.livepreview_window_play_n);
        }
    }
    public void setPlayingIcon(boolean isPlaying) {

        if (isPlaying) {
            playBtn.setImageResource(DrawableRes2.livepreview_window_stop_n);
        } else {
            playBtn.setImageResource(DrawableRes2.livepreview_window_play_n);
        }
    }

    public void updateSpeedSelected() {
        float speed = presenter.getPlaySpeed();
        // The button is selected when the speed is not 1. For example, 0.5, 1.5 and 2 are
        // selected.
        playbackSpeedBtn.setSelected(speed != 1.0f);
    }
    public void setMenuRecordSelected(boolean selected) {
        menuRecordBtn.setSelected(selected);
    }

}
