/*
 * Opens TestInstructionsActivity for a tapped top-result item. The item's guid goes in as
 * quizGuid, and courseId is always sent as an empty string.
 */
package com.valmerix.ui.activities

import android.content.Intent
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.model.OtherUsersTopResultsItem

class TestItemClickHandler(private val activity: NewCompProfileActivity) {

    operator fun invoke(item: OtherUsersTopResultsItem, i: Int) {
        val intent = Intent(activity, TestInstructionsActivity::class.java)
        intent.putExtra("courseId", "")
        intent.putExtra("quizGuid", item.guid)
        activity.startActivity(intent)
    }
}
