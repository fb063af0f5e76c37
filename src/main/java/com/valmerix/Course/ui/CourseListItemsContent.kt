/*
 * Renders the lazy-list item at the given index as a test card, reading the list from nested
 * state.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.valmerix.datamodels.CourseItem

class CourseListItemsContent(
    private val itemsState: State<State<List<CourseItem>?>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null list makes item null, so the next line throws.
        val item = itemsState.value.value?.get(index)
        TestItemCard(item!!, index, clickCallback)
    }
}
