/*
 * Receives trace events from the monitoring library, turns each one into a JSON request body and
 * hands it to RequestSender to send, download or upload. Five batched kinds (start-up, page stay
 * time, click, event report and scene) are first written to EventStore and to an in-memory map
 * keyed by creation time. checkAndFlush then decides whether enough events have piled up or enough
 * time has passed, and flushCache copies up to batchSize of them into the request. When a send
 * succeeds, onRequestSuccess removes the acknowledged timestamps from both the map and EventStore,
 * so unsent rows stay stored and are reloaded on a later trace. Failures raise a shared retry
 * counter that drops the next send once it reaches five, and uploads prune a "third" directory
 * next to the file by age and total size.
 */
package com.velvara.monitor_mid_service.basedata;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.velvara.monitor_lib.AppActiveMatrixDelegate;
import com.velvara.monitor_lib.plugin.DefaultPluginListener;
import com.velvara.monitor_lib.utils.LogUtils;
import com.velvara.monitor_mid_service.request.BindCustomNameRequest;
import com.velvara.monitor_mid_service.request.BindVisualEventRequest;
import com.velvara.monitor_mid_service.request.CheckVersionRequest;
import com.velvara.monitor_mid_service.request.CrashRequest;
import com.velvara.monitor_mid_service.request.DownloadApkRequest;
import com.velvara.monitor_mid_service.request.EventClickRequest;
import com.velvara.monitor_mid_service.request.EventReportRequest;
import com.velvara.monitor_mid_service.request.EventSceneRequest;
import com.velvara.monitor_mid_service.request.GetVisualEventRequest;
import com.velvara.monitor_mid_service.request.TelberenRequest;
import com.velvara.monitor_mid_service.request.MicroReportDataRequest;
import com.velvara.monitor_mid_service.request.ReportUserDeviceRequest;
import com.velvara.monitor_mid_service.request.StartUpRequest;
import com.velvara.monitor_mid_service.request.UploadFileRequest;
import com.velvara.monitor_mid_service.request.ViewSwitchRequest;
import com.velvara.monitor_mid_service.utils.NetworkUtils;
import com.velvara.monitor_mid_service.utils.RequestSender;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callback.TraceCallback;
import event.TraceEvent;
import listener.TraceListener;
import storage.EventStore;

/**
 * Serves as the RequestSender callback for every request it builds, and as a foreground listener
 * once the constructor registers it.
 */
public class AllPluginListener extends DefaultPluginListener implements RequestSender.RequestCallback, TraceListener {
    public AllPluginListener(Context context) {
        super(context);
        // Held softly so this listener does not keep the context alive; get() returns null once
        // the reference has been cleared, and that value goes to the network check in handleTrace.
        contextRef = new SoftReference(context);
        // Field initializers have already run by now, so the delegate can call onForegroundChanged
        // straight away.
        AppActiveMatrixDelegate.INSTANCE.addListener(this);
    }

    /**
     * Minimum gap, in seconds, between time-based flushes in checkAndFlush; the default 180 is
     * compared as 180000 ms.
     */
    public static int traceIntervalSeconds = 180;
    /**
     * Counts onRequestFailure calls across all trace kinds. It is reset to 0 by any success, and
     * also once it reaches 5 and one request has been dropped.
     */
    private int retryCount = 0;
    public static final String className = AllPluginListener.class.getName();
    /**
     * Replaced on every handleTrace call, so results of earlier sends are also forwarded to the
     * most recent caller's callback.
     */
    private TraceCallback callback;
    /**
     * Set when the app goes to the background and cleared on return, which is when a new session
     * id is fetched.
     */
    boolean wasInBackground = false;
    /**
     * While false, handleTrace ignores every trace except Trace_UploadFile.
     */
    public static boolean traceEnabled = false;

    /**
     * Each cache maps creation time in milliseconds to event JSON text. Two events of one kind in
     * the same millisecond share a key, so the map keeps only the later one.
     */
    ConcurrentHashMap<Long, String> startUpCache = new ConcurrentHashMap();
    ConcurrentHashMap<Long, String> eventReportCache = new ConcurrentHashMap();
    ConcurrentHashMap<Long, String> eventClickCache = new ConcurrentHashMap();
    ConcurrentHashMap<Long, String> eventSceneCache = new ConcurrentHashMap();
    ConcurrentHashMap<Long, String> viewSwitchCache = new ConcurrentHashMap();
    private SoftReference<Context> contextRef;
    /**
     * Time of the last time-based flush: index 0 for stay time, 1 for event report, 2 for click
     * and 3 for scene. The slots start at 0, so the first trace of each kind is flushed at once.
     */
    long[] lastFlushTimes = new long[4];

    /**
     * Returns true when the request should be sent now. Unbatched kinds always pass. For stay
     * time, report and click, an elapsed interval flushes whatever is cached. Otherwise a full
     * cache is sent, or the cache is topped up from EventStore and sent if it is now full. Example
     * with batchSize 20: 12 cached, 30 rows stored, which puts up to 20 stored rows into the map,
     * at least 20 entries, so it flushes.
     */
    private boolean checkAndFlush(String traceName, TelberenRequest request) {
        if (retryCount >= 5) {
            // Five failures in a row hold back this one request only; the count starts again, so
            // the next trace is sent.
            retryCount = 0;
            return false;
        }
        // Every other trace name, including Trace_EventScene, whose body handleTrace has already
        // filled, is sent as built.
        if (!traceName.equals("Trace_remainTime") && !traceName.equals("Trace_EventReport") &&
                !traceName.equals("Trace_EventClick") && !traceName.equals("Trace_StartUp")) {
            return true;
        }
        ConcurrentHashMap<Long, String> sendingCache = null;
        String tableName = "";
        switch (traceName) {
            case "Trace_remainTime":
                sendingCache = viewSwitchCache;
                tableName = "view_switch";
                // Example: last flush at 1,000,000 and now 1,200,000 gives 200,000 > 180,000, so
                // it flushes even if only one event is cached.
                if (System.currentTimeMillis() - lastFlushTimes[0] > traceIntervalSeconds * 1000) {
                    lastFlushTimes[0] = System.currentTimeMillis();
                    flushCache(sendingCache, request);
                    return true;
                }
                break;
            case "Trace_EventReport":
                sendingCache = eventReportCache;
                tableName = "event_upload";
                if (System.currentTimeMillis() - lastFlushTimes[1] > traceIntervalSeconds * 1000) {
                    lastFlushTimes[1] = System.currentTimeMillis();
                    flushCache(sendingCache, request);
                    return true;
                }
                break;
            case "Trace_EventClick":
                sendingCache = eventClickCache;
                tableName = "event_traceless";
                if (System.currentTimeMillis() - lastFlushTimes[2] > traceIntervalSeconds * 1000) {
                    lastFlushTimes[2] = System.currentTimeMillis();
                    flushCache(sendingCache, request);
                    return true;
                }
                break;
            case "Trace_EventScene":
                sendingCache = eventSceneCache;
                tableName = "event_scene";
                if (System.currentTimeMillis() - lastFlushTimes[3] > traceIntervalSeconds * 1000) {
                    lastFlushTimes[3] = System.currentTimeMillis();
                    flushCache(sendingCache, request);
                    return true;
                }
                break;
            // Start-up traces have no timer; they are always flushed after the top-up below.
            case "Trace_StartUp":
                sendingCache = startUpCache;
                tableName = "app_start";
                break;
        }
        // A cache that is already full is sent without reading the store.
        if (sendingCache.size() >= EventStore.batchSize) {
            flushCache(sendingCache, request);
            return true;
        } else {
            // Stored rows are keyed by the same created_at value as the cache, so a row that is
            // already cached overwrites its own entry instead of adding a duplicate.
            Cursor cursor = EventStore.getInstance().query(tableName, EventStore.batchSize);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String data = cursor.getString(cursor.getColumnIndex("data"));
                        long createAt = cursor.getLong(cursor.getColumnIndex("created_at"));
                        sendingCache.put(createAt, data);
                    }
                }
                cursor.close();
            }
            // Start-up is flushed whatever the count, even with one event.
            if (sendingCache.size() >= EventStore.batchSize || "Trace_StartUp".equals(traceName)) {
                flushCache(sendingCache, request);
                return true;
            }
        }
        // Not sent yet: the event stays in both the cache and EventStore for a later flush.
        return false;
    }

    /**
     * 从缓存中获取需要发送的缓存数据
     *
     * @param cache   map缓存
     * @param request 请求体
     */
    private void flushCache(ConcurrentHashMap<Long, String> cache, TelberenRequest request) {
        // Entries are not removed here; they leave the cache only when onRequestSuccess reports
        // their timestamps. ConcurrentHashMap iteration has no time order, so the chosen entries
        // are not necessarily the oldest.
        List<Long> sendingList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        int index = 0;
        for (Long timeStamp : cache.keySet()) {
            sendingList.add(timeStamp);
            stringList.add(cache.get(timeStamp));
            index++;
            // Caps one batch at batchSize; an empty cache yields an empty list and the data "[]".
            if (index >= EventStore.batchSize) {
                break;
            }
        }
        // The timestamps travel with the request so that the matching entries can be removed after
        // a successful send.
        request.setCreatedTimes(sendingList);
        // List.toString joins the JSON texts with ", " inside brackets, so two entries {"a":1} and
        // {"b":2} become the JSON array text [{"a":1}, {"b":2}].
        request.setData(stringList.toString());
    }

    @Override
    public void onRequestStart(String traceMessage) {
        if (callback != null) {
            callback.onStart(traceMessage);
        }
    }

    @Override
    public void onRequestSuccess(String traceMessage, List<Long> completedIndex, Integer code) {
        retryCount = 0;
        if (completedIndex == null) {
            return;
        }
        // Only the batched kinds have cached and stored rows to clear; other successes just reset
        // the counter.
        if (traceMessage.equals("Trace_remainTime") ||
                traceMessage.equals("Trace_EventReport") ||
                traceMessage.equals("Trace_EventClick") ||
                traceMessage.equals("Trace_StartUp") ||
                traceMessage.equals("Trace_EventScene")) {
            ConcurrentHashMap<Long, String> sendingCache = null;
            switch (traceMessage) {
                case "Trace_remainTime":
                    sendingCache = viewSwitchCache;
                    break;
                case "Trace_EventReport":
                    sendingCache = eventReportCache;
                    break;
                case "Trace_EventClick":
                    sendingCache = eventClickCache;
                    break;
                case "Trace_EventScene":
                    sendingCache = eventSceneCache;
                    break;
                case "Trace_StartUp":
                    sendingCache = startUpCache;
                    break;
            }
            ArrayList deleteList = new ArrayList();
            for (Long index : completedIndex) {
                sendingCache.remove(index);
                deleteList.add(index + "");
            }
            // The timestamps are passed to EventStore as strings, for example 1700000000000L
            // becomes "1700000000000".
            EventStore.getInstance().delete((String[]) deleteList.toArray(new String[completedIndex.size()]));
        }
    }

    @Override
    public void onRequestFailure(String traceMessage, Integer code) {
        // Only failures count toward the limit of five; onRequestError leaves retryCount
        // unchanged.
        retryCount += 1;
        if (callback != null) {
            callback.onFailure(traceMessage, code);
        }
    }

    @Override
    public void onRequestError(String traceMessage) {
        if (callback != null) {
            callback.onError(traceMessage);
        }
    }

    @Override
    public void handleTrace(TraceEvent traceEvent, TraceCallback aidlcallback) {
        super.handleTrace(traceEvent, aidlcallback);
        // File uploads are still handled while tracing is disabled.
        if (!traceEnabled && !TextUtils.equals(traceEvent.getTraceName(), "Trace_UploadFile")) {
            return;
        }
        LogUtils.log(className, traceEvent.toString());
        JSONObject baseJson = BaseInfo.getBaseJsonObject();
        TelberenRequest request = null;
        callback = aidlcallback;
        switch (traceEvent.getTraceName()) {
            case "Trace_StartUp":
                request = new StartUpRequest(buildStartUpData(baseJson, traceEvent));
                break;
            case "Trace_BindVisualEvent":
                request = new BindVisualEventRequest(buildBindVisualEventData(baseJson, traceEvent));
                break;
            case "Trace_remainTime":
                request = new ViewSwitchRequest(buildViewSwitchData(baseJson, traceEvent));
                break;
            case "Trace_EventClick":
                request = new EventClickRequest(buildEventClickData(baseJson, traceEvent));
                break;
            case "Trace_EventScene":
                request = new EventSceneRequest(buildEventSceneData(baseJson, traceEvent));
                // buildEventSceneData leaves only the newest scene event in the cache, so this
                // flush sends exactly that one event.
                flushCache(eventSceneCache, request);
                break;
            case "Trace_EventReport":
                try {
                    // A report with an empty eventId is dropped before anything is stored. If the
                    // key is missing, the exception is printed and processing continues.
                    if (TextUtils.isEmpty(traceEvent.getParams().getString("eventId"))) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request = new EventReportRequest(buildEventReportData(baseJson, traceEvent));
                break;
            case "Trace_BindCustomName":
                request = new BindCustomNameRequest(buildCustomNameData(baseJson, traceEvent));
                break;
            case "Trace_reportUserDevice":
                request = new ReportUserDeviceRequest(buildDeviceReportData(baseJson, traceEvent));
                break;
            case "Trace_GetVisualEvent":
                request = new GetVisualEventRequest(buildVisualEventQuery(baseJson, traceEvent));
                break;
            case "Trace_microReportData":
                request = new MicroReportDataRequest(buildMicroReportData(baseJson, traceEvent));
                break;
            case "Trace_Crash":
                request = new CrashRequest(buildCrashData(baseJson, traceEvent));
                break;
            case "Trace_CheckVersion":
                request = new CheckVersionRequest(buildCheckVersionData(baseJson, traceEvent));
                break;
            case "Trace_DownloadAPK":
                // Downloads share the retry counter, so five failures of any kind drop this
                // download once.
                if (retryCount >= 5) {
                    retryCount = 0;
                    return;
                }
                // The body is empty; only the URL, target path and trace name are used for the
                // download.
                TelberenRequest downloadRequest = new DownloadApkRequest("");
                try {
                    downloadRequest.setDownloadUrl(traceEvent.getParams().getString("package_download"));
                    downloadRequest.setFilePath(traceEvent.getParams().getString("file_path"));
                    downloadRequest.setTraceName(traceEvent.getTraceName());
                    new RequestSender().download(this, downloadRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case "Trace_UploadFile":
                if (retryCount >= 5) {
                    retryCount = 0;
                    return;
                }
                String filePath = "";
                String dirPath = "";
                try {
                    filePath = traceEvent.getParams().getString("file_path");
                    // Example: "/data/app/log.txt" gives the sibling directory "/data/app/third".
                    dirPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/third";
                    File thirdDir = new File(dirPath);
                    // mkdir creates only the last directory level.
                    if (!thirdDir.exists() && !thirdDir.isDirectory()) {
                        thirdDir.mkdir();
                    }
                    // Old files are pruned before each upload so the directory stays bounded.
                    cleanOldFiles(dirPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If file_path was missing, filePath and dirPath stay "" when they are passed to
                // the request.
                request = new UploadFileRequest(buildUploadFileData(baseJson, traceEvent));
                ((UploadFileRequest) request).setFilePath(filePath);
                ((UploadFileRequest) request).setTraceName(traceEvent.getTraceName());
                ((UploadFileRequest) request).setDirPath(dirPath);
                new RequestSender().upload(this, ((UploadFileRequest) request));
                return;
        }
        if (request == null) {
            return;
        }
        // The trace name lets the sender callbacks route results back to the right cache.
        request.setTraceName(traceEvent.getTraceName());
        if (!checkAndFlush(traceEvent.getTraceName(), request)) {
            return;
        }
        //只有网络存在才会真正执行
        if (NetworkUtils.isNetworkAvailable(contextRef.get())) {
            // When there is no network, nothing is sent and nothing reaches onRequestSuccess, so
            // the batched events stay cached and stored for a later attempt.
            new RequestSender().send(this, request);
        }
    }

    /**
     * 定期清楚过期文件或超过100M就清除最旧的文件
     */
    private void cleanOldFiles(String dirPath) {
        // Runs two passes: it deletes files last modified more than three days ago, then deletes
        // the oldest remaining files until the directory holds at most 100 MiB.
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File[] fileArr = listFilesSortedByTime(dirPath);
        for (int i = 0; i < fileArr.length; i++) {
            // Three days is 259,200,000 ms, which fits in an int.
            long limit = 3 * 24 * 60 * 60 * 1000;
            if ((System.currentTimeMillis() - fileArr[i].lastModified()) > limit) {//如果当前时间-文件的最后修改时间>限制的距离
                if (fileArr[i].exists()) {
                    fileArr[i].delete();
                }
            }
        }

        // The directory is listed again after the age pass, so files deleted there are not counted
        // or deleted twice.
        int i = 0;
        long total = folderSize(dirPath);
        File[] files = listFilesSortedByTime(dirPath);
        // The limit is 104,857,600 bytes. Example: 120 MiB in total with oldest files of 15 MiB
        // and 10 MiB deletes both and stops at 95 MiB.
        while (total > 100 * 1024 * 1024) {
            total -= files[i].length();
            files[i].delete();
            i++;
        }
    }

    /**
     * Sums the lengths of the direct children only; it does not descend into subdirectories.
     */
    private long folderSize(String path) {
        File fileDir = new File(path);
        long size = 0;
        File[] fileList = fileDir.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            size = size + fileList[i].length();
        }
        return size;
    }

    /**
     * Sorts oldest first by last-modified time, which lets cleanOldFiles delete from the start of
     * the array.
     */
    private File[] listFilesSortedByTime(String path) {
        File[] fs = new File(path).listFiles();

        Arrays.sort(fs, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The comparator returns only the sign of the long difference, so a large gap is
                // not truncated when it is turned into an int result.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }

        });

        return fs;
    }

    /**
     * Builds the body {"link":..., "packageName":...} by string concatenation; any exception, such
     * as a missing key, yields "".
     */
    private String buildCheckVersionData(JSONObject json, TraceEvent traceEvent) {
        try {
            String packageName = traceEvent.getParams().getString("package_name");
            String packageLink = traceEvent.getParams().getString("package_link");
            return "{" + "\"link\":\"" + packageLink + "\"," + "\"packageName\":\"" + packageName + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The upload body is the shared base info plus a file_md5 field; it is "" when there is no
     * base object or put fails.
     */
    private String buildUploadFileData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                //文件md5
                json.put("file_md5", "");
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Persists the click to the "event_traceless" table and caches it under the same timestamp, so
     * checkAndFlush can find it in either place. It returns "" because the body comes from
     * flushCache.
     */
    private String buildEventClickData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("event_type", traceEvent.getParams().getInt("event_type"));
                json.put("duration", traceEvent.getParams().getLong("duration"));
                json.put("event_id", traceEvent.getParams().getString("event_id"));
                json.put("event_name", traceEvent.getParams().getString("event_name"));
                String data = json.toString();
                long createTime = System.currentTimeMillis();
                EventStore.getInstance().insert("event_traceless", data, createTime);
                eventClickCache.put(createTime, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Builds a fresh object rather than using the base info: appKey plus search text and paging
     * values.
     */
    private String buildVisualEventQuery(JSONObject json, TraceEvent traceEvent) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("appKey", BaseInfo.appKey);
            jsonObj.put("searchKey", traceEvent.getParams().getString("searchKey"));
            jsonObj.put("pageNo", traceEvent.getParams().getInt("pageNo"));
            jsonObj.put("pageSize", traceEvent.getParams().getInt("pageSize"));
            return jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a fresh object holding the three device fields; a missing key yields "".
     */
    private String buildDeviceReportData(JSONObject json, TraceEvent traceEvent) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("deviceTag", traceEvent.getParams().getString("deviceTag"));
            jsonObj.put("platform", traceEvent.getParams().getString("platform"));
            jsonObj.put("deviceId", traceEvent.getParams().getString("deviceId"));
            return jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The params key "eventId" is sent as event_id. The event goes to the "event_upload" table and
     * the report cache.
     */
    private String buildEventReportData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("event_id", traceEvent.getParams().getString("eventId"));
                json.put("extra_attributes", traceEvent.getParams().getString("extraAttributes"));
                String data = json.toString();
                long createTime = System.currentTimeMillis();
                EventStore.getInstance().insert("event_upload", data, createTime);
                eventReportCache.put(createTime, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Stay time is read as a string and stored as duration, and lastScene becomes referrer. Stored
     * under "view_switch".
     */
    private String buildViewSwitchData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("title", "");
                json.put("duration", traceEvent.getParams().getString("remainTime"));
                json.put("referrer", traceEvent.getParams().getString("lastScene"));
                json.put("view_name", traceEvent.getParams().getString("scene"));
                String data = json.toString();
                long createTime = System.currentTimeMillis();
                EventStore.getInstance().insert("view_switch", data, createTime);
                viewSwitchCache.put(createTime, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Adds first-launch state, the channel and launch details to the base info, then stores the
     * result in "app_start" and the start-up cache.
     */
    private String buildStartUpData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("is_first_time", BaseInfo.getIsFirstTIme());
                //渠道
                json.put("channel", "MCCS");
                //启动场景
                json.put("event_name", traceEvent.getParams().getString("event_name"));
                json.put("event_duration", traceEvent.getParams().getInt("event_duration"));
                json.put("view_name", traceEvent.getParams().getString("scene"));
                String data = json.toString();
                long createTime = System.currentTimeMillis();
                EventStore.getInstance().insert("app_start", data, createTime);
                startUpCache.put(createTime, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * The event_property object is stored as its JSON text. The cache is cleared before the put,
     * so it holds only the newest scene event; older scene rows remain only in EventStore.
     */
    private String buildEventSceneData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("event_property", traceEvent.getParams().getJSONObject("event_property").toString());
                json.put("event_id", traceEvent.getParams().getString("event_id"));
                json.put("event_name", traceEvent.getParams().getString("event_name"));
                String data = json.toString();
                long createTime = System.currentTimeMillis();
                EventStore.getInstance().insert("event_scene", data, createTime);
                eventSceneCache.clear();
                eventSceneCache.put(createTime, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private String buildBindVisualEventData(JSONObject json, TraceEvent traceEvent) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("appKey", BaseInfo.appKey);
            jsonObj.put("appEventConfigId", traceEvent.getParams().getString("appEventConfigId"));
            jsonObj.put("bindEventId", traceEvent.getParams().getString("bindEventId"));
            jsonObj.put("bindEventViewName", traceEvent.getParams().getString("bindEventViewName"));
            return jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String buildCustomNameData(JSONObject json, TraceEvent traceEvent) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("event_id", traceEvent.getParams().getString("event_id"));
            jsonObj.put("event_type", traceEvent.getParams().getInt("event_type"));
            jsonObj.put("event_name", traceEvent.getParams().getString("event_name"));
            jsonObj.put("event_alias", traceEvent.getParams().getString("event_alias"));
            return jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds device state to the base info. The single JSON text is wrapped with List.toString,
     * giving a one-element array "[{...}]".
     */
    private String buildCrashData(JSONObject json, TraceEvent traceEvent) {
        if (json != null) {
            try {
                json.put("cpu", BaseInfo.cpu);
                json.put("ram_current", BaseInfo.ramAvailableSize);
                json.put("ram_total", BaseInfo.ramTotalSize);
                json.put("disk_current", BaseInfo.diskAvailableSize);
                json.put("disk_total", BaseInfo.diskTotalSize);
                json.put("bat_current", BaseInfo.getBatLevel());
                json.put("background", BaseInfo.isInBackground());
                json.put("root", BaseInfo.isRoot);
                json.put("run_duration", BaseInfo.getBatLevel());
                //事件的补充信息
                //错误信息
                json.put("app_crashed_reason", traceEvent.getParams().getString("crash"));
                // crash_tag is copied only when the caller supplied it.
                if (traceEvent.getParams().has("crash_tag"))
                    json.put("crash_tag", traceEvent.getParams().get("crash_tag"));
                ArrayList dataList = new ArrayList();
                String data = json.toString();
                dataList.add(data);
                return dataList.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Builds a fresh object; microApplicationList is kept as a JSON array, not a string. Any
     * exception yields "".
     */
    private String buildMicroReportData(JSONObject json, TraceEvent traceEvent) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("externalName", traceEvent.getParams().getString("externalName"));
            jsonObj.put("productId", traceEvent.getParams().getString("productId"));
            jsonObj.put("productName", traceEvent.getParams().getString("productName"));
            jsonObj.put("projectId", traceEvent.getParams().getString("projectId"));
            jsonObj.put("projectName", traceEvent.getParams().getString("projectName"));
            jsonObj.put("microApplicationList", traceEvent.getParams().getJSONArray("microApplicationList"));
            return jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        new StringBuilder().append("onForeground----").append(isForeground);
        if (isForeground) {
            if (wasInBackground) {
                wasInBackground = false;
                BaseInfo.getSessionTraceId();
            }
        } else {
            wasInBackground = true;
        }
    }
}
