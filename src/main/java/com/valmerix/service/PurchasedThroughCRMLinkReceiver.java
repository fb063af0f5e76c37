/*
 * Refreshes the cached user profile whenever a broadcast arrives. A background AsyncTask builds
 * request parameters from the cached token and the user id found in the stored user JSON. It calls
 * getUserInfo synchronously and saves a successful, non-null body through UserCacheManager.
 * onReceive returns as soon as the task is queued, and failures are only printed.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class PurchasedThroughCRMLinkReceiver extends BroadcastReceiver implements LifecycleObserver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, where blocking network I/O is not allowed, so the
        // work moves to the task.
        new UserInfoTask(context).execute();
    }

    public static final class UserInfoTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly so the task does not keep the context alive; get() can return null once the
         * context is collected, and the preference lookup below checks for that.
         */
        public final WeakReference<Context> contextRef;

        public UserInfoTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected final Void doInBackground(Void... params) {
            String token = new UserCacheManager(contextRef.get()).getToken();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(new UserCacheManager(contextRef.get()).getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");

            // Cached user data is read straight from the shared preferences
            Context context = contextRef.get();
            // A collected context leaves the preferences null, which gives a null userJson and
            // then a userid of 0.
            SharedPreferences sharedPreferences = context != null
                    ? context.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
            if (context != null) {
                FirebaseApp.initializeApp(context);
            }
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing accepts stored JSON that does not strictly follow the format,
            // instead of rejecting it.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String userJson = sharedPreferences != null ? sharedPreferences.getString("prefs_user_data", "") : null;
            UserProfile2 user = TextUtils.isEmpty(userJson)
                    ? null : (UserProfile2) gson.fromJson(userJson, new TypeToken<UserProfile2>() {}.getType());
            // When no cached user exists, 0L is sent, so the userid field is always present.
            builder.addIfNotNull(user != null ? user.getUserId() : 0L, "userid");
            CommonParams commonParams = new CommonParams(builder);
            try {
                // execute() blocks this background thread until the reply arrives; network errors
                // and parse errors end up in the catch below.
                Response<UserProfile2> response = RestClient.getNewApiInterface().getUserInfo(commonParams.getMap()).execute();
                // Only a 2xx reply with a body replaces the cache; any other reply leaves the
                // cache as it was.
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        UserProfile2 userProfile = response.body();

                        new UserCacheManager(contextRef.get()).saveUserInfo(userProfile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The task has no result; its only effect is the cache update.
            return null;
        }
    }
}
