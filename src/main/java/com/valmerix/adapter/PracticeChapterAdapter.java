/*
 * Shows one row per chapter name, with the chapter's question estimate and a practice button
 * styled by the saved progress in default shared preferences. Each bind also reads the stored open
 * count and checks whether the logged-in user's subscriptions include the chapter's course. Both
 * results go to PracticeAttemptClickListener, which reads this adapter's public fields. Chapter,
 * course and bundle IDs always come from the first test in the chapter's list.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Test;
import com.valmerix.util.UserCacheManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.ViewGroup;

public final class PracticeChapterAdapter extends RecyclerView.Adapter {

    /**
     * Defines the row order; each name must be a key in testsByChapter with at least one test.
     */
    public final List<String> chapterNames;
    public final Activity activity;
    public final HashMap<String, ArrayList<Test>> testsByChapter;
    public final SharedPreferences preferences;
    public final UserCacheManager userCache;

    public PracticeChapterAdapter(FragmentActivity fragmentActivity, HashMap hashMap, List list) {
        this.activity = fragmentActivity;
        this.chapterNames = list;
        this.testsByChapter = hashMap;
        // Holds saved progress keyed by chapter ID and the shared practiceOpenCount.
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        this.userCache = new UserCacheManager(fragmentActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        PracticeChapterViewHolder viewHolder = (PracticeChapterViewHolder) holder;
        new Gson().toJson(this.testsByChapter);
        new Gson().toJson(this.chapterNames);
        viewHolder.chapterNameView.setText(this.chapterNames.get(position));
        // The TypeToken keeps the generic element type so Gson builds a list of Test objects.
        Type type = new TypeToken<ArrayList<Test>>() {
        }.getType();
        String string2 = ((Test) ((ArrayList) this.testsByChapter.get(this.chapterNames.get(position))).get(0)).getChapterId();
        // A missing key falls back to an empty string, which Gson turns into null, so a chapter
        // with no saved progress gets the Practice style.
        ArrayList<Test> testsList = (ArrayList<Test>) new Gson().fromJson(this.preferences.getString(string2, ""), type);
        // Chapters with saved progress show "Continue" instead of "Practice"
        if (testsList == null) {
            viewHolder.practiceButton.setText("Practice");
            viewHolder.practiceButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, ColorResources.white_black));
            viewHolder.practiceButton.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4);
        } else {
            viewHolder.practiceButton.setBackgroundResource(DrawableResources.blue_border_whitecard);
            viewHolder.practiceButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, ColorResources.btn_blue));
            viewHolder.practiceButton.setText("Continue");
        }
        // Each test counts as 15 questions, so 4 tests show "60+ Practice Questions".
        String questionsCountMsg = ((ArrayList) testsByChapter.get(this.chapterNames.get(position))).size() * 15 + "+ Practice Questions";
        viewHolder.questionCountView.setText(questionsCountMsg);
        // A fresh holder for the count on every bind, so the listener can update it in place.
        int[] practiceOpenCount = new int[1];
        practiceOpenCount[0] = this.preferences.getInt("practiceOpenCount", 0);
        String paramString = ((Test) ((ArrayList) this.testsByChapter.get(this.chapterNames.get(position))).get(0)).getCourseId();
        boolean isActiveSubscription = false;
        // Only logged-in users are checked, and their profile is then expected to be present. A
        // null or empty course ID never matches. The loop stops at the first subscription whose
        // integer course ID, as text, equals it.
        if (this.userCache.isLoggedIn()) {
            List<CategoryItem> categoryList = this.userCache.getUserProfile().getSubscriptions();
            for (int i = 0; i < categoryList.size(); i++) {
                if (paramString != null && !paramString.isEmpty() && Integer.toString(categoryList.get(i).getCourseId()).equals(paramString)) {
                    isActiveSubscription = true;
                }
                if (isActiveSubscription) {
                    break;
                }
            }
        }
        viewHolder.practiceButton.setOnClickListener(new com.valmerix.adapter.PracticeAttemptClickListener(this, isActiveSubscription, practiceOpenCount, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutRes.layout_practice_chapter, parent, false);
        return new com.valmerix.adapter.PracticeChapterAdapter.PracticeChapterViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.chapterNames.size();
    }

    /**
     * Static, so it holds no adapter reference; its three views are found once per inflated row.
     */
    public static final class PracticeChapterViewHolder extends RecyclerView.ViewHolder {
        final TextView chapterNameView;
        final TextView questionCountView;
        final TextView practiceButton;

        public PracticeChapterViewHolder(View view) {
            super(view);
            chapterNameView = view.findViewById(ViewIds.tvChapterName);
            questionCountView = view.findViewById(ViewIds.tvQuesCount);
            practiceButton = view.findViewById(ViewIds.tvPractice);
        }
    }
}
