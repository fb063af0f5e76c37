/*
 * Orders Category objects ascending by getOrderBy(); Integer.compare gives the sign without the
 * overflow that subtracting the two values could cause.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Category;

import java.util.Comparator;

public final class CategoryComparator implements Comparator<Category> {
    @Override
    public final int compare(Category cat_1, Category cat_2) {
        int i = cat_1.getOrderBy();
        int j = cat_2.getOrderBy();
        return Integer.compare(i, j);
    }
}
