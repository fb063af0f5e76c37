/*
 * Orders tests by rank, parsed as int, in ascending order, so "9" comes before "10"; a rank that
 * is not a number throws NumberFormatException.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.util.Comparator;

public final class RankComparator implements Comparator<Test> {
    @Override
    public final int compare(final Test test, final Test test2) {
        return Integer.compare(Integer.parseInt(test.getRank()), Integer.parseInt(test2.getRank()));
    }
}
