/*
 * Builds the landscape playback control bar for a recorded file. It inflates its layout, registers
 * itself for button clicks and seek-bar callbacks, and forwards actions to the FilePlayPresenter,
 * which must be set before anything else is called. Compared with the portrait bar it adds a back
 * button that leaves fullscreen and a centre group with previous, next and play/pause. Progress
 * and range updates are posted to a Handler: mp4 shows elapsed time from zero, and other types
 * show absolute times offset from rangeStart. A drag sets the dragging flag, shows a time bubble
 * over the thumb and seeks on release.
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
 * presenter must be set through setPresenter, and popWindow through initPopWindow, before any
 * click, progress update or drag reaches this view.
 */
public class FileBottomControlViewHor extends BaseView implements DVRSeekBar.OnDvrSeekListener {

	private ImageView captureBtn, soundBtn;

	private DVRSeekBar seekBar;
	private TextView startTimeView, endTimeView;
	private ImageView playBtn;
	private ImageView playSlowBtn;
	private ImageView playFastBtn;
	private ImageView playFrameBtn;
	FilePlayPresenter presenter;

	PopWindowFactory popWindowFactory;
	Activity activity;
	CloudSeekPopWindow popWindow;
	View anchorView;

	// 中心操作区
	private View centerOperationContainer;
	private ImageView playLastBtn;
	private ImageView playNextBtn;
	private ImageView playPauseBtn;

	/**
	 * Range stored by setPlaybackRange. Seek-bar progress is an offset from rangeStart.
	 */
	private long rangeStart, rangeEnd;
	private ImageView playbackSpeedBtn;

	private ImageView titleLeftBtn;

	private int popupY = 0;// 时间气泡Y轴定位(底对齐)
	/**
	 * Zero marks the drawable widths as not yet read; the first onSeekStart replaces it and the
	 * default half width.
	 */
	private int thumbWidth = 0;// 游标宽度
	private int thumbHalfWidth = 40;// 时间气泡半宽
	/**
	 * Screen position of the seek bar, captured at drag start and reused by onSeekMove.
	 */
	private int[] locationOnScreen = new int[2];
	/**
	 * While true, postProgressUpdate ignores samples; it is cleared 100 ms after a drag ends.
	 */
	boolean dragging = false;
	/**
	 * Bound to the looper of the thread that creates the view; every progress and range update
	 * runs through it.
	 */
	Handler handler = new Handler();
	private ImageView fisheyeBtn;
	private ImageView menuRecordBtn;

	public FileBottomControlViewHor(Context context) {
		super(context);
		initView(context);
	}

	public FileBottomControlViewHor(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FileBottomControlViewHor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(ResourceIds.play_file_bottom_control_hor, this);
		bindViews();
	}

	private void bindViews() {
		titleLeftBtn = findViewById(ViewIds.title_left_image);
		titleLeftBtn.setOnClickListener(this);
		seekBar = findViewById(ViewIds.playback_cloud_seekbar);
		seekBar.setOnSeekBarChangeListener(this);
		captureBtn = findViewById(ViewIds.capture_btn);
		captureBtn.setOnClickListener(this);
		menuRecordBtn = findViewById(ViewIds.menurecord_btn);
		menuRecordBtn.setOnClickListener(this);
		soundBtn = findViewById(ViewIds.sound_btn);
		soundBtn.setOnClickListener(this);
		fisheyeBtn = findViewById(ViewIds.fisheye_btn);
		fisheyeBtn.setOnClickListener(this);

		// The fisheye button is shown only when the supported features include "FishEye".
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
		// The speed button here uses the landscape id, and onClick matches that same id.
		playbackSpeedBtn = findViewById(ViewIds.playBackspeed_hor);
		playbackSpeedBtn.setOnClickListener(this);
		// 中心操作区
		centerOperationContainer = findViewById(ViewIds.play_center_operation_container);
		playLastBtn = findViewById(ViewIds.play_last);
		playNextBtn = findViewById(ViewIds.play_next);
		playPauseBtn = findViewById(ViewIds.play_pause);

		playLastBtn.setOnClickListener(this);
		playNextBtn.setOnClickListener(this);
		playPauseBtn.setOnClickListener(this);

		// The back button is hidden when the app provider reports an international build.
		boolean inter = AppManager2.getAppProvider().isInternational();
		if (inter){
			titleLeftBtn.setVisibility(GONE);
		}

	}

    /**
     * Shows or hides the whole bar; hiding uses GONE, so the bar also gives up its layout space.
     */
    public void setControlViewVisible(boolean isVisibility){
        if(isVisibility){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
    }
    public void setPlayCenterControlVisible(boolean isVisibility){
        // Toggles only the centre previous/next/pause group and leaves the rest of the bar as it
        // is.
        centerOperationContainer.setVisibility(isVisibility ? VISIBLE : GONE);
    }


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.capture_btn) {
			presenter.takeSnapshotWithPermission(PlayConstants.CURRENT_WINDOW);
		} else if (id == ViewIds.sound_btn) {
			// The button's selected state is read back from the presenter after the toggle rather
			// than flipped locally.
			presenter.toggleSound();
			boolean soundOn = presenter.isCurrentAudioOn();
			setSoundSelected(soundOn);
		} else if (id == ViewIds.fisheye_btn) {
			// Requests fisheye only when the window is not already in fisheye mode, which makes
			// the button a toggle.
			presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
		} else if (id== ViewIds.play_btn) {
			presenter.togglePlay();
		} else if (id == ViewIds.play_slow_btn) {
			presenter.changePlaySpeed(false);
		} else if (id == ViewIds.play_fast_btn) {
			presenter.changePlaySpeed(true);
		} else if (id == ViewIds.play_frame_btn) {
			presenter.enterFramePlay();
		} else if (id == ViewIds.playBackspeed_hor) {
			presenter.switchPlaySpeed();
		} else if (id == ViewIds.title_left_image) {
			presenter.exitFullscreen();
		} else if (id == ViewIds.play_last) {
			presenter.previousRecord();
		} else if (id == ViewIds.play_next) {
			presenter.nextRecord();
		} else if (id == ViewIds.play_pause) {
			// The centre pause button and the play button both call togglePlay; updatePlayState
			// keeps both icons in step.
			presenter.togglePlay();
		}else if(id == ViewIds.menurecord_btn){
			presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
		}
	}
	public void postProgressUpdate(final long start,final long end) {
		// The video type is read when the runnable runs. Samples that arrive during a drag are
		// dropped so the bar keeps the user's position.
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
		// The offset from rangeStart is narrowed to int; for example, rangeStart 1000 and value
		// 4500 give 3500. Unlike the portrait bar, no end-of-play check is made here.
		int progress = (int) (value- rangeStart);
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
		// The parameter hides a name used in the portrait bar, and rangeStart is the range start.
		// The thumb is left alone while the bar is pressed, but the label and tag still update.
		int progress = (int) (startTime - rangeStart);
		ArrayList<TimeBarClipRect> rects = new ArrayList<>();
		rects.add(new TimeBarClipRect(0, progress));
		if (!seekBar.isPressed()) {
			seekBar.setClipRects(rects);
			seekBar.setProgress(progress);
		}
		startTimeView.setTag(progress);
		startTimeView.setText(TimeUtils.change2TotalTime(startTime));
	}

	/**
	 * 设置 mp4 视频总时长
	 *
	 * @param totalDuration
	 */
	private void setTotalDuration(long totalDuration) {
		// mp4 mode uses the duration as max, resets the labels to 00:00:00 and the tag to 0, which
		// matches setCloudProgress offsets.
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
        // The max is the span of the range, for example 70000 minus 10000 equals 60000. The stored
        // start time is added back in onSeekStop for online_dav.
        seekBar.setMax((end - start));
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
        // The fields are updated synchronously, and the bar is redrawn later on the handler
        // thread.
        this.rangeStart = start;
        this.rangeEnd = end;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(presenter.getVideoType()==PlayHelper.VideoType.mp4.ordinal()){
                    setTotalDuration((end-start));
                }else{
                    setTimeRange(start, end);
                }
            }
        });
    }

	public void setPresenter(FilePlayPresenter Isubpresenter) {
		this.presenter = Isubpresenter;
	}

	public void initPopWindow(Activity activity, PopWindowFactory popWindowFactory, View anchorView) {
		this.anchorView = anchorView;
		this.activity = activity;
		this.popWindowFactory = popWindowFactory;
		// setPresenter must run first, because the screen mode is read here; the flag is true only
		// in portrait.
		popWindow = (CloudSeekPopWindow) popWindowFactory.showPopWindow(this.activity,
				PopWindowFactory.PopWindowType.playback_time, (presenter.getScreenMode() == PlayHelper.ScreenMode.port), presenter);
	}

	public void setSoundSelected(boolean selected) {
		soundBtn.setSelected(selected);
	}

	@Override
	public void onSeekMove(DVRSeekBar dvrSeekBar, float x, float y) {
		// Bar-relative x plus the bar's screen x, minus half the bubble width, plus half the
		// thumb. For example, 100, 20, 40 and 30 give 80 and then a drawn x of 95.
		int x_position = (int) x + locationOnScreen[0] - thumbHalfWidth;
		float progress = dvrSeekBar.getProgress();
		String timeToString = "";
		if(presenter.getVideoType() == PlayHelper.VideoType.mp4.ordinal()){
			// The bubble text is the range start plus the drag progress.
			timeToString = TimeUtils.change2TotalTime(rangeStart + (long)progress);
		}else{
			timeToString = new Time(rangeStart + (long) progress).toShortString();
		}
		popWindow.updateTime(timeToString,x_position + thumbWidth / 2, popupY);

		int p = (int) dvrSeekBar.getProgress();
		int max = (int) dvrSeekBar.getMax();
		// Progress at the max is pulled back by one, for example 60000 becomes 59999, so the clip
		// never reaches the end of the bar.
		if (p == max) {
			p -= 1;
		}
		ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
		rects.add(new TimeBarClipRect(0, p));
		seekBar.setClipRects(rects);
	}

	@Override
	public void onSeekStop(DVRSeekBar dvrSeekBar) {
		popWindow.dismiss();
		int p = (int) dvrSeekBar.getProgress();
		int max = (int) dvrSeekBar.getMax();
		if (p == max) {
			p -= 1;
		}
		// The presenter is marked as seeking before it gets the target.
		presenter.seekStatus(true);
		// online_dav seeks to the absolute time, the offset plus the bar's start time; for
		// example, 5000 plus 10000 gives 15000. Other types seek to the offset.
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

		// The drawables are measured only once: the half width comes from the time background and
		// the thumb width from the slider.
		if (thumbWidth == 0) {
			Drawable body_timebg = getResources().getDrawable(DrawableRes2.playback_body_timebg_n);
			thumbHalfWidth = body_timebg.getIntrinsicWidth() / 2;

			Drawable playback_slider = getResources().getDrawable(DrawableRes2.playback_body_slider_n);
			thumbWidth = playback_slider.getIntrinsicWidth();
		}
		// The bar's screen position is refreshed at each drag start for onSeekMove to reuse.
		dvrSeekBar.getLocationOnScreen(locationOnScreen);
		int x_position = (int) x + locationOnScreen[0] - thumbHalfWidth;
		// The bubble's top is placed 26 pixels plus one thumb width above the bar's top.
		popupY = locationOnScreen[1] - 26 - thumbWidth;

		popWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x_position + thumbWidth / 2, popupY);
		popWindow.setCallback(null);

		// Unlike the portrait bar, the clip is redrawn already at drag start, using the same rule
		// of one below the max.
		int p = (int) dvrSeekBar.getProgress();
		int max = (int) dvrSeekBar.getMax();
		if (p == max) {
			p -= 1;
		}
		ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
		rects.add(new TimeBarClipRect(0, p));
		seekBar.setClipRects(rects);
	}

	public void onSoundChanged(boolean soundOn) {

	}
	public void hideFisheyeButton(){
		fisheyeBtn.setVisibility(GONE);
	}

	public void resetPlayTime() {
		// After the reset, mp4 shows a zero clock and other types show rangeStart.
		seekBar.resetProgress();
		if(presenter.getVideoType()==PlayHelper.VideoType.mp4.ordinal()){
			startTimeView.setText("00:00:00");
		}else{
			String startTimeSrt = new Time(rangeStart).toShortString();
			startTimeView.setText(startTimeSrt);
		}
	}
	public void setProgress(int progress){
		// The given offset is applied to both the clip rect and the progress.
		ArrayList<TimeBarClipRect> rects = new ArrayList<TimeBarClipRect>();
		rects.add(new TimeBarClipRect(0, progress));
		seekBar.setClipRects(rects);
		seekBar.setProgress(progress);
	}
	public void setFisheyeSelected(boolean selected) {
		fisheyeBtn.setSelected(selected);
	}

	public void updatePlayState(int playState) {
		// The play state is compared by ordinal; both play buttons switch together between pause
		// and play icons.
		if (playState == PlayHelper.PlayState.STATUS_PLAYING.ordinal()) {
			playBtn.setImageResource(DrawableRes2.horizontal_livepreview_window_stop_n);
			playPauseBtn.setImageResource(DrawableRes2.livepreview_body_pause);
		} else {
			playBtn.setImageResource(DrawableRes2.horizontal_livepreview_window_play_n);
			playPauseBtn.setImageResource(DrawableRes2.livepreview_body_play);
		}
	}
	public void setPlayingIcon(boolean isPlaying) {
		if (isPlaying) {
			playBtn.setImageResource(DrawableRes2.horizontal_livepreview_window_stop_n);
			playPauseBtn.setImageResource(DrawableRes2.livepreview_body_pause);
		} else {
			playBtn.setImageResource(DrawableRes2.horizontal_livepreview_window_play_n);
			playPauseBtn.setImageResource(DrawableRes2.livepreview_body_play);
		}
	}
	public void setLastEnabled(boolean isLastEnabled) {
		// A disabled previous button is dimmed to half opacity; an enabled one is fully opaque.
		playLastBtn.setEnabled(isLastEnabled);
		playLastBtn.setAlpha(isLastEnabled ? 1.0f : 0.5f);
	}
	public void setNextEnabled(boolean isNextEnabled) {
		// The next button follows the same rule: 0.5 alpha when disabled and 1.0 when enabled.
		playNextBtn.setEnabled(isNextEnabled);
		playNextBtn.setAlpha(isNextEnabled ? 1.0f : 0.5f);
	}
	public void updateSpeedSelected() {
		float speed = presenter.getPlaySpeed();
		// The button is selected whenever the speed is not 1. For example, 0.5, 1.5 and 2 are
		// all selected.
		playbackSpeedBtn.setSelected(speed != 1f);
	}
	public void setMenuRecordSelected(boolean selected) {
		menuRecordBtn.setSelected(selected);
	}
}
