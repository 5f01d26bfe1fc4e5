/*
 * Turns the arguments of a FlutterExEvent (its Bundle) into the parameter map a Flutter page is
 * opened with, and a map from Flutter back into a Bundle for native subscribers. Every page gets
 * the event's arguments as they were posted, under the same keys; the page-specific builders keep
 * the names FlutterEventBridge calls them by.
 */
package com.mm.android.phone.flutter;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlutterParamsHelper {

    private static final FlutterParamsHelper INSTANCE = new FlutterParamsHelper();

    private FlutterParamsHelper() {
    }

    public static FlutterParamsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Every key of the event's bundle with its value; an event without a bundle gives an empty
     * map.
     */
    public Map<String, Object> buildCommonParams(FlutterExEvent event) {
        Map<String, Object> params = new HashMap<>();
        Bundle bundle = event.getBundle();
        if (bundle == null) {
            return params;
        }
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        return params;
    }

    public Map<String, Object> buildNetworkDebugParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildDeviceChannelParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildGatewayAlarmOperationParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildSleepSettingParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildDeviceTransferParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildAlarmVoiceParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildGatewayCareParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildGatewayCareOverviewParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildDeviceDetailParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildAlarmMessageHomeParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildAlarmMessageDetailParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildPirMessageDetailParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    public Map<String, Object> buildBatchAddDeviceParams(FlutterExEvent event) {
        return buildCommonParams(event);
    }

    /**
     * Puts each entry under its key with the Bundle type of its value; values of other types go
     * in as text. A null map gives an empty bundle.
     */
    public Bundle mapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Map) {
                bundle.putSerializable(key, new HashMap<>((Map<?, ?>) value));
            } else if (value instanceof java.util.List) {
                bundle.putSerializable(key, new ArrayList<>((java.util.List<?>) value));
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
