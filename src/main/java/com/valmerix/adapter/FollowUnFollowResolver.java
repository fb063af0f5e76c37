/*
 * Handles the reply to a follow/unfollow request sent from FollowReportMenuListener. A non-empty
 * reply that CommonUtil does not treat as a success is shown in a warning dialog. Otherwise the
 * post's follow flag is set to the opposite of the state captured when the menu was opened.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class FollowUnFollowResolver extends ResponseResolver<String> {

    public final FollowReportMenuListener menuListener;

    public FollowUnFollowResolver(FollowReportMenuListener menuListener, Activity activity, String requestStr) {
        super(activity, true, true, "FollowUnFollow", requestStr);
        this.menuListener = menuListener;
    }

    /**
     * API errors need no extra handling here; the post's follow flag is left unchanged.
     */
    @Override
    public void onApiError(APIError error) {
    }

    @Override
    public void success(String response) {
        // An empty reply counts as success, so the follow flag is toggled even when the server
        // returns nothing.
        if(!TextUtils.isEmpty(response) && !CommonUtil.Companion.isSuccessResponse(response))
            new MessageDialog(menuListener.owner.adapter.activity).showTitledMessageDialog(menuListener.owner.adapter.activity.getString(StringResources.warning), response, menuListener.owner.adapter.activity.getString(StringResources.okay), false, new NoOpDialogCallback());
        else menuListener.owner.post.setFollow(!menuListener.following);
    }
}
