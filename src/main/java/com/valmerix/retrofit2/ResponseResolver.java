/*
 * Wraps a Retrofit callback so that a subclass gets either the parsed body through success or an
 * APIError through onApiError. A network failure is retried by enqueuing a clone of the call.
 * After the third failure, the throwable's type is mapped to a code from 501 to 505 and a short
 * message. A non-2xx response is parsed by ErrorUtils. Both paths end in handleFailure, which
 * works only while the activity is alive: it may send a feedback report for server errors, logs an
 * analytics event, may open ErrorActivity, and on a 401 clears stored user data and restarts at
 * SplashActivity. It then calls onApiError.
 */
package com.valmerix.retrofit2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.valmerix.StringResources;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseResolver<T> implements Callback<T> {
    /**
     * Held weakly so a pending call does not keep a finished screen in memory; each use in
     * handleFailure checks get() for null first.
     */
    private final WeakReference<Activity> weakActivity;
    /**
     * Counts failures for this callback instance. Each retry enqueues the same instance, so the
     * count carries across the cloned calls.
     */
    private int retryCount = 0;
    private final String apiName;
    private String apiParams;
    /**
     * Holds the message of the failure that is finally reported; it becomes the extra detail
     * string passed to handleFailure.
     */
    private String apiException = "";
    /**
     * Only when true do onFailure and onResponse dismiss the progress dialog, so a dialog shown by
     * other code is left alone.
     */
    private boolean showLoading = false;
    /**
     * Only when true does handleFailure replace the current screen with ErrorActivity.
     */
    private boolean showError = false;

    /**
     * Leaves apiParams null, shows no loading dialog and no error screen; apiName is fixed to a
     * constant.
     */
    public ResponseResolver(Activity activity) {
        weakActivity = new WeakReference<>(activity);
        apiName = "GetUserSpecificCouponCode";
    }

    public ResponseResolver(Activity activity, String api, String params) {
        weakActivity = new WeakReference<>(activity);
        apiName = api;
        apiParams = params;
    }

    public ResponseResolver(Activity activity, boolean shouldShowLoading, String api, String params) {
        weakActivity = new WeakReference<>(activity);
        showLoading = shouldShowLoading;
        apiName = api;
        apiParams = params;
        if(shouldShowLoading) {
            // getString needs a context, so a literal label is used when activity is null.
            ProgressDialogHelper.showProgressDialog(activity, activity == null ? "Loading..." : activity.getString(StringResources.loading));
        }
    }

    /**
     * Same as the previous constructor, but also sets whether handleFailure opens the error
     * screen.
     */
    public ResponseResolver(Activity activity, boolean shouldShowLoading, boolean shouldShowError, String api, String params) {
        weakActivity = new WeakReference<>(activity);
        showLoading = shouldShowLoading;
        showError = shouldShowError;
        apiName = api;
        apiParams = params;
        if(shouldShowLoading) {
            ProgressDialogHelper.showProgressDialog(activity, activity == null ? "Loading..." : activity.getString(StringResources.loading));
        }
    }

    /**
     * Receives response.body() for any 2xx response, which Retrofit can give as null, for example
     * for an empty 204 body.
     */
    public abstract void success(T response);

    /**
     * Called at the end of handleFailure. It is also called directly from onResponse when reading
     * the error body throws.
     */
    public abstract void onApiError(APIError error);

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // Dismissed on every failure when this callback showed it, even one that will be retried,
        // so the dialog is not shown again for the retry.
        if(ProgressDialogHelper.isDialogShowing() && showLoading) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // Retry the call twice, then report the failure
        if(retryCount++ < 2) {
            // A Retrofit Call can run only once, so a clone is enqueued, with this same callback
            // so that retryCount keeps counting.
            call.clone().enqueue(this);
            Objects.toString(call.request());
            Objects.toString(call.timeout());
        }
        // Trace: on the first failure 0 < 2, so the count becomes 1 and the call is retried; on
        // the second, 1 becomes 2 and it is retried again; on the third, 2 < 2 is false and the
        // count becomes 3. Only that third failure reaches this block.
        if(retryCount == 3) {
            apiException = t.getMessage();
            try {
                t.toString();
                int errorCode;
                String errorMessage;
                if(t instanceof UnknownHostException) {
                    errorCode = 501;
                }
                else if(t instanceof SocketTimeoutException) {
                    errorCode = 502;
                }
                else if(t instanceof ConnectException) {
                    errorCode = 503;
                }
                else if(t instanceof JsonSyntaxException) {
                    errorCode = 504;
                }
                else {
                    errorCode = 505;
                }
                // Uses the same type checks as the code above, so code and text match; for example
                // a ConnectException gives 503 with "No Internet Connection".
                errorMessage = getErrorMessage(t);
                handleFailure(new APIError(errorCode, errorMessage), apiException);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResponse(Call<T> callCall, Response<T> response) {
        if(ProgressDialogHelper.isDialogShowing() && showLoading) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // Retrofit treats any 2xx status as successful.
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            try {
                String formError = "";
                // Only a 500 body is kept as a JSON string for the feedback report. It is peeked,
                // so parseError can still read it, and other codes send an empty string.
                if(response.code() == 500) {
                    Gson gson = new Gson();
                    formError = gson.toJson(response.errorBody().source().peek().readUtf8());
                }
                handleFailure(ErrorUtils.parseError(response), formError);
            } catch (Exception e) {
                e.printStackTrace();
                // This path skips handleFailure entirely. The subclass gets the HTTP status with a
                // type-based message; for example a JsonSyntaxException gives "Parsing Error".
                onApiError(new APIError(response.code(), getErrorMessage(e)));
            }
        }
    }

    /**
     * Public so subclasses can report their own errors. The error string is extra detail that only
     * goes into the feedback report.
     */
    public final void handleFailure(APIError apiError, String error) {
        // Server-side failures are reported as feedback
        if (weakActivity != null && weakActivity.get() != null && (apiError.getCode() == 500 || apiError.getMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@valmerix.in"))) {
            TelephonyManager telephonyManager = (TelephonyManager) weakActivity.get().getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony service may be unavailable, in which case the carrier field is left
            // empty.
            String networkOperatorName = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "";
            String mode = CommonUtil.Companion.getMode(weakActivity.get());
            UserCacheManager userCacheManager = new UserCacheManager(weakActivity.get());
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(weakActivity.get());
            String deviceInfo = "Model: " + Build.MODEL + " \n" +
                    "Manufacturer: " + Build.MANUFACTURER + " \n" +
                    "Brand: " + Build.BRAND + " \n" +
                    "App Version: " + "4.5.0_class8" + " \n" +
                    "Android Version: " + Build.VERSION.RELEASE + " \n" +
                    "CarrierName: " + networkOperatorName + " \n" +
                    "Mode: " + mode;
            String screen = weakActivity.get() == null ? "" : weakActivity.get().toString();
            // The server-unresponsive text is shortened to "Server not responding ". Any other
            // message gets ".." appended, then the code, "..", and the extra detail. For example,
            // message "Bad", code 500 and detail "{}" give "Bad..500..{}".
            String message = "Screen: " + screen + " \n" +
                    "--Name: " + userCacheManager.getUserName() + " \n" +
                    "--UserId: " + userCacheManager.getUserId() + " \n" +
                    "--ANDROID_ADVERTISER_ID: " + sharedPref.getString("AndroidAdvertiserId", "") + " \n" +
                            "--Error: " + (apiError.getMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@valmerix.in") ? "Server not responding " : apiError.getMessage() + "..") +
                            apiError.getCode() + ".." + error + " \n" +
                            "--ApiName: " + apiName + " \n" +
                            "--ApiParams: " + apiParams;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // Falls back to a fixed token when the cached user has none.
            builder.addIfNotNull(!TextUtils.isEmpty(userCacheManager.getToken()) ? userCacheManager.getToken() : "IgVZE0UyJuo=", "token");
            builder.addIfNotNull(message, "message");
            builder.addIfNotNull(6, "rating");
            builder.addIfNotNull(deviceInfo, "deviceInfo");
            CommonParams params = new CommonParams(builder);
            // The feedback result is ignored both ways, so a failed report does not affect the
            // steps below.
            RestClient.getNewApiInterface().sendFeedback(params.getMap()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {

                }
            });
        }

        // Logged for every failure that reaches here while the activity is alive, whether or not a
        // feedback report was sent.
        if(weakActivity != null && weakActivity.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ERROR", apiError.getMessage());
            bundle.putString("SCREEN", weakActivity.get().toString());
            bundle.putString("PARAMS", apiParams);
            bundle.putString("API_NAME", apiName);
            FirebaseAnalytics.getInstance(weakActivity.get()).logEvent("API_error", bundle);
        }

        if (weakActivity != null && weakActivity.get() != null && showError) {
            weakActivity.get().startActivity(new Intent(weakActivity.get(), ErrorActivity.class)
                    .putExtra("error_code",    apiError.getCode())
                    .putExtra("error_message", apiError.getMessage())
                    .putExtra("screen_name",   weakActivity.get().toString())
                    .putExtra("FORM_RESPONSE", true)
                    .putExtra("api_name",      apiName)
                    .putExtra("PARAMS",        apiParams)
                    .putExtra("destination_class", weakActivity.get().getClass().getName())
            );
            // finish does not clear the weak reference, so the steps below still run against this
            // activity.
            weakActivity.get().finish();
        }
        if (weakActivity != null && weakActivity.get() != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(weakActivity.get());
            // When this flag is set, a 401 does not log the user out.
            boolean infinityDeviceRestrictedReason = sharedPref.getBoolean("infinity_device_restricted", false);
            // Unauthorized: clear the stored session and restart from the splash screen
            if (apiError.getCode() == 401 && !infinityDeviceRestrictedReason) {
                Context mContext = weakActivity.get();
                SharedPreferences sp = null;
                if (mContext != null) {
                    sp = mContext.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
                }
                if (mContext != null) {
                    FirebaseApp.initializeApp(mContext);
                }
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                builder.create();

                if(sp != null) {
                    SharedPreferences.Editor mPrefsEditor = sp.edit();
                    if (mPrefsEditor != null) {
                        // Only the stored user-data key is removed. commit writes it
                        // synchronously, before the restart below.
                        SharedPreferences.Editor remove = mPrefsEditor.remove("prefs_user_data");
                        if (remove != null) {
                            remove.commit();
                        }
                    }
                }

                weakActivity.get().getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit().clear().apply();
                new Thread(new BackgroundRunnable(0)).start();
                // Skipped when already on the splash screen, so a 401 there does not restart it
                // again. The flags make the splash screen the only activity in a new task.
                if (!(weakActivity.get() instanceof SplashActivity)) {
                    weakActivity.get().finish();
                    Intent intent = new Intent(weakActivity.get(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    weakActivity.get().startActivity(intent);
                }
            }
        }
        // Reached after every branch above, including after the activity was finished or the app
        // was restarted.
        onApiError(apiError);
    }

    /**
     * Maps the throwable's type to fixed text, checked in the same order as the 501–505 codes in
     * onFailure; any other type gets the generic text.
     */
    public static String getErrorMessage(Throwable error) {
        error.toString();
        if (error instanceof UnknownHostException) {
            return "Unknown Host Exception";
        } else if (error instanceof SocketTimeoutException) {
            return "Socket Timeout Exception";
        } else if (error instanceof ConnectException) {
            return "No Internet Connection";
        } else if (error instanceof JsonSyntaxException) {
            return "Parsing Error";
        } else {
            return "Unexpected Error Occured";
        }
    }
}
