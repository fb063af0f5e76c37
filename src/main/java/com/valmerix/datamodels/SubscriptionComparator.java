package com.valmerix.datamodels;

import java.util.Comparator;

/**
 * Orders subscriptions by expiry date, latest first; entries without a date go last. Dates are
 * "yyyy-MM-dd HH:mm", so text order is date order.
 */
public class SubscriptionComparator implements Comparator<CategoryItem> {
    @Override
    public int compare(CategoryItem first, CategoryItem second) {
        String firstDate = first.getExpiryDate() == null ? "" : first.getExpiryDate();
        String secondDate = second.getExpiryDate() == null ? "" : second.getExpiryDate();
        return secondDate.compareTo(firstDate);
    }
}
