/*
 * Handles the reply to a forum demand request and picks the dialog the forum screen shows. An
 * unsuccessful reply shows a fixed "Request Received" notice, but only when it carries a question
 * id. A successful reply whose message has no "href" is shown in a plain dialog. A message with a
 * link gets an AlertDialog stored on the activity: one button opens the first link in the message,
 * the other searches for the activity's current question. API errors show nothing.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class ForumDemandResolver extends ResponseResolver<ApiResponse> {
    /**
     * Screen whose dialog field, question, context and lifecycle state are used. The parent given
     * to the superclass may be a different instance.
     */
    public final ForumActivity2 forumActivity;

    public ForumDemandResolver(ForumActivity2 activity, ForumActivity2 parent, String progressMessage) {
        super(parent, true, true, "Forum_SaveDemand", progressMessage);
        this.forumActivity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        // Without a question id, a failed reply ends here with no dialog at all.
        if (!response.isSuccess()) {
            String questionId = response.getQuestionId();
            if (!TextUtils.isEmpty(questionId)) {
                forumActivity.commonDialog.showTitledMessageDialog("Request Received", "Your request has been shared with the Course Creator and even posted as a question in the community to get a faster response.",
                        "OK", false, new ForumRequestReceivedCallback());
            }
            return;
        }
        String message = response.getMessage();
        // An empty message, or one with no "href", goes to a cancelable plain dialog with the raw
        // message; for example "Saved" is shown as is.
        if (TextUtils.isEmpty(message) || !message.contains("href")) {
            forumActivity.commonDialog.showTitledMessageDialog(null, response.getMessage(),
                    forumActivity.getString(StringResources.okay), true, new ForumDemandOkCallback());
            return;
        }
        // Stored on the activity so the link button can dismiss it. Each "\n\n" becomes "\n", so
        // three newlines in a row end up as two.
        forumActivity.dialog = new AlertDialog.Builder(forumActivity.self).setTitle(StringResources.valmerix).setIcon(DrawableResources.ic_valmerix_50dp).setCancelable(true)
                .setMessage(CommonUtil.Companion.formatMessage(message).toString().replaceAll("\n\n", "\n"))
                .setPositiveButton("View Question", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The raw message is parsed as HTML when the button is clicked, and only
                        // the first URLSpan is used. With no link, nothing is opened and the
                        // dialog is not dismissed here.
                        Spanned link = Html.fromHtml(message);
                        final SpannableStringBuilder sp = new SpannableStringBuilder(link);
                        final URLSpan[] spans = sp.getSpans(0, link.length(), URLSpan.class);
                        if (spans.length > 0) {
                            CommonUtil.Companion.openUri(Uri.parse(spans[0].getURL()), forumActivity.self, "Course");
                            if (forumActivity.dialog != null) {
                                forumActivity.dialog.dismiss();
                            }
                        }
                    }
                })
                .setNegativeButton("Search Answer", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Opens the search results screen, passing the activity's question text in
                        // the "query" extra.
                        Intent searchIntent = new Intent(forumActivity.self, SearchResultActivity.class);
                        searchIntent.putExtra("query", forumActivity.question);
                        forumActivity.startActivity(searchIntent);
                    }
                }).create();
        // Shown only while the activity is alive; any exception from show is swallowed so a
        // closing window cannot crash the screen.
        try {
            if (!forumActivity.isFinishing() && !forumActivity.isDestroyed()) {
                forumActivity.dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An API error leaves the screen unchanged and shows no message.
     */
    @Override
    public final void onApiError(APIError e) {

    }
}
