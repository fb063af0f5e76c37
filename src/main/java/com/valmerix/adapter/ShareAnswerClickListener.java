/*
 * Shares a feed answer when clicked. It logs the click, shows a progress dialog and asks the API
 * for a web URL for the item. On success it opens a share chooser with that URL in a text message.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class ShareAnswerClickListener implements View.OnClickListener {
    public final AnswerAdapter adapter;
    public final FeedItem2 feedItem;

    public ShareAnswerClickListener(AnswerAdapter answerAdapter, FeedItem2 feedItem2) {
        adapter = answerAdapter;
        this.feedItem = feedItem2;
    }

    @Override
    public final void onClick(View v) {
        CommonUtil.Companion companion = CommonUtil.Companion;
        // Both analytics events are recorded before any network work, so the click is counted even
        // if the request later fails.
        companion.trackEvent(adapter.activity, "Feed Upvote Share");
        adapter.analytics.logEvent("feed_answered_ques_share_btn_click", null);

        Activity activity = adapter.activity;
        // The progress dialog is dismissed both on success and on API error.
        ProgressDialogHelper.showProgressDialog(activity, "Sharing this answer...");
        CommonParams.Builder builder = new CommonParams.Builder();
        UserCacheManager cacheManager = adapter.cacheManager;
        androidx.activity.i0.addTokenAndParam(cacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(feedItem.getId(), "Id");
        builder.addIfNotNull(7, "type");
        builder.addIfNotNull(cacheManager.getUserId(), "userId");
        SharedPreferences prefs = adapter.prefs;
        // Category id and name come from the adapter's preferences, each falling back to "0" when
        // unset.
        builder.addIfNotNull(prefs.getString("catId", "0"), "catId");
        // build() also takes the final pair, adding catName and a linkType of 20.
        CommonParams params = builder.build(prefs.getString("catName", "0"), "catName", 20, "linkType");
        // enqueue returns at once; the callbacks below run when the response arrives.
        RestClient.getNewApiInterface().createWebUrl(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params.toString()) {
            @Override
            public void success(ApiResponse response) {
                ProgressDialogHelper.dismissProgressDialog();
                // An empty or missing URL still closes the dialog but shares nothing.
                if (!TextUtils.isEmpty(response.getUrl())) {
                    // The ACTION_SEND text/plain body puts the URL after a fixed prefix, so it
                    // reads "Check out this question: " followed by the returned link.
                    Intent intent = androidx.activity.b.newIntentWithExtra("android.intent.action.SEND", "text/plain", "android.intent.extra.TEXT", "Check out this question: " + response.getUrl());
                    ShareAnswerClickListener.this.adapter.activity.startActivity(Intent.createChooser(intent, "Share using"));
                }
            }

            @Override
            public final void onApiError(APIError aPIError) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }
}
