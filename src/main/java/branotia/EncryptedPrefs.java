/*
 * Wraps one process-wide EncryptedSharedPreferences store in a singleton. getInstance creates it
 * lazily under double-checked locking, and the constructor refuses to run once an instance exists.
 * migratePreferences moves entries from the older plain preferences file into this store, deletes
 * the plain files and sets a flag so the move happens at most once after it succeeds. The
 * remaining methods are thin typed getters and setters. Writes use apply, so they reach memory
 * immediately and disk in the background; the migration's bulk copy instead uses commit.
 */
package branotia;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EncryptedPrefs {
    /**
     * volatile makes the double-checked read in getInstance see a fully constructed object when
     * another thread published it.
     */
    public static volatile EncryptedPrefs instance;
    public final SharedPreferences prefs;

    public EncryptedPrefs(Context context) throws IOException, GeneralSecurityException {
        // Fails if a singleton already exists, so a second direct construction is rejected; the
        // first one must come from getInstance.
        if (EncryptedPrefs.instance != null) {
            throw new RuntimeException("Use getInstance() method to get the instance of this class");
        }
        // MasterKey keeps the key in the Android Keystore under this alias. Preference names are
        // encrypted with deterministic AES256-SIV so lookups by name still work, and values with
        // AES256-GCM.
        MasterKey mainKey = new MasterKey.Builder(context, "_branotia_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();

        prefs = EncryptedSharedPreferences.create(
                context,
                "com.drabedor.branotia_prefs",
                mainKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    /**
     * Double-checked locking: the field is read once without the lock and again inside it, so at
     * most one instance is built. The application context is used so the singleton does not hold
     * an Activity.
     */
    public static EncryptedPrefs getInstance(Context context) throws IOException, GeneralSecurityException {
        EncryptedPrefs localInstance = instance;
        if (localInstance == null) {
            synchronized (EncryptedPrefs.class) {
                localInstance = instance;
                if (localInstance == null) {
                    EncryptedPrefs.instance = localInstance = new EncryptedPrefs(context.getApplicationContext());
                }
            }
        }
        return localInstance;
    }

    // Copies the plain preferences into the encrypted store once, then deletes the old files.
    public static void migratePreferences(FragmentActivity activity) {
        // Does nothing until getInstance has created the instance. The flag is written last, so a
        // failure or process death before that point means the whole migration repeats on the next
        // call.
        if (instance != null && !instance.getBoolean("branotia_pref_mk_encrypt_file_state")) {
            SharedPreferences sharedPref = activity.getSharedPreferences("com.drabedor.branotia_preferences", Context.MODE_PRIVATE);
            Map<String, ?> entries = sharedPref.getAll();

            SharedPreferences.Editor editor = instance.prefs.edit();

            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                String key = entry.getKey();
                // The certificate expiry entry is not carried over, so it is absent from the
                // encrypted store after migration.
                if (key.equalsIgnoreCase("branotia_public_key_certificate_expiry")) continue;

                Object value = entry.getValue();

                // Empty keys are skipped. Values go through the typed put that matches their
                // runtime class, and entries of other types are left out.
                if (!TextUtils.isEmpty(key)) {
                    if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Set<?>) {
                        // Each set element is copied into a new HashSet<String> via toString.
                        Set<?> valueSet = (Set<?>) value;
                        Set<String> setClone = new HashSet<>();
                        for (Object o : valueSet) {
                            setClone.add(o.toString());
                        }
                        editor.putStringSet(key, setClone);
                    }
                }
            }

            // commit writes synchronously and reports failure; on false the method stops before
            // deleting anything and before setting the flag, so the plain data survives and a
            // later call retries.
            if (!editor.commit()) return;
            // The copied values are written synchronously before the old store is touched; the old
            // store is cleared as well as deleted so a cached in-memory copy in the same process is also emptied.
            sharedPref.edit().clear().apply();

            // Path is derived from the files directory's parent, e.g. a data dir of /data/data/app
            // gives /data/data/app/shared_prefs/com.drabedor.branotia_preferences.xml.
            File sharedPrefsFile = new File(activity.getFilesDir().getParent() + File.separator
                    + "shared_prefs" + File.separator + "com.drabedor.branotia_preferences.xml");
            File sharedPrefsBackupFile = new File(activity.getFilesDir().getParent() + File.separator
                    + "shared_prefs" + File.separator + "com.drabedor.branotia_preferences.bak");

            // Both the preferences XML and its .bak file are deleted, so the plain store cannot be
            // restored from the backup file.
            TwoFactorUtils.deleteRecursively(sharedPrefsFile);
            TwoFactorUtils.deleteRecursively(sharedPrefsBackupFile);

            instance.putBoolean("branotia_pref_mk_encrypt_file_state", true);
        }
    }

    /**
     * All removals share one editor and one apply, so they land together.
     */
    public void removeKeys(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Missing keys, and values that TwoFactorUtils.isBlankString flags, both come back as null.
     */
    public String getString(String key) {
        String value = prefs.getString(key, null);
        return !TwoFactorUtils.isBlankString(value) ? value : null;
    }

    /**
     * Stores the value under a fixed key, "branotia_pref_landing_screen_state".
     */
    public void putLandingScreen(int landingScreen) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("branotia_pref_landing_screen_state", landingScreen);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void removeKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Returns defaultValue when the key is missing; otherwise the stored string is returned as is,
     * even if blank.
     */
    public String getStringOrDefault(String key, String defaultValue) {
        String value = prefs.getString(key, defaultValue);
        return value != null ? value : defaultValue;
    }

    /**
     * A missing key reads as false, which is how migratePreferences detects that the migration has
     * not yet happened.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
