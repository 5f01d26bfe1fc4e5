/*
 * An authority entry whose index and name are fixed by the only constructor, and whose selection
 * flag is the only thing that can change later.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;

public class AuthorityStatusBean implements Serializable {
    private boolean isSelected;
    private String authorityName;
    private int index;

    public AuthorityStatusBean(int index, boolean isSelected, String authorityName) {
        this.index = index;
        this.isSelected = isSelected;
        this.authorityName = authorityName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the plain assignment reaches the field without a this
     * prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public int getIndex() {
        return index;
    }
}
