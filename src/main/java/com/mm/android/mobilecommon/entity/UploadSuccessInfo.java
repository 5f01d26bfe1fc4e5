/*
 * Wraps an upload result whose nested data object holds the download URL.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UploadSuccessInfo implements Serializable {
    private Data data;

    /**
     * Returns null when no data was assigned, so check it before calling getDownloadUrl.
     */
    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
