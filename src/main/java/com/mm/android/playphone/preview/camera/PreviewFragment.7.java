/*
 * Drives the phone live-preview screen, turning presenter callbacks into changes on the portrait
 * and landscape control views, popups and dialogs. The presenter mPresenter supplies the screen
 * mode, current window, play mode and window info that most methods read first. Methods then
 * update the paired portrait and landscape views together so both stay in step. The resolution and
 * stream pickers build ResolutionItem lists from PlayWindowParams and cache one popup view each
 * for reuse on later calls; they send the user's choice back to the presenter and over
 * FlowEventBus. A Handler drives the siren countdown and the end-of-play reset, and releaseViews
 * stops that countdown and frees the alarm popup.
 */
package com.mm.android.playphone.preview.camera;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.play.view.LivePlayerView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.PreSleepTipDialog;
import com.mm.android.mobilecommon.entity.IvsMobileRSSI;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.AlarmPopWindow;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.TalkSelectWindow;
import com.mm.android.playphone.views.DoorLockDialogNewFragment;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.ControlPopup;
import com.fendarel.FlowEventBus;
import com.ralrevel.bean.ResolutionEntity;
import com.ralrevel.play.bean.PlayEvent;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import com.ralrevel.play.view.VideoResolutionSelectDelegate;
import com.ralrevel.play.view.MultiResolutionPopup;
import com.galtedex.core.utils.AbilityUtils;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import app.action.ControlActionEvent;
import app.ui.res.ColorRes;
import app.ui.res.DimenRes;
import app.ui.res.StringRes2;
import ptz.collection.popup.CollectionPopupWindow;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Unit;

import qs.l_2;

import qs.p_2;

public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener,
    PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    /**
     * Tag for LogHelper output from this fragment.
     */
    private static final String logTag = "PreviewFragment";

    /**
     * Its measured height sets both the upward offset and the height of the alarm popup in the
     * portrait layout of setStreamType.
     */
    View contentView2;

    PlayTopControlView topControlView;

    PlayCenterControlLiteViewNew centerControlView;

    PlayBottomExpandViewNew bottomExpandView;

    PlayBottomConfigView bottomConfigView;

    // 门锁
    private DoorLockDialogNewFragment doorLockDialog;

    /**
     * Landscape bottom bar; it gets the same play-state, fisheye, lock and siren-countdown updates
     * as the portrait views.
     */
    PlayBottomControlViewHorNew landBottomControlView;

    /**
     * May be unset, which is why setChildControlVisible checks it before use.
     */
    private PlayChildControlView childControlView;

    /**
     * Receives per-window mobile signal updates from onRssiChanged.
     */
    private PreviewWindowInfoViewModel windowInfoViewModel;

    /**
     * Configured and shown by setStreamType; releaseViews releases it and sets it to null.
     */
    AlarmPopWindow alarmPopWindow;
    /**
     * Parent view passed to alarmPopWindow.show.
     */
    View rootView;
    //收藏点
    private CollectionPopupWindow favoritePointWindow;
    /**
     * Cached by showStreamSelector: built once around a VideoResolutionSelectDelegate, then
     * refreshed in place on later calls.
     */
    PlayerAutoOrientationPopupView autoOrientationPopup;
    /**
     * Cached by showResolutionPopup: built once around a MultiResolutionPopup, then refreshed
     * through updateData.
     */
    PlayerAutoOrientationPopupView orientationPopupView;
    ControlPopup controlPopup;
    /**
     * Reset by onPlayEnd after initLandPir has run.
     */
    PlayBottomPIRViewHor landPirView;
    /**
     * Talk selection window; showTalkPopWindow dismisses any earlier one before replacing it, so
     * at most one is held.
     */
    TalkSelectWindow landSettingsView;

    /**
     * Starts true and is overwritten by setSoundMuted.
     */
    protected boolean controlsEnabled = true;

    /**
     * Shows a picker for main-channel and optional sub-channel resolutions. Audio availability is
     * read from the first channel of the cloud device only. With no cloud device, no channel list
     * or a null first channel it stays true.
     */
    public void showResolutionPopup(@NonNull PlayWindowParams windowParams) {
        Device device = windowParams.getDevice();
        boolean isHasAudio = true;
        if (device.getCloudDevice() != null) {
            DeviceEntity deviceEntity = device.getCloudDevice();
            if (deviceEntity.getChannelEntityList() != null && !deviceEntity.getChannelEntityList().isEmpty()) {
                ChannelEntity channelEntity = deviceEntity.getChannelEntityList().get(0);
                if (channelEntity != null) {
                    isHasAudio = AbilityUtils.hasAudio(channelEntity.getAbility());
                }
            }
        }
        // An array so the anonymous classes below can write to it. Slot 0 holds the enabled main
        // entry and slot 1 the enabled sub entry; a slot stays null when no entry is enabled, and
        // if several are enabled the last one wins.
        ResolutionItem[] selectedItem = new ResolutionItem[2];
        List<ResolutionItem> parentChannelResolutionItemList = windowParams.getMainResolutionList().stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                if (resolutionEntity.getEnable()) selectedItem[0] = resolutionItem;
                return resolutionItem;
            }
        }).collect(Collectors.toList());
        // A null sub list gives a null second list, so the popup gets a pair with only main items
        // and selectedItem[1] stays null.
        List<ResolutionItem> subChannelResolutionItemList = windowParams.getSubResolutionList() != null ? windowParams.getSubResolutionList().stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                if (resolutionEntity.getEnable()) selectedItem[1] = resolutionItem;
                return resolutionItem;
            }
        }).collect(Collectors.toList()) : null;
        // The popup is built only on the first call, so the title and landscape flag are read only
        // then. Later calls push only new lists and the audio flag.
        if (orientationPopupView == null) {
            String title = getString(windowParams.isStreamConfig() ? StringRes2.device_module_stream_config : StringRes2.device_module_resolution_ratio);
            boolean isLandMode = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
            orientationPopupView = new PlayerAutoOrientationPopupView(requireActivity(), new MultiResolutionPopup(new Pair<>(parentChannelResolutionItemList, subChannelResolutionItemList), new l_2<Pair<ResolutionItem, ResolutionItem>, Unit>() {
                @Override
                public Unit invoke(Pair<ResolutionItem, ResolutionItem> item) {
                    // Nothing is sent when the current window has no window info or the callback
                    // passes a null pair.
                    WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    if (info != null && item != null) {
                        // The call to send is chosen by comparing the picked pair with the
                        // remembered one. If both sides differ, one changeDualResolution covers
                        // main and sub channels; if only main differs, changeResolutionByMode runs
                        // on the main channel number; if only sub differs, the same call runs on
                        // the sub channel number. Example: stored (A, X), picked (B, X) gives only
                        // the main-channel call and stores B. A null stored slot never counts as
                        // changed.
                        if (selectedItem[0] != null && !selectedItem[0].equals(item.getFirst()) && selectedItem[1] != null && !selectedItem[1].equals(item.getSecond())) {
                            mPresenter.changeDualResolution(info.getDeviceSn(), info.getChannelNum(), item.getFirst(), info.getSubChannelNum(), item.getSecond());
                            selectedItem[0] = item.getFirst();
                            selectedItem[1] = item.getSecond();
                        } else if (selectedItem[0] != null && !selectedItem[0].equals(item.getFirst())) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), info.getChannelNum(), item.getFirst());
                            selectedItem[0] = item.getFirst();
                        } else if (selectedItem[1] != null && !selectedItem[1].equals(item.getSecond())) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), info.getSubChannelNum(), item.getSecond());
                            selectedItem[1] = item.getSecond();
                        }
                    }

                    return null;
                }
            }, title, isHasAudio), isLandMode);
        } else {
            // The reuse path only updates data when the cached delegate is a MultiResolutionPopup.
            if (orientationPopupView.getPopupViewDelegate() instanceof MultiResolutionPopup) {
                ((MultiResolutionPopup) orientationPopupView.getPopupViewDelegate()).updateData(new Pair<>(parentChannelResolutionItemList, subChannelResolutionItemList), isHasAudio);
            }
        }

        // A new builder is made on every call and always places the cached view at the bottom
        // position, whatever the screen mode.
        new XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Bottom).r(true).p(true).y(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).G(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).n(false).asCustom(orientationPopupView).J();
    }

    /**
     * Clears fisheye selection and icons on both the portrait top bar and the landscape bottom
     * bar.
     */
    @Override
    protected void onPlayEmpty() {
        topControlView.setFisheyeSelected(false);
        topControlView.setFisheyeIcon(false, false);
        landBottomControlView.updateFishEyeIcon(false, false);
    }

    /**
     * Shows the device list for the given windows, then requests portrait or landscape to match
     * the presenter's screen mode before the window layout is refreshed.
     */
    @Override
    public void setWindowDevices(List<Integer> winCount, String title) {
        AppManager2.getPlayModule().showWindowDevices(this, winCount, title, false);
        getActivity().setRequestedOrientation(
            mPresenter.getScreenMode() == PlayHelper.ScreenMode.port ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        refreshWindowLayout();
    }

    /**
     * In portrait, shows the lock dialog, which is created and bound to the presenter once and
     * then reused. In landscape, the bottom bar switches into lock mode instead.
     */
    @Override
    public void refreshView() {        //设备锁定提示框

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            if (doorLockDialog == null) {
                doorLockDialog = new DoorLockDialogNewFragment();
                doorLockDialog.setPresenter((BasePresenter2) mPresenter);
            }
            doorLockDialog.show(getFragmentManager(), "");

        } else {
            landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.lock);
        }

    }

    @Override
    public void hideWindowControls() {
        AppManager2.getPlayModule().hideWindowControls(PreviewFragment.this);

    }

    /**
     * Rewinds the window and builds an error tip for the result code. It appends the device and
     * channel names when both can be resolved from the window, then shows the tip as an alarm.
     * Example: result 201 on window 0 with device "Cam" and channel "Ch1" gives "<tip>-Cam-Ch1"
     * and showAlarm(0, 1005, ...).
     */
    @Override
    public void notifyQueryRecordResult(final int winIndex, int result, final int channelId) {

        LogHelper.d(logTag, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + result
            + ", channelId:" + channelId, null);
        mPresenter.rewindWindow(winIndex);
        String alarmTip = AppManager2.getPlayModule().getErrorTip(getActivity(), result, "");
        WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
        if (windowInfo != null) {
            Device deviceEx = PlayHelper.getWindowDevice(windowInfo);
            Channel channelEx = PlayHelper.getChannelOfWindow(windowInfo);
            if (deviceEx != null && channelEx != null) {
                alarmTip += "-" + deviceEx.getDeviceName() + "-" + channelEx.getName();
            }
        }
        // Result 201 is shown with code 1005, 8001 keeps code 8001, and every other result becomes
        // 8002.
        if (201 == result) {
            showAlarm(winIndex, 1005, alarmTip);
        } else if (8001 == result) {
            showAlarm(winIndex, 8001, alarmTip);
        } else {
            showAlarm(winIndex, 8002, alarmTip);
        }

    }

    @Override
    public void setSoundMuted(boolean muted) {
        // Copies the flag straight into controlsEnabled.
        controlsEnabled = muted;
    }

    @Override
    public void stopPlay() {
        // In inactive play mode both control views show the inactive state and the method returns
        // before any other update.
        if (mPresenter.getPlayMode() == StreamTypes.INACTIVE_PLAY_MODE) {
            centerControlView.showInactiveState();
            landBottomControlView.showInactiveState();
            return;
        }
        // The playing state is shown only when the current window is visible and the presenter
        // reports playing. The normal-mode selection on both views is set either way.
        if (mPresenter.isWindowVisible(mPresenter.getCurrentWindow()) && mPresenter.isPlaying()) {
            centerControlView.showPlayingState();
            landBottomControlView.showPlayingState();
        }
        centerControlView.setNormalModeSelected(mPresenter.getPlayMode() == StreamTypes.NORMAL_PLAY_MODE);
        landBottomControlView.setNormalModeSelected(mPresenter.getPlayMode() == StreamTypes.NORMAL_PLAY_MODE);
    }

    /**
     * Sets the alarm popup's stream type and orientation flag, computes its size and position,
     * then shows it under rootView. needShow true gives the portrait layout; false gives
     * landscape.
     */
    @Override
    public void setStreamType(int streamType, boolean needShow) {
        alarmPopWindow.setStreamType(streamType);
        alarmPopWindow.setPortraitMode(needShow);
        int positionX;
        int anchorWidth;
        int positionY;
        int anchorHeight;
        if (needShow) {
            // Portrait: full anchor width, height and upward offset both equal contentView2's
            // measured height, x at 0.
            anchorWidth = anchorView.getWidth();
            positionY = contentView2.getMeasuredHeight();
            anchorHeight = positionY;
            positionX = 0;

        } else {
            // Landscape: a square as wide as the anchor is tall, pinned to its right edge. A
            // 1920x1080 anchor gives x 840 and width 1080. The height is -1 and the offset is the
            // landscape bottom bar's measured height.
            positionX = anchorView.getWidth() - anchorView.getHeight();
            anchorWidth = anchorView.getHeight();
            anchorHeight = -1;
            positionY = landBottomControlView.getMeasuredHeight();

        }

        // The callback hides the progress dialog on request and turns talk off when the popup is
        // dismissed.
        alarmPopWindow.setCallback(new AlarmPopWindow.AlarmCallback() {
            @Override
            public void onHideProgress() {
                hideProgressDialog();
            }

            @Override
            public void onDismiss() {

                setTalkEnabled(false);
            }
        });
        alarmPopWindow.prepare();
        // The vertical offset is passed negated.
        alarmPopWindow.show(rootView,anchorWidth, anchorHeight, positionX, -positionY);

    }

    @Override
    public void onRssiChanged(int winIndex, IvsMobileRSSI ivsMobileRSSI) {
        // Runs the interface's default handling first, then forwards the signal level and work
        // mode for that window to the view model.
        LivePlayerView.super.onRssiChanged(winIndex, ivsMobileRSSI);
        windowInfoViewModel.updateMobileSignal(winIndex, ivsMobileRSSI.getMobileRSSIInfo().getSignalLevel(), ivsMobileRSSI.getMobileRSSIInfo().getWorkMode());
    }

    /**
     * Hiding uses GONE, so the view takes no layout space while hidden.
     */
    public void setChildControlVisible(boolean visible) {
        if (childControlView != null) {
            childControlView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRetryCount(int count) {
        // Passes 0 to the base class whatever count is given. It then makes any dismissal of
        // popupWindow reset the activity window alpha through thirdOption.
        super.setRetryCount(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                thirdOption.resetWindowAlpha(getActivity());
            }
        });
    }

    @Override
    public void showPreSleepTip(int winIndex, int sleepTime) {
        // An open favorite-point window is closed first, after posting the favorite-point save
        // action with OPEN_FAVORITE_POINT set to false.
        if (favoritePointWindow != null && favoritePointWindow.isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("OPEN_FAVORITE_POINT", false);
            PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle);
            favoritePointWindow.dismiss();
        }
        View customView2 = mPresenter.getCustomView2(winIndex);
        // The tip is posted 500 ms later through the window's custom view, so no tip appears when
        // that view is null. The delayed run checks isViewActive so no dialog is shown once the
        // view is gone.
        if (customView2 != null) {
            customView2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewActive()) return;
                    PreSleepTipDialog dialog = new PreSleepTipDialog();
                    dialog.setPreSleepValue(sleepTime).setClickFunctionListener(new PreSleepTipDialog.ClickFunctionListener() {
                        @Override
                        public void countDownFinish(int windowIndex) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer_param", winIndex);
                            PlayHelper.postEventWithBundle(ControlActionEvent.SLEEP_MODE_ACTION, bundle);
                        }

                        @Override
                        public void clickCancelSleep() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer_param", winIndex);
                            PlayHelper.postEventWithBundle(ControlActionEvent.CANCEL_PREPARE_SLEEP, bundle);

                        }

                        @Override
                        public void clickClose(int windowIndex) {
                        }
                    }).show(getChildFragmentManager(), "pre_sleep_tip_dialog");
                }
            }, 500);

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the fragment. Message 3001 advances the siren countdown on both bottom views,
     * which receive this handler; 3002 runs onPlayEnd; other codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3001:
                    bottomExpandView.tickSirenCountdown(this);
                    landBottomControlView.tickSirenCountdown(this);
                    break;
                case 3002:
                    onPlayEnd();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setSnapMode(boolean isSnapMode) {
        // After the base class runs, this sets controls from the snap flag, re-shows the device
        // list, refreshes the stream mode and re-applies the presenter's cell lock, in that order.
        super.setSnapMode(isSnapMode);
        setControlsEnabled2(isSnapMode);
        showDeviceList();
        refreshStreamMode();
        setCellLocked(mPresenter.isCellLocked());
    }

    /**
     * Shows a single-list resolution picker for whichever channel the current window displays. It
     * does nothing without a presenter.
     */
    public void showStreamSelector(@NonNull PlayWindowParams windowParams) {
        if (mPresenter == null) {
            return;
        }

        List<ResolutionEntity> strategyList = null;
        boolean isParentChannel = true;
        // With stream config or no sub channel, the main list is used. Otherwise the cell window
        // mode decides: Normal uses the sub list only when the child cell shows in single mode,
        // PicInPic uses main and ReversePicInPic uses sub. Any other mode leaves the list null.
        if (windowParams.isStreamConfig() || !windowParams.hasSubChannel()) {
            isParentChannel = true;
            strategyList = windowParams.getMainResolutionList();
        } else {
            PlayerWindowInfo windowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            CellWindowMode cellWindowMode = windowInfo.getCellWindowMode();
            if (cellWindowMode == CellWindowMode.Normal) {
                if (!windowInfo.isShowChildCellInSingleMode()) {
                    isParentChannel = true;
                    strategyList = windowParams.getMainResolutionList();
                } else {
                    isParentChannel = false;
                    strategyList = windowParams.getSubResolutionList();
                }
            } else if (cellWindowMode == CellWindowMode.PicInPic) {
                isParentChannel = true;
                strategyList = windowParams.getMainResolutionList();
            } else if (cellWindowMode == CellWindowMode.ReversePicInPic) {
                isParentChannel = false;
                strategyList = windowParams.getSubResolutionList();
            }
        }
        // Returns without a popup when the chosen list is null or empty.
        if (strategyList == null || strategyList.isEmpty()) {
            return;
        }
        List<ResolutionItem> resolutionItemList = strategyList.stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                return resolutionItem;
            }
        }).collect(Collectors.toList());
        boolean isLandMode = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
        String title = getString(windowParams.isStreamConfig() ? StringRes2.device_module_stream_config : StringRes2.device_module_resolution_ratio);
        boolean finalIsParent = isParentChannel;
        // Built once; later calls update the items, title, parent-channel flag and landscape mode
        // on the cached popup.
        if (autoOrientationPopup == null) {
            autoOrientationPopup = new PlayerAutoOrientationPopupView(requireActivity(), new VideoResolutionSelectDelegate(resolutionItemList, new p_2<ResolutionItem, Boolean, Unit>() {
                @Override
                public Unit invoke(ResolutionItem item, Boolean aBoolean) {
                    // An item with image size -1 is a play-mode entry. A name equal to
                    // SPECIAL_MODE_NAME sets the special mode, any other non-empty name sets
                    // normal mode, and an empty name does nothing. Other items change resolution
                    // on the main channel when the flag is true, otherwise on the sub channel.
                    if (item.getImageSize() != -1) {
                        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (info != null) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), aBoolean ? info.getChannelNum() : info.getSubChannelNum(), item);
                        }
                    } else if (!TextUtils.isEmpty(item.getName())) {
                        int playMode = item.getName().equals(StreamTypes.SPECIAL_MODE_NAME) ? StreamTypes.SPECIAL_PLAY_MODE : StreamTypes.NORMAL_PLAY_MODE;
                        mPresenter.setPreviewIndex(playMode);
                    }
                    // Whichever branch ran, a resolutionChanged event is posted for the main
                    // channel number, plus one for the sub channel when the window has one. Both
                    // events carry the same entity.
                    WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    if (info != null) {
                        FlowEventBus eventBus = FlowEventBus.INSTANCE;
                        eventBus.post(new PlayEvent.resloutionChanged(info.getDeviceSn(), info.getChannelNum() + "", item.toResolutionEntity()), false);
                        Channel subChannel = info.getSubChannel();
                        if (subChannel != null)
                            eventBus.post(new PlayEvent.resloutionChanged(info.getDeviceSn(), subChannel.getNum() + "", item.toResolutionEntity()), false);
                    }
                    return null;
                }
            }, isLandMode, title, isParentChannel), isLandMode);
        } else {
            if (autoOrientationPopup.getPopupViewDelegate() instanceof VideoResolutionSelectDelegate) {
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).updateItems(resolutionItemList, isLandMode);
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).setTitle(title);
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).setParentChannel(finalIsParent);
            }
            autoOrientationPopup.setLandscapeMode(isLandMode);
        }
        // Landscape opens from the right with the horizontal background color; portrait opens from
        // the bottom.
        new XPopup.Builder(requireActivity()).popupPosition(isLandMode ? PopupPosition.Right : PopupPosition.Bottom).n(false).r(!isLandMode).p(true).y(ContextCompat.getColor(requireContext(), isLandMode ? ColorRes.color_common_horizontal_bg : ColorRes.color_common_all_page_bg)).G(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).asCustom(autoOrientationPopup).J();
    }

    @Override
    public void setFpsVisible(boolean isShowFps) {
        // Only delegates to the base class.
        super.setFpsVisible(isShowFps);
    }

    @Override
    public void setStreamFlag(final int winIndex, final boolean isMainStream) {
        // After the base class runs, this asks for confirmation in a dialog marked not cancelable.
        // Confirming hands the fragment, window index and stream flag to
        // SirenSwitchConfirmListener; cancelling only dismisses the dialog.
        super.setStreamFlag(winIndex, isMainStream);
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringRes2.device_function_siren_switch_tag)
            .setCancelable(false)
            .setPositiveButton(StringRes2.mobile_common_confirm, new SirenSwitchConfirmListener(this, winIndex, isMainStream))
            .setNegativeButton(StringRes2.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();
    }

    @Override
    public void releaseViews(){
        // After the base release, this frees the alarm popup and stops the siren countdown on both
        // bottom views.
        super.releaseViews();
        if(alarmPopWindow!=null){
            alarmPopWindow.release();
            alarmPopWindow=null;
        }
        if(messageHandler!=null) {
            bottomExpandView.stopSirenCountdown(messageHandler);
            landBottomControlView.stopSirenCountdown(messageHandler);
        }

    }
    public void showTalkPopWindow(int windowIndex) {
        // Fast double clicks are dropped before any window is touched.
        if (UIUtils.isFastDoubleClick()) return;

        if(landSettingsView!=null){
            landSettingsView.dismiss();
            landSettingsView=null;
        }
        // A new talk window comes from thirdOption's factory for the current orientation and
        // window index and is bound to the presenter.
        landSettingsView = (TalkSelectWindow) thirdOption.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.talk, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port, (PreviewPlayPresenter) mPresenter, windowIndex);
        landSettingsView.setPresenter((BasePresenter2) mPresenter);

        int pos = 0;
        int gravityMode = Gravity.BOTTOM;
        boolean isPort = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port;

        // With the left menu visible the window opens at bottom gravity, shifted right by the menu
        // width. In landscape without the menu it opens at right gravity with no offset. Portrait
        // without the menu shows it as a drop-down under anchorView.
        if (AppManager2.getAppSettings().isLeftMenuVisible()) {  //左侧菜单显示/隐藏
            pos = getResources().getDimensionPixelSize(DimenRes.left_menu_width);
        } else if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            pos = 0;
            gravityMode = Gravity.RIGHT;
        }

        if (isPort && !AppManager2.getAppSettings().isLeftMenuVisible()) {
            landSettingsView.showAsDropDown(anchorView);
        } else {
            this.landSettingsView.showAtLocation(anchorView, gravityMode, pos,0);
        }

        // Layout is adjusted after showing, for the current orientation.
        landSettingsView.adjustLayout(getActivity(),isPort);
    }

    @Override
    public void onPlayPaused() {
        // Pausing play finishes the hosting activity.
        getActivity().finish();
    }

    public void onHideChildControl() {

    }

    @Override
    public void onPlayEnd() {
        // Stops the siren countdown on both views and hides the landscape PIR view. initLandPir
        // runs before landPirView is used.
        bottomExpandView.stopSirenCountdown(messageHandler);
        landBottomControlView.stopSirenCountdown(messageHandler);
        initLandPir();
        landPirView.setShowing(false);
    }

}
