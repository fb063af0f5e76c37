/*
 * Holds one test result as Gson parses it from JSON: overall scores, averages and ranks, plus a
 * per-section breakdown in SectionResult entries. Most scores, counts and percentages are kept as
 * Strings exactly as received, so callers must parse them; for example Double.parseDouble("72.5")
 * gives 72.5. A missing key yields null, which must be checked before parsing. The primitive
 * values are the bundle id, progress, the six difficulty counts and the four boolean flags. The
 * class offers getters only, so nothing here changes a result after it is built.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TestResult implements Serializable {

    @Expose
    @SerializedName("accuracy")
    private String accuracy;
    @Expose
    @SerializedName("avgAccuracy")
    private String avgAccuracy;
    @Expose
    @SerializedName("avgPercentage")
    private String avgPercentage;
    @Expose
    @SerializedName("avgTimeTaken")
    private String avgTimeTaken;
    /**
     * The category id and name keys start with a capital letter, unlike most keys here; Gson
     * matches names case-sensitively, so the annotation strings must keep that spelling.
     */
    @Expose
    @SerializedName("CatId")
    private String catId;
    @Expose
    @SerializedName("CatName")
    private String catName;
    @Expose
    @SerializedName("correct")
    private String correct;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseImage")
    private String courseImage;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    /**
     * The JSON key is spelled with a lowercase b, which differs from the field name; only the
     * annotation string has to match.
     */
    @Expose
    @SerializedName("currentbundleId")
    private int currentBundleId;
    int easyCorrectQuesCount;
    int easyQuesCount;
    int hardCorrectQuesCount;
    int hardQuesCount;
    @Expose
    @SerializedName("incorrect")
    private String incorrect;
    @Expose
    @SerializedName("maxMarks")
    private String maxMarks;
    @Expose
    @SerializedName("maxRank")
    private String maxRank;
    int mediumCorrectQuesCount;
    int mediumQuesCount;
    @Expose
    @SerializedName("percentage")
    private String percentage;
    @Expose
    @SerializedName("percentile")
    private String percentile;
    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("progress")
    private int progress;
    @Expose
    @SerializedName("rankinAll")
    private String rankinAll;
    @Expose
    @SerializedName("resultDate")
    private String resultDate;
    @Expose
    @SerializedName("resultTime")
    private String resultTime;
    @Expose
    @SerializedName("sectionRelatedData")
    private ArrayList<SectionResult> sectionRelatedData;
    @Expose
    @SerializedName("showResult")
    private boolean showResult;
    /**
     * Entries are LeaderboardEntry objects built from the topScorers array; they must also be
     * Serializable for Java serialization of this result to succeed.
     */
    @Expose
    @SerializedName("topScorers")
    private ArrayList<LeaderboardEntry> topScorers;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("totalScore")
    private String totalScore;
    @Expose
    @SerializedName("unattempted")
    private String unattempted;
    @Expose
    @SerializedName("showWait")
    private boolean showWait;
    @Expose
    @SerializedName("userRated")
    private boolean userRated;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("subCourseName")
    private String subCourseName;
    @Expose
    @SerializedName("timeTaken")
    private String timeTaken;


    public String getSubCourseName() {
        return subCourseName;
    }

    public String getTimeTaken() {
        return timeTaken;
    }


    public String getTotal() {
        return total;
    }

    public String getTotalScore() {
        return totalScore;
    }


    /**
     * The getter drops the field's own is prefix, so it reads isInfinity() rather than
     * isIsInfinity().
     */
    public boolean isInfinity() {
        return this.isInfinity;
    }

    public boolean isShowResult() {
        return this.showResult;
    }

    public boolean isShowWait() {
        return this.showWait;
    }

    public boolean isUserRated() {
        return this.userRated;
    }

    public String getAccuracy() {
        return this.accuracy;
    }

    public String getAvgAccuracy() {
        return this.avgAccuracy;
    }

    public String getAvgPercentage() {
        return this.avgPercentage;
    }

    public String getAvgTimeTaken() {
        return this.avgTimeTaken;
    }

    public String getCatName() {
        return this.catName;
    }

    public String getCorrect() {
        return this.correct;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCourseImage() {
        return this.courseImage;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public int getCurrentBundleId() {
        return this.currentBundleId;
    }

    /**
     * Returns the raw count. A rate such as 3 correct of 4 easy questions, giving 75 percent, must
     * be computed by the caller, who must also guard against a zero total.
     */
    public int getEasyCorrectQuesCount() {
        return this.easyCorrectQuesCount;
    }

    public int getEasyQuesCount() {
        return this.easyQuesCount;
    }

    public int getHardCorrectQuesCount() {
        return this.hardCorrectQuesCount;
    }

    public int getHardQuesCount() {
        return this.hardQuesCount;
    }

    public String getIncorrect() {
        return this.incorrect;
    }


    public String getMaxMarks() {
        return this.maxMarks;
    }

    public String getMaxRank() {
        return this.maxRank;
    }

    public int getMediumCorrectQuesCount() {
        return this.mediumCorrectQuesCount;
    }

    public int getMediumQuesCount() {
        return this.mediumQuesCount;
    }


    public String getPercentage() {
        return this.percentage;
    }

    public String getPercentile() {
        return this.percentile;
    }

    public String getRankinAll() {
        return this.rankinAll;
    }

    public String getResultDate() {
        return this.resultDate;
    }

    public String getResultTime() {
        return this.resultTime;
    }

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public ArrayList<SectionResult> getSectionRelatedData() {
        return this.sectionRelatedData;
    }

    public String getSubCourseId() {
        return this.subCourseId;
    }

    /**
     * Static, so Gson can build it without an enclosing TestResult. It is Serializable because the
     * outer result's list holds these entries and is written along with it.
     */
    public static final class SectionResult implements Serializable {
        @Expose
        @SerializedName("accuracy")
        private String accuracy;
        @Expose
        @SerializedName("correct")
        private String correct;
        /**
         * Section keys use inner capitals, inCorrect and unAttempted, while the outer result uses
         * incorrect and unattempted, so the two levels cannot share key strings.
         */
        @Expose
        @SerializedName("inCorrect")
        private String inCorrect;
        @Expose
        @SerializedName("maxScore")
        private String maxScore;
        @Expose
        @SerializedName("percentage")
        private String percentage;
        @Expose
        @SerializedName("score")
        private String score;
        @Expose
        @SerializedName("sectionId")
        private String sectionId;
        @Expose
        @SerializedName("sectionName")
        private String sectionName;
        @Expose
        @SerializedName("timeTaken")
        private String timeTaken;
        @Expose
        @SerializedName("unAttempted")
        private String unAttempted;

        public String getAccuracy() {
            return this.accuracy;
        }

        public String getCorrect() {
            return this.correct;
        }

        public String getInCorrect() {
            return this.inCorrect;
        }

        public String getMaxScore() {
            return this.maxScore;
        }

        public String getPercentage() {
            return this.percentage;
        }

        public String getScore() {
            return this.score;
        }

        public String getSectionName() {
            return this.sectionName;
        }

        public String getTimeTaken() {
            return this.timeTaken;
        }

        public String getUnAttempted() {
            return this.unAttempted;
        }
    }
}
