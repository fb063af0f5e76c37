/*
 * Handles the follow button in a recommended-people row. It logs an analytics event and stops with
 * a phone-verification prompt unless the cached profile has a verified phone. Otherwise it sends a
 * follow/unfollow request carrying the token and the target user ID. The direction and the adapter
 * position are both fixed at click time. On success the label is flipped if the holder still shows
 * that row, the ChatList follow flag is updated and the adapter is told that row changed.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ChatList;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FollowClickListener2 implements View.OnClickListener {
    private final RecommendedPeopleAdapter adapter;
    private final ChatList chatList;
    private final RecommendedPeopleAdapter.RecommendedPeopleViewHolder viewHolder;

    public FollowClickListener2(RecommendedPeopleAdapter adapter, ChatList chatList, RecommendedPeopleAdapter.RecommendedPeopleViewHolder viewHolder) {
        this.adapter = adapter;
        this.chatList = chatList;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics.getInstance(adapter.activity).logEvent("Discuss_RecommendedPeople_Follow", null);
        UserCacheManager userCacheManager = new UserCacheManager(adapter.activity);
        UserProfile2 userProfile2 = userCacheManager.getUserProfile();
        // With no cached profile or an unverified phone, no request is sent and the user only sees
        // the verification prompt.
        if (userProfile2 == null || !userProfile2.isPhoneVerified()) {
            PhonePopupHelper.showPhoneVerification(adapter.activity, "");
            return;
        }
        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(chatList.getUserId(), "PeopleUserId");
        CommonParams commonParams = new CommonParams(builder);
        // True when the label currently reads the follow string, ignoring case, which makes this
        // tap a follow; any other label text is treated as an unfollow.
        final boolean wasFollow = ((TextView) viewHolder.binding.targetImage).getText().toString().equalsIgnoreCase(adapter.activity.getString(StringResources.follow));
        // Captured before the asynchronous call so the response can check whether the holder has
        // since been rebound to another row.
        final int position = viewHolder.getAdapterPosition();
        RestClient.getNewApiInterface().followUnFollow(commonParams.getMap())
                .enqueue(new ResponseResolver<String>(adapter.activity, true, true, "FollowUnFollow", commonParams.toString()) {
            @Override
            public void success(String response) {
                // An empty response skips the check and counts as success. A non-empty one must
                // pass isSuccessResponse, or its text is shown in a warning dialog and nothing is
                // updated.
                if (!TextUtils.isEmpty(response)) {
                    if (!CommonUtil.Companion.isSuccessResponse(response)) {
                        new MessageDialog(adapter.activity).showTitledMessageDialog(adapter.activity.getString(StringResources.warning), response, adapter.activity.getString(StringResources.okay), false, new com.valmerix.activity.CompositeCallbackHandler(5));
                        return;
                    }
                }
                // The new state is derived from the label text read at click time, not from
                // chatList. The label and the model must therefore stay in sync.
                boolean sameRow = viewHolder.getAdapterPosition() == position;
                if (wasFollow) {
                    if (sameRow) {
                        ((TextView) viewHolder.binding.targetImage).setText(StringResources.following);
                    }
                    // Following is stored as "1" on the row's ChatList and unfollowing as "-1".
                    chatList.setIsFolow("1");
                } else {
                    if (sameRow) {
                        ((TextView) viewHolder.binding.targetImage).setText(StringResources.follow);
                    }
                    chatList.setIsFolow("-1");
                }
                int n2 = position;
                // Notifies a change to one item at the position captured at click time.
                adapter.notifyItemChanged(n2);
            }

            // API errors leave the label and the ChatList flag as they were.
            @Override
            public final void onApiError(APIError aPIError) {
            }
        });
    }
}
