/*
 * Holds the view ids used by the study list items, copied from R into static fields when the class
 * is initialised. Because the fields are not final, a write to any of them changes what later
 * readers get.
 */
package com.valmerix;

/** View ids of the study lists, read from R. */
public final class ViewIdValmerix {
    /**
     * Fields run in case-sensitive character order, from cvViewMore1 to vSeparator, so a new id
     * goes in its sorted place.
     */
    public static int cvViewMore1 = R.id.cvViewMore1;
    public static int ivIconImage = R.id.ivIconImage;
    public static int llContentCount = R.id.llContentCount;
    public static int llContentStats = R.id.llContentStats;
    public static int llDocuments = R.id.llDocuments;
    public static int llSubCourses = R.id.llSubCourses;
    public static int llTests = R.id.llTests;
    public static int llVideos = R.id.llVideos;
    public static int llViewAll = R.id.llViewAll;
    public static int lrMainItemView = R.id.lrMainItemView;
    public static int lrNoaActivity = R.id.lrNoaActivity;
    public static int lrStreakDetail = R.id.lrStreakDetail;
    /**
     * Reads the same R.id.mCardView as Ids.mCardView, so the two fields start out equal.
     */
    public static int mCardView = R.id.mCardView;
    public static int rlDates = R.id.rlDates;
    public static int rlMainItem = R.id.rlMainItem;
    public static int rlNoMoreActivities = R.id.rlNoMoreActivities;
    public static int rlVidIcon = R.id.rlVidIcon;
    public static int rvChildStudy = R.id.rvChildStudy;
    public static int tvContentCount = R.id.tvContentCount;
    public static int tvContentTitle = R.id.tvContentTitle;
    public static int tvContentType = R.id.tvContentType;
    public static int tvDate = R.id.tvDate;
    /**
     * tvDate sorts before tvDay because 't' precedes 'y'; the order is by character code, not by
     * meaning.
     */
    public static int tvDay = R.id.tvDay;
    public static int tvDocCount = R.id.tvDocCount;
    public static int tvLabelDocuments = R.id.tvLabelDocuments;
    public static int tvLabelSubCourses = R.id.tvLabelSubCourses;
    public static int tvLabelTests = R.id.tvLabelTests;
    public static int tvLabelVideos = R.id.tvLabelVideos;
    public static int tvNoactivity = R.id.tvNoactivity;
    public static int tvPageCount = R.id.tvPageCount;
    public static int tvStartLearning = R.id.tvStartLearning;
    public static int tvStrk = R.id.tvStrk;
    public static int tvSubCourses = R.id.tvSubCourses;
    public static int tvTotalTime = R.id.tvTotalTime;
    public static int tvTstCount = R.id.tvTstCount;
    public static int tvUploadedBy = R.id.tvUploadedBy;
    public static int tvVidCount = R.id.tvVidCount;
    public static int tvViewMore1 = R.id.tvViewMore1;
    public static int vSeparator = R.id.vSeparator;
}
