/*
 * Stands in for the maker's UI kit holder of the view a popup's arrow points at
 * (com.talberel.huadesign.popup; the tree names it CredentialEncoder).
 */
package com.talberel.huadesign.popup;

import android.view.View;

public class CredentialEncoder {
    private final View anchorView;

    public CredentialEncoder(View anchorView) {
        this.anchorView = anchorView;
    }

    public View getAnchorView() {
        return anchorView;
    }
}
