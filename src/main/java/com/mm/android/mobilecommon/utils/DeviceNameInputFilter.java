/*
 * Input filter for device, channel and PTZ point names: drops the characters devices refuse in
 * names (quotes, % & < > \ / : * ? |).
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DeviceNameInputFilter implements InputFilter {

    private static final String FORBIDDEN = "'\"%&<>\\/:*?|";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (FORBIDDEN.indexOf(c) >= 0) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}
