/*
 * Routes a tap on a study content item to one of three destinations, after logging an analytics
 * event whose name depends on the owning adapter's enabled flag. Flash cards come first, then
 * document or content screens when contentType is 1, and test instructions for everything else.
 */
package com.valmerix.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.datamodels.Content
import com.valmerix.util.AppNavigator

class ContentClickListener2(val owner: ChildStudyAdapter, val content: Content): View.OnClickListener {

    override fun onClick(v: View) {
        if(owner.enabled) owner.analytics.logEvent("StudyScr_search_result_click",null)
        else owner.analytics.logEvent("StudyScr_content_click",null)
        // The "f" match is case-sensitive and is checked before contentType, so a flash card with
        // contentType 1 still opens flash cards.
        if (content.type != null && content.type.equals("f")) {
            AppNavigator.openFlashCards(owner.context, content.conId.toString(), null)
        } else if (content.contentType == 1) {
            val bundle = Bundle()
            bundle.putLong("conId",content.conId)
            bundle.putString("contentType", content.type)
            // Both "t" and "p" match in any case. A null type matches neither and falls through to
            // ContentDisplayActivity.
            val intent = if (content.type.equals("t", ignoreCase = true) ||
                content.type.equals("p", ignoreCase = true)) {
                Intent(owner.context, DocViewerActivity::class.java)
            } else {
                Intent(owner.context, ContentDisplayActivity::class.java)
            }
            intent.putExtras(bundle)
            owner.context.startActivity(intent)
        } else {
            // This is reached for any contentType other than 1, for example 0 or 2, as long as the
            // type is not "f".
            AppNavigator.openTestInstructions(owner.context, content.quizId.toString(), content.guid, "-1")
        }
    }
}
