package com.valmerix.fragment

import com.valmerix.datamodels.Category
import java.util.Comparator

/**
 * Orders Category items by their order value. The casts throw if items of another type are
 * passed.
 */
class OrderedComparator(@JvmField val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return (o1 as Category).getOrderBy()
            .compareTo((o2 as Category).getOrderBy())
    }
}
