/*
 * Fieldless holder for a nested enum of upload kinds with one constant.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UploadInfo implements Serializable {


    public enum UploadType {
        customRingtone;
    }
}
