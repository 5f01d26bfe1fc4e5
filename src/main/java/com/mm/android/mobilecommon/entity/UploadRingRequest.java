/*
 * Describes a ringtone upload: a display name, an audio format, a URL and a relation type borrowed
 * from the database device entity. Each field has a getter and setter with no checks.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UploadRingRequest implements Serializable {
    private String name;
    private RingType ringType;
    private String url;
    private com.mm.android.mobilecommon.entity.db.Device.RelateType relateType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RingType getRingType() {
        return ringType;
    }

    /**
     * The setter for ringType is named setType, so code looking for setRingType will not find it.
     */
    public void setType(RingType ringType) {
        this.ringType = ringType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public com.mm.android.mobilecommon.entity.db.Device.RelateType getRelateType() {
        return relateType;
    }

    public void setRelateType(com.mm.android.mobilecommon.entity.db.Device.RelateType relateType) {
        this.relateType = relateType;
    }

    /**
     * Constants are lower-case, so name() yields "wav" or "aac" exactly.
     */
    public enum RingType {
        wav, aac;
    }
}
