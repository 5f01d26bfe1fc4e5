/*
 * Event bean: PlayStreamBegin, written as JSON by toString.
 */
package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.google.gson.Gson;

public class PlayStreamBegin {
    public String requestid;
    public Object channelInfo;
    public long cost;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
