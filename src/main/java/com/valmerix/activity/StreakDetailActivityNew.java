/*
 * Shows the attendance streak. onCreate sets up a horizontal list whose adapter is given the
 * streakDays map and dates list, and wires the back, info and badge clicks. It then requests the
 * user's streak data with the cached token, and StreakUserDataResolver receives the reply.
 * toCappedMinutes clamps a day's minutes to DAILY_GOAL_MINUTES. showCongratsSheet opens a titled
 * message dialog.
 */
package com.valmerix.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.StringResources;
import com.valmerix.adapter.AttendanceStreakAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ActivityStreakDetailNewBinding;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The streak screen: today's minutes toward the ten-minute goal and the last days' attendance.
 */
public class StreakDetailActivityNew extends BaseActivity {
    /**
     * Upper bound applied by toCappedMinutes to each day's minutes.
     */
    public static final int DAILY_GOAL_MINUTES = 10;

    public ActivityStreakDetailNewBinding binding;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCacheManager;
    /**
     * A TreeMap keeps days ordered by their key strings; the adapter holds this same instance, so
     * updates must go into it in place.
     */
    public final TreeMap<String, StreakDay> streakDays = new TreeMap<>();
    public final ArrayList<String> dates = new ArrayList<>();
    public AttendanceStreakAdapter streakAdapter;
    public int zero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStreakDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        userCacheManager = new UserCacheManager(this);

        streakAdapter = new AttendanceStreakAdapter(this, streakDays, dates, analytics);
        // Horizontal and not reversed, so the first item sits at the left.
        binding.streakRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.streakRecycler.setAdapter(streakAdapter);
        binding.backButton.setOnClickListener(new StreakBackClickListener(this));
        binding.infoButton.setOnClickListener(new InfoClickListener(this));
        binding.badgeLayout.badgeCard.setOnClickListener(new BadgesClickListener(this));
        binding.layoutStreak.tvDay.setOnClickListener(new StreakBadgesClickListener(this));

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        // enqueue runs the call asynchronously; the resolver gets the activity and the params'
        // string form.
        RestClient.getNewApiInterface().getStreakUserData(commonParams.getMap())
                .enqueue(new StreakUserDataResolver(this, this, commonParams.toString()));
    }

    /**
     * Minutes of a streak day, counted up to the daily goal; a missing or unreadable value is 0.
     */
    public int toCappedMinutes(String minutes) {
        int value;
        try {
            // Parsed as a double and then truncated toward zero: "7.9" gives 7 and "12.5" gives
            // 12, which is then capped to 10.
            value = (int) Double.parseDouble(minutes);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        // Only the upper end is bounded: "-3" comes back as -3.
        return Math.min(value, DAILY_GOAL_MINUTES);
    }

    public static void showCongratsSheet(StreakDetailActivityNew activity, String title, String subtitle) {
        // The dialog's button uses the okay_got_it text.
        new MessageDialog(activity).showTitledMessageDialog(title, subtitle, activity.getString(StringResources.okay_got_it), true, new SdkStartupCallback(1));
    }
}
