/*
 * Logs a share event, then shares the content shown on ContentPageActivity_Depricated in one of
 * two ways, both from onNegative. Content with a stored share URL goes straight to
 * shareScreenshot. Content without one triggers a createWebUrl request, and DeepLinkResolver
 * handles the reply. onPositive does nothing.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.util.Log;

import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

/**
 * Shares the current content when the dialog's labelled (share) button is pressed.
 */
public final class ShareDialogCallback implements TwoButtonDialog.TwoButtonCallback {
    public final ContentPageActivity_Depricated activity;

    public ShareDialogCallback(ContentPageActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override 
    public final void onPositive() {
    }

    @Override 
    public final void onNegative() {
        ContentPageActivity_Depricated contentPageActivity_Depricated = this.activity;
        CommonUtil.Companion.logShareEvent(contentPageActivity_Depricated.activityContext, "Content Screen Rating share");
        ContentItem3 contentItem3 = contentPageActivity_Depricated.contentData;
        // Without a stored share URL, a link is requested from the server and a progress dialog is
        // shown until DeepLinkResolver handles the result.
        if (contentItem3 == null || TextUtils.isEmpty(contentItem3.getShareUrl())) {
            Log.e("apicall-", "deeplink");
            // The progress text depends on contentType2: c or v, in either case, counts as video
            // and anything else as a document; contentType2 must not be null.
            if (contentPageActivity_Depricated.contentType2.equalsIgnoreCase("c") || contentPageActivity_Depricated.contentType2.equalsIgnoreCase("v")) {
                ProgressDialogHelper.showProgressDialog(contentPageActivity_Depricated.activityContext, "Sharing this video...");
            } else {
                ProgressDialogHelper.showProgressDialog(contentPageActivity_Depricated.activityContext, "Sharing this document...");
            }
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(contentPageActivity_Depricated.userCache, builder, "token", "YOUR_API_KEY", "apiKey");
            builder.add(contentPageActivity_Depricated.contentId, "Id");
            // The values 12 for type and 13 for linkType are sent as given.
            builder.add(12, "type");
            // userId is added only when it is not null, while Id and catId are always added.
            builder.addIfNotNull(contentPageActivity_Depricated.userCache.getUserId(), "userId");
            builder.add(contentPageActivity_Depricated.catId, "catId");
            CommonParams commonParams = builder.build(contentPageActivity_Depricated.catName, "catName", 13, "linkType");
            // These log lines repeat each parameter sent, under tags that begin with 11.
            Log.e("11Id", String.valueOf(contentPageActivity_Depricated.contentId));
            Log.e("11type", String.valueOf(12));
            Log.e("11userId", String.valueOf(contentPageActivity_Depricated.userCache.getUserId()));
            Log.e("11catId", String.valueOf(contentPageActivity_Depricated.catId));
            Log.e("11catName", String.valueOf(contentPageActivity_Depricated.catName));
            Log.e("11linkType", String.valueOf(13));
            // The params' string form is handed to DeepLinkResolver along with the activity and
            // its context.
            RestClient.getNewApiInterface().createWebUrl(commonParams.getMap()).enqueue(new DeepLinkResolver(contentPageActivity_Depricated, contentPageActivity_Depricated.activityContext, commonParams.toString()));
            return;
        }
        // shareScreenshot receives 0 as its first argument along with the stored URL.
        contentPageActivity_Depricated.shareScreenshot(0, contentPageActivity_Depricated.contentData.getShareUrl());
    }
}
