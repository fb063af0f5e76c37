package com.valmerix.fragment

import com.valmerix.datamodels.CategoryContent.BlockItem
import java.util.Comparator

/**
 * Sorts items by their isSwapped flag in descending order.
 * */
class FlagComparatorFirst<T> : Comparator<T?> {
    /**
     * Arguments are swapped, so true sorts before false; non-BlockItem or null input throws.
     */
    override fun compare(first: T?, second: T?): Int =
        compareValues((second as BlockItem).isSwapped, (first as BlockItem).isSwapped)
}
