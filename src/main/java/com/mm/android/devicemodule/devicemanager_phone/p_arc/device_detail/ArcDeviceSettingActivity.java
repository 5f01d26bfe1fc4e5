/*
 * Builds the settings screen for an ARC device and sends each row either to a native sub-screen
 * or, through a FlutterExEvent posted on EventBus, to a Flutter page. initPresenter creates the
 * presenter with this activity as its DeviceCapsView. initData then passes the intent to the
 * presenter and shows or hides rows based on the share state, the configure flag and the caps
 * string. After that, the presenter calls back into the view methods (showCaps, the set*Flag
 * methods, showMessage, showPartList), which set switches and reveal rows based on capabilities.
 * Switch listeners send the negated current state to the presenter, and the switch changes only
 * when the matching flag callback arrives. deviceCaps and the sound rows are filled in by
 * showCaps, and later clicks and callbacks depend on them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcDeviceSettingPresenterImpl;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.DeviceDetailPresenter;
import app.contract.DeviceCapsView;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is created as ArcDeviceSettingPresenterImpl and cast to T unchecked, so any T used
 * with this activity must accept that object.
 */
public class ArcDeviceSettingActivity<T extends DeviceDetailPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, DeviceCapsView {
    private DHBasicTextView soundSetArea, soundSetAreaNew;
    private CommonItemView protectLinkWarningArea;
    private DHBasicTextView allDefenceArea, ledIndicator, systemIntegrityCheckArea, attenuationModeArea;
    private TextView allDefenceAreaTips, systemIntegrityCheckTip;
    /**
     * Holds the caps from the last non-null showCaps call. The SIA, fault detection and alarm type
     * clicks read it, so they depend on showCaps having run first.
     */
    private DeviceCaps deviceCaps;

    @Override
    protected void initPresenter() {
        // The activity is passed for both arguments; it implements DeviceCapsView, whose callbacks
        // below update the rows.
        mPresenter = (T) new ArcDeviceSettingPresenterImpl<>(this, this);
    }

    @Override
    protected void initData() {
        // Passes the intent to the presenter before any getDeviceEntity call below reads the
        // device.
        mPresenter.dispatchIntentData(getIntent());
        // Any nonzero share value hides the message notification row and its tip.
        if (mPresenter.getDeviceEntity().getIsShared() != 0) {
            findViewById(ViewIds.message_notification).setVisibility(View.GONE);
            findViewById(ViewIds.message_notification_tip).setVisibility(View.GONE);
        }
        // Only a configured device gets the refresh, channel reload and permission calls and the
        // SIM row decision. Otherwise the else branch hides most rows, and rows such as test mode
        // and user manager keep their layout visibility.
        if (mPresenter.getDeviceEntity().getArcAuthInfo().getConfigure()){
            mPresenter.refreshDevice();
            mPresenter.reloadChannels();
            mPresenter.checkPermissions();
            //是否显示SIM卡管理页面
            if(mPresenter.getDeviceEntity().getCaps().contains("SupSIMType")) {
                // The caps string only shows that the field exists. The SIM row is then hidden
                // when getSupSIMType() is 0 and shown for any other value.
                if (mPresenter.getDeviceEntity().getDeviceCaps().getSupSIMType()==0){
                    findViewById(ViewIds.phone_manage_area).setVisibility(View.GONE);
                } else {
                    findViewById(ViewIds.phone_manage_area).setVisibility(View.VISIBLE);
                }
            } else if (mPresenter.getDeviceEntity().getDeviceModel().contains("ARC3000H-W2")) {
                // Reached when the caps lack SupSIMType. The test checks whether the literal is
                // contained in the model string, so models containing "ARC3000H-W2" hide the SIM
                // row.
                findViewById(ViewIds.phone_manage_area).setVisibility(View.GONE);
            } else {
                //默认显示sim卡管理
                findViewById(ViewIds.phone_manage_area).setVisibility(View.VISIBLE);
            }
        } else {
            // Unconfigured device: these rows start hidden, but a later non-null showCaps can make
            // some of them visible again.
            findViewById(ViewIds.all_defence_area).setVisibility(View.GONE);
            findViewById(ViewIds.all_defence_area_tips).setVisibility(View.GONE);
            findViewById(ViewIds.time_defence_area).setVisibility(View.GONE);
            findViewById(ViewIds.time_defence_area_tip).setVisibility(View.GONE);
            findViewById(ViewIds.sound_set_area_new).setVisibility(View.GONE);
            findViewById(ViewIds.sound_set_area_new_tip).setVisibility(View.GONE);
            findViewById(ViewIds.led_indicator).setVisibility(View.GONE);
            findViewById(ViewIds.led_indicator_tip).setVisibility(View.GONE);
            findViewById(ViewIds.phone_manage_area).setVisibility(View.GONE);
            findViewById(ViewIds.attenuation_mode_area).setVisibility(View.GONE);
            findViewById(ViewIds.attenuation_mode_area_tip).setVisibility(View.GONE);
            findViewById(ViewIds.dclould_connected).setVisibility(View.GONE);
            findViewById(ViewIds.heart_keep_area).setVisibility(View.GONE);
            findViewById(ViewIds.protect_link_warning_area).setVisibility(View.GONE);
            findViewById(ViewIds.protect_link_warning_area_tip).setVisibility(View.GONE);
            findViewById(ViewIds.system_integrity_check_area).setVisibility(View.GONE);
            findViewById(ViewIds.system_integrity_check_tip).setVisibility(View.GONE);
            findViewById(ViewIds.cms).setVisibility(View.GONE);
            findViewById(ViewIds.sia_protocol).setVisibility(View.GONE);
            findViewById(ViewIds.fault_detection).setVisibility(View.GONE);
            findViewById(ViewIds.dtv_arc_talk_sever).setVisibility(View.GONE);
            findViewById(ViewIds.talk_sever_tip).setVisibility(View.GONE);
            findViewById(ViewIds.sound_set_area).setVisibility(View.GONE);
            findViewById(ViewIds.dtv_arc_alarm_type).setVisibility(View.GONE);
            findViewById(ViewIds.message_notification).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_device_setting);
    }

    @Override
    protected void initView() {
        TextView title_center = (TextView) findViewById(ViewIds.title_center);
        title_center.setText(StringResourceIds.gate_set);
        ImageView title_left = (ImageView) findViewById(ViewIds.title_left_image);
        title_left.setBackgroundResource(DrawableRes2.title_btn_back);
        title_left.setOnClickListener(this);
        allDefenceArea = findViewById(ViewIds.all_defence_area);
        allDefenceArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                // Requests the opposite of the icon's selected state; a selected icon sends false.
                // This listener does not change the icon itself; setPtzFlag does.
                mPresenter.setRecordEnabled(!v.isSelected());
            }
        });
        allDefenceAreaTips = findViewById(ViewIds.all_defence_area_tips);
        findViewById(ViewIds.time_defence_area).setOnClickListener(this);
        findViewById(ViewIds.phone_manage_area).setOnClickListener(this);
        findViewById(ViewIds.dtv_arc_user_manager).setOnClickListener(this);
        findViewById(ViewIds.test_mode_area).setOnClickListener(this);
        findViewById(ViewIds.heart_keep_area).setOnClickListener(this);
        findViewById(ViewIds.dclould_connected).setOnClickListener(this);
        protectLinkWarningArea = findViewById(ViewIds.protect_link_warning_area);
        protectLinkWarningArea.setOnClickListener(this);
        systemIntegrityCheckArea = findViewById(ViewIds.system_integrity_check_area);
        systemIntegrityCheckArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                // Same toggle pattern for the integrity row; the result comes back through
                // setWifiFlag.
                mPresenter.setNotifyEnabled(!systemIntegrityCheckArea.getRightIvView().isSelected());
            }
        });
        systemIntegrityCheckArea.getRightTvView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand text works as a retry. It calls onDeviceRemoved and shows loading
                // until setWifiFlag hides the text or showIntegrityCheckFailed puts up the retry
                // message.
                mPresenter.onDeviceRemoved();
                systemIntegrityCheckArea.setLoading();
            }
        });
        attenuationModeArea = findViewById(ViewIds.attenuation_mode_area);
        attenuationModeArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                // Toggle for the attenuation row; setRecordFlag shows the resulting state.
                mPresenter.setAlarmEnabled(!attenuationModeArea.getRightIvView().isSelected());
            }
        });
        attenuationModeArea.getRightTvView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry for the attenuation row: checkPermissions is called and the row shows
                // loading until setRecordFlag or showMessage answers.
                mPresenter.checkPermissions();
                attenuationModeArea.setLoading();
            }
        });
        systemIntegrityCheckTip = findViewById(ViewIds.system_integrity_check_tip);
        findViewById(ViewIds.sia_protocol).setOnClickListener(this);
        ledIndicator = findViewById(ViewIds.led_indicator);
        ledIndicator.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                // LED toggle; setPushFlag shows the result.
                mPresenter.setPushEnabled(!ledIndicator.getRightIvView().isSelected());
            }
        });
        findViewById(ViewIds.cms).setOnClickListener(this);
        findViewById(ViewIds.fault_detection).setOnClickListener(this);
        findViewById(ViewIds.dtv_arc_alarm_type).setOnClickListener(this);
        findViewById(ViewIds.dtv_arc_talk_sever).setOnClickListener(this);
        findViewById(ViewIds.message_notification).setOnClickListener(this);
    }

    @Override
    public void showMessage(String msg) {
        // The msg argument is ignored. Any message puts the fixed retry text on the attenuation
        // row only.
        attenuationModeArea.setLoadFailMsg(getString(StringResourceIds.try_once_more));
    }

    @Override
    public void showIntegrityCheckFailed(String msg) {
        // Also ignores msg and marks only the integrity row as failed.
        systemIntegrityCheckArea.setLoadFailMsg(getString(StringResourceIds.try_once_more));
    }

    @Override
    public void setPtzFlag(boolean flag) {
        // Sets the all-defence switch, the one whose listener calls setRecordEnabled.
        allDefenceArea.getRightIvView().setSelected(flag);
    }

    @Override
    public void setRecordFlag(boolean flag) {
        // Result for the attenuation row: sets the switch and hides the retry text that was shown
        // while loading.
        attenuationModeArea.setRightIvSelect(flag);
        attenuationModeArea.getRightTvView().setVisibility(View.GONE);
    }

    @Override
    public void showCaps(DeviceCaps caps) {
        // A null caps hides some capability rows and leaves deviceCaps at its previous value.
        if (caps != null){
            this.deviceCaps = caps;
            if (caps.getSupSIA()) {
                findViewById(ViewIds.sia_protocol).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.sia_protocol).setVisibility(View.GONE);
            }
            //SupDisableLed
            if (caps.getSupDisableLed()) {
                findViewById(ViewIds.led_indicator).setVisibility(View.VISIBLE);
                findViewById(ViewIds.led_indicator_tip).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.led_indicator).setVisibility(View.GONE);
                findViewById(ViewIds.led_indicator_tip).setVisibility(View.GONE);
            }
            //SupUserManager
            if (caps.getSupUserManager() != null && caps.getSupUserManager().contains("AlarmUser")) {
                findViewById(ViewIds.dtv_arc_user_manager).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.dtv_arc_user_manager).setVisibility(View.GONE);
            }
            //SupAttenuationMode
            if (caps.getSupAttenuationMode()) {
                findViewById(ViewIds.attenuation_mode_area).setVisibility(View.VISIBLE);
                findViewById(ViewIds.attenuation_mode_area_tip).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.attenuation_mode_area).setVisibility(View.GONE);
                findViewById(ViewIds.attenuation_mode_area_tip).setVisibility(View.GONE);
            }
            //SupCMS
            if (caps.getSupCMS()) {
                findViewById(ViewIds.cms).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.cms).setVisibility(View.GONE);
            }
            // Fault detection is only hidden here, when its item list is missing or empty; with
            // items it keeps its current visibility.
            if(caps.getSupFaultDetectionItems() == null || caps.getSupFaultDetectionItems().size() == 0){
                findViewById(ViewIds.fault_detection).setVisibility(View.GONE);
            }
            //SupSpeakerFeatures
            soundSetArea = findViewById(ViewIds.sound_set_area);
            // The sound rows are looked up here rather than in initView, so setSoundFlag needs a
            // non-null showCaps first. One of the two rows is made visible: the new row opens the
            // Flutter ringtone page, and the old one acts as a switch.
            soundSetAreaNew = findViewById(ViewIds.sound_set_area_new);
            if (null != caps.getSupSpeakerFeatures() && caps.getSupSpeakerFeatures().Support) {
                soundSetAreaNew.setVisibility(View.VISIBLE);
                soundSetAreaNew.setOnClickListener(view -> ArcDeviceSettingActivity.this.openRingToneSetting(view));
            } else {
                soundSetArea.setVisibility(View.VISIBLE);
                soundSetArea.setRightIconClickListener(view -> ArcDeviceSettingActivity.this.toggleSoundSetting(view));
            }
            //SupTalkbackFeatures
            if (null != caps.getSupTalkbackFeatures() && caps.getSupTalkbackFeatures().Support) {
                // The talk server and alarm type rows are only ever made visible here. Without
                // support they keep whatever visibility initData or the layout gave them.
                findViewById(ViewIds.dtv_arc_talk_sever).setVisibility(View.VISIBLE);
                findViewById(ViewIds.talk_sever_tip).setVisibility(View.VISIBLE);
            }
            //SupTriggerAlarmFeatures
            if (null != caps.getSupTriggerAlarmFeatures()
                    && null != this.deviceCaps.getSupTriggerAlarmFeatures().SupAlarmType && this.deviceCaps.getSupTriggerAlarmFeatures().SupAlarmType.size() > 0) {
                findViewById(ViewIds.dtv_arc_alarm_type).setVisibility(View.VISIBLE);
            }
        } else {
            // Without caps only these six views are hidden; every other capability row keeps its
            // current state.
            findViewById(ViewIds.sia_protocol).setVisibility(View.GONE);
            findViewById(ViewIds.led_indicator).setVisibility(View.GONE);
            findViewById(ViewIds.led_indicator_tip).setVisibility(View.GONE);
            findViewById(ViewIds.dtv_arc_user_manager).setVisibility(View.GONE);
            findViewById(ViewIds.attenuation_mode_area).setVisibility(View.GONE);
            findViewById(ViewIds.cms).setVisibility(View.GONE);
        }
    }

    @Override
    public void setWifiFlag(boolean flag) {
        // Result for the integrity row: sets the switch, hides the retry text and swaps the tip.
        // For example, true shows the on-tip in the level-2 text color, and false shows the
        // off-tip in the delete-button color.
        systemIntegrityCheckArea.setRightIvSelect(flag);
        systemIntegrityCheckArea.getRightTvView().setVisibility(View.GONE);
        if (flag) {
            systemIntegrityCheckTip.setText(StringResourceIds.system_integrity_check_on_tip_new);
            systemIntegrityCheckTip.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        } else {
            systemIntegrityCheckTip.setText(StringResourceIds.system_integrity_check_off_tip);
            systemIntegrityCheckTip.setTextColor(getResources().getColor(ColorRes.color_common_btn_delete_bg_h));
        }
    }

    @Override
    public void setSoundFlag(boolean flag) {
        // soundSetArea is assigned in showCaps, so this callback must come after a non-null
        // showCaps.
        soundSetArea.getRightIvView().setSelected(flag);
    }

    @Override
    public void setPushFlag(boolean flag) {
        ledIndicator.getRightIvView().setSelected(flag);
    }

    @Override
    public void showPartList(List<ArcPartInfo> partList) {
        // An empty list shows a toast and stays on this screen. Otherwise the heart keep page
        // opens with only the device name under "deviceSN"; the list itself is not passed.
        if(partList.size() == 0) {
            showToastInfo(StringResourceIds.heart_keep_no_part, 0);
        } else {
            Intent intentPart = new Intent();
            intentPart.setClass(ArcDeviceSettingActivity.this, ArcHeartKeepActivity.class);
            intentPart.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentPart);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The switch rows are not handled here; they use their own
        // right-icon listeners.
        int id = v.getId();
        if(id == ViewIds.title_left_image){
            finish();
        }else if(id == ViewIds.time_defence_area){
            // Sub-screens get getDeviceName() under the "deviceSN" key.
            // ArcCloudServiceConnectActivity uses that value as an SN in DeviceDao.getDeviceBySN.
            Intent intentTimeDefence = new Intent();
            intentTimeDefence.setClass(ArcDeviceSettingActivity.this, ArcTimeDefenceActivity.class);
            intentTimeDefence.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentTimeDefence);
        }else if(id == ViewIds.phone_manage_area){
            Intent intentSim = new Intent();
            intentSim.setClass(ArcDeviceSettingActivity.this, ArcPhoneManageActivity.class);
            intentSim.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentSim);
        }else if(id == ViewIds.dtv_arc_user_manager){
            // The user manager receives the whole entity as a Serializable in a Bundle instead of
            // a name, and is skipped when there is no entity.
            if (mPresenter.getDeviceEntity() != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDeviceEntity());
                goToActivity(ArcUserManagerActivity.class, bundle);
            }
        }else if(id == ViewIds.test_mode_area){
            Intent intentTestMode = new Intent();
            intentTestMode.setClass(ArcDeviceSettingActivity.this, ArcTestModeActivity.class);
            intentTestMode.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentTestMode);
        }else if(id == ViewIds.dclould_connected) {
            Intent intentCloud = new Intent();
            intentCloud.setClass(ArcDeviceSettingActivity.this, ArcCloudServiceConnectActivity.class);
            intentCloud.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentCloud);
        }else if(id == ViewIds.heart_keep_area) {
            // Does not navigate here; the heart keep page opens from showPartList.
            mPresenter.loadConfig();
        }
        else if(id == ViewIds.sia_protocol) {
            // Needs deviceCaps from showCaps. At most one center, e.g. MaxCenterCount 1, opens the
            // single protocol page. More centers, e.g. 3, or no SIA features open the selection
            // page.
            if(null != deviceCaps.getSupSIAFeatures() && deviceCaps.getSupSIAFeatures().MaxCenterCount <= 1){
                Intent intentSIA = new Intent();
                intentSIA.setClass(ArcDeviceSettingActivity.this, ArcSIAProtocolActivity.class);
                intentSIA.putExtra("deviceSN", mPresenter.getDeviceName());
                goToActivity(intentSIA);
            }else{
                Intent intentSIA = new Intent();
                intentSIA.setClass(ArcDeviceSettingActivity.this, ArcSIASelectedActivity.class);
                intentSIA.putExtra("deviceSN", mPresenter.getDeviceName());
                goToActivity(intentSIA);
            }
        }else if(id == ViewIds.cms) {
            Intent intentCMS = new Intent();
            intentCMS.setClass(ArcDeviceSettingActivity.this, ArcCMSActivity.class);
            intentCMS.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentCMS);
        } else if(id == ViewIds.fault_detection) {
            Intent intentDetection = new Intent();
            intentDetection.setClass(ArcDeviceSettingActivity.this, ArcFaultDetectionActivity.class);
            intentDetection.putExtra("deviceSN", mPresenter.getDeviceName());
            // Fault detection also receives the caps object and the device entity, not only the
            // name.
            intentDetection.putExtra("deviceCaps", deviceCaps);
            intentDetection.putExtra(AppConstant.DEVICE, mPresenter.getDeviceEntity());
            goToActivity(intentDetection);
        } else if(id == ViewIds.protect_link_warning_area) {
            Intent intentProtectLink = new Intent();
            intentProtectLink.setClass(ArcDeviceSettingActivity.this, ArcLinkWarnActivity.class);
            // This page gets getDevice() rather than getDeviceEntity() under the same DEVICE key.
            intentProtectLink.putExtra(AppConstant.DEVICE, mPresenter.getDevice());
            goToActivity(intentProtectLink);
        }else if(id == ViewIds.dtv_arc_alarm_type){
            Bundle bundle = new Bundle();
            // Alarm types go to the Flutter page as one JSON string under "json_param", holding
            // the SN and the SupAlarmType list from deviceCaps.
            Map<String,Object> extarParams=new HashMap();
            extarParams.put("deviceId",mPresenter.getDeviceEntity().getSN());
            extarParams.put("flutter_param_1",deviceCaps.getSupTriggerAlarmFeatures().SupAlarmType);
            bundle.putSerializable("json_param", JsonUtil.toJson(extarParams));
            FlutterExEvent flutterExEvent = new FlutterExEvent("gatewayAlarmType", bundle);
            EventBus.getDefault().post(flutterExEvent);
        }else if (id == ViewIds.dtv_arc_talk_sever){
            // The talk server page uses the shared parameter bundle from buildFlutterParams.
            FlutterExEvent flutterExEvent = new FlutterExEvent("gatewayTalkSever", buildFlutterParams());
            EventBus.getDefault().post(flutterExEvent);
        } else if(id == ViewIds.message_notification) {
            Intent intentAlarm = new Intent(ArcDeviceSettingActivity.this, ArcNotificationActivity.class);
            intentAlarm.putExtra("deviceSN", mPresenter.getDeviceName());
            goToActivity(intentAlarm);
        }
    }

    private void toggleSoundSetting(View rightIconView) {
        // Called from the old sound row's switch. It requests the opposite of the switch's
        // selected state, and setSoundFlag reports the result.
        mPresenter.setMotionEnabled(!rightIconView.isSelected());
    }

    private void openRingToneSetting(View rightIconView) {
        // The clicked view is not used; the Flutter page is chosen only by the event name.
        FlutterExEvent flutterExEvent = new FlutterExEvent("hubRingToneSettingPage", buildFlutterParams());
        EventBus.getDefault().post(flutterExEvent);
    }

    /**
     * Builds the "json_param" JSON for Flutter pages: deviceId is the SN, and devUser and
     * devPassword get the getDeviceCredential result for the entity's user name and for its
     * password, each with the SN.
     */
    private Bundle buildFlutterParams(){
        Bundle bundle = new Bundle();
        Map<String,Object> extarParams=new HashMap();
        String deviceId = mPresenter.getDeviceEntity().getSN();
        String bussinessName = mPresenter.getDeviceEntity().getUserName();
        extarParams.put("deviceId", deviceId);
        extarParams.put("devUser", AppManager2.getDeviceService().getDeviceCredential(bussinessName, deviceId));
        extarParams.put("devPassword", AppManager2.getDeviceService().getDeviceCredential(mPresenter.getDeviceEntity().getRealPwd(), deviceId));
        bundle.putSerializable("json_param", JsonUtil.toJson(extarParams));
        return bundle;
    }
}
