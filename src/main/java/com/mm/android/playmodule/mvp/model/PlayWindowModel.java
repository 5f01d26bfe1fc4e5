/*
 * Declares the model contract a play-window presenter drives: starting live, timed, remote and
 * local-file playback, opening and closing windows, per-window controls such as recording, sound,
 * talk and speed, record queries, file download and deletion, and pan-tilt-zoom control. Nearly
 * every operation takes an Android Handler, so outcomes reach the caller as messages rather than
 * return values, and window-level calls name their target through a WindowInfo. Only saveConfig,
 * controlPtz, sendPtzCommand, setPtzLocation, releaseResources and the group getters work without
 * a Handler.
 */
package com.mm.android.playmodule.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;

import java.util.List;

public interface PlayWindowModel extends PlayModel {
    void playByDevice(DeviceEntity deviceEntity, ChannelEntity channelEntity, String password, boolean isAlarm, Handler handler);
    void playByTime(String deviceSn, String channelId, String startTime, String endTime, Handler handler);
    void playRemote(String deviceSn, String channelId, String exceptionId, Handler handler);
    void playChannel(DeviceEntity deviceEntity, ChannelEntity channelEntity, boolean fromGroup, Handler handler);
    void playDevice(DeviceEntity deviceEntity, ChannelEntity channelEntity, Handler handler);
    void playFileByPath(String fileName, String path, String filePassword, String deviceSn, String channelId, Handler handler);
    void openWindow(int playMode, DMSSPlayManager dmssPlayManager, int windowCount, Handler handler);
    void stopWindow(WindowInfo winInfo, Handler handler);
    void closeWindow(WindowInfo winInfo, Handler handler);
    void pauseWindow(WindowInfo winInfo, Handler handler,int param);
    void startRecord(WindowInfo winInfo, int recordFormat, Handler handler,int param,String downloadPassword);
    void resumeWindow(WindowInfo winInfo, Handler handler);
    void setSound(WindowInfo winInfo, boolean isOpen, Handler handler);
    void setMute(WindowInfo winInfo, boolean isMute, Handler handler);
    void setIntercom(WindowInfo winInfo, boolean isOpen, Handler handler);
    void setTalk(WindowInfo winInfo, boolean isOpen, Handler handler);
    void setFullScreen(boolean isFullScreen, Handler handler);
    void setAudio(WindowInfo winInfo, boolean isOpen, Handler handler);
    void setSpeed(WindowInfo winInfo, Handler handler);
    void setPlaySpeed(WindowInfo winInfo, int speed, Handler handler);
    void queryRecords(DeviceEntity deviceEntity, int channelId, int year, int month, Handler handler);
    /**
     * One call covers several windows, with needBegin and recordType applied to every WindowInfo
     * in the list.
     */
    void queryRecordsBatch(boolean needBegin, int recordType, List<WindowInfo> list, Handler handler);
    /**
     * This default body, like those of stopPlayback, deleteRecords, downloadFiles and
     * setPtzLocation, is empty, so an implementation that does not override it does nothing and
     * never posts to the Handler.
     */
    default void startPlayback(String deviceSn, int channelId, Handler handler) {}
    default void stopPlayback(String deviceSn, int channelId, Handler handler) {}
    void playByFileName(WindowInfo winInfo, String fileName, Handler handler);
    void playRecordFile(WindowInfo winInfo, boolean showOrHide, String targetView, Handler handler);
    void saveConfig(String key, String deviceSn);
    void checkPlayState(WindowInfo winInfo, Handler handler);
    default void deleteRecords(String action, List<Integer> winIds, Handler handler) {}
    void deleteFile(String filePath, Handler handler);
    default void downloadFiles(String url, List<String> ids, Handler handler) {}
    void downloadByUrl(String downloadUrl, String path, String ext, Handler handler);
    void ptzAction(boolean isRelative, int ptzCode, byte xNum, int xDen, WindowInfo winInfo, Handler handler);
    void controlPtz(PTZDispatcher.PtzOperationType operationType, boolean isStart, WindowInfo winInfo, boolean isMove, int speed);
    void sendPtzCommand(int primaryCmd, boolean isStart, byte xNum, byte yNum, WindowInfo winInfo);
    default void setPtzLocation(WindowInfo winInfo, int primaryCmd, int value, int param) {}
    /**
     * Takes no Handler, so the caller gets no message about how the cleanup went.
     */
    void releaseResources();
    /**
     * getGroup and getGroupList return their result directly instead of through a Handler message.
     */
    Group getGroup(int param);
    List<Group> getGroupList(int type);
}
