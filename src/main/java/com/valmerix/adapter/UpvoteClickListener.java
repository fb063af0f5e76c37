/*
 * Removes an upvote from an answer. It lowers the stored count when that count is positive and
 * updates the label text. The button is then restyled as not upvoted, the item is marked as not
 * upvoted, and the adapter is notified with the item as a payload. Finally, the removal is sent
 * through CommonUtil.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.util.CommonUtil;

public final class UpvoteClickListener implements View.OnClickListener {
    public final AnswerAdapter adapter;
    public final FeedItem2 question;
    public final AnswerAdapter.AnswerViewHolder holder;

    @Override
    public final void onClick(View view) {
        FeedItem2 feedItem2 = this.question;
        // The count is a string and must parse as an integer. An empty or zero count is left as it
        // is, but the restyling below still runs.
        if (!TextUtils.isEmpty(feedItem2.getUpvoteCount()) && Integer.parseInt(feedItem2.getUpvoteCount()) > 0) {
            int upvoteCount = Integer.parseInt(feedItem2.getUpvoteCount()) - 1;
            feedItem2.setUpvoteCount(String.valueOf(upvoteCount));
            AnswerAdapter answerAdapter = this.adapter;
            AnswerAdapter.AnswerViewHolder answerViewHolder = this.holder;
            // A count of 1 drops to 0 and the label reads the plain upvote text. A count of 3
            // drops to 2 and the label reads the upvoted text followed by "(2)".
            if (upvoteCount == 0) {
                answerViewHolder.binding.upvoteText.setText(answerAdapter.activity.getString(StringResources.upvote));
            } else {
                answerViewHolder.binding.upvoteText.setText(String.format("%s (%s)", answerAdapter.activity.getString(StringResources.upvoted), Integer.valueOf(upvoteCount)));
            }
        }
        AnswerAdapter answerAdapter2 = this.adapter;
        AnswerAdapter.AnswerViewHolder answerViewHolder2 = this.holder;
        // The regular font, the black icon and the dark text color run unconditionally, so the
        // view looks not upvoted even when the count was not changed.
        answerViewHolder2.binding.upvoteText.setTypeface(answerAdapter2.regularFont);
        int i = ColorResources.almost_black;
        Activity activity = answerAdapter2.activity;
        answerViewHolder2.binding.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_black, 0, 0, 0);
        answerViewHolder2.binding.upvoteText.setTextColor(ContextCompat.getColor(activity, i));
        feedItem2.setUpvoted(false);
        // Passing the item as a payload asks for a partial rebind of this row only.
        answerAdapter2.notifyItemChanged(answerViewHolder2.getAdapterPosition(), feedItem2);
        CommonUtil.Companion.removeUpvote(answerAdapter2.activity, feedItem2.getId());
    }

    public UpvoteClickListener(AnswerAdapter answerAdapter, FeedItem2 feedItem2, final AnswerAdapter.AnswerViewHolder answerViewHolder) {
        this.adapter = answerAdapter;
        this.question = feedItem2;
        this.holder = answerViewHolder;
    }
}
