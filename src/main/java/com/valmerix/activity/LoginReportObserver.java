/*
 * Receives the user's stored preference flags during login, copies them into a DemoReportBuilder
 * and saves that builder through the login activity. Whatever the outcome, it then hands control
 * back to the activity. onNext and onError both end in showSuccessAndNavigate, so a result or a
 * failure each moves the user on. onComplete does nothing, so a stream that completes without
 * emitting leaves navigation untriggered.
 */
package com.valmerix.activity;

import java.util.ArrayList;

import com.valmerix.datamodels.DemoReportBuilder;
import com.valmerix.datamodels.PreferenceList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Used as a raw Observer, so each emitted item arrives as Object and is cast in onNext.
 */
public final class LoginReportObserver implements Observer {
    /**
     * Activity that receives the saved flags and performs the navigation.
     */
    public final LoginActivity activity;

    public LoginReportObserver(final LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The subscription handle is not kept, so this observer cannot dispose of the stream.
     */
    @Override // io.reactivex.rxjava3.core.Observer
    public void onSubscribe(Disposable d) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public void onNext(Object o) {
        // The cast assumes every emitted item is a PreferenceList.
        PreferenceList preferenceList = (PreferenceList) o;
        DemoReportBuilder data;
        // A null or empty list skips building and saving entirely, so stored flags are left as
        // they were, and navigation still follows.
        if (preferenceList.getSharedPreferences()  != null && preferenceList.getSharedPreferences().size() != 0)
        {
            // A fresh builder is created for each list, so any flag that no entry sets keeps the
            // builder's default value.
            data = new DemoReportBuilder();
            ArrayList<PreferenceList.PreferenceEntry> list =  preferenceList.getSharedPreferences();
            // Entries are handled in list order. A key that appears twice calls its setter twice,
            // so the later entry is the last value passed.
            for(PreferenceList.PreferenceEntry pref : list) {
                // Keys are matched regardless of case, so "DemoReport" and "demoreport" both reach
                // setDemoReport. A key that matches none of the branches is skipped without error.
                if(pref.getKey().equalsIgnoreCase("demoReport"))
                    data.setDemoReport(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoHaveDoubt"))
                    data.setDemoHaveDoubt(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoAnswer"))
                    data.setDemoAnswer(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoContacts"))
                    data.setDemoContacts(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoContactChat"))
                    data.setDemoContactChat(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoCourseContent"))
                    data.setDemoCourseContent(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoImproveCourse"))
                    data.setDemoImproveCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoLeaveCourse"))
                    data.setDemoLeaveCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoWriteUp"))
                    data.setDemoWriteUp(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoForumRules"))
                    data.setDemoForumRules(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSearchContent"))
                    data.setDemoSearchContent(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSearchCourse"))
                    data.setDemoSearchCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSearchTest"))
                    data.setDemoSearchTest(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSearchPeople"))
                    data.setDemoSearchPeople(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSubCourse"))
                    data.setDemoSubCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSubCourseAll"))
                    data.setDemoSubCourseAll(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSubCourseVideo"))
                    data.setDemoSubCourseVideo(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSubCourseDocs"))
                    data.setDemoSubCourseDocs(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoSubCourseTests"))
                    data.setDemoSubCourseTests(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoUpvote"))
                    data.setDemoUpvote(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoStudyGroup"))
                    data.setDemoStudyGroup(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoInvite"))
                    data.setDemoInvite(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoRecentlyViewed"))
                    data.setDemoRecentlyViewed(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoEnrolledCourses"))
                    data.setDemoEnrolledCourses(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoRecommendedCourses"))
                    data.setDemoRecommendedCourses(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoTrendingTests"))
                    data.setDemoTrendingTests(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoRecentContent"))
                    data.setDemoRecentContent(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoLeaveLearn"))
                    data.setDemoLeaveLearn(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoDynamicTest"))
                    data.setDemoDynamicTest(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoLearnTab"))
                    data.setDemoLearnTab(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoDiscussTab"))
                    data.setDemoDiscussTab(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoProfileTab"))
                    data.setDemoProfileTab(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("demoPhoneRotate"))
                    data.setDemoPhoneRotate(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationReadDoc"))
                    data.setUserActivationReadDoc(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationAttemptTest"))
                    data.setUserActivationAttemptTest(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationWatchVideo"))
                    data.setUserActivationWatchVideo(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationDynamicTest"))
                    data.setUserActivationDynamicTest(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationExploreCourse"))
                    data.setUserActivationExploreCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationCourse"))
                    data.setUserActivationCourse(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("userActivationComplete"))
                    data.setUserActivationComplete(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("hasOpenedEditProfile"))
                    data.setHasOpenedEditProfile(pref.isValue());
                else if(pref.getKey().equalsIgnoreCase("dontAskRating"))
                    data.setDontAskRating(pref.isValue());
            }
            // The save happens only after the whole list has been read, so each recognised key is
            // already applied when the data is written.
            data.save(activity);
        }
        // This sits outside the if, so the activity navigates whether or not anything was saved.
        activity.showSuccessAndNavigate();

    }

    /**
     * A failed request still lets login continue, without saving any flags.
     */
    @Override
    public void onError(Throwable e) {
        activity.showSuccessAndNavigate();
    }

    /**
     * This does nothing, so navigation comes from onNext or onError alone.
     */
    @Override
    public void onComplete() {
    }
}
