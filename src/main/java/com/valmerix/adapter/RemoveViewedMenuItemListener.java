/*
 * Handles a popup-menu pick on a viewed-content row. It shows the card layout, then sends a
 * remove-from-saved request for that item with the user token and Type "1".
 * RemoveViewedFromSavedCallback removes the row once the request succeeds.
 */
package com.valmerix.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RemoveViewedMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MoreMenuClickListener moreMenuListener;

    public RemoveViewedMenuItemListener(MoreMenuClickListener moreMenuListener) {
        this.moreMenuListener = moreMenuListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ((ViewedContentAdapter.ContentViewHolder) moreMenuListener.holder).cardLayout.setVisibility(View.VISIBLE);
        String contentId = String.valueOf(moreMenuListener.item.getId());
        CommonParams.Builder builder = new CommonParams.Builder();
        UserCacheManager userManager = new UserCacheManager(moreMenuListener.owner.activity);
        builder.addIfNotNull(userManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(contentId, "ContentId");
        builder.addIfNotNull("1", "Type");
        CommonParams commonParams = new CommonParams(builder);
        // The string form of the parameters becomes the request tag, and the parameter map goes to
        // the request itself.
        RestClient.getNewApiInterface().removeFromSavedList(commonParams.getMap()).enqueue(new RemoveViewedFromSavedCallback(this, moreMenuListener.owner.activity, commonParams.toString()));
        // Returning true tells PopupMenu the pick was handled.
        return true;
    }
}
