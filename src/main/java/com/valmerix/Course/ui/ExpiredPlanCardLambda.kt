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

class ExpiredPlanCardLambda : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.j, h, Int, Unit> {

    override fun invoke(cardScope: androidx.compose.foundation.layout.j, composer: h, changed: Int) {
        // Skip the whole body only when the changed bits say the scope is unchanged and the
        // composer allows skipping.
        if ((changed and 81) == 16 && composer.r()) {
            composer.w()
        } else {
            androidx.compose.runtime.d0.a_4
            val modifier = androidx.compose.ui.g.a.c
            val verticalPadding = 20f
            val horizontalPadding = 13f
            // Same inset on opposite sides: 13 on left and right, 20 on top and bottom.
            val cardPadding = l0.e(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            // Row: message column on the left, illustration on the right
            composer.e(693286680)
            val rowMeasurePolicy = u0.a(androidx.compose.foundation.layout.b.a, androidx.compose.ui.a.a_2.e, composer)
            composer.e(-1323940314)
            // Captured before the node is emitted, so the key can be compared with the composer's
            // current value further down.
            val rowCompositeKey = f0.r(composer)
            val rowLocalMap = composer.y()
            val nodeFactory = androidx.compose.ui.node.g.a.b_4
            val rowContent = androidx.compose.ui.layout.w.b(cardPadding)
            // Emitting a layout node needs a composer whose applier is the expected type; any
            // other applier fails here.
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            // While inserting, a new node is created through the factory; on recomposition the
            // existing node is reused.
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g.a.f_3
            // The measure policy and local map are pushed onto the node before its content
            // composes.
            androidx.activity.j0.O(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g.a.e_3
            androidx.activity.j0.O(composer, rowLocalMap, setLocalMap)
            val setCompositeKey = androidx.compose.ui.node.g.a.i
            // The composite key is written when the node is new or the stored key has changed.
            if (composer.m() || composer.f() != rowCompositeKey) {
                androidx.compose.foundation.text.n.j(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
            }
            // Children compose from here on, inside the group this call opens.
            androidx.activity.b.f(0, rowContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            // Column with the expiry message and the renew button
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

            val title = f0.A(StringResources.your_plan_has_expire, composer)
            val titleColor = androidx.compose.ui.res.b.a(ColorResources.red_title, composer)
            val titleSize = 16.sp
            val boldFont = CourseItemsKt.boldFont
            k1.b(
                title, null, titleColor, titleSize, null, null, boldFont, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1575936, 0, 130994
            )

            // Only the top gets 10, which separates the subtitle from the title above it.
            val subtitlePadding = l0.f(modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
            k1.b(
                f0.A(StringResources.renew_your_plan_to_continue_learning, composer), subtitlePadding,
                androidx.compose.ui.res.b.a(ColorResources.grey_daker, composer), 15.5.sp,
                null, null, CourseItemsKt.regularFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1575984, 0, 130992
            )

            // Renew button box
            val buttonSpacing = 26f
            // The top padding of 26 sits outside the background, so it spaces the button from the
            // text and is not painted; height 36.
            val buttonModifier = x0.e(
                androidx.compose.foundation.m.a(
                    l0.f(modifier, 0.0f, buttonSpacing, 0.0f, 0.0f, 13),
                    androidx.compose.ui.res.b.a(ColorResources.black_white, composer),
                    androidx.compose.foundation.shape.f.a(5f)
                ),
                36f
            )
            val boxAlignment = androidx.compose.ui.a.a_2.b
            composer.e(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.e.c(boxAlignment, false, composer)
            composer.e(-1323940314)
            val boxCompositeKey = f0.r(composer)
            val boxLocalMap = composer.y()
            val boxContent = androidx.compose.ui.layout.w.b(buttonModifier)
            if (composer.t() !is androidx.compose.runtime.d) {
                f0.v()
            }
            composer.q()
            if (composer.m()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            if (androidx.activity.n.f(composer, boxMeasurePolicy, setMeasurePolicy, composer, boxLocalMap, setLocalMap) || composer.f() != boxCompositeKey) {
                androidx.compose.foundation.text.n.j(boxCompositeKey, composer, boxCompositeKey, setCompositeKey)
            }
            androidx.activity.b.f(0, boxContent, r2<androidx.compose.ui.node.g>(composer), composer, 2058660585)

            val buttonText = f0.A(StringResources.renew_plan, composer)
            // Horizontal padding of 26 on each side sets the button's width around its label.
            val buttonTextPadding = l0.f(modifier, buttonSpacing, 0.0f, buttonSpacing, 0.0f, 10)
            val buttonTextSize = 14.sp
            k1.b(
                buttonText, buttonTextPadding, androidx.compose.ui.res.b.a(ColorResources.white, composer), buttonTextSize,
                null, null, boldFont, 0L, null, androidx.compose.ui.text.style.h(3), 0L, 0, false, 0, 0, null, null,
                composer, 1575984, 0, 130480
            )

            // Each block of four calls closes, in reverse, the groups and node opened for one
            // layout: first the button box.
            composer.E()
            composer.F()
            composer.E()
            composer.E()

            // This block closes the message column.
            composer.E()
            composer.F()
            composer.E()
            composer.E()

            // Half width goes to the illustration, which sits beside the column in the row.
            val imageModifier = w0.h(modifier, 0.5f)
            z0.a(
                androidx.compose.ui.res.d.a(DrawableResources.ic_expired, composer), "timer", imageModifier, null, null,
                0.0f, null, composer, 56, 120
            )

            // This block closes the outer row, which balances the first groups opened in this
            // body.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ExpiredPlanCardLambda()
    }
}
