/*
 * Posts metrics JSON to the server from a background HandlerThread that starts on demand and shuts
 * itself down after a minute without work. sendGeneralMetric and sendRegistrationMetric build a
 * payload, add routing fields and call queueMetric. queueMetric creates the thread and Handler if
 * needed and posts the payload under an op code. messageCallback sends it to the endpoint for that
 * code and then schedules op 99, which tears the thread down. The InstanceHolder singleton owns
 * this shared state, and both queueMetric and the teardown hold its lock.
 */
package branotia;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricsLogger {
    public static final String TAG = MetricsLogger.class.getSimpleName().concat("-Drabedor");
    public HandlerThread metricsThread;
    public Handler metricsHandler;

    public static final class InstanceHolder {
        public static final MetricsLogger INSTANCE = new MetricsLogger();
    }

    public final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            ActivityResult2 response;
            int opCode = msg.what;
            // Codes 1, 2 and 3 are metrics, 99 is the idle shutdown, and any other code is
            // ignored.
            if (opCode == 1 || opCode == 2 || opCode == 3) {
                Object metricsObj = msg.obj;
                if (metricsObj != null) {
                    try {
                        JSONObject metricsInfo = (JSONObject) metricsObj;
                        Object screen = metricsInfo.opt("screen");
                        Object event = metricsInfo.opt("event");
                        Log.i(TAG, screen + "_" + event);
                        // remove takes the routing fields out of the payload. host_url, and for
                        // code 1 the customer id and token, shape the URL and headers but are not
                        // posted in the body.
                        String hostUrl = (String) metricsInfo.remove("host_url");

                        // Code 3 goes to general-metrics and code 2 to bank-app-checkout-metrics,
                        // both without headers. Code 1 goes to the customer-scoped 2fa metrics
                        // path with auth headers built from the token.
                        switch (opCode) {
                            case 3:
                                response = ApiClient.send(9, ApiClient.buildUrl(hostUrl, "v1", "general-metrics"),
                                        null, metricsInfo);
                                break;
                            case 2:
                                response = ApiClient.send(12,
                                        ApiClient.buildUrl(hostUrl, "v1", "bank-app-checkout-metrics"), null, metricsInfo);
                                break;
                            case 1:
                                String custId = (String) metricsInfo.remove("customer_id");
                                String mkAccesToken = (String) metricsInfo.remove("mkAccessToken");
                                response = ApiClient.send(9,
                                        ApiClient.buildUrl(hostUrl, "customer", "v1", custId, "drabedor-2fa-metrics"),
                                        ApiClient.authHeaders(mkAccesToken), metricsInfo);
                                break;
                            default:
                                response = null;
                                break;
                        }
                        // -1 is logged when there is no response object.
                        int status = response != null ? response.requestCode : -1;
                        Log.i(TAG, "COMPLETE-" + screen + "_" + event + "_" + status);
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }

                // Schedule the handler shutdown after a minute without metrics
                if (metricsHandler != null) {
                    // Removing any pending 99 first restarts the one-minute countdown after each
                    // metric, so the thread lives until 60000 ms pass with no new metric handled.
                    metricsHandler.removeMessages(99);
                    metricsHandler.sendMessageDelayed(metricsHandler.obtainMessage(99), 60000L);
                }
                return true;
            }
            if (opCode == 99) {
                synchronized (MetricsLogger.this) {
                    // If metrics are still waiting, the shutdown is skipped; each of them
                    // schedules a fresh 99 when it is handled.
                    if (metricsHandler != null && (metricsHandler.hasMessages(1) || metricsHandler.hasMessages(2)
                            || metricsHandler.hasMessages(3))) {
                        return true;
                    }
                    if (metricsHandler != null) {
                        // Nulling the fields under the lock makes the next queueMetric build a new
                        // thread and Handler instead of posting to a quitting looper.
                        metricsHandler.removeCallbacksAndMessages(null);
                        metricsHandler = null;
                    }
                    if (metricsThread != null) {
                        try {
                            // quitSafely still delivers messages that are already due and drops
                            // later ones.
                            metricsThread.quitSafely();
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                        metricsThread = null;
                    }
                }
            }
            return true;
        }
    };

    /**
     * msg is the op code and metricsInfo the payload. Codes other than 1, 2, 3 and 99 are
     * delivered but do nothing.
     */
    public final void queueMetric(int msg, JSONObject metricsInfo) {
        Handler metricsHandler;

        synchronized (MetricsLogger.this) {
            if (metricsThread == null) {
                metricsThread = new HandlerThread("DRABEDOR_2FA_METRIC_HANDLER_THREAD", Process.THREAD_PRIORITY_BACKGROUND);
                metricsThread.start();
            }
            if (this.metricsHandler == null) {
                this.metricsHandler = new Handler(metricsThread.getLooper(), messageCallback);
            }
            metricsHandler = this.metricsHandler;
            if (metricsHandler != null) {
                // Cancels a pending shutdown so it cannot quit the thread before this metric is
                // handled.
                metricsHandler.removeMessages(99);
                Message newMsg = metricsHandler.obtainMessage(msg, metricsInfo);
                metricsHandler.sendMessage(newMsg);
            }
        }
    }

    public final void sendGeneralMetric(Activity activity, EncryptedPrefs encryptedPrefs,
                                 TransactionRequest config, String sessionId, String sdkVersion, String deviceFp, String deviceId) {
        // Unlike sendRegistrationMetric, a blank sdkVersion does not block this metric.
        boolean canSend = config != null && activity != null && TwoFactorUtils.isNonBlankString(deviceFp)
                && TwoFactorUtils.isNonBlankString(deviceId);
        if (canSend) {
            JSONObject payload = PayloadBuilder.buildSessionPayload(activity, encryptedPrefs,
                    config, sessionId, sdkVersion, deviceFp,
                    deviceId, null, true);
            try {
                payload.put("host_url", TwoFactorUtils.getTargetServerUrl(encryptedPrefs));
                payload.put("customer_id", encryptedPrefs.getString("branotia_customer_id"));
            } catch (JSONException e) {
                // A JSONException skips the remaining puts, but the payload is still queued.
                Log.e(TAG, e.toString());
            }
            queueMetric(3, payload);
        }
    }

    public final void sendRegistrationMetric(Activity activity, EncryptedPrefs encryptedPrefs, TransactionRequest config,
                                      String sessionId, String sdkVersion, String deviceFp, String deviceId) {
        boolean canSend = config != null && activity != null && TwoFactorUtils.isNonBlankString(sdkVersion)
                && TwoFactorUtils.isNonBlankString(deviceFp) && TwoFactorUtils.isNonBlankString(deviceId);
        if (canSend) {
            JSONObject metricsInfo = PayloadBuilder.buildSessionPayloadDefault(activity, encryptedPrefs, config, sessionId, sdkVersion,
                    deviceFp, deviceId, BiometricKeys.getFingerprintStates(activity, encryptedPrefs));
            try {
                metricsInfo.put("host_url", TwoFactorUtils.getTargetServerUrl(encryptedPrefs));
                metricsInfo.put("customer_id", encryptedPrefs.getStringOrDefault("branotia_customer_id", ""));
                String mkAccessToken = encryptedPrefs.getStringOrDefault("branotia_mk_accesstoken_reg", "");
                // These key names must match what case 1 of the handler removes: customer_id fills
                // the URL path and mkAccessToken the auth headers.
                metricsInfo.put("mkAccessToken", mkAccessToken);
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
            queueMetric(1, metricsInfo);
        }
    }
}
