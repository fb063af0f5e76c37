package com.valmerix.Course.ui

import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.z0
import androidx.compose.material3.k1
import androidx.compose.runtime.h
import androidx.compose.runtime.r2
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.f0
import androidx.compose.ui.unit.sp

class SearchBarLambda : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.j, h, Int, Unit> {

    override fun invoke(cardScope: androidx.compose.foundation.layout.j, composer: h, changed: Int) {
        if ((changed and 81) == 16 && composer.r()) {
            composer.w()
        } else {
            androidx.compose.runtime.d0.a_4
            val modifier = androidx.compose.ui.g.a.c
            // Smaller vertical inset than the cards: 14 on top and bottom, 13 on left and right.
            val verticalPadding = 14f
            val horizontalPadding = 13f
            val searchPadding = l0.e(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // A different vertical alignment from the card rows, chosen for the icon and the
            // single line of hint text.
            val rowAlignment = androidx.compose.ui.a.a_2.f

            // Row: search icon followed by the hint text
            composer.e(693286680)
            val rowMeasurePolicy = u0.a(androidx.compose.foundation.layout.b.a, rowAlignment, composer)
            composer.e(-1323940314)
            val rowCompositeKey = f0.r(composer)
            val rowLocalMap = composer.y()
            val nodeFactory = androidx.compose.ui.node.g.a.b_4
            val rowContent = androidx.compose.ui.layout.w.b(searchPadding)
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            androidx.activity.j0.O(composer, rowMeasurePolicy, androidx.compose.ui.node.g.a.f_3)
            androidx.activity.j0.O(composer, rowLocalMap, androidx.compose.ui.node.g.a.e_3)
            val setCompositeKey = androidx.compose.ui.node.g.a.i
            if (composer.m() || composer.f() != rowCompositeKey) {
                androidx.compose.foundation.text.n.j(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
            }
            androidx.activity.b.f(0, rowContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            // The icon takes 5% of the width and the hint 55%, so 40% of the row is left empty.
            val searchIcon = w0.h(modifier, 0.05f)
            z0.a(
                androidx.compose.ui.res.d.a(DrawableResources.ic_search_bigger, composer), "icSearch", searchIcon, null,
                null, 0.0f, null, composer, 56, 120
            )

            val hintModifier = w0.h(modifier, 0.55f)
            k1.b(
                f0.A(StringResources.search_any_topic, composer), hintModifier,
                androidx.compose.ui.res.b.a(ColorResources.brownishgreywhite, composer),
                15.5.sp, null, null, CourseItemsKt.regularFont,
                0.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 14158848, 0,
                130864
            )

            // Closes the row opened for the search bar.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchBarLambda()
    }
}
