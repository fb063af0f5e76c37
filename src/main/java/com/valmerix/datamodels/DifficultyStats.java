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
        easyCorrect = result.getEasyCorrectQuesCount();
        easyTotal = result.getEasyQuesCount();
        hardCorrect = result.getHardCorrectQuesCount();
        hardTotal = result.getHardQuesCount();
        mediumCorrect = result.getMediumCorrectQuesCount();
        mediumTotal = result.getMediumQuesCount();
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
