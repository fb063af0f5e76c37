package com.valmerix.activity;

/**
 * Adapts a Kotlin two-argument function into a Comparator by delegating every comparison to it.
 */
public final class ContentSortComparator implements java.util.Comparator {
    public final kotlin.jvm.functions.p sortFunction;

    public ContentSortComparator(ContentDisplayActivity$SortComparison comparison) {
        this.sortFunction = comparison;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        return ContentDisplayActivity.invokeComparison(sortFunction, p0, p1);
    }
}
