package com.cloud.buss.ability;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Starts the tasks that switch channel abilities in the cloud, one after another on its own
 * thread; each task reports to its listener on the main thread.
 */
public class DeviceAbilityTaskServer {
    private static final DeviceAbilityTaskServer INSTANCE = new DeviceAbilityTaskServer();

    private final Executor executor = Executors.newSingleThreadExecutor();

    public static DeviceAbilityTaskServer instance() {
        return INSTANCE;
    }

    public void setChannelAblityStatusByPaas(SetChannelAbilityStatusByPaasTask.SetChannelAbilityStatusByPaasListener listener,
                                             String sn, int channel, HashMap<String, Boolean> abilities) {
        new SetChannelAbilityStatusByPaasTask(sn, channel, abilities, listener).executeOnExecutor(executor);
    }

    public void setChannelListAblityStatus(SetChannelListAbilityStatusTask.SetChannelAbilityStatusListener listener,
                                           String sn, HashMap<Integer, HashMap<String, Boolean>> abilities) {
        new SetChannelListAbilityStatusTask(sn, abilities, listener).executeOnExecutor(executor);
    }
}
