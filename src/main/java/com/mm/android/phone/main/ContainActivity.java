/*
 * A generic container activity that picks a page fragment from the intent's "index_type", merges
 * the "index_params" bundle into its arguments and hosts it. currentFragment is shared state:
 * initData sets it, and showPlayFragment and onBackPressed reassign it. The back key, activity
 * results and events are all routed by its type. onAttachFragment adjusts orientation and
 * keep-screen-on for every attached fragment. onMessageEvent reacts to app-wide events in three
 * ways: it swaps in preview fragments, finishes when another page of the same kind starts, or
 * stores changed play credentials through the BasePlayActivity setters.
 */
package com.mm.android.phone.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.play.view.PictureView;

import session.AppManager2;

import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.phone.cloud.AddGroupLandDialogFragment;
import com.mm.android.phone.cloud.CloudPwdDialogFragment;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playmodule.base.PlayPwdDialogFragment;
import com.mm.android.playmodule.dipatcher.PrePlayDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.playback.BasePlaybackFragment;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.access.AccessPreviewFragment;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.db.MemoryChannel;

import java.util.List;

import app.action.ControlActionEvent;

import app.ids.ViewIds;
import app.layoutids.AnimResources;
import app.res5.LayoutIds;


import router.RouteNavigator;

/**
 * 页面跳转容器
 */

public class ContainActivity extends BasePlayActivity {
    /**
     * The hosted page. It stays null when index_type matches no case or a provider returns null.
     */
    private Fragment currentFragment;
    /**
     * Set once a GO_MAIN_PAGE_ACTION event swaps in a preview page. After that, back from a
     * playback page pops the back stack instead of asking the fragment.
     */
    private boolean  mainPageRequested;
    /**
     * Copied from the intent's "is_from_play_page". When true, leaving the local files page also
     * calls backToPlayPage.
     */
    private boolean  fromPlayPage;

    private void showPlayFragment(Bundle bundle, int mOpenPlayType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the preview type writes "FragmentType" into the caller's bundle. The door type
        // passes the bundle unchanged, and any other type leaves currentFragment as it was.
        if (mOpenPlayType == AppDefine.PlayType.preview.ordinal()) {
            bundle.putInt("FragmentType", mOpenPlayType);
            currentFragment = AppManager2.getPlayManager().createPreviewFragment(bundle);
        } else if (mOpenPlayType == AppDefine.PlayType.door.ordinal()) {
            currentFragment = AppManager2.getPlayManager().createDoorPreviewFragment(bundle);
        }
        if (null != currentFragment) {
            transaction.replace(ViewIds.content, currentFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Skipped while currentFragment is null, so initData shows nothing when no case set it.
        // This replacement is not added to the back stack.
        if (null != currentFragment) {
            transaction.replace(ViewIds.content, fragment);

            transaction.commitAllowingStateLoss();
        }
    }

    private Device findDevice(Bundle bundle) {
        Device device = null;
        // An explicit "device" in the bundle wins. Otherwise the last played device string from
        // config is looked up.
        if (bundle != null && bundle.getSerializable("device") != null) {
            device = (Device) bundle.getSerializable("device");
        } else {
            String ip = AppManager2.getConfigManager().getLastPlayDevice();
            // Example: a stored value "ABC#1" is split on '#', and "ABC" is compared with each
            // door access device's SN. A value without '#' is compared with each device's IP
            // instead.
            if (StringUtils.notNullNorEmpty(ip) && ip.contains("#")) {
                String acSN;
                String[] array = ip.split("#");
                acSN = array[0];
                List<DeviceEntity> oldSkipACPreviewList = DeviceDao.getInstance(mContext, AppManager2.getAccountManager().getUsername(3)).getDoorAccessDeviceList();
                // Stops at the first match. The method returns null when nothing matches or the
                // stored value is empty.
                for (int i = 0; i < oldSkipACPreviewList.size(); i++) {
                    if (acSN.equals(oldSkipACPreviewList.get(i).getSN())) {
                        device = oldSkipACPreviewList.get(i).toDevice();
                        break;
                    }
                }

            } else {
                List<Device> allDevices = DeviceManager.instance().getAllDevice(4);
                for (int i = 0; i < allDevices.size(); i++) {
                    if (StringUtils.notNullNorEmpty(ip) && ip.equals(allDevices.get(i).getIp())) {
                        device = allDevices.get(i);
                        break;
                    }
                }
            }
        }
        return device;
    }

    /**
     * 根据index_type创建对应的页面
     */
    @Override
    protected void initData() {
        // Defaults to -1 when absent, which hits the default case and leaves currentFragment null.
        int type = getIntent().getIntExtra("index_type", -1);
        boolean fromDataForm = getIntent().getBooleanExtra("from_home_page", false);
        fromPlayPage = getIntent().getBooleanExtra("is_from_play_page", false);

        Bundle bundle = getIntent().getBundleExtra("index_params");
        boolean isVtoPush = false;
        // vto_push_flag matters only in case 3, where it stops auto play.
        if (bundle != null) {
            isVtoPush = bundle.getBoolean("vto_push_flag");
        }
        currentFragment = null;
        switch (type) {
            case 0:
                boolean fromHistoryPlay = getIntent().getBooleanExtra("from_home_history_play", false);
                Bundle bundle1 = new Bundle();

                // Case 0 builds its own bundle for the provider, and the incoming index_params are
                // still merged in below.
                bundle1.putBoolean("isPreviousBundleNull", true);
                bundle1.putBoolean("from_home_page", fromDataForm);
                bundle1.putBoolean("from_home_history_play", fromHistoryPlay);

                MemoryChannel previewMemoryChannel = (MemoryChannel) getIntent().getSerializableExtra("preview_memory_channel");
                if (previewMemoryChannel != null) {
                    bundle1.putSerializable("preview_memory_channel", previewMemoryChannel);
                }

                // Pre-play starts only for history playback, and only when pre-play or quick play
                // is enabled. It starts before the fragment is created.
                if ((AppManager2.getFeatureManager().isPrePlayEnabled() || AppManager2.getFeatureManager().isQuickPlayEnabled()) && fromHistoryPlay) {
                    PrePlayDispatcher.getInstance().prePlay(bundle1);
                }

                currentFragment = AppManager2.getFragmentProvider().getPreviewNavFragment(bundle1);
                break;
            case 1: //多路预览
                Bundle outBundle = new Bundle();
                // Multi-view opens with four windows.
                outBundle.putInt("key_win_count", 4);
                currentFragment = AppManager2.getFragmentProvider().getPreviewFragment(outBundle);
                break;
            case 2:
                currentFragment = AppManager2.getFragmentProvider().getPlaybackFragment(new Bundle());
                break;
            case 3:
                currentFragment = AppManager2.getFragmentProvider().getOpenPlayFragment(null);
                if (!isVtoPush && currentFragment instanceof BasePreviewFragment) {
                    ((BasePreviewFragment) currentFragment).setAutoPlay(true);
                }
                break;
            case 4:
                currentFragment = AppManager2.getFragmentProvider().getAlarmFragment();
                break;
            case 5:
                currentFragment = AppManager2.getFragmentProvider().getDeviceDetailFragment();
                break;
            case 6:
                currentFragment = AppManager2.getFragmentProvider().getLocalFragment();
                break;
            case 8:
                currentFragment = AppManager2.getFragmentProvider().getAlarmBoxNavFragment();
                break;
            case 10:
                currentFragment = AppManager2.getFragmentProvider().getAlarmBoxMainFragment();
                break;
            case 11:
                currentFragment = AppManager2.getFragmentProvider().getAlarmBoxAddFragment();
                break;
            case 12:
                currentFragment = AppManager2.getFragmentProvider().getOrganizationFragment();
                break;
            case 13:
                // A null from the provider keeps currentFragment null, so nothing is shown.
                Fragment fragment = AppManager2.getFragmentProvider().getOrganizationAddDeviceFragment();
                if (null != fragment) {
                    currentFragment = fragment;
                }
                break;
            case 14:
                Device device = findDevice(bundle);
                // A missing device or an id below 1000000 opens local playback. Larger ids take
                // the cloud path below.
                if (device == null || device.getId() < 1000000) {
                    currentFragment = AppManager2.getFragmentProvider().getLocalPlayFragment(null);
                } else {
                    //设备类型为20时跳转到设备主页
                    if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 20) {
                        Bundle paramsBundle = new Bundle();
                        paramsBundle.putSerializable(AppConstant.DEVICE, device);
                        RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity")
                                           .with(paramsBundle)
                                           .withTransition(AnimResources.activity_right,
                                                 AnimResources.activity_left)
                                           .navigation(this);
                        // Finishing here leaves currentFragment null, so the showFragment call
                        // below does nothing.
                        finish();
                    } else {
                        currentFragment = AppManager2.getFragmentProvider().getCloudPlayFragment(null);
                    }
                }
                break;
            default:
                break;
        }

        // Intent params are merged into existing arguments, with putAll overwriting equal keys.
        // When the fragment had no arguments, the params become them.
        if (null != currentFragment) {
            Bundle currentBundle = currentFragment.getArguments();
            if (bundle != null) {
                if (currentBundle != null) {
                    currentBundle.putAll(bundle);
                } else {
                    currentFragment.setArguments(bundle);
                }
            }
        }
        showFragment(currentFragment);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.contain_layout);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the page last recorded in currentFragment.
        if (null != currentFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Play pages, play dialogs and picture views allow sensor rotation unless landscape
        // customization is on.
        if (fragment instanceof BasePlayFragment || fragment instanceof PlayParentFragment ||
                AppManager2.getPlayManager().isPlayFragment(fragment) || fragment instanceof CloudPwdDialogFragment
                || fragment instanceof AddGroupLandDialogFragment || fragment instanceof PictureView
                || fragment instanceof PlayPwdDialogFragment) {

            //内容横屏的客户，不设置竖屏
            if (!AppManager2.getConfigManager().isLandscapeCustomized()){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            //播放页面保持屏幕常亮
            if (fragment instanceof BasePlayFragment || fragment instanceof PlayParentFragment) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // Runs after the sensor setting, so portrait-only play fragments end up locked to
            // portrait.
            if (AppManager2.getPlayManager().isPortraitFragment(fragment) && AppManager2.getConfigManager().isLandscapeCustomized() == false) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // Any other fragment clears keep-screen-on. It also forces portrait when landscape
            // customization is off, except for progress dialogs.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (!AppManager2.getConfigManager().isLandscapeCustomized()) {
                if (!(fragment instanceof ProgressDialogFragment)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Re-reads the fragment from the CommonIds.content container instead of trusting the
        // field, so fragments added by showPlayFragment are seen.
        currentFragment = getSupportFragmentManager().findFragmentById(ViewIds.content);
        // With no fragment, the activity simply finishes.
        if (currentFragment != null) {
            if (currentFragment instanceof BasePlaybackFragment) {
                if (mainPageRequested) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    // A fragment's onBackPressed returning false means it did not consume the key,
                    // so the activity finishes.
                    if (!((BasePlaybackFragment) currentFragment).onBackPressed()) {
                        finish();
                    }
                }
            } else if (currentFragment instanceof LocalFileFragment){
                //如果是正在管理本地文件时，需要按回退退出编辑模式
                if (((LocalFileFragment)currentFragment).isManaging()){
                    ((LocalFileFragment)currentFragment).setManageMode(false);
                }else{
                    if (fromPlayPage) {
                        AppManager2.getFragmentProvider().backToPlayPage(this);
                    }
                    finish();
                }
            } else if (currentFragment instanceof PreviewFragment) {
                if (!((PreviewFragment) currentFragment).onBackPressed()) {
                    finish();
                }
            } else if (currentFragment instanceof DoorPreviewFragment) {
                if (!((DoorPreviewFragment) currentFragment).onBackPressed()) {
                    finish();
                }
            } else if (currentFragment instanceof AccessPreviewFragment) {
                if (!((AccessPreviewFragment) currentFragment).onBackPressed()) {
                    finish();
                }
            } else {
                // Other fragments fall back to the superclass back handling.
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DMSSCommonEvent) {
            String action = event.getCode();
            if (DMSSCommonEvent.GO_MAIN_PAGE_ACTION.equalsIgnoreCase(action)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                // Only preview_nav and door types swap in a preview fragment. Other types are
                // ignored.
                String type = bundle.getString("data_form_param");
                if (PlayHelper.PlayDeviceType.preview_nav.name().equalsIgnoreCase(type) || PlayHelper.PlayDeviceType.door.name().equalsIgnoreCase(type)) {
                    Fragment fragment = AppManager2.getFragmentProvider().getPreviewFragment(bundle);
                    mainPageRequested = true;
                    showFragment(fragment);
                }
            } else if (DMSSCommonEvent.OTHER_PLAY_PAGE_START.equalsIgnoreCase(action)
                    || DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(action)) {
                // These events close the activity only while a preview page is current.
                if (currentFragment != null) {
                    if (currentFragment instanceof BasePreviewFragment) {
                        finish();
                    }
                }
            } else if (DMSSCommonEvent.OTHER_ALARMBOX_PAGE_START.equalsIgnoreCase(action)) {
                // Closes only when the current page is an alarm box fragment.
                if (currentFragment != null) {
                    if (AppManager2.getAlarmBoxManager().isAlarmBoxFragment(currentFragment)) {
                        finish();
                    }
                }
            } else if (DMSSCommonEvent.OTHER_GO_DEVICE_MANAGER_START.equalsIgnoreCase(action)) {
                finish();
            } else if (DMSSCommonEvent.OTHER_DOORACCESS_PAGE_START.equalsIgnoreCase(action)) {
                finish();
            } else if (DMSSCommonEvent.GO_TO_LIVE_PREVIEW.equalsIgnoreCase(action)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                // Device type 1 opens the door preview. Any other type, or a null device, opens
                // the regular preview.
                if (bundle.containsKey("device")) {
                    Device device = (Device) bundle.getSerializable("device");
                    if (device != null && device.getType() == 1) {
                        showPlayFragment(bundle, AppDefine.PlayType.door.ordinal());
                    } else {
                        showPlayFragment(bundle, AppDefine.PlayType.preview.ordinal());
                    }
                }
            }
        } else if (event instanceof ControlActionEvent) {
            String action = event.getCode();
            if (ControlActionEvent.CHANGE_PLAY_PSK_ACTION.equals(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                // The device id and new value come from the integer and string params. The change
                // flag is raised only after both are stored.
                setDeviceId(bundle.getInt("integer_param"));
                setPsk(bundle.getString("string_param"));
                setChangePsk(true);
            } else if (ControlActionEvent.CHANGE_PLAY_PWD_ACTION.equals(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                setDeviceId(bundle.getInt("integer_param"));
                setPwd(bundle.getString("string_param"));
                setChangePwd(true);
            }
        }
    }
}
