/*
 * Toggles following of a forum post's author from the reply screen. A logged-in user triggers a
 * follow/unfollow API call built from the API key, the cached token and the author's user id. A
 * successful reply flips the follow label between "follow" and "following". A non-empty reply that
 * is not a success is shown in a warning dialog. A missing or logged-out profile gets the phone
 * verification popup instead.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class FollowClickListener implements View.OnClickListener {
    public final ReplyActivity activity;
    public final ForumPost user;

    public FollowClickListener(ReplyActivity activity, ForumPost user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        ReplyActivity activity1 = activity;
        UserProfile2 userProfile2 = activity1.userCache.getUserProfile();
        // A null profile is treated the same as a logged-out one.
        if (userProfile2 != null && userProfile2.isLoggedIn()) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            // addIfNotNull leaves out the token or the people id when it is null, so the request
            // still goes out without that parameter.
            builder.addIfNotNull(activity1.userCache.getToken(), "token");
            builder.addIfNotNull(user.getUserId(), "PeopleUserId");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getNewApiInterface().followUnFollow(commonParams.getMap()).enqueue(new ResponseResolver<String>(activity1, true, true, "FollowUnFollow", commonParams.toString()) {
                @Override
                public final void success(String response) {
                    // An empty response counts as success, so the label still toggles.
                    if (TextUtils.isEmpty(response) || CommonUtil.Companion.isSuccessResponse(response)) {
                        ReplyActivity activity2 = activity;
                        // The label decides the new state. It is compared ignoring case with the
                        // "follow" string, and any other text becomes "follow".
                        boolean equalsIgnoreCase = activity2.followText.getText().toString().equalsIgnoreCase(activity2.getString(StringResources.follow));
                        ReplyActivity activity3 = activity;
                        if (equalsIgnoreCase) {
                            activity3.followText.setText(StringResources.following);
                            return;
                        } else {
                            activity3.followText.setText(StringResources.follow);
                            return;
                        }
                    }
                    // Reached only for a non-empty response that is not a success, and the raw
                    // response text is used as the dialog message.
                    MessageDialog messageDialog = new MessageDialog(activity);
                    int i = StringResources.warning;
                    messageDialog.showTitledMessageDialog(activity.getString(i), response, activity.getString(StringResources.okay), false, new EmptyDialogCallbackInner());
                }

                // API errors are ignored, so the label stays unchanged.
                @Override
                public final void onApiError(APIError error) {
                }
            });
            return;
        }

        PhonePopupHelper.showPhoneVerification(activity1, "");
    }
}
