/*
 * Presenter contract for record playback. It starts playback at a Date for a PBRecordType, stops
 * and pauses it, and reports ready, sound, pause and record-playing state. It also exposes the
 * device, stream type, record list, extended info and a Bundle of playback data.
 */
package app.play.view;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.PBExtandInfo;

import java.util.Date;
import java.util.List;

public interface PlaybackPresenter extends IBasePresenter {
    void startPlaybackAt(Date time, PBRecordType playType);

    void stopPlayback();

    void pausePlayback();

    boolean isPlaybackReady();

    boolean isPlaybackSoundOn();

    boolean isPlaybackPaused();

    boolean isRecordPlaying();

    PBExtandInfo getExtendInfo();

    Device getDevice();

    int getStreamType();

    List<RecordFileInfoV1> getRecordList();

    Bundle getPlaybackBundle();

    void uninit();
}
