/*
 * Keeps, for the device main screens, which task index each channel's request belongs to
 * (update, from the main provider's getChannelVK) and drops entries by id (remove). init takes
 * the application context at start; release forgets everything when the application ends.
 */
package com.mm.android.base.devicemain;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class DeviceMainManager {

    private static final DeviceMainManager INSTANCE = new DeviceMainManager();

    private final ConcurrentHashMap<String, Integer> taskIndexById = new ConcurrentHashMap<>();
    private Context context;

    private DeviceMainManager() {
    }

    public static DeviceMainManager getInstance() {
        return INSTANCE;
    }

    public void init(Context appContext) {
        this.context = appContext.getApplicationContext();
    }

    public void update(int channelId, int taskIndex) {
        taskIndexById.put(String.valueOf(channelId), taskIndex);
    }

    public void remove(String id) {
        if (id != null) {
            taskIndexById.remove(id);
        }
    }

    public void release() {
        taskIndexById.clear();
        context = null;
    }
}
