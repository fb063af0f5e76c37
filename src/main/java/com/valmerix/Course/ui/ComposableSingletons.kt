package com.valmerix.Course.ui

/**
 * Each entry wraps one card lambda under a fixed group key, so the three cards stay separate
 * groups in the composition.
 */
object ComposableSingletons {
    @JvmField
    val expiredPlanCard = androidx.compose.runtime.internal.b.c(-256124618, ExpiredPlanCardLambda.INSTANCE, false)

    @JvmField
    val countdownCard = androidx.compose.runtime.internal.b.c(1576852383, CountdownCardLambda.INSTANCE, false)

    @JvmField
    val searchBar = androidx.compose.runtime.internal.b.c(1524695241, SearchBarLambda.INSTANCE, false)
}
