/*
 * Draws a card saying the plan has expired: a red title, a grey prompt and a black renew label on
 * the left, and an expired illustration on the right. ComposableSingletons.expiredPlanCard calls
 * the shared INSTANCE. All text comes from string resources, and nothing on the card handles taps.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import androidx.compose.ui.unit.sp

class ExpiredPlanCardLambda {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val modifier = Modifier
        val verticalPadding = 20f
        val horizontalPadding = 13f
        // The padding matches the countdown card: 13dp at the start and end, and 20dp at the top
        // and bottom.
        val cardPadding = modifier.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp)

        // Row: message column on the left, illustration on the right
        Row(cardPadding) {
            // Column with the expiry message and the renew button
            val columnModifier = modifier.weight(1.0f)
            // The column has weight 1.0 and the image 0.5, so the column takes two thirds of the
            // padded row width and the image one third.
            Column(columnModifier) {
                val title = stringResource(StringResources.your_plan_has_expire)
                val titleColor = colorResource(ColorResources.red_title)
                val titleSize = 16.sp
                Text(title, color = titleColor, fontSize = titleSize, fontFamily = boldFont)

                // This leaves a 10dp gap between the 16sp title and the grey prompt below it.
                val subtitlePadding = modifier.padding(top = 10.dp)
                Text(
                    stringResource(StringResources.renew_your_plan_to_continue_learning), subtitlePadding,
                    color = colorResource(ColorResources.grey_daker), fontSize = 15.5.sp, fontFamily = regularFont
                )

                // Renew button box
                val buttonSpacing = 26f
                // Padding comes before background here, the reverse of the Extend label in the
                // countdown card. The 26dp top gap stays outside the black area, which is 36dp
                // tall, so the whole box takes 62dp of height.
                val buttonModifier = modifier
                    .padding(top = buttonSpacing.dp)
                    .background(colorResource(ColorResources.black_white), RoundedCornerShape(5.dp))
                    .height(36.dp)
                // The box has no width modifier, so it wraps its label: its width is the text
                // width plus 26dp on each side. Alignment.Center centres the text within the 36dp
                // height.
                Box(buttonModifier, contentAlignment = Alignment.Center) {
                    val buttonText = stringResource(StringResources.renew_plan)
                    val buttonTextPadding = modifier.padding(start = buttonSpacing.dp, end = buttonSpacing.dp)
                    val buttonTextSize = 14.sp
                    Text(
                        buttonText, buttonTextPadding, color = colorResource(ColorResources.white), fontSize = buttonTextSize,
                        fontFamily = boldFont, textAlign = TextAlign.Center
                    )
                }
            }

            val imageModifier = modifier.weight(0.5f)
            Image(painterResource(DrawableResources.ic_expired), "timer", imageModifier)
        }
    }

    /**
     * The class holds no fields, so one instance serves every call made through
     * ComposableSingletons.
     */
    companion object {
        @JvmField
        val INSTANCE = ExpiredPlanCardLambda()
    }
}
