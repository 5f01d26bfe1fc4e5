/*
 * Hosts the history message list as a dialog-style window pinned to the bottom of the screen.
 * onCreate picks a theme by orientation, then initData copies four device identifiers from the
 * launching intent into a bundle. It sizes the window from the window-type extra and places
 * HistoryMessageFragment in the content container with those arguments. Closing the window always
 * goes through finish, so the back key and taps outside the window both play the slide-out
 * animation.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.layoutids.AnimResources;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.StyleRes;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.utils.ConstantHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

public class HistoryMessageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait and landscape use different bottom-dialog themes; the orientation is read once
        // at creation.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            setTheme(StyleRes.BottomDialogTheme);
        } else {
            setTheme(StyleRes.DeviceListBottomDialogTheme);
        }

        setContentView(LayoutResources.common_fragment_layout);
        // A tap outside the window finishes the activity, just as the back key does.
        setFinishOnTouchOutside(true);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent, no window style is applied and no fragment is added, so the common
        // layout stays empty.
        if (intent == null) {
            return;
        }

        // windowType see ConstantHelper.DeviceListWindowType
        int windowType = intent.getIntExtra("integer_param",
                ConstantHelper.DeviceListWindowType.playdialog.ordinal());
        // Extras that are absent are stored as null strings; the fragment always receives all four
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", intent.getStringExtra("deviceId"));
        bundle.putString("devSN", intent.getStringExtra("devSN"));
        bundle.putString("channelNum", intent.getStringExtra("channelNum"));
        bundle.putString("uid", intent.getStringExtra("uid"));

        // The style is applied before the fragment is added, but the fragment's onCreateView sets
        // the window background again once its view exists.
        applyWindowStyle(windowType);
        showHistoryFragment(bundle);
    }

    private void showHistoryFragment(Bundle bundle) {
        HistoryMessageFragment fragment = HistoryMessageFragment.newInstance(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.content, fragment);
        transaction.addToBackStack(null);
        // Committing with state loss lets the fragment be added even after the state has been
        // saved; such a transaction is not kept if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /*
     * windowType see ConstantHelper.DeviceListWindowType
     */
    private void applyWindowStyle(int windowType) {
        Window window = getWindow();
        if (windowType == ConstantHelper.DeviceListWindowType.playdialog.ordinal()) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                // The portrait height is 70% of the window height, for example 2000 px × 0.7 =
                // 1400 px.
                layoutParams.height = (int) (UIUtils.getWindowHeight(this) * 0.7);
                window.setBackgroundDrawable(
                        getDrawable(DrawableRes2.shape_corner_up_white_15dp));
            } else {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            window.setAttributes(layoutParams);
        } else {
            // Other window types keep their size and gravity and only drop the background
            // drawable.
            window.setBackgroundDrawable(null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set right after finishing so it replaces the default animation.
        overridePendingTransition(AnimResources.slide_in_bottom, AnimResources.slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // The back key bypasses the fragment back stack entry and closes the whole window.
        finish();
    }
}
