package com.valmerix.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any inserted chunk that contains an emoji or other pictographic symbol. Returning null
 * keeps the input as typed.
 */
public final class EmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
