/*
 * Holds the results of one class test: averages for the test and for a student, the test's
 * identity, question count and time, a status and message, and four ranked lists of students. Each
 * list element type is a nested Parcelable with its own fixed field order. The outer writeToParcel
 * embeds the four lists with writeTypedList, and the Parcel constructor rebuilds them with
 * createTypedArrayList and the matching nested CREATOR. The outer class has no setters and no
 * constructor other than the Parcel one.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassTestDetails implements Parcelable {
    /**
     * The averages mix types: avgScore is a double, while the _new and student_ averages are
     * strings, so the parcel methods must use the matching read and write call for each.
     */
    private String avgAccuracy_new;
    private double avgScore;
    private String avgTime_new;
    private String guid;
    private String id;
    private String name;
    private double score;
    private int testId;
    private int time;
    private int totalQues;
    private int status;
    private String message;
    private String student_avgTime;
    private String student_avgScore;
    private String student_avgAccuracy;
    private String student_avgCorrectQues;
    private String student_avgAttemptedQues;

    /**
     * Reads in exactly the order writeToParcel writes: ten test-level values, five student_
     * strings, the four lists, then status and message. Moving status before the lists on one side
     * only would make every later read pick up the wrong bytes.
     */
    public ClassTestDetails(Parcel in) {
        avgAccuracy_new = in.readString();
        avgScore = in.readDouble();
        avgTime_new = in.readString();
        guid = in.readString();
        id = in.readString();
        name = in.readString();
        score = in.readDouble();
        testId = in.readInt();
        time = in.readInt();
        totalQues = in.readInt();
        student_avgTime = in.readString();
        student_avgScore = in.readString();
        student_avgAccuracy = in.readString();
        student_avgCorrectQues = in.readString();
        student_avgAttemptedQues = in.readString();
        // List order must match writeToParcel. TopScorerBean and LowPerformingStudentsBean have
        // identical layouts, so swapping their two lines on one side only would still parse but
        // put each list's students into the other field. A list written as null comes back null
        // rather than empty.
        users_results = in.createTypedArrayList(UsersResultsBean.CREATOR);
        topScorer = in.createTypedArrayList(TopScorerBean.CREATOR);
        lowPerformingStudents = in.createTypedArrayList(LowPerformingStudentsBean.CREATOR);
        mostAcurate = in.createTypedArrayList(MostAcurateBean.CREATOR);
        status = in.readInt();
        message = in.readString();
    }

    public static final Creator<ClassTestDetails> CREATOR = new Creator<ClassTestDetails>() {
        @Override
        public ClassTestDetails createFromParcel(Parcel in) {
            return new ClassTestDetails(in);
        }

        @Override
        public ClassTestDetails[] newArray(int size) {
            return new ClassTestDetails[size];
        }
    };

    public String getAvgAccuracyNew() {
        return avgAccuracy_new;
    }

    public String getAvgTimeNew() {
        return avgTime_new;
    }

    /**
     * Declared after the getters but, with no initializers, they start null and are set only by
     * the Parcel constructor.
     */
    private List<UsersResultsBean> users_results;
    private List<TopScorerBean> topScorer;
    private List<LowPerformingStudentsBean> lowPerformingStudents;
    private List<MostAcurateBean> mostAcurate;


    public List<LowPerformingStudentsBean> getLowPerformingStudents() {
        return lowPerformingStudents;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MostAcurateBean> getMostAcurate() {
        return mostAcurate;
    }

    public int getStatus() {
        return status;
    }

    public List<TopScorerBean> getTopScorer() {
        return topScorer;
    }

    public int getTotalQues() {
        return totalQues;
    }

    public List<UsersResultsBean> getUsersResults() {
        return users_results;
    }


    /**
     * One student's row: counts are ints, accuracy, percentage and score are doubles, and userId
     * is an int here. Its thirteen values are written and read in declaration order.
     */
    public static class UsersResultsBean implements Parcelable {
        private double accuracy;
        private int correct;
        private int incorrect;
        private double percentage;
        private int ques;
        private double score;
        private int timeTaken;
        private int totalTime;
        private String userName;
        private int userId;
        private String userImg;
        private int rank;
        private String insight;

        /**
         * The type of each read must match its write; a readInt where writeDouble was used would
         * shift every later field.
         */
        public UsersResultsBean(Parcel in) {
            accuracy = in.readDouble();
            correct = in.readInt();
            incorrect = in.readInt();
            percentage = in.readDouble();
            ques = in.readInt();
            score = in.readDouble();
            timeTaken = in.readInt();
            totalTime = in.readInt();
            userName = in.readString();
            userId = in.readInt();
            userImg = in.readString();
            rank = in.readInt();
            insight = in.readString();
        }

        public static final Creator<UsersResultsBean> CREATOR = new Creator<UsersResultsBean>() {
            @Override
            public UsersResultsBean createFromParcel(Parcel in) {
                return new UsersResultsBean(in);
            }

            @Override
            public UsersResultsBean[] newArray(int size) {
                return new UsersResultsBean[size];
            }
        };

        /**
         * Returns 0 because no element carries file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(accuracy);
            dest.writeInt(correct);
            dest.writeInt(incorrect);
            dest.writeDouble(percentage);
            dest.writeInt(ques);
            dest.writeDouble(score);
            dest.writeInt(timeTaken);
            dest.writeInt(totalTime);
            dest.writeString(userName);
            dest.writeInt(userId);
            dest.writeString(userImg);
            dest.writeInt(rank);
            dest.writeString(insight);
        }
    }

    /**
     * Holds five values in the order name, id, image, score, rank, the same layout as
     * TopScorerBean. Getters exist for name, image, score and rank, while userId is only carried
     * through parcels.
     */
    public static class LowPerformingStudentsBean implements Parcelable {
        private String userName;
        private int userId;
        private String userImg;
        private double score;
        private int rank;

        public LowPerformingStudentsBean(Parcel in) {
            userName = in.readString();
            userId = in.readInt();
            userImg = in.readString();
            score = in.readDouble();
            rank = in.readInt();
        }

        public static final Creator<LowPerformingStudentsBean> CREATOR = new Creator<LowPerformingStudentsBean>() {
            @Override
            public LowPerformingStudentsBean createFromParcel(Parcel in) {
                return new LowPerformingStudentsBean(in);
            }

            @Override
            public LowPerformingStudentsBean[] newArray(int size) {
                return new LowPerformingStudentsBean[size];
            }
        };

        public int getRank() {
            return rank;
        }

        public double getScore() {
            return score;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeInt(userId);
            dest.writeString(userImg);
            dest.writeDouble(score);
            dest.writeInt(rank);
        }
    }

    /**
     * Holds the same five values as TopScorerBean plus accuracy as a sixth double at the end, so
     * its parcel holds one more value than theirs.
     */
    public static class MostAcurateBean implements Parcelable {
        private String userName;
        private int userId;
        private String userImg;
        private double score;
        private int rank;
        private double accuracy;

        /**
         * accuracy is read last, matching its position at the end of writeToParcel.
         */
        public MostAcurateBean(Parcel in) {
            userName = in.readString();
            userId = in.readInt();
            userImg = in.readString();
            score = in.readDouble();
            rank = in.readInt();
            accuracy = in.readDouble();
        }

        public static final Creator<MostAcurateBean> CREATOR = new Creator<MostAcurateBean>() {
            @Override
            public MostAcurateBean createFromParcel(Parcel in) {
                return new MostAcurateBean(in);
            }

            @Override
            public MostAcurateBean[] newArray(int size) {
                return new MostAcurateBean[size];
            }
        };

        public double getAccuracy() {
            return accuracy;
        }

        public int getRank() {
            return rank;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeInt(userId);
            dest.writeString(userImg);
            dest.writeDouble(score);
            dest.writeInt(rank);
            dest.writeDouble(accuracy);
        }
    }

    /**
     * Holds five values: name, id, image, score and rank, in the same order as
     * LowPerformingStudentsBean; getters cover all but userId.
     */
    public static class TopScorerBean implements Parcelable {
        private String userName;
        private int userId;
        private String userImg;
        private double score;
        private int rank;

        public TopScorerBean(Parcel in) {
            userName = in.readString();
            userId = in.readInt();
            userImg = in.readString();
            score = in.readDouble();
            rank = in.readInt();
        }

        public static final Creator<TopScorerBean> CREATOR = new Creator<TopScorerBean>() {
            @Override
            public TopScorerBean createFromParcel(Parcel in) {
                return new TopScorerBean(in);
            }

            @Override
            public TopScorerBean[] newArray(int size) {
                return new TopScorerBean[size];
            }
        };

        public int getRank() {
            return rank;
        }

        public double getScore() {
            return score;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeInt(userId);
            dest.writeString(userImg);
            dest.writeDouble(score);
            dest.writeInt(rank);
        }
    }

    /**
     * Mirrors the Parcel constructor: every write here needs a read of the same type at the same
     * position there. Null lists are written as a -1 length and rebuilt as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avgAccuracy_new);
        dest.writeDouble(avgScore);
        dest.writeString(avgTime_new);
        dest.writeString(guid);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(score);
        dest.writeInt(testId);
        dest.writeInt(time);
        dest.writeInt(totalQues);
        dest.writeString(student_avgTime);
        dest.writeString(student_avgScore);
        dest.writeString(student_avgAccuracy);
        dest.writeString(student_avgCorrectQues);
        dest.writeString(student_avgAttemptedQues);
        // writeTypedList calls each element's own writeToParcel, so a change to a nested layout
        // also changes the length of this part of the outer parcel.
        dest.writeTypedList(users_results);
        dest.writeTypedList(topScorer);
        dest.writeTypedList(lowPerformingStudents);
        dest.writeTypedList(mostAcurate);
        // status and message come last, after the four lists, so reading them requires every list
        // to be consumed first.
        dest.writeInt(status);
        dest.writeString(message);
    }
}
