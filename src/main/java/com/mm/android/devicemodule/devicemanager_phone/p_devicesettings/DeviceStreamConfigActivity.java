/*
 * Screen with three picker rows (preview stream, playback stream, play size) whose values are read
 * from and written back to the presenter built in initPresenter. initData hands the intent to the
 * presenter, loads settings, and then picks a layout from presenter flags. Each row click opens a
 * SingleWheelPickerDialog filled from presenter lists and positioned at a presenter index. The
 * confirmed index goes to a presenter setter. The presenter answers through the DeviceSettingView
 * callbacks, which write each row's right-hand text, show an error or loading state, or close the
 * screen. The title's right button saves.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.view.View;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePreviewPresenter;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import java.util.ArrayList;

import app.contract.DeviceSettingPresenter;
import app.contract.DeviceSettingView;

import org.greenrobot.eventbus.EventBus;

public class DeviceStreamConfigActivity<T extends DeviceSettingPresenter> extends BaseMvpFragmentActivity<T> implements View.OnClickListener,
        DeviceSettingView {

    /**
     * View fields are assigned in initView and initTitle; initData, the click handlers and every
     * callback dereference them without null checks, so they must be set before any of those run.
     */
    private CommonTitle title;
    private CommonItemView previewStreamItem;
    private CommonItemView playbackStreamItem, videoPlaySizeItem;

    @Override
    protected void initData() {
        // Intent data reaches the presenter before the refresh and load calls, and all three
        // happen before isSettingEnabled and isSettingValid are read, so those checks see loaded
        // state.
        mPresenter.dispatchIntentData(getIntent());
        mPresenter.refreshSetting();
        mPresenter.loadSetting();
        // In this mode the title shows the resolution text, the right-hand save button and the
        // playback row are hidden, and the preview row spins until restoreSetting's answer arrives
        // through showSettingIndex.
        if(mPresenter.isSettingEnabled()) {
            title.setTitleCenter(StringResourceIds.device_module_resolution_ratio);
            title.setVisibleRight(View.GONE);
            playbackStreamItem.setVisibility(View.GONE);
            previewStreamItem.showLoading(true);
            mPresenter.restoreSetting();
        }
        // This hides the play-size row up front; hideSettingPanel can hide it later too, which
        // also changes onSaveClick's branch.
        if (mPresenter.isSettingValid()) {
            videoPlaySizeItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.device_function_preview_stream_config) {
            if (mPresenter.isSettingEnabled()) {
                // Labels are the option names mapped through getDeviceModel, in the same order, so
                // a wheel index also indexes getOptionNames; with no options no dialog opens.
                ArrayList<String> list = new ArrayList<>();
                for (String s : mPresenter.getOptionNames()) {
                    list.add(mPresenter.getDeviceModel(s));
                }
                if (list.size() == 0) {
                    return;
                }

                // The wheel starts at getTimeZone, the same index showSettingIndex uses to read
                // the current option, so the picker opens on the current choice.
                final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(this.getResources().getString(StringResourceIds.videoPreview), "", list, mPresenter.getTimeZone());

                dialog.setConfirmButtonClickListener(view1 -> onResolutionConfirmed(dialog,view1));
                dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            } else {
                final SingleWheelPickerDialog pickerDialog = SingleWheelPickerDialog.newInstance(this.getResources().getString(StringResourceIds.videoPreview), "", mPresenter.getSettingNames(), mPresenter.getDelay());
                pickerDialog.setConfirmButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the fast-click guard, so a rejected rapid
                        // tap still closes it but does not apply the index.
                        if (null != pickerDialog) {
                            pickerDialog.dismiss();
                        }
                        if (UIUtils.isFastDoubleClick())
                            return;
                        if (null != pickerDialog) {
                            int currentSelectedIndex = pickerDialog.getCurrentSelectedIndex();
                            mPresenter.setDelay(currentSelectedIndex);
                        }
                    }
                });
                pickerDialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            }

        } else if (id == ViewIds.device_function_playback_stream_config) {
            // The playback list comes from getSettingNames, starts at getSettingCount, and the
            // confirmed index goes to setBrightness.
            final SingleWheelPickerDialog pickerDialog = SingleWheelPickerDialog.newInstance(this.getResources().getString(StringResourceIds.home_menu_video), "", mPresenter.getSettingNames(), mPresenter.getSettingCount());
            pickerDialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != pickerDialog) {
                        pickerDialog.dismiss();
                    }
                    if (UIUtils.isFastDoubleClick())
                        return;
                    if (null != pickerDialog) {
                        int currentSelectedIndex = pickerDialog.getCurrentSelectedIndex();
                        mPresenter.setBrightness(currentSelectedIndex);
                    }
                }
            });
            pickerDialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        } else if (id == ViewIds.video_play_size_config) {
            // The play-size list comes from getUpdateNames and starts at getSettingType; the
            // confirmed index goes to openSetting, with this activity, when isSettingEnabled is
            // true, otherwise to setContrast.
            final SingleWheelPickerDialog pickerDialog = SingleWheelPickerDialog.newInstance(this.getResources().getString(StringResourceIds.video_play_size), "", mPresenter.getUpdateNames(), mPresenter.getSettingType());
            pickerDialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != pickerDialog) {
                        pickerDialog.dismiss();
                    }
                    if (UIUtils.isFastDoubleClick())
                        return;
                    if (null != pickerDialog) {
                        int currentSelectedIndex = pickerDialog.getCurrentSelectedIndex();
                        if (mPresenter.isSettingEnabled()) {
                            mPresenter.openSetting(DeviceStreamConfigActivity.this, currentSelectedIndex);
                        } else {
                            mPresenter.setContrast(currentSelectedIndex);
                        }

                    }
                }
            });
            pickerDialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        } else if (id == ViewIds.title_left_image) {
            finish();
        }
    }

    /**
     * Unlike the other confirm handlers, the fast-click guard runs before dismissing, so a
     * rejected tap leaves the dialog open; setVolume runs before checkUpdate.
     */
    private void onResolutionConfirmed(SingleWheelPickerDialog dialog,View view) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (null == dialog) {
            return;
        }
        dialog.dismiss();
        int currentSelectedIndex = dialog.getCurrentSelectedIndex();
        mPresenter.setVolume(currentSelectedIndex);
        mPresenter.checkUpdate();
    }

    @Override
    public void showSettingName(String s) {
        // Only the exact string "main" picks the main-stream label; any other value, null
        // included, shows the auxiliary label.
        if ("main".equals(s)) {
            playbackStreamItem.showRightContent(getString(StringResourceIds.web_cos_main_code_stream));
        } else {
            playbackStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
        }
    }

    @Override
    public void showSettingValue(String s) {
        if ("main".equals(s)) {
            previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_main_code_stream));
        } else {
            previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
        }
    }

    @Override
    public void showSettingCount(int i) {
        // 0 shows the fit-to-screen text; any other value, such as 1 or -1, shows the
        // original-size text.
        if (i == 0) {
            videoPlaySizeItem.showRightContent(getString(StringResourceIds.video_adapter_screen_size));
        } else {
            videoPlaySizeItem.showRightContent(getString(StringResourceIds.voide_size_orgin));
        }
    }

    @Override
    public void showSettingToggle(boolean b, boolean b1) {

    }

    @Override
    public void showSettingIndex(int i) {
        // -1 marks a failed load and shows the error view, whose retry calls restoreSetting again.
        // Any other value relies on getTimeZone being a valid index into getOptionNames.
        if (i == -1) {
            previewStreamItem.showErrorView(true);
        } else {
            String currentSelectName = mPresenter.getOptionNames().get(mPresenter.getTimeZone());
            String deviceModel = mPresenter.getDeviceModel(currentSelectName);
            previewStreamItem.showRightContent(deviceModel);

            Bundle bundle = new Bundle();
            // Other listeners get the raw option name, not the getDeviceModel label shown in the
            // row.
            bundle.putString(DMSSCommonEvent.CHANGE_STREAM_RESOLUTION_MODE, currentSelectName);
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.CHANGE_STREAM_RESOLUTION, bundle));
        }
    }

    @Override
    public void showSettingSaved() {
        // The preview row is disabled and fixed to the auxiliary label whatever it showed before.
        previewStreamItem.showViewEnable(false);
        previewStreamItem.showRightContent(getString(StringResourceIds.web_cos_auxiliary_code_stream));
    }

    @Override
    public void showSettingError() {
        showToastInfo(StringResourceIds.emap_save_failed);
    }

    @Override
    public void showSettingEnabled(boolean b, boolean b1) {

    }

    @Override
    public void showSettingVisible(boolean b) {
        // Index 2 is the title's right-hand save element, the same index the title click listener
        // sends to onSaveClick.
        title.setTitleEnabled(b, 2);
        title.setTitleSelected(b, 2);
    }

    @Override
    public void showSettingFlags(boolean b, boolean b1) {

    }

    @Override
    public void hideSettingPanel() {
        videoPlaySizeItem.setVisibility(View.GONE);
    }

    @Override
    public void showSettingEmpty() {
        finish();

    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_stream_config);
    }

    /**
     * 组件事件初始化
     */
    @Override
    protected void initView() {

        initTitle();
        previewStreamItem = (CommonItemView) findViewById(ViewIds.device_function_preview_stream_config);
        previewStreamItem.setOnClickListener(this);
        // Tapping the error view starts the same loading-and-restore request as initData, so a
        // failed load can be retried.
        previewStreamItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                previewStreamItem.showLoading(true);
                mPresenter.restoreSetting();
            }
        });
        playbackStreamItem = (CommonItemView) findViewById(ViewIds.device_function_playback_stream_config);
        playbackStreamItem.setOnClickListener(this);
        videoPlaySizeItem = (CommonItemView) findViewById(ViewIds.video_play_size_config);
        videoPlaySizeItem.setOnClickListener(this);
    }

    /**
     * 获取控制器代理类
     */
    @Override
    protected void initPresenter() {
        // T is erased at runtime, so the presenter is always a DevicePreviewPresenter whatever T a
        // caller declares.
        mPresenter = (T) (new DevicePreviewPresenter(this, this));
    }

    private void onSaveClick() {
        // With the play-size row visible, saving only calls bindContext and the screen stays open.
        // Otherwise the cache is cleared, settings saved, success shown and the screen closed
        // right away.
        if (videoPlaySizeItem.getVisibility() == View.VISIBLE) {
            mPresenter.bindContext(this);
        } else {
            mPresenter.clearCache();
            mPresenter.saveSetting();
            showToast(StringResourceIds.emap_save_success);
            finish();
        }
    }

    private void initTitle() {
        title = (CommonTitle) findViewById(ViewIds.title);
        title.initView(DrawableRes2.mobile_common_title_back, StringResourceIds.common_save, StringResourceIds.device_module_stream_config);
        title.setVisibleBottom(View.VISIBLE);
        title.setTextColorRight(DrawableRes2.selector_mobile_common_title_right);

        showSettingVisible(true);
        // 0 is the back button and 2 the save button; other indices are ignored.
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int id) {
                //title栏左边背景按钮退出
                if (id == 0) {
                    DeviceStreamConfigActivity.this.finish();
                } else if (id == 2) {
                    DeviceStreamConfigActivity.this.onSaveClick();
                }
            }
        });
    }

}
