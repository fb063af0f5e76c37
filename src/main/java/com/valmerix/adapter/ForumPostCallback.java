/*
 * Handles a two-button dialog's choice for one forum post. Whatever the post text holds, the
 * negative choice passes the stored adapter and post to ForumAdapter.submitEdit, and the positive
 * choice does nothing.
 */
package com.valmerix.adapter;

import android.text.TextUtils;

import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ForumPost;

/**
 * Dialog callback for a forum post, where the labelled button (onNegative) triggers the action.
 */
public final class ForumPostCallback implements TwoButtonDialog.TwoButtonCallback {
    public final ForumAdapter forumController;
    public final ForumPost post;

    /**
     * Both references are kept as given and read when the dialog reports a choice.
     */
    public ForumPostCallback(ForumAdapter forumAdapter, ForumPost forumPost) {
        this.forumController = forumAdapter;
        this.post = forumPost;
    }

    @Override
    public final void onNegative() {
        if (!TextUtils.isEmpty(this.post.getPost()) && this.post.getPost().contains("forumsepratorstart")) {
            ForumAdapter.submitEdit(this.forumController, this.post);
        } else {
            ForumAdapter.submitEdit(this.forumController, this.post);
        }
    }

    @Override
    public final void onPositive() {
    }
}
