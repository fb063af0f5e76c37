/*
 * Handles the follow and report items of the popup menu shown for another user's forum post.
 * Following needs a verified user; it sends a follow/unfollow request whose result
 * FollowUnFollowResolver applies to the post. Reporting shows a demo dialog until the
 * "demo_report" preference is set, then the real report dialog.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.valmerix.ViewIds;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class FollowReportMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final PostOptionsClickListener owner;
    public final boolean following;

    public FollowReportMenuListener(PostOptionsClickListener owner, boolean following) {
        this.owner = owner;
        this.following = following;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.action_follow) {
            UserProfile2 userData = owner.adapter.userCacheManager.getUserData();
            // Users with no cached data or an unverified account are sent to phone verification
            // instead, and no request is made.
            if (userData != null && userData.isVerified()) {
                final CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                    // Null token or user id values are left out of the request parameters rather
                    // than sent empty.
                    builder.addIfNotNull(owner.adapter.userCacheManager.getToken(), "token");
                    builder.addIfNotNull(owner.post.getUserId(), "PeopleUserId");
                final CommonParams commonParams = new CommonParams(builder);
                // The following flag captured when the menu was built travels with this listener
                // into the resolver, which flips the post's follow state on success.
                RestClient.getNewApiInterface().followUnFollow(commonParams.getMap()).enqueue(new FollowUnFollowResolver(this, owner.adapter.activity, commonParams.toString()));
            } else PhonePopupHelper.showPhoneVerification(owner.adapter.activity, "");
            return true;
        } else if (item.getItemId() == ViewIds.action_report) {
            // The "demo_report" flag is read from the "show_demo" preferences and treated as false
            // when it is absent.
            if (!owner.adapter.activity.getSharedPreferences("show_demo", Context.MODE_PRIVATE).getBoolean("demo_report", false)) {
                CommonUtil.Companion.showReportDemoDialog(owner.adapter.activity, owner.post.getPostId(), false);
            } else {
                CommonUtil.Companion.showReportDialog(owner.adapter.activity, owner.post.getPostId(), false);
            }
            return true;
        }
        // Returning false for any other item leaves the click unhandled.
        return false;
    }
}
