/*
 * Drives the startup screen. On creation it asks the presenter for every device type, and the
 * lists come back through showDevices, which stores them and posts message 1 to a main-thread
 * handler that runs the splash dialog chain. setLoginCallback, called from outside, starts
 * settings setup and the country check, which either opens the country picker or reports
 * completion through the callback. checkAccountUpgrade either opens the account upgrade page or
 * finishes the splash: it saves the device lists for the main screen and routes there. Results
 * from launched screens and password-protection events feed back into these same steps.
 */
package com.mm.android.base.devicemain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ralbera.AlarmEventMapper;
import app.ralbera.AppResourceHelper;
import app.ralbera.ConfigPrefs;

import app.mvp.DeviceListView;
import app.mvp.DeviceTypePresenter;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ReLoginEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.main.dialog.DialogUtilsKt;
import com.mm.android.usermodule.dimouupdate.DimouUpdateWebActivity;
import com.mm.android.utils.RecordConverter;
import com.fendarel.RouterManager;
import com.ralrevel.bean.DeviceEntity;
import com.galtedex.core.utils.ActionChain;

import events.PwdProtectionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.SplashPresenter;

import session.AppManager2;

public class SplashActivity<T extends DeviceTypePresenter> extends BaseMvpActivity<T> implements DeviceListView {

    /**
     * Full device list from the presenter. navigateToMain loops over it, so showDevices must have
     * set it before navigation or the loop throws NullPointerException.
     */
    private List<Device> device;
    /**
     * Pinned subset kept next to the full list. Both lists are cast to ArrayList when stored in
     * WeakDataHolder, so the presenter must deliver ArrayList instances or the cast throws.
     */
    private List<Device> topDevices;
    /**
     * Set only by setLoginCallback. checkAndNavigate and request code 3 call it directly, so it
     * must be set before either runs.
     */
    private SplashFinishTask.FinishCallback loginCallback;

    /**
     * Bound to the main looper so posted work runs on the UI thread. Message 1 shows the splash
     * dialogs; message 2 asks for storage permission and then posts 1 whether or not it was
     * granted.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showLoadingDialog();
            } else if (msg.what == 2) {
                // Builds the rationale text by putting the app name into the permission tip
                // string.
                String format = String.format(getString(StringResourceIds.permission_storage_tips), AppResourceHelper.getAppName(SplashActivity.this));
                PermissionExtKt.requestStoragePermission(SplashActivity.this, format, writePermission -> {
                    // A refusal only shows a toast; startup goes on either way.
                    if (!writePermission) {
                        Toast.makeText(SplashActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                    }
                    handler.sendEmptyMessage(1);
                    return null;
                });
            }
        }
    };

    /**
     * An empty first-selected country means none was ever chosen, so the picker always opens.
     * Otherwise a pending force flag is cleared, and the picker opens only if the main router
     * cannot skip it; if it can, completion is reported at once. The picker's return arrives as
     * request 3 in onActivityResult, which then reports completion.
     */
    private void checkAndNavigate() {
        if ("".equals(ConfigPrefs.getFirstSelectCountry(this))) {
            // Reset before the picker opens, so a later pass does not take the force branch again.
            ConfigPrefs.setForceSelectCountry(this, false);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
            startActivityForResult(intent, 3);
        } else if (ConfigPrefs.isForceSelectCountry(this)) {
            ConfigPrefs.setForceSelectCountry(this, false);
            if (AppManager2.getMainRouter().canSkipCountrySelect()) {
                loginCallback.onFinish(true);
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
                startActivityForResult(intent, 3);
            }
        } else {
            loginCallback.onFinish(true);
        }
    }

    /**
     * Runs the folder copy on the shared thread pool, keeping the disk work off the UI thread;
     * initData starts it.
     */
    private void startCopyTask() {
        DMSSThreadPool.getInstance().execute(this::copyKabeViewFiles);
    }

    /**
     * Both lists go into WeakDataHolder under fixed keys. The full list is also converted to
     * DeviceEntity objects for the device router. The main router then opens the main screen with
     * the position in the bundle, and this activity finishes.
     */
    private void navigateToMain(String position) {
        Bundle bundle = new Bundle();
        bundle.putString("Position", position);
        WeakDataHolder.getInstance().saveData("topDevices", (ArrayList<Device>) topDevices);
        WeakDataHolder.getInstance().saveData("originalDevices", (ArrayList<Device>) device);
        ArrayList<DeviceEntity> deviceEntities = new ArrayList<>();
        // The loop variable shadows the field of the same name; it walks the full list, not the
        // pinned one.
        for (Device device : device) {
            deviceEntities.add(RecordConverter.toDeviceEntity(device, null));
        }
        RouterManager.Companion.getDeviceRouter().setDevices(deviceEntities);
        AppManager2.getMainRouter().goMain(this, bundle);
        LogHelper.d("blue", "finish3", null);
        finish();
    }

    private void updateDevices(List<Device> topDevices, List<Device> devices) {
        setDevices(topDevices, devices);
    }


    /**
     * Marks the user as logged in before leaving. The position is read from the in_memory_position
     * preferences and defaults to "-1" when none was stored.
     */
    private void finishSplash() {
        ConfigPrefs.setLogin(getApplicationContext(), true);
        SharedPreferences sharedPreferences = getSharedPreferences("in_memory_position", MODE_PRIVATE);
        String position = sharedPreferences.getString("position", "-1");
        navigateToMain(position);
    }

    /**
     * True only when user info exists and carries Dimou info. The first null check guards the
     * second call.
     */
    private boolean hasDimouInfo() {
        return AppManager2.getAccountProvider().getUserInfo() != null && AppManager2.getAccountProvider().getUserInfo().getDimouInfo() != null;
    }

    /**
     * 复制文件
     */
    private void copyKabeViewFiles() {
        // With no country chosen yet, the flag is set and the copy is skipped. Otherwise the
        // KabeView folder is copied once from external storage into the app's SD card path.
        if (!TextUtils.isEmpty(ConfigPrefs.getFirstSelectCountry(this))) {
            if (!ConfigPrefs.hasCopyFileFlag(this)) {
                try {
                    LogHelper.d("blue", "copy file start", null);
                    FileUtils.copyFolder(Environment.getExternalStorageDirectory().getPath() + "/KabeView/", SDCardUtil.getAppSDCardPath() + "/KabeView/");
                    LogHelper.d("blue", "copy file over", null);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Set in finally, so a copy that throws is still marked done and is not
                    // retried on later launches.
                    ConfigPrefs.setHasCopyFileFlag(this, true);
                }
            }
        } else {
            ConfigPrefs.setHasCopyFileFlag(this, true);
        }
    }

    /**
     * Stores both lists and posts message 1, so the dialog chain starts on the main thread
     * whatever thread delivered the lists.
     */
    private void setDevices(List<Device> topDevices, List<Device> devices) {
        this.topDevices = topDevices;
        this.device = devices;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showDevices(List<Device> topDevices, List<Device> devices) {
        updateDevices(topDevices, devices);
    }

    public void showLoadingDialog() {
        // Builds the splash dialog actions and runs them in sequence through an ActionChain.
        new ActionChain().setActions(DialogUtilsKt.buildSplashDialogs(this)).startChain();
    }

    /**
     * Stores the callback, initializes and refreshes settings, sets up the alarm event mapper,
     * then runs the country check. That check may invoke the callback before this method returns.
     */
    public void setLoginCallback(SplashFinishTask.FinishCallback loginCallback) {
        this.loginCallback = loginCallback;
        ConfigPrefs.initSettings(this);
        ConfigPrefs.refreshSettings(this);
        AlarmEventMapper.INSTANCE.init(this);
        checkAndNavigate();
    }

    @Override
    protected int getBarColor() {
        return ColorRes.color_transparent;
    }

    /**
     * An upgrade is needed when a password is stored and either the account type is 100 or Dimou
     * info exists. The name passed on is the token with "token/" removed, for example "token/abc"
     * becomes "abc". If the token is empty, the account name is used instead. Any other account
     * finishes the splash directly.
     */
    public void checkAccountUpgrade() {
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getPassword()) && (AppManager2.getAccountProvider().getAccountType() == 100 || hasDimouInfo())) {
            String token = AppManager2.getAccountProvider().getToken();
            if (!TextUtils.isEmpty(token)) {
                token = token.replace("token/", "");
            }
            String username = TextUtils.isEmpty(token) ? AppManager2.getAccountProvider().getAccount() : token;
            String pwd = AppManager2.getAccountProvider().getPassword();
            LogUtil.d("V2.0.0", "DImou账号需要升级");
            DimouUpdateWebActivity.Companion.start(this, "", "", username, pwd, true, null, true);
        } else {
            finishSplash();
        }
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initData() {
        startCopyTask();
    }

    @Override
    protected void initPresenter() {
        // onCreate casts mPresenter to DeviceTypePresenter, so SplashPresenter must implement it.
        mPresenter = (T) new SplashPresenter<>(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 shows the dialogs on RESULT_OK and finishes otherwise. Request 2 shows them
        // regardless, request 3 (the country picker) reports completion, and requests 4 and 10
        // rerun the country check. Request 111 with result 211 finishes the splash and posts a
        // sticky ReLoginEvent, so a subscriber that registers later still receives it.
        if (requestCode == 1) {
            LogHelper.d("blue", "requestCode = 1", null);
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
            } else {
                LogHelper.d("blue", "finish4", null);
                finish();
            }
        } else if (requestCode == 2) {
            showLoadingDialog();
        } else if (requestCode == 3) {
            loginCallback.onFinish(true);
        } else if (requestCode == 4) {
            checkAndNavigate();
        } else if (requestCode == 10) {
            checkAndNavigate();
        } else if (requestCode == 111 && resultCode == 211) {
            finishSplash();
            Bundle bundle = new Bundle();
            bundle.putBoolean("NoInvalidToast", true);
            EventBus.getDefault().postSticky(new ReLoginEvent("0", bundle));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        APPInfoUtils.instance().setAppStatus(APPInfoUtils.APP_NORMAL);
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this instance finishes at
        // once without loading anything.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LogHelper.d("blue", "finish1", null);
            finish();
            return;
        }
        setContentView(LayoutIds.splash);
        ((DeviceTypePresenter) mPresenter).showDeviceType(DeviceConstantHelper.DeviceType.all);
        View remind = (ImageView) findViewById(ViewIds.splash_width_bottom);
        View img = (ImageView) findViewById(ViewIds.splash_width);
        // Wide-splash apps swap both images for their wide variants; otherwise the layout's images
        // stay.
        if (AppManager2.getAppProvider().isWideSplash()) {
            remind.setBackgroundResource(DrawableRes2.splash_width_bottom);
            img.setBackgroundResource(DrawableRes2.splash_width_image);
        }
        AppResourceHelper.init(SplashActivity.this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and returns true, so the user cannot leave the splash screen with it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only PwdProtectionEvent is handled. The right code reruns the country check, the cancel
        // code closes the splash, and any other code is ignored.
        if (event instanceof PwdProtectionEvent) {
            if ("pwd_protection_right".equals(event.getCode())) {
                checkAndNavigate();
            } else if ("pwd_protection_cancel".equals(event.getCode())) {
                LogHelper.d("blue", "finish5", null);
                finish();
            }
        }
    }

}
