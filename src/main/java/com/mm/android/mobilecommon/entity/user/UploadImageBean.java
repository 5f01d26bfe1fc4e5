/*
 * Holds two image addresses, an avatar one and a small-picture one, through getters only.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class UploadImageBean implements Serializable {
    private String avatarUrl;
    private String smallPicUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }
}
