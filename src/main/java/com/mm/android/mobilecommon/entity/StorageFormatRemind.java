/*
 * Same public shape as the check variant: remind flag, sn, and year, month and day with no range
 * checks.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class StorageFormatRemind implements Serializable {
    public boolean needRemind;
    public String sn;
    public int year;
    public int month;
    public int day;
}
