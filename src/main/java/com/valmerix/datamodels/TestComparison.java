/*
 * Compares a test attempt with others: lists of top scorers and friends' results as
 * LeaderboardEntry rows, and a ComparisonResult with stats for the user, another result and an
 * average. Each ResultStats carries accuracy, percentage, time strings and answer counts. Only
 * some fields are annotated, so under an Expose-only Gson the rest (avgresult, score, correct,
 * incorrect, unattempted, avgtimetakenperquestionlong) keep their defaults.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

public final class TestComparison {
    /**
     * Both lists start null and stay null if their keys are missing; each item's rank and score
     * are strings.
     */
    @com.google.gson.annotations.SerializedName("TopScorerList")
    @com.google.gson.annotations.Expose
    private ArrayList<LeaderboardEntry> topScorerList = null;

    @com.google.gson.annotations.SerializedName("FriendResultList")
    @com.google.gson.annotations.Expose
    private ArrayList<LeaderboardEntry> friendResultList = null;

    @com.google.gson.annotations.SerializedName("comparisonwithTopper")
    @com.google.gson.annotations.Expose
    private ComparisonResult comparisonwithTopper;

    public final ComparisonResult getComparisonwithTopper() {
        return this.comparisonwithTopper;
    }

    public final ArrayList<LeaderboardEntry> getFriendResultList() {
        return this.friendResultList;
    }

    public final ArrayList<LeaderboardEntry> getTopScorerList() {
        return this.topScorerList;
    }

    /**
     * An inner class with ResultStats nested one level deeper, so Java code outside needs the
     * enclosing instances to construct either one.
     */
    public final class ComparisonResult {
        ResultStats avgresult;
        @com.google.gson.annotations.SerializedName("myresult")
        @com.google.gson.annotations.Expose
        private ResultStats myresult;

        @com.google.gson.annotations.SerializedName("otherresult")
        @com.google.gson.annotations.Expose
        private ResultStats otherresult;

        public final class ResultStats {
            /**
             * Boxed Double, so a missing accuracy or percentage reads null, and unboxing that into
             * a double throws NullPointerException.
             */
            @com.google.gson.annotations.SerializedName("accuracy")
            @com.google.gson.annotations.Expose
            private Double accuracy;

            /**
             * Time values are stored as the strings sent, with no parsing here.
             */
            @com.google.gson.annotations.SerializedName("avgtimetakenperquestion")
            @com.google.gson.annotations.Expose
            private String avgtimetakenperquestion;

            /**
             * Package-private and unannotated, so these stay 0 under an Expose-only Gson unless
             * code in this package sets them.
             */
            long avgtimetakenperquestionlong;
            int correct;

            @com.google.gson.annotations.SerializedName("percentage")
            @com.google.gson.annotations.Expose
            private Double percentage;
            float score;

            @com.google.gson.annotations.SerializedName("timetaken")
            @com.google.gson.annotations.Expose
            private String timetaken;
            int incorrect;
            int unattempted;

            public final float getScore() {
                return this.score;
            }

            public final int getCorrect() {
                return this.correct;
            }

            public final int getIncorrect() {
                return this.incorrect;
            }

            public final int getUnattempted() {
                return this.unattempted;
            }

            public final Double getPercentage() {
                return this.percentage;
            }

            public final Double getAccuracy() {
                return this.accuracy;
            }

            public final String getAvgtimetakenperquestion() {
                return this.avgtimetakenperquestion;
            }

            public final long getAvgtimetakenperquestionlong() {
                return this.avgtimetakenperquestionlong;
            }
        }

        public final ResultStats getMyresult() {
            return this.myresult;
        }

        public final ResultStats getOtherresult() {
            return this.otherresult;
        }

        public final ResultStats getAvgresult() {
            return this.avgresult;
        }
    }
}
