/*
 * Holds three region strings read from the JSON keys IVS1, IVS2 and IVS3. @SerializedName maps
 * those upper-case keys onto the lower-case fields, while the accessors use the upper-case names.
 */
package com.mm.android.mobilecommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetectRegion implements Serializable {
    @SerializedName("IVS1")
    private String ivs1;
    @SerializedName("IVS2")
    private String ivs2;
    @SerializedName("IVS3")
    private String ivs3;

    public String getIVS1() {
        return ivs1;
    }

    public void setIVS1(String ivs1) {
        this.ivs1 = ivs1;
    }

    public String getIVS2() {
        return ivs2;
    }

    public void setIVS2(String ivs2) {
        this.ivs2 = ivs2;
    }

    public String getIVS3() {
        return ivs3;
    }

    public void setIVS3(String ivs3) {
        this.ivs3 = ivs3;
    }
}
