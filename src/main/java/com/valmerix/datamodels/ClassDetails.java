/*
 * Gson model of a class detail reply: class name and counts, the class's own details, group id,
 * leaderboard lists, message and status code. It and two of its nested beans are Parcelable by
 * turning themselves into one JSON string with Gson and reading it back. Nested types that are not
 * Parcelable therefore still cross a Parcel inside that string. The parcel holds nothing but that
 * string, so writeToParcel and createFromParcel must stay paired.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

public class ClassDetails implements Parcelable {

    @Expose
    @SerializedName("classData")
    private ClassData classData;
    @Expose
    @SerializedName("classDetailBean")
    private ClassDetailsBean classDetailBean;
    @Expose
    @SerializedName("classLeaderBoardDetail")
    private AnalysisBean classLeaderBoardDetail;
    @Expose
    @SerializedName("groupData")
    private GroupData groupData;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * An int, 0 when its key is absent.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // new Gson() writes every non-transient field, including nested objects and fields with no
        // getter, whether or not they carry @Expose. A field added later is therefore carried
        // without editing this method.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ClassDetails> CREATOR = new Creator<ClassDetails>() {
        @Override
        public ClassDetails createFromParcel(Parcel source) {
            // Reads back the single string written by writeToParcel and parses it into a new
            // instance. It relies on the parcel holding exactly that string at this position.
            return new Gson().fromJson(source.readString(), ClassDetails.class);
        }

        @Override
        public ClassDetails[] newArray(int size) {
            // A plain array for Parcelable array support; its elements start null.
            return new ClassDetails[size];
        }
    };

    public ClassData getClassData() {
        return classData;
    }

    public ClassDetailsBean getClassDetailBean() {
        return classDetailBean;
    }

    public AnalysisBean getClassLeaderBoardDetail() {
        return classLeaderBoardDetail;
    }

    public GroupData getGroupData() {
        return groupData;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Not Parcelable itself; it crosses a Parcel only inside the JSON of the enclosing
     * ClassDetails.
     */
    public static class ClassData {
        @Expose
        @SerializedName("className")
        private String className;
        @Expose
        @SerializedName("joinedCount")
        private int joinedCount;
        /**
         * joinedCount and requiredCount are ints, 0 when absent; nothing here compares them.
         */
        @Expose
        @SerializedName("requiredCount")
        private int requiredCount;

        public String getClassName() {
            return className;
        }

        public int getJoinedCount() {
            return joinedCount;
        }

        public int getRequiredCount() {
            return requiredCount;
        }
    }

    public static class GroupData {
        @Expose
        @SerializedName("groupId")
        private String groupId;

        public String getGroupId() {
            return groupId;
        }
    }

    /**
     * Leaderboard lists for a class, each null when its key is absent. It is parcelled as JSON in
     * the same way as ClassDetails, so it can also travel on its own.
     */
    public static class AnalysisBean implements Parcelable {
        /**
         * Inside this class the list element types resolve to the nested classes declared below,
         * not to the empty top-level bean classes of ClassDetails, because the inner declarations
         * shadow the outer ones.
         */
        @Expose
        @SerializedName("leastActive")
        private ArrayList<LeastActiveBean> leastActive;
        @Expose
        @SerializedName("mostActive")
        private ArrayList<MostActiveBean> mostActive;
        /**
         * The spelling mostAcurate is the JSON key, and Gson matches it only as written.
         */
        @Expose
        @SerializedName("mostAcurate")
        private ArrayList<MostAcurateBean> mostAcurate;
        @Expose
        @SerializedName("mostScored")
        private ArrayList<MostScoredBean> mostScored;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes this bean alone as JSON, including its four lists and every entry in them.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<AnalysisBean> CREATOR = new Creator<AnalysisBean>() {
            @Override
            public AnalysisBean createFromParcel(Parcel source) {
                // Parses the string written by writeToParcel back into a new bean.
                return new Gson().fromJson(source.readString(), AnalysisBean.class);
            }

            @Override
            public AnalysisBean[] newArray(int size) {
                return new AnalysisBean[size];
            }
        };

        public ArrayList<LeastActiveBean> getLeastActive() {
            return leastActive;
        }

        public ArrayList<MostActiveBean> getMostActive() {
            return mostActive;
        }

        public ArrayList<MostAcurateBean> getMostAcurate() {
            return mostAcurate;
        }

        public ArrayList<MostScoredBean> getMostScored() {
            return mostScored;
        }

        /**
         * Each entry carries a name, image and rank. The two activity lists add a testCount, while
         * the accuracy and score lists add a score instead. All values are strings, including rank
         * and the counts, so numeric ordering needs parsing first.
         */
        public static class LeastActiveBean {
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("rank")
            private String rank;
            @Expose
            @SerializedName("testCount")
            private String testCount;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getTestCount() {
                return testCount;
            }
        }

        public static class MostActiveBean {
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("rank")
            private String rank;
            @Expose
            @SerializedName("testCount")
            private String testCount;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getTestCount() {
                return testCount;
            }
        }

        /**
         * Has the same shape as MostScoredBean: image, name, rank and score, all as strings.
         */
        public static class MostAcurateBean {
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("rank")
            private String rank;
            @Expose
            @SerializedName("score")
            private String score;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getScore() {
                return score;
            }
        }

        public static class MostScoredBean {
            @Expose
            @SerializedName("image")
            private String image;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("rank")
            private String rank;
            @Expose
            @SerializedName("score")
            private String score;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getScore() {
                return score;
            }
        }
    }

    /**
     * Class id, class name, admin flag and a name, parcelled as JSON like its siblings.
     */
    public static class ClassDetailsBean implements Parcelable {
        @Expose
        @SerializedName("classId")
        private int classId;
        @Expose
        @SerializedName("className")
        private String className;
        /**
         * Defaults to false when its key is absent.
         */
        @Expose
        @SerializedName("isAdmin")
        private boolean isAdmin;
        @Expose
        @SerializedName("name")
        private String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
            @Override
            public ClassDetailsBean createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), ClassDetailsBean.class);
            }

            @Override
            public ClassDetailsBean[] newArray(int size) {
                return new ClassDetailsBean[size];
            }
        };

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        /**
         * name has a setter but no getter. It still goes into the JSON that writeToParcel
         * produces, so a name set here survives parcelling.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * These four empty classes are separate from the nested beans inside AnalysisBean, and
     * AnalysisBean's lists never refer to them.
     */
    public static class LeastActiveBean {
    }

    public static class MostActiveBean {
    }

    public static class MostAcurateBean {
    }

    public static class MostScoredBean {
    }
}
