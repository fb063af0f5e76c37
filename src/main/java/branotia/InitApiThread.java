/*
 * Runs the init request on its own thread and publishes the result into the StatusPoller registry
 * under sessionKey. It first reconciles stored preferences with the requested sdkMode, then
 * registers a SessionConfig labelled "in_progress" and posts the init payload. On success it syncs
 * images, applies any reset action, and copies bank lists and merchant ids into both the
 * SessionConfig and the TransactionRequest. The finally block relabels the entry "synced" or
 * "failed" and calls StatusPoller.updateStatus. With null prefs the thread does nothing.
 */
package branotia;

import android.app.Activity;
import android.util.Log;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class InitApiThread extends Thread {
    public final Activity activity;
    public final EncryptedPrefs prefs;
    public final String sessionKey;
    public final StatusPoller syncRegistry;
    public final TransactionRequest config;

    public InitApiThread(StatusPoller registry, EncryptedPrefs encryptedPrefs, TransactionRequest t, String key, Activity a) {
        super();
        syncRegistry = registry;
        prefs = encryptedPrefs;
        config = t;
        sessionKey = key;
        activity = a;
    }

    @Override
    public final void run() {
        FileEntry error = null;
        String bgImageVersion = null;
        String dynBgImageVersion = null;
        StatusPoller registry = syncRegistry;
        EncryptedPrefs prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences sharedPreferences = this.prefs.prefs;
            // When this key exists it is removed together with two image version keys. The image
            // versions read below come from different keys.
            if (sharedPreferences.contains("branotia_sdk_version_number")) {
                this.prefs.removeKeys("branotia_sdk_version_number", "branotia_img_static_l_version_number",
                        "branotia_img_dyn_l_version_number");
            }
            // A reset happens only when a mode was stored before and it differs from the requested
            // one. The requested value is trimmed and case is ignored: stored "x" and requested "
            // X " match, while stored "x" and requested "y" reset. A first run with no stored mode
            // never resets.
            boolean shouldExecute = sharedPreferences.contains("branotia_sdkmode")
                    && !config.sdkMode.trim().equalsIgnoreCase(this.prefs.getStringOrDefault("branotia_sdkmode", ""));
            if (shouldExecute) {
                TwoFactorUtils.resetPreferencesKeepState(this.prefs);
            }
            TwoFactorUtils.setServerEnvironment(this.config.sdkMode, this.prefs);
            this.prefs.putString("branotia_sdkmode", this.config.sdkMode);
            bgImageVersion = this.prefs.getStringOrDefault("branotia_img_static_version_number", "");
            // Blank stored versions fall back to "3.0.0" for static images and "0" for dynamic
            // ones; both values are sent in the init payload.
            bgImageVersion = TwoFactorUtils.isBlankString(bgImageVersion) ? "3.0.0" : bgImageVersion;
            dynBgImageVersion = this.prefs.getStringOrDefault("branotia_img_dyn_version_number", "");
            dynBgImageVersion = TwoFactorUtils.isBlankString(dynBgImageVersion) ? "0" : dynBgImageVersion;
            SessionConfig sessionConfig = new SessionConfig();
            try {
                sessionConfig.label = "in_progress";
                // Registered before the request so pollers see a pending entry. The finally block
                // writes the result only if this key is still in pollResults, so removing it
                // elsewhere drops the outcome.
                registry.pollResults.put(this.sessionKey, sessionConfig);

                // Invoke init api
                Date date = new Date();
                long initApiStartTime = date.getTime();
                JSONObject initPayload = PayloadBuilder.buildInitInfo(this.activity, this.prefs, this.config, this.sessionKey,
                        bgImageVersion, dynBgImageVersion);
                String initUrl = ApiClient.buildUrl(TwoFactorUtils.getTargetServerUrl(prefs), "v1", "drabedor-init");
                ActivityResult2 initResponse = ApiClient.send(13, initUrl, null, initPayload);
                date = new Date();
                long initApiEndTime = date.getTime();
                // Truncated to whole seconds: a 1999 ms request logs 1.
                long initApiRequestDuration = TimeUnit.MILLISECONDS.toSeconds(initApiEndTime - initApiStartTime);
                TwoFactorUtils.logByLevel(Log.ERROR, StatusPoller.TAG, "Init Api Request Start Time: " + initApiStartTime + " End Time: " + initApiEndTime + ". Request Duration(In seconds): " + initApiRequestDuration);


                // requestCode 0 counts as success. A null data map still ends as "synced", with
                // the SessionConfig left unfilled.
                if (initResponse.requestCode == 0) {
                    // Init successful
                    Map<String, Object> data = (Map<String, Object>) initResponse.data;
                    if (data != null) {
                        // Update background image list
                        Map<String, Object> imgList = (Map<String, Object>) data.get("image_info");
                        if (imgList != null) {
                            ImageSyncManager.InstanceHolder.INSTANCE.syncImages(this.activity, prefs, imgList);
                        }

                        // SDK actions support
                        Map<String, Object> sdkActions = (Map<String, Object>) data.get("sdk_action");
                        if (sdkActions != null) {
                            // Each of the three flags must be present: a missing key unboxes from
                            // null and throws, and the catch below turns that into a failed
                            // status.
                            boolean resetSdkVal = (Boolean) sdkActions.get("reset_sdk"),
                                    resetUsrVal = (Boolean) sdkActions.get("reset_profile"),
                                    chngPhnVal = (Boolean) sdkActions.get("change_phone_number");
                            // Only the first true flag acts, in the order reset_sdk,
                            // reset_profile, change_phone_number. The last two run the same clear
                            // and differ only in the log line.
                            if (resetSdkVal) {
                                TwoFactorUtils.resetPreferencesKeepState(prefs);
                            } else if (resetUsrVal) {
                                TwoFactorUtils.clearSessionPrefs(prefs);
                            } else if (chngPhnVal) {
                                TwoFactorUtils.clearSessionPrefs(prefs);
                                TwoFactorUtils.logByLevel(Log.ERROR, StatusPoller.TAG, "Phone number changed");
                            }
                        }

                        ArrayList<Integer> allowedBankList = (ArrayList<Integer>) data.get("fob_bank_list");
                        // An empty or absent list leaves allowedIds at its SessionConfig default.
                        if (allowedBankList != null && allowedBankList.size() > 0) {
                            sessionConfig.allowedIds = new HashSet<>(allowedBankList);
                        }

                        Map<Integer, ArrayList<Integer>> enabledBanks = (Map<Integer, ArrayList<Integer>>) data.get("enabled_banks");
                        if (enabledBanks != null) {
                            sessionConfig.pinsByCard = enabledBanks;
                        }

                        // Update disabled banks for 2FA
                        Map<Integer, ArrayList<Integer>> disabledBanks = (Map<Integer, ArrayList<Integer>>) data.get("disabled_banks");
                        if (disabledBanks != null) {
                            sessionConfig.limitsByCard = disabledBanks;
                        }

                        // Get the merchant and bank info
                        JSONObject bankDetails = (JSONObject) data.get("bank_info");
                        if (bankDetails != null) {
                            sessionConfig.extras = bankDetails;
                        }
                        // The names cross over: merchant_id lands in token and then in
                        // config.merchantId, while merchant_app_id lands in merchantId and then in
                        // config.merchantAppId.
                        sessionConfig.token = (String) data.get("merchant_id");
                        sessionConfig.merchantId = (String) data.get("merchant_app_id");
                        config.merchantAppId = sessionConfig.merchantId;
                        config.merchantId = sessionConfig.token;
                    }
                } else {
                    // Init unsuccessful, handle error
                    error = initResponse.callback;
                    if (error != null) {
                        int errCode = error.start;
                        // This error code also resets the stored preferences, but only for
                        // entityType 1.
                        if (config.entityType == 1 && errCode == 5002) {
                            // Clear preferences
                            TwoFactorUtils.resetPreferencesKeepState(prefs);
                        }
                        StringBuilder errMsg = new StringBuilder("Error Code: " + errCode);
                        TwoFactorUtils.logByLevel(Log.ERROR, StatusPoller.TAG, error.name);
                        // The server message is appended only when requestCode is 1; in every case
                        // it is already logged on its own line above.
                        if (initResponse.requestCode == 1) {
                            errMsg.append(", Message: ").append(error.name);
                        }
                        TwoFactorUtils.logByLevel(Log.ERROR, StatusPoller.TAG, errMsg.toString());
                    } else {
                        // With no error detail in the response, a FileEntry with a generic message
                        // is created so the entry is still marked "failed".
                        error = new FileEntry();
                        error.name = "Error in making init api request";
                        TwoFactorUtils.logByLevel(Log.ERROR, StatusPoller.TAG, "Error in init api with status: " + initResponse.requestCode);
                    }
                }
            } catch (Exception ex) {
                // Any exception, including a failed cast of the response data, marks the entry
                // failed instead of escaping the thread.
                error = new FileEntry();
                error.name = "Exception in init api";
                Log.e(StatusPoller.TAG, ex.toString());
            } finally {
                // Runs on success, failure and exception alike.
                if (registry.pollResults.containsKey(this.sessionKey)) {
                    sessionConfig.label = error == null ? "synced" : "failed";
                    registry.pollResults.put(this.sessionKey, sessionConfig);
                    StatusPoller.updateStatus(registry, this.sessionKey, sessionConfig);
                }
            }
        }
    }
}
