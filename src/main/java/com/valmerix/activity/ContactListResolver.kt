/*
 * Receives the chat people list from the "Chat_PeopleList" call and lays it out on the discuss
 * screen. A successful response is first cached as JSON and then split in two. Entries with
 * neither a user id nor a conversation id go into startChatUsers, and the rest replace contacts.
 * Each section shows at most three rows through its adapter's count, with a view-all button when
 * more exist. Errors stop the loading indicators, then show either the no-internet layout or an
 * error placeholder; a contact list that is already loaded stays on screen.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.valmerix.StringResources
import com.valmerix.datamodels.ChatContact
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.google.gson.Gson

/**
 * activity is the screen being updated, while context and apiTag are only passed on to
 * ResponseResolver.
 */
class ContactListResolver(
    private val activity: DiscussActivity,
    context: Activity?,
    apiTag: String?
) : ResponseResolver<ArrayList<ChatContact>>(
    context,
    "Chat_PeopleList",
    apiTag
) {
    override fun success(response: ArrayList<ChatContact>) {
        // The refresh spinner and progress view are stopped before any branch, so both empty and
        // non-empty responses end the loading state.
        activity.swipeRefresh.isRefreshing = false
        activity.contactsProgress.stopSpinning()
        activity.contactsProgress.visibility = GONE
        activity.contactsPlaceholder.visibility = GONE
        if (response.size != 0) {

            // count the contacts demo until it is marked as seen or was counted 3 times
            val sp: SharedPreferences = activity.getSharedPreferences("show_demo", MODE_PRIVATE)
            val keyRL = "demo_contacts"
            // For example, with a stored count of 2 and the demo not marked seen, the count
            // becomes 3 and is written back. On the next response 3 < 3 fails, so the count stays
            // at 3.
            var demoCount = sp.getInt(keyRL + "_count", 0)
            if (!sp.getBoolean(keyRL, false) && demoCount < 3) {
                sp.edit().putInt(keyRL + "_count", ++demoCount).apply()
            }
            // The demo card is hidden on every non-empty response, whatever the counter holds.
            activity.demoCard.visibility = GONE
            // The cache is written before removeAll below, so it holds the full list including
            // start-chat entries.
            CommonUtil.saveString(activity, "contact_list", Gson().toJson(response))
            // startChatUsers is cleared and rebuilt on every response, so a refresh does not
            // duplicate entries.
            activity.startChatUsers!!.clear()
            for (model in response) {
                // An entry counts as start-chat only when both ids are empty; an entry with either
                // id set stays in contacts.
                if (TextUtils.isEmpty(model.getUserId()) && TextUtils.isEmpty(model.getConversationId())) {
                    activity.startChatUsers!!.add(model)
                }
            }
            if (activity.startChatUsers!!.size != 0) {
                // At most 3 rows show inline; with 5 entries count is 3 and the view-all
                // button appears.
                if (activity.startChatUsers!!.size <= 3) {
                    activity.startChatAdapter.count = activity.startChatUsers!!.size
                    activity.viewAllStartChat.visibility = GONE
                } else {
                    activity.startChatAdapter.count = 3
                    activity.viewAllStartChat.visibility = VISIBLE
                    activity.viewAllStartChat.setText(StringResources.view_all)
                }
                // removeAll takes the start-chat entries out of the response by equals, leaving
                // the contacts. For example, 7 entries with 2 start-chat leave 5 contacts, so the
                // contacts count is 3 and view-all shows.
                response.removeAll(activity.startChatUsers!!)
                activity.startChatLayout.visibility = VISIBLE
                activity.startChatAdapter.notifyDataSetChanged()
                // requireNonNull throws a NullPointerException if startChatList is null; its
                // return value is not used.
                java.util.Objects.requireNonNull(activity.startChatList)
            } else {
                activity.startChatLayout.visibility = GONE
            }


            // The remainder can be empty after the split, for example when every entry is
            // start-chat, and then the contacts section is hidden.
            if (response.size != 0) {
                if (response.size <= 3) {
                    activity.contactsAdapter.count = response.size
                    activity.viewAllContacts.visibility = GONE
                } else {
                    activity.viewAllContacts.visibility = VISIBLE
                    activity.viewAllContacts.setText(StringResources.view_all)
                    activity.contactsAdapter.count = 3
                }
                // contacts is refilled in place, and its size is what onApiError checks to decide
                // whether to show the error placeholder.
                activity.contacts!!.clear()
                activity.contacts!!.addAll(response)
                activity.contactsAdapter.notifyDataSetChanged()
                activity.contactsLayout.visibility = VISIBLE
                java.util.Objects.requireNonNull(activity.contactsList)
            } else {
                activity.contactsLayout.visibility = GONE
            }
        } else {
            // contactsPlaceholder was already hidden above, so an empty response shows neither
            // section and no placeholder.
            activity.contactsLayout.visibility = GONE
            activity.startChatLayout.visibility = GONE
            activity.viewAllStartChat.visibility = GONE
            activity.viewAllContacts.visibility = GONE
        }
    }

    override fun onApiError(error: APIError) {
        activity.contactsProgress.stopSpinning()
        activity.contactsProgress.visibility = GONE
        activity.swipeRefresh.isRefreshing = false
        // A network error shows the no-internet layout and returns without touching the error
        // text.
        if (error.isNetworkError()) {
            activity.placeholder.visibility = VISIBLE
            activity.noInternetLayout.visibility = VISIBLE
            return
        } else if (activity.contacts!!.size == 0) {
            activity.placeholder.visibility = GONE
            activity.contactsPlaceholder.visibility = VISIBLE
            activity.contactsErrorText.text = error.getErrorMessage()
            activity.secondaryButton.visibility = VISIBLE
            activity.viewAllStartChat.visibility = GONE
            activity.viewAllContacts.visibility = GONE
            return
        } else {
            // With earlier contacts still loaded, they stay visible and both placeholders are
            // hidden.
            activity.placeholder.visibility = GONE
            activity.contactsPlaceholder.visibility = GONE
        }

    }
}
