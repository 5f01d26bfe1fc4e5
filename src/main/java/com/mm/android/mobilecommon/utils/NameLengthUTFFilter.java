/*
 * Input filter that caps a name at a number of UTF-8 bytes, the limit devices store names in;
 * typing beyond the cap is cut off at a whole character.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

public class NameLengthUTFFilter implements InputFilter {

    private final int maxBytes;

    public NameLengthUTFFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = bytes(dest.subSequence(0, dstart)) + bytes(dest.subSequence(dend, dest.length()));
        int room = maxBytes - kept;
        if (room <= 0) {
            return "";
        }
        int index = start;
        while (index < end) {
            int next = Character.isHighSurrogate(source.charAt(index)) && index + 1 < end ? index + 2 : index + 1;
            int size = bytes(source.subSequence(index, next));
            if (size > room) {
                break;
            }
            room -= size;
            index = next;
        }
        return index == end ? null : source.subSequence(start, index);
    }

    private static int bytes(CharSequence text) {
        return text.toString().getBytes(StandardCharsets.UTF_8).length;
    }
}
