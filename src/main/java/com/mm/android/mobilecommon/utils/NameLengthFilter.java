/*
 * Input filter that caps a name at a number of display units, where a wide (CJK) character
 * counts as two and any other character as one; typing beyond the cap is cut off.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NameLengthFilter implements InputFilter {

    private final int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = units(dest, 0, dstart) + units(dest, dend, dest.length());
        int room = maxLength - kept;
        if (room <= 0) {
            return "";
        }
        int index = start;
        while (index < end) {
            int width = unit(source.charAt(index));
            if (width > room) {
                break;
            }
            room -= width;
            index++;
        }
        return index == end ? null : source.subSequence(start, index);
    }

    private static int units(CharSequence text, int from, int to) {
        int count = 0;
        for (int i = from; i < to; i++) {
            count += unit(text.charAt(i));
        }
        return count;
    }

    private static int unit(char c) {
        return c >= 0x2E80 ? 2 : 1;
    }
}
