/*
 * The parts of a local alarm box and its arming modes. queryAlarmParts asks the box through the
 * device SDK for its wired alarm inputs (one part each, part type 9, named by its input number,
 * kept under the box's address) and for the global alarm config, whose three scenes list the
 * inputs each mode arms; a part's mode state holds one bit a mode. The other calls read and set
 * those bits.
 */
package com.mm.android.devicemodule.devicebase.helper;

import android.content.Context;

import com.company.NetSDK.CFG_COMMGLOBAL_INFO;
import com.company.NetSDK.CFG_SCENE_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_EXALARMCHANNELS;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AlarmBoxHelper {

    private static final String TAG = "AlarmBoxHelper";

    /** The part type of a wired alarm input. */
    private static final int PART_TYPE_WIRED = 9;
    /** The device state query for the extended alarm channels. */
    private static final int QUERY_EXALARM_CHANNELS = 341;
    private static final int MAX_ALARM_CHANNELS = 100;
    private static final int WAIT_TIME = 5000;

    /**
     * The arming modes, in the order of the global alarm config's scenes.
     */
    public enum AlarmBoxMode {
        HOME,
        OUTSIDE,
        CUSTOM
    }

    private AlarmBoxHelper() {
    }

    /**
     * The alarm box's push subscriptions (alarm type to channels); the build keeps none, so empty.
     */
    public static HashMap<String, ArrayList<Integer>> getPushChannelMap() {
        return new HashMap<>();
    }

    /**
     * The wired parts of the box, with the modes each belongs to; null when the box does not answer.
     */
    public static ArrayList<AlarmPart> queryAlarmParts(Context context, LoginHandle loginHandle, AlarmBoxDevice device) {
        NET_EXALARMCHANNELS channels = new NET_EXALARMCHANNELS(MAX_ALARM_CHANNELS, MAX_ALARM_CHANNELS);
        if (!INetSDK.QueryDevState(loginHandle.handle, QUERY_EXALARM_CHANNELS, channels, WAIT_TIME)) {
            LogUtil.d(TAG, "queryAlarmParts failed: " + INetSDK.GetLastError());
            return null;
        }
        CFG_COMMGLOBAL_INFO info = new CFG_COMMGLOBAL_INFO(MAX_ALARM_CHANNELS);
        IN_GetNewDevConfig in = new IN_GetNewDevConfig();
        in.nChannelID = -1;
        in.nStrCommand = "CommGlobal";
        OUT_GetNewDevConfig out = new OUT_GetNewDevConfig();
        out.outData = info;
        boolean hasScenes = CommonConfigServer.instance().getNewDevConfig(loginHandle.handle, in, out);

        ArrayList<AlarmPart> parts = new ArrayList<>();
        for (int channel = 0; channel < channels.nRetExAlarmInCount; channel++) {
            String number = String.valueOf(channel + 1);
            AlarmPart part = new AlarmPart(number, device.getIp(), number, PART_TYPE_WIRED);
            int modeState = 0;
            if (hasScenes) {
                for (AlarmBoxMode mode : AlarmBoxMode.values()) {
                    if (isInScene(info.stuScense[mode.ordinal()], channel)) {
                        modeState |= modeBit(mode);
                    }
                }
            }
            part.setModeState(modeState);
            part.setEnable(true);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Whether the part is armed in the mode.
     */
    public static boolean isEnabledInMode(AlarmBoxMode mode, AlarmPart part) {
        return isPartSelected(mode, part);
    }

    /**
     * Whether the part belongs to the mode.
     */
    public static boolean isPartSelected(AlarmBoxMode mode, AlarmPart part) {
        return (part.getModeState() & modeBit(mode)) != 0;
    }

    /**
     * The part's mode state with the mode added (selected) or taken away.
     */
    public static int getModeState(AlarmBoxMode mode, AlarmPart part, boolean selected) {
        if (selected) {
            return part.getModeState() | modeBit(mode);
        }
        return part.getModeState() & ~modeBit(mode);
    }

    private static int modeBit(AlarmBoxMode mode) {
        return 1 << mode.ordinal();
    }

    private static boolean isInScene(CFG_SCENE_INFO scene, int channel) {
        for (int i = 0; i < scene.nRetAlarmInChannelsCount && i < scene.pnAlarmInChannels.length; i++) {
            if (scene.pnAlarmInChannels[i] == channel) {
                return true;
            }
        }
        return false;
    }
}
