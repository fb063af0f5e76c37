/*
 * Feeds a RecyclerView with a course's learning items (documents, videos, flash cards, tests,
 * dynamic tests and live classes), followed by one extra "view all" row after the last item. The
 * constructor stores the course context and builds a parallel list of page descriptors from the
 * items. Binding uses the numeric item type, and for type 1 the type letter, to choose icons,
 * labels, colours and visibility. Click handling goes to listener classes that get the adapter,
 * the holder and the item. A static helper schedules a reminder broadcast for one item through
 * AlarmManager and moves due times inside quiet hours to 8:00.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter positions 0 to contentItems.size()-1 map straight to list indices, and position
 * contentItems.size() is the trailing view-all row; getItemCount, getItemViewType and
 * onBindViewHolder all depend on this layout.
 */
public final class UpNextLearnAdapter extends RecyclerView.Adapter {
    public int selectedIndex;
    public final Activity activity;
    public final String chapterName;
    public final String courseId;
    public final String courseName;
    public final String subjectName;
    public final String sectionName;
    public final String tagName;
    /**
     * Kept as the list the caller passed in, so indices here are the adapter positions used by
     * isLiveClassEnded and checkLiveDate.
     */
    public final ArrayList<ContentItem4> contentItems;
    public final SharedPreferences preferences;
    public final FirebaseAnalytics analytics;
    public final boolean isPremium;
    public final int viewType;
    public final boolean isFree;
    public final CourseDetailsObject courseDetails;
    public UserCacheManager userCache;
    /**
     * Derived once in the constructor from contentItems, with type 3 items left out, so its
     * indices need not match adapter positions.
     */
    public final ArrayList<ContentPageList> contentPages;

    /**
     * Stores the course context and sets sectionName to "Learn", then builds contentPages. The raw
     * items list is read as ContentItem4 elements, so any other element type fails with a
     * ClassCastException in the loop.
     */
    public UpNextLearnAdapter(CourseDetailsObject courseDetails, FragmentActivity activity, ArrayList items, String subjectName, String courseId, String tagName, String chapterName, String courseName, int viewType, boolean isFree, boolean isPremium) {
        Bundle bundleParams = new Bundle();
        Bundle eventParameters = new Bundle();
        stringList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("#.#");
        userCache = new UserCacheManager(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String userId = userCache.getUserId();
        TextUtils.isEmpty(userId);
        this.activity = activity;
        this.contentItems = items;

        this.subjectName = subjectName;
        this.courseId = courseId;
        this.tagName = tagName;
        this.isPremium = isPremium;
        this.chapterName = chapterName;
        this.courseName = courseName;
        this.sectionName = "Learn";
        this.viewType = viewType;
        this.isFree = isFree;
        this.courseDetails = courseDetails;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.contentPages = new ArrayList<>();

        // Turns each item into a ContentPageList, and type 3 items get no entry; with items of
        // types 1, 2, 3 and 2, contentPages holds three entries.
        for (ContentItem4 content : this.contentItems) {
            // Quiz entries carry the quiz duration, the question count and the fixed type "q" in
            // place of the item's own type letter.
            if (content.getItemType() == 2) {
                // For premium users the last constructor argument is always false; otherwise it
                // takes the item's own isFree flag.
                contentPages.add(isPremium ?
                        new ContentPageList(
                                content.getConId(), content.getItemType(), content.getQuizId(),
                                content.getTitle(), content.getQuizDuration(), content.getQuestionCount(),
                                subjectName, "q", content.getUrl(), false
                        )
                        :
                        new ContentPageList(
                                content.getConId(), content.getItemType(), content.getQuizId(),
                                content.getTitle(), content.getQuizDuration(), content.getQuestionCount(),
                                subjectName, "q", content.getUrl(),
                                content.isFree()
                        )
                );

            } else if (content.getItemType() != 3) {
                // Entries other than quizzes carry the plain duration, an empty question count and
                // the item's own type letter.
                contentPages.add(isPremium ?
                        new ContentPageList(
                                content.getConId(), content.getItemType(), content.getQuizId(),
                                content.getTitle(), content.getDuration(), "",
                                subjectName, content.getType(), content.getUrl(), false
                        )
                        :
                        new ContentPageList(
                                content.getConId(), content.getItemType(), content.getQuizId(),
                                content.getTitle(), content.getDuration(), "",
                                subjectName, content.getType(), content.getUrl(), content.isFree()
                        )
                );

            }
        }
    }

    public ArrayList<String> stringList;


    /**
     * The viewType argument is a layout resource id returned by getItemViewType, so it is inflated
     * directly; any value other than the item layout gets the view-all button layout.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object layout;
        if (viewType == LayoutRes.item_view_upnext_learn) {
            layout = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_upnext_learn, parent, false);
        } else {
            layout = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_view_all_button, parent, false);
        }
        // Both layouts share one holder class; findViewById returns null for views that the
        // inflated layout lacks, so a view-all holder has only viewAllButtonLayout set.
        return new UpNextLearnAdapter.ItemViewHolder((View) layout);
    }

    /**
     * Fully resets the visibility and colours of a recycled row for its item type, sets its
     * number, title, lock and stats labels, and attaches a fresh click listener each time.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (UpNextLearnAdapter.ItemViewHolder) viewHolder;
        // The row after the last content item is the "view all" button
        if (position == contentItems.size()) {
            // The listener gets the adapter and the holder; the view-all row returns here before
            // any content item is read.
            UpNextViewAllClickListener listener = new UpNextViewAllClickListener(this, holder);
            holder.viewAllButtonLayout.setOnClickListener(listener);
            return;
        }
        ContentItem4 contentItem = contentItems.get(position);
        ArrayList arrayList2 = new ArrayList();
        // The following item is passed to the click listener; with 5 items, position 3 gets item
        // 4, and position 4 gets null because 4 > 5 - 2.
        ContentItem4 nextItem = contentItems.size() > 0 && position <= contentItems.size() - 2 ? contentItems.get(position + 1) : null;
        // Picks one of two row styles: the numbered course-screen style or the icon-based style
        // below.
        boolean isCourseScreen = sectionName.equalsIgnoreCase("Course Screen");
        TextView liveText = holder.liveText;
        TextView liveTimeText = holder.liveTimeText;
        TextView liveDateSubCourseText = holder.liveDateSubCourseText;
        View liveStatsLayout = holder.liveStatsLayout;
        View contentStatsLayout = holder.contentStatsLayout;
        TextView liveDateText = holder.liveDateText;
        View videoIconLayout = holder.videoIconLayout;
        ImageView iconImage = holder.iconImage;
        TextView titleText = holder.titleText;
        ImageView testImageView = holder.testImageView;
        TextView numberText = holder.numberText;
        Activity fragmentActivity = activity;
        // Icon-based style: the row number is hidden and the content icon is shown, then each item
        // type changes the views it needs.
        if (!isCourseScreen) {
            numberText.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
            videoIconLayout.setVisibility(View.GONE);
            // Type 1 is study content, 2 a test, 3 a dynamic test and 4 a live class; other values
            // keep only the three settings above.
            switch (contentItem.getItemType()) {
                case 1:
                    testImageView.setVisibility(View.GONE);
                    iconImage.setVisibility(View.VISIBLE);
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    liveStatsLayout.setVisibility(View.GONE);
                    contentStatsLayout.setVisibility(View.VISIBLE);
                    liveDateText.setVisibility(View.GONE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(contentItem.getType())) {
                        // Videos ("v") and "c" items both load their image with type "v" and show
                        // the play overlay.
                        if (contentItem.getType().equalsIgnoreCase("v") || contentItem.getType().equalsIgnoreCase("c")) {
                            videoIconLayout.setVisibility(View.VISIBLE);
                            CommonUtil.Companion.loadContentImage(activity, holder.iconImage, contentItem.getUrl(), contentItem.getDescription(), "v", true);
                            break;
                        }
                        videoIconLayout.setVisibility(View.GONE);
                        // Any other non-empty type letter loads its image with its own type and no
                        // overlay.
                        CommonUtil.Companion.loadContentImage(activity, holder.iconImage, contentItem.getUrl(), contentItem.getDescription(), contentItem.getType(), true);
                        break;
                    }
                    if (contentItem.getType().equalsIgnoreCase("f")) {
                        videoIconLayout.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentImage(activity, holder.iconImage, contentItem.getUrl(), contentItem.getDescription(), "f", true);
                        break;
                    }
                    // Without a matching type the row uses a fixed document icon and loads no
                    // image.
                    videoIconLayout.setVisibility(View.GONE);
                    iconImage.setImageResource(DrawableResources.ic_doc_new_content_big);
                    break;
                // There is no break here, so a test row also runs all of case 3's settings and
                // ends with the test icon and the content stats layout.
                case 2:
                    videoIconLayout.setVisibility(View.GONE);
                    testImageView.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.GONE);
                case 3:
                    testImageView.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.GONE);
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    liveStatsLayout.setVisibility(View.GONE);
                    contentStatsLayout.setVisibility(View.VISIBLE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    liveDateText.setVisibility(View.GONE);
                    iconImage.setImageResource(DrawableResources.ic_recom_tests);
                    break;
                // Live class rows show the month and day beside the title and a live or ended
                // label in place of the content stats.
                case 4:
                    liveStatsLayout.setVisibility(View.VISIBLE);
                    contentStatsLayout.setVisibility(View.GONE);
                    liveDateSubCourseText.setVisibility(View.VISIBLE);
                    liveDateText.setVisibility(View.GONE);
                    iconImage.setVisibility(View.GONE);
                    testImageView.setVisibility(View.GONE);
                    // Start dates are read as 12-hour time with an AM/PM marker; Locale.ENGLISH
                    // lets the AM/PM text parse whatever the device language.
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.ENGLISH);
                    Date pastDate = null;
                    try {
                        pastDate = formatter2.parse(contentItem.getStartDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat simpleDate2 = new SimpleDateFormat("dd");
                    SimpleDateFormat simpleDate22 = new SimpleDateFormat("MMM");
                    SimpleDateFormat simpleTime2 = new SimpleDateFormat("hh:mm a");
                    // If parsing failed, day, month and time become empty strings, so the row
                    // still binds with blank date text.
                    String date = pastDate != null ? simpleDate2.format(pastDate) : "";
                    Object pastMonth = pastDate != null ? simpleDate22.format(pastDate) : "";
                    String time = pastDate != null ? simpleTime2.format(pastDate) : "";
                    // Called only for its internal date comparison; nothing it computes is used by
                    // this row.
                    checkLiveDate(position);
                    // Month abbreviation on the first line and day on the second, so a start at
                    // 02:30 PM on day 5 shows the month over " 05" and uses "02:30 PM" as the
                    // time.
                    liveDateSubCourseText.setText(pastMonth + "\n " + date);
                    // An ended class shows "Live class ended at <time>" in greyed colours; an
                    // upcoming one shows the bold live label in red, with "at <time>" beside it.
                    if (isLiveClassEnded(position)) {
                        liveText.setTypeface(null, Typeface.NORMAL);
                        liveText.setText("Live class ended at " + time);
                        liveTimeText.setVisibility(View.GONE);
                        liveDateSubCourseText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        liveTimeText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        liveText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                    } else {
                        liveText.setTypeface(Typeface.DEFAULT_BOLD);
                        liveText.setText(StringResources.live);
                        liveTimeText.setVisibility(View.VISIBLE);
                        liveTimeText.setText("at " + time);
                        liveDateSubCourseText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.text_Blue));
                        liveTimeText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.gray_text2));
                        liveText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.red));
                        titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    }
            }
        } else {
            // Course-screen style: the test image is hidden and the icon starts as the video icon
            // before each item type changes it.
            testImageView.setVisibility(View.GONE);
            // The number stays as it was unless the item has a description or a URL, in which case
            // it is hidden.
            if (!TextUtils.isEmpty(contentItem.getDescription()) || !TextUtils.isEmpty(contentItem.getUrl())) {
                numberText.setVisibility(View.GONE);
            }
            iconImage.setVisibility(View.VISIBLE);
            videoIconLayout.setVisibility(View.GONE);
            iconImage.setImageResource(DrawableResources.icon_vimeo_video);
            // Same type codes as the other style; here type 2 has its own branch and does not fall
            // through.
            switch (contentItem.getItemType()) {
                case 1:
                    if (!TextUtils.isEmpty(contentItem.getType())) {
                        // Only "v" loads an image with the play overlay; "c" and "f" use fixed
                        // icons in this style.
                        if (contentItem.getType().equalsIgnoreCase("v")) {
                            videoIconLayout.setVisibility(View.VISIBLE);
                            CommonUtil.Companion.loadContentImage(activity, holder.iconImage, contentItem.getUrl(), contentItem.getDescription(), contentItem.getType(), true);
                        } else if (contentItem.getType().equalsIgnoreCase("c")) {
                            videoIconLayout.setVisibility(View.GONE);
                            iconImage.setImageResource(DrawableResources.icon_vimeo_video);
                        } else if (contentItem.getType().equalsIgnoreCase("f")) {
                            videoIconLayout.setVisibility(View.GONE);
                            iconImage.setImageResource(DrawableResources.ic_flashcard_icon);
                        } else {
                            CommonUtil.Companion.loadContentImage(activity, holder.iconImage, contentItem.getUrl(), contentItem.getDescription(), contentItem.getType(), true);
                        }
                    } else {
                        // Items with no type letter get the document icon.
                        videoIconLayout.setVisibility(View.GONE);
                        iconImage.setImageResource(DrawableResources.ic_doc_new_content_big);
                    }
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    liveStatsLayout.setVisibility(View.GONE);
                    contentStatsLayout.setVisibility(View.VISIBLE);
                    liveDateText.setVisibility(View.GONE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    break;
                case 4:
                    numberText.setVisibility(View.GONE);
                    liveStatsLayout.setVisibility(View.VISIBLE);
                    contentStatsLayout.setVisibility(View.GONE);
                    liveDateText.setVisibility(View.VISIBLE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    // Same start date pattern as the other style; the parsed date then feeds the
                    // day, month and time strings below.
                    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = formatter.parse(contentItem.getStartDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat simpleDate = new SimpleDateFormat("dd");
                    SimpleDateFormat simpleDate2 = new SimpleDateFormat("MMM");
                    SimpleDateFormat simpleTime = new SimpleDateFormat("hh:mm a");
                    String date2 = simpleDate.format(date);
                    Object pastMonth = simpleDate2.format(date);
                    String time = simpleTime.format(date);
                    checkLiveDate(position);
                    // This style writes the month and day into liveDateText, while the other style
                    // writes into liveDateSubCourseText.
                    liveDateText.setText(pastMonth + "\n " + date2);
                    // Ended classes take the grey styling and break here; the statements after
                    // this block style an upcoming class.
                    if (isLiveClassEnded(position)) {
                        liveText.setTypeface(null, Typeface.NORMAL);
                        liveText.setText("Live class ended at " + time);
                        liveTimeText.setVisibility(View.GONE);
                        liveDateSubCourseText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        liveTimeText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        liveText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.tag_text));
                        break;
                    }
                    liveText.setTypeface(Typeface.DEFAULT_BOLD);
                    liveText.setText(StringResources.live);
                    liveTimeText.setVisibility(View.VISIBLE);
                    liveTimeText.setText("at " + time);
                    liveDateSubCourseText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.text_Blue));
                    liveTimeText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.gray_text2));
                    liveText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.red));
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    break;
                case 2:
                    videoIconLayout.setVisibility(View.GONE);
                    testImageView.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.GONE);
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    liveStatsLayout.setVisibility(View.GONE);
                    contentStatsLayout.setVisibility(View.VISIBLE);
                    liveDateText.setVisibility(View.GONE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    break;
                // Dynamic tests keep the visible icon view and show the test icon in it, unlike
                // type 2, which swaps in testImageView.
                case 3:
                    iconImage.setImageResource(DrawableResources.ic_recom_tests);
                    titleText.setTextColor(ContextCompat.getColor(fragmentActivity, ColorResources.almost_black));
                    liveStatsLayout.setVisibility(View.GONE);
                    contentStatsLayout.setVisibility(View.VISIBLE);
                    liveDateText.setVisibility(View.GONE);
                    liveDateSubCourseText.setVisibility(View.GONE);
                    break;
            }
        }
        // Pads one-digit numbers with a leading zero: position 0 shows "01." and position 9 shows
        // "10.".
        if (position + 1 <= 9) {
            numberText.setText(String.format("0%s.", new Object[]{position + 1}));
        } else {
            numberText.setText(String.format("%s.", new Object[]{position + 1}));
        }
        titleText.setText(contentItem.getTitle());
        this.userCache = new UserCacheManager(this.activity);
        // The price must be an integer string, or parseInt throws NumberFormatException; a
        // positive price shows both unlock labels only for users who are not premium.
        if (Integer.parseInt(contentItem.getPrice()) > 0 && !this.isPremium) {
            holder.unlockText.setVisibility(View.VISIBLE);
            holder.unlockLiveText.setVisibility(View.VISIBLE);
        } else {
            holder.unlockText.setVisibility(View.GONE);
            holder.unlockLiveText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentItem.getViewed()) && contentItem.getViewed().equals("1")) {
            holder.viewedText.setVisibility(View.GONE);
            holder.viewedText.setText(StringResources.viewed);
        } else {
            holder.viewedText.setVisibility(View.GONE);
        }
        // Hidden by default on every bind; only the type 3 branch below can show it again.
        holder.unlockDynamicText.setVisibility(View.GONE);
        // Type 1 labels: "c" and "v" read as video, "f" as flash card and anything else as
        // document; the duration shows only when non-empty.
        if (contentItem.getItemType() == 1) {
            holder.questionCountText.setVisibility(View.GONE);
            String type = contentItem.getType();
            if (!type.equalsIgnoreCase("c") && !type.equalsIgnoreCase("v")) {
                if (type.equalsIgnoreCase("f")) {
                    holder.typeText.setText(StringResources.flash_Card);
                } else {
                    holder.typeText.setText(StringResources.doc);
                }
            } else {
                holder.typeText.setText(StringResources.video);
            }
            if (!TextUtils.isEmpty(contentItem.getDuration())) {
                holder.totalTimeText.setText(contentItem.getDuration());
                holder.totalTimeText.setVisibility(View.VISIBLE);
            } else {
                holder.totalTimeText.setVisibility(View.GONE);
            }
        } else if (contentItem.getItemType() == 2) {
            holder.questionCountText.setVisibility(View.VISIBLE);
            // The question count is formatted as text, so a count of 20 shows "20 ques".
            holder.questionCountText.setText(String.format("%s ques", contentItem.getQuestionCount()));
            // A quiz that is not marked unlimited and whose duration is not the string "518400"
            // shows minutes, so "30" becomes "30 min"; otherwise the no-time-limit label is shown.
            if (!contentItem.isUnlimitedTime() && !contentItem.getQuizDuration().equals("518400")) {
                holder.totalTimeText.setText(String.format("%s min", new Object[]{contentItem.getQuizDuration()}));
            } else {
                holder.totalTimeText.setText(StringResources.no_time_limit);
            }
            // Attempted tests switch the type label to result, hide time and count, and show the
            // attempted badge in viewedText.
            if (contentItem.isAttempted()) {
                holder.typeText.setText(StringResources.result);
                holder.totalTimeText.setVisibility(View.GONE);
                holder.questionCountText.setVisibility(View.GONE);
                holder.viewedText.setText(StringResources.attempted);
                holder.viewedText.setVisibility(View.VISIBLE);
            } else {
                holder.typeText.setText(StringResources.test);
                holder.totalTimeText.setVisibility(View.VISIBLE);
                holder.viewedText.setVisibility(View.GONE);
            }
        } else if (contentItem.getItemType() == 3) {
            holder.questionCountText.setText(String.format("%s ques", contentItem.getQuestionCount()));
            holder.typeText.setText(StringResources.dynamic_test);
            // Premium users see a dynamic test as having no time limit; other users see the unlock
            // label and no time.
            if (this.isPremium) {
                holder.totalTimeText.setText(StringResources.no_time_limit);
                holder.totalTimeText.setVisibility(View.VISIBLE);
                holder.unlockDynamicText.setVisibility(View.GONE);
            } else {
                holder.totalTimeText.setVisibility(View.GONE);
                holder.unlockDynamicText.setVisibility(View.VISIBLE);
            }
        }
        // The listener gets the position, an empty list, the next item (null on the last content
        // row), the current item and the holder.
        ContentItemClickListener2 listener2 = new ContentItemClickListener2(this, position, arrayList2, nextItem, contentItem, holder);
        holder.cardView.setOnClickListener(listener2);
    }

    /**
     * Returns -1, the value of RecyclerView.NO_ID, for every position, so no stable ids are
     * reported.
     */
    @Override
    public final long getItemId(int n) {
        return -1L;
    }

    /**
     * Returns layout resource ids, which onCreateViewHolder inflates as they are; only position
     * contentItems.size() gets the view-all layout.
     */
    @Override
    public final int getItemViewType(int n) {
        if (n == this.contentItems.size()) {
            return LayoutRes.item_view_view_all_button;
        }
        return LayoutRes.item_view_upnext_learn;
    }

    /**
     * One row per item plus the view-all row, so 4 items give 5 rows; a null list gives 0 and
     * hides the view-all row too.
     */
    @Override
    public final int getItemCount() {
        ArrayList<ContentItem4> arrayList = this.contentItems;
        return arrayList == null ? 0 : arrayList.size() + 1;
    }

    /**
     * Holds the views of either inflated layout; fields for views that the layout lacks stay null,
     * so callers touch only the views their row type uses.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView testImageView, iconImage;
        public final RelativeLayout videoIconLayout;
        public final TextView titleText;
        public final TextView liveTimeText;
        public final TextView liveText;
        public final TextView viewedText;
        public final TextView unlockLiveText;
        public final TextView unlockDynamicText;
        public final TextView unlockText;
        public final TextView liveDateText;
        public final TextView liveDateSubCourseText;
        public final TextView typeText;
        public final TextView totalTimeText;
        public final TextView questionCountText;
        public final TextView numberText;
        public final CardView cardView;
        public final LinearLayout liveStatsLayout;
        public final LinearLayout contentStatsLayout;
        public final RelativeLayout viewAllButtonLayout;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            this.testImageView = view.findViewById(ViewIds.ivIconTestImage);
            this.videoIconLayout = view.findViewById(ViewIds.rlVidIcon);
            this.cardView = view.findViewById(ViewIds.mCardView);
            CardView cvUnlock = view.findViewById(ViewIds.cvUnlock);
            this.titleText = view.findViewById(ViewIds.tvContentTitle);
            this.typeText = view.findViewById(ViewIds.tvContentType);
            this.questionCountText = view.findViewById(ViewIds.tvQuestionCount);
            this.totalTimeText = view.findViewById(ViewIds.tvTotalTime);
            this.numberText = view.findViewById(ViewIds.tvNumber);
            TextView tvPremium = view.findViewById(ViewIds.tvPremium);
            this.unlockText = view.findViewById(ViewIds.tvUnlock);
            this.iconImage = view.findViewById(ViewIds.ivIconImage);
            this.viewedText = view.findViewById(ViewIds.tvViewed);
            this.liveDateText = view.findViewById(ViewIds.tvLiveDate);
            this.liveStatsLayout = view.findViewById(ViewIds.llLiveStats);
            this.contentStatsLayout = view.findViewById(ViewIds.llContentStats);
            this.liveTimeText = view.findViewById(ViewIds.tvLiveTime);
            this.liveText = view.findViewById(ViewIds.tvLive);
            this.liveDateSubCourseText = view.findViewById(ViewIds.tvLiveDateSubCourse);
            this.unlockLiveText = view.findViewById(ViewIds.tvUnlockLive);
            this.unlockDynamicText = view.findViewById(ViewIds.tvUnlockDynamic);
            this.viewAllButtonLayout = view.findViewById(ViewIds.llViewAllButton);
        }
    }

    /**
     * Reports whether the item's end time is before now, and returns false when there is no end
     * date or either value fails to parse.
     */
    public final boolean isLiveClassEnded(int i) {
        Calendar calendar = Calendar.getInstance();
        String liveDate = this.contentItems.get(i).getEndDate();
        if (liveDate == null) {
            return false;
        }
        // Now is formatted and parsed again with the same pattern, which drops milliseconds so
        // both sides compare at whole seconds; this pattern uses the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        String curentTime = formatter.format(calendar.getTime());
        try {
            Date curDate = formatter.parse(curentTime);
            Date iliveDate = formatter.parse(liveDate);
            // The comparison is strict, so a class ending in the current second is not yet ended.
            return iliveDate != null && iliveDate.before(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Parses the item's start date and today's date with the day-only pattern;
     * DateFormat.parse(String) stops after the date part, and a parse failure is printed and
     * ignored.
     */
    public final void checkLiveDate(int i) {
        Calendar calendar = Calendar.getInstance();
        String liveDate = this.contentItems.get(i).getStartDate();
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        String curentDate = formatter.format(calendar.getTime());
        try {
            Date curDate = formatter.parse(curentDate);
            Date iliveDate = formatter.parse(liveDate);
            if (iliveDate != null) {
                iliveDate.equals(curDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a broadcast intent for MyNotificationPublisher that carries the target screen as a
     * nested intent, then sets an alarm delay milliseconds from now, or at the next 8:00 when that
     * time falls in quiet hours. The adapter is used only for the course name and id.
     */
    public static void scheduleNotification(UpNextLearnAdapter adapter, Activity activity, int delay, ContentItem4 conItem, int reqCode) {
        Intent notificationIntent = new Intent(activity, MyNotificationPublisher.class);
        String courseName = adapter.courseName;
        String courseId = adapter.courseId;
        // Type 1 opens the document viewer, except that "c" and "v" items open the content display
        // screen; the item id and type go along as extras.
        if (conItem.getItemType() == 1) {
            Intent dIntent = new Intent(activity, DocViewerActivity.class);
            if (conItem.getType().equalsIgnoreCase("c") || conItem.getType().equalsIgnoreCase("v")) {
                Intent dIntent2 = new Intent(activity, ContentDisplayActivity.class);
                dIntent = dIntent2;
            }
            notificationIntent.putExtra("conId", conItem.getConId());
            notificationIntent.putExtra("contentType", conItem.getItemType());
            notificationIntent.putExtra("intent", dIntent);
            notificationIntent.putExtra("title",  "Continue studying " + courseName);
            notificationIntent.putExtra("icon", DrawableResources.document_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3556");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");
        } else {
            // Type 2 opens the test instructions screen, and type 3 below opens the test screen
            // directly; both carry the quiz id and course id and share the same title, icon and
            // tracking values.
            if (conItem.getItemType() == 2) {
                Intent iQuiz = new Intent(activity, TestInstructionsActivity.class);
                notificationIntent.putExtra("quizId", conItem.getQuizId());
                notificationIntent.putExtra("courseId", courseId);
                notificationIntent.putExtra("intent", iQuiz);
                notificationIntent.putExtra("title",  "Test what you learnt in " + courseName);
                notificationIntent.putExtra("icon", DrawableResources.test_noti);
                notificationIntent.putExtra("offlineNotificationTypeID", "3964");
                notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
            } else {
                if (conItem.getItemType() == 3) {
                    Intent iQuiz2 = new Intent(activity, TestActivity.class);
                    notificationIntent.putExtra("quizId", conItem.getQuizId());
                    notificationIntent.putExtra("courseId", courseId);
                    notificationIntent.putExtra("intent", iQuiz2);
                    notificationIntent.putExtra("title",  "Test what you learnt in " + courseName);
                    notificationIntent.putExtra("icon", DrawableResources.test_noti);
                    notificationIntent.putExtra("offlineNotificationTypeID", "3964");
                    notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
                }
            }
        }
        // Set for every item type; for types other than 1, 2 or 3 these two are the only extras
        // besides none of the target-specific ones.
        notificationIntent.putExtra("text", conItem.getTitle());
        // reqCode serves as both the notification id and the PendingIntent request code, so a
        // later call with the same code replaces this reminder's extras and alarm.
        notificationIntent.putExtra("notification_id", reqCode);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23 and is required from API 31; FLAG_UPDATE_CURRENT
        // writes the new extras into a matching existing PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(activity, reqCode, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(activity, reqCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // The delay is an int of milliseconds added to a long, so the sum does not overflow; a
        // delay of 60000 sets the due time one minute from now.
        calendar.setTimeInMillis(System.currentTimeMillis() + delay);
        // The due time is checked against quiet hours as a 24-hour "HH:mm:ss" string.
        String dueTime = new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());
        try {
            // isQuietHours may throw ParseException; in that case the catch below prints it and no
            // alarm is set.
            if (DateTimeUtils.isQuietHours(dueTime)) {
                // Postpone to the next 8:00 after the due time: the same morning for a due time
                // after midnight, the following day otherwise
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(calendar.getTimeInMillis());
                if (calendar2.get(Calendar.HOUR_OF_DAY) >= 8)
                    calendar2.add(Calendar.DAY_OF_YEAR, 1);
                // Only hour and minute are set, so the seconds and milliseconds of the due time
                // carry over: 23:15:40 becomes 08:00:40 the next day, and 02:10:05 becomes
                // 08:00:05 the same day.
                calendar2.set(Calendar.HOUR_OF_DAY, 8);
                calendar2.set(Calendar.MINUTE, 0);
                calendar2.getTime();

                // From API 31 exact alarms need permission, so setExact is used only when
                // canScheduleExactAlarms allows it; otherwise set() gives an inexact alarm that
                // the system may defer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first removes any alarm already set for an equal
                        // PendingIntent before the new time is set.
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent);

                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent);
                    }

                } else {
                    if (alarmManager != null) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent);
                    }
                }


            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Outside quiet hours the alarm uses the original due time, with the same exact or
                // inexact choice as above.
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                } else {
                    alarmManager.cancel(pendingIntent);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } else {
                // Below API 31 exact alarms need no permission check, so setExact is called
                // whenever the service is available.
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }

        } catch (ParseException e) {
            // A quiet-hours parse failure leaves the reminder unscheduled and ends the method
            // without error.
            e.printStackTrace();
        }
    }


}
