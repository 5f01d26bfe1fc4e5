/*
 * TextWatcher with empty callbacks, so a caller overrides only the one it needs.
 */
package com.mm.android.mobilecommon.widget;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
