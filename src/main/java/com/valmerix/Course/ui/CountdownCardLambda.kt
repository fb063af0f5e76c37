package com.valmerix.Course.ui

import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.x0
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

class CountdownCardLambda : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.j, h, Int, Unit> {

    override fun invoke(cardScope: androidx.compose.foundation.layout.j, composer: h, changed: Int) {
        if ((changed and 81) == 16 && composer.r()) {
            composer.w()
        } else {
            androidx.compose.runtime.d0.a_4
            val modifier = androidx.compose.ui.g.a.c
            val verticalPadding = 20f
            val horizontalPadding = 13f
            val cardPadding = l0.e(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            // Row: countdown column on the left, timer illustration on the right
            composer.e(693286680)
            val rowArrangement = androidx.compose.foundation.layout.b.a
            val rowAlignment = androidx.compose.ui.a.a_2.e
            // The arrangement and alignment are kept so the countdown row below can lay out the
            // same way as the outer row.
            val rowMeasurePolicy = u0.a(rowArrangement, rowAlignment, composer)
            composer.e(-1323940314)
            val rowCompositeKey = f0.r(composer)
            val rowLocalMap = composer.y()
            val nodeFactory = androidx.compose.ui.node.g.a.b_4
            val rowContent = androidx.compose.ui.layout.w.b(cardPadding)
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g.a.f_3
            androidx.activity.j0.O(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g.a.e_3
            androidx.activity.j0.O(composer, rowLocalMap, setLocalMap)
            val setCompositeKey = androidx.compose.ui.node.g.a.i
            if (composer.m() || composer.f() != rowCompositeKey) {
                androidx.compose.foundation.text.n.j(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
            }
            androidx.activity.b.f(0, rowContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            // Column with the title, the countdown and the extend button
            val columnModifier = w0.h(modifier, 1.0f)
            composer.e(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.h.a(
                androidx.compose.foundation.layout.b.c_3,
                androidx.compose.ui.a.a_2.g,
                composer
            )
            composer.e(-1323940314)
            val columnCompositeKey = f0.r(composer)
            val columnLocalMap = composer.y()
            val columnContent = androidx.compose.ui.layout.w.b(columnModifier)
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            if (androidx.activity.n.f(composer, columnMeasurePolicy, setMeasurePolicy, composer, columnLocalMap, setLocalMap) || composer.f() != columnCompositeKey) {
                androidx.compose.foundation.text.n.j(columnCompositeKey, composer, columnCompositeKey, setCompositeKey)
            }
            androidx.activity.b.f(0, columnContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            val title = f0.A(StringResources.your_plan_expire_in, composer)
            val titleColor = androidx.compose.ui.res.b.a(ColorResources.red_title, composer)
            val titleSize = 15.sp
            val boldFont = CourseItemsKt.boldFont
            k1.b(
                title, null, titleColor, titleSize, null, null, boldFont, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1575936, 0, 130994
            )

            // Countdown row: days : hours : minutes : seconds
            composer.e(693286680)
            // A nested row inside the column, with the same arrangement and alignment as the outer
            // row.
            val timerMeasurePolicy = u0.a(rowArrangement, rowAlignment, composer)
            composer.e(-1323940314)
            val timerCompositeKey = f0.r(composer)
            val timerLocalMap = composer.y()
            val timerContent = androidx.compose.ui.layout.w.b(modifier)
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            if (androidx.activity.n.f(composer, timerMeasurePolicy, setMeasurePolicy, composer, timerLocalMap, setLocalMap) || composer.f() != timerCompositeKey) {
                androidx.compose.foundation.text.n.j(timerCompositeKey, composer, timerCompositeKey, setCompositeKey)
            }
            androidx.activity.b.f(0, timerContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            // Every field is the fixed text "00"; this code does not fill in time values.
            TimeRefLabel("00", "Days", composer, 54)

            val separatorPadding = 10f
            // Ten on each side of each colon keeps the four time fields evenly spaced.
            val firstSeparatorPadding = l0.f(modifier, separatorPadding, 0.0f, separatorPadding, 0.0f, 10)
            val blackFont = CourseItemsKt.blackFont
            val firstSeparatorSize = 18.sp
            val firstSeparatorColor = androidx.compose.ui.res.b.a(ColorResources.pure_black, composer)
            val separatorAlign = androidx.compose.ui.text.style.h(3)
            k1.b(
                ":", firstSeparatorPadding, firstSeparatorColor, firstSeparatorSize, null, null, blackFont, 0L, null,
                separatorAlign, 0L, 0, false, 0, 0, null, null, composer, 1575990, 0, 130480
            )

            TimeRefLabel("00", "Hrs", composer, 54)

            val secondSeparatorPadding = l0.f(modifier, separatorPadding, 0.0f, separatorPadding, 0.0f, 10)
            val secondSeparatorSize = 18.sp
            k1.b(
                ":", secondSeparatorPadding, androidx.compose.ui.res.b.a(ColorResources.pure_black, composer),
                secondSeparatorSize, null, null, blackFont, 0L, null, androidx.compose.ui.text.style.h(3), 0L, 0,
                false, 0, 0, null, null, composer, 1575990, 0, 130480
            )

            TimeRefLabel("00", "Min", composer, 54)

            val thirdSeparatorPadding = l0.f(modifier, separatorPadding, 0.0f, separatorPadding, 0.0f, 10)
            val thirdSeparatorSize = 18.sp
            k1.b(
                ":", thirdSeparatorPadding, androidx.compose.ui.res.b.a(ColorResources.pure_black, composer),
                thirdSeparatorSize, null, null, blackFont, 0L, null, androidx.compose.ui.text.style.h(3), 0L, 0,
                false, 0, 0, null, null, composer, 1575990, 0, 130480
            )

            TimeRefLabel("00", "Sec", composer, 54)

            // Closes the countdown row before the Extend label is added to the column.
            composer.E()
            composer.F()
            composer.E()
            composer.E()

            // Order matters: the background is drawn at height 38 and width 100, and the outer top
            // padding of 26 stays unpainted above it.
            val extendModifier = l0.f(
                x0.j(
                    x0.e(
                        androidx.compose.foundation.m.a(
                            modifier,
                            androidx.compose.ui.res.b.a(ColorResources.pure_black_only, composer),
                            androidx.compose.foundation.shape.f.a(4f)
                        ),
                        38f
                    ),
                    100f
                ),
                0.0f, 26f, 0.0f, 0.0f, 13
            )
            val extendSize = 14.sp
            k1.b(
                "Extend", extendModifier, androidx.compose.ui.res.b.a(ColorResources.white, composer), extendSize, null,
                null, boldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130992
            )

            // This block closes the column; the block after the image closes the outer row.
            composer.E()
            composer.F()
            composer.E()
            composer.E()

            // Half width, the same split as on the expired card.
            val imageModifier = w0.h(modifier, 0.5f)
            z0.a(
                androidx.compose.ui.res.d.a(DrawableResources.ic_timer, composer), "timer", imageModifier, null, null,
                0.0f, null, composer, 56, 120
            )

            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CountdownCardLambda()
    }
}
