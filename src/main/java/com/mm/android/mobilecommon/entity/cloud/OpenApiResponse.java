/*
 * Holds a reply's nested result code; no constructor or setter fills the fields, so they get
 * values only through deserialization.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class OpenApiResponse implements Serializable {
    private Result result;

    /**
     * Can be null when the reply had no result, so check it before calling getCode.
     */
    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
