/*
 * Gson-mapped response holding up to three lists of topic entries, under the keys
 * incorrectQuestions, topics and weakTopics, all of the shared WeakTopic type. Each list is null
 * when its key is absent, and hasMore falls back to false. WeakTopic carries course, subject and
 * quiz identifiers as strings plus question, document and video counts. WeakTopicItem is an empty
 * nested type.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WeakTopics {

    @Expose
    @SerializedName("incorrectQuestions")
    private ArrayList<WeakTopic> incorrectQuestions;
    @Expose
    @SerializedName("topics")
    private ArrayList<WeakTopic> topics;
    @Expose
    @SerializedName("weakTopics")
    private ArrayList<WeakTopic> weakTopics;
    /**
     * A missing key reads false, the same as an explicit false.
     */
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    public ArrayList<WeakTopic> getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public ArrayList<WeakTopic> getTopics() {
        return topics;
    }

    public ArrayList<WeakTopic> getWeakTopics() {
        return weakTopics;
    }

    /**
     * Getter named like the field itself, without a get or is prefix.
     */
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * All identifiers, including quizId, are kept as strings exactly as sent.
     */
    public static class WeakTopic {
        @Expose
        @SerializedName("baseCourseId")
        private String baseCourseId;
        @Expose
        @SerializedName("courseId")
        private String courseId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("subjectId")
        private String subjectId;
        @Expose
        @SerializedName("subjectName")
        private String subjectName;
        /**
         * The three question counts are boxed and may be null, so unboxing them into int
         * arithmetic throws NullPointerException when a key is absent. documentCount, videoCount
         * and count are primitives that read 0 instead.
         */
        @Expose
        @SerializedName("totalQuestions")
        private Integer totalQuestions;
        @Expose
        @SerializedName("incorrectCount")
        private Integer incorrectCount;
        @Expose
        @SerializedName("unattemptedCount")
        private Integer unattemptedCount;
        @Expose
        @SerializedName("documentCount")
        private int documentCount;
        @Expose
        @SerializedName("videoCount")
        private int videoCount;
        /**
         * Kept as the raw string; nothing here parses it into a date.
         */
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("count")
        private int count;
        @Expose
        @SerializedName("quizId")
        private String quizId;

        public String getBaseCourseId() {
            return baseCourseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public Integer getTotalQuestions() {
            return totalQuestions;
        }

        public Integer getIncorrectCount() {
            return incorrectCount;
        }

        public Integer getUnattemptedCount() {
            return unattemptedCount;
        }

        public int getDocumentCount() {
            return documentCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        public String getQuizId() {
            return quizId;
        }
    }

    public static class WeakTopicItem {
    }
}
