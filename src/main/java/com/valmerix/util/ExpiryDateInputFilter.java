/*
 * Input filter for an MM/YY expiry field. It accepts one character at a time, typed at the end of
 * the text, checks the month digits and the two-digit year against the current year, and inserts
 * the slash itself. Returning "" drops the typed text; returning the source keeps it.
 */
package com.valmerix.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ExpiryDateInputFilter implements InputFilter {
    public final String currentYear;

    public ExpiryDateInputFilter() {
        // Two-digit current year, read once at construction; the US locale keeps the digits ASCII.
        this.currentYear = new SimpleDateFormat("yy", Locale.US).format(new Date());
    }

    @Override
    public final CharSequence filter(final CharSequence charSequence, int start, int end, final Spanned spanned, final int dstart, final int dend) {
        // Non-short-circuit on purpose: mirrors the original evaluation of both operands
        final boolean isComplete = (spanned != null) & (spanned.toString().length() == 5);
        final String s = "";
        // A full five-character field takes no more input. A deletion still goes through, since
        // its replacement is already empty.
        if (isComplete) {
            return s;
        }
        if (charSequence.length() > 1) {
            return s;
        }
        if (spanned.length() > 0 && dstart != spanned.length()) {
            return s;
        }
        if (charSequence.length() == 0) {
            return charSequence;
        }
        final char char1 = charSequence.charAt(0);
        if (dstart == 0 && char1 > '1') {
            return s;
        }
        if (dstart == 1) {
            char char2 = spanned.charAt(0);
            // Codes 48 and 49 are '0' and '1'. "00" is refused, and after '1' only 0 to 2 may
            // follow, which keeps months between 01 and 12.
            if ((char2 == 48 && char1 == 48) || (char2 == 49 && char1 > '2')) {
                return s;
            }
        }
        // The first year digit prepends the slash, so "12" plus '2' becomes "12/2". A digit below
        // the current year's first digit is refused.
        if (dstart == 2) {
            char char2 = this.currentYear.charAt(0);
            if (char1 < char2) {
                return s;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("/");
            sb.append(charSequence.toString());
            return sb.toString();
        }
        else if (dstart == 4) {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(spanned.charAt(spanned.length() - 1));
            sb2.append(charSequence.toString());
            if (sb2.toString().compareTo(this.currentYear) < 0) {
                return s;
            }
        }
        return charSequence;
    }
}
