/*
 * Holds two sets of the same statistics, userCounts and otherUserCounts, each a nested Counts
 * object parsed by Gson. Because both share the Counts type, a caller can read the same getter
 * from each to set the figures side by side; either one is null if its key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonCounts {

    @Expose
    @SerializedName("otherUserCounts")
    private Counts otherUserCounts;
    @Expose
    @SerializedName("userCounts")
    private Counts userCounts;

    public Counts getOtherUserCounts() {
        return otherUserCounts;
    }

    public Counts getUserCounts() {
        return userCounts;
    }

    /**
     * Every figure, including averages and ranks, is stored as the String received, so no rounding
     * or number format is applied here; converting is left to callers, which must cope with null
     * or with text that Integer.parseInt or Double.parseDouble rejects.
     */
    public static class Counts {
        @Expose
        @SerializedName("averageAccuracy")
        private String averageAccuracy;
        @Expose
        @SerializedName("averagePercentage")
        private String averagePercentage;
        @Expose
        @SerializedName("averagePercentile")
        private String averagePercentile;
        @Expose
        @SerializedName("averageRank")
        private String averageRank;
        /**
         * correctAnswers and totalAnswers are kept apart, and averageAccuracy is its own JSON
         * value rather than computed from them here.
         */
        @Expose
        @SerializedName("correctAnswers")
        private String correctAnswers;
        @Expose
        @SerializedName("documentsRated")
        private String documentsRated;
        @Expose
        @SerializedName("documentsRead")
        private String documentsRead;
        @Expose
        @SerializedName("level")
        private String level;
        @Expose
        @SerializedName("testsAttempted")
        private String testsAttempted;
        @Expose
        @SerializedName("totalAnswers")
        private String totalAnswers;
        @Expose
        @SerializedName("totalUpvotes")
        private String totalUpvotes;

        public String getAverageAccuracy() {
            return averageAccuracy;
        }

        public String getAveragePercentage() {
            return averagePercentage;
        }

        public String getAveragePercentile() {
            return averagePercentile;
        }

        public String getAverageRank() {
            return averageRank;
        }

        public String getCorrectAnswers() {
            return correctAnswers;
        }

        public String getDocumentsRated() {
            return documentsRated;
        }

        public String getDocumentsRead() {
            return documentsRead;
        }

        public String getLevel() {
            return level;
        }

        public String getTestsAttempted() {
            return testsAttempted;
        }

        public String getTotalAnswers() {
            return totalAnswers;
        }

        public String getTotalUpvotes() {
            return totalUpvotes;
        }
    }
}
