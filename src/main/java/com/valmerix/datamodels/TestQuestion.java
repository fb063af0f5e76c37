package com.valmerix.datamodels;

public class TestQuestion {

    private final double marksObtained;
    private final String maxMarks;
    private final int status;

    public TestQuestion(double marksObtained, String maxMarks, int status) {
        this.marksObtained = marksObtained;
        this.maxMarks = maxMarks;
        this.status = status;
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
}
