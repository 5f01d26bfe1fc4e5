/*
 * Event bean: TalkStart, written as JSON by toString.
 */
package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.google.gson.Gson;

public class TalkStart {
    public String requestid;
    public Object channelInfo;
    public String networkType;
    public long time;
    public String talkProtocolOnStart;
    public String talkToChannel;
    public boolean isOptHandleOk;
    public String talkType;
    public boolean isMultiChannel;

    @Override
    public String toString() {
        // Serializes every public field through a new Gson on each call; booleans such as
        // isOptHandleOk keep their field names, and by default Gson leaves null fields out.
        return new Gson().toJson(this);
    }
}
