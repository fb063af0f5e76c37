/*
 * Handles the followers reply for FollowFragment by writing directly into that fragment's public
 * views and list. On success it stops both loading indicators and replaces the shared list. A
 * non-empty list hides the placeholder. An empty list shows a no-followers message and turns the
 * retry card into an invite prompt. On error it hides the card and shows either the no-internet
 * layout or the error message.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.StringResources;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class FollowersResolver extends ResponseResolver<ArrayList<ContentItem2>> {
    public final FollowFragment fragment;

    public FollowersResolver(FollowFragment fragment, FragmentActivity activity, String apiName) {
        // The third argument is the request-parameter string that FollowFragment passes in.
        super(activity, "GetFollowers", apiName);
        this.fragment=fragment;
    }

    @Override
    public void success(final ArrayList<ContentItem2> followerList2) {
        // The reply is ignored once the fragment is no longer added, so detached views are not
        // updated.
        if (fragment.isAdded()) {
            fragment.progressWheel.stop();
            fragment.progressWheel.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.followList.clear();
            fragment.followList.addAll(followerList2);
            if (fragment.followList.size() != 0) {
                fragment.placeholderText.setText("");
                fragment.placeholderLayout.setVisibility(View.GONE);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // The adapter is told that the shared list is now empty.
                fragment.adapter.notifyDataSetChanged();
                fragment.placeholderLayout.setVisibility(View.VISIBLE);
                fragment.placeholderText.setText(StringResources.no_followers_yet);
                fragment.retryText.setText(StringResources.invite_friend_to_follow);
                // The retry card is reused as an invite button with new text and a new click
                // listener.
                fragment.retryCard.setVisibility(View.VISIBLE);
                fragment.retryCard.setOnClickListener(new FollowersInviteClickListener(this));
            }
        }
    }

    @Override
    public void onApiError(APIError error) {
        // Hiding the card clears any invite prompt left over from an earlier empty reply.
        fragment.retryCard.setVisibility(View.GONE);
        fragment.progressWheel.stop();
        fragment.progressWheel.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (error.isNetworkError()) {
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.placeholderText.setText(error.getMessage());
            fragment.noInternetLayout.setVisibility(View.GONE);
        }
    }
}
