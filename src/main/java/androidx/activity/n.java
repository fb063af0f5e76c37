package androidx.activity;

import android.content.SharedPreferences;

import androidx.compose.runtime.h;
import androidx.compose.runtime.v1;
import androidx.compose.ui.node.g$a$d;
import androidx.compose.ui.node.g$a$f;

import com.valmerix.retrofit2.CommonParams;

public final class n {
    public static CommonParams.Builder a(String str, String str2) {
        CommonParams.Builder builder = new CommonParams.Builder();
        // Delegates the null check to addIfNotNull, so a null argument may leave the builder
        // empty.
        builder.addIfNotNull(str, str2);
        return builder;
    }

    public static StringBuilder b(String prefix, String key, String value) {
        return new StringBuilder(prefix).append(key).append(value);
    }
    public static void d(SharedPreferences sharedPreferences, String key) {
        // apply writes asynchronously; a read right after may still come from memory rather than
        // disk.
        sharedPreferences.edit()
                .remove(key)
                .apply();
    }
    public static void e(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit()
                .putString(key, value)
                .apply();
    }
    public static boolean f(h composer, androidx.compose.ui.layout.h0 measurePolicy, g$a$d setMeasurePolicy, h localsComposer, v1 localMap, g$a$f setLocalMap) {
        // Measure policy is set on the first composer and the local map on the second, in that
        // order.
        j0.O(composer, measurePolicy, setMeasurePolicy);
        j0.O(localsComposer, localMap, setLocalMap);
        // Returns the composer's inserting state after both updates.
        return composer.m();
    }
    public static void c() {
        // Always throws NullPointerException; it never returns normally.
        throw null;
    }



}
