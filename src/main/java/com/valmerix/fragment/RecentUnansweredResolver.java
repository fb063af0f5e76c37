/*
 * Handles the reply to the Get_Recent_UnAnsweredQuestionsListWith_CatId request for
 * AnswerFragment. Both outcomes stop and hide the progress wheel in the binding held by the
 * fragment's ivClose field. On success, items of type 0 get a display type based on their title,
 * and the list is appended to the fragment's questions before the feed adapter is refreshed. On
 * error, the placeholder area shows the no-internet view or the error text, but only while no
 * questions are loaded.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

public final class RecentUnansweredResolver extends ResponseResolver<ArrayList<FeedItem2>> {
    public final AnswerFragment fragment;

    public RecentUnansweredResolver(AnswerFragment answerFragment, FragmentActivity context, String message) {
        super(context, "Get_Recent_UnAnsweredQuestionsListWith_CatId", message);
        this.fragment = answerFragment;
    }

    @Override
    public final void onApiError(APIError error) {
        AnswerFragment answerFragment = this.fragment;
        // When questions are already shown, the placeholder layout is hidden instead, so an error
        // on a later load keeps the current list on screen.
        if (answerFragment.questions == null || answerFragment.questions.size() == 0) {
            if (error.isNetworkError()) {
                ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).llNoInternet.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).tvPlaceholder.setText(error.getMessage());
                ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).llNoInternet.setVisibility(View.GONE);
            }
        } else {
            ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).rlLayout.setVisibility(View.GONE);
        }
        ((ProgressWheel) ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).progressWheel).stopSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).progressWheel).setVisibility(View.GONE);
    }

    @Override
    public void success(ArrayList<FeedItem2> list) {
        AnswerFragment answerFragment = this.fragment;
        ((ProgressWheel) ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).progressWheel).stopSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).progressWheel).setVisibility(View.GONE);
        // An empty reply skips every list update and only sets the nothing-here placeholder text,
        // leaving the layout's visibility as it was.
        if (list.size() != 0) {
            for (FeedItem2 item : list) {
                // Only type 0 is remapped: an empty or null title gives 18, and any other title
                // gives 20. Other types are kept.
                if (item.getType() == 0) {
                    if (TextUtils.isEmpty(item.getTitle())) {
                        item.setType(18);
                    } else {
                        item.setType(20);
                    }
                }
            }
            // Items are appended and questions is not cleared here, so the list grows with each
            // successful reply.
            answerFragment.questions.addAll(list);
            String count = answerFragment.questions.size() + "";
            answerFragment.feedAdapter.notifyDataSetChanged();
            ((RelativeLayout) ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).rlLayout).setVisibility(View.GONE);
        } else {
            ((ItemViewHorizontalBinding) answerFragment.binding.ivClose).tvPlaceholder.setText(StringResources.nothing_here_yet);
        }
    }
}
