/*
 * Public fields: an int threshold, defaulting to 0, and a nullable Integer list named range.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceAlarmThreshold implements Serializable {
    public int threshold;
    public List<Integer> range;
}
