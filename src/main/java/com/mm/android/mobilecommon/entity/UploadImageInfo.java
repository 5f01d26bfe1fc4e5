/*
 * Holds one avatar URL string behind a getter, null until assigned elsewhere.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UploadImageInfo implements Serializable {
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
