/*
 * Shows content search results, one card each, with the title and category, view count, rating, a
 * type-based thumbnail and an unlock badge. The constructor reads the user's profile once from
 * shared preferences as JSON. Each bind compares the item's base course id with the profile's
 * category ids to decide whether the unlock badge shows. Thumbnails are chosen in two steps: the
 * exact type letter becomes an index, and the index selects a fixed icon, a loaded thumbnail or a
 * cleared image. Card taps go to a ClickActionListener given the code 8, this adapter and the
 * item.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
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

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class ContentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<Content> contents;
    public final FirebaseAnalytics analytics;
    /**
     * Parsed once in the constructor and null when nothing is stored, so a profile saved later is
     * not seen by this adapter.
     */
    public final UserProfile2 userData;
    public final boolean showStats;

    public ContentSearchAdapter(FragmentActivity context, ArrayList arrayList, Boolean showStats) {
        UserProfile2 userProfile2;
        this.activity = context;
        this.contents = arrayList;
        this.analytics = FirebaseAnalytics.getInstance(context);
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        }
        if (context != null) {
            FirebaseApp.initializeApp(context);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode makes Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String data = null;
        if (sharedPreferences != null) {
            // A missing key yields the empty default. The check below treats that the same as no
            // data and leaves userData null.
            data = sharedPreferences.getString("prefs_user_data", "");
        }
        if (!TextUtils.isEmpty(data)) {
            // getType on this token class supplies the target type that gson.fromJson builds the
            // profile as.
            Type type = new UserCacheManager$userData$1().getType();
            userProfile2 = gson.fromJson(data, type);
        } else {
            userProfile2 = null;
        }
        this.userData = userProfile2;
        this.showStats = showStats;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder2, int position) {
        int i;
        ContentViewHolder viewHolder = (ContentViewHolder) viewHolder2;
        Content content = contents.get(position);

        // With a category name, the title reads as the formatted title, then " | ", then the name.
        // For example, a title formatted as "Ratios" in category "Maths" gives "Ratios | Maths".
        // Without one, only the formatted title shows.
        boolean isEmpty = TextUtils.isEmpty(content.getCatName());
        TextView textView = viewHolder.titleView;

        if (!isEmpty) {
            String tag = CommonUtil.TAG;
            textView.setText(CommonUtil.Companion.formatTitle(content.getTitle())
                    + " | " + content.getCatName());
        } else {
            String tag2 = CommonUtil.TAG;
            textView.setText(CommonUtil.Companion.formatTitle(content.getTitle()));
        }

        // Reset for recycled holders: the video overlay starts hidden and is shown again only for
        // type "v", the stats row stays hidden, and the rating row is always visible.
        viewHolder.videoIconLayout.setVisibility(View.GONE);
        viewHolder.statsLayout.setVisibility(View.GONE);
        viewHolder.ratingLayout.setVisibility(View.VISIBLE);

        // Views and rating are shown when set and hidden otherwise.
        if (content.getViews() > 0)
        {
            // The count goes through formatCount before " views" is appended.
            viewHolder.viewsView.setVisibility(View.VISIBLE);
            String tag3 = CommonUtil.TAG;
            viewHolder.viewsView.setText(CommonUtil.Companion.formatCount(content.getViews()) + " views");
        } else {
            viewHolder.viewsView.setVisibility(View.GONE);
        }

        // Only a rating above zero counts as set; zero or a negative value hides the view.
        if (content.getAvgRating() > 0)
        {
            viewHolder.ratingView.setVisibility(View.VISIBLE);
            viewHolder.ratingView.setText(String.valueOf(content.getAvgRating()));
        } else {
            viewHolder.ratingView.setVisibility(View.GONE);
        }

        // Becomes true once the item belongs to a category in the user's profile. It stays false
        // when there is no profile or the category list is empty.
        boolean z = false;

        UserProfile2 userProfile = this.userData;
        if (userProfile != null && userProfile.getCategories() != null && userProfile.getCategories().size() != 0) {
            Iterator<CategoryItem> iterator = userProfile.getCategories().iterator();
            while (iterator.hasNext()) {
                CategoryItem next = iterator.next();
                // Category ids are turned into strings and compared without regard to case. For
                // example, base course id "42" matches a category with id 42 and ends the loop. An
                // empty base course id never matches.
                if (!TextUtils.isEmpty(content.getBaseCourseId()) && content.getBaseCourseId().equalsIgnoreCase(String.valueOf(next.getId()))) {
                    z = true;
                    break;
                }
            }
        }
        // The unlock badge shows only for items flagged infinity that matched no profile category,
        // so with no stored profile every such item shows it.
        if (content.getIsInfinity() && !z)
        {
            viewHolder.unlockView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unlockView.setVisibility(View.GONE);
        }

        // Exact, case-sensitive letters; any other type clears the thumbnail.
        String type = content.getType();
        // The type must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "c":
                i = 0;
                break;
            case "f":
                i = 1;
                break;
            case "p":
                i = 2;
                break;
            case "t":
                i = 3;
                break;
            case "v":
                i = 4; break;
            default:
                i = -1;
                break;
        }

        ImageView imageView = viewHolder.thumbnailView;

        // Index 0 uses a fixed video icon, indexes 1 to 4 load a thumbnail from the item's links,
        // and -1 clears the image.
        switch (i) {
            case 0:
                int ic_video_icon_2 = DrawableResources.ic_video_icon_2;
                imageView.setImageResource(ic_video_icon_2);
                break;
            case 1:
                String tag4 = CommonUtil.TAG;
                CommonUtil.Companion.loadContentThumbnail(this.activity, viewHolder.thumbnailView, content.getLink(), content.getIconLink(), "f", true);
                break;
            case 2:
            case 3:
                String tag5 = CommonUtil.TAG;
                // Types "p" and "t" share this branch but pass their own letter as the kind, so
                // the helper still receives them apart.
                CommonUtil.Companion.loadContentThumbnail(this.activity, viewHolder.thumbnailView, content.getLink(), content.getIconLink(), type, true);
                break;
            case 4:
                // With a null activity, the overlay stays hidden and no thumbnail is loaded.
                if (this.activity != null)
                {
                    viewHolder.videoIconLayout.setVisibility(View.VISIBLE);
                    String tag6 = CommonUtil.TAG;
                    CommonUtil.Companion.loadContentThumbnail(this.activity, viewHolder.thumbnailView, content.getLink(), content.getIconLink(), "v", true);
                }
                break;
            default:
                // Holders are recycled, so without this an earlier row's thumbnail would stay on
                // an item of unknown type.
                imageView.setImageDrawable(null);
                break;
        }

        // The listener receives code 8, this adapter and the item bound here, so a tap acts on the
        // item captured at bind time.
        viewHolder.cardView.setOnClickListener(new com.valmerix.Course.ClickActionListener(8, this, content));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_search_sub_course, parent, false));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, and unlike the three-row cap in the other search adapter,
        // every item gets a row.
        ArrayList<Content> arrayList = this.contents;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView ratingView;
        public final RelativeLayout videoIconLayout;
        public final TextView titleView;
        public final TextView viewsView;
        public final TextView unlockView;
        public final LinearLayout statsLayout;
        public final ImageView thumbnailView;
        public final LinearLayout ratingLayout;

        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        public ContentViewHolder(View view) {
            super(view);
            this.videoIconLayout = (RelativeLayout) view.findViewById(ViewIds.rlVidIcon);
            this.cardView = (CardView) view.findViewById(ViewIds.mCardView);
            this.titleView = (TextView) view.findViewById(ViewIds.tvTitle);
            this.viewsView = (TextView) view.findViewById(ViewIds.tvContentViews);
            this.ratingView = (TextView) view.findViewById(ViewIds.tvContentRating);
            this.unlockView = (TextView) view.findViewById(ViewIds.tvUnlock);
            this.statsLayout = (LinearLayout) view.findViewById(ViewIds.llCourseStats);
            this.thumbnailView = (ImageView) view.findViewById(ViewIds.ivIconImage);
            this.ratingLayout = (LinearLayout) view.findViewById(ViewIds.llRatingCommentLayout);
        }
    }
}
