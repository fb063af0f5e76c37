/*
 * Adapts a Kotlin two-argument function into a Java Comparator; compare returns the function's
 * result as an int, and that result must be a Number.
 */
package com.valmerix.activity;

public final class ContentSortComparator implements java.util.Comparator {
    public final kotlin.jvm.functions.Function2 sortFunction;

    public ContentSortComparator(kotlin.jvm.functions.Function2 comparison) {
        this.sortFunction = comparison;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        return ((Number) sortFunction.invoke(p0, p1)).intValue();
    }
}
