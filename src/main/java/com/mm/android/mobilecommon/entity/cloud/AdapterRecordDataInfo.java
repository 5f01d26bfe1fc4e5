/*
 * Serves only to scope an enum that names three kinds of record data.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class AdapterRecordDataInfo implements Serializable {


    public enum AdapterRecordDataType {
        LocalRecord, PublicCloudRecord, PrivateCloudRecord;
    }
}
