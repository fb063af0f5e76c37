/*
 * Gson model of a package with its text and media fields, a course count, a student count, and two
 * nested lists: courses as CourseItem and creators as Author. The list getters return the parsed
 * lists themselves, so a caller that edits one edits this object. courseCount is an int that reads
 * 0 when absent, while studentCount is an Integer that reads null, so unboxing it without a check
 * throws NullPointerException.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageDetails {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("courses")
    private ArrayList<CourseItem> courses;
    @Expose
    @SerializedName("creators")
    private ArrayList<Author> creators;
    @Expose
    @SerializedName("courseCount")
    private int courseCount;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("studentCount")
    private Integer studentCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * Named description(), without the get prefix the other accessors use; it returns the parsed
     * text, or null.
     */
    public String description() {
        return description;
    }

    public ArrayList<CourseItem> getCourses() {
        return courses;
    }

    /**
     * courseCount comes from its own key and is not computed from the courses list, so the two can
     * disagree.
     */
    public int getCourseCount() {
        return courseCount;
    }

    public ArrayList<Author> getCreators() {
        return creators;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public static class Author {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CourseItem {
        @Expose
        @SerializedName("courseName")
        private String courseName;
        /**
         * Object leaves the element type open, so Gson fills the list with String, Double,
         * Boolean, ArrayList or LinkedTreeMap according to each JSON value. Callers must check
         * types before casting; a JSON 3 arrives as 3.0.
         */
        @Expose
        @SerializedName("descriptions")
        private ArrayList<Object> descriptions;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;
        @Expose
        @SerializedName("learnerCount")
        private String learnerCount;
        /**
         * name and courseName are separate keys; neither getter falls back to the other.
         */
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("specialities")
        private String specialities;
        @Expose
        @SerializedName("userName")
        private String userName;

        public String getCourseName() {
            return courseName;
        }

        public ArrayList<Object> getDescriptions() {
            return descriptions;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLearnerCount() {
            return learnerCount;
        }

        public String getName() {
            return name;
        }

        public String getSpecialities() {
            return specialities;
        }

        public String getUserName() {
            return userName;
        }
    }
}
