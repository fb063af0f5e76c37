/*
 * Binds a list of ContentItem records into a RecyclerView with three row kinds: content cards, a
 * sale banner and a progress spinner. getItemViewType picks the kind, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills it. Content rows first reset their
 * per-type views, then set the label, page count and image by the item's type code. They also get
 * fresh click listeners that read this adapter's activity, analytics and saved-list flag. The
 * banner row reads a coupon JSON string from default shared preferences and opens the payment
 * screen when tapped.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.StudyActivity;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.SubscriptionCoupon;
import com.valmerix.util.CommonUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import com.valmerix.util.BundleUtils;

/**
 * The public fields are read by ContentClickListener and MoreMenuClickListener through their owner
 * reference.
 */
public final class ViewedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The caller's list is stored as is, so its edits appear in the rows once the adapter is
     * notified; a null entry shows as a progress row.
     */
    public final List<ContentItem> items;
    public final SharedPreferences prefs;
    public final FirebaseAnalytics analytics;
    /**
     * Controls whether content rows show the menu button, and which event ContentClickListener
     * logs inside RecommendedDocActivity; the constructor sets it to false.
     */
    public final boolean isSavedList;

    /**
     * Precondition: fragment must not be null, since the default preferences and both typefaces
     * are read through activity, which is that same reference.
     */
    public ViewedContentAdapter(FragmentActivity fragment, ArrayList<ContentItem> data) {
        DecimalFormat df = new DecimalFormat("#.#");
        this.items = data;
        this.activity = fragment;
        isSavedList = false;
        analytics = FirebaseAnalytics.getInstance(fragment);
        if (fragment != null) {
            SharedPreferences sharedPreferences = fragment.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        }
        if (fragment != null) {
            FirebaseApp.initializeApp(fragment);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.create();
        // The banner row reads banner_data, catId and catName from this default preference file.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String fontPathRegular = "fonts/lato_regular.ttf";
        String fontPathBold = "fonts/lato_bold.ttf";
        Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), fontPathRegular);
        Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), fontPathBold);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-dd-mm hh:mm", Locale.US);
        String formatterText = Objects.toString(formatter);
        SimpleDateFormat filePathFormat = new SimpleDateFormat("yyyy-dd-mm hh:mm", Locale.US);
        Calendar cal = Calendar.getInstance();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is the content card; if its main layout throws InflateException, the fallback
        // layout is inflated instead, and both must provide every id ContentViewHolder looks up.
        if (viewType == 1) {
            View v;
            try {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.savedlist_parent, parent, false);
            }
            catch (InflateException e){
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.saved_parent_nowebv, parent, false);
            }
            viewHolder = new ContentViewHolder((v));
        } else if (viewType == 2) {
            // Type 2 builds the banner row and type 0 the progress row.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_feed_banner, parent, false);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = holder.getAdapterPosition();
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

            // The item comes from the holder's current adapter position, not from the position
            // argument.
            int adapterPos = holder.getAdapterPosition();
            final ContentItem item = items.get(adapterPos);
            // The study button and the date block are hidden on every bind; the study click
            // listener below opens StudyActivity with no extras.
            contentViewHolder.viewStudyButton.setVisibility(View.GONE);

            if (isSavedList) {
                items.size();
            }
            contentViewHolder.dateLayout.setVisibility(View.GONE);
            contentViewHolder.viewStudyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(activity, StudyActivity.class);
                    activity.startActivity(intent);
                }
            });
            String title = item.getTitle();
            contentViewHolder.title.setText(title);
            // Visibility is set on every bind in both directions because holders are reused across
            // rows.
            contentViewHolder.menuButton.setVisibility(isSavedList ? View.VISIBLE : View.GONE);

            // When the type is empty, or not one of c, t, p, v or f, no branch runs. pageCount,
            // contentType, the image and the video icon are cleared first for that case.
            contentViewHolder.pageCount.setVisibility(View.GONE);
            contentViewHolder.contentType.setText("");
            contentViewHolder.courseImage.setImageDrawable(null);
            contentViewHolder.videoIconLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getType())) {
                contentViewHolder.videoIconLayout.setVisibility(View.GONE);
                // Type codes match case-sensitively here, so a label and image appear only for
                // lower-case c, t, p, v and f.
                switch (item.getType()) {
                    // c shows the raw page count with no suffix, the video label and a fixed icon
                    // instead of a loaded thumbnail.
                    case "c":
                        contentViewHolder.videoIconLayout.setVisibility(View.GONE);
                        if (item.getPageCount() != null) {
                            contentViewHolder.pageCount.setVisibility(View.VISIBLE);
                            contentViewHolder.pageCount.setText(item.getPageCount());
                        } else {
                            contentViewHolder.pageCount.setVisibility(View.GONE);
                        }
                        contentViewHolder.contentType.setText(StringResources.video);
                        contentViewHolder.courseImage.setImageResource(DrawableResources.icon_vimeo_video);
                        break;
                    // t and p share a branch: a page count of "8" shows as "8 Pages", and the
                    // thumbnail helper receives the item's own type, t or p.
                    case "t":
                    case "p":
                        if (item.getPageCount() != null) {
                            contentViewHolder.pageCount.setVisibility(View.VISIBLE);
                            contentViewHolder.pageCount.setText(item.getPageCount() + " Pages");
                        } else {
                            contentViewHolder.pageCount.setVisibility(View.GONE);
                        }
                        contentViewHolder.contentType.setText(StringResources.doc);
                        CommonUtil.Companion.loadContentThumbnail(activity, contentViewHolder.courseImage, item.getVideoUrl(),
                                item.getDocUrl(), item.getType(), true);
                        break;
                    // The video icon shows when either URL is non-empty; for example, videoUrl ""
                    // with docUrl null hides it. The thumbnail helper is always given "v" in this
                    // branch.
                    case "v":
                        if (item.getPageCount() != null) {
                            contentViewHolder.pageCount.setVisibility(View.VISIBLE);
                            contentViewHolder.pageCount.setText(item.getPageCount());
                        } else {
                            contentViewHolder.pageCount.setVisibility(View.GONE);
                        }
                        contentViewHolder.contentType.setText(StringResources.video);
                        contentViewHolder.videoIconLayout.setVisibility(
                                TextUtils.isEmpty(item.getVideoUrl()) && TextUtils.isEmpty(item.getDocUrl()) ? View.GONE : View.VISIBLE);
                        CommonUtil.Companion.loadContentThumbnail(activity, contentViewHolder.courseImage, item.getVideoUrl(),
                                item.getDocUrl(), "v", true);
                        break;
                    // The count must be non-null and non-empty. "12" becomes "12 cards" with a
                    // vertical divider in the stats row; "" hides the count and removes the
                    // divider.
                    case "f":
                        if (item.getPageCount() != null && !TextUtils.isEmpty(item.getPageCount())) {
                            Log.d("feed", "onBindViewHolder: " +"...if..."+ item.getPageCount());
                            contentViewHolder.pageCount.setText(item.getPageCount() + " cards");
                            contentViewHolder.pageCount.setVisibility(View.VISIBLE);
                            contentViewHolder.statsLayout.setDividerDrawable(ContextCompat.getDrawable(activity, DrawableResources.divider_gray_vertical));
                        } else {
                            contentViewHolder.pageCount.setVisibility(View.GONE);
                            contentViewHolder.statsLayout.setDividerDrawable(null);
                            Log.d("feed", "onBindViewHolder: " +"..else...."+ item.getPageCount());
                        }
                        contentViewHolder.contentType.setText(StringResources.flash_Card);
                        contentViewHolder.courseImage.setImageResource(DrawableResources.ic_flashcard_icon);
                        break;
                }
            }

            // New listeners on each bind make a recycled holder's clicks act on the item it now
            // shows.
            ContentClickListener clickListener = new ContentClickListener(holder, this, item);
            contentViewHolder.cardLayout.setOnClickListener(clickListener);
            contentViewHolder.menuButton.setOnClickListener(new MoreMenuClickListener(holder, this, item));

        } else if (holder instanceof BannerViewHolder) {
            // An empty or missing value hides both banner views and sets no click listener.
            String bannerJson = prefs.getString("banner_data", "");
            if (!TextUtils.isEmpty(bannerJson)) {
                // The parsed day, coupon and type are captured by the click listener below.
                SubscriptionCoupon data = new com.google.gson.Gson().fromJson(bannerJson, new TypeToken<SubscriptionCoupon>() {
                }.getType());
                String day = data.getDay();
                String coupon = data.getCoupon();
                String type = data.getType();
                String imageUrl = data.getImage();
                // With an image URL, the banner shows, a view event tagged with the coupon type is
                // logged on every bind, and Picasso loads the image. Without one, the banner is
                // hidden but still gets the click listener.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ((BannerViewHolder) holder).bannerLayout.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).bannerImage.setVisibility(View.VISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", type);
                    analytics.logEvent("Discuss_sale_banner_view", bundle);
                    Picasso.get().load(imageUrl).into(((BannerViewHolder) holder).bannerImage, null);
                } else {
                    ((BannerViewHolder) holder).bannerLayout.setVisibility(View.GONE);
                    ((BannerViewHolder) holder).bannerImage.setVisibility(View.GONE);
                }
                ((BannerViewHolder) holder).bannerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", type);
                        // The payment extras are added to the bundle that BundleUtils.logEvent
                        // returns; that call is passed only the type.
                        bundle = BundleUtils.logEvent(analytics, "Discuss_sale_banner_click", bundle);
                        // Category values fall back to "0" when absent, and courseId is always "0"
                        // for banner purchases.
                        bundle.putString("catId", prefs.getString("catId", "0"));
                        bundle.putString("catName", prefs.getString("catName", "0"));
                        bundle.putString("courseId", "0");
                        bundle.putString("inviteCode", coupon);
                        bundle.putString("source", "Discuss Tab Banner Ad");
                        // Joins type and day with an underscore: type "sale" and day "3" give
                        // "sale_3".
                        bundle.putString("ad_text", type + "_" + day);
                        Intent intent = new Intent(activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
            } else {
                ((BannerViewHolder) holder).bannerLayout.setVisibility(View.GONE);
                ((BannerViewHolder) holder).bannerImage.setVisibility(View.GONE);
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // A non-null item inside the list gives type 1, whatever its type string; a null entry or
        // a position at or past the end gives 0, the progress row.
        if (position < items.size() && items.get(position) != null) {
            switch (Objects.toString(items.get(position).getType(), "")) {
                default:
                    return 1;
            }
        } else
            return 0;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * courseImage is also the shared-element source in ContentClickListener, and menuButton is the
     * popup anchor in MoreMenuClickListener.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout cardLayout;
        public final TextView title;
        public final ImageView menuButton;
        public final ImageView courseImage;
        public final ImageView thumbnail;
        public final TextView pageCount;
        public final RelativeLayout videoIconLayout;
        public final TextView contentType;
        public final TextView viewStudyButton;
        public final RelativeLayout dateLayout;
        /**
         * Only flash-card rows set or clear this layout's divider.
         */
        public final LinearLayout statsLayout;
        public final View separator;

        /**
         * Whichever content layout was inflated must contain every id looked up here.
         */
        public ContentViewHolder(View view) {
            super(view);
            dateLayout = view.findViewById(ViewIds.rlDates);
            TextView tvSavedDate = view.findViewById(ViewIds.tvSavedDate);
            viewStudyButton = view.findViewById(ViewIds.tvViewStudyActivity);
            cardLayout = view.findViewById(ViewIds.feed_card);
            LinearLayout llTitle = view.findViewById(ViewIds.llTitle);
            pageCount = view.findViewById(ViewIds.tvPageCount);
            title = view.findViewById(ViewIds.tvContentTitle);
            TextView contentCount = view.findViewById(ViewIds.tvContentCount);
            TextView videoCount = view.findViewById(ViewIds.tvVideoCount);
            courseImage = view.findViewById(ViewIds.ivCourseImage);
            thumbnail = view.findViewById(ViewIds.ivImage);
            videoIconLayout = view.findViewById(ViewIds.rlVidIcon);
            separator = view.findViewById(ViewIds.vSeperator);
            CardView divider = view.findViewById(ViewIds.cvRoot);
            menuButton = view.findViewById(ViewIds.ivDots);
            TextView tvNameAndDate = view.findViewById(ViewIds.tvNameAndDate);
            contentType = view.findViewById(ViewIds.tvContentType);
            LinearLayout root = view.findViewById(ViewIds.watermark);
            // llMain is searched inside the watermark view, so construction fails if the inflated
            // layout lacks that view.
            LinearLayout llMain = root.findViewById(ViewIds.llMAin);
            statsLayout = view.findViewById(ViewIds.llContentStats);
        }
    }

    /**
     * Holds the sale banner container and its image; the adapter always shows or hides both
     * together.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout bannerLayout;
        public final ImageView bannerImage;

        public BannerViewHolder(View view) {
            super(view);
            bannerLayout = view.findViewById(ViewIds.rlBannerAd);
            bannerImage = view.findViewById(ViewIds.ivBannerAd);
        }
    }

    /**
     * Used for a null entry or an out-of-range position; binding sets its bar to indeterminate.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(ViewIds.progressBar);
        }
    }
}
