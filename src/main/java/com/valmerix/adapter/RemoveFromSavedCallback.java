/*
 * Handles the server reply to a remove-from-saved request by dropping the row from the adapter's
 * shared list, reaching the row's holder back through the listener chain; API errors are ignored,
 * so the list stays as it was.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemoveFromSavedCallback extends ResponseResolver<ApiResponse> {
    public final RemoveMenuItemListener owner;

    public RemoveFromSavedCallback(RemoveMenuItemListener owner, Activity activity, String paramsString) {
        super(activity, true, true, "RemoveFromUsersSavedList", paramsString);
        this.owner = owner;
    }

    @Override
    public void success(ApiResponse response) {
        // Rechecked on reply because the row may have moved or left the list (position -1) while
        // the request ran.
        if (owner.owner.holder.getAdapterPosition() >= 0
                && owner.owner.holder.getAdapterPosition() < owner.owner.adapter.items.size()) {
            owner.owner.adapter.items.remove(owner.owner.holder.getAdapterPosition());
            // The whole list is refreshed, so date headers are recomputed from the previous items
            // on the next binds.
            owner.owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
