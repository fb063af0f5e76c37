/*
 * Binds a list of saved documents and videos to a RecyclerView, picking one of three row kinds per
 * position: content rows, a sale banner row and a loading row. Content rows get a date header when
 * their saved day differs from the row above, a type label and thumbnail chosen by content type, a
 * click that opens the matching viewer, and a menu button whose MenuOptionsClickListener chain can
 * remove the row from items. The banner row is built from a JSON coupon stored in shared
 * preferences and opens the payment screen. Header binds share one Calendar and the lastDateHeader
 * field, which each header bind overwrites.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.StudyActivity;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.SubscriptionCoupon;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.view.ViewGroup;
import com.valmerix.util.BundleUtils;

public final class SavedDocVidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the remove callback, which deletes from it directly; getItemViewType treats a
     * null entry or a position past its end as the loading row.
     */
    public final ArrayList<FeedItem2> items;
    public final Activity activity;
    public final SharedPreferences prefs;
    /**
     * Fixed to true by the constructor; it turns on the date headers, the menu button and the
     * saved-click analytics event.
     */
    public final boolean saved;
    /**
     * Holds the month-and-day text of the last header drawn; each header bind overwrites it and
     * uses it as the label when the day is neither today nor yesterday.
     */
    public String lastDateHeader;
    public final FirebaseAnalytics analytics;
    /**
     * inputDateFormat parses saved dates written as month/day/year with a 12-hour clock and AM/PM
     * marker; headerDateFormat renders month abbreviation and day, so the header comparison
     * ignores the year. Both use the US locale so month names and AM/PM parse the same on every
     * device.
     */
    public final SimpleDateFormat inputDateFormat, headerDateFormat;
    /**
     * Reused on every header bind and reset there to one day before now, to test for the Yesterday
     * label.
     */
    public final Calendar calendar;

    /**
     * Row for the sale banner (view type 2): a clickable layout around one image.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView adImage;
        public final RelativeLayout adLayout;
        public BannerViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(ViewIds.rlBannerAd);
            adImage = view.findViewById(ViewIds.ivBannerAd);
        }
    }

    /**
     * The activity and recyclerView must be non-null, since the activity's assets and the
     * recycler's layout manager are read unconditionally.
     */
    public SavedDocVidListAdapter(FragmentActivity activity, ArrayList<FeedItem2> items, RecyclerView recyclerView) {
        new DecimalFormat("#.#");
        lastDateHeader = "";
        this.items = items;
        this.activity = activity;
        saved = true;
        analytics = FirebaseAnalytics.getInstance(activity);
        if(activity != null) {
            activity.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        }
        if (activity != null) {
            FirebaseApp.initializeApp(activity);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.create();
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.getString("catId", "0");
        prefs.getString("catName", "0");
        Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        // The scroll listener is attached only for LinearLayoutManager or its subclasses, since
        // RecyclerScrollListener is built with that manager.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerScrollListener(this, mLayoutManager));
        }

        inputDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        inputDateFormat.toString();
        headerDateFormat = new SimpleDateFormat("MMM dd", Locale.US);
        calendar = Calendar.getInstance();
    }

    @Override
    public final int getItemViewType(int position) {
        if(position < items.size() && items.get(position) != null) {
            if (items.get(position).getFeedType() != 1006) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int holderPosition  = holder1.getAdapterPosition();
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for other items
        // while this is set.
        holder1.setIsRecyclable(false);
        if (holder1 instanceof DocViewHolder) {
            DocViewHolder holder = (DocViewHolder) holder1;
            holder.viewStudyButton.setVisibility(View.GONE);
            final FeedItem2 item = items.get(holder1.getAdapterPosition());
            boolean header = false;
            // The study button appears only on the last row of the list.
            if(holderPosition == items.size() - 1){
                holder.viewStudyButton.setVisibility(View.VISIBLE);
            }

            if(saved) {
                // A row with no saved date shows no header and takes no part in grouping; the row
                // after it then compares against an empty key.
                if (items.get(holderPosition).getSavedDate() == null) {
                    holder.dateLayout.setVisibility(View.GONE);
                } else {
                    Date today = new Date();
                    Calendar c = calendar;
                    c.setTime(today);
                    // c now holds one day before now; only the Yesterday check below reads it.
                    c.add(Calendar.DATE, -1);
                    // If parsing fails, the date stays at now and the key stays empty, so the row
                    // is labelled Today when it gets a header.
                    Date newFeedDateTime = today;
                    String recommendedDateNewFormat = "";
                    try {
                        newFeedDateTime = inputDateFormat.parse(items.get(holderPosition).getSavedDate());
                        recommendedDateNewFormat = headerDateFormat.format(newFeedDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String previousDateHeader = "";
                    // The previous row's key is computed afresh from items rather than taken from
                    // lastDateHeader, so the result does not depend on the order rows are bound
                    // in.
                    if (holderPosition > 0 && items.get(holderPosition - 1) != null
                            && items.get(holderPosition - 1).getSavedDate() != null) {
                        try {
                            previousDateHeader = headerDateFormat.format(
                                    inputDateFormat.parse(items.get(holderPosition - 1).getSavedDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The date header is shown only on the first item of each saved day
                    if (previousDateHeader.equalsIgnoreCase(recommendedDateNewFormat) && holderPosition != 0) {
                        header = false;
                    } else {
                        // For example, two rows saved on the same day at different hours both
                        // format to the same key, so only the upper one reaches this branch; row 0
                        // always does.
                        header = true;
                        lastDateHeader = recommendedDateNewFormat;
                        // Labels compare calendar days, not the key: a date in the current day
                        // shows Today, one in the day before shows Yesterday, anything else its
                        // month and day.
                        boolean isToday = DateTimeUtils.isSameDay(newFeedDateTime, new Date());
                        if(isToday){
                            holder.savedDateText.setText("Today");
                        }else{
                            boolean isYesterday = DateTimeUtils.isSameDay(newFeedDateTime, c.getTime());
                            if(isYesterday){
                                holder.savedDateText.setText("Yesterday");
                            }else {
                                holder.savedDateText.setText(lastDateHeader);
                            }
                        }
                    }

                    if (header) {
                        holder.dateLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.dateLayout.setVisibility(View.GONE);
                    }
                }
            }else{
                holder.dateLayout.setVisibility(View.GONE);
            }

            // Every content row gets this listener, but the button is visible only on the last
            // row.
            holder.viewStudyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, StudyActivity.class);
                    activity.startActivity(i);
                }
            });

            String title = item.getTitle();
            holder.titleText.setText(title);

            if(saved){
                holder.menuButton.setVisibility(View.VISIBLE);
            }else {
                holder.menuButton.setVisibility(View.GONE);
            }

            // An empty content type leaves the icon, type label and page count as inflated, and
            // clicking the row then does nothing.
            if(!TextUtils.isEmpty(item.getContentType())){
                // Hidden first so that only the v case can show the video icon; a content type
                // outside the cases below keeps it hidden with the other views unchanged.
                holder.videoIconLayout.setVisibility(View.GONE);
                switch (item.getContentType()){
                    // Type c shows the raw page-count text and a fixed video icon instead of a
                    // loaded thumbnail.
                    case "c":
                        holder.videoIconLayout.setVisibility(View.GONE);
                        if(item.getPageCount() != null){
                            holder.pageCountText.setVisibility(View.VISIBLE);
                            holder.pageCountText.setText(item.getPageCount());
                        }else{
                            holder.pageCountText.setVisibility(View.GONE);
                        }
                        holder.typeText.setText(StringResources.video);
                        holder.courseImage.setImageResource(DrawableResources.icon_vimeo_video);
                        break;
                    // Types p and t append " Pages" to the count and load a thumbnail for their
                    // own content type.
                    case "p":
                    case "t":
                        if(item.getPageCount() != null){
                            holder.pageCountText.setVisibility(View.VISIBLE);
                            holder.pageCountText.setText(item.getPageCount() + " Pages");
                        }else{
                            holder.pageCountText.setVisibility(View.GONE);
                        }
                        holder.typeText.setText(StringResources.doc);
                        CommonUtil.Companion.loadThumbnail(activity, holder.courseImage, item.getCourseImageUrl(), item.getCourseName(),
                                item.getContentType(), true);
                        break;
                    case "v":
                        if(item.getPageCount() != null){
                            holder.pageCountText.setVisibility(View.VISIBLE);
                            holder.pageCountText.setText(item.getPageCount());
                        }else{
                            holder.pageCountText.setVisibility(View.GONE);
                        }
                        holder.typeText.setText(StringResources.video);
                        // The video icon shows unless both the image URL and the course name are
                        // empty.
                        if(TextUtils.isEmpty(item.getCourseImageUrl()) && TextUtils.isEmpty(item.getCourseName())){
                            holder.videoIconLayout.setVisibility(View.GONE);
                        }else{
                            holder.videoIconLayout.setVisibility(View.VISIBLE);
                        }
                        CommonUtil.Companion.loadThumbnail(activity, holder.courseImage, item.getCourseImageUrl(), item.getCourseName(),
                                "v", true);
                        break;
                }
            }

            View.OnClickListener contentClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening content needs a content type; v and c, in either letter case, open
                    // ContentDisplayActivity and all others DocViewerActivity, each receiving the
                    // id and type in the bundle.
                    if(!TextUtils.isEmpty(item.getContentType())){
                        Bundle bundle = new Bundle();
                        bundle.putLong("conId", item.getId());
                        bundle.putString("contentType", item.getContentType());
                        bundle.putString("click_src", "Timeline Tab");
                        bundle.putString("click_src_name", "Profile");
                        Intent intent = new Intent(activity, DocViewerActivity.class);
                        if(item.getContentType().equalsIgnoreCase("v") || item.getContentType().equalsIgnoreCase("c")){
                            intent = new Intent(activity, ContentDisplayActivity.class);
                        }
                        intent.putExtras(bundle);
                        activity.startActivity(intent);

                        // The analytics event depends on the host: RecommendedDocActivity logs a
                        // saved or viewed event by the saved flag, other hosts log the profile
                        // event.
                        if(activity instanceof RecommendedDocActivity) {
                            if (saved) {
                                analytics.logEvent("LearnScr_headerDocVidScr_saved_click", null);
                            } else {
                                analytics.logEvent("LearnScr_headerDocVidScr_viewed_click", null);
                            }
                        }else{
                            analytics.logEvent("MyProfile_DocsVids_content_click", null);
                        }
                    }
                }
            };
            holder.feedCard.setOnClickListener(contentClickListener);

            // A new listener is made on each bind so it captures this row's item and holder for
            // the remove flow.
            holder.menuButton.setOnClickListener(new MenuOptionsClickListener(this, holder, item));

        }else if(holder1 instanceof BannerViewHolder){
            SubscriptionCoupon coupon;
            // The banner is driven by a JSON coupon stored under banner_data; with no stored value
            // the banner row is hidden.
            final String bannerAd = prefs.getString("banner_data", "");
            if(!TextUtils.isEmpty(bannerAd)){
                coupon = (SubscriptionCoupon) new Gson().fromJson(bannerAd, new TypeToken<SubscriptionCoupon>() {}.getType());

                String day = coupon.getDay(), coupon_code = coupon.getCoupon(),
                        type = coupon.getType(), url = coupon.getImage();
                // Only an image URL makes the banner visible; the view event is logged on each
                // such bind, with the coupon type as its parameter.
                if(!TextUtils.isEmpty(url)) {
                    ((BannerViewHolder) holder1).adLayout.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder1).adImage.setVisibility(View.VISIBLE);
                    Bundle eventParams = new Bundle();
                    eventParams.putString("Type", type);
                    analytics.logEvent("Discuss_sale_banner_view", eventParams);
                    com.squareup.picasso.Picasso.get()
                            .load(url)
                            .into(((BannerViewHolder) holder1).adImage, null);
                }else{
                    ((BannerViewHolder) holder1).adLayout.setVisibility(View.GONE);
                    ((BannerViewHolder) holder1).adImage.setVisibility(View.GONE);
                }

                // The click listener is attached even when the image URL is empty, though the
                // layout is then hidden.
                View.OnClickListener onClickListener1 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When offline, the no-internet toast is shown and the payment screen is not opened.
                        if(!CommonUtil.isOnline(activity)){
                            androidx.compose.foundation.text.o1.showNoInternetToast(activity);
                        }else {
                            // The click event is logged through BundleUtils, whose returned bundle
                            // is then filled with the category from preferences, the coupon code
                            // and a type_day ad text for PaymentBaseActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("Type", type);
                            Bundle paymentBundle = BundleUtils.logEvent(analytics, "Discuss_sale_banner_click", bundle);
                            paymentBundle.putString("catId", prefs.getString("catId", "0"));
                            paymentBundle.putString("catName", prefs.getString("catName", "0"));
                            paymentBundle.putString("courseId", "0");
                            paymentBundle.putString("inviteCode", coupon_code);
                            paymentBundle.putString("source", "Discuss Tab Banner Ad");
                            paymentBundle.putString("ad_text", type + "_" + day);
                            Intent intent = new Intent(activity, PaymentBaseActivity.class);
                            intent.putExtras(paymentBundle);
                            activity.startActivity(intent);
                        }
                    }
                };
                ((BannerViewHolder) holder1).adLayout.setOnClickListener(onClickListener1);
            }else{
                ((BannerViewHolder) holder1).adLayout.setVisibility(View.GONE);
                ((BannerViewHolder) holder1).adImage.setVisibility(View.GONE);
            }
        }else {
            ((ProgressViewHolder) holder1).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView = null;
        if (viewType == 1) {
            // If the main content layout fails to inflate, the row falls back to
            // saved_parent_nowebv; both layouts must carry the ids DocViewHolder looks up.
            try {
                itemView = LayoutInflater.from(
                        parent.getContext())
                        .inflate(LayoutRes.savedlist_parent, parent, false);
            } catch (InflateException e) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.saved_parent_nowebv, parent, false);
            }
            viewHolder = new DocViewHolder(itemView);
       }else if(viewType == 2){
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutRes.item_view_feed_banner, parent, false);
            viewHolder = new SavedDocVidListAdapter.BannerViewHolder(itemView);
        }else if (viewType == 0) {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutRes.item_view_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(itemView);
        } else {
            viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Loading row (view type 0), shown for null entries; binding only sets its bar to
     * indeterminate.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(ViewIds.progressBar);
        }
    }

    /**
     * Content row (view type 1); the adapter reads only its fields, while the other views looked
     * up here are dropped.
     */
    public static final class DocViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout dateLayout, videoIconLayout;
        public final TextView savedDateText, pageCountText, titleText, typeText, viewStudyButton;
        public final ImageView courseImage, contentImage, menuButton;
        public final ConstraintLayout feedCard;
        public final View separator;
        public DocViewHolder(View view) {
            super(view);
            dateLayout = view.findViewById(ViewIds.rlDates);
            savedDateText = view.findViewById(ViewIds.tvSavedDate);
            viewStudyButton = view.findViewById(ViewIds.tvViewStudyActivity);
            feedCard = view.findViewById(ViewIds.feed_card);
            LinearLayout titleLayout = view.findViewById(ViewIds.llTitle);
            pageCountText = view.findViewById(ViewIds.tvPageCount);
            titleText = view.findViewById(ViewIds.tvContentTitle);
            TextView contentCount = view.findViewById(ViewIds.tvContentCount);
            TextView videoCount = view.findViewById(ViewIds.tvVideoCount);
            courseImage = view.findViewById(ViewIds.ivCourseImage);
            contentImage = view.findViewById(ViewIds.ivImage);
            videoIconLayout = view.findViewById(ViewIds.rlVidIcon);
            separator = view.findViewById(ViewIds.vSeperator);
            CardView rootCard = view.findViewById(ViewIds.cvRoot);
            menuButton = view.findViewById(ViewIds.ivDots);
            TextView tvNameAndDate = view.findViewById(ViewIds.tvNameAndDate);
            typeText = view.findViewById(ViewIds.tvContentType);
            // The watermark view must exist in the inflated layout, since the nested lookup below
            // calls on it directly.
            LinearLayout watermarkLayout = view.findViewById(ViewIds.watermark);
            LinearLayout linearLayout2 = watermarkLayout
                    .findViewById(ViewIds.llMAin);
        }
    }
}
