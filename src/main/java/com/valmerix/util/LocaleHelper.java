/*
 * onAttach reads the stored language code, defaulting to "en", and hands it to setLocale.
 * setLocale stores the code again, sets the JVM default locale, updates the given context's
 * resources in place, and returns a new context configured for that locale.
 */
package com.valmerix.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Saves the chosen language and gives contexts whose resources use it.
 */
public final class LocaleHelper {
    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        return setLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "en"));
    }

    public static Context setLocale(Context context, String language) {
        // Saved with apply, so the write is asynchronous; onAttach reads it back on the next
        // attach.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so right-to-left languages mirror layouts.
        configuration.setLayoutDirection(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
