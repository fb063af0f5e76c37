/*
 * Static helpers that build request params, join strings, and write or remove a single
 * shared-preferences key. It also has a Compose helper that applies a measure policy and a
 * composition-local map, each to the node of its own composer. Each preference helper opens its
 * own editor and commits with apply. The change is visible in memory at once and written to disk
 * in the background, with no result reported. Callers that need several keys written together get
 * no grouping from these helpers.
 */
package androidx.activity;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import com.valmerix.retrofit2.CommonParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n {
    public static CommonParams.Builder newParamsBuilder(String value, String paramName) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(value, paramName);
        return builder;
    }

    public static StringBuilder concat(String prefix, String key, String value) {
        // Returns the builder, not a String, so callers can keep appending; ("a", "b", "c") holds
        // "abc".
        return new StringBuilder(prefix).append(key).append(value);
    }
    public static void removeKey(SharedPreferences sharedPreferences, String key) {
        sharedPreferences.edit()
                .remove(key)
                .apply();
    }
    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit()
                .putString(key, value)
                .apply();
    }
    /**
     * The measure policy goes through composer and the locals through localsComposer. The returned
     * flag reads only the first composer's inserting state.
     */
    public static <T> boolean setMeasurePolicyAndLocals(Composer composer, MeasurePolicy measurePolicy,
            Function2<T, MeasurePolicy, Unit> setMeasurePolicy, Composer localsComposer,
            CompositionLocalMap localMap, Function2<T, CompositionLocalMap, Unit> setLocalMap) {
        set(composer, measurePolicy, setMeasurePolicy);
        set(localsComposer, localMap, setLocalMap);
        return composer.getInserting();
    }

    private static <T, V> void set(Composer composer, V value, Function2<T, V, Unit> block) {
        // Applies the value to the node only when it is new or changed.
        if (composer.getInserting() || !value.equals(composer.rememberedValue())) {
            // Remembering before applying makes the next call compare against this value and skip
            // an equal one. value must be non-null, since equals is called on it.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
    public static void c() {
        // throw null raises a NullPointerException, so every call to c fails.
        throw null;
    }



}
