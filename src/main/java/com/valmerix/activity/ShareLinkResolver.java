/*
 * Handles the response to a request for a study group chat web link, sent under the "CreateWebUrl"
 * key. Both outcomes first dismiss the progress dialog. An API error shows a retry/cancel dialog
 * with the server message, and a response without a URL shows a generic error. A URL is shared as
 * plain text through the system chooser.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ShareLinkResolver extends ResponseResolver<ApiResponse> {
    public final GroupChatActivity activity;

    public ShareLinkResolver(GroupChatActivity activity, GroupChatActivity activity1, String params) {
        super(activity1, false, true, "CreateWebUrl", params);
        this.activity = activity;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        ProgressDialogHelper.dismissProgressDialog();
        GroupChatActivity activity = this.activity;
        // Both buttons are wired to a callback with empty handlers.
        new TwoButtonDialog(activity).showTwoButtonDialog("Error", aPIError.getMessage(), activity.getString(StringResources.retry), activity.getString(StringResources.cancel), false, new ShareLinkErrorCallback());
    }

    @Override
    public void success(ApiResponse apiResponse) {
        ProgressDialogHelper.dismissProgressDialog();
        // A null or empty URL counts as missing.
        boolean zIsEmpty = TextUtils.isEmpty(apiResponse.getUrl());
        GroupChatActivity activity = this.activity;
        if (zIsEmpty) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.something_went_wrong), "OK", false, new ShareLinkDialogCallback());
            return;
        }
        String groupName = activity.groupName;
        // The shared text is the group name, the label and then the URL, so a group named Physics
        // gives "Physics Study Group link: " followed by the link.
        String shareText = androidx.activity.m.appendAll(new StringBuilder(), groupName, " Study Group link: ", apiResponse.getUrl());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.setType("text/plain");
        // The chooser is only started when some app can handle the send intent; otherwise nothing
        // happens and no message is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "Share using"));
        }
    }
}
