/*
 * Shows and edits the detection settings of one device channel: the motion-detection switch, the
 * intelligent and tracking switches, sensitivity, the area pages and the schedule page. initView
 * binds every row and its listeners. initData reads the device and channel number from the intent
 * and calls requestData. requestData loads the alarm configuration through a cloud task and has
 * the presenter load the rest. The presenter answers through the setOptionsN and
 * setOptionsWithLevel callbacks, each of which puts one row into a hidden, error, loading or
 * switch state. The methods share device, channelNum and a cached channelEntity, which several of
 * them reload from ChannelDao before use.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import session.AppManager2;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

import app.contract.DeviceOptionsView;
import app.contract.DeviceSettingsPresenter;

import com.cloud.buss.ability.DeviceAbilityTaskServer;
import com.cloud.buss.ability.SetChannelAbilityStatusByPaasTask;
import com.cloud.buss.task.GetSingeDeviceAlarmConfigsWithBackTask;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AbilityPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.ElectronMultiplierStatusUtils;
import com.mm.android.devicemodule.devicemanager_phone.utils.MessagePushExtKt;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.ext.CommonItemExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.CommonItemView;

import router.RouteNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/** 移动侦测设置页，管理移动侦测、智能侦测、电子变倍跟踪、区域配置和检测计划设置。 */
public class DefenceSettingActivity<T extends DeviceSettingsPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, DeviceOptionsView {
    /**
     * Two-tab channel selector, shown only when the device has the MultiFlag ability. Tab 1 sets
     * channelNum to 1 and tab 2 sets it to 0, and both then reload all data.
     */
    private LinearLayout channelLayout;
    private TextView channelTab1;
    private TextView channelTab2;

    private CommonItemView motionItem;//移动侦测
    private CommonItemView humanDetectItem;
    private CommonItemView intellectPersonItem;//人形检测
    private CommonItemView intellectCarItem;//车辆检测
    private CommonItemView intellectAnimalItem;//动物检测
    private CommonItemView motionAreaItem;// 区域设置
    private CommonItemView stallValueItem;
    private CommonItemView smartTrackItem;
    private CommonItemView linkageTrackItem;
    private CommonItemView zoomTrackItem;

    private Device device;

    /**
     * Channel index from the "channelNum" intent extra, -1 when the extra is absent. DAO lookups
     * in this class map -1 to 0, while getChannelIndex and the navigation extras pass the raw
     * value through.
     */
    private int channelNum;

    private TextView detectionRulesText;
    /**
     * Container that refreshMotionViews and updateContentViewVisibility set to visible; no code in
     * this class hides it.
     */
    private View contentView;
    private CommonItemView intelligentDetectionItem;
    private CommonItemView intelligentMotionAreaItem;
    private CommonItemView detectionTimeSectionItem;

    //阻塞线程管理
    private RxThread rxThread = new RxThread();
    /**
     * Cached channel row. initData, loadChannelEntity, loadAlarmConfig and its callback all
     * reassign it, and refreshMotionViews and updateContentViewVisibility do nothing while it is
     * null.
     */
    private ChannelEntity channelEntity;
    /**
     * Last sensitivity shown. The presenter's level callback or the sensitivity page's result sets
     * it, and it is passed back to that page as the starting value.
     */
    private int sensitivity;
    /**
     * True only for an NVR device opened with an explicit channel number. When true, ability
     * checks look at the channel row alone; otherwise they accept the ability on either the device
     * or the channel.
     */
    private boolean isNvrChannel = false;
    /**
     * Read by the linkage-track switch. An empty value makes it wait for a handler message,
     * "calibrated" (ignoring case) enables tracking at once, and any other value asks the user to
     * confirm first.
     */
    private String calibrationStatus = "";

    /**
     * Sends one ability-to-state entry for the current channel to the cloud on an RxThread worker.
     * On the reply it rewrites the channel's alarm list and the device's subscription flag in the
     * local DAOs, then redraws the motion switch from the stored flag. Example: ability
     * "motionDetect", isOpen true, and a reply map holding motionDetect=true store
     * ["motionDetect"] and subscription "1", so the switch shows on.
     */
    private void saveChannelAbility(String ability, boolean isOpen){
        rxThread.createThread(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // A missing channel (-1) is sent as channel 0, the same mapping the DAO lookups
                // use.
                int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();
                HashMap<String, Boolean> map = new HashMap<>();
                map.put(ability, isOpen);
                DeviceAbilityTaskServer.instance().setChannelAblityStatusByPaas(new SetChannelAbilityStatusByPaasTask.SetChannelAbilityStatusByPaasListener() {
                    @Override
                    public void setChannelAbilityStatusResult(int responseCode, String strIp, int chnIndex, HashMap<String, Boolean> abilityMaps) {

                        // Any response code other than 20000 only shows a toast and returns, so
                        // neither DAO is written.
                        if (responseCode != 20000){
                            showToastInfo(StringResourceIds.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
                            return;
                        }

                        // The list holds at most this one ability, and only when the reply
                        // confirms it as TRUE. A null map, a missing key or a false value gives an
                        // empty list, which clears the channel's stored alarm types.
                        List<String> alarmStrings = new ArrayList<String>();
                        if (abilityMaps != null && Boolean.TRUE.equals(abilityMaps.get(ability))) {
                            alarmStrings.add(ability);
                        }

                        // Keyed by the chnIndex the reply reports, not by the local channelIndex
                        // sent with the request.
                        ChannelDao.getInstance(DefenceSettingActivity.this, AppManager2.getAccountHelper().getUsername(3)).updateChannelAlarm(
                                getDeviceInfo().getIp(), chnIndex, alarmStrings);

                        DeviceDao dao = DeviceDao.getInstance(DefenceSettingActivity.this, AppManager2.getAccountHelper().getUsername(3));
                        DeviceEntity deviceEntity = dao.getDeviceBySN(getDeviceInfo().getIp());
                        // The subscription flag is "1" exactly when the list is non-empty. The
                        // switch state is read back from this flag, so it shows the confirmed
                        // reply and not the requested isOpen.
                        deviceEntity.setAlarmSunscription(!alarmStrings.isEmpty() ? "1" : "0");
                        dao.updateDevice(deviceEntity);
                        boolean isMOptionOpen = "1".equals(deviceEntity.getAlarmSunscription());
                        motionItem.showSwitch(true, isMOptionOpen);
                        // Can only make the content view visible, never hide it, so switching
                        // motion detection off leaves the container shown.
                        updateContentViewVisibility(isMOptionOpen);
                    }
                }, getDeviceInfo().getIp(), channelIndex, map);
            }
        });
    }

    /**
     * Reloads the current channel's row from ChannelDao, keyed by the device's getIp value and the
     * channel index with -1 mapped to 0. It stores the row in channelEntity and returns it. When
     * device is null it returns null and leaves the field unchanged.
     */
    private ChannelEntity loadChannelEntity() {
        if (device == null) return null;
        ChannelDao channelDao = ChannelDao.getInstance(this, AppManager2.getAccountHelper().getUsername(3));
        int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();
        channelEntity = channelDao.getChannelBySNAndNum(device.getIp(), channelIndex);
        return channelEntity;
    }

    /**
     * Refreshes the motion-detection switch. It reads the cached channel row, then runs
     * GetSingeDeviceAlarmConfigsWithBackTask on a new cached thread pool. On success it rereads
     * the row and works out from the device type and abilities whether motion detection is on. A
     * missing row or a failed task shows the error view, and tapping that view calls this method
     * again.
     */
    private void loadAlarmConfig() {
        int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();
        ChannelDao channelDao = ChannelDao.getInstance(this, AppManager2.getAccountHelper().getUsername(3));
        channelEntity = channelDao.getChannelBySNAndNum(device.getIp(), channelIndex);
        if (channelEntity == null) {
            motionItem.showErrorView(true);
            return;
        }
        motionItem.showLoading(true);
        int channelIndex1 = channelIndex;
        // The task receives the raw channelNum, while the callback rereads the row with the mapped
        // index, so -1 is passed to the task as -1 and looked up afterwards as 0.
        new GetSingeDeviceAlarmConfigsWithBackTask(this, AppManager2.getAccountHelper().getUsername(3), device.getIp(), channelNum, new GetSingeDeviceAlarmConfigsWithBackTask.Callback() {
            @Override
            public void result(boolean success) {
                if (!success) {
                    motionItem.showErrorView(true);
                    return;
                }
                // Rereads the row after the task finishes so that the checks below use the row's
                // state at that point, not the copy read before the task started.
                channelEntity = ChannelDao.getInstance(DefenceSettingActivity.this, AppManager2.getAccountHelper().getUsername(3)).getChannelBySNAndNum(getDeviceInfo().getIp(), channelIndex1);
                // Starts true for the typed branches, and each one clears it when the alarm type
                // is missing. The final value decides updateContentViewVisibility.
                boolean open = true;
                // Device types 9 and 21 look for "motionDetect" in the channel's alarm type
                // string, while types 8 and 5 look for "mobileDetect".
                if (getDeviceInfo().getCloudDevice().getDeviceType() == 9 || getDeviceInfo().getCloudDevice().getDeviceType() == 21) {
                    if (!TextUtils.isEmpty(getChannel().getAlarmTypeString()) && getChannel().getAlarmTypeString().contains("motionDetect")) {
                        motionItem.showSwitch(true, true);
                    } else {
                        motionItem.showSwitch(true, false);
                        open = false;
                    }
                } else if (getDeviceInfo().getCloudDevice().getDeviceType() == 8) {
                    // Type 8 is a substring test on the raw ability string. Without MobileDetect
                    // the motion row is hidden entirely instead of shown as off.
                    if (getDeviceInfo().getCloudDevice().getAbility().contains("MobileDetect")) {
                        if (!TextUtils.isEmpty(getChannel().getAlarmTypeString()) && getChannel().getAlarmTypeString().contains("mobileDetect")) {
                            motionItem.showSwitch(true, true);
                        } else {
                            motionItem.showSwitch(true, false);
                            open = false;
                        }
                    } else {
                        motionItem.setVisibility(View.GONE);
                        open = false;
                    }
                } else if (getDeviceInfo().getCloudDevice().getDeviceType() == 5) {
                    if (!TextUtils.isEmpty(getChannel().getAlarmTypeString()) && getChannel().getAlarmTypeString().contains("mobileDetect")) {
                        motionItem.showSwitch(true, true);
                    } else {
                        motionItem.showSwitch(true, false);
                        open = false;
                    }
                } else {

                    // All other types start as off and turn on when either ability pair matches
                    // its alarm type. Example: a channel with AlarmMD and alarm types containing
                    // "motionDetect" gives true even without MobileDetect, and an empty alarm type
                    // string always gives false.
                    open = false;
                    if (!TextUtils.isEmpty(getChannel().getAlarmTypeString())) {
                        if (getDeviceInfo().getCloudDevice().hasAbility("MobileDetect") || getChannel().hasAbility("MobileDetect")) {
                            if (getChannel().getAlarmTypeString().contains("mobileDetect")) {
                                open = true;
                            }
                        }
                        if (getDeviceInfo().getCloudDevice().hasAbility("AlarmMD") || getChannel().hasAbility("AlarmMD")) {
                            if (getChannel().getAlarmTypeString().contains("motionDetect")) {
                                open = true;
                            }
                        }
                    }
                    motionItem.showSwitch(true, open);

                }
                updateContentViewVisibility(open);
            }
        }).executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Opens the motion-area page for the current channel. It passes the row's database id, the raw
     * channel index (possibly -1), a null "motionDetect" and the new-area flag. It does nothing
     * when there is no device or no channel row.
     */
    private void openDetectAreaPage() {
        if (device == null) return;
        ChannelEntity channelEntity = loadChannelEntity();
        if (channelEntity == null) return;
        Channel channel = channelEntity.toChannel();
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DetectAreaPlayActivity").withInt("channel_id", channel.getId()).withInt("channelNum", getChannelIndex()).withBoolean("is_from_new_area_detect", true).withSerializable("motionDetect", null).navigation(this);
    }

    /**
     * Same route pattern as openDetectAreaPage, for the intelligent-detection area page, and it
     * also passes the whole Device under AppConstant.DEVICE.
     */
    private void openPersonMotionArea() {
        if (device == null) return;
        ChannelEntity channelEntity = loadChannelEntity();
        if (channelEntity == null) return;
        Channel channel = channelEntity.toChannel();
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ PersonMotionAreaActivity")
                .withInt("channel_id", channel.getId())
                .withInt("channelNum", getChannelIndex())
                .withSerializable(AppConstant.DEVICE, device)
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation(this);
    }

    /**
     * Returns true and shows the close-privacy-mode tip when the device is of type 25–29 or has
     * the CCS ability and the current channel's camera status is "on" (ignoring case). The
     * area-page click handlers stop on true. As a side effect, loadChannelEntity refreshes
     * channelEntity.
     */
    private boolean checkPrivacyModeBlocked() {
        if (device == null || device.getCloudDevice() == null) return false;
        if (device.getCloudDevice().getDeviceType() == 25
            || device.getCloudDevice().getDeviceType() == 26
            || device.getCloudDevice().getDeviceType() == 27
            || device.getCloudDevice().getDeviceType() == 28
            || device.getCloudDevice().getDeviceType() == 29
            || device.getCloudDevice().hasAbility("CCS")) {
            ChannelEntity channel = loadChannelEntity();
            if (channel != null && "on".equalsIgnoreCase(channel.getCameraStatus())) {
                showToast(StringResourceIds.device_close_privacy_mode_tip);
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads everything for the current channelNum and runs at startup and on each channel-tab
     * switch. loadAlarmConfig finishes asynchronously, while refreshMotionViews runs at once
     * against the channelEntity that loadAlarmConfig has just read.
     */
    private void requestData() {
        LogUtil.d("blue","requestDataInfo mChannelNum = "+channelNum);
        loadAlarmConfig();
        refreshMotionViews(false);
        // Channel 0 calls the presenter's saveSettings and stopTimer. Any other value, including
        // -1 and 1, hides the linkage-track row instead.
        if (channelNum == 0) {
            ((DeviceSettingsPresenter) mPresenter).saveSettings();
            ((DeviceSettingsPresenter) mPresenter).stopTimer();

        } else {
            showBallTrackState(false, false, false, false);
        }
    }

    /**
     * Shows the content container and hides the two human-detection rows until the presenter
     * answers. It picks one presenter load from the abilities, sets the area and schedule rows
     * from abilities, then fires the presenter's loads in a fixed order. isOpen is only logged.
     * The method returns early until both the device and the cached channel row exist.
     */
    private void refreshMotionViews(boolean isOpen) {
        if (device == null || device.getCloudDevice() == null || channelEntity == null) return;
        LogUtil.i("blue","motion open = " + isOpen);
        contentView.setVisibility(View.VISIBLE);
        humanDetectItem.setVisibility(View.GONE);
        intellectPersonItem.setVisibility(View.GONE);
        // NVR channels look only at the channel row. A channel with HumanDetect or HeaderDetect
        // calls retryLoad; otherwise SMDH or AiHuman calls unbindService.
        if(isNvrChannel) {
            if (channelEntity.hasAbility("HumanDetect") || channelEntity.hasAbility("HeaderDetect")) {
                ((DeviceSettingsPresenter)mPresenter).retryLoad();
            } else if (channelEntity.hasAbility("SMDH") || channelEntity.hasAbility("AiHuman")){
                ((DeviceSettingsPresenter)mPresenter).unbindService();
            }
            //区域配置：有相关能力就显示
            if (channelEntity.hasAbility("MDW")){
                motionAreaItem.setVisibility(View.VISIBLE);
            }else {
                motionAreaItem.setVisibility(View.GONE);
            }

            //智能侦测区域配置
            if (channelEntity.hasAbility("COMREGION")){
                intelligentMotionAreaItem.setVisibility(View.VISIBLE);
            }else {
                intelligentMotionAreaItem.setVisibility(View.GONE);
            }

            //检测时间段设置
            if (channelEntity.hasAbility("AlarmSchedule") ||channelEntity.hasAbility("ReAlarmSchedule")){
                detectionTimeSectionItem.setVisibility(View.VISIBLE);
            }else {
                detectionTimeSectionItem.setVisibility(View.GONE);
            }

        } else {
            // The human-related abilities are checked in order, and only the first match makes its
            // single presenter call: HumanDetect/HeaderDetect, then SMDH, then AiHuman. With none
            // of them, no call is made here.
            if (device.getCloudDevice().hasAbility("HumanDetect")
                    || device.getCloudDevice().hasAbility("HeaderDetect")
                    || channelEntity.hasAbility("HumanDetect")
                    || channelEntity.hasAbility("HeaderDetect")) {
                ((DeviceSettingsPresenter)mPresenter).retryLoad();
            } else if (device.getCloudDevice().hasAbility("SMDH") || channelEntity.hasAbility("SMDH")){
                ((DeviceSettingsPresenter)mPresenter).unbindService();
            } else if (device.getCloudDevice().hasAbility("AiHuman") || channelEntity.hasAbility("AiHuman")) {
                ((DeviceSettingsPresenter)mPresenter).unbindService();
            }
            //区域配置：有相关能力就显示
            if (device.getCloudDevice().hasAbility("MDW") || channelEntity.hasAbility("MDW")) {
                motionAreaItem.setVisibility(View.VISIBLE);
            } else {
                motionAreaItem.setVisibility(View.GONE);
            }

            //智能侦测区域配置
            if (device.getCloudDevice().hasAbility("COMREGION") || device.getCloudDevice().hasAbility("AHR") || channelEntity.hasAbility("COMREGION") || channelEntity.hasAbility("AHR")) {
                intelligentMotionAreaItem.setVisibility(View.VISIBLE);
            } else {
                intelligentMotionAreaItem.setVisibility(View.GONE);
            }

            //检测时间段设置
            if (device.getCloudDevice().hasAbility("AlarmSchedule") || channelEntity.hasAbility("AlarmSchedule")) {
                detectionTimeSectionItem.setVisibility(View.VISIBLE);
            } else {
                detectionTimeSectionItem.setVisibility(View.GONE);
            }
        }

        ((DeviceSettingsPresenter) mPresenter).resetSettings();
        ((DeviceSettingsPresenter) mPresenter).syncTime();
        ((DeviceSettingsPresenter) mPresenter).checkDeviceStatus();
        ((DeviceSettingsPresenter) mPresenter).loadSettings();
        ((DeviceSettingsPresenter) mPresenter).refreshStatus();
        // The rules heading is shown when any of the four rule rows is visible. This method never
        // sets stallValueItem's visibility, so that part reflects the last setOptionsWithLevel
        // call.
        if (motionAreaItem.getVisibility() == View.VISIBLE || intelligentMotionAreaItem.getVisibility() == View.VISIBLE || stallValueItem.getVisibility() == View.VISIBLE || detectionTimeSectionItem.getVisibility() == View.VISIBLE) {
            detectionRulesText.setVisibility(View.VISIBLE);
        } else {
            detectionRulesText.setVisibility(View.GONE);
        }
        ((DeviceSettingsPresenter) mPresenter).queryCapability();
    }

    /**
     * Shows the content view when any human-detection-related ability is present, using the same
     * NVR-versus-device rule as refreshMotionViews. isOpen is not read, and no branch hides the
     * view.
     */
    private void updateContentViewVisibility(boolean isOpen) {
        if (device != null && device.getCloudDevice() != null && channelEntity != null) {
            if(isNvrChannel) {
                if (channelEntity.hasAbility("HumanDetect") || channelEntity.hasAbility("HeaderDetect")) {
                    contentView.setVisibility(View.VISIBLE);
                }else  if (channelEntity.hasAbility("SMDH")){
                    contentView.setVisibility(View.VISIBLE);
                } else if(channelEntity.hasAbility("AiHuman")){
                    contentView.setVisibility(View.VISIBLE);
                }
            } else {
                if (device.getCloudDevice().hasAbility("HumanDetect")
                        || device.getCloudDevice().hasAbility("HeaderDetect")
                        || channelEntity.hasAbility("HumanDetect")
                        || channelEntity.hasAbility("HeaderDetect")) {
                    contentView.setVisibility(View.VISIBLE);
                } else if (device.getCloudDevice().hasAbility("SMDH") || channelEntity.hasAbility("SMDH")){
                    contentView.setVisibility(View.VISIBLE);
                } else if(device.getCloudDevice().hasAbility("AiHuman") || channelEntity.hasAbility("AiHuman")){
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Plain accessors that the anonymous listeners and callbacks below call to reach the
     * activity's state and rows.
     */
    private ChannelEntity getChannel() {
        return channelEntity;
    }

    private String getCalibrationStatus() {
        return calibrationStatus;
    }

    private Device getDeviceInfo() {
        return device;
    }

    private CommonItemView getPersonItem() {
        return intellectPersonItem;
    }

    private CommonItemView getCarItem() {
        return intellectCarItem;
    }

    private CommonItemView getAnimalItem() {
        return intellectAnimalItem;
    }

    private CommonItemView getHumanDetectItem() {
        return humanDetectItem;
    }

    private CommonItemView getMotionItem() {
        return motionItem;
    }

    private CommonItemView getStallValueItem() {
        return stallValueItem;
    }

    private CommonItemView getSmartTrackItem() {
        return smartTrackItem;
    }

    private CommonItemView getZoomTrackItem() {
        return zoomTrackItem;
    }

    private CommonItemView getIntelligentDetectionItem() {
        return intelligentDetectionItem;
    }

    private CommonItemView getLinkageTrackItem() {
        return linkageTrackItem;
    }

    private int getChannelNum() {
        return channelNum;
    }


    /**
     * Lets the tracking-list container recompute its own visibility from its rows. showSmartTrackState,
     * showBallTrackState and showElectronMultiplierState call it after changing the smart, linkage or zoom track row.
     */
    private void adjustItemContainer() {
        CommonItemExtKt.adjustItemContainerVisible(findViewById(ViewIds.mic_track_list));
    }

    /**
     * Presenter callback that opens the schedule list. It passes the given time sections, the
     * device, the mapped channel index and the defenceSetting schedule type. sn is not read, and a
     * null info or device does nothing.
     */
    @Override
    public void showLightTime(LightTimeSectionInfo info,String sn) {
        if (device == null || info == null) return;
        int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();
        Bundle bundle = new Bundle();

        bundle.putSerializable("time_section_info", info);
        bundle.putSerializable("device", device);
        bundle.putInt("channel_id", channelIndex);
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.defenceSetting.ordinal());
        goToActivity(ScheduleTimeListNewActivity.class, bundle);
    }

    /**
     * Each setOptions callback maps one presenter state onto one row. The row is hidden when
     * isShow is false; otherwise an error wins over progress, which wins over showing the switch
     * with isOpen. This one drives the human-detection row.
     */
    @Override
    public void showHumanDetectState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            humanDetectItem.setVisibility(View.VISIBLE);
            if (isError) {
                humanDetectItem.showErrorView(true);
            } else if (isProgress) {
                humanDetectItem.showLoading(true);
            } else {
                humanDetectItem.showSwitch(true, isOpen);
            }
        } else {
            humanDetectItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSmartTrackState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            smartTrackItem.setVisibility(View.VISIBLE);
            if (isError) {
                smartTrackItem.showErrorView(true);
            } else if (isProgress) {
                smartTrackItem.showLoading(true);
            } else {
                smartTrackItem.showSwitch(true, isOpen);
            }
        } else {
            smartTrackItem.setVisibility(View.GONE);
        }
        adjustItemContainer();
    }

    @Override
    public void showAiHumanState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            intellectPersonItem.setVisibility(View.VISIBLE);
            if (isError) {
                intellectPersonItem.showErrorView(true);
            } else if (isProgress) {
                intellectPersonItem.showLoading(true);
            } else {
                intellectPersonItem.showSwitch(true, isOpen);
            }
        } else {
            intellectPersonItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBallTrackState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            linkageTrackItem.setVisibility(View.VISIBLE);
            if (isError) {
                linkageTrackItem.showErrorView(true);
            } else if (isProgress) {
                linkageTrackItem.showLoading(true);
            } else {
                linkageTrackItem.showSwitch(true, isOpen);
            }
        } else {
            linkageTrackItem.setVisibility(View.GONE);
        }
        adjustItemContainer();
    }

    @Override
    public void setOptionsWithLevel(boolean isShow, boolean isError, boolean isProgress, int sen) {
        if (isShow) {
            stallValueItem.setVisibility(View.VISIBLE);
            if (isError) {
                stallValueItem.showErrorView(true);
            } else if (isProgress) {
                stallValueItem.showLoading(true);
            } else {
                sensitivity = sen;
                stallValueItem.showRightContent(true, String.valueOf(sen));
            }
        } else {
            stallValueItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChannelName(String tvString) {

    }

    @Override
    public void showAiCarState(boolean isShow, boolean isError, boolean
            isProgress, boolean isOpen) {
        if (isShow) {
            intellectCarItem.setVisibility(View.VISIBLE);
            if (isError) {
                intellectCarItem.showErrorView(true);
            } else if (isProgress) {
                intellectCarItem.showLoading(true);
            } else {
                intellectCarItem.showSwitch(true, isOpen);
            }
        } else {
            intellectCarItem.setVisibility(View.GONE);
        }
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device == null ? null : device.getCloudDevice();
    }

    @Override
    public int getChannelIndex() {
        return channelNum;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    protected void initData() {
        TextView title = (TextView) findViewById(ViewIds.title_center);
        title.setText(getResources().getString(StringResourceIds.web_cos_gateway_warning318));
        device = (Device) getIntent().getSerializableExtra("device");
        channelNum = getIntent().getIntExtra("channelNum",-1);
        if (device == null) return;
        // This lookup uses the cloud device's SN, whereas loadChannelEntity and loadAlarmConfig
        // key by the device's getIp value.
        channelEntity = ChannelDao.getInstance(AppManager2.getAppHelper().getAppContext(), AppManager2.getAccountHelper().getUsername(3)).getChannelBySNAndNum(device.getCloudDevice().getSN(), channelNum);
        isNvrChannel = device.getCloudDevice() != null &&  device.getCloudDevice().isNVRDevice() && channelNum != -1;
        // Multi-channel devices show the tab bar and start on channel 1, the channel that tab 1
        // selects.
        if (device.getCloudDevice() != null && device.getCloudDevice().hasAbility("MultiFlag")) {
            channelLayout.setVisibility(View.VISIBLE);
            channelNum = 1;
        } else {
            channelLayout.setVisibility(View.GONE);
        }
        requestData();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_area_config);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AbilityPresenter(this, this);
    }

    @Override
    protected void initView() {
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        ImageView right = (ImageView) findViewById(ViewIds.title_right_image);
        right.setVisibility(View.INVISIBLE);
        contentView = findViewById(ViewIds.ll_content_view);
        //移动侦测
        motionItem = (CommonItemView) findViewById(ViewIds.device_function_motion_layout);
        motionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // The message-push check runs first with the requested state. The save work is the
                // lambda handed to it, which returns null as a Kotlin Unit-returning function
                // requires.
                MessagePushExtKt.getMessagePushState(DefenceSettingActivity.this, !isOpen, getDeviceInfo(), getChannelNum(), () -> {
                    getMotionItem().showLoading(true);
                    String ability;
                    // Chooses the alarm key. NVR channels use "motionDetect" only when the channel
                    // has AlarmMD. Other devices use it when the device or channel has AlarmMD.
                    // Device type 9 always uses "motionDetect", matching the key that
                    // loadAlarmConfig looks for on type 9.
                    if (DefenceSettingActivity.this.isNvrChannel) {
                        ability = getChannel() != null && getChannel().hasAbility("AlarmMD") ? "motionDetect" : "mobileDetect";
                    } else {
                        ability = getDeviceInfo().getCloudDevice().hasAbility("AlarmMD") || getChannel() != null && getChannel().hasAbility("AlarmMD") ? "motionDetect" : "mobileDetect";
                        if (getDeviceInfo().getCloudDevice().getDeviceType() == 9 ) {
                            ability = "motionDetect";
                        }
                    }
                    saveChannelAbility(ability, !isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                // The motion row's error tap reruns the whole alarm-config load.
                loadAlarmConfig();
            }
        });

        //区域配置
        motionAreaItem = (CommonItemView) findViewById(ViewIds.device_function_motion_area);
        motionAreaItem.setOnClickListener(this);

        //检测灵敏度
        stallValueItem = (CommonItemView) findViewById(ViewIds.device_function_stall_value);
        stallValueItem.setOnClickListener(this);
        stallValueItem.setEnabled(false);
        stallValueItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick () {
                // Error tap shows loading and asks the presenter's checkDeviceStatus to report the
                // level again.
                getStallValueItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).checkDeviceStatus();
            }
        });

        //人体检测
        humanDetectItem = (CommonItemView) findViewById(ViewIds.device_function_human_detect_layout);
        humanDetectItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // The human-detection switch passes the requested state to setHumanDetect once the
                // push check lets it through.
                MessagePushExtKt.getMessagePushState(DefenceSettingActivity.this, !isOpen, getDeviceInfo(), getChannelNum(), () -> {
                    ((DeviceSettingsPresenter) mPresenter).setHumanDetect(!isOpen);
                    return null;
                });

            }

            @Override
            public void onErrorClick() {
                getHumanDetectItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).retryLoad();
            }
        });

        //人形检测
        intellectPersonItem = findViewById(ViewIds.device_function_intellect_person_layout);
        intellectPersonItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // The person row's switch and error tap call the presenter's setNightMode and
                // unbindService.
                MessagePushExtKt.getMessagePushState(DefenceSettingActivity.this, !isOpen, getDeviceInfo(), getChannelNum(), () -> {
                    ((DeviceSettingsPresenter)mPresenter).setNightMode(!isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                getPersonItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).unbindService();
            }
        });

        //车辆检测
        intellectCarItem = findViewById(ViewIds.device_function_intellect_car_layout);
        intellectCarItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // The car row's switch and error tap call setLedEnabled and resetSettings.
                MessagePushExtKt.getMessagePushState(DefenceSettingActivity.this, !isOpen, getDeviceInfo(), getChannelNum(), () -> {
                    ((DeviceSettingsPresenter)mPresenter).setLedEnabled(!isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                getCarItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).resetSettings();
            }
        });

        //动物检测
        intellectAnimalItem = (CommonItemView) findViewById(ViewIds.device_function_intellect_animal_layout);
        intellectAnimalItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // The animal row's switch and error tap call setChannelEnabled and syncTime.
                MessagePushExtKt.getMessagePushState(DefenceSettingActivity.this, !isOpen, getDeviceInfo(), getChannelNum(), () -> {
                    ((DeviceSettingsPresenter)mPresenter).setChannelEnabled(!isOpen);
                    return null;
                });

            }

            @Override
            public void onErrorClick() {
                getAnimalItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).syncTime();
            }
        });


        //智能跟踪
        smartTrackItem = (CommonItemView) findViewById(ViewIds.device_function_smart_track);
        smartTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            // Unlike the detection rows, the smart-track switch goes straight to the presenter
            // without the message-push check.
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((DeviceSettingsPresenter)mPresenter).setTamperEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                getSmartTrackItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).loadSettings();
            }
        });

        //联动追踪
        linkageTrackItem = (CommonItemView) findViewById(ViewIds.device_function_linkage_track);
        linkageTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // Turning linkage tracking on depends on calibration, while turning it off calls
                // setMotionAlarm(false) at once. Before a status is known, a handler is installed
                // on the current looper and the decision waits for its message.
                if (!isOpen) {
                    if (TextUtils.isEmpty(getCalibrationStatus())) {
                        ((DeviceSettingsPresenter) mPresenter).setBusinessHandler(new LCBusinessHandler(Looper.myLooper()) {
                            @Override
                            public void handleBusiness(Message msg) {
                                String strCalibrationStatus;
                                // Only message 1 with a non-empty string goes on. That string is
                                // cached in calibrationStatus; the choice between enabling and
                                // asking is made by getCalibrationStatus.
                                switch (msg.what) {
                                    case 1:
                                        strCalibrationStatus = (String) msg.obj;
                                        if (!TextUtils.isEmpty(strCalibrationStatus)) {
                                            calibrationStatus = strCalibrationStatus;
                                            if ("calibrated".equalsIgnoreCase(getCalibrationStatus())) {
                                                ((DeviceSettingsPresenter) mPresenter).setMotionAlarm(true);
                                            } else {
                                                // Cancel only dismisses, leaving tracking unchanged;
                                                // confirm enables tracking without calibration.
                                                new CommonAlertDialog.Builder(DefenceSettingActivity.this)
                                                        .setMessage(StringResourceIds.Device_Function_Linkage_Track_Need_Calibration)
                                                        .setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> {
                                                            dialog.dismiss();
                                                        })
                                                        .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
                                                            dialog.dismiss();
                                                            ((DeviceSettingsPresenter) mPresenter).setMotionAlarm(true);
                                                        })
                                                        .show();
                                            }
                                        }
                                        break;
                                }

                            }
                        });
                    } else {
                        // With a status already known, the same rule applies immediately:
                        // "calibrated" enables at once, and anything else asks for confirmation.
                        if ("calibrated".equalsIgnoreCase(getCalibrationStatus())) {
                            ((DeviceSettingsPresenter) mPresenter).setMotionAlarm(true);
                        } else {
                            new CommonAlertDialog.Builder(DefenceSettingActivity.this)
                                    .setMessage(StringResourceIds.Device_Function_Linkage_Track_Need_Calibration)
                                    .setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
                                        dialog.dismiss();
                                        ((DeviceSettingsPresenter) mPresenter).setMotionAlarm(true);
                                    })
                                    .show();
                        }
                    }
                } else {
                    ((DeviceSettingsPresenter) mPresenter).setMotionAlarm(false);
                }
            }

            @Override
            public void onErrorClick() {
                // The linkage-track error tap calls the presenter's stopTimer.
                getLinkageTrackItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).stopTimer();
            }
        });

        detectionRulesText = ((TextView) findViewById(ViewIds.tv_detection_rules));

        //智能侦测
        intelligentDetectionItem = (CommonItemView) findViewById(ViewIds.device_function_intelligent_detection);
        intelligentDetectionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            // The intelligent-detection switch calls setSirenEnabled directly, without the
            // message-push check.
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((DeviceSettingsPresenter)mPresenter).setSirenEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                getIntelligentDetectionItem().showLoading(true);
                ((DeviceSettingsPresenter) mPresenter).refreshStatus();
            }
        });

        //智能侦测区域配置
        intelligentMotionAreaItem = (CommonItemView) findViewById(ViewIds.device_function_intelligent_motion_area_setting);
        intelligentMotionAreaItem.setOnClickListener(this);

        //检测时间段设置
        detectionTimeSectionItem = (CommonItemView) findViewById(ViewIds.device_function_detection_time_section);
        detectionTimeSectionItem.setOnClickListener(this);

        // The channel tabs are registered here; their visibility is decided in initData from the
        // MultiFlag ability.
        channelLayout = (LinearLayout) findViewById(ViewIds.channelLayout);
        channelTab1 = findViewById(ViewIds.myTextView1);
        channelTab1.setOnClickListener(this);
        channelTab2 = findViewById(ViewIds.myTextView2);
        channelTab2.setOnClickListener(this);

        zoomTrackItem = findViewById(ViewIds.device_function_zoom_track);
        zoomTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            // The zoom-track switch and error tap call setAudioEnabled and queryCapability.
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((DeviceSettingsPresenter)mPresenter).setAudioEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                getZoomTrackItem().showLoading(true);
                ((DeviceSettingsPresenter)mPresenter).queryCapability();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 138://检测灵敏度
                if (resultCode == RESULT_OK) {
                    int sen = data.getIntExtra("value", -1);
                    if (sen != -1) {
                        sensitivity = sen;
                        stallValueItem.showRightContent(String.valueOf(sen));
                        Bundle configBundle = new Bundle();
                        configBundle.putInt("sensitivity", sen);
                        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_modify_deference_sensitivity", configBundle));
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.device_function_pir_detection_layout) {
            RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceFunctionPirDetectionActivity")
                    .withSerializable("device", device)
                    .withInt("channelNum",channelNum)
                    .navigation();
        } else if (i == ViewIds.device_function_motion_area) {
            // The area pages are not opened while the privacy-mode check blocks them; that check
            // shows its own tip.
            if (checkPrivacyModeBlocked()) return;
            openDetectAreaPage();
        } else if (i == ViewIds.device_function_stall_value) {
            // Passes the device, raw channel number and current sensitivity to the page, plus the
            // MobileDetect and COMSEN abilities taken from the device or the channel.
            if (device == null || device.getCloudDevice() == null) return;
            ChannelEntity channelEntity = loadChannelEntity();
            if (channelEntity == null) return;
            Intent intent = new Intent(this, DetectionSensitivityActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("channelNum", channelNum);
            intent.putExtra("sensitivity", sensitivity);
            boolean mobileDetect = device.getCloudDevice().hasAbility("MobileDetect") || channelEntity.hasAbility("MobileDetect");
            boolean comsen = device.getCloudDevice().hasAbility("COMSEN") || channelEntity.hasAbility("COMSEN");
            intent.putExtra("ability", mobileDetect);
            intent.putExtra("abilityCOMSEN", comsen);
            startActivityForResult(intent, 138);

        } else if (i == ViewIds.device_function_intelligent_motion_area_setting) {
            if (checkPrivacyModeBlocked()) return;
            openPersonMotionArea();

        } else if (i == ViewIds.device_function_detection_time_section) {
            ((DeviceSettingsPresenter) mPresenter).startTimer();
        } else if (i == ViewIds.myTextView1) {
            // Tab 1 marks itself selected, unmarks tab 2, switches to channel 1 and reloads. Tab 2
            // mirrors this for channel 0.
            channelTab1.setBackgroundResource(DrawableRes2.text_view_background_click);
            channelTab1.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            channelTab2.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            channelTab2.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            channelNum = 1;
            requestData();

        } else if (i == ViewIds.myTextView2) {
            channelTab2.setBackgroundResource(DrawableRes2.text_view_background_click);
            channelTab2.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            channelTab1.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            channelTab1.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            channelNum = 0;
            requestData();
        }
    }

    @Override
    public void showAnimalState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            intellectAnimalItem.setVisibility(View.VISIBLE);
            if (isError) {
                intellectAnimalItem.showErrorView(true);
            } else if (isProgress) {
                intellectAnimalItem.showLoading(true);
            } else {
                intellectAnimalItem.showSwitch(true, isOpen);
            }
        } else {
            intellectAnimalItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showElectronMultiplierState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            zoomTrackItem.setVisibility(View.VISIBLE);
            if (isError) {
                zoomTrackItem.showErrorView(true);
            } else if (isProgress) {
                zoomTrackItem.showLoading(true);
            } else {
                zoomTrackItem.showSwitch(true, isOpen);
                if (intelligentDetectionItem.getVisibility() == View.VISIBLE) {
                    intelligentDetectionItem.showViewEnable(!isOpen);
                }

                // Without a cloud device this returns before the DAO write and also before
                // adjustItemContainer below.
                if (device == null || device.getCloudDevice() == null) return;
                ChannelDao channelDao = ChannelDao.getInstance(this, AppManager2.getAccountHelper().getUsername(3));
                int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();

                ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSN(), channelIndex);
                if (channelEntity != null) {
                    channelEntity.setElectronMultiplierStatus(isOpen ? 1 : 0);
                    channelDao.updateChannel(channelEntity);

                    ElectronMultiplierStatusUtils.saveStatus(device.getCloudDevice().getSN(), String.valueOf(channelIndex), channelEntity.getElectronMultiplierStatus());
                }
            }
        } else {
            zoomTrackItem.setVisibility(View.GONE);
        }
        adjustItemContainer();
    }

    @Override
    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    @Override
    public void showCheckBoxState(boolean isShow, boolean isError, boolean isProgress, boolean isOpen) {
        if (isShow) {
            intelligentDetectionItem.setVisibility(View.VISIBLE);
            if (isError) {
                intelligentDetectionItem.showErrorView(true);
            } else if (isProgress) {
                intelligentDetectionItem.showLoading(true);
            } else {
                // Can only disable the row here, when zoom tracking is visible and on. Re-enabling
                // happens in showElectronMultiplierState when zoom turns off.
                if (zoomTrackItem.getVisibility() == View.VISIBLE && zoomTrackItem.getSwitchOpen()) {
                    intelligentDetectionItem.showViewEnable(false);
                }
                intelligentDetectionItem.showSwitch(true, isOpen);

                if (device == null || device.getCloudDevice() == null) return;
                DeviceDao deviceDao = DeviceDao.getInstance(this, AppManager2.getAccountHelper().getUsername(3));
                DeviceEntity deviceEntity = deviceDao.getDeviceBySN(device.getCloudDevice().getSN());
                if (deviceEntity != null) {
                    deviceEntity.setDetectionStatus(isOpen ? 1 : 0);
                    deviceDao.updateDevice(deviceEntity);
                }

                ChannelDao channelDao = ChannelDao.getInstance(this, AppManager2.getAccountHelper().getUsername(3));
                int channelIndex = getChannelIndex() == -1 ? 0 : getChannelIndex();

                ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSN(), channelIndex);
                if (channelEntity != null) {
                    channelEntity.setDetectionStatus(isOpen ? 1 : 0);
                    channelDao.updateChannel(channelEntity);
                }
            }
        } else {
            intelligentDetectionItem.setVisibility(View.GONE);
        }
    }
}
