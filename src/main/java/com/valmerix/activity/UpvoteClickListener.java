/*
 * Toggles the user's upvote on a forum comment in ReplyActivity. A missing or unverified user gets
 * only the phone-verification popup. Otherwise the comment's isUpVoted flag and string count are
 * updated locally, upvoteText shows the new state, and CommonUtil.sendUpvote is called with the
 * post id in either direction.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class UpvoteClickListener implements View.OnClickListener {
    public final ReplyActivity replyActivity;
    public final ForumPost comment;

    @Override
    public final void onClick(View view) {
        ForumPost comment = this.comment;
        // getClass throws NullPointerException here if the comment is null, before any other step.
        comment.getClass();
        UserProfile2 userProfile2 = replyActivity.userCache.getUserData();
        if (userProfile2 == null || !userProfile2.isVerified()) {
            PhonePopupHelper.showPhoneVerification(this.replyActivity, "");
            return;
        }
        int parseInt;
        if (comment.isUpVoted()) {
            // The count drops only when it parses as positive: "3" becomes "2", labelled upvoted
            // (2), and "1" becomes "0", labelled plain upvote. An empty count is left alone, but
            // the flag still clears; a non-numeric count makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(comment.getUpvotes()) && Integer.parseInt(comment.getUpvotes()) > 0) {
                parseInt = Integer.parseInt(comment.getUpvotes()) - 1;
                comment.setUpvotes(String.valueOf(parseInt));
                if (parseInt != 0) {
                    replyActivity.upvoteText.setText(String.format("%s (%s)", new Object[]{replyActivity.getString(StringResources.upvoted), Integer.valueOf(parseInt)}));
                } else {
                    replyActivity.upvoteText.setText(replyActivity.getString(StringResources.upvote));
                }
            }
            comment.setUpVoted(false);
            replyActivity.upvoteText.setTypeface(replyActivity.regularTypeface);
        } else {
            comment.setUpVoted(true);
            // An empty, zero or negative count is reset to "1" rather than incremented; otherwise
            // "4" becomes "5".
            if (TextUtils.isEmpty(comment.getUpvotes()) || Integer.parseInt(comment.getUpvotes()) <= 0) {
                comment.setUpvotes("1");
                replyActivity.upvoteText.setText(String.format("%s (%s)", new Object[]{replyActivity.getString(StringResources.upvoted), "1"}));
            } else {
                parseInt = Integer.parseInt(comment.getUpvotes()) + 1;
                comment.setUpvotes(String.valueOf(parseInt));
                replyActivity.upvoteText.setText(String.format("%s (%s)", new Object[]{replyActivity.getString(StringResources.upvoted), Integer.valueOf(parseInt)}));
            }
            replyActivity.upvoteText.setTypeface(replyActivity.boldTypeface);
            replyActivity.upvoteText.setTextColor(ContextCompat.getColor(this.replyActivity, ColorResources.colorPrimary));
        }
        // The same upvote icon is set whether the vote was added or removed.
        replyActivity.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_blue, 0, 0, 0);
        String textConstant = CommonUtil.TEXT_CONSTANT;
        // The server call follows the local update and is made for both adding and removing.
        CommonUtil.Companion.sendUpvote(replyActivity, comment.getPostId());
    }

    public UpvoteClickListener(ReplyActivity activity, ForumPost forumPost) {
        this.replyActivity = activity;
        this.comment = forumPost;
    }
}
