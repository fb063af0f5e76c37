package com.valmerix.adapter

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.MenuIds
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.FeedItem2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhonePopupHelper
import com.valmerix.util.UserCacheManager

class TimelineAdapter {

    internal class UpvoteClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Every action here checks the network first; when offline, the listener only calls
            // o1.r with the activity and changes nothing on the item.
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                val userData = adapter.userCache.getUserData()
                // Upvoting needs user data with a verified phone; otherwise the phone verification
                // prompt is shown and nothing on the item changes.
                if (userData != null && userData.isPhoneVerified()) {
                    Handler().postDelayed({
                    }, 300)
                    // A positive count is incremented; an empty, zero or negative count is
                    // replaced with "1". For example, count "4" becomes 5 and the label shows 5 in
                    // parentheses.
                    if (!TextUtils.isEmpty(item.getUpvoteCount()) && Integer.parseInt(item.getUpvoteCount()) > 0) {
                        val totalUpvotes = Integer.parseInt(item.getUpvoteCount()) + 1
                        item.setUpvoteCount(totalUpvotes.toString())
                        (holder as TimelineViewHolder).upvoteText.text =
                            String.format("%s (%s)", adapter.activity.getString(StringResources.upvoted), totalUpvotes)
                    } else {
                        item.setUpvoteCount("1")
                        (holder as TimelineViewHolder).upvoteText.text =
                            String.format("%s (%s)", adapter.activity.getString(StringResources.upvoted), "1")
                    }
                    (holder as TimelineViewHolder).upvoteLayout.setClickable(false)
                    (holder as TimelineViewHolder).upvoteLayout.setFocusable(false)
                    (holder as TimelineViewHolder).upvoteText.setTypeface(adapter.boldFont)
                    (holder as TimelineViewHolder).upvoteText.setTextColor(
                        ContextCompat.getColor(
                            adapter.activity,
                            ColorResources.text_Blue
                        )
                    )
                    (holder as TimelineViewHolder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_blue, 0, 0, 0)
                    // The model is marked upvoted before it is handed to adapter.h, so the item
                    // passed along already carries the new state and count.
                    item.setUpvoted(true)
                    adapter.h(holder.i(), item)
                    CommonUtil.onUpvoteAdded(adapter.activity, item.getFeedId())
                } else {
                    PhonePopupHelper.showPhoneVerification(adapter.activity, "")
                }
            } else {
                androidx.compose.foundation.text.o1.r(adapter.activity)
            }
        }
    }

    internal class UpvoteUndoClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                val totalUpvotes: Int
                // The count is only decremented when it is positive, so it never goes below zero;
                // an empty or zero count is left as is and only the styling is reset.
                if (!TextUtils.isEmpty(item.getUpvoteCount()) && Integer.parseInt(item.getUpvoteCount()) > 0) {
                    totalUpvotes = Integer.parseInt(item.getUpvoteCount()) - 1
                    item.setUpvoteCount(totalUpvotes.toString())
                    // At zero the plain label without a count is shown; for example, count "1"
                    // becomes 0 and the label loses its number.
                    if (totalUpvotes == 0)
                        (holder as TimelineViewHolder).upvoteText.text =
                            adapter.activity.getString(StringResources.upvote)
                    else (holder as TimelineViewHolder).upvoteText.text =
                        String.format("%s (%s)", adapter.activity.getString(StringResources.upvoted), totalUpvotes)
                }
                (holder as TimelineViewHolder).upvoteText.typeface = adapter.regularFont
                (holder as TimelineViewHolder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_black, 0, 0, 0)
                (holder as TimelineViewHolder).upvoteText.setTextColor(
                    ContextCompat.getColor(
                        adapter.activity,
                        ColorResources.almost_black
                    )
                )
                // The model is marked not upvoted before adapter.h gets it, matching the upvote
                // path.
                item.setUpvoted(false)
                adapter.h(holder.i(), item)
                CommonUtil.onUpvoteRemoved(adapter.activity, item.getFeedId())
            } else {
                androidx.compose.foundation.text.o1.r(adapter.activity)
            }
        }
    }

    internal class ViewMoreClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // showAnswer holds whether the question text is expanded; 100 lines is used as the
            // expanded limit and 8 as the collapsed one.
            if (!(holder as TimelineViewHolder).showAnswer) {
                holder.showAnswer = true
                // animate the line limit
                androidx.appcompat.view.menu.d.g(holder.questionText, "maxLines", intArrayOf(100), 100L)
                holder.seeMoreText.visibility = View.GONE
            } else {
                holder.showAnswer = false
                androidx.appcompat.view.menu.d.g(holder.questionText, "maxLines", intArrayOf(8), 100L)
                holder.seeMoreText.setText(StringResources.view_more_small)
            }
        }
    }

    internal class SaveToListClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            var contentId: String? = null
            var type: String? = null
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                when (item.getFeedType()) {
                    // Saved-list Type codes by feed type: content types send "1" with the content
                    // id, test types send "3" with the test id, course types send "2" with the
                    // course id.
                    1340, 1, 2, 3, 13 -> {
                        (holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
                        (holder as TimelineViewHolder).forumCard.visibility = View.GONE
                        contentId = item.getContentId().toString()
                        type = "1"
                    }

                    1341 -> {
                        (holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
                        (holder as TimelineViewHolder).forumCard.visibility = View.GONE
                        val item1 = item.getContentId().toString()
                        (holder as TimelineViewHolder).saveButton.visibility = View.VISIBLE
                        (holder as TimelineViewHolder).savedLabel.visibility = View.GONE
                        val paramsBuilder = CommonParams.Builder()
                        paramsBuilder.addIfNotNull(UserCacheManager(adapter.activity).getToken(), "token")
                        paramsBuilder.addIfNotNull("YOUR_API_KEY",
                            "apiKey")
                        paramsBuilder.addIfNotNull(item1, "ContentId")
                        paramsBuilder.addIfNotNull("1", "Type")
                        val commonParams = CommonParams(paramsBuilder)
                        RestClient.getNewApiInterface()
                            .removeFromSavedList(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(adapter.activity, true, true, "RemoveFromUsersSavedList", commonParams.toString()) {
                                override fun success(apiResponse: ApiResponse?) {
                                    // The value from holder.i() is checked against the current
                                    // list size before removeAt, so removeAt never gets an index
                                    // at or past the end if the list shrank while the request was
                                    // pending.
                                    if (holder.i() < adapter.items.size) {
                                        adapter.items.removeAt(holder.i())
                                        adapter.g()
                                    }
                                }

                                override fun onApiError(error: APIError?) {}
                            })
                    }

                    4, 5, 6, 10, 12, 14 -> {
                        contentId = item.getTestId()
                        type = "3"
                    }

                    7, 8, 9, 11, 15, 16, 17 -> {
                        contentId = item.getCourseId()
                        type = "2"
                    }

                    else -> {
                        // Unlisted feed types still reach the add request, with an empty ContentId
                        // and Type.
                        contentId = ""
                        type = ""
                    }
                }
                // Feed type 1341 was already handled above by the remove request, so returning
                // here keeps it from also sending an add-to-saved-list request.
                if (item.getFeedType() == 1341) return
                val paramsBuilder = CommonParams.Builder()
                // token and api key
                androidx.activity.i0.l(adapter.userCache, paramsBuilder, "token", "YOUR_API_KEY", "apiKey")
                paramsBuilder.addIfNotNull(contentId, "ContentId")
                paramsBuilder.addIfNotNull(type, "Type")
                val commonParams = CommonParams(paramsBuilder)
                RestClient.getNewApiInterface()
                    .addToSavedList(commonParams.map).enqueue(
                        object : ResponseResolver<ApiResponse?>(
                            adapter.activity,
                            false,
                            true,
                            "AddToUsersSavedList",
                            commonParams.toString()
                        ) {
                            // On success the save button is swapped for the saved label and
                            // saveLayout is disabled, so the same view cannot send the add request
                            // again.
                            override fun success(apiResponse: ApiResponse?) {
                                (holder as TimelineViewHolder).saveButton.visibility =
                                    View.GONE
                                (holder as TimelineViewHolder).savedLabel.visibility =
                                    View.VISIBLE
                                Toast.makeText(
                                    adapter.activity,
                                    "Saved to your list",
                                    Toast.LENGTH_SHORT
                                ).show()
                                (holder as TimelineViewHolder).saveLayout.isEnabled = false
                            }

                            override fun onApiError(error: APIError?) {}
                        })
            } else {
                androidx.compose.foundation.text.o1.r(adapter.activity)
            }
        }
    }

    /**
     * Any item chosen from this popup runs the remove request; returning true marks the click as
     * handled. Type is always sent as "1" here, whatever the feed type.
     */
    internal class RemoveMenuItemListener(private val owner: ItemMenuClickListener) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            (owner.holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
            (owner.holder as TimelineViewHolder).forumCard.visibility = View.GONE
            val item1 = owner.item.getContentId().toString()
            (owner.holder as TimelineViewHolder).saveButton.visibility = View.VISIBLE
            (owner.holder as TimelineViewHolder).savedLabel.visibility = View.GONE
            val paramsBuilder = CommonParams.Builder()
            paramsBuilder.addIfNotNull(UserCacheManager(owner.adapter.activity).getToken(), "token")
            paramsBuilder.addIfNotNull("YOUR_API_KEY",
                "apiKey")
            paramsBuilder.addIfNotNull(item1, "ContentId")
            paramsBuilder.addIfNotNull("1", "Type")
            val commonParams = CommonParams(paramsBuilder)
            RestClient.getNewApiInterface()
                .removeFromSavedList(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(owner.adapter.activity, true, true, "RemoveFromUsersSavedList", commonParams.toString()) {
                    override fun success(apiResponse: ApiResponse?) {
                        // Same bounds check as the inline remove path: removeAt only runs when the
                        // value from holder.i() is below the list size at the time the response
                        // arrives.
                        if (owner.holder.i() < owner.adapter.items.size) {
                            owner.adapter.items.removeAt(owner.holder.i())
                            owner.adapter.g()
                        }
                    }

                    override fun onApiError(error: APIError?) {}
                })
            return true
        }
    }

    internal class ItemMenuClickListener(
        val holder: RecyclerView.ViewHolder,
        val adapter: TimelineAdapter,
        val item: FeedItem2
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                // The popup is anchored to the dots icon of this row.
                val popupMenu = PopupMenu(adapter.activity, (holder as TimelineViewHolder).dotsIcon)
                popupMenu.menuInflater.inflate(MenuIds.menu_remove_list, popupMenu.menu)
                // The click listener passes itself so the menu listener can reach the same holder,
                // adapter and item.
                popupMenu.setOnMenuItemClickListener(RemoveMenuItemListener(this))
                popupMenu.show()
            } else {
                androidx.compose.foundation.text.o1.r(adapter.activity)
            }
        }
    }

    internal class DescriptionToggleClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // showVoting holds whether the answer text is expanded, using the same 100 and 8 line
            // limits as the question toggle.
            if (!(holder as TimelineViewHolder).showVoting) {
                holder.showVoting = true
                // animate the line limit
                androidx.appcompat.view.menu.d.g(holder.answerText, "maxLines", intArrayOf(100), 100L)
                holder.seeMoreText2.visibility = View.GONE
            } else {
                holder.showVoting = false
                androidx.appcompat.view.menu.d.g(holder.answerText, "maxLines", intArrayOf(8), 100L)
                holder.seeMoreText2.setText(StringResources.view_more_small)
            }
        }
    }

    internal class DescriptionLayoutListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // showShare acts as a one-time flag for measuring the answer text; clearing it stops a
            // later layout pass from collapsing the text again after the user has expanded it.
            if ((holder as TimelineViewHolder).showShare) {
                holder.showShare = false
                // The threshold is 10 lines but the collapsed height is 8, so text of 9 or 10
                // lines is shown in full with no toggle, and longer text always hides at least 3
                // lines behind it.
                if (holder.answerText.lineCount > 10) {
                    holder.seeMoreText2.visibility = View.VISIBLE
                    // collapse to 8 lines right away
                    androidx.appcompat.view.menu.d.g(holder.answerText, "maxLines", intArrayOf(8), 0L)
                } else {
                    holder.seeMoreText2.visibility = View.GONE
                }
            }
            // The listener removes itself after its first call whether or not the flag was set, so
            // the line count is checked once per registration.
            holder.answerText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    internal class ExpandTextLayoutListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // showViewStudy is the one-time measuring flag for the question text; clearing it
            // keeps later layouts from undoing an expansion.
            if ((holder as TimelineViewHolder).showViewStudy) {
                holder.showViewStudy = false
                // Same rule as the answer text: over 10 lines collapses to 8 and shows the toggle;
                // 10 or fewer stays full and hides it.
                if (holder.questionText.lineCount > 10) {
                    holder.seeMoreText.visibility = View.VISIBLE
                    // collapse to 8 lines right away
                    androidx.appcompat.view.menu.d.g(holder.questionText, "maxLines", intArrayOf(8), 0L)
                } else {
                    holder.seeMoreText.visibility = View.GONE
                }
            }
            holder.questionText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    internal class ShareClickListener(
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        /**
         * Shares a content, course or test: the server is asked for a web URL, which is then sent
         * through the system share chooser.
         */
        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                var contentId: String? = null
                var latestArticle = 0
                var type = 0
                // Feed types outside these groups leave type and linkType at 0, so no event is
                // logged and no progress dialog appears, but the URL request is still sent with an
                // empty Id.
                when (item.getFeedType()) {
                    1, 2, 3, 13 -> {
                        contentId = item.getContentId().toString()
                        // linkType depends on whether the cached user id matches adapter.userId
                        // (compared ignoring case): 38, 39 and 40 when they match, 42, 43 and 44
                        // otherwise, for content, course and test respectively.
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 1
                            latestArticle = 38
                        } else {
                            type = 1
                            latestArticle = 42
                        }
                    }

                    7, 8, 9, 11, 15, 16, 17 -> {
                        contentId = item.getCourseId()
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 2
                            latestArticle = 39
                        } else {
                            type = 2
                            latestArticle = 43
                        }
                    }

                    10, 12 -> {
                        contentId = item.getTestId()
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 3
                            latestArticle = 40
                        } else {
                            type = 3
                            latestArticle = 44
                        }
                    }

                    else -> {
                        contentId = ""
                    }
                }
                // Each type logs its own analytics event and shows a progress dialog that stays up
                // until the response arrives.
                when (type) {
                    1 -> {
                        CommonUtil.logEvent(
                            adapter.activity,
                            "Timeline Content Share"
                        )
                        ProgressDialogHelper.showProgressDialog(adapter.activity, "Sharing this content...")
                    }

                    2 -> {
                        CommonUtil.logEvent(
                            adapter.activity,
                            "Timeline Course Share"
                        )
                        ProgressDialogHelper.showProgressDialog(adapter.activity, "Sharing this course...")
                    }

                    3 -> {
                        CommonUtil.logEvent(
                            adapter.activity,
                            "Timeline Test Share"
                        )
                        ProgressDialogHelper.showProgressDialog(adapter.activity, "Sharing this test...")
                    }
                }
                val paramsBuilder = CommonParams.Builder()
                // token and api key
                androidx.activity.i0.l(adapter.userCache, paramsBuilder, "token", "YOUR_API_KEY", "apiKey")
                paramsBuilder.addIfNotNull(contentId, "Id")
                paramsBuilder.addIfNotNull(type, "type")
                paramsBuilder.addIfNotNull(adapter.userCache.getUserId(), "userId")
                // catId and catName fall back to "0" when they are not in the preferences.
                paramsBuilder.addIfNotNull(adapter.prefs.getString("catId", "0"), "catId")
                // adds catName and linkType, then builds the params
                val commonParams = androidx.compose.foundation.layout.w0.b(
                    paramsBuilder,
                    adapter.prefs.getString("catName", "0"),
                    "catName",
                    latestArticle,
                    "linkType",
                    paramsBuilder
                )
                RestClient.getNewApiInterface()
                    .createWebUrl(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(adapter.activity, false, true, "CreateWebUrl", commonParams.toString()) {
                        override fun success(body: ApiResponse?) {
                            // The progress dialog is dismissed before the chooser opens so it does
                            // not sit over the share sheet.
                            ProgressDialogHelper.dismissProgressDialog()
                            val share = Intent()
                            share.action = Intent.ACTION_SEND
                            // The shared text is the source name, the word "shared" and the
                            // returned URL, sent as plain text.
                            share.putExtra(
                                Intent.EXTRA_TEXT, adapter.sourceName
                                    .toString() + " shared " + body?.getUrl()
                            )
                            share.type = "text/plain"
                            adapter.activity.startActivity(
                                Intent.createChooser(
                                    share,
                                    "Share using"
                                )
                            )
                        }

                        override fun onApiError(error: APIError?) {}
                    })
            } else {
                androidx.compose.foundation.text.o1.r(adapter.activity)
            }
        }
    }
}
