package com.valmerix.fragment

import com.valmerix.datamodels.Category
import java.util.Comparator

/**
 * Kind 0 orders Category items by their order value. Any other kind compares instrument report
 * objects. The casts throw if items of another type are passed.
 */
class OrderedComparator(@JvmField val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> (o1 as Category).getOrderBy()
                .compareTo((o2 as Category).getOrderBy())
            else -> {
                val report = o1 as com.facebook.internal.instrument.b
                val other = o2 as com.facebook.internal.instrument.b
                // Compare ANR reports under the SDK's crash shield
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.internal.instrument.anrreport.c::class.java)) {
                    try {
                        return report.a(other)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.internal.instrument.anrreport.c::class.java, e)
                    }
                }
                0
            }
        }
    }
}
