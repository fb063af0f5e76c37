/*
 * Handles a category-content reply for LearnFragmentNew. A 200 reply with blocks fills the
 * fragment's getStarted list, prunes block types whose link kind is present, caches the list and
 * asks the fragment to refresh. A reply without blocks hides the banner instead.
 */
package com.valmerix.fragment

import com.valmerix.util.CommonUtil
import com.valmerix.datamodels.CategoryContent
import com.google.gson.Gson
import retrofit2.Response

/**
 * Custom handler class to process the result of when a block data
 * response is received.
 */
class BlockDataResponseHandler(
    private val fragment: LearnFragmentNew
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A null or non-Response argument makes this cast throw; the type argument is not checked
        // at runtime.
        val retrofitResponse = response as Response<CategoryContent>
        if (retrofitResponse.code() != 200) return
        // Stops before requireActivity below, which would throw on a detached fragment.
        if (!fragment.isAdded) return
        val body = retrofitResponse.body()
        if (body?.blockData != null && body.blockData!!.isNotEmpty()) {
            fragment.getStartedBlockList.clear()
            fragment.getStartedBlockList.addAll(body.blockData!!)
            var hasTypeOneOrCourse = false
            var hasTypeThreeOrVideo = false
            var hasTypeTwoOrQuestion = false
            for (item in body.blockData!!) {
                val firstChar = if (item!!.link.isNotEmpty()) item.link[0] else null
                // Each flag is set by the first matching link, case-insensitively, and is never
                // cleared; an empty link sets none.
                if (!hasTypeOneOrCourse && firstChar != null && (firstChar.equals('t', ignoreCase = true) || firstChar.equals('p', ignoreCase = true) || firstChar.equals('f', ignoreCase = true))) {
                    hasTypeOneOrCourse = true
                }
                if (!hasTypeThreeOrVideo && firstChar != null && (firstChar.equals('v', ignoreCase = true) || firstChar.equals('c', ignoreCase = true))) {
                    hasTypeThreeOrVideo = true
                }
                if (!hasTypeTwoOrQuestion && firstChar != null && firstChar.equals('q', ignoreCase = true)) {
                    hasTypeTwoOrQuestion = true
                }
            }
            // Example: links "T1" and "q9" set the course and question flags, so every type 1 and
            // type 2 block is removed and type 3 blocks stay. An item matches at most one type, so
            // remove runs at most once per step.
            val iterator = fragment.getStartedBlockList.listIterator()
            while (iterator.hasNext()) {
                val itemType = iterator.next()!!.type
                if (itemType != null && itemType == 1 && hasTypeOneOrCourse) {
                    iterator.remove()
                }
                if (itemType != null && itemType == 3 && hasTypeThreeOrVideo) {
                    iterator.remove()
                }
                if (itemType != null && itemType == 2 && hasTypeTwoOrQuestion) {
                    iterator.remove()
                }
            }
            // The cache holds the pruned list, not the raw reply.
            CommonUtil.saveCacheData(
                fragment.requireActivity(),
                "get_started_block",
                Gson().toJson(fragment.getStartedBlockList)
            )
            // Appends to feedItems, keeping whatever it already held.
            fragment.feedItems.addAll(body.tutorialvideos)
            fragment.bannerAdapter!!.notifyDataSetChanged()
            fragment.updateActivationStatus()
            fragment.scheduleDelayedCheck()
            fragment.updateActivationItems()
        } else {
            fragment.setBannerVisible(false)
        }
    }
}
