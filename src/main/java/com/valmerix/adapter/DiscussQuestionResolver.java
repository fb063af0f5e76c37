/*
 * Handles the discuss-question reply. A response that carries a message is shown to the user. If
 * the message contains "href", it goes through CommonUtil's link display, otherwise into a titled
 * dialog with an OK button. A response without a message but with a forum id opens a two-button
 * dialog whose callback receives the whole response. Every dialog uses the activity reached
 * through clickListener.pagerAdapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class DiscussQuestionResolver extends ResponseResolver<ApiResponse>
{
    public DiscussQuestionResolver(DiscussQuestionClickListener listener, Activity activity, String params)
    {
        // Besides the activity, super gets two true flags, the tag "Forum_DiscussQuestion" and the
        // request parameter string.
        super(activity, true, true, "Forum_DiscussQuestion", params);
        clickListener = listener;
    }

    @Override
    public void success(final ApiResponse data) {
        if(data.hasMessage())
        {
            final String message = data.getMessage();
            // Messages holding "href" are shown with link handling. Any exception from it falls
            // back to a short toast.
            if(!TextUtils.isEmpty(message) && message.contains("href"))
            {
                try
                {
                    CommonUtil.Companion.showLinkMessage(clickListener.pagerAdapter.activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(clickListener.pagerAdapter.activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // This branch also covers a message that is empty, since only a non-empty message
                // containing "href" takes the link path.
                MessageDialog dialog = new MessageDialog(clickListener.pagerAdapter.activity);
                String message2 = data.getMessage();
                DismissDialogCallback callback = new DismissDialogCallback();
                // The title is null and the button reads "OK". DismissDialogCallback does nothing
                // on confirm.
                dialog.showTitledMessageDialog(null, message2, "OK", true, callback);
            }
        } else
        {
            final String forumId = data.getForumId();
            // With no message and an empty forum id, nothing is shown at all.
            if(!TextUtils.isEmpty(forumId)) {
                TwoButtonDialog dialog = new TwoButtonDialog(clickListener.pagerAdapter.activity);
                String successText = clickListener.pagerAdapter.activity.getString(StringResources.discuss_test_que_success);
                String viewText = clickListener.pagerAdapter.activity.getString(StringResources.view);
                String cancelText = clickListener.pagerAdapter.activity.getString(StringResources.cancel);
                // The callback keeps this resolver and the response, so it can read the forum id
                // and reach the activity later.
                OpenQuestionDialogCallback callback = new OpenQuestionDialogCallback(this, data);
                dialog.showTwoButtonDialog(null, successText, viewText, cancelText, false, callback);
            }
        }
    }

    /**
     * Left empty, so this class adds no handling of its own for API errors.
     */
    @Override
    public final void onApiError(APIError error)
    {
    }

    public final DiscussQuestionClickListener clickListener;
}
