/*
 * Motion-detect area page: runs full-screen in fixed landscape and shows DetectAreaFragment built
 * from the launching intent's extras (route "/DMSSPlayModule/activity/ DetectAreaPlayActivity",
 * opened from the defence settings). Back presses go to the activity first and are then forwarded
 * to that fragment.
 */
package com.mm.android.playmodule.p_areadetect;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.mobilecommon.entity.RegionInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;

public class DetectAreaPlayActivity extends BaseMvpFragmentActivity {
    private BaseMvpFragment currentFragment;

    @Override
    protected void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CFG_MOTION_INFO cfgMotionInfo = (CFG_MOTION_INFO) getIntent().getSerializableExtra("motionDetect");
        RegionInfo regionInfo = (RegionInfo) getIntent().getSerializableExtra("regionInfo");
        int channelId = getIntent().getIntExtra("channel_id", -1);
        currentFragment = DetectAreaFragment.newInstance(cfgMotionInfo, channelId, regionInfo,
                getIntent().getBooleanExtra("is_from_new_area_detect", false));
        getSupportFragmentManager().beginTransaction().replace(ViewIds.content, currentFragment).commitAllowingStateLoss();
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
        super.onBackPressed();
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        }
    }
}
