/*
 * Screen for a device's temperature and humidity alarms, driven by an injected
 * SmokeConfigPresenter2. On start, initData requests sensitivity, both alarm configs and both
 * thresholds, and the replies arrive through the DeviceControlView callbacks. The threshold
 * callbacks also store the loaded values. Save compares the seek bars with those stored values
 * and, if either moved, writes humidity and then temperature through AppManager2 on an io thread.
 * The sensitivity icons map to levels in reverse order: the first icon means level three.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SmokeConfigPresenter2;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import app.contract.DeviceControlView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeviceAlarmSettingActivity2 extends AbstractMultiPresenterActivity implements View.OnClickListener, DeviceControlView {

    private ImageView sensitivityIcon1;
    private ImageView sensitivityIcon2;
    private ImageView sensitivityIcon3;
    private TextView tempMinText;
    private TextView tempMaxText;
    private TextView humiMinText;
    private TextView humiMaxText;
    private ImageView tempSwitch;
    private ImageView humiSwitch;
    private BubbleSeekBar tempSeekBar;
    private BubbleSeekBar humiSeekBar;
    private String deviceSn;
    @InjectPresenter
    private SmokeConfigPresenter2 mPresenter;
    private int sensitivityLevel;
    /**
     * Declared from three down to one because the first icon stands for level three.
     */
    private final int levelThree = 3;
    private final int levelTwo = 2;
    private final int levelOne = 1;
    private final String typeTemperature = "temperature";
    private final String typeHumidity = "humidity";
    private final String tempAllKey = "tempAll";
    private boolean tempDirty = false;
    private boolean humiDirty = false;
    /**
     * Last loaded thresholds. Save compares the seek bars with them to skip an unchanged write.
     * Each stays 0 until its load callback runs.
     */
    private int savedTempProgress;
    private int savedHumiProgress;

    /**
     * Reversed mapping: level 3 selects the first icon and level 1 the third, e.g. "1" from
     * showControlTitle selects the third icon. A stored level of 0 returns early, and values
     * outside 1 to 3 leave the icons unchanged.
     */
    private void updateSensitivity(int sensitivity) {
        if (sensitivityLevel == 0) {
            return;
        }
        sensitivityLevel = sensitivity;
        if (sensitivity == levelThree) {
            sensitivityIcon1.setSelected(true);
            sensitivityIcon2.setSelected(false);
            sensitivityIcon3.setSelected(false);
        } else if (sensitivity == levelTwo) {
            sensitivityIcon1.setSelected(false);
            sensitivityIcon2.setSelected(true);
            sensitivityIcon3.setSelected(false);
        } else if (sensitivity == levelOne) {
            sensitivityIcon1.setSelected(false);
            sensitivityIcon2.setSelected(false);
            sensitivityIcon3.setSelected(true);
        }
    }

    private void initTitle() {
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.device_function_alarm_set);
        TextView rightImage = findViewById(ViewIds.title_right_text);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setText(StringResourceIds.common_save);
    }

    /**
     * Only the keys tempAlarm and humiAlarm are handled. The result sets both the switch's
     * selected state and whether its seek bar is enabled.
     */
    @Override
    public void showControlResult(String methodName, boolean result) {
        if ("tempAlarm".equals(methodName)) {
            tempSwitch.setSelected(result);
            if (result) {
                tempSeekBar.setEnabled(true);
            } else {
                tempSeekBar.setEnabled(false);
            }
        } else if ("humiAlarm".equals(methodName)) {
            humiSwitch.setSelected(result);
            if (result) {
                humiSeekBar.setEnabled(true);
            } else {
                humiSeekBar.setEnabled(false);
            }
        }
    }

    @Override
    public void showControlMessage(String data) {
        if ("on".equals(data)) {
            tempSwitch.setSelected(true);
            tempSeekBar.setEnabled(true);
        } else {
            tempSwitch.setSelected(false);
            tempSeekBar.setEnabled(false);
        }
    }

    @Override
    public void showControlName(String data) {
        if ("on".equals(data)) {
            humiSwitch.setSelected(true);
            humiSeekBar.setEnabled(true);
        } else {
            humiSwitch.setSelected(false);
            humiSeekBar.setEnabled(false);
        }
    }

    @Override
    public void showControlDate(int progress, int min, int max) {
        tempSeekBar.setMinMax(min, max);
        tempSeekBar.setProgressWithOffset(progress);
        tempMinText.setText(min + "");
        tempMaxText.setText(max + "");
        savedTempProgress = progress;
    }

    @Override
    public void showControlTime(int progress, int min, int max) {
        humiSeekBar.setMinMax(min, max);
        humiSeekBar.setProgressWithOffset(progress);
        humiMinText.setText(min + "");
        humiMaxText.setText(max + "");
        savedHumiProgress = progress;
    }

    @Override
    public void showControlTitle(String title) {
        sensitivityLevel = Integer.parseInt(title);
        updateSensitivity(sensitivityLevel);
    }

    @Override
    public void showControlEmpty() {
        showToastInfo(StringResourceIds.emap_save_success);
        finish();
    }

    @Override
    public void showControlError(String data) {
        sensitivityLevel = Integer.parseInt(data);
        updateSensitivity(sensitivityLevel);
    }

    @Override
    public void showControlLoading() {

    }

    @Override
    public void hideControl() {
        showToastInfo(getResources().getString(StringResourceIds.yg_sensity_faile));
    }

    @Override
    public void showControlDone() {
        showToastInfo(StringResourceIds.emap_save_success);
        finish();
    }

    @Override
    public void refreshControl() {

    }

    @Override
    public void resetControl() {

    }


    /**
     * Left empty; initData reads the bundle itself.
     */
    @Override
    protected void initBundle() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        deviceSn = bundle.getString("deviceSN");
        mPresenter.loadSensitivity(deviceSn);
        mPresenter.saveAlarmConfig("tempAlarm", deviceSn);
        mPresenter.saveAlarmConfig("humiAlarm", deviceSn);
        mPresenter.loadAlarmThreshold(typeTemperature, deviceSn);
        mPresenter.loadAlarmThreshold(typeHumidity, deviceSn);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_alarm_setting);
    }


    @Override
    protected void initView() {
        initTitle();
        sensitivityIcon1 = (ImageView) findViewById(ViewIds.sensitivity_iv_value_1);
        sensitivityIcon2 = (ImageView) findViewById(ViewIds.sensitivity_iv_value_2);
        sensitivityIcon3 = (ImageView) findViewById(ViewIds.sensitivity_iv_value_3);
        sensitivityIcon1.setOnClickListener(this);
        sensitivityIcon2.setOnClickListener(this);
        sensitivityIcon3.setOnClickListener(this);

        tempMinText = (TextView) findViewById(ViewIds.temperature_c_min);
        tempMaxText = (TextView) findViewById(ViewIds.temperature_c_max);
        humiMinText = (TextView) findViewById(ViewIds.enter_defence_seekbar_min);
        humiMaxText = (TextView) findViewById(ViewIds.enter_defence_seekbar_max);

        tempSwitch = (ImageView) findViewById(ViewIds.arc_part_iv_c_setting_switch);
        humiSwitch = (ImageView) findViewById(ViewIds.temperature_rh_switch);
        tempSeekBar = (BubbleSeekBar) findViewById(ViewIds.temperature_c_seekbar);
        humiSeekBar = (BubbleSeekBar) findViewById(ViewIds.temperature_rh_seekbar);

        tempSwitch.setSelected(false);
        humiSwitch.setSelected(false);
        tempSeekBar.setEnabled(false);
        humiSeekBar.setEnabled(false);

        tempSwitch.setOnClickListener(this);
        humiSwitch.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text) {
            // Nothing changed since the thresholds were loaded
            if (humiSeekBar.getProgressWithOffset() == savedHumiProgress && tempSeekBar.getProgressWithOffset() == savedTempProgress) {
                // Both seek bars still match the loaded values, so nothing is written. The alarm
                // switches play no part in this choice.
                finish();
            } else {
                // Save the humidity threshold, then the temperature threshold
                showProgressDialog();
                Observable.just(1).map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        boolean humiResult;
                        try {
                            humiResult = AppManager2.getInstance().setAlarmThreshold(humiSeekBar.getProgressWithOffset(), typeHumidity, deviceSn, 15000);
                        } catch (BusinessException e) {
                            return false;
                        }
                        return humiResult;
                    }
                }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // The temperature write runs whatever the humidity result was.
                        boolean tempResult = false;
                        try {
                            tempResult = AppManager2.getInstance().setAlarmThreshold(tempSeekBar.getProgressWithOffset(), typeTemperature, deviceSn, 15000);
                        } catch (BusinessException e) {
                            tempResult = false;
                        }
                        // True only if both writes returned true.
                        return aBoolean && tempResult;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean result) {
                                hindProgressDialog();
                                // The screen finishes only if both writes returned true. Otherwise
                                // a yg_temp_faile toast is shown and the screen stays open.
                                if (result) {
                                    finish();
                                } else {
                                    showToastInfo(getResources().getString(StringResourceIds.yg_temp_faile));
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hindProgressDialog();
                                showToastInfo(getResources().getString(StringResourceIds.yg_temp_faile));
                            }
                        });
            }


        } else if (id == ViewIds.sensitivity_iv_value_1) {
            // The first icon sends level three, matching the reversed mapping in
            // updateSensitivity.
            mPresenter.toggleAlarmState(String.valueOf(levelThree), deviceSn);
        } else if (id == ViewIds.sensitivity_iv_value_2) {
            mPresenter.toggleAlarmState(String.valueOf(levelTwo), deviceSn);
        } else if (id == ViewIds.sensitivity_iv_value_3) {
            mPresenter.toggleAlarmState(String.valueOf(levelOne), deviceSn);
        } else if (id == ViewIds.arc_part_iv_c_setting_switch) {
            // Requests the opposite of the current state. The switch only flips when
            // showControlResult reports back.
            boolean isChecked = tempSwitch.isSelected();
            mPresenter.updateSensorSwitch("tempAlarm", deviceSn, !isChecked);
        } else if (id == ViewIds.temperature_rh_switch) {
            boolean isChecked = humiSwitch.isSelected();
            mPresenter.updateSensorSwitch("humiAlarm", deviceSn, !isChecked);
        }
    }
}
