/*
 * Binds a list of timeline feed items to three kinds of RecyclerView rows: a progress row for null
 * or out-of-range slots, a banner row for feed type 1006, and a timeline card for everything else.
 * onBindViewHolder reads the item at the holder's position and uses its feed type to pick the
 * card, build the action line, and attach listeners. The nested listener classes each hold the
 * holder, this adapter and the item. They change the item or the row views directly, and some send
 * requests through RestClient built with CommonParams. State shared across these paths includes
 * the items list, the single touchDownTime field, and per-holder expand and first-layout flags
 * that every bind resets before the layout listeners measure the text.
 */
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
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.InflateException
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.DrawableIds
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.callback.LoadMoreCallback
import com.valmerix.datamodels.SubscriptionCoupon
import com.valmerix.util.DateTimeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.animation.ObjectAnimator
import com.valmerix.util.AppNavigator
import com.valmerix.util.BundleUtils

/**
 * The context is kept as activity. items may be null: getItemCount then reports 0, while the bind
 * and listener paths dereference it with !!. view is the RecyclerView that gets the scroll
 * listener. userId is compared, ignoring case, with the cached user's id to decide whether this is
 * the user's own timeline for share link types and the share-profile card. sourceName starts the
 * shared text. isOwnProfile switches forum lines to "You" wording and shows the voting layout.
 */
class TimelineAdapter(
    context: FragmentActivity, val items: ArrayList<FeedItem2?>?,
    view: RecyclerView, val userId: String?, val sourceName: String?,
    val isOwnProfile: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bound by onBindViewHolder only on answers the user has not upvoted and did not write. It
     * updates the row and the item at once, without waiting for any response, then reports the
     * feed id through CommonUtil.onUpvoteAdded.
     */
    internal class UpvoteClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Every action here checks the network first; when offline, the listener only shows
            // the no-internet toast and changes nothing on the item.
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                // Only a cached user whose phone is verified may upvote; a null cache entry counts
                // as unverified and leads to the phone verification popup instead.
                val userData = adapter.userCache.getUserData()
                if (userData != null && userData.isPhoneVerified()) {
                    Handler().postDelayed({
                    }, 300)
                    // The count must be a decimal integer string, because parseInt runs on it. For
                    // example, "4" becomes 5 and the text becomes the upvoted string followed by "
                    // (5)". An empty, "0" or negative count takes the else branch and is set to
                    // "1".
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
                    // Turning off click and focus on the layout blocks a second upvote on this
                    // holder until the row is bound again.
                    holder.upvoteLayout.setClickable(false)
                    holder.upvoteLayout.setFocusable(false)
                    holder.upvoteText.setTypeface(adapter.boldFont)
                    holder.upvoteText.setTextColor(
                        ContextCompat.getColor(
                            adapter.activity,
                            ColorResources.text_Blue
                        )
                    )
                    // The blue icon, bold font and blue text match what onBindViewHolder draws for
                    // an upvoted item, so the row looks the same before and after the rebind
                    // below.
                    holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_blue, 0, 0, 0)
                    // The model is marked upvoted before it is handed to notifyItemChanged, so the item
                    // passed along already carries the new state and count.
                    item.setUpvoted(true)
                    // Only the two-argument onBindViewHolder is overridden, so this payload leads
                    // to a full rebind of the row. Because isUpvoted is now true, that bind makes
                    // the layout clickable again and attaches UpvoteUndoClickListener in place of
                    // this one.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
                    CommonUtil.onUpvoteAdded(adapter.activity, item.getFeedId())
                } else {
                    // The empty string is passed as given; the verification helper decides what to
                    // show.
                    PhonePopupHelper.showPhoneVerification(adapter.activity, "")
                }
            } else {
                androidx.compose.foundation.text.o1.showNoInternetToast(adapter.activity)
            }
        }
    }

    /**
     * Reverses an upvote. Unlike the upvote path, it does not check whether the phone is verified,
     * only whether the network is available. After the local change it reports the feed id through
     * CommonUtil.onUpvoteRemoved.
     */
    internal class UpvoteUndoClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                val totalUpvotes: Int
                // The count must parse as an integer. "5" becomes 4 and shows the upvoted string
                // with " (4)", while "1" becomes 0 and shows the plain upvote string with no
                // number. An empty or non-positive count leaves the text and the count as they
                // are; only the styling below changes.
                if (!TextUtils.isEmpty(item.getUpvoteCount()) && Integer.parseInt(item.getUpvoteCount()) > 0) {
                    totalUpvotes = Integer.parseInt(item.getUpvoteCount()) - 1
                    item.setUpvoteCount(totalUpvotes.toString())
                    if (totalUpvotes == 0)
                        (holder as TimelineViewHolder).upvoteText.text =
                            adapter.activity.getString(StringResources.upvote)
                    else (holder as TimelineViewHolder).upvoteText.text =
                        String.format("%s (%s)", adapter.activity.getString(StringResources.upvoted), totalUpvotes)
                }
                (holder as TimelineViewHolder).upvoteText.typeface = adapter.regularFont
                // The black icon, regular font and near-black text are the same styling
                // onBindViewHolder uses for a not-upvoted answer.
                holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_black, 0, 0, 0)
                holder.upvoteText.setTextColor(
                    ContextCompat.getColor(
                        adapter.activity,
                        ColorResources.almost_black
                    )
                )
                // The model is marked not upvoted before notifyItemChanged gets it, matching the upvote
                // path.
                item.setUpvoted(false)
                // The full rebind this triggers sees isUpvoted false and attaches
                // UpvoteClickListener again, so the same layout alternates between the two
                // listeners.
                adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
                CommonUtil.onUpvoteRemoved(adapter.activity, item.getFeedId())
            } else {
                androidx.compose.foundation.text.o1.showNoInternetToast(adapter.activity)
            }
        }
    }

    /**
     * Expands the question text when its "see more" label is tapped. ObjectAnimator drives
     * TextView.setMaxLines through the "maxLines" property name, stepping from the current limit
     * to the target over 100 ms.
     */
    internal class ViewMoreClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // questionExpanded holds whether the question text is expanded; 100 lines is used as the
            // expanded limit and 8 as the collapsed one.
            if (!(holder as TimelineViewHolder).questionExpanded) {
                holder.questionExpanded = true
                // animate the line limit
                ObjectAnimator.ofInt(holder.questionText, "maxLines", 100).setDuration(100L).start()
                // Hiding the label after expanding means the user sees the full question with no
                // control left on this row until it is bound again, and every bind resets
                // questionExpanded to false.
                holder.seeMoreText.visibility = View.GONE
            } else {
                holder.questionExpanded = false
                ObjectAnimator.ofInt(holder.questionText, "maxLines", 8).setDuration(100L).start()
                holder.seeMoreText.setText(StringResources.view_more_small)
            }
        }
    }

    /**
     * Adds the card's item to the user's saved list, or removes it for feed type 1340's
     * counterpart 1341, which marks an already-saved item. Feed types map to a server type code:
     * content is "1", test "3" and course "2". For example, feed type 10 sends its test id with
     * type "3".
     */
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
                    // Viewed content (1340) and the content types 1, 2, 3 and 13 all save by
                    // content id. The card switch here is done before any request is sent.
                    1340, 1, 2, 3, 13 -> {
                        (holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
                        holder.forumCard.visibility = View.GONE
                        contentId = item.getContentId().toString()
                        type = "1"
                    }

                    // Type 1341 removes the item instead of adding it. The save controls are reset
                    // in the row right away, and the row itself is removed from the list only
                    // after the server answers.
                    1341 -> {
                        (holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
                        holder.forumCard.visibility = View.GONE
                        val itemContentId = item.getContentId().toString()
                        holder.saveButton.visibility = View.VISIBLE
                        holder.savedLabel.visibility = View.GONE
                        // This path builds its parameters directly: a token from a new
                        // UserCacheManager, the api key, the content id and the fixed type "1". It
                        // does not go through the i0 helper used by the add path below.
                        val paramsBuilder = CommonParams.Builder()
                        paramsBuilder.addIfNotNull(UserCacheManager(adapter.activity).getToken(), "token")
                        paramsBuilder.addIfNotNull("YOUR_API_KEY",
                            "apiKey")
                        paramsBuilder.addIfNotNull(itemContentId, "ContentId")
                        paramsBuilder.addIfNotNull("1", "Type")
                        val commonParams = CommonParams(paramsBuilder)
                        RestClient.getNewApiInterface()
                            .removeFromSavedList(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(adapter.activity, true, true, "RemoveFromUsersSavedList", commonParams.toString()) {
                                override fun success(apiResponse: ApiResponse?) {
                                    // The item is looked up in the current list before removeAt,
                                    // so removeAt only gets the index of this item, whatever
                                    // happened to the holder while the request was pending.
                                    val index = adapter.items!!.indexOfFirst { it === item }
                                    if (index >= 0) {
                                        adapter.items!!.removeAt(index)
                                        // Removing an entry shifts every later position, so the
                                        // whole list is refreshed instead of a single row.
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                // Errors are ignored. The row keeps the save button that was shown
                                // before the request, and the item stays in the list.
                                override fun onApiError(error: APIError?) {}
                            })
                    }

                    4, 5, 6, 10, 12, 14 -> {
                        contentId = item.getTestId()
                        type = "3"
                    }

                    // Course-type feed items save by course id with type "2".
                    7, 8, 9, 11, 15, 16, 17 -> {
                        contentId = item.getCourseId()
                        type = "2"
                    }

                    else -> {
                        contentId = ""
                        type = ""
                    }
                }
                // The 1341 branch has already sent its remove request, so returning here keeps it
                // from also sending an add request for the same item.
                if (item.getFeedType() == 1341) return
                val paramsBuilder = CommonParams.Builder()
                // token and api key
                androidx.activity.i0.addTokenAndParam(adapter.userCache, paramsBuilder, "token", "YOUR_API_KEY", "apiKey")
                paramsBuilder.addIfNotNull(contentId, "ContentId")
                paramsBuilder.addIfNotNull(type, "Type")
                val commonParams = CommonParams(paramsBuilder)
                // On success the row swaps the save button for the saved label and disables
                // saveLayout, so a second tap cannot resend. Nothing on the item records the save,
                // so the next bind of a non-1341 row shows the save button and re-enables the
                // layout again.
                RestClient.getNewApiInterface()
                    .addToSavedList(commonParams.map).enqueue(
                        object : ResponseResolver<ApiResponse?>(
                            adapter.activity,
                            false,
                            true,
                            "AddToUsersSavedList",
                            commonParams.toString()
                        ) {
                            override fun success(apiResponse: ApiResponse?) {
                                (holder as TimelineViewHolder).saveButton.visibility =
                                    View.GONE
                                holder.savedLabel.visibility =
                                    View.VISIBLE
                                Toast.makeText(
                                    adapter.activity,
                                    "Saved to your list",
                                    Toast.LENGTH_SHORT
                                ).show()
                                holder.saveLayout.isEnabled = false
                            }

                            // Save errors are ignored, and the button stays as it was.
                            override fun onApiError(error: APIError?) {}
                        })
            } else {
                androidx.compose.foundation.text.o1.showNoInternetToast(adapter.activity)
            }
        }
    }

    /**
     * Runs the remove-from-saved-list request when an entry in the dots popup is chosen. The menu
     * item id is not checked, so every entry in menu_remove_list leads here. The holder, adapter
     * and item all come from the owning ItemMenuClickListener.
     */
    internal class RemoveMenuItemListener(private val owner: ItemMenuClickListener) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            (owner.holder as TimelineViewHolder).feedCard.visibility = View.VISIBLE
            owner.holder.forumCard.visibility = View.GONE
            val itemContentId = owner.item.getContentId().toString()
            owner.holder.saveButton.visibility = View.VISIBLE
            owner.holder.savedLabel.visibility = View.GONE
            val paramsBuilder = CommonParams.Builder()
            paramsBuilder.addIfNotNull(UserCacheManager(owner.adapter.activity).getToken(), "token")
            paramsBuilder.addIfNotNull("YOUR_API_KEY",
                "apiKey")
            paramsBuilder.addIfNotNull(itemContentId, "ContentId")
            paramsBuilder.addIfNotNull("1", "Type")
            val commonParams = CommonParams(paramsBuilder)
            // This is the same request the 1341 branch of SaveToListClickListener sends, with the
            // same fixed type "1" and the same ignored error.
            RestClient.getNewApiInterface()
                .removeFromSavedList(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(owner.adapter.activity, true, true, "RemoveFromUsersSavedList", commonParams.toString()) {
                    override fun success(apiResponse: ApiResponse?) {
                        // Same lookup as the inline remove path: removeAt only runs when the item
                        // is still in the list at the time the response arrives.
                        val index = owner.adapter.items!!.indexOfFirst { it === owner.item }
                        if (index >= 0) {
                            owner.adapter.items!!.removeAt(index)
                            owner.adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onApiError(error: APIError?) {}
                })
            // Returning true marks the menu click as handled.
            return true
        }
    }

    /**
     * Opens the remove menu anchored on the row's dots icon. onBindViewHolder shows that icon only
     * for feed type 1341, because showImage is false. Its fields are public so that
     * RemoveMenuItemListener can reach them through the owner.
     */
    internal class ItemMenuClickListener(
        val holder: RecyclerView.ViewHolder,
        val adapter: TimelineAdapter,
        val item: FeedItem2
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                // The popup is built again on every tap, and each build gets a fresh
                // RemoveMenuItemListener tied to this listener's current holder and item.
                val popupMenu = PopupMenu(adapter.activity, (holder as TimelineViewHolder).dotsIcon)
                popupMenu.menuInflater.inflate(MenuIds.menu_remove_list, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(RemoveMenuItemListener(this))
                popupMenu.show()
            } else {
                androidx.compose.foundation.text.o1.showNoInternetToast(adapter.activity)
            }
        }
    }

    /**
     * Expands the answer text on a tap of its "see more" label. It uses the same 100 ms maxLines
     * animation as ViewMoreClickListener, but with the answerExpanded flag and the answer views.
     */
    internal class DescriptionToggleClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // answerExpanded holds whether the answer text is expanded, using the same 100 and 8 line
            // limits as the question toggle.
            if (!(holder as TimelineViewHolder).answerExpanded) {
                holder.answerExpanded = true
                // animate the line limit
                ObjectAnimator.ofInt(holder.answerText, "maxLines", 100).setDuration(100L).start()
                holder.seeMoreText2.visibility = View.GONE
            } else {
                holder.answerExpanded = false
                ObjectAnimator.ofInt(holder.answerText, "maxLines", 8).setDuration(100L).start()
                holder.seeMoreText2.setText(StringResources.view_more_small)
            }
        }
    }

    /**
     * Registered by onBindViewHolder after it sets answerText's maxLines to Integer.MAX_VALUE, so
     * lineCount in the first layout pass is the full line count. The threshold is 10 and the
     * collapsed size is 8: a 9- or 10-line answer stays whole, while an 11-line answer collapses
     * to 8 and shows its label.
     */
    internal class DescriptionLayoutListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // answerFirstLayout acts as a one-time flag for measuring the answer text; clearing it stops a
            // later layout pass from collapsing the text again after the user has expanded it.
            if ((holder as TimelineViewHolder).answerFirstLayout) {
                holder.answerFirstLayout = false
                if (holder.answerText.lineCount > 10) {
                    holder.seeMoreText2.visibility = View.VISIBLE
                    // collapse to 8 lines right away
                    ObjectAnimator.ofInt(holder.answerText, "maxLines", 8).setDuration(0L).start()
                } else {
                    holder.seeMoreText2.visibility = View.GONE
                }
            }
            // The listener removes itself on every call, so each bind measures only once. A new
            // bind adds a new listener and sets answerFirstLayout back to true.
            holder.answerText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Does the same one-time measurement for the question TextView: it collapses questions over 10
     * lines to 8 and shows seeMoreText. It is added only when questionText is visible, not when
     * the question is rendered in a WebView.
     */
    internal class ExpandTextLayoutListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // questionFirstLayout is the one-time measuring flag for the question text; clearing it
            // keeps later layouts from undoing an expansion.
            if ((holder as TimelineViewHolder).questionFirstLayout) {
                holder.questionFirstLayout = false
                if (holder.questionText.lineCount > 10) {
                    holder.seeMoreText.visibility = View.VISIBLE
                    // collapse to 8 lines right away
                    ObjectAnimator.ofInt(holder.questionText, "maxLines", 8).setDuration(0L).start()
                } else {
                    holder.seeMoreText.visibility = View.GONE
                }
            }
            // Same self-removal as the answer listener: one measurement per bind.
            holder.questionText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Asks the server for a share link through createWebUrl, then opens a text chooser with it.
     * The type is 1 for content, 2 for course and 3 for test. On the user's own timeline the link
     * type is 38, 39 or 40; otherwise it is 42, 43 or 44. For example, a feed type 10 item on
     * someone else's timeline sends its test id, type 3 and link type 44.
     */
    internal class ShareClickListener(
        private val adapter: TimelineAdapter,
        private val item: FeedItem2
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (CommonUtil.isNetworkAvailable(adapter.activity)) {
                var contentId: String? = null
                var linkType = 0
                var type = 0
                when (item.getFeedType()) {
                    1, 2, 3, 13 -> {
                        contentId = item.getContentId().toString()
                        // The own-timeline check compares the cached user id, turned into a
                        // string, with the adapter's userId, ignoring case. A null userId never
                        // matches, so those rows use the 42-44 link types.
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 1
                            linkType = 38
                        } else {
                            type = 1
                            linkType = 42
                        }
                    }

                    7, 8, 9, 11, 15, 16, 17 -> {
                        contentId = item.getCourseId()
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 2
                            linkType = 39
                        } else {
                            type = 2
                            linkType = 43
                        }
                    }

                    10, 12 -> {
                        contentId = item.getTestId()
                        if (adapter.userCache.getUserId().toString()
                                .equals(adapter.userId, ignoreCase = true)
                        ) {
                            type = 3
                            linkType = 40
                        } else {
                            type = 3
                            linkType = 44
                        }
                    }

                    else -> {
                        contentId = ""
                    }
                }
                // The progress dialog shown here is dismissed in both success and onApiError. A
                // dialog appears only for types 1 to 3.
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
                androidx.activity.i0.addTokenAndParam(adapter.userCache, paramsBuilder, "token", "YOUR_API_KEY", "apiKey")
                paramsBuilder.addIfNotNull(contentId, "Id")
                paramsBuilder.addIfNotNull(type, "type")
                paramsBuilder.addIfNotNull(adapter.userCache.getUserId(), "userId")
                // catId and catName are read from preferences at click time. This differs from the
                // categoryId and categoryName fields, which hold the values from when the adapter
                // was built.
                paramsBuilder.addIfNotNull(adapter.prefs.getString("catId", "0"), "catId")
                // adds catName and linkType, then builds the params
                val commonParams = paramsBuilder.build(adapter.prefs.getString("catName", "0"), "catName", linkType, "linkType")
                RestClient.getNewApiInterface()
                    .createWebUrl(commonParams.map).enqueue(object : ResponseResolver<ApiResponse?>(adapter.activity, false, true, "CreateWebUrl", commonParams.toString()) {
                        override fun success(body: ApiResponse?) {
                            ProgressDialogHelper.dismissProgressDialog()
                            // The shared text is sourceName, then " shared ", then the returned
                            // url. For example, a source name S and url U give "S shared U". The
                            // chooser lets the user pick the target app.
                            val share = Intent()
                            share.action = Intent.ACTION_SEND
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

                        override fun onApiError(error: APIError?) {
                            ProgressDialogHelper.dismissProgressDialog()
                        }
                    })
            } else {
                androidx.compose.foundation.text.o1.showNoInternetToast(adapter.activity)
            }
        }
    }

    /**
     * The activity is used as the context for toasts, intents, colors and dialogs across every
     * listener, so the listeners live only as long as it does.
     */
    val activity: Activity = context
    /**
     * Always true here, so onViewRecycled clears both web views of every recycled timeline holder.
     */
    val recycleWebViews: Boolean
    val analytics: FirebaseAnalytics
    val userCache: UserCacheManager
    /**
     * Default shared preferences. The share requests, the banner's JSON and the category fields
     * all read from this one store.
     */
    val prefs: SharedPreferences
    /**
     * categoryId and categoryName are read once at construction, with "0" as the default. Only the
     * feed type 64 payment click uses them; the share paths read the preferences again.
     */
    val categoryId: String?
    val categoryName: String?
    val regularFont: Typeface
    val boldFont: Typeface
    /**
     * pureBlackHex and screenBgHex are CSS color strings injected into the web view HTML and the
     * member span. Masking drops the alpha byte before formatting, so a color of 0xFF000000 gives
     * "#000000" and 0xFFFAFAFA gives "#fafafa".
     */
    val pureBlackHex: String
    val screenBgHex: String
    /**
     * Always false here, which keeps the dots icon visible on feed type 1341 rows.
     */
    val showImage: Boolean

    var clickListener: LoadMoreCallback? = null
    var lastPosition = 0
    var isFirstLoad: Boolean = false
    /**
     * One timestamp shared by every web view touch listener in the adapter. It holds the time of
     * the latest ACTION_DOWN on any row.
     */
    var touchDownTime: Long = 0
    /**
     * Formats ratings with at most one decimal: 3.66 shows as "3.7" and 4.0 as "4".
     */
    val ratingFormat = DecimalFormat("#.#")

    init {
        this.showImage = false
        this.recycleWebViews = true
        this.analytics = FirebaseAnalytics.getInstance(context)
        this.userCache = UserCacheManager(context)
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context)
        this.categoryId = prefs.getString("catId", "0")
        this.categoryName = prefs.getString("catName", "0")
        this.regularFont = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")
        this.boldFont = Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")

        // The colors are resolved once, so a theme change after construction does not update the
        // HTML colors until a new adapter is created.
        pureBlackHex = "#" + String.format("%06x",
            ContextCompat.getColor(context, ColorResources.pure_black) and 0x00FFFFFF
        )
        screenBgHex = "#" + String.format("%06x",
            ContextCompat.getColor(context, ColorResources.screen_bg_white) and 0x00FFFFFF
        )

        // The scroll listener is attached only when the layout manager is a LinearLayoutManager or
        // a subclass of it; it receives this adapter and that manager.
        if (view.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = view.layoutManager as LinearLayoutManager
            view.addOnScrollListener(TimelineScrollListener(this, linearLayoutManager))
        }

        SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        SimpleDateFormat("MMM dd", Locale.US)
        Calendar.getInstance()
    }

    /**
     * Returns 0 (progress row) for a null slot or a position past the end, 2 (banner) for feed
     * type 1006, and 1 (timeline card) otherwise. For example, [item, item, null] gives 1, 1, 0.
     * onCreateViewHolder relies on these same three numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= items!!.size || items[position] == null) 0
        else if (items[position]!!.getFeedType() == 1006) 2
        else 1
    }

    /**
     * Holders are reused across rows, so every visibility, text and listener a branch might set
     * has to be set again for the current item. Fields a branch leaves alone keep whatever an
     * earlier row put there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.bindingAdapterPosition
        if (holder is TimelineViewHolder) {

            // The expand and first-layout flags are reset so that the layout listeners added at
            // the end of this bind measure the new text instead of skipping it.
            holder.questionFirstLayout = true
            holder.questionExpanded = false
            holder.answerFirstLayout = true
            holder.answerExpanded = false
            holder.viewStudyButton.visibility = View.GONE
            holder.viewStudyButton1.visibility = View.GONE
            holder.saveButton.visibility = View.VISIBLE
            holder.savedLabel.visibility = View.GONE

            // The item is read at bindingAdapterPosition rather than at the position parameter and
            // asserted non-null. View type 1 is given only to non-null items, so a timeline holder
            // always points at one.
            val feedItem = items!![holder.bindingAdapterPosition]!!

            // Both study buttons are hidden just above; their listeners open StudyActivity when
            // the internet is available.
            holder.viewStudyButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!CommonUtil.isInternetAvailable(activity)) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                        } else {
                            activity.startActivity(Intent(activity, StudyActivity::class.java))
                        }
                    }
                })

            holder.viewStudyButton1.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!CommonUtil.isInternetAvailable(activity)) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                        } else {
                            activity.startActivity(Intent(activity, StudyActivity::class.java))
                        }
                    }
                })

            // The share-profile card is only hidden here, never shown. It keeps its layout
            // visibility only on the first row of the user's own timeline, and a reused holder
            // that hid it stays hidden.
            if (holder.bindingAdapterPosition != 0 || !userCache.getUserId().toString()
                    .equals(userId, ignoreCase = true)
            ) {
                holder.shareProfileCard.setVisibility(View.GONE)
            }

            // Builds the bold actor names from the comma-separated list. For example, "a,b" gives
            // two bold names joined by " & ", "a,b,c" gives two names plus "&  1 other", and
            // "a,b,c,d,e" gives two names plus "& 3 others". "a," splits to one part and matches
            // neither size branch, so it stays as the raw unbolded text. A null list falls back to
            // the cached user's name.
            var members = feedItem.getNames()
            if (members != null && members.contains(",")) {
                // same result as Java's String.split: trailing empty parts are dropped
                val arr = members.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arr.size == 2) {
                    members =
                        "<b>" + CommonUtil.formatName(activity, arr[0]) + "</b> & <b>" + CommonUtil.formatName(
                            activity,
                            arr[1]
                        ) + "</b>"
                } else if (arr.size > 2) {
                    if (arr.size - 2 == 1) {
                        members =
                            "<b>" + CommonUtil.formatName(activity, arr[0]) + "</b>, <b>" + CommonUtil.formatName(
                                activity,
                                arr[1]
                            ) + "</b> &  1 other"
                    } else {
                        members =
                            "<b>" + CommonUtil.formatName(activity, arr[0]) + "</b>, <b>" + CommonUtil.formatName(
                                activity,
                                arr[1]
                            ) + "</b> & " + (arr.size - 2) + " others"
                    }
                }
            } else if (members != null) {
                members = "<b>" + CommonUtil.formatName(activity, members) + "</b>"
            } else {
                members = "<b>" + CommonUtil.formatName(activity, userCache.getUserName()) + "</b>"
            }

            // The span colors the names with pureBlackHex. The markup is turned into styled text
            // by CommonUtil.fromHtml when nameAndDate is set.
            members =
                "<span style='color:" + this.pureBlackHex + ";'>" + members + "</span>"
            // Picks the line shown before the date. Feed types 1, 17, 1340 and 1341 drop the names
            // entirely. The rating must parse as a float: "1" gives " Rated 1 star" and "4.5"
            // gives " Rated 4.5 stars". Types 1340 and 1341 say video for content type "v", in any
            // case, and doc otherwise.
            val actionText = when (feedItem.getFeedType()) {
                1, 17 -> {
                    val rated = if (feedItem.getRating().toFloat() <= 1f) " Rated " + feedItem.getRating() + " star"
                    else " Rated " + feedItem.getRating() + " stars"
                    holder.ratingLayout.visibility = View.GONE
                    holder.dotsIcon.visibility = View.GONE
                    rated
                }

                2, 3, 6, 8, 16 -> members + "  commented"
                7, 9, 11 -> members + " enrolled for this course"
                10 -> members + " enrolled for this test"
                12 -> members + " attempted this test"
                13 -> members + " uploaded"
                15 -> members + " published new course"
                64 -> members + " joined StudyNest Plus"
                1340 -> {
                    holder.ratingLayout.visibility = View.GONE
                    val viewed = if (feedItem.getContentType().equals("v", ignoreCase = true)) " Viewed video"
                    else " Viewed doc"
                    holder.contentTitle.text = feedItem.getTitle()
                    holder.dotsIcon.visibility = View.GONE
                    viewed
                }

                // A 1341 row is already saved, so it shows the label with the text "Unsave", shows
                // the dots icon for the remove menu, and re-enables saveLayout in case an earlier
                // save disabled it.
                1341 -> {
                    holder.ratingLayout.visibility = View.GONE
                    val saved = if (feedItem.getContentType().equals("v", ignoreCase = true)) " Saved video"
                    else " Saved doc"
                    holder.contentTitle.text = feedItem.getTitle()
                    holder.saveButton.visibility = View.GONE
                    holder.savedLabel.visibility = View.VISIBLE
                    holder.savedLabel.text = "Unsave"
                    if (!showImage) {
                        holder.dotsIcon.visibility = View.VISIBLE
                    }
                    holder.saveLayout.isEnabled = true
                    saved
                }

                // Forum types 18, 20 and 22 say "You" on the user's own profile; the others always
                // use the names.
                18 -> {
                    if (isOwnProfile) {
                        "<b>You</b> asked"
                    } else {
                        members + " asked"
                    }
                }

                19 -> members + " raised a request for content"
                20 -> {
                    if (isOwnProfile) {
                        "<b>You</b> answered"
                    } else {
                        members + " answered"
                    }
                }

                21 -> members + " replied to an answer"
                22 -> {
                    if (isOwnProfile) {
                        "<b>You</b> upvoted"
                    } else {
                        members + " upvoted"
                    }
                }

                23 -> members + " downvoted an answer"
                else -> members
            }

            // timeAgo is tried first and formatDateShort is used only when it returns null.
            // actionText is spliced into the format pattern itself, so only the %s after the
            // middle dot is filled.
            if (DateTimeUtils.timeAgo(feedItem.getDate()) != null) {
                holder.nameAndDate.text = CommonUtil.fromHtml(
                    String.format(
                        "$actionText · %s",
                        DateTimeUtils.timeAgo(feedItem.getDate())
                    )
                )
            } else {
                holder.nameAndDate.text = CommonUtil.fromHtml(
                    String.format(
                        "$actionText · %s",
                        DateTimeUtils.formatDateShort(feedItem.getDate())
                    )
                )
            }

            // Forum feed types 18 to 23 show the forum card; content, course, test and ad types
            // show the feed card. Types that match no branch keep whichever card an earlier bind
            // left visible.
            when (feedItem.getFeedType()) {
                18, 19, 20, 21, 22, 23 -> {
                    // The forum separator is hidden on the first row only.
                    if (holder.bindingAdapterPosition == 0) {
                        holder.separatorView2.visibility = View.GONE
                    } else {
                        holder.separatorView2.visibility = View.VISIBLE
                    }

                    holder.feedCard.visibility = View.GONE
                    holder.forumCard.visibility = View.VISIBLE
                    holder.allShareLayout.visibility = View.GONE
                    // A WebView is used only when the question contains an img, sub or sup tag and
                    // the inflated layout has one. Otherwise the question goes through fromHtml
                    // into plain text: the markup is dropped and surrounding whitespace is
                    // trimmed.
                    if (!TextUtils.isEmpty(feedItem.getQuestion())) {
                        val questionWebView = holder.questionWebView
                        if ((feedItem.getQuestion()
                                .contains("<img") || feedItem.getQuestion()
                                .contains("<sub") || feedItem.getQuestion().contains("<sup"))
                            && questionWebView != null
                        ) {
                            val sb = StringBuilder()
                            sb.append("<link rel='stylesheet' type='text/css' href='solution.css' />")
                                .append("<style> body {color: ").append(pureBlackHex)
                                .append("; background-color: ").append(screenBgHex)
                                .append(";}</style>").append(" <body style='margin: 0; padding: 0'><b>")
                            // Images are limited to the view width in two ways: the uploadedImage
                            // class attribute is replaced with a max-width style, and the same
                            // style is added to every img tag that starts with "<img src".
                            val feedWebData = feedItem.getQuestion()
                                .replace(
                                    "class=\"uploadedImage\"",
                                    "style=\"max-width: 100%\""
                                )
                                .replace("<img src", "<img style=\"max-width: 100%\" src")
                            val feedWebData2 = feedWebData.replace("\"".toRegex(), "\"")
                            sb.append(feedWebData2)
                                .append("</b></body>")
                            // Both overloads are overridden because older platform versions call
                            // the String form and newer ones the WebResourceRequest form. Each
                            // link goes to CommonUtil.openUrl, and returning true keeps the
                            // WebView from navigating away from the question.
                            questionWebView.setWebViewClient(object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    request: WebResourceRequest
                                ): Boolean {
                                    CommonUtil.openUrl(
                                        activity,
                                        request.url
                                    )
                                    return true
                                }

                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    url: String
                                ): Boolean {
                                    CommonUtil.openUrl(
                                        activity,
                                        Uri.parse(url)
                                    )
                                    return true
                                }
                            })
                            holder.questionText.visibility = View.GONE
                            questionWebView.visibility = View.VISIBLE
                            questionWebView.isVerticalScrollBarEnabled = false
                            // Loading about:blank first replaces any page a previous bind left in
                            // this reused view before the new HTML is loaded.
                            questionWebView.loadUrl("about:blank")
                            val questionHtml: String = sb.toString()
                            // a "#0" in the question, which CSS does not accept, is widened
                            questionWebView.loadDataWithBaseURL(
                                "file:///android_asset/",
                                questionHtml.replace("#0;", "#000;"), "text/html; charset=utf-8",
                                "UTF-8", ""
                            )
                            // Returning true for every event keeps all touches from reaching the
                            // WebView itself. A down followed by an up within the tap timeout plus
                            // 50 ms counts as a tap; with a 100 ms tap timeout, an up within 150
                            // ms opens the question through forumCard's click.
                            questionWebView.setOnTouchListener(object : View.OnTouchListener {
                                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                                    // a short tap opens the question like a click on the card
                                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                        touchDownTime = System.currentTimeMillis()
                                    } else if (motionEvent.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - touchDownTime <= (ViewConfiguration.getTapTimeout() + 50)) {
                                        holder.forumCard.performClick()
                                    }
                                    return true
                                }
                            })
                        } else {
                            // The null-safe call covers the text-only layout, where
                            // questionWebView is null.
                            holder.questionText.visibility = View.VISIBLE
                            questionWebView?.visibility = View.GONE
                            holder.questionText.text =
                                (CommonUtil.fromHtml(feedItem.getQuestion()).toString()).trim()
                            holder.questionText.movementMethod =
                                LinkMovementMethod.getInstance()
                        }
                    }
                    // When the layout has a WebView, the answer always goes there; unlike the
                    // question path, no tag check is made. The body * selector with !important
                    // forces the colors onto every nested element, overriding colors in the
                    // answer's own markup.
                    val answerWebView = holder.answerWebView
                    if (!TextUtils.isEmpty(feedItem.getAnswer())) {
                        holder.upvoteLayout.visibility = View.VISIBLE
                        holder.answerLayout.visibility = View.VISIBLE
                        if (answerWebView != null) {
                            val sb = StringBuilder()
                            sb.append("<link rel='stylesheet' type='text/css' href='solution.css' />")
                                .append("<style> body *{color: ").append(pureBlackHex)
                                .append(" !important; background-color: ")
                                .append(screenBgHex).append(" !important;}</style> <body style='margin: 0; padding: 0'><p>")
                            val feedWebData = feedItem.getAnswer()
                                .replace(
                                    "class=\"uploadedImage\"",
                                    "style=\"max-width: 100%\""
                                )
                                .replace("<img src", "<img style=\"max-width: 100%\" src")
                            val feedWebData2 = feedWebData.replace("\"".toRegex(), "\"")
                            sb.append(feedWebData2)
                                .append("</p></body>")
                            // A URL containing the domain string checked first is opened through
                            // CommonUtil.openUrl and consumed. A URL without it falls through to
                            // the second check, and the result is true, so the WebView loads
                            // nothing for it.
                            answerWebView.setWebViewClient(object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    request: WebResourceRequest
                                ): Boolean {
                                    val uri = request.url.toString()
                                    if (uri.contains("studynest.example")) {
                                        CommonUtil.openUrl(
                                            activity,
                                            Uri.parse(uri)
                                        )
                                        return true
                                    }
                                    return !uri.contains("links.studynest.example")

                                }

                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    url: String
                                ): Boolean {
                                    if (url.contains("studynest.example")) {
                                        CommonUtil.openUrl(
                                            activity,
                                            Uri.parse(url)
                                        )
                                        return true
                                    }
                                    return !url.contains("links.studynest.example")

                                }
                            })
                            answerWebView.isVerticalScrollBarEnabled = false
                            answerWebView.loadUrl("about:blank")
                            val answerHtml: String = sb.toString()
                            answerWebView.loadDataWithBaseURL(
                                "file:///android_asset/",
                                answerHtml.replace("#0;", "#000;"), "text/html; charset=utf-8",
                                "UTF-8", ""
                            )
                            answerWebView.visibility = View.VISIBLE
                            holder.answerText.visibility = View.GONE
                            // The connectivity check runs on every touch event, moves included,
                            // before the same down-then-up tap timing as the question view sends
                            // the click to forumCard.
                            answerWebView.setOnTouchListener(object : View.OnTouchListener {
                                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                                    if (!CommonUtil.isInternetAvailable(activity)) {
                                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                                    } else {
                                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                                            touchDownTime = System.currentTimeMillis()
                                        } else if (motionEvent.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - touchDownTime <= (ViewConfiguration.getTapTimeout() + 50)) {
                                            holder.forumCard.performClick()
                                        }
                                    }
                                    return true
                                }
                            })
                        } else {
                            feedItem.getAnswer().replace("</*div.*?>".toRegex(), "")
                            // The text-only answer is the fromHtml text with each pair of newlines
                            // replaced by one. For example, "a\n\n\nb" becomes "a\n\nb", because
                            // matches do not overlap.
                            holder.answerText.text =
                                CommonUtil.fromHtml(feedItem.getAnswer()).toString()
                                    .replace("\n\n".toRegex(), "\n")
                            holder.answerText.movementMethod =
                                LinkMovementMethod.getInstance()
                            holder.answerText.visibility = View.VISIBLE
                            if (answerWebView != null) {
                                answerWebView.visibility = View.GONE
                            }
                        }
                        // An empty or "0" count shows the plain upvote string; otherwise the
                        // literal "Upvoted (n)" or "Upvote (n)" follows isUpvoted. The click
                        // listeners format the same label through the upvoted string resource
                        // instead.
                        if (TextUtils.isEmpty(feedItem.getUpvoteCount()) || feedItem.getUpvoteCount()
                                .equals("0")
                        ) {
                            holder.upvoteText.setText(StringResources.upvote)

                        } else if (feedItem.isUpvoted()) {
                            holder.upvoteText.text = "Upvoted (${feedItem.getUpvoteCount()})"
                        } else {
                            holder.upvoteText.text = "Upvote (${feedItem.getUpvoteCount()})"
                        }

                        // The user's own answer is drawn grey with regular font and made neither
                        // clickable nor focusable, so the user cannot upvote it.
                        if (!TextUtils.isEmpty(feedItem.getAnswerUserId()) && feedItem.getAnswerUserId()
                                .equals(
                                    userCache.getUserId().toString(),
                                    ignoreCase = true
                                )
                        ) {
                            holder.upvoteLayout.isClickable = false
                            holder.upvoteLayout.isFocusable = false
                            holder.upvoteText.typeface = regularFont
                            holder.upvoteText.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorResources.grey
                                )
                            )
                            holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ic_upvote_grey,
                                0,
                                0,
                                0
                            )
                        } else if (feedItem.isUpvoted()) {
                            holder.upvoteLayout.isClickable = true
                            holder.upvoteLayout.isFocusable = true
                            holder.upvoteText.typeface = boldFont
                            holder.upvoteText.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorResources.text_Blue
                                )
                            )
                            holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ic_upvote_blue,
                                0,
                                0,
                                0
                            )
                            // An upvoted answer gets the undo listener; the layout is made
                            // clickable because an earlier bind or a click may have turned that
                            // off.
                            holder.upvoteLayout.setOnClickListener(
                                UpvoteUndoClickListener(
                                    holder,
                                    this,
                                    feedItem
                                )
                            )
                        } else {
                            holder.upvoteLayout.isClickable = true
                            holder.upvoteLayout.isFocusable = true
                            holder.upvoteText.typeface = regularFont
                            holder.upvoteText.setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ic_upvote_black,
                                0,
                                0,
                                0
                            )
                            holder.upvoteText.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorResources.almost_black
                                )
                            )
                            holder.upvoteLayout.setOnClickListener(
                                UpvoteClickListener(
                                    holder,
                                    this,
                                    feedItem
                                )
                            )

                            // Sharing an answered question asks createWebUrl for the post with
                            // type 7 and link type 20. The chooser opens only when the returned
                            // url is non-empty. This listener is set only in the not-upvoted
                            // branch, on allShareLayout, which forum rows hide just above.
                            holder.allShareLayout.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    if (!CommonUtil.isNetworkConnected(activity)) {
                                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                                    } else {
                                        CommonUtil.logShareEvent(activity, "Feed Upvote Share")
                                        analytics.logEvent("feed_answered_ques_share_btn_click", null)
                                        ProgressDialogHelper.showProgressDialog(activity, "Sharing this answer...")

                                        val shareParamsBuilder = CommonParams.Builder()
                                        androidx.activity.i0.addTokenAndParam(userCache, shareParamsBuilder, "token", "YOUR_API_KEY", "apiKey")
                                        shareParamsBuilder.addIfNotNull(feedItem.getPostId(), "Id")
                                        shareParamsBuilder.addIfNotNull(7, "type")
                                        shareParamsBuilder.addIfNotNull(userCache.getUserId(), "userId")
                                        shareParamsBuilder.addIfNotNull(prefs.getString("catId", "0"), "catId")
                                        val params = shareParamsBuilder.build(prefs.getString("catName", "0"), "catName", 20, "linkType")

                                        RestClient.getNewApiInterface().createWebUrl(params.getMap())
                                            .enqueue(object : ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params.toString()) {
                                                override fun success(result: ApiResponse) {
                                                    ProgressDialogHelper.dismissProgressDialog()

                                                    if (!TextUtils.isEmpty(result.getUrl())) {
                                                        val intent = androidx.activity.b.newIntentWithExtra(
                                                            "android.intent.action.SEND",
                                                            "text/plain",
                                                            "android.intent.extra.TEXT",
                                                            "Check out this question: " + result.getUrl()
                                                        )
                                                        activity.startActivity(
                                                            Intent.createChooser(
                                                                intent, "Share using"
                                                            )
                                                        )
                                                    }
                                                }

                                                override fun onApiError(error: APIError) {
                                                    ProgressDialogHelper.dismissProgressDialog()
                                                }
                                            })
                                    }
                                }
                            })

                        }
                        // An empty answerer name leaves the view's text from its earlier bind
                        // unchanged.
                        if (!TextUtils.isEmpty(feedItem.getAnswerUserName())) {
                            val displayName =
                                CommonUtil.formatName(activity, feedItem.getAnswerUserName())
                            holder.answerUserName.text = displayName
                        }
                        // The same answerer image value is passed as both image arguments, with
                        // "u" as the kind argument.
                        CommonUtil.loadImage(
                            activity,
                            holder.answerUserImage,
                            feedItem.getAnswerUserImage(),
                            feedItem.getAnswerUserImage(),
                            "u",
                            true
                        )
                    } else {
                        // With no answer, the answer area, the count and the upvote control are
                        // all hidden, so no upvote listener is reachable for the row.
                        holder.upvoteLayout.visibility = View.GONE
                        holder.answerText.visibility = View.GONE
                        holder.answerCount.visibility = View.GONE
                        holder.answerLayout.visibility = View.GONE
                        if (answerWebView != null) {
                            answerWebView.visibility = View.GONE
                        }
                    }
                }

                // Test-type cards, and types 14 and 44, show the item's heading as the title; the
                // content and course types in the next branch show getTitle.
                4, 14, 44, 5, 6, 10, 12 -> {
                    holder.feedCard.visibility = View.VISIBLE
                    holder.forumCard.visibility = View.GONE
                    holder.contentTitle.text = feedItem.getHeading()
                    holder.contentTitle.gravity = Gravity.START
                    holder.allShareLayout.visibility = View.GONE
                }

                1, 2, 45, 3, 8, 9, 13, 15, 16, 17, 7, 11 -> {
                    holder.feedCard.visibility = View.VISIBLE
                    holder.forumCard.visibility = View.GONE
                    holder.contentTitle.text = feedItem.getTitle()
                    holder.contentTitle.gravity = Gravity.START
                    holder.allShareLayout.visibility = View.GONE
                }

                // Feed type 64 is the membership ad card. It has a fixed title, a centered title
                // and a fixed image, and it hides the unattempted and rating layouts; the button
                // row is hidden further down.
                64 -> {
                    holder.feedCard.visibility = View.VISIBLE
                    holder.forumCard.visibility = View.GONE
                    holder.unattemptedLayout.visibility = View.GONE
                    holder.contentTitle.text = "StudyNest Plus | Commitment to Score Higher"
                    holder.contentTitle.gravity = Gravity.CENTER
                    holder.courseImage.setImageResource(DrawableIds.ic_infinity_newer)
                    holder.ratingLayout.visibility = View.GONE
                }
            }
            when {
                // The when takes the first matching branch, so types 12 and 9 are handled here
                // even if they carry a content type. The exact time string "518400" shows the
                // no_limit text, and any other non-empty value shows, for example, "30 mins".
                feedItem.getFeedType() == 12 || feedItem.getFeedType() == 9 -> {
                    holder.viewCount.setText(StringResources.attempt)
                    holder.courseImage.setImageResource(DrawableResources.icon_test_new)
                    holder.unattemptedLayout.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(feedItem.getTotalTime())) {
                        holder.totalTime.visibility = View.VISIBLE
                        if (feedItem.getTotalTime() == "518400") {
                            holder.totalTime.setText(StringResources.no_limit)
                        } else {
                            holder.totalTime.text = String.format(
                                "%s mins",
                                feedItem.getTotalTime()
                            )
                        }
                    } else {
                        holder.totalTime.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(feedItem.getQuestionCount())) {
                        holder.totalQuestions.text = String.format(
                            "%s Ques",
                            feedItem.getQuestionCount()
                        )
                        holder.totalQuestions.visibility = View.VISIBLE
                    } else {
                        holder.totalQuestions.visibility = View.GONE
                    }
                    holder.countLayout.visibility = View.GONE
                    holder.ratingLayout.visibility = View.GONE
                }

                // Any item with a content type lands here, including type 7 items that carry one,
                // since this branch comes before the type 7 branch. The view count must parse as
                // an integer: "0" hides the count and icon, "12" shows "12". The rating is shown
                // only when isNumeric accepts it and it is above zero.
                !TextUtils.isEmpty(feedItem.getContentType()) -> {
                    holder.viewCount.setText(StringResources.view)
                    holder.unattemptedLayout.visibility = View.GONE
                    holder.countLayout.visibility = View.GONE
                    holder.ratingLayout.visibility = View.GONE

                    if (!TextUtils.isEmpty(feedItem.getViewCount()) && feedItem.getViewCount().toInt() > 0) {
                        holder.contentIcon.visibility = View.VISIBLE
                        holder.contentViews.visibility = View.VISIBLE
                        holder.contentViews.text = feedItem.getViewCount().toString()
                    } else {
                        holder.contentIcon.visibility = View.GONE
                        holder.contentViews.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(feedItem.getRating()) && CommonUtil.isNumeric(feedItem.getRating()) && feedItem.getRating()
                            .toDouble() > 0.0
                    ) {
                        holder.rateIcon.visibility = View.VISIBLE
                        holder.contentRating.visibility = View.VISIBLE
                        val rating = feedItem.getRating().toDouble()
                        holder.contentRating.text = ratingFormat.format(rating)
                    } else {
                        holder.rateIcon.visibility = View.GONE
                        holder.contentRating.visibility = View.GONE
                    }

                    holder.videoIconLayout.visibility = View.GONE
                    // "v" shows the page count text as is plus a video marker, but only when an
                    // image exists; "c" shows the video count with a fixed icon; "t" and "p" show,
                    // for example, "12 Pages". Other content types change none of these views, so
                    // their text keeps earlier values.
                    when (feedItem.getContentType()) {
                        "v" -> {
                            if (feedItem.getPageCount() == null) {
                                holder.pageCountText.visibility = View.GONE
                            } else {
                                holder.pageCountText.visibility = View.VISIBLE
                                holder.pageCountText.text = feedItem.getPageCount()
                            }
                            holder.contentTypeText.setText(StringResources.video)

                            if (TextUtils.isEmpty(feedItem.getContentImage()) && TextUtils.isEmpty(feedItem.getImageUrl())
                            ) {
                                holder.videoIconLayout.visibility = View.GONE
                            } else {
                                holder.videoIconLayout.visibility = View.VISIBLE
                            }

                            CommonUtil.loadImage(
                                activity,
                                holder.courseImage,
                                feedItem.getContentImage(),
                                feedItem.getImageUrl(),
                                "v",
                                true
                            )
                        }

                        "c" -> {
                            holder.videoIconLayout.visibility = View.GONE
                            if (feedItem.getVideoCount() == null) {
                                holder.pageCountText.visibility = View.GONE
                            } else {
                                holder.pageCountText.visibility = View.VISIBLE
                                holder.pageCountText.text = feedItem.getVideoCount()
                            }
                            holder.contentTypeText.setText(StringResources.video)
                            holder.courseImage.setImageResource(DrawableResources.icon_vimeo_video)
                        }

                        "t", "p" -> {
                            if (feedItem.getPageCount() == null) {
                                holder.pageCountText.visibility = View.GONE
                            } else {
                                holder.pageCountText.visibility = View.VISIBLE
                                holder.pageCountText.text = feedItem.getPageCount() + " Pages"
                            }
                            holder.contentTypeText.setText(StringResources.doc)
                            CommonUtil.loadImage(
                                activity,
                                holder.courseImage,
                                feedItem.getContentImage(),
                                feedItem.getImageUrl(),
                                feedItem.getContentType(),
                                true
                            )
                        }
                    }
                }

                // Builds the course summary from the non-zero counts. Docs 3, videos 2, tests 1
                // gives "3 docs, 2 videos & 1 tests"; docs 3, videos 2, tests 0 gives "3 docs & 2
                // videos"; only tests 4 gives "4 tests". Each count that is not empty must parse
                // as an integer.
                feedItem.getFeedType() == 7 -> {
                    holder.viewCount.setText(StringResources.view)
                    holder.unattemptedLayout.visibility = View.GONE
                    holder.countLayout.visibility = View.VISIBLE
                    holder.ratingLayout.visibility = View.GONE

                    CommonUtil.loadImage(
                        activity,
                        holder.courseImage,
                        feedItem.getCourseImage(),
                        feedItem.getImageUrl(),
                        "t",
                        true
                    )
                    var count = ""

                    if (!TextUtils.isEmpty(feedItem.getDocCount()) && feedItem.getDocCount().toInt() > 0) {
                        count = feedItem.getDocCount() + " docs"
                    }
                    if (!TextUtils.isEmpty(feedItem.getVideoCount()) && feedItem.getVideoCount().toInt() > 0) {
                        if (TextUtils.isEmpty(count)) {
                            count = feedItem.getVideoCount() + " videos"
                        } else {
                            if (!TextUtils.isEmpty(feedItem.getTestCount()) && feedItem.getTestCount()
                                    .toInt() > 0
                            ) {
                                count += ", " + feedItem.getVideoCount() + " videos"
                            } else {
                                count += " & " + feedItem.getVideoCount() + " videos"
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(feedItem.getTestCount()) && feedItem.getTestCount().toInt() > 0) {
                        if (!TextUtils.isEmpty(count)) {
                            count += " & " + feedItem.getTestCount() + " tests"
                        } else if (TextUtils.isEmpty(count)) {
                            count = feedItem.getTestCount() + " tests"
                        }
                    }

                    if (!TextUtils.isEmpty(count)) {
                        holder.contentCount.visibility = View.VISIBLE
                        holder.contentCount.text = count
                    } else {
                        holder.contentCount.visibility = View.GONE
                    }
                }

                else -> {
                    holder.countLayout.visibility = View.GONE
                }
            }
            // Every non-ad row shows the button row with the default layout hidden. Forum rows
            // also show the voting layout only on the user's own profile; the ad row hides the
            // whole button row.
            if (feedItem.getFeedType() != 64) {
                when (feedItem.getFeedType()) {
                    18, 19, 20, 21, 22, 23 -> {
                        if (isOwnProfile) {
                            holder.buttonLayout.visibility = View.VISIBLE
                            holder.defaultLayout.visibility = View.GONE
                            holder.votingLayout.visibility = View.VISIBLE
                            holder.separatorView.visibility = View.GONE
                        } else {
                            holder.buttonLayout.visibility = View.VISIBLE
                            holder.defaultLayout.visibility = View.GONE
                            holder.votingLayout.visibility = View.GONE
                            holder.separatorView.visibility = View.GONE
                        }
                    }

                    else -> {
                        holder.buttonLayout.visibility = View.VISIBLE
                        holder.defaultLayout.visibility = View.GONE
                        holder.votingLayout.visibility = View.GONE
                    }
                }
            } else {
                holder.buttonLayout.visibility = View.GONE
            }

            // The branches run in order: a content type opens DocViewerActivity for "t" or "p" and
            // ContentDisplayActivity otherwise; then type 12 opens the test instructions; then a
            // non-empty course id opens the course; then type 64 opens the payment screen. An item
            // that matches none of these does nothing.
            holder.feedCard.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!CommonUtil.isNetworkConnected(activity)) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                        } else if (!TextUtils.isEmpty(feedItem.getContentType())) {
                            val bundle = Bundle()
                            bundle.putLong(
                                "conId",
                                feedItem.getConId()
                            )
                            bundle.putString(
                                "contentType",
                                feedItem.getContentType()
                            )
                            bundle.putString("click_src", "Timeline Tab")
                            bundle.putString("click_src_name", "Profile")
                            val intent =
                                if (feedItem.getContentType()
                                        .equals(
                                            "t",
                                            ignoreCase = true
                                        ) || feedItem.getContentType()
                                        .equals("p", ignoreCase = true)
                                ) {
                                    Intent(
                                        activity,
                                        DocViewerActivity::class.java
                                    )
                                } else {
                                    Intent(activity, ContentDisplayActivity::class.java)
                                }
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                            // The analytics event depends on the hosting activity:
                            // RecommendedDocActivity logs viewed or saved clicks for types 1340
                            // and 1341, and any other activity logs the profile content click.
                            if (activity is RecommendedDocActivity) {
                                if (feedItem.getFeedType() == 1340) {
                                    analytics.logEvent("LearnScr_headerDocVidScr_viewed_click", null)
                                } else if (feedItem.getFeedType() == 1341) {
                                    analytics.logEvent("LearnScr_headerDocVidScr_saved_click", null)
                                }
                            } else {
                                analytics.logEvent(
                                    "MyProfile_DocsVids_content_click",
                                    null
                                )
                            }
                        } else if (feedItem.getFeedType() == 12) {
                            AppNavigator.openTestInstructions(activity, feedItem.getQuizId(), "", feedItem.getCourseId())
                        } else if (!TextUtils.isEmpty(feedItem.getCourseId()) && feedItem.getFeedType() != 12) {
                            AppNavigator.openCourse(activity, feedItem.getCourseId())
                        } else if (feedItem.getFeedType() == 64) {
                            if (!CommonUtil.isNetworkConnected(activity)) {
                                androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                            } else {
                                CommonUtil.trackPaymentSource(
                                    activity,
                                    "Timeline Ad"
                                )
                                // The payment bundle uses the category captured when the adapter
                                // was built, a course id of "0", and the item's title as the ad
                                // text.
                                val bundle2 = Bundle()
                                bundle2.putString("catId", categoryId)
                                bundle2.putString("catName", categoryName)
                                bundle2.putString("courseId", "0")
                                bundle2.putString("source", "Timeline Ad")
                                bundle2.putString(
                                    "ad_text",
                                    feedItem.getTitle()
                                )
                                val intent2 =
                                    Intent(activity, PaymentBaseActivity::class.java)
                                intent2.putExtras(bundle2)
                                activity.startActivity(intent2)
                                analytics.logEvent("DiscussTab_joined_infinity_feed_ad", null)
                            }
                        }
                    }
                })
            // The view layout sends its tap to feedCard's handler, so both controls open the same
            // screen.
            holder.viewLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        holder.feedCard.performClick()
                    }
                }
            })
            // New listener objects are made on each bind, so each one holds the holder and item of
            // the current row.
            holder.dotsIcon.setOnClickListener(ItemMenuClickListener(holder, this, feedItem))
            // saveLayout is re-enabled on every bind, undoing the disable a successful save
            // applies.
            holder.saveLayout.isEnabled = true
            holder.saveLayout.setOnClickListener(SaveToListClickListener(holder, this, feedItem))
            val shareListener: ShareClickListener = ShareClickListener(this, feedItem)
            holder.shareLayout.setOnClickListener(shareListener)
            // The forum card opens the question with false; the answer button below opens it with
            // true. The question text, the answer text and the web view taps all lead here through
            // forumCard's click.
            holder.forumCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        AppNavigator.openQuestion(activity, feedItem.getPostId(), false)
                    }
                }
            })
            holder.questionText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        holder.forumCard.performClick()
                    }
                }
            })
            holder.answerText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        holder.forumCard.performClick()
                    }
                }
            })
            // The answerer's image opens their profile, and the name sends its tap to the image's
            // listener.
            holder.answerUserImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        AppNavigator.openProfile(activity, feedItem.getAnswerUserId())
                    }
                }
            })
            holder.answerUserName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        holder.answerUserImage.performClick()
                    }
                }
            })
            holder.answerButtonLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isInternetAvailable(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        AppNavigator.openQuestion(activity, feedItem.getPostId(), true)
                    }
                }
            })
            // This share differs from the answer share above only in its event name, dialog text
            // and link type 48 in place of 20.
            holder.shareLayout2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!CommonUtil.isNetworkConnected(activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    } else {
                        CommonUtil.logShareEvent(activity, "Timeline Answered Question Share")
                        ProgressDialogHelper.showProgressDialog(
                            activity,
                            "Sharing this question..."
                        )
                        val shareParamsBuilder = CommonParams.Builder()
                        androidx.activity.i0.addTokenAndParam(userCache, shareParamsBuilder, "token", "YOUR_API_KEY", "apiKey")
                        shareParamsBuilder.addIfNotNull(feedItem.getPostId(), "Id")
                        shareParamsBuilder.addIfNotNull(7, "type")
                        shareParamsBuilder.addIfNotNull(userCache.getUserId(), "userId")
                        shareParamsBuilder.addIfNotNull(prefs.getString("catId", "0"), "catId")
                        val params = shareParamsBuilder.build(prefs.getString("catName", "0"), "catName", 48, "linkType")
                        RestClient.getNewApiInterface().createWebUrl(params.getMap())
                            .enqueue(object : ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params.toString()) {
                                override fun success(result: ApiResponse) {
                                    ProgressDialogHelper.dismissProgressDialog()
                                    if (!TextUtils.isEmpty(result.getUrl())) {
                                        val intent = androidx.activity.b.newIntentWithExtra(
                                            "android.intent.action.SEND", "text/plain",
                                            "android.intent.extra.TEXT", "Check out this question: " + result.getUrl()
                                        )
                                        activity.startActivity(Intent.createChooser(intent, "Share using"))
                                    }
                                }

                                override fun onApiError(error: APIError) {
                                    ProgressDialogHelper.dismissProgressDialog()
                                }
                            })
                    }
                }
            })

            // Setting maxLines to Integer.MAX_VALUE before the next layout lets
            // ExpandTextLayoutListener read the full line count. When the question is in a
            // WebView, questionText is hidden and so is its "see more" label.
            if (holder.questionText.visibility == View.VISIBLE) {
                holder.questionText.maxLines = Integer.MAX_VALUE
                holder.questionText.viewTreeObserver.addOnGlobalLayoutListener(
                    ExpandTextLayoutListener(
                        holder
                    )
                )
                holder.seeMoreText.setOnClickListener(
                    ViewMoreClickListener(
                        holder
                    )
                )
            } else {
                holder.seeMoreText.visibility = View.GONE
            }
            // The answer is measured only when it is non-empty and shown as text. A WebView answer
            // or an empty answer hides the second "see more" label.
            if (!TextUtils.isEmpty(feedItem.getAnswer()) && holder.answerText.visibility == View.VISIBLE) {
                holder.answerText.maxLines = Integer.MAX_VALUE

                holder.answerText.viewTreeObserver.addOnGlobalLayoutListener(
                    DescriptionLayoutListener(
                        holder
                    )
                )
                holder.seeMoreText2.setOnClickListener(
                    DescriptionToggleClickListener(
                        holder
                    )
                )
            } else {
                holder.seeMoreText2.visibility = View.GONE
            }
        } else if (holder is BannerViewHolder) {
            // The banner comes from JSON stored in preferences under "banner_data", which is
            // parsed with Gson into SubscriptionCoupon. The JSON must match that type, since Gson
            // throws on malformed input. An empty or missing value hides the banner.
            val string = prefs.getString("banner_data", "")
            if (!TextUtils.isEmpty(string)) {
                val subscriptionCoupon = Gson().fromJson<SubscriptionCoupon>(
                    string,
                    object : TypeToken<SubscriptionCoupon>() {}.type
                ) as SubscriptionCoupon
                val day = subscriptionCoupon.day
                val inviteCode = subscriptionCoupon.coupon
                val type = subscriptionCoupon.type
                val link = subscriptionCoupon.image
                // A non-empty image link shows the banner, logs a view event on every bind of this
                // row, and loads the image with Picasso with no callback.
                if (!TextUtils.isEmpty(link)) {
                    holder.bannerLayout.visibility = View.VISIBLE
                    holder.bannerImage.visibility = View.VISIBLE
                    val bundle = Bundle()
                    bundle.putString("Type", type)
                    analytics.logEvent("Discuss_sale_banner_view", bundle)
                    Picasso.get()
                        .load(link)
                        .into(holder.bannerImage, null)
                } else {
                    holder.bannerLayout.visibility = View.GONE
                    holder.bannerImage.visibility = View.GONE
                }
                // The click listener is attached even when the image link is empty and the layout
                // is hidden.
                holder.bannerLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!CommonUtil.isInternetAvailable(activity)) {
                            androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("Type", type)
                            // BundleUtils.logEvent is given the analytics instance, the event name
                            // and the type bundle, and its returned bundle then carries the
                            // payment extras. The ad text joins type and day with an underscore,
                            // so type T and day D give "T_D".
                            val bundle2 =
                                BundleUtils.logEvent(analytics, "Discuss_sale_banner_click", bundle)
                            bundle2.putString(
                                "catId",
                                prefs.getString("catId", "0")
                            )
                            bundle2.putString(
                                "catName",
                                prefs.getString("catName", "0")
                            )
                            bundle2.putString("courseId", "0")
                            bundle2.putString(
                                "inviteCode",
                                inviteCode
                            )
                            bundle2.putString("source", "Discuss Tab Banner Ad")
                            bundle2.putString("ad_text", type + "_" + day)
                            val intent =
                                Intent(activity, PaymentBaseActivity::class.java)
                            intent.putExtras(bundle2)
                            activity.startActivity(intent)
                        }
                    }
                })
            } else {
                holder.bannerLayout.visibility = View.GONE
                holder.bannerImage.visibility = View.GONE
            }
        } else {
            (holder as TimelineAdapter.ProgressViewHolder).progressBar
                .setIndeterminate(true)
        }
    }

    /**
     * Matches getItemViewType: 1 is a timeline card, 2 is a banner, and 0 is a progress row. Any
     * other number throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var progressViewHolder: RecyclerView.ViewHolder
        var inflate: View
        if (viewType == 1) {
            try {
                // Inflating the WebView layout can throw InflateException. The catch returns a
                // holder built on the text-only layout, whose web view fields are then null.
                inflate = LayoutInflater.from(viewGroup.getContext())
                    .inflate(
                        LayoutRes.item_view_timeline,
                        viewGroup, false
                    )
            } catch (e: InflateException) {
                // devices without a usable WebView get the text-only layout
                return TimelineViewHolder(
                    LayoutInflater.from(viewGroup.getContext())
                        .inflate(
                            LayoutRes.item_view_timeline_no_webview,
                            viewGroup,
                            false
                        )
                )
            }

            progressViewHolder = TimelineViewHolder(inflate)
        } else if (viewType == 2) {
            progressViewHolder = BannerViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                    .inflate(
                        LayoutRes.item_view_feed_banner,
                        viewGroup, false
                    )
            )

        } else if (viewType != 0) {
            throw IllegalStateException("No view holder for view type $viewType")
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                LayoutRes.item_view_progress_bar,
                viewGroup, false
            )
            progressViewHolder = ProgressViewHolder(inflate)
        }
        return progressViewHolder
    }

    /**
     * Empties both web views when a timeline holder leaves the screen, so the next bind starts
     * from blank pages. Cache mode 2 is WebSettings.LOAD_NO_CACHE. The work is skipped unless both
     * web views exist, which they do not in the text-only layout.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (recycleWebViews && holder is TimelineViewHolder) {
            val questionWebView = holder.questionWebView
            val answerWebView = holder.answerWebView
            if (questionWebView != null && answerWebView != null) {
                questionWebView.settings.cacheMode = 2
                questionWebView
                    .loadDataWithBaseURL(
                        "",
                        "", "text/html; charset=utf-8", "UTF-8", ""
                    )
                questionWebView.clearCache(true)
                questionWebView.clearFormData()
                questionWebView.clearHistory()
                questionWebView.clearMatches()
                questionWebView.clearSslPreferences()
                answerWebView.settings.cacheMode = 2
                answerWebView
                    .loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "")
                answerWebView.clearCache(true)
                answerWebView.clearFormData()
                answerWebView.clearHistory()
                answerWebView.clearMatches()
                answerWebView.clearSslPreferences()
            }
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return this.items?.size ?: 0
    }

    /**
     * Every position reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Holds the views of one timeline card and the four flags that the layout and toggle listeners
     * share with onBindViewHolder.
     */
    class TimelineViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The first-layout flags let each bind's global layout listener measure once. The expanded
         * flags record whether the matching "see more" listener has expanded the text.
         */
        var questionFirstLayout: Boolean = false
        var answerFirstLayout: Boolean = false
        var questionExpanded: Boolean = false
        var answerExpanded: Boolean = false
        val viewStudyButton1: TextView
        val viewStudyButton: TextView
        val feedCard: ConstraintLayout
        val forumCard: LinearLayout
        val saveButton: TextView
        val savedLabel: TextView
        val questionText: TextView
        val answerText: TextView
        val answerCount: TextView
        val answerUserName: TextView
        val viewCount: TextView
        val contentTitle: TextView
        val contentCount: TextView
        val contentViews: TextView
        val contentRating: TextView
        val totalTime: TextView
        val totalQuestions: TextView
        val answerUserImage: ImageView
        val courseImage: ImageView
        val contentImage: ImageView
        val rateIcon: ImageView
        val contentIcon: ImageView
        val ratingLayout: RelativeLayout
        val videoIconLayout: RelativeLayout
        val unattemptedLayout: LinearLayout
        val countLayout: LinearLayout
        val answerLayout: LinearLayout
        val defaultLayout: LinearLayout
        val votingLayout: LinearLayout
        val answerButtonLayout: LinearLayout
        val upvoteLayout: LinearLayout
        val upvoteText: TextView
        val seeMoreText: TextView
        val seeMoreText2: TextView
        val buttonLayout: LinearLayout
        val viewLayout: LinearLayout
        val saveLayout: LinearLayout
        val shareLayout: LinearLayout
        val shareLayout2: LinearLayout
        val allShareLayout: LinearLayout
        /**
         * The two WebViews are nullable because findViewById returns null when the inflated layout
         * has no such view, as with the text-only layout.
         */
        val answerWebView: WebView?
        val questionWebView: WebView?
        val separatorView: View
        val separatorView2: View
        val shareProfileCard: CardView
        val dotsIcon: ImageView
        val nameAndDate: TextView
        val contentTypeText: TextView
        val pageCountText: TextView

        /**
         * Every non-null field must exist in both timeline layouts, since assigning a missing view
         * to a non-null property throws while the holder is being built.
         */
        init {
            view.findViewById<TextView>(ViewIds.tvSavedDate)
            viewStudyButton1 = view.findViewById(ViewIds.tvViewStudyActivity1)
            viewStudyButton = view.findViewById(ViewIds.tvViewStudyActivity)
            feedCard = view.findViewById(ViewIds.feed_card)
            view.findViewById<LinearLayout>(ViewIds.llTitle)
            forumCard = view.findViewById(ViewIds.forum_card)
            view.findViewById<TextView>(ViewIds.tvShare)
            saveButton = view.findViewById(ViewIds.tvSave)
            savedLabel = view.findViewById(ViewIds.tvSaved)
            questionText = view.findViewById(ViewIds.tvQuestion)
            answerText = view.findViewById(ViewIds.tvAnswer)
            answerCount = view.findViewById(ViewIds.tvAnswerCount)
            answerUserName = view.findViewById(ViewIds.tvAnswerUserName)
            view.findViewById<TextView>(ViewIds.tvAnswerDate)
            viewCount = view.findViewById(ViewIds.tvView)
            contentTitle = view.findViewById(ViewIds.tvContentTitle)
            view.findViewById<TextView>(ViewIds.tvEnrolledCount)
            contentCount = view.findViewById(ViewIds.tvContentCount)
            contentViews = view.findViewById(ViewIds.tvContentViews)
            contentRating = view.findViewById(ViewIds.tvContentRating)
            view.findViewById<TextView>(ViewIds.tvQuizCount)
            view.findViewById<TextView>(ViewIds.tvVideoCount)
            totalTime = view.findViewById(ViewIds.tvTotalTime)
            totalQuestions = view.findViewById(ViewIds.tvTotalQuestion)
            answerUserImage = view.findViewById(ViewIds.ivAnswerUserImage)
            courseImage = view.findViewById(ViewIds.ivCourseImage)
            contentImage = view.findViewById(ViewIds.ivImage)
            rateIcon = view.findViewById(ViewIds.imageViewRate)
            contentIcon = view.findViewById(ViewIds.imageViewContent)
            ratingLayout = view.findViewById(ViewIds.rlRatingCommentLayout)
            videoIconLayout = view.findViewById(ViewIds.rlVidIcon)
            unattemptedLayout = view.findViewById(ViewIds.llUnAttempted)
            countLayout = view.findViewById(ViewIds.llCountLayout)
            answerLayout = view.findViewById(ViewIds.llAnswerLayout)
            defaultLayout = view.findViewById(ViewIds.llDefaultLayout)
            votingLayout = view.findViewById(ViewIds.llVotingLayout)
            answerButtonLayout = view.findViewById(ViewIds.llAnswerButton)
            upvoteLayout = view.findViewById(ViewIds.llUpvote)
            upvoteText = view.findViewById(ViewIds.tvUpvote)
            seeMoreText = view.findViewById(ViewIds.tvSeeMore)
            seeMoreText2 = view.findViewById(ViewIds.tvSeeMore2)
            view.findViewById<TextView>(ViewIds.tvShareProfile)
            view.findViewById<TextView>(ViewIds.tvWalletAmount)
            buttonLayout = view.findViewById(ViewIds.llButtonLayout)
            viewLayout = view.findViewById(ViewIds.llView)
            saveLayout = view.findViewById(ViewIds.llSave)
            shareLayout = view.findViewById(ViewIds.llShare)
            shareLayout2 = view.findViewById(ViewIds.llShare2)
            view.findViewById<LinearLayout>(ViewIds.llTimeline)
            allShareLayout = view.findViewById(ViewIds.llAllShare)
            answerWebView = view.findViewById(ViewIds.wvAnswer)
            questionWebView = view.findViewById(ViewIds.wvQuestion)
            separatorView = view.findViewById(ViewIds.vSeperator)
            separatorView2 = view.findViewById(ViewIds.viewSeparator)
            view.findViewById<CardView>(ViewIds.cvRoot)
            shareProfileCard = view.findViewById(ViewIds.cvShareProfile)
            dotsIcon = view.findViewById(ViewIds.ivDots)
            nameAndDate = view.findViewById(ViewIds.tvNameAndDate)
            contentTypeText = view.findViewById(ViewIds.tvContentType)
            pageCountText = view.findViewById(ViewIds.tvPageCount)
            view.findViewById<LinearLayout>(ViewIds.watermark).findViewById<LinearLayout>(ViewIds.llMAin)
        }
    }

    /**
     * Holds the banner container and image that onBindViewHolder fills from the stored banner
     * JSON.
     */
    class BannerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val bannerLayout: RelativeLayout
        val bannerImage: ImageView

        init {
            bannerLayout = view.findViewById(ViewIds.rlBannerAd)
            bannerImage = view.findViewById(ViewIds.ivBannerAd)
        }
    }

    /**
     * Holds the progress bar for type 0 rows, which onBindViewHolder sets to indeterminate on
     * every bind.
     */
    class ProgressViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar

        init {
            progressBar = view.findViewById(ViewIds.progressBar)
        }
    }
}
