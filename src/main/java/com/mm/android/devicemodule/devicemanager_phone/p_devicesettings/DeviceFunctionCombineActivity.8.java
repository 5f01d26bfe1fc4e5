/*
 * Device settings screen that shows one device's function items and keeps them current from two
 * sources. The first source is presenter callbacks through the DeviceMainView methods, such as the
 * cloud upgrade check, alarm output info and fill light config. The second is event-bus events
 * handled in onMessageEvent, which patch single items, update permissions or close the page.
 * Nearly every path reads the device from the presenter's getDevice(). Shared state is kept in
 * fields: capability flags, editable and messageEnabled permissions, the solar work mode, the main
 * power delay and the last valid light config.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter2;
import app.ids.ColorRes;
import app.ids.StringRes2;
import app.ids.ViewIds;
import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.alarmout.AlarmOutActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.DeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.mm.db.AlarmChannel;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.fendarel.RouterProviders;
import session.AppManager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The presenter type is bounded by DeviceSettingsPresenter2, and every presenter call below casts
 * mPresenter to it; the activity is also registered as its own click listener.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {

    private CommonItemView shareItem, alarmItem2, upgradeItem;
    private LinearLayout bottomLayout, channelNumLayout;
    private TextView titleText, accessChannelNumText, channelNameText, onlineStateText, subscribeText, alarmTitleText, infoLabel2, deviceSetTitleText, aboutDeviceTitleText, infoLabel5, infoLabel6;
    private TpTextViewItemView siteItem;

    private ImageView iconView;
    private View channelNumLine, cloudArea, bottomDivider, loadingArea, editNewLayout;

    /**
     * Starts as a default instance so it is non-null before any event; a "work_mode" event
     * replaces it with whatever the bundle holds under "workMode".
     */
    private SolarWorkMode solarWorkMode = new SolarWorkMode();
    private CommonItemView alarmPushItem2, accessoryItem;
    /**
     * Shown with a "min" suffix, so the value is in minutes; it is replaced only when a
     * "refresh_main_power_delay_time" event carries the key.
     */
    private int mainPowerDelayTime = 30;

    /**
     * Set to true only by the capability events in onMessageEvent and never reset in this class.
     */
    private boolean hasUsbCap, hasCameraCap;
    /**
     * Both flags start false and are recomputed only when a DeviceUpdatePermissionEvent arrives.
     */
    private boolean editable = false;
    private boolean messageEnabled = false;
    /**
     * Assigned only when showLightConfig receives a config that passes the presenter's validity
     * check, so an invalid config never overwrites it.
     */
    private FillLightLightConfigModel fillLightConfig;

    /**
     * Calls the base handler first, then dispatches on the event class and its code string;
     * unmatched codes are ignored.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof DMSSCommonEvent) {
            // Matched case-insensitively; a deleted device closes this page through
            // resetDeviceView.
            if (DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(event.getCode())) {
                this.resetDeviceView();
            } else if (DMSSCommonEvent.DEVICE_CLOUD_UPGRAD.equals(event.getCode())) {
                Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();

                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent)event;
                // The event can be about any device, so the id in the bundle is compared with the
                // current device's id before clearing the channel selection.
                BaseBundle bundle = dmssCommonEvent.getBundle();
                if(bundle != null){
                    // Bundle getInt returns 0 when the key is absent, so a bundle without
                    // "deviceId" matches only a device whose id is 0.
                    int deviceId = bundle.getInt("deviceId");
                    if(device.getId() == deviceId){
                        ((DeviceSettingsPresenter2) mPresenter).clearChannelSelection();
                    }
                }
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            if ("device_manager_get_usb_cap_action".equals(event.getCode())) {
                hasUsbCap = true;
            } else if ("device_manager_get_camera_cap_action".equals(event.getCode())) {
                hasCameraCap = true;
            } else if ("mofify_channel_name_action".equals(event.getCode())) {
                // This branch and the ones after it read the bundle without a null check, so these
                // events must carry one.
                String channelName = ((DeviceManagerCommonEvent) event).getBundle().getString("channelName");
                channelNameText.setText(channelName);
            } else if ("device_modify_deference_sensitivity".equals(event.getCode())) {
                setDeviceMode(true, ((DeviceManagerCommonEvent) event).getBundle().getInt("sensitivity"));
            } else if ("device_modify_alarm_ring".equals(event.getCode())) {
                setDeviceStatus2(true, ((DeviceManagerCommonEvent) event).getBundle().getString("alarm_ring"));
            } else if ("device_share_num".equals(event.getCode())) {
                int deviceSharedNum = ((DeviceManagerCommonEvent) event).getBundle().getInt("device_shared_num");
                // A count of 3 shows the "has share" text; 0 or a missing key (read as 0) clears
                // the right-hand text.
                shareItem.showRightContent(deviceSharedNum > 0 ? getString(StringRes2.device_function_share_has_share) : "");
            } else if ("access_channel_num".equals(event.getCode())) {
                int channelNum = ((DeviceManagerCommonEvent) event).getBundle().getInt("accessChannelNum");
                // Concatenating with an empty string turns the int into its decimal text, e.g. 4
                // becomes "4".
                accessChannelNumText.setText(channelNum + "");
            } else if ("work_mode".equals(event.getCode())) {
                solarWorkMode = (SolarWorkMode) ((DeviceManagerCommonEvent) event).getBundle().getSerializable("workMode");
                showWorkMode(false, true, solarWorkMode);
            } else if ("device_fire_alarm_switch_type".equals(event.getCode())) {
                boolean result = ((DeviceManagerCommonEvent) event).getBundle().getBoolean("fire_alarm_state");
                setDeviceEnabledPair(true, result);
            } else if ("refresh_main_power_delay_time".equals(event.getCode())) {
                // The map sits inside a SerializableMap wrapper in the bundle; its value is
                // unboxed with an int cast, so it must be an Integer.
                SerializableMap serializableMap = (SerializableMap) ((DeviceManagerCommonEvent) event)
                        .getBundle().getSerializable("map_key");
                Map<String, Object> map = serializableMap.getMap();

                if (map.get("main_power_delay_time") != null) {
                    this.mainPowerDelayTime = (int) map.get("main_power_delay_time");

                    // Example: 0 shows the "off" string, 15 shows "15min".
                    if (mainPowerDelayTime == 0) {
                        accessoryItem.showRightContent(getString(StringRes2.preview_flashlight_off));
                    } else {
                        accessoryItem.showRightContent(mainPowerDelayTime + "min");
                    }
                }

            } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String devSN = bundle.getString("devSN");
                // When true, the cloud device is marked with canBeUpgrade 0 and
                // updateUpgradeStatus(false) runs; when false, the values are 1 and true.
                boolean isOle = bundle.getBoolean("device_upgrade_success");
                if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null) {
                    ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().setCanBeUpgrade(isOle ? 0 : 1);
                }
                // Runs even when the device or cloud device is missing; in that case only the
                // stored flag update is skipped.
                this.updateUpgradeStatus(!isOle);

            } else if ("device_trusteeship_status_change".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                // Only stored on the device as its maintenance status; this branch refreshes no
                // view.
                int status = bundle.getInt("trusteeshipStatus");
                if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null) {
                    ((DeviceSettingsPresenter2) mPresenter).getDevice().setMaintenanceStatus(status);
                }
            }
        } else if (event instanceof MessageCenterEvent) {
            // All four subscription outcomes go to the presenter with their code and bundle, and
            // the presenter decides what to show.
            if ("message_subscribe_success".equals(event.getCode())
                    || "message_subscribe_failed".equals(event.getCode())
                    || "message_cancel_subscribe_failed".equals(event.getCode())
                    || "message_cancel_subscribe_success".equals(event.getCode())) {
                ((DeviceSettingsPresenter2) mPresenter).openDetailPage(event.getCode(), ((MessageCenterEvent) event).getBundle());
            }
        } else if (event instanceof DeviceUpdatePermissionEvent) {
            // Only cloud devices of type 20 read the per-device permission list carried in the
            // event; all other devices ask the permission provider.
            if (mPresenter != null && ((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() == 20) {
                // Owner or admin permission grants both editing and messages without reading the
                // list.
                if (hasOwnerPermission() || hasAdminPermission()) {
                    editable = true;
                    messageEnabled = true;
                } else {
                    // The first entry whose device id equals the cloud device's SN decides the
                    // outcome. If no entry matches, or the list is null, both flags keep their
                    // previous values.
                    List<AppNotificationBean.PermissionBean> list = ((DeviceUpdatePermissionEvent) event).getPermissionObj();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && list.get(i).getDeviceId() != null && list.get(i).getDeviceId().equals(((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getSN())) {
                                // An entry with no permission functions revokes both editing and
                                // messages.
                                if (list.get(i).getPermissionFunctions() == null) {
                                    editable = false;
                                    messageEnabled = false;
                                    break;
                                } else {
                                    // Editing needs either "seniorConfigure" or "configure" in the
                                    // comma list, while messages need "message". For example, an
                                    // entry with "message" alone enables messages but not editing.
                                    editable = isInCommaList(list.get(i).getPermissionFunctions(), "seniorConfigure") || isInCommaList(list.get(i).getPermissionFunctions(), "configure");
                                    messageEnabled = isInCommaList(list.get(i).getPermissionFunctions(), "message");
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Config permission comes from hasConfigPermission; message permission comes from
                // hasPermissions with the single token "message".
                editable = AppManager2.getPermissionProvider().hasConfigPermission(((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice());
                messageEnabled = AppManager2.getPermissionProvider().hasPermissions(((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice(), Collections.singletonList("message"));
            }
            // Order matters here: config items are refreshed first, then the presenter's
            // finishPage is called, and the message items are refreshed last.
            refreshConfigItems();
            if (mPresenter != null) {
                ((DeviceSettingsPresenter2) mPresenter).finishPage();
            }
            refreshMessageItems();
        }
    }

    /**
     * 隐藏设置界面上的设置项
     */
    public void hideSettingItems() {
        // Acts only while the device is online; offline, the page layout is left unchanged.
        if (((DeviceSettingsPresenter2) mPresenter).isOnline()) {
            titleText.setText(StringRes2.device_settings_more_setting_title);
            // Each call hides one numbered item through showDeviceIndex; the numbers are passed on
            // as they stand.
            showDeviceIndex(102, View.GONE);
            showDeviceIndex(103, View.GONE);
            showDeviceIndex(810, View.GONE);

            showDeviceIndex(303, View.GONE);

            showDeviceIndex(104, View.GONE);

            showDeviceIndex(818, View.GONE);
            showDeviceIndex(401, View.GONE);
            showDeviceIndex(819, View.GONE);

            showDeviceIndex(404, View.GONE);
            showDeviceIndex(815, View.GONE);
            showDeviceIndex(403, View.GONE);

            showDeviceIndex(405, View.GONE);
            showDeviceIndex(406, View.GONE);
            showDeviceIndex(504, View.GONE);


            // Besides the numbered items, the channel count, cloud area, section titles, info
            // labels and bottom area are hidden, so only a reduced settings list remains.
            editNewLayout.setVisibility(View.GONE);


            channelNumLayout.setVisibility(View.GONE);
            channelNumLine.setVisibility(View.GONE);
            cloudArea.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            alarmTitleText.setVisibility(View.GONE);
            infoLabel2.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.GONE);
            aboutDeviceTitleText.setVisibility(View.GONE);
            infoLabel5.setVisibility(View.GONE);

            infoLabel6.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            // The top spacer is made visible while the bottom operation container is hidden.
            findViewById(ViewIds.view_top_space).setVisibility(View.VISIBLE);
            findViewById(ViewIds.bottom_operation_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeviceOrder(int itemId) {
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread, so callers may invoke this from a background thread.
        runOnUiThread(() -> {
            applyDeviceOrder(itemId);
        });
    }

    @Override
    public void resetDeviceView() {
        // "Reset" here means closing the activity; nothing is cleared first.
        this.finish();
    }

    @Override
    public void showDeviceStatusText(String statusText) {
        siteItem.setValueText(statusText);
    }

    @Override
    public void showCloudCheck(boolean result, NET_OUT_CHECK_CLOUD_UPGRADER out) {
        if (result) {
            boolean canBeUpdate = false;
            // An emState of 0 or 1 means no update is available; any other value, e.g. 2, means an
            // update can be installed.
            switch (out.emState) {
                case 0:
                case 1:
                    canBeUpdate = false;
                    break;
                default:
                    canBeUpdate = true;
                    break;
            }
            if (!canBeUpdate) {
                upgradeItem.showRightRedPoint(false);
                upgradeItem.showRightContent(getString(StringRes2.device_function_upgrade_no_new));
            } else {
                // The red dot for an available update appears only for admins and owners, and the
                // right-hand text is cleared.
                upgradeItem.showRightRedPoint(hasAdminPermission() || hasOwnerPermission());

                upgradeItem.showRightContent(false, "");
            }
            Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();
            if (device != null) {
                // The result is stored against the device id and the device list is then asked to
                // refresh, so other screens see the same upgrade state.
                DeviceManager.instance().updateCanBeUpdate(canBeUpdate, device.getId());
                RouterProviders.getDeviceAddProvider().refreshDeviceList(false);
            }
        } else {
            // A failed check shows the error view instead of any text.
            upgradeItem.showRightRedPoint(false);
            upgradeItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceStatus2(boolean result, String statusValue) {
        if (result) {
            // On success the given value is shown directly, e.g. the alarm ring name sent by the
            // "device_modify_alarm_ring" event.
            alarmPushItem2.showRightContent(statusValue);
        } else {
            // On failure, device type 3 shows a blank value instead of the error view that every
            // other type gets.
            if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() == 3) {
                alarmPushItem2.showRightContent("");
            } else {
                alarmPushItem2.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceTab(int tabId) {
        // The argument is passed straight to setVisibility, so callers must pass View.VISIBLE,
        // INVISIBLE or GONE.
        iconView.setVisibility(tabId);
    }

    @Override
    public void setDeviceControls(boolean enable, boolean resopnsed, boolean status) {
        // The first flag shows the loading state whatever the other two flags are. Otherwise,
        // enable shows the switch in the given state, and a false enable shows the error view.
        if (resopnsed) {
            alarmItem2.showLoading(true);
        } else {
            if (enable) {
                alarmItem2.showSwitch(enable, status);
            } else {
                alarmItem2.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceMessage(boolean res, String msg) {
        // Success shows msg as the share item's right text; failure shows the error view.
        if (res) {
            shareItem.showRightContent(msg);
        } else {
            shareItem.showErrorView(true);
        }
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo out) {
        boolean hasAlORh = false;
        // The progress dialog is dismissed first on every path.
        hideProgressDialog();
        // && binds tighter than ||, so this passes when any mode the device reports has a result
        // of 0.
        if (out.isHasAlarmLightMode() && out.getAlarmLightModeResult() == 0
                || (out.isHasAlarmboxMode() && out.getAlarmboxModeResult() == 0)
                || out.isHasSwithMode() && out.getSwithModeResult() == 0
                || out.isHasThreeMode() && out.getThreeModeResult() == 0) {
            Intent intent = new Intent();
            // Switch mode takes priority over three mode, so only one of them fills the
            // "alarmout_channel" extra. For example, two control entries become two AlarmChannel
            // rows, each with its index and state.
            if (out.isHasSwithMode() && out.getAlarmCtrol().length > 0) {
                List<AlarmChannel> alarmChannels = new ArrayList<AlarmChannel>();
                for (int i = 0; i < out.getAlarmCtrol().length; i++) {
                    AlarmChannel alarmChannel = new AlarmChannel();
                    alarmChannel.setNum(out.getAlarmCtrol()[i].index);
                    alarmChannel.setState(out.getAlarmCtrol()[i].state);
                    alarmChannels.add(alarmChannel);
                }
                // 更新数据库
                AlarmChannelManager.instance().updateAlarmChannlsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId(), alarmChannels, getString(StringRes2.remote_alarm_out));
                // The list is read back from AlarmChannelManager after the update, so the intent
                // carries the stored rows rather than the list just built.
                List<AlarmChannel> alarmOutChannelLists = AlarmChannelManager.instance().getAlarmChannelsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId());

                intent.putExtra("alarmout_channel", (Serializable) alarmOutChannelLists);
                intent.putExtra("alarmstate", "alarmstate");
                hasAlORh = true;
            } else if (out.isHasThreeMode() && out.getAlarmTriggerMode().length > 0) {
                List<AlarmChannel> alarmChannels = new ArrayList<AlarmChannel>();
                for (int i = 0; i < out.getAlarmTriggerMode().length; i++) {
                    AlarmChannel alarmChannel = new AlarmChannel();
                    alarmChannel.setNum(out.getAlarmTriggerMode()[i].index);
                    // In this mode the trigger mode, not an on/off state, is stored as each
                    // channel's state, and "alarmstate" is set to "alarmmode".
                    alarmChannel.setState(out.getAlarmTriggerMode()[i].mode);
                    alarmChannels.add(alarmChannel);
                }
                // 更新数据库
                AlarmChannelManager.instance().updateAlarmChannlsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId(), alarmChannels, getString(StringRes2.remote_alarm_out));
                List<AlarmChannel> alarmOutChannelLists = AlarmChannelManager.instance().getAlarmChannelsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId());

                intent.putExtra("alarmout_channel", (Serializable) alarmOutChannelLists);
                intent.putExtra("alarmstate", "alarmmode");
                hasAlORh = true;
            }
            // Alarm box and alarm light outputs are added on their own, so one intent can carry
            // several output groups at once.
            if (out.isHasAlarmboxMode() && out.getExAlarmOutputStates().size() > 0) {
                intent.putExtra("alarmboxalarmout_channel", out.getExAlarmOutputStates());
                intent.putExtra("alarmstate_and", "alarmboxmode");
                hasAlORh = true;
            }
            if (out.isHasAlarmLightMode() && out.getAlarmLightOutStates().size() > 0) {
                intent.putExtra("alarmlightout_channel", out.getAlarmLightOutStates());
                intent.putExtra("alarmstate_light", "alarmlightmode");
                hasAlORh = true;
            }
            // hasAlORh records whether any output group was added; if none was, only a toast
            // appears.
            if (!hasAlORh) {
                showToastInfo(getString(StringRes2.remote_no_alarm_out));
            } else {
                intent.putExtra("deviceId", ((DeviceSettingsPresenter2) mPresenter).getDevice().getId());
                intent.putExtra("device", ((DeviceSettingsPresenter2) mPresenter).getDevice());
                intent.setClass(this, AlarmOutActivity.class);

                // The alarm output screen is started with request code 101, and it receives the
                // device and the device id.
                goToActivityForResult(intent, 101);
            }
        } else if (((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() == null || ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() != 11) {
            showToastInfo(StringRes2.remote_no_alarm_out);
        }
    }

    @Override
    public void hideDeviceView() {
        // The detail activity class comes from the activity provider, and the current device is
        // passed under "device".
        Intent intent = new Intent(this, AppManager2.getActivityProvider().getDeviceDetailActivityClass());
        intent.putExtra("device", ((DeviceSettingsPresenter2) mPresenter).getDevice());
        goToActivity(intent);
    }

    @Override
    public void showLightConfig(FillLightLightConfigModel config) {
        // A null config, or one the presenter judges invalid, shows the empty view and leaves
        // fillLightConfig unchanged.
        if (config == null || !((DeviceSettingsPresenter2) mPresenter).isLightConfigValid(config)) {
            showDeviceEmpty();
        } else {
            showFooterItem();
            fillLightConfig = config;
            // The mode and operation names are looked up from the config's current selection.
            String modeString = getModeName(config.getCurrentSelectMode());
            String operationString = getOperationName(config.getCurrentSelectOperation());
            if (StringUtils.notNullNorEmpty(modeString)) {
                StringUtils.notNullNorEmpty(operationString);
            }
        }
    }

    @Override
    public void showDeviceTimer(int orderId) {
        // Only order id 0 has an effect; every other value is ignored.
        if (orderId == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the UI thread, the network item is shown, the presenter's record test is
                    // stopped and the device view is refreshed, in that order.
                    DeviceFunctionCombineActivity.getNetworkItem(DeviceFunctionCombineActivity.this).setVisibility(View.VISIBLE);
                    ((DeviceSettingsPresenter2) mPresenter).stopRecordTest();
                    refreshDeviceView();
                }
            });
        }
    }

    @Override
    public void showDeviceAlert(String showText, boolean needShowProgress) {
        // The loading area is always hidden; the status text is then colored and set.
        loadingArea.setVisibility(View.GONE);
        onlineStateText.setVisibility(View.VISIBLE);
        if (needShowProgress) {
            onlineStateText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout while it is hidden.
            onlineStateText.setVisibility(View.INVISIBLE);
        }
        onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        onlineStateText.setText(showText);
    }

    @Override
    public BaseActivity getActivity() {
        // Returns this activity to the presenter as its BaseActivity context.
        return this;
    }
}
