/*
 * Draws a card with a red title, a row of four time units split by colons and a black Extend label
 * on the left, and a timer image on the right. ComposableSingletons.countdownCard calls the shared
 * INSTANCE with its column scope. Everything is built from resources and fixed values, with no
 * state and no click handling.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

class CountdownCardLambda {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val modifier = Modifier
        val verticalPadding = 20f
        val horizontalPadding = 13f
        // The arguments are start, top, end and bottom, so there is 13dp on each side and 20dp
        // above and below. On a 360dp wide card, the row's children share 334dp.
        val cardPadding = modifier.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp)

        // Row: countdown column on the left, timer illustration on the right
        Row(cardPadding) {
            // Column with the title, the countdown and the extend button
            val columnModifier = modifier.weight(1.0f)
            Column(columnModifier) {
                // The title comes from a string resource, so its wording can change per locale
                // while the size and colour stay fixed here.
                val title = stringResource(StringResources.your_plan_expire_in)
                val titleColor = colorResource(ColorResources.red_title)
                val titleSize = 15.sp
                Text(title, color = titleColor, fontSize = titleSize, fontFamily = boldFont)

                // Countdown row: days : hours : minutes : seconds
                // A nested row inside the column, with the same arrangement and alignment as the outer
                // row.
                Row(modifier) {
                    // Each unit is a TimeRefLabel given the fixed text "00" and a unit name. The
                    // four units run left to right in the order Days, Hrs, Min, Sec.
                    TimeRefLabel("00", "Days")

                    val separatorPadding = 10f
                    // Each colon gets 10dp on both sides, so each separator takes 20dp of width
                    // beyond its glyph. The three separators are built the same way, each with its
                    // own modifier.
                    val firstSeparatorPadding = modifier.padding(start = separatorPadding.dp, end = separatorPadding.dp)
                    val firstSeparatorSize = 18.sp
                    val firstSeparatorColor = colorResource(ColorResources.pure_black)
                    val separatorAlign = TextAlign.Center
                    // The separators use blackFont at 18sp, larger than the 15sp title, so the
                    // colons stand out between the unit labels.
                    Text(":", firstSeparatorPadding, color = firstSeparatorColor, fontSize = firstSeparatorSize, fontFamily = blackFont, textAlign = separatorAlign)

                    TimeRefLabel("00", "Hrs")

                    val secondSeparatorPadding = modifier.padding(start = separatorPadding.dp, end = separatorPadding.dp)
                    val secondSeparatorSize = 18.sp
                    Text(":", secondSeparatorPadding, color = colorResource(ColorResources.pure_black), fontSize = secondSeparatorSize, fontFamily = blackFont, textAlign = TextAlign.Center)

                    TimeRefLabel("00", "Min")

                    val thirdSeparatorPadding = modifier.padding(start = separatorPadding.dp, end = separatorPadding.dp)
                    val thirdSeparatorSize = 18.sp
                    Text(":", thirdSeparatorPadding, color = colorResource(ColorResources.pure_black), fontSize = thirdSeparatorSize, fontFamily = blackFont, textAlign = TextAlign.Center)

                    TimeRefLabel("00", "Sec")
                }

                // Order matters: the background comes first, so it fills the 38 by 100 box, and the top
                // padding of 26 applies inside it.
                val extendModifier = modifier
                    .background(colorResource(ColorResources.pure_black_only), RoundedCornerShape(4.dp))
                    .height(38.dp)
                    .width(100.dp)
                    .padding(top = 26.dp)
                val extendSize = 14.sp
                // White 14sp bold text on the black box. No click modifier is attached here, so
                // the label does not respond to taps in this composable.
                Text("Extend", extendModifier, color = colorResource(ColorResources.white), fontSize = extendSize, fontFamily = boldFont)
            }

            // The column's weight of 1.0 against the image's 0.5 splits the padded width 2 to 1.
            // Of 334dp, the column gets about 223dp and the image about 111dp.
            val imageModifier = modifier.weight(0.5f)
            Image(painterResource(DrawableResources.ic_timer), "timer", imageModifier)
        }
    }

    /**
     * The class holds no fields, so one instance serves every call made through
     * ComposableSingletons.
     */
    companion object {
        @JvmField
        val INSTANCE = CountdownCardLambda()
    }
}
