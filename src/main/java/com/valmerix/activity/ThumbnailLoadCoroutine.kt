/*
 * Shows a YouTube thumbnail for the content. The video id extracted from contentDetail.content is
 * placed into an image URL ending in /0.jpg, and Picasso loads it into ivThumbnail with a
 * placeholder drawable and no fade.
 */
package com.valmerix.activity

import android.util.Log
import com.valmerix.R
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import com.squareup.picasso.Picasso

internal class ThumbnailLoadCoroutine(
    private val activity: ContentDisplayActivity,
    private val contentDetail: ContentItem3
) {
    suspend fun invokeSuspend() {
        val url = "https://img.youtube.com/vi/" + CommonUtil.getYouTubeVideoId(contentDetail.content) + "/0.jpg"
        Log.e("eeee", "___ #####___$url")
        val requestCreator = Picasso.get().load(url)
        requestCreator.placeholder(R.drawable.pure_black_only)
        requestCreator.noFade()
        requestCreator.into(activity.binding.ivThumbnail, null)
    }
}
