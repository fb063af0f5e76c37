/*
 * Handles the reply to the save-demand request sent from CourseListFragment. It always hides the
 * ask-your-question panel first, then branches on success. A plain message is shown in the
 * fragment's message dialog. A message holding an HTML link gets an alert offering to open that
 * link or to search again with the current query. A failed reply that still carries data shows a
 * fixed request-received notice whose OK finishes the activity. The alert is kept in the
 * fragment's alertDialog field so the link handler can dismiss it.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class SaveDemandResolver extends ResponseResolver<ApiResponse> {
    public final CourseListFragment fragment;

    public SaveDemandResolver(CourseListFragment fragment, FragmentActivity context, String requestCode) {
        super(context, true, true, "Forum_SaveDemand", requestCode);
        this.fragment = fragment;
    }

    @Override
    public void success(final ApiResponse apiResponse) {
        fragment.binding.clAskYourQuestion.setVisibility(View.GONE);
        if (apiResponse.isSuccess()) {
            final String message = apiResponse.getMessage();
            // A message counts as a link only if it contains "href"; empty or link-free messages
            // use the simple dialog with a confirm that does nothing.
            if (TextUtils.isEmpty(message) || !message.contains("href")) {
                fragment.loadingDialog.showTitledMessageDialog(null, apiResponse.getMessage(), fragment.getString(StringResources.okay), true, new DemandDismissCallback());
            } else {
                fragment.alertDialog = new AlertDialog.Builder(fragment.activity)
                        .setTitle(StringResources.valmerix)
                        .setIcon(DrawableResources.ic_valmerix_50dp)
                        .setCancelable(true)
                        .setMessage(CommonUtil.Companion.fromHtml(message).toString().replaceAll("\n\n", "\n"))
                        .setPositiveButton("View Question", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The raw message is parsed again to find its URL spans; only the
                                // first link is opened, and with no link nothing is opened or
                                // dismissed.
                                Spanned des = Html.fromHtml(message);
                                SpannableStringBuilder builder = new SpannableStringBuilder(des);
                                URLSpan[] urls = builder.getSpans(0, des.length(), URLSpan.class);
                                if (urls.length > 0) {
                                    CommonUtil.Companion.handleUrl(Uri.parse(urls[0].getURL()), fragment.activity, "Course");
                                    if (fragment.alertDialog != null) fragment.alertDialog.dismiss();
                                }
                            }
                        }).setNegativeButton("Search Answer", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent searchResultActivity = new Intent(fragment.activity, SearchResultActivity.class);
                                // The query comes from SearchResultActivity's static state, not
                                // from this reply.
                                searchResultActivity.putExtra("query", SearchResultActivity.query);
                                fragment.startActivity(searchResultActivity);

                            }
                        }).create();

                try {
                    // The alert is shown only while the fragment is attached, and any exception
                    // thrown by show is caught and dropped.
                    if (fragment.isAdded()) fragment.alertDialog.show();
                } catch (Exception e) {
                }

            }
        } else {
            // A failed reply with empty data shows nothing beyond hiding the panel.
            if (!TextUtils.isEmpty(apiResponse.getData())) {
                fragment.loadingDialog.showTitledMessageDialog("Request Received",
                        "Your request has been shared with the Course Creator and even posted as a question in the community to get a faster response.",
                        "OK", false, new MessageDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                fragment.activity.finish();
                            }
                        });
            }
        }
    }

    @Override public void onApiError(APIError error) { }
}
