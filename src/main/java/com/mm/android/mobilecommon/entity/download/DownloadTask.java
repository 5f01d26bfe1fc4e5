/*
 * Read-only download entry holding a file name and a long record id. The getters keep the m
 * prefix: getmFileName and getmRecordId.
 */
package com.mm.android.mobilecommon.entity.download;

import java.io.Serializable;

public class DownloadTask implements Serializable {
    private String mFileName;
    private long mRecordId;

    public String getmFileName() {
        return mFileName;
    }

    public long getmRecordId() {
        return mRecordId;
    }
}
