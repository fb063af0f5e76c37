/*
 * Handles a tap on a notification or on one of its action buttons. It cancels the notification,
 * reports the click to the server and to Firebase Analytics, then routes the user to the linked
 * screen. All data comes from the launching intent's extras, and nothing happens when the intent
 * or its extras are missing. A user without a profile or token is sent to the splash screen
 * carrying the main link. A signed-in user gets the intent resolved for the main link or the first
 * non-empty button link, with the home screen launched first when the app is not in the
 * foreground.
 */
package com.valmerix.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.LayoutRes;
import com.valmerix.MyApplication;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OfflineNotificationReceiverActivity extends AppCompatActivity {
    /**
     * Button links are kept as fields but read only within onCreate; an absent extra becomes an
     * empty string.
     */
    public String firstButtonLink;
    public String secondButtonLink;
    public String thirdButtonLink;
    public FirebaseAnalytics firebaseAnalytics;

    public final void onCreate(Bundle viewHierarchy) {
        super.onCreate(viewHierarchy);
        setContentView(LayoutRes.activity_notification_reciever);
        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = firebaseAnalytics2;
        if (getIntent() != null) {
            Intent intent = getIntent();
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // Id 0 is used when the extra is absent, so cancel then targets whatever
                // notification was posted with id 0.
                int i = intent.getExtras().getInt("notification_id", 0);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(i);
                }
                String notificationLink = extras.getString("link", "");
                String string2 = extras.getString("title", "");
                String string3 = extras.getString("desc", "");
                extras.getString("type", "");
                String string5 = extras.getString("image", "");
                String notificationName = extras.getString("name", "");
                String notificationTypeId = extras.getString("notiTypeId", "");
                this.firstButtonLink = intent.getExtras().getString("notification_button_link_1", "");
                this.secondButtonLink = intent.getExtras().getString("notification_button_link_2", "");
                this.thirdButtonLink = intent.getExtras().getString("notification_button_link_3", "");
                String receivedAt = extras.getString("ReceivedDateTime", "");
                UserCacheManager userCacheManager = new UserCacheManager(this);
                UserProfile2 userProfile = userCacheManager.getUserProfile();
                CommonParams.Builder builder = new CommonParams.Builder();
                androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(string2, "title");
                builder.addIfNotNull(string3, "description");
                builder.addIfNotNull(notificationLink, "url");
                builder.addIfNotNull(string5, "imageLink");
                // An empty or missing type id is sent as 0 rather than empty.
                if (TextUtils.isEmpty(notificationTypeId)) {
                    notificationTypeId = "0";
                }
                builder.addIfNotNull(notificationTypeId, "notificationType");
                builder.addIfNotNull(notificationName, "notificationTypeName");
                builder.addIfNotNull(receivedAt, "receivedDateTime");
                CommonParams build = new CommonParams(builder);
                // The click report is queued asynchronously and does not hold up routing; its
                // outcome goes to NotificationClickCallback along with the params.
                RestClient.getNewApiInterface().saveNotificationClick(build.getMap()).enqueue(new NotificationClickCallback(this, build));
                Bundle bundle = new Bundle();
                bundle.putString("Notification_Name", notificationName);
                // The same bundle, holding only the notification name, is reused for the
                // button-click events below.
                this.firebaseAnalytics.logEvent("App_Notification_Opened", bundle);
                // Without a signed-in user the link is handed to the splash screen
                if (userProfile == null || TextUtils.isEmpty(userProfile.getToken())) {
                    Intent splashIntent = new Intent(this, SplashActivity.class);
                    splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    splashIntent.setAction("android.intent.action.VIEW");
                    splashIntent.setData(Uri.parse(notificationLink));
                    startActivity(splashIntent);
                    finish();
                    return;
                }
                // A plain tap, with no action or a different action, opens the main link. The
                // action-button action instead takes the first non-empty of button links 1, 2 and
                // 3, checked in that order.
                if (intent.getAction() == null || !intent.getAction().equalsIgnoreCase("notification_action_button")) {
                    intent = CommonUtil.Companion.getIntentForUri(this, Uri.parse(notificationLink));
                } else if (!TextUtils.isEmpty(this.firstButtonLink)) {
                    this.firebaseAnalytics.logEvent("Notif_off1_btn_click", bundle);
                    intent = CommonUtil.Companion.getIntentForUri(this, Uri.parse(this.firstButtonLink));
                    // If a button link resolves to no intent, the activity returns without
                    // finishing, so it stays open.
                    if (intent == null) {
                        return;
                    }
                } else if (!TextUtils.isEmpty(this.secondButtonLink)) {
                    this.firebaseAnalytics.logEvent("Notif_off2_btn_click", bundle);
                    intent = CommonUtil.Companion.getIntentForUri(this, Uri.parse(this.secondButtonLink));
                    if (intent == null) {
                        return;
                    }
                } else if (!TextUtils.isEmpty(this.thirdButtonLink)) {
                    this.firebaseAnalytics.logEvent("Notif_off3_btn_click", bundle);
                    intent = CommonUtil.Companion.getIntentForUri(this, Uri.parse(this.thirdButtonLink));
                    if (intent == null) {
                        return;
                    }
                } else {
                    // For an action-button tap with all three links empty, nothing is started and
                    // the activity is not finished.
                    intent = null;
                }
                if (intent != null) {
                    // When the app is in the background, HomeActivity is started in a cleared task
                    // first, so the target screen opens on top of it; finish is called there and
                    // again after the target starts.
                    if (!MyApplication.isForeground) {
                        Intent intent3 = new Intent(this, HomeActivity.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent3);
                        finish();
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
