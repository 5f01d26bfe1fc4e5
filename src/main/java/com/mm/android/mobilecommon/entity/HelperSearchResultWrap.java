/*
 * Read-only count and helperTyep, both strings; count is text, so a caller must parse it before
 * doing arithmetic, and a non-numeric value makes the parse fail.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class HelperSearchResultWrap implements Serializable {
    private String count;
    private String helperTyep;

    public String getCount() {
        return count;
    }

    public String getHelperTyep() {
        return helperTyep;
    }
}
