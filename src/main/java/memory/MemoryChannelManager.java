/*
 * Keeps the remembered preview layout (MemoryChannel) of the preview page and of the door access
 * page, one each, in the app's preferences as Gson text. getMemoryChannel gives null until one
 * has been stored.
 */
package memory;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.db.MemoryChannel;

public class MemoryChannelManager {

    private static final MemoryChannelManager INSTANCE = new MemoryChannelManager();

    private MemoryChannelManager() {
    }

    public static MemoryChannelManager getInstance() {
        return INSTANCE;
    }

    public synchronized MemoryChannel getMemoryChannel(boolean isDoorAccessPage) {
        String json = String.valueOf(SPUtils.get(key(isDoorAccessPage), ""));
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, MemoryChannel.class);
    }

    public synchronized void addMemoryChannel(MemoryChannel memoryChannel, boolean isDoorAccessPage) {
        SPUtils.put(key(isDoorAccessPage), new Gson().toJson(memoryChannel));
    }

    public synchronized void updateMemoryChannel(MemoryChannel memoryChannel, boolean isDoorAccessPage) {
        SPUtils.put(key(isDoorAccessPage), new Gson().toJson(memoryChannel));
    }

    private static String key(boolean isDoorAccessPage) {
        return isDoorAccessPage ? "memory_channel_door" : "memory_channel_preview";
    }
}
