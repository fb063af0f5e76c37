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
    private ArrayList<Object> topics;
    @Expose
    @SerializedName("weakTopics")
    private ArrayList<WeakTopic> weakTopics;

    public ArrayList<WeakTopic> getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public ArrayList<Object> getTopics() {
        return topics;
    }

    public ArrayList<WeakTopic> getWeakTopics() {
        return weakTopics;
    }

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

        public String getBaseCourseId() {
            return baseCourseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }
    }

    public static class WeakTopicItem {
    }
}
