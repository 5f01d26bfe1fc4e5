/*
 * The app's one shared Gson, for the JSON kept in device records (caps, room lists, part info)
 * and the JSON of uploads and logs. Gson is thread-safe, so one instance serves every caller.
 */
package com.mm.android.mobilecommon.dmss.gson;

import com.google.gson.Gson;

public class Gsoner {

    private static final Gson GSON = new Gson();

    private Gsoner() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
