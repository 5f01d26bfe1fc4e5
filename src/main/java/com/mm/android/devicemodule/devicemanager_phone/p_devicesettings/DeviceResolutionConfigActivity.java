/*
 * Runs a settings screen for one device, or for one channel of a recorder, covering preview
 * stream, playback stream, wide dynamic, frame reverse and privacy masking. initData reads intent
 * data through the presenter and picks which rows to show from ability strings. It then wires
 * listeners, restores a locally cached wide dynamic state and asks the presenter for live values.
 * The presenter answers through the DeviceSettingView callbacks, which move each row between
 * loading, value and error states. initData and its helpers use every view field, so initView must
 * have bound them first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePreviewPresenter;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemContainer;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.ralrevel.play.view.PlayerDragLayout;
import com.ralrevel.play.view.SimpleStatusPlayerView;

import app.resources2.DrawableRes2;
import app.resources2.DimenRes;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.DeviceSettingPresenter;
import app.contract.DeviceSettingView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

import device.cache.DeviceFunctionCache;

import repository.DeviceRepository;

import router.RouteNavigator;

import session.AppManager2;

/**
 * Device Resolution Config.
 */
public class DeviceResolutionConfigActivity<T extends DeviceSettingPresenter> extends BaseMvpFragmentActivity<T> implements DeviceSettingView,
        View.OnClickListener {

    /**
     * Ability names passed to hasAbility on either the cloud device or the looked-up channel;
     * "WDRV2" and "MultiFlag" are checked as inline literals elsewhere.
     */
    private static final String FRAME_REVERSE_CAPABILITY = "FrameReverse";
    private static final String WIDE_DYNAMIC_CAPABILITY = "WideDynamic";
    private static final String WIDE_DYNAMIC_CAPABILITY_2 = "DWideDynamic";
    private static final String OCCLUSION_CAPABILITY = "PrivacyMasking";

    private CommonTitle titleBar;
    private CommonItemView previewStreamItem;
    private CommonItemView playbackStreamItem;
    private CommonItemView wideDynamicItem;
    private CommonItemView frameReverseItem;
    private PlayerDragLayout playerDragLayout;
    private CommonItemContainer contentContainer;
    /**
     * Read from the "channelNum" extra, defaulting to -1 when absent. -1 selects the whole device:
     * a recorder with -1 hides the player, and the occlusion route maps -1 to channel 0.
     */
    private int channelNum;
    private View occlusionContent;
    private CommonItemView occlusionSwitchItem;
    private CommonItemView occlusionAreaItem;
    /**
     * Looked up by serial number and channelNum in initData and may be null; every ability check
     * on it tests for null first.
     */
    private ChannelEntity channel;
    private SimpleStatusPlayerView playerView;
    private View wideDynamicContent;
    private View dragLineView;
    private Gson gson = new Gson();
    /**
     * Starts as a fresh cache so updateLocalConfigSwitch has an object even when loadLocalConfig
     * skips loading in default mode; loadLocalConfig may later replace it, possibly with null.
     */
    private DeviceFunctionCache config = new DeviceFunctionCache();

    /**
     * Attaches the row listeners whose kind depends on the mode chosen in initData, and decides
     * whether the player is shown and what it plays.
     */
    private void setupItemListeners() {
        // Privacy listeners exist only for ids of at least 1000000. Dual-eye devices with
        // per-channel masking get a plain click that onClick routes to OcclusionSettingActivity;
        // others get an inline switch plus a separate area row.
        if (mPresenter.getDevice().getId() >= 1000000) {
            if (DeviceExtensionKt.isDualEye(mPresenter.getDevice()) && DeviceExtensionKt.multipleChannelSupport(mPresenter.getDevice(), OCCLUSION_CAPABILITY)) {
                occlusionSwitchItem.setOnClickListener(this);
            } else if (mPresenter.getDevice().getCloudDevice().hasAbility(OCCLUSION_CAPABILITY)) {
                occlusionSwitchItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                    @Override
                    public void onErrorClick() {
                        // Tapping the error view shows loading again and retries with
                        // applySetting, the same call onResume makes for this row.
                        occlusionSwitchItem.showLoading(true);
                        mPresenter.applySetting();
                    }

                    @Override
                    public void onSwitchClick(boolean isSwitchOn) {
                        // The presenter receives the inverse of the reported switch state.
                        mPresenter.setSilent(!isSwitchOn);
                    }
                });
                occlusionAreaItem.setOnClickListener((View v) -> openOcclusionSetting(v));
            }
        }

        // In default mode the wide dynamic row becomes a navigation row (arrow, no switch) that
        // onClick routes to WideDynamicSettingActivity. Otherwise it is an inline switch whose
        // error tap retries with resetDevice.
        if (mPresenter.isDefault()) {
            wideDynamicItem.showRightArrow(true);
            wideDynamicItem.showLoading(false);
            wideDynamicItem.showSwitch(false);
            wideDynamicItem.setOnClickListener(this);
            wideDynamicItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                @Override
                public void onTitleRightIconClick() {
                    DeviceDynamicTipDialogFragment.Companion.show2(getSupportFragmentManager());
                }
            });
        } else {
            wideDynamicItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                @Override
                public void onErrorClick() {
                    wideDynamicItem.showLoading(true);
                    mPresenter.resetDevice();
                }

                @Override
                public void onSwitchClick(boolean isSwitchOn) {
                    mPresenter.setNotify(!isSwitchOn);
                }

                @Override
                public void onTitleRightIconClick() {
                    DeviceDynamicTipDialogFragment.Companion.show2(getSupportFragmentManager());
                }
            });
        }

        // A recorder opened without a channel has nothing to preview, so the player area is
        // removed.
        if (mPresenter.getDevice().getCloudDevice().isNVRDevice() && channelNum == -1) {
            playerDragLayout.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
        } else {
            playerDragLayout.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            // A recorder channel binds its channel source, and an id of at least 1000000 with a
            // cloud device binds the device source. In any other case the player stays visible but
            // nothing is bound to it.
            if (mPresenter.getDevice().getCloudDevice().isNVRDevice() && channelNum != -1) {
                playerView.bindDevice(DeviceRepository.getChannelSource(mPresenter.getDevice().getCloudDevice().getSN(),
                        String.valueOf(channelNum), true));
            } else if (mPresenter.getDevice().getId() >= 1000000 && mPresenter.getDevice().getCloudDevice() != null) {
                playerView.bindDevice(DeviceRepository.getDeviceSource(mPresenter.getDevice().getCloudDevice().getSN(), true));
            }
            // Only dual-eye devices get the draggable, expanded player with its drag line.
            if (DeviceExtensionKt.isDualEye(mPresenter.getDevice())) {
                showDragLayout();
            } else {
                hideDragLayout();
            }
        }
    }

    private void hideDragLayout() {
        // Collapses before drag is disabled, so the layout cannot be left expanded with no way to
        // drag it back.
        playerDragLayout.collapse();
        playerDragLayout.setDragEnabled(false);
        dragLineView.setVisibility(View.GONE);
    }

    private void showDragLayout() {
        playerDragLayout.setDragEnabled(true);
        playerDragLayout.expand(false);
        dragLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the last wide dynamic state saved under the device id, outside default mode only.
     * Any parse failure falls back to a fresh cache. If parsing yields null, config stays null and
     * the switch is not shown.
     */
    private void loadLocalConfig() {
        if (!mPresenter.isDefault()) {
            try {
                Object cached = SPUtils.get(String.valueOf(mPresenter.getDevice().getId()), "");
                if (null == cached || "".equals(cached)) {
                    this.config = new DeviceFunctionCache();
                } else {
                    this.config = gson.fromJson(String.valueOf(cached), DeviceFunctionCache.class);
                }
            } catch (Exception e) {
                this.config = new DeviceFunctionCache();
            }
            if (null != this.config) {
                // Showing the cached state also writes it straight back through
                // updateLocalConfigSwitch.
                showWideDynamicSwitch(this.config.getWideDynamicState());
            }
        }
    }

    private void openOcclusionSetting(View view) {
        // Example: channelNum -1 sends channel id "0", and channelNum 3 sends "3".
        int channelIndex = channelNum == -1 ? 0 : channelNum;
        RouteNavigator.getInstance().build("/play/video/occlusion")
                .withString("video_occlusion_device_id", mPresenter.getDevice().getCloudDevice().getSN())
                .withString("video_occlusion_channel_id", String.valueOf(channelIndex)).navigation(this);
    }

    private void onPreviewStreamPicked(SingleWheelPickerDialog dialog, View v) {
        // Unlike the other picker listeners, the double-click guard runs before dismiss, so a
        // rapid second tap leaves the dialog open and sends nothing.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        int index = dialog.getCurrentSelectedIndex();
        // The selected wheel index goes to setVolume, and checkUpdate follows.
        mPresenter.setVolume(index);
        mPresenter.checkUpdate();
    }

    /**
     * Builds the title bar with back on the left and a save button on the right. The save button
     * starts disabled and unselected; showSettingVisible uses titleBar, so it must come after the
     * assignment.
     */
    private void initTitle() {
        titleBar = (CommonTitle) findViewById(ViewIds.title);
        titleBar.initView(DrawableRes2.mobile_common_title_back, StringResourceIds.common_save,
                StringResourceIds.device_module_preview_config);
        titleBar.setVisibleBottom(View.VISIBLE);
        titleBar.setTextColorRight(DrawableRes2.selector_mobile_common_title_right);
        showSettingVisible(false);
        titleBar.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int id) {
                // Index 0 is the left back button and 2 the right save button; any other index is
                // ignored.
                switch (id) {
                    case 0:
                        finish();
                        break;
                    case 2:
                        requestSave();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Starts the live fetches after initData has settled visibility. Wide dynamic is fetched only
     * when the player layout is visible and the screen is not in default mode. Frame reverse is
     * fetched only when its row is visible and the channel or device reports FrameReverse.
     */
    private void refreshLoadingStates() {
        if (playerDragLayout.getVisibility() == View.VISIBLE && !mPresenter.isDefault()) {
            wideDynamicItem.showLoading(true);
            mPresenter.resetDevice();
        }
        // A recorder channel checks the channel's abilities, and anything else checks the cloud
        // device's abilities, matching the split initData used to set visibility.
        if ((mPresenter.getDevice().getCloudDevice() != null) && mPresenter.getDevice().getCloudDevice().isNVRDevice()
                && channelNum != -1) {
            if (frameReverseItem.getVisibility() == View.VISIBLE && channel != null && channel.hasAbility(FRAME_REVERSE_CAPABILITY)) {
                frameReverseItem.showLoading(true);
                mPresenter.revertSetting();
            }
        } else {
            if (frameReverseItem.getVisibility() == View.VISIBLE) {
                if (mPresenter.getDevice().getCloudDevice() != null
                        && mPresenter.getDevice().getCloudDevice().hasAbility(FRAME_REVERSE_CAPABILITY)) {
                    frameReverseItem.showLoading(true);
                    mPresenter.revertSetting();
                }
            }
        }
    }

    /**
     * Serialises the whole cache with Gson and stores it under the given key, always the device id
     * as a string.
     */
    private void saveConfig(String key, DeviceFunctionCache config) {
        SPUtils.put(key, gson.toJson(config));
    }

    /**
     * The save button's only action is to hand this activity to the presenter through bindContext.
     */
    private void requestSave() {
        mPresenter.bindContext(this);
    }

    /**
     * Does nothing when config is null, which happens when a stored value parsed to null.
     */
    private void updateLocalConfigSwitch(boolean wideDynamicCheck) {
        if (null != config) {
            config.setWideDynamicState(wideDynamicCheck);
            saveConfig(String.valueOf(mPresenter.getDevice().getId()), config);
        }
    }

    /**
     * Every displayed wide dynamic state is persisted, whether it came from the cache or from a
     * presenter reply.
     */
    private void showWideDynamicSwitch(boolean isOn) {
        this.wideDynamicItem.showSwitch(true, isOn);
        updateLocalConfigSwitch(isOn);
    }

    @Override
    public void showSettingToggle(boolean isCheckStatusNormal, boolean isChecked) {
        if (isCheckStatusNormal) {
            frameReverseItem.showSwitch(isCheckStatusNormal, isChecked);
        } else {
            frameReverseItem.showErrorView(true);
        }
    }

    @Override
    public void showSettingEnabled(boolean isCheckStatusNormal, boolean isChecked) {
        if (isCheckStatusNormal) {
            occlusionSwitchItem.showSwitch(true, isChecked);
            occlusionAreaItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            occlusionSwitchItem.showDivider(isChecked);
        } else {
            occlusionSwitchItem.showErrorView(true);
            occlusionSwitchItem.showDivider(false);
            occlusionAreaItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSettingSaved() {
        previewStreamItem.setEnabled(false);
        previewStreamItem.setAlpha(0.5f);
        previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
    }

    @Override
    public void showSettingIndex(int index) {
        if (index == -1) {
            previewStreamItem.showErrorView(true);
        } else {
            String streamName = mPresenter.getOptionNames().get(mPresenter.getTimeZone());
            String streamText = mPresenter.getDeviceModel(streamName);
            previewStreamItem.showRightContent(streamText);
            Bundle bundle = new Bundle();
            bundle.putString(DMSSCommonEvent.CHANGE_STREAM_RESOLUTION_MODE, streamName);
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.CHANGE_STREAM_RESOLUTION, bundle));
        }
    }

    @Override
    public void showSettingFlags(boolean isCheckStatusNormal, boolean isChecked) {
        if (isCheckStatusNormal) {
            showWideDynamicSwitch(isChecked);
        } else {
            wideDynamicItem.showErrorView(true);
        }
    }

    @Override
    public void showSettingVisible(boolean isEnabled) {
        titleBar.setTitleEnabled(isEnabled, 2);
        titleBar.setTitleSelected(isEnabled, 2);
    }

    public Boolean isPlayerViewVisible() {
        return playerView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        mPresenter.refreshSetting();
        mPresenter.loadSetting();
        channelNum = getIntent().getIntExtra("channelNum", -1);
        channel = ChannelDao.getInstance(AppManager2.getAppService().getAppContext(), AppManager2.getAccountService().getUsername(3)).getChannelBySNAndNum(mPresenter.getDevice().getCloudDevice().getSN(), channelNum);
        titleBar.setVisibleRight(View.GONE);
        // In this mode the playback row is removed and the preview row loads through
        // restoreSetting; its error tap repeats the same call.
        if (mPresenter.isSettingEnabled()) {
            playbackStreamItem.setVisibility(View.GONE);
            previewStreamItem.showLoading(true);
            mPresenter.restoreSetting();
        }
        // A recorder channel derives frame reverse, wide dynamic and privacy visibility from the
        // channel. Otherwise they come from the device, and only for ids of at least 1000000.
        if (mPresenter.getDevice().getCloudDevice().isNVRDevice() && channelNum != -1) {
            // frame reverse ui
            if (null != channel && channel.hasAbility(FRAME_REVERSE_CAPABILITY)) {
                frameReverseItem.setVisibility(View.VISIBLE);
            } else {
                frameReverseItem.setVisibility(View.GONE);
            }
            if (null != channel && (channel.hasAbility(WIDE_DYNAMIC_CAPABILITY) || channel.hasAbility("WDRV2"))) {
                wideDynamicContent.setVisibility(View.VISIBLE);
            } else {
                wideDynamicContent.setVisibility(View.GONE);
            }
            // privacy ui
            if (null != channel && channel.hasAbility(OCCLUSION_CAPABILITY)) {
                occlusionContent.setVisibility(View.VISIBLE);
            } else {
                occlusionContent.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.getDevice().getId() >= 1000000
                    && mPresenter.getDevice().getCloudDevice() != null
                    && mPresenter.getDevice().getCloudDevice().hasAbility(FRAME_REVERSE_CAPABILITY)) {
                frameReverseItem.setVisibility(View.VISIBLE);
            } else {
                frameReverseItem.setVisibility(View.GONE);
            }
            // wide dynamic ui
            if (mPresenter.getDevice().getId() >= 1000000) {
                // Wide dynamic shows for MultiFlag together with DWideDynamic, for WideDynamic or
                // WDRV2, or in default mode regardless of abilities.
                if (mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag") && mPresenter.getDevice().getCloudDevice().hasAbility(WIDE_DYNAMIC_CAPABILITY_2)) {
                    wideDynamicContent.setVisibility(View.VISIBLE);
                } else if (mPresenter.getDevice().getCloudDevice().hasAbility(WIDE_DYNAMIC_CAPABILITY) || mPresenter.getDevice().getCloudDevice().hasAbility("WDRV2")) {
                    wideDynamicContent.setVisibility(View.VISIBLE);
                } else {
                    if (mPresenter.isDefault()) {
                        wideDynamicContent.setVisibility(View.VISIBLE);
                    } else {
                        wideDynamicContent.setVisibility(View.GONE);
                    }
                }
            } else {
                wideDynamicContent.setVisibility(View.GONE);
            }
            if (mPresenter.getDevice().getId() >= 1000000) {
                // The dual-eye case turns the switch into an arrow row without loading; onResume
                // reads that arrow to skip applySetting for it.
                if (DeviceExtensionKt.isDualEye(mPresenter.getDevice()) && DeviceExtensionKt.multipleChannelSupport(mPresenter.getDevice(), OCCLUSION_CAPABILITY)) {
                    occlusionContent.setVisibility(View.VISIBLE);
                    occlusionSwitchItem.showLoading(false);
                    occlusionSwitchItem.showRightArrow(true);
                    occlusionAreaItem.setVisibility(View.GONE);
                } else if (mPresenter.getDevice().getCloudDevice().hasAbility(OCCLUSION_CAPABILITY)) {
                    occlusionContent.setVisibility(View.VISIBLE);
                    occlusionSwitchItem.showSwitch(true);
                } else {
                    occlusionContent.setVisibility(View.GONE);
                }
            } else {
                occlusionContent.setVisibility(View.GONE);

            }
        }
        // Only the frame reverse row's visibility decides whether the content container stays
        // visible.
        if (frameReverseItem.getVisibility() != View.VISIBLE) {
            contentContainer.setVisibility(View.GONE);
        }
        // Order matters: listeners first, then the cached wide dynamic state, then the live
        // fetches. A later showSettingFlags reply overwrites the cached display.
        setupItemListeners();
        loadLocalConfig();
        refreshLoadingStates();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_resolution_config);
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast of the concrete presenter to the type parameter; the activity is passed
        // as both context and view.
        mPresenter = (T) new DevicePreviewPresenter<DeviceSettingView>(this, this);
    }

    @Override
    protected void initView() {
        initTitle();

        previewStreamItem = (CommonItemView) findViewById(ViewIds.device_function_preview_stream_config);
        previewStreamItem.setOnClickListener(this);
        previewStreamItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                // Error tap on the preview row repeats the initial restoreSetting fetch.
                previewStreamItem.showLoading(true);
                mPresenter.restoreSetting();
            }
        });

        playbackStreamItem = (CommonItemView) findViewById(ViewIds.device_function_playback_stream_config);
        playbackStreamItem.setOnClickListener(this);

        wideDynamicItem = (CommonItemView) findViewById(ViewIds.device_function_wide_dynamic);
        frameReverseItem = (CommonItemView) findViewById(ViewIds.device_function_frame_reverse);
        frameReverseItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                frameReverseItem.showLoading(true);
                mPresenter.revertSetting();
            }

            @Override
            public void onSwitchClick(boolean isSwitchOn) {
                // The presenter receives the inverse of the reported frame reverse switch state.
                mPresenter.setAutoLogin(!isSwitchOn);
            }
        });
        playerDragLayout = (PlayerDragLayout) findViewById(ViewIds.player_drag_layout);
        contentContainer = (CommonItemContainer) findViewById(ViewIds.content_ll);
        occlusionContent = findViewById(ViewIds.content_occlusion);
        occlusionSwitchItem = findViewById(ViewIds.switch_occlusion);
        occlusionAreaItem = findViewById(ViewIds.item_occlusion_area);
        playerView = findViewById(ViewIds.single_status_player_view);
        wideDynamicContent = findViewById(ViewIds.content_wide_dynamic);
        dragLineView = findViewById(ViewIds.drag_line);
        // Clips the player layout to a rounded rectangle using the card corner dimension,
        // recomputed from the view's current size.
        playerDragLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int r = getResources().getDimensionPixelSize(DimenRes.corner_rectangle_card_type);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }
        });
        playerDragLayout.setClipToOutline(true);
    }

    @Override
    public void hideSettingPanel() {

    }

    @Override
    public void showSettingName(String value) {
        // Exactly "main" shows the main stream label. Any other value, including null, shows the
        // auxiliary label.
        if ("main".equals(value)) {
            playbackStreamItem.showRightContent(getString(StringResourceIds.web_cos_main_code_stream));
        } else {
            playbackStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; each picker opens a SingleWheelPickerDialog and passes the
        // confirmed index to a different presenter method.
        int viewId = view.getId();

        if (viewId == ViewIds.device_function_preview_stream_config) {
            // Labels come from mapping each option name through getDeviceModel, with getTimeZone()
            // as the starting position. An empty list opens no dialog.
            if (mPresenter.isSettingEnabled()) {
                final ArrayList<String> protocols = new ArrayList();
                Iterator<String> optionIterator = mPresenter.getOptionNames().iterator();

                while (optionIterator.hasNext()) {
                    String optionName = optionIterator.next();
                    protocols.add(mPresenter.getDeviceModel(optionName));
                }

                if (protocols.size() == 0) {
                    return;
                }
                SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.videoPreview), "", protocols, mPresenter.getTimeZone());
                dialog.setConfirmButtonClickListener((View v) -> onPreviewStreamPicked(dialog, v));
                dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            } else {
                // Otherwise the wheel lists getSettingNames(), starts at getDelay(), and the
                // confirmed index goes to setDelay.
                SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.videoPreview), "", mPresenter.getSettingNames(), mPresenter.getDelay());

                dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the double-click guard, so a rapid second
                        // tap closes it without applying the choice.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (UIUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (dialog != null) {
                            int index = dialog.getCurrentSelectedIndex();
                            mPresenter.setDelay(index);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            }
        } else {
            if (viewId == ViewIds.device_function_playback_stream_config) {
                // Playback stream picker: it starts at getSettingCount(), and the confirmed index
                // goes to setBrightness.
                SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.home_menu_video), "", mPresenter.getSettingNames(), mPresenter.getSettingCount());

                dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (UIUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (dialog != null) {
                            int index = dialog.getCurrentSelectedIndex();
                            mPresenter.setBrightness(index);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            } else if (viewId == ViewIds.video_play_size_config) {
                // It starts at getSettingType() over getUpdateNames(), and the confirmed index
                // goes to startSetting with this activity.
                SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.video_play_size), "", mPresenter.getUpdateNames(), mPresenter.getSettingType());

                dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (UIUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (dialog != null) {
                            int index = dialog.getCurrentSelectedIndex();
                            mPresenter.startSetting(DeviceResolutionConfigActivity.this, index);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            } else if (viewId == ViewIds.title_left_image) {
                finish();
            } else if (viewId == ViewIds.device_function_wide_dynamic) {
                // Reached only in default mode, where setupItemListeners gave the wide dynamic row
                // a click listener; the device object travels with the route.
                RouteNavigator.getInstance().build("/DeviceModule/activity/WideDynamicSettingActivity")
                        .withObject("device", mPresenter.getDevice()).navigation(DeviceResolutionConfigActivity.this);
            } else if (viewId == ViewIds.switch_occlusion) {
                // Reached only for dual-eye devices with per-channel masking, the one case that
                // registers this row for clicks.
                RouteNavigator.getInstance().build("/DeviceModule/activity/OcclusionSettingActivity")
                        .withObject("device", mPresenter.getDevice()).navigation(DeviceResolutionConfigActivity.this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the privacy state each time the screen resumes, for example after returning
        // from the area editor. The arrow-row dual-eye case is skipped because it has no inline
        // switch.
        if (occlusionContent.getVisibility() == View.VISIBLE
                && !occlusionSwitchItem.isShowRightArrow()) {
            mPresenter.applySetting();
        }
    }

    @Override
    public void showSettingValue(String value) {
        // Preview row uses the same mapping as showSettingName: "main" shows the main label and
        // anything else the auxiliary label.
        if ("main".equals(value)) {
            previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_main_code_stream));
        } else {
            previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
        }
    }

    @Override
    public void showSettingEmpty() {
        // An empty result closes the screen.
        finish();
    }

    @Override
    public void showSettingCount(int count) {

    }

    @Override
    public void showSettingError() {
        // A failure is reported only as the save-failed toast; no row state changes.
        showToastInfo(StringResourceIds.emap_save_failed);
    }
}
