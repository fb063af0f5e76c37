/*
 * Removes a user from the current user's follower list, but only if the cached user profile
 * reports a verified phone. It builds request parameters from an API key, the cached token and the
 * follower's user id, then sends them through RemoveMyFollower asynchronously. On success it
 * deletes the holder's current row from the adapter's people list and notifies the RecyclerView.
 * Any other user state shows the phone-verification popup instead.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PhonePopupHelper;

public final class RemoveFollowerClickListener implements View.OnClickListener {
    public final FollowAdapter adapter;
    public final ContentItem2 follower;
    public final FollowAdapter.FollowerViewHolder holder;

    public RemoveFollowerClickListener(FollowAdapter adapter, ContentItem2 follower, FollowAdapter.FollowerViewHolder holder) {
        this.adapter = adapter;
        this.follower = follower;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        final UserProfile2 userDetails = this.adapter.userCache.getUserData();
        final Context context = this.adapter.context;
        // A missing cached profile is treated the same as an unverified phone.
        if (userDetails != null && userDetails.isPhoneVerified()) {
            final CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.add(this.adapter.userCache.getToken(), "token");
            builder.add(this.follower.getUserId(), "RemoveUserId");
            final CommonParams commonParams = new CommonParams(builder);
            RestClient.getNewApiInterface().RemoveMyFollower(commonParams.getMap()).enqueue(new ResponseResolver<String>((Activity) context, true, true, "RemoveMyFollower", commonParams.toString()) {
                @Override
                public void success(String data) {
                    RemoveFollowerClickListener listener = RemoveFollowerClickListener.this;
                    // The position is read again when the response arrives because the row may
                    // have moved since the click; -1 means the holder is no longer bound, and then
                    // nothing is removed.
                    final int position = listener.holder.getAdapterPosition();
                    if (position != -1) {
                        listener.adapter.people.remove(position);
                        listener.adapter.notifyItemRemoved(position);
                        // Rows after the removed one shift up: with position 3 and 10 people left,
                        // indexes 3 to 9 (7 items) are rebound.
                        listener.adapter.notifyItemRangeChanged(position, listener.adapter.people.size() - position);
                    }
                }

                // API errors are not handled in this listener.
                @Override
                public final void onApiError(APIError error) {
                }
            });
            // Returning here keeps the verification popup from showing after a request has been
            // sent.
            return;
        }
        PhonePopupHelper.showPhoneVerification((Activity) context, "");
    }
}
