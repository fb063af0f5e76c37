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

/**
 * Handles the reply to the discuss-question request. A message is shown as text or as a link
 * message; without one, a forum id leads to a dialog that offers to view the question.
 */
public final class DiscussQuestionResolver extends ResponseResolver<ApiResponse>
{
    public DiscussQuestionResolver(DiscussQuestionClickListener listener, Activity activity, String s)
    {
        // The two true flags and the call name go to the base resolver; their effect is defined
        // there.
        super(activity, true, true, "Forum_DiscussQuestion", s);
        clickListener = listener;
    }

    @Override
    public void success(final ApiResponse data) {
        // A message takes priority: when one is present, the forum id is never read.
        if(data.hasMessage())
        {
            final String message = data.getMessage();
            // Messages holding "href" are shown with link handling. Any exception from it falls
            // back to a short toast (duration 0).
            if(!TextUtils.isEmpty(message) && message.contains("href"))
            {
                try
                {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    Activity activity = clickListener.pagerAdapter.activity;
                    companion.showLinkMessage(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity activity1 = clickListener.pagerAdapter.activity;
                    int j = StringResources.something_went_wrong;
                    Toast toast = Toast.makeText(activity1, j, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // A plain message is shown in a titled dialog with no title and a no-op OK
                // callback.
                MessageDialog dialog = new MessageDialog(clickListener.pagerAdapter.activity);
                String message2 = data.getMessage();
                DismissDialogCallback callback = new DismissDialogCallback();
                dialog.showTitledMessageDialog(null, message2, "OK", true, callback);
            }
        } else
        {
            final String forumId = data.getForumId();
            // With no message and an empty forum id, nothing is shown.
            if(!TextUtils.isEmpty(forumId)) {
                TwoButtonDialog dialog0 = new TwoButtonDialog(clickListener.pagerAdapter.activity);
                Activity activity0 = clickListener.pagerAdapter.activity;
                int j0 = StringResources.discuss_test_que_success;
                String s0 = activity0.getString(j0);
                Activity activity1 = clickListener.pagerAdapter.activity;
                int j1 = StringResources.view;
                String s1 = activity1.getString(j1);
                Activity activity2 = clickListener.pagerAdapter.activity;
                int j2 = StringResources.cancel;
                String s2 = activity2.getString(j2);
                OpenQuestionDialogCallback callback = new OpenQuestionDialogCallback(this, data);
                // The positive text is "view" and the negative "cancel". The callback opens the
                // question on onNegative, so the text-to-action mapping depends on
                // TwoButtonDialog's argument order.
                dialog0.showTwoButtonDialog(null, s0, s1, s2, false, callback);
            }
        }
    }

    /**
     * API errors are ignored here; any handling is in the base resolver.
     */
    @Override
    public final void onApiError(APIError error)
    {
    }

    public final DiscussQuestionClickListener clickListener;
}
