package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Search result using boxed numbers, so any absent count or id is null. Auto-unboxing into an int
 * throws NullPointerException.
 */
public final class CourseSearchItem {
    @Expose
    @SerializedName("baseCourseId")
    private String baseCourseId;
    /**
     * Integer here while CourseSummary uses long; ids above the int range fail to parse.
     */
    @Expose
    @SerializedName("conId")
    private Integer conId;
    @Expose
    @SerializedName("iconLink")
    private String iconLink;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("quizCount")
    private Integer quizCount;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("vidCount")
    private Integer vidCount;
    @Expose
    @SerializedName("docCount")
    private Integer docCount;
    @Expose
    @SerializedName("commonCount")
    private Integer commonCount;
    @Expose
    @SerializedName("listType")
    private String listType;
    @Expose
    @SerializedName("time")
    private Integer time;
    @Expose
    @SerializedName("testId")
    private Integer testId;
    /**
     * score and avgRating are Doubles and may be null when the result carries no test data.
     */
    @Expose
    @SerializedName("score")
    private Double score;
    @Expose
    @SerializedName("totalQues")
    private Integer totalQues;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avgRating")
    private Double avgRating;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("views")
    private Integer views;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Primitive boolean, so absent means false, not unknown; practise has a getter but name, score
     * and avgRating's siblings do not all.
     */
    @Expose
    @SerializedName("practise")
    private boolean practise;

    public CourseSearchItem() {
    }

    /**
     * Getting the avg rating
     *
     * @return The avgRating
     */
    public Double getAvgRating() {
        // May return null; unboxing it to a double throws.
        return avgRating;
    }

    /**
     * Getting the base course Id
     *
     * @return The baseCourseId
     */
    public String getBaseCourseId() {
        return baseCourseId;
    }

    /**
     * Getting the conId
     *
     * @return The conId
     */
    public Integer getConId() {
        // May return null; comparing it with == compares references outside the Integer cache
        // range.
        return conId;
    }

    /**
     * Getting the document count
     *
     * @return The docCount
     */
    public Integer getDocCount() {
        // Null when the key is absent; treat null as "unknown", not as zero.
        return docCount;
    }

    /**
     * Getting the icon
     *
     * @return The iconLink
     */
    public String getIconLink() {
        return iconLink;
    }

    /**
     * Getting the link
     *
     * @return The link
     */
    public String getLink() {
        return link;
    }

    /**
     * Getting the list type
     *
     * @return The listType
     */
    public String getListType() {
        return listType;
    }

    /**
     * Getting the quiz count
     *
     * @return The quizCount
     */
    public Integer getQuizCount() {
        return quizCount;
    }

    /**
     * Getting the subcourseId
     *
     * @return The subCourseId
     */
    public String getSubCourseId() {
        return subCourseId;
    }

    /**
     * Getting the test id
     *
     * @return The testId
     */
    public Integer getTestId() {
        return testId;
    }

    /**
     * Getting the time
     *
     * @return The time
     */
    public Integer getTime() {
        return time;
    }

    /**
     * Getting the title
     *
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Getting the total number of questions
     *
     * @return The totalQues
     */
    public Integer getTotalQues() {
        return totalQues;
    }

    /**
     * Getting the type
     *
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * Getting the video count
     *
     * @return The vidCount
     */
    public Integer getVidCount() {
        return vidCount;
    }

    /**
     * Getting the views
     *
     * @return The views
     */
    public Integer getViews() {
        // Integer-typed, so a view count above the int range makes parsing fail.
        return views;
    }

    /**
     * Getting the infinity flag
     *
     * @return The isInfinity
     */
    public boolean isInfinity() {
        return isInfinity;
    }

    public boolean isPractise() {
        return practise;
    }

}
