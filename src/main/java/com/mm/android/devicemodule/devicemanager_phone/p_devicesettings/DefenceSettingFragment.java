/*
 * Shows and edits the alarm detection settings of a device or one of its channels. The settings
 * cover a motion detection switch, detection areas and rules, sensitivity, a schedule and several
 * switches fed by the presenter. initData reads the device and channel number from the arguments
 * and calls refreshData. refreshData looks up the cached ChannelEntity, starts an async
 * alarm-config fetch and sets item visibility from device and channel abilities.
 * updateDetectionItems then fires a batch of AbilityPresenter requests, whose answers come back
 * through the DeviceOptionsView show callbacks. Switch taps go to saveChannelAbility or to
 * presenter setters, and ChannelDao/DeviceDao records are updated to match; mChannelNum and
 * mChannelEntity are shared state that the channel tabs replace before reloading.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.AppManager2;

import com.cloud.buss.ability.DeviceAbilityTaskServer;
import com.cloud.buss.ability.SetChannelAbilityStatusByPaasTask;
import com.cloud.buss.task.GetSingeDeviceAlarmConfigsWithBackTask;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AbilityPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.ElectronMultiplierUtil;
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
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.CommonItemContainer;
import com.mm.android.mobilecommon.widget.CommonItemView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import app.contract.DeviceOptionsView;

import router.RouteNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Generic over the presenter type only so BaseMvpFragment can hold it; initPresenter always builds
 * an AbilityPresenter and casts it to T.
 */
public class DefenceSettingFragment<T extends AbilityPresenter> extends BaseMvpFragment<T> implements View.OnClickListener, DeviceOptionsView
{
    /**
     * Device passed in the arguments under "mDevice". Its getIp() keys the alarm-config,
     * motion-area and sensitivity lookups, while getCloudDevice().getSN() keys the tab, zoom and
     * detection lookups.
     */
    private Device mDevice;
    /**
     * Runs the request built in saveChannelAbility off the calling thread.
     */
    private RxThread rxThread = new RxThread();
    /**
     * True when the cloud device reports isNVRDevice and a channel number other than -1 was
     * passed. It switches every ability check to the channel's own abilities, where other devices
     * accept the device's or the channel's.
     */
    private boolean isNvrChannel = false;
    /**
     * Cached channel record, replaced by loadAlarmConfigs, loadChannelEntity, initData and the
     * channel tabs. The visibility methods do nothing while it is null.
     */
    private ChannelEntity mChannelEntity;
    private ChannelDao mChannelDao;
    /**
     * Channel number from the arguments; -1 is kept as is here and mapped to 0 wherever a database
     * lookup needs a real channel. For MultiFlag devices it is set to 1 by initData, to 0 by
     * updateMotionVisibility, and to 0 or 1 by the tabs.
     */
    private int mChannelNum;
    /**
     * Last sensitivity level, set by setOptionsWithLevel or by the sensitivity page's result, and
     * handed back to that page when it is opened.
     */
    private int mSensitivity;
    private View mContentView;
    private CommonItemContainer mItemContainer1;
    private CommonItemContainer mItemContainer2;
    private CommonItemContainer mItemContainer3;
    private CommonItemContainer mItemContainer4;
    private CommonItemView mSmartDetectionLayout;
    private CommonItemView mIntrusionDetectionItem;
    private CommonItemView mPirAlarmItem;
    private CommonItemView mAudioDetectionSwitch;
    private TextView mSmartDetectTv;
    private CommonItemView mMotionItem;
    private CommonItemView mMotionAreaItem;
    private CommonItemView mStallValueItem;
    private CommonItemView mHumanDetectItem;
    private CommonItemView mIntellectPersonItem;
    private CommonItemView mIntellectCarItem;
    private CommonItemView mIntellectAnimalItem;
    private CommonItemView mSmartTrackItem;
    private CommonItemView mLinkageTrackItem;
    private TextView mDetectRulesTv;
    private CommonItemView mIntelligentDetectionItem;
    private CommonItemView mMotionAreaRuleItem;
    private CommonItemView mDetectionTimeSectionItem;
    /**
     * Filled by showChannelName. The linkage track switch compares it to "calibrated" ignoring
     * case and treats an empty value as not yet known.
     */
    private String mCalibrationStatus = "";

    /**
     * Tab row shown only for MultiFlag devices; tab 1 selects channel 1 and tab 2 selects channel
     * 0.
     */
    private LinearLayout mChannelLayout;
    private TextView mChannelTab1;
    private TextView mChannelTab2;

    private CommonItemView mZoomTrackItem;

    /**
     * Returns true only when the device type is one of 25 to 29 or the device has the CCS ability,
     * and the reloaded channel record's camera status equals "on" ignoring case. The two area
     * entries in onClick return early when this is true. It also refreshes mChannelEntity, because
     * it goes through loadChannelEntity.
     */
    private boolean isCameraEnabled() {
        if (mDevice != null && mDevice.getCloudDevice() != null && (mDevice.getCloudDevice().getDeviceType() == 25 || mDevice.getCloudDevice().getDeviceType() == 26
                || mDevice.getCloudDevice().getDeviceType() == 27 || mDevice.getCloudDevice().getDeviceType() == 28
                || mDevice.getCloudDevice().getDeviceType() == 29 || mDevice.getCloudDevice().hasAbility("CCS"))) {
            ChannelEntity entity = loadChannelEntity();
            return entity != null && "on".equalsIgnoreCase(entity.getCameraStatus());
        }
        return false;
    }

    /**
     * The bundle must hold a Serializable Device under "mDevice" and an Integer under
     * "mChannelNum", which initData reads back; nothing is checked here.
     */
    public static DefenceSettingFragment newInstance(Bundle bundle) {
        DefenceSettingFragment fragment = new DefenceSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads everything for the current mChannelNum. loadAlarmConfigs refreshes mChannelEntity
     * synchronously before starting its async fetch, so updateMotionVisibility sees the current
     * channel; the motion switch itself is filled later by the fetch callback. The four containers
     * are adjusted last so they follow the visibility just set.
     */
    private void refreshData() {
        LogUtil.d("blue", "requestDataInfo mChannelNum = " + this.mChannelNum);
        this.loadAlarmConfigs();

        updateMotionVisibility(false);

        CommonItemExtKt.adjustItemContainerVisible(mItemContainer1);
        CommonItemExtKt.adjustItemContainerVisible(mItemContainer2);
        CommonItemExtKt.adjustItemContainerVisible(mItemContainer3);
        CommonItemExtKt.adjustItemContainerVisible(mItemContainer4);
    }

    /**
     * Looks up the channel record by getIp() (channel -1 becomes 0); with no record the motion
     * item shows its error view and nothing is fetched. Otherwise the item shows loading and a
     * GetSingeDeviceAlarmConfigsWithBackTask runs on a new cached thread pool. That task receives
     * mChannelNum unmapped. The motion item's error tap calls this method again.
     */
    private void loadAlarmConfigs() {
        int channelNum = getChannelIndex() == -1 ? 0 : getChannelIndex();
        mChannelEntity = ChannelDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3))
                .getChannelBySNAndNum(mDevice.getIp(), channelNum);
        if (mChannelEntity == null) {
            mMotionItem.showErrorView(true);
            return;
        }

        mMotionItem.showLoading(true);

        new GetSingeDeviceAlarmConfigsWithBackTask(getActivity(), AppManager2.getAccountProvider().getUsername(3), mDevice.getIp(),
                mChannelNum, new GetSingeDeviceAlarmConfigsWithBackTask.Callback() {
            @Override
            public void result(boolean b) {
                if (b) {
                    mChannelEntity = ChannelDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3))
                            .getChannelBySNAndNum(mDevice.getIp(), channelNum);
                    boolean isOpen = false;
                    if (mDevice.getCloudDevice().getDeviceType() == 9 || mDevice.getCloudDevice().getDeviceType() == 21) {
                        if (!TextUtils.isEmpty(mChannelEntity.getAlarmTypeString()) && mChannelEntity.getAlarmTypeString().contains("motionDetect")) {
                            mMotionItem.showSwitch(true, true);
                            isOpen = true;
                        } else {
                            mMotionItem.showSwitch(true, false);
                            isOpen = false;
                        }
                    } else if (mDevice.getCloudDevice().getDeviceType() == 8) {
                        if (mDevice.getCloudDevice().getAbility().contains("MobileDetect")) {
                            if (!TextUtils.isEmpty(mChannelEntity.getAlarmTypeString()) && mChannelEntity.getAlarmTypeString().contains("mobileDetect")) {
                                mMotionItem.showSwitch(true, true);
                                isOpen = true;
                            } else {
                                mMotionItem.showSwitch(true, false);
                                isOpen = false;
                            }
                        } else {
                            mMotionItem.setVisibility(View.GONE);
                            isOpen = false;
                        }
                    } else if (mDevice.getCloudDevice().getDeviceType() == 5) {
                        if (!TextUtils.isEmpty(mChannelEntity.getAlarmTypeString()) && mChannelEntity.getAlarmTypeString().contains("mobileDetect")) {
                            mMotionItem.showSwitch(true, true);
                            isOpen = true;
                        } else if (!TextUtils.isEmpty(mChannelEntity.getAlarmTypeString()) && mChannelEntity.getAlarmTypeString().contains("motionDetect")) {
                            mMotionItem.showSwitch(true, true);
                            isOpen = true;
                        } else {
                            mMotionItem.showSwitch(true, false);
                            isOpen = false;
                        }
                    } else {
                        // For the remaining device types an empty alarm type string means closed,
                        // without any ability check.
                        if (TextUtils.isEmpty(mChannelEntity.getAlarmTypeString())) {
                            isOpen = false;
                        } else {
                            boolean m = ((mDevice.getCloudDevice().hasAbility("MobileDetect") || mChannelEntity.hasAbility("MobileDetect"))
                                    && mChannelEntity.getAlarmTypeString().contains("mobileDetect"));
                            boolean m3 = ((mDevice.getCloudDevice().hasAbility("AlarmMD") || mChannelEntity.hasAbility("AlarmMD"))
                                    && mChannelEntity.getAlarmTypeString().contains("motionDetect"));
                            isOpen = m || m3;
                        }

                        mMotionItem.showSwitch(true, isOpen);
                    }
                    // Runs after every branch, including type 8 with the item hidden, so the
                    // content view follows the latest channel abilities.
                    updateSmartDetectVisibility(isOpen);
                } else {
                    mMotionItem.showErrorView(true);
                }
            }
        }).executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
    }

    /**
     * Writes one alarm ability to the server and mirrors the outcome locally. A wait dialog stays
     * up until the listener runs. Any code other than 20000 only shows a failure toast and leaves
     * the switch as it was. On 20000 the channel's alarm list becomes abilityName alone when the
     * result holds TRUE for it, or empty otherwise. The device's subscription flag becomes "1" or
     * "0" to match.
     */
    private void saveChannelAbility(final String abilityName, final boolean isOpen) {
        this.showProgressDialog(StringResourceIds.common_msg_wait, false);
        this.rxThread.createThread(new Observable.OnSubscribe() {
            public void call(Object o) {
                // Same -1 to 0 mapping as the lookups, so a request made without a channel goes to
                // channel 0.
                int channel = DefenceSettingFragment.this.getChannelIndex() == -1 ? 0 : DefenceSettingFragment.this.getChannelIndex();
                HashMap<String, Boolean> channelAblities = new HashMap<>();
                channelAblities.put(abilityName, isOpen);
                DeviceAbilityTaskServer.instance().setChannelAblityStatusByPaas(new SetChannelAbilityStatusByPaasTask.SetChannelAbilityStatusByPaasListener() {
                    @Override
                    public void setChannelAbilityStatusResult(int code, String msg, int channelNum, HashMap<String, Boolean> result) {
                        DefenceSettingFragment.this.hideProgressDialog();
                        if (code != 20000) {
                            DefenceSettingFragment.this.showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
                        } else {
                            List<String> mAlarmTypeList = new ArrayList<>();
                            // The switch follows the server's answer, not the requested isOpen.
                            // Asking for motionDetect true but getting {motionDetect=false} stores
                            // an empty list and flag "0", and turns the switch off.
                            if (result != null && Boolean.TRUE.equals(result.get(abilityName))) {
                                mAlarmTypeList.add(abilityName);
                            }
                            // Uses the channelNum reported back by the listener, not the one sent.
                            ChannelDao.getInstance(DefenceSettingFragment.this.getActivity(), AppManager2.getAccountProvider().getUsername(3))
                                    .updateChannelAlarm(mDevice.getIp(), channelNum, mAlarmTypeList);
                            DeviceDao deviceDao = DeviceDao.getInstance(DefenceSettingFragment.this.getActivity(),
                                    AppManager2.getAccountProvider().getUsername(3));
                            DeviceEntity deviceEntity = deviceDao.getDeviceBySN(mDevice.getIp());
                            deviceEntity.setAlarmSunscription(mAlarmTypeList.isEmpty() ? "0" : "1");
                            deviceDao.updateDevice(deviceEntity);

                            // This local isOpen shadows the method parameter and is read back from
                            // the entity just updated.
                            boolean isOpen = "1".equals(deviceEntity.getAlarmSunscription());

                            mMotionItem.showSwitch(true, isOpen);
                            updateSmartDetectVisibility(isOpen);
                        }
                    }
                }, DefenceSettingFragment.this.mDevice.getIp(), channel, channelAblities);
            }
        });
    }

    /**
     * Shows mContentView when a human-detection related ability is present, tried in order:
     * HumanDetect or HeaderDetect, then SMDH, then AiHuman. NVR channels check only the channel;
     * other devices check the device or the channel. Every branch that runs ends with VISIBLE,
     * because each ternary repeats its branch condition. When nothing matches, the visibility is
     * left as it was.
     */
    private void updateSmartDetectVisibility(boolean isOpen) {
        if (mDevice != null && mDevice.getCloudDevice() != null && mChannelEntity != null) {
            if (isNvrChannel) {
                if (mChannelEntity.hasAbility("HumanDetect") || mChannelEntity.hasAbility("HeaderDetect")) {
                    mContentView.setVisibility(View.VISIBLE);
                } else if (mChannelEntity.hasAbility("SMDH")) {
                    mContentView.setVisibility(mChannelEntity.hasAbility("SMDH") ? View.VISIBLE : View.GONE);
                } else if (mChannelEntity.hasAbility("AiHuman")) {
                    mContentView.setVisibility(mChannelEntity.hasAbility("AiHuman") ? View.VISIBLE : View.GONE);
                }
            } else if (mDevice.getCloudDevice().hasAbility("HumanDetect") || mDevice.getCloudDevice().hasAbility("HeaderDetect")
                    || mChannelEntity.hasAbility("HumanDetect") || mChannelEntity.hasAbility("HeaderDetect")) {
                mContentView.setVisibility(View.VISIBLE);
            } else if (mDevice.getCloudDevice().hasAbility("SMDH") || mChannelEntity.hasAbility("SMDH")) {
                mContentView.setVisibility(mDevice.getCloudDevice().hasAbility("SMDH")
                        || mChannelEntity.hasAbility("SMDH") ? View.VISIBLE : View.GONE);
            } else if (mDevice.getCloudDevice().hasAbility("AiHuman") || mChannelEntity.hasAbility("AiHuman")) {
                mContentView.setVisibility(mDevice.getCloudDevice().hasAbility("AiHuman")
                        || mChannelEntity.hasAbility("AiHuman") ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Chooses between the smart detection entries (PIR, audio, intrusion) and the plain motion
     * detection items. Does nothing until mDevice, its cloud device and mChannelEntity are all
     * set.
     */
    private void updateMotionVisibility(boolean isOpen) {
        if (mDevice != null && mDevice.getCloudDevice() != null && mChannelEntity != null) {
            LogUtil.i("blue", "motion open = " + isOpen);
            // For an NVR channel the ChnAudioMutation check decides the outcome. Without it, the
            // else branch hides the PIR item and smart layout even if AlarmPIRV2 or AlarmPIRV3
            // just showed them, and the motion items are built instead. With it, the smart layout
            // stays and updateDetectionItems is not called.
            if (isNvrChannel) {
                if (mChannelEntity.hasAbility("AlarmPIRV2") || mChannelEntity.hasAbility("AlarmPIRV3")) {
                    mPirAlarmItem.setVisibility(View.VISIBLE);
                    mSmartDetectionLayout.setVisibility(View.VISIBLE);
                    mChannelLayout.setVisibility(View.GONE);
                }
                if (mChannelEntity.hasAbility("ChnAudioMutation")) {
                    mAudioDetectionSwitch.setVisibility(View.VISIBLE);
                    mSmartDetectionLayout.setVisibility(View.VISIBLE);
                    mChannelLayout.setVisibility(View.GONE);
                } else {
                    mPirAlarmItem.setVisibility(View.GONE);
                    mSmartDetectionLayout.setVisibility(View.GONE);
                    mAudioDetectionSwitch.setVisibility(View.GONE);
                    updateDetectionItems(isOpen);
                }
            } else if (!mDevice.getCloudDevice().hasAbility("AlarmPIRV2")
                    && !mDevice.getCloudDevice().hasAbility("AudioMutation")
                    && !mDevice.getCloudDevice().hasAbility("AbAlarmSound")
                    && !mDevice.getCloudDevice().hasAbility("RemoveProtection")) {
                mPirAlarmItem.setVisibility(View.GONE);
                mSmartDetectionLayout.setVisibility(View.GONE);
                mAudioDetectionSwitch.setVisibility(View.GONE);
                mIntrusionDetectionItem.setVisibility(View.GONE);
                updateDetectionItems(isOpen);
            } else {
                mSmartDetectionLayout.setVisibility(View.VISIBLE);
                mChannelLayout.setVisibility(View.GONE);
                // MultiFlag devices fall back to channel 0 here, which changes the channel used by
                // every later presenter call and lookup.
                if (mDevice.getCloudDevice() != null && mDevice.getCloudDevice().hasAbility("MultiFlag")) {
                    mChannelNum = 0;
                }
                if (mDevice.getCloudDevice().hasAbility("RemoveProtection")) {
                    mIntrusionDetectionItem.setVisibility(View.VISIBLE);
                }
                if (mDevice.getCloudDevice().hasAbility("AlarmPIRV2")) {
                    mPirAlarmItem.setVisibility(View.VISIBLE);
                }
                if (mDevice.getCloudDevice().hasAbility("AudioMutation") || mDevice.getCloudDevice().hasAbility("AbAlarmSound")) {
                    mAudioDetectionSwitch.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Sets up the motion detection area and fires the presenter requests that fill the remaining
     * switches. The human detect and intellect person items start hidden; they reappear only
     * through showHumanDetectState or showAiHumanState. Needs mChannelEntity and
     * mPresenter set; both callers check the entity first.
     */
    private void updateDetectionItems(boolean isOpen) {
        mSmartDetectTv.setVisibility(View.VISIBLE);
        mMotionItem.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.VISIBLE);
        mHumanDetectItem.setVisibility(View.GONE);
        mIntellectPersonItem.setVisibility(View.GONE);
        // NVR channels test only channel abilities. The else branch accepts the device or the
        // channel, and for the area rule item it also treats AHR like COMREGION.
        if (isNvrChannel) {
            if (mChannelEntity.hasAbility("HumanDetect") || mChannelEntity.hasAbility("HeaderDetect")) {
                // HumanDetect or HeaderDetect leads to retryLoad, otherwise SMDH or AiHuman leads
                // to unbindService; when none is present, neither is called.
                mPresenter.retryLoad();
            } else if (mChannelEntity.hasAbility("SMDH") || mChannelEntity.hasAbility("AiHuman")) {
                mPresenter.unbindService();
            }

            if (mChannelEntity.hasAbility("MDW")) {
                mMotionAreaItem.setVisibility(View.VISIBLE);
            } else {
                mMotionAreaItem.setVisibility(View.GONE);
            }
            if (mChannelEntity.hasAbility("COMREGION")) {
                mMotionAreaRuleItem.setVisibility(View.VISIBLE);
            } else {
                mMotionAreaRuleItem.setVisibility(View.GONE);
            }
            // The NVR schedule check also accepts ReAlarmSchedule; the device branch below does
            // not.
            if (mChannelEntity.hasAbility("AlarmSchedule") || mChannelEntity.hasAbility("ReAlarmSchedule")) {
                mDetectionTimeSectionItem.setVisibility(View.VISIBLE);
            } else {
                mDetectionTimeSectionItem.setVisibility(View.GONE);
            }
        } else {
            if (mDevice.getCloudDevice().hasAbility("HumanDetect")
                    || mDevice.getCloudDevice().hasAbility("HeaderDetect")
                    || mChannelEntity.hasAbility("HumanDetect")
                    || mChannelEntity.hasAbility("HeaderDetect")) {
                mPresenter.retryLoad();
            } else if (mDevice.getCloudDevice().hasAbility("SMDH") || mChannelEntity.hasAbility("SMDH")
                    || mDevice.getCloudDevice().hasAbility("AiHuman") || mChannelEntity.hasAbility("AiHuman")) {
                mPresenter.unbindService();
            }

            if (mDevice.getCloudDevice().hasAbility("MDW") || mChannelEntity.hasAbility("MDW")) {
                mMotionAreaItem.setVisibility(View.VISIBLE);
            } else {
                mMotionAreaItem.setVisibility(View.GONE);
            }
            if (mDevice.getCloudDevice().hasAbility("COMREGION") || mDevice.getCloudDevice().hasAbility("AHR")
                    || mChannelEntity.hasAbility("COMREGION") || mChannelEntity.hasAbility("AHR")) {
                mMotionAreaRuleItem.setVisibility(View.VISIBLE);
            } else {
                mMotionAreaRuleItem.setVisibility(View.GONE);
            }
            if (mDevice.getCloudDevice().hasAbility("AlarmSchedule") || mChannelEntity.hasAbility("AlarmSchedule")) {
                mDetectionTimeSectionItem.setVisibility(View.VISIBLE);
            } else {
                mDetectionTimeSectionItem.setVisibility(View.GONE);
            }
        }

        // This batch runs on every refresh, one request per presenter-backed item; each answer
        // comes back through a DeviceOptionsView show method.
        mPresenter.resetSettings();
        mPresenter.syncTime();
        mPresenter.checkDeviceStatus();
        mPresenter.loadSettings();

        // Only channel 0 issues the two extra requests; any other channel, including -1, hides the
        // linkage track item directly.
        if (mChannelNum == 0) {
            mPresenter.saveSettings();
            mPresenter.stopTimer();
        } else {
            this.showBallTrackState(false, false, false, false);
        }
        mPresenter.refreshStatus();

        // The rules header shows if any rule entry is visible right now. mStallValueItem's
        // visibility is whatever setOptionsWithLevel last set, so a level that arrives later does
        // not update the header.
        if (mMotionAreaItem.getVisibility() == View.VISIBLE || mMotionAreaRuleItem.getVisibility() == View.VISIBLE
                || mStallValueItem.getVisibility() == View.VISIBLE || mDetectionTimeSectionItem.getVisibility() == View.VISIBLE) {
            mDetectRulesTv.setVisibility(View.VISIBLE);
        } else {
            mDetectRulesTv.setVisibility(View.GONE);
        }
        mPresenter.queryCapability();
    }

    /**
     * Re-reads the channel record by getIp() and channel (-1 becomes 0), stores it in
     * mChannelEntity and returns it. Without a device it returns null and leaves the cache alone;
     * the stored lookup result may itself be null.
     */
    private ChannelEntity loadChannelEntity() {
        if (mDevice == null) {
            return null;
        }

        ChannelDao channelDao = ChannelDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3));
        int channelNum = getChannelIndex() == -1 ? 0 : getChannelIndex();
        return mChannelEntity = channelDao.getChannelBySNAndNum(mDevice.getIp(), channelNum);
    }

    /**
     * Opens the detection area page through the router with the channel's database id and the raw
     * channel index, which can be -1, unlike the lookup. motionDetect is passed as null. Returns
     * silently when there is no device or no channel record.
     */
    private void openDetectAreaPlay() {
        if (mDevice == null) {
            return;
        }

        ChannelEntity channelEntity = loadChannelEntity();
        if (channelEntity == null) {
            return;
        }

        Channel channel = channelEntity.toChannel();
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DetectAreaPlayActivity")
                .withInt("channel_id", channel.getId())
                .withInt("channelNum", getChannelIndex())
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation(getActivity());
    }

    /**
     * Same steps as openDetectAreaPlay, aimed at the person motion area page, and it also passes
     * the whole Device under AppConstant.DEVICE.
     */
    private void openPersonMotionArea() {
        if (mDevice == null) {
            return;
        }

        ChannelEntity channelEntity = loadChannelEntity();
        if (channelEntity == null) return;

        Channel channel = channelEntity.toChannel();
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ PersonMotionAreaActivity")
                .withInt("channel_id", channel.getId())
                .withInt("channelNum", getChannelIndex())
                .withSerializable(AppConstant.DEVICE, mDevice)
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation(getActivity());
    }

    /**
     * Opens the schedule list with the defence schedule type. Here "channel_id" carries the
     * channel number (-1 mapped to 0), not the database id that the router pages receive. A null
     * section or device makes it a no-op.
     */
    @Override
    public void showLightTime(LightTimeSectionInfo timeSection, String sectionName) {
        if (mDevice == null || timeSection == null) {
            return;
        }

        int channelNum = getChannelIndex() == -1 ? 0 : getChannelIndex();
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_section_info", timeSection);
        bundle.putSerializable("device", mDevice);
        bundle.putInt("channel_id", channelNum);
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.defenceSetting.ordinal());
        this.goToActivity(ScheduleTimeListNewActivity.class, bundle);
    }

    /**
     * Pattern shared by the show*State callbacks: isShow false hides the item. Otherwise the item
     * is shown, and error wins over loading, which wins over a switch set to isOpen. For example,
     * (true, false, true, true) shows a spinner, not an open switch.
     */
    @Override
    public void showHumanDetectState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mHumanDetectItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mHumanDetectItem.showErrorView(true);
            } else if (isLoading) {
                mHumanDetectItem.showLoading(true);
            } else {
                mHumanDetectItem.showSwitch(true, isOpen);
            }
        } else {
            mHumanDetectItem.setVisibility(View.GONE);
        }
    }

    /**
     * Smart track item; its switch calls setTamperEnabled and its error tap calls loadSettings.
     */
    @Override
    public void showSmartTrackState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mSmartTrackItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mSmartTrackItem.showErrorView(true);
            } else if (isLoading) {
                mSmartTrackItem.showLoading(true);
            } else {
                mSmartTrackItem.showSwitch(true, isOpen);
            }
        } else {
            mSmartTrackItem.setVisibility(View.GONE);
        }
    }

    /**
     * Intellect person item, hidden again by every updateDetectionItems run; its switch calls
     * setNightMode after the push check.
     */
    @Override
    public void showAiHumanState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mIntellectPersonItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mIntellectPersonItem.showErrorView(true);
            } else if (isLoading) {
                mIntellectPersonItem.showLoading(true);
            } else {
                mIntellectPersonItem.showSwitch(true, isOpen);
            }
        } else {
            mIntellectPersonItem.setVisibility(View.GONE);
        }
    }

    /**
     * Linkage track item; updateDetectionItems calls this with isShow false for every channel
     * other than 0.
     */
    @Override
    public void showBallTrackState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mLinkageTrackItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mLinkageTrackItem.showErrorView(true);
            } else if (isLoading) {
                mLinkageTrackItem.showLoading(true);
            } else {
                mLinkageTrackItem.showSwitch(true, isOpen);
            }
        } else {
            mLinkageTrackItem.setVisibility(View.GONE);
        }
    }

    /**
     * Intellect car item; its switch calls setLedEnabled and its error tap calls resetSettings.
     */
    @Override
    public void showAiCarState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mIntellectCarItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mIntellectCarItem.showErrorView(true);
            } else if (isLoading) {
                mIntellectCarItem.showLoading(true);
            } else {
                mIntellectCarItem.showSwitch(true, isOpen);
            }
        } else {
            mIntellectCarItem.setVisibility(View.GONE);
        }
    }

    /**
     * Intellect animal item; its switch calls setChannelEnabled and its error tap calls syncTime.
     */
    @Override
    public void showAnimalState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mIntellectAnimalItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mIntellectAnimalItem.showErrorView(true);
            } else if (isLoading) {
                mIntellectAnimalItem.showLoading(true);
            } else {
                mIntellectAnimalItem.showSwitch(true, isOpen);
            }
        } else {
            mIntellectAnimalItem.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the shared pattern, a settled state ties zoom track to intelligent detection. An
     * open zoom track disables the intelligent detection item and a closed one enables it, but
     * only while that item is visible. The value is then saved as electron multiplier status 1 or
     * 0, on the channel record looked up by SN and through ElectronMultiplierUtil.
     */
    @Override
    public void showElectronMultiplierState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {

            mZoomTrackItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mZoomTrackItem.showErrorView(true);
            } else if (isLoading) {
                mZoomTrackItem.showLoading(true);
            } else {
                mZoomTrackItem.showSwitch(true, isOpen);
                if (mIntelligentDetectionItem.getVisibility() == View.VISIBLE) {
                    mIntelligentDetectionItem.showViewEnable(!isOpen);
                }


                // Without a cloud device the switch is shown but nothing is stored.
                if (mDevice == null || mDevice.getCloudDevice() == null) {
                    return;
                }



                ChannelDao channelDao = ChannelDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3));
                int channelNum = getChannelIndex() == -1 ? 0 : getChannelIndex();
                ChannelEntity mChannelEntity1 = channelDao.getChannelBySNAndNum(mDevice.getCloudDevice().getSN(), channelNum);

                if (mChannelEntity1 != null) {
                    mChannelEntity1.setElectronMultiplierStatus(isOpen ? 1 : 0);
                    channelDao.updateChannel(mChannelEntity1);
                    ElectronMultiplierUtil.saveStatus(mDevice.getCloudDevice().getSN(), String.valueOf(channelNum), mChannelEntity1.getElectronMultiplierStatus());
                }
            }
        } else {
            mZoomTrackItem.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of showElectronMultiplierState: when zoom track is visible and open, the intelligent
     * detection item is disabled, though nothing here enables it again. The result is stored as
     * detection status 1 or 0 on both the device record and the channel record, each looked up by
     * SN. A missing record is skipped.
     */
    @Override
    public void showCheckBoxState(boolean isShow, boolean isErrorState, boolean isLoading, boolean isOpen) {
        if (isShow) {
            mIntelligentDetectionItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mIntelligentDetectionItem.showErrorView(true);
            } else if (isLoading) {
                mIntelligentDetectionItem.showLoading(true);
            } else {
                if (mZoomTrackItem.getVisibility() == View.VISIBLE && mZoomTrackItem.getSwitchOpen()) {
                    mIntelligentDetectionItem.showViewEnable(false);
                }
                mIntelligentDetectionItem.showSwitch(true, isOpen);


                if (mDevice == null || mDevice.getCloudDevice() == null) {
                    return;
                }


                DeviceDao deviceDao = DeviceDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3));
                DeviceEntity isOpenDevice = deviceDao.getDeviceBySN(mDevice.getCloudDevice().getSN());
                if (isOpenDevice != null) {
                    isOpenDevice.setDetectionStatus(isOpen ? 1 : 0);
                    deviceDao.updateDevice(isOpenDevice);
                }

                ChannelDao channelDao = ChannelDao.getInstance(getActivity(), AppManager2.getAccountProvider().getUsername(3));
                int channelNum = getChannelIndex() == -1 ? 0 : getChannelIndex();
                ChannelEntity isOpenChannel = channelDao.getChannelBySNAndNum(mDevice.getCloudDevice().getSN(), channelNum);
                if (isOpenChannel != null) {
                    isOpenChannel.setDetectionStatus(isOpen ? 1 : 0);
                    channelDao.updateChannel(isOpenChannel);
                }
            }
        } else {
            mIntelligentDetectionItem.setVisibility(View.GONE);
        }
    }

    /**
     * Sensitivity row using the same precedence as the show*State methods. Only a settled level
     * updates mSensitivity and the number shown.
     */
    @Override
    public void setOptionsWithLevel(boolean isShow, boolean isErrorState, boolean isLoading, int level) {
        if (isShow) {
            mStallValueItem.setVisibility(View.VISIBLE);
            if (isErrorState) {
                mStallValueItem.showErrorView(true);
            } else if (isLoading) {
                mStallValueItem.showLoading(true);
            } else {
                mSensitivity = level;
                mStallValueItem.showRightContent(true, String.valueOf(level));
            }
        } else {
            mStallValueItem.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites any earlier value, so the next linkage track tap uses the latest one.
     */
    @Override
    public void showChannelName(String chnName) {
        this.mCalibrationStatus = chnName;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        if (mDevice == null) {
            return null;
        }

        return mDevice.getCloudDevice();
    }

    /**
     * Returns mChannelNum unmapped, so callers that query the database turn -1 into 0 themselves.
     */
    @Override
    public int getChannelIndex() {
        return this.mChannelNum;
    }

    @Override
    public Device getDevice() {
        return this.mDevice;
    }

    @Override
    public ChannelEntity getChannelEntity() {
        return this.mChannelEntity;
    }

    /**
     * Reads the arguments and does the first load; mChannelLayout must already be bound by
     * initView. isNvrChannel is fixed here from the channel number as passed, before the MultiFlag
     * override to channel 1. The record stored here, keyed by SN, is replaced at once by
     * refreshData's own lookup keyed by getIp().
     */
    @Override
    protected void initData() {
        mDevice = (Device) this.getArguments().getSerializable("mDevice");
        mChannelNum = (Integer) this.getArguments().getSerializable("mChannelNum");

        mChannelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        isNvrChannel = mDevice.getCloudDevice() != null && mDevice.getCloudDevice().isNVRDevice()
                && mChannelNum != -1;
        if (mDevice == null) {
            return;
        }

        // MultiFlag devices show the channel tabs and start on channel 1, the channel that tab 1
        // selects.
        if (mDevice.getCloudDevice() != null && mDevice.getCloudDevice().hasAbility("MultiFlag")) {
            mChannelLayout.setVisibility(View.VISIBLE);
            mChannelNum = 1;
        } else {
            mChannelLayout.setVisibility(View.GONE);
        }

        mChannelEntity = mChannelDao.getChannelBySNAndNum(mDevice.getCloudDevice().getSN(), mChannelNum);
        refreshData();
    }

    /**
     * The presenter receives this fragment as its DeviceOptionsView, which is how the show
     * callbacks reach it; the cast to T is unchecked.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new AbilityPresenter(this, mContext);
    }

    /**
     * Binds every item and wires its listeners. Switch handlers pass !isOpen, the opposite of the
     * value they receive, as the requested state. Error taps show loading and issue the presenter
     * request tied to that item.
     */
    @Override
    protected void initView(View view) {
        mItemContainer1 = view.findViewById(ViewIds.common_item_container1);
        mItemContainer2 = view.findViewById(ViewIds.common_item_container2);
        mItemContainer3 = view.findViewById(ViewIds.common_item_container3);
        mItemContainer4 = view.findViewById(ViewIds.common_item_container4);

        mContentView = view.findViewById(ViewIds.ll_content_view);
        (mSmartDetectionLayout = (CommonItemView) view.findViewById(ViewIds.smart_detection))
                .setOnClickListener(this);
        (mIntrusionDetectionItem = (CommonItemView) view.findViewById(ViewIds.intrusion_detection))
                .setOnClickListener(this);
        (mPirAlarmItem = (CommonItemView) view.findViewById(ViewIds.device_function_pir_detection_layout))
                .setOnClickListener(this);
        (mAudioDetectionSwitch = (CommonItemView) view.findViewById(ViewIds.device_push_type_audio_detection))
                .setOnClickListener(this);

        this.mSmartDetectTv = (TextView) view.findViewById(ViewIds.device_function_smart_detection);
        this.mMotionItem = (CommonItemView) view.findViewById(ViewIds.device_function_motion_layout);
        mMotionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                MessagePushExtKt.checkMessagePushState(getActivity(), !isOpen, mDevice, mChannelNum, () -> {
                    // Device type 9 always writes motionDetect. Other types write motionDetect
                    // when AlarmMD is present and mobileDetect when it is not; NVR channels check
                    // only the channel, other devices the device or the channel. For example, a
                    // non-NVR device whose channel alone has AlarmMD writes motionDetect.
                    String ability = "motionDetect";

                    if (mDevice.getCloudDevice().getDeviceType() != 9) {
                        ability = isNvrChannel ? (mChannelEntity != null && mChannelEntity.hasAbility("AlarmMD") ? "motionDetect" : "mobileDetect")
                                : ((mDevice.getCloudDevice().hasAbility("AlarmMD")
                                || (mChannelEntity != null && mChannelEntity.hasAbility("AlarmMD"))) ? "motionDetect" : "mobileDetect");
                    }

                    saveChannelAbility(ability, !isOpen);
                    return null;
                });

            }

            @Override
            public void onErrorClick() {
                loadAlarmConfigs();
            }
        });

        this.mMotionAreaItem = (CommonItemView) view.findViewById(ViewIds.device_function_motion_area);
        this.mMotionAreaItem.setOnClickListener(this);
        this.mStallValueItem = (CommonItemView) view.findViewById(ViewIds.device_function_stall_value);
        this.mStallValueItem.setOnClickListener(this);
        // The row starts disabled but keeps its click listener for onClick, and its error view
        // retries through checkDeviceStatus.
        this.mStallValueItem.setEnabled(false);
        this.mStallValueItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                mStallValueItem.showLoading(true);
                mPresenter.checkDeviceStatus();
            }
        });

        this.mHumanDetectItem = (CommonItemView) view.findViewById(ViewIds.device_function_human_detect_layout);
        // Requests setHumanDetect after the push check. The error tap uses retryLoad, the same
        // call updateDetectionItems makes for HumanDetect or HeaderDetect.
        this.mHumanDetectItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                MessagePushExtKt.checkMessagePushState(getActivity(), !isOpen, mDevice, mChannelNum, () -> {
                    mPresenter.setHumanDetect(!isOpen);
                    return null;
                });

            }

            @Override
            public void onErrorClick() {
                mHumanDetectItem.showLoading(true);
                mPresenter.retryLoad();
            }
        });

        this.mIntellectPersonItem = (CommonItemView) view.findViewById(ViewIds.device_function_intellect_person_layout);
        mIntellectPersonItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                MessagePushExtKt.checkMessagePushState(getActivity(), !isOpen, mDevice, mChannelNum, () -> {
                    mPresenter.setNightMode(!isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                mIntellectPersonItem.showLoading(true);
                mPresenter.unbindService();
            }
        });

        this.mIntellectCarItem = (CommonItemView) view.findViewById(ViewIds.device_function_intellect_car_layout);
        mIntellectCarItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                MessagePushExtKt.checkMessagePushState(getActivity(), !isOpen, mDevice, mChannelNum, () -> {
                    mPresenter.setLedEnabled(!isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                mIntellectCarItem.showLoading(true);
                mPresenter.resetSettings();
            }
        });

        this.mIntellectAnimalItem = (CommonItemView) view.findViewById(ViewIds.device_function_intellect_animal_layout);
        mIntellectAnimalItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                MessagePushExtKt.checkMessagePushState(getActivity(), !isOpen, mDevice, mChannelNum, () -> {
                    mPresenter.setChannelEnabled(!isOpen);
                    return null;
                });
            }

            @Override
            public void onErrorClick() {
                mIntellectAnimalItem.showLoading(true);
                mPresenter.syncTime();
            }
        });

        this.mSmartTrackItem = (CommonItemView) view.findViewById(ViewIds.device_function_smart_track);
        mSmartTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {

            @Override
            public void onSwitchClick(boolean isOpen) {
                mPresenter.setTamperEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                mSmartTrackItem.showLoading(true);
                mPresenter.loadSettings();
            }
        });

        this.mLinkageTrackItem = (CommonItemView) view.findViewById(ViewIds.device_function_linkage_track);
        this.mLinkageTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // When isOpen is false the request is setMotionAlarm(true), gated by calibration.
                // With no calibration text yet, a business handler on the current looper is
                // installed. The decision then waits for a message with what 1 and a non-empty
                // string, and still reads mCalibrationStatus rather than that string. "calibrated"
                // goes straight to the request; anything else asks for confirmation first, and
                // cancel only dismisses.
                if (!isOpen) {
                    if (TextUtils.isEmpty(mCalibrationStatus)) {
                        mPresenter.setBusinessHandler(new LCBusinessHandler(
                                Looper.myLooper()) {
                            @Override
                            public void handleBusiness(Message msg) {
                                if (msg.what == 1 && !TextUtils.isEmpty((String) msg.obj)) {
                                    if ("calibrated".equalsIgnoreCase(mCalibrationStatus)) {
                                        mPresenter.setMotionAlarm(true);
                                    } else {
                                        new CommonAlertDialog.Builder(mContext)
                                                .setMessage(StringResourceIds.Device_Function_Linkage_Track_Need_Calibration)
                                                .setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> {
                                                    dialog.dismiss();
                                                })
                                                .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
                                                    dialog.dismiss();

                                                    mPresenter.setMotionAlarm(true);
                                                }).show();
                                    }
                                }
                            }
                        });
                    } else {
                        if ("calibrated".equalsIgnoreCase(mCalibrationStatus)) {
                            mPresenter.setMotionAlarm(true);
                        } else {
                            new CommonAlertDialog.Builder(mContext)
                                    .setMessage(StringResourceIds.Device_Function_Linkage_Track_Need_Calibration)
                                    .setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
                                        dialog.dismiss();

                                        mPresenter.setMotionAlarm(true);
                                    }).show();
                        }
                    }
                } else {
                    // Turning linkage tracking off needs no calibration check or confirmation.
                    mPresenter.setMotionAlarm(false);
                }
            }

            @Override
            public void onErrorClick() {
                mLinkageTrackItem.showLoading(true);
                mPresenter.stopTimer();
            }
        });

        this.mDetectRulesTv = (TextView) view.findViewById(ViewIds.tv_detection_rules);
        this.mIntelligentDetectionItem = (CommonItemView) view.findViewById(ViewIds.device_function_intelligent_detection);
        mIntelligentDetectionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // Intelligent detection switch calls setSirenEnabled with the inverted state; its
                // error tap calls refreshStatus.
                mPresenter.setSirenEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                mIntelligentDetectionItem.showLoading(true);
                mPresenter.refreshStatus();
            }
        });

        this.mMotionAreaRuleItem = (CommonItemView) view.findViewById(ViewIds.device_function_intelligent_motion_area_setting);
        this.mMotionAreaRuleItem.setOnClickListener(this);
        this.mDetectionTimeSectionItem = (CommonItemView) view.findViewById(ViewIds.device_function_detection_time_section);
        this.mDetectionTimeSectionItem.setOnClickListener(this);
        mChannelLayout = (LinearLayout) view.findViewById(ViewIds.channelLayout);
        mChannelTab1 = (TextView) view.findViewById(ViewIds.myTextView1);
        mChannelTab1.setOnClickListener(this);
        mChannelTab2 = (TextView) view.findViewById(ViewIds.myTextView2);
        mChannelTab2.setOnClickListener(this);

        mZoomTrackItem = (CommonItemView) view.findViewById(ViewIds.device_function_zoom_track);
        mZoomTrackItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // Zoom track switch calls setAudioEnabled; its error tap calls queryCapability
                // again.
                mPresenter.setAudioEnabled(!isOpen);
            }

            @Override
            public void onErrorClick() {
                mZoomTrackItem.showLoading(true);
                mPresenter.queryCapability();
            }
        });
    }

    /**
     * Accepts only the OK result of the sensitivity page started from onClick. A missing "value"
     * extra reads as -1 and is ignored. Otherwise the new level is cached and shown, then posted
     * on EventBus as "device_modify_deference_sensitivity" with the level in the bundle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 138: sensitivity page request code, -1: RESULT_OK
        if (requestCode == 138 && resultCode == Activity.RESULT_OK) {
            int sensitivity = data.getIntExtra("value", -1);
            if (sensitivity == -1) {
                return;
            }

            this.mSensitivity = sensitivity;
            mStallValueItem.showRightContent(String.valueOf(sensitivity));
            Bundle bundle = new Bundle();
            bundle.putInt("sensitivity", sensitivity);
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_modify_deference_sensitivity", bundle));
        }
    }

    /**
     * Routes taps on rows and channel tabs. Detail pages receive mDevice and mChannelNum as they
     * are, so a channel number of -1 reaches them unchanged.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.title_back) {
            mActivity.finish();
        } else if (viewId == ViewIds.smart_detection) {
            Intent defenceSettingIntent = new Intent(getActivity(), DefenceSettingActivity.class);
            defenceSettingIntent.putExtra("channelNum", mChannelNum);
            defenceSettingIntent.putExtra("device", mDevice);
            this.goToActivity(defenceSettingIntent);
        } else if (viewId == ViewIds.intrusion_detection) {
            Intent defenceSettingIntent = new Intent(getActivity(), IntrusionDetectActivity.class);
            defenceSettingIntent.putExtra("channelNum", mChannelNum);
            defenceSettingIntent.putExtra("device", mDevice);
            this.goToActivity(defenceSettingIntent);
        } else if (viewId == ViewIds.device_function_pir_detection_layout) {
            RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceFunctionPirDetectionActivity")
                    .withSerializable("device", mDevice)
                    .withInt("channelNum", mChannelNum)
                    .navigation();
        } else if (viewId == ViewIds.device_push_type_audio_detection) {
            Intent defenceSettingIntent = new Intent(getActivity(), DeviceAudioDetectionConfigActivity.class);
            defenceSettingIntent.putExtra("device", mDevice);
            defenceSettingIntent.putExtra("channelNum", mChannelNum);
            defenceSettingIntent.putExtra("type", DeviceEntity.AbilitysSwitch.audioMutation.name());
            this.goToActivity(defenceSettingIntent);
        } else if (viewId == ViewIds.device_function_motion_area) {
            // Both area pages are skipped while isCameraEnabled returns true.
            if (isCameraEnabled()) return;
            openDetectAreaPlay();
        } else if (viewId == ViewIds.device_function_stall_value) {
            if (mDevice == null || mDevice.getCloudDevice() == null) {
                return;
            }

            ChannelEntity channelEntity = loadChannelEntity();
            if (channelEntity == null) {
                return;
            }

            Intent intent = new Intent(getActivity(), DetectionSensitivityActivity.class);
            intent.putExtra("device", mDevice);
            intent.putExtra("channelNum", mChannelNum);
            intent.putExtra("sensitivity", mSensitivity);
            // NVR channels report only the channel's abilities; other devices combine the device
            // and channel flags with OR.
            if (isNvrChannel) {
                intent.putExtra("ability", channelEntity.hasAbility("MobileDetect"));
                intent.putExtra("abilityCOMSEN", channelEntity.hasAbility("COMSEN"));
            } else {
                intent.putExtra("ability", mDevice.getCloudDevice().hasAbility("MobileDetect")
                        || channelEntity.hasAbility("MobileDetect"));
                intent.putExtra("abilityCOMSEN", mDevice.getCloudDevice().hasAbility("COMSEN")
                        || channelEntity.hasAbility("COMSEN"));
            }
            // Request code 138 is the one onActivityResult waits for.
            startActivityForResult(intent, 138);
        } else if (viewId == ViewIds.device_function_intelligent_motion_area_setting) {
            if (isCameraEnabled()) return;
            openPersonMotionArea();
        } else if (viewId == ViewIds.device_function_detection_time_section) {
            // The schedule page itself is opened by showLightTime, not here.
            mPresenter.startTimer();
        } else if (viewId == ViewIds.myTextView1) {
            // Tab 1 highlights itself, dims tab 2, switches to channel 1 and reloads everything
            // through refreshData; tab 2 does the same for channel 0.
            mChannelTab1.setBackgroundResource(DrawableRes2.text_view_background_click);
            mChannelTab1.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            mChannelTab2.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            mChannelTab2.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            mChannelNum = 1;
            // Looked up by SN here; refreshData replaces it right away with its own getIp()
            // lookup.
            mChannelEntity = mChannelDao.getChannelBySNAndNum(mDevice.getCloudDevice().getSN(), mChannelNum);
            refreshData();
        } else if (viewId == ViewIds.myTextView2) {
            mChannelTab2.setBackgroundResource(DrawableRes2.text_view_background_click);
            mChannelTab2.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            mChannelTab1.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            mChannelTab1.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            mChannelNum = 0;
            mChannelEntity = mChannelDao.getChannelBySNAndNum(mDevice.getCloudDevice().getSN(), mChannelNum);
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.device_module_defence_fragment, container, false);
    }
}
