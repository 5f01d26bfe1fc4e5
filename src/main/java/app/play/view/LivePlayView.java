/*
 * Base contract for live-play screens, extending PlayView with sync mode, talk state, record lock,
 * retry count, stream flags, FPS visibility and live size.
 */
package app.play.view;

import com.mm.android.playmodule.helper.PlayHelper;
import com.ralrevel.common.SyncPlayMode;

public interface LivePlayView extends PlayView {

    void applySyncMode(SyncPlayMode joinSyncMode);

    void setTalkState(boolean oldIndex, boolean isChannelMute, PlayHelper.TalkMode talkMode);

    void showDeviceList();

    void setRecordLocked(boolean isLongPress);

    void setRetryCount(int voiceTalkRetryCount);

    void setStreamFlag(int isRecordWindow, boolean isLiveStream);

    void setFpsVisible(boolean configPlayShowTitle);

    /**
     * Redeclared from PlayView with the same signature, so it adds no new obligation.
     */
    @Override
    void showError(String msg);

    void setRecordIndex(int openWindow);

    void setLiveSize(int windowWidth, int frameWidth);

    default void setDefaultSyncMode(SyncPlayMode curSyncMode) {
    }

    /**
     * Result of switching privacy mode: success, and whether it was being switched on.
     */
    default void onPrivacyModeResult(boolean success, boolean isOn) {
    }
}
