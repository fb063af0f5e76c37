/*
 * Binds forum replies into rows showing the author's name, avatar, a relative or short date and
 * the reply body. The body goes either to a TextView as HTML spans or, when it carries images or
 * the forum separator marker, to a WebView with width-limiting styles added. Each bind attaches
 * fresh click listeners for the avatar, the name and the options button, each carrying the reply
 * now shown. The user cache is created once per adapter from the activity.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CircleCropTransformation;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.UserCacheManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
    public final ArrayList<ForumPost> replies;
    public final Activity activity;
    public final UserCacheManager userCacheManager;
    public ReplyCallback replyCallback;

    public interface ReplyCallback {
    }

    public ReplyAdapter(Activity activity1, ArrayList<ForumPost> arrayList) {
        activity = activity1;
        replies = arrayList;
        userCacheManager = new UserCacheManager(activity);
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReplyViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(LayoutRes.item_view_reply, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder viewHolder, int i) {
        ForumPost reply = replies.get(i);

        if (!TextUtils.isEmpty(reply.getName())) {
            viewHolder.answeredBy.setText(CommonUtil.Companion.formatDisplayName(activity, reply.getName()));
        }

        if (!TextUtils.isEmpty(reply.getImage())) {
            Picasso instance = Picasso.get();
            // Spaces in the image path are swapped for '+' before loading. Picasso then applies
            // CircleCropTransformation and shows the placeholder drawable until the image arrives,
            // with no completion callback.
            String imagePath = reply.getImage().replace(" ", "+");
            RequestCreator request = instance.load(imagePath);
            request.transform(new CircleCropTransformation());
            request.placeholder(DrawableIds.user_icon_placeholder);
            request.into(viewHolder.userImage, null);
        }

        if (!TextUtils.isEmpty(reply.getPost())) {
            // Only posts with neither the separator marker nor an <img tag go to the TextView,
            // where LinkMovementMethod makes links in the spans tappable. Each branch sets both
            // visibilities, so a recycled row never shows both views.
            if (!reply.getPost().contains("forumsepratorstart") && !reply.getPost().contains("<img")) {
                viewHolder.answerView.setText(CommonUtil.Companion.fromHtml(reply.getPost()));
                viewHolder.answerView.setMovementMethod(LinkMovementMethod.getInstance());
                viewHolder.answerView.setVisibility(View.VISIBLE);
                viewHolder.answerWebView.setVisibility(View.GONE);
            } else {

                // Images get max-width: 100% through both the uploadedImage class and bare <img
                // src tags, so they scale to the WebView's width.
                String strNewHtmlLastDiv = reply.getPost().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        .replace("<img src", "<img style=\"max-width: 100%\" src")
                        .replaceAll("\"", "\"");

                if (strNewHtmlLastDiv.contains("calc")) {
                    // Drops the calc width rule so that element is not narrowed by 55px inside the
                    // WebView.
                    strNewHtmlLastDiv = strNewHtmlLastDiv.replace("width: calc(100% - 55px);", "");
                }

                // A new ReplyWebViewClient bound to this adapter is set on each bind.
                viewHolder.answerWebView.setWebViewClient(new ReplyWebViewClient(this));

                // Loading about:blank first clears what a recycled WebView last showed. The new
                // HTML then loads with an empty base URL, as UTF-8 text/html.
                viewHolder.answerWebView.loadUrl("about:blank");
                viewHolder.answerWebView.loadDataWithBaseURL("",
                        androidx.activity.r.concat("<body style=\"margin: 0; padding: 0\"><b>", strNewHtmlLastDiv, "</b></body>"),
                        "text/html; charset=utf-8", "UTF-8", "");
                viewHolder.answerWebView.setVisibility(View.VISIBLE);
                viewHolder.answerView.setVisibility(View.GONE);
            }
        }

        // Date logic
        String formattedTime = DateTimeUtils.timeAgo(reply.getDate());
        // If timeAgo returns null, the row falls back to "replied on" plus formatDateShort.
        // Otherwise it reads "replied " followed by timeAgo's text.
        if (formattedTime != null) {
            viewHolder.dateView.setText(String.format("replied %s", DateTimeUtils.timeAgo(reply.getDate())));
        } else {
            viewHolder.dateView.setText(String.format("replied on %s", DateTimeUtils.formatDateShort(reply.getDate())));
        }

        viewHolder.userImage.setOnClickListener(new CopyTextClickListener(this, reply));

        viewHolder.answeredBy.setOnClickListener(new CopyTextClickListenerAlt(this, reply));

        viewHolder.moreButton.setOnClickListener(new PostOptionsClickListener(this, reply));
    }

    /**
     * Holder that caches every row view found in the reply layout, so binds need no lookups.
     */
    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView moreButton, userImage;
        public final TextView answeredBy, dateView, answerView;
        public final WebView answerWebView;

        public ReplyViewHolder(View view) {
            super(view);
            moreButton = view.findViewById(ViewIds.ivMore);
            userImage = view.findViewById(ViewIds.ivUserImage);
            answeredBy = view.findViewById(ViewIds.tvAnsweredBy);
            dateView = view.findViewById(ViewIds.tvDate);
            answerView = view.findViewById(ViewIds.tvAnswer);
            answerWebView = view.findViewById(ViewIds.wvAnswer);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return replies == null ? 0 : replies.size();
    }
}
