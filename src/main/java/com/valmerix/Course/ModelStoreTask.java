/*
 * Runnable that, for any taskType but 0, loads Facebook SDK models. It reads cached model JSON and
 * its request time from private preferences and reuses that cache when the ModelRequest feature is
 * on and the cache is recent. Otherwise it fetches fresh models and stores them with the current
 * time. Both paths register models on ModelManager.INSTANCE by calling addModels and then
 * enableMTML through the reflective call helper. The whole body is skipped while
 * CrashShieldHandler flags ModelManager.
 */
package com.valmerix.Course;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONObject;

public final class ModelStoreTask implements Runnable {
    public final int taskType;
    @Override
    public final void run() {
        switch (this.taskType) {
            // taskType 0 is a no-op, and every other value runs the load.
            case 0:
                break;
            default:
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        SharedPreferences preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
                        JSONObject models;
                        String modelContent = preferences.getString("models", null);
                        // A missing or empty stored string gives an empty JSONObject, which sends
                        // control to the fetch below.
                        if (modelContent != null && modelContent.length() != 0) {
                            models = new JSONObject(modelContent);
                        } else {
                            models = new JSONObject();
                        }
                        long timestamp = preferences.getLong("model_request_timestamp", 0L);
                        boolean useLegacyPath =
                                FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
                        ModelManager manager = ModelManager.INSTANCE;
                        // Reuse needs the feature enabled and at least one cached model; otherwise
                        // control falls through to the fetch.
                        if (useLegacyPath && models.length() != 0) {
                            // Cached models are reused while they are less than three days old
                            boolean cacheValid = false;
                            // A zero timestamp, the default when none was saved, counts as stale.
                            if (!CrashShieldHandler.isObjectCrashing(manager) && timestamp != 0L) {
                                try {
                                    // 259200000 ms is 3×24×3600×1000. A save made 2 days ago
                                    // (172800000) passes, while one made 4 days ago (345600000)
                                    // fails.
                                    if (System.currentTimeMillis() - timestamp < 259200000L) {
                                        cacheValid = true;
                                    }
                                } catch (Throwable throwable) {
                                    CrashShieldHandler.handleThrowable(throwable, manager);
                                }
                            }
                            if (cacheValid) {
                                call(manager, "addModels", models);
                                call(manager, "enableMTML", null);
                                return;
                            }
                        }
                        // The fetched object replaces the cached one entirely.
                        models = (JSONObject) call(manager, "fetchModels", null);
                        if (models == null) {
                            return; // Failed to fetch models
                        }
                        // Persisting models and the current time lets a run within three days take
                        // the cache path.
                        preferences
                                .edit()
                                .putString("models", models.toString())
                                .putLong(
                                        "model_request_timestamp",
                                        System.currentTimeMillis())
                                .apply();
                        call(manager, "addModels", models);
                        call(manager, "enableMTML", null);
                    } catch (Exception e) {
                        // ignore
                    } catch (Throwable throwable) {
                        // Errors and other non-Exception throwables are reported against
                        // ModelManager, while Exceptions from parsing, reflection or fetching are
                        // dropped by the catch above.
                        CrashShieldHandler.handleThrowable(throwable, ModelManager.class);
                    }
                }
                break;
        }
    }

    /**
     * ModelManager keeps these steps private (addModels, enableMTML, fetchModels); they are reached
     * by name, with models as the only argument addModels takes.
     */
    private static Object call(ModelManager manager, String name, JSONObject models) throws Exception {
        // A null models argument selects and invokes the no-argument overload, so enableMTML and
        // fetchModels must be passed null.
        java.lang.reflect.Method method = models == null
                ? ModelManager.class.getDeclaredMethod(name)
                : ModelManager.class.getDeclaredMethod(name, JSONObject.class);
        method.setAccessible(true);
        return models == null ? method.invoke(manager) : method.invoke(manager, models);
    }

    public ModelStoreTask(int taskType) {
        this.taskType = taskType;
    }
}
