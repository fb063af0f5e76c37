/*
 * Turns a popup menu choice into a remove-from-saved API call: it makes the row's card visible,
 * builds the request parameters from the cached user token and the item's id, and enqueues the
 * call with a RemoveFromSavedCallback that edits the list when the reply arrives.
 */
package com.valmerix.adapter;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RemoveMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MenuOptionsClickListener owner;

    public RemoveMenuItemListener(MenuOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((SavedDocVidListAdapter.DocViewHolder) owner.holder).feedCard.setVisibility(View.VISIBLE);
        String contentId = String.valueOf(owner.feedItem.getId());
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(new UserCacheManager(owner.adapter.activity).getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(contentId, "ContentId");
        builder.addIfNotNull("1", "Type");
        CommonParams commonParams = new CommonParams(builder);
        // The parameter string also goes to the callback, which passes it to ResponseResolver
        // along with the endpoint name.
        RestClient.getNewApiInterface().removeFromSavedList(commonParams.getMap())
                .enqueue(new RemoveFromSavedCallback(this, owner.adapter.activity, commonParams.toString()));
        return true;
    }
}
