/*
 * WorkManager worker that, while the app is in the foreground, sends device, build and network
 * details with the user's token to a device-check endpoint. It maps the reply to a work result.
 * Outside the foreground it fails at once without making any request.
 */
package com.valmerix.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.activity.i0;
import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valmerix.MyApplication;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.io.IOException;

public class DeviceDataWorker extends Worker {
    @Override
    public final void onStopped() {
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // The foreground flag is read when the work runs, so work that starts while the app is in
        // the background fails and is not retried.
        if (!MyApplication.isForeground) {
            return ListenableWorker.Result.failure();
        }
        Context mContext = getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the carrier name is sent as an empty string.
        String networkOperatorName = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "";
        String connectionMode = CommonUtil.Companion.getConnectionMode(mContext);
        UserCacheManager userCacheManager = new UserCacheManager(mContext);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        CommonParams.Builder builder = new CommonParams.Builder();
        i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // The advertiser id comes from default preferences and is an empty string when nothing was
        // stored.
        builder.addIfNotNull(preferences.getString("AndroidAdvertiserId", ""), "androidId");
        builder.addIfNotNull(Build.VERSION.RELEASE, "androidVersion");
        builder.addIfNotNull("4.5.0_class8", "appVersion");
        builder.addIfNotNull(networkOperatorName, "carrierName");
        builder.addIfNotNull(connectionMode, "connectionMode");
        builder.addIfNotNull(Build.BRAND, "brand");
        builder.addIfNotNull(Build.MODEL, "model");
        CommonParams params = builder.build(Build.MANUFACTURER, "manufacturer");
        try {
            // execute runs the call synchronously, which is allowed because doWork runs off the
            // main thread.
            if (RestClient.getNewApiInterface().checkDeviceUseAllowed(params.getMap()).execute().isSuccessful()) {
                return ListenableWorker.Result.success();
            }
            // A non-2xx reply returns retry, so WorkManager reschedules the work under its backoff
            // policy.
            return ListenableWorker.Result.retry();
        } catch (IOException throwable) {
            throwable.printStackTrace();
            // An IOException, such as no connection or a timeout, ends the work as failed with no
            // retry.
            return ListenableWorker.Result.failure();
        }
    }

    public DeviceDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
