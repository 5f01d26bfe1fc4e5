/*
 * Runs the final step of adding a device: the user names the device, picks a time zone and
 * summer-time range, and toggles audio recording and the experience program before saving. Setup
 * binds views in initView, then initData loads the device from the intent through the presenter,
 * so every device-based UI choice relies on that order. Save and go-home call the presenter's
 * saveTimeZone. The view callbacks checkPwdAndFinish and showAboutDbGuide both lead into
 * navigateToDest, which picks a guide screen, a password-change prompt, a forced upgrade, the
 * about page or a return to the caller. Sub-screens report back through onActivityResult with
 * request codes 158, 159 and 160, and event-bus messages from later screens can also end the flow.
 */
package com.mm.android.deviceaddphone.p_timezone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.adddevice.contract.DeviceInfoPresenter;
import app.adddevice.contract.PasswordInputView;
import app.deviceadd.presenter.DeviceTimeZonePresenter;
import app.selritor.MicroAppManager;
import app.resources2.DrawableRes2;
import app.layoutids.AnimResources;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import app.web.H5ParamUrlBuilder;

import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.model.TimeZoneConfigViewModel;
import com.mm.android.deviceaddphone.p_aboutDS.AddAboutDSActivity;
import com.mm.android.deviceaddphone.p_guide.PirGuideActivity;
import com.mm.android.deviceaddphone.p_guide.SolarEnergyGuideActivity;
import com.mm.android.deviceaddphone.p_tcm.ModifyDevicePwdActivity;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.UpdateDeviceExperienceProgramEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.webview.bean.HReqParam;
import com.mm.android.webview.ui.CommonDHBridgeWebActivity;
import com.galtedex.core.utils.AbilityUtils;

import event.DeviceAddEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import session.AppManager2;

import router.RouteNavigator;

/**
 * Activity generic over the presenter type; initPresenter always installs a
 * DeviceTimeZonePresenter through an unchecked cast to T, so T must accept that presenter.
 */
public class TimeZoneConfigActivity<T extends DeviceInfoPresenter> extends BaseMvpActivity<T>
        implements PasswordInputView, View.OnClickListener {
   
    /**
     * Created in initData, which is after initView wires the listeners, so the experience-switch
     * listener checks it for null before use; it drives the loading dialog and the
     * experience-program opt-out.
     */
    private TimeZoneConfigViewModel mViewModel;

    private Handler handler = new Handler(Looper.getMainLooper());

    private ImageView ivSuccessIcon;

    private TextView tvDeviceNameLabel;

    private ClearPasswordEditText deviceNameEditView;

    private TextView tvConfigLabel;

    private TextView tvGeneralConfigLabel;

    /**
     * Row whose switch holds the audio-recording choice; the presenter reads it through
     * isAudioRecordingEnabled and getAudioRecordingView.
     */
    private CommonItemView audioRecordItem;
    private CommonItemView timeZoneItem;
    /**
     * Its switch state is read through isSummerTimeEnabled and also controls whether
     * vSummerTimeSelect is visible.
     */
    private CommonItemView summerTimeItem;
    /**
     * Row for the experience improvement program; initData only makes it visible for devices with
     * the LBP ability.
     */
    private CommonItemView experienceItem;

    /**
     * Tappable row holding the from/to labels; it opens the summer-time picker with request code
     * 160.
     */
    private View vSummerTimeSelect;
    private TextView fromTime;
    private TextView toTime;

    private TextView tvGoHome;
    private TextView tvSave;

    /**
     * Set true only by the go-home button and reset to false by the save button, just before
     * saveTimeZone; navigateToDest reads it to pick the Preview path.
     */
    private boolean isGoHome = false;

    /**
     * Reached from both the system back key and the title back arrow; the dialog can't be
     * cancelled by tapping outside, so the user must confirm or cancel.
     */
    public void showExitConfirm() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(StringResourceIds.add_device_time_zone_exit);
        builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int button) {
                // Confirming exit still sends a device that needs a forced upgrade to the upgrade
                // screen instead of returning a preview result.
                if (isDeviceForcedUpgrade()){
                    openForceUpgrade();
                }else {
                finishWithPreviewResult();
                }
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int button) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * False when the presenter has no device entity, so callers can use it without their own null
     * check.
     */
    private boolean isDeviceForcedUpgrade() {
        return mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().isForcedUpgrade();
    }

    /**
     * PaaS devices go by route path with the device converted through toDevice, channel 0 and a
     * flag saying the add module opened it; all other devices open AddAboutDSActivity with the
     * raw entity. This activity itself stays open in both cases.
     */
    private void openAboutDbConfig() {
        if (mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().isPaasDevice()) {
            RouteNavigator.getInstance().build("/DeviceModule/activity/AboutDBConfigActivity")
                    .withSerializable("device", mPresenter.getDeviceEntity().toDevice())
                    .withInt("channelNum", 0)
                    .withBoolean("from_add_module", true)
                    .navigation();
        } else {
        Intent intent = new Intent();
        intent.putExtra("deviceEntity", mPresenter.getDeviceEntity());
        intent.setClass(this, AddAboutDSActivity.class);
        goToActivity(intent);
        }
    }

    /**
     * Chooses the next screen once saving is done. The device's ability string picks a guide
     * scene: BatteryInfo alone gives SolarAndBattery, AlarmPIRV2 alone gives Pir, and both give
     * All. With neither ability the scene stays null and the dde branches below run. For example,
     * an ability string holding only AlarmPIRV2 opens PirGuideActivity; the guide gets dde and
     * this activity stays open until an event such as finish_device_guide_preview closes the flow.
     */
    private void navigateToDest(DeviceDestEnum dde) {
        String ability = mPresenter.getDeviceEntity().getAbility();
        GuideSceneEnum gse = null;
        if (AbilityUtils.containsAbility(ability, "BatteryInfo") && !AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
            gse = GuideSceneEnum.SolarAndBattery;
        } else if (!AbilityUtils.containsAbility(ability, "BatteryInfo") && AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
            gse = GuideSceneEnum.Pir;
        } else if (AbilityUtils.containsAbility(ability, "BatteryInfo") && AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
            gse = GuideSceneEnum.All;
        }
        // Only the Pir scene uses PirGuideActivity; SolarAndBattery and All share
        // SolarEnergyGuideActivity.
        if (null != gse) {
            Intent intent = new Intent();
            intent.putExtra("GuideScene", gse);
            intent.putExtra("Dest", dde);
            intent.putExtra("DeviceName", getDeviceName());
            intent.putExtra("DeviceEntity", mPresenter.getDeviceEntity());
            intent.putExtra("FromDeviceSetting", false);
            if (gse == GuideSceneEnum.Pir) {
                intent.setClass(TimeZoneConfigActivity.this, PirGuideActivity.class);
            } else {
                intent.setClass(TimeZoneConfigActivity.this, SolarEnergyGuideActivity.class);
            }
            startActivity(intent);
        } else {
            if (dde == DeviceDestEnum.Preview) {
                // In time-zone code mode the password prompt is skipped and the caller gets the
                // preview result straight away.
                if (AppManager2.getAppProvider().isTimeZoneCodeMode()) {
                    finishWithPreviewResult();
                }else if (!isGoHome && (mPresenter.getDeviceEntity() == null || mPresenter.getDeviceEntity().getDeviceType() != 24 && !mPresenter.getDeviceEntity().isDSDevice())) {
                    // TCM ability counts if either the shared DeviceAddModel or the entity reports
                    // it.
                    if (DeviceAddModel.getInstance().hasTCMAbility()||(mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().hasTCMAbility())) {
                        // The unformatted string is kept as the title if inserting the device name
                        // throws.
                        String title = this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip);
                        try {
                            title = String.format(this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip), this.getDeviceName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        (new CommonAlertDialogWithTitle.Builder(this)).setTile(StringResourceIds.common_alert_hint).setMessage(title).
                        setPositiveButton(StringResourceIds.ddns_modify, (alertDialog, which) ->onModifyPwdClick(alertDialog,which)).
                        setNegativeButton(StringResourceIds.device_add_talk_later_tip, (alertDialog, which) -> onLaterClick(alertDialog,which)).show();
                    } else if (this.isDeviceForcedUpgrade()) {
                        this.openForceUpgrade();
                    } else {
                        this.finishWithPreviewResult();
                    }
                } else if (!DeviceAddModel.getInstance().hasTCMAbility()&&(this.mPresenter.getDeviceEntity() == null || !this.mPresenter.getDeviceEntity().hasTCMAbility())) {
                    this.finishAddDevice();
                } else {
                    // Same prompt as above, but "later" ends the whole add flow through
                    // finishAddDevice instead of returning to the caller.
                    String title = this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip);

                    try {
                        title = String.format(this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip), this.getDeviceName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    (new CommonAlertDialogWithTitle.Builder(this)).setTile(StringResourceIds.common_alert_hint).setMessage(title).
                            setPositiveButton(StringResourceIds.ddns_modify, (alertDialog, which) ->onPreviewModifyPwdClick(alertDialog,which)).
                            setNegativeButton(StringResourceIds.device_add_talk_later_tip, (alertDialog, which) ->onPreviewLaterClick(alertDialog,which)).show();
                }
            } else if (dde == DeviceDestEnum.DeviceAboutDBConfig) {
                // For the about-page destination, a device without TCM ability skips the password
                // prompt; a forced upgrade still takes priority over the about page.
                if (!DeviceAddModel.getInstance().hasTCMAbility()&&(mPresenter.getDeviceEntity() == null || !mPresenter.getDeviceEntity().hasTCMAbility())) {
                   if (isDeviceForcedUpgrade()) {
                        openForceUpgrade();
                    } else {
                        openAboutDbConfig();
                   }
                } else {
                    // "Later" here still honours a forced upgrade before opening the about page.
                    String title = this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip);

                    try {
                        title = String.format(this.getString(StringResourceIds.device_add_sccode_mod_pwd_tip), this.getDeviceName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    (new CommonAlertDialogWithTitle.Builder(this)).setTile(StringResourceIds.common_alert_hint).setMessage(title).
                            setPositiveButton(StringResourceIds.ddns_modify, (alertDialog, which) ->onAboutDbModifyPwdClick(alertDialog,which)).
                            setNegativeButton(StringResourceIds.device_add_talk_later_tip, (alertDialog, which) ->onAboutDbLaterClick(alertDialog,which)).show();
                }
            }
        }
    }

    /**
     * Passes the device converted through toDevice, with a slide transition, and uses this
     * activity as the navigation context.
     */
    private void openForceUpgrade() {
        RouteNavigator.getInstance().build("/DeviceModule/activity/ForceUpgradeActivity")
        .withTransition(AnimResources.activity_right, AnimResources.activity_left)
        .withSerializable(AppConstant.DEVICE, mPresenter.getDeviceEntity().toDevice())
        .navigation(TimeZoneConfigActivity.this);
    }

    /**
     * Presenter-facing callback; routes to the about-page destination with the same TCM and
     * upgrade checks as navigateToDest.
     */
    @Override
    public void showAboutDbGuide() {
        navigateToDest(DeviceDestEnum.DeviceAboutDBConfig);
    }

    /**
     * Sends the add-success event, a list-refresh event, then routes to the main screen; it
     * doesn't call finish itself.
     */
    private void finishAddDevice() {
        notifyAddSuccess();

        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();

        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation();

    }

    /**
     * RESULT_OK plus the timeZonePreview flag and the updated entity tell the caller to move on to
     * preview; the entity carries any area index changed in onActivityResult.
     */
    private void finishWithPreviewResult() {
        Intent intent = new Intent();
        intent.putExtra("timeZonePreview", true);
        intent.putExtra("deviceEntity", mPresenter.getDeviceEntity());
        setResult(RESULT_OK, intent);

        finish();
    }

    private void notifyAddSuccess() {
        // With no device entity there is nothing to report, so no success event is sent.
        if (mPresenter.getDeviceEntity() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", mPresenter.getDeviceEntity().toDevice());
            new DeviceManagerCommonEvent("device_add_success_scene_type", bundle).notifyEvent(true);
        }
    }

    /**
     * All three modify-password handlers start the same screen with request code 159; what happens
     * next is decided in onActivityResult by device type, not by which dialog opened it.
     */
    private void onPreviewModifyPwdClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index) {
        Intent intent = new Intent(this, ModifyDevicePwdActivity.class);
        intent.putExtra("device", mPresenter.getDeviceEntity());
        startActivityForResult(intent, 159);
    }

    /**
     * Choosing "later" from the go-home or DS prompt ends the add flow without a password change.
     */
    private void onPreviewLaterClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index) {
        finishAddDevice();
    }

    private void onModifyPwdClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index) {
        Intent intent = new Intent(this, ModifyDevicePwdActivity.class);
        intent.putExtra("device", mPresenter.getDeviceEntity());
            startActivityForResult(intent, 159);
    }

    /**
     * "Later" from the preview prompt honours a forced upgrade first, otherwise returns the
     * preview result.
     */
    private void onLaterClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index) {
        if (isDeviceForcedUpgrade()) {
            openForceUpgrade();
        } else {
            finishWithPreviewResult();
        }
    }

    private void onAboutDbModifyPwdClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index) {
        Intent intent = new Intent(this, ModifyDevicePwdActivity.class);
        intent.putExtra("device", mPresenter.getDeviceEntity());
        startActivityForResult(intent, 159);
    }

    /**
     * "Later" from the about-page prompt follows the same upgrade-first rule as the no-TCM case in
     * navigateToDest.
     */
    private void onAboutDbLaterClick(CommonAlertDialogWithTitle commonAlertDialogWithTitle,  int index){
        if (isDeviceForcedUpgrade()) {
            openForceUpgrade();
        } else {
            openAboutDbConfig();
        }
    }

    /**
     * Code mode passes the current area index as a string under AreaIndexStr, other modes pass the
     * numeric AreaIndex; the result comes back as request 158.
     */
    public void openTimeZoneSelect() {
        Intent intent = new Intent();
        if (AppManager2.getAppProvider().isTimeZoneCodeMode()) {
            intent.putExtra("AreaIndexStr", mPresenter.getDeviceEntity().getAreaIndexString());
        }else {
            intent.putExtra("AreaIndex", mPresenter.getDeviceEntity().getAreaIndex());
        }
        intent.setClass(this, TimeZoneSelectActivity.class);
        goToActivityForResult(intent, 158);
    }

    public void openSummerTimeSelect() {
        // The picker is TimeZoneSumTimeActivity; it gets the presenter's current range and
        // the device, and the result comes back as request 160.
        Intent intent = new Intent(TimeZoneConfigActivity.this, TimeZoneSumTimeActivity.class);
        intent.putExtra("from_time", mPresenter.getSummerTimeFrom());
        intent.putExtra("to_time", mPresenter.getSummerTimeTo());
        intent.putExtra("deviceEntity", mPresenter.getDeviceEntity());
        goToActivityForResult(intent, 160);
    }

    private void showLoading(Boolean aBoolean) {
        // True shows the wait dialog and false hides it; the view model's LiveData supplies the
        // value.
        if (aBoolean.booleanValue()) {
            showProgressDialog(StringResourceIds.common_msg_wait);
        } else {
            hideProgressDialogFragment();
        }

    }

    @Override
    public ClearPasswordEditText getDeviceNameEdit() {
        return this.deviceNameEditView;
    }

    @Override
    public String getDeviceName() {
        // Whitespace is trimmed; this value goes into the guide intents and the password-prompt
        // titles.
        return  this.deviceNameEditView.getText().toString().trim();
    }

    @Override
    public boolean isSummerTimeEnabled() {
       return  this.summerTimeItem.getSwitchOpen();
    }

    @Override
    public boolean isAudioRecordingEnabled() {
       return this.audioRecordItem.getSwitchOpen();
    }

    @Override
    protected void initData() {
        // The view model is scoped to this activity, so its loading LiveData is observed for as
        // long as the activity lives.
        this.mViewModel = (new ViewModelProvider(this)).get(TimeZoneConfigViewModel.class);
        mViewModel.getShowLoading().observe(this, (b) -> {
            showLoading(b);
        });

        // Must run before anything below, because every later branch reads the device entity it
        // sets up.
        this.mPresenter.dispatchIntentData(this.getIntent());

        // Chooses the save button's label; all three branches hide the go-home button.
        if (AppManager2.getAppProvider().isTimeZoneCodeMode()) {
            tvGoHome.setVisibility(View.GONE);
            tvSave.setText(StringResourceIds.common_button_done);
        }
        else if (!DeviceAddModel.getInstance().hasTCMAbility() &&  mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().hasAbility("DHPenetrate") && (mPresenter.getDeviceEntity().getDeviceType() == 2 || mPresenter.getDeviceEntity().getDeviceType() == 7 || mPresenter.getDeviceEntity().getDeviceType() == 18 || mPresenter.getDeviceEntity().getDeviceType() == 22 || mPresenter.getDeviceEntity().getDeviceType() == 3 || mPresenter.getDeviceEntity().getDeviceType() == 10)||mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().isWifiNVRDevice()) {
            tvGoHome.setVisibility(View.GONE);
            tvSave.setText(StringResourceIds.nextToCouse);
        } else {
            this.tvGoHome.setVisibility(View.GONE);
            String ability = mPresenter.getDeviceEntity().getAbility();
            int guideButtonText = StringResourceIds.common_button_done;
            // Battery or PIR abilities mean navigateToDest will open a guide screen, so the label
            // says next instead of done.
            if (AbilityUtils.containsAbility(ability, "BatteryInfo") || AbilityUtils.containsAbility(ability, "AlarmPIRV2")) {
                guideButtonText = StringResourceIds.nextToCouse;
            }
            this.tvSave.setText(guideButtonText);
        }

        this.ivSuccessIcon.setVisibility(View.VISIBLE);
        this.tvDeviceNameLabel.setVisibility(View.VISIBLE);
        this.deviceNameEditView.setVisibility(View.VISIBLE);

        // The name field starts with the device name; during auto-binding a non-empty device model
        // replaces it.
        if (mPresenter.getDeviceEntity() != null) {
            this.deviceNameEditView.setText(mPresenter.getDeviceEntity().getDeviceName());
            if (DeviceAddModel.getInstance().getIsAutoBindDevice()) {
                if (!TextUtils.isEmpty(mPresenter.getDeviceEntity().getDeviceModel())) {
                    this.deviceNameEditView.setText(mPresenter.getDeviceEntity().getDeviceModel());
                }
            }
        }

        // Flags for device types 19, 12 and 17, which always get the audio section and start with
        // recording switched on.
        boolean isDemoLight = mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().getDeviceType() == 19;
        boolean isFishEyeCamera = mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().getDeviceType() == 12;
        boolean isFishEyeSlave = mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().getDeviceType() == 17;

        // The audio section appears for any of three audio abilities or those three device types;
        // otherwise both it and its label are hidden.
        if (this.mPresenter.getDeviceEntity() != null && (this.mPresenter.getDeviceEntity().hasAbility("AudioEncodeControl")
                || this.mPresenter.getDeviceEntity().hasAbility("AudioEncodeControlV2")
                || this.mPresenter.getDeviceEntity().hasAbility("AECV3")
                || isFishEyeSlave
                || isDemoLight
                || isFishEyeCamera)) {
            this.tvConfigLabel.setVisibility(View.VISIBLE);
            this.audioRecordItem.setVisibility(View.VISIBLE);

            if (isDemoLight || isFishEyeCamera || isFishEyeSlave) {
                this.audioRecordItem.showSwitch(true, true);
            }
            // In VN, IPC-catalog devices also start with recording on; the catalog comparison
            // ignores case.
            if (CountryHelper.isBelongCountry(this, "VN")){
                if (this.mPresenter.getDeviceEntity().getCatalog().equalsIgnoreCase("IPC")) {
                    this.audioRecordItem.showSwitch(true, true);
                }
            }
        } else {
            this.tvConfigLabel.setVisibility(View.GONE);
            this.audioRecordItem.setVisibility(View.GONE);
        }

        // The general section label is always shown, while the experience row is only made visible
        // here for LBP-capable devices.
        tvGeneralConfigLabel.setVisibility(View.VISIBLE);
        if (mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().hasAbility("LBP")) {
            experienceItem.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initLayout() {
        // Must run before initView, whose findViewById calls need this layout's views.
        this.setContentView(LayoutIds.device_add_time_zone_phone);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new DeviceTimeZonePresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        // The title back arrow goes through onClick to the same exit dialog as the back key.
        ImageView ivBack = findViewById(ViewIds.title_left_image);
        ivBack.setBackgroundResource(DrawableRes2.title_btn_back);
        ivBack.setOnClickListener(this);
        vSummerTimeSelect = findViewById(ViewIds.add_device_summer_time_select);
        vSummerTimeSelect.setOnClickListener(this);
        fromTime = findViewById(ViewIds.add_device_date_time_from);
        toTime = findViewById(ViewIds.add_device_date_time_to);

        tvGoHome = findViewById(ViewIds.add_device_go_home_page);
        tvGoHome.setOnClickListener(this);
        tvSave = findViewById(ViewIds.add_device_time_zone_save_text);
        tvSave.setOnClickListener(this);

        ivSuccessIcon = findViewById(ViewIds.iv_success_icon);
        tvDeviceNameLabel = findViewById(ViewIds.tv_device_name_label);
        deviceNameEditView = findViewById(ViewIds.device_edit_name);
        tvConfigLabel = findViewById(ViewIds.tv_device_config_label);
        audioRecordItem = findViewById(ViewIds.device_function_audio_recording);
        audioRecordItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isChecked) {
                // the reported state is the one before the click, so show the inverse
                audioRecordItem.showSwitch(true, !isChecked);
            }
        });
        tvGeneralConfigLabel = findViewById(ViewIds.tv_general_config_label);
        timeZoneItem = findViewById(ViewIds.item_view_time_zone);
        timeZoneItem.setOnClickListener(this);
        // Caps the time-zone text at 200 dp so long city names don't push the row out of shape.
        timeZoneItem.getRightContentTV().setMaxWidth(UIUtils.dp2px(TimeZoneConfigActivity.this, 200));

        summerTimeItem = findViewById(ViewIds.item_view_summer_time);
        summerTimeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isChecked) {
                // The select row appears only when the switch ends up on.
                summerTimeItem.showSwitch(true, !isChecked);
                vSummerTimeSelect.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
            }
        });

        experienceItem = findViewById(ViewIds.item_device_experience_improvement_program);
        experienceItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean switchOn) {
                if (mPresenter != null && mPresenter.getDeviceEntity() != null) {
                    DeviceEntity config = mPresenter.getDeviceEntity();
                    if (!switchOn) {
                        String url = H5ParamUrlBuilder.INSTANCE
                                .addCommonParams(new HReqParam("dmss-h5-device/agreement")
                                                .addParam("deviceId", config.getSN())
                                                .addParam("deviceAbility", config.getAbility())
                                                .addParam("deviceModel", config.getDeviceModel())
                                        , true, true);

                        CommonDHBridgeWebActivity.open(TimeZoneConfigActivity.this, url,
                                "", true, null,
                                !MicroAppManager.hasLoadedSubApp(url), true);
                        return;
                    }

                    if (mViewModel != null) {
                        // When the reported state is on, asks the view model to turn the program
                        // off for this SN; the switch is only shown off if the callback reports
                        // true.
                        mViewModel.setDeviceBuryingPoint(config.getSN(), false, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean b) {
                                if (b && experienceItem != null) {
                                    experienceItem.showSwitch(true, false);
                                }
                                return null;
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled sub-screens change nothing, but super is still called below.
        if (resultCode == RESULT_OK) {
            String areaCode;
            switch (requestCode) {
                case 158:
                    CityHelper.City city;
                    // Code mode stores the entity's code as the area index string in both
                    // presenter and device, and its id as the device's area index; the label shows
                    // only the name.
                    if (AppManager2.getAppProvider().isTimeZoneCodeMode()) {
                        TimeZoneEntity timeZoneEntity = (TimeZoneEntity) data.getSerializableExtra("city");
                        areaCode = timeZoneEntity.getCode();
                        this.mPresenter.setAreaIndexString(areaCode);
                        this.mPresenter.getDeviceEntity().setAreaIndex(timeZoneEntity.getId());
                        this.mPresenter.getDeviceEntity().setAreaIndexString(timeZoneEntity.getCode());
                        showTimeZone(StringUtility.appendStr(new String[]{timeZoneEntity.getName()}));
                    } else {
                        // Other modes store the city id in presenter and device; the label is
                        // built from an opening bracket, the city's time zone, a closing bracket
                        // and the city name.
                        city = (CityHelper.City) data.getSerializableExtra("city");
                        this.mPresenter.setAreaIndex(city.getId());
                        this.mPresenter.getDeviceEntity().setAreaIndex(city.getId());
                        showTimeZone(StringUtility.appendStr(new String[]{"(", city.getTimeZone(), ")", city.getName()}));
                    }
                    break;
                case 159:
                    // After a password change, device types 5 and 15 and DB devices go to the
                    // about page; type 24 and DS devices end the add flow; the rest honour a
                    // forced upgrade, otherwise return the preview result.
                    DeviceEntity deviceEntity = mPresenter.getDeviceEntity();
                    if (deviceEntity != null && (deviceEntity.getDeviceType() == 5 || deviceEntity.getDeviceType() == 15
                            || deviceEntity.isDBDevice())) {
                        openAboutDbConfig();
                    } else if (deviceEntity != null && (deviceEntity.getDeviceType() == 24 || deviceEntity.isDSDevice())) {
                        finishAddDevice();
                    } else {
                        if (isDeviceForcedUpgrade()) {
                            openForceUpgrade();
                        } else {
                            finishWithPreviewResult();
                        }
                    }
                    break;
                case 160:
                   // The chosen range goes both to the labels and to the presenter;
                   // summer_time_type defaults to -1 when the picker leaves it out.
                   String from_time = data.getStringExtra("from_time");
                   String to_time = data.getStringExtra("to_time");
                   setFromTime(from_time);
                   setToTime(to_time);
                   this.mPresenter.setSummerTime(from_time, to_time);
                   int summerTimeType = data.getIntExtra("summer_time_type", -1);
                   this.mPresenter.setSummerTimeType(summerTimeType);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for confirmation first.
        showExitConfirm();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == ViewIds.title_left_image) {
            showExitConfirm();
        } else if (viewId == ViewIds.item_view_time_zone) {
            openTimeZoneSelect();
        } else if (viewId == ViewIds.add_device_summer_time_select) {
            openSummerTimeSelect();
        } else if (viewId == ViewIds.add_device_time_zone_save_text) {
            // In code mode saving requires a chosen area code string; with VTO service 4 the
            // screen returns back_device_list without saving, otherwise the presenter saves.
            if (AppManager2.getAppProvider().isTimeZoneCodeMode()) {
                if (TextUtils.isEmpty(this.mPresenter.getDeviceEntity().getAreaIndexString())) {
                    this.showToast(StringResourceIds.mobile_native_no_timezone_select);
                } else {
                    if(this.mPresenter.getDeviceEntity().getVtoService() == 4){
                        Intent intent = new Intent();
                        intent.putExtra("back_device_list", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        this.mPresenter.saveTimeZone();
                    }
                }
            } else{
                // Clears any earlier go-home choice so navigateToDest takes the normal save path.
                isGoHome = false;
                this.mPresenter.saveTimeZone();
            }
        } else if (viewId == ViewIds.add_device_go_home_page) {
            // Marks go-home before saving so navigateToDest picks the go-home path once the
            // presenter calls back.
            isGoHome = true;
            this.mPresenter.saveTimeZone();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        // A DS about-page back event closes this screen without setting a result.
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.ABOUT_DS_BACK.equals(event.getCode())) {
                LogHelper.d("blue", "ABOUT_DS_BACK TimeZoneConfigActivity", null);
                this.finish();
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            // Upgrade over returns the preview result; upgrade start ends the add flow and goes to
            // the main screen.
            if ("force_upgrade_over".equals(event.getCode())) {
                finishWithPreviewResult();
            } else if ("force_upgrade_start".equals(event.getCode())) {
                finishAddDevice();
            } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
                // The device's upgradable flag is set to the opposite of the success flag, so a
                // success of true leaves canBeUpgrade false; the SN is only logged.
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String devSN = bundle.getString("devSN");
                boolean upgradeSuccess = bundle.getBoolean("device_upgrade_success");
                LogUtil.i("blue", "TimeZoneConfigActivity upgrade sn = " + devSN + ", upgradeSuccess = " + upgradeSuccess);
                if (mPresenter.getDeviceEntity() != null) {
                    mPresenter.getDeviceEntity().setCanBeUpgrade(upgradeSuccess ? 0 : 1);
                }
            }else if ("finish_device_guide_preview".equals(event.getCode())) {
                finishWithPreviewResult();
            }else if ("finish_device_go_home".equals(event.getCode())) {
                finishAddDevice();
            }else if ("finish_device_go_about_ds".equals(event.getCode())) {
                openAboutDbConfig();
            }else if ("finish_device_go_upgrade".equals(event.getCode())) {
                openForceUpgrade();
            }
        } else if (event instanceof UpdateDeviceExperienceProgramEvent) {
            // Keeps the experience switch in step with the agreement page; it updates only when
            // the event's device id matches this device's SN, and shows on only for "Y" in any
            // case.
            if (mPresenter != null && mPresenter.getDeviceEntity() != null) {
                DeviceEntity config = mPresenter.getDeviceEntity();
                if (experienceItem != null && config.getSN() != null) {
                    if (config.getSN().equals(((UpdateDeviceExperienceProgramEvent) event).getDeviceId())) {
                        experienceItem.showSwitch(true, "Y".equalsIgnoreCase(((UpdateDeviceExperienceProgramEvent) event).isAgree()));
                    }
                }
            }
        }

    }

    @Override
    public void showTimeZone(String tz) {
        // Called by the presenter and by onActivityResult to show the chosen time zone in the
        // row's right-hand text.
        timeZoneItem.showRightContent(tz);
    }

    @Override
    public void setFromTime(String time) {
        fromTime.setText(time);
    }

    @Override
    public void setToTime(String time) {
        this.toTime.setText(time);
    }

    @Override
    public void setSaveButtonText(String text) {
        this.tvSave.setText(text);
    }

    @Override
    public CommonItemView getAudioRecordingView() {
        return this.audioRecordItem;
    }

    /**
     * Presenter-facing callback after saving; continues to the Preview destination.
     */
    @Override
    public void checkPwdAndFinish() {
        navigateToDest(DeviceDestEnum.Preview);
    }


}
