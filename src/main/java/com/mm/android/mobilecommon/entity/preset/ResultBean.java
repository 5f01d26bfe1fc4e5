/*
 * Holds a result as an int code, a string form of the code and a description, each set on its own;
 * setCode leaves codeStr untouched.
 */
package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;

public class ResultBean implements Serializable {
    private String desc;
    private int code;
    private String codeStr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
