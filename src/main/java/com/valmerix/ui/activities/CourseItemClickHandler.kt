/*
 * Turns a tap on an uploaded teaching item into a screen launch. It picks ContentDisplayActivity
 * by default, or DocViewerActivity when conType is "t" or "p". It then fills a bundle with the
 * content id, the type and an icon link, and starts the chosen screen from the given activity.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.model.UploadedTeachcontent

class CourseItemClickHandler(private val activity: NewCompProfileActivity) {

    operator fun invoke(feed: UploadedTeachcontent, i: Int) {

        var _intent: Intent = Intent(activity, ContentDisplayActivity::class.java)
        val bundle = Bundle()

        _intent.putExtra("position", i)
        bundle.putLong("conId", feed.conId.toLong())

        // The bundle is built after this swap and only attached at the end, so it always lands on
        // whichever intent ends up being launched.
        if (feed.conType == "t" || feed.conType == "p")
            _intent = Intent(activity, DocViewerActivity::class.java)

        bundle.putString("contentType", feed.conType)


        // TextUtils.isEmpty is true for both null and "", so an item with no iconlink sends its
        // link under content_icon_link instead.
        if (TextUtils.isEmpty(feed.iconlink))
            bundle.putString("content_icon_link", feed.link)
        else
            bundle.putString("content_icon_link", feed.iconlink)


        _intent.putExtras(bundle)
        activity.startActivity(_intent)
    }
}
