/*
 * Handles a tap on the follow button in a row of the follow list. A user without a valid cached
 * profile gets the phone verification popup and no request is sent; otherwise the user's token and
 * the row's user id go to the follow/unfollow endpoint. On a successful reply, the item's
 * following flag is set from the button text read at tap time. The button is relabelled and
 * recoloured only if the holder still shows that row; any other reply is shown in a warning
 * dialog. The adapter supplies the context and the user cache, and the holder supplies the button.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.activity.SearchResultActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One instance is made per bound row and ties that row's item to its holder and adapter.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final ContentItem2 user;
    public final FollowAdapter adapter;
    public final FollowAdapter.FollowerViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The event is logged only when the list sits in SearchResultActivity, and it is logged
        // before the profile check, so it fires even when no request follows.
        if (adapter.context instanceof SearchResultActivity)
            FirebaseAnalytics.getInstance(adapter.context).logEvent("Search_Screen_Follow", null);
        UserCacheManager userCacheManager = adapter.userCache;
        UserProfile2 userProfile2 = userCacheManager.getUserProfile();
        Context context = adapter.context;
        if (userProfile2 != null && userProfile2.isValid()) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.add(userCacheManager.getToken(), "token");
            builder.add(user.getUserId(), "PeopleUserId");
            CommonParams commonParams = new CommonParams(builder);
            // The button's text and the row's position are taken at the tap, as the holder may be
            // bound to another person by the time the reply arrives.
            final String buttonText = holder.followButton.getText().toString();
            final int position = holder.getAdapterPosition();
            RestClient.getNewApiInterface().followUnFollow(commonParams.getMap()).enqueue(
                    new ResponseResolver<String>((Activity) context, true, true, "FollowUnFollow", commonParams.toString()) {
                        @Override
                        public void success(String response) {
                            // An empty reply also counts as success. A non-empty reply that
                            // CommonUtil does not accept skips all button changes and becomes the
                            // message of the warning dialog below.
                            if (TextUtils.isEmpty(response) || CommonUtil.Companion.isSuccessResponse(response)) {
                                FollowAdapter followAdapter = adapter;
                                // The item keeps the new state, so the row shows it when bound
                                // again; a holder now showing another row is bound anew instead.
                                user.setFollowing(buttonText.equalsIgnoreCase(followAdapter.context.getString(StringResources.follow))
                                        || buttonText.equalsIgnoreCase(followAdapter.context.getString(StringResources.follow_back)));
                                if (holder.getAdapterPosition() != position) {
                                    followAdapter.notifyItemChanged(position);
                                    return;
                                }
                                // The button's text at the tap is the state: "follow" or "follow
                                // back" becomes "following", anything else reverts to follow back
                                // or follow depending on whether the user follows back.
                                if (!buttonText.equalsIgnoreCase(followAdapter.context.getString(StringResources.follow)) &&
                                        !buttonText.equalsIgnoreCase(
                                                followAdapter.context.getString(StringResources.follow_back))) {
                                    if (user.isFollowedBy()) {
                                        holder.followButton.setTextColor(followAdapter.context.getResources().getColor(ColorResources.red));
                                        holder.followButton.setText(StringResources.follow_back);
                                        return;
                                    } else {
                                        holder.followButton.setTextColor(followAdapter.context.getResources().getColor(ColorResources.red));
                                        holder.followButton.setText(StringResources.follow);
                                        return;
                                    }
                                } else {
                                    // Red is used for the follow and follow back labels, and
                                    // almost_black for following.
                                    holder.followButton.setTextColor(followAdapter.context.getResources().getColor(ColorResources.almost_black));
                                    holder.followButton.setText(StringResources.following);
                                    return;
                                }
                            }
                            // The dialog's confirm callback is FollowWarningDismissListener, which
                            // does nothing, so the item and button stay as they were.
                            new MessageDialog((Activity) adapter.context)
                                    .showTitledMessageDialog(adapter.context.getString(StringResources.warning), response,
                                    adapter.context.getString(StringResources.okay), false,
                                    new FollowWarningDismissListener());
                        }

                        // This listener changes nothing on an API error, so the button and item
                        // keep their state.
                        @Override
                        public final void onApiError(APIError apiError) {
                        }
                    });
        } else
            PhonePopupHelper.showPhoneVerification((Activity) context, "");
    }

    public FollowClickListener(FollowAdapter followAdapter, ContentItem2 contentItem2, FollowAdapter.FollowerViewHolder followerViewHolder) {
        adapter = followAdapter;
        user = contentItem2;
        holder = followerViewHolder;
    }
}
