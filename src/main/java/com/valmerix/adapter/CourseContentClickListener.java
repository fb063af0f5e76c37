/*
 * Handles a tap on one row of the course content list, using the adapter's fields as shared state.
 * Every tap first does bookkeeping: it extends the up-next list with the next three rows, saves
 * the course details with a fresh timestamp, moves this course to the front of the recent course
 * list and stores its first three ids, and schedules reminders when a reminder item is given. It
 * then dispatches on the item type. Locked items lead to the payment screen or, after repeated
 * taps, the unlock dialog. Unlocked items open the viewer, flashcards, test instructions, an
 * attempt-again sheet or a dynamic test.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.sqlite.ClassContract;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class CourseContentClickListener implements View.OnClickListener {
    /**
     * Shared adapter whose fields (prefs, contents, courseDetails, stringList, openCount and more)
     * onClick both reads and writes.
     */
    public final CourseContentAdapter adapter;
    /**
     * Index of this row in adapter.contents; the up-next step reads the three rows after it.
     */
    public final int position;
    /**
     * Grown in place by onClick, then stored in courseDetails as the up-next list.
     */
    public final ArrayList upNextList;
    /**
     * When null, no reminders are scheduled.
     */
    public final ContentItem4 reminderItem;
    public final ContentItem4 item;
    public final CourseContentAdapter.ContentViewHolder holder;

    public CourseContentClickListener(CourseContentAdapter adapter, int position, ArrayList upNextList, ContentItem4 reminderItem, ContentItem4 item, CourseContentAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.upNextList = upNextList;
        this.reminderItem = reminderItem;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CourseContentAdapter courseContentAdapter = this.adapter;
        // Refreshed on every tap, so the locked-item checks below compare this row's bundle id
        // (viewType) with the bundle id last saved as payment_bundle_id, or 0 when none is saved.
        courseContentAdapter.paymentState = courseContentAdapter.prefs.getInt("payment_bundle_id", 0);
        ArrayList<ContentItem4> contents = courseContentAdapter.contents;
        ArrayList arrayList = this.upNextList;
        // Both tests pass only when rows position+1 to position+3 exist. With 10 rows, position 6
        // adds rows 7, 8 and 9, while position 7 adds nothing because 10 < 11.
        if (contents.size() >= this.position + 4 && this.position <= contents.size() - 3) {
            // The list passed in is appended to, not replaced; rows it already holds are not added
            // again, so a second click on the same row adds no duplicates.
            for (int k = 1; k <= 3; k++) {
                if (!arrayList.contains(contents.get(this.position + k))) {
                    arrayList.add(contents.get(this.position + k));
                }
            }
        }
        // The shared course details object is changed in place. The up-next title is cleared and
        // the preview flag, bundle id and up-next list are set before the object is serialized.
        final CourseDetailsObject certificate = courseContentAdapter.courseDetails;
        certificate.setUpNextCourseTitle(null);
        final boolean isInfinity = courseContentAdapter.isPreview;
        certificate.setUpNextInfinity(isInfinity);
        final int viewType = courseContentAdapter.viewType;
        certificate.setUpNextCurrentBundleId(viewType);
        certificate.setUpNextCourseContentList(arrayList);
        // Uses a 12-hour clock with an AM/PM marker in the US locale. The same string goes into
        // the JSON as lastUpdateTime and into the course_date column.
        final String format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date(System.currentTimeMillis()));
        certificate.setLastUpdateTime(format);
        final String jsonCourse = new Gson().toJson(certificate);
        ContentValues courseValues = new ContentValues();
        final String parentId = courseContentAdapter.parentId;
        courseValues.put("course_id", parentId);
        courseValues.put("course_string", jsonCourse);
        courseValues.put("course_date", format);
        // The row is addressed by parentId appended to the courses URI. Only update is called
        // here, with no insert fallback like the one used for the list save below.
        Uri courseUri = Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, parentId);
        final Activity activity = courseContentAdapter.activity;
        activity.getContentResolver().update(courseUri, courseValues, null, null);
        if (courseContentAdapter.stringList == null) {
            courseContentAdapter.stringList = new ArrayList<>();
        }
        // Inserting at the front and then copying through a LinkedHashSet keeps only the first
        // occurrence of each id, which moves this course to the front. For example, [b, a, c, d]
        // with parentId a becomes [a, b, c, d].
        courseContentAdapter.stringList.add(0, parentId);
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(courseContentAdapter.stringList);
        courseContentAdapter.stringList.clear();
        courseContentAdapter.stringList.addAll(linkedHashSet);
        List<String> list;
        // Only the first three ids are stored, while stringList itself keeps every id. Both
        // branches yield the same three, e.g. [a, b, c].
        if (courseContentAdapter.stringList.size() > 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list = courseContentAdapter.stringList.stream().limit(3L).collect(Collectors.toList());
            } else {
                list = courseContentAdapter.stringList.subList(0, 3);
            }
        } else {
            list = new ArrayList<>(courseContentAdapter.stringList);
        }
        // Serialized right away, so the subList view used on older versions is read before
        // stringList changes again.
        final String jsonNotesIds = new Gson().toJson(list);
        // Upserts the list into the offline store under list_name courseId_list, with a query on
        // the named row deciding between update and insert. Any exception is printed and
        // swallowed, so the tap still goes on to open content.
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("list_name", "courseId_list");
            contentValues.put("list_data", jsonNotesIds);
            String[] strArr = {"list_name"};
            Uri contentUri = ContentPageContract.DiscussOffline.CONTENT_URI;
            Uri uri = Uri.withAppendedPath(contentUri, "courseId_list");
            Cursor cursor;
            if (activity != null) {
                cursor = activity.getContentResolver().query(uri, strArr, null, null, null);
            } else {
                cursor = null;
            }
            // A cursor with rows means the entry already exists. The cursor is closed in both
            // branches before writing.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.close();
                activity.getContentResolver().update(uri, contentValues, null, null);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                if (activity != null) {
                    activity.getContentResolver().insert(contentUri, contentValues);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ContentItem4 reminderItem = this.reminderItem;
        if (reminderItem != null) {
            // reminders 6 and 24 hours from now
            CourseContentAdapter.scheduleNotification(courseContentAdapter, activity, 21600000, reminderItem, 271);
            CourseContentAdapter.scheduleNotification(courseContentAdapter, activity, 86400000, reminderItem, 272);
        }
        // Item types, as the loader texts below show: 1 is documents, videos and flashcards, 2 is
        // tests, 3 is dynamic tests and 4 is live classes.
        ContentItem4 item = this.item;
        int i = item.getItemType();
        String catId = courseContentAdapter.catId;
        String catName = courseContentAdapter.catName;
        ArrayList<ContentPageList> docsVideosList = courseContentAdapter.pageList;
        final String courseId = courseContentAdapter.courseId;
        final SharedPreferences prefs = courseContentAdapter.prefs;
        final FirebaseAnalytics analytics = courseContentAdapter.analytics;
        CourseContentAdapter.ContentViewHolder holder = this.holder;
        if (i == 1) {
            // A row counts as locked when its unlock label is visible and the user is not
            // subscribed.
            if (holder.tvUnlock.getVisibility() == View.VISIBLE && !courseContentAdapter.isSubscribed) {
                analytics.logEvent("App_unlock_content_click", null);
                // The open count is reloaded from prefs before the test. Taps at counts 0 to 3
                // open the payment screen and raise the count by one. From count 4 on, the unlock
                // dialog shows instead, but only when this row's bundle id equals
                // payment_bundle_id; otherwise the payment screen keeps opening and the count
                // keeps growing.
                if ((courseContentAdapter.openCount = prefs.getInt("infinityOpenCount", 0)) > 3 && viewType == courseContentAdapter.paymentState) {
                    courseContentAdapter.showUnlockDialog(1, item.getContentType(), String.valueOf(item.getConId()));
                } else {
                    CommonUtil.Companion.logPaidClick(activity, "Paid Content");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", courseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Content");
                    bundle.putInt("bundleId", viewType);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "did=" + item.getConId());
                    // Loader text by content type: p or t give the document text, f gives the
                    // flashcard text, and anything else gives the video text.
                    if (!item.getContentType().equalsIgnoreCase("p") && !item.getContentType().equalsIgnoreCase("t")) {
                        if (item.getContentType().equalsIgnoreCase("f")) {
                            bundle.putString("loader", "Locked Flashcard \nPart of Learnova Infinity Package");
                        } else {
                            bundle.putString("loader", "Locked Video \nPart of Learnova Infinity Package");
                        }
                    } else {
                        bundle.putString("loader", "Locked Document \nPart of Learnova Infinity Package");
                    }
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 200);
                    // The count is raised and saved only after the payment screen is started,
                    // never when the dialog shows.
                    courseContentAdapter.openCount++;
                    prefs.edit().putInt("infinityOpenCount", courseContentAdapter.openCount).apply();
                }
            } else {
                // Position of this item in the adapter's page list, taken from the last page with
                // the same conId. It stays -1 when nothing matches and is passed on as the start
                // position.
                int index = -1;
                for (ContentPageList page : docsVideosList) {
                    if (item.getConId() == page.getConId()) {
                        index = docsVideosList.indexOf(page);
                    }
                }
                item.getTitle();
                // Analytics by type: c or v log a video click, f logs a flashcard click, and
                // anything else logs a document click.
                if (!item.getContentType().equalsIgnoreCase("c") && !item.getContentType().equalsIgnoreCase("v")) {
                    if (item.getContentType().equalsIgnoreCase("f")) {
                        analytics.logEvent("Course_Screen_FlashCard_Click", null);
                    } else {
                        analytics.logEvent("Course_Screen_Document_Click", null);
                    }
                } else {
                    analytics.logEvent("Course_Screen_Video_Click", null);
                }
                // Flashcards get only the content id as a string and the course id. Other types
                // get the whole page list as JSON plus the start index into it.
                if (item.getContentType().equalsIgnoreCase("f")) {
                    Intent intent = new Intent(activity, FlashCardActivityNew.class);
                    intent.putExtra("content_ID", String.valueOf(item.getConId()));
                    intent.putExtra("courseId", courseId);
                    activity.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", index);
                    bundle.putString("docsVideosList", new Gson().toJson(docsVideosList));
                    bundle.putLong("conId", item.getConId());
                    bundle.putBoolean("isCalledFromCourse", true);
                    bundle.putString("contentType", item.getContentType());
                    bundle.putString("hierarchy", courseContentAdapter.hierarchy);
                    bundle.putString("click_src", courseContentAdapter.screenName);
                    bundle.putString("click_src_name", "Course");
                    bundle.putString("catName", catName);
                    bundle.putInt("bundleId", viewType);
                    bundle.putInt("sourceType", 2);
                    bundle.putString("sourceId", parentId);
                    bundle.putString("baseCourseId", courseId);
                    Intent intent;
                    // t or p open the document viewer and every other type opens the content
                    // display screen. The open is logged only on this non-flashcard path.
                    if (!item.getContentType().equalsIgnoreCase("t") && !item.getContentType().equalsIgnoreCase("p")) {
                        intent = new Intent(activity, ContentDisplayActivity.class);
                    } else {
                        intent = new Intent(activity, DocViewerActivity.class);
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    CommonUtil.Companion.logContentOpen(activity, courseContentAdapter.screenName, item.getContentType());
                }
            }
        } else if (item.getItemType() == 2) {
            if (holder.tvUnlock.getVisibility() == View.VISIBLE && !courseContentAdapter.isSubscribed) {
                // Same counting rule as type 1, but no unlock analytics event is logged here, and
                // both the dialog and the payment id use the quiz id.
                if ((courseContentAdapter.openCount = prefs.getInt("infinityOpenCount", 0)) > 3 && viewType == courseContentAdapter.paymentState) {
                    courseContentAdapter.showUnlockDialog(2, item.getContentType(), item.getQuizId());
                } else {
                    CommonUtil.Companion.logPaidClick(activity, "Paid Test");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", courseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Test \nPart of Learnova Infinity Package");
                    bundle.putInt("bundleId", viewType);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "qid=" + item.getQuizId());
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 200);
                    courseContentAdapter.openCount++;
                    prefs.edit().putInt("infinityOpenCount", courseContentAdapter.openCount).apply();
                }
            } else {
                // 518400 is compared as a string, so a practice test with any other duration is
                // logged as a one-time test.
                if (item.isPracticeTest() && item.getDuration().equals("518400")) {
                    analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                } else {
                    analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                }
                int index = -1;
                // When the item has a quiz id, pages match on quiz id ignoring case; without one,
                // they match on conId. The last match wins, and the index stays -1 if nothing
                // matches.
                for (ContentPageList page : docsVideosList) {
                    if (!TextUtils.isEmpty(item.getQuizId())) {
                        if (item.getQuizId().equalsIgnoreCase(page.getQuizId())) {
                            index = docsVideosList.indexOf(page);
                        }
                    } else if (item.getConId() == page.getConId()) {
                        index = docsVideosList.indexOf(page);
                    }
                }
                // A test that is neither attempted nor a practice test goes to the instructions
                // screen with an empty quizGuid. Any other test goes to the attempt-again sheet.
                if (!item.isAttempted() && !item.isPracticeTest()) {
                    Intent intent = new Intent(activity, TestInstructionsActivity.class);
                    intent.putExtra("quizId", item.getQuizId());
                    intent.putExtra("quizGuid", "");
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("subCourseId", parentId);
                    intent.putExtra("docsVideosList", new Gson().toJson(docsVideosList));
                    intent.putExtra("position", index);
                    intent.putExtra("sourceType", 2);
                    intent.putExtra("sourceId", parentId);
                    activity.startActivity(intent);
                } else {
                    ContentItem4 selectedItem = this.item;
                    // The category values here come from default preferences, with "0" when unset,
                    // not from the adapter's catId and catName.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    String savedCatId = preferences.getString("catId", "0");
                    String savedCatName = preferences.getString("catName", "0");
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    AttemptAgainDialogBinding binding = AttemptAgainDialogBinding.inflate(LayoutInflater.from(activity));
                    dialog.setContentView((LinearLayout) binding.getRoot());
                    TextView attemptAgainButton = binding.tvAttemptAgain;
                    // For subscribers, all compound drawables of the attempt-again button are
                    // cleared.
                    if (courseContentAdapter.isSubscribed) {
                        attemptAgainButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    attemptAgainButton.setOnClickListener(new AttemptAgainClickListener(courseContentAdapter, dialog, selectedItem, savedCatId, savedCatName));
                    binding.cvViewResult.setOnClickListener(new TestResultClickListener2(courseContentAdapter, dialog, selectedItem));
                    try {
                        // Showing a dialog on a finishing or destroyed activity fails, so this
                        // check comes first, and any exception from show is ignored.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Runs for both unlocked test paths, after the next screen or the sheet has been
                // started.
                CommonUtil.Companion.logTestOpen(activity, activity.getClass().getSimpleName());
            }
        } else if (item.getItemType() == 3) {
            // Dynamic tests use their own unlock label. The click event with the content type is
            // logged on both the locked and the unlocked path.
            if (holder.tvUnlockDynamic.getVisibility() == View.VISIBLE && !courseContentAdapter.isSubscribed) {
                courseContentAdapter.openCount = prefs.getInt("infinityOpenCount", 0);
                Bundle eventBundle = new Bundle();
                eventBundle.putString("Type", item.getContentType());
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventBundle);
                if (courseContentAdapter.openCount > 3 && viewType == courseContentAdapter.paymentState) {
                    courseContentAdapter.showUnlockDialog(3, item.getContentType(), item.getQuizId());
                } else {
                    CommonUtil.Companion.logPaidClick(activity, "Paid Test");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", courseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Paid Test");
                    bundle.putString("loader", "Locked Dynamic Test \nPart of Learnova Infinity Package");
                    bundle.putInt("bundleId", viewType);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("id", "qid=" + item.getQuizId());
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 200);
                    courseContentAdapter.openCount++;
                    prefs.edit().putInt("infinityOpenCount", courseContentAdapter.openCount).apply();
                }
            } else {
                // For dynamic tests, the content type holds the difficulty: Easy maps to 1, Medium
                // to 2, Hard to 3 and anything else to 0. Matching is case-sensitive, so easy
                // gives 0, and a null type makes the switch throw NullPointerException.
                String level = item.getContentType();
                int quesLevel;
                switch (level) {
                    case "Medium":
                        quesLevel = 2;
                        break;
                    case "Easy":
                        quesLevel = 1;
                        break;
                    case "Hard":
                        quesLevel = 3;
                        break;
                    default:
                        quesLevel = 0;
                        break;
                }
                Bundle eventBundle = new Bundle();
                eventBundle.putString("Type", item.getContentType());
                analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventBundle);
                Intent intent = new Intent(activity, TestActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("subCourseId", parentId);
                // The question count must be a decimal integer string, or parseInt throws
                // NumberFormatException; "20" passes a count of 20.
                intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                intent.putExtra("name", courseContentAdapter.hierarchy);
                intent.putExtra("quesLevel", quesLevel);
                activity.startActivity(intent);
            }
        } else if (item.getItemType() == 4 && holder.tvUnlockLive.getVisibility() == View.VISIBLE && !courseContentAdapter.isSubscribed) {
            if ((courseContentAdapter.openCount = prefs.getInt("infinityOpenCount", 0)) > 3 && viewType == courseContentAdapter.paymentState) {
                courseContentAdapter.showUnlockDialog(4, item.getContentType(), String.valueOf(item.getConId()));
            } else {
                CommonUtil.Companion.logPaidClick(activity, "Paid Content");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Paid Content");
                bundle.putInt("bundleId", viewType);
                bundle.putBoolean("isInfinity", isInfinity);
                bundle.putString("id", "did=" + item.getConId());
                bundle.putString("loader", "Locked Live class \nPart of Learnova Infinity Package");
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 200);
                courseContentAdapter.openCount++;
                prefs.edit().putInt("infinityOpenCount", courseContentAdapter.openCount).apply();
            }
        }
    }
}
