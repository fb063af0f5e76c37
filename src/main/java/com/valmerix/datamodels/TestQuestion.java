/*
 * Immutable per-question result whose four final fields are set once by the constructor and are
 * only read afterwards.
 */
package com.valmerix.datamodels;

public class TestQuestion {

    private final double marksObtained;
    /**
     * maxMarks is text while marksObtained is a double, so comparing them needs a parse first, for
     * example turning "4" into 4.0.
     */
    private final String maxMarks;
    private final int status;
    private final int level;

    public TestQuestion(double marksObtained, String maxMarks, int status, int level) {
        this.marksObtained = marksObtained;
        this.maxMarks = maxMarks;
        this.status = status;
        this.level = level;
    }

    public double getMarksObtained() {
        return marksObtained;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }
}
