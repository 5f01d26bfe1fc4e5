/*
 * Input filter that drops emoji and other pictographs (surrogate pairs and the symbol blocks)
 * from typed text, since devices cannot store them in names.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}
