/*
 * An immutable answer entry with a type, a name and its event names. The constructor takes type
 * first, then name, then events; the list is stored as passed, so later changes by the caller show
 * through getEvents().
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class QueryRecordTypeResp implements Serializable {
    private List<String> events;
    private String name;
    private String type;

    public QueryRecordTypeResp(String type, String name, List<String> events) {
        this.type = type;
        this.name = name;
        this.events = events;
    }

    public List<String> getEvents() {
        return events;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
