/*
 * Runs a device's extra settings screen and keeps its rows current from presenter callbacks and
 * event-bus events. The presenter held in mPresenter owns the Device; the activity reads it each
 * time it needs it and writes back only the cloud upgrade flag and the maintenance status.
 * onMessageEvent sorts events by class and then by code string, and each code updates one row. The
 * DeviceMainView callbacks push results such as upgrade checks, alarm outputs and light config
 * into rows. refreshSettingsVisibility sets which rows and section titles show, based on the
 * presenter's online flag.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;

import session.AppManager2;
import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.alarmout.AlarmOutActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.CommonItemExtKt;
import com.mm.android.mobilecommon.mm.db.AlarmChannel;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import app.ids.ColorRes;
import app.ids.ViewIds;
import ids.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

/**
 * Generic over the presenter type so a subclass can use any DeviceSettingsPresenter2; mPresenter
 * comes from BaseMvpActivity and is the only source of the current Device here.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener{
    private CommonItemView wirelessItem;
    private CommonItemView lightItem;
    private CommonItemView shareItem;
    private CommonItemView cloudItem;
    private CommonItemView upgradeItem;

    private CommonItemView mainPowerDelayItem;
    private CommonItemView orderSwitchItem;

    private CommonItemView ledItem;
    private CommonItemView frameRateItem;
    private CommonItemView bellSettingItem;
    private CommonItemView channelItem;
    private CommonItemView alarmRingItem;
    /**
     * Both capability flags start false and are only ever set to true, by the matching
     * DeviceManagerCommonEvent codes; nothing in this class clears them.
     */
    private boolean hasUsbCap;

    private boolean hasCameraCap;
    private TpTextViewItemView siteItem;
    private ImageView controlIconView;
    private View controlButtonView;

    private TextView deviceNameText;
    private TextView accessChannelNumText;
    private TextView aboutDeviceTitleText;
    private TextView normalTitleText;
    private TextView otherTitleText;
    private TextView deviceSetTitleText;
    private View channelNumLine;
    private View dividerViewOne;
    private TextView channelNameValueText;
    private View channelNameView;
    private View editContainer;
    private LinearLayout channelNumLayout;
    private LinearLayout localDeviceTipsLayout;
    private View loadingView;
    private TextView statusText;

    /**
     * Holds the last model that passed showLightConfig's validity check; an invalid or null model
     * leaves the earlier value in place.
     */
    private FillLightLightConfigModel fillLightConfig;
    /**
     * Starts at 30 until a refresh_main_power_delay_time event replaces it; a value of 0 is shown
     * as the off text, not as "0min".
     */
    private int mainPowerDelayTime = 30;
    /**
     * Starts as an empty instance so the field is not null before any work_mode event; an event
     * whose bundle lacks "workMode" would store null, since Bundle.getSerializable returns null
     * for a missing key.
     */
    private SolarWorkMode solarWorkMode = new SolarWorkMode();

    private TextView alarmTitleText;
    private TextView playTitleText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first, so its common handling still runs before the
        // per-code branches below.
        super.onMessageEvent(event);
        if(event instanceof DMSSCommonEvent){
            String code = event.getCode();
            // Deletion is matched case-insensitively and closes this screen through
            // resetDeviceView, which calls finish.
            if(DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(code)){
                resetDeviceView();
            }else if(DMSSCommonEvent.DEVICE_CLOUD_UPGRAD.equals(code)){
                Device device = mPresenter.getDevice();
                DMSSCommonEvent event1 = (DMSSCommonEvent)event;
                // The selection is cleared only when the event names this device. Bundle.getInt
                // returns 0 for a missing key, so a bundle without "deviceId" matches only a
                // device whose id is 0.
                if(event1.getBundle() != null && device.getId() == event1.getBundle().getInt("deviceId")){
                    mPresenter.clearChannelSelection();
                }
            }
        }else if(event instanceof DeviceManagerCommonEvent){
            if("device_manager_get_usb_cap_action".equals(event.getCode())) {
                hasUsbCap = true;
            } else if("device_manager_get_camera_cap_action".equals(event.getCode())) {
                hasCameraCap = true;
            } else if ("mofify_channel_name_action".equals(event.getCode())) {
                // The new name goes straight into the channel name row, with no presenter round
                // trip.
                String channelName = ((DeviceManagerCommonEvent) event).getBundle().getString("channelName");
                channelNameValueText.setText(channelName);
            } else if ("device_modify_deference_sensitivity".equals(event.getCode())) {
                setDeviceMode(true, ((DeviceManagerCommonEvent)event).getBundle().getInt("sensitivity"));
            }else if ("device_modify_alarm_ring".equals(event.getCode())) {
                setDeviceStatus2(true, ((DeviceManagerCommonEvent)event).getBundle().getString("alarm_ring"));
            }else if ("device_share_num".equals(event.getCode())) {
                int shareNum = ((DeviceManagerCommonEvent)event).getBundle().getInt("device_shared_num");
                // A share count above zero shows the has-share label; a count of 0 passes an empty
                // string, which clears the right-hand text. For example, 2 shows the label and 0
                // blanks it.
                shareItem.showRightContent(shareNum > 0 ? getString(StringRes.device_function_share_has_share) : "");
            } else if ("access_channel_num".equals(event.getCode())) {
                int accessChannelNum = ((DeviceManagerCommonEvent)event).getBundle().getInt("accessChannelNum");
                // Concatenating with "" turns the count into text. Passing the int itself to
                // setText would make Android treat it as a string resource id.
                accessChannelNumText.setText(""+accessChannelNum);
            }else if ("work_mode".equals(event.getCode())) {
                solarWorkMode = (SolarWorkMode)((DeviceManagerCommonEvent)event).getBundle().getSerializable("workMode");
                // The received mode replaces the field before it is drawn, so later reads of
                // solarWorkMode see the same value.
                showWorkMode(false, true, solarWorkMode);
            }else if("device_fire_alarm_switch_type".equals(event.getCode())){
                setDeviceEnabledPair(true, ((DeviceManagerCommonEvent)event).getBundle().getBoolean("fire_alarm_state"));
            }else if("refresh_main_power_delay_time".equals(event.getCode())) {
                // The map comes wrapped in a SerializableMap under "map_key" and is unwrapped
                // before reading.
                Map<String, Object> sendMap = ((SerializableMap) ((DeviceManagerCommonEvent) event)
                        .getBundle().getSerializable("map_key"))
                        .getMap();
                // The row is updated only when the key is present; the stored Integer is unboxed
                // into the field.
                if(sendMap.get("main_power_delay_time") != null) {
                    mainPowerDelayTime = (Integer) sendMap.get("main_power_delay_time");
                    // For example, 0 shows the off text and 45 shows "45min".
                    if (mainPowerDelayTime == 0) {
                        mainPowerDelayItem.showRightContent(getString(StringRes.preview_flashlight_off));
                    } else {
                        mainPowerDelayItem.showRightContent(mainPowerDelayTime + "min");
                    }
                }
            } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                bundle.getString("devSN");
                // A successful upgrade stores 0 as the can-be-upgraded value and a failed one
                // stores 1. showUpgradeStatus gets the inverse, so success calls
                // showUpgradeStatus(false).
                boolean isUpgradeSuccess = bundle.getBoolean("device_upgrade_success");
                if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
                    mPresenter.getDevice().getCloudDevice().setCanBeUpgrade(isUpgradeSuccess ? 0 : 1);
                }
                showUpgradeStatus(!isUpgradeSuccess);
            } else if ("device_trusteeship_status_change".equalsIgnoreCase(event.getCode())) {
                int status = ((DeviceManagerCommonEvent) event).getBundle().getInt("trusteeshipStatus");
                // The status is written onto the shared Device, so later presenter reads see the
                // new value.
                if (mPresenter.getDevice() != null) {
                    mPresenter.getDevice().setMaintenanceStatus(status);
                }
            }
        }else if(event instanceof MessageCenterEvent) {
            String eventCode = event.getCode();
            // Only these four subscription outcomes are forwarded to openDetailPage, with their
            // code and bundle; other MessageCenterEvent codes are ignored.
            if ("message_subscribe_success".equals(eventCode) ||
                    "message_subscribe_failed".equals(eventCode) ||
                    "message_cancel_subscribe_failed".equals(eventCode) ||
                    "message_cancel_subscribe_success".equals(eventCode)) {
                ((DeviceSettingsPresenter2)mPresenter).openDetailPage(eventCode, ((MessageCenterEvent) event).getBundle());
            }
        }
    }

    @Override
    public void showDeviceOrder(final int flag) {
        // onToggleResult is posted to the UI thread, so it runs there whichever thread calls
        // showDeviceOrder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onToggleResult(flag);
            }
        });
    }
    @Override
    public void resetDeviceView() {
        finish();
    }
    @Override
    public void showCloudCheck(boolean result, NET_OUT_CHECK_CLOUD_UPGRADER status) {
        // When result is false only the error view is shown and status is never read. When result
        // is true, emState 0 or 1 shows the no-new text and any other value shows the has-new
        // text.
        if (result) {
            if (status.emState == 0 || status.emState == 1) {
                upgradeItem.showRightContent(getString(StringRes.device_function_upgrade_no_new));
            } else {
                upgradeItem.showRightContent(getString(StringRes.device_function_upgrade_has_new));
            }
        } else {
            upgradeItem.showErrorView(true);
        }

    }

    @Override
    public void setDeviceStatus2(boolean alarmRing, String content) {
        // When alarmRing is false, a cloud device of type 3 gets a blank value instead of the
        // error view. A null device or null cloud device falls through to the error view.
        if(alarmRing){
            alarmRingItem.showRightContent(content);
        }else{
            if(mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null
                    && mPresenter.getDevice().getCloudDevice().getDeviceType() == 3){
                alarmRingItem.showRightContent("");
            }else {
                alarmRingItem.showErrorView(true);
            }

        }
    }

    @Override
    public void showDeviceTab(int flag) {
        // The flag is passed straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        controlIconView.setVisibility(flag);
    }
    @Override
    public void showDeviceStatusText(String text) {
        siteItem.setValueText(text);
    }

    @Override
    public void setDeviceControls(boolean hasOrder, boolean orderResult, boolean orderState) {
        // orderResult takes priority: when it is true the row shows loading and hasOrder and
        // orderState are ignored. Otherwise the switch shows orderState if hasOrder is set, and
        // the error view if not.
        if(orderResult) {
            orderSwitchItem.showLoading(true);
        } else {
            if(hasOrder){
                orderSwitchItem.showSwitch(hasOrder, orderState);
            } else {
                orderSwitchItem.showErrorView(true);
            }
        }

    }

    @Override
    public void showDeviceMessage(boolean messageOrder, String content) {
        if(messageOrder){
            shareItem.showRightContent(content);
        } else {
            shareItem.showErrorView(true);
        }
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo alarmOutInfo) {

        // The progress dialog is dismissed first, so it closes on every path below, including the
        // toast-only ones.
        hideProgressDialog();

        // && binds tighter than ||, so this is true when at least one of the four supported modes
        // has a result of 0.
        if (alarmOutInfo.isHasAlarmLightMode() && alarmOutInfo.getAlarmLightModeResult() == 0
                || alarmOutInfo.isHasAlarmboxMode() && alarmOutInfo.getAlarmboxModeResult() == 0
                || alarmOutInfo.isHasSwithMode() && alarmOutInfo.getSwithModeResult() == 0
                || alarmOutInfo.isHasThreeMode() && alarmOutInfo.getThreeModeResult() == 0)
        {
            Intent intent = new Intent();
            boolean boolhasalarm = false;
            // Switch mode and three mode are alternatives: three mode is checked only when switch
            // mode is absent or has no entries. The alarm-box and alarm-light checks below run on
            // their own and can add extras next to either.
            if (alarmOutInfo.isHasSwithMode() && alarmOutInfo.getAlarmCtrol().length > 0)
            {
                List<AlarmChannel> alarmchannelList = new ArrayList<AlarmChannel>();
                for (int i = 0; i < alarmOutInfo.getAlarmCtrol().length; i++) {
                    AlarmChannel alarmchannel = new AlarmChannel();
                    // Each entry's index and state become an AlarmChannel. The manager's stored
                    // channels for this device are replaced, and the intent carries the list read
                    // back from the manager, not the local list.
                    alarmchannel.setNum(alarmOutInfo.getAlarmCtrol()[i].index);
                    alarmchannel.setState(alarmOutInfo.getAlarmCtrol()[i].state);
                    alarmchannelList.add(alarmchannel);
                }
                AlarmChannelManager.instance().updateAlarmChannlsByDev(mPresenter.getDevice().getId(), alarmchannelList,getString(StringRes.remote_alarm_out));
                intent.putExtra("alarmout_channel",(Serializable)(AlarmChannelManager.instance().getAlarmChannelsByDev(mPresenter.getDevice().getId())));
                intent.putExtra("alarmstate", "alarmstate");
                boolhasalarm = true;
            }
            else if (alarmOutInfo.isHasThreeMode() && alarmOutInfo.getAlarmTriggerMode().length > 0)
            {
                List<AlarmChannel> alarmchannelList = new ArrayList<AlarmChannel>();
                for (int i = 0; i < alarmOutInfo.getAlarmTriggerMode().length; i++) {
                    AlarmChannel alarmchannel = new AlarmChannel();
                    alarmchannel.setNum(alarmOutInfo.getAlarmTriggerMode()[i].index);
                    // In this branch the trigger mode, not an on/off state, is stored as the
                    // channel state, and "alarmstate" is set to "alarmmode" so the receiving
                    // screen can tell the two apart.
                    alarmchannel.setState(alarmOutInfo.getAlarmTriggerMode()[i].mode);
                    alarmchannelList.add(alarmchannel);
                }
                AlarmChannelManager.instance().updateAlarmChannlsByDev(mPresenter.getDevice().getId(), alarmchannelList,getString(StringRes.remote_alarm_out));
                intent.putExtra("alarmout_channel",(Serializable)(AlarmChannelManager.instance().getAlarmChannelsByDev(mPresenter.getDevice().getId())));
                intent.putExtra("alarmstate", "alarmmode");
                boolhasalarm = true;
            }

            if(alarmOutInfo.isHasAlarmboxMode() && alarmOutInfo.getExAlarmOutputStates().size()>0)
            {
                // The alarm-box output list is passed as an extra; it is sent only when it is not
                // empty.
                intent.putExtra("alarmboxalarmout_channel", alarmOutInfo.getExAlarmOutputStates());
                intent.putExtra("alarmstate_and", "alarmboxmode");
                boolhasalarm = true;
            }

            if(alarmOutInfo.isHasAlarmLightMode() && alarmOutInfo.getAlarmLightOutStates().size()>0)
            {
                intent.putExtra("alarmlightout_channel", alarmOutInfo.getAlarmLightOutStates());
                intent.putExtra("alarmstate_light", "alarmlightmode");
                boolhasalarm = true;
            }

            // If no branch added channel data, the screen only shows a toast and returns without
            // navigating.
            if (boolhasalarm == false)
            {
                showToastInfo(getString(StringRes.remote_no_alarm_out));
                return;
            }

            // Both the device id and the Device itself are sent, so AlarmOutActivity gets the same
            // device this screen shows.
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(this, AlarmOutActivity.class);
            // The result comes back under request code 101.
            goToActivityForResult(intent, 101);
        }
        else
        {
            // 不支持报警输出
            if(!(mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11)){
                // The toast is skipped only for a cloud device of type 11; a device without a
                // cloud device still shows it.
                showToastInfo(StringRes.remote_no_alarm_out);
            }
        }
    }
    @Override
    public void hideDeviceView() {
        // The target activity class comes from AppManager2's activity provider, and the current
        // Device is passed as the "device" extra.
        Intent intent = new Intent(this, AppManager2.getActivityProvider().getDeviceActivityClass());
        intent.putExtra("device",mPresenter.getDevice());
        goToActivity(intent);
    }

    @Override
    public void showLightConfig(FillLightLightConfigModel fillLightLightConfigModel) {
        // A null model or one the presenter rejects shows the empty state. A valid one reveals the
        // detail panel and is cached before its text is built.
        if(fillLightLightConfigModel != null && mPresenter.isLightConfigValid(fillLightLightConfigModel)){
            showDetailPanel();
            this.fillLightConfig = fillLightLightConfigModel;
            String lightConfig = getLightModeText(fillLightLightConfigModel.getCurrentSelectMode());
            String operation = getSwitchStateText(fillLightLightConfigModel.getCurrentSelectOperation());
            // The row text changes only when both parts are non-empty. Mode text "A" and state
            // text "B" give "A-B"; if either is empty the row keeps its previous text.
            if(StringUtils.notNullNorEmpty(lightConfig) && StringUtils.notNullNorEmpty(operation)){
                String text = lightConfig + "-" + operation;
                lightItem.showRightContent(text.trim());
            }
        }else{
            showDeviceEmpty();
        }

    }

    @Override
    public void showDeviceTimer(int status) {
        // Only status 0 acts; any other value is ignored. The work is posted to the UI thread
        // because it changes views: it shows the wireless row, stops the record test, then
        // refreshes the view.
        if(status == 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWirelessItem(DeviceFunctionMoreActivity.this).setVisibility(View.VISIBLE);
                    mPresenter.stopRecordTest();
                    refreshDeviceView();
                }
            });
        }
    }

    @Override
    public void showDeviceAlert(String message, boolean isAccess) {
        // The loading indicator is hidden. The status text ends up VISIBLE when isAccess is true
        // and INVISIBLE, which keeps its layout space, when false.
        loadingView.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        if (isAccess) {
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
        // The text is always reset to the level-2 color before the message is set.
        statusText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        statusText.setText(message);

    }

    @Override
    public BaseActivity getActivity() {
        // Gives the presenter this activity as its BaseActivity.
        return this;
    }

    public void refreshSettingsVisibility() {
        // The online branch hides most rows and every section title; the offline branch only sets
        // up titles and leaves the rows as they are.
        if (mPresenter.isOnline()){
            deviceNameText.setText(StringRes.device_settings_more_setting_title);
                // Extra rows are hidden only for an NVR or VTH cloud device whose presenter
                // channel count is not -1.
                if((mPresenter.getDevice().getCloudDevice() != null && (mPresenter.getDevice().getCloudDevice().isNVRDevice()||mPresenter.getDevice().getCloudDevice().isVTHDevice()))&& mPresenter.getChannelCount()!=-1){
                    showDeviceIndex(402, View.GONE);
                    showDeviceIndex(809, View.GONE);
                    showDeviceIndex(806, View.GONE);
                    showDeviceIndex(805, View.GONE);
                    showDeviceIndex(501, View.GONE);
                    showDeviceIndex(502, View.GONE);

                    channelItem.setVisibility(View.GONE);
                    cloudItem.setVisibility(View.GONE);
                    frameRateItem.setVisibility(View.GONE);

                    // The channel row is looked up by the device serial number and the presenter's
                    // channel count as the channel number. The LED row is hidden only when that
                    // channel exists and reports the "VQS" ability.
                    ChannelEntity entity = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(mPresenter.getDevice().getCloudDevice().getSN(), mPresenter.getChannelCount());
                    if(entity != null && entity.hasAbility("VQS")){
                        ledItem.setVisibility(View.GONE);
                    }
                }


            // This fixed set of numbered indexes gets View.GONE for every online device, whatever
            // its type.
            showDeviceIndex(102, View.GONE);
            showDeviceIndex(103, View.GONE);
            showDeviceIndex(810, View.GONE);
            showDeviceIndex(816, View.GONE);
            showDeviceIndex(303, View.GONE);
            showDeviceIndex(104, View.GONE);
            showDeviceIndex(818, View.GONE);
            showDeviceIndex(819, View.GONE);
            showDeviceIndex(403, View.GONE);
            showDeviceIndex(405, View.GONE);
            showDeviceIndex(406, View.GONE);
            showDeviceIndex(504, View.GONE);
            showDeviceIndex(813, View.GONE);
            showDeviceIndex(802, View.GONE);
            showDeviceIndex(305, View.GONE);

            bellSettingItem.setVisibility(View.GONE);
            showDeviceIndex(821, View.GONE);
            showDeviceIndex(308, View.GONE);
            showDeviceIndex(701, View.GONE);
            showDeviceIndex(201, View.GONE);
            showDeviceIndex(302, View.GONE);
            showDeviceIndex(202, View.GONE);
            showDeviceIndex(203, View.GONE);
            showDeviceIndex(811, View.GONE);
            showDeviceIndex(310, View.GONE);
            showDeviceIndex(312, View.GONE);

            // The editing, channel number and channel name views and their dividers are hidden
            // together so no stray separators are left.
            editContainer.setVisibility(View.GONE);
            channelNumLayout.setVisibility(View.GONE);
            channelNumLine.setVisibility(View.GONE);
            dividerViewOne.setVisibility(View.GONE);
            channelNameView.setVisibility(View.GONE);

            alarmTitleText.setVisibility(View.GONE);
            playTitleText.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.GONE);
            aboutDeviceTitleText.setVisibility(View.GONE);
            normalTitleText.setVisibility(View.GONE);
            otherTitleText.setVisibility(View.GONE);

            localDeviceTipsLayout.setVisibility(View.GONE);
            // The bottom operation container is found by id on each call, not held in a field.
            View tabContainer = this.findViewById(ViewIds.bottom_operation_container);
            tabContainer.setVisibility(View.GONE);

        }else{

            // Offline, the alarm title is reused to show the base settings label and the
            // device-set title shows the function settings label; the other titles stay hidden.
            alarmTitleText.setVisibility(View.VISIBLE);
            alarmTitleText.setText(StringRes.web_cos_baseSet_name);

            playTitleText.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.VISIBLE);
            deviceSetTitleText.setText(StringRes.Device_Function_Function_Setting);
            aboutDeviceTitleText.setVisibility(View.GONE);
            normalTitleText.setVisibility(View.GONE);
            otherTitleText.setVisibility(View.GONE);

            localDeviceTipsLayout.setVisibility(View.GONE);

        }
        // Every item container is adjusted after both branches have finished changing their rows,
        // so each call sees the final row visibility.
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container1));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container2));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container3));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container4));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container5));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container6));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container7));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container8));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container9));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container10));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container11));

        // The maintenance service container gets the same adjustment as the numbered containers.
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_maintenance_service_container));

        // hideUnsupportedItems runs last, after the containers have been adjusted.
        hideUnsupportedItems();

    }
}
