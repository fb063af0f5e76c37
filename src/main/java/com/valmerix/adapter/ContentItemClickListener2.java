/*
 * Handles a click on one up-next item: it logs the click, stores the next three items and the
 * subject in the adapter's shared state, and then either sends the user to a payment screen or
 * opens the item, depending on the item type and whether it is shown as locked. Almost every value
 * it reads comes from the adapter passed in: analytics, preferences, the content and page lists,
 * course identifiers and the host activity. Each locked path reads the open counter from
 * preferences, raises it by one after starting the payment screen and writes it back, so the
 * adapter's selectedIndex and the stored value move together. Item types 1, 2 and 3 have both a
 * locked and an open path, type 4 acts only when locked, and any other type gets only the shared
 * bookkeeping.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Keeps the row values captured when it is created; at click time it reads the adapter's fields as
 * they are then, but the item, position and holder are the ones given to the constructor.
 */
public final class ContentItemClickListener2 implements View.OnClickListener {
    public final UpNextLearnAdapter presenter;
    public final int position;
    /**
     * Caller-owned list that each qualifying click clears and refills with the items after
     * position; the same list object is then passed to setUpNextCourseContentList.
     */
    public final ArrayList upNextItems;
    /**
     * When this is non-null, every click schedules two notifications for it; when null, none are
     * scheduled.
     */
    public final ContentItem4 pendingContent;
    public final ContentItem4 content;
    /**
     * The visibility of this holder's unlock labels, together with the adapter's premium flag,
     * decides whether the item is treated as locked.
     */
    public final UpNextLearnAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The click is logged before any branching, so it is counted whatever the item type or
        // lock state.
        UpNextLearnAdapter up = this.presenter;
        FirebaseAnalytics firebaseAnalytics = up.analytics;
        firebaseAnalytics.logEvent("LearnScr_upNext_click", null);
        SharedPreferences sharedPreferences = up.preferences;
        sharedPreferences.getInt("payment_bundle_id", 0);
        ArrayList list = up.contentItems;
        // Up to three following items are copied only when all three exist. For example, with
        // position 5 a list of at least 9 items is needed, since indexes 6, 7 and 8 are read. The
        // caller's list is cleared before the items are copied, so repeated clicks on one
        // listener do not keep adding to it.
        if (list.size() >= position + 4 && position <= list.size() - 3) {
            upNextItems.clear();
            upNextItems.add((ContentItem4) list.get(position + 1));
            upNextItems.add((ContentItem4) list.get(position + 2));
            upNextItems.add((ContentItem4) list.get(position + 3));
        }
        // The course details get the free flag, the bundle id taken from the adapter's viewType
        // and the up-next list; when the copy above was skipped, the list still holds whatever it
        // held before.
        CourseDetailsObject courseDetailsObject = up.courseDetails;
        courseDetailsObject.setUpNextInfinity(up.isFree);
        courseDetailsObject.setUpNextCurrentBundleId(up.viewType);
        courseDetailsObject.setUpNextCourseContentList(upNextItems);

        if (up.stringList == null) {
            up.stringList = new ArrayList<>();
        }
        ArrayList stringList = up.stringList;
        String subjectName = up.subjectName;
        // The subject is appended and then de-duplicated through a LinkedHashSet, which keeps
        // first-seen order: [A, B] plus A stays [A, B], while [A, B] plus C becomes [A, B, C].
        stringList.add(subjectName);
        LinkedHashSet linkedHashSet = new LinkedHashSet(up.stringList);
        up.stringList.clear();
        up.stringList.addAll(linkedHashSet);
        // the list of the last three entries is built here but not used
        if (up.stringList.size() >= 3) {
            ArrayList arrayList2 = up.stringList;
            arrayList2.subList(Math.max(arrayList2.size() - 3, 0), up.stringList.size());
        } else {
            new ArrayList(up.stringList);
        }
        Activity context = up.activity;
        ContentItem4 contentItem4 = pendingContent;
        // Two scheduleNotification calls with different numeric arguments and the ids 271 and 272
        // are made for the pending item.
        if (contentItem4 != null) {
            UpNextLearnAdapter.scheduleNotification(up, context, 21600000, contentItem4, 271);
            UpNextLearnAdapter.scheduleNotification(up, context, 86400000, contentItem4, 272);
        }
        int itemType = content.getItemType();
        String categoryId = up.tagName;
        String categoryName = up.chapterName;
        boolean isPlanExist = up.isPremium;
        ArrayList contentList = up.contentPages;
        String courseId = up.courseId;
        UpNextLearnAdapter.ItemViewHolder itemViewHolder = holder;
        // A visible unlock label marks the item as locked only when the user has no plan; with
        // isPlanExist true the item opens even if the label shows.
        if (itemType == 1) {
            if (itemViewHolder.unlockText.getVisibility() == View.VISIBLE && !isPlanExist) {
                firebaseAnalytics.logEvent("App_unlock_content_click", null);
                // The counter is reloaded from preferences, raised after the payment screen is
                // started and stored with apply(), which writes in the background; a stored 4
                // becomes 5.
                up.selectedIndex = sharedPreferences.getInt("infinityOpenCount", 0);
                CommonUtil.Companion.logPaymentSource(context, "Paid Content");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                bundle.putString("source", "Paid Content");
                bundle.putInt("bundleId", up.viewType);
                bundle.putBoolean("isInfinity", up.isFree);
                // Content is identified to the payment screen as did=<conId>, for example did=42,
                // while the test branches send qid=<quizId>.
                bundle.putString("id", "did=" + content.getConId());
                // Content types p and t get the document text, f the flashcard text, and any other
                // type, including c and v, the video text.
                if (content.getContentType().equalsIgnoreCase("p") || content.getContentType().equalsIgnoreCase("t")) {
                    bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                } else if (content.getContentType().equalsIgnoreCase("f")) {
                    bundle.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
                } else {
                    bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
                }
                Intent intent = new Intent(context, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // Started with request code 200, so the host activity receives the outcome in
                // onActivityResult under that code.
                context.startActivityForResult(intent, 200);
                up.selectedIndex++;
                sharedPreferences.edit().putInt("infinityOpenCount", up.selectedIndex).apply();
            } else {
                // The position is found by matching conId against the page list; if several pages
                // share the id the last match wins, and -1 is passed when none matches.
                int index = -1;
                for (Object obj : contentList) {
                    ContentPageList pageContent = (ContentPageList) obj;
                    if (content.getConId() == pageContent.getConId()) {
                        index = contentList.indexOf(pageContent);
                    }
                }

                content.markAsOpened();
                // Types c and v are logged as video, f as flashcard and every other type as
                // document; the same c/v test below picks the display activity.
                if (!content.getContentType().equalsIgnoreCase("c") && !content.getContentType().equalsIgnoreCase("v")) {
                    if (content.getContentType().equalsIgnoreCase("f")) {
                        firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null);
                    } else {
                        firebaseAnalytics.logEvent("Course_Screen_Document_Click", null);
                    }
                } else {
                    firebaseAnalytics.logEvent("Course_Screen_Video_Click", null);
                }

                // Flashcards receive only the content id as a string and the course id; every
                // other type receives the whole page list serialised to JSON with Gson and the
                // index found above as position.
                if (content.getContentType().equalsIgnoreCase("f")) {
                    Intent intent = new Intent(context, FlashCardActivityNew.class);
                    intent.putExtra("content_ID", String.valueOf(content.getConId()));
                    intent.putExtra("courseId", courseId);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", index);
                    bundle.putString("docsVideosList", new Gson().toJson(contentList));
                    bundle.putLong("conId", content.getConId());
                    bundle.putBoolean("isCalledFromCourse", true);
                    bundle.putString("contentType", content.getContentType());
                    bundle.putString("hierarchy", up.courseName);
                    bundle.putString("pageNo", content.getPageNo());
                    bundle.putString("click_src", up.sectionName);
                    bundle.putString("click_src_name", "Course");
                    bundle.putString("catName", categoryName);
                    bundle.putInt("bundleId", up.viewType);
                    bundle.putInt("sourceType", 2);
                    bundle.putString("sourceId", subjectName);
                    bundle.putString("baseCourseId", courseId);

                    // The document viewer is the default and the c and v types switch to the
                    // content display activity; both receive the same bundle.
                    Intent viewerIntent = new Intent(context, DocViewerActivity.class);
                    if (content.getContentType().equalsIgnoreCase("v") || content.getContentType().equalsIgnoreCase("c")) {
                        viewerIntent = new Intent(context, ContentDisplayActivity.class);
                    }
                    viewerIntent.putExtras(bundle);
                    context.startActivity(viewerIntent);
                    // Only this non-flashcard path logs the content-opened event.
                    CommonUtil.Companion.logContentOpened(context, up.sectionName, content.getContentType());
                }
            }
        } else if (content.getItemType() == 2) {
            // A test opens when it is not shown as locked or the user has a plan; the locked case
            // is handled by the matching else branch at the end of this block.
            if (holder.unlockText.getVisibility() != View.VISIBLE || isPlanExist) {
                // Only a practice test whose time limit equals 518400 is logged as a practice
                // test; any other test, including a practice test with another limit, is logged as
                // one-time.
                if (!content.isPracticeTest() || !content.getTimeLimit().equals("518400")) {
                    firebaseAnalytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                } else {
                    firebaseAnalytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                }

                // Matching uses the quiz id, compared without case, when the item has one, and
                // conId otherwise; the last match wins and -1 means no match.
                int indexs = -1;
                for (Object obj : contentList) {
                    ContentPageList pageContent = (ContentPageList) obj;
                    if (!TextUtils.isEmpty(content.getQuizId())) {
                        if (content.getQuizId().equalsIgnoreCase(pageContent.getQuizId())) {
                            indexs = contentList.indexOf(pageContent);
                        }
                    } else if (content.getConId() == pageContent.getConId()) {
                        indexs = contentList.indexOf(pageContent);
                    }
                }

                // Attempted or practice tests show a bottom sheet offering another attempt or the
                // result instead of opening the test; both listeners receive the sheet and the
                // item.
                if (content.isAttempted() || content.isPracticeTest()) {
                    String attemptAgainBundleId;
                    String storedCatName;
                    com.google.android.material.bottomsheet.BottomSheetDialog attemptAgainSheet;
                    AttemptAgainDialogBinding attemptAgainBinding;
                    TextView tvAttemptAgain;
                    // catId and catName come from the default shared preferences with "0" as
                    // fallback, not from the tagName and chapterName that the payment bundles use.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    attemptAgainBundleId = prefs.getString("catId", "0");
                    storedCatName = prefs.getString("catName", "0");
                    attemptAgainSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
                    attemptAgainBinding = AttemptAgainDialogBinding.inflate(LayoutInflater.from(context));
                    attemptAgainSheet.setContentView(attemptAgainBinding.getRoot());
                    tvAttemptAgain = attemptAgainBinding.tvAttemptAgain;
                    // Passing 0 for all four positions removes the text's compound drawables when
                    // the user has a plan.
                    if (isPlanExist) {
                        tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    tvAttemptAgain.setOnClickListener(new AttemptAgainFromQuizListener(up, attemptAgainSheet, content, attemptAgainBundleId, storedCatName));
                    attemptAgainBinding.cvViewResult.setOnClickListener(new QuizResultClickListener(up, attemptAgainSheet, content));

                    // The sheet is shown only while the activity is neither finishing nor
                    // destroyed, and any exception from show() is caught, so the click then shows
                    // nothing.
                    try {
                        if (!context.isFinishing() && !context.isDestroyed()) {
                            attemptAgainSheet.show();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // A first attempt goes to the instructions screen with an empty quiz guid, the
                    // serialised page list and the index found above.
                    Intent intent = new Intent(context, TestInstructionsActivity.class);
                    intent.putExtra("quizId", content.getQuizId());
                    intent.putExtra("quizGuid", "");
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("subCourseId", subjectName);
                    intent.putExtra("docsVideosList", new Gson().toJson(contentList));
                    intent.putExtra("position", indexs);
                    intent.putExtra("sourceType", 2);
                    intent.putExtra("sourceId", subjectName);
                    context.startActivity(intent);
                }
                // The test-opened event is logged on both the sheet and the instructions paths,
                // using the host activity's simple class name.
                CommonUtil.Companion.logTestOpened(context, context.getClass().getSimpleName());
            } else {
                // Same payment flow as locked content, but with source Paid Test and the item
                // identified as qid=<quizId>.
                up.selectedIndex = sharedPreferences.getInt("infinityOpenCount", 0);
                CommonUtil.Companion.logPaymentSource(context, "Paid Test");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                bundle.putString("source", "Paid Test");
                bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package");
                bundle.putInt("bundleId", up.viewType);
                bundle.putBoolean("isInfinity", up.isFree);
                bundle.putString("id", "qid=" + content.getQuizId());
                Intent intent = new Intent(context, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                context.startActivityForResult(intent, 200);
                up.selectedIndex++;
                sharedPreferences.edit().putInt("infinityOpenCount", up.selectedIndex).apply();
            }
        } else if (content.getItemType() == 3) {
            // Generated tests read a separate label, unlockDynamicText, to decide their locked
            // state.
            if (itemViewHolder.unlockDynamicText.getVisibility() == View.VISIBLE && !isPlanExist) {
                up.selectedIndex = sharedPreferences.getInt("infinityOpenCount", 0);
                Bundle bundle = new Bundle();
                bundle.putString("Type", content.getContentType());
                // The dynamic-test click is logged with the content type on both the locked and
                // the open path; the bundle variable is then reused for a fresh bundle of payment
                // extras.
                firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

                CommonUtil.Companion.logPaymentSource(context, "Paid Test");
                bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                bundle.putString("source", "Paid Test");
                bundle.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
                bundle.putInt("bundleId", up.viewType);
                bundle.putBoolean("isInfinity", up.isFree);
                bundle.putString("id", "qid=" + content.getQuizId());
                Intent intent = new Intent(context, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                context.startActivityForResult(intent, 200);
                up.selectedIndex++;
                sharedPreferences.edit().putInt("infinityOpenCount", up.selectedIndex).apply();
            } else {
                // For this item type the content type holds a difficulty name: Medium gives 2,
                // Easy gives 1, Hard keeps the starting 3, and any other value gives 0.
                String difficulty = content.getContentType();
                int quesLevel = 3;
                switch (difficulty) {
                    case "Medium":
                        quesLevel = 2;
                        break;
                    case "Easy":
                        quesLevel = 1;
                        break;
                    case "Hard":
                        break;
                    default:
                        quesLevel = 0;
                        break;
                }

                Bundle bundle = new Bundle();
                bundle.putString("Type", content.getContentType());
                firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

                Intent intent = new Intent(context, TestActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("subCourseId", subjectName);
                // The question count arrives as a string and is parsed here; a non-numeric value
                // throws NumberFormatException.
                intent.putExtra("count", Integer.parseInt(content.getQuestionCount()));
                intent.putExtra("name", up.courseName);
                intent.putExtra("quesLevel", quesLevel);
                context.startActivity(intent);
            }
        } else if (content.getItemType() == 4 && itemViewHolder.unlockLiveText.getVisibility() == View.VISIBLE && !isPlanExist) {
            up.selectedIndex = sharedPreferences.getInt("infinityOpenCount", 0);

            CommonUtil.Companion.logPaymentSource(context, "Paid Content");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            bundle.putString("catId", categoryId);
            bundle.putString("catName", categoryName);
            bundle.putString("source", "Paid Content");
            bundle.putInt("bundleId", up.viewType);
            bundle.putBoolean("isInfinity", up.isFree);
            bundle.putString("id", "did=" + content.getConId());
            bundle.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");
            Intent intent = new Intent(context, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            context.startActivityForResult(intent, 200);
            up.selectedIndex++;
            sharedPreferences.edit().putInt("infinityOpenCount", up.selectedIndex).apply();
        }
    }

    /**
     * Fields hold the caller's objects as passed, so the list given here is the one that onClick
     * clears and refills.
     */
    public ContentItemClickListener2(UpNextLearnAdapter up, int position, ArrayList list, ContentItem4 pendingContent, ContentItem4 content, UpNextLearnAdapter.ItemViewHolder holder) {
        this.presenter = up;
        this.position = position;
        this.upNextItems = list;
        this.pendingContent = pendingContent;
        this.content = content;
        this.holder = holder;
    }
}
