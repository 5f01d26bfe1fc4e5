/*
 * Country facts the account and door-station screens depend on: whether a country can use a
 * phone number as its account (the cloud sends the list of those countries, refreshed with the
 * country list), whether the app's country is Oman (where door stations may not be answered from
 * the phone) or another given one, and full country names from the app's XML list of
 * <item name="SHORT">Full name</item> entries.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryHelper {

    private static volatile List<String> supportPhoneCountries = new ArrayList<>();
    private static final Map<String, String> countryNames = new HashMap<>();

    private CountryHelper() {
    }

    public static void refreshSupportPhoneCountryList(List<String> countries) {
        supportPhoneCountries = countries == null ? new ArrayList<>() : new ArrayList<>(countries);
    }

    public static boolean supportPhone(String country) {
        if (country == null) {
            return false;
        }
        for (String item : supportPhoneCountries) {
            if (country.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the currently chosen country supports phone accounts.
     */
    public static boolean supportPhone() {
        return supportPhone(AreaCodeUtilsKt.getCountry());
    }

    /**
     * True when the country chosen for the app is the given one (short name such as "VN").
     */
    public static boolean isBelongCountry(Context context, String country) {
        return country != null && country.equalsIgnoreCase(SharedPreferUtility.getIsFirstSelectCountry(context));
    }

    public static boolean isOman(Context context) {
        return context != null && isBelongCountry(context, "OM");
    }

    /**
     * Reads the short-name to full-name list from the XML resource.
     */
    public static synchronized void init(Context context, int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String shortName = parser.getAttributeValue(null, "name");
                    String fullName = parser.nextText();
                    if (shortName != null) {
                        countryNames.put(shortName.toUpperCase(), fullName);
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            LogUtil.e("CountryHelper", "init: " + e);
        } finally {
            parser.close();
        }
    }

    /**
     * The full name of the country, or the short name itself when the list does not have it.
     */
    public static synchronized String getCountryName(String shortName) {
        if (shortName == null) {
            return "";
        }
        String fullName = countryNames.get(shortName.toUpperCase());
        return fullName == null ? shortName : fullName;
    }
}
