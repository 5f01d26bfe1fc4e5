/*
 * Stand-in for the player SDK's time value (com.android.dhsdk.play.windowcomponent.utils): a point
 * in time in seconds since 1970, which toShortString writes as the local time of day "HH:mm:ss".
 */
package com.android.dhsdk.play.windowcomponent.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Time {
    private final long seconds;

    public Time(long seconds) {
        this.seconds = seconds;
    }

    public String toShortString() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(seconds * 1000L));
    }
}
