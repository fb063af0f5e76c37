/*
 * Draws the search row shown through ComposableSingletons.searchBar: a search icon and a grey
 * hint, centred vertically in one row. It only displays content; no input field or click handling
 * is attached here.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import androidx.compose.ui.unit.sp

class SearchBarLambda {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val modifier = Modifier
        val verticalPadding = 14f
        val horizontalPadding = 13f
        // There is 13dp at the start and end and 14dp at the top and bottom, a little tighter
        // vertically than the 20dp on the two plan cards.
        val searchPadding = modifier.padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp)
        val rowAlignment = Alignment.CenterVertically

        // Row: search icon followed by the hint text
        Row(searchPadding, verticalAlignment = rowAlignment) {
            // The icon and the hint share the row in the ratio 5 to 55.
            val searchIcon = modifier.weight(0.05f)
            // A weight of 0.05 out of a total of 0.60 gives the icon one twelfth of the width. On
            // 300dp, that is 25dp for the icon, leaving 275dp for the hint.
            Image(painterResource(DrawableResources.ic_search_bigger), "icSearch", searchIcon)

            val hintModifier = modifier.weight(0.55f)
            Text(
                stringResource(StringResources.search_any_topic), hintModifier,
                color = colorResource(ColorResources.brownishgreywhite),
                fontSize = 15.5.sp, fontFamily = regularFont,
                letterSpacing = 0.sp
            )
        }
    }

    /**
     * The class holds no fields, so one instance serves every call.
     */
    companion object {
        @JvmField
        val INSTANCE = SearchBarLambda()
    }
}
