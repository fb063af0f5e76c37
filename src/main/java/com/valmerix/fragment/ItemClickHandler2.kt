/*
 * One click listener serves three screens, chosen by mode. Mode 0 opens a course from
 * LearnFragment's list, and mode 1 handles LearnFragment's get-started blocks. Any other mode
 * scrolls HeaderSingleViewActivity to a chapter. target must be a LearnFragment for modes 0 and 1
 * and a HeaderSingleViewActivity otherwise, or the cast throws ClassCastException.
 */
package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valmerix.activity.HeaderSingleViewActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CategoryContent
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import com.valmerix.util.AppNavigator

class ItemClickHandler2(val target: Any, val mode: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when (mode) {
            0 -> {
                val fragment = target as LearnFragment
                // Negative positions are ignored. The courseList entry at position is the key into
                // courseMap, and course!! throws if that key has no course.
                if (position > -1 && position < fragment.courseMap.size) {
                    val course = fragment.courseMap.get(fragment.courseList.get(position))
                    val bundle = Bundle()
                    bundle.putString("Clicked_Index", position.toString())
                    fragment.firebaseAnalytics.logEvent("Learn_Screen_MyCourse_Click", bundle)
                    AppNavigator.openCourse(fragment.getActivity(), course!!.courseId)
                }
            }
            1 -> {
                val fragment = target as LearnFragment
                // Clicks arriving while the fragment is not added, or with position -1, are
                // ignored.
                if (fragment.isAdded && position != -1) {
                    val eventParams = Bundle()
                    eventParams.putString("catName", fragment.categoryName)
                    fragment.firebaseAnalytics.logEvent("LearnScr_getStarted_click", eventParams)
                    val item = fragment.activationItems.get(position) as CategoryContent.BlockItem
                    val type: Int = item.type
                    // Only links containing "valmerix.in" are opened and reordered. Other blocks go
                    // to handleGetStartedAction unless their type is 7 or 8, which do nothing.
                    if (!TextUtils.isEmpty(item.link) && item.link.contains("valmerix.in")) {
                        // The block is marked done before its link opens.
                        item.markDone()
                        CommonUtil.openDeepLink(Uri.parse(item.link), fragment.getActivity(), "Learn")
                        CategoryContent.BlockItem()
                        // Move the clicked block to the second-to-last position
                        val blockItem = fragment.activationItems.get(position) as CategoryContent.BlockItem
                        fragment.activationItems.removeAt(position)
                        // Example: with 5 items and a click at position 1, removal leaves 4, and
                        // the insert at index 3 makes the block second-to-last of 5. With 1 item,
                        // maxOf keeps the index at 0.
                        fragment.activationItems.add(maxOf(0, fragment.activationItems.size - 1), blockItem)
                        fragment.getStartedAdapter.notifyDataSetChanged()
                        // The reordered list is saved as JSON under "get_started_block", so the
                        // new order persists.
                        fragment.saveString("get_started_block", Gson().toJson(fragment.activationItems))
                        val typeBundle = Bundle()
                        typeBundle.putString("type", "UrlLink")
                        fragment.firebaseAnalytics.logEvent("LearnScr_getStarted_CatSpefc_doc_click", typeBundle)
                    } else if (type != 7 && type != 8) {
                        fragment.handleGetStartedAction(type, position)
                    }
                }
            }
            else -> {
                val activity = target as HeaderSingleViewActivity
                activity.firebaseAnalytics!!.logEvent("LearnScr_headerTestScr_chapters_list_clk", null)
                activity.chapterDialog!!.dismiss()
                // The chosen position is stored even if the scroll below fails.
                activity.chapterPosition = position
                try {
                    // getChildAt returns null when no child view exists at that position, which
                    // raises an exception that the catch below handles.
                    val y = activity.binding.listView.getChildAt(position).y.toInt()
                    (activity.binding.indicatorView as NestedScrollView).fling(0)
                    // Example: a child at y 300 scrolls to 340; the first chapter at y 30 scrolls
                    // to 10.
                    if (position != 0) {
                        (activity.binding.indicatorView as NestedScrollView).smoothScrollTo(0, y + 40)
                    } else {
                        (activity.binding.indicatorView as NestedScrollView).smoothScrollTo(0, y - 20)
                    }
                } catch (e: Exception) {
                    // A failed scroll is only printed; the dialog has already been dismissed.
                    e.printStackTrace()
                }
            }
        }
    }
}
