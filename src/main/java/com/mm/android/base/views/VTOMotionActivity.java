/*
 * An activity for editing a device's motion-sensor settings: a ring view shows the on/off state of
 * three areas, and a vertical seek bar sets a percentage value. onCreate sets the layout and binds
 * the views in initView. init then finds the device by the serial in the intent, creates a
 * MotionHelper that listens to the seek bar, and asks it for the current settings. Results come
 * back through onSettingsLoaded, onClose and the dialog and toast callbacks. The save button hands
 * the ring's states and the bar's progress back to the helper.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.VerticalSeekBar;

import contract.MotionView;

import presenter.MotionHelper;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

public class VTOMotionActivity extends BaseActivity implements MotionView, MotionAreaRingView.Listener {

    private VerticalSeekBar seekBar;
    private MotionAreaRingView motionRing;
    private TextView currentValueText;
    private TextView minimumValueText;

    private DeviceEntity device;
    private MotionHelper motionHelper;

    /**
     * Area states keyed 0 to 2, shared with the ring through setStates; saveSettings replaces this
     * array with the ring's own.
     */
    private SparseBooleanArray states;

    private void init() {
        Intent intent = getIntent();
        Bundle bundle;
        // Without extras, init stops here, with no device lookup, no helper, no listeners and no
        // settings request.
        if (null == (bundle = intent.getExtras())) {
            return;
        }

        String sn = bundle.getString("sn");

        // The device table is opened for the current user's name and then searched by the serial
        // from the intent.
        DeviceDao deviceDao = DeviceDao.getInstance(this, AppManager2.getUserInfo().getUsername(3));
        device = deviceDao.getDeviceBySN(sn);

        motionHelper = new MotionHelper(this, this, device);
        states = new SparseBooleanArray();
        // All three areas start as off until the device settings arrive.
        for (int i = 0; i < 3; i++) {
            states.put(i, false);
        }

        motionRing.setStates(states);
        int mainColor = getResources().getColor(ColorRes.color_common_default_main_bg);
        // SRC_ATOP tints the thumb with the main color while keeping the thumb's shape.
        seekBar.getThumb().setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
        seekBar.setOnSeekBarChangeListener(motionHelper);

        motionHelper.requestSettings();
        motionRing.setListener(this);
    }

    private void initView() {
        seekBar = (VerticalSeekBar) findViewById(ViewIds.motion_range);
        motionRing = (MotionAreaRingView) findViewById(ViewIds.motion_view);
        currentValueText = (TextView) findViewById(ViewIds.current_progress_value);
        minimumValueText = (TextView) findViewById(ViewIds.seek_bar_minimum_value);

        ((TextView) findViewById(ViewIds.title_center)).setText(getString(StringResourceIds.device_function_pir_setting));

        ImageView rightBtn = (ImageView) findViewById(ViewIds.title_right_image);
        rightBtn.setBackgroundResource(DrawableRes2.title_save_btn);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        ImageView leftBtn = (ImageView) findViewById(ViewIds.title_left_image);
        leftBtn.setBackgroundResource(DrawableRes2.title_btn_back);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View titleLayout = findViewById(ViewIds.title);
        titleLayout.setBackgroundResource(android.R.color.transparent);

    }

    @Override
    public void onSettingsLoaded(SparseBooleanArray states, int pirModuleValue) {
        // An empty result counts as a failed load: a toast is shown, and the ring, seek bar and
        // label keep their initial state.
        if (states.size() == 0) {
            showToast(StringResourceIds.common_msg_get_cfg_failed, 0);
            return;
        }

        // Values are copied by index k using get(k), which yields false for a missing key; for
        // loaded keys {0:true, 1:false}, areas 0 and 1 are updated and area 2 keeps its value.
        for (int k = 0; k < states.size(); k++) {
            this.states.put(k, states.get(k));
        }

        motionRing.setStates(this.states);
        // One value drives the ring radius, the bar position, the ring progress and the label, so
        // 60 shows as "60%".
        motionRing.setRadius(pirModuleValue);

        seekBar.setProgress(pirModuleValue);

        motionRing.setProgressValue(pirModuleValue);
        currentValueText.setText(pirModuleValue+"%");
        currentValueText.setVisibility(View.VISIBLE);
    }

    public void saveSettings() {
        // The ring's current states are taken as the ones to save, together with the bar's
        // progress.
        states = motionRing.getStates();
        motionHelper.saveSettings(states, seekBar.getProgress());
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void hideProgressDialog() {
        hindProgressDialog();
    }

    @Override
    public void onStatesChanged(SparseBooleanArray newStates) {
        // When no area is on (indexOfValue finds no true), the bar is reset to 0; an empty array
        // leaves the bar unchanged.
        if (newStates.size() > 0) {
            int pos = newStates.indexOfValue(true);
            if(pos == -1){
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and initView must run before init because
        // init uses the bar and ring that initView finds.
        setContentView(LayoutIds.device_settings_vto_motion);
        super.onCreate(savedInstanceState);
        initView();
        init();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mirrors the bar's value into the ring and the percentage label, for example 45 becomes
        // "45%".
        LogUtil.d("32752", "PIR seekBar progress -> " + progress);
        motionRing.setProgressValue(progress);
        currentValueText.setText(progress+"%");
        currentValueText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
    }

    @Override
    public void showToast(int resId, int duration) {
        // Both showToast overloads resolve the resource id and pass the text to the base class's
        // String versions.
        showToast(getString(resId), duration);
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

}
