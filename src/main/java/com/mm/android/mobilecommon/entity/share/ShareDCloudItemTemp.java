/*
 * Holds two enable switches, arm and viewRoom, each wrapping an enable string; both are filled
 * only by deserialization or reflection.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;

public class ShareDCloudItemTemp implements Serializable {
    private EnableItem arm;
    private EnableItem viewRoom;

    public EnableItem getArm() {
        return arm;
    }

    public EnableItem getViewRoom() {
        return viewRoom;
    }

    public static class EnableItem implements Serializable {
        private String enable;

        public String getEnable() {
            return enable;
        }
    }
}
