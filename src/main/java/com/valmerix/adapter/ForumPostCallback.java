package com.valmerix.adapter;

import android.text.TextUtils;

import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ForumPost;

/**
 * Dialog callback for a forum post, where the negative button is the one that triggers the action.
 */
public final class ForumPostCallback implements TwoButtonDialog.TwoButtonCallback {
    public final AnswerFragment2 forumController;
    public final ForumPost post;

    public ForumPostCallback(AnswerFragment2 answerFragment2, ForumPost forumPost) {
        this.forumController = answerFragment2;
        this.post = forumPost;
    }

    @Override
    public final void onNegative() {
        // Posts that contain the separator marker go through the separated-post path. Empty posts
        // take the plain path.
        if (!TextUtils.isEmpty(this.post.getPost()) && this.post.getPost().contains("forumsepratorstart")) {
            AnswerFragment2.processSeparatedPost(this.forumController, this.post);
        } else {
            AnswerFragment2.processPost(this.forumController, this.post);
        }
    }

    @Override
    public final void onPositive() {
    }
}
