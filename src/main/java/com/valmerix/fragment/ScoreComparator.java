/*
 * Orders tests by score, converted to Double, in ascending order. It returns -1 when the first is
 * lower, 0 when Double.equals holds, and 1 otherwise.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.util.Comparator;

public final class ScoreComparator implements Comparator<Test> {
    @Override
    public final int compare(final Test test, final Test test2) {
        final Double score = Double.valueOf(test.getScore());
        final Double score2 = Double.valueOf(test2.getScore());
        if (score < score2) {
            return -1;
        }
        if (score.equals(score2)) {
            return 0;
        }
        return 1;
    }
}
