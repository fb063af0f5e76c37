package com.valmerix.fragment

import com.valmerix.datamodels.CategoryContent.BlockItem
import java.util.Comparator

/**
 * Sorts items by their isSwapped flag in descending order.
 * */
class FlagComparatorSecond<T> : Comparator<T> {
    /**
     * Same descending order as FlagComparatorFirst, but typed for non-null elements.
     */
    override fun compare(first: T, second: T): Int =
        compareValues((second as BlockItem).isSwapped, (first as BlockItem).isSwapped)
}
