/*
 * Orders Category objects ascending by getOrderBy; Integer.compare avoids subtraction overflow,
 * and a non-Category argument throws ClassCastException.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Category;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        return Integer.compare(((Category) obj).getOrderBy(), ((Category) obj2).getOrderBy());
    }
}
