/*
 * Screen for creating your own test. It sets up the toolbar with back and info buttons, requests
 * the top dynamic test and course data, and, for signed-in users who are not guests, the user's
 * dynamic test count. Each response goes to a resolver that is given this activity. A local
 * "dynamic_test_started" broadcast closes the screen; its receiver is registered in onCreate and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.valmerix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.StringResources;
import com.valmerix.adapter.CourseNameAdapter;
import com.valmerix.databinding.ActivityDynamicPopularTestBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DynamicPopularTestActivity extends AppCompatActivity implements CourseNameAdapter.CourseNameCallback {

    public DynamicPopularTestActivity activity;
    public ActivityDynamicPopularTestBinding binding;
    public SharedPreferences prefs;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics firebaseAnalytics;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CommonUtil.Companion.prepareActivity(this);
        super.onCreate(savedInstanceState);
        activity = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(DynamicPopularTestActivity.this);
        binding=ActivityDynamicPopularTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager =new UserCacheManager(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String catName  = prefs.getString("catName", "0");
        String catId    = prefs.getString("catId", "0");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Aligns the toolbar title to the left instead of its layout default.
        layoutParams.gravity= Gravity.LEFT;

        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        binding.toolbar.titleView.setLayoutParams(layoutParams);
        binding.toolbar.titleView.setText(StringResources.create_your_own_test);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(new MultiTargetClickListener(this, 1));
        binding.toolbar.infoButton.setVisibility(View.VISIBLE);
        binding.toolbar.infoButton.setOnClickListener(new DynamicTestInstructionClickListener(this));

        CommonParams.Builder topDataBuilder = new CommonParams.Builder();
        // addIfNotNull takes the value first and the key second.
        topDataBuilder.addIfNotNull("YOUR_API_KEY", "apiKey");
        topDataBuilder.addIfNotNull(userCacheManager.getToken(), "token");
        CommonParams topDataParams = new CommonParams(topDataBuilder);
        // The call is asynchronous; DynamicTestResolver receives the result along with the
        // parameter string.
        RestClient.getNewApiInterface().getTopDynamicTestAndCourseData(topDataParams.getMap())
                .enqueue(new DynamicTestResolver(this, this, topDataParams.toString()));
        new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());

        // Any component that broadcasts "dynamic_test_started" through LocalBroadcastManager makes
        // finishReceiver close this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("dynamic_test_started"));
        // The test count is fetched only when cached user data exists and the user is not a guest.
        if(userCacheManager.getUserData()!=null && !userCacheManager.isGuestUser()) {
            CommonParams.Builder builder= new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params= new CommonParams(builder);
            RestClient.getNewApiInterface().getUserDynamicTestCount(params.getMap())
                    .enqueue(new PracticeStatsResolver(this, activity, params.toString()));
        }
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(DynamicPopularTestActivity.this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * Created as a field initializer, so it exists before onCreate registers it, and the same
     * instance is passed to unregisterReceiver in onDestroy.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
