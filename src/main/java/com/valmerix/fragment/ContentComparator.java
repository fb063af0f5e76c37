/*
 * Orders Content items by ascending view count; Long.compare avoids the overflow a subtraction of
 * two long counts could cause.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Content;

import java.util.Comparator;

public final class ContentComparator implements Comparator {
    public ContentComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Content content = (Content) obj;
        Content content2 = (Content) obj2;
        return Long.compare(content.getViews(), content2.getViews());
    }
}
