/*
 * Lists maintenance tools in a RecyclerView and routes a tapped row, by its string key, to a
 * screen, a camera scan, a setting toggle or an event. Which rows exist is decided once in
 * initData from the login platform, login type, area and debug switch, and the adapter receives
 * that list in initialize. The password-reset scan comes back through onActivityResult with
 * request code 124, and RecordConverter reports through onResetResult. Device transfer posts a
 * list of local devices on EventBus, and a later transfer-success event in onMessageEvent may
 * delete those devices by IP and refresh the home list.
 */
package com.mm.android.phone.me.checkTool;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;


import session.AppManager2;

import com.selnovel.sdk.devops.log.display.LogConsoleActivity;
import com.google.gson.reflect.TypeToken;
import com.mm.android.base.adapter.CheckToolAdapter;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaUtil;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.phone.kotlin.DevicePushAbilityCheck;
import com.mm.android.phone.kotlin.RetrofitTestActivity;
import com.mm.android.phone.more.DeviceKeyManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

import reset.RecordConverter;

@Deprecated
public class CheckToolActivity extends BaseMvpActivity implements View.OnClickListener, BaseViewHolder.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView learnMoreView;
    private RelativeLayout resetPasswordLayout;

    private CheckToolAdapter adapter;
    /**
     * Row keys in display order; the adapter shows these strings and onItemClick matches on them,
     * so a key added here needs a matching branch there.
     */
    private List<String> toolNames = new ArrayList<>();

    /**
     * Left-pads value with zeros to n digits; a value already n or more digits long is appended
     * unchanged, e.g. n=2 turns 5 into "05" and leaves 123 as "123".
     */
    private void padNumber(StringBuilder sb, int n, int value) {
        String digits = Integer.toString(value);
        for (int i = 0; i < n - digits.length(); i++) {
            sb.append("0");
        }
        sb.append(digits);
    }

    /**
     * Turns a millisecond offset into text such as "GMT+05:30": 19800000 ms is 330 minutes, giving
     * hours 330/60=5 and minutes 330%60=30. The first flag adds the GMT prefix and the second the
     * colon.
     */
    private String formatGmtOffset(boolean paramBoolean1, boolean paramBoolean2, int offset) {
        StringBuilder localStringBuilder = new StringBuilder(9);
        int n = offset / 60000;
        int j = 0;
        // A negative offset is made positive and the sign char set to 45, which is '-', otherwise
        // 43, '+'; e.g. -18000000 ms gives -300 minutes, then 300, and "GMT-05:00".
        if (n < 0) {
            int i = -n;
            j = 45;
            n = i;
        } else {
            j = 43;
        }
        if (paramBoolean1) {
            localStringBuilder.append("GMT");
        }
        localStringBuilder.append((char) j);
        padNumber(localStringBuilder, 2, n / 60);
        if (paramBoolean2) {
            localStringBuilder.append(':');
        }
        padNumber(localStringBuilder, 2, n % 60);
        return localStringBuilder.toString();
    }

    /**
     * Keeps non-cloud devices whose type is 0 or 4 and drops any of them that share an IP with a
     * cloud device; null input gives an empty list, and non-cloud devices of any other type are
     * discarded.
     */
    private ArrayList<Device> filterLocalDevices(List<Device> localDevices) {
        ArrayList<Device> localList = new ArrayList<>();
        ArrayList<Device> cloudList = new ArrayList<>();
        if (localDevices == null) {
            return localList;
        }

        for (Device device : localDevices) {
            if (device.isFromCloud()) {
                cloudList.add(device);
            } else if ((device.getDeviceType() == 0) || device.getDeviceType() == 4) {
                localList.add(device);
            }
        }

        // A local device goes when its IP equals any cloud IP; getIp() on the local device must not
        // return null.
        localList.removeIf(local -> cloudList.stream().anyMatch(cloud -> local.getIp().equals(cloud.getIp())));
        return localList;
    }

    /**
     * Uses the raw offset, which leaves out daylight saving, so during DST the text differs from
     * the current wall-clock offset.
     */
    private String getTimezoneOffsetText() {
        TimeZone tZone = TimeZone.getDefault();
        long l = tZone.getRawOffset();
        return formatGmtOffset(true, true, (int) l);
    }

    /**
     * Reads learnMoreView, so initView must already have run; the adapter created here is the one
     * initialize attaches, so this must run before initialize.
     */
    @Override
    protected void initData() {
        learnMoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        learnMoreView.getPaint().setAntiAlias(true);// 抗锯齿
        adapter = new CheckToolAdapter(LayoutIds.check_tool_item);
        String loginPlatform = AppManager2.getUserProvider().getLoginPlatform();
        // TOOL_WIFI appears only when a login platform is set.
        if (!TextUtils.isEmpty(loginPlatform)) {
            toolNames.add("TOOL_WIFI");
        }
        toolNames.add("TOOL_PWD_RESET");
        toolNames.add("TOOL_PUSH");
        toolNames.add("TOOL_DNS");

        // Transfer and unbind need both a login platform and login type 101; log upload
        // additionally needs the area to be "sg".
        if (!TextUtils.isEmpty(loginPlatform) && AppManager2.getLoginProvider().getLoginType() == 101) {
            toolNames.add("TOOL_DEVICE_TRANSFER");
            if ("sg".equals(AreaUtil.getArea(this))) {
                toolNames.add("TOOL_LOGCAT_UPLOAD");
            }
            toolNames.add("TOOL_DEVICE_UNBIND");
        }

        // With the debug switch on, four developer rows are appended after all the others.
        if (AppManager2.getDebugProvider().isDebugEnable()) {
            toolNames.add("TOOL_WRITE_LOG");
            toolNames.add("USE_NEW_MESSAGE_PLAY_BACK_PAGE");
            toolNames.add("RETROFIT_TEST");
            toolNames.add("RETROFIT_LIST");
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_check_tool);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(ViewIds.title_left_image);
        backBtn.setBackgroundResource(DrawableRes2.title_btn_back);
        backBtn.setOnClickListener(this);
        TextView centerText = findViewById(ViewIds.title_center);
        centerText.setText(StringResourceIds.text_tool_manager);

        recyclerView = findViewById(ViewIds.rv_tools);
        learnMoreView = findViewById(ViewIds.learn_more_tv);
        learnMoreView.setOnClickListener(this);
        resetPasswordLayout = findViewById(ViewIds.reset_device_password_rl);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        adapter.refreshDatas(toolNames);
        // The reset-password banner shows under the same condition as the TOOL_PWD_RESET branch
        // that opens DeviceKeyManageActivity: logged in with login type 101.
        resetPasswordLayout.setVisibility(AppManager2.getUserProvider().isLogin() && AppManager2.getLoginProvider().getLoginType() == 101 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 124 is the request code used by both openResetCapture and the permission callback to
        // start CaptureActivity; the scanned text arrives in the "result" extra and is passed to
        // RecordConverter along with "DMSS".
        if (requestCode == 124) {
            if (data != null) {
                showProgressDialog(StringResourceIds.common_msg_wait, false);
                RecordConverter.requestReset((rCode, rMessage) -> onResetResult(rCode, rMessage), data.getStringExtra("result"), "DMSS");

            }
        }
    }

    /**
     * Closes the wait dialog opened in onActivityResult; code 1 counts as success, and any other
     * code shows the failure text with the message appended in parentheses when it is non-empty,
     * e.g. "(timeout)".
     */
    private void onResetResult(int resultCode, String resultMessage) {
        hideProgressDialog();
        if (resultCode == 1) {
            showToastInfo(StringResourceIds.more_reset_request_success, 20000);
        } else {
            String tips = "";
            if (StringUtils.notNullNorEmpty(resultMessage)) {
                tips = "(" + resultMessage + ")";
            }
            showToastInfo(getString(StringResourceIds.more_reset_request_failed) + tips, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.learn_more_tv) {
            goToActivity(ResetDevicePasswordLearnActivity.class);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Rows are dispatched by comparing the key at position against each tool name in turn; a
        // key matched by no branch does nothing.
        if ("TOOL_WIFI".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, AppManager2.getActivityProvider().getHomeClass()));
        } else if ("TOOL_PUSH".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, CheckToolDeviceSelectActivity.class));
        } else if ("TOOL_PWD_RESET".equals(adapter.getData(position))) {
            // Password reset picks a screen by login type, 101 or 100, and falls back to the
            // camera scan when not logged in or for any other type.
            if (AppManager2.getUserProvider().isLogin() && AppManager2.getLoginProvider().getLoginType() == 101) {
                goToActivity(DeviceKeyManageActivity.class);
            } else if (AppManager2.getUserProvider().isLogin() && AppManager2.getLoginProvider().getLoginType() == 100) {
                goToActivity(PwdResetToolActivity.class);
            } else {
                openResetCapture();
            }
        } else if ("TOOL_PUSH_ABILITY".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, DevicePushAbilityCheck.class));
        } else if ("TOOL_WRITE_LOG".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, WriteLogToFileActivity.class));
        } else if ("TOOL_PUSH_MSG_ADD".endsWith(adapter.getData(position))) {
            goToActivity(new Intent(this, AnalogMsgInsertActivity.class));
        } else if ("TOOL_DNS".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, DnsCheckActivity.class));
        } else if ("TOOL_DEVICE_TRANSFER".equals(adapter.getData(position))) {
            // The token refresh event is sent before the device list is built or checked, so it
            // goes out even when the no-device toast ends the branch.
            new DMSSCommonEvent(DMSSCommonEvent.COMMON_REFRESH_FLUTTER_TOKEN).notifyEvent();
            // Timezone and area indexes are worked out once from the GMT offset text and copied
            // into every device map.
            int tz = CityHelper.getHelper().getTimezoneIndexByTimezone(this, getTimezoneOffsetText());
            int area = CityHelper.getHelper().getAreaIndexByTimezone(this, tz);
            Bundle bundle = new Bundle();
            // The device list comes as JSON cached in WeakDataHolder under "devicesJson"; when it
            // is absent or empty the list stays empty and the no-device toast is shown.
            String deviceListJson = (String) WeakDataHolder.getInstance().getData("devicesJson");
            ArrayList<Device> localDevices = new ArrayList<>();
            if (!TextUtils.isEmpty(deviceListJson)) {
                localDevices = (ArrayList<Device>) JsonUtil.formJson(deviceListJson, new TypeToken<List<Device>>() {
                }.getType());
            }
            localDevices = filterLocalDevices(localDevices);
            if (localDevices.size() == 0) {
                // 没有设备，不允许进入设备迁移页面
                showToast(StringResourceIds.common_tool_transfer_no_device_tip);
                return;
            }
            ArrayList<Map<String, String>> devices = new ArrayList<>();
            for (Device device : localDevices) {
                Map<String, String> map = new HashMap<>();
                // The deviceId key carries the device IP, which is what the transfer-success
                // handler below deletes by.
                map.put("deviceId", device.getIp());
                map.put("userName", device.getUserName());
                map.put("password", device.getPassWord());
                map.put("deviceName", device.getDeviceName());
                map.put("channelId", "");
                map.put("areaIndex", String.valueOf(area));
                map.put("timeZone", String.valueOf(tz));
                map.put("beginSunTime", "");
                map.put("endSunTime", "");
                devices.add(map);
            }
            // The maps are HashMaps inside an ArrayList, both Serializable, which lets the list go
            // into the Bundle.
            bundle.putSerializable("devicesList", devices);
            EventBus.getDefault().post(new FlutterExEvent("deviceTransferTool", bundle));
        } else if ("USE_NEW_MESSAGE_PLAY_BACK_PAGE".equals(adapter.getData(position))) {
            if (AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE) {
                Toast.makeText(this, "change old style", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "change new style", Toast.LENGTH_SHORT).show();
            }
            // Flips a global static flag; the toast names the style being switched to, based on
            // the value before the flip.
            AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE = !AppConstant.USE_NEW_MESSAGE_PLAY_BACK_PAGE;
        } else if ("RETROFIT_TEST".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, RetrofitTestActivity.class));
        } else if ("TOOL_LOGCAT_UPLOAD".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, LogUploadActivity.class));
        } else if ("TOOL_DEVICE_UNBIND".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, DeviceUnbindHistoryActivity.class));
        } else if ("RETROFIT_LIST".equals(adapter.getData(position))) {
            goToActivity(new Intent(this, LogConsoleActivity.class));
        }
    }

    /**
     * Without camera permission, shows a tip built from the "app_name" meta-data entry and waits
     * for the user; if the package lookup throws, nothing is shown. With permission, it opens the
     * scanner at once.
     */
    private void openResetCapture() {
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
            String appName;
            try {
                appName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
                String permissionName = getString(StringResourceIds.permission_camera_tips);
                showPermissionTip(String.format(permissionName, appName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("type", "resetPwd");
            startActivityForResult(intent, 124);
        }
    }

    private void showPermissionTip(String message) {
        new CommonAlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.nextToCouse, (dialog, which) -> requestCameraPermission(dialog, which))
                .show();
    }

    /**
     * Asks for the camera permission; on grant it starts the same scanner intent as
     * openResetCapture, and on denial only a toast is shown.
     */
    private void requestCameraPermission(CommonAlertDialog dialog, int which) {
        HiPermission.create(this).checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void onDeny(String permission, int position) {
                Toast.makeText(CheckToolActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onGuarantee(String permission, int position) {
                Intent intent = new Intent(CheckToolActivity.this, CaptureActivity.class);
                intent.putExtra("type", "resetPwd");
                startActivityForResult(intent, 124);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DeviceManagerCommonEvent) {
            if ("device_transfer_success_delete_TYPE".equals(event.getCode())) {
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                if (bundle.containsKey("map_key")) {
                    SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
                    LogUtil.i("blue", "serializableMap = " + JsonUtil.toJson(serializableMap));
                    boolean isDeleteLocalDevice = false;
                    if (serializableMap.getMap().containsKey("isDeleteLocalDevice")) {
                        // Objects.equals tolerates a null value, so a missing or null flag means
                        // no deletion.
                        isDeleteLocalDevice = Objects.equals(serializableMap.getMap().get("isDeleteLocalDevice"), "1");
                    }
                    if (serializableMap.getMap().containsKey("successDevices")) {
                        ArrayList<String> deviceIps = (ArrayList<String>) serializableMap.getMap().get("successDevices");
                        if (deviceIps != null) {
                            try {
                                if (isDeleteLocalDevice) {
                                    for (String ip : deviceIps) {
                                        DeviceManager.instance().deleteDeviceByIp(ip);
                                    }
                                    showToast(getString(StringResourceIds.common_tool_delete_local_success_tip));
                                }
                                if (deviceIps.size() > 0) {
                                    new DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent();
                                }
                            } catch (Exception e) {
                                showToast(getString(StringResourceIds.common_tool_delete_local_fail_tip));
                            }
                        }
                    }
                }
            }
        }
    }
}
