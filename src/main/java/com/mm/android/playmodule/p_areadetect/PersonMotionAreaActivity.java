/*
 * Runs full-screen in fixed landscape and shows a single area-setting fragment built from the
 * launching intent's extras. initLayout sets the container layout, then initData reads the motion
 * config, region info, channel id, channel count, device and new-area flag and puts the fragment
 * into the content container. Back presses go to that fragment first and reach the activity only
 * if the fragment does not handle them.
 */
package com.mm.android.playmodule.p_areadetect;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.mobilecommon.entity.RegionInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

public class PersonMotionAreaActivity extends BaseMvpFragmentActivity {
    private BaseMvpFragment currentFragment;

    /**
     * commitAllowingStateLoss lets the replace go through even after state has been saved, at the
     * cost of the change being lost if the activity is restored.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.content, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CFG_MOTION_INFO cfgMotionInfo = (CFG_MOTION_INFO) getIntent().
                getSerializableExtra("motionDetect");
        RegionInfo regionInfo = (RegionInfo) getIntent().getSerializableExtra("regionInfo");
        // Both ints default to -1 when the extra is absent.
        int channelId = getIntent().getIntExtra("channel_id", -1);
        int channelNum = getIntent().getIntExtra("channelNum", -1);
        Device device = (Device) getIntent().getSerializableExtra(AppConstant.DEVICE);
        currentFragment = AIMotionAreaSettingFragment.newInstance(device, cfgMotionInfo, channelId, regionInfo,
                getIntent().getBooleanExtra("is_from_new_area_detect", false), channelNum);

        replaceFragment(currentFragment);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds.common_fragment_activity);
    }

    @Override
    public void onBackPressed() {
        // The fragment is told first; the superclass handles the press only if the fragment's boolean
        // result shows it was not handled.
        if (currentFragment != null && currentFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
