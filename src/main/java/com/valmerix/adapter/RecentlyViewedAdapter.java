/*
 * Shows recently viewed course items, each row with the item's title and an icon chosen by its
 * one-letter type. onCreateViewHolder inflates a row, caches its views in RecentlyViewedViewHolder
 * and attaches an ItemMenuClickListener built from this adapter and the holder. onBindViewHolder
 * sets the title, cancels any Picasso load still aimed at the icon, then picks the icon by type.
 * Only video items with an icon link show the video overlay.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public final class RecentlyViewedAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads a null list as empty.
     */
    public final List<CourseItem> items;
    public final Activity activity;
    public final ItemClickListener listener;

    public RecentlyViewedAdapter(FragmentActivity fragmentActivity, ItemClickListener itemClickListener, ArrayList items) {
        this.items = items;
        this.listener = itemClickListener;
        this.activity = fragmentActivity;
    }

    /**
     * Keeps the overlay, title and icon views so binding needs no lookups.
     */
    public static final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout videoIconLayout;
        public final TextView titleView;
        public final ImageView iconView;

        public RecentlyViewedViewHolder(View view) {
            super(view);
            videoIconLayout = (RelativeLayout) view.findViewById(ViewIds.rlVidIcon);
            titleView = (TextView) view.findViewById(ViewIds.tvContentTitle);
            iconView = (ImageView) view.findViewById(ViewIds.ivIconImage);
            CardView cardView = (CardView) view.findViewById(ViewIds.mCardView);
            LinearLayout viewAllLayout = (LinearLayout) view.findViewById(ViewIds.llViewAll);
        }
    }

    @Override
    public final int getItemCount() {
        List<CourseItem> list = items;
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecentlyViewedViewHolder holder = (RecentlyViewedViewHolder) viewHolder;
        CourseItem courseItem = items.get(i);
        // getClass() throws NullPointerException on a null item before any view is changed.
        courseItem.getClass();
        holder.titleView.setText(courseItem.getTitle());
        // The overlay is hidden first so a recycled row does not keep it; only the video branch
        // with a link shows it again.
        holder.videoIconLayout.setVisibility(View.GONE);
        String type = courseItem.getType();
        // A null type fails here as well, before the switch.
        type.getClass();
        ImageView imageView = holder.iconView;
        // Cancels a load still pending for this recycled image view, which could otherwise finish
        // later and overwrite the new item's icon.
        com.squareup.picasso.Picasso.get().cancelRequest(imageView);
        // "c" shows the video icon, "f", "p" and "t" go through CommonUtil.loadContentIcon with
        // the icon link in both link arguments, and "v" loads a thumbnail. Any other type leaves
        // the image view as it was.
        switch (type) {
            case "c":
                imageView.setImageResource(DrawableResources.icon_vimeo_video);
                break;

            case "f":
                holder.titleView.setText(courseItem.getTitle());
                CommonUtil.Companion.loadContentIcon(activity, holder.iconView, courseItem.getIconLink(), courseItem.getIconLink(), courseItem.getType(), true);
                break;

            case "p":
            case "t":
                CommonUtil.Companion.loadContentIcon(activity, imageView, courseItem.getIconLink(), courseItem.getIconLink(), courseItem.getType(), true);
                break;

            case "v":
                // Example: the link "a b.jpg" is loaded as "a+b.jpg", fitted and center-cropped,
                // with the video icon as placeholder, and the overlay is shown. An empty or null
                // link falls back to the plain video icon.
                if (!TextUtils.isEmpty(courseItem.getIconLink())) {
                    com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load(courseItem.getIconLink().replace(" ", "+"));
                    requestCreator.placeholder(DrawableResources.icon_vimeo_video);
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(imageView, null);
                    holder.videoIconLayout.setVisibility(View.VISIBLE);
                    break;
                }
                holder.iconView.setImageResource(DrawableResources.icon_vimeo_video);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_view_recently_viewed_course, recyclerView, false);
        RecentlyViewedViewHolder holder = new RecentlyViewedViewHolder(itemView);
        // One click listener is made per holder, built from this adapter and the holder rather
        // than a fixed position.
        itemView.setOnClickListener(new ItemMenuClickListener(this, holder));
        return holder;
    }

}
