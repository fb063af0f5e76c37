/*
 * Renders feed items as cards that each show an image and a line of text. onCreateViewHolder
 * inflates the card layout and wraps its three required child views in a RoundedImageCardBinding.
 * onBindViewHolder chooses the text and the image source from the item's numeric type, and for
 * content items also from its one-letter content type. Every bound card then gets a
 * ShareAndActionClickListener with code 6 on its root layout. The item list is a public,
 * replaceable field, and a null list counts as zero items.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.Course.ShareAndActionClickListener;
import com.valmerix.databinding.RoundedImageCardBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class FeaturedContentAdapter extends RecyclerView.Adapter {
    /**
     * This field is not final, so the list can be swapped after construction; getItemCount guards
     * against null, but onBindViewHolder reads the list directly.
     */
    public ArrayList<FeedItem2> items;
    public final Activity activity;

    public static final class FeaturedContentViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageCardBinding binding;

        public FeaturedContentViewHolder(RoundedImageCardBinding roundedImageCardBinding) {
            // roundImage holds the inflated CardView root, so that view becomes the holder's
            // itemView.
            super((CardView) roundedImageCardBinding.roundImage);
            this.binding = roundedImageCardBinding;
        }
    }

    public FeaturedContentAdapter(Activity activity, ArrayList<FeedItem2> arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_featured_content, parent, false);
        // i always holds the id of the lookup in progress, so when a lookup fails the exception
        // below names that exact view; a missing title view, for example, reports the resource
        // name of ViewIds.tvTitle.
        int i = ViewIds.ivIconImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
        if (roundedImageView != null) {
            i = ViewIds.rlParent;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = ViewIds.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    return new FeaturedContentViewHolder(new RoundedImageCardBinding((CardView) inflate, roundedImageView, relativeLayout, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedContentViewHolder featuredContentViewHolder = (FeaturedContentViewHolder) holder;
        FeedItem2 feedItem2 = this.items.get(position);
        int type = feedItem2.getType();
        RoundedImageCardBinding roundedImageCardBinding = featuredContentViewHolder.binding;
        // A type outside the three case groups below sets neither text nor image; only the click
        // listener after the switch is attached.
        switch (type) {
            // the icon depends on the content type letter
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
            case 11:
            case 13:
            case 15:
            case 16:
            case 17:
            case 45:
                ((TextView) roundedImageCardBinding.tvCount).setText(feedItem2.getTitle());
                String contentType = feedItem2.getContentType();
                // This throws NullPointerException when the content type is null, before the hash
                // switch runs.
                contentType.getClass();
                int kind = -1;
                // A one-character string's hashCode equals its character code, so "c" is 99 and
                // "v" is 118. The equals checks reject longer strings that share a hash, and any
                // other value leaves kind at -1.
                switch (contentType.hashCode()) {
                    case 99:
                        if (contentType.equals("c")) {
                            kind = 0;
                        }
                        break;
                    case 102:
                        if (contentType.equals("f")) {
                            kind = 1;
                        }
                        break;
                    case 112:
                        if (contentType.equals("p")) {
                            kind = 2;
                        }
                        break;
                    case 116:
                        if (contentType.equals("t")) {
                            kind = 3;
                        }
                        break;
                    case 118:
                        if (contentType.equals("v")) {
                            kind = 4;
                        }
                        break;
                }
                // kind -1 matches no case, so the image view is left unchanged. "c" gets a fixed
                // drawable, while "p" and "t" share one loadImage call that passes mode "v" and
                // true.
                switch (kind) {
                    case 0:
                        ((RoundedImageView) roundedImageCardBinding.ivImageCard).setImageResource(DrawableResources.icon_vimeo_video);
                        break;
                    case 1:
                        CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) roundedImageCardBinding.ivImageCard, feedItem2.getImageUrl(), feedItem2.getContentId(), "f", true);
                        break;
                    case 2:
                    case 3:
                        CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) roundedImageCardBinding.ivImageCard, feedItem2.getImageUrl(), feedItem2.getContentId(), "v", true);
                        break;
                    case 4:
                        // "v" differs from "p" and "t" only in the final boolean passed to
                        // loadImage.
                        CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) roundedImageCardBinding.ivImageCard, feedItem2.getImageUrl(), feedItem2.getContentId(), "v", false);
                        break;
                }
                break;
            // tests
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 14:
            case 44:
            case 55:
                ((RoundedImageView) roundedImageCardBinding.ivImageCard).setImageResource(DrawableResources.icon_test_new);
                ((TextView) roundedImageCardBinding.tvCount).setText(feedItem2.getTestName());
                break;
            // items that bring their own image
            case 7:
            case 1187:
                ((TextView) roundedImageCardBinding.tvCount).setText(feedItem2.getTitle());
                // Without an image URL the recycled card shows the placeholder image.
                if (!TextUtils.isEmpty(feedItem2.getImageUrl())) {
                    com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(feedItem2.getImageUrl());
                    requestCreator.placeholder(DrawableIds.no_image_icon);
                    requestCreator.into((RoundedImageView) roundedImageCardBinding.ivImageCard, null);
                } else {
                    // Picasso may still have an earlier request for this recycled view in
                    // progress. Cancelling it stops that older load from finishing later and
                    // replacing the placeholder.
                    com.squareup.picasso.Picasso.get().cancelRequest((RoundedImageView) roundedImageCardBinding.ivImageCard);
                    ((RoundedImageView) roundedImageCardBinding.ivImageCard).setImageResource(DrawableIds.no_image_icon);
                }
                break;
        }
        ((RelativeLayout) roundedImageCardBinding.xmlRoot).setOnClickListener(new ShareAndActionClickListener(6, this, feedItem2));
    }

    @Override
    public final int getItemCount() {
        ArrayList<FeedItem2> arrayList = this.items;
        // A null list yields 0, so RecyclerView never calls onBindViewHolder for this adapter.
        return arrayList == null ? 0 : arrayList.size();
    }
}
