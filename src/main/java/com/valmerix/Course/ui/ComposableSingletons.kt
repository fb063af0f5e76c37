package com.valmerix.Course.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Each entry is the content of one card, so the three cards stay separate groups in the
 * composition.
 */
object ComposableSingletons {
    @JvmField
    val expiredPlanCard: @Composable ColumnScope.() -> Unit = { ExpiredPlanCardLambda.INSTANCE(this) }

    @JvmField
    val countdownCard: @Composable ColumnScope.() -> Unit = { CountdownCardLambda.INSTANCE(this) }

    @JvmField
    val searchBar: @Composable ColumnScope.() -> Unit = { SearchBarLambda.INSTANCE(this) }
}
