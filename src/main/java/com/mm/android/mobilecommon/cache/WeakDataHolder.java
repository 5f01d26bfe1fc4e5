/*
 * Hands larger data from one screen to the next without an intent extra (device lists, record
 * lists, JSON strings): one holder for the app, keyed by name. It keeps each value only weakly,
 * so what no screen holds any more may be collected, and getData then answers null.
 */
package com.mm.android.mobilecommon.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakDataHolder {

    private static final WeakDataHolder INSTANCE = new WeakDataHolder();

    private final Map<String, WeakReference<Object>> data = new HashMap<>();

    private WeakDataHolder() {
    }

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String key, Object value) {
        data.put(key, new WeakReference<>(value));
    }

    /** The value saved under key, or null when none was saved or it was collected. */
    public synchronized Object getData(String key) {
        WeakReference<Object> reference = data.get(key);
        if (reference == null) {
            return null;
        }
        Object value = reference.get();
        if (value == null) {
            data.remove(key);
        }
        return value;
    }

    public synchronized void clearData(String key) {
        data.remove(key);
    }
}
