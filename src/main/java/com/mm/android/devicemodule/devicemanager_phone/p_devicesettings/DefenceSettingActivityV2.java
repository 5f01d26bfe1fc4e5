/*
 * Hosts one of two settings fragments in a single container. Which one is picked from the
 * "pageType" extra at start, and in the tabbed mode the user switches between them with two header
 * tabs. initData builds one argument Bundle from the launch extras plus the device and channel
 * number, and every fragment created here receives that same Bundle. pageType 0 shows the tab
 * header over the detection fragment, 1 shows a plain title over the same fragment, and any other
 * value shows a plain title over the siren and white light fragment. initData and the click
 * listener use views looked up in initView, so initView has to run first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public class DefenceSettingActivityV2 extends BaseMvpActivity {
    private RelativeLayout pushTopLayout;
    private RelativeLayout soloTitleLayout;
    private TextView titleCenter;
    private View intelligentDetectionTag;
    private View intelligentDividerLine;
    private TextView intelligentDetectionText;
    private View alarmLinkTag;
    private View alarmLinkDividerLine;
    private TextView alarmLinkText;
    private View titleBack;
    ImageView titleLeftImage;
    //默认跳转除报警联动之外的页面
    private int pageType = 0;
    /**
     * Most recently created fragment; a tab click replaces it with a new instance rather than
     * reusing the old one.
     */
    private Fragment currentFragment;
    private Device device;
    private int channelNum;
    /**
     * Launch extras plus mDevice and mChannelNum, created empty when the intent has no extras;
     * every fragment gets this one Bundle, not a copy made here.
     */
    Bundle arguments;

    /**
     * Back views close the screen. A tab click colours its own label, shows its own divider, hides
     * the other divider, greys the other label and shows a fresh fragment.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (titleBack == v || titleLeftImage == v) {
                finish();
            } else if (intelligentDetectionTag == v) {
                intelligentDetectionText.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
                intelligentDividerLine.setBackgroundColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                intelligentDividerLine.setVisibility(View.VISIBLE);
                alarmLinkDividerLine.setVisibility(View.GONE);
                alarmLinkText.setTextColor(getResources().getColor(ColorRes.neutral_fg_4_normal));
                // A new instance is never added yet, so showFragment takes its replace path and
                // the previously shown fragment is dropped.
                currentFragment = DefenceSettingFragment.newInstance(arguments);
                showFragment(currentFragment);
            } else if (alarmLinkTag == v) {
                alarmLinkText.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
                alarmLinkDividerLine.setBackgroundColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                alarmLinkDividerLine.setVisibility(View.VISIBLE);
                intelligentDividerLine.setVisibility(View.GONE);
                intelligentDetectionText.setTextColor(getResources().getColor(ColorRes.neutral_fg_4_normal));
                currentFragment = SirenAndWhiteLightFragment.newInstance(arguments);
                showFragment(currentFragment);
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_area_config_new);
    }

    @Override
    protected void initData() {
        // These are unboxing casts, so the launcher must put pageType and channelNum as Integer
        // extras.
        pageType = (Integer) getIntent().getSerializableExtra("pageType");
        device = (Device) getIntent().getSerializableExtra("device");
        channelNum = (Integer) getIntent().getSerializableExtra("channelNum");
        arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Written over the incoming extras, so any same-named entries from the caller are
        // overridden.
        arguments.putSerializable("mDevice", device);
        arguments.putSerializable("mChannelNum", channelNum);
        // Example: pageType 2 reaches the last branch, which hides the tab header, shows the solo
        // title and sets the smart linkage title through setTitleText.
        if (pageType == 0) {
            currentFragment = DefenceSettingFragment.newInstance(arguments);
            soloTitleLayout.setVisibility(View.GONE);
            pushTopLayout.setVisibility(View.VISIBLE);
        } else if (pageType == 1) {
            currentFragment = DefenceSettingFragment.newInstance(arguments);
            pushTopLayout.setVisibility(View.GONE);
            soloTitleLayout.setVisibility(View.VISIBLE);
            setTitleText(pageType);
        } else {
            currentFragment = SirenAndWhiteLightFragment.newInstance(arguments);
            pushTopLayout.setVisibility(View.GONE);
            soloTitleLayout.setVisibility(View.VISIBLE);
            setTitleText(pageType);
        }
        showFragment(currentFragment);
    }

    /**
     * Only 1 gives the intelligent detection title; any other value gets the smart linkage title.
     * initData never calls this with 0.
     */
    private void setTitleText(int type) {
        if (type == 1) {
            titleCenter.setText(getResources().getString(StringResourceIds.device_setting_intelligent_detection));
        } else {
            titleCenter.setText(getResources().getString(StringResourceIds.Device_Smart_Linkage));
        }

    }

    @Override
    protected void initView() {
        pushTopLayout = (RelativeLayout) findViewById(ViewIds.push_top);
        soloTitleLayout = (RelativeLayout) findViewById(ViewIds.solo_title);

        intelligentDetectionTag = findViewById(ViewIds.tag_intelligent_detection);
        intelligentDetectionTag.setOnClickListener(clickListener);
        alarmLinkTag = findViewById(ViewIds.tag_alarm_link_title);
        alarmLinkTag.setOnClickListener(clickListener);
        titleBack = findViewById(ViewIds.title_back);
        titleBack.setOnClickListener(clickListener);
        titleLeftImage = (ImageView) findViewById(ViewIds.title_left_image);
        titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        titleLeftImage.setOnClickListener(clickListener);
        titleCenter = (TextView) findViewById(ViewIds.title_center);
        intelligentDetectionText = (TextView) findViewById(ViewIds.tag_intelligent_detection_tv);
        intelligentDividerLine = findViewById(ViewIds.devide_line_below_intelligent_detection);
        alarmLinkText = (TextView) findViewById(ViewIds.tag_alarm_link_title_tv);
        alarmLinkDividerLine = findViewById(ViewIds.devide_line_below_alarm_link_title);
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * A null fragment is ignored. A fragment that is already added is only shown; otherwise it
     * replaces whatever fl_intelligent holds. commitAllowingStateLoss lets the switch happen even
     * after state is saved, though it may then be lost on recreation.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.replace(ViewIds.fl_intelligent, fragment);
        }
        ft.commitAllowingStateLoss();
    }

}
