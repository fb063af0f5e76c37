/*
 * Shows the rows of a course's content list in a RecyclerView and handles taps on them. Documents,
 * videos and flashcards (item type 1), quizzes (2), dynamic tests (3) and live classes (4) each
 * get their own icons, labels and stats. The constructor builds pageList from the same contents
 * list. Each onBindViewHolder call styles one row, uses the cached user's purchased courses to
 * decide whether the row is locked, and gives a new click listener the adapter, the row and the
 * item after it. The static scheduleNotification builds a reminder broadcast for an item and sets
 * an alarm for it, moving it to 08:00 when its time falls in quiet hours. showUnlockDialog copies
 * payment settings from the default shared preferences into adapter fields, then opens a bottom
 * sheet whose option listeners receive this adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.databinding.PaymentFailureDialogBinding2;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.TimeUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All rows share one layout and one view type. Each row's look is chosen by the item's type code,
 * 1 to 4, read from ContentItem4. The adapter also holds mutable subscription and payment fields.
 * Its click listeners get the adapter itself as a constructor argument, so they can reach those
 * fields.
 */
public final class CourseContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The constructor stores the caller's list as given, without copying it, so the caller and the
     * adapter share one list. onBindViewHolder, isLiveClassEnded and compareWithToday all index it
     * by the same adapter position.
     */
    public final ArrayList<ContentItem4> contents;
    public final String parentId;
    public final String courseId;
    public final String catId;
    public final String catName;
    public final String hierarchy;
    /**
     * Set once in the constructor to "SubCourse All Live". onBindViewHolder picks its styling
     * branch by comparing this name with "Course Screen", ignoring case.
     */
    public final String screenName ;
    public final int viewType;
    public final boolean isPreview;
    public final CourseDetailsObject courseDetails;
    /**
     * Built once in the constructor from contents, leaving out every type-3 item. Its indices
     * match adapter positions only up to the first dynamic test. For example, contents of doc,
     * quiz, dynamic test, live class give a three-entry pageList in which the live class sits at
     * index 2, while its adapter position is 3.
     */
    public final ArrayList<ContentPageList> pageList;
    public final FirebaseAnalytics analytics;
    /**
     * Starts false. onBindViewHolder sets it to true when one of the user's purchased courses
     * matches parentId or courseId. No line in this class sets it back to false, so after one
     * match every row bound later is treated as subscribed.
     */
    public boolean isSubscribed;
    public final SharedPreferences prefs;
    /**
     * Reset to zero and written to the "infinityOpenCount" preference each time showUnlockDialog
     * runs.
     */
    public int openCount;
    public int paymentState;

    public ArrayList<String> stringList = new ArrayList<>();
    public int purchasedType,phonepeGateway,gpayGateway;
    /**
     * Filled by showUnlockDialog from the default shared preferences before the dialog and its
     * listeners are created. They keep the values of the latest call until the next call
     * overwrites them.
     */
    public String finalAmount,actualAmount,bundleTitle,bundleImage,bundleTitleMain,giftName,giftEmail,giftPhone,paymentCourseId,paymentCatId,paymentCatName;
    public String currencySymbol,bundleEndDate,currencyType, inviteToken;
    /**
     * Shows at most one decimal place and drops a trailing zero. For example, 499.0 formats as
     * "499" and 12.34 as "12.3". It is used for the price in the unlock dialog.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    /**
     * Created in the constructor. onBindViewHolder replaces it with a new UserCacheManager on
     * every bind before reading the user's data.
     */
    public UserCacheManager userCache;

    /**
     * Stores the arguments, gets the analytics, preference and user-cache handles from the
     * activity, then makes one pass over contents to build pageList. The viewType field saved here
     * is separate from the viewType parameter that RecyclerView passes to onCreateViewHolder.
     */
    public CourseContentAdapter(CourseDetailsObject courseDetails, FragmentActivity activity, ArrayList<ContentItem4> contents, String parentId, String courseId, String catId, String catName, String hierarchy, int viewType, boolean isPreview) {
        Bundle bundle = new Bundle();
        Bundle params = new Bundle();

        this.activity = activity;
        this.contents = contents;
        this.parentId = parentId;
        this.courseId = courseId;
        this.catId = catId;
        this.catName = catName;
        this.hierarchy = hierarchy;
        this.screenName = "SubCourse All Live";
        this.viewType = viewType;
        this.isPreview = isPreview;
        this.courseDetails = courseDetails;
        this.analytics = FirebaseAnalytics.getInstance(activity);
        userCache = new UserCacheManager(activity);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String lmsToken = userCache.getToken();
        TextUtils.isEmpty(lmsToken);
        pageList = new ArrayList<>();
        // Every item except a dynamic test (type 3) adds one ContentPageList, in list order, with
        // parentId as its parent.
        for(ContentItem4 item : contents){
            // Quiz entries take the quiz duration and question count and the fixed type code "q".
            // The last argument is the item's free flag when isSubscribed is false, and false
            // otherwise.
            if (item.getItemType() == 2) {
                if (!isSubscribed)
                    pageList.add(new ContentPageList(item.getConId(), item.getItemType(), item.getQuizId(), item.getTitle(), item.getQuizDuration(), item.getQuestionCount(), parentId, "q", item.getIconLink(),item.isFree()));
                else
                    pageList.add(new ContentPageList(item.getConId(), item.getItemType(), item.getQuizId(), item.getTitle(), item.getQuizDuration(), item.getQuestionCount(), parentId, "q", item.getIconLink(), false));
            } else if (item.getItemType() != 3) {
                // Entries for the other types take the item's own duration and type code, with an
                // empty question count. They use the same free-flag rule as quizzes.
                if (!isSubscribed)
                    pageList.add(new ContentPageList(item.getConId(), item.getItemType(), item.getQuizId(), item.getTitle(), item.getDuration(), "", parentId, item.getType(), item.getIconLink(),item.isFree()));
                else
                    pageList.add(new ContentPageList(item.getConId(), item.getItemType(), item.getQuizId(), item.getTitle(), item.getDuration(), "", parentId, item.getType(), item.getIconLink(), false));
            }
        }
    }

    /**
     * Needs the adapter only for its hierarchy text and courseId. delay is in milliseconds counted
     * from now, so 7200000 schedules the reminder two hours ahead. NOTIFICATION_ID is both the
     * PendingIntent request code and a broadcast extra.
     */
    public static void scheduleNotification(CourseContentAdapter adapter, final Activity context, int delay, final ContentItem4 item,final int NOTIFICATION_ID) {
        Intent listIntent = new Intent(context, MyNotificationPublisher.class);

        // Each type from 1 to 3 sets its own target screen, title, icon and notification extras.
        // An item of any other type gets only the "text" and "notification_id" extras added after
        // this chain.
        if (item.getItemType() == 1) {
            Intent resultIntent = new Intent(context, DocViewerActivity.class);
            // item.getType() is dereferenced without a null check, so type-1 items must carry a type
            // code.
            if (item.getType().equalsIgnoreCase("v") || item.getType().equalsIgnoreCase("c")) {
                // Video ("v") and "c" items open in ContentDisplayActivity. Every other type-1
                // item keeps the DocViewerActivity intent made above.
                resultIntent = new Intent(context, ContentDisplayActivity.class);
            }
            // The screen to open travels as a nested Intent under the "intent" extra. Type 1
            // passes the content id and type, while types 2 and 3 pass the quiz and course ids.
            listIntent.putExtra("conId", item.getConId());
            listIntent.putExtra("contentType", item.getItemType());
            listIntent.putExtra("intent", resultIntent);
            listIntent.putExtra("title", "Continue studying " + adapter.hierarchy);
            listIntent.putExtra("icon", R.drawable.document_noti);
            listIntent.putExtra("offlineNotificationTypeID", "3556");
            listIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");

        } else if (item.getItemType() == 2) {
            // Quizzes open on their instructions screen first, while a dynamic test (type 3,
            // below) goes straight to TestActivity. Both share the same title, icon and
            // notification id/name.
            Intent resultIntent = new Intent(context, TestInstructionsActivity.class);
            listIntent.putExtra("quizId", item.getQuizId());
            listIntent.putExtra("courseId", adapter.courseId);
            listIntent.putExtra("intent", resultIntent);

            listIntent.putExtra("title", "Test what you learnt in " + adapter.hierarchy);
            listIntent.putExtra("icon", R.drawable.test_noti);
            listIntent.putExtra("offlineNotificationTypeID", "3964");
            listIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        } else if (item.getItemType() == 3) {
            Intent resultIntent = new Intent(context, TestActivity.class);
            listIntent.putExtra("quizId", item.getQuizId());
            listIntent.putExtra("courseId", adapter.courseId);
            listIntent.putExtra("intent", resultIntent);

            listIntent.putExtra("title", "Test what you learnt in " + adapter.hierarchy);
            listIntent.putExtra("icon", R.drawable.test_noti);
            listIntent.putExtra("offlineNotificationTypeID", "3964");
            listIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        }
        // Added for every item type, so the broadcast always carries the item's title as its text
        // and the id for the notification.
        listIntent.putExtra("text", item.getTitle());
        listIntent.putExtra("notification_id", NOTIFICATION_ID);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        // The same NOTIFICATION_ID with FLAG_UPDATE_CURRENT reuses the existing PendingIntent and
        // replaces its extras. A second call for the same id therefore changes the first reminder
        // rather than adding another. FLAG_IMMUTABLE exists only from API 23, so older devices get
        // FLAG_UPDATE_CURRENT alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, listIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, listIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Calendar cal = Calendar.getInstance();
        // delay is an int, so the offset is limited to Integer.MAX_VALUE milliseconds, about 24.8
        // days.
        cal.setTimeInMillis(System.currentTimeMillis() + delay);
        Date date = cal.getTime();
        // "HH" is the 24-hour field (0-23), as the quiet-hours check reads it.
        DateFormat formatter = new SimpleDateFormat("HH:mm:ss"); // HH for 0-23
        // This is the clock time of the target moment, not of now. A call at 20:30 with a delay of
        // three hours passes "23:30:00" to the quiet-hours check.
        String todayTime = formatter.format(date);
        try {
            // When the check reports quiet hours, the alarm moves to the next 08:00 after that time;
            // otherwise it fires at now plus delay. A ParseException from the check skips
            // scheduling entirely.
            if(TimeUtil.isBetween22and8(todayTime)){
                // Move the alarm to the next 8:00
                Calendar scheduleCal= Calendar.getInstance();
                // Starts from the computed alarm time so that the date moves with it, not with
                // today.
                scheduleCal.setTimeInMillis(cal.getTimeInMillis());
                // The day is advanced only when the computed time is before midnight, so an alarm
                // computed for 01:00 lands on 08:00 the same morning.
                if (scheduleCal.get(Calendar.HOUR_OF_DAY) >= 8)
                    scheduleCal.add(Calendar.DAY_OF_YEAR, 1);
                // Only hour and minute are overwritten, so the seconds and milliseconds of the
                // computed time carry over. For example, 23:15:42 becomes 08:00:42 on the next
                // day.
                scheduleCal.set(Calendar.HOUR_OF_DAY, 8);
                scheduleCal.set(Calendar.MINUTE, 0);
                Date todayDate = scheduleCal.getTime();

                // From API 31, an exact alarm is set only when the app may schedule exact alarms.
                // Otherwise set() gives an inexact alarm that the system may delay. Each path
                // cancels the PendingIntent first, so any earlier alarm under this id is removed
                // before the new one is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, scheduleCal.getTimeInMillis(), pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduleCal.getTimeInMillis(), pendingIntent);
                    }
                } else if (alarmManager != null) {
                    // Below API 31 no permission check is made, and the alarm is always exact.
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, scheduleCal.getTimeInMillis(), pendingIntent);
                }

            }else{
                // This is the same choice between exact and inexact as above, applied to the time
                // computed from now plus delay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView adds the view to the
        // list itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course_content, parent, false);
        return new ContentViewHolder(itemview);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, onCreateViewHolder never needs to look at its viewType
        // argument.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder poiViewHolder = (ContentViewHolder) holder;
        ContentItem4 item = contents.get(position);

        // This local list hides the field of the same name. The click listener below receives this
        // new, empty list.
        ArrayList<String> stringList = new ArrayList<>();
        ContentItem4 nextItem = null;

        // There is a next item only when position is at most size minus 2. With five items,
        // position 3 gets contents[4] and position 4 gets null.
        if(contents.size()>0) {
            if(position<=contents.size()-2){
                nextItem = contents.get(position + 1);
            }
        }

        // Holders are recycled, so each type branch sets the visibility of the stats layouts and
        // both date labels explicitly. Otherwise a row could keep the state of the row it showed
        // before.
        if(screenName.equalsIgnoreCase("Course Screen")) {
            poiViewHolder.ivIconTestImage.setVisibility(View.GONE);
            // The row number is hidden when the item has an image or an icon link. Otherwise
            // tvNumber keeps its earlier visibility.
            if (!TextUtils.isEmpty(item.getImage()) || !TextUtils.isEmpty(item.getIconLink())) {
                poiViewHolder.tvNumber.setVisibility(View.GONE);
            }
            poiViewHolder.ivIconImage.setVisibility(View.VISIBLE);
            poiViewHolder.rlVidIcon.setVisibility(View.GONE);
            poiViewHolder.ivIconImage.setImageResource(R.drawable.icon_vimeo_video);
            if (item.getItemType() == 1) {
                if (!TextUtils.isEmpty(item.getType())) {
                    if (item.getType().equalsIgnoreCase("v")) {
                        poiViewHolder.rlVidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.setImageWithGlide(activity, poiViewHolder.ivIconImage, item.getIconLink(), item.getImage(), item.getType(), true);
                    } else if (item.getType().equalsIgnoreCase("c")) {
                        poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                        poiViewHolder.ivIconImage.setImageResource(R.drawable.icon_vimeo_video);
                    } else if (item.getType().equalsIgnoreCase("f")) {
                        poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                        poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_flashcard_icon);
                    } else {
                        CommonUtil.Companion.setImageWithGlide(activity, poiViewHolder.ivIconImage, item.getIconLink(), item.getImage(), item.getType(), true);
                    }
                } else {
                    poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                    poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                }
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);
            } else if (item.getItemType() == 2) {
                poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                poiViewHolder.ivIconTestImage.setVisibility(View.VISIBLE);
                poiViewHolder.ivIconImage.setVisibility(View.GONE);
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);
            } else if (item.getItemType() == 3) {
                poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_recom_tests);
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);
            } else if (item.getItemType() == 4) {
                poiViewHolder.tvNumber.setVisibility(View.GONE);
                poiViewHolder.llLiveStats.setVisibility(View.VISIBLE);
                poiViewHolder.llContentStats.setVisibility(View.GONE);
                poiViewHolder.tvLiveDate.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);

                // The start date must match month/day/year, a 12-hour time and an English AM/PM
                // marker, because this parser is fixed to Locale.ENGLISH.
                String input_date = item.getStartDate();
                SimpleDateFormat format;
                Date dt = null;
                format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                try {
                    dt = format.parse(input_date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // These output formatters use the default locale, so the month abbreviation and
                // the AM/PM text follow the device language.
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM");
                SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a");

                String goal_dateDay = sdfDay.format(dt);
                String goal_dateMonth = sdfMonth.format(dt);
                String currentTime = sdfTime.format(dt);

                compareWithToday(position);

                // Shows the month above the day on two lines, with the second line starting with a
                // space.
                poiViewHolder.tvLiveDate.setText(goal_dateMonth + "\n " + goal_dateDay);

                // The end check reads item.getEndDate(), not the start time in item.getStartDate().
                boolean old = isLiveClassEnded(position);
                // An ended class shows "Live class ended at" with the start time, and the row is
                // greyed out. A class not yet ended shows the bold live label with "at" and the
                // start time, with the title in the normal colour.
                if (old) {
                    poiViewHolder.tvLive.setTypeface(null, Typeface.NORMAL);
                    poiViewHolder.tvLive.setText("Live class ended at " + currentTime);
                    poiViewHolder.tvLiveTime.setVisibility(View.GONE);
                    poiViewHolder.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                } else {
                    poiViewHolder.tvLive.setTypeface(Typeface.DEFAULT_BOLD);
                    poiViewHolder.tvLive.setText(R.string.live);
                    poiViewHolder.tvLiveTime.setVisibility(View.VISIBLE);
                    poiViewHolder.tvLiveTime.setText("at " + currentTime);
                    poiViewHolder.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    poiViewHolder.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                    poiViewHolder.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                }

            }

        }else {
            // In this branch the row number is always hidden. The icon image starts out visible
            // and the video overlay hidden, and the type branches below adjust both.
            poiViewHolder.tvNumber.setVisibility(View.GONE);
            poiViewHolder.ivIconImage.setVisibility(View.VISIBLE);
            poiViewHolder.rlVidIcon.setVisibility(View.GONE);
            if (item.getItemType() == 1) {
                poiViewHolder.ivIconTestImage.setVisibility(View.GONE);
                poiViewHolder.ivIconImage.setVisibility(View.VISIBLE);
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);

                // Type codes "v" and "c" both load their icon with type "v" and show the video
                // overlay. Any other non-empty type except "f" loads with its own code and no
                // overlay.
                if(!TextUtils.isEmpty(item.getType()) && !item.getType().equalsIgnoreCase("f")) {
                    if (item.getType().equalsIgnoreCase("v") || item.getType().equalsIgnoreCase("c")) {
                        poiViewHolder.rlVidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.setImageWithGlide(activity, poiViewHolder.ivIconImage, item.getIconLink(), item.getImage(), "v", true);
                    } else {
                        poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                        CommonUtil.Companion.setImageWithGlide(activity, poiViewHolder.ivIconImage, item.getIconLink(), item.getImage(), item.getType(), true);
                    }
                }else{
                    // This branch is reached when the type code is "f" or empty; an empty or null
                    // type code gets the document icon.
                    if ("f".equalsIgnoreCase(item.getType())) {
                        poiViewHolder.rlVidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.setImageWithGlide(activity, poiViewHolder.ivIconImage, item.getIconLink(), item.getImage(), "f", true);
                    }else{
                        poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                        poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                    }
                }
            } else if (item.getItemType() == 2) {
                // Quizzes show the test icon view and hide the general icon, so the ic_recom_tests
                // image set below stays out of sight.
                poiViewHolder.rlVidIcon.setVisibility(View.GONE);
                poiViewHolder.ivIconTestImage.setVisibility(View.VISIBLE);
                poiViewHolder.ivIconImage.setVisibility(View.GONE);
                poiViewHolder.ivIconTestImage.setVisibility(View.VISIBLE);
                poiViewHolder.ivIconImage.setVisibility(View.GONE);
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_recom_tests);
            } else if (item.getItemType() == 3) {
                poiViewHolder.ivIconTestImage.setVisibility(View.VISIBLE);
                poiViewHolder.ivIconImage.setVisibility(View.GONE);
                poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                poiViewHolder.llLiveStats.setVisibility(View.GONE);
                poiViewHolder.llContentStats.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.GONE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.ivIconImage.setImageResource(R.drawable.ic_recom_tests);
            } else if (item.getItemType() == 4) {
                // Live classes in this branch put their date in tvLiveDateSubCourse, not
                // tvLiveDate, and hide both icon views.
                poiViewHolder.llLiveStats.setVisibility(View.VISIBLE);
                poiViewHolder.llContentStats.setVisibility(View.GONE);
                poiViewHolder.tvLiveDateSubCourse.setVisibility(View.VISIBLE);
                poiViewHolder.tvLiveDate.setVisibility(View.GONE);
                poiViewHolder.ivIconImage.setVisibility(View.GONE);
                poiViewHolder.ivIconTestImage.setVisibility(View.GONE);

                String input_date = item.getStartDate();
                SimpleDateFormat format;
                Date dt = null;
                format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                try {
                    dt = format.parse(input_date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM");
                SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a");

                // If the start date fails to parse, dt stays null and all three strings are empty.
                // The date label then reads "\n " and the live line reads "at ".
                String goal_dateDay = dt != null ? sdfDay.format(dt) : "";
                String goal_dateMonth = dt != null ? sdfMonth.format(dt) : "";
                String currentTime = dt != null ? sdfTime.format(dt) : "";

                compareWithToday(position);

                poiViewHolder.tvLiveDateSubCourse.setText(goal_dateMonth + "\n " + goal_dateDay);

                boolean old = isLiveClassEnded(position);
                if (old) {
                    poiViewHolder.tvLive.setTypeface(null, Typeface.NORMAL);
                    poiViewHolder.tvLive.setText("Live class ended at " + currentTime);
                    poiViewHolder.tvLiveTime.setVisibility(View.GONE);
                    poiViewHolder.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                } else {
                    poiViewHolder.tvLive.setTypeface(Typeface.DEFAULT_BOLD);
                    poiViewHolder.tvLive.setText(R.string.live);
                    poiViewHolder.tvLiveTime.setVisibility(View.VISIBLE);
                    poiViewHolder.tvLiveTime.setText("at " + currentTime);
                    poiViewHolder.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    poiViewHolder.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                    poiViewHolder.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    poiViewHolder.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                }
            }
        }
        // Row numbers are 1-based with a zero pad below ten. Position 8 shows "09." and position 9
        // shows "10.".
        if (position + 1 <= 9) {
            poiViewHolder.tvNumber.setText(String.format("0%s.", position + 1));
        } else {
            poiViewHolder.tvNumber.setText(String.format("%s.", position + 1));
        }

        poiViewHolder.tvContentTitle.setText(item.getTitle());

        userCache = new UserCacheManager(activity);

        // Looks for the parent or current course among the user's purchased courses, comparing
        // each course id as a string. The loop stops at the first match.
        if (userCache.getUserData()!=null && userCache.isSubscribed()) {
            List<CategoryItem> list = userCache.getUserData().getPurchasedCourses();
            for(int i=0;i<list.size();i++){
                if(String.valueOf(list.get(i).getCourseId()).equals(parentId) || String.valueOf(list.get(i).getCourseId()).equals(courseId)){
                    isSubscribed = true;
                    break;
                }
            }
        }

        // item.getPrice() must be a numeric string, or parseInt throws and the bind fails; a value above
        // zero marks locked content.
        if (Integer.parseInt(item.getPrice()) > 0 && !isSubscribed) {
            poiViewHolder.tvUnlock.setVisibility(View.VISIBLE);
            poiViewHolder.tvUnlockLive.setVisibility(View.VISIBLE);
        } else {
            poiViewHolder.tvUnlock.setVisibility(View.GONE);
            poiViewHolder.tvUnlockLive.setVisibility(View.GONE);
        }

        // A row is marked viewed only when the flag is exactly "1". Empty, null and any other
        // value hide the label.
        if (!TextUtils.isEmpty(item.getViewed())) {
            if (item.getViewed().equals("1")) {
                poiViewHolder.tvViewed.setVisibility(View.VISIBLE);
                poiViewHolder.tvViewed.setText(R.string.viewed);
            } else {
                poiViewHolder.tvViewed.setVisibility(View.GONE);
            }
        } else {
            poiViewHolder.tvViewed.setVisibility(View.GONE);
        }
        // This second pass sets the type label and stats. It runs after the viewed check above, so
        // the quiz branch can replace that label.
        if (item.getItemType() == 1) {
            poiViewHolder.tvQuestionCount.setVisibility(View.GONE);
            // A null type code is treated as empty, so it falls through to the document label
            // instead of throwing.
            String typeCode = item.getType() == null ? "" : item.getType();

            if (typeCode.equalsIgnoreCase("v") || typeCode.equalsIgnoreCase("c")) {
                poiViewHolder.tvContentType.setText(R.string.video);
            } else if (typeCode.equalsIgnoreCase("f")) {
                poiViewHolder.tvContentType.setText(R.string.flash_Card);
            } else {
                poiViewHolder.tvContentType.setText(R.string.doc);
            }
            if (!TextUtils.isEmpty(item.getDuration())) {
                poiViewHolder.tvTotalTime.setText(item.getDuration());
                poiViewHolder.tvTotalTime.setVisibility(View.VISIBLE);
            } else {
                poiViewHolder.tvTotalTime.setVisibility(View.GONE);
            }

        } else if (item.getItemType() == 2) {
            poiViewHolder.tvQuestionCount.setVisibility(View.VISIBLE);
            poiViewHolder.tvQuestionCount.setText(String.format("%s ques", item.getQuestionCount()));

            // An untimed quiz, or one whose duration string is exactly "518400", shows the
            // no-time-limit text. Any other duration shows as minutes, so "30" reads "30 min".
            if (item.isUntimed() || item.getQuizDuration().equals("518400")) {
                poiViewHolder.tvTotalTime.setText(R.string.no_time_limit);
            } else {
                poiViewHolder.tvTotalTime.setText(String.format("%s min", item.getQuizDuration()));
            }
            // An attempted quiz hides time and question count and reuses tvViewed for the
            // attempted label, overriding what the viewed check set.
            if (item.isAttempted()) {
                poiViewHolder.tvContentType.setText(R.string.result);
                poiViewHolder.tvTotalTime.setVisibility(View.GONE);
                poiViewHolder.tvQuestionCount.setVisibility(View.GONE);
                poiViewHolder.tvViewed.setText(R.string.attempted);
                poiViewHolder.tvViewed.setVisibility(View.VISIBLE);
            } else {
                poiViewHolder.tvContentType.setText(R.string.test);
                poiViewHolder.tvTotalTime.setVisibility(View.VISIBLE);
                poiViewHolder.tvViewed.setVisibility(View.GONE);
            }

        } else if (item.getItemType() == 3) {
            // A dynamic test shows its time as no limit only for subscribers. For everyone else
            // the time is hidden and tvUnlockDynamic is shown.
            poiViewHolder.tvQuestionCount.setText(String.format("%s ques", item.getQuestionCount()));
            poiViewHolder.tvContentType.setText(R.string.dynamic_test);
            if (isSubscribed) {
                poiViewHolder.tvTotalTime.setText(R.string.no_time_limit);
                poiViewHolder.tvTotalTime.setVisibility(View.VISIBLE);
                poiViewHolder.tvUnlockDynamic.setVisibility(View.GONE);
            } else {
                poiViewHolder.tvTotalTime.setVisibility(View.GONE);
                poiViewHolder.tvUnlockDynamic.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is made on every bind, so it always holds this row's position, item and
        // next item, along with the recycled holder.
        CourseContentClickListener listener = new CourseContentClickListener(this,position,stringList,nextItem,item,poiViewHolder);
        poiViewHolder.cardView.setOnClickListener(listener);
    }

    /**
     * Returns true when the date in item.getEndDate() is before now. Both sides pass through the same
     * 12-hour pattern with AM/PM, so now is cut to whole seconds before the comparison. A null or
     * unparsable date gives false, which shows the row as live.
     */
    public final boolean isLiveClassEnded(int position) {
        boolean flag = false;
        Calendar calendar = Calendar.getInstance();
        String currentTime = contents.get(position).getEndDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa"); // HH for 0-23
        String oldTime = sdf.format(calendar.getTime());
        try {
            Date date1 = sdf.parse(oldTime);
            Date date2 = sdf.parse(currentTime);
            if (date2 != null) {
                if (date2.before(date1)) {
                    flag = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Parses item.getStartDate() as a date-only string and compares it with today; the result is not returned
     * or stored.
     */
    public final void compareWithToday(int position) {
        Calendar calendar = Calendar.getInstance();
        String currentTime = contents.get(position).getStartDate();
        // A date-only pattern makes both sides midnight of their day. DateFormat.parse reads only
        // the leading date of a start string that also carries a time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String todayTime = sdf.format(calendar.getTime());
        try {
            Date date1 = sdf.parse(todayTime);
            Date date2 = sdf.parse(currentTime);
            if (date2 != null) {
                date2.equals(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
		// A null list counts as zero rows.
		return contents == null ? 0 : contents.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIconTestImage;
        public final RelativeLayout rlVidIcon;
        public final CardView cardView;
        public final TextView tvContentTitle, tvContentType, tvQuestionCount, tvTotalTime, tvNumber, tvUnlock, tvViewed, tvLiveDate, tvLiveTime, tvLive, tvLiveDateSubCourse, tvUnlockLive, tvUnlockDynamic;
        public final ImageView ivIconImage;
        public final LinearLayout llLiveStats, llContentStats;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivIconTestImage = itemView.findViewById(R.id.ivIconTestImage);
            rlVidIcon = itemView.findViewById(R.id.rlVidIcon);
            cardView = itemView.findViewById(R.id.mCardView);
            CardView cvUnlock = itemView.findViewById(R.id.cvUnlock);
            tvContentTitle = itemView.findViewById(R.id.tvContentTitle);
            tvContentType = itemView.findViewById(R.id.tvContentType);
            tvQuestionCount = itemView.findViewById(R.id.tvQuestionCount);

            tvTotalTime = itemView.findViewById(R.id.tvTotalTime);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            TextView tvPremium = itemView.findViewById(R.id.tvPremium);
            tvUnlock = itemView.findViewById(R.id.tvUnlock);
            ivIconImage = itemView.findViewById(R.id.ivIconImage);
            tvViewed = itemView.findViewById(R.id.tvViewed);

            tvLiveDate = itemView.findViewById(R.id.tvLiveDate);
            llLiveStats = itemView.findViewById(R.id.llLiveStats);
            llContentStats = itemView.findViewById(R.id.llContentStats);
            tvLiveTime = itemView.findViewById(R.id.tvLiveTime);
            tvLive = itemView.findViewById(R.id.tvLive);
            tvLiveDateSubCourse = itemView.findViewById(R.id.tvLiveDateSubCourse);
            tvUnlockLive = itemView.findViewById(R.id.tvUnlockLive);
            tvUnlockDynamic = itemView.findViewById(R.id.tvUnlockDynamic);
        }
    }

    /**
     * position is matched as 1, as 2 or 3, as 4, and as anything else to pick the dialog title.
     * Only for 1 is contentType read, and it must not be null there. contentId and contentType are
     * also passed to the view-more-plans listener.
     */
    public final void showUnlockDialog(int position, String contentType, String contentId){
        openCount=0;
        // Each opening writes zero to "infinityOpenCount" with apply(), so the write to disk is
        // asynchronous.
        prefs.edit().putInt("infinityOpenCount",openCount).apply();

        bundleTitleMain = prefs.getString("payment_bundle_title_main", "");
        analytics.logEvent("App_unlock_SubPop_View", null);

        bundleTitle = prefs.getString("payment_bundle_title", "");
        bundleImage = prefs.getString("payment_bundle_image", "");
        phonepeGateway = prefs.getInt("payment_default_payment_gateway_phonepe", -1);
        gpayGateway = prefs.getInt("payment_default_payment_gateway_gpay", -1);
        paymentCourseId = prefs.getString("payment_courseid", "");
        paymentCatId = prefs.getString("payment_catid", "");
        paymentCatName = prefs.getString("payment_cat_name", "");
        purchasedType = prefs.getInt("payment_purchased_type", -1);
        currencyType = prefs.getString("payment_currency_type", "");
        bundleEndDate = prefs.getString("payment_bundle_end_date", "");
        actualAmount = prefs.getString("payment_actual_amount", "");
        inviteToken = prefs.getString("payment_invite_token", "");
        finalAmount = prefs.getString("payment_final_amount", "");
        giftName = prefs.getString("payment_gift_name", "");
        giftEmail = prefs.getString("payment_gift_email", "");
        giftPhone = prefs.getString("payment_gift_phone", "");
        currencySymbol = prefs.getString("payment_currency_symbol", "");
        String supContNo = prefs.getString("support_contact_number", "");

        Gson gson = new Gson();
        // The default gateway is stored as JSON text. When the preference is missing, Gson is
        // given an empty string and returns null, so defPayGateway can be null when the listener
        // receives it.
        SubscriptionPaymentData.DefaultPaymentGateway defPayGateway = gson.fromJson(prefs.getString("payment_sahred_pref_gateway", ""), SubscriptionPaymentData.DefaultPaymentGateway.class);

        PaymentUtil paymentUtil = new PaymentUtil(activity);

        // The bottom sheet can be closed by back or by touching outside it. Its window background
        // is made transparent so that only the inflated layout's own shape shows.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        PaymentFailureDialogBinding2 dialogBinding = PaymentFailureDialogBinding2.inflate(activity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogBinding.paymentBundleTitle.setText(bundleTitle);
        dialogBinding.paymentPriceText.setText(finalAmount);
        // The price is the currency symbol followed by finalAmount, parsed as a double and
        // formatted with decimalFormat. The result goes through CommonUtil.Companion.mapToHindi
        // before display, so "499.0" with symbol "₹" becomes the mapped form of "₹499".
        dialogBinding.paymentPriceText.setText(CommonUtil.Companion.mapToHindi(String.format("%s%s",currencySymbol,decimalFormat.format(Double.parseDouble(finalAmount)))));
        dialogBinding.subTitleText.setText(String.format("Unlock this and all other content for %s",bundleTitleMain));
        if(position==1){
            if(contentType.equalsIgnoreCase("p") || contentType.equalsIgnoreCase("t"))
                dialogBinding.titleText.setText("Locked Document");
            else
                dialogBinding.titleText.setText("Locked Video");
        }else if(position==2 || position==3){
            dialogBinding.titleText.setText("Locked Test");
        }else if(position==4){
            dialogBinding.titleText.setText("Locked Live Class");
        }else{
            dialogBinding.titleText.setText("Locked Document");
        }

        // The bundle image loads only while the activity is alive and a URL is stored. An "http:"
        // prefix is rewritten to "https:", and the placeholder shows until the image arrives.
        if(!activity.isFinishing() && !activity.isDestroyed() && !TextUtils.isEmpty(bundleImage)) {
            com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(bundleImage.replace("http:", "https:"));
            requestCreator.centerInside();
            requestCreator.placeholder(R.mipmap.ic_infinity_newer);
            requestCreator.into(dialogBinding.paymentBundleImage, null);
        }

        // The PhonePe, GPay and other-option listeners all get the adapter and this dialog. The
        // first two also get the PaymentUtil, and the other-option one gets the parsed default
        // gateway.
        SubCoursePhonePeClickListener listener1 = new SubCoursePhonePeClickListener(this,dialog,paymentUtil);
        dialogBinding.phonePeCard.setOnClickListener(listener1);

        PaymentClickListener listener2 = new PaymentClickListener(this,dialog,paymentUtil);
        dialogBinding.gpayCard.setOnClickListener(listener2);

        SecondaryPaymentOptionClickListener listener3 = new SecondaryPaymentOptionClickListener(this,dialog,defPayGateway);
        dialogBinding.otherOptionCard.setOnClickListener(listener3);

        UnlockPlansClickListener3 listener4 = new UnlockPlansClickListener3(this,position,contentId,contentType);
        dialogBinding.viewMorePlansText.setOnClickListener(listener4);

        // The dialog is shown only while the activity is not finishing. Any exception from show()
        // is printed and the method returns normally.
        try {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
