/*
 * Binds a list of learning content items into cards, each showing a title, a type-specific icon or
 * thumbnail, a type label and an optional page or duration line. The list and its count are
 * captured once in the constructor, so the count shown stays fixed even if the list changes later.
 * Each bind also reads the dark-mode preference and the system night mode to decide how a disabled
 * card is dimmed. Card taps go to a PositionClickListener2 built with this adapter and the bound
 * position, and clickListener is kept as a field.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import android.view.ViewGroup;

public final class ContentAdapter3 extends RecyclerView.Adapter {

    public final ArrayList<Content> contents;
    public final Activity activity;
    /**
     * Size taken at construction; a null list gives 0 rows, and later additions to or removals
     * from contents do not change this count.
     */
    public final int itemCount;
    public final ItemClickListener clickListener;
    /**
     * Fixed at false, so the uploader-name branch in onBindViewHolder is skipped and typeView ends
     * each bind hidden.
     */
    public final boolean showAddedBy = false;

    public ContentAdapter3(FragmentActivity activity, ArrayList<Content> contents, ItemClickListener clickListener)
    {
        this.activity = activity;
        this.contents = contents;
        this.itemCount = contents != null ? contents.size() : 0;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflation needs the activity as context; with no activity this returns null instead of a
        // holder.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(LayoutRes.item_view_new_content, viewGroup, false);
            return new ContentViewHolder(inflate);
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // position must be below itemCount, and contents must still hold at least that many items,
        // or get throws.
        final Content content = contents.get(position);

        // d1 is the stored dark-mode choice; states keeps only the night bits of the current
        // uiMode so it can be compared with UI_MODE_NIGHT_NO.
        String d1 = CommonUtil.Companion.getDarkModePreference(activity);
        int states = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // inaccessible content is disabled, and greyed out with a white gradient in light mode
        if (content.getIsEnabled()) {
            holder.cardView.setForeground(null);
            holder.cardView.setEnabled(true);
        } else {
            holder.cardView.setEnabled(false);
            // The gradient is applied if either check says light: the stored choice "dark_mode_no"
            // (case ignored), or the system reporting night off. For example, a stored dark choice
            // while the system is in day mode still gets the gradient.
            if (d1.equalsIgnoreCase("dark_mode_no") || states == Configuration.UI_MODE_NIGHT_NO) {
                holder.cardView.setForeground(androidx.core.content.ContextCompat.getDrawable(activity, DrawableResources.ic_white_gradient));
            } else {
                holder.cardView.setForeground(null);
            }
        }

        // A new listener is made on every bind, and it holds the position as it was at that bind.
        holder.cardView.setOnClickListener(new PositionClickListener2(this, position));
        holder.titleView.setText(content.getTitle());
        // Reset here because only the video case turns the overlay back on, so a recycled holder
        // never keeps a stale play icon.
        holder.videoIconLayout.setVisibility(View.GONE);
        // Types other than these five keep the icon, type text and page line left from the
        // holder's previous bind.
        switch (content.getType()) {
            case "p":
            case "t": {
                if (!TextUtils.isEmpty(content.getIconLink())) {
                    CommonUtil.Companion.loadImage(activity, holder.iconView, content.getIconLink(), content.getIconLink(), "c", true);
                } else {
                    holder.iconView.setImageResource(DrawableResources.ic_doc_get_started);
                }
                holder.typeView.setText(StringResources.doc);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    holder.pageCountView.setVisibility(View.VISIBLE);
                    // Documents get a " Pages" suffix, so a value of "12" shows as "12 Pages";
                    // videos below show the value unchanged.
                    holder.pageCountView.setText(content.getPagesAndDuration() + " Pages");
                } else {
                    holder.pageCountView.setVisibility(View.GONE);
                }
                break;
            }

            case "v": {
                // Loads a YouTube link's thumbnail, else the icon link, so the play overlay shows
                // if either is set.
                CommonUtil.Companion.loadContentThumbnail(activity, holder.iconView, content.getLink(), content.getIconLink(), "v", true);
                // The overlay follows the same two fields the thumbnail loader is given: it is
                // shown when either the link or the icon link is non-empty.
                if (!TextUtils.isEmpty(content.getLink()) || !TextUtils.isEmpty(content.getIconLink())) {
                    holder.videoIconLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.videoIconLayout.setVisibility(View.GONE);
                }

                holder.typeView.setText(StringResources.video);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    holder.pageCountView.setVisibility(View.VISIBLE);
                    holder.pageCountView.setText(content.getPagesAndDuration());
                } else {
                    holder.pageCountView.setVisibility(View.GONE);
                }
                break;
            }

            case "f": {
                if (!TextUtils.isEmpty(content.getIconLink())) {
                    CommonUtil.Companion.loadImage(activity, holder.iconView, content.getIconLink(), content.getIconLink(), "c", true);
                } else {
                    holder.iconView.setImageResource(DrawableResources.ic_doc_get_started);
                }
                holder.typeView.setText(StringResources.flash_Card);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    holder.pageCountView.setVisibility(View.VISIBLE);
                    holder.pageCountView.setText(content.getPagesAndDuration() + " Pages");
                } else {
                    holder.pageCountView.setVisibility(View.GONE);
                }
                break;
            }

            // This type always uses the fixed document icon and the video label, and shows the
            // page or duration value with no suffix.
            case "c": {
                holder.videoIconLayout.setVisibility(View.GONE);
                holder.iconView.setImageResource(DrawableResources.ic_doc_get_started);
                holder.typeView.setText(StringResources.video);
                if (!TextUtils.isEmpty(content.getPagesAndDuration())) {
                    holder.pageCountView.setVisibility(View.VISIBLE);
                    holder.pageCountView.setText(content.getPagesAndDuration());
                } else {
                    holder.pageCountView.setVisibility(View.GONE);
                }
                break;
            }
        }

        // When enabled, a non-empty user name replaces the type label with "<name> added"; here
        // only a null value hides the page line, whereas the switch above also hid an empty one.
        if (showAddedBy) {
            if (!TextUtils.isEmpty(content.getUserName())) {
                holder.typeView.setText(String.format("%s added", content.getUserName()));
                holder.typeView.setVisibility(View.VISIBLE);
                if (content.getPagesAndDuration() != null) {
                    holder.pageCountView.setVisibility(View.VISIBLE);
                    holder.pageCountView.setText(content.getPagesAndDuration());
                } else {
                    holder.pageCountView.setVisibility(View.GONE);
                }
            } else {
                holder.typeView.setVisibility(View.GONE);
            }
        } else {
            holder.typeView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount()
    {
        return itemCount;
    }

    /**
     * Caches the card, icon, play overlay and three text views looked up once per inflated item
     * layout.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;
        public final ImageView iconView;
        public final RelativeLayout videoIconLayout;
        public final TextView titleView;
        public final TextView typeView;
        public final TextView pageCountView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tvContentTitle);
            iconView = itemView.findViewById(ViewIds.ivIconImage);
            itemView.findViewById(ViewIds.tvUploadedBy);
            typeView = itemView.findViewById(ViewIds.tvContentType);
            pageCountView = itemView.findViewById(ViewIds.tvPageCount);
            itemView.findViewById(ViewIds.tvTotalTime);
            cardView = itemView.findViewById(ViewIds.mCardView);
            videoIconLayout = itemView.findViewById(ViewIds.rlVidIcon);
        }
    }

}
