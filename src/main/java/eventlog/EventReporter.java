/*
 * Implements the app's event and trace reporting. Play and talk events are turned into bean
 * objects and written through LogSink, while trace records are serialized with Gsoner and written
 * through LogUtil. Request ids are MD5 hex strings produced by getRequestId. reportChannels fills
 * requestIds with one id per channel, and onPlayStreamBegin later finds them by call id through
 * getRequestIdFor. Debug mode is kept in preferences as its start timestamp, mirrored into
 * LogSettings, and expires after LogSettings.debugModeDuration.
 */
package eventlog;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import logkit.AppBootstrap;
import logkit.AppConfigBuilder;
import logkit.LogSettings;
import logkit.LogSink;

import com.mm.android.eventcollectionmodule.JJEvent.bean.PlayResult;
import com.mm.android.eventcollectionmodule.JJEvent.bean.PlayStart;
import com.mm.android.eventcollectionmodule.JJEvent.bean.PlayStreamBegin;
import com.mm.android.eventcollectionmodule.JJEvent.bean.TalkResult;
import com.mm.android.eventcollectionmodule.JJEvent.bean.TalkStart;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventCollection.EventCollectionType;
import com.mm.android.mobilecommon.utils.HexUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.NetWorkHelper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.device2.DeviceInfo;
import tracelog.CloudFlagHelper;
import tracelog.LogRecord;
import session.AppManager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EventReporter implements reporting.EventReporter {
    /**
     * Shared by every instance and incremented before each id is hashed, so two ids made in the
     * same millisecond still get different hash input.
     */
    public static int requestSeq;
    /**
     * Set by init and used by getRequestId to read preferences.
     */
    Context context;
    /**
     * Maps a channel id, as a decimal string, to the request id the last reportChannels call gave
     * it; each such call clears it first.
     */
    ConcurrentHashMap<String, String> requestIds = new ConcurrentHashMap<>();

    @Override
    public void init(Context context2) {
        this.context = context2;
    }

    @Override
    public void initSdk(Application application) {
        // Offline mode in LogSettings is the opposite of the env provider's online flag, and it is
        // set before the builder starts.
        LogSettings.offlineEnv = !AppManager2.getEnvProvider().isOnlineEnv();
        // Console output is off and logs and cache share LogSettings.logDir; the debug flag comes
        // from the reporter that AppManager2 returns.
        new AppConfigBuilder.AppConfigBuilderImpl(application).setConsoleOutput(false).setLogDir(LogSettings.logDir).setMaxLogSize(LogSettings.maxLogSize).setDebugModeDuration(LogSettings.debugModeDuration).setDebugMode(AppManager2.getEventReporter().isDebugMode()).setCacheDir(LogSettings.logDir).start();
    }

    public void recordEvent(String sceneId, String eventData) {
        LogSink.writeEvent(sceneId, eventData);
    }

    /**
     * Written as an event of the type's scene whose data is the object and the name.
     */
    @Override
    public void reportEvent(String type, String object, String name) {
        recordEvent(type, object + ":" + name);
    }

    @Override
    public void onPlayStreamBegin(String requestId, Object url, int lenNetTake, int protocol, String content, String callId, int time, String micPswNo, long PlayStreamBeginTime) {
        if (AppManager2.getTraceProvider().isTraceEnabled()) {
            // Cost is the milliseconds elapsed since the given start, e.g. a start 1500 ms ago
            // gives a cost of 1500.
            long streamBeginTime = System.currentTimeMillis() - PlayStreamBeginTime;
            PlayStreamBegin playStreamBegin = new PlayStreamBegin();
            playStreamBegin.requestid = requestId;
            playStreamBegin.channelInfo = url;
            playStreamBegin.cost = streamBeginTime;
            recordEvent(EventCollectionType.EventType.PlayStreamBegin.type, playStreamBegin.toString());
            // The trace record uses the request id that reportChannels gave callId, or a new one
            // if there is none; the requestId argument goes only into the event bean.
            LogRecord logRecord = new LogRecord(TimeUtils.long2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"), content, String.valueOf(time), lenNetTake, protocol, getRequestIdFor(callId));
            logRecord.setExtraInfo(micPswNo);
            // The JSON sits between CloudFlagHelper's stream prefix and log suffix and is written
            // under its log tag.
            LogUtil.d(CloudFlagHelper.logTag, CloudFlagHelper.streamPrefix + Gsoner.getInstance().toJson(logRecord) + CloudFlagHelper.logSuffix);
        }
    }

    public String getRequestIdFor(String requestId) {
        // A null or empty call id never matches a mapping, so a new id is generated.
        if (TextUtils.isEmpty(requestId)) {
            return getRequestId();
        }
        ConcurrentHashMap<String, String> concurrentHashMap = this.requestIds;
        // A new id for an unmapped call id is not stored, so repeated lookups of the same unmapped
        // id return different values.
        return (concurrentHashMap == null || concurrentHashMap.get(requestId) == null) ? getRequestId() : this.requestIds.get(requestId);
    }

    @Override
    public void onPlayResult(String requestId, Object url, long PlayResultBeginTime, String code, int errorCode) {
        // Milliseconds elapsed from PlayResultBeginTime to now; code becomes the type and
        // errorCode is stored as its decimal string.
        long PlayResultTime = System.currentTimeMillis() - PlayResultBeginTime;
        PlayResult playResult = new PlayResult();
        playResult.requestid = requestId;
        playResult.channelInfo = url;
        playResult.cost = PlayResultTime;
        playResult.type = code;
        playResult.code = String.valueOf(errorCode);
        recordEvent(EventCollectionType.EventType.PlayResult.type, playResult.toString());
    }

    public void reportChannels(List<Integer> ids, List<Integer> nums, List<Integer> multis, String ip) {
        // When tracing is off or any list is null nothing is logged, and requestIds keeps its
        // earlier mappings.
        if (!AppManager2.getTraceProvider().isTraceEnabled() || ids == null || nums == null || multis == null) {
            return;
        }
        long nTime = System.currentTimeMillis();
        // Old mappings are dropped, so getRequestIdFor only finds ids from this batch.
        this.requestIds.clear();
        boolean normal = true;
        // With three lists of equal length, normal becomes false and each logged id comes from
        // nums, with its flag from multis; with lengths that differ, the raw channel id is logged
        // with flag 0.
        if (ids.size() == nums.size() && ids.size() == multis.size()) {
            normal = false;
        }
        int index = 0;
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            int channelId = ((Integer) it.next()).intValue();
            // Every record in a batch gets the same timestamp, because nTime is read once before
            // the loop.
            String date = TimeUtils.long2String(nTime, "yyyy-MM-dd HH:mm:ss.SSS");
            String requestId = getRequestId();
            // The key is the original id from ids, stored before channelId may be replaced by the
            // nums value below.
            this.requestIds.put(String.valueOf(channelId), requestId);
            int multiFlag = 0;
            if (!normal) {
                channelId = nums.get(index).intValue();
                multiFlag = multis.get(index).intValue();
            }
            // index counts from 0 in iteration order and goes into the record next to the multi
            // flag and the new request id.
            LogRecord logRecord = new LogRecord(date, ip, String.valueOf(channelId), index, multiFlag, requestId);
            LogUtil.d(CloudFlagHelper.logTag, CloudFlagHelper.channelPrefix + Gsoner.getInstance().toJson(logRecord) + CloudFlagHelper.logSuffix);
            index++;
        }
    }

    @Override
    public void reportDeviceChannels(Device device) {
        if (AppManager2.getTraceProvider().isTraceEnabled() && device != null && device.getChannelList() != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<Integer> nums = new ArrayList<>();
            ArrayList<Integer> multis = new ArrayList<>();
            // The three lists grow together, one entry per channel, so reportChannels always takes
            // its equal-length branch for this caller.
            for (Channel channel : device.getChannelList()) {
                ids.add(Integer.valueOf(channel.getId()));
                nums.add(Integer.valueOf(channel.getNum()));
                int multi = 0;
                // The flag is 1 only when the device id is at least 1000000, the cloud device has
                // the MultiFlag ability and CloudFlagHelper reports the channel entity as
                // multi-channel; the id check runs first, so getCloudDevice is only called for ids
                // of 1000000 and up.
                if (device.getId() >= 1000000 && device.getCloudDevice().hasAbility("MultiFlag")) {
                    if (CloudFlagHelper.isMultiChannel(channel.getChannelEntity())) {
                        multi = 1;
                    }
                    multis.add(Integer.valueOf(multi));
                } else {
                    multis.add(0);
                }
            }
            // The device IP becomes the address field of every record in the batch.
            reportChannels(ids, nums, multis, device.getIp());
        }
    }

    @Override
    public String onTalkStart(String requestId, Object url, String code, long TalkStartTime, boolean isOptHandleOk, String content, String type, boolean isMul) {
        // Unlike onPlayStart, this records the event whether or not tracing is on, and it returns
        // requestId unchanged.
        TalkStart talkStart = new TalkStart();
        talkStart.requestid = requestId;
        talkStart.channelInfo = url;
        // Any state other than available Wi-Fi, including no network at all, is reported as 4G.
        talkStart.networkType = NetWorkHelper.isWifiNetworkAvailable(AppManager2.getAppProvider().getAppContext()) ? "WIFI" : "4G";
        talkStart.time = TalkStartTime;
        talkStart.talkProtocolOnStart = code;
        talkStart.talkToChannel = content;
        talkStart.isOptHandleOk = isOptHandleOk;
        talkStart.talkType = type;
        talkStart.isMultiChannel = isMul;
        recordEvent(EventCollectionType.EventType.TalkStart.type, talkStart.toString());
        return requestId;
    }

    @Override
    public void onTalkResult(String requestId, Object url, long TalkResultTime, int type, String protocol) {
        long TalkResultTime2 = System.currentTimeMillis();
        TalkResult talkResult = new TalkResult();
        talkResult.requestid = requestId;
        talkResult.channelInfo = url;
        // cost is the TalkResultTime argument negated, e.g. 300 gives -300, and time is the
        // current clock in milliseconds.
        talkResult.cost = -TalkResultTime;
        talkResult.time = TalkResultTime2;
        talkResult.code = protocol;
        talkResult.type = type;
        recordEvent(EventCollectionType.EventType.TalkResult.type, talkResult.toString());
    }

    @Override
    public void flushCache() {
        AppBootstrap.flush();
    }

    @Override
    public void uninit() {
    }

    private boolean isPasswordHelpSet(Context context2) {
        // True when the USER_PSW_HELP preference holds a non-empty string; getRequestId uses this
        // to decide whether the user id joins the hash input.
        return !TextUtils.isEmpty(PreferencesHelper.getInstance(context2).getString("USER_PSW_HELP"));
    }

    @Override
    public String getRequestId() {
        String deviceName;
        this.requestSeq = this.requestSeq + 1;
        String requestId = "";
        try {
            // The Wi-Fi info from DeviceInfo is the device part of the hash input; if it throws,
            // that part is empty and the failure is only logged.
            deviceName = DeviceInfo.getWifiInfo();
        } catch (Exception e) {
            deviceName = "";
            LogUtil.e("blue", "macAddress get fail");
        }
        // MD5 over a fixed prefix, the user id (if set), the MAC address, the time and a sequence number
        byte[] requestIdA = StringUtils.encryptMD5(("public-cloud-request" + (isPasswordHelpSet(this.context) ? Long.valueOf(AppManager2.getAccountProvider().getUserId()) : "") + deviceName + System.currentTimeMillis() + this.requestSeq).getBytes());
        // If MD5 returns null the id is an empty string; otherwise it is the digest in hex.
        return requestIdA != null ? HexUtil.bytesToHexString(requestIdA) : requestId;
    }

    @Override
    public void applyServerConfig() {
        // A type that no ServerInfo entry matches keeps an empty host and port 0, so
        // setServerAddress gets ":0" for it.
        String iprecord = "";
        String iptrace = "";
        int portrecord = 0;
        int porttrace = 0;
        List<ServerInfo> list = AppManager2.getServerProvider().getServerList();
        String iprecord2 = iprecord;
        int portrecord2 = portrecord;
        String iptrace2 = iptrace;
        int porttrace2 = porttrace;
        // Entries are read in order, and a later entry of the same type overwrites an earlier one;
        // types other than logreport and tracelogreport are ignored.
        for (ServerInfo serverInfo : list) {
            if (serverInfo.getType().equals("logreport")) {
                iprecord2 = serverInfo.getIp();
                portrecord2 = serverInfo.getPort();
            } else if (serverInfo.getType().equals("tracelogreport")) {
                iptrace2 = serverInfo.getIp();
                porttrace2 = serverInfo.getPort();
            }
        }
        // The addresses are applied through the reporter that AppManager2 returns, not through
        // this instance directly.
        AppManager2.getEventReporter().setServerAddress(iprecord2, portrecord2, iptrace2, porttrace2);
    }

    @Override
    public void setServerAddress(String strRecord_config, int portRecord_config, String strTrace_config, int portTrace_config) {
        // Each address is formatted as host:port, e.g. host h with port 80 gives h:80; a null host
        // is appended as the text null.
        StringBuffer record_sb = new StringBuffer();
        record_sb.append(strRecord_config);
        record_sb.append(":");
        record_sb.append(portRecord_config);
        StringBuffer enableTrace_sb = new StringBuffer();
        enableTrace_sb.append(strTrace_config);
        enableTrace_sb.append(":");
        enableTrace_sb.append(portTrace_config);
        // The record server is passed first and the trace server second.
        LogSink.setServers(record_sb.toString(), enableTrace_sb.toString());
    }

    @Override
    public void setDebugMode(boolean enable) {
        long time = 0;
        // The stored value is the enable time in milliseconds, or 0 when disabled; isDebugMode
        // reads 0 as off.
        PreferencesHelper.getInstance(AppManager2.getAppProvider().getAppContext()).set("user_debug_mode", enable ? System.currentTimeMillis() : 0L);
        LogSettings.debugMode = enable;
        if (enable) {
            time = System.currentTimeMillis();
        }
        // The start time is reset to 0 when disabling, otherwise it is the current time.
        LogSettings.debugModeStartTime = time;
    }

    @Override
    public boolean isDebugMode() {
        // Reads the enable timestamp that setDebugMode wrote under user_debug_mode.
        long time = PreferencesHelper.getInstance(AppManager2.getAppProvider().getAppContext()).getLong("user_debug_mode");
        if (time != 0L) {
            // A stored non-zero timestamp is copied into LogSettings so it matches the saved
            // start.
            LogSettings.debugModeStartTime = time;
        }
        // debug mode expires once its allowed duration has passed
        if (time == 0L || System.currentTimeMillis() - time > LogSettings.debugModeDuration) {
            // Expiry also clears the stored value and the LogSettings flags through
            // setDebugMode(false); e.g. with duration D, a mode enabled at time T reads as off at
            // any time after T plus D.
            setDebugMode(false);
            return false;
        }
        return true;
    }

    @Override
    public String onPlayStart(String requestId, Object url, int priority, int rule, String id, int path, int type, String protocol, long PlayStartTime) {
        // When tracing is off nothing is recorded and the id is returned unchanged.
        if (!AppManager2.getTraceProvider().isTraceEnabled()) {
            return requestId;
        }
        PlayStart playStart = new PlayStart();
        playStart.requestid = requestId;
        playStart.playProtocolOnStart = protocol;
        playStart.time = PlayStartTime;
        playStart.channelInfo = url;
        playStart.networkType = NetWorkHelper.isWifiNetworkAvailable(AppManager2.getAppProvider().getAppContext()) ? "WIFI" : "4G";
        recordEvent(EventCollectionType.EventType.PlayStart.type, playStart.toString());
        return requestId;
    }

    @Override
    public void logDfx(String log) {
        // The current time in milliseconds is appended as a _time= suffix to each line under the
        // dmss_dfx tag.
        LogUtil.d("dmss_dfx", log + "_time=" + System.currentTimeMillis());
    }

    @Override
    public void recordLog(String logSence, String logContent) {
        LogSink.writeLog(logSence, logContent);
    }

    @Override
    public void recordLogWithTag(String logSence, String tag, String logContent) {
        LogSink.writeLogWithTag(logSence, tag, logContent);
    }
}
