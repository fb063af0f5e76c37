/*
 * Orders Category objects in ascending order of getOrderBy, for sorting category lists.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Category;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Category category = (Category) obj;
        Category category2 = (Category) obj2;

        int orderBy1 = category.getOrderBy();
        int orderBy2 = category2.getOrderBy();
        // Integer.compare avoids the overflow a subtraction could hit, for example MIN_VALUE
        // compared with 1.
        return Integer.compare(orderBy1, orderBy2);

    }
}
