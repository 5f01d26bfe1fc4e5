/*
 * The app's event and trace reporting (AppManager2.getEventReporter; implemented by
 * eventlog.EventReporter): play and talk events by request id, device channel reports, log
 * records, the report servers' addresses and the time-limited debug mode.
 */
package reporting;

import android.app.Application;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.db.Device;

public interface EventReporter extends IBaseProvider {

    void initSdk(Application application);

    String getRequestId();

    String onPlayStart(String requestId, Object url, int priority, int rule, String id, int path, int type, String protocol, long playStartTime);

    void onPlayStreamBegin(String requestId, Object url, int lenNetTake, int protocol, String content, String callId, int time, String micPswNo, long playStreamBeginTime);

    void onPlayResult(String requestId, Object url, long playResultBeginTime, String code, int errorCode);

    String onTalkStart(String requestId, Object url, String code, long talkStartTime, boolean isOptHandleOk, String content, String type, boolean isMul);

    void onTalkResult(String requestId, Object url, long talkResultTime, int type, String protocol);

    void reportDeviceChannels(Device device);

    /**
     * A user event of the app (type, the object it concerns, its name).
     */
    void reportEvent(String type, String object, String name);

    void flushCache();

    void applyServerConfig();

    void setServerAddress(String recordAddress, int recordPort, String traceAddress, int tracePort);

    void setDebugMode(boolean enable);

    boolean isDebugMode();

    void logDfx(String log);

    void recordLog(String logScene, String logContent);

    void recordLogWithTag(String logScene, String tag, String logContent);
}
