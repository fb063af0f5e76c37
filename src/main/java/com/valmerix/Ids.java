/*
 * Holds view ids copied from R into static fields when the class is initialised, so other code can
 * read them by these names. The fields are not final, so an assignment anywhere would change the
 * value every later reader sees.
 */
package com.valmerix;

/** View ids, read from R. */
public final class Ids {
    /**
     * Fields are kept in case-sensitive character order, so a new id goes in its sorted place.
     * tvOR sits before tvOkay because uppercase letters sort before lowercase ones.
     */
    public static int clDelete = R.id.clDelete;
    public static int clImprovement = R.id.clImprovement;
    public static int cvViewAll = R.id.cvViewAll;
    public static int ivCalender = R.id.ivCalender;
    public static int ivlock = R.id.ivlock;
    public static int llAfternoon = R.id.llAfternoon;
    public static int llEarlyMorning = R.id.llEarlyMorning;
    public static int llEvening = R.id.llEvening;
    public static int llMorning = R.id.llMorning;
    public static int llNext = R.id.llNext;
    public static int llNight = R.id.llNight;
    public static int llPlayStoreRating = R.id.llPlayStoreRating;
    public static int llSubCategory = R.id.llSubCategory;
    public static int lrShimmerLayout = R.id.lrShimmerLayout;
    /**
     * Holds the same value as ViewIdValmerix.mCardView, since both read R.id.mCardView.
     */
    public static int mCardView = R.id.mCardView;
    public static int reminderDeleteMessage = R.id.reminderDeleteMessage;
    public static int reminderSuggestion = R.id.reminderSuggestion;
    public static int rvContent = R.id.rvContent;
    /**
     * tv1 to tv5 are five unrelated fields, and nothing here indexes them, so code that walks them
     * has to name all five.
     */
    public static int tv1 = R.id.tv1;
    public static int tv2 = R.id.tv2;
    public static int tv3 = R.id.tv3;
    public static int tv4 = R.id.tv4;
    public static int tv5 = R.id.tv5;
    public static int tvContent = R.id.tvContent;
    public static int tvContentDescription = R.id.tvContentDescription;
    public static int tvGotIt = R.id.tvGotIt;
    public static int tvNext = R.id.tvNext;
    public static int tvNotNow = R.id.tvNotNow;
    public static int tvOR = R.id.tvOR;
    public static int tvOkay = R.id.tvOkay;
    public static int tvQuit = R.id.tvQuit;
    public static int tvReminderMessage = R.id.tvReminderMessage;
    public static int tvSetReminder = R.id.tvSetReminder;
    public static int tvStudyReminder = R.id.tvStudyReminder;
    public static int tvSubCategoryImage = R.id.tvSubCategoryImage;
    public static int tvSubCategoryName = R.id.tvSubCategoryName;
    public static int tvSuggestion = R.id.tvSuggestion;
    public static int tvViewAll = R.id.tvViewAll;
    public static int tvWhenWantReminder = R.id.tvWhenWantReminder;
    public static int whReminderAMPM = R.id.whReminderAMPM;
    public static int whReminderHours = R.id.whReminderHours;
    public static int whReminderMinute = R.id.whReminderMinute;
}
