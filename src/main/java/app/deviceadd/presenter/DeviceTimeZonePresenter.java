/*
 * Collects a device's time zone, summer-time window, and optionally its name and audio setting on
 * one add-device screen, then writes them to the device. dispatchIntentData reads the device from
 * the intent and seeds the start and end times from the stored summer-time config. It picks the
 * zone either from a server-supplied area index string or by matching the phone's raw GMT offset
 * against a city list. saveTimeZone then starts up to three saves at once and counts them in
 * pendingCount. Each success calls onSaveFinished, and only the last one closes the progress
 * dialog and moves the view on, while any failure hides the dialog and shows a toast.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.buss.adddevice.SetDeviceTimeZoneTask;
import com.cloud.buss.task.SetDevNameTask;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.Utils;

import app.adddevice.contract.DeviceInfoPresenter;
import app.adddevice.contract.PasswordInputView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceTimeZonePresenter<T extends PasswordInputView, M extends DeviceAddModel> extends BasePresenter<T> implements DeviceInfoPresenter, SetDeviceTimeZoneTask.OnSetDeviceTimeZoneListener {
    private Context context;
    /**
     * Area index in string form, set by loadAreaIndex or setAreaIndexString; onSaveFinished writes
     * it to the local device table in area-index-string mode.
     */
    private String areaIndexString;
    /**
     * Numeric area index used outside area-index-string mode; it is set from the matched city in
     * getLocation or by setAreaIndex.
     */
    private int areaIndex;
    private DeviceEntity device;
    private M model;
    /**
     * Summer-time window text in the same form as the defaults, e.g. '03-01 00:00'. saveTimeZone
     * sends it with the time zone and stores it back in the config provider.
     */
    private String startTime;
    private String endTime;
    /**
     * Either 1 or 2. It becomes 2 only when the device has the WeekSummerTime ability and the
     * stored config says '2', or when setSummerTimeType sets it.
     */
    private int summerTimeType;
    /**
     * Number of saves still outstanding. onSaveFinished decrements it and acts only at zero, and
     * saveTimeZone replaces it with a new counter before every save.
     */
    private AtomicInteger pendingCount = new AtomicInteger(3);
    /**
     * Runs the audio ability request off the calling thread in saveAudioEncode.
     */
    private RxThread rxThread = new RxThread();
    /**
     * Starts with area index 0 and summer-time type 1. The model is always a plain DeviceAddModel
     * cast to M.
     */
    public DeviceTimeZonePresenter(T view, Context context) {
        super(view);
        areaIndex = 0;
        summerTimeType = 1;
        this.context = context;
        this.model = (M) new DeviceAddModel();
    }

    /**
     * Counts down one finished save. Only the call that brings the counter to zero closes the
     * dialog, moves on and updates the local DB. With three saves running, the first two calls
     * return at the check below.
     */
    private void onSaveFinished() {
        pendingCount.decrementAndGet();
        if (pendingCount.get() > 0) return;

        mView.get().hideProgressDialog();
        // Device types 5 and 15 and DB devices go on to a further step; every other device ends
        // the settings flow.
        if (device.getDeviceType() == 5 || device.getDeviceType() == 15
                || device.isDBDevice()) {
            mView.get().showAboutDbGuide();
        } else {
            mView.get().checkPwdAndFinish();
        }
        // Stores the area index string field, keyed by the device SN, in the current user's
        // database.
        if (AppManager2.getAppProvider().isAreaIndexStringMode()) {
            String userId = AppManager2.getUserProvider().getUsername(3);
            DeviceDao.getInstance(context, userId).updateDeviceTimeZoneAreaIndexString(device.getSN(), areaIndexString);
        }
    }

    /**
     * Must run before saveTimeZone, which dereferences device in its model call.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            device = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
        }
        // Start and end come from the saved summer-time config. Either check below can then
        // replace both with the '03-01 00:00' to '11-01 00:00' defaults.
        startTime = AppManager2.getConfigProvider().getSummerTimeConfig(context).get("startTime");
        endTime = AppManager2.getConfigProvider().getSummerTimeConfig(context).get("endTime");
        // A stored week-based rule can't be shown for a device without the WeekSummerTime ability,
        // so the window falls back to the defaults.
        if (null != device && !device.hasAbility("WeekSummerTime") && "2".equals(AppManager2.getConfigProvider().getSummerTimeConfig(context).get("summerTimeType"))) {
            LogHelper.d("blue", "last is week way, this no week ability", null);
            startTime = "03-01 00:00";
            endTime = "11-01 00:00";
        }
        // When summer time was stored as switched off, the stored dates are ignored and the
        // defaults are shown.
        if ("false".equals(AppManager2.getConfigProvider().getSummerTimeConfig(context).get("isOpen"))) {
            LogHelper.d("blue", "last is closed", null);
            startTime = "03-01 00:00";
            endTime = "11-01 00:00";
        }
        // Without the WeekSummerTime ability the type stays at 1 from the constructor, whatever
        // was stored.
        if (null != device && device.hasAbility("WeekSummerTime")) {
            summerTimeType = "2".equals(AppManager2.getConfigProvider().getSummerTimeConfig(context).get("summerTimeType")) ? 2 : 1;
        }
        mView.get().setFromTime(startTime);
        mView.get().setToTime(endTime);

        // The device types that take goNextStep in onSaveFinished also get a different label on
        // the next button.
        if (device != null && (device.getDeviceType() == 5 || device.getDeviceType() == 15)) {
            mView.get().setSaveButtonText(context.getString(StringResourceIds.nextToCouse));
        }

        // Area-index-string mode asks the server for the zone asynchronously; otherwise the zone
        // is chosen locally from the phone's offset.
        if (AppManager2.getAppProvider().isAreaIndexStringMode()) {
            loadAreaIndex();
        } else {
            getLocation();
        }
    }

    /**
     * Picks the first city whose time zone text contains the phone's offset, e.g. '+08:00' for a
     * raw offset of 28,800,000 ms. If none matches, it falls back to the first city in the list.
     * Because the test is a substring match, list order decides between cities sharing an offset.
     */
    private void getLocation() {
        // Drops the leading 'GMT', leaving '+hh:mm' or '-hh:mm'.
        String gmtOffsetString = getGmtOffsetString().substring(3);
        CityHelper cityHelper = new CityHelper();
        List<CityHelper.City> cityList = cityHelper.getCityList(context);
        CityHelper.City curCity = null;
        for (CityHelper.City cty : cityList) {
            if (cty.getTimeZone().contains(gmtOffsetString)) {
                curCity = cty;
                break;
            }
        }
        // An empty list leaves curCity null, so neither the area index nor the view changes.
        if (curCity == null && cityList.size() > 0) {
            curCity = cityList.get(0);
        }
        // The chosen city's id goes both onto the device and into areaIndex, which saveTimeZone
        // sends outside string mode. The view shows the zone in parentheses followed by the city
        // name.
        if (curCity != null) {
            if (device != null) {
                device.setAreaIndex(curCity.getId());
            }
            areaIndex = curCity.getId();
            String time = StringUtility.appendStr("(", curCity.getTimeZone(), ")", curCity.getName());
            mView.get().showTimeZone(time);
        }
    }

    /**
     * Uses the raw offset, which TimeZone defines without daylight saving, so the match doesn't
     * depend on whether summer time is in effect now.
     */
    private String getGmtOffsetString() {
        return formatGmtOffset(true, true, TimeZone.getDefault().getRawOffset());
    }

    /**
     * Formats a millisecond offset as [GMT]±hh[:]mm. Example: -19,800,000 ms gives minutes -330
     * and sign '-'; then 330/60 = 5 and 330%60 = 30, so with both flags true the result is
     * 'GMT-05:30'.
     */
    private String formatGmtOffset(boolean lenient, boolean colon, int offset) {
        char sign;

        // Integer division drops leftover seconds. The sign is taken after this step, so an offset
        // under one minute, e.g. -30,000 ms, yields '+'.
        int minutes = offset / (60 * 1000);        // milliseconds to minutes
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        } else {
            sign = '+';
        }

        // A capacity of 9 fits the longest output, 'GMT+hh:mm'.
        StringBuilder builder = new StringBuilder(9);

        if (lenient) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendZeroPadded(/*out=*/builder, /*width=*/2, /*value=*/minutes / 60);
        if (colon) {
            builder.append(':');
        }
        appendZeroPadded(/*out=*/builder, /*width=*/2, /*value=*/minutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads value with zeros to width digits. Value 5 at width 2 gives '05'; a value already
     * as wide or wider is appended unchanged, since n is then zero or negative.
     */
    private void appendZeroPadded(StringBuilder out, int width, int value) {
        int n = width - Integer.toString(value).length();
        for (int i = 0; i < n; i++) {
            out.append("0");
        }
        out.append(value);
    }

    /**
     * Starts every needed save and returns at once. Results arrive through handlers and callbacks,
     * and each ends in onSaveFinished or in a toast.
     */
    @Override
    public void saveTimeZone() {
        // A new counter of 1 stands for the time-zone request itself, and any count left over from
        // an earlier attempt is dropped.
        pendingCount = new AtomicInteger(1);
        // The name is saved only when its field is visible and the entered text differs from the
        // device's current name.
        if (mView.get().getDeviceNameEdit().getVisibility() == View.VISIBLE) {
            if (device == null) return;

            // 如果设备名称改变了，先设置设备名称
            if (!mView.get().getDeviceName().equals(device.getDeviceName())) {
                pendingCount.getAndIncrement();
                // A false return (no device or an empty name) abandons the whole save before the
                // dialog is shown and before the time zone is sent.
                if (!saveDeviceName()) return;
            }
        }
        // The audio request starts here, before the progress dialog appears.
        if (mView.get().getAudioRecordingView().getVisibility() == View.VISIBLE) {
            pendingCount.getAndIncrement();
            saveAudioEncode();
        }

        // Runs on the main thread. What 1 counts the time-zone save as done, 99 shows the
        // summer-time rule message, and any other value is a generic failure.
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                DeviceAddModel.logWithTimestamp(context, "start_set_timezone_" + (1 == msg.what ? "success" : "failed"), true);
                if (1 == msg.what) {
                    onSaveFinished();
                } else if (99 == msg.what) {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.cloud_add_device_settings_summertime_rule);
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                }
            }
        };

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DeviceAddModel.logWithTimestamp(context, "start_set_timezone", true);
        // String mode sends the device's area index string set by loadAreaIndex; otherwise the
        // numeric areaIndex is sent.
        if (AppManager2.getAppProvider().isAreaIndexStringMode()) {
            model.setSummerTimeConfigByArea(mHandler, startTime, endTime, device.getAreaIndexString(), summerTimeType,
                    device.getSN(), mView.get().isSummerTimeEnabled(), device.getSourceType());
        } else {
            model.setSummerTimeConfig(mHandler, startTime, endTime, areaIndex, summerTimeType,
                    device.getSN(), mView.get().isSummerTimeEnabled(), device.getSourceType());
        }
        // The summer-time choice is stored right after the request starts, without waiting for its
        // result, so the next dispatchIntentData starts from these values.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isOpen", mView.get().isSummerTimeEnabled() ? "true" : "false");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("summerTimeType", summerTimeType == 2 ? "2" : "1");
        AppManager2.getConfigProvider().saveSummerTimeConfig(context, map);
    }

    /**
     * Returns false, after a toast, when the name field is empty; it also returns false when there
     * is no device. Otherwise it returns true. In that case either the name is unchanged and
     * counted as finished at once, or a rename task was started whose result arrives in
     * onSetDeviceNameResult.
     */
    public boolean saveDeviceName() {
        if (device == null) return false;
        DeviceAddModel.logWithTimestamp(context, "start_set_devName", true);
        String deviceName = mView.get().getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            mView.get().showToastInfo(StringResourceIds.emptyDeviceName);
            return false;
        }
        if (deviceName.equals(device.getDeviceName())) {
            DeviceAddModel.logWithTimestamp(context, "set_devName_success", true);
            onSaveFinished();
        } else {
            // The task receives an empty string as its execute argument and reports back through
            // the lambda.
            new SetDevNameTask(device.getSN(), deviceName, Utils.getDeviceTypeBackUp(device),
                    (resultCode, devName) -> onSetDeviceNameResult(resultCode, devName)).execute("");
        }

        return true;
    }

    /**
     * Code 20000 means success. The new name is applied to the entity and the local device table
     * before the save is counted.
     */
    private void onSetDeviceNameResult(int resultCode, String devName) {
        DeviceAddModel.logWithTimestamp(context, "set_devName_" + (resultCode == 20000 ? "success" : "failed"), true);
        if (resultCode == 20000) {
            device.setDeviceName(devName);
            String userIdForDB = AppManager2.getUserProvider().getUsername(3);
            DeviceDao.getInstance(context, userIdForDB).updateDeviceName(device.getSN(), devName);
            onSaveFinished();
        } else {
            mView.get().hideProgressDialog();
            mView.get().showToastInfo(StringResourceIds.cloud_device_modify_dev_name_fail, 0);
        }
    }

    /**
     * Listener callback from SetDeviceTimeZoneTask. Unlike the other results, success goes
     * straight to finishSetting instead of through onSaveFinished.
     */
    @Override
    public void onSetDeviceTimeZoneResult(int resultCode) {
        mView.get().hideProgressDialog();
        if (resultCode == 20000) {
            mView.get().checkPwdAndFinish();
        } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
        }
    }

    /**
     * Sends the audio switch to the device on rxThread. The result comes back through a handler
     * bound to Looper.myLooper(), the calling thread's looper.
     */
    public void saveAudioEncode() {
        if (null == device) {
            return;
        }
        DeviceAddModel.logWithTimestamp(context, "start_set_audio", true);
        final boolean isChecked = mView.get().isAudioRecordingEnabled();
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceAddModel.logWithTimestamp(context, "set_audio_" + (1 == msg.what ? "success" : "failed"), true);
                // What 1 carries the Boolean from setAbilityStatus, and false is shown as a save
                // failure. Any other value is read as carrying a BusinessException in obj.
                if (1 == msg.what) {
                    if ((Boolean) msg.obj) {
                        onSaveFinished();
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {

            @Override
            public void doTask() throws BusinessException {
                List<String> abilityList = new ArrayList<>();
                // Only the first matching ability is used. Both AudioEncodeControl variants map to
                // the key 'audioEncodeControl', and AECV3 maps to 'aecv3'. With none of them, the
                // status map stays empty but the request is still sent.
                if (device.hasAbility("AudioEncodeControl")) {
                    abilityList.add("audioEncodeControl");
                } else if (device.hasAbility("AudioEncodeControlV2")) {
                    abilityList.add("audioEncodeControl");
                } else if (device.hasAbility("AECV3")) {
                    abilityList.add("aecv3");
                }

                AbilityStatusInfo abilityContent = new AbilityStatusInfo();
                SparseArray<HashMap<String, String>> channelArray = new SparseArray<HashMap<String, String>>();
                HashMap<String, String> statusMap = new HashMap<String, String>();
                for (String ability : abilityList) {
                    statusMap.put(ability, isChecked ? "on" : "off");
                }

                // All settings go under channel 0, matching the channel id '0' passed to
                // setAbilityStatus.
                channelArray.put(0, statusMap);
                abilityContent.setChannelArray(channelArray);

                boolean ret = AppManager2.getDeviceProvider().setAbilityStatus(device.getSN(),
                        String.valueOf(0), abilityContent, 30000);
                // Posts the result as what 1 with the Boolean in obj, which handleBusiness
                // unboxes.
                businessHandler.obtainMessage(1, ret).sendToTarget();

            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Shows a wait dialog and asks the model for the zone. On what 1 the reply is a String area
     * index; it is stored in the field and on the device and shown by its time zone name. The
     * numeric areaIndex field is untouched, because the local variable here shadows it.
     */
    public void loadAreaIndex() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        model.getCompanyTimeZone(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                mView.get().hideProgressDialog();
                if (1 == msg.what) {
                    String areaIndex = (String) msg.obj;
                    areaIndexString = areaIndex;
                    if (device != null) {
                        device.setAreaIndexString(areaIndex);
                    }
                    String timeZone = AppManager2.getDeviceCloudApi().getTimeZone(areaIndex).getName();
                    String text = StringUtility.appendStr(timeZone);
                    mView.get().showTimeZone(text);
                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed);
                }
            }
        });

    }

    /**
     * Numeric index that saveTimeZone sends outside area-index-string mode.
     */
    @Override
    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    @Override
    public void setSummerTimeType(int type) {
        summerTimeType = type;
    }

    @Override
    public String getSummerTimeFrom() {
        return startTime;
    }

    @Override
    public String getSummerTimeTo() {
        return endTime;
    }

    /**
     * Replaces the window that the next saveTimeZone sends and stores.
     */
    @Override
    public void setSummerTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Changes only the value written to the DB in onSaveFinished; saveTimeZone sends the device's
     * own area index string.
     */
    @Override
    public void setAreaIndexString(String areaIndexString) {
        this.areaIndexString = areaIndexString;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device;
    }
}
