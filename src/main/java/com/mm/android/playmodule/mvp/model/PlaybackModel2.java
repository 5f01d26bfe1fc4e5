/*
 * Extends PlayModel with playback: a record query for a window that reports through a Handler,
 * playback of records by time range or by file list in a cell window mode, and a loop-playback
 * switch.
 */
package com.mm.android.playmodule.mvp.model;

import android.os.Handler;

import com.android.dhsdk.play.CellWindowMode;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.playmodule.helper.WindowInfo;

import java.util.List;

public interface PlaybackModel2 extends PlayModel {


    void startPlaybackQuery(WindowInfo info, Handler handler);

    void playRecordsByTime(WindowInfo info, CellWindowMode mode, NET_TIME startTime, NET_TIME startTime2, List<RecordFileInfoV1> list);
    void playRecordFiles(WindowInfo info, CellWindowMode mode, List<RecordFileInfoV1> list, boolean isFishDeVice);

    void setLoopPlayback(boolean isLoopPlayback);


}
