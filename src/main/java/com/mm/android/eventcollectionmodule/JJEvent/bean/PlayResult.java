/*
 * Event bean: PlayResult, written as JSON by toString.
 */
package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.google.gson.Gson;

public class PlayResult {
    public String requestid;
    public Object channelInfo;
    public long cost;
    public String type;
    public String code;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
