/*
 * Playback screen contract: the presenter reports search results and replay start, and controls
 * the date picker, timeline range and visibility, encode mode, selected date and speed. The stream
 * and PTZ change hooks do nothing by default.
 */
package app.play.view;

import java.util.Date;

public interface PlaybackView extends PlayView {

    void onSearchResult(int monitorWindow, int cellWinNum, int currentEnable, String s);

    void onReplayStart();

    void showDatePicker();

    /**
     * The windows were reset; the view loads its record list again.
     */
    void refreshRecordList();

    void clearTimeline();

    void hideTimeline();

    void setTimelineRange(int startTime, int endTime);

    void setEncodeMode(boolean isSuccess);

    void setSelectedDate(Date initCloudTime);

    void setSpeed(int currentSpeed);

    default void onStreamChanged(int newStream) {
    }

    default void onPtzChanged(int newPtz) {
    }

    /**
     * Hooks a playback page may take up: playback began, stopped or was stopped on a window, a
     * single click on a window, the download, date and record-info entries, grid mode, and the
     * countdown before a window sleeps.
     */
    default void onWindowPlayStarted(int winIndex) {
    }

    default void onPlayStopped(int winIndex) {
    }

    default void onWindowStopped(int winIndex) {
    }

    default void onWindowSingleClick(int winIndex, int state) {
    }

    default void onDownloadClick() {
    }

    default void showDateDialog() {
    }

    default void goRecordInfo() {
    }

    default void setGridMode(boolean gridMode) {
    }

    default void showPrepareSleepCountdownTip(int winIndex, int countDown) {
    }
}
