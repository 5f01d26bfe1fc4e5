/*
 * Holds the state of a record search screen. Bundle data supplies the start date, record type,
 * device, channel and several device flags. updateView pushes that state to the view and starts a
 * month query through PlayModeManager for the date's year and month. The predicates decide which
 * search features apply, based on the device id, the cloud device type and its abilities. The
 * chosen type and date are written to PlayConfig by openTimeSearch, or returned in an Intent by
 * getSearchIntent.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.play.view.TimeSearchView;
import app.play.view.RecordPresenter;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.helper.PlayConfig;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playmodule.mvp.model.RecordQueryModel;

import com.galtedex.core.utils.DateFormatUtil;

import session.AppManager2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordSearchPresenter extends BasePresenter<TimeSearchView> implements RecordPresenter {

    /**
     * Captured once at construction, so getStartDate falls back to the start of the day on which
     * the presenter was created.
     */
    private final Date now = new Date();

    private Date startDate;
    private PBRecordType recordType;
    private int channelNum;
    private Device device;
    private boolean hideSmdHumanAndVehicle;
    private boolean isPaas;
    private boolean isNorthAmerica;
    /**
     * From the bool_param bundle key; when true, isSearching returns true and isSearchReady
     * returns false.
     */
    private boolean boolParam = false;
    private int windowIndex;
    PlaybackModel2 model;
    PlayModeManager manager;
    public RecordSearchPresenter(TimeSearchView baseView) {
        super(baseView);
        model = new RecordQueryModel();
        // The manager receives the view, this presenter and the model cast back to
        // RecordQueryModel, which matches the instance created on the line above.
        manager = new PlayModeManager<>(mView, this, null, (RecordQueryModel) model);
    }

    @NonNull
    public Date getStartDate() {
        // Never returns null: without a set date it falls back to TimeUtils' begin date of now.
        return (this.startDate == null) ? TimeUtils.getBeginDate(now) : this.startDate;
    }

    @Override
    public void openTimeSearch() {
        // Reads the startDate field directly rather than getStartDate, and needs recordType to
        // have been set by the bundle or setSearchType.
        PlayConfig.getInstance().setSearchTime(TimeUtils.date2String(startDate,"yyyy-MM-dd HH:mm:ss"));
        PlayConfig.getInstance().setRecordType(recordType.getRecordType());
    }

    /**
     * True only for a non-null device whose cloud device reports type 16.
     */
    private boolean isCloudDeviceType16(Device device){
        boolean isCloudDeviceType16 = false;
        if(device != null && device.getCloudDevice() != null){
            int deviceType = device.getCloudDevice().getDeviceType();
            if(deviceType == 16){
                isCloudDeviceType16 = true;
            }
        }
        return isCloudDeviceType16;
    }

    public boolean isSmdDeviceType() {
        // Only ids of 1000000 or more are checked, and their cloud device type must be 5, 8, 9,
        // 12, 13, 14 or 15; type 16 is not in this set and is handled by isCloudDeviceType16.
        if (this.device != null && device.getId() >= 1000000 && device.getCloudDevice() != null) {
            if (device.getCloudDevice().getDeviceType() == 5
                || device.getCloudDevice().getDeviceType() == 8
                || device.getCloudDevice().getDeviceType() == 9
                || device.getCloudDevice().getDeviceType() == 12
                || device.getCloudDevice().getDeviceType() == 13
                || device.getCloudDevice().getDeviceType() == 14
                || device.getCloudDevice().getDeviceType() == 15) {
                return true;
            }
        }
        return false;
    }

    public void updateView() {
        // The loading state follows hideSmdHumanAndVehicle, which defaults to true when the bundle
        // lacks the key.
        mView.get().setTimeLoading(hideSmdHumanAndVehicle);
        mView.get().setTimeMode(recordType.getRecordType());
        mView.get().showTimeText(DateFormatUtil.formatDate(startDate));

        mView.get().setTimeDate(startDate);
        // Time selection is enabled only when the start date falls in the current month or
        // earlier.
        mView.get().setTimeEnabled(TimeUtils.isCurrentMonthOrBefore(TimeUtils.date2Calendar(startDate)));

        Calendar calendar = TimeUtils.date2Calendar(startDate);
        // Calendar.MONTH is zero-based, hence the +1: a date in March passes month 3.
        setSearchRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void setSearchRange(int year, int month) {
        // Without a device, no query is started.
        if (device != null) {
            // The record type is sent as its decimal string, for example "-1" for the all type
            // built in loadSearchList.
            manager.startRecordPlay(windowIndex, device, channelNum, isPaas, year, month, String.valueOf(recordType.getRecordType()));
        }
    }

    @Override
    public boolean isSearching() {
        // Any one of these makes the result true: the bool_param flag, the North America flag,
        // cloud type 16 or one of the types listed in isSmdDeviceType.
        return boolParam || isNorthAmerica || isCloudDeviceType16(device) || isSmdDeviceType();
    }

    @Override
    public void setSearchDate(Date date) {
        this.startDate = date;
    }

    @Override
    public List<PBRecordType> loadSearchList(boolean isIntelligent) {
        Context context = mView.get().getContextInfo();
        List<PBRecordType> list = new ArrayList<>();

        // Each entry pairs a label, a numeric record type and a selector drawable; the codes run
        // from -1 to 12, with 6 absent.
        PBRecordType recordAll = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1, DrawableRes2.recordtype_all_selector);
        PBRecordType recordNormal = new PBRecordType(context.getString(StringResourceIds.pb_record_normal), 0, DrawableRes2.recordtype_regular_selector);
        PBRecordType recordAlarm = new PBRecordType(context.getString(StringResourceIds.pb_record_alarm), 1, DrawableRes2.recordtype_alarm_selector);
        PBRecordType recordMotion = new PBRecordType(context.getString(StringResourceIds.pb_record_motion), 2, DrawableRes2.recordtype_smd_selector);
        PBRecordType recordSmart = new PBRecordType(context.getString(StringResourceIds.pb_record_smart), 3, DrawableRes2.recordtype_smart_selector);
        PBRecordType recordSmartMotionVehicle = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionvehicle), 4, DrawableRes2.recordtype_smd_vehicle_selector);
        PBRecordType recordSmartMotionHuman = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionhuman), 5, DrawableRes2.recordtype_smd_human_selector);
        // Codes 7 and 8 reuse the labels and drawables of codes 5 and 4, so they differ only in
        // their numeric code.
        PBRecordType recordSmartHuman = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionhuman), 7, DrawableRes2.recordtype_smd_human_selector);
        PBRecordType recordSmartVehicle = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionvehicle), 8, DrawableRes2.recordtype_smd_vehicle_selector);
        PBRecordType recordSmartANIMAL = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotion_animal), 9, DrawableRes2.recordtype_smd_animal_selector);
        PBRecordType recordAudioDetection = new PBRecordType(context.getString(StringResourceIds.push_type_audio_detection), 10, DrawableRes2.recordtype_audio_detection_selector);
        PBRecordType recordDoorCall = new PBRecordType(context.getString(StringResourceIds.push_door_call), 11, DrawableRes2.recordtype_call_selector);
        PBRecordType recordAudioMutation = new PBRecordType(context.getString(StringResourceIds.push_type_audio_mutation), 12, DrawableRes2.recordtype_audio_mutation_selector);

        //收集分类列表
        list.add(recordAll);
        list.add(recordNormal);
        list.add(recordAlarm);
        list.add(recordMotion);
        list.add(recordSmart);
        list.add(recordSmartMotionVehicle);
        list.add(recordSmartMotionHuman);
        list.add(recordSmartHuman);
        list.add(recordSmartVehicle);
        list.add(recordSmartANIMAL);
        list.add(recordAudioDetection);
        list.add(recordDoorCall);
        list.add(recordAudioMutation);

        return list;
    }

    @Override
    public boolean isSearchEnabled() {
        // Search is tied to device ids of 1000000 or more, the same threshold that isSmdDeviceType
        // uses.
        return device != null && device.getId() >= 1000000;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);

        if (bundle == null) {
            return;
        }
        // Every field is overwritten on each call; missing booleans become false except the hide
        // flag, and windowIndex defaults to 0.
        startDate = (Date) bundle.getSerializable("seria_param");
        recordType = (PBRecordType)bundle.getSerializable("type");
        boolParam = bundle.getBoolean("bool_param");
        isPaas = bundle.getBoolean("is_paas");
        isNorthAmerica = bundle.getBoolean("is_northAmerica_device");
        device = (Device) bundle.getSerializable("devSN");
        channelNum = bundle.getInt("channelNum");
        hideSmdHumanAndVehicle = bundle.getBoolean("is_need_hide_smdHumanAndVehicle", true);
        windowIndex = bundle.getInt("select_window_index", 0);
    }

    @Override
    public boolean isSearchValid(String ablity) {
        // The cloud device's own abilities are checked first, then each channel stored under the
        // device's SN for the current user; any match returns true.
        if(isSearchEnabled()) {
            if (this.device.getCloudDevice() != null && device.getCloudDevice().hasAbility(ablity)) {
                return true;
            }

            if (device.getCloudDevice() == null) {
                return false;
            }
            List<ChannelEntity> list = ChannelDao.getInstance(AppManager2.getAppProvider().getContext() , AppManager2.getUserProvider().getUsername(3)).getChannelListBySN(device.getCloudDevice().getSN());
            if(list!= null){
                for(ChannelEntity channel : list){
                    if(channel != null && channel.hasAbility(ablity)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasSearchResult() {
        if(isSearchEnabled()){
            // True only for enabled devices whose cloud device has the DHPenetrate ability.
            return device.getCloudDevice() != null && device.getCloudDevice().hasAbility("DHPenetrate");
        }
        return false;
    }

    @Override
    public void setSearchType(PBRecordType type) {
        this.recordType = type;
    }

    @Override
    public Intent getSearchIntent() {
        // Sends the chosen type and date back under the same keys that dispatchBundleData reads.
        Intent intent = new Intent();
        intent.putExtra("type", recordType);
        intent.putExtra("seria_param", startDate);
        return intent;
    }

    @Override
    public boolean isSearchReady() {
        // This is not the negation of isSearching because the SMD type check is left out, so an
        // SMD device can be both searching and ready.
        return !boolParam && !isNorthAmerica && !isCloudDeviceType16(device);
    }

}
