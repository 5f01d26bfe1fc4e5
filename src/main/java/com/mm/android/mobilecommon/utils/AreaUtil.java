/*
 * Where the user is: the country code (the country chosen for the app, else the phone's) and the
 * cloud area serving that part of the world, "fk" for Europe and Africa, "or" for the Americas
 * and "sg" for the rest, taken from the phone's time zone.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

public class AreaUtil {

    private AreaUtil() {
    }

    public static String getArea(Context context) {
        String zone = TimeZone.getDefault().getID();
        if (zone.startsWith("Europe/") || zone.startsWith("Africa/")) {
            return "fk";
        }
        if (zone.startsWith("America/")) {
            return "or";
        }
        return "sg";
    }

    public static String getCountryCode(Context context) {
        String country = SharedPreferUtility.getIsFirstSelectCountry(context);
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
