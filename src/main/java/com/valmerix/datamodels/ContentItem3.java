/*
 * Holds one content entry read from JSON by Gson, pairing each wire key named in @SerializedName
 * with a private field. Most members are plain getters, plus a few setters for values changed
 * after parsing. getIdentifier builds a composite key from guid and type, and getShareUrl hands
 * back webUrl, which carries no Gson annotations and is written through setWebUrl. The nested
 * VideoTopic models one entry of videopartsTopicsList. Java serialization of an instance also
 * needs the elements of its lists to be serializable, or it throws NotSerializableException.
 */
package com.valmerix.datamodels;

import com.valmerix.model.FlashCardSlidesRecord;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ContentItem3 implements Serializable {
    /**
     * start and end are public with no getters, so callers read and write them directly; both
     * default to 0 when the JSON lacks them.
     */
    @SerializedName("start")
    @Expose
    public int start;
    @SerializedName("end")
    @Expose
    public int end;

    /**
     * Stays null when the JSON has no videopartsTopicsList key, so callers must null-check it. The
     * getter returns this list itself, so changes made through it show up here.
     */
    @SerializedName("videopartsTopicsList")
    @Expose
    private ArrayList<VideoTopic> videopartsTopicsList = null;
    /**
     * Read back by getShareUrl, not by a getter named after it; the only shown writer is
     * setWebUrl.
     */
    private String webUrl;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("totalVideoTime")
    @Expose
    private int totalVideoTime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("showoldplayer")
    @Expose
    private boolean showoldplayer;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("contentQuestions")
    @Expose
    private ArrayList<Question> contentQuestions;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("conId")
    @Expose
    private String conId;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Filled from the JSON key couId; setCourseId also writes here, replacing whatever was parsed.
     */
    @SerializedName("couId")
    @Expose
    private String courseId;
    @SerializedName("subCouId")
    @Expose
    private String subCourseId;
    @SerializedName("ratingsCount")
    @Expose
    private String ratingsCount;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("errorButtonText")
    @Expose
    private String errorButtonText;
    @SerializedName("selectedWebText")
    @Expose
    private String selectedWebText;
    @SerializedName("deSelectedWebText")
    @Expose
    private String deSelectedWebText;
    @SerializedName("deepLink")
    @Expose
    private String deepLink;
    @SerializedName("avgRating")
    @Expose
    private String avgRating;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("views")
    @Expose
    private String views;
    @SerializedName("isPurchaseable")
    @Expose
    private boolean isPurchaseable;
    /**
     * The JSON key is currentbundleId with a lowercase b; if the key is spelled differently, the
     * field keeps its default of 0.
     */
    @SerializedName("currentbundleId")
    @Expose
    private int currentBundleId;
    @SerializedName("updateAppLink")
    @Expose
    private String updateAppLink;
    /**
     * Boxed Boolean, so unlike the primitive flags it stays null when the key is absent.
     * getIsAppUpdate can then return null, and unboxing it in a condition would throw
     * NullPointerException.
     */
    @SerializedName("isAppUpdate")
    @Expose
    private Boolean isAppUpdate;
    @SerializedName("rated")
    @Expose
    private String rated;
    @SerializedName("pagesAndDuration")
    @Expose
    private String pagesAndDuration;
    @SerializedName("lastUpdateTime")
    @Expose
    private String lastUpdateTime;
    @SerializedName("isInfinity")
    @Expose
    private boolean isInfinity;
    @SerializedName("scrollPosition")
    @Expose
    private int scrollPosition;
    @SerializedName("permission")
    @Expose
    private boolean permission;
    @SerializedName("iconLink")
    @Expose
    private String iconLink;
    @SerializedName("youtubePlayerLink")
    @Expose
    private String youtubePlayerLink;
    @SerializedName("vimeoIframeLink")
    @Expose
    private String vimeoIframeLink;
    @SerializedName("disableWebView")
    @Expose
    private int disableWebView;
    @SerializedName("flashCardSlidesRecordList")
    List<FlashCardSlidesRecord> flashCardSlidesRecordList;

    /**
     * Package-private with no Gson annotations; it defaults to 0 and has a getter but no setter
     * here.
     */
    int isShortVideo;

    @SerializedName("isVimeo")
    @Expose
    private boolean isVimeo;
    @SerializedName("isFollow")
    @Expose
    private boolean isFollow;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("institution")
    @Expose
    private String institution;

    /**
     * Joins guid and type with an underscore: guid "42" and type "video" give "42_video". String
     * concatenation turns a null part into the text "null", so the result is never null.
     */
    public String getIdentifier() {
        return guid +"_"+type;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalVideoTime() {
        return totalVideoTime;
    }

    public String getType() {
        return type;
    }

    public String getUpdateAppLink() {
        return updateAppLink;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<VideoTopic> getVideopartsTopicsList() {
        return videopartsTopicsList;
    }

    public String getViews() {
        return views;
    }

    public String getVimeoIframeLink() {
        return vimeoIframeLink;
    }

    public String getYoutubePlayerLink() {
        return youtubePlayerLink;
    }

    public boolean isInfinity() {
        return isInfinity;
    }

    public boolean isPermission() {
        return permission;
    }

    public boolean isPurchaseable() {
        return isPurchaseable;
    }

    public int getIsShortVideo() {
        return isShortVideo;
    }

    public boolean isVimeo() {
        return isVimeo;
    }

    /**
     * These five package-private fields have no Gson annotations. subCouName, accessible, status
     * and courseName have setters in this class; baseCourseId has only a getter.
     */
    String subCouName;
    boolean accessible;
    String status;
    String courseName;
    String baseCourseId;

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseId(String couId) {
        courseId = couId;
    }

    public void setCurrentBundleId(int currentBundleId) {
        this.currentBundleId = currentBundleId;
    }

    public void setDeSelectedWebText(String deSelectedWebText) {
        this.deSelectedWebText = deSelectedWebText;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setInfinity (boolean infinity) {
        isInfinity = infinity;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setSelectedWebText(String selectedWebText) {
        this.selectedWebText = selectedWebText;
    }

    public void setSubCouName(String subCouName) {
        this.subCouName = subCouName;
    }

    public void setSubCourseId(String subCourseId) {
        this.subCourseId = subCourseId;
    }

    public void setTotalVideoTime(int totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    /**
     * No-argument constructor, which Gson uses to create the instance before assigning the parsed
     * fields.
     */
    public ContentItem3() {
    }

    public Boolean getIsAppUpdate() {
        return isAppUpdate;
    }

    @SuppressWarnings("unused")
    public String getAvgRating() {
        return avgRating;
    }

    public String getConId() {
        return conId;
    }

    public String getContent() {
        return content;
    }

    @SuppressWarnings("unused")
    public ArrayList<Question> getContentQuestions() {
        return contentQuestions;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCurrentBundleId() {
        return currentBundleId;
    }

    /**
     * getting the deselect text
     */
    public String getDeSelectedWebText() {
        return deSelectedWebText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDuration() {
        return duration;
    }

    public String getErrorButtonText() {
        return errorButtonText;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<FlashCardSlidesRecord> getFlashCardSlidesRecordList() {
        return flashCardSlidesRecordList;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns webUrl, which stays null until setWebUrl or some other writer of the field sets it.
     */
    public String getShareUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getIconLink() {
        return iconLink;
    }

    @SuppressWarnings("unused")
    public String getImage() {
        return image;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public String getPagesAndDuration() {
        return pagesAndDuration;
    }

    public String getRated() {
        return rated;
    }

    @SuppressWarnings("unused")
    public String getRatingsCount() {
        return ratingsCount;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * getting the select text
     */
    public String getSelectedWebText() {
        return selectedWebText;
    }

    public String getSubCouName() {
        return subCouName;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    /**
     * One timed topic inside videopartsTopicsList: a label, a start time and a bold flag. The flag
     * is not part of the constructor and is changed through setBold.
     */
    public static final class VideoTopic implements Serializable {

        @SerializedName("topic")
        @Expose
        private String topic;
        /**
         * Integer rather than int, so getStartTime returns null when startTime is missing;
         * unboxing that value for arithmetic would throw.
         */
        @SerializedName("startTime")
        @Expose
        private Integer startTime;

        @SerializedName("isBold")
        @Expose
        private boolean isBold;

        /**
         * Sets only topic and startTime; isBold keeps its default of false until setBold is
         * called.
         */
        public VideoTopic(String topic, Integer startTime) {
            super();
            this.startTime = startTime;
            this.topic = topic;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public String getTopic() {
            return topic;
        }

        public boolean isBold() {
            return isBold;
        }

        public void setBold(boolean bold) {
            isBold = bold;
        }
    }
}
