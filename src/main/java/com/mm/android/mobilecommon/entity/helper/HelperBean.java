/*
 * Help entry fixed at construction from a type and a title. getHelpType returns the type, and
 * getHelpText returns the title.
 */
package com.mm.android.mobilecommon.entity.helper;

import java.io.Serializable;

public class HelperBean implements Serializable {
    private String type;
    private String title;

    public HelperBean(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getHelpType() {
        return type;
    }

    public String getHelpText() {
        return title;
    }
}
