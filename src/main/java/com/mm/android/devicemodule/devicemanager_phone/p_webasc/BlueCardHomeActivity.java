/*
 * Runs the Bluetooth card home screen: it lists the user's Bluetooth cards and opens doors through
 * BleOpenDoorManager in one of two modes stored under "openDoorSelectWay" (0 automatic, 1 shake),
 * showing a one-time guide popup for each mode. Card data comes first from the intent extra and
 * then from the presenter, whose results return through showBlueCardInfo, onCardChangeResult and
 * onCardOperateResult to refresh the adapter and the manager's active card. In shake mode,
 * accelerometer readings go through shakeListener. Receivers for the home key, the screen and the
 * Bluetooth adapter state stop or resume the BLE link and shake listening as the phone's state
 * changes. Leaving for the open-way or register-code page disconnects and releases the manager,
 * and onActivityResult or onRestart set it up again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.AppManager2;

import router.RouteNavigator;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import ble.BleOpenDoorManager;
import ble.BleServiceHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 蓝牙卡设置首页
 */
public class BlueCardHomeActivity<T extends BasePlayPresenter> extends BaseMvpActivity<T> implements BlueCardHomeView, OnRefreshListener {

    private RecyclerView recyclerView; //显示蓝牙卡的列表
    /**
     * Active card passed to every BleOpenDoorManager open call; set from the intent extra and
     * replaced by the first card of each presenter result, so it stays null until one of those
     * arrives.
     */
    private BlueCardInfo blueCardInfo; //蓝牙卡数据
    /**
     * Created by whichever of initData or showBlueCardInfo runs first; later results go through
     * refreshData instead of a new adapter.
     */
    private BlueCardAdapter adapter;
    private CommonTitle title;
    /**
     * One popup and one inflated view are reused for every tip type; showTipPopup rebinds texts,
     * images and listeners on each call.
     */
    private PopupWindow popupWindow; //使用弹框弹起显示蓝牙卡说明
    private View popupView; //popupWindow对应的view
    /**
     * Holds the guide animation last started by loadTipAnimation so stopTipAnimation can stop it;
     * only one guide animation is tracked at a time.
     */
    private APNGDrawable apngDrawable;
    /**
     * Re-read from SPUtils in initView, onRestart and after the open-way page returns; any other
     * value starts neither mode.
     */
    private int openWay; //0-自动开门 1-摇一摇开门
    /**
     * Set only when a card change succeeds; checked when leaving through the left title button to
     * decide whether to post EXIT_DEPOSIT_LIST_PAGE.
     */
    private boolean hasDataChanged; //蓝牙卡数据是否有变化

    /**
     * Together with previousBlueState it lets onRequestPermissionsResult detect a STATE_OFF to
     * STATE_ON change; the sentinel and the default 0 of previousBlueState match neither constant,
     * so that check cannot pass until the receiver has seen a real off and on.
     */
    private int blueState = -100001; //蓝牙的状态(未获取到蓝牙状态值设为-100001)
    private int previousBlueState; //记录蓝牙之前的状态
    private SensorManager sensorManager; //传感器管理器
    private Sensor accelerometer; //加速度传感器
    /**
     * Starts at 0, so the first reading gives a period as long as the whole epoch and a speed near
     * zero, and cannot count as a shake.
     */
    private long lastSensorTime; //最后一次传感器变化的时间
    /**
     * Time of the last shake that actually called shakeOpen; used to keep open attempts more than
     * 500 ms apart.
     */
    private long lastShakeTime; //最后一次摇晃的时间
    /**
     * They start at 0, so the first delta is the raw reading, but the very long first period
     * described above keeps it from triggering.
     */
    private float lastX, lastY, lastZ; //上一次的三轴数据
    private SmartRefreshLayout refreshLayout;
    /**
     * Obtained together with the sensor manager in registerSensor and used for the 300 ms buzz on
     * every strong reading.
     */
    private Vibrator vibrator; // 震动
    /**
     * Bar shown in automatic mode once its guide has been closed; its measured height sets the
     * refresh layout's top margin.
     */
    private LinearLayout sendOrderLayout;
    /**
     * Set when any permission in request 1001 is denied; it makes the permission result show a
     * toast instead of preparing the manager, and shakeListener reads it to block shake opening.
     */
    boolean permissionDenied = false; // 是否拒绝授权，默认是false
    /**
     * Keeps repeated BLUETOOTH_SWAG_OPEN_SUCCESS events from reopening the success popup until the
     * user closes it.
     */
    boolean openSuccessShown = false; // 摇一摇成功对话框是否显示，默认false
    /**
     * Names collected by requestBluetoothPermissions and sent as one request with code 1001.
     */
    List<String> permissionList = new ArrayList<>();

    /**
     * Sets icons that depend on the theme and routes title clicks: index 0 is the left button and
     * 2 is the right one; other indices are ignored.
     */
    private void initTitle() {

        title = (CommonTitle) findViewById(ViewIds.blue_card_title);
        title.setIconLeft(AppManager2.getInstance().isAlternateTheme() ? DrawableRes2.common_nav_home_white_selector : DrawableRes2.common_nav_home_selector);
        title.setTitleCenter(StringResourceIds.device_module_web_control_blue_card);
        title.setTitleRight(AppManager2.getInstance().isAlternateTheme() ? DrawableRes2.common_nav_setting_n1 : DrawableRes2.common_nav_setting_n);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int i) {

                switch (i) {
                    case 0:
                        LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 ID_LEFT");
                        // The manager is disconnected and released before finishing; onDestroy on
                        // its own would only disconnect it.
                        BleOpenDoorManager.Companion.disconnect(1, BlueCardHomeActivity.this);
                        BleOpenDoorManager.Companion.release();
                        // The exit event is posted only when a card was changed during this visit,
                        // as recorded by onCardChangeResult.
                        if (hasDataChanged) {
                            new DMSSCommonEvent(DMSSCommonEvent.EXIT_DEPOSIT_LIST_PAGE).notifyEvent();
                        }
                        BlueCardHomeActivity.this.finish();
                        break;
                    case 2:
                        // 设置蓝牙开门方式
                        sendOrderLayout.setVisibility(View.GONE);
                        // With the send-order bar hidden, the top margin that
                        // updateRefreshTopMargin added is reset to 0.
                        setTopMargin(refreshLayout,
                                UIUtils.dip2px(getApplicationContext(), 0));
                        // Shake listening stops here because the mode may change;
                        // checkOpenWayGuide registers it again if shake mode is chosen.
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(shakeListener);
                        }
                        LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 ID_RIGHT");
                        BleOpenDoorManager.Companion.disconnect(1, BlueCardHomeActivity.this);
                        BleOpenDoorManager.Companion.release();
                        // Request code 1000 is matched in onActivityResult, which acts only when
                        // this page returns result code 1001.
                        RouteNavigator.getInstance()
                                .build("/DeviceModule/activity/BlueCardSelectOpenWayActivity")
                                .navigation(BlueCardHomeActivity.this, 1000);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initLayout() {

        setContentView(LayoutIds.device_module_device_blue_card_info);
    }

    @Override
    protected void initData() {

        // Shows the card passed in the intent at once as a one-item list, so the screen has
        // content while the presenter fetches the current list; this needs recyclerView from
        // initView.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bluetooth_card_data")) {
            blueCardInfo = getIntent().getExtras().getParcelable("bluetooth_card_data");
            LinkedList<BlueCardInfo> list = new LinkedList<>();
            list.add(blueCardInfo);
            adapter = new BlueCardAdapter(this, list, mPresenter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(BlueCardHomeActivity.this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        // The fetched list arrives in showBlueCardInfo, which refreshes the adapter and replaces
        // blueCardInfo.
        mPresenter.getBlueCardInfo();
        // Starts the saved mode right away; if the intent carried no card, blueCardInfo is still
        // null here and is passed on as it is.
        checkOpenWayGuide(); // 显示对应开门方式的悬浮窗
    }

    @Override
    protected void initPresenter() {

        // Whatever T a subclass declares, this always builds a BlueCardHomePresenter bound to this
        // view and casts it unchecked.
        mPresenter = (T) new BlueCardHomePresenter(BlueCardHomeActivity.this);
    }

    @Override
    protected void initView() {

        initTitle();
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.srl);
        recyclerView = (RecyclerView) findViewById(ViewIds.blue_card_rv); // 显示蓝牙卡列表
        sendOrderLayout = findViewById(ViewIds.send_bluetooth_order_ll); // 显示 发送蓝牙指令课 父容器
        // Mode saved by the open-way page; when nothing is stored, it defaults to 0, automatic
        // opening.
        openWay = (int) SPUtils.get("openDoorSelectWay", 0);
        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "initView openWay = " + openWay);
        refreshLayout.setOnRefreshListener(this);
        // The BLE service starts before permissions are requested; the permission result then
        // decides whether the manager is prepared.
        BleServiceHelper.Companion.getInstance(this).start();
        requestBluetoothPermissions();

        // Receivers are registered on this activity itself, which matches the unregisterReceiver
        // calls in onDestroy.
        registerHomeKeyReceiver(this);
        registerBluetoothReceiver(this);
        registerScreenReceiver(this);
    }

    /**
     * On success, reloads the list and marks the data as changed, so leaving posts
     * EXIT_DEPOSIT_LIST_PAGE; failures and the message s are ignored.
     */
    @Override
    public void onCardChangeResult(boolean b, @Nullable String s) {

        if (b && mPresenter != null) {
            mPresenter.getBlueCardInfo();
            hasDataChanged = true;
        }
    }

    /**
     * Receives each card list from the presenter, whether it comes from the first load, a
     * pull-to-refresh or a card change.
     */
    @Override
    public void showBlueCardInfo(@NonNull LinkedList<BlueCardInfo> linkedList) {
        // Builds the adapter here when initData had no intent card to seed it.
        if (adapter == null) {
            adapter = new BlueCardAdapter(this, linkedList, mPresenter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(BlueCardHomeActivity.this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.refreshData(linkedList);
        }
        // With no cards, the BLE session is disconnected and released and
        // device_delete_cloud_action is posted; otherwise only the first card is used for opening.
        if (linkedList == null || linkedList.size() < 1) {
            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 showBlueCardInfo");
            BleOpenDoorManager.Companion.disconnect(1, this);
            BleOpenDoorManager.Companion.release();
            new DeviceManagerCommonEvent("device_delete_cloud_action").notifyEvent();
        } else {
            blueCardInfo = linkedList.get(0);
            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "改变卡号 mUsedBlueCardInfo = " + blueCardInfo.getCardNo());
            // Pushes the new first card to the manager so that later opens use its current number.
            BleOpenDoorManager.Companion.updateCardInfo(1, blueCardInfo);
        }
        // Ends the pull-to-refresh spinner, whichever path started the load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Pull-to-refresh reloads through the presenter, and showBlueCardInfo ends the refresh.
        mPresenter.getBlueCardInfo();
    }

    /**
     * Unlike onCardChangeResult, a successful operation reloads the list without setting
     * hasDataChanged.
     */
    @Override
    public void onCardOperateResult(boolean b, @Nullable String s) {

        if (b && mPresenter != null) {
            mPresenter.getBlueCardInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 with result 1001 is the open-way page reporting a choice: reload the mode,
        // re-prepare the manager released in the title handler, then show the guide or start the
        // mode.
        if (requestCode == 1000 && resultCode == 1001) {
            openWay = (int) SPUtils.get("openDoorSelectWay", 0);
            LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "onActivityResult openWay = " + openWay);
            BleOpenDoorManager.Companion.prepare(this);
            checkOpenWayGuide();
        } else if (requestCode == 2001) {
            if (resultCode == 0) {
                LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "打开蓝牙失败");
            } else {
                BleOpenDoorManager.Companion.prepare(this);
                LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "蓝牙已开启");
            }
        }
    }

    /**
     * 检查蓝牙开门方式引导图
     */
    private void checkOpenWayGuide() {

        // Automatic mode shows its guide popup until the user closes it with the "don't show
        // again" box checked, and after that shows the send-order bar instead; autoOpen starts in
        // both cases.
        if (openWay == 0) { // 自动开门
            boolean hasShowAutoOpen = (boolean) SPUtils.get("hasShowAutoOpen", false); // 是否显示过悬浮窗
            if (!hasShowAutoOpen) {
                // Posted so the popup opens after the view is attached; showAtLocation needs the
                // window's token.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipPopup(1);
                    }
                });
            } else {
                sendOrderLayout.setVisibility(View.VISIBLE);
                // Posted so the bar has been measured after becoming visible; measured earlier,
                // its height may still be 0 and give no margin.
                sendOrderLayout.post(() -> updateRefreshTopMargin());
            }
            BleOpenDoorManager.Companion.autoOpen(1, blueCardInfo, this);
        } else if (openWay == 1) { // 摇一摇开门
            // Shake mode uses the same one-time guide under its own key, and the sensor is
            // registered whether or not the guide shows.
            boolean hasShowSwagOpen = (boolean) SPUtils.get("hasShowSwagOpen", false);
            if (!hasShowSwagOpen) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipPopup(2);
                    }
                });
            }
            registerSensor();
        }
    }

    /**
     * 显示提示悬浮窗（自动开门、摇一摇开门）
     *
     * @param type 提示类型，1-自动开门，2-摇一摇开门，3-摇一摇开门成功，4-摇一摇开门失败
     */
    private void showTipPopup(int type) {

        // The popup and its content view are created once and reused; each call rebinds the text,
        // image and listeners, so the click handlers capture the current type.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (popupView == null) {
            popupView = LayoutInflater.from(BlueCardHomeActivity.this).inflate(LayoutIds.device_module_device_blue_card_pop_window, null);
            popupWindow.setContentView(popupView);
        }
        TextView tip1 = (TextView) popupView.findViewById(ViewIds.blue_card_tip1);
        ImageView imageView = (ImageView) popupView.findViewById(ViewIds.blue_card_iv_tip2);
        View iKnowView = popupView.findViewById(ViewIds.blue_card_i_know);
        View outsideView = popupView.findViewById(ViewIds.outside_view);
        ImageView selectNoShowIcon = (ImageView) popupView.findViewById(ViewIds.blue_card_select_no_show_iv);
        TextView selectNoShowTv = (TextView) popupView.findViewById(ViewIds.blue_card_select_no_show_tv);
        // Guide types reset the "don't show again" box to unchecked; its state lives in the view
        // tag as the string "true" or "false".
        if (type == 1) { // 自动开门
            tip1.setText(getString(StringResourceIds.device_module_blue_card_open_way_auto_tip1));
            selectNoShowIcon.setVisibility(View.VISIBLE);
            selectNoShowIcon.setTag("false");
            selectNoShowIcon.setImageResource(DrawableRes2.common_body_check_n);
            selectNoShowTv.setVisibility(View.VISIBLE);
            loadTipAnimation(imageView, type);
        } else if (type == 2) { // 摇一摇开门
            tip1.setText(getString(StringResourceIds.device_module_blue_card_open_way_swag_tip1));
            selectNoShowIcon.setVisibility(View.VISIBLE);
            selectNoShowIcon.setTag("false");
            selectNoShowIcon.setImageResource(DrawableRes2.common_body_check_n);
            selectNoShowTv.setVisibility(View.VISIBLE);
            loadTipAnimation(imageView, type);
        } else if (type == 3) { // 摇一摇开门成功
            tip1.setText(getString(StringResourceIds.open_access_success));
            imageView.setImageResource(DrawableRes2.bluetooth_card_open_success);
            selectNoShowIcon.setVisibility(View.INVISIBLE);
            selectNoShowTv.setVisibility(View.INVISIBLE);
            // Cleared only when this popup is closed, which lets the next success event show it
            // again.
            openSuccessShown = true;
        } else if (type == 4) { // 摇一摇开门失败
            tip1.setText(getString(StringResourceIds.open_access_failed));
            imageView.setImageResource(DrawableRes2.bluetooth_card_open_fail);
            selectNoShowIcon.setVisibility(View.INVISIBLE);
            selectNoShowTv.setVisibility(View.INVISIBLE);
        }
        selectNoShowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the tag between "true" and "false" and swaps the checked and unchecked
                // icons to match.
                selectNoShowIcon.setTag(selectNoShowIcon.getTag() == "true" ? "false" : "true");
                selectNoShowIcon.setImageResource(selectNoShowIcon.getTag() == "true" ? DrawableRes2.common_body_check_h : DrawableRes2.common_body_check_n);
            }
        });
        iKnowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the checkbox as the "already shown" flag: checked keeps this guide from
                // showing again, unchecked lets it return the next time checkOpenWayGuide runs;
                // for example, closing the automatic guide unchecked stores hasShowAutoOpen as
                // false.
                String checkFlag = (String) selectNoShowIcon.getTag();
                if (type == 1) {
                    SPUtils.put("hasShowAutoOpen", "true".equals(checkFlag));
                    // In automatic mode, the send-order bar appears only once its guide is closed.
                    sendOrderLayout.setVisibility(View.VISIBLE);
                    sendOrderLayout.post(() -> updateRefreshTopMargin());
                    stopTipAnimation();
                } else if (type == 2) {
                    // 记录是否不再显示
                    SPUtils.put("hasShowSwagOpen", "true".equals(checkFlag));
                    stopTipAnimation();
                } else if (type == 3) {
                    openSuccessShown = false;
                }
                popupWindow.dismiss();
            }
        });
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String checkFlag = (String) selectNoShowIcon.getTag();
                if (type == 1) {
                    SPUtils.put("hasShowAutoOpen", "true".equals(checkFlag));
                    sendOrderLayout.setVisibility(View.VISIBLE);
                    sendOrderLayout.post(() -> updateRefreshTopMargin());
                    stopTipAnimation();
                } else if (type == 2) {
                    // 记录是否不再显示
                    SPUtils.put("hasShowSwagOpen", "true".equals(checkFlag));
                    stopTipAnimation();
                } else if (type == 3) {
                    openSuccessShown = false;
                }
                popupWindow.dismiss();
            }
        });
        // Shown full-width at the bottom of the decor view.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {

        LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 onDestroy");
        // Disconnects the BLE link and stops shake listening before the receivers are removed.
        BleOpenDoorManager.Companion.disconnect(1, this);
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "onDestroy");

        // 注销广播
        if (homeKeyReceiver != null) {
            // The null checks cover any receiver that initView never created.
            unregisterReceiver(homeKeyReceiver);
        }
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    // 其它页面重启、页面可见
    @Override
    protected void onRestart() {

        super.onRestart();
        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "onRestart, openWay = " + openWay);
        // On returning from another page or from the home screen, permissions are requested again
        // and the saved mode is restarted, reversing the disconnect and sensor stop done on
        // leaving.
        requestBluetoothPermissions();
        openWay = (int) SPUtils.get("openDoorSelectWay", 0);
        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), " openWay = " + openWay);
        if (openWay == 0) {
            BleOpenDoorManager.Companion.autoOpen(1, blueCardInfo, this);
        } else if (openWay == 1) {
            registerSensor();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {

        super.onRequestPermissionsResult(i, strings, ints);
        // A single denial in request 1001 sets permissionDenied; a full grant leaves the flag as
        // it was.
        if (1001 == i) {
            for (int anInt : ints) {
                if (anInt == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                    break;
                }
            }
        }
        if (permissionDenied) {
            Toast.makeText(this, StringResourceIds.device_module_blue_card_permission_tip, Toast.LENGTH_LONG).show();
        } else {
            BleOpenDoorManager.Companion.prepare(this);
            // Reruns automatic opening when Bluetooth has just gone from STATE_OFF (10) to
            // STATE_ON (12); the STATE_ON branch of BluetoothStateReceiver calls
            // requestBluetoothPermissions, which leads here. For example, if the user turns
            // Bluetooth off and on in automatic mode, previous is 10, current is 12 and openWay is
            // 0, so autoOpen runs.
            if (previousBlueState == 10 && blueState == 12 && openWay == 0) {
                BleOpenDoorManager.Companion.autoOpen(1, blueCardInfo, this);
            }
        }
    }

    // 监听重要回调信息
    @Override
    public void onMessageEvent(BaseEvent busEvent) {

        super.onMessageEvent(busEvent);
        String type = busEvent.getCode();
        // Only DMSSCommonEvent codes are handled, and they are compared ignoring case.
        if (busEvent instanceof DMSSCommonEvent) {
            if (type.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT)) {
                // autoRefresh shows the spinner and getBlueCardInfo reloads the list;
                // showBlueCardInfo then finishes the refresh.
                refreshLayout.autoRefresh(); // 注册、改卡号成功后，自动刷新一下
                mPresenter.getBlueCardInfo();
            } else if (type.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_SWAG_OPEN_SUCCESS)) {
                // The success popup shows only in shake mode and only when one is not already
                // open.
                if (openWay == 1 && !openSuccessShown) {
                    showTipPopup(3);
                }
            } else if (type.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_OPEN_LIMIT_TIMES)) {
                Toast.makeText(this, getString(StringResourceIds.device_module_blue_card_permission_tip2), Toast.LENGTH_LONG).show();
            } else if (type.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CLICK_REGISTER_CODE)) {
                // Leaving for the register-code page stops shake listening, releases the manager
                // and forwards the event's bundle to that page; onRestart restores the mode on
                // return.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(shakeListener);
                }
                LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 BLUETOOTH_CLICK_REGISTER_CODE");
                BleOpenDoorManager.Companion.disconnect(1, this);
                BleOpenDoorManager.Companion.release();
                Bundle bundle = ((DMSSCommonEvent)busEvent).getBundle();
                RouteNavigator.getInstance()
                        .build("/DeviceModule/activity/BlueCardRegisterCodeActivity")
                        .with(bundle)
                        .navigation();
            }
        }
    }

    private void updateRefreshTopMargin() {

        // Places the refresh layout below the send-order bar: the bar's measured height plus 2 dp,
        // so a 120 px bar at density 3 gives 120 + 6 = 126 px.
        setTopMargin(refreshLayout, sendOrderLayout.getMeasuredHeight() + UIUtils.dp2px(getApplicationContext(), 2));
    }

    private void setTopMargin(View view, int topMargin) {

        // Assumes the view's parent is a RelativeLayout, or the cast fails; setting the params
        // again makes the layout apply the new margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 加载Apng文件
     *
     * @param type 1-自动开门引导动画，2-摇一摇开门引导动画
     */
    private void loadTipAnimation(ImageView imageView, int type) {

        // Picks the asset for the guide type; any other type returns without changing the image.
        String path = "";
        if (type == 1) {
            path = "bluetooth_card_auto_open.png";
        } else if (type == 2) {
            path = "bluetooth_card_swag_open.png";
        } else {
            return;
        }
        // Builds a new drawable on each call and keeps it in apngDrawable so stopTipAnimation can
        // stop it.
        AssetStreamLoader apngInputStreamProvider = new AssetStreamLoader(BlueCardHomeActivity.this, path);
        apngDrawable = new APNGDrawable(apngInputStreamProvider);
        imageView.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(false);
        apngDrawable.setLoopLimit(Integer.MAX_VALUE);
        apngDrawable.start();
    }

    /**
     * 停止Apng动画
     */
    private void stopTipAnimation() {

        // Null until a guide animation has been started, for example when only result popups have
        // been shown.
        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable.reset();
        }
    }

    /**
     * Starts at creation time, so home or recents events within 500 ms of the activity being
     * created are ignored.
     */
    private long lastHomeKeyTime = System.currentTimeMillis();

    /**
     * Reacts when the system closes dialogs because of the home key or the recents button,
     * disconnecting the BLE link and stopping shake listening; onRestart starts them again when
     * the user comes back.
     */
    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "收到 HomeWatcherReceiver");
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equalsIgnoreCase(reason)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Debounces repeated broadcasts: with lastHomeKeyTime at 1000 ms, an event at
                    // 1400 is dropped, while one at 1600 is handled and becomes the new reference.
                    if (currentTimeMillis - lastHomeKeyTime > 500) {
                        lastHomeKeyTime = currentTimeMillis;
                        LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 HomeWatcherReceiver");
                        BleOpenDoorManager.Companion.disconnect(1, BlueCardHomeActivity.this);
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(shakeListener);
                        }
                        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "reason = " + reason);
                    }
                }
            }
        }
    }

    /**
     * 监听屏幕开关
     */
    private class ScreenReceiver extends BroadcastReceiver {

        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "收到 ScreenBroadcastReceiver");
            lastAction = intent.getAction();
            // Screen on re-registers shake listening whenever sensorManager exists, which is only
            // after registerSensor has run once; screen off stops it under the same condition.
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                if (sensorManager != null) {
                    sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                }
                LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "开屏 ");
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(shakeListener);
                }
                LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "锁屏 ");
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "解锁 ");
            }
        }
    }

    /**
     * 监听手机蓝牙状态
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "收到 BluetoothStatueReceiver： " + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The local blueState shadows the field, so the field and previousBlueState
                    // are written through BlueCardHomeActivity.this; a missing extra reads as 0,
                    // which matches no case.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "registerBtConnect blueState : " + blueState);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_OFF:
                            // Keeps the prior value so onRequestPermissionsResult can see a change
                            // from off to on.
                            BlueCardHomeActivity.this.previousBlueState = BlueCardHomeActivity.this.blueState;
                            BlueCardHomeActivity.this.blueState = BluetoothAdapter.STATE_OFF;
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            BlueCardHomeActivity.this.previousBlueState = BlueCardHomeActivity.this.blueState;
                            BlueCardHomeActivity.this.blueState = BluetoothAdapter.STATE_ON;
                            // Turning Bluetooth on asks for permissions again; that result
                            // re-prepares the manager and may restart automatic opening.
                            requestBluetoothPermissions();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 BluetoothStatueReceiver");
                            // As the adapter turns off, the link is dropped and the user is asked
                            // to enable Bluetooth again; the answer comes back in onActivityResult
                            // with code 2001.
                            BleOpenDoorManager.Companion.disconnect(1, BlueCardHomeActivity.this);
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // On API 31 and later, starting ACTION_REQUEST_ENABLE needs
                            // BLUETOOTH_CONNECT, so the prompt is skipped when that permission is
                            // not granted.
                            if (ActivityCompat.checkSelfPermission(BlueCardHomeActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 31) {
                                break;
                            }
                            startActivityForResult(enableIntent, 2001);
                            break;
                        default:
                            break;
                    }
                // The ACL connect and disconnect actions are in the filter but only reach this
                // default after the log line.
                default:
                    break;
            }
        }
    }

    /**
     * 注册蓝牙广播监听
     * @param context
     */
    public void registerBluetoothReceiver(final Context context) {

        // Kept in a field so onDestroy can unregister it.
        bluetoothStateReceiver = new BluetoothStateReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(bluetoothStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bluetoothStateReceiver, filter);
        }
    }

    /**
     * 注册HomeKey监听
     * @param context
     */
    public void registerHomeKeyReceiver(Context context) {

        homeKeyReceiver = new HomeKeyReceiver();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(homeKeyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(homeKeyReceiver, filter);
        }
    }

    /**
     * 注册屏幕开关监听
     * @param context
     */
    private void registerScreenReceiver(Context context) {

        screenReceiver = new ScreenReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * Creates the sensor manager and vibrator on first use and registers shakeListener at game
     * rate; on a device with no accelerometer no listener is registered, so shaking does nothing.
     */
    private void registerSensor() {

        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(
                        shakeListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    private BluetoothStateReceiver bluetoothStateReceiver;
    private HomeKeyReceiver homeKeyReceiver;
    private ScreenReceiver screenReceiver;

    /**
     * 传感器事件类，可实现其onSensorChanged和onAccuracyChanged两个回调来处理传感器的数据
     */
    private SensorEventListener shakeListener = new SensorEventListener() {

        private boolean firstShake = true;

        @Override
        public void onSensorChanged(SensorEvent event) {

            // 调用其values属性获取这一次变化的三个维度数值（单位为m/s2）数值
            long currentTime = System.currentTimeMillis();
            long period = currentTime - lastSensorTime; //间隔时间
            // Readings under 100 ms apart are dropped, so speed is always measured over at least
            // 100 ms, and lastX, lastY and lastZ move only on accepted readings.
            if (period < 100) { //若两次传感器数值变化太迅速时，不作处理
                return;
            }
            lastSensorTime = currentTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float dx = x - lastX;
            float dy = y - lastY;
            float dz = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Speed is the length of the change, with dz squared weighted by half, divided by the
            // period and scaled by 100. For example, dx = 12, dy = 9, dz = 0 over 100 ms gives
            // sqrt(144 + 81) = 15, and 15 / 100 * 100 = 15 just reaches the threshold, while the
            // same change over 200 ms gives 7.5 and is ignored.
            double speed = (Math.sqrt(dx * dx + dy * dy + dz * dz * 0.5)) / period * 100;
            //若变化的速度大于预定值，则执行我们的操作
            if (speed >= 15) {
                // The buzz happens on every strong reading, even inside the 500 ms window when no
                // open is sent.
                vibrator.vibrate(300); //震300 毫秒
                // Open attempts must be more than 500 ms apart: a strong reading 300 ms after the
                // last attempt only vibrates.
                if (System.currentTimeMillis() - lastShakeTime > 500) { // 限制 摇一摇开门 间隔 0.5 秒
                    if (!permissionDenied) { // 如果用户不开启蓝牙权限，不允许摇一摇开门
                        if (firstShake) {
                            LogUtil.d("BLE->V1.99.400 , Thread = " + Thread.currentThread().getName(), "点击 摇一摇");
                            BleOpenDoorManager.Companion.disconnect(1, BlueCardHomeActivity.this);
                            firstShake = false;
                        }
                        LogUtil.d("BLE->V1.99.410  ,Thread = " + Thread.currentThread().getName(), "onSensorChanged");
                        // Each accepted shake asks the manager to open with the current first
                        // card, and lastShakeTime is updated only here.
                        BleOpenDoorManager.Companion.shakeOpen(1, blueCardInfo, BlueCardHomeActivity.this);
                        lastShakeTime = currentTime;
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    // 申请蓝牙权限
    private void requestBluetoothPermissions() {
        // API 31 and later need the runtime Bluetooth permissions as well as location, while older
        // versions ask only for location; results come back in onRequestPermissionsResult under
        // code 1001.
        if(android.os.Build.VERSION.SDK_INT>=31){
            permissionList.add("android.permission.BLUETOOTH_SCAN");
            permissionList.add("android.permission.BLUETOOTH_ADVERTISE");
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
            permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
            permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        } else {
            permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
            permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1001);
        }
    }
}
