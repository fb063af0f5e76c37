/*
 * Replaces every character of displayed text with one fixed symbol while keeping the original
 * length, by wrapping the text in MaskedCharSequence each time a transformation is requested.
 */
package branotia;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {

    public static final class MaskedCharSequence implements CharSequence {
        public final CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public final char charAt(int i) {
            // Every index returns the same char code 9679 whatever the source holds, so no source
            // character is read; only length() consults the source.
            return 9679;
        }

        @Override
        public final int length() {
            return this.source.length();
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            // subSequence gives back the masked characters for the requested range.
            return new MaskedCharSequence(this.source.subSequence(start, end));
        }
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // The wrapper holds the source by reference, so later edits to the text change length()
        // without a new transformation.
        return new MaskedCharSequence(charSequence);
    }
}
