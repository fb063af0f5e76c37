/*
 * castToSource only casts its argument and throws ClassCastException unless it is null or an
 * ImageDecoder.Source.
 */
package androidx.arch.core.executor;

import android.graphics.ImageDecoder;

public final class d {
    public static void castToSource(Object o) {
        ImageDecoder.Source source = (ImageDecoder.Source) o;
    }

}
