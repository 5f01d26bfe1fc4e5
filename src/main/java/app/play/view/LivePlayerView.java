/*
 * Live player screen contract: the presenter pushes loading, progress, title, stream type,
 * recording, snapshot, talk and PTZ state into it. Event hooks such as onStreamStarted,
 * onResolutionsLoaded, onDualStreamSet, onPlayStarted, onCameraBound and onLoadingChanged have
 * empty default bodies, so an implementation overrides only the events it reacts to. The setters
 * and the play-state calls stopPlay, onPlayPaused and onPlayEnd must always be implemented.
 */
package app.play.view;

import com.android.dhsdk.play.camera.inner.Camera;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionResp;
import com.ralrevel.play.bean.ResolutionItem;

import java.util.List;
import java.util.Map;

public interface LivePlayerView extends LivePlayView {

    default void onSoundStateChanged(boolean enabled, boolean isTalking) {
    }

    void setAutoRecord(boolean isTalking);

    void setSpeed(int currentSpeed);

    void showLoading();

    void showDeviceName(String playUrl);

    void setPlayProgress(int showProgress);

    void hideLoading();

    void setAudioMode(boolean softDecode, boolean hardDecode);

    void setRecordMode(boolean saveMode, boolean presetMode);

    void setPtzEnabled(boolean enable);

    void refreshView();

    default void onStreamStarted(String sessionId, int streamType, ResolutionItem streamInfo, boolean success) {
    }

    /**
     * Receives the current stream index, a code string, a list of strings, a map from string keys
     * to GetResolutionResp.DataBean and a has-video flag. The default ignores all of them.
     */
    default void onResolutionsLoaded(int currentStream, String code, List<String> resultJson, Map<String, GetResolutionResp.DataBean> error, boolean hasVideo) {
    }

    void setWindowSize(int windowWidth, int windowHeight, int windowIndex);

    default void onPreviewUrl(String sessionId) {
    }

    default void onDualStreamSet(String sessionId, int streamType, ResolutionItem resolution, int onePatchList, ResolutionItem preset, boolean need2Patch) {
    }

    default void onPlayStarted() {
    }

    void stopPlay();

    void setStreamType(int autoStreamIndex, boolean autoStreamAvailable);

    void onPlayPaused();

    void onPlayEnd();

    default void onLoadingChanged(boolean loading) {
    }

    void setTitleText(String title, boolean isLoop);

    default void onCameraBound(int windowIndex, Camera camera) {
    }

    void setCapturing(boolean isSuccess);

    void setSnapEnabled(boolean enable);

    void setTalkEnabled(boolean enable);

    void hideControls();

    void setFullScreenMode(boolean isFullScreen);

    void setPlayMode(int playMode);

    void setWindowState(int state);

    void setRecording(boolean isRecording);

    /**
     * Progress here is a float, while setPlayProgress takes an int.
     */
    void setSeekBarProgress(float progress);

    void setPrivacyFailed(int code);

    void showNoVideo();

    /**
     * Countdown (seconds) of the siren or light the device reports; -1 when it stopped.
     */
    default void setFps(int countDownTime) {
    }

    /**
     * Reply to a privacy (camera off) switch: whether the switch went through and the privacy
     * state the channel is now in.
     */
    default void setPrivacyMode(boolean setSuccess, boolean privacyOpen) {
    }

    /**
     * Shows or hides the cloud entry of the preview for the current window.
     */
    default void setCloudViewVisible(boolean visible, boolean isPreview) {
    }

    /**
     * Called before another player is selected, so the page drops the controls of the old one.
     */
    default void resetPlayControls() {
    }
}
