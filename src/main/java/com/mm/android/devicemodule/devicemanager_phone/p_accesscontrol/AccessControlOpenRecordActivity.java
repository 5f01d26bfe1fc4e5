/*
 * Lists a door-access device's open records one day at a time. A date strip picks the day, and a
 * pager with no swiping, whose adapter holds the device from the intent, shows that day's page.
 * initData must run before initView because the pager adapter is created there.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter.AccessRecordFragmentPagerAdapter;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.MessageDateView;
import com.mm.android.mobilecommon.widget.ViewPagerNoCache;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import java.util.Date;
import java.util.List;

public class AccessControlOpenRecordActivity extends BaseFragmentActivity implements MessageDateView.OnDayChangeListener, View.OnClickListener {

    private ViewPagerNoCache viewPager;
    private TextView titleText;
    private MessageDateView dateView;
    private AccessRecordFragmentPagerAdapter pagerAdapter;
    private Device device;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.device_module_activity_access_control_open_record);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            // With no "device" extra the adapter is built with a null device.
            device = (Device) intent.getSerializableExtra("device");
        }
        pagerAdapter = new AccessRecordFragmentPagerAdapter(getSupportFragmentManager(), device);
    }

    private void initTitle() {
        titleText = findViewById(ViewIds.title_center);
        ImageView imageView = findViewById(ViewIds.title_left_image);
        imageView.setOnClickListener(this);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        titleText.setText(getResources().getString(StringResourceIds.device_function_open_door_record));
    }

    protected void initView() {
        initTitle();
        viewPager = findViewById(ViewIds.alarm_message_viewpager);
        dateView = findViewById(ViewIds.alarm_message_date_view);
        dateView.setNeedMouthView(true);
        dateView.setDayChangeListener(this);
        // Swiping is off, so pages change only through the date strip.
        viewPager.slidePageEnable(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPagerNoCache.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection asks the adapter to refresh, so the newly shown day reloads.
                pagerAdapter.refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the strip's last position when the screen starts.
        selectDate(dateView.selectLastPosition());
    }

    private void selectDate(int dayPosition) {
        List<Date> dateList = this.dateView.getDateList();
        // A position outside the strip's dates is ignored. Otherwise the adapter gets the date
        // before the pager moves, so the selected page loads the right day.
        if (dateList == null || dayPosition >= dateList.size()) {
            return;
        }

        pagerAdapter.setDate(dateList.get(dayPosition));
        viewPager.setCurrentItem(dayPosition, true);
    }

    @Override
    public void onDayChangeClick(int dayPosition, Date selectDate) {
        selectDate(dayPosition);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            finish();
        }
    }
}
