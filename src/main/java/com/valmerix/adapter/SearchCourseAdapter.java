/*
 * Binds a list of CourseSearchItem into one shared card layout, and lets onBindViewHolder decide
 * which sections of the card show. The constructor reads the cached user profile once and decides
 * isSubscribed. Each bind then reads that flag to show or hide the unlock badges. Every card's
 * click listener receives a numeric code, this adapter and the item. Three listener types are
 * used, one for each kind of row.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher;
import com.valmerix.Course.SecondaryClickListener;
import com.valmerix.Course.SwitchClickListener;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseSearchItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Locale;
import com.valmerix.util.DisplayUtils;

/**
 * Binds course search results in three shapes: subcourse rows, test rows, and content rows whose
 * listType is set. The lock badge hides for every row once the user is subscribed to the course
 * whose id is passed in.
 */
public final class SearchCourseAdapter extends RecyclerView.Adapter {

    /**
     * May be null. The constructor and the thumbnail code check it before using it. The dp-to-px
     * conversion also receives it.
     */
    public final Activity activity;
    /**
     * Read by position on every bind. getItemCount returns 0 when it is null.
     */
    public final ArrayList<CourseSearchItem> items;
    public final int viewType;
    /**
     * Set only in the constructor, so later changes to the cached profile are not seen by this
     * adapter.
     */
    public boolean isSubscribed;
    /**
     * Default shared preferences; null when activity is null.
     */
    public final SharedPreferences preferences;

    /**
     * courseId must not be null whenever the cached profile has category items, because
     * equalsIgnoreCase is called on it. A null activity skips every lookup, which leaves
     * isSubscribed false.
     */
    public SearchCourseAdapter(Activity activity, ArrayList<CourseSearchItem> items, int viewType, String courseId) {
        this.activity = activity;
        this.items = items;
        // This private preferences file holds the cached user profile JSON under
        // "prefs_user_data".
        SharedPreferences sharedPref = activity != null ? activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that is slightly outside the strict grammar.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        // Like the lookups above, this one is skipped when activity is null.
        preferences = activity != null ? PreferenceManager.getDefaultSharedPreferences(activity) : null;
        this.viewType = viewType;
        this.isSubscribed = false;
        // A missing key returns "". TextUtils.isEmpty treats both "" and null as empty, so neither
        // one is parsed.
        String userString = sharedPref != null ? sharedPref.getString("prefs_user_data", "") : null;
        // The parsed result is cast to UserProfile2, and the type passed to Gson comes from the
        // helper class.
        UserProfile2 userData = !TextUtils.isEmpty(userString) ? (UserProfile2) gson.fromJson(userString, new UserCacheManager$userData$1().getType()) : null;

        // A null or empty category list leaves isSubscribed false.
        if (userData != null && userData.getCategoryItems() != null && userData.getCategoryItems().size() != 0) {
            for (CategoryItem item : userData.getCategoryItems()) {
                // Each category id is turned into a string before the case-insensitive match. For
                // example, id 42 becomes "42" and matches a courseId of "42". The loop stops at
                // the first match.
                if (courseId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                    this.isSubscribed = true;
                    break;
                }
            }
        }
    }


    /**
     * Finds every child view once per holder. The bind step then only toggles three stats
     * sections: course stats, content stats and test stats.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView titleText, documentCountText, testCountText, videoCountText,
                documentLabelText, testLabelText, videoLabelText,
                viewsText, uploadedByText, ratingText,
                totalQuestionText, totalTimeText, unlockText, unlockText2;
        public final ImageView iconImage;
        public final RelativeLayout vidIconLayout;
        public final LinearLayout documentsLayout, testsLayout, videosLayout, contentStatsLayout, courseStatsLayout, testStatsLayout;

        public CourseViewHolder(View view) {
            super(view);
            vidIconLayout = view.findViewById(ViewIds.rlVidIcon);
            cardView = view.findViewById(ViewIds.mCardView);
            titleText = view.findViewById(ViewIds.tvContentTitle);
            documentCountText = view.findViewById(ViewIds.tvDocumentCount);
            documentLabelText = view.findViewById(ViewIds.tvLabelDocuments);
            videoCountText = view.findViewById(ViewIds.tvVideoCount);
            videoLabelText = view.findViewById(ViewIds.tvLabelVideos);
            testCountText = view.findViewById(ViewIds.tvTestCount);
            testLabelText = view.findViewById(ViewIds.tvLabelTests);
            viewsText = view.findViewById(ViewIds.tvContentViews);
            ratingText = view.findViewById(ViewIds.tvContentRating);
            uploadedByText = view.findViewById(ViewIds.tvUploadedBy);
            documentsLayout = view.findViewById(ViewIds.llDocuments);
            testsLayout = view.findViewById(ViewIds.llTests);
            videosLayout = view.findViewById(ViewIds.llVideos);
            courseStatsLayout = view.findViewById(ViewIds.llCourseStats);
            iconImage = view.findViewById(ViewIds.ivIconImage);
            contentStatsLayout = view.findViewById(ViewIds.llContentStats);
            testStatsLayout = view.findViewById(ViewIds.llTestStats);
            totalTimeText = view.findViewById(ViewIds.tvTotalTime);
            totalQuestionText = view.findViewById(ViewIds.tvTotalQuestion);
            unlockText = view.findViewById(ViewIds.tvUnlock);
            unlockText2 = view.findViewById(ViewIds.tvUnlock2);
        }
    }

    /**
     * Every row uses the same layout, and the bind step hides and shows sections instead of using
     * separate view types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View courseView = inflater.inflate(LayoutRes.item_view_search_course, parent, false);
        return new CourseViewHolder(courseView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only CourseViewHolder.
        CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
        CourseSearchItem courseItem = items.get(position);
        Spanned formattedTitle = CommonUtil.Companion.toSpanned(courseItem.getTitle());
        courseViewHolder.titleText.setText(formattedTitle);
        // Reset on every bind, so that only video content rows, which turn it back on, show the
        // play overlay.
        courseViewHolder.vidIconLayout.setVisibility(View.GONE);

        // An empty listType marks a course-level row, and getType then picks subcourse or test.
        // Other types set no stats or listener, so they keep whatever the recycled holder showed.
        if (TextUtils.isEmpty(courseItem.getListType())) {
            // getType must be non-null here, because equalsIgnoreCase is called on it.
            if (courseItem.getType().equalsIgnoreCase("subcourse")) {
                courseViewHolder.courseStatsLayout.setVisibility(View.VISIBLE);
                courseViewHolder.contentStatsLayout.setVisibility(View.GONE);
                courseViewHolder.uploadedByText.setVisibility(View.GONE);
                courseViewHolder.testStatsLayout.setVisibility(View.GONE);
                courseViewHolder.iconImage.setImageResource(DrawableResources.ic_chapter);
                // Each of the three counts follows the same rule. A count of zero or less hides
                // its group. Otherwise the number is shown with a singular or plural label.
                if (courseItem.getDocCount() > 0) {
                    courseViewHolder.documentsLayout.setVisibility(View.VISIBLE);
                    courseViewHolder.documentCountText.setText(String.valueOf(courseItem.getDocCount()));
                    // For example, a docCount of 1 picks the "doc" string, while 3 picks "docs".
                    int countLabel = courseItem.getDocCount() == 1 ? StringResources.doc : StringResources.docs;
                    courseViewHolder.documentLabelText.setText(countLabel);
                } else {
                    courseViewHolder.documentsLayout.setVisibility(View.GONE);
                }
                if (courseItem.getQuizCount() > 0) {
                    courseViewHolder.testsLayout.setVisibility(View.VISIBLE);
                    courseViewHolder.testCountText.setText(String.valueOf(courseItem.getQuizCount()));
                    int countLabel = courseItem.getQuizCount() == 1 ? StringResources.test : StringResources.tests;
                    courseViewHolder.testLabelText.setText(countLabel);
                } else {
                    courseViewHolder.testsLayout.setVisibility(View.GONE);
                }
                if (courseItem.getVidCount() > 0) {
                    courseViewHolder.videosLayout.setVisibility(View.VISIBLE);
                    courseViewHolder.videoCountText.setText(String.valueOf(courseItem.getVidCount()));
                    int countLabel = courseItem.getVidCount() == 1 ? StringResources.video : StringResources.videos;
                    courseViewHolder.videoLabelText.setText(countLabel);
                } else {
                    courseViewHolder.videosLayout.setVisibility(View.GONE);
                }
                // Subcourse rows pass code 9 to SecondaryClickListener. Test rows pass 10 and
                // content rows pass 8 to their own listener types.
                courseViewHolder.cardView.setOnClickListener(new SecondaryClickListener(9, this, courseItem));
                // The 10 passed to the helper is the right
                // margin, converted against the activity.
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // dpToPx turns 10 dp into pixels for the current screen density.
                margin.setMargins(0, 0, DisplayUtils.dpToPx(10, this.activity), 0);
                // When the videos group is hidden, the last
                // visible group gets the right margin. These params are never reset on rebind, so
                // a recycled holder can keep an earlier margin.
                if (courseViewHolder.videosLayout.getVisibility() == View.GONE) {
                    if (courseViewHolder.documentsLayout.getVisibility() == View.VISIBLE) {
                        courseViewHolder.documentsLayout.setLayoutParams(margin);
                    } else if (courseViewHolder.testsLayout.getVisibility() == View.VISIBLE) {
                        courseViewHolder.testsLayout.setLayoutParams(margin);
                    }
                }
            } else if (courseItem.getType().equalsIgnoreCase("test")) {
                courseViewHolder.courseStatsLayout.setVisibility(View.GONE);
                courseViewHolder.contentStatsLayout.setVisibility(View.GONE);
                courseViewHolder.uploadedByText.setVisibility(View.GONE);
                courseViewHolder.iconImage.setVisibility(View.VISIBLE);
                courseViewHolder.testStatsLayout.setVisibility(View.VISIBLE);
                courseViewHolder.iconImage.setImageResource(DrawableResources.icon_test_new);
                // Locale.UK keeps the count in Western digits on any device locale. For example,
                // 25 is shown as "25 Ques".
                courseViewHolder.totalQuestionText.setText(String.format(Locale.UK, "%d Ques", courseItem.getTotalQues()));

                // a duration of 518400 is shown as no time limit
                if (!courseItem.isPractise() && courseItem.getTime() != 518400) {
                    // Reached only for a non-practice test whose time is not 518400. For example,
                    // a time of 30 is shown as "30 mins". Practice tests always show the no-limit
                    // text.
                    courseViewHolder.totalTimeText.setText(String.format("%s mins", courseItem.getTime()));
                } else {
                    courseViewHolder.totalTimeText.setText(StringResources.no_limit);
                }
                // The lock badge shows only for an infinity item when the user is not subscribed
                // to the course given to the constructor.
                if (courseItem.isInfinity() && !this.isSubscribed) {
                    courseViewHolder.unlockText.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.unlockText.setVisibility(View.GONE);
                }
                courseViewHolder.cardView.setOnClickListener(new SwitchClickListener(10, this, courseItem));
            }
        } else {
            // Content rows show views, rating and a type-specific icon. They use unlockText2
            // rather than the test row's unlockText.
            courseViewHolder.courseStatsLayout.setVisibility(View.GONE);
            courseViewHolder.contentStatsLayout.setVisibility(View.VISIBLE);
            courseViewHolder.testStatsLayout.setVisibility(View.GONE);
            // Zero or fewer views hides the text. Otherwise formatCount formats the number and "
            // views" is appended.
            if (courseItem.getViews() > 0) {
                courseViewHolder.viewsText.setVisibility(View.VISIBLE);
                courseViewHolder.viewsText.setText(CommonUtil.Companion.formatCount(courseItem.getViews()) + " views");
            } else {
                courseViewHolder.viewsText.setVisibility(View.GONE);
            }
            // The rating is shown as its plain string value, and a rating of 0 or less hides it.
            if (courseItem.getAvgRating() > 0) {
                courseViewHolder.ratingText.setVisibility(View.VISIBLE);
                courseViewHolder.ratingText.setText(String.valueOf(courseItem.getAvgRating()));
            } else {
                courseViewHolder.ratingText.setVisibility(View.GONE);
            }

            // A switch on a null type would throw, and any type other than c, p, t or v leaves the
            // icon from the recycled holder.
            switch (courseItem.getType()) {
                case "c":
                    courseViewHolder.iconImage.setImageResource(DrawableResources.icon_vimeo_video);
                    break;
                case "p":
                case "t":
                    // p and t items load a thumbnail from the icon link in mode "t". Without an
                    // activity or an icon link, they fall back to the document icon.
                    if (activity != null && !TextUtils.isEmpty(courseItem.getIconLink())) {
                CommonUtil.Companion.loadThumbnail(activity, courseViewHolder.iconImage, courseItem.getIconLink(), courseItem.getIconLink(), "t", true);
                    } else {
                        courseViewHolder.iconImage.setImageResource(DrawableResources.ic_doc_get_started);
                    }
                    break;
                case "v":
                    if (activity != null) {
                        // The play overlay is shown only when an activity is available.
                        courseViewHolder.vidIconLayout.setVisibility(View.VISIBLE);
                    }
                    // The content link is passed first and the icon link second, with mode "v".
                    CommonUtil.Companion.loadThumbnail(activity, courseViewHolder.iconImage, courseItem.getLink(), courseItem.getIconLink(), "v", true);
                    break;
            }

            // Follows the same lock rule as test rows, shown on the content row's own badge view.
            if (courseItem.isInfinity() && !this.isSubscribed) {
                courseViewHolder.unlockText2.setVisibility(View.VISIBLE);
            } else {
                courseViewHolder.unlockText2.setVisibility(View.GONE);
            }
            courseViewHolder.cardView.setOnClickListener(new ClickDispatcher(8, this, courseItem));
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (items == null) return 0;
        return items.size();
    }
}
