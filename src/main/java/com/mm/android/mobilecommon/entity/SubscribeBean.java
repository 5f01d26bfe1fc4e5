/*
 * Pairs one alarm id with a list of integers, set only by the constructor; the list is stored by
 * reference, not copied.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class SubscribeBean implements Serializable {
    private int alarmId;
    private List<Integer> nums;

    public SubscribeBean(int alarmId, List<Integer> nums) {
        this.alarmId = alarmId;
        this.nums = nums;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public List<Integer> getNums() {
        return nums;
    }
}
