/*
 * Receives the user's stored preference flags once the OTP step is done, and then moves on from
 * the OTP screen. onNext matches each entry's key, ignoring case, against a fixed set of demo and
 * user-activation names. It copies each matching boolean into a new DemoReportBuilder and saves
 * that builder once on the activity. The error path and the success path both hide the keyboard
 * and post OtpNavigationRunnable 500 ms later, so navigation happens whether or not the
 * preferences arrive.
 */
package com.valmerix.activity;

import android.os.Handler;

import com.valmerix.datamodels.DemoReportBuilder;
import com.valmerix.datamodels.PreferenceList;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class OtpObserver implements io.reactivex.rxjava3.core.Observer<PreferenceList> {
    public final OTPInputActivity activity;

    public OtpObserver(OTPInputActivity otpInputActivity) {
        this.activity = otpInputActivity;
    }

    @Override
    public final void onComplete() {
    }

    /**
     * A failed fetch saves nothing but still continues to the next screen, in the same way as
     * onNext.
     */
    @Override
    public final void onError(Throwable th) {
        CommonUtil.Companion.hideKeyboard(this.activity);
        // The no-argument Handler binds to the looper of the thread that delivers this callback,
        // so that thread must have one; the 500 ms delay comes after the keyboard is hidden.
        new Handler().postDelayed(new OtpNavigationRunnable(this.activity), 500L);
    }

    @Override
    public final void onNext(PreferenceList preferenceList) {
        PreferenceList preferenceList2 = preferenceList;
        // A null or empty preference list skips both the mapping and the save, so no report is
        // written.
        if (preferenceList2.getSharedPreferences() != null && preferenceList2.getSharedPreferences().size() != 0) {
            ArrayList<PreferenceList.PreferenceEntry> sharedPreferences = preferenceList2.getSharedPreferences();
            // A fresh builder is used, so any field that no entry matches keeps whatever value a
            // new builder starts with.
            DemoReportBuilder demoReportBuilder = new DemoReportBuilder();
            Iterator<PreferenceList.PreferenceEntry> it = sharedPreferences.iterator();
            while (it.hasNext()) {
                PreferenceList.PreferenceEntry next = it.next();
                // Each key goes to at most one setter, because this is an else-if chain; unknown
                // keys are skipped. A key that appears twice calls its setter twice, and the later
                // entry's value is passed last.
                if (next.getKey().equalsIgnoreCase("demoReport")) {
                    // The entry's boolean value is passed as it is; for example, an entry with key
                    // DEMOREPORT and value true still reaches setDemoReport(true).
                    demoReportBuilder.setDemoReport(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoHaveDoubt")) {
                    demoReportBuilder.setDemoHaveDoubt(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoAnswer")) {
                    demoReportBuilder.setDemoAnswer(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoContacts")) {
                    demoReportBuilder.setDemoContacts(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoContactChat")) {
                    demoReportBuilder.setDemoContactChat(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoCourseContent")) {
                    demoReportBuilder.setDemoCourseContent(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoImproveCourse")) {
                    demoReportBuilder.setDemoImproveCourse(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoLeaveCourse")) {
                    demoReportBuilder.setDemoLeaveCourse(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoWriteUp")) {
                    demoReportBuilder.setDemoWriteUp(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoForumRules")) {
                    demoReportBuilder.setDemoForumRules(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSearchContent")) {
                    demoReportBuilder.setDemoSearchContent(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSearchCourse")) {
                    demoReportBuilder.setDemoSearchCourse(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSearchTest")) {
                    demoReportBuilder.setDemoSearchTest(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSearchPeople")) {
                    demoReportBuilder.setDemoSearchPeople(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSubCourse")) {
                    demoReportBuilder.setDemoSubCourse(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSubCourseAll")) {
                    demoReportBuilder.setDemoSubCourseAll(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSubCourseVideo")) {
                    demoReportBuilder.setDemoSubCourseVideo(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSubCourseDocs")) {
                    demoReportBuilder.setDemoSubCourseDocs(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoSubCourseTests")) {
                    demoReportBuilder.setDemoSubCourseTests(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoUpvote")) {
                    demoReportBuilder.setDemoUpvote(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoStudyGroup")) {
                    demoReportBuilder.setDemoStudyGroup(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoInvite")) {
                    demoReportBuilder.setDemoInvite(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoRecentlyViewed")) {
                    demoReportBuilder.setDemoRecentlyViewed(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoEnrolledCourses")) {
                    demoReportBuilder.setDemoEnrolledCourses(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoRecommendedCourses")) {
                    demoReportBuilder.setDemoRecommendedCourses(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoTrendingTests")) {
                    demoReportBuilder.setDemoTrendingTests(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoRecentContent")) {
                    demoReportBuilder.setDemoRecentContent(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoLeaveLearn")) {
                    demoReportBuilder.setDemoLeaveLearn(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoDynamicTest")) {
                    demoReportBuilder.setDemoDynamicTest(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoLearnTab")) {
                    demoReportBuilder.setDemoLearnTab(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoDiscussTab")) {
                    demoReportBuilder.setDemoDiscussTab(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoProfileTab")) {
                    demoReportBuilder.setDemoProfileTab(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("demoPhoneRotate")) {
                    demoReportBuilder.setDemoPhoneRotate(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationReadDoc")) {
                    demoReportBuilder.setUserActivationReadDoc(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationAttemptTest")) {
                    demoReportBuilder.setUserActivationAttemptTest(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationWatchVideo")) {
                    demoReportBuilder.setUserActivationWatchVideo(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationDynamicTest")) {
                    demoReportBuilder.setUserActivationDynamicTest(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationExploreCourse")) {
                    demoReportBuilder.setUserActivationExploreCourse(next.isValue());
                } else if (next.getKey().equalsIgnoreCase("userActivationComplete")) {
                    demoReportBuilder.setUserActivationComplete(next.isValue());
                }
            }
            // Saving happens once after the loop, so a failure part-way through the loop writes
            // nothing.
            demoReportBuilder.save(this.activity);
        }
        // This runs for empty lists too, so navigation always follows a successful emission.
        CommonUtil.Companion.hideKeyboard(this.activity);
        new Handler().postDelayed(new OtpNavigationRunnable(this.activity), 500L);
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
