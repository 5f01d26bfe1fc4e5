/*
 * The storage page's card check for a device serial. Its answer comes back as a push
 * (SdcardCheckEvent). The cloud request that starts the check is not in the tree, so this task
 * sends nothing yet.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk;

import android.os.AsyncTask;

public class DiskPasswordTask extends AsyncTask<String, Integer, Integer> {

    private final String sn;
    private final String channel;

    public DiskPasswordTask(String sn, String channel) {
        this.sn = sn;
        this.channel = channel;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return 0;
    }
}
