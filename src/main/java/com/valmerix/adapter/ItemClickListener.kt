/*
 * Opens the test instructions for a class test when tapped, passing the item's quiz id, an empty
 * string and its class id as text.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.ClassTestModel
import com.valmerix.util.AppNavigator

class ItemClickListener(val owner: ClassCommonTestAdapter, val item: ClassTestModel): View.OnClickListener  {
    override fun onClick(v: View) {
        AppNavigator.openTestInstructions(owner.activity, item.quizId, "", item.classId.toString())
    }
}
