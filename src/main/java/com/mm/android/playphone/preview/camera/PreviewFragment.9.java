/*
 * Drives a camera live-preview screen: it takes presenter callbacks for resolutions, talk state,
 * cell window mode and fisheye gestures, and pushes the results into the portrait and landscape
 * control views it holds. Orientation change is the main path: onConfigurationChanged flips the
 * presenter's screen mode, swaps which panels are visible, and rebuilds the play-window layout
 * only when the mode really changed or the portrait smallest width moved. The root view is kept
 * across onCreateView calls and re-attached rather than inflated again, so the views bound on
 * first creation stay in use. Both view models come from the activity, so their state is shared
 * with whatever else uses that activity's ViewModelProvider.
 */
package com.mm.android.playphone.preview.camera;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.play.view.LivePlayerView;

import app.ui.res.IdRes2;
import app.ui.res.ResourceIds;
import app.ui.res.StringRes2;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionResp;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dialog.SDCardFormatDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.StorageFormatRemind;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;
import com.mm.android.playphone.preview.camera.controlviews.DoubleCameraPlayBottomControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PreviewBallPositionTopControlViewHorNew;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.PortraitControlPanel;
import com.mm.android.playphone.views.AutoHideController;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import com.galtedex.core.utils.GsonUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the LivePlayerView callback target of its PlayPresenter and handles title,
 * expand-panel and plain view clicks itself.
 */
public class PreviewFragment extends BasePreviewFragment<PlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener,
    PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    private static final String logTag = "PreviewFragment";

    CommonTitle titleBar;
    View rootView;

    /**
     * Gates the swap toast in onCellWindowModeChanged. It is set back to true after every change
     * that gets past the early return, so clearing it hides the toast for one change only.
     */
    protected boolean showCellChangeToast = true;
    /**
     * Holds the last resulting mode for each channel number. It is written on every callback, even
     * when the mode did not change.
     */
    protected HashMap<Integer, CellWindowMode> cellWindowModes = new HashMap<>();

    /**
     * Set in onConfigurationChanged only when the presenter's screen mode actually switched
     * between port and land; read in the same call to decide on a layout rebuild.
     */
    private boolean isNeedRefresh;

    /**
     * Decides whether auxiliaryView comes back when returning to portrait; landscape always hides
     * it.
     */
    private boolean isAuxiliaryVisible = false;
    PlayCenterControlLiteViewNew centerControlView;
    PlayBottomControlViewHorNew landBottomControlView;
    protected DoubleCameraPlayBottomControlView doubleCameraBottomControlView;
    private ConstraintLayout contentLayout;
    View auxiliaryView;
    PreviewBallPositionTopControlViewHorNew ballPositionTopControlView; // 球机top
    /**
     * Hidden at the start of every configuration change, so auto-hidden UI never survives a
     * rotation.
     */
    private final AutoHideController dialogHelper = new AutoHideController();
    /**
     * The smallest width seen on the last portrait change; 0 means none was recorded yet, so the
     * first portrait switch never marks a pending refresh.
     */
    private int smallestScreenWidthDp;
    PlayTopControlView topControlView;
    PlayerAutoOrientationPopupView orientationPopupView;
    /**
     * Set through showFishEyePicker; its selected mode is copied to and from landBottomControlView
     * on each rotation in fisheye mode.
     */
    private FishEyePickerDialog fishEyePickerDialog;
    private PreviewWindowInfoViewModel windowInfoViewModel;
    private BallPositionViewModel ballPositionViewModel;
    PortraitControlPanel presetPickerView;

    PlayBottomRainBrushViewHor landRainBrushView;

    private LandscapeGuideController guideView;

    /**
     * Recomputed only in the portrait branch, so a landscape change reuses whatever value the last
     * portrait change left.
     */
    private boolean isRefreshPending = false;

    @Override
    public void onResolutionsLoaded(int windowIndex, String deviceId, List<String> channelIds,
        Map<String, GetResolutionResp.DataBean> resolutions, boolean dualChannel) {
        // The interface default runs first. Later steps only add view updates, and only for the
        // current window.
        LivePlayerView.super.onResolutionsLoaded(windowIndex, deviceId, channelIds, resolutions, dualChannel);
        // Results for any window other than the current one are ignored, because the controls show
        // only the current window.
        if (windowIndex != mPresenter.getCurrentWindow()) return;
        if (mPresenter == null || resolutions == null || resolutions.isEmpty()) return;

        // A dual-channel window needs both its main and sub channel resolved. The map is keyed by
        // the decimal string of the channel number, e.g. channel 3 is looked up as "3".
        if (dualChannel) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
            if (windowInfo == null) return;

            Channel channel = windowInfo.getChannel();
            GetResolutionResp.DataBean bean;
            ResolutionItem mainItem, subItem = null;
            int mainNum = 0;
            int subNum = 0;
            if (channel != null) {
                mainNum = channel.getNum();
                bean = resolutions.get("" + mainNum);
                if (bean != null) {
                    mainItem = mPresenter.findResolutionItem(channel, bean.mode);
                } else {
                    mainItem = null;
                }
            } else {
                mainItem = null;
            }

            channel = windowInfo.getSubChannel();
            if (channel != null) {
                subNum = channel.getNum();
                bean = resolutions.get("" + subNum);
                if (bean != null) {
                    subItem = mPresenter.findResolutionItem(channel, bean.mode);
                }
            }
            // A partial pair is dropped: if either channel has no entry or no matching item,
            // nothing is reported.
            if (mainItem != null && subItem != null)
                onDualStreamSet(deviceId, mainNum, mainItem, subNum, subItem, false);
        } else {
            // With one channel, the first channelIds entry is both the map key and, parsed as an
            // int, the channel number. It must therefore be present and numeric, or get/parseInt
            // throws.
            GetResolutionResp.DataBean bean = resolutions.get(channelIds.get(0));
            if (bean != null) {
                ResolutionItem item = mPresenter.findResolutionItemByMode(bean.mode);
                if (item != null) onStreamStarted(deviceId, Integer.parseInt(channelIds.get(0)), item, false);
            }
        }
    }

    @Override public void onPreviewUrl(String url) {
        // The SD card dialog appears only when shouldShowStorageFormatRemind allows it; otherwise
        // the URL is ignored here.
        if (shouldShowStorageFormatRemind()) {
            new SDCardFormatDialog().setClickFunctionListener(
                new SDCardFormatDialog.ClickFunctionListener() {
                    @Override
                    public void formatSDCard() {
                        // Opens storage management for this fragment's device with request code
                        // 401, so any result comes back through onActivityResult.
                        router.RouteNavigator.getInstance().build("/DeviceModule/activity/StorageManagerActivity")
                            .putString("deviceId",
                                PreviewFragment.this.device.getId())
                            .putBoolean("query_by_paas", true)
                            .navigate(getActivity(), 401);
                    }

                    @Override
                    public void notRemindToday(boolean noRemind) {
                        // Builds a reminder record stamped with today's date. Calendar.MONTH is
                        // zero-based (January is 0), hence the +1, so the stored month runs 1 to
                        // 12.
                        StorageFormatRemind instance = new StorageFormatRemind();
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // The url argument is saved as sn, tying the record to the preview source
                        // that raised the dialog.
                        instance.sn = url;
                        instance.year = year;
                        instance.day = day;
                        instance.month = month;
                        // The checkbox means "don't remind", so it is inverted: ticking it stores
                        // needRemind false.
                        instance.needRemind = !noRemind;
                        // Serialized to JSON under a single key, so each save replaces the
                        // previous record.
                        SPUtils.put("storage_format_tag", GsonUtils.INSTANCE.toJson2(instance));
                    }
                }).show(getChildFragmentManager(), "sdcard_format_tip_dialog");
        }
    }

    @Override public void setTalkState(boolean isTalk, boolean success, PlayHelper.TalkMode talkMode) {
        // A toast is shown only for a successful open or close; a failure shows no toast.
        if (isViewActive()) {
            if (isTalk && success) {
                toast(talkMode == PlayHelper.TalkMode.channel ? StringRes2.channel_talk_open : StringRes2.device_talk_open, 20000);
            } else if (!isTalk && success) {
                toast(talkMode == PlayHelper.TalkMode.channel ? StringRes2.channel_talk_close : StringRes2.device_talk_close, 20000);
            }
        }

        // Control icons reflect talk only for the window that is talking; for other windows the
        // method stops after the toast.
        if (mPresenter.getCurrentWindow() != mPresenter.getTalkWindow()) return;

        // The preset picker is a portrait panel, so it is updated only while the screen mode is
        // port.
        if (presetPickerView != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) presetPickerView.updateTalkState(isTalk && success, talkMode);
        // The active state is isTalk && success, sent as 1 or 0. A failed open therefore shows
        // talk as off.
        if (mPresenter != null) centerControlView.updateModeState(mPresenter.getCurrentWindow(), isTalk && success ? 1 : 0);

        landBottomControlView.setTalkStatus(isTalk && success ? 1 : 0);
        doubleCameraBottomControlView.updateTalkIcon(isTalk && success);
        // A successful change in either direction, open or close, shows the device list.
        if (success) showDeviceList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 1 is checked before any request code, so it always ends talk and skips the
        // favourite branch, even for request 120.
        if (resultCode == 1) {
            onTalkEnd();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            ((FavoritePopWindow) favoritePopWindow).setGroups(((PlayPresenter) mPresenter).getGroups(), true);
            toast(StringRes2.fav_channel_success, 20000);
        }
        // Request 120 has two outcomes. RESULT_OK loads the single channel from the "channelId"
        // extra, default -1. Result 1 plays a group: the indexes come from the presenter for a
        // "cloud" preview, looked up by deviceSN, or else from the "gIds" extra.
        if (requestCode == 120 && resultCode != 0) {
            if (resultCode == Activity.RESULT_OK) loadDeviceAsync(intent.getIntExtra("channelId", -1));
            else if (resultCode == 1) {
                String previewTypeOrientation = intent.getStringExtra("previewType");
                ArrayList<Integer> indexes = new ArrayList<>();
                if (previewTypeOrientation != null && "cloud".equals(previewTypeOrientation)) {
                    String deviceSN = intent.getStringExtra("deviceSN");
                    indexes.addAll(((PlayPresenter) mPresenter).getChannelIndexes(deviceSN));
                } else indexes = intent.getIntegerArrayListExtra("gIds");
                // With exactly one index that device is also loaded, and the group is then still
                // played with the one-item list.
                if (indexes.size() == 1) {
                    loadDeviceAsync(indexes.get(0));
                }
                playGroupChannels(indexes);
            }

            // Any nonzero result for request 120 clears both fisheye icon flags in the top bar.
            topControlView.setFisheyeIcon(false, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back is consumed to rotate to portrait; only in portrait does it reach the
        // base class.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            animateToPortMode();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCellWindowModeChanged(int channel, CellWindowMode cellWindowMode,
        CellWindowMode resultCellWindowMode) {
        // The result is stored before the equality check, so the map tracks it even when nothing
        // else changes.
        cellWindowModes.put(channel, resultCellWindowMode);
        // Modes are compared by ordinal. When the requested mode equals the result, presenter,
        // layout and text stay as they are and showCellChangeToast is not reset.
        if (cellWindowMode.ordinal() == resultCellWindowMode.ordinal()) return;
        // Only a swap between PicInPic and ReversePicInPic counts as a success worth a toast and a
        // device refresh event; other changes stay silent.
        if (showCellChangeToast && (cellWindowMode == CellWindowMode.PicInPic
            && resultCellWindowMode == CellWindowMode.ReversePicInPic ||
            cellWindowMode == CellWindowMode.ReversePicInPic && resultCellWindowMode == CellWindowMode.PicInPic)) {
            showToastInfo(StringRes2.preview_change_window_cell_success);
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_refresh_action"));
        }
        mPresenter.setCellWindowMode(channel, resultCellWindowMode);
        showCellChangeToast = true;
        PlayManagerProxy playManager2 = mPresenter.getPlayManager2();
        if (playManager2 != null) {
            // Only a maximized window in TopBottom mode gets the special layout; without a play
            // manager neither layout is applied, but the resolution text is still updated.
            if (playManager2.isWindowMax() && resultCellWindowMode == CellWindowMode.TopBottom) showTopBottomMaxLayout();
            else showNormalCellLayout();
        }
        updateResolutionText();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the id dispatch, for all handled views.
        if (UIUtils.isFastClick()) return;
        if (view.getId() == IdRes2.message_calendar) {
            showCalendarPopWindow();
        } else if (view.getId() == IdRes2.title_left_image) {
            onTitleBackClick();
        } else if (view.getId() == IdRes2.title_right_image) {
            mPresenter.goSettings();
        } else if (view.getId() == IdRes2.expand_layout) centerControlView.toggleFold();
    }

    @Override
    public void onCommonTitleClick(int id) {
        // Only ids 0, 2 and 3 act; every other id is ignored.
        switch (id) {
            case 0:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_home.toString());
                // Playback on the current window is stopped before the window is marked inactive.
                // An alarm-box sub page then leaves by popping the back stack; every other case
                // opens the playback panel.
                if (((PlayPresenter) mPresenter).isWindowPlaying()) ((PlayPresenter) mPresenter).stopWindowPlay(((PlayPresenter) mPresenter).getCurrentWindow());
                ((PlayPresenter) mPresenter).updateWindowStatus(false);
                if (((PlayPresenter) mPresenter).getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox && isSubPage) {
                    getFragmentManager().popBackStack();
                } else ((PlayPresenter) mPresenter).showPlaybackPanel();
                break;
            case 2:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_setting.toString());
                // Fisheye correction is applied before settings opens, when the top bar exists.
                if (topControlView != null) topControlView.applyFisheyeCorrection();
                ((PlayPresenter) mPresenter).goSettings();
                break;
            case 3:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_channel_select.toString());
                openChannelPicker(true, 256, false, -1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Everything auto-hidden is dismissed first, so nothing from the old orientation is left
        // on screen.
        dialogHelper.hide2();
        LogUtil.d("V1.99.400", "横竖切换进入 -> " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // The landscape record guide is built once and shown only in single-split mode.
            if (mPresenter.getSplitMode() == PlayHelper.SpliteMode.one) {
                if (guideView == null) {
                    guideView = new LandscapeGuideController(mContext, landBottomControlView.getGuideAttachView(), null, null);
                }

                // Posted so it runs after the attach view is laid out; the isViewActive check
                // skips it if the view went away in between.
                landBottomControlView.getGuideAttachView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewActive()) guideView.showRecordGuide();
                    }
                });

            }


            // Read before setScreenMode, so it is true only when coming from port.
            isNeedRefresh = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port;
            AppManager2.getOrientationManager().onLandscape(this);
            mPresenter.setScreenMode(PlayHelper.ScreenMode.land);
            if (contentLayout != null) contentLayout.setVisibility(View.GONE);
            auxiliaryView.setVisibility(View.GONE);
            topControlView.setEnabled(false);
            // The ball-position bar shows only when the LiveData value is exactly TRUE; a null
            // value counts as hidden.
            if (Boolean.TRUE.equals(ballPositionViewModel.getBallPositionVisible().getValue())) {
                ballPositionTopControlView.setVisibility(View.VISIBLE);
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    ballPositionTopControlView.setChannelName(windowInfo.getDevice().getDeviceName());
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // 屏幕最小宽度变化时也需要刷新布局
            int lastDp = smallestScreenWidthDp;
            // For example, a last width of 600 and a new width of 720 set it true; a last width of
            // 0 always gives false.
            isRefreshPending = (lastDp != 0 && lastDp != newConfig.smallestScreenWidthDp);
            smallestScreenWidthDp = newConfig.smallestScreenWidthDp;


            if (guideView != null) {
                guideView.dismiss();
            }

            // Read before the mode is set to port, so it is true only when coming from land.
            isNeedRefresh = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
            mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
            showNoVideo();
            if (mPresenter != null) {
                ((PlayPresenter) mPresenter).getCustomView2(((PlayPresenter) mPresenter).getCurrentWindow());
                ((PlayPresenter) mPresenter).getWindowInfo(((PlayPresenter) mPresenter).getCurrentWindow());
            }
            if (contentLayout != null) contentLayout.setVisibility(View.VISIBLE);
            if (isAuxiliaryVisible) auxiliaryView.setVisibility(View.VISIBLE);
            topControlView.setEnabled(true);
            ballPositionTopControlView.setVisibility(View.GONE);
        }
         // A rebuild happens on a real mode switch or a width change. A second identical callback
         // skips it because the presenter's mode already matches.
         if (isNeedRefresh||isRefreshPending) {
             resetPlayWindowLayout();
             applyOrientationLayout();
             updateWindowInfoOrientation(newConfig.orientation);
            // Full-screen is applied again after the rebuild so the ball-position layout survives
            // it.
            if (Boolean.TRUE.equals(ballPositionViewModel.getBallPositionVisible().getValue())) {
                mPresenter.changeFullScreenMode(true, true, ballPositionViewModel);
            }
        }

        // The landscape "more" panel is collapsed on return to portrait, so it starts closed the
        // next time landscape is entered.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && landBottomControlView != null)
            landBottomControlView.setShowMore(false);
        // Push-type players hide the title bar again after every rotation, whatever the branch
        // above restored.
        if (((PlayPresenter) mPresenter).getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push || ((PlayPresenter) mPresenter).getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox_push) {
            titleBar.setVisibility(View.GONE);
        }
        // In fisheye mode, child view 19 is removed and fisheye mode is set up again on each
        // rotation. The picker is created if missing.
        if (mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            removeChildView(19);
            mPresenter.initFishEyeMode();
            if (fishEyePickerDialog == null) showFishEyePicker();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landBottomControlView.setFishEyeSelected(false);
                // Relies on showFishEyePicker having assigned fishEyePickerDialog.
                landBottomControlView.setMFishEyeModeState(fishEyePickerDialog.getSelectedMode());
                // The top bar's tag carries the icon state into landscape: 1 sets the first flag,
                // 2 the second, and null clears both.
                if (topControlView.getMenuFishEyeTag() == null) {
                    landBottomControlView.updateFishEyeIcon(false, false);
                } else {
                    int fisheyeIconTag = (Integer) topControlView.getMenuFishEyeTag();
                    landBottomControlView.updateFishEyeIcon(fisheyeIconTag == 1, fisheyeIconTag == 2);
                }

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                topControlView.setFisheyeSelected(false);
                if (landBottomControlView.mFishEyeBtn.getTag() == null) {
                    topControlView.setFisheyeIcon(false, false);
                } else {
                    // The reverse copy: the landscape fisheye button tag and the picker mode carry
                    // the landscape state back to the top bar.
                    int fisheyeIconTag = (Integer) landBottomControlView.mFishEyeBtn.getTag();
                    topControlView.setFisheyeIcon(fisheyeIconTag == 1, fisheyeIconTag == 2);
                }
                fishEyePickerDialog.setSelectedMode(landBottomControlView.getMFishEyeModeState());

            }
        }
        // Any mode other than fisheye still gets checked for a fisheye window.
        if (!mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            checkFishEyeWindowMode();
        }

        // Runs last, after the visibility, layout and fisheye state have been settled.
        onOrientationApplied();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so these instances outlive a fragment view recreation and are
        // shared within that activity.
        windowInfoViewModel = new ViewModelProvider(requireActivity()).get(PreviewWindowInfoViewModel.class);
        ballPositionViewModel = new ViewModelProvider(requireActivity()).get(BallPositionViewModel.class);
        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO() && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).supportPostponeEnterTransition();
        }

        // Cleared before either path so the base class treats the view as live again.
        isDestoryView = false;
        // 复用已创建的根布局，避免重复加载
        if (rootView != null) {
            // A reused view must leave its old parent first, since a View can have only one parent
            // and adding it again would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            if (getActivity() != null && getActivity() instanceof BasePlayActivity) {
                BasePlayActivity basePlayActivity = (BasePlayActivity) getActivity();
                // A changed PSK or password on the activity reopens the stream with the new
                // credential. The flag is cleared right after, so this runs once per change.
                if (basePlayActivity.isChangePsk()) {
                    ((PlayPresenter) mPresenter).openStream(basePlayActivity.getDeviceId(), basePlayActivity.getPsk(), false);
                    basePlayActivity.setChangePsk(false);
                } else if (basePlayActivity.isChangePwd()) {
                    ((PlayPresenter) mPresenter).startPlay(basePlayActivity.getDeviceId(), basePlayActivity.getPwd(), false);
                    basePlayActivity.setChangePwd(false);
                }
            }
        } else {
            AppManager2.getTracer().trace("previewfragment_onCreateView");
            rootView = inflater.inflate(ResourceIds.play_preview_fragment, container, false);
            AppManager2.getTracer().trace("previewfragment_inflateOver");
            // The presenter comes before initView and initData, which run only on first inflation.
            initPresenter();
            initView(rootView);
            initData();
        }
        // Observers are attached on both paths, so a reused view is observed again.
        observeViewModels();
        AppManager2.getTracer().trace("previewfragment_onCreateViewOver");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The exit event is posted after the base teardown, on every view destruction, including
        // before a later reuse.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_exit_live_view_action"));
    }

    //*******************************鱼眼事件***************************************//

    @Override
    public void onFishEyeWindowUserClick(int windowIndex, float x, float y) {
        // The tap position is treated as screen coordinates. The fisheye view's on-screen offset
        // is stored and subtracted, e.g. view top 200 and tap y 500 give 300.
        super.onFishEyeWindowUserClick(windowIndex, x, y);
        int[] input = new int[2];
        fishEyeView.getLocationOnScreen(input);
        offsetX = input[0];
        offsetY = input[1];
        mPresenter.getFishEyeController().doUserTouchClick((int) (x - offsetX), (int) (y - offsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveBegin x: " + (int) (x - offsetX) + " y: " + (int) (y - offsetY));
        // Fisheye index 3 sends raw coordinates to the play manager; other indexes send view-local
        // ones to the fisheye controller.
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.startFishEye(windowIndex, x, y);
        } else mPresenter.getFishEyeController().doUserTouchBegin((int) (x - offsetX), (int) (y - offsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveEnd x: " + (int) (x - offsetX) + " y: " + (int) (y - offsetY));
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.endFisEye(windowIndex);
        } else mPresenter.getFishEyeController().doUserTouchEnd((int) (x - offsetX), (int) (y - offsetY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoving x: " + (int) (x - offsetX) + " y: " + (int) (y - offsetY));
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.doingFishEye(windowIndex, x, y);
        } else mPresenter.getFishEyeController().doUserTouchMoving((int) (x - offsetX), (int) (y - offsetY));
    }

    @Override
    public void onFishEyeZoomBegin(int windowIndex) {
        super.onFishEyeZoomBegin(windowIndex);
    }

    @Override
    public void onFishEyeZoomEnd(int windowIndex) {
        super.onFishEyeZoomEnd(windowIndex);
    }

    @Override
    public void onFishEyeZooming(int windowIndex, float scale) {
        super.onFishEyeZooming(windowIndex, scale);
        LogUtil.d(logTag, "onFishEyeZooming scale: " + scale);
        // Only the ongoing zoom is forwarded; begin and end just defer to the base class.
        mPresenter.getFishEyeController().doUserZooming(scale);
    }

    //*******************************鱼眼事件***************************************//

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work is done only when the fragment becomes visible again; hiding it does nothing extra.
        if (!hidden) {
            updateDragLayout();
            refreshSharedDevice();
        }
    }

}
