/*
 * Moves 42 boolean flags between an object and two Android SharedPreferences files: 33 demo flags
 * in the private "show_demo" file and 9 others in the default preferences. Data enters in one of
 * two ways: through the setters, starting from the all-false no-arg constructor, or through the
 * Context constructor, which reads the values stored now. save then writes every flag back.
 * onGotItReferrer chains these steps by setting all flags to true before saving, while
 * saveToPreferences and handleGotIt simply forward to save and onGotItReferrer. Key names in the
 * reading constructor and in save must stay identical, or a round trip loses values.
 */
package com.valmerix.datamodels;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The onboarding flags that the server keeps for a user (which demos were seen, which first steps
 * were taken), gathered after login and written to the preferences that the screens read: the
 * demo flags to "show_demo", the others to the default preferences, each under its snake_case key.
 * A flag the server did not send is saved as false.
 */
public class DemoReportBuilder {

    /**
     * First of the 33 demo flags, running through demoWriteUp. Each is read from and saved to the
     * show_demo file under the snake_case form of its name, so a new demo flag needs a field, a
     * setter, a read line and a save line.
     */
    private boolean demoAnswer;
    private boolean demoContactChat;
    private boolean demoContacts;
    private boolean demoCourseContent;
    private boolean demoDiscussTab;
    private boolean demoDynamicTest;
    private boolean demoEnrolledCourses;
    private boolean demoForumRules;
    private boolean demoHaveDoubt;
    private boolean demoImproveCourse;
    private boolean demoInvite;
    private boolean demoLearnTab;
    private boolean demoLeaveCourse;
    private boolean demoLeaveLearn;
    private boolean demoPhoneRotate;
    private boolean demoProfileTab;
    private boolean demoRecentContent;
    private boolean demoRecentlyViewed;
    private boolean demoRecommendedCourses;
    private boolean demoReport;
    private boolean demoSearchContent;
    private boolean demoSearchCourse;
    private boolean demoSearchPeople;
    private boolean demoSearchTest;
    private boolean demoStudyGroup;
    private boolean demoSubCourse;
    private boolean demoSubCourseAll;
    private boolean demoSubCourseDocs;
    private boolean demoSubCourseTests;
    private boolean demoSubCourseVideo;
    private boolean demoTrendingTests;
    private boolean demoUpvote;
    private boolean demoWriteUp;
    /**
     * From here on come the nine flags that live in the default shared preferences rather than in
     * show_demo.
     */
    private boolean dontAskRating;
    private boolean hasOpenedEditProfile;
    private boolean userActivationAttemptTest;
    private boolean userActivationComplete;
    private boolean userActivationCourse;
    private boolean userActivationDynamicTest;
    private boolean userActivationExploreCourse;
    private boolean userActivationReadDoc;
    /**
     * Last of the 42 fields. Together they form the full set that both the Context constructor and
     * save cover: no flag is read but not saved, or saved but not read.
     */
    private boolean userActivationWatchVideo;

    /**
     * Leaves all 42 flags false, since boolean fields start false. A flag whose setter is never
     * called is then saved as false by save, overwriting any stored true.
     */
    public DemoReportBuilder() {
    }

    /**
     * Reads the flags back from the preferences that save writes, so they can be sent to the
     * server.
     */
    public DemoReportBuilder(Context context) {
        // Opens the same private file name that save writes, so reads and writes meet the same
        // data.
        SharedPreferences demo = context.getSharedPreferences("show_demo", Context.MODE_PRIVATE);
        // The default preferences hold the nine non-demo flags; the same call in save reaches the
        // same file.
        SharedPreferences other = PreferenceManager.getDefaultSharedPreferences(context);
        // A key never written reads as false, so on a fresh install this object matches the no-arg
        // constructor. Example: if show_demo holds only demo_invite as true, this builds
        // demoInvite true and the other 41 flags false.
        demoAnswer = demo.getBoolean("demo_answer", false);
        demoContactChat = demo.getBoolean("demo_contact_chat", false);
        demoContacts = demo.getBoolean("demo_contacts", false);
        demoCourseContent = demo.getBoolean("demo_course_content", false);
        demoDiscussTab = demo.getBoolean("demo_discuss_tab", false);
        demoDynamicTest = demo.getBoolean("demo_dynamic_test", false);
        demoEnrolledCourses = demo.getBoolean("demo_enrolled_courses", false);
        demoForumRules = demo.getBoolean("demo_forum_rules", false);
        demoHaveDoubt = demo.getBoolean("demo_have_doubt", false);
        demoImproveCourse = demo.getBoolean("demo_improve_course", false);
        demoInvite = demo.getBoolean("demo_invite", false);
        demoLearnTab = demo.getBoolean("demo_learn_tab", false);
        demoLeaveCourse = demo.getBoolean("demo_leave_course", false);
        demoLeaveLearn = demo.getBoolean("demo_leave_learn", false);
        demoPhoneRotate = demo.getBoolean("demo_phone_rotate", false);
        demoProfileTab = demo.getBoolean("demo_profile_tab", false);
        demoRecentContent = demo.getBoolean("demo_recent_content", false);
        demoRecentlyViewed = demo.getBoolean("demo_recently_viewed", false);
        demoRecommendedCourses = demo.getBoolean("demo_recommended_courses", false);
        demoReport = demo.getBoolean("demo_report", false);
        demoSearchContent = demo.getBoolean("demo_search_content", false);
        demoSearchCourse = demo.getBoolean("demo_search_course", false);
        demoSearchPeople = demo.getBoolean("demo_search_people", false);
        demoSearchTest = demo.getBoolean("demo_search_test", false);
        demoStudyGroup = demo.getBoolean("demo_study_group", false);
        demoSubCourse = demo.getBoolean("demo_sub_course", false);
        demoSubCourseAll = demo.getBoolean("demo_sub_course_all", false);
        demoSubCourseDocs = demo.getBoolean("demo_sub_course_docs", false);
        demoSubCourseTests = demo.getBoolean("demo_sub_course_tests", false);
        demoSubCourseVideo = demo.getBoolean("demo_sub_course_video", false);
        demoTrendingTests = demo.getBoolean("demo_trending_tests", false);
        demoUpvote = demo.getBoolean("demo_upvote", false);
        demoWriteUp = demo.getBoolean("demo_write_up", false);
        // The remaining reads switch to the default preferences; reading one of these from
        // show_demo instead would miss the stored value.
        dontAskRating = other.getBoolean("dont_ask_rating", false);
        hasOpenedEditProfile = other.getBoolean("has_opened_edit_profile", false);
        userActivationAttemptTest = other.getBoolean("user_activation_attempt_test", false);
        userActivationComplete = other.getBoolean("user_activation_complete", false);
        userActivationCourse = other.getBoolean("user_activation_course", false);
        userActivationDynamicTest = other.getBoolean("user_activation_dynamic_test", false);
        userActivationExploreCourse = other.getBoolean("user_activation_explore_course", false);
        userActivationReadDoc = other.getBoolean("user_activation_read_doc", false);
        // Each flag is copied on its own and the activation flags are not combined, so
        // user_activation_complete keeps its stored value whatever the six other activation flags
        // hold.
        userActivationWatchVideo = other.getBoolean("user_activation_watch_video", false);
    }

    /**
     * Each setter only assigns its field. Nothing touches storage until save runs, so several
     * setters can be called in any order before one save.
     */
    public void setDemoAnswer(boolean demoAnswer) {
        this.demoAnswer = demoAnswer;
    }

    public void setDemoContactChat(boolean demoContactChat) {
        this.demoContactChat = demoContactChat;
    }

    public void setDemoContacts(boolean demoContacts) {
        this.demoContacts = demoContacts;
    }

    public void setDemoCourseContent(boolean demoCourseContent) {
        this.demoCourseContent = demoCourseContent;
    }

    public void setDemoDiscussTab(boolean demoDiscussTab) {
        this.demoDiscussTab = demoDiscussTab;
    }

    public void setDemoDynamicTest(boolean demoDynamicTest) {
        this.demoDynamicTest = demoDynamicTest;
    }

    public void setDemoEnrolledCourses(boolean demoEnrolledCourses) {
        this.demoEnrolledCourses = demoEnrolledCourses;
    }

    public void setDemoForumRules(boolean demoForumRules) {
        this.demoForumRules = demoForumRules;
    }

    public void setDemoHaveDoubt(boolean demoHaveDoubt) {
        this.demoHaveDoubt = demoHaveDoubt;
    }

    public void setDemoImproveCourse(boolean demoImproveCourse) {
        this.demoImproveCourse = demoImproveCourse;
    }

    public void setDemoInvite(boolean demoInvite) {
        this.demoInvite = demoInvite;
    }

    public void setDemoLearnTab(boolean demoLearnTab) {
        this.demoLearnTab = demoLearnTab;
    }

    public void setDemoLeaveCourse(boolean demoLeaveCourse) {
        this.demoLeaveCourse = demoLeaveCourse;
    }

    public void setDemoLeaveLearn(boolean demoLeaveLearn) {
        this.demoLeaveLearn = demoLeaveLearn;
    }

    public void setDemoPhoneRotate(boolean demoPhoneRotate) {
        this.demoPhoneRotate = demoPhoneRotate;
    }

    public void setDemoProfileTab(boolean demoProfileTab) {
        this.demoProfileTab = demoProfileTab;
    }

    public void setDemoRecentContent(boolean demoRecentContent) {
        this.demoRecentContent = demoRecentContent;
    }

    public void setDemoRecentlyViewed(boolean demoRecentlyViewed) {
        this.demoRecentlyViewed = demoRecentlyViewed;
    }

    public void setDemoRecommendedCourses(boolean demoRecommendedCourses) {
        this.demoRecommendedCourses = demoRecommendedCourses;
    }

    public void setDemoReport(boolean demoReport) {
        this.demoReport = demoReport;
    }

    public void setDemoSearchContent(boolean demoSearchContent) {
        this.demoSearchContent = demoSearchContent;
    }

    public void setDemoSearchCourse(boolean demoSearchCourse) {
        this.demoSearchCourse = demoSearchCourse;
    }

    public void setDemoSearchPeople(boolean demoSearchPeople) {
        this.demoSearchPeople = demoSearchPeople;
    }

    public void setDemoSearchTest(boolean demoSearchTest) {
        this.demoSearchTest = demoSearchTest;
    }

    public void setDemoStudyGroup(boolean demoStudyGroup) {
        this.demoStudyGroup = demoStudyGroup;
    }

    public void setDemoSubCourse(boolean demoSubCourse) {
        this.demoSubCourse = demoSubCourse;
    }

    public void setDemoSubCourseAll(boolean demoSubCourseAll) {
        this.demoSubCourseAll = demoSubCourseAll;
    }

    public void setDemoSubCourseDocs(boolean demoSubCourseDocs) {
        this.demoSubCourseDocs = demoSubCourseDocs;
    }

    public void setDemoSubCourseTests(boolean demoSubCourseTests) {
        this.demoSubCourseTests = demoSubCourseTests;
    }

    public void setDemoSubCourseVideo(boolean demoSubCourseVideo) {
        this.demoSubCourseVideo = demoSubCourseVideo;
    }

    public void setDemoTrendingTests(boolean demoTrendingTests) {
        this.demoTrendingTests = demoTrendingTests;
    }

    public void setDemoUpvote(boolean demoUpvote) {
        this.demoUpvote = demoUpvote;
    }

    public void setDemoWriteUp(boolean demoWriteUp) {
        this.demoWriteUp = demoWriteUp;
    }

    /**
     * The nine setters from here down fill flags that save writes to the default preferences, not
     * to show_demo.
     */
    public void setDontAskRating(boolean dontAskRating) {
        this.dontAskRating = dontAskRating;
    }

    public void setHasOpenedEditProfile(boolean hasOpenedEditProfile) {
        this.hasOpenedEditProfile = hasOpenedEditProfile;
    }

    public void setUserActivationAttemptTest(boolean userActivationAttemptTest) {
        this.userActivationAttemptTest = userActivationAttemptTest;
    }

    public void setUserActivationComplete(boolean userActivationComplete) {
        this.userActivationComplete = userActivationComplete;
    }

    public void setUserActivationCourse(boolean userActivationCourse) {
        this.userActivationCourse = userActivationCourse;
    }

    public void setUserActivationDynamicTest(boolean userActivationDynamicTest) {
        this.userActivationDynamicTest = userActivationDynamicTest;
    }

    public void setUserActivationExploreCourse(boolean userActivationExploreCourse) {
        this.userActivationExploreCourse = userActivationExploreCourse;
    }

    public void setUserActivationReadDoc(boolean userActivationReadDoc) {
        this.userActivationReadDoc = userActivationReadDoc;
    }

    /**
     * Last setter. A caller filling this object must call each setter it has a value for, since
     * any flag left unset is saved as false.
     */
    public void setUserActivationWatchVideo(boolean userActivationWatchVideo) {
        this.userActivationWatchVideo = userActivationWatchVideo;
    }

    /**
     * Writes all 42 flags in one pass, not just the changed ones, so any flag left false in this
     * object replaces a stored true. With the example above, save writes demo_invite as true and
     * 41 explicit false values.
     */
    public void save(Context context) {
        // One editor per file; both are created before any put, so each file gets a single batch
        // of changes.
        SharedPreferences.Editor demo = context.getSharedPreferences("show_demo", Context.MODE_PRIVATE).edit();
        // The default-preferences editor is separate, so the nine non-demo flags go to a different
        // file from the demo ones.
        SharedPreferences.Editor other = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // A put only stages a value in the editor; nothing reaches the preferences until apply
        // below.
        demo.putBoolean("demo_answer", demoAnswer);
        demo.putBoolean("demo_contact_chat", demoContactChat);
        demo.putBoolean("demo_contacts", demoContacts);
        demo.putBoolean("demo_course_content", demoCourseContent);
        demo.putBoolean("demo_discuss_tab", demoDiscussTab);
        demo.putBoolean("demo_dynamic_test", demoDynamicTest);
        demo.putBoolean("demo_enrolled_courses", demoEnrolledCourses);
        demo.putBoolean("demo_forum_rules", demoForumRules);
        demo.putBoolean("demo_have_doubt", demoHaveDoubt);
        demo.putBoolean("demo_improve_course", demoImproveCourse);
        demo.putBoolean("demo_invite", demoInvite);
        demo.putBoolean("demo_learn_tab", demoLearnTab);
        demo.putBoolean("demo_leave_course", demoLeaveCourse);
        demo.putBoolean("demo_leave_learn", demoLeaveLearn);
        demo.putBoolean("demo_phone_rotate", demoPhoneRotate);
        demo.putBoolean("demo_profile_tab", demoProfileTab);
        demo.putBoolean("demo_recent_content", demoRecentContent);
        demo.putBoolean("demo_recently_viewed", demoRecentlyViewed);
        demo.putBoolean("demo_recommended_courses", demoRecommendedCourses);
        demo.putBoolean("demo_report", demoReport);
        demo.putBoolean("demo_search_content", demoSearchContent);
        demo.putBoolean("demo_search_course", demoSearchCourse);
        demo.putBoolean("demo_search_people", demoSearchPeople);
        demo.putBoolean("demo_search_test", demoSearchTest);
        demo.putBoolean("demo_study_group", demoStudyGroup);
        demo.putBoolean("demo_sub_course", demoSubCourse);
        demo.putBoolean("demo_sub_course_all", demoSubCourseAll);
        demo.putBoolean("demo_sub_course_docs", demoSubCourseDocs);
        demo.putBoolean("demo_sub_course_tests", demoSubCourseTests);
        demo.putBoolean("demo_sub_course_video", demoSubCourseVideo);
        demo.putBoolean("demo_trending_tests", demoTrendingTests);
        demo.putBoolean("demo_upvote", demoUpvote);
        demo.putBoolean("demo_write_up", demoWriteUp);
        // Non-demo keys go through the second editor. Putting them on the demo editor would store
        // them in show_demo, where the Context constructor would not find them.
        other.putBoolean("dont_ask_rating", dontAskRating);
        other.putBoolean("has_opened_edit_profile", hasOpenedEditProfile);
        other.putBoolean("user_activation_attempt_test", userActivationAttemptTest);
        other.putBoolean("user_activation_complete", userActivationComplete);
        other.putBoolean("user_activation_course", userActivationCourse);
        other.putBoolean("user_activation_dynamic_test", userActivationDynamicTest);
        other.putBoolean("user_activation_explore_course", userActivationExploreCourse);
        other.putBoolean("user_activation_read_doc", userActivationReadDoc);
        // Last put; after this, the two editors hold all 42 staged values between them.
        other.putBoolean("user_activation_watch_video", userActivationWatchVideo);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this method returns without waiting. The two files are committed separately, not as one
        // atomic step.
        demo.apply();
        // Without apply, or commit, the values staged on this editor would be dropped and nothing
        // would be stored.
        other.apply();
    }

    /**
     * Same effect as save, with the same rule that all 42 keys are rewritten; it only forwards the
     * call.
     */
    public void saveToPreferences(Context context) {
        save(context);
    }

    /**
     * An install that came through the "GOTIT" referrer has seen the demos already: every flag is
     * saved as done.
     */
    public static void onGotItReferrer(Context context) {
        // Starts from the all-false object and sets every field explicitly, so stored values play
        // no part in the result.
        DemoReportBuilder builder = new DemoReportBuilder();
        // The calls follow the field order. A flag added to the class but not set here would be
        // saved as false by this path.
        builder.setDemoAnswer(true);
        builder.setDemoContactChat(true);
        builder.setDemoContacts(true);
        builder.setDemoCourseContent(true);
        builder.setDemoDiscussTab(true);
        builder.setDemoDynamicTest(true);
        builder.setDemoEnrolledCourses(true);
        builder.setDemoForumRules(true);
        builder.setDemoHaveDoubt(true);
        builder.setDemoImproveCourse(true);
        builder.setDemoInvite(true);
        builder.setDemoLearnTab(true);
        builder.setDemoLeaveCourse(true);
        builder.setDemoLeaveLearn(true);
        builder.setDemoPhoneRotate(true);
        builder.setDemoProfileTab(true);
        builder.setDemoRecentContent(true);
        builder.setDemoRecentlyViewed(true);
        builder.setDemoRecommendedCourses(true);
        builder.setDemoReport(true);
        builder.setDemoSearchContent(true);
        builder.setDemoSearchCourse(true);
        builder.setDemoSearchPeople(true);
        builder.setDemoSearchTest(true);
        builder.setDemoStudyGroup(true);
        builder.setDemoSubCourse(true);
        builder.setDemoSubCourseAll(true);
        builder.setDemoSubCourseDocs(true);
        builder.setDemoSubCourseTests(true);
        builder.setDemoSubCourseVideo(true);
        builder.setDemoTrendingTests(true);
        builder.setDemoUpvote(true);
        builder.setDemoWriteUp(true);
        // Besides the demo flags, the nine default-preference flags are also set to true,
        // including dont_ask_rating and user_activation_complete.
        builder.setDontAskRating(true);
        builder.setHasOpenedEditProfile(true);
        builder.setUserActivationAttemptTest(true);
        builder.setUserActivationComplete(true);
        builder.setUserActivationCourse(true);
        builder.setUserActivationDynamicTest(true);
        builder.setUserActivationExploreCourse(true);
        builder.setUserActivationReadDoc(true);
        builder.setUserActivationWatchVideo(true);
        // Overwrites both files with true for all 42 keys, replacing whatever was there, so
        // calling this twice leaves the same state. Example: if show_demo held demo_invite as
        // false, it now holds true, and a later new DemoReportBuilder(context) returns all 42
        // flags as true.
        builder.save(context);
    }

    /**
     * Forwards to onGotItReferrer with no extra steps, so both names have the same effect.
     */
    public static void handleGotIt(Context context) {
        onGotItReferrer(context);
    }
}
