package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Applies a successful removal to the adapter. Errors are ignored, so the row stays in the list
 * after a failure.
 */
public final class RemoveViewedFromSavedCallback extends ResponseResolver<ApiResponse> {
	public final RemoveViewedMenuItemListener removeMenuItemListener;

	public RemoveViewedFromSavedCallback(RemoveViewedMenuItemListener listener, Activity activity, String params) {
		super(activity, true, true, "RemoveFromUsersSavedList", params);
		this.removeMenuItemListener = listener;
	}

	@Override
	public void success(ApiResponse response) {
		// The position is read when the response arrives, so it reflects any rows that moved in
		// the meantime. A detached holder gives -1, which the bounds check skips, so no row is
		// removed.
		int adapterPosition = removeMenuItemListener.moreMenuListener.holder.getAdapterPosition();
		if (adapterPosition >= 0 && adapterPosition < removeMenuItemListener.moreMenuListener.owner.items.size()) {
			removeMenuItemListener.moreMenuListener.owner.items.remove(removeMenuItemListener.moreMenuListener.holder.getAdapterPosition());
			removeMenuItemListener.moreMenuListener.owner.notifyDataSetChanged();
		}
	}

	@Override
	public final void onApiError(APIError error) {
	}
}
