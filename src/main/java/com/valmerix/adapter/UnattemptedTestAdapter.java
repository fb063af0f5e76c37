/*
 * Feeds an expandable list in which each group is a chapter name and each child is an unattempted
 * test from that chapter. The constructor copies the map's keys into chapterNames, sorts them by
 * the given chapter order, and loads the cached user profile. getChildView uses that profile to
 * decide, for each test, whether the user is subscribed to the test's course. That result drives
 * both the lock badge and the click listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class UnattemptedTestAdapter extends BaseExpandableListAdapter {
    /**
     * Parsed once in the constructor. It is null when no profile JSON is cached.
     */
    public final UserProfile2 userData;
    public final SharedPreferences preferences;
    public final int sourceType;
    public String userToken;
    public String userId;
    public String userName;
    public String userImage;
    public String userMobile;
    public String userEmail;
    public String userGroup;
    public String userState;
    public String userCity;
    public String userLocale;
    public String userCountry;
    public int userType;
    public String subjectName;
    public String sectionName;
    public String chapterName;
    public int userScore;
    public int userRank;
    public String userStatus;
    public int userLevel;
    public int userPoints;
    /**
     * Keeps at most one decimal digit, so 3.14 becomes "3.1" and 2.0 becomes "2".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public final FirebaseAnalytics analytics;
    public final Activity activity;
    /**
     * Keyed by chapter name. Groups look up their lists through chapterNames.
     */
    public final HashMap<String, ArrayList<Test>> testsByChapter;
    /**
     * A one-time copy of the map's keys, so chapters added to the map afterwards never become
     * groups.
     */
    public final ArrayList<String> chapterNames;
    public final UserCacheManager userCache;

    /**
     * activity must be non-null, because analytics, preferences and getSharedPreferences are all
     * called on it directly.
     */
    public UnattemptedTestAdapter(UnAttemptedTestActivity activity, HashMap<String, ArrayList<Test>> testsByChapter, ArrayList<Test> chapterOrder, int sourceType) {
        this.activity = activity;
        this.testsByChapter = testsByChapter;
        this.sourceType = sourceType;
        this.userCache = new UserCacheManager(activity);

        new LinkedHashMap();

        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // The keys are copied into a list because HashMap iteration order is unspecified. The sort
        // below then fixes the group order.
        this.chapterNames = new ArrayList<>(testsByChapter.keySet());

        // Sort chapters based on provided order
        Collections.sort(chapterNames, new ChapterOrderComparator(chapterOrder));

        SharedPreferences sharedPref = this.activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        FirebaseApp.initializeApp(this.activity);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // A missing key returns "", which leaves userData null, so no test counts as subscribed.
        String userString = sharedPref != null ? sharedPref.getString("prefs_user_data", "") : null;
        this.userData = !TextUtils.isEmpty(userString) ? (UserProfile2) gson.fromJson(userString, new UserCacheManager$userData$1().getType()) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on a list being present for the chapter. getChildrenCount reports 0 for a missing
        // list, so the list view does not ask for children then.
        return this.testsByChapter.get(this.chapterNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        Test test = (Test) getChild(groupPosition, childPosition);
        // A recycled view is reused as it is. Every field below is set again, so no earlier test's
        // text or badge remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_test_child, parent, false);
        }

        TextView tvQuizTitle = convertView.findViewById(ViewIds.tvQuizTitle);
        TextView tvTotalQues = convertView.findViewById(ViewIds.tvTotalQuestion);
        TextView tvTotalTime = convertView.findViewById(ViewIds.tvTotalTime);
        TextView tvUnlock = convertView.findViewById(ViewIds.tvUnlock);
        LinearLayout llUnAttempted = convertView.findViewById(ViewIds.llUnAttempted);

        tvQuizTitle.setText(test.getTitle());
        // Locale.UK keeps Western digits, so 20 questions are shown as "20 Ques".
        tvTotalQues.setText(String.format(Locale.UK, "%d Ques", test.getQuestionCount()));

        // a duration of 518400 is shown as no time limit
        if (!test.isUnlimitedTime() && test.getDuration() != 518400) {
            // For example, a duration of 45 is shown as "45 mins". Unlimited-time tests show the
            // no-limit text.
            tvTotalTime.setText(String.format("%s mins", test.getDuration()));
        } else {
            tvTotalTime.setText(StringResources.no_limit);
        }

        // status becomes true when any cached category id matches the test's course id, ignoring
        // case. For example, id 7 matches "7". An empty course id never matches.
        boolean status = false;
        if (userData != null && userData.getCategoryItems() != null && userData.getCategoryItems().size() != 0) {
            for (CategoryItem item : userData.getCategoryItems()) {
                if (!TextUtils.isEmpty(test.getCourseId()) && test.getCourseId().equalsIgnoreCase(String.valueOf(item.getId()))) {
                    status = true;
                    break;
                }
            }
        }
        // The listener receives the subscription result so that it can treat a locked test
        // differently for subscribers.
        llUnAttempted.setOnClickListener(new LockedTestClickListener(this, test, status));

        // The badge shows only for a locked test in a course the user is not subscribed to.
        if (test.isLocked() && !status) {
            tvUnlock.setVisibility(View.VISIBLE);
        } else {
            tvUnlock.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<Test> tests = this.testsByChapter.get(this.chapterNames.get(groupPosition));
        // A chapter with no list counts as having zero children instead of throwing.
        return tests == null ? 0 : tests.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.chapterNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.chapterNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String chapterName = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_test_group_unattempted, parent, false);
        }
        TextView tvChapterName = convertView.findViewById(ViewIds.tvChapterName);
        tvChapterName.setText(chapterName);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
