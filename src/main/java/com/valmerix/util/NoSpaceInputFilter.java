/*
 * Input filter that refuses any inserted text containing a space by replacing it with "".
 * Returning null keeps all other input as typed, as the InputFilter contract defines.
 */
package com.valmerix.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned spanned, final int dstart, final int dend) {
        if (source != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(source);
            if (sb.toString().contains(" ")) {
                return "";
            }
        }
        return null;
    }
}
