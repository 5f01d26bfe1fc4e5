/*
 * Connects a page's JavaScript to the app's trace logger in both directions. log forwards the
 * page's console messages to Logger at a matching level. setConfig and uploadLog take JSON from
 * JavaScript: the first configures the logger with a domain and an app key, the second starts an
 * upload for a UTC time range. Upload progress and completion arrive through an UploadListener and
 * are pushed into the tracelogger JavaScript module tagged with the job's uuid. The script side is
 * injected from an asset at initialisation.
 */
package com.landatix.plugin;

import android.content.Intent;
import android.webkit.ConsoleMessage;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import logging.AppLogger.Logger;

import tracelogconfig.LogConfig;

import traceupload.UploadListener;

import jsbridge.PluginBase;

@Keep
public class DHBPluginTracelogger extends PluginBase {
    //-----------------------------------------
    //Internal
    //-----------------------------------------

    @Override
    public void pluginInitialize(String param) {
        try {
            // Injection failures are only printed.
            super.injectJSCodeFromAsset("dhbpluginTracelogger.js");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    //-----------------------------------------
    //Public , for Native code
    //-----------------------------------------

    public void log(ConsoleMessage consoleMessage) {
        // A null message is ignored.
        if (consoleMessage == null) {
            return;
        }

        // TIP is folded into debug and LOG into info, and ERROR is logged with a null throwable.
        // Any other level falls into the empty default and is dropped.
        switch (consoleMessage.messageLevel()) {
            case TIP:
            case DEBUG:
                Logger.debug("ConsoleMessage", consoleMessage.message());
                break;
            case LOG:
                Logger.info("ConsoleMessage", consoleMessage.message());
                break;
            case WARNING:
                Logger.warn("ConsoleMessage", consoleMessage.message());
                break;
            case ERROR:
                Logger.error("ConsoleMessage", consoleMessage.message(), null);
                break;
            default:
        }
    }
    //-----------------------------------------
    //Public ,export to js
    //-----------------------------------------

    @Keep
    public String getAppIdentify() {
        // The app id comes from Logger, which is given the engine's activity.
        return Logger.getAppId(engine.getActivity());
    }

    @Keep
    public boolean setConfig(String jsonText) throws Exception {
        Gson gson = new Gson();
        // Gson fills a raw map, so JSON strings, numbers and booleans arrive as String, Double and
        // Boolean.
        HashMap<String,Object> obj = gson.fromJson(jsonText, HashMap.class);

        String domain=null;
        if (obj.get("domain")!=null){
            // domain and appkey must be JSON strings; any other type fails the cast and the
            // exception reaches the caller.
            domain = (String) obj.get("domain");
        }

        String appkey=null;
        if (obj.get("appkey")!=null) {
            appkey = (String) obj.get("appkey");
        }

        // Both values must be non-empty; otherwise an exception is thrown and no config is
        // applied.
        if (domain == null || appkey == null || domain.isEmpty() || appkey.isEmpty()) {
            throw new RuntimeException("domain or appkey is empty");
        }

        boolean enableRecordParse = false;
        // Uses toString and then parseBoolean, so both a JSON true and the string "TRUE" enable
        // parsing. The number 1 gives "1.0", which leaves it false.
        if (obj.get("isParseLog")!=null) {
            String temp = obj.get("isParseLog").toString();
            enableRecordParse = Boolean.parseBoolean(temp);
        }

        LogConfig config = new LogConfig();
        config.setDomain(domain);
        config.setAppKey(appkey);
        config.setParseLog(enableRecordParse);
        // The method reaches its true result only after the config is applied; every failure
        // throws instead of returning false.
        Logger.setConfig(config);

        return true;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so those added by the later replacements are not doubled
        // again.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * On success the second argument is an empty string; on failure it is the error's
     * String.valueOf text. An empty second argument therefore marks a successful job.
     */
    private void notifyComplete(String jobid,Error error) {
        try {

            String jsCode = null;
            if (error == null) {
                jsCode = String.format("var handle = dhb.require('dhb/plugin/tracelogger');handle.notifyComplete('%s','%s');", escapeJs(jobid), "");
            } else {
                jsCode = String.format("var handle = dhb.require('dhb/plugin/tracelogger');handle.notifyComplete('%s','%s');", escapeJs(jobid), escapeJs(String.valueOf(error)));
            }

            engine.evaluateJavascript(jsCode, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyProgress(String jobid,float percent) {
        try {
            // %.2f rounds the percent to two decimals, so 0.456 is sent as '0.46', quoted as a
            // string.
            String jsCode = String.format(Locale.US, "var handle = dhb.require('dhb/plugin/tracelogger');handle.notifyProgress('%s','%.2f');", escapeJs(jobid), percent);
            engine.evaluateJavascript(jsCode, null);
        } catch (Exception e) {
            // Ignore JavaScript evaluation errors during callbacks
            e.printStackTrace();
        }
    }

    @Keep
    public void uploadLog(String jsonText) throws Exception {

        Gson gson = new Gson();
        // Same raw-map parsing as setConfig, so the three fields must be JSON strings.
        HashMap<String,Object> obj = gson.fromJson(jsonText, HashMap.class);

        String uuid=null;
        if (obj.get("uuid")!=null){
            uuid = (String) obj.get("uuid");
        }

        String starttime=null;
        if (obj.get("startTime")!=null) {
            starttime = (String) obj.get("startTime");
        }

        String endtime=null;
        if (obj.get("endTime")!=null) {
            endtime = (String) obj.get("endTime");
        }

        // uuid, startTime and endTime are all required, even though the message names only the two
        // times.
        if (uuid==null || starttime == null || endtime == null) {
            throw new RuntimeException("starttime or endtime is empty");
        }

        // Times must match this pattern exactly: seconds precision, a literal Z and no fractional
        // seconds. A mismatch makes parse throw ParseException to the caller.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date sd = utcFormat.parse(starttime);
        Date ed = utcFormat.parse(endtime);

        // The uuid is copied into a final local so the listener can capture it and tag every
        // callback with it.
        final String finalUuid = uuid;
        UploadListener observer = new UploadListener() {
            @Override
            public void onComplete(boolean success, String path, Error e) {
                notifyComplete(finalUuid,e);
            }

            @Override
            public void onProgress(float percent) {
                notifyProgress(finalUuid,percent);
            }
        };

        // Passes epoch milliseconds and returns once the upload has been handed off; results
        // arrive later through the observer.
        Logger.uploadLog(sd.getTime(), ed.getTime(), engine.getActivity(), observer);

    }


}
