/*
 * Drives the live preview screen: it turns launch bundles, push messages, saved memory channel
 * sets and channel picks into cameras placed in the play manager's windows. Slow work goes to the
 * model, and each request carries a DHBaseHandler whose reply (msg.what 1 for success, arg1 for
 * error codes) updates the view. Per-window state lives in playManager as custom data under
 * "date_recordtype", "winCell" and "status_seek". The presenter itself keeps the pending channel
 * list, four-slot playback type and channel arrays, and one reusable date task. Resolution lists
 * are stored as JSON on channel entities and re-aligned with the current stream type on every
 * read.
 */
package com.mm.android.playmodule.mvp.presenter;

import com.mm.android.mobilecommon.utils.UIUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.play.view.LivePlayerView;
import app.play.view.ResolutionFinder;
import app.action.ControlActionEvent;
import app.playback.RecordQueryParams;
import com.ralrevel.add_device.StringResourceIds;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCameraParam;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.RTSPBaseCameraParam;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.company.NetSDK.NET_TIME;
import com.talberel.autonet.dhcorecommon.bean.ChannelSirenQueryResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.SetPrivacyModeBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.views.ResolutionSwitcher;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.dipatcher.RecordDispatcher;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playphone.playback.RecordHelper;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.db.MemoryChannel;
import com.ralrevel.bean.ResolutionEntity;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.bean.ChannelSelectItemType;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.customview.PreviewBallPositionCustomView;
import com.ralrevel.play.customview.PreviewBallPositionTipCustomView;
import com.ralrevel.play.customview.PreviewWindowInfoCustomView;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;

import playinfo.CameraPlayInfo;
import playinfo.DlCacheCleaner;
import playinfo.RecordPosition;

import logging.AppLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Pair;

import session.AppManager2;

/**
 * Generic over the view and model types, but the constructor always installs a PlayModel2, and
 * every model call casts to PlayWindowModel.
 */
public class PreviewPlayPresenter<T extends LivePlayerView, M extends PlayWindowModel> extends BasePresenter2<T, M> implements ResolutionFinder {
    /**
     * Calls the interface default first and discards its result. The lookup then runs against the
     * resolutions stored on the selected window's main channel. Returns null when no window or
     * channel is bound or no entry matches mode.
     */
    @Override
    public ResolutionItem findResolution(String mode) {
        ResolutionFinder.super.findResolution(mode);
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo != null && windowInfo.getChannel() != null) {
            return findResolutionItem(windowInfo.getChannel(), mode);
        }
        return null;
    }

    private boolean selecting;

    public boolean isSelecting() {
        return selecting;
    }

    /**
     * Reshapes the selected window for entering or leaving full screen. The split, zoom, sound and
     * picture-in-picture are adjusted before the cell mode changes, and the ball-position overlays
     * follow unless simple is set.
     */
    public void changeFullScreenMode(boolean fullMode, boolean simple, BallPositionViewModel viewModel) {
        // Full screen works on one window, so any other split collapses to a single window first.
        if (fullMode && getWindowCount() != 1) {
            setSplitMode(PlayHelper.SpliteMode.one);
        }
        int currentWindow = getPlayManagerProxy().getSelectedWindowIndex();
        PlayManagerProxy proxy = getPlayManagerProxy();
        // Both sub-views of the selected cell, 0 and 1, are reset to identity when zoomed, so the
        // new cell layout starts from an unscaled picture.
        if (proxy.getScale(currentWindow, 0) != 1) {
            proxy.setIdentity(currentWindow, 0);
        }
        if (proxy.getScale(currentWindow, 1) != 1) {
            proxy.setIdentity(currentWindow, 1);
        }
        // Sound is turned off in full mode and back on when leaving it.
        setSoundEnabled(!fullMode);
        // In portrait, picture-in-picture for landscape is set to the opposite of fullMode unless
        // simple is set. In landscape it is always switched on.
        if (getScreenMode() == PlayHelper.ScreenMode.port && !simple) {
            proxy.setPipModeWhenLandscapeScreen(!fullMode);
        } else if (getScreenMode() == PlayHelper.ScreenMode.land) {
            proxy.setPipModeWhenLandscapeScreen(true);
        }
        boolean isVip = false;
        // Landscape full screen splits the cell left and right. Worked: for a screen width of 1850
        // px, 1850 / 1.85 = 1000.0, then 1000.0 * 9 / 16 = 562.5, cast to 562, so the cell is 1850
        // by 562 and aligned by setAlign(1).
        if (getScreenMode() == PlayHelper.ScreenMode.land && fullMode) {
            float scale = 1.85f;
            int width = UIUtils.getWindowWidth(context);
            int height = (int) ((width / scale) * 9 / 16);
            WindowAnimAttrs attrs = new WindowAnimAttrs(UIUtils.getWindowWidth(context), height);
            attrs.setAlign(1);
            // isVip is read from the view model's tip visibility only in this branch, so the ball
            // position tip can appear only in landscape full screen.
            isVip = Boolean.TRUE.equals(viewModel.getTipVisible().getValue());
            proxy.changeCellWindowMode(currentWindow, CellWindowMode.LeftRight, true, attrs);
        } else if (getScreenMode() == PlayHelper.ScreenMode.land && !fullMode) {
            WindowAnimAttrs attrs = new WindowAnimAttrs(UIUtils.getWindowWidth(context), UIUtils.getWindowHeight(context));
            proxy.changeCellWindowMode(currentWindow, CellWindowMode.PicInPic, true, attrs);
        }
        // simple callers change only the layout and leave the ball-position and window info
        // overlays as they are.
        if (!simple) {
            updateBallPositionViews(fullMode, isVip);
        }
    }


    /**
     * One instance is reused for every scheduled date change. scheduleDateUpdate overwrites its
     * fields and reposts it, so only the latest window, date and type ever run. run does nothing
     * until both a date and a type have been set.
     */
    class DateUpdateTask implements Runnable {

        int windowIndex;

        Date date;
        PBRecordType type;

        public void setDate(Date date) {
            this.date = date;
        }

        public void setRecordType(PBRecordType type) {
            this.type = type;
        }

        public void setWindowIndex(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        @Override
        public void run() {
            if (date != null && type != null) {
                // The dispatcher queries record files for windowIndex first. Playback then covers
                // the whole day of date, from its begin to its end. startPlaybackForRange acts on
                // playManager's selected window, not on windowIndex.
                releaseWindowDispatch(windowIndex);
                startPlaybackForRange(TimeUtils.getBeginDate(date), TimeUtils.getEndDate(date), type.getRecordType());
            }
        }
    }

    /**
     * A single shared task lets handler.removeCallbacks cancel the previous pending run before the
     * next one is posted.
     */
    DateUpdateTask dateUpdateTask = new DateUpdateTask();

    /**
     * Fallback record type and day start that getPlaybackInfo returns for windows without
     * "date_recordtype" data. updateWindowDate replaces the type with all records for cloud device
     * windows.
     */
    protected PBRecordType recordType;
    protected Date beginDate;

    //录像分发对象
    RecordDispatcher dispatcher;

    /**
     * The alarm box an alarm-box push opened the screen for ("play_device_alarm" of the bundle).
     */
    private Device alarmDevice;

    /**
     * Shared receiver for replies to closeCameraInternal. It is created with the presenter from
     * mView and only ever holds that weak reference.
     */
    PrivacyModeHandler privacyHandler = new PrivacyModeHandler<>(mView);

    int lastWindowIndex = -1;
    String lastDeviceSn = "";
    String lastChannelId = "";
    int startYear = 0;
    int startMonth = 0;
    int startDay = 0;
    int startHour = 0;
    int startMinute = 0;
    int startSecond = 0;
    int endHour = 0;
    int endMinute = 0;
    int endSecond = 0;
    private String pendingChannelNum = "-1";

    /**
     * Turns privacy-mode replies into view calls. Code 9000 carries a SetPrivacyModeBean with
     * success and open flags, and code 2 carries an error code in arg1. Any other code is ignored,
     * but every handled code first hides the progress dialog.
     */
    public static class PrivacyModeHandler<T extends LivePlayerView> extends DHBaseHandler {
        WeakReference<T> view;
        PrivacyModeHandler(WeakReference wf) {
            super(wf);
            view = wf;
        }

        @Override
        protected void handleBusiness(Message msg) {
            switch (msg.what) {
                case 9000:
                    // The weak reference clears once the view is collected, and in that case the
                    // success path returns without touching the view.
                    if (view == null || view.get() == null) {
                        return;
                    }
                    view.get().hideProgressDialog();
                    SetPrivacyModeBean setPrivacyModeBean = (SetPrivacyModeBean) msg.obj;
                    view.get().setPrivacyMode(setPrivacyModeBean.getSetSuccess(), setPrivacyModeBean.getPrivacyModelOpen());
                    break;
                case 2:
                    view.get().hideProgressDialog();
                    int errorCode = msg.arg1;
                    view.get().setPrivacyFailed(errorCode);
                    break;
            }
        }
    }

    /**
     * Installs PlayModel2 as the model. The fallback playback state starts as today from its
     * beginning, with the all-records type whose value is -1.
     */
    public PreviewPlayPresenter(T view) {
        super(view);
        model = (M) new PlayModel2();
        initBeginDate(new Date(), new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1));
    }

    /**
     * TimeUtils.getBeginDate truncates time to the start of its day, so later whole-day ranges are
     * built from midnight.
     */
    protected void initBeginDate(Date time, PBRecordType type) {
        this.beginDate = TimeUtils.getBeginDate(time);
        this.recordType = type;
    }

    /**
     * Runs the task parked in DlCacheCleaner.pending, if one is set. onWindowRefresh posts this
     * through the handler, so it runs after the refresh call has returned.
     */
    private static void runPendingCallback() {
        DlCacheCleaner.PendingTask pending = DlCacheCleaner.pending;
        if (pending != null) {
            pending.execute();
        }
    }

    @Override
    public void onMemoryChannelPlay(boolean checked, boolean isSwitch) {
        if (checked) {
            // The progress dialog is shown before the asynchronous query, and each reply handler
            // hides it first.
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            DHBaseHandler handler = new DHBaseHandler(mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        MemoryChannel memoryChannel = (MemoryChannel) msg.obj;
                        List<Integer> channelIds = memoryChannel.getChannelIds();

                        // isWindowMax2 reads the stored maximise flag from the model, not the live
                        // window state.
                        boolean isMax = isWindowMax2();
                        LogUtil.d("memplay", "memorySwitchAction channelIds:" + channelIds + "--getIsMax" + isMax + "--MaxChannel:" + getMaxChannelId());

                        if (channelIds != null && channelIds.size() > 0) {

                            // The split comes from the saved pre-split. A saved single window is
                            // widened to four so a set of channels stays visible. For example, a
                            // saved 1 becomes 4 and a saved 9 stays 9.
                            int currentSplit = getSplitCount();
                            if (currentSplit == 1) {
                                currentSplit = 4;
                            }
                            setSplitMode(PlayHelper.toSpliteMode(currentSplit));
                            if (isSwitch) {

                                // setChannelIds receives the full list, and the fragment gets a
                                // deduped copy, so channelIds itself stays whole for the max
                                // lookup below.
                                setChannelIds(channelIds);

                                if (mView != null && mView.get() != null && mView.get() instanceof PreviewFragment) {
                                    memoryChannel.setChannelIds(dedupeDualEyeChannels(new ArrayList<>(channelIds)));
                                    ((PreviewFragment) mView.get()).restoreMemoryChannel(memoryChannel);
                                }
                            }
                            // When the maximised state is restored, the saved max channel is
                            // looked up in the deduped list. It is played only if its position
                            // fits the split, so a max channel at position 5 with a split of 4 is
                            // skipped. Play is posted, so it runs after the layout change made
                            // above.
                            if (isMax) {
                                int maxChannel = getMaxChannelId();
                                if (maxChannel >= 0) {
                                    channelIds = dedupeDualEyeChannels(channelIds);
                                    for (int i = 0; i < channelIds.size(); i++) {
                                        if (maxChannel == channelIds.get(i) && i < currentSplit) {
                                            final int index = i;
                                            PreviewPlayPresenter.this.handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    playWindow(index);
                                                }
                                            });
                                            break;
                                        }
                                    }
                                } else {
                                    // A negative saved max channel falls back to playing window 0.
                                    playWindow(0);
                                }

                            }
                            // The view can disappear while the query runs, so the remaining view
                            // calls are skipped in that case.
                            if (mView == null || mView.get() == null) {
                                return;
                            }
                            mView.get().hideControls();
                            if (checked) {
                                mView.get().showLoading();
                            }
                        } else {
                            // An empty saved set stops talk and reapplies the current pre-split.
                            // Window 0 is played only when the maximise flag is set.
                            stopTalk();
                            setSplitMode(PlayHelper.toSpliteMode(getSplitCount()));
                            if (isMax) {
                                playWindow(0);
                            }
                        }
                    }
                }
            };
            ((PlayModel2) model).setMemoryChannelQuery(false, handler);
        } else if (hasMemoryChannels(false)) {
            if (isSwitch) {
                // The windows are reset only when at least one holds player window info. The view
                // is switched to no-video with auto record off either way.
                List<WindowInfo> windowInfos = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
                if (windowInfos != null && windowInfos.size() > 0) {
                    resetAndRefresh();
                }
                mView.get().setAutoRecord(false);
                mView.get().showNoVideo();
            } else {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                DHBaseHandler handler = new DHBaseHandler(mView) {
                    @Override
                    protected void handleBusiness(Message msg) {
                        mView.get().hideProgressDialog();
                        if (msg.what == 1) {
                            MemoryChannel memoryChannel = ((MemoryChannel) msg.obj);
                            if (mView.get() instanceof PreviewFragment) {
                                // The fragment gets a copy backed by its own list, so deduping it
                                // leaves memoryChannel's ids intact for placing the windows below.
                                MemoryChannel cacheChannel = new MemoryChannel();

                                List<Integer> ids = new ArrayList<>();
                                ids.addAll(memoryChannel.getChannelIds());
                                cacheChannel.setChannelIds(dedupeDualEyeChannels(ids));
                                cacheChannel.setWindowIndexs(memoryChannel.getWindowIndexs());
                                ((PreviewFragment) mView.get()).restoreSelectedMemoryChannel(cacheChannel, true);
                            }
                            List<Integer> channelIds = memoryChannel.getChannelIds();
                            if (channelIds != null && channelIds.size() > 0) {
                                // Only splits above four are applied here. A saved 9 or 16 changes
                                // the layout, while 1 or 4 keeps the current one.
                                int split = memoryChannel.getSplite();
                                if (split > 4) {
                                    setSplitMode(PlayHelper.toSpliteMode(split));
                                }
                                // Saved window positions are used only when there is exactly one
                                // per channel. Otherwise the channels fill windows in order.
                                if (memoryChannel.getWindowIndexs() != null && channelIds.size() == memoryChannel.getWindowIndexs().size()) {
                                    setChannelAndWindows(channelIds, memoryChannel.getWindowIndexs());
                                } else {
                                    setChannelIds(channelIds);
                                }
                                // A saved single-window layout also plays the current window.
                                if (memoryChannel.getSplite() == 1) {
                                    playWindow(getCurrentWindow());
                                }
                                mView.get().hideControls();
                            } else {
                                stopTalk();
                            }
                            // Auto record is switched on after every successful reply, even when
                            // the saved set is empty.
                            mView.get().setAutoRecord(true);
                        }
                    }
                };
                ((PlayModel2) model).setMemoryChannelQuery(false, handler);
            }
        }
    }

    /**
     * Plays the memory channel that the page was opened with; a page opened without one (the
     * channel shortcut, the home page's history play) starts with its windows empty.
     */
    public void startMemoryChannel(boolean isSwitch, MemoryChannel memoryChannel) {
        if (memoryChannel != null) {
            onMemoryChannelSelected(true, isSwitch, memoryChannel);
        }
    }

    @Override
    public void onMemoryChannelSelected(boolean refresh, boolean isSwitch, MemoryChannel memoryChannel) {
        if (refresh) {
            List<Integer> channelIds = memoryChannel.getChannelIds();
            LogUtil.d("memplay", "memorySwitchAction channelIds:" + channelIds + "--getIsMaxfalse--MaxChannel:" + getMaxChannelId());
            if (channelIds != null && channelIds.size() > 0) {
                getSplitCount();
                setSplitMode(PlayHelper.toSpliteMode(memoryChannel.getSplite()));
                if (isSwitch) {
                    if (channelIds instanceof ArrayList) {
                        pendingChannelIds = (ArrayList<Integer>) channelIds;
                    }
                    setChannelIds(channelIds);
                }
                mView.get().hideControls();
                if (refresh) {
                    mView.get().showLoading();
                }
            } else {
                // An empty selection stops talk and drops to a single window.
                stopTalk();
                setSplitMode(PlayHelper.SpliteMode.one);
            }
        }
    }

    /**
     * Debounces date changes by removing any earlier pending run before reposting. Several quick
     * calls therefore collapse into the last one. updateManager delays the run by 500 ms,
     * otherwise it runs on the next handler turn. Nothing is scheduled when updateData is false.
     */
    protected void scheduleDateUpdate(int windowIndex, Date date, PBRecordType type, boolean updateData, boolean updateManager) {
        long delay = updateManager ? 500 : 0;
        LogUtil.d("V1.99.700", "childUpdateDateAction needPlay:" + updateData + "--needDelay:" + updateManager);
        if (updateData) {
            dateUpdateTask.setWindowIndex(windowIndex);
            dateUpdateTask.setDate(date);
            dateUpdateTask.setRecordType(type);
            handler.removeCallbacks(dateUpdateTask);
            handler.postDelayed(dateUpdateTask, delay);
        }
    }

    @Override
    protected void stopDirectRecording(int windowIndex) {}

    /**
     * The channel and device ids are added only when the selected window holds a device.
     * Integer.valueOf throws NumberFormatException for a non-numeric channel id.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
     */
    public void openPlaybackActivity() {
        // The play screens, playback among them, are hosted by the main (index) activity.
        Intent intent = new Intent(context, AppManager2.getMainProvider().getIndexActivityClass());
        int currentWindow = playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        if (windowInfo != null && windowInfo.getDevice() != null) {
            int channelId = Integer.valueOf(windowInfo.getChannelId());
            intent.putExtra("channelId", channelId);
            intent.putExtra("deviceId", windowInfo.getDevice().getId());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Playback channel id for each of four windows, indexed by window. Every slot starts at -100,
     * and dispatchPlaybackData fills it.
     */
    protected int[] playbackChannelIds = new int[]{-100, -100, -100, -100};

    /**
     * Description: 窗口录像时间同步到别的窗口
     */
    public void dispatchPlaybackData(Bundle data, int needSame, int who) {
        // The range is read from the serialized startTime and endTime entries first. Either one
        // may be absent from the bundle.
        Date beginTime = (Date) data.getSerializable("startTime");
        Date endTime = (Date) data.getSerializable("endTime");

        // who == 1 replaces the bundle range with the whole stored day of the current window. It
        // also overwrites playbackType with that window's stored type.
        if (who == 1) {
            PBExtandInfo info = getPlaybackInfo(getCurrentWindow());
            beginTime = TimeUtils.getBeginDate(info.getDate());
            endTime = TimeUtils.getEndDate(info.getDate());
            data.putInt("playbackType", info.getPbRecordType().getRecordType());
        }
        LogUtil.d("pbopt", "dispatchPlaybackData type:" + needSame + "--playWay:" + who + "--startTimeStr:" + beginTime);
        // Without a startTime, the range is rebuilt from separate year to second ints, each
        // defaulting to 0. Both ends share the same year, month and day.
        if (beginTime == null) {
            int year = data.getInt("year", 0);
            int month = data.getInt("month", 0);
            int day = data.getInt("day", 0);
            int beginHour = data.getInt("startHour", 0);
            int beginMinute = data.getInt("startMinute", 0);
            int beginSecond = data.getInt("startSecond", 0);
            int endHour = data.getInt("endHour", 0);
            int endMinute = data.getInt("endMinute", 0);
            int endSecond = data.getInt("endSecond", 0);

            NET_TIME netBeginTime = TimeUtils.toNetTime(year, month, day, beginHour, beginMinute, beginSecond);
            NET_TIME netEndTime = TimeUtils.toNetTime(year, month, day, endHour, endMinute, endSecond);
            beginTime = TimeUtils.NetTimeToData(netBeginTime);
            endTime = TimeUtils.NetTimeToData(netEndTime);
        }
        LogUtil.d("pbopt", "--startTimeStr:" + beginTime);
        // needSame -1 plays only the selected window. needSame 1 resets all windows and plays each
        // id of gIds in window order. Any other value only computes the range.
        if (needSame == -1) {
            int windowIndex = playManager.getSelectedWindow();
            int channelId = data.getInt("channelId", -1);
            // The selected window index also indexes the four-slot arrays, so it has to be 0 to 3.
            playbackTypes[windowIndex] = data.getInt("playbackType");
            playbackChannelIds[windowIndex] = channelId;
            playChannelRecord(windowIndex, channelId, beginTime, endTime, data.getInt("playbackType"), true);
        } else if (needSame == 1) {
            LogHelper.d("pbopt", "BasePlaybackPresenter.dispatchPlaybackData, playback parameter redy, query record list begin...", null);
            resetAllWindows();
            // Every slot gets the same record type before the per-channel ids are written.
            for (int i = 0; i < 4; i++) {
                playbackTypes[i] = data.getInt("playbackType");
            }
            // 设置回放窗口对应的channelid
            final List<Integer> channelIds = data.getIntegerArrayList("gIds");
            if (channelIds != null) {
                // gIds is copied slot by slot, so it can hold at most four ids for the arrays.
                for (int i = 0; i < channelIds.size(); i++) {
                    playbackChannelIds[i] = channelIds.get(i);
                }
                if (!data.isEmpty()) {
                    final Date startDate = beginTime;
                    final Date endDate = endTime;
                    // The windows play on the UI thread and read playbackTypes when the post runs,
                    // after playChannelRecord may already have reset a slot to -1. isOnCreate is
                    // false, so each download starts inside the post instead of being posted
                    // again.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < channelIds.size(); i++) {
                                int channelId = channelIds.get(i);
                                playChannelRecord(i, channelId, startDate, endDate, playbackTypes[i], false);
                            }
                        }
                    };
                    mView.get().postOnUi(r);
                }
            }
        }

    }

    /**
     * True only when the window's device has a cloud device reporting the PlaybackByFilename
     * ability. A device without a cloud device always gives false.
     */
    protected boolean supportsFilenamePlayback(WindowInfo windowInfo) {
        Device device = PlayHelper.getWindowDevice(windowInfo);
        if (device != null && device.getCloudDevice() != null) {
            return device.getCloudDevice().hasAbility("PlaybackByFilename");
        }
        return false;
    }

    /**
     * Plain placement always passes false as the flag. The view updates come from
     * setChannelIdsWithFlag.
     */
    @Override
    public void setChannelIds(List<Integer> channelIds) {
        setChannelIdsWithFlag(channelIds, false);
    }

    /**
     * True when the resolution list is non-empty but has no entry named as the sub or main stream
     * (case ignored). A null or empty list gives false.
     */
    public boolean lacksSubStreamResolution() {
        List<ResolutionEntity> resolutions = getResolutionList();
        if (resolutions != null && !resolutions.isEmpty()) {
            boolean g = false;
            for (ResolutionEntity item : resolutions) {
                if (item.getName().equalsIgnoreCase(StreamTypes.SUB_NAME) || item.getName().equalsIgnoreCase(StreamTypes.MAIN_NAME)) {
                    g = true;
                    break;
                }
            }
            return !g;
        } else {
            return false;
        }
    }

    /**
     * Posts FUNCTION_COMMAND_ACTION with integer_param 7 before the request, and
     * FUNCTION_COMMAND_RESULT with the same code on failure. On success (what 1), msg.obj is
     * passed to the view as a Boolean loading flag. On failure, arg1 4 shows the forbidden toast
     * and every other code the generic failure toast.
     */
    public void queryCameraSetting(String sn, int channelNum) {
        Bundle params = new Bundle();
        params.putInt("integer_param", 7);
        PlayHelper.postEventWithBundle(ControlActionEvent.FUNCTION_COMMAND_ACTION, params);

        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    mView.get().onLoadingChanged((Boolean) msg.obj);
                } else {
                    Bundle params = new Bundle();
                    params.putInt("integer_param", 7);
                    PlayHelper.postEventWithBundle(ControlActionEvent.FUNCTION_COMMAND_RESULT, params);
                    if (msg.arg1 == 4) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }
            }
        };
        ((PlayWindowModel) model).stopPlayback(sn, channelNum, handler);
    }

    /**
     * Adds the selected window's main channel to the group and reports whether it was already
     * there. The count is taken before addChannelsToGroup runs, so it reflects membership before
     * the add. If every id was present, the view gets fav_success and setCapturing(true),
     * otherwise fav_channel_success and false. Nothing happens for an unknown group id.
     */
    public void addChannelToGroup(int groupId) {
        int currentWindow = playManager.getSelectedWindow();
        List<Integer> channelIds = new ArrayList<>();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        channelIds.add(Integer.parseInt(windowInfo.getChannelId()));
        Group mGroup = ((PlayWindowModel) model).getGroup(groupId);
        if (mGroup != null) {
            int count = 0;
            for (Integer channelId : channelIds) {
                if (mGroup.getChannelMap().containsKey(channelId))
                    count++;
            }
            GroupManager.instance().addChannelsToGroup(mGroup, channelIds, mView.get().getContextInfo(), mGroup.getDevType(), AppManager2.getAccountService().getUsername(3));

            if (count == channelIds.size()) {
                mView.get().showToastInfo(StringResourceIds.fav_success, 20 * 1000);
                mView.get().setCapturing(true);
            } else {
                mView.get().showToastInfo(StringResourceIds.fav_channel_success, 20 * 1000);
                mView.get().setCapturing(false);
            }
        }

    }

    /**
     * The main channel id is checked, plus the sub channel id when the window has a sub channel.
     * Every group from getGroups is searched, and the first hit returns true. A sub channel id
     * that fails to parse is printed and ignored.
     */
    public boolean isCurrentChannelInGroup() {
        if (playManager == null) {
            return false;
        }
        List<Group> groups = getGroups();
        int currentWindow = playManager.getSelectedWindow();
        List<Integer> channelIds = new ArrayList<>();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        if (windowInfo == null)
            return false;
        channelIds.add(Integer.parseInt(windowInfo.getChannelId()));
        if (windowInfo.getSubChannel() != null && !TextUtils.isEmpty(windowInfo.getSubChannelId())) {
            try {
                int channelId = Integer.parseInt(windowInfo.getSubChannelId());
                channelIds.add(channelId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Group group : groups) {
            for (Integer ch : channelIds) {
                if (group.getChannelMap().containsKey(ch))
                    return true;
            }
        }
        return false;
    }

    public boolean isWindowCloudChannel(int index) {
        return playManager.isVth(index);
    }

    @Override
    public void closeWindow(int winIndex) {
        if (mView != null && mView.get() != null) {
            DMSSPlayManager manager = playManager;
            if (manager != null) {
                manager.onWindowStateChanged(PlayHelper.WinState.SLEEP, winIndex);
            }
        }
    }

    public boolean isWindowSoundOn(int winIndex) {
        return playManager.isVto(winIndex);
    }

    /**
     * Acts only on a visible selected window. When checkFunctionDisabled(windowIndex, true) is
     * false, the config progress dialog appears, the device id and a portrait flag go to
     * setStreamType, and talk is enabled. When it is true, talk is disabled.
     */
    public void checkCameraConfig() {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        boolean isRecord = checkFunctionDisabled(windowIndex, true);
        if (!isRecord) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_get_cfg, false);
            int deviceId = Integer.parseInt(PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex)).getDeviceId());
            mView.get().setStreamType(deviceId, getScreenMode() == PlayHelper.ScreenMode.port);
            mView.get().setTalkEnabled(true);
        } else {
            mView.get().setTalkEnabled(false);
        }
    }

    /**
     * Maps an absolute second to a record file and an offset inside it, and stores the file index
     * in recordIndex. Worked, with files 100-200 and 300-400: 50 gives file 0 at offset 0, 150
     * gives file 0 at 50, 250 (the gap) gives file 1 at 0, and 450 gives null.
     */
    protected RecordPosition findRecordAt(long position, CameraPlayInfo cameraPlayInfo) {
        if (cameraPlayInfo == null) {
            return null;
        }
        List<RecordFileInfoV1> recordFiles = cameraPlayInfo.getRecordFiles();
        if (recordFiles == null || recordFiles.size() == 0) {
            return null;
        }
        TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime);
        if (position < TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime)) {
            recordIndex = 0;
            return new RecordPosition(recordFiles.get(0), 0, recordIndex);
        }
        if (position > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
            return null;
        }
        for (int i = 0; i < recordFiles.size(); i++) {
            RecordFileInfoV1 recordFileInfoV1 = recordFiles.get(i);
            if (position >= TimeUtils.NetTimeToSecode(recordFileInfoV1.starttime) && position <= TimeUtils.NetTimeToSecode(recordFileInfoV1.endtime)) {
                long relativeTime = position - TimeUtils.NetTimeToSecode(recordFileInfoV1.starttime);
                recordIndex = i;
                return new RecordPosition(recordFileInfoV1, relativeTime, i);
            }
            if (i < recordFiles.size() - 1) {
                // 查下一个文件
                int c = i + 1;
                RecordFileInfoV1 nextRecordFile = recordFiles.get(c);
                if (position > TimeUtils.NetTimeToSecode(recordFileInfoV1.endtime) && position < TimeUtils.NetTimeToSecode(nextRecordFile.starttime)) {
                    long begin = TimeUtils.NetTimeToSecode(nextRecordFile.starttime);
                    long status = TimeUtils.NetTimeToSecode(nextRecordFile.starttime) - begin;
                    recordIndex = c;
                    return new RecordPosition(nextRecordFile, status, c);
                }
            }
        }
        return null;
    }

    /**
     * Index of the file last picked by findRecordAt. seekPlaybackTo sets it to 0 before searching
     * and passes it to seekRecord.
     */
    private int recordIndex;

    /**
     * Checks whether the window's device can encode audio (AudioEncodeControl,
     * AudioEncodeControlV2 or AECV3), then selects the window and runs runnable. winId may be
     * PlayConstants.SELECTED_WINDOW, which is resolved to the selected index for the lookups.
     */
    public void checkAudioAbilityThenRun(int winId, Runnable runnable) {
        int selectWin = winId == PlayConstants.SELECTED_WINDOW ? playManager.getSelectedWindow() : winId;
        WindowInfo info = getWindowInfo(selectWin);
        boolean hasAudioAbility = false;
        if (info != null && info.getDevice() != null) {
            Device device = info.getDevice();
            Channel channel = info.getChannel();
            // Only ids of 1000000 and above are inspected. A single-channel device uses the device
            // abilities. A multi-channel dual-eye device tries the device, then the channel. Other
            // multi-channel devices use the channel only.
            if (device.getId() >= 1000000) {
                if (device.getCloudDevice().getChannelAllCount() <= 1) {
                    if (device.getCloudDevice().hasAbility("AudioEncodeControl") || device.getCloudDevice().hasAbility("AudioEncodeControlV2")
                            || device.getCloudDevice().hasAbility("AECV3")) {
                        hasAudioAbility = true;
                    } else {
                        hasAudioAbility = false;
                    }
                } else {
                    if (DeviceExtensionKt.isDualEye(device)) {
                        if (device.getCloudDevice().hasAbility("AudioEncodeControl") || device.getCloudDevice().hasAbility("AudioEncodeControlV2")
                                || device.getCloudDevice().hasAbility("AECV3")) {
                            hasAudioAbility = true;
                        } else {
                            hasAudioAbility = false;
                        }
                        if (!hasAudioAbility && channel.getChannelEntity() != null) {
                            if (channel.getChannelEntity().hasAbility("AudioEncodeControl") || channel.getChannelEntity().hasAbility("AudioEncodeControlV2") ||
                                    channel.getChannelEntity().hasAbility("AECV3")) {
                                hasAudioAbility = true;
                            } else {
                                hasAudioAbility = false;
                            }
                        }
                    } else {
                        if (channel.getChannelEntity() != null) {
                            if (channel.getChannelEntity().hasAbility("AudioEncodeControl") || channel.getChannelEntity().hasAbility("AudioEncodeControlV2") ||
                                    channel.getChannelEntity().hasAbility("AECV3")) {
                                hasAudioAbility = true;
                            } else {
                                hasAudioAbility = false;
                            }
                        }
                    }
                }
            }
        }
        // Window mode 1 of the preview fragment skips the audio step entirely.
        if (mView.get() != null && mView.get() instanceof PreviewFragment) {
            if (((PreviewFragment) mView.get()).getWindowMode() == 1) {
                hasAudioAbility = false;
            }
        }

        Runnable r = () -> switchWindowThen(winId, runnable);
        // The action runs at once when audio is already open on the window or no ability was
        // found. Otherwise the model is asked whether audio encoding is enabled.
        if (playManager.isOpenAudio(selectWin) || !hasAudioAbility) {
            r.run();
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView != null && mView.get() != null) {
                    mView.get().hideProgressDialog();
                    // Enabled, or a failed query, runs the action. Disabled offers a settings
                    // dialog: confirm authorises the change and then finishes the action, while
                    // cancel does nothing.
                    if (msg.what == 1) {
                        boolean enabled = (boolean) msg.obj;
                        if (enabled) {
                            r.run();
                        } else {
                            showAudioSettingDialog(() -> authorize(info, r, selectWin), () -> {});
                        }
                    } else {
                        r.run();
                    }
                }
            }

            private void authorize(WindowInfo info, Runnable r, int winId) {
                runAuthorizedAction(info.getDevice().getCloudDevice(), info.getChannel().getChannelEntity(), () -> finishAction(r, winId));
            }

            // The action runs first. The window is then stopped and played again over TCP relay so
            // the new audio setting takes effect.
            private void finishAction(Runnable r, int winId) {
                r.run();
                playManager.stopSingle(winId);
                playManager.refreshTcpRelayAndPlay(winId);
            }
        };

        ((PlayModel2) model).queryAudioEncodeEnabled(info.getDevice().getCloudDevice(), info.getChannel().getChannelEntity(), handler);
    }

    /**
     * The window is selected before the action, so the action applies to it. runnable may be null.
     */
    private void switchWindowThen(int winId, Runnable runnable) {
        selectWindow(winId);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    protected void releaseWindowResources(int windowIndex) {
        if (talkHelper.isTalking() && talkHelper.getTalkWindow() != -1) {
            talkHelper.getTalkWindow();
        }
        // The custom view's cover is reset before the play manager drops the window's common
        // custom views. Nothing happens when the window has none.
        BaseCustomView baseCustomView = getCustomView2(windowIndex);
        if (baseCustomView != null) {
            baseCustomView.resetCover();
            playManager.removeCommonCustomView(windowIndex);
        }
    }

    /**
     * Result code 0 counts as success for this request, while resetPtzPresets expects 200. On
     * failure, arg1 4 is reported as forbidden.
     */
    public void resetPtzPosition(String sn, int channel) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ResultBean result = (ResultBean) msg.obj;
                    if (result.getCode() == 0) {
                        mView.get().showToastInfo(StringResourceIds.ptz_reset_success_tip);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    if (msg.arg1 == 4) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }
            }
        };
        ((PlayWindowModel) model).startPlayback(sn, channel, handler);
    }

    /**
     * Zoom is reset on sub-view 0 of the current window before the tapped x and y go to the model.
     * The move is sent only when the window's camera has the BallPosition ability, and it uses the
     * window's PTZ channel number.
     */
    public void moveBallPosition(Pair<Integer, Integer> xy) {
        int winIndex = getCurrentWindow();
        WindowInfo window = getWindowInfo(winIndex);
        if (window == null) {
            return;
        } else {
            PlayManagerProxy proxy = getPlayManagerProxy();
            if (proxy.getScale(winIndex, 0) != 1) {
                proxy.setIdentity(winIndex, 0);
            }
        }
        Camera camera = window.getPlayerWindowInfo().getCamera();
        if (camera == null) {
            return;
        }
        if (!PlayHelper.hasCameraAbility(context, camera, "BallPosition")) {
            return;
        }
        ((PlayWindowModel) model).setPtzLocation(window, window.getPTZChannelNum(), xy.getFirst(), xy.getSecond());
    }

    /**
     * Only code 200 counts as success. 10001 and every other code show the generic failure toast.
     */
    public void resetPtzPresets(String sn, List<Integer> presets) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ResultBean result = (ResultBean) msg.obj;
                    if (result.getCode() == 200) {
                        mView.get().showToastInfo(StringResourceIds.ptz_reset_success_tip);
                    } else if (result.getCode() == 10001) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    if (msg.arg1 == 4) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }

            }
        };
        ((PlayWindowModel) model).deleteRecords(sn, presets, handler);
    }

    public void updateWindowStatus(boolean hasRecord) {
        List<WindowInfo> infos = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        if (hasRecord && infos.size() == 0) {
            return;
        } else {
            if (getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox_push || getDeviceType2() == PlayHelper.PlayDeviceType.common_push
                    || getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox) {
                return;
            }
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
            }
        };
        ((PlayWindowModel) model).queryRecordsBatch(false, isWindowMax(getCurrentWindow()) && playManager.getSplitMode() == 4 ? 1 : playManager.getSplitMode(), infos, handler);
    }

    /**
     * The selected window must hold a channel with a numeric id, which is passed to setPlayMode.
     */
    public void showCurrentChannelInfo() {
        int currentWindow = playManager.getSelectedWindow();
        int channelId = Integer.parseInt(PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow)).getChannelId());
        mView.get().setPlayMode(channelId);
    }

    /**
     * An empty current window counts as a zero channel and gives true. A bound window without a
     * channel entity gives false.
     */
    public boolean isCurrentZeroChannel() {
        WindowInfo info = getWindowInfo(getCurrentWindow());
        if (info == null) {
            return true;
        }
        if (info.getChannel() != null && info.getChannel().getChannelEntity() != null) {
            return info.getChannel().getChannelEntity().isCloudZeroChannel();
        }
        return false;
    }

    /**
     * mode is marked as selected in two places: the current window's DevicePlayEntity, matched on
     * channelNum as text (2 matches "2"), and the JSON stored on the channel entity. The stored
     * copy changes only when the window's device sn equals mSN and channelNum is its main or sub
     * channel number.
     */
    public void updateChannelResolution(String mSN, int channelNum, String mode) {
        DevicePlayEntity firstEntity = getDevicePlayEntity(getCurrentWindow());
        if (firstEntity != null) {
            if (firstEntity.getCurrentChannel().getChannelId().equals(channelNum + "")) {
                selectResolutionMode(firstEntity.getCurrentChannel().getResolutions(), mode);
            } else if (firstEntity.getAnotherChannel() != null && firstEntity.getAnotherChannel().getChannelId().equals(channelNum + "")) {
                selectResolutionMode(firstEntity.getAnotherChannel().getResolutions(), mode);
            }

        }
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo != null && windowInfo.getDeviceSn() != null && windowInfo.getDeviceSn().equals(mSN) && windowInfo.getChannelNum() == channelNum && windowInfo.getChannel() != null) {
            List<ResolutionEntity> list = getChannelResolutions(windowInfo.getChannel());
            selectResolutionMode(list, mode);
            saveResolutions(windowInfo.getChannel(), list);
        } else if (windowInfo != null && windowInfo.getDeviceSn() != null && windowInfo.getDeviceSn().equals(mSN) && windowInfo.getSubChannelNum() == channelNum && windowInfo.getSubChannel() != null) {
            List<ResolutionEntity> list = getChannelResolutions(windowInfo.getSubChannel());
            selectResolutionMode(list, mode);
            saveResolutions(windowInfo.getSubChannel(), list);
        }
    }

    /**
     * Reloads the memory channel set as checked, and switches channels only when the memory switch
     * is on.
     */
    public void refreshMemoryChannels() {
        boolean isSwitch = isMemoryChannelEnabled();
        onMemoryChannelPlay(true, isSwitch);
    }

    /**
     * firstBig applies to the main channel and secondBig to the other or sub channel, both in the
     * play entity and in the stored JSON.
     */
    public void updateResolutionPair(String firstBig, String secondBig) {
        DevicePlayEntity firstEntity = getDevicePlayEntity(getCurrentWindow());
        if (firstEntity != null) {
            selectResolutionMode(firstEntity.getCurrentChannel().getResolutions(), firstBig);
        }
        if (firstEntity != null && firstEntity.getAnotherChannel() != null) {
            selectResolutionMode(firstEntity.getAnotherChannel().getResolutions(), secondBig);
        }
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo != null && windowInfo.getChannel() != null) {
            List<ResolutionEntity> list = getChannelResolutions(windowInfo.getChannel());
            selectResolutionMode(list, firstBig);
            saveResolutions(windowInfo.getChannel(), list);
        }
        if (windowInfo != null && windowInfo.getSubChannel() != null) {
            List<ResolutionEntity> list = getChannelResolutions(windowInfo.getSubChannel());
            selectResolutionMode(list, secondBig);
            saveResolutions(windowInfo.getSubChannel(), list);
        }

    }

    public void setFullScreenHint(boolean show) {
        mView.get().setSnapEnabled(show);
    }

    @Override
    public void setChannelList(List<ChannelSelectItem> selects) {
        if (selects != null && !selects.isEmpty()) {
            // The set holds ids that still need a window. An id already shown in a window is
            // removed from it and the window is marked occupied.
            Set<Integer> set = new HashSet<>();
            for (ChannelSelectItem item : selects) {
                if (item.getItemType() == ChannelSelectItemType.DEVICE) {
                    set.add(item.getChannelId());
                    if (item.getAnotherChannelId() != null) {
                        set.add(item.getAnotherChannelId());
                    }
                } else {
                    set.add(item.getChannelId());
                }
            }
            List<PlayerWindowInfo> removed = new ArrayList<>();
            List<PlayerWindowInfo> playList = getPlayManagerProxy().getAllPlayerWindowInfo();
            Set<Integer> occupied = new HashSet<>();
            for (PlayerWindowInfo info : playList) {
                if (info.isEmpty()) {
                    continue;
                }
                WindowInfo window = getWindowInfo(info.getWinIndex());
                if (window == null) {
                    continue;
                }
                // The sub channel is checked separately from the main channel, so an unselected
                // sub channel marks the window for removal.
                if (window.getSubChannel() != null) {
                    Channel sub = window.getSubChannel();
                    if (!set.contains(sub.getId())) {
                        removed.add(info);
                        continue;
                    } else {
                        occupied.add(info.getWinIndex());
                        set.remove(sub.getId());
                    }
                }
                if (window.getChannel() == null) {
                    continue;
                }
                if (!set.contains(window.getChannel().getId())) {
                    removed.add(info);
                    continue;
                }
                occupied.add(info.getWinIndex());
                set.remove(window.getChannel().getId());
            }
            // Each search starts one past the last pick. Worked: with occupied {0, 2}, two new ids
            // get windows 1 and 3, in the set's iteration order.
            List<Integer> toAdd = new ArrayList<>(set);
            List<Integer> windowIndexes = new ArrayList<>();
            int index = 0;
            for (Integer channelId : toAdd) {
                int idx = nextFreeWindowIndex(index, occupied);
                windowIndexes.add(idx);
                index = idx + 1;
            }
            // Removed windows never enter occupied, so appended cameras may take their indexes.
            // Removing first clears those windows before new cameras arrive.
            if (!removed.isEmpty()) {
                Iterator<PlayerWindowInfo> iterator = removed.listIterator();
                while (iterator.hasNext()) {
                    PlayerWindowInfo info = iterator.next();
                    playManager.getProxy().removeCamera(info.getWinIndex());
                }
            }
            if (!toAdd.isEmpty()) {
                CameraPlayParams playParams = PlayHelper.getRealPlayParams(context, windowIndexes, playManager, toAdd);
                if (playParams != null) {
                    List<Camera> attrs = playParams.getCameras();
                    if (attrs != null && !attrs.isEmpty()) {
                        playManager.appendCameras(attrs, playParams.getWindowIndexes());
                        if (playParams.getExpandAttribute() != null) {
                            playManager.addExtandAttribute(playParams.getExpandAttribute());
                        }
                    }
                }
            }
            // The split follows the number of selected items, not channel ids, so a dual-eye
            // device item counts once.
            applySplitCount(selects.size());
        }
        // The hook and hiding the loading view run even for an empty selection.
        resetAllWindows();
        mView.get().hideLoading();
    }

    @Override
    public void setChannelPos(int winIndex, int channelId) {
        super.setChannelPos(winIndex, channelId);
        mView.get().setAutoRecord(true);
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo != null) {
            windowInfo.getDevice();
            mView.get().showNoVideo();
        } else {
            mView.get().showNoVideo();
        }
    }

    /**
     * The alarm box type pauses playback in the view, and every other type hides the window
     * controls.
     */
    public void showPlaybackPanel() {
        if (deviceType == PlayHelper.PlayDeviceType.alarmbox) {
            mView.get().onPlayPaused();
        } else {
            mView.get().hideWindowControls();
        }
    }

    /**
     * Acts only on a visible selected window. Recording stops first, then the range, type flag and
     * channel id go through dispatchPlaybackData with needSame -1 and who 0, so only that window
     * plays.
     */
    public void startPlaybackForRange(Date startDate, Date stopDate, int flag) {
        if (isWindowVisible(playManager.getSelectedWindow())) {
            stopRecordingWindow(playManager.getSelectedWindow());
            int channelId = Integer.valueOf(getWindowInfo(playManager.getSelectedWindow()).getChannelId());
            Bundle data = new Bundle();
            data.putSerializable("startTime", startDate);
            data.putSerializable("endTime", stopDate);
            data.putInt("playbackType", flag);
            data.putInt("channelId", channelId);
            dispatchPlaybackData(data, -1, 0);
        }

    }

    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        LogUtil.d("V1.99.810", "windowInfo = " + windowInfo);
        boolean isPlay = isStreamPlayed(winIndex);
        if (mView.get() instanceof PreviewFragment) {
            if (windowInfo == null) {
                ((PreviewFragment) mView.get()).bindDevice(null);
            } else {
                ((PreviewFragment) mView.get()).bindDevice(windowInfo.getDevice());
            }
            ((PreviewFragment) mView.get()).updateWindowControls(winIndex, isPlaying());
        }
        if (windowInfo != null && isPlay) {
            if (PlayHelper.isCloudDeviceType16(windowInfo)) {
                mView.get().setPtzEnabled(true);
            } else {
                mView.get().setPtzEnabled(false);
            }
        } else {
            mView.get().setPtzEnabled(false);
        }
        if (isPlay) {
            queryWhiteLightStatus();
            showPlaybackCloudView();
        }

    }

    /**
     * A cached device entity found by sn decides at once, and device type 19 gives full-screen
     * mode true. Otherwise the model is asked, and its Boolean reply is applied only when arg1
     * matches the channel still in the selected window. That drops late replies for a window that
     * changed meanwhile.
     */
    public void refreshDoorState() {
        int currentWindow = playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        if (windowInfo == null) {
            return;
        }
        DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceBySn(windowInfo.getDeviceSn());
        if (deviceEntity != null) {
            if (deviceEntity.getDeviceType() == 19) {
                mView.get().setFullScreenMode(true);
            } else {
                mView.get().setFullScreenMode(false);
            }
        } else {
            DHBaseHandler handler = new DHBaseHandler(mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(playManager.getSelectedWindow()));
                    if (windowInfo == null || windowInfo.getChannel() == null || msg.what != 1 || msg.arg1 != windowInfo.getChannel().getId()) {
                        return;
                    }
                    mView.get().setFullScreenMode((Boolean) msg.obj);
                }
            };
            ((PlayWindowModel) model).setSpeed(windowInfo, handler);
        }
    }

    /**
     * Last list of channel ids placed from a bundle or a memory set. replayMultiChannels places it
     * again.
     */
    private ArrayList<Integer> pendingChannelIds;
    private ArrayList<Integer> backupChannelIds;
    private int currentSplit;

    /**
     * Replays the pending list. When its first id belongs to a dual-eye device, the list is
     * expanded to all of that device's channels.
     */
    public void replayMultiChannels() {
        if (pendingChannelIds != null && pendingChannelIds.size() > 0) {
            setChannelIds(expandDualEyeChannels(pendingChannelIds));
        }
    }

    /**
     * Handles two reply types. For SoundCameraStatusInfo, the SearchLight ability picks the
     * searchlight state over the white light state, and the countdown time goes to setFps. For
     * ChannelSirenQueryResp, white light "on" and its time are used. The request carries a date
     * string that TimeUtils.changeTimeFormat builds from the pattern.
     */
    public void queryWhiteLightStatus() {
        int currentWindow = getCurrentWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    if (msg.obj instanceof SoundCameraStatusInfo) {
                        SoundCameraStatusInfo info = (SoundCameraStatusInfo) msg.obj;
                        if (info == null) {
                            return;
                        }
                        boolean isOpen;
                        if (PlayHelper.hasCameraAbility(context, windowInfo.getPlayerWindowInfo().getCamera(), "SearchLight")) {
                            isOpen = info.isSearchLightOn();
                        } else {
                            isOpen = info.isWhiteLightOn();
                        }
                        mView.get().setTitleText("", isOpen);
                        System.currentTimeMillis();
                        info.getClientLocalTime();
                        info.getCountDownTime();

                        mView.get().setFps(info.getCountDownTime());
                    } else if (msg.obj instanceof ChannelSirenQueryResp) {
                        ChannelSirenQueryResp obj = (ChannelSirenQueryResp) msg.obj;
                        if (obj == null || obj.getData() == null) {
                            return;
                        }
                        mView.get().setTitleText("", "on".equals(obj.getData().getWhiteLight()));
                        mView.get().setFps(obj.getData().getTime());
                    }
                }
            }
        };
        String format = "%04d%02d%02dT%02d%02d%02d";
        String date = TimeUtils.changeTimeFormat(format);
        ((PlayWindowModel) model).playByFileName(windowInfo, date, handler);
    }

    @Override
    protected void onDeviceStatusChanged(int winIndex, PlayerWindowInfo item, boolean isCached, boolean needRefresh, int status) {
        super.onDeviceStatusChanged(winIndex, item, isCached, needRefresh, status);
        if (isCached && needRefresh) {
            if (status == 0) {
                item.setSleeping(false);
                setPageIndex(winIndex);
            }
        } else if (!isCached) {
            setPlayerIndex(winIndex);
        }
    }

    protected void updateDateLater(int windowIndex, Date date, PBRecordType type, boolean needPlay, boolean needDelay) {
        scheduleDateUpdate(windowIndex, date, type, needPlay, needDelay);
    }

    /**
     * Runs only for a camera with the SuperWhiteLight ability. The reply sets the title flag, and
     * when it is off the ordinary white light status is queried next.
     */
    public void showPlaybackCloudView() {
        int winIndex = getCurrentWindow();
        WindowInfo window = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));

        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    boolean open = (Boolean) msg.obj;
                    mView.get().setTitleText("SuperWhiteLight", open);
                    if (!open) {
                        queryWhiteLightStatus();
                    }
                }
            }
        };
        if (window != null && window.getPlayerWindowInfo() != null && PlayHelper.hasCameraAbility(context, window.getPlayerWindowInfo().getCamera(), "SuperWhiteLight")) {
            ((PlayWindowModel) model).closeWindow(window, handler);
        }
    }

    public void notifyPlayStarted() {
        mView.get().onPlayStarted();
    }

    /**
     * The dispatcher exists only after onPlayWindowCreated, so this must not run earlier.
     */
    public void releaseWindowDispatch(int winIndex) {
        dispatcher.queryRecordFiles(winIndex);
    }

    /**
     * Record files are queried, the pending cache cleaner task is posted, and the window enters
     * the REFRESH state for every device type.
     */
    public void onWindowRefresh(int winIndex) {
        releaseWindowDispatch(winIndex);
        handler.post(() -> runPendingCallback());
        if (getDeviceType2() != PlayHelper.PlayDeviceType.alarmbox_push && getDeviceType2() != PlayHelper.PlayDeviceType.common_push) {
            playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
        } else {
            playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
        }
    }

    /**
     * Works on a copy so the play manager's own list stays untouched. The entry at winIndex is
     * dropped when that index exists. The remaining windows then follow the same skip rules and
     * split choice as updateWindowStatus.
     */
    public void removeWindowAndRefresh(boolean remove, int winIndex) {
        List<PlayerWindowInfo> playerWindowInfos = new ArrayList<>();
        playerWindowInfos.addAll(playManager.getAllPlayerWindowInfo());
        if (playerWindowInfos.size() > winIndex) {
            playerWindowInfos.remove(winIndex);
        }
        List<WindowInfo> infos = PlayHelper.toWindowInfoList(playerWindowInfos);
        if (remove && infos.size() == 0) {
            return;
        } else {
            if (getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox_push || getDeviceType2() == PlayHelper.PlayDeviceType.common_push
                    || getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox) {
                return;
            }
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
            }
        };
        ((PlayWindowModel) model).queryRecordsBatch(false, isWindowMax(getCurrentWindow()) && playManager.getSplitMode() == 4 ? 1 : playManager.getSplitMode(), infos, handler);
    }

    /**
     * Builds the query with winIndex as the page number, plus the channel, range, event record
     * type and needDouble as the reverse flag. After starting it, the window's stored date and
     * type are rewritten without scheduling a date update, since both flags are false. needPause
     * posts the whole step to the UI thread instead of running it now.
     */
    protected void startRecordDownload(int winIndex, Date startTime, Date stopTime, int channelId, int eventType, boolean needDouble, boolean needPause) {
        if (needPause) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    RecordQueryParams params = new RecordQueryParams();
                    params.setPageNo(winIndex);
                    params.setChannel(channelId);
                    params.setStartTime(startTime);
                    params.setEndTime(stopTime);
                    params.setRecordType(RecordHelper.createEventRecordType(context, eventType));
                    params.setReverse(needDouble);
                    dispatcher.startRecord(params);
                    PBExtandInfo extandInfo = getPlaybackInfo(winIndex);
                    updateWindowDate(winIndex, extandInfo.getDate(), extandInfo.getPbRecordType(), false, false);
                }
            };
            mView.get().postOnUi(task);
        } else {
            RecordQueryParams params = new RecordQueryParams();
            params.setPageNo(winIndex);
            params.setChannel(channelId);
            params.setStartTime(startTime);
            params.setEndTime(stopTime);
            params.setRecordType(RecordHelper.createEventRecordType(context, eventType));
            params.setReverse(needDouble);
            dispatcher.startRecord(params);
            PBExtandInfo extandInfo = getPlaybackInfo(winIndex);
            updateWindowDate(winIndex, extandInfo.getDate(), extandInfo.getPbRecordType(), false, false);
        }
    }

    @Override
    public void stopWindow(int winIndex) {
        DMSSPlayManager manager = playManager;
        if (manager != null) {
            manager.rewakeWindow(winIndex);
        }
    }

    /**
     * Chooses the event type and needDouble before the download. For cloud ids of 1000000 and
     * above, the device entity decides: type 5 or light devices drop the type and reset the
     * window's slot to -1, and platform-two devices get needDouble false. Local channels keep the
     * type unless their device type is 1. Worked: id 1000007 reads channel entity 7.
     */
    protected void playChannelRecord(int windowIdx, int channel, Date start, Date stop, int type, boolean isOnCreate) {
        boolean needDouble = true;
        int specificType = -1;
        if (channel >= 1000000) {
            String deviceSn = ((PlayWindowModel) model).getChannelEntity(channel - 1000000).getDeviceSN();
            DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceBySn(deviceSn);
            if (deviceEntity.getDeviceType() != 5 && !PlayHelper.hasLightDeviceAbility(deviceEntity)) {
                specificType = type;
            } else {
                playbackTypes[windowIdx] = -1;
            }
            needDouble = !PlayHelper.isDevPlatformTwo(deviceEntity);
        } else if (DeviceManager.instance().getDeviceType(channel) != 1) {
            specificType = type;
            needDouble = true;
        }
        startRecordDownload(windowIdx, start, stop, channel, specificType, needDouble, isOnCreate);
    }

    /**
     * Record type per window for the four windows. It starts at -100 and becomes -1 when
     * playChannelRecord drops the type.
     */
    protected int[] playbackTypes = new int[]{-100, -100, -100, -100};

    /**
     * The resolutions map reaches the view only when the reply is what 1 with a non-empty map. The
     * progress dialog is hidden on every reply.
     */
    public void requestDeviceMap(int windowIndex, String mSN, List<String> recordType, boolean isSwitch) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Map resolutions = (Map) msg.obj;
                    if (resolutions != null && !resolutions.isEmpty()) {
                        mView.get().onResolutionsLoaded(windowIndex, mSN, recordType, resolutions, isSwitch);
                    }
                }
            }
        };
        ((PlayWindowModel) model).downloadFiles(mSN, recordType, handler);
    }

    /**
     * Writes the begin second, narrowed to int, into the RTSP or HTTP playback camera's
     * parameters. The camera is then handed back through updateCameraInfo so the window picks up
     * the change. Other camera types are passed back unchanged.
     */
    protected void applyPlaybackBeginTime(WindowInfo currentWindowInfo, int win, long secode) {
        Camera camera = currentWindowInfo.getPlayerWindowInfo().getCamera();
        if (camera instanceof RTSPPBCamera) {
            RTSPPBCameraParam cameraParam = ((RTSPPBCamera) camera).getCameraParam();
            if (cameraParam instanceof RTSPPBCameraParam) {
                cameraParam.setNeedBeginTime((int) secode);
            }
        } else if (camera instanceof HttpPBCamera) {
            ((HttpPBCamera) camera).getCameraParam().setNeedBeginTime((int) secode);
        }
        playManager.updateCameraInfo(win, camera);
    }

    /**
     * A stopped window is restarted through setPageIndex and gets noise-reduced audio again if it
     * was the audio window. The start time is set after that, and a paused window is resumed last.
     */
    private void applySeekPosition(long secode) {
        int currentWindow = playManager.getSelectedWindow();
        if (isWindowVisible(currentWindow)) {
            int playState = playManager.getPlayerStatus(currentWindow);
            if (playState == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(currentWindow);
                if (audioOpenIndex == currentWindow) {
                    playManager.openAudioWithNoiseReduction(currentWindow);
                }
            }
            seekTo(currentWindow, secode);
            if (playState == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                playManager.resumePlay(currentWindow);
            }
        }
    }

    /**
     * Unlike findRecordAt, the offset is measured from the start of the first file. Worked, with
     * files 100-200 and 300-400: 150 gives 50, 350 gives 250, 250 (the gap) gives 200, 50 gives 0,
     * and 450 gives -1. -1 also means there is no file list.
     */
    private long getRecordOffsetSeconds(long targetSecond, CameraPlayInfo cameraPlayInfo) {
        if (cameraPlayInfo == null) {
            return -1;
        }
        List<RecordFileInfoV1> recordFiles = cameraPlayInfo.getRecordFiles();
        if (recordFiles == null || recordFiles.size() == 0) {
            return -1;
        }
        long beginTime = TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime);
        if (targetSecond < TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime)) {
            return 0;
        }
        if (targetSecond > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
            return -1;
        }
        for (int i = 0; i < recordFiles.size(); i++) {
            RecordFileInfoV1 recordFileInfoV1 = recordFiles.get(i);
            if (targetSecond >= TimeUtils.NetTimeToSecode(recordFileInfoV1.starttime) && targetSecond <= TimeUtils.NetTimeToSecode(recordFileInfoV1.endtime)) {
                long createTime = targetSecond - beginTime;
                return createTime;
            }
            if (i < recordFiles.size() - 1) {
                // 查下一个文件
                RecordFileInfoV1 nextRecordFile = recordFiles.get(i + 1);
                if (targetSecond > TimeUtils.NetTimeToSecode(recordFileInfoV1.endtime) && targetSecond < TimeUtils.NetTimeToSecode(nextRecordFile.starttime)) {
                    long offsetSeconds = TimeUtils.NetTimeToSecode(nextRecordFile.starttime) - beginTime;
                    return offsetSeconds;
                }
            }
        }
        return -1;
    }

    /**
     * Always shows the progress dialog. See closeCameraInternal for the request.
     */
    public void closeCamera(DeviceEntity deviceEntity, ChannelEntity channelEntity, boolean updateUi) {
        closeCameraInternal(deviceEntity, channelEntity, updateUi, true);
    }

    /**
     * Saves the maximise flag and channel in the model, and isWindowMax2 and getMaxChannelId read
     * them back. restoreMaxWindow stores -1000 for an empty window.
     */
    public void saveMaxStatus(boolean isMax, int channel) {
        LogUtil.d("memplay", "saveIsMax isMax:" + isMax + "--channel:" + channel);
        ((PlayWindowModel) model).setPreviewMaxWindow(isMax, channel);
    }

    /**
     * A non-numeric deviceId becomes -1. Cloud ids are shifted down by 1000000 into the channel
     * entity table, while others are local channel ids. Worked: "1000012" with isCloud gives
     * entity 12's number. Returns 0 when no channel is found.
     */
    public int parseChannelNum(String deviceId, boolean isCloud) {
        int deviceNum;
        try {
            deviceNum = Integer.parseInt(deviceId);
        } catch (Exception e) {
            LogUtil.e("V1.99.850", "getChannelNum e:" + e);
            deviceNum = -1;
        }
        if (isCloud) {
            ChannelEntity channelEntity = ((PlayWindowModel) model).getChannelEntity(deviceNum - 1000000);
            if (channelEntity != null) {
                return channelEntity.getNum();
            }
        } else {
            Channel channel = ((PlayWindowModel) model).getChannelById(deviceNum);
            if (channel != null) {
                return channel.getNum();
            }
        }
        return 0;
    }

    @Override
    public void dispatchBundleData(Bundle args) {
        super.dispatchBundleData(args);
        if (args != null) {
            handlePushEvent(args);
            handleAlarmBoxPush(args);
            handlePlayBundle(args);
        }
    }

    /**
     * Push type 3 turns common_push into door_push. The room number goes to window 0 before the
     * message is parsed.
     */
    private void handlePushEvent(Bundle bundle) {
        if (bundle.getBoolean("isPushEvent", false)) {
            setDeviceType(PlayHelper.PlayDeviceType.common_push);
            int[] linkChannelNums = bundle.getIntArray("linkChannelNums");
            String msg = bundle.getString("msg");
            String roomNo = bundle.getString("roomNo");
            playManager.setRoomId(0, roomNo);
            if (bundle.getInt("pushType", 2) == 3) {
                setDeviceType(PlayHelper.PlayDeviceType.door_push);
            }
            handlePushMessage(msg, linkChannelNums);
        }
    }

    /**
     * isAlarmBoxPushEvent wins over isPushAlarmBox and reads ChannelID instead of channel_id.
     * Placement waits PLAY_DELAY and uses whichever window is selected when it runs.
     */
    private void handleAlarmBoxPush(Bundle bundle) {
        boolean isAlarmBoxPushEvent = bundle.getBoolean("isAlarmBoxPushEvent", false);
        boolean isPushAlarmBox = bundle.getBoolean("isPushAlarmBox", false);
        if (isAlarmBoxPushEvent || isPushAlarmBox) {
            int channelId;
            if (isAlarmBoxPushEvent) {
                setDeviceType(PlayHelper.PlayDeviceType.alarmbox_push);
                channelId = bundle.getInt("ChannelID");
            } else {
                setDeviceType(PlayHelper.PlayDeviceType.alarmbox);
                channelId = bundle.getInt("channel_id");
            }
            handler.postDelayed(() -> setChannelPos(playManager.getSelectedWindow(), channelId), PresenterDelays.PLAY_DELAY);
        }
    }

    /**
     * Uses the first source present: preview_gIds, a cloud preview by deviceSN, a serialized
     * device, or gIds already in the bundle. Afterwards, if play_with_max_index is set, the window
     * holding that index is selected and maximised in a single-window split.
     */
    private void handlePlayBundle(Bundle bundle) {
        boolean isPushWireAlarm = bundle.getBoolean("isPushWireAlarm", false);
        String previewType = bundle.getString("previewType");
        boolean hideZeroChannel = bundle.getBoolean("play_hide_0_channel", false);
        int maxIndex = bundle.getInt("play_with_max_index", -1);
        boolean fromHomePage = bundle.getBoolean("from_home_page", false);
        ArrayList<Integer> previewIds = bundle.getIntegerArrayList("preview_gIds");
        if (previewIds != null && !previewIds.isEmpty()) {
            setChannelIds(previewIds);
            mView.get().hideControls();
        } else if (previewType != null && previewType.equals("cloud")) {
            String deviceSn = bundle.getString("deviceSN");
            DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceBySn(deviceSn);
            if (deviceEntity != null) {
                List<ChannelEntity> channelEntities = ((PlayWindowModel) model).getChannelListBySn(deviceSn);
                ArrayList<Integer> channelIds = new ArrayList<>();
                int vthVtoChannelNum = bundle.getInt("vth_vto_channel_num", -1);
                if (channelEntities != null) {
                    for (ChannelEntity channelEntity : channelEntities) {
                        if (vthVtoChannelNum > -1) {
                            if (channelEntity.getNum() == vthVtoChannelNum) {
                                channelIds.add(channelEntity.toChannel().getId());
                                break;
                            }
                        } else {
                            if (hideZeroChannel && channelEntity.isCloudZeroChannel()) {
                                continue;
                            }
                            channelIds.add(channelEntity.toChannel().getId());
                        }
                    }
                }
                pendingChannelIds = channelIds;
                updateWindowCountForDevice(bundle, channelIds, deviceEntity);
                setChannelIdsWithFlag(channelIds, fromHomePage);
                if (channelIds.size() > 1) {
                    mView.get().hideControls();
                }
            }
            // The type becomes common_cloud even when no device entity matches the sn.
            setDeviceType(PlayHelper.PlayDeviceType.common_cloud);
        } else if (bundle.containsKey("device")) {
            Device device = (Device) bundle.getSerializable("device");
            if (device != null) {
                List<Channel> channelList = device.getChannelList();
                ArrayList<Integer> channelIds = new ArrayList<>();
                int hiddenCount = 0;
                if (channelList != null && !channelList.isEmpty()) {
                    for (Channel channel : channelList) {
                        if (hideZeroChannel && DeviceExtensionKt.isZeroChannel(channel)) {
                            hiddenCount++;
                            continue;
                        }
                        channelIds.add(channel.getId());
                    }
                }
                // Hidden zero channels shift the requested max index down. Worked: index 5 with
                // two hidden gives 3, and index 1 with two hidden gives 0 rather than -1.
                if (maxIndex > -1 && hiddenCount > 0) {
                    maxIndex = Math.max(0, maxIndex - hiddenCount);
                }
                // The ids are written back as gIds, so playFromGroupIds handles a device the same
                // way as a group.
                bundle.putIntegerArrayList("gIds", channelIds);
                playFromGroupIds(bundle, device.getCloudDevice());
            }
        } else {
            if (isPushWireAlarm) {
                setDeviceType(PlayHelper.PlayDeviceType.alarmbox);
                alarmDevice = (Device) bundle.getSerializable("play_device_alarm");
            } else {
                setDeviceType(PlayHelper.PlayDeviceType.common);
            }
            playFromGroupIds(bundle, null);
        }
        if (maxIndex > -1) {
            // findWindowIndex returns -1 when no window holds that index, and then nothing
            // changes.
            int windowIndex = playManager.getWindowIndexByPosition(maxIndex);
            if (windowIndex > -1) {
                setSplitMode(PlayHelper.SpliteMode.one);
                playManager.setSelectWindow(windowIndex);
                playManager.maximizeWindow(windowIndex);
            }
        }
    }

    // push message format: "<prefix>::<deviceId>::<channelNum>::<alarmType>..."
    private void handlePushMessage(String msg, int[] linkChannelNums) {
        // The message needs at least four "::" separated parts.
        String[] parts = msg.split("::");
        String deviceId = parts[1];
        String channelNum = parts[2];
        // For AlarmLocal, the channel number is clamped to the device's last channel. Worked: a
        // 4-channel device and channel 6 give channel 3.
        if (parts[3].equals("AlarmLocal")) {
            Device device = DeviceManager.instance().getDeviceByID(Integer.parseInt(deviceId));
            if (device.getChannelCount() - 1 < Integer.valueOf(channelNum)) {
                channelNum = "" + (device.getChannelCount() - 1);
            }
        }
        Channel channel;
        // Ids of 1000000 and above are cloud ids. 1000000 is subtracted to find the device entity,
        // and the channel is found by its sn and number.
        if (Integer.parseInt(deviceId) >= 1000000) {
            DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceEntityById(Integer.parseInt(deviceId) - 1000000);
            ChannelEntity channelEntity = ((PlayWindowModel) model).getChannelBySnAndNum(deviceEntity.getSN(), Integer.parseInt(channelNum));
            if (channelEntity != null) {
                channel = channelEntity.toChannel();
            } else {
                channel = null;
            }
        } else {
            channel = ((PlayWindowModel) model).getChannelByDidAndNum(Integer.parseInt(deviceId), Integer.parseInt(channelNum));
        }
        // An unknown channel shows error 1001 with the not-exist tip in the selected window.
        if (channel == null) {
            String tip = mView.get().getContextInfo().getString(StringResourceIds.push_chn_not_exist);
            mView.get().showWindowError(playManager.getSelectedWindow(), 1001, tip);
        } else if (linkChannelNums != null && linkChannelNums.length >= 1) {
            List<Integer> channelIds = new ArrayList<>();
            for (int i = 0; i < linkChannelNums.length; i++) {
                Channel linkChannel;
                if (Integer.parseInt(deviceId) >= 1000000) {
                    DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceEntityById(Integer.parseInt(deviceId) - 1000000);
                    ChannelEntity channelEntity = ((PlayWindowModel) model).getChannelBySnAndNum(deviceEntity.getSN(), linkChannelNums[i]);
                    if (channelEntity != null) {
                        linkChannel = channelEntity.toChannel();
                    } else {
                        linkChannel = null;
                    }
                } else {
                    linkChannel = ((PlayWindowModel) model).getChannelByDidAndNum(Integer.parseInt(deviceId), linkChannelNums[i]);
                }
                if (linkChannel != null) {
                    channelIds.add(linkChannel.getId());
                }
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChannelIds(channelIds);
                    if (channelIds.size() > 1) {
                        mView.get().hideControls();
                    }
                }
            }, PresenterDelays.PLAY_DELAY);
        } else {
            // Without linked channels, only the pushed channel is placed in the selected window
            // after PLAY_DELAY.
            int channelId = channel.getId();
            handler.postDelayed(() -> setChannelPos(playManager.getSelectedWindow(), channelId), PresenterDelays.PLAY_DELAY);
        }
    }

    public boolean isMemoryChannelEnabled() {
        return ((PlayWindowModel) model).isMemorySwitchOn();
    }

    /**
     * Saves state only when the current window is maximised. Cloud device ids store the window's
     * channel id directly, local ones store the id of the window's channel (nothing is saved if
     * absent), and an empty window stores -1000.
     */
    public void restoreMaxWindow() {
        WindowInfo info = getWindowInfo(getCurrentWindow());
        if (info != null) {
            if (isWindowMax(getCurrentWindow())) {
                int channelId = 0;
                if (Integer.parseInt(info.getDeviceId()) >= 1000000) {
                    channelId = Integer.parseInt(info.getChannelId());
                } else {
                    Channel channel = PlayHelper.getChannelOfWindow(info);
                    if (channel == null) {
                        return;
                    }
                    channelId = channel.getId();
                }
                saveMaxStatus(true, channelId);
            }
        } else {
            if (isWindowMax(getCurrentWindow())) {
                saveMaxStatus(true, -1000);
            }
        }

    }

    @Override
    public void setChannelIdsWithFlag(List<Integer> channelIds, boolean isRecord) {
        super.setChannelIdsWithFlag(channelIds, isRecord);
        mView.get().setAutoRecord(true);
        mView.get().showNoVideo();
        if (playManager.isVto(getCurrentWindow()) || playManager.isVth(getCurrentWindow())) {
            refreshDoorState();
        }
    }

    /**
     * Stores the memory switch state, which isMemoryChannelEnabled reads back. resetAllWindows
     * always sets it to true.
     */
    public void setDisplayMode(boolean isOpen) {
        ((PlayWindowModel) model).setMemorySwitchState(isOpen);
    }

    public int getMaxChannelId() {
        return ((PlayWindowModel) model).getPreviewMaxWindowChannel();
    }

    /**
     * Acts only on alarms from the device in the current window, comparing sn without case. Siren
     * on queries the light status again, siren off clears the countdown with -1, and the light on
     * and off types set the title flag.
     */
    public void handleUniAlarm(String type, String deviceSn) {
        int currentWindow = getCurrentWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        if (windowInfo != null && windowInfo.getDeviceSn().equalsIgnoreCase(deviceSn)) {
            if (UniAlarmMessageType.sirenOn.name().equals(type)) {
                queryWhiteLightStatus();
            } else if (UniAlarmMessageType.sirenOff.name().equals(type)) {
                mView.get().setFps(-1);
            } else if (UniAlarmMessageType.whiteLightOn.name().equals(type) || UniAlarmMessageType.searchLightOn.name().equals(type)) {
                mView.get().setTitleText("", true);
            } else if (UniAlarmMessageType.whiteLightOff.name().equals(type) || UniAlarmMessageType.searchLightOff.name().equals(type)) {
                mView.get().setTitleText("", false);
            }

        }

    }

    /**
     * The split is saved only while the play manager has windows. Split modes other than the four
     * listed are ignored. getSplitCount reads the value back.
     */
    public void savePreSplit(PlayHelper.SpliteMode spliteMode) {
        if (playManager != null && playManager.getAllPlayerWindowInfo() != null && playManager.getAllPlayerWindowInfo().size() != 0) {
            switch (spliteMode) {
                case one:
                    ((PlayWindowModel) model).setPreSplit(1);
                    break;
                case four:
                    ((PlayWindowModel) model).setPreSplit(4);
                    break;
                case nine:
                    ((PlayWindowModel) model).setPreSplit(9);
                    break;
                case sixteen:
                    ((PlayWindowModel) model).setPreSplit(16);
                    break;
                default:
                    break;
            }
        }

    }

    public void showPreviewCloudViewOn(boolean isOpen) {
        mView.get().setCloudViewVisible(isOpen, true);
    }

    public void updateDeviceRemark(String deviceId, String name) {
        ((PlayWindowModel) model).saveConfig(deviceId, name);
    }

    public void createChannelControl(int index) {
    }

    public void showPreviewCloudView(boolean isOpen) {
        mView.get().setCloudViewVisible(isOpen, false);
    }

    /**
     * An empty selected window shows the no-camera tip. Otherwise the favourite action is posted
     * as an event.
     */
    public void openFavoriteCamera() {
        if (!isWindowVisible(playManager.getSelectedWindow())) {
            mView.get().showToastInfo(StringResourceIds.no_camera_fav_tip, 0);
        } else {
            PlayHelper.postEvent(ControlActionEvent.CONTROL_FAV_ACTION);
        }
    }

    /**
     * Groups are requested from the model with type 5.
     */
    @Override
    public List<Group> getGroups() {
        return ((PlayWindowModel) model).getGroupList(5);
    }

    public void setVideoRecording(int windowIndex) {
        streamManager.setRecordWindow(windowIndex);
    }

    /**
     * Keeps gIds as the pending list and sizes the split. With play_with_single_window, the
     * selected window is played before the channels are placed. Controls hide when more than one
     * channel is placed.
     */
    private void playFromGroupIds(Bundle data, @Nullable DeviceEntity entity) {
        boolean needSyn = false;
        if (data != null) {
            needSyn = data.getBoolean("play_with_single_window", false);
        }
        final ArrayList<Integer> channelIds = data.getIntegerArrayList("gIds");
        if (channelIds != null && !channelIds.isEmpty()) {
            this.pendingChannelIds = channelIds;
            LogUtil.d("V1.99.600 DFX", "mPlayManager.play -----> " + System.currentTimeMillis());

            updateWindowCountForDevice(data, channelIds, entity);

            if (needSyn && playManager != null) {
                playWindow(playManager.getSelectedWindow());
            }
            setChannelIds(channelIds);
            if (channelIds.size() > 1) {
                mView.get().hideControls();
            }
        }
    }

    /**
     * Description: adjust window count according to the device and the incoming data
     */
    private void updateWindowCountForDevice(Bundle data, List<Integer> channelIds, @Nullable DeviceEntity entity) {
        // from_home_multi_play keeps the current split. Worked: a dual-eye device with two ids
        // gets a one-window split, since both eyes share a window, while five ids on another
        // device give a split sized for five.
        boolean needSplit = data.getBoolean("from_home_multi_play", false);
        if (!needSplit) {
            boolean isSupportDoubleEye = DeviceEntityExtensionKt.isDualEye(entity);
            if (channelIds.size() == 2 && isSupportDoubleEye) {
                applySplitCount(1);
            } else {
                applySplitCount(channelIds.size());
            }
        }
    }

    /**
     * For cloud devices other than types 12, 19 and 17, a true checkFisheyeCapability stops here.
     * Every other case goes on to requestChannelPlay.
     */
    public void checkAndPlay() {
        int winIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(winIndex)) {
            return;
        }
        WindowInfo bar = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        Device device = PlayHelper.getWindowDevice(bar);
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() != 12 && device.getCloudDevice().getDeviceType() != 19
                && device.getCloudDevice().getDeviceType() != 17) {
            boolean hasAbility = checkFunctionDisabled(winIndex, true);
            if (hasAbility) {
                return;
            }
        }
        requestChannelPlay(winIndex);
    }

    /**
     * Channel -1 is sent as "0". Only a successful reply reaches the view, and only while it is
     * available.
     */
    public void changeResolutionByMode(String deviceSn, int channelNum, ResolutionItem item) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (!isViewAvailable()) {
                    return;
                }
                if (msg.what == 1) {
                    mView.get().onStreamStarted(deviceSn, channelNum, item, true);
                }
            }
        };
        String channel = channelNum == -1 ? "0" : String.valueOf(channelNum);
        ((PlayWindowModel) model).playRemote(deviceSn, channel, item.getMode(), handler);
    }

    /**
     * Main channel -1 is sent as "0" and second channel -1 as "1". Only a successful reply reaches
     * the view.
     */
    public void changeDualResolution(String mSN, int mainChannel, ResolutionItem mainItem, int secondChannel, ResolutionItem secondItem) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (!isViewAvailable()) {
                    return;
                }
                if (msg.what == 1) {
                    mView.get().onDualStreamSet(mSN, mainChannel, mainItem, secondChannel, secondItem, true);
                }
            }
        };
        String main = mainChannel == -1 ? "0" : String.valueOf(mainChannel);
        String second = secondChannel == -1 ? "1" : String.valueOf(secondChannel);
        ((PlayWindowModel) model).playFileByPath(mSN, main, mainItem.getMode(), second, secondItem.getMode(), handler);
    }

    /**
     * A window without stored data gets a new PBExtandInfo built from beginDate and recordType.
     * That fallback is not stored on the window.
     */
    public PBExtandInfo getPlaybackInfo(int winIndex) {
        final int targetWindow = winIndex == PlayConstants.SELECTED_WINDOW ? getCurrentWindow() : winIndex;
        final PBExtandInfo extandInfo = (PBExtandInfo) playManager.getCustomData(targetWindow, "date_recordtype");
        if (extandInfo == null) {
            return new PBExtandInfo(beginDate, recordType);
        }
        return extandInfo;
    }

    /**
     * The two-lock flag set by requestChannelPlay decides whether the view is refreshed or the
     * play progress reset to 0.
     */
    public void updateSdCardState(int currentWindow) {
        if (playManager.hasTwoLock(currentWindow)) {
            mView.get().refreshView();
        } else {
            mView.get().setPlayProgress(0);
        }
    }

    @Override
    public void setPageIndex(int winIndex) {
        super.setPageIndex(winIndex);
        mView.get().setAutoRecord(true);
    }

    @Override
    public void setPlayerIndex(int winIndex) {
        mView.get().resetPlayControls();
        super.setPlayerIndex(winIndex);
    }

    /**
     * Acts only on a visible selected window. Success shows the success toast. On failure, arg1 4
     * means forbidden and any other code is a generic failure.
     */
    public void refreshWindowDevice() {
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        WindowInfo window = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_success);
                } else {
                    if (msg.arg1 == 4) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }
            }
        };
        ((PlayWindowModel) model).stopWindow(window, handler);
    }

    /**
     * Returned as is. No method in this class writes it.
     */
    public int getCurrentSplit() {
        return currentSplit;
    }

    @Override
    public void openDoor(int num) {
        int winIndex = playManager.getSelectedWindow();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.open_door_success, 20 * 1000);

                } else {
                    mView.get().showToastInfo(StringResourceIds.open_door_failed, 0);
                }
            }
        };
        WindowInfo window = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        ((PlayWindowModel) model).startRecord(window, num, handler, window.getChannelNum(), playManager.getRoomId(winIndex));
    }

    /**
     * The play entity's list is used, aligned to the current stream, only when the window's device
     * and channel pass isVQSWithResolution. Otherwise a default main and sub list is returned,
     * including when no window is bound.
     */
    public List<ResolutionEntity> getResolutionList() {
        DevicePlayEntity firstEntity = getDevicePlayEntity(getCurrentWindow());
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo == null) {
            return defaultResolutionList();
        } else {
            if (firstEntity != null && firstEntity.getCurrentChannel() != null && firstEntity.getCurrentChannel().getResolutions() != null
                    && DeviceExtensionKt.isVQSWithResolution(windowInfo.getDevice(), windowInfo.getChannel())) {
                List<ResolutionEntity> list = firstEntity.getCurrentChannel().getResolutions();
                normalizeResolutionModes(list);
                return list;
            }
        }
        return defaultResolutionList();
    }

    public ResolutionSwitcher createResolutionSwitcher(Context context, Device device, int channel, int streamType, View content) {
        return new ResolutionSwitcher(context, device, channel, streamType, content);
    }

    /**
     * Switches the siren of the window's device on or off (sound-mode item 1, as the PIR picker's
     * siren row).
     */
    public void setSirenSwitch(int winIndex, boolean enabled) {
        streamManager.applyStreamSettings(winIndex, false, 1, enabled);
    }

    /**
     * Builds the parameters for the resolution picker. Dual-eye devices use the main channel's
     * list and, for channel-level VQS, also the sub list. Single devices use the channel list when
     * VQS applies. Without VQS, a normalised default list is used. Returns null when no device is
     * bound.
     */
    public PlayWindowParams getResolutionConfig() {
        WindowInfo info = getWindowInfo(getCurrentWindow());
        ResolutionEntity subSelected = null;
        PlayWindowParams params = null;
        Device device;
        if (info != null) {
            device = info.getDevice();
        } else {
            device = null;
        }
        if (device != null) {
            if (DeviceExtensionKt.isDualEye(device)) {
                Channel channel = info.getChannel();
                Channel subChannel = info.getSubChannel();
                List<ResolutionEntity> list = getChannelResolutions(channel);
                List<ResolutionEntity> subList;
                if (subChannel != null) {
                    subList = getChannelResolutions(subChannel);
                } else {
                    subList = null;
                }
                if (DeviceExtensionKt.isDeviceWithVQS(device)) {
                    // getChannelResolutions always returns a non-empty list with at least one
                    // enabled entry, so get(0) on the filtered list finds an entry.
                    ResolutionEntity selected = list.stream().filter(entity -> entity.getEnable()).collect(Collectors.toList()).get(0);
                    params = new PlayWindowParams(device, false, false, list, null, selected, null);
                } else if (DeviceExtensionKt.hasVQSAbility(channel) || DeviceExtensionKt.hasVQSAbility(subChannel)) {
                    List<ResolutionEntity> enabled = list.stream().filter(entity -> entity.getEnable()).collect(Collectors.toList());
                    ResolutionEntity selected = !enabled.isEmpty() ? enabled.get(0) : list.get(0);
                    if (subList != null) {
                        List<ResolutionEntity> subEnabled = subList.stream().filter(entity -> entity.getEnable()).collect(Collectors.toList());
                        if (!subEnabled.isEmpty()) {
                            subSelected = subEnabled.get(0);
                        }
                    }
                    params = new PlayWindowParams(device, true, false, list, subList, selected, subSelected);
                }
            } else {
                Channel channel = info.getChannel();
                if (DeviceExtensionKt.isDeviceWithVQS(device) || DeviceExtensionKt.hasVQSAbility(channel)) {
                    List<ResolutionEntity> list = getChannelResolutions(channel);
                    List<ResolutionEntity> enabled = list.stream().filter(entity -> entity.getEnable()).collect(Collectors.toList());
                    ResolutionEntity selected = !enabled.isEmpty() ? enabled.get(0) : list.get(0);
                    // An image size of -1 marks the default entries, which defaultResolutionList
                    // creates with -1.
                    boolean isDefault = selected.getImageSize() == -1;
                    params = new PlayWindowParams(device, false, isDefault, list, null, selected, null);
                }
            }
        }
        if (params == null && device != null) {
            List<ResolutionEntity> list = defaultResolutionList();
            normalizeResolutionModes(list);
            List<ResolutionEntity> enabled = list.stream().filter(entity -> entity.getEnable()).collect(Collectors.toList());
            // The normalised default list always has an enabled entry, so get(0) succeeds.
            params = new PlayWindowParams(device, false, true, list, null, enabled.get(0), null);
        }
        return params;
    }

    /**
     * Only channels with a channel entity are updated. The JSON replaces the resolutions string
     * held on that entity object.
     */
    public void saveResolutions(@NonNull Channel channel, @NonNull List<ResolutionEntity> list) {
        if (channel.getChannelEntity() != null) {
            String json = new Gson().toJson(list, new TypeToken<List<ResolutionEntity>>() {
            }.getType());
            if (!TextUtils.isEmpty(json)) {
                AppLogger.INSTANCE.info("SMBPlay", "updateResolution channel=" + channel.getId() + " json=" + json);
                channel.getChannelEntity().setResolutions(json);
            }
        }
    }

    /**
     * Builds two entries, main and sub, each with image size -1 and a mode equal to its name. The
     * one matching the current stream type is enabled, and with the third stream type neither is
     * enabled until normalised.
     */
    private List<ResolutionEntity> defaultResolutionList() {
        List<ResolutionEntity> list = new ArrayList<>();
        int streamType = getCurrentStreamType();
        ResolutionEntity main = new ResolutionEntity(StreamTypes.MAIN_STREAM_TYPE, StreamTypes.MAIN_NAME, -1, StreamTypes.MAIN_NAME,
                false, streamType == StreamTypes.MAIN_STREAM_TYPE);
        ResolutionEntity sub = new ResolutionEntity(StreamTypes.SUB_STREAM_TYPE, StreamTypes.SUB_NAME, -1, StreamTypes.SUB_NAME,
                false, streamType == StreamTypes.SUB_STREAM_TYPE);
        list.add(main);
        list.add(sub);
        return list;
    }

    // marks the entry of the current stream type as enabled; falls back to the first entry
    private void normalizeResolutionModes(List<ResolutionEntity> list) {
        // The third stream type counts as sub. Entries with other names keep their flag and mode.
        // Worked: stream type third with entries [main, sub] enables sub only.
        if (list != null && !list.isEmpty()) {
            int streamType = getCurrentStreamType();
            boolean hasEnabled = false;
            for (ResolutionEntity entity : list) {
                if (StreamTypes.MAIN_NAME.equalsIgnoreCase(entity.getName())) {
                    entity.setEnable(streamType == StreamTypes.MAIN_STREAM_TYPE);
                    entity.setMode(StreamTypes.MAIN_NAME);
                } else if (StreamTypes.SUB_NAME.equalsIgnoreCase(entity.getName())) {
                    entity.setEnable(streamType == StreamTypes.SUB_STREAM_TYPE || streamType == StreamTypes.THIRD_STREAM_TYPE);
                    entity.setMode(StreamTypes.SUB_NAME);
                }
                if (entity.getEnable()) {
                    hasEnabled = true;
                }
            }
            if (!hasEnabled && !list.isEmpty()) {
                list.get(0).setEnable(true);
            }
        }
    }

    /**
     * Exactly the entries whose mode equals mode, ignoring case, are enabled. When none match,
     * every entry ends up disabled. mode must not be null.
     */
    private void selectResolutionMode(List<ResolutionEntity> list, String mode) {
        if (list != null && !list.isEmpty()) {
            for (ResolutionEntity entity : list) {
                entity.setEnable(mode.equalsIgnoreCase(entity.getMode()));
            }
        }
    }

    /**
     * Returns the first index at or after index that is not occupied. It has no upper bound, so
     * indexes past the window count can be returned.
     */
    private int nextFreeWindowIndex(int index, Set<Integer> occupied) {
        while (occupied.contains(index)) {
            index++;
        }
        return index;
    }

    // keeps only one channel of a dual-eye device: drops the smallest channel id
    private List<Integer> dedupeDualEyeChannels(List<Integer> channelIds) {
        ChannelDao channelDao = ChannelDao.getInstance(context, AppManager2.getAccountService().getUsername(3));
        // Runs only when the first id's cloud channel (id minus 1000000) belongs to a dual-eye
        // device and there are at least two ids. Worked: [1000008, 1000007] loses 1000007 in
        // place, and the same list object is returned.
        if (channelIds != null && channelIds.size() > 0) {
            ChannelEntity channelEntity = channelDao.getChannelEntityById(channelIds.get(0) - 1000000);
            if (channelEntity != null) {
                String deviceSn = channelEntity.getDeviceSN();
                if (DeviceEntityExtensionKt.isDualEye(DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3))
                        .getDeviceBySN(deviceSn)) && channelIds.size() >= 2) {
                    int minId = Integer.MAX_VALUE;
                    int minIndex = 0;
                    for (int i = 0; i < channelIds.size(); i++) {
                        if (minId > channelIds.get(i)) {
                            minId = channelIds.get(i);
                            minIndex = i;
                        }
                    }
                    if (minId != Integer.MAX_VALUE) {
                        channelIds.remove(minIndex);
                    }
                }
            }
        }
        return channelIds;
    }

    // for a dual-eye device, returns the ids of all its channels
    private List<Integer> expandDualEyeChannels(List<Integer> channelIds) {
        ChannelDao channelDao = ChannelDao.getInstance(context, AppManager2.getAccountService().getUsername(3));
        List<Integer> allIds = new ArrayList<>();
        if (channelIds != null && channelIds.size() > 0) {
            ChannelEntity channelEntity = channelDao.getChannelEntityById(channelIds.get(0) - 1000000);
            if (channelEntity != null) {
                String deviceSn = channelEntity.getDeviceSN();
                if (DeviceEntityExtensionKt.isDualEye(DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3))
                        .getDeviceBySN(deviceSn))) {
                    for (ChannelEntity entity : channelDao.getChannelListBySN(deviceSn)) {
                        allIds.add(entity.getId() + 1000000);
                    }
                    return allIds;
                }
            }
        }
        return channelIds;
    }

    /**
     * d is an absolute second in the same scale as TimeUtils.NetTimeToSecode. Playback cameras
     * with filename playback set a begin time on the camera, flag status_seek, reset and apply the
     * seek. Other cameras check the offset, snap the seek bar back when it fails, and otherwise
     * reset and apply. Playback cameras without filename playback seek by record file through
     * previewDispatcher.
     */
    public void seekPlaybackTo(long d) {
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        CameraPlayInfo playInfo = (CameraPlayInfo) playManager.getCustomData(currentWindow, "winCell");
        if (playInfo == null) {
            return;
        }
        recordIndex = 0;
        WindowInfo currentWindowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(currentWindow));
        boolean isHttp = currentWindowInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera || currentWindowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera;
        if (isHttp && supportsFilenamePlayback(currentWindowInfo)) {
            // The offset only confirms that d falls inside the file list. The camera receives d
            // itself.
            long offset = getRecordOffsetSeconds(d, playInfo);
            if (offset == -1) {
                return;
            }
            applyPlaybackBeginTime(currentWindowInfo, currentWindow, d);
            playManager.putCustomData(currentWindow, "status_seek", true);
            resetWindowOnMainThread(currentWindow);
            applySeekPosition(d);
        } else {
            if (!isHttp) {
                long offset = getRecordOffsetSeconds(d, playInfo);
                if (offset == -1) {
                    mView.get().setSeekBarProgress(playInfo.getSeekProgress());
                    return;
                }
                playManager.putCustomData(currentWindow, "status_seek", true);
                resetWindowOnMainThread(currentWindow);
                applySeekPosition(d);
            } else {
                RecordPosition position = findRecordAt(d, playInfo);
                if (position != null) {
                    previewDispatcher.seekRecordFile(currentWindow, currentWindowInfo, recordIndex, position.getRecordFile(), false, position.getOffset());
                }
            }
        }
    }

    @Override
    public void resetAllWindows() {
        super.resetAllWindows();
        updateWindowStatus(false);
        setDisplayMode(true);
        onWindowSelected(getCurrentWindow());
        restoreMaxWindow();
    }

    /**
     * The play window bound last; its cells are the windows' views.
     */
    private PlayWindow boundPlayWindow;

    @Override
    public void bindWindow(int pageIndex, int windowCount, PlayWindow window) {
        super.bindWindow(pageIndex, windowCount, window);
        boundPlayWindow = window;
        dispatcher = new RecordDispatcher<>(mView, model, playManager, streamManager, this);
        talkHelper.setAutoTalk(false);
    }

    /**
     * The view of the window's cell, or null before bindWindow.
     */
    public View getWindowView(int winIndex) {
        return boundPlayWindow == null ? null : boundPlayWindow.getCellWindowByWinIndex(winIndex);
    }

    /**
     * Titles the view again from the selected window's device (a channel of a cloud device of
     * type 19 by the channel name).
     */
    public void refreshCloudChannel() {
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo != null && windowInfo.getDevice() != null) {
            updateWindowTitle(windowInfo.getDevice(), windowInfo);
        }
    }

    /**
     * Marks mode as the selected resolution of the window's channel channelId (a channel id as
     * the window holds it), as updateChannelResolution does for a device serial and channel number.
     */
    public void changeResolution(String channelId, int winIndex, String mode) {
        WindowInfo windowInfo = getWindowInfo(winIndex);
        if (windowInfo == null || windowInfo.getDevice() == null) {
            return;
        }
        int channelNum = parseChannelNum(channelId, windowInfo.getDevice().getId() >= 1000000);
        updateChannelResolution(windowInfo.getDeviceSn(), channelNum, mode);
    }

    /**
     * Puts the selected window's recording state back on the view's bottom bar.
     */
    public void restoreBottomView() {
        if (playManager != null && mView.get() != null) {
            mView.get().setRecording(playManager.isRecording(getCurrentWindow()));
        }
    }

    /**
     * Puts the sound and talk state of the selected window back on the view's bottom bar.
     */
    public void refreshBottomView() {
        if (playManager != null && mView.get() != null) {
            mView.get().onSoundStateChanged(isCurrentAudioOn(), isTalking());
        }
    }

    /**
     * A drag on the seek bar began: a date change still pending is dropped, since seekPlaybackTo
     * plays from the point the drag ends at.
     */
    public void handleSeekStart() {
        handler.removeCallbacks(dateUpdateTask);
    }

    @Override
    public void onCameraChanged(int c, Camera camera) {
        super.onCameraChanged(c, camera);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isViewAvailable()) {
                    mView.get().onCameraBound(c, camera);
                }
            }
        });
    }

    /**
     * On success, the needinit status is stored per device ip and the view is told when
     * initialisation is needed. Error 3068 shows the device name instead.
     */
    public void checkSdCardStatus(Device device) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    SingleChannelStorage storage = (SingleChannelStorage) msg.obj;
                    if (storage != null && storage.getStatus() != null) {
                        DeviceDao.getInstance(AppManager2.getAppService().getAppContext(), AppManager2.getAccountService().getUsername(3)).updateSdNeedInit(device.getIp(), storage.getStatus().equalsIgnoreCase("needinit"));
                        if (storage.getStatus().equalsIgnoreCase("needinit")) {
                            mView.get().onPreviewUrl(device.getIp());
                        }
                    }
                } else {
                    if (msg.arg1 == 3068) {
                        mView.get().showDeviceName(device.getIp());
                    }
                }
            }
        };
        ((PlayWindowModel) model).deleteFile(device.getIp(), handler);
    }

    /**
     * Cloud device windows force the type back to all records (-1), which also replaces the shared
     * fallback recordType. The date update is scheduled even when the window is not visible.
     */
    public void updateWindowDate(int window, Date stringDate, PBRecordType pickType, boolean isSwitch, boolean queryMemory) {
        int winIndex = window == PlayConstants.SELECTED_WINDOW ? getCurrentWindow() : window;
        if (isWindowVisible(winIndex)) {
            if (pickType == null) {
                pickType = recordType;
            }
            if (isCloudDeviceWindow(winIndex)) {
                recordType = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1);
                pickType = recordType;
            }
            PBExtandInfo extandInfo = new PBExtandInfo(stringDate, pickType);
            playManager.putCustomData(winIndex, "date_recordtype", extandInfo);
        }
        scheduleDateUpdate(winIndex, stringDate, pickType, isSwitch, queryMemory);
    }

    @Override
    protected void onWindowStopped(int index) {
        super.onWindowStopped(index);
        if (mView.get() != null) {
            mView.get().stopPlay();
        }
    }

    /**
     * Puts backupChannelIds back as the pending list for replayMultiChannels.
     */
    public void restoreBackupChannels() {
        pendingChannelIds = backupChannelIds;
    }

    /**
     * Parse failures are printed and fall back to the defaults. The result is never empty and is
     * already normalised. Each call builds new objects, so edits need saveResolutions to be kept.
     */
    public List<ResolutionEntity> getChannelResolutions(@NonNull Channel channel) {
        List<ResolutionEntity> resolutionList = null;
        try {
            if (channel.getChannelEntity() != null) {
                String resolutions = channel.getChannelEntity().getResolutions();
                AppLogger.INSTANCE.info("SMBPlay", "getResolution channelId=" + channel.getId() + " resolutions=" + resolutions);
                if (!TextUtils.isEmpty(resolutions)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ResolutionEntity>>() {
                    }.getType();
                    resolutionList = gson.fromJson(resolutions, type);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resolutionList == null || resolutionList.isEmpty()) {
            resolutionList = defaultResolutionList();
        }
        normalizeResolutionModes(resolutionList);
        return resolutionList;
    }

    /**
     * An empty mode selects by the enabled flag and so returns the current selection. Otherwise
     * the first entry whose mode equals mode exactly is returned, case included.
     */
    public ResolutionItem findResolutionItem(@NonNull Channel channel, String mode) {
        List<ResolutionItem> items = getChannelResolutions(channel).stream().filter(entity -> matchesMode(mode, entity))
                .map(entity -> toResolutionItem(entity)).collect(Collectors.toList());
        if (!items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    private static boolean matchesMode(String mode, ResolutionEntity entity) {
        if (!TextUtils.isEmpty(mode)) {
            return mode.equals(entity.getMode());
        }
        return entity.getEnable();
    }

    private static ResolutionItem toResolutionItem(ResolutionEntity entity) {
        return new ResolutionItem(entity.getStreamType(), entity.getName(), entity.getImageSize(), entity.getMode(), entity.getEnable());
    }

    @Override
    public void setChannelAt(int winIndex, ChannelSelectItem selectItem) {
        super.setChannelAt(winIndex, selectItem);
        List<Integer> windowIndexes = new ArrayList<>();
        List<Integer> channelIds = new ArrayList<>();
        windowIndexes.add(winIndex);
        channelIds.add(selectItem.getChannelId());
        if (selectItem.getAnotherChannelId() != null) {
            windowIndexes.add(winIndex);
            channelIds.add(selectItem.getAnotherChannelId());
        }
        CameraPlayParams playParams = PlayHelper.getRealPlayParams(context, windowIndexes, playManager, channelIds);
        if (playParams != null) {
            List<Camera> attrs = playParams.getCameras();
            if (attrs != null && !attrs.isEmpty()) {
                playManager.attachCamera(winIndex, attrs.get(0));
                if (playParams.getExpandAttribute() != null) {
                    playManager.addExtandAttribute(playParams.getExpandAttribute());
                }
            }
        }
        if (mView != null && mView.get() != null && mView.get() instanceof PreviewFragment) {
            ((PreviewFragment) mView.get()).refreshWindow(winIndex);
        }
        resetAllWindows();
        mView.get().hideLoading();
    }

    @Override
    protected void closeWindowView(int index) {
        if (talkHelper.isTalking() && talkHelper.getTalkWindow() != -1) {
            if (index == talkHelper.getTalkWindow()) {
                talkHelper.setTalkInterrupted(true);
            }
        }
    }

    /**
     * Sets the assist stream flag on a live RTSP or HTTP camera's extension info, then pushes the
     * camera back so the window uses it. Other camera types are sent back unchanged.
     */
    public void setAssistStream2(boolean isMinor) {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        WindowInfo curWindowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));
        if (curWindowInfo == null) {
            return;
        }

        Camera camera = curWindowInfo.getPlayerWindowInfo().getCamera();
        if (camera instanceof RTSPRTCamera) {
            RTSPBaseCameraParam mRTSPBaseCameraParam = ((RTSPRTCamera) camera).getCameraParam();
            if (mRTSPBaseCameraParam != null && mRTSPBaseCameraParam.getRtspExtInfo() != null) {
                mRTSPBaseCameraParam.getRtspExtInfo().setAssistStream(isMinor);
            }
        } else if (camera instanceof HttpRTCamera) {
            HttpRTCameraParam tmpCameraPara = ((HttpRTCamera) camera).getCameraParam();
            if (tmpCameraPara != null && tmpCameraPara.getHttpExtInfo() != null) {
                tmpCameraPara.getHttpExtInfo().setAssistStream(isMinor);
            }
        }
        playManager.updateCameraInfo(windowIndex, camera);
    }

    /**
     * Full screen hides the window info view and shows the ball position view, plus its tip when
     * isVip is set. Leaving full screen reverses this. Nothing changes unless all three views
     * exist.
     */
    private void updateBallPositionViews(boolean mIsFullScreenMode, boolean isVip) {
        int currentWindow = getCurrentWindow();

        PreviewBallPositionCustomView ballPositionCustomView = (PreviewBallPositionCustomView) createSubCustomView(currentWindow, 1, CustomViewType.IN_SURFACE_WINDOW, "preview_ball_position");
        PreviewBallPositionTipCustomView ballPositionTipCustomView = (PreviewBallPositionTipCustomView) createSubCustomView(getCurrentWindow(), 1, CustomViewType.IN_SURFACE_WINDOW, "preview_ball_position_tip");

        CustomBaseView baseView = getPlayManagerProxy().getCustomView(getCurrentWindow(), CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (ballPositionCustomView == null || baseView == null || ballPositionTipCustomView == null) {
            return;
        }
        PreviewWindowInfoCustomView windowInfoCustomView = ((PreviewWindowInfoCustomView) baseView);
        windowInfoCustomView.setShowParentView(!mIsFullScreenMode);
        if (mIsFullScreenMode) {
            baseView.hide();
            ballPositionCustomView.show();
            if (isVip) {
                ballPositionTipCustomView.show();
            }
        } else {
            baseView.show();
            ballPositionCustomView.hide();
            ballPositionTipCustomView.hide();
        }

    }

    public boolean isWindowMax2() {
        LogUtil.d("memplay", "saveIsMax getIsMax:" + ((PlayWindowModel) model).isPreviewMaxWindow());
        return ((PlayWindowModel) model).isPreviewMaxWindow();
    }

    /**
     * Both dialog callbacks only run their runnable when it is not null. The dialog and button
     * index are ignored.
     */
    private static void onSettingCancelClick(Runnable runnable, CommonAlertDialog commonAlertDialog, int i) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private static void onSettingConfirmClick(Runnable runnable, CommonAlertDialog commonAlertDialog, int i) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Cancel runs runnable2 and confirm runs runnable. The dialog is built on the view's context.
     */
    private void showAudioSettingDialog(Runnable runnable, Runnable runnable2) {
        new CommonAlertDialog.Builder(mView.get().getContextInfo())
                .setMessageTitle(StringResourceIds.preview_open_audio_setting_switch_title).showTitle(true).setMessage(StringResourceIds.preview_open_audio_setting_switch_message)
                .setNegativeButton(StringResourceIds.common_cancel, (commonAlertDialog, i) -> onSettingCancelClick(runnable2, commonAlertDialog, i))
                .setPositiveButton(StringResourceIds.mobile_common_confirm, (commonAlertDialog, i) -> onSettingConfirmClick(runnable, commonAlertDialog, i)).show(true);
    }

    /**
     * The two-lock flag is true only when the reply is what 1 carrying 9001, and any other reply
     * clears it. updateSdCardState then refreshes the view.
     */
    private void requestChannelPlay(final int winIndex) {
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        if (windowInfo == null) {
            return;
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                boolean isAuth = msg.what == 1 && (int) msg.obj == 9001;
                playManager.setHasTwoLock(winIndex, isAuth);
                updateSdCardState(winIndex);
            }
        };
        if (mView != null && mView.get() != null) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            ((PlayWindowModel) model).pauseWindow(windowInfo, handler, windowInfo.getChannelNum());
        }

    }

    /**
     * r runs only when the reply is what 1 with a true result. A false result or an error shows a
     * toast instead, with arg1 4 meaning forbidden.
     */
    private void runAuthorizedAction(DeviceEntity device, ChannelEntity channelEntity, Runnable r) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler h = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if ((boolean) msg.obj) {
                        if (r != null) {
                            r.run();
                        }
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    if (msg.arg1 == 4) {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }
            }
        };
        ((PlayWindowModel) model).playChannel(device, channelEntity, true, h);
    }

    /**
     * Posts FUNCTION_COMMAND_ACTION with integer_param 6, then sends the closeCamera request. The
     * reply goes to the shared privacyHandler, which hides the progress dialog and updates the
     * privacy state.
     */
    public void closeCameraInternal(DeviceEntity deviceEntity, ChannelEntity channelEntity, boolean updateUi, boolean needProgress) {
        if (needProgress) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, true);
        }
        Bundle params = new Bundle();
        params.putInt("integer_param", 6);
        PlayHelper.postEventWithBundle(ControlActionEvent.FUNCTION_COMMAND_ACTION, params);
        ((PlayWindowModel) model).playByDevice(deviceEntity, channelEntity, "closeCamera", updateUi, privacyHandler);
    }

    /**
     * Reads the pre-split stored by savePreSplit.
     */
    public int getSplitCount() {
        return ((PlayWindowModel) model).getPreSplit();
    }

    /**
     * Whether the PTZ panel was opened by switchPtzMode and not closed by it since.
     */
    private boolean ptzModeOn;

    /**
     * Whether the zoom-focus panel was opened by switchZoomFocusMode and not closed by it since.
     */
    private boolean zoomFocusModeOn;

    /**
     * The PTZ button of the landscape bar: opens the PTZ panel, or closes the one it opened.
     */
    public void switchPtzMode() {
        ptzModeOn = !ptzModeOn;
        PlayHelper.postEvent(ptzModeOn ? ControlActionEvent.PTZ_OPEN_ACTION : ControlActionEvent.PTZ_CLOSE_ACTION);
    }

    /**
     * The zoom-focus button of the landscape bar: opens the zoom-focus panel, or closes the one it
     * opened.
     */
    public void switchZoomFocusMode() {
        zoomFocusModeOn = !zoomFocusModeOn;
        PlayHelper.postEvent(zoomFocusModeOn ? ControlActionEvent.OPEN_ZOOM_FOCUS_ACTION : ControlActionEvent.CLOSE_ZOOM_FOCUS_ACTION);
    }

    /**
     * Whether the selected window's device was silenced by switchMute.
     */
    private boolean deviceMuted;

    /**
     * The silence item of the expand bar: silences the selected window's device, or lets it sound
     * again; a failed request keeps the former state and shows the failure toast.
     */
    public void switchMute() {
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        if (windowInfo == null) {
            return;
        }
        final boolean mute = !deviceMuted;
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    deviceMuted = mute;
                } else if (mView.get() != null) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }
        };
        ((PlayWindowModel) model).setMute(windowInfo, mute, handler);
    }

    /**
     * The back button of the landscape bar acts as the back key of the preview.
     */
    public void onBackClick() {
        if (mView.get() instanceof PreviewFragment) {
            ((PreviewFragment) mView.get()).onBackPressed();
        }
    }

}
