/*
 * FollowersResolver sets this listener on the retry card when a user has no followers. It opens
 * the invite-friends flow through the resolver's fragment, but only while that fragment is added
 * and has an activity.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.util.CommonUtil;

public final class FollowersInviteClickListener implements View.OnClickListener {
    public final FollowersResolver resolver;

    public FollowersInviteClickListener(FollowersResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onClick(View view) {
        if (resolver.fragment.isAdded() && resolver.fragment.getActivity() != null)
            CommonUtil.Companion.inviteFriends(resolver.fragment.getActivity());
    }
}
