/*
 * Sorts content items in ascending order of their order value, using Integer.compare so that large
 * values give the correct sign.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.ContentItem4;

import java.util.Comparator;

public final class ContentOrderComparator implements Comparator<ContentItem4> {

    @Override
    public int compare(ContentItem4 o1, ContentItem4 o2) {
        return Integer.compare(o1.getOrder(), o2.getOrder());
    }
}
