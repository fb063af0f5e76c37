/*
 * Opens the content behind a tapped content row and logs an analytics event. Each bind builds this
 * listener with the row's holder, its adapter and its item. The adapter supplies the launching
 * activity, the analytics instance and the saved-list flag. Flash-card items go through a
 * navigator helper; other types get a bundle of extras and a shared-element launch from the row
 * image.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.datamodels.ContentItem;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so a recycled holder gets a new listener instead of reusing this
     * item.
     */
    public final ContentItem item;
    public final ViewedContentAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public ContentClickListener(RecyclerView.ViewHolder holder, ViewedContentAdapter owner, ContentItem item) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ContentItem contentItem = item;
        // An empty or null type does nothing: no navigation and no analytics event.
        if (!TextUtils.isEmpty(contentItem.getType())) {
            // Case-sensitive, unlike the t/p check below, so "F" takes the bundle path and opens
            // ContentDisplayActivity.
            if (contentItem.getType().equals("f")) {
                com.valmerix.util.AppNavigator.openFlashCards(owner.activity, String.valueOf(contentItem.getId()), String.valueOf(contentItem.getCourseId()));
            } else {
            Bundle bundle = new Bundle();
            bundle.putLong("conId", contentItem.getId());
            bundle.putString("contentType", contentItem.getType());
            bundle.putString("click_src", "Timeline Tab");
            bundle.putString("click_src_name", "Profile");
            bundle.putString("videoUrl", contentItem.getVideoUrl());
            bundle.putString("cntTitle", contentItem.getTitle());
            bundle.putString("pageNo", contentItem.getPageCount());
            // Types t and p, in either case, open DocViewerActivity; any other type, such as c or
            // v, opens ContentDisplayActivity.
            Intent intent = contentItem.getType().equalsIgnoreCase("t") || contentItem.getType().equalsIgnoreCase("p") ?
                    new Intent(owner.activity, DocViewerActivity.class) : new Intent(owner.activity, ContentDisplayActivity.class);

            intent.putExtras(bundle);

                // Shared element transition on the content image
                ImageView myImage = ((ViewedContentAdapter.ContentViewHolder) holder).courseImage;
                // The cast holds because the adapter attaches this listener only to
                // ContentViewHolder rows; the destination needs the same transition name for the
                // image to animate.
                Pair[] pair = {new Pair<>(myImage, "detail_video")};
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(owner.activity, pair);
                ContextCompat.startActivity(owner.activity, intent, options.toBundle());
            }

            // Also runs for flash cards; the event name depends on the host activity and, inside
            // RecommendedDocActivity, on the saved-list flag.
            if (owner.activity instanceof RecommendedDocActivity) {
                if (owner.isSavedList) {
                    owner.analytics.logEvent("LearnScr_headerDocVidScr_saved_click", null);
                } else {
                    owner.analytics.logEvent("LearnScr_headerDocVidScr_viewed_click", null);
                }
            } else {
                owner.analytics.logEvent("MyProfile_DocsVids_content_click", null);
            }
        }
    }
}
