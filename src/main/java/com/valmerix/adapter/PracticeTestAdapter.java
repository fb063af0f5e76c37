/*
 * RecyclerView adapter listing recently practiced courses, one row per entry in the parallel
 * courseIds and courseNames lists. Binding reads per-course progress from default
 * SharedPreferences using keys made by prefixing the course id. It shows the course name and how
 * many questions were practiced. It then hands subscription state, bundle id, topic and a shared
 * open counter to a PracticeTestClickListener on the continue button.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class PracticeTestAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Taken from courseIds.size() once, in the constructor, so later changes to the list are not
     * reflected in the row count.
     */
    public final int count;
    public final ArrayList<String> courseIds;
    /**
     * Read by the same position as courseIds, so it must have at least as many entries or binding
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList<String> courseNames;
    public final SharedPreferences prefs;
    public final FirebaseAnalytics analytics;

    public static final class RecentlyPracticedViewHolder extends RecyclerView.ViewHolder {
        public final TextView chapterName, questionCount, continueButton;

        public RecentlyPracticedViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(ViewIds.tvPracticeChapter);
            questionCount = itemView.findViewById(ViewIds.totalQues);
            continueButton = itemView.findViewById(ViewIds.tvContinue);
        }
    }

    public PracticeTestAdapter(FragmentActivity activity, ArrayList<String> courseIds, ArrayList<String> courseNames) {
        this.activity = activity;
        this.courseIds = courseIds;
        this.courseNames = courseNames;
        this.count = courseIds.size();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecentlyPracticedViewHolder vh = (RecentlyPracticedViewHolder) holder;
        String courseId = courseIds.get(position);
        String courseName = courseNames.get(position);

        // Keys are the course id plus a suffix, for example id "c12" reads
        // "c12isActiveSubscriptionOfCourseId". Missing keys fall back to false, 0 or "".
        boolean isSubscribed = prefs.getBoolean(courseId + "isActiveSubscriptionOfCourseId", false);
        int courseBundleId = prefs.getInt(courseId + "currentBundleId", 0);
        String topicId = prefs.getString(courseId + "currentCatId", "");
        String topicName = prefs.getString(courseId + "currentCatName", "");
        // This key has a space after the id, so for "c12" it is "c12 page_position".
        int pagePosition = prefs.getInt(courseId + " page_position", 0);

        vh.chapterName.setText(courseName);

        // One-element array shared with the click listener
        final int[] attemptCount = new int[]{prefs.getInt("practiceOpenCount", 0)};

        // Shows the saved page position as the count, for example 0 gives "0 questions practiced".
        vh.questionCount.setText(pagePosition + " questions practiced");

        vh.continueButton.setOnClickListener(new PracticeTestClickListener(this, isSubscribed, attemptCount, position, courseBundleId, topicName, topicId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.item_view_recently_practiced, viewGroup, false);
        return new RecentlyPracticedViewHolder(view);
    }

    /**
     * Ids equal positions, so a row's id changes if its position changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
