/*
 * Binds a short horizontal strip of content cards, each showing a title, an icon for its type, a
 * type label and an optional count or duration line. onCreateViewHolder inflates the same layout
 * for every row and attaches a SearchResultClickListener built from this adapter and the new
 * holder, so clicks are resolved through the holder. onBindViewHolder fills a row from the Content
 * at its position and chooses the icon and labels by a one-letter type code. getItemCount caps how
 * many cards appear, and each bound row's view-all area gets a StudyButtonClickListener over the
 * adapter.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * This extends the raw RecyclerView.Adapter, so onBindViewHolder casts to ContentViewHolder. The
 * cast holds because every holder is created by onCreateViewHolder here.
 */
public class ContentAdapter4 extends RecyclerView.Adapter {
    public final ArrayList<Content> contents;
    public final ItemClickListener callback;
    public final Activity activity;

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public ContentAdapter4(FragmentActivity activity, ItemClickListener callback, ArrayList<Content> contents) {
        this.contents = contents;
        this.callback = callback;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutRes.item_view_horizontal_content_new, parent, false);
        final ContentViewHolder mContentViewHolder = new ContentViewHolder(v);
        // The click listener is set once per created view, not on each bind. It carries the holder
        // rather than a position, so it stays correct as the view is rebound.
        v.setOnClickListener(new SearchResultClickListener(this, mContentViewHolder));

        return mContentViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder mContentViewHolder = (ContentViewHolder) holder;

        // Skips binding when the position is -1 (RecyclerView.NO_POSITION) or past the end of the
        // list. In that case the row keeps whatever it showed before.
        if (position != -1 && position < contents.size()) {
            Content content = contents.get(position);

            String title = content.getTitle();
            mContentViewHolder.titleView.setText(title);

            // The video overlay is hidden first and only the v branch turns it back on, so a
            // recycled row does not carry the overlay over from a video card.
            mContentViewHolder.videoIconLayout.setVisibility(View.GONE);
            // Codes c and v show Video, f shows flash cards, and p and t show documents. Any other
            // code leaves the icon, type label and count line as the recycled row had them.
            switch (content.getType()) {
                case "c": {
                    mContentViewHolder.iconImage.setImageResource(DrawableResources.icon_vimeo_video);
                    mContentViewHolder.typeView.setText("Video");
                    if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                        mContentViewHolder.pageCountView.setVisibility(View.VISIBLE);
                        mContentViewHolder.pageCountView.setText(content.getPagesAndDuration());
                    } else {
                        mContentViewHolder.pageCountView.setVisibility(View.GONE);
                    }

                    break;
                }
                case "f":
                    mContentViewHolder.iconImage.setImageResource(DrawableResources.ic_flashcard_icon);
                    mContentViewHolder.typeView.setText(StringResources.flash_Card);
                    if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                        mContentViewHolder.pageCountView.setVisibility(View.VISIBLE);
                        // Flash-card counts get a unit suffix, so 12 becomes 12 cards. The
                        // document branch adds Pages in the same way, while both video branches
                        // show the value unchanged.
                        mContentViewHolder.pageCountView.setText(String.format("%s cards", content.getPagesAndDuration()));
                    } else {
                        mContentViewHolder.pageCountView.setVisibility(View.GONE);
                    }
                    break;
                case "p":
                case "t":
                    if (!TextUtils.isEmpty(content.getIconLink())) {
                        // For documents the icon link fills both of the link arguments, which the
                        // v branch fills with the content link and the icon link.
                        CommonUtil.Companion.loadContentThumbnail(activity, mContentViewHolder.iconImage, content.getIconLink(), content.getIconLink(), content.getType(), true);
                    } else {
                        mContentViewHolder.iconImage.setImageResource(DrawableResources.ic_doc_icon);
                    }

                    mContentViewHolder.typeView.setText("Doc");
                    if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                        mContentViewHolder.pageCountView.setVisibility(View.VISIBLE);
                        mContentViewHolder.pageCountView.setText(String.format("%s Pages", content.getPagesAndDuration()));
                    } else {
                        mContentViewHolder.pageCountView.setVisibility(View.GONE);
                    }

                    break;
                case "v": {
                    // A fixed video icon appears only when both the icon link and the content link
                    // are empty. If either is present, the overlay is shown and both values are
                    // handed to the thumbnail loader.
                    if (TextUtils.isEmpty(content.getIconLink()) && TextUtils.isEmpty(content.getLink())) {
                        mContentViewHolder.iconImage.setImageResource(DrawableResources.ic_video_icon);
                    } else {
                        mContentViewHolder.videoIconLayout.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentThumbnail(activity, mContentViewHolder.iconImage, content.getLink(), content.getIconLink(), "v", true);
                    }

                    mContentViewHolder.typeView.setText("Video");
                    if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                        mContentViewHolder.pageCountView.setVisibility(View.VISIBLE);
                        mContentViewHolder.pageCountView.setText(content.getPagesAndDuration());
                    } else {
                        mContentViewHolder.pageCountView.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    break;
            }

            // A new listener is made on every bind. It holds only the adapter, not this row's
            // position.
            StudyButtonClickListener studyButtonClickListener = new StudyButtonClickListener(this);
            mContentViewHolder.viewAllLayout.setOnClickListener(studyButtonClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Otherwise sizes up to 4 pass through and 5 or more are
        // capped at 4, so 3 items show 3 cards and 7 items show 4.
        if (contents == null) {
            return 0;
        }
        // Shows at most four items
        return contents.size() >= 5 ? 4 : contents.size();
    }

    /**
     * Finds each row's views once, when the holder is created, so binding only sets their values.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout videoIconLayout;
        public final TextView titleView;
        public final ImageView iconImage;
        public final LinearLayout viewAllLayout;
        public final TextView typeView;
        public final TextView pageCountView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            videoIconLayout = itemView.findViewById(ViewIds.rlVidIcon);
            titleView = itemView.findViewById(ViewIds.tvContentTitle);
            iconImage = itemView.findViewById(ViewIds.ivIconImage);
            final CardView mCardView = itemView.findViewById(ViewIds.mCardView);
            viewAllLayout = itemView.findViewById(ViewIds.llViewAll);
            typeView = itemView.findViewById(ViewIds.tvContentType);
            pageCountView = itemView.findViewById(ViewIds.tvPageCount);
        }
    }
}
