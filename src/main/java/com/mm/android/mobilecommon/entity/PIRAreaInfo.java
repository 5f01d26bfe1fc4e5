/*
 * PIR detection area of a door station as the cloud answers it (transfer.alarm.PirRadiusGet), in
 * the form PirRadiusSet sends it: the detection range in percent and the on/off state ("on"/"off")
 * of each zone by index.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class PIRAreaInfo implements Serializable {

    public Content content;

    public static class Content implements Serializable {
        public int radius;
        public List<ShapedEnable> shapedEnable;
    }

    public static class ShapedEnable implements Serializable {
        public String enable;
        public int index;
    }
}
