package com.valmerix.Course.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.valmerix.datamodels.CourseItem

class CourseListItemsContent(
    private val itemsState: State<State<List<CourseItem>?>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changedFlags = changed
        // When the index bits are unset, ask the composer whether the index changed: 32 means
        // changed, 16 means the same.
        if ((changedFlags and 0x70) == 0) {
            changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
        }
        if ((changedFlags and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = itemsState.value.value?.get(index)
            // The index must be within the current list, and the list must be non-null; otherwise
            // get or the !! throws.
            TestItemCard(item!!, index, clickCallback, composer, (changedFlags and 0x70) or 8)
        }
    }
}
