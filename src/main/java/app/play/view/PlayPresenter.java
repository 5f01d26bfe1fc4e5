/*
 * Core contract for the multi-window player presenter, extended by the live, talk and window
 * presenters here. It covers the window lifecycle (open, bind, select, maximize, swap, close) and
 * starting and stopping streams by window index. It also covers record search and playback, split,
 * screen, play and window modes, audio routing, and access to the underlying PlayManagerProxy.
 */
package app.play.view;

import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.ralrevel.play.bean.ChannelSelectItem;

import java.util.List;

public interface PlayPresenter extends IBasePresenter {

    int getSplitNumber();

    void startPlay(int windowIndex, String channelId, boolean show);

    void stopAll();

    void stopWindow(int windowIndex);

    void refreshWindows();

    void openWindow(WindowInfo windowInfo, String key, boolean isFull);

    void setAudioWindow(int windowIndex);

    int getCurrentWindow();

    /**
     * searchRecords, startPlayback, startRecordSearch and queryRecords each return an int and take
     * a caller-supplied list of RecordFileInfo. What the int means and whether the list gets
     * filled is up to the implementation.
     */
    int searchRecords(int windowIndex, String devId, List<RecordFileInfo> dateTimeList);

    int startPlayback(int i, String path, List<RecordFileInfo> selectedTimeList, boolean isSelected);

    int startRecordSearch(int snapWnd, int mSelWndIndex, String channelId, List<RecordFileInfo> dateTimeList, boolean isSelected);

    int queryRecords(int splitNumber, int channelIndex, String deviceId, List<RecordFileInfo> recordList);

    void setWindowRatio(int index, int ratio);

    void setSmartMode(boolean smartMode);

    /**
     * Screen, play and window modes are enums nested in PlayHelper. Only the screen mode has a
     * setter here.
     */
    PlayHelper.ScreenMode getScreenMode();

    void setScreenMode(PlayHelper.ScreenMode current);

    /**
     * Deprecated, as is getCustomViewAt. createCustomView is the non-deprecated way to get a
     * per-window view: it returns a CustomBaseView for a CustomViewType and a URL.
     */
    @Deprecated
    BaseCustomView getCustomView2(int windowIndex);

    @Deprecated
    BaseCustomView getCustomViewAt(int windowIndex, int className);

    CustomBaseView createCustomView(int windowIndex, CustomViewType scaleView, String playUrl);

    void setTitle(String title);

    void setChannelList(List<ChannelSelectItem> channelPools);

    void setChannelAt(int index, ChannelSelectItem channel);

    void switchToLive();

    void selectWindow(int windowIndex);

    void bindWindow(int windowIndex, int index, PlayWindow window);

    WindowInfo getWindowInfo(int windowIndex);

    int getWindowCount();

    void closeWindow(int windowIndex);

    void maximizeWindow(int windowIndex);

    void rewindWindow(int windowIndex);

    void pauseAll();

    void setWindowFocus(int index);

    void openStream(int windowIndex, String url, boolean isSelected);

    boolean isWindowMax(int windowIndex);

    void resumeAll();

    void swapWindows(int pageSize, int winIndex);

    PlayHelper.PlayMode getPlayMode();

    void uninit();

    float getScale(int i);

    void reloadAll();

    boolean isCurrentAudioOn();

    int getMaxWindowCount();

    void toggleSound();

    PlayHelper.WindowMode getWindowMode();

    void clearScreen();

    void setFreezeMode(boolean freezeMode);

    void setPageIndex(int pageIndex);

    boolean isPlaying();

    boolean isStreamPlayed(int index);

    void clearWindows();

    void switchStream(int windowIndex, int streamType, boolean extra);

    void setActiveWindow(int windowIndex);

    void setSplitMode(int i);

    void setWindowListener(int windowIndex, CameraPlayParams info, boolean s);

    boolean isWindowVisible(int index);

    PlayerWindowInfo getPlayerWindowInfo(int index);

    void setPlayerIndex(int playIndex);

    boolean isDeviceOnWindow(int windowIndex, Device device);

    void setWindowInfo(WindowInfo windowInfo, String streamselect);

    /**
     * Exposes the PlayManagerProxy, so callers can reach the player directly rather than through
     * this interface.
     */
    PlayManagerProxy getPlayManager();

    PlayManagerProxy getPlayManagerProxy();

    /**
     * Tag of the custom view a window's sub-window gets, or null for the common one.
     */
    String getCustomViewTag(int winIndex, int subWinIndex);

    /**
     * Puts a window to sleep (its stream stops until it is woken).
     */
    void onWindowSleep(int winIndex);

    /**
     * Cancels a coming sleep of the window.
     */
    void wakeWindowNow(int winIndex);

    /**
     * Wakes a sleeping window and plays it again.
     */
    void wakeWindow(int winIndex);

    /**
     * Marks the window as about to sleep.
     */
    void setWindowWaitingSleep(int winIndex);

    boolean isAutoPlayDisabled();

    boolean isToastShown();

    void updateCustomView(int winIndex);

    void setWindowStartTime(int winIndex, int surfaceIndex, long startTime);
}
