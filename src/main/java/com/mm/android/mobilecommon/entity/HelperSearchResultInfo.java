/*
 * An immutable search result built from a title, a count and a helper type; nothing is checked on
 * construction.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class HelperSearchResultInfo implements Serializable {
    private String title;
    private int count;
    private String helperType;

    public HelperSearchResultInfo(String title, int count, String helperType) {
        this.title = title;
        this.count = count;
        this.helperType = helperType;
    }

    /**
     * Returns the title under the name result text.
     */
    public String getResultText() {
        return title;
    }

    /**
     * Returns helperType under the name result type.
     */
    public String getResultType() {
        return helperType;
    }
}
