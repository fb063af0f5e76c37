/*
 * Runs once per PreferenceList the source emits. onNext matches each entry's key against a fixed
 * set of flag names, copies its boolean into one new DemoReportBuilder, saves that builder through
 * the slider activity, and then, like onError, lets openNext decide navigation. So with openNext
 * true the user moves on whether the fetch succeeds, fails or returns no entries. onComplete and
 * onSubscribe do nothing.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.DemoReportBuilder;
import com.valmerix.datamodels.PreferenceList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Applies the boolean flags from a server PreferenceList to local preferences through
 * DemoReportBuilder. The openNext flag decides whether the next screen opens after success or
 * failure.
 */
public final class SliderDataObserver implements Observer<PreferenceList> {
    /**
     * The activity serves twice: as the argument to DemoReportBuilder.save and as the screen
     * SliderActivity.openNextScreen advances from.
     */
    public final SliderActivity sliderActivity;
    /**
     * Fixed at construction and read in both onNext and onError, so one observer instance applies
     * the same navigation rule to both outcomes.
     */
    public final boolean openNext;

    public SliderDataObserver(SliderActivity sliderActivity, boolean openNext) {
        this.sliderActivity = sliderActivity;
        this.openNext = openNext;
    }

    /**
     * Navigation happens only in onNext and onError, so a source that completes without emitting
     * anything leaves the user on this screen even when openNext is true.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        // The error is otherwise swallowed. With openNext false, a failure leaves the user on
        // this screen.
        if (this.openNext) {
            // No flags are saved on this path, so local preferences keep whatever values they held
            // before the request.
            SliderActivity.openNextScreen(this.sliderActivity);
        }
    }

    @Override
    public final void onNext(PreferenceList preferenceList) {
        // A null or empty list skips the builder and the save entirely; the navigation step below
        // still runs.
        if (preferenceList.getSharedPreferences() != null && preferenceList.getSharedPreferences().size() != 0) {
            ArrayList<PreferenceList.PreferenceEntry> sharedPreferences = preferenceList.getSharedPreferences();
            // A fresh builder per emission, so only keys present in this list reach a setter;
            // flags the server leaves out are never passed to one.
            DemoReportBuilder demoReportBuilder2 = new DemoReportBuilder();
            // Copy each flag sent by the server into the local preferences
            for (PreferenceList.PreferenceEntry preferenceEntry : sharedPreferences) {
                // Matching is whole-string and case-insensitive, so "DEMOREPORT" takes this branch
                // while "demoReports" takes none. Each entry must carry a non-null key, since
                // getKey() is dereferenced here.
                if (preferenceEntry.getKey().equalsIgnoreCase("demoReport")) {
                    demoReportBuilder2.setDemoReport(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoHaveDoubt")) {
                    demoReportBuilder2.setDemoHaveDoubt(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoAnswer")) {
                    demoReportBuilder2.setDemoAnswer(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoContacts")) {
                    demoReportBuilder2.setDemoContacts(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoContactChat")) {
                    // The chain is tried top to bottom and stops at the first match, so each entry
                    // sets at most one flag.
                    demoReportBuilder2.setDemoContactChat(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoCourseContent")) {
                    demoReportBuilder2.setDemoCourseContent(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoImproveCourse")) {
                    demoReportBuilder2.setDemoImproveCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoLeaveCourse")) {
                    demoReportBuilder2.setDemoLeaveCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoWriteUp")) {
                    // If the list holds the same key twice, both entries reach the same setter and
                    // the later entry's value is the last one passed.
                    demoReportBuilder2.setDemoWriteUp(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoForumRules")) {
                    demoReportBuilder2.setDemoForumRules(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSearchContent")) {
                    demoReportBuilder2.setDemoSearchContent(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSearchCourse")) {
                    demoReportBuilder2.setDemoSearchCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSearchTest")) {
                    demoReportBuilder2.setDemoSearchTest(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSearchPeople")) {
                    demoReportBuilder2.setDemoSearchPeople(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSubCourse")) {
                    // demoSubCourse sits before demoSubCourseAll and the other longer
                    // demoSubCourse keys, but since matching is exact rather than by prefix, this
                    // order never sends one of them to the wrong setter.
                    demoReportBuilder2.setDemoSubCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSubCourseAll")) {
                    demoReportBuilder2.setDemoSubCourseAll(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSubCourseVideo")) {
                    demoReportBuilder2.setDemoSubCourseVideo(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSubCourseDocs")) {
                    demoReportBuilder2.setDemoSubCourseDocs(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoSubCourseTests")) {
                    demoReportBuilder2.setDemoSubCourseTests(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoUpvote")) {
                    demoReportBuilder2.setDemoUpvote(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoStudyGroup")) {
                    demoReportBuilder2.setDemoStudyGroup(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoInvite")) {
                    demoReportBuilder2.setDemoInvite(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoRecentlyViewed")) {
                    demoReportBuilder2.setDemoRecentlyViewed(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoEnrolledCourses")) {
                    demoReportBuilder2.setDemoEnrolledCourses(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoRecommendedCourses")) {
                    demoReportBuilder2.setDemoRecommendedCourses(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoTrendingTests")) {
                    demoReportBuilder2.setDemoTrendingTests(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoRecentContent")) {
                    demoReportBuilder2.setDemoRecentContent(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoLeaveLearn")) {
                    demoReportBuilder2.setDemoLeaveLearn(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoDynamicTest")) {
                    demoReportBuilder2.setDemoDynamicTest(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoLearnTab")) {
                    // Each value is copied as it arrives, so a false from the server is set
                    // explicitly rather than skipped.
                    demoReportBuilder2.setDemoLearnTab(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoDiscussTab")) {
                    demoReportBuilder2.setDemoDiscussTab(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoProfileTab")) {
                    demoReportBuilder2.setDemoProfileTab(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("demoPhoneRotate")) {
                    demoReportBuilder2.setDemoPhoneRotate(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationReadDoc")) {
                    // The userActivation keys share the builder with the demo flags, so all of
                    // them are written by the single save call below.
                    demoReportBuilder2.setUserActivationReadDoc(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationAttemptTest")) {
                    demoReportBuilder2.setUserActivationAttemptTest(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationWatchVideo")) {
                    demoReportBuilder2.setUserActivationWatchVideo(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationDynamicTest")) {
                    demoReportBuilder2.setUserActivationDynamicTest(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationExploreCourse")) {
                    demoReportBuilder2.setUserActivationExploreCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationCourse")) {
                    demoReportBuilder2.setUserActivationCourse(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("userActivationComplete")) {
                    demoReportBuilder2.setUserActivationComplete(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("hasOpenedEditProfile")) {
                    demoReportBuilder2.setHasOpenedEditProfile(preferenceEntry.isValue());
                } else if (preferenceEntry.getKey().equalsIgnoreCase("dontAskRating")) {
                    // A key matching none of the names drops out of the chain with no effect; a
                    // new server flag needs its own branch here and a matching setter on
                    // DemoReportBuilder.
                    demoReportBuilder2.setDontAskRating(preferenceEntry.isValue());
                }
            }
            // Called once after the loop rather than per entry, so the flags from one emission are
            // written together.
            demoReportBuilder2.save(this.sliderActivity);
        }
        // Reached whether or not a save happened above.
        if (this.openNext) {
            SliderActivity.openNextScreen(this.sliderActivity);
        }
    }

    /**
     * The Disposable is not kept, so this observer itself never cancels the subscription.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
