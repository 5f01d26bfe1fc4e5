/*
 * The file play page's content: one play window with the file control bars under it (the
 * portrait bar, and the landscape bar while the page is turned). It plays the local file named by
 * the "fileName" argument, or the playback records handed in the "play_param" bundle, through
 * FilePlayPresenter, and shows the file's time range, the play progress and the play state on the
 * bars.
 */
package com.mm.android.playphone.pfile;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.ViewIds;
import app.play.view.ReplayControlView;
import app.ui.res.ResourceIds;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playmodule.mvp.presenter.FilePlayPresenter;
import com.mm.android.playphone.pfile.controlviews.FileBottomControlView;
import com.mm.android.playphone.pfile.controlviews.FileBottomControlViewHor;

import java.util.Date;
import java.util.List;

/**
 * Drives a single play window, so every callback below ignores its window index and updates both
 * bars. The bar hidden for the current orientation still shows the current state when it is turned
 * visible.
 */
public class FilePlayFragment extends BasePlayFragment<FilePlayPresenter> implements ReplayControlView {
    private FileBottomControlView bottomControlView;
    private FileBottomControlViewHor bottomControlViewHor;

    /**
     * The arguments are the activity's intent extras, which may be null; initPlayChildData copes
     * with that.
     */
    public static FilePlayFragment newInstance(Bundle arguments) {
        FilePlayFragment fragment = new FilePlayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // An anonymous presenter subclass that leaves the date-based start, the in-cell seek and
        // the per-window release empty.
        mPresenter = new FilePlayPresenter<FilePlayFragment, PlaybackModel2>(this) {
            // A file plays from setFilePath or the handed records, never from a date search, and
            // its seeks go to the player.
            @Override
            protected void startPlaybackOnWindow(int winIndex, Date date, PBRecordType type, boolean needConnect, boolean needOpenAudioLoop) {
            }

            @Override
            protected boolean seekWithinCell(int winIndex, long startTime, long offset) {
                return false;
            }

            @Override
            protected void releaseWindowResources(int winIndex) {
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.play_file_fragment, container, false);
    }

    @Override
    protected void initView(View view) {
        // Both bars share the one presenter, so either can control the window. They must be found
        // here, because the callbacks below use them without null checks.
        super.initView(view);
        bottomControlView = view.findViewById(ViewIds.bottom_control_view);
        bottomControlViewHor = view.findViewById(ViewIds.bottom_control_view_hor);
        bottomControlView.setPresenter(mPresenter);
        bottomControlView.initPopWindow(getActivity(), popWindowFactory, view);
        bottomControlViewHor.setPresenter(mPresenter);
        bottomControlViewHor.initPopWindow(getActivity(), popWindowFactory, view);
    }

    @Override
    protected void initPlayWindow(View rootView) {
        // The play window is bound as window 0, the only index this page uses.
        mPresenter.bindWindow(0, 1, playWindow);
    }

    @Override
    protected void initPlayChildData() {
        // Missing arguments are treated as an empty bundle. setFilePath then receives null, since
        // "fileName" is absent.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        // When both keys are present, the handed records win over the file name.
        if (arguments.getBundle("play_param") != null) {
            mPresenter.dispatchBundleData(arguments.getBundle("play_param"));
        } else {
            mPresenter.setFilePath(arguments.getString("fileName"));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the bar for the new orientation stays visible; GONE frees the other's space.
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        bottomControlView.setVisibility(landscape ? View.GONE : View.VISIBLE);
        bottomControlViewHor.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPageStop() {
        // Leaving the page pauses playback rather than releasing it; resources are freed only in
        // onDestroy.
        mPresenter.pauseAll();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own destroy work runs.
        mPresenter.uninit();
        super.onDestroy();
    }

    @Override
    public void onFileTime(int winIndex, long startTime, long endTime) {
        // Both bars get the same range, so their progress covers the file from startTime to
        // endTime.
        bottomControlView.setPlaybackRange(startTime, endTime);
        bottomControlViewHor.setPlaybackRange(startTime, endTime);
    }

    @Override
    public void onPlayTime(int windowIndex, int subIndex, long time) {
        super.onPlayTime(windowIndex, subIndex, time);
        bottomControlView.postProgressUpdate(time, 0);
        // Both bars take each play time, so switching orientation shows the current progress.
        bottomControlViewHor.postProgressUpdate(time, 0);
    }

    /**
     * The play presenter reports the window's play state here when play or pause is toggled.
     */
    @Override
    public void setTimelineRange(int winIndex, int playState) {
        // playState is handed to both bars as is; this page keeps no state of its own for it.
        bottomControlView.updatePlayState(playState);
        bottomControlViewHor.updatePlayState(playState);
    }

    @Override
    public void onPlayStateChanged(int windowIndex, boolean isPlaying) {
        bottomControlView.setPlayingIcon(isPlaying);
        bottomControlViewHor.setPlayingIcon(isPlaying);
    }

    @Override
    public void setSpeed(int currentSpeed) {
        // currentSpeed is not passed on; each bar refreshes its speed selection without it.
        bottomControlView.updateSpeedSelected();
        bottomControlViewHor.updateSpeedSelected();
    }

    @Override
    public void onReplayEnd() {
        // When playback ends, the fisheye button is hidden on both bars.
        bottomControlView.hideFisheyeButton();
        bottomControlViewHor.hideFisheyeButton();
    }

    /**
     * This callback and the ones below are left empty or return a plain value: a file page has no
     * timeline, date picker, record search or window titles to update.
     */
    @Override
    public void setReplayMode(boolean enable) {
    }

    @Override
    public void setSpeedVisible(boolean visible) {
    }

    @Override
    public void setPauseEnabled(boolean enable) {
    }

    @Override
    public void onSearchResult(int monitorWindow, int cellWinNum, int currentEnable, String s) {
    }

    @Override
    public void onReplayStart() {
    }

    @Override
    public void showDatePicker() {
    }

    @Override
    public void refreshRecordList() {
    }

    @Override
    public void clearTimeline() {
    }

    @Override
    public void hideTimeline() {
    }

    @Override
    public void setEncodeMode(boolean isSuccess) {
    }

    @Override
    public void setSelectedDate(Date initCloudTime) {
    }

    @Override
    public void setWindowTitle(int currentEnable, String s) {
    }

    @Override
    public void setWindowDevices(List<Integer> cellPalyDeviceList, String showTitle) {
    }

    @Override
    public long getCurrentOnPlayTime() {
        // Returns the playTime field kept by the base fragment.
        return playTime;
    }
}
