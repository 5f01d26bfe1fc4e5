/*
 * Holds a single picture path, exposed through a getter only.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class ShowEngineerRankBean implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
