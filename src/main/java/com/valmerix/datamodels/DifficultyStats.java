/*
 * Counts total and correct questions per difficulty level. The counts are filled either by copying
 * a test result's counts or by tallying a list of answered questions, and getters then expose all
 * six.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DifficultyStats {

    @Expose
    @SerializedName("easyCorrect")
    private int easyCorrect;
    @Expose
    @SerializedName("easyTotal")
    private int easyTotal;
    @Expose
    @SerializedName("hardCorrect")
    private int hardCorrect;
    @Expose
    @SerializedName("hardTotal")
    private int hardTotal;
    @Expose
    @SerializedName("mediumCorrect")
    private int mediumCorrect;
    @Expose
    @SerializedName("mediumTotal")
    private int mediumTotal;

    /**
     * The same counts as they come in a test result.
     */
    public DifficultyStats(TestResult result) {
        // Each count is copied one to one from the result; nothing is recomputed.
        easyCorrect = result.getEasyCorrectQuesCount();
        easyTotal = result.getEasyQuesCount();
        hardCorrect = result.getHardCorrectQuesCount();
        hardTotal = result.getHardQuesCount();
        mediumCorrect = result.getMediumCorrectQuesCount();
        mediumTotal = result.getMediumQuesCount();
    }

    /**
     * The counts of a test's questions by level (1 easy, 2 medium, 3 hard); status 5 is correct.
     */
    public DifficultyStats(java.util.List<TestQuestion> attempts) {
        // Example: levels 1, 1, 3 with statuses 5, 2, 5 give easy 2 total and 1 correct, hard 1
        // and 1, medium 0 and 0. An empty list leaves all six counts at zero.
        for (TestQuestion q : attempts) {
            int correct = q.getStatus() == 5 ? 1 : 0;
            // A level outside 1 to 3 matches no branch, so that question is counted nowhere.
            if (q.getLevel() == 1) { easyTotal++; easyCorrect += correct; }
            if (q.getLevel() == 2) { mediumTotal++; mediumCorrect += correct; }
            if (q.getLevel() == 3) { hardTotal++; hardCorrect += correct; }
        }
    }

    public int getEasyCorrect() {
        return easyCorrect;
    }

    public int getEasyTotal() {
        return easyTotal;
    }

    public int getHardCorrect() {
        return hardCorrect;
    }

    public int getHardTotal() {
        return hardTotal;
    }

    public int getMediumCorrect() {
        return mediumCorrect;
    }

    public int getMediumTotal() {
        return mediumTotal;
    }
}
