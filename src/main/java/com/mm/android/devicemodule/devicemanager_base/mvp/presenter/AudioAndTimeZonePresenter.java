/*
 * Drives a switch screen with two separate jobs. The first reads and saves a device's audio encode
 * ability state, and the second picks a city whose time zone matches the phone's default zone. For
 * audio, it builds an ability name list from the device's ability flags and then queries or sets
 * the status of channel 0 through AppManager2 on a background RxThread; an LCBusinessHandler feeds
 * the result to setSwitchState. For the zone, it formats the default zone's raw offset as
 * "GMT±hh:mm", matches it against the CityHelper list and stores the first hit. The remaining
 * fields are plain values that the view writes through setters and reads back through getters.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;
import android.util.SparseArray;

import com.mm.android.devicemodule.devicemanager_base.helper.CityHelper;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringUtility;

import app.contract.LocationPresenter;
import app.contract.SwitchView2;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class AudioAndTimeZonePresenter<T extends SwitchView2> extends BasePresenter<T>
        implements LocationPresenter {

    /**
     * Written by setZoom and 1 until then.
     */
    private int mode = 1;
    private int channelId = 0;
    /**
     * Id of the matched city, set by getLocation and returned by getLocationIndex; it stays 0
     * until some city matches.
     */
    private int cityId = 0;
    private Device device;
    private String location;
    private DeviceEntity deviceEntity;
    /**
     * Default values returned by getAddress (start) and getCity (end) until saveLocation replaces
     * both.
     */
    private String startTime = "03-01 00:00";
    private String endTime = "11-01 00:00";

    public AudioAndTimeZonePresenter(T t) {
        super(t);
    }

    /**
     * Left-pads with zeros up to width, and a number that is already that wide or wider is
     * appended whole: with width 2, 8 gives "08" and 123 gives "123".
     */
    private void padNumber(StringBuilder sb, int width, int num) {
        String digits = Integer.toString(num);
        int pad = width - digits.length();
        for (int i = 0; i < pad; i++) {
            sb.append("0");
        }
        sb.append(digits);
    }

    // Formats an offset in milliseconds as e.g. "GMT+08:00".
    private String formatGmtOffset(boolean longForm, boolean asciiPadding, int totalOffset) {
        // Integer division keeps whole minutes and drops leftover seconds, and the sign is taken
        // off first so hours and minutes are worked out on the magnitude. For example, -12600000
        // ms gives -210, sign '-', then 3 hours 30 minutes, which in long form with the colon is
        // "GMT-03:30".
        int x = totalOffset / 60000;
        char s = (char) ((x < 0) ? '-' : '+');
        if (x < 0) {
            x = -x;
        }
        int hours = x / 60;
        int minutes = x % 60;
        // Capacity 9 fits the longest output: "GMT", the sign, then "hh:mm".
        StringBuilder sb = new StringBuilder(9);
        if (longForm) {
            sb.append("GMT");
        }
        sb.append(s);
        padNumber(sb, 2, hours);
        if (asciiPadding) {
            sb.append(':');
        }
        padNumber(sb, 2, minutes);
        return sb.toString();
    }

    private String getGmtOffsetString() {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset leaves out daylight saving, so the string shows standard time even while
        // daylight saving is in effect.
        int offset = tz.getRawOffset();
        return formatGmtOffset(true, true, offset);
    }

    @Override
    public void showLocationIndex(int index) {
        // Only stores the value in channelId.
        channelId = index;

    }

    @Override
    public String getAddress() {
        return startTime;
    }

    /**
     * Devices whose cloud type is 19 are judged by the abilities of their first channel, and all
     * others by the cloud device's own abilities. Either way at most one name is added, and
     * "AudioEncodeControlV2" maps to the same "audioEncodeControl" name.
     */
    private static List<String> audioAbilities(Device device) {
        List<String> abilityList = new ArrayList<>();
        if (device.getCloudDevice().getDeviceType() == 19) {
            if (device.getChannelList() != null && device.getChannelList().size() > 0) {
                Channel channel = (Channel) device.getChannelList().get(0);
                ChannelEntity channelEntity = channel.getChannelEntity();

                if (channelEntity != null && (channelEntity.hasAbility("AudioEncodeControl")
                        || channelEntity.hasAbility("AudioEncodeControlV2"))) {
                    abilityList.add("audioEncodeControl");
                } else if (channelEntity != null
                        && channelEntity.hasAbility("AECV3")) {
                    abilityList.add("aecv3");
                }
            }
        } else {
            if (device.getCloudDevice().hasAbility("AudioEncodeControl")) {
                abilityList.add("audioEncodeControl");
            } else if (device.getCloudDevice().hasAbility("AudioEncodeControlV2")) {
                abilityList.add("audioEncodeControl");
            } else if (device.getCloudDevice().hasAbility("AECV3")) {
                abilityList.add("aecv3");
            }
        }
        return abilityList;
    }

    public void queryAudioEncodeAbility(final Device device) {
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                // On success the handler looks for channel key 0 and reports each ability in it as
                // supported, with the switch on when its value is "on" in any letter case; the
                // scan stops after channel 0. For example, {0: {"aecv3": "ON"}} gives
                // setSwitchState(true, true).
                if (msg.what == 1) {
                    AbilityStatusInfo info = (AbilityStatusInfo) msg.obj;
                    SparseArray<HashMap<String, String>> array = info.getChannelArray();
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            if (array.keyAt(i) == 0) {
                                HashMap<String, String> map = array.valueAt(i);
                                Set<String> set = map.keySet();
                                for (String key : set) {
                                    if (mView != null && mView.get() != null)
                                        mView.get()
                                                .setSwitchState(true,
                                                        "on".equalsIgnoreCase(map.get(key)));
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // Any failure marks the feature as unsupported and switched off.
                    if (mView != null && mView.get() != null)
                        mView.get().setSwitchState(false, false);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (device.getCloudDevice() == null) {
                    handler.obtainMessage(0).sendToTarget();
                    return;
                }
                List<String> abilityList = audioAbilities(device);
                // The query is keyed by channel "0", the same key the handler looks for in the
                // reply.
                HashMap<String, List<String>> map = new HashMap<>();
                map.put(String.valueOf(0), abilityList);
                AbilityStatusInfo info = AppManager2.getInstance()
                        .getAbilityStatus(device.getCloudDevice().getSN(), null, map, 15000);
                handler.obtainMessage(1, info).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }

    public void saveAudioEncodeState(final boolean isEnable, final Device device) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler businessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Boolean result = (Boolean) msg.obj;
                    // The switch moves to isEnable only when the device confirms; a false result
                    // leaves it as it was and shows a save-failed toast.
                    if (result) {
                        mView.get().setSwitchState(true, isEnable);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    // Any reply other than what 1 is expected to carry a BusinessException in obj,
                    // which UniBusinessErrorTip turns into the toast text.
                    mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                                    mView.get().getContextInfo()), 0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {

            @Override
            public void doTask() throws BusinessException {
                List<String> abilityList = audioAbilities(device);

                AbilityStatusInfo info = new AbilityStatusInfo();
                SparseArray<HashMap<String, String>> array = new SparseArray<>();
                HashMap<String, String> map = new HashMap<>();
                // Every ability name gets the same "on" or "off" value; when no ability matches,
                // the map is empty but is still sent for channel 0.
                for (String key : abilityList) {
                    map.put(key, isEnable ? "on" : "off");
                }
                array.put(0, map);
                info.setChannelArray(array);

                boolean result = AppManager2.getInstance()
                        .setAbilityStatus(device.getCloudDevice().getSN(),
                                String.valueOf(0),
                                info, 30000);
                businessHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }

    @Override
    public void setLocationEnabled(boolean isOpen) {
        // Without a device the switch just follows the requested state, and nothing is sent.
        if (device != null) {
            saveAudioEncodeState(isOpen, device);
        } else {
            this.mView.get().setSwitchState(true, isOpen);
        }
    }

    @Override
    public void setZoom(int zoom) {
        mode = zoom;
    }

    @Override
    public void showLocation() {
        if (device != null) {
            queryAudioEncodeAbility(device);
        }
    }

    @Override
    public void getLocation() {
        List<CityHelper.City> citys =
                CityHelper.getHelper().getCityList(this.mView.get().getContextInfo());
        for (CityHelper.City city : citys) {
            // substring(3) removes the "GMT" prefix, so a text such as "+08:00" is searched for
            // inside each city's zone text. The first city that contains it wins and the loop
            // stops; if none does, nothing is shown and cityId keeps its value.
            if (city.getTimeZone().contains(getGmtOffsetString().substring(3))) {
                cityId = city.getId();
                if (deviceEntity != null) {
                    deviceEntity.setAreaIndex(city.getId());
                }
                String info = StringUtility.appendStr("(", city.getTimeZone(), ")",
                        city.getName());
                this.mView.get().showMessage(info);
                location = info;
                break;
            }
        }
    }

    @Override
    public String getCity() {
        return endTime;
    }

    @Override
    public void saveLocation(String start, String end) {
        startTime = start;
        endTime = end;
    }

    @Override
    public int getLocationIndex() {
        return cityId;
    }
}
