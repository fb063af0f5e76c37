/*
 * Lists tests not yet attempted, showing the title, question count, time limit, an optional
 * chapter name, and an unlock label for premium tests the user has not bought. The constructor
 * reads the cached user profile once from private preferences. Each bind compares the test's
 * category with the profile's categories to decide whether the unlock label shows. Row taps go
 * through an ItemClickRelay built with this adapter and the holder.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Locale;

public final class UnAttemptedTestAdapter extends RecyclerView.Adapter <UnAttemptedTestAdapter.UnAttemptedTestViewHolder>{

    public final Activity activity;
    public final ArrayList<Test> tests;
    public final UserProfile2 userData;
    public final ItemClickListener callback;
    public UnAttemptedTestAdapter(FragmentActivity activity, ItemClickListener callback, ArrayList tests) {
        this.activity = activity;
        this.tests = tests;
        // Preferences are read only when an activity is given; with null, userData stays null.
        SharedPreferences sharedPrefs =
                activity != null ? activity.getSharedPreferences(
                "com.valmerix.class8user_data",
                Context.MODE_PRIVATE) : null;
        if (activity != null)
            FirebaseApp.initializeApp(activity);

        Gson gson = new GsonBuilder().setLenient().create();
        // The profile JSON is parsed once here with a lenient Gson; an empty or absent entry
        // leaves userData null, and later profile changes are not seen by this adapter.
        userData = sharedPrefs != null  && !TextUtils.isEmpty(sharedPrefs.getString("prefs_user_data", "")) ? (UserProfile2) gson.fromJson(sharedPrefs
                .getString("prefs_user_data", ""), new UserCacheManager$userData$1().getType()) : null;
        this.callback = callback;
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public void onBindViewHolder(UnAttemptedTestViewHolder holder, int position) {
        Test test = tests.get(position);

        // The chapter name shows only when the adapter is hosted by UnAttemptedTestActivity and
        // the name is non-empty; otherwise it is hidden.
        if (activity instanceof UnAttemptedTestActivity) {
            if (!TextUtils.isEmpty(test.getChapterName())) {
                holder.chapterName.setText(test.getChapterName());
                holder.chapterName.setVisibility(View.VISIBLE);
            } else
                holder.chapterName.setVisibility(View.GONE);
        } else
            holder.chapterName.setVisibility(View.GONE);

        // A subtitle is appended after a bar, for example "Algebra | Set 2"; without one, only the
        // title shows.
        if (!TextUtils.isEmpty(test.getSubtitle()))
            holder.quizTitle.setText(test.getTitle() + " | " + test.getSubtitle());
        else
            holder.quizTitle.setText(test.getTitle());
        // Locale.UK fixes the digit format; for example, 25 gives "25 Ques".
        holder.totalQuestions.setText(String.format(Locale.UK, "%d Ques", test.getQuestionCount()));
        // A duration of exactly 518400 is shown as no limit, the same as the unlimited flag; any
        // other value is shown in minutes, for example 30 gives "30 mins".
        if (test.isTimeUnlimited() || test.getDuration() == 518400)
            holder.totalTime.setText(StringResources.no_limit);
        else
            holder.totalTime.setText(String.format("%s mins", test.getDuration()));

        boolean isPurchased = false;
        // A test counts as purchased when its category id equals, ignoring case, the string form
        // of any profile category id; for example, "12" matches id 12. With no profile or no
        // categories, nothing counts as purchased.
        if (userData != null && userData.getCategories() != null && userData.getCategories().size() != 0) {
            for (CategoryItem category : userData.getCategories()) {
                if (!TextUtils.isEmpty(test.getCategoryId()) && test.getCategoryId().equalsIgnoreCase(String.valueOf(category.getId()))) {
                    isPurchased = true;
                    break;
                }
            }
        }
        // A new relay is created on every bind.
        holder.container.setOnClickListener(new ItemClickRelay(this, holder));
        // The unlock label shows only for premium tests that are not purchased, so free tests
        // never show it.
        if (test.isPremium() && !isPurchased)
            holder.unlockView.setVisibility(View.VISIBLE);
        else
            holder.unlockView.setVisibility(View.GONE);
    }

    @Override
    public UnAttemptedTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.item_view_unattempted_test, parent, false);
        return new UnAttemptedTestViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tests == null ? 0 :tests.size();
    }

    public static final class UnAttemptedTestViewHolder extends RecyclerView.ViewHolder {
        public final TextView quizTitle;
        public final TextView totalQuestions;
        public final TextView totalTime;
        public final TextView chapterName;
        public final TextView unlockView;
        public final LinearLayout container;

        /**
         * Views are found once per row; the layout must contain every ID used here, since binding
         * uses the fields without checks.
         */
        public UnAttemptedTestViewHolder(View view) {
            super(view);
            quizTitle = (TextView) view.findViewById(ViewIds.tvQuizTitle);
            totalQuestions = (TextView) view.findViewById(ViewIds.tvTotalQuestion);
            totalTime = (TextView) view.findViewById(ViewIds.tvTotalTime);
            chapterName = (TextView) view.findViewById(ViewIds.tvChapterName);
            unlockView = (TextView) view.findViewById(ViewIds.tvUnlock);
            container = (LinearLayout) view.findViewById(ViewIds.llUnAttempted);
        }
    }
}
