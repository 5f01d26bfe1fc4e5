/*
 * An activity that shows an incoming door-station call over the lock screen. initLayout sets the
 * window flags and wakes the screen. initData registers the wired and Bluetooth headset receivers,
 * reads the "msg" extra, and picks a calling fragment from the device id in its fourth "::" field.
 * onNewIntent runs initData again for a later call, and onDestroy unregisters the receivers. If
 * the current calling fragment is still ringing for a matching local device, the device goes to
 * the presenter and the fragment is not replaced.
 */
package com.mm.android.playmodule.preview.door;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.play.view.CloudDevicePresenter;
import app.play.view.RingtoneView;
import app.play.view.SimpleView;

import session.AppManager2;

import com.mm.android.mobilecommon.AppManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.playmodule.mvp.presenter.DeviceStatusPresenter;
import com.mm.android.playphone.preview.audio.BluetoothHeadsetReceiver;
import com.mm.android.playphone.preview.audio.HeadsetReceiver;

import kotlin.Unit;

import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class DoorCallingActivity<T extends CloudDevicePresenter> extends BaseMvpFragmentActivity<T> implements SimpleView {

    Fragment callingFragment;
    /**
     * Both receivers are created once per activity instance, registered in
     * registerHeadsetReceivers and unregistered in onDestroy.
     */
    private HeadsetReceiver headsetReceiver = new HeadsetReceiver();
    private BluetoothHeadsetReceiver bluetoothHeadsetReceiver = new BluetoothHeadsetReceiver();
    private boolean headsetReceiversRegistered;

    /**
     * commitAllowingStateLoss lets a call arriving after the state was saved, for example through
     * onNewIntent, still swap the fragment instead of throwing IllegalStateException.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (callingFragment != null) {
            transaction.remove(callingFragment);
        }
        transaction.replace(ViewIds.content, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The stored flag reads -1 until it is first written. The first denial finds -1, writes 0 and
     * shows the guide. Later denials find 0 and show nothing, and a success also writes 0.
     */
    private Unit handleFloatPermission(Boolean isSuccess) {
        if (isSuccess) {
            SPUtils.put("checkFloatPermission", 0);
        } else {
            Object ic = SPUtils.get("checkFloatPermission", -1);
            // The cast unboxes the stored value, so it must have been stored as an Integer.
            if ((int) ic != 0) {
                SPUtils.put("checkFloatPermission", 0);
                PermissionExtKt.showFloatGuide(this);
            }
        }
        return null;
    }


    /**
     * Each receiver gets its own filter. From API 33 the registration passes
     * RECEIVER_NOT_EXPORTED.
     */
    private void registerHeadsetReceivers() {
        if (headsetReceiversRegistered) {
            return;
        }
        headsetReceiversRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(headsetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(headsetReceiver, intentFilter);
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(bluetoothHeadsetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bluetoothHeadsetReceiver, intentFilter);
        }
    }

    /**
     * Returns null when the container is empty or holds a fragment that is not a RingtoneView.
     */
    public RingtoneView getCallingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(ViewIds.content);
        if (fragment instanceof RingtoneView) {
            return (RingtoneView) fragment;
        }
        return null;
    }

    /**
     * The wake lock's ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquisition, and
     * the lock is released at once. Keeping the screen on is left to the window flags set in
     * initLayout.
     */
    @SuppressLint("MissingPermission")
    public void wakeUpScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.alibaba.android.arouter:bright");
        wl.acquire();
        wl.release();
    }

    @Override
    public void onDeviceLoaded() {
        LogUtil.d("V1.97", "vtoCallingAlready!!");
    }

    /**
     * A missing "msg" finishes the activity before the float-permission check, so that check runs
     * only for a real call.
     */
    @Override
    protected void initData() {
        registerHeadsetReceivers();
        String msg = getIntent().getStringExtra("msg");
        if (msg == null) {
            finish();
            return;
        } else {
            String roomNo = getIntent().getStringExtra("roomNo");
            String callId = getIntent().getStringExtra("vth_call_id");
            LogUtil.d("V1.99.500", "callId = " + callId);
            Bundle bundle = new Bundle();
            bundle.putString("msg", msg);
            bundle.putString("roomNo", roomNo);
            bundle.putString("vth_call_id", callId);

            if (StringUtils.notNullNorEmpty(msg)) {
                // For example, "a::b::c::1000005" gives messageId[3] = "1000005". A message with
                // fewer than four fields shows no fragment, and a non-numeric fourth field is
                // caught below, also with no fragment.
                final String[] messageId = msg.split("::");
                try {
                    if (messageId.length > 3) {
                        int deviceId = Integer.parseInt(messageId[3]);

                        // The generic door-call fragment is used when not logged in, when the
                        // login mode is not 101, or when the id is below the local-device offset.
                        if (!AppManager2.getLoginProvider().isLogin() || AppManager2.getLoginProvider().getLoginMode() != 101 || deviceId < 1_000_000) {
                            showFragment(AppManager2.getPlayProvider().createDoorCallFragment(bundle));
                        } else {
                            // ids at or above this offset refer to a locally stored device
                            final int SN_MIN = 1_000_000;
                            DeviceDao daoEntity = DeviceDao.getInstance(this, AppManager2.getAccountProvider().getUsername(3));
                            // The local id is the offset removed, so 1000005 looks up device 5 in
                            // the account's DeviceDao.
                            DeviceEntity deviceData = daoEntity.getDeviceById(deviceId - SN_MIN);
                            boolean dualEye = DeviceEntityExtensionKt.isDualEye(deviceData);
                            // The device must have one of the listed types or be dual-eye, and the
                            // foreground activity must be a DoorCallingActivity whose RingtoneView
                            // is still ringing. In that case the device is handed to the presenter
                            // so the ring in progress is not replaced. In this class
                            // onDeviceLoaded only logs.
                            if (deviceData != null && (deviceData.getDeviceType() == 12 || deviceData.getDeviceType() == 19 || deviceData.getDeviceType() == 17 || dualEye)
                                    && AppManager.getAppManager().currentActivity() instanceof DoorCallingActivity && ((DoorCallingActivity) AppManager.getAppManager().currentActivity()).getCallingFragment() != null &&
                                    ((DoorCallingActivity) AppManager.getAppManager().currentActivity()).getCallingFragment().isRingtoneOn()) {
                                mPresenter.loadDevice(deviceData);
                            } else {
                                // Otherwise dual-eye devices get their own fragment and all others
                                // get the generic one.
                                showFragment(dualEye ? AppManager2.getPlayProvider().createDualEyeDoorCallFragment(bundle) : AppManager2.getPlayProvider().createDoorCallFragment(bundle));
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
        PermissionExtKt.checkFloatPermission(this, isSuccess -> handleFloatPermission(isSuccess));
    }

    @Override
    protected void initLayout() {
        // These flags dismiss the keyguard, turn the screen on and keep it on while the window is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // API 28 and above use setShowWhenLocked. Older versions use the equivalent window flag.
        if (Build.VERSION.SDK_INT > 27) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        wakeUpScreen(this);
        setContentView(LayoutIds.play_door_activity);
    }

    @Override
    protected void initPresenter() {
        // The activity is both the context and the SimpleView callback. The presenter is cast to T
        // without a check.
        mPresenter = (T) new DeviceStatusPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(ColorRes.door_call_bg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(bluetoothHeadsetReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first so that the getIntent calls in initData read the new call's
        // extras and not the original ones.
        setIntent(intent);
        initData();
    }
}
