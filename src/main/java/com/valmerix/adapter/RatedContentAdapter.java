/*
 * Binds a RecyclerView list of rated content using the same row layout as DocumentAdapter: title,
 * uploader, view count, average rating and a type icon. RatedContentViewHolder looks up the row
 * views once, when the holder is created, and onBindViewHolder fills them for each position.
 * Tapping a card hands that row's Content to a ContentClickListener3 built with this adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class RatedContentAdapter extends RecyclerView.Adapter {
    public final String title;
    public final Activity activity;
    public final ArrayList<Content> contents;
    public final FirebaseAnalytics analytics;

    /**
     * The list reference is kept as passed and may be null, which getItemCount treats as an empty
     * list.
     */
    public RatedContentAdapter(FragmentActivity activity, ArrayList contents) {
        this.activity = activity;
        this.contents = contents;
        this.title = "My Rated Content";
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RatedContentViewHolder(LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_search_document, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RatedContentViewHolder holder = (RatedContentViewHolder) viewHolder;
        final Content content = contents.get(position);
        holder.title.setText(content.getTitle());
        holder.uploadedBy.setText(String.format("by %s", content.getName()));
        // Holders are reused, so both branches set visibility: a count of zero or less hides the
        // count and its image, and a positive count is formatted and shown.
        if (content.getViews() > 0) {
            holder.views.setText(CommonUtil.Companion.formatCount(content.getViews()));
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.views.setVisibility(View.VISIBLE);
        } else {
            holder.contentImage.setVisibility(View.GONE);
            holder.views.setVisibility(View.GONE);
        }
        // A rating above 0.0 is shown through String.valueOf, so 3.5 appears as "3.5"; otherwise
        // the rating and its image are hidden.
        if (content.getAvgRating() > 0.0d) {
            holder.rating.setText(String.valueOf(content.getAvgRating()));
            holder.rateImage.setVisibility(View.VISIBLE);
            holder.rating.setVisibility(View.VISIBLE);
        } else {
            holder.rateImage.setVisibility(View.GONE);
            holder.rating.setVisibility(View.GONE);
        }
        String type = content.getType();
        // 65535 marks "no match". The hash switch narrows by a one-letter string's char code ("p"
        // is 112), and equals confirms it.
        char c = 65535;
        switch (type.hashCode()) {
            case 99:
                if (type.equals("c")) c = 0;
                break;
            case 112:
                if (type.equals("p")) c = 1;
                break;
            case 116:
                if (type.equals("t")) c = 2;
                break;
            case 118:
                if (type.equals("v")) c = 3;
                break;
        }
        switch (c) {
            case 0:
                holder.iconImage.setImageResource(DrawableResources.icon_vimeo_video);
                break;
            // Unlike DocumentAdapter, "p" and "t" rows load the icon from iconLink with kind "t"
            // when an activity exists and iconLink is non-empty, and fall back to the document
            // icon otherwise.
            case 1:
            case 2:
                Activity activity = this.activity;
                if (activity != null && !TextUtils.isEmpty(content.getIconLink())) {
                    CommonUtil.Companion.loadContentIcon(this.activity, holder.iconImage, content.getLink(), content.getIconLink(), "t", false);
                    break;
                } else {
                    holder.iconImage.setImageResource(DrawableResources.icon_doc_new);
                    break;
                }
            // For a type outside c, p, t and v, no case runs and the icon is not set.
            case 3:
                CommonUtil.Companion.loadContentIcon(this.activity, holder.iconImage, content.getLink(), content.getIconLink(), "v", false);
                break;
        }
        // The listener holds this row's Content object rather than its position, so it stays tied
        // to that item even if positions shift later.
        final ContentClickListener3 contentClickListener3 = new ContentClickListener3(this, content);
        holder.cardView.setOnClickListener(contentClickListener3);
    }

    @Override
    public final int getItemCount() {
        if (this.contents == null)
            return 0;

        return this.contents.size();
    }

    /**
     * Caches the row's child views once per inflated layout so that binding does no lookups;
     * mCardView is the view that receives clicks.
     */
    public static final class RatedContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView title;
        public final TextView uploadedBy;
        public final TextView views;
        public final TextView rating;
        public final ImageView contentImage;
        public final ImageView rateImage;
        public final CardView cardView;

        public RatedContentViewHolder(View itemView) {
            super(itemView);
            this.iconImage = itemView.findViewById(ViewIds.ivIconImage);
            this.title = itemView.findViewById(ViewIds.tvTitle);
            this.uploadedBy = itemView.findViewById(ViewIds.tvUploadedBy);
            this.views = itemView.findViewById(ViewIds.tvContentViews);
            this.rating = itemView.findViewById(ViewIds.tvContentRating);
            this.contentImage = itemView.findViewById(ViewIds.imageViewContent);
            this.rateImage = itemView.findViewById(ViewIds.imageViewRate);
            this.cardView = itemView.findViewById(ViewIds.mCardView);
        }
    }
}
