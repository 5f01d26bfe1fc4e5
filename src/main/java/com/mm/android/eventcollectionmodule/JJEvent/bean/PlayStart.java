/*
 * Event bean: PlayStart, written as JSON by toString.
 */
package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.google.gson.Gson;

public class PlayStart {
    public String requestid;
    public String playProtocolOnStart;
    public long time;
    public Object channelInfo;
    public String networkType;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
