/*
 * Shows a one-screen guide that only the click_into_btn button can close. A press finishes the
 * activity, while the empty onBackPressed swallows back presses.
 */
package com.mm.android.base.devicemain;

import android.view.View;

import app.res5.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

public class SplashGuideActivity extends BaseMvpActivity implements View.OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.splash_guide);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        findViewById(ViewIds.click_into_btn).setOnClickListener(this);

    }

    /**
     * Left empty so that back does not close the guide.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.click_into_btn) {
            finish();
        }
    }
}
