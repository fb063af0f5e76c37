/*
 * Orders Category objects ascending by getOrderBy(); an element of any other type fails with a
 * ClassCastException.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Category;

import java.util.Comparator;

public final class CategoryOrderComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((Category) obj).getOrderBy(), ((Category) obj2).getOrderBy());
    }
}
