/*
 * Dispatches a list-item click by its integer type, casting the two untyped arguments to what that
 * branch needs; a mismatched pairing throws ClassCastException. Type 0 logs a popular-test click
 * and opens instructions for the test at the clicked position. Every other type treats the
 * arguments as a purchases activity and a purchase, and reloads that activity's courses from page
 * 1.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.Test
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppNavigator

class ItemClickHandler(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : ItemClickListener {

    override fun onItemClick(position: Int, v: View?) {
        when (type) {
            // Type 0 expects a RecommendedDocResolver and a SearchResult.
            0 -> {
                val callback = arg1 as RecommendedDocResolver
                val fetchedResult = arg2 as SearchResult
                val fragment = callback.fragment
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_popular_click", null)
                // An empty test list or position -1 skips navigation, though the click is still
                // logged. A position past the end still throws.
                if (fetchedResult.test.size != 0 && position != -1) {
                    val test = fetchedResult.test[position] as Test
                    AppNavigator.openTestInstructions(fragment.activity, test.testId, "", test.courseId)
                }
            }
            else -> {
                val act = arg1 as MyPurchasesActivityK
                val pp = arg2 as MyPurchaseNew
                act.pageNumber = 1
                act.selectedIndex = position
                act.selectedPurchase =pp
                act.loadCoursesForCategory(position,pp)
            }
        }

    }
}
