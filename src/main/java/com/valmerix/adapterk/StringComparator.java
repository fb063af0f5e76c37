/*
 * Compares two strings naturally; a null first gives 0, while a null second compares as the text
 * "null".
 */
package com.valmerix.adapterk;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String first = (String) o1;
        String second = (String) o2;
        return first != null ? first.compareTo(String.valueOf(second)) : 0;
    }
}
