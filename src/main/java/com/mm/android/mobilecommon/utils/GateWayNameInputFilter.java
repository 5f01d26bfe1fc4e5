/*
 * Input filter for alarm-hub (gateway) user names, passwords and device names: drops the
 * characters the hub refuses (quotes, % & < > \ / : * ? | ;).
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class GateWayNameInputFilter implements InputFilter {

    private static final String FORBIDDEN = "'\"%&<>\\/:*?|;";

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
