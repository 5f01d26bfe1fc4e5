/*
 * Shows and edits alarm-message subscription settings for a whole device or, when a channel number
 * is passed, for one NVR channel. initData reads the device and channel from the intent.
 * loadDeviceInfo then queries DeviceFunctionCombineViewModel, and only a successful result feeds
 * and initializes the presenter, seeds the shared AlarmSubscribeManager flags and attaches the
 * view-model observers. Taps and dialog confirmations first write message, push or push-time
 * values into AlarmSubscribeManager, then refresh visibility and ask the presenter to save. The
 * presenter reports back through the DeviceInfoView3 callbacks, and onDestroy asks it to sync.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribePresenter2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.widget.PushTimeHelper;
import com.mm.android.devicemodule.devicemanager_phone.widget.PushTimeSectionBean;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.DataBridgeUtil;
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.fendarel.RouterCenter;
import com.ralrevel.bean.IDeviceEntity;
import com.galtedex.core.utils.AbilityUtils;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.List;

import alarm.AlarmSubscribeItem;

import alarm.AlarmSubscribeManager;

import app.contract.DeviceInfoPresenter3;
import app.contract.DeviceInfoView3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is bound to the presenter contract, but mPresenter is always built as a SubscribePresenter2 in
 * initPresenter.
 */
public class SubscribeActivity<T extends DeviceInfoPresenter3> extends BaseMvpActivity<T> implements View.OnClickListener, DeviceInfoView3 {
    private TextView deviceNameText;
    private ImageView enableImg;
    private View switchArea;
    private View loadingView;
    private RelativeLayout tips;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * -1 means no channel extra was passed, so the page edits device-level flags; any other value
     * on an NVR device redirects message and push writes to the channel-level flags.
     */
    private int channelNum = -1;
    private boolean isNvr = false;
    private DeviceEntity deviceEntity;
    private TextView savebtn;
    private MessagePushViewModel messagePushViewModel;
    /**
     * Local copy of the device push-time string: set from the loaded bean or pulled back from
     * AlarmSubscribeManager in onPushTimeRefreshed. It is parsed for the time dialog and formatted
     * for alarmTimeSection, and stays empty until the first successful load.
     */
    private String deviceMsgPushTime = "";
    private CommonItemView deviceOfflineView;
    private DeviceFunctionCombineViewModel functionViewModel;
    private View divider;
    private TextView tips1;
    private TextView title_center;
    private CommonItemView alarmMessageType;
    private CommonItemView pushView;
    private CommonItemView notPushView;
    private CommonItemView alarmTimeSection;
    private boolean observersAttached = false;

    @Override
    protected void initData() {
        // registerForActivityResult only accepts registration before the activity reaches STARTED.
        // The launcher is handed to the SMB alarm-type page, and only a RESULT_OK that carries the
        // refresh flag set to true triggers a full reload.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData().getBooleanExtra("activity_result_message_page_refresh", false)) {
                loadDeviceInfo();
            }
        });
        messagePushViewModel = new ViewModelProvider(this).get(MessagePushViewModel.class);
        channelNum = getIntent().getIntExtra("channelNum", -1);
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        isNvr = deviceEntity != null && deviceEntity.isNVRDevice() && channelNum != -1;
        functionViewModel = new ViewModelProvider(this).get(DeviceFunctionCombineViewModel.class);
        // On an NVR channel page the offline switch is retitled with the channel-offline text;
        // device pages keep the layout's default title.
        if (isNvr) {
            deviceOfflineView.showTitle(getString(StringResourceIds.break_msg_channel_offline));
        }
        loadDeviceInfo();
    }

    /**
     * One query returns both the subscription bean and the face DB info, while the offline-state
     * query runs separately, so the two sections can finish in either order.
     */
    private void loadDeviceInfo() {
        alarmMessageType.showLoading(true);
        functionViewModel.querySubscribeInfo(channelNum, deviceEntity, (fullBean, faceDBCloudInfo) -> {
            if (fullBean != null) {
                alarmMessageType.showLoading(false);
                alarmMessageType.showRightArrow(true);
                // The bean is placed on this activity's own intent so dispatchIntentData picks it
                // up; dispatch has to come before initData so the presenter initializes from the
                // fresh bean.
                getIntent().putExtra("fullBean", fullBean);
                mPresenter.dispatchIntentData(getIntent());
                mPresenter.initData();
                // A flag is enabled only when the server string equals "on" ignoring case, so "ON"
                // gives true while "off", any other text or null gives false.
                AlarmSubscribeManager.getInstance().setChannelMessageEnabled("on".equalsIgnoreCase(fullBean.getChannelMessageSwitch()));
                AlarmSubscribeManager.getInstance().setChannelPushEnabled("on".equalsIgnoreCase(fullBean.getChannelMsgPushSwitch()));
                AlarmSubscribeManager.getInstance().setDeviceMessageEnabled("on".equalsIgnoreCase(fullBean.getDeviceMessageSwitch()));
                AlarmSubscribeManager.getInstance().setDevicePushEnabled("on".equalsIgnoreCase(fullBean.getDeviceMsgPushSwitch()));
                deviceMsgPushTime = fullBean.getDeviceMsgPushTime();
                AlarmSubscribeManager.getInstance().setDevicePushTime(deviceMsgPushTime);
                // Observers are attached only after a successful load, so loading and toast
                // updates from messagePushViewModel are not shown before that point.
                observeViewModel();
                updateViewVisibility();
            } else {
                // On failure the right arrow stays hidden and the presenter is never initialized
                // with a bean.
                alarmMessageType.showErrorView(true);
            }
            // Stored even when the bean is null; the intent later retargeted to
            // Subscribe1LevelActivity carries this extra along.
            if (faceDBCloudInfo != null) {
                getIntent().putExtra("faceDBInfos", faceDBCloudInfo);
            }
            return null;
        });
        // Started right after the subscription query is issued, without waiting for its result.
        refreshOfflineState();
    }

    /**
     * Asks whether offline alerts are on for the device, with the channel sent as a string ("-1"
     * for the whole device). Without provision the error view is shown, and tapping it calls this
     * method again through onErrorClick.
     */
    private void refreshOfflineState() {
        if (deviceEntity != null) {
            deviceOfflineView.showLoading(true);
            messagePushViewModel.getDeviceOfflineState(deviceEntity, String.valueOf(channelNum), (hasProvision, state) -> {
                if (hasProvision) {
                    deviceOfflineView.showSwitch(true, state);
                } else {
                    deviceOfflineView.showErrorView(true);
                }
                return null;
            });
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_subscribe);
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as the context and as the view the presenter reports to.
        mPresenter = (T) new SubscribePresenter2<>(this, this);
    }

    @Override
    protected void initView() {
        tips = (RelativeLayout) findViewById(ViewIds.tips2);
        title_center = findViewById(ViewIds.title_center);
        title_center.setText(StringResourceIds.bottom_bar_message);
        ImageView title_left_image = (ImageView) findViewById(ViewIds.title_left_image);
        title_left_image.setOnClickListener(this);
        title_left_image.setBackgroundResource(DrawableRes2.title_btn_back);
        deviceNameText = (TextView) findViewById(ViewIds.push_config_device_name_real);
        enableImg = (ImageView) findViewById(ViewIds.push_config_enable_img);
        // The message switch stays hidden and unselected until onChannelSwitchState delivers the
        // real state; the spinner shown below covers that gap.
        enableImg.setVisibility(View.GONE);
        enableImg.setSelected(false);
        enableImg.setOnClickListener(this);
        loadingView = findViewById(ViewIds.pb_loading);
        loadingView.setVisibility(View.VISIBLE);
        divider = findViewById(ViewIds.divider);
        // Hidden at first; updateViewVisibility later shows it together with the push options
        // whenever the message switch is selected.
        divider.setVisibility(View.GONE);
        switchArea = findViewById(ViewIds.switch_area);
        tips1 = findViewById(ViewIds.tips);
        savebtn = (TextView) findViewById(ViewIds.sub_save_btn);
        savebtn.setOnClickListener(this);
        findViewById(ViewIds.sub_clear_btn).setOnClickListener(this);

        deviceOfflineView = findViewById(ViewIds.msg_device_offline_view);
        deviceOfflineView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            /**
             * 开关状态变化
             */
            @Override
            public void onSwitchClick(boolean checked) {
                if (deviceEntity == null) {
                    return;
                }
                deviceOfflineView.showLoading(true);
                // The request asks for the opposite of checked, and on failure the switch is
                // redrawn with checked, so checked is treated as the state before the tap.
                messagePushViewModel.setDeviceOfflineState(deviceEntity, String.valueOf(channelNum), !checked, ((hasProvision, state) -> {
                    if (hasProvision) {
                        deviceOfflineView.showSwitch(true, state);
                        // Only a successful change refreshes the dependent rows; a failed one only
                        // restores the switch.
                        updateViewVisibility();
                    } else {
                        deviceOfflineView.showSwitch(true, checked);
                    }
                    return null;
                }));
            }

            /**
             * 处理错误
             */
            @Override
            public void onErrorClick() {
                refreshOfflineState();
            }
        });
        alarmMessageType = findViewById(ViewIds.msg_device_alarm_message_type);
        alarmMessageType.setOnClickListener(this);
        pushView = findViewById(ViewIds.msg_device_push_view);
        pushView.setOnClickListener(this);
        notPushView = findViewById(ViewIds.msg_device_not_push_view);
        notPushView.setOnClickListener(this);
        alarmTimeSection = findViewById(ViewIds.msg_alarm_time_section);
        alarmTimeSection.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for request codes 99 or 88 with RESULT_OK make the presenter unbind the device;
        // every result still goes on to the superclass.
        if ((requestCode == 99 || requestCode == 88) && resultCode == RESULT_OK) {
            mPresenter.unbindDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setDeviceName(String name) {
        deviceNameText.setText(name);
    }

    @Override
    public void onChannelSwitchState(boolean select, boolean isResetDevice) {
        loadingView.setVisibility(View.GONE);
        enableImg.setVisibility(View.VISIBLE);
        enableImg.setSelected(select);
        // Read from the same extra as channelNum, so it holds the same value.
        int channel = getIntent().getIntExtra("channelNum", -1);
        if (!isResetDevice) {
            if (mPresenter.getDevice().isNVRDevice() && channel != -1) {
                AlarmSubscribeManager.getInstance().setChannelMessageEnabled(select);
            } else {
                AlarmSubscribeManager.getInstance().setDeviceMessageEnabled(select);
            }
        }
        updateViewVisibility();
    }

    @Override
    public void onPushTimeRefreshed() {
        // Pulls back the push time held by AlarmSubscribeManager, so the row label matches the
        // value the presenter last refreshed.
        deviceMsgPushTime = AlarmSubscribeManager.getInstance().getDevicePushTime();
        updateViewVisibility();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text || id == ViewIds.sub_clear_btn) {
            mPresenter.resetDeviceInfo();
        } else if (id == ViewIds.push_config_enable_img) {
            if (mPresenter.getDevice().isNVRDevice() && channelNum == -1 && view.isSelected()) {
                show_shutdown_alert_dialog(view);
            } else if (mPresenter.getDevice().isNVRDevice() && channelNum == -1 && !view.isSelected() && hasAbilityChannel(deviceEntity.getChannelEntityList())) {
                show_push_open_tip_dialog(view, false);
            } else if (mPresenter.getDevice().isNVRDevice() && channelNum != -1) {
                // Example: a channel page tapped while device messages are off opens a dialog that
                // enables both the device and channel flags together.
                if (!view.isSelected() && !AlarmSubscribeManager.getInstance().isDeviceMessageEnabled()) {
                    show_open_nvr_tip_dialog(view);
                } else if (!view.isSelected() && hasAbilityChannel(deviceEntity.getChannelEntityList())) {
                    show_push_open_tip_dialog(view, true);
                } else {
                    // The view is toggled before the manager is written, because both the flag
                    // value and updateViewVisibility read its selected state. Without alarm
                    // separation, the push flag follows the message flag.
                    view.setSelected(!view.isSelected());
                    AlarmSubscribeManager.getInstance().setChannelMessageEnabled(view.isSelected());
                    if (!mPresenter.getDevice().supportAlarmSeparation()) {
                        AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
                    }
                    updateViewVisibility();
                    mPresenter.saveDeviceInfo();
                }
            } else if (!view.isSelected() && (AbilityUtils.isAlarmPushAbility(deviceEntity.getAbility()) || AbilityUtils.isSmbAbility(deviceEntity.getAbility()))) {
                show_push_open_tip_dialog(view, false);
            } else {
                view.setSelected(!view.isSelected());
                AlarmSubscribeManager.getInstance().setDeviceMessageEnabled(view.isSelected());
                if (!mPresenter.getDevice().supportAlarmSeparation()) {
                    AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
                }
                updateViewVisibility();
                mPresenter.saveDeviceInfo();
            }
        } else if (id == ViewIds.sub_save_btn) {
            mPresenter.saveDeviceInfo();
        } else if (id == ViewIds.msg_device_not_push_view) {
            // Acts as a two-way radio choice: the channel page writes the channel push flag, and
            // other pages write the device push flag. The selection is drawn locally before the
            // save.
            if (mPresenter.getDevice().isNVRDevice() && channelNum != -1) {
                AlarmSubscribeManager.getInstance().setChannelPushEnabled(false);
            } else {
                AlarmSubscribeManager.getInstance().setDevicePushEnabled(false);
            }
            notPushView.showSelect(true);
            pushView.showSelect(false);
            mPresenter.saveDeviceInfo();
        } else if (id == ViewIds.msg_device_push_view) {
            if (mPresenter.getDevice().isNVRDevice() && channelNum != -1) {
                AlarmSubscribeManager.getInstance().setChannelPushEnabled(true);
            } else {
                AlarmSubscribeManager.getInstance().setDevicePushEnabled(true);
            }
            notPushView.showSelect(false);
            pushView.showSelect(true);
            mPresenter.saveDeviceInfo();
        } else if (id == ViewIds.msg_device_alarm_message_type) {
            // SMB devices are looked up by serial number and opened on the router's alarm-type
            // page; if no SMB device matches, the tap does nothing.
            if (AbilityUtils.isSmbAbility(deviceEntity.getAbility())) {
                IDeviceEntity device = DataBridgeUtil.Companion.getGetInstance().findSMBDeviceByDeviceId(deviceEntity.getSN());
                if (device != null) {
                    // channelNum + "" passes "-1" when the page covers the whole device.
                    RouterCenter.INSTANCE.getDeviceRouter().launchChannelPicker(this, channelNum + "", device, resultLauncher);
                }
            } else {
                SubscribeFullBean fullBean = AlarmSubscribeManager.getInstance().getSubscribeFullBean();
                // The activity's own intent is retargeted rather than copied, so its channel,
                // device and face DB extras travel along, and putExtra replaces the earlier bean
                // with the manager's current one.
                Intent intent = getIntent();
                intent.setClass(this, Subscribe1LevelActivity.class);
                intent.putExtra("fullBean", fullBean);
                goToActivity(intent);
            }
        } else if (id == ViewIds.msg_alarm_time_section) {
            // The dialog opens with the current push time parsed. Confirming writes the formatted
            // time to the manager and saves, but deviceMsgPushTime changes only when
            // onPushTimeRefreshed or a reload runs.
            PushTimeSectionBean pushTimeBean = PushTimeHelper.parsePushTimeBean(deviceMsgPushTime);
            PushTimeHelper.showPushTimeDialog(this, getString(StringResourceIds.device_setting_privacy_time_section),
                    pushTimeBean, () -> null, pushTimeBeanModify -> {
                String time = PushTimeHelper.formatPushTimeBean(pushTimeBeanModify);
                AlarmSubscribeManager.getInstance().setDevicePushTime(time);
                mPresenter.saveDeviceInfo();
                return null;
            });
        }
    }

    /**
     * NVR and VTH channel pages never show the time row. Otherwise the row follows pushView's
     * switch when the push options are visible, and the message switch when they are not. Example:
     * with the message switch off, updateViewVisibility hides pushView and the row is hidden
     * through the else branch. A null deviceEntity leaves the row as it is.
     */
    private void updateAlarmTimeVisibility() {
        if (deviceEntity != null) {
            if (deviceEntity.isNVRDevice() || deviceEntity.isVTHDevice()) {
                if (channelNum != -1) {
                    alarmTimeSection.setVisibility(View.GONE);
                    return;
                }
            }

            if (pushView.getVisibility() == View.VISIBLE) {
                if (pushView.getSwitchOpen()) {
                    alarmTimeSection.setVisibility(View.VISIBLE);
                    alarmTimeSection.showRightContent(PushTimeHelper.formatPushTimeStr(deviceMsgPushTime));
                } else {
                    alarmTimeSection.setVisibility(View.GONE);
                }
            } else {
                if (enableImg.isSelected()) {
                    alarmTimeSection.setVisibility(View.VISIBLE);
                    alarmTimeSection.showRightContent(PushTimeHelper.formatPushTimeStr(deviceMsgPushTime));
                } else {
                    alarmTimeSection.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Returns true as soon as one channel has alarm-push or SMB ability; a null or empty list
     * gives false.
     */
    private boolean hasAbilityChannel(List<ChannelEntity> list) {
        if (list != null && !list.isEmpty()) {
            for (ChannelEntity channelEntity : list) {
                if (AbilityUtils.isAlarmPushAbility(channelEntity.getAbility()) || AbilityUtils.isSmbAbility(channelEntity.getAbility())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否开启报警推送需要显示的警告
     */
    private void show_shutdown_alert_dialog(View view) {
        // Only confirm toggles the switch off, updates the manager and saves; cancel leaves both
        // the view and the manager as they were.
        CommonAlertDialogWithTitle.Builder builder = new CommonAlertDialogWithTitle.Builder(this);
        builder.setTile(StringResourceIds.hot_tips);
        builder.setMessage(StringResourceIds.Device_Message_Shutdown_Alert_NVR);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
            view.setSelected(!view.isSelected());
            AlarmSubscribeManager.getInstance().setDeviceMessageEnabled(view.isSelected());
            if (!mPresenter.getDevice().supportAlarmSeparation()) {
                AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
            }
            updateViewVisibility();
            mPresenter.saveDeviceInfo();
            dialog.dismiss();
        });
        builder.setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Confirm sets both the channel and device message flags to true, because this dialog is shown
     * only when device messages are off on a channel page.
     */
    private void show_open_nvr_tip_dialog(View view) {
        CommonAlertDialogWithTitle.Builder builder = new CommonAlertDialogWithTitle.Builder(this);
        builder.setTile(StringResourceIds.hot_tips);
        builder.setMessage(StringResourceIds.Message_Channel_OpenNVRTip);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
            view.setSelected(!view.isSelected());
            AlarmSubscribeManager.getInstance().setChannelMessageEnabled(true);
            AlarmSubscribeManager.getInstance().setDeviceMessageEnabled(true);
            if (!mPresenter.getDevice().supportAlarmSeparation()) {
                AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
            }
            updateViewVisibility();
            mPresenter.saveDeviceInfo();
            dialog.dismiss();
        });
        builder.setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * isChannel chooses whether confirm writes the channel or the device message flag;
     * setCancelable(false) keeps the dialog open until a button is pressed.
     */
    private void show_push_open_tip_dialog(View view, boolean isChannel) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this).setMessageTitle(getResources().getString(StringResourceIds.home_menu_message))
                .setMessage(StringResourceIds.message_alarm_push_open_tip).setPositiveBtnTextColor(getResources().getColor(ColorRes.color_common_default_main_bg))
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        if (isChannel) {
                            view.setSelected(!view.isSelected());
                            AlarmSubscribeManager.getInstance().setChannelMessageEnabled(view.isSelected());
                            if (!mPresenter.getDevice().supportAlarmSeparation()) {
                                AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
                            }
                            updateViewVisibility();
                            mPresenter.saveDeviceInfo();
                        } else {
                            view.setSelected(!view.isSelected());
                            AlarmSubscribeManager.getInstance().setDeviceMessageEnabled(view.isSelected());
                            if (!mPresenter.getDevice().supportAlarmSeparation()) {
                                AlarmSubscribeManager.getInstance().setDevicePushEnabled(view.isSelected());
                            }
                            updateViewVisibility();
                            mPresenter.saveDeviceInfo();
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton(StringResourceIds.common_cancel, null).setCancelable(false);
        builder.showTitle(true);
        builder.show();
    }

    /**
     * Maps view-model loading state to the shared progress dialog and forwards both toast streams
     * to showToast.
     */
    private void observeViewModel() {
        if (observersAttached) {
            return;
        }
        observersAttached = true;
        messagePushViewModel.getShowLoading().observe(this, isLoading -> {
            if (isLoading) {
                showProgressDialog(StringResourceIds.common_msg_wait, false);
            } else {
                hideProgressDialogFragment();
            }
        });

        messagePushViewModel.getToastTipStr().observe(this, this::showToast);
        messagePushViewModel.getToastTip().observe(this, this::showToast);

    }

    /**
     * Every dependent row keys off enableImg's selected state, so this has to run after each
     * change to that state; the time row is resolved last because it reads pushView's new
     * visibility.
     */
    private void updateViewVisibility() {
        alarmMessageType.setVisibility(enableImg.isSelected() ? View.VISIBLE : View.GONE);
        pushView.setVisibility(enableImg.isSelected() ? View.VISIBLE : View.GONE);
        notPushView.setVisibility(enableImg.isSelected() ? View.VISIBLE : View.GONE);
        divider.setVisibility(enableImg.isSelected() ? View.VISIBLE : View.GONE);
        updateAlarmTimeVisibility();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void updateChannelName(String name) {

    }

    @Override
    public void showAlarmItems(List<AlarmSubscribeItem> list, boolean hasFaceFunction) {

    }

    /**
     * Presenter-driven selection of the push radio pair; exactly one of the two rows is shown as
     * selected.
     */
    @Override
    public void selectPushOption(boolean push) {
        if (push) {
            pushView.showSelect(true);
            notPushView.showSelect(false);
        } else {
            pushView.showSelect(false);
            notPushView.showSelect(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to sync before the base class teardown runs.
        mPresenter.syncDeviceInfo();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only the code "device_close_current_page" (matched ignoring
     * case) closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceMessageEvent(DeviceManagerCommonEvent event) {
        if (event.getCode().equalsIgnoreCase("device_close_current_page")) {
            finish();
        }
    }

}
