/*
 * Screen for a device's temperature and humidity alarms. On start, initData sends five requests to
 * AlarmThresholdPresenter, and the replies come back through the DeviceControlView callbacks,
 * which set the two switches, the seek bar ranges and the sensitivity icons. A click on a switch
 * or a sensitivity icon only sends a request; the views change when the matching callback runs.
 * Save writes the threshold of each alarm that is switched on. When both are on, it calls
 * AppManager2 directly on an io thread, humidity first and then temperature. The device serial
 * read from the launching bundle goes with every request.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AlarmThresholdPresenter;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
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

public class DeviceAlarmSettingActivity extends BaseMvpActivity implements View.OnClickListener, DeviceControlView {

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
    private AlarmThresholdPresenter presenter;
    /**
     * Threshold type of a single-alarm save; onClick sets it just before it calls
     * saveAlarmThreshold.
     */
    private String pendingType;
    /**
     * Current sensitivity level, 1 to 3. It stays 0 (the default) until a callback parses a value,
     * and updateSensitivity ignores 0.
     */
    private int sensitivityLevel;
    /**
     * Levels sent by the icon clicks and matched in updateSensitivity; icon n stands for level n.
     */
    private final int levelOne = 1;
    private final int levelTwo = 2;
    private final int levelThree = 3;
    /**
     * Threshold type keys passed to both the presenter and AppManager2. The alarm switches use the
     * separate keys tempAlarm and humiAlarm.
     */
    private final String typeTemperature = "temperature";
    private final String typeHumidity = "humidity";
    private final String tempAllKey = "tempAll";
    private boolean tempDirty = false;
    private boolean humiDirty = false;

    /**
     * Selects exactly one of the three icons for levels 1 to 3. Callers store the level in
     * sensitivityLevel first, so a reported 0 returns early. A value such as 5 is stored but
     * matches no branch, so the icons stay as they were.
     */
    private void updateSensitivity(int sensitivity) {
        if (sensitivityLevel == 0) {
            return;
        }
        sensitivityLevel = sensitivity;
        if (sensitivity == levelOne) {
            sensitivityIcon1.setSelected(true);
            sensitivityIcon2.setSelected(false);
            sensitivityIcon3.setSelected(false);
        } else if (sensitivity == levelTwo) {
            sensitivityIcon1.setSelected(false);
            sensitivityIcon2.setSelected(true);
            sensitivityIcon3.setSelected(false);
        } else if (sensitivity == levelThree) {
            sensitivityIcon1.setSelected(false);
            sensitivityIcon2.setSelected(false);
            sensitivityIcon3.setSelected(true);
        }
    }

    /**
     * The back image and the Save text both go to onClick, which tells them apart by view id.
     */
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

    }

    @Override
    public void showControlTime(int progress, int min, int max) {
        humiSeekBar.setMinMax(min, max);
        humiSeekBar.setProgressWithOffset(progress);
        humiMinText.setText(min + "");
        humiMaxText.setText(max + "");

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

    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        deviceSn = bundle.getString("deviceSN");
        presenter.queryDeviceName(deviceSn);
        presenter.loadAlarmConfig("tempAlarm", deviceSn);
        presenter.loadAlarmConfig("humiAlarm", deviceSn);
        presenter.loadAlarmThreshold(typeTemperature, deviceSn);
        presenter.loadAlarmThreshold(typeHumidity, deviceSn);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_alarm_setting);
    }


    @Override
    protected void initPresenter() {
        presenter = new AlarmThresholdPresenter(this, this);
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
            // Neither alarm is on, so there is no threshold to write and Save just closes the
            // screen.
            if (!tempSwitch.isSelected() && !humiSwitch.isSelected()) {
                finish();
            } else if (!tempSwitch.isSelected()) {
                pendingType = typeHumidity;
                presenter.saveAlarmThreshold(humiSeekBar.getProgressWithOffset(), pendingType, deviceSn);
            } else if (!humiSwitch.isSelected()) {
                pendingType = typeTemperature;
                presenter.saveAlarmThreshold(tempSeekBar.getProgressWithOffset(), pendingType, deviceSn);
            } else {
                // Both alarms are on: save the humidity threshold, then the temperature threshold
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
                            return false;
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
                                // The screen finishes only if both writes returned true. Otherwise the
                                // yg_temp_faile toast is shown and the screen stays open.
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
            // The icons are not changed here; only updateSensitivity changes them, when a callback
            // reports a level.
            presenter.toggleAlarm(String.valueOf(levelOne), deviceSn);
        } else if (id == ViewIds.sensitivity_iv_value_2) {
            presenter.toggleAlarm(String.valueOf(levelTwo), deviceSn);
        } else if (id == ViewIds.sensitivity_iv_value_3) {
            presenter.toggleAlarm(String.valueOf(levelThree), deviceSn);
        } else if (id == ViewIds.arc_part_iv_c_setting_switch) {
            // Requests the opposite of the switch's current state. The switch itself is flipped
            // later, by showControlResult.
            boolean isChecked = tempSwitch.isSelected();
            presenter.saveAlarmSwitch("tempAlarm", deviceSn, !isChecked);
        } else if (id == ViewIds.temperature_rh_switch) {
            boolean isChecked = humiSwitch.isSelected();
            presenter.saveAlarmSwitch("humiAlarm", deviceSn, !isChecked);
        }
    }
}
