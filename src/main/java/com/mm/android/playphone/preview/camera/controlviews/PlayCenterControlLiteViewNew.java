/*
 * Builds the compact row of preview control buttons (snapshot, record, talk, stream quality, fold)
 * on a PlayOperationView and routes their taps to a PreviewPlayPresenter or to posted
 * ControlActionEvents. Each button is a StatusImageOperation whose animation levels are registered
 * once in setupOperations, and callers later move it between those levels with setTargetLevel.
 * stateMap holds talk state per window, so that handleTalk, updateTalkButton and updateModeState
 * agree on whether talk is idle, connecting or active. setPresenter must be called before any tap,
 * list update or icon refresh, because nearly every handler dereferences the presenter.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.RecordFileUtils;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playphone.views.AnimationFrame;
import com.mm.android.playphone.views.PlayOperationView;
import com.mm.android.playphone.views.StatusImageOperation;
import com.mm.android.playphone.views.StatusImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import permission.DevicePermissions;

import app.action.ControlActionEvent;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

public class PlayCenterControlLiteViewNew extends BaseView implements View.OnClickListener {
    private PreviewPlayPresenter<?, ?> presenter;
    private PlayOperationView operationView;
    /**
     * Set by setPrivacyMode and by resolveCameraOn, which runs on an io thread; true when the
     * chosen channel's camera status equals "on".
     */
    private boolean privacyMode;
    /**
     * Flipped only by toggleFold and cleared by disableFold; it picks fold level 1 when true and
     * level 0 when false.
     */
    private boolean folded;
    private Context viewContext;

    /**
     * Built in initOperationView and set to null in onDetachedFromWindow, which is why every use
     * checks for null.
     */
    private Animation rotateAnimation = null;
    // window index -> talk state (1 talking, 2 connecting, else idle)
    HashMap<Integer, Integer> stateMap = new HashMap<Integer, Integer>();
    /**
     * The first argument is the operation id; interceptOperationClick tests for id 4 (fold) and
     * updateModeState looks up id 2 (talk) by number, so these ids must stay fixed.
     */
    private final StatusImageOperation snapshotOperation = new StatusImageOperation(0, DrawableRes2.menu_first_live_screenshot, -1, false, (operation, view) -> {
        onSnapshotClicked(operation, view);
    });
    private final StatusImageOperation recordOperation = new StatusImageOperation(1, DrawableRes2.ic_menu_live_record, -1, false, (operation, view) -> {
        onRecordClicked(operation, view);
    });
    private final StatusImageOperation talkOperation = new StatusImageOperation(2, DrawableRes2.menu_first_live_talk, -1, false, (operation, view) -> {
        onTalkClicked(operation, view);
    });
    private final StatusImageOperation streamOperation = new StatusImageOperation(3, -1, DrawableRes2.menu_first_stream_sd, false, (operation, view) -> {
        onStreamClicked(operation, view);
    });
    private final StatusImageOperation foldOperation = new StatusImageOperation(4, DrawableRes2.menu_first_fold, -1, true, (operation, view) -> {
        onFoldClicked(operation, view);
    });

    private void onSnapshotClicked(StatusImageOperation operation, StatusImageView view) {
        // Targets the level it already has, so a snapshot tap leaves the icon's level unchanged
        // before the capture starts.
        operation.setTargetLevel(operation.getLevel());
        captureSnapshot();
    }

    private void onRecordClicked(StatusImageOperation operation, StatusImageView view) {
        toggleRecord();
    }

    private void onTalkClicked(StatusImageOperation operation, StatusImageView view) {
        handleTalk();
    }

    private void onStreamClicked(StatusImageOperation operation, StatusImageView view) {
        onClarityClicked();
    }

    private void onFoldClicked(StatusImageOperation operation, StatusImageView view) {
        toggleFold();
    }

    /**
     * Reads the cached channel list by serial number only for device types 25, 26 or 27 and for
     * dual-eye devices; every other device gives false. For dual-eye devices, each channel that
     * supports PTZ applies its own status. For example, with two channels where only the second
     * supports PTZ and the second reports "on", the result is true. If no
     * channel supports PTZ, privacyMode keeps its earlier value.
     */
    private Boolean resolveCameraOn(final Device cacheDevice, Device device) {
        String status;
        if (cacheDevice.getCloudDevice() != null && (cacheDevice.getCloudDevice().getDeviceType() == 25 || cacheDevice.getCloudDevice().getDeviceType() == 26 || cacheDevice.getCloudDevice().getDeviceType() == 27 || DeviceExtensionKt.isDualEye(cacheDevice))) {
            List<ChannelEntity> channelLists = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(cacheDevice.getCloudDevice().getSN());
            // A null or empty channel list counts as no privacy mode.
            if (channelLists == null || channelLists.size() <= 0) {
                privacyMode = false;
            } else {
                ChannelEntity channel = channelLists.get(0);
                if (DeviceExtensionKt.isDualEye(cacheDevice)) {
                    for (ChannelEntity channelEntity : channelLists) {
                        if (ChannelEntityExtensionKt.supportPTZ(channelEntity)) {
                            status = channelEntity.getCameraStatus();
                            privacyMode = "on".equals(status);
                        }
                    }
                } else {
                    status = channel.getCameraStatus();
                    privacyMode = "on".equals(status);
                }
            }
        } else {
            privacyMode = false;
        }

        return privacyMode;
    }

    private static void applyPrivacyState(Boolean result) {
    }

    /**
     * A playing current window posts RECORD_STOP_ACTION, and any other window posts
     * RECORD_START_ACTION, before the presenter is asked to maximize the preview window.
     */
    private void toggleRecord() {
        boolean playing = presenter.isCurrentWindowPlaying();
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_record.toString());
        PlayHelper.postEvent(playing ? ControlActionEvent.RECORD_STOP_ACTION : ControlActionEvent.RECORD_START_ACTION);
        recordAction(playing);
    }

    /**
     * Registers one AnimationFrame per level on the target. A foreground of -1 leaves the frame
     * with no static image, and the same size pair is applied on every call.
     */
    private void bindOperationAnimation(StatusImageOperation target, int level, String assetName, int restCount, int foreground, Pair<Integer, Integer> size) {
        AnimationFrame srcAnim = new AnimationFrame(level, assetName, restCount);
        if (foreground > -1) {
            srcAnim.setImageResId(foreground);
        }
        target.addAnimation(srcAnim);
        target.setSizeRange(size);
    }

    private void onClarityClicked() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_clarity.toString());
        // When the stream icon is not the resolution_n drawable, any running animation is stopped
        // and level 0 is replayed with no foreground before IPC_STREAM_ACTION is posted.
        if (streamOperation.getForegroundResId() != DrawableRes2.smb_icon_live_resolution_n) {
            streamOperation.stopAnimation();
            streamOperation.playTransition(0, -1);
        }
        streamAction();
    }

    /**
     * The guards run before the event report. When CountryHelper.isOman is true, only a toast is
     * shown; a window in state 2 (connecting) ignores the tap, so no second open request goes out.
     * getOrDefault treats windows with no entry as 0, idle. With channel talk support, state 1
     * stops talk and any other state posts the new-channel open event; without it, the plain
     * channel talk open event is posted.
     */
    private void handleTalk() {
        if (CountryHelper.isOman(getContext())) {
            ToastUtil.Companion.show(getContext(), getResources().getString(StringResourceIds.preview_talk_not_supportd));
            return;
        } else if (stateMap.getOrDefault(presenter.getCurrentWindow(), 0) == 2) {
            return;
        }
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_talk.toString());
        if (presenter.isChannelTalkSupported()) {
            if (stateMap.getOrDefault(presenter.getCurrentWindow(), 0) == 1) {
                presenter.stopTalk();
            } else {
                PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION_NEW_CHANNEL);
            }
        } else {
            PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION);
        }
    }

    private void captureAction() {
        presenter.takeSnapshotWithPermission(PlayConstants.PREVIEW);
    }

    public PlayCenterControlLiteViewNew(Context context) {
        super(context);
        init(context);
    }

    public PlayCenterControlLiteViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public PlayCenterControlLiteViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated into this view before initViews, because initOperationView finds
     * play_operation by id inside it.
     */
    private void init(Context context) {
        this.viewContext = context;
        LayoutInflater.from(context).inflate(ResourceIds.play_preview_center_lite_control_new, this);
        initViews();
    }

    private void captureSnapshot() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_capture.toString());
        snapshotOperation.stopAnimation();
        // Replays level 0 with the screenshot foreground, then asks the presenter to resume the
        // preview window.
        snapshotOperation.playTransition(0, DrawableRes2.menu_first_live_screenshot);
        captureAction();
    }

    private void playbackAction() {
        presenter.openPlaybackActivity();
    }


    private void recordAction(boolean isRecording) {
        presenter.maximizeWindow(PlayConstants.PREVIEW);
    }


    private void streamAction() {
        PlayHelper.postEvent(ControlActionEvent.IPC_STREAM_ACTION);
    }

    private void setupOperations() {
        // 24dp is converted to pixels and used for both width and height of every icon.
        int size = UIUtils.dip2px(getContext(), 24.0f);
        Pair<Integer, Integer> iconSize = new Pair<Integer, Integer>(size, size);
        // Every operation passes a rest count of 0, except talk levels 1 and 2, which pass -1 and
        // no foreground.
        int snapshotHoldTime = 0, streamHoldTime = 0;
        bindOperationAnimation(snapshotOperation, 0, "snapshot.json", snapshotHoldTime, DrawableRes2.menu_first_live_screenshot, iconSize);
        bindOperationAnimation(recordOperation, 0, "record_end.json", snapshotHoldTime, DrawableRes2.ic_menu_live_record, iconSize);
        bindOperationAnimation(recordOperation, 1, "record_begin.json", snapshotHoldTime, DrawableRes2.ic_menu_live_record, iconSize);
        bindOperationAnimation(talkOperation, 0, "talk_end.json", snapshotHoldTime, DrawableRes2.menu_first_live_talk, iconSize);
        // Talk levels are 0 idle, 1 loading and 2 talking; updateModeState maps state 2 to level 1
        // and state 1 to level 2.
        bindOperationAnimation(talkOperation, 1, "loading_blue.json", -1, -1, iconSize);
        bindOperationAnimation(talkOperation, 2, "talk_begin.json", -1, -1, iconSize);
        bindOperationAnimation(streamOperation, 0, "stream.json", streamHoldTime, -1, iconSize);
        bindOperationAnimation(foldOperation, 0, "fold_end.json", 0, DrawableRes2.smb_icon_live_fold_n, iconSize);
        bindOperationAnimation(foldOperation, 1, "fold_begin.json", 0, DrawableRes2.smb_icon_live_unfold_n, iconSize);
    }

    private void initOperationView() {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view turns a full circle about its
        // own centre once per 1000ms, repeating forever.
        rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        operationView = findViewById(ViewIds.play_operation);
        // interceptOperationClick runs on every item click in the operation view.
        operationView.setItemClickIntercept((operation) -> interceptOperationClick(operation));
    }

    private void initViews() {
        initOperationView();
        setupOperations();
    }

    /**
     * Every button except fold (id 4) notifies the presenter; the method returns false in every
     * case.
     */
    private boolean interceptOperationClick(StatusImageOperation operation) {
        // every operation except the fold button (id 4) notifies the presenter
        if (operation.getId() != 4) {
            presenter.notifyPlayStarted();
        }
        return false;
    }

    /**
     * State 1 for mediaId shows level 2 (talking); any other state, including a window with no
     * entry, shows level 0. The rotation is cancelled in both cases.
     */
    public void updateTalkButton(int mediaId) {
        if (stateMap.getOrDefault(mediaId, 0) == 1) {
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            talkOperation.setTargetLevel(2);
        } else {
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            talkOperation.setTargetLevel(0);
        }
    }

    public void resetTalkButton() {
        talkOperation.setTargetLevel(0);
    }

    public void refreshLater() {
        // post defers refresh until the view's message queue runs it on the UI thread.
        post(this::refresh);

    }

    public void refresh() {
    }

    /**
     * The stream button is gated by permission only when the device reports the VQS ability for
     * this channel and the view is in live mode; otherwise it is always enabled.
     */
    public void updateCapabilities(Device cacheDevice, String channelId, boolean isLiveMode) {
        DevicePermissions permissions = DevicePermissions.getPermissions(cacheDevice.getUid(), channelId);
        snapshotOperation.setBaseEnabled(permissions.hasSnapshotRight());
        recordOperation.setBaseEnabled(permissions.hasRecordRight());
        talkOperation.setBaseEnabled(permissions.hasTalkRight());
        if (DeviceExtensionKt.hasAbilityEx(cacheDevice, "VQS", channelId) && isLiveMode) {
            streamOperation.setBaseEnabled(permissions.hasStreamRight());
        } else {
            streamOperation.setBaseEnabled(true);
        }
    }

    public void toggleFold() {
        // The level comes from the old folded value: unfolded goes to level 1, then folded becomes
        // true and the presenter is passed true.
        foldOperation.setTargetLevel(folded ? 0 : 1);
        folded = !folded;
        presenter.showPreviewCloudView(folded);
    }

    public void setSoundEnabled(boolean isSoundEnabled) {
        presenter.setDisplayMode(isSoundEnabled);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateRecordState(boolean mIsRecording) {
        recordOperation.setTargetLevel(mIsRecording ? 1 : 0);
    }

    public void onStreamUpdated(boolean isHighStream) {
        updateStreamIcon();
    }

    public void updateStreamIcon() {
        // StreamTypes.MAIN shows the HD icon and every other type shows SD; any running stream
        // animation is stopped before the foreground is swapped.
        int fg = presenter.getCurrentStreamType() == StreamTypes.MAIN ? DrawableRes2.menu_first_stream_hd : DrawableRes2.menu_first_stream_sd;
        streamOperation.stopAnimation();
        streamOperation.setForegroundResId(fg);
    }

    /**
     * The state is stored even when the talk icon (id 2) is absent. When the icon is present, any
     * state other than 1 or 2 clears only mediaId's entry. For example, with window 0 talking,
     * updateModeState(1, 0) leaves window 0 still talking.
     */
    public void updateModeState(int mediaId, int state) {
        stateMap.put(mediaId, state);
        if (operationView.findIconView(2) != null) {
            if (state == 1) {
                talkOperation.setTargetLevel(2);
            } else if (state == 2) {
                talkOperation.setTargetLevel(1);
            } else {
                talkOperation.setTargetLevel(0);
                stateMap.remove(mediaId);
            }
        }
    }

    public View getGuideAttachView() {
        return operationView;
    }

    /**
     * Always lists the four base operations. Fold is appended at most once, checking first the
     * current window's device (PTZ or dual-eye) or its channel (PTZ), then cacheDevice, then
     * cacheChannel.
     */
    public void updateOperationList(final Device cacheDevice, final ChannelEntity cacheChannel) {
        List<StatusImageOperation> ops = new ArrayList<>(Arrays.asList(snapshotOperation, recordOperation, talkOperation, streamOperation));

        WindowInfo windowInfo = presenter.getWindowInfo(presenter.getCurrentWindow());
        if (windowInfo != null && windowInfo.getDevice() != null && (DeviceExtensionKt.isPtzDevice(windowInfo.getDevice()) || DeviceExtensionKt.isDualEye(windowInfo.getDevice()) || (windowInfo.getChannel() != null && ChannelEntityExtensionKt.supportPTZ(windowInfo.getChannel().getChannelEntity())))) {
            ops.add(foldOperation);
        } else if (cacheDevice != null && (DeviceExtensionKt.isDualEye(cacheDevice) || DeviceExtensionKt.isPtzDevice(cacheDevice))) {
            ops.add(foldOperation);
        } else if (cacheChannel != null && ChannelEntityExtensionKt.supportPTZ(cacheChannel)) {
            ops.add(foldOperation);
        }
        operationView.setOperations(ops);
    }

    /**
     * Drops fold from the list and disables all four base buttons. Snapshot and record come back
     * only when both isPlaying and presenter.isPlaying() are true; talk and stream stay disabled.
     */
    public void refreshState(boolean isPlaying) {
        ArrayList<StatusImageOperation> ops = new ArrayList<>(Arrays.asList(snapshotOperation, recordOperation, talkOperation, streamOperation));
        operationView.setOperations(ops);
        setPlayCenterControl(false);
        if (isPlaying && presenter.isPlaying()) {
            snapshotOperation.updateEnabled(true);
            recordOperation.updateEnabled(true);
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    public enum CenterMode {
        main,
        ptz,
        flash,
        config,
        rainbrush,
        pir,
    }


    @Override
    protected void onDetachedFromWindow() {
        // After detach rotateAnimation stays null, because only initOperationView creates it;
        // updateTalkButton tolerates this through its null checks.
        super.onDetachedFromWindow();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    public void setStreamQualityText(String descriptionLabel) {
        // RecordFileUtils maps the label to a resolution drawable, which replaces the stream
        // icon's foreground.
        int resId = RecordFileUtils.getStreamResolutionRes(descriptionLabel, false);
        streamOperation.setForegroundResId(resId);
    }

    public void hideStreamIcon() {
        // Only the enabled state changes; the stream operation stays in the list.
        streamOperation.updateEnabled(false);
    }

    public void showStreamIcon() {
        streamOperation.updateEnabled(true);
    }

    public void disableFold() {
        // Does nothing unless folded. Unlike toggleFold, it resets to level 0 and calls
        // showPreviewCloudView(false).
        if (!folded) {
            return;
        }
        folded = false;
        foldOperation.setTargetLevel(0);
        presenter.showPreviewCloudView(false);
    }

    public void setPlayCenterControl(boolean isEnabled) {
        // The fold button is not touched here.
        snapshotOperation.updateEnabled(isEnabled);
        recordOperation.updateEnabled(isEnabled);
        talkOperation.updateEnabled(isEnabled);
        streamOperation.updateEnabled(isEnabled);
    }

    /**
     * As refreshState(boolean) for the presenter's current playing state.
     */
    public void refreshState() {
        refreshState(presenter.isPlaying());
    }

    /**
     * Disables the four base buttons while the page has no window to control.
     */
    public void hideControls() {
        setPlayCenterControl(false);
    }

    /**
     * The playing and inactive states of the current window enable or disable the base buttons.
     */
    public void showPlayingState() {
        setPlayCenterControl(true);
    }

    public void showInactiveState() {
        setPlayCenterControl(false);
    }

    /**
     * The stream entry is where the play mode is chosen; it shows selected while the normal play
     * mode is on.
     */
    public void setNormalModeSelected(boolean selected) {
        streamOperation.setSelected(selected);
    }

    /**
     * The page's global click flag: while false the base buttons take no taps.
     */
    public void setGlobalClickFlag(Boolean flag) {
        setPlayCenterControl(Boolean.TRUE.equals(flag));
    }

    public void setPlayCenterControlForZeroChannel(boolean isEnabled) {
        // Only snapshot and record are changed; talk and stream keep their current state.
        snapshotOperation.updateEnabled(isEnabled);
        recordOperation.updateEnabled(isEnabled);
    }

    public void setPrivacyMode(boolean mode) {
        // A later setPrivacyState lookup overwrites this value.
        privacyMode = mode;
    }

    public void setPrivacyState(Device device) {
        if (device != null) {
            // A null device is ignored. The channel lookup runs on the io scheduler and the result
            // is delivered on the main thread, so privacyMode is written off the UI thread. Both
            // arguments passed to resolveCameraOn are the same device.
            Observable.just(device).map(cacheDevice -> resolveCameraOn(device, cacheDevice)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> applyPrivacyState(result));
        }

    }

    public void setPresenter(PreviewPlayPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    public void setStreamQualityLabel(String descriptionLabel) {
        int resId = RecordFileUtils.getStreamResolutionRes(descriptionLabel, false);
        streamOperation.setForegroundResId(resId);
    }
}
