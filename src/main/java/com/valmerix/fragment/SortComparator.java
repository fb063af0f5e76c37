/*
 * Orders Test objects by ascending timestamp using Long.compare, which avoids the overflow of
 * subtracting longs; any other object type throws ClassCastException.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int comparatorType;

    public SortComparator(int comparatorType) {
        this.comparatorType = comparatorType;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((Test) obj).getTimestamp(), ((Test) obj2).getTimestamp());
    }
}
