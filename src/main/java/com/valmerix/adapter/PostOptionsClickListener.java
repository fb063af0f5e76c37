/*
 * Opens the options popup for a forum post when its menu button is tapped. The post's author gets
 * edit and delete items set in the lato_regular font. Delete sends a request handled by
 * ForumDeleteResolver, and edit opens a dialog prefilled with the post text whose OK button goes
 * to ReplyPostClickListener. Any other user gets a follow or unfollow item named with the author's
 * first word, and its clicks go to FollowReportMenuListener together with the follow state at the
 * moment the menu opened.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.valmerix.LayoutRes;
import com.valmerix.MenuIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class PostOptionsClickListener implements View.OnClickListener {

    public final ForumPost post;
    public final ReplyAdapter adapter;

    public PostOptionsClickListener(ReplyAdapter adapter, ForumPost post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(final View view) {
        Context mContext = adapter.activity;
        // Ownership is decided by comparing the post's user id with the cached user id as strings,
        // ignoring case.
        if (post.getUserId().equalsIgnoreCase(String.valueOf(adapter.userCacheManager.getUserId()))) {
            PopupMenu popup = new PopupMenu(mContext, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(MenuIds.menu_forum, popup.getMenu());
            // The font is loaded from assets on each tap and applied as a span across the whole
            // title text.
            Typeface titleName = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "lato_regular.ttf");

            String edit = mContext.getString(StringResources.edit);
            SpannableStringBuilder edittitle = new SpannableStringBuilder(edit);
            edittitle.setSpan(titleName, 0, edittitle.length(), 0);

            MenuItem delete = popup.getMenu().findItem(ViewIds.action_delete);
            popup.getMenu().findItem(ViewIds.action_edit).setTitle(edittitle);

            // The same string and builder variables are reused for the delete title once the edit
            // title has been set.
            edit = mContext.getString(StringResources.delete);
            edittitle = new SpannableStringBuilder(edit);
            edittitle.setSpan(titleName, 0, edittitle.length(), 0);
            delete.setTitle(edittitle);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == ViewIds.action_delete) {
                        CommonParams.Builder builder = new CommonParams.Builder();
                        // Adds the token from the user cache and the apiKey entry, then the root
                        // and post ids if they are non-null.
                        androidx.activity.i0.addTokenAndParam(adapter.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                        builder.addIfNotNull(post.getRootPostId(), "RootPostId");
                        builder.addIfNotNull(post.getPostId(), "PostId");
                        CommonParams commonParams = new CommonParams(builder);
                        RestClient.getNewApiInterface().deleteForumPost(commonParams.getMap()).enqueue(new ForumDeleteResolver(adapter, adapter.activity, commonParams.toString()));

                        return true;
                    } else if (item.getItemId() == ViewIds.action_edit) {
                        // Inflate the edit dialog view
                        @SuppressLint("InflateParams") View promptsView = LayoutInflater.from(adapter.activity)
                                .inflate(LayoutRes.dialog_answer, null);

                        EditText etUserInput = (EditText) promptsView.findViewById(ViewIds.etUserInput);
                        // The stored post is HTML, so it is converted before the user edits it.
                        etUserInput.setText(CommonUtil.Companion.fromHtml(post.getPost()));
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.activity);
                        dialogBuilder.setTitle("Edit your post");
                        dialogBuilder.setView(promptsView);
                        dialogBuilder.setPositiveButton(StringResources.ok, new ReplyPostClickListener(adapter, etUserInput, post));
                        dialogBuilder.setNegativeButton(StringResources.cancel, new DismissClickListener());
                        // The dialog cannot be dismissed by back or outside taps; only OK or
                        // Cancel closes it.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.create().show();

                        return true;
                    }
                    return false;
                }
            });
            // Editing is offered only for posts that are empty or contain no "<img" tag.
            if (TextUtils.isEmpty(post.getPost()) || !post.getPost().contains("<img"))
                popup.getMenu().findItem(ViewIds.action_edit).setVisible(true);
            else popup.getMenu().findItem(ViewIds.action_edit).setVisible(false);
            popup.show();

        } else {
            PopupMenu popup = new PopupMenu(mContext, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(MenuIds.menu_forum_answer, popup.getMenu());

            // The first item of menu_forum_answer is the follow/unfollow entry, and its title is
            // set below.
            final MenuItem item = popup.getMenu().getItem(0);
            boolean isFollowing = post.isFollow();
            String Name = "";
            if (!TextUtils.isEmpty(post.getName())) {
                // Only the first space-separated word is shown: "Ann Lee" becomes "Ann", a single
                // word is used whole, and an empty or null name leaves Name as "".
                if (post.getName().split(" ").length > 1)
                    Name = post.getName().split(" ")[0];
                else
                    Name = post.getName();
            }
            // The unfollow title comes from a string resource, while the follow title is built
            // from the literal "Follow ".
            if (isFollowing)
                item.setTitle(mContext.getString(StringResources.unfollow) + " " + Name);
            else
                item.setTitle("Follow " + Name);

            popup.setOnMenuItemClickListener(new FollowReportMenuListener(this, isFollowing));
            popup.show();
        }
    }
}
