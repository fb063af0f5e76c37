/*
 * Starts the token login call. In the background it builds parameters from the cached token, the
 * API key and AppVersion 450, then enqueues the request with TokenLoginCallback. The callback
 * handles the reply later and reads this task's activityRef.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.activity.i0;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

public final class TokenLoginTask extends AsyncTask<Void, Void, Void> {
    /**
     * A strong reference kept beside activityRef; it is handed to the callback as its activity.
     */
    public final Activity activity;
    public final WeakReference<Activity> activityRef;

    public TokenLoginTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return null;
        }
        UserCacheManager userCacheManager = new UserCacheManager(weakReference.get());
        CommonParams.Builder builder = new CommonParams.Builder();
        i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        CommonParams params2 = builder.build(450, "AppVersion");
        // enqueue returns at once, so doInBackground finishes before the response arrives; the
        // parameter string is also given to the callback.
        RestClient.getNewApiInterface().tokenLogin(params2.getMap()).enqueue(new TokenLoginCallback(this, this.activity, params2.toString(), userCacheManager));
        return null;
    }
}
