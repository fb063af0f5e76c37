/*
 * Handles a broadcast that carries a category id and a token by running a background task that
 * calls the enroll endpoint synchronously. Only when that returns a successful, non-null body does
 * the task log in again with the token, cache the returned user profile, and cancel the alarm for
 * the auto-enroll notification. The receiver returns at once, and all network work runs in
 * EnrollTask.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class AutoEnrollReceiver extends BroadcastReceiver {
    public static final int DEFAULT_RESULT = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        // Missing extras become empty strings and are still sent to the server.
        String categoryId = intent.getExtras().getString("catId", "");
        String token = intent.getExtras().getString("token", "");
        new EnrollTask(context,categoryId, token).execute();
    }

    public static final class EnrollTask extends AsyncTask<Void, Void, Void> {
        public final String categoryId;
        public final String token;
        public final WeakReference<Context> contextRef;

        public EnrollTask(Context context, String categoryId, String token) {
            this.categoryId = categoryId;
            this.token = token;
            // Keeps the application context, weakly, so the task does not hold the receiver's
            // context.
            contextRef = new WeakReference<>(context.getApplicationContext());
        }

        @SuppressWarnings("deprecation")
        @Override
        public Void doInBackground(Void... voids) {
            CommonParams.Builder enrollParamsBuilder = new CommonParams.Builder();
            enrollParamsBuilder.addIfNotNull(token, "token");
            enrollParamsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey");
            enrollParamsBuilder.addIfNotNull(categoryId, "catId");
            CommonParams enrollParams = new CommonParams(enrollParamsBuilder);
            try {
                Response<ApiResponse> apiResponse = RestClient.getNewApiInterface().enrollCategoryCourses(enrollParams.getMap()).execute();
                // A failed or empty enrollment returns early, which leaves the notification alarm
                // scheduled.
                if (!apiResponse.isSuccessful() || apiResponse.body() == null) {
                    return null;
                }
                Context context = contextRef.get();
                Intent intent = new Intent(context, MyNotificationPublisher.class);
                intent.putExtra("offlineNotificationTypeID", "3128");
                intent.putExtra("offlineNotificationName", "OLN_AutoEnroll");
                // AlarmManager.cancel matches on request code and intent target, not extras, so
                // this must use the same code 687 and receiver class as the one that scheduled the
                // alarm.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(contextRef.get(), 687, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull(token, "token");
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(450, "AppVersion");
                CommonParams params = new CommonParams(builder);

                Response<UserProfile2> userProfileResponse = RestClient.getNewApiInterface().tokenLogin(params.getMap()).execute();
                if(userProfileResponse.isSuccessful() && userProfileResponse.body() != null) {
                    UserProfile2 userResponse = userProfileResponse.body();
                    // Only a profile with a positive user id is written to the cache.
                    if (userResponse.getUserId() > 0) {
                        Context mContext = contextRef.get();
                        UserCacheManager cacheManager = new UserCacheManager(mContext);
                        cacheManager.setUserData(userResponse);
                    }
                }
                else {
                    ResponseBody errorBody = userProfileResponse.errorBody();
                    if (errorBody != null) {
                        errorBody.string();
                    }
                }

                // The enrollment succeeded, so the pending auto-enroll notification is no longer needed
                AlarmManager alarmManager = (AlarmManager) contextRef.get().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
