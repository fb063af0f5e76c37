/*
 * Shows the user's notifications in a vertical RecyclerView. The list is filled from two sources:
 * a DiscussTabViewModel that loads the locally cached "notification_list", and a network request.
 * Each time, the server items are placed ahead of two fixed local items. A successful network
 * response is serialized with Gson and saved through a content provider under the same list name,
 * which is where the cache comes from. Opening the screen sets the "notification_viewed"
 * preference. A mark-as-read request is sent only when "read_all_notifications" is stored as
 * false.
 */
package com.valmerix.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.NotificationAdapter;
import com.valmerix.databinding.ActivityNotificationBinding;
import com.valmerix.datamodels.NotificationItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract.DiscussOffline;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity{
  /**
   * The same instance is handed to the adapter, so it is cleared and refilled in place, followed
   * by notifyDataSetChanged, rather than reassigned.
   */
  public ArrayList<NotificationItem> notifications;
  public NotificationAdapter adapter;
  public ActivityNotificationBinding binding;
  public UserCacheManager userCacheManager;
  public FirebaseAnalytics analytics;
  /**
   * Used as the insertion index in addAll, so server items go before the fixed items. For example,
   * 3 server items give [s1, s2, s3, infinity, welcome].
   */
  public static final int DEFAULT_CODE = 0;
  public NotificationItem infinityNotification, welcomeNotification;
  public SharedPreferences prefs;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonUtil.Companion.setupActivity(this);
    binding = ActivityNotificationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    analytics = FirebaseAnalytics.getInstance(this);

    // The search button stays hidden even though a click listener is attached below.
    binding.toolbar.searchButton.setVisibility(View.GONE);
    binding.toolbar.searchButton.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));

    binding.toolbar.titleView.setText(getString(StringResources.title_activity_notification));
    binding.toolbar.backButton.setVisibility(View.VISIBLE);
    binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
    userCacheManager = new UserCacheManager(this);

    notifications = new ArrayList<>();
    adapter = new NotificationAdapter(this, notifications);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.targetImage.setLayoutManager(layoutManager);
    binding.targetImage.setAdapter(adapter);

    binding.firstText.cvViewDownloads.setOnClickListener(v -> startActivity(new Intent(this, OfflineContentActivity.class)));
    prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
    // Try-again on the no-internet panel simply reruns the network load.
    binding.firstText.tvTryAgain.setOnClickListener(v -> loadNotifications());
    String name = CommonUtil.Companion.getUserName(this);
    prefs.edit().putBoolean("notification_viewed", true).apply();
    infinityNotification = new NotificationItem("What is StudyHub Infinity?", "Infinity is a special pass that unlocks all courses under the Infinity package, remove all maximum limits and does even more than that! Want to know more? Tap on this to find out!", "https://studyhub.example/subscription", DrawableIds.ic_infinity_newer);
    // Both fixed items are built once per onCreate; the welcome title starts with the user's name
    // from CommonUtil.
    welcomeNotification = new NotificationItem(name + ", Welcome to StudyHub!", "We are glad to have you become a part of one of the greatest learning community! We promise to try our best to make your learning much much better! Hope to see you happily learning forward! <br>-Team StudyHub", "https://studyhub.example/feedback", DrawableResources.ic_valmerix_80dp);

    DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
    viewModel.loadData("notification_list");
    // The cached list replaces the contents only when it is non-null and non-empty. Otherwise
    // whatever is shown stays, including the loading placeholder.
    viewModel.getNotifications().observe(this, jsonMyDoubts -> {
      if (jsonMyDoubts != null && jsonMyDoubts.size() != 0) {
        notifications.clear();
        notifications.add(infinityNotification);
        notifications.add(welcomeNotification);
        notifications.addAll(DEFAULT_CODE, jsonMyDoubts);
        adapter.notifyDataSetChanged();
        binding.firstText.rlLayout.setVisibility(View.GONE);
      }
    });

    // Both this call and the cache observer clear and rebuild the list, so whichever finishes last
    // decides what is shown.
    loadNotifications();

    // The default is true, so a missing preference never triggers the request.
    if (!prefs.getBoolean("read_all_notifications", true)) {
      CommonParams.Builder builder = new CommonParams.Builder();
      builder.add(userCacheManager.getToken(), "token");
      builder.add("YOUR_API_KEY", "apiKey");
      CommonParams commonParams = new CommonParams(builder);
      RestClient.getApiService().markNotificationRead(commonParams.getMap()).enqueue(new MarkNotificationResolver(this, this, commonParams.toString()));
    }
  }

  /**
   * The loading placeholder is shown only when the list is empty, so a reload does not hide
   * notifications already on screen.
   */
  public final void loadNotifications() {
    if (notifications.size() == 0) {
      binding.firstText.rlLayout.setVisibility(View.VISIBLE);
      binding.firstText.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));
      ((ProgressWheel) binding.firstText.progressWheel).spin();
      binding.firstText.progressWheel.setVisibility(View.VISIBLE);
      binding.firstText.llNoInternet.setVisibility(View.GONE);
    }
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.add(userCacheManager.getToken(), "token");
    builder.add("YOUR_API_KEY", "apiKey");
    CommonParams commonParams = new CommonParams(builder);

    RestClient.getApiService().getNotifications(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<NotificationItem>>(this, "GetAllMyNotification", commonParams.toString()) {
      @Override
      public void success(ArrayList<NotificationItem> response) {
        Gson gson = new Gson();
        // A no-argument Handler posts to the current thread's Looper, so the database write runs
        // after this success method, including the list update below, has returned.
        new Handler().post(new Runnable() {
          @Override
          public void run() {
            storeNotificationsInLocalDB(gson.toJson(response));
          }
        });

        ((ProgressWheel) binding.firstText.progressWheel).stopSpinning();
        binding.firstText.progressWheel.setVisibility(View.GONE);
        notifications.clear();
        notifications.add(infinityNotification);
        notifications.add(welcomeNotification);

        // An empty response leaves only the two fixed items in the list.
        if (response.size() != 0) {
          notifications.addAll(DEFAULT_CODE, response);
        }
        adapter.notifyDataSetChanged();
        binding.firstText.rlLayout.setVisibility(View.GONE);
      }

      // With nothing on screen, shows either the no-internet panel or the error message in the
      // placeholder. If the list already holds items, for example from the cache, the placeholder
      // is hidden and the list stays.
      @Override
      public void onApiError(APIError error) {
        ((ProgressWheel) binding.firstText.progressWheel).stopSpinning();
        binding.firstText.progressWheel.setVisibility(View.GONE);
        if (notifications == null || notifications.size() == 0) {
          binding.firstText.rlLayout.setVisibility(View.VISIBLE);
          if (error.isNoInternet()) {
            binding.firstText.llNoInternet.setVisibility(View.VISIBLE);
          } else {
            binding.firstText.tvPlaceholder.setText(error.getMessage());
            binding.firstText.llNoInternet.setVisibility(View.GONE);
          }
        } else {
          binding.firstText.rlLayout.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Upserts the JSON string. It queries the row at CONTENT_URI plus "notification_list"; if the
   * query returns any rows it updates that URI, otherwise it inserts into the base CONTENT_URI.
   * Exceptions are printed and swallowed.
   */
  public void storeNotificationsInLocalDB(String offlineString) {
    try {
      ContentValues values = new ContentValues();
      values.put("list_name", "notification_list");
      values.put("list_data", offlineString);
      String[] projection = new String[]{"list_name"};
      Uri uri = Uri.withAppendedPath(DiscussOffline.CONTENT_URI, "notification_list");
      Cursor mCursor = this.getContentResolver().query(uri, projection, null, null, null);
      try {
        if (mCursor != null && mCursor.getCount() != 0) {
          mCursor.close();
          this.getContentResolver().update(uri, values, null, null);
        } else
          this.getContentResolver().insert(DiscussOffline.CONTENT_URI, values);
      } finally {
        // The finally block closes the cursor on the insert path and whenever update or insert
        // throws.
        if (mCursor != null) {
          mCursor.close();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
