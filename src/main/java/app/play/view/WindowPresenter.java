/*
 * Presenter contract for window-based play. On top of PlayPresenter it adds device login and
 * camera info, channel and window placement, group listing, device error reports, voice key
 * events, talk commands and stopping, stream URLs and sync mode.
 */
package app.play.view;

import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.ralrevel.common.SyncPlayMode;

import java.util.List;

public interface WindowPresenter extends PlayPresenter {

    void setDeviceLogin(String deviceId, String devicePort, boolean deviceType);

    void setCameraInfo(String manufacturerId, int channelId, String devicePort);

    void setChannelPos(int openWindow, int channelId);

    void setChannelIds(List<Integer> shallAutoClose);

    void onDeviceError(String deviceSn, String error);

    void setWindowIndex(int stopIndex);

    List<Group> getGroups();

    void setChannelIndex(int stopIndex);

    List<Integer> getChannelIndexes(String windowIndex);

    void onVoiceKeyEvent(VKEvent event);

    void setPreviewIndex(int previewIndex);

    void setSelectWindow(int stopIndex);

    void stopTalk();

    void sendTalkCommand(String mCurStreamUrl, int windowIndex, int openWindow, int preview, boolean isRecordWin);

    void setSyncMode(SyncPlayMode syncMode);

    void setStreamUrl(String deviceAccountId, String channelId, int streamType, int onePatchList, int channelIndex, boolean status_encryption);

    /**
     * By default the CameraPlayParams pass through unchanged, so a caller gets back exactly what
     * it passed in. An implementation may override this to adjust or replace the parameters before
     * they are used.
     */
    default CameraPlayParams filterWindowListener(CameraPlayParams cameraPlayParams) {
        return cameraPlayParams;
    }
}
