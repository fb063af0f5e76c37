/*
 * Receives the server's response to a share-link request for a forum question or answer. On
 * success it closes the progress dialog, logs an analytics event and opens the system share
 * chooser with a message that depends on isAnswerShare. On error it shows a two-button dialog: the
 * negative-button callback calls ForumAdapter.shareContent again with the same isAnswerShare and
 * index, and the positive-button callback is empty.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ForumShareUrlResolver extends ResponseResolver<ApiResponse> {
    /**
     * Picks the message wording and the analytics event name in success, and is passed back
     * unchanged when the share is started again.
     */
    public final boolean isAnswerShare;
    public final int index;
    public final String questionText;
    public final ForumAdapter parent;

    public ForumShareUrlResolver(ForumAdapter parent, Activity activity, String tag, String questionText, boolean isAnswerShare, int index) {
        // "CreateWebUrl" and the caller's tag go to ResponseResolver along with two flags whose
        // effect is defined there.
        super(activity, false, true, "CreateWebUrl", tag);
        this.parent = parent;
        this.questionText = questionText;
        this.isAnswerShare = isAnswerShare;
        this.index = index;
    }

    @Override
    public final void onApiError(APIError error) {
        new TwoButtonDialog(this.parent.activity).showTwoButtonDialog(
                "Error",
                error.getMessage(),
                this.parent.activity.getString(StringResources.retry),
                this.parent.activity.getString(StringResources.cancel),
                false,
                new TwoButtonDialog.TwoButtonCallback() {
                    @Override
                    public final void onPositive() {
                    }

                    @Override
                    public final void onNegative() {
                        ForumShareUrlResolver resolver = ForumShareUrlResolver.this;
                        // Starts a fresh share through the adapter with this resolver's stored
                        // flag and index, so the same question or answer is requested again.
                        ForumAdapter.shareContent(resolver.parent, resolver.isAnswerShare, resolver.index);
                    }
                });
    }

    public void success(ApiResponse response) {
        // The progress dialog is closed first so it does not stay up behind the share chooser.
        ProgressDialogHelper.dismissProgressDialog();
        String link = response.getUrl();
        Math.min(this.questionText.length(), 100);

        if (this.isAnswerShare) {
            FirebaseAnalytics firebaseAnalytics = this.parent.getAnalytics();
            firebaseAnalytics.logEvent("Posting_Answer_Share_Click", null);
            String shareContent = "Check out this answer on ValmeRix: " + link;
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareContent);
            shareIntent.setType("text/plain");
            // createChooser makes the system show an app picker titled "Share using" each time
            // rather than going straight to a default app.
            this.parent.activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
        } else {
            FirebaseAnalytics firebaseAnalytics = this.parent.getAnalytics();
            firebaseAnalytics.logEvent("Posting_Question_Share_Click", null);
            String shareContent = "Hey, " + "help me find the solution for this question on ValmeRix " + link;
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", shareContent);
            shareIntent.setType("text/plain");
            this.parent.activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
    }
}
