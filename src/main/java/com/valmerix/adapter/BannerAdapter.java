/*
 * RecyclerView adapter that renders a list of BlockItem rows, each with a title, two text views
 * and a rounded icon. Items with no icon URL get a local drawable picked by block type 1 to 6.
 * Each of those types checks one activation flag in the default SharedPreferences and shows a
 * "done" drawable once the flag is true. Items with an icon URL load it through Picasso unless the
 * item is done or a preference keyed by its title is set. onCreateViewHolder builds the binding
 * that onBindViewHolder relies on, and each bound row gets a ThrottledClickListener tied to this
 * adapter.
 */
package com.valmerix.adapter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.SwitchableRootBinding2;
import com.valmerix.datamodels.CategoryContent.BlockItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read by position in onBindViewHolder; a null list is reported as zero items by
     * getItemCount.
     */
    public List<BlockItem> items;
    public final ItemClickListener listener;
    public final SharedPreferences prefs;
    public Long lastId = 0L;

    // Designated ViewHolder class
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding built in onCreateViewHolder; bind code casts its rootView, tag and
         * auxView fields to RelativeLayout and RoundedImageView.
         */
        public final SwitchableRootBinding2 binding;
        public ContentViewHolder(@androidx.annotation.NonNull SwitchableRootBinding2 binding) {
            super((RelativeLayout) binding.rootView);
            this.binding = binding;
        }
    }

    public BannerAdapter(FragmentActivity context, ItemClickListener listener, List<BlockItem> items) {
        this.items = items;
        this.listener = listener;
        // The default preferences hold the activation flags and the per-title flags read during
        // binding.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int i) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        BlockItem item = items.get(i);

        // The same LayoutParams object is edited and set back on the tag view in every branch
        // below, so the vertical-centering rule holds whatever the view's earlier binding set.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) contentViewHolder.binding.tag).getLayoutParams();

        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
        // Both text views start with the title; type 2 below overwrites firstText with a fixed
        // label.
        contentViewHolder.binding.secondText.setText(item.getTitleName());
        contentViewHolder.binding.firstText.setText(item.getTitleName());

        String imageUrl=item.getIcon();
        // Cancels any pending Picasso load into this recycled image view, so a slower request from
        // an earlier binding cannot overwrite the image chosen now.
        com.squareup.picasso.Picasso.get().cancelRequest((RoundedImageView) contentViewHolder.binding.auxView);

        // With no icon URL the image comes from local drawables. A block type outside 1 to 6
        // matches no case, leaving the text visibility and image as the view's last binding set
        // them.
        if (TextUtils.isEmpty(item.getIcon())) {
            // Each flag defaults to false when absent, which selects the "not started" drawable
            // for its block type.
            boolean docRead = prefs.getBoolean("user_activation_read_doc", false);
            boolean testAttempted = prefs.getBoolean("user_activation_attempt_test", false);
            boolean videoWatched = prefs.getBoolean("user_activation_watch_video", false);
            boolean dynamicTestAttempted = prefs.getBoolean("user_activation_dynamic_test", false);
            boolean exploredCourses = prefs.getBoolean("user_activation_explore_course", false);
            boolean buyCourse = prefs.getBoolean("user_activation_course", false);

            // Control title and switcher visibility based on block type
            switch (item.getType()) {
                // Type 1 follows the read-document flag: ic_doc_get_started_old until it is true,
                // then ic_done_get_started. The other types repeat this pattern with their own
                // flag.
                case 1: // Switch visibility
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    if (!docRead) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_doc_get_started_old);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;

                case 2: // Switch visibility
                    // Only type 2 replaces the title with fixed text; it still shows the test
                    // drawable until the attempt-test flag is set.
                    contentViewHolder.binding.firstText.setText("Take a Practice test");
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    if (!testAttempted) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_test_get_started);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;

                case 3: // Switch visibility
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    if (!videoWatched) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_video_get_started);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;

                case 4: // Switch visibility
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    // Type 4 uses the course flag, not the explore flag; exploration is type 6
                    // below.
                    if (!buyCourse) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.cap_course_new);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;

                case 5: // Switch visibility
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    if (!dynamicTestAttempted) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_test_get_started);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;

                case 6: // Switch visibility
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
                    contentViewHolder.binding.secondText.setVisibility(View.GONE);
                    contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);

                    if (!exploredCourses) {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_explore_get_started);
                    } else {
                        ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
                    }
                    break;
            }
        } else {
            // Rows with an icon URL always show firstText, hide secondText and are vertically
            // centered.
            contentViewHolder.binding.secondText.setVisibility(View.GONE);
            contentViewHolder.binding.firstText.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout) contentViewHolder.binding.tag).setLayoutParams(layoutParams);
            // The preference key is the item's title itself, so two items with the same title
            // share one flag.
            boolean imageLoaded = prefs.getBoolean(item.getTitleName(), false);
            // The remote image loads only when the item is not done and its title flag is false;
            // otherwise the done drawable is shown.
            if (!item.isDone() && !imageLoaded) {
                String processedImageUrl = imageUrl != null && imageUrl.contains("http:") ? imageUrl.replace("http:", "https:") : imageUrl;
                com.squareup.picasso.Picasso.get()
                        .load(processedImageUrl)
                        .into((RoundedImageView) contentViewHolder.binding.auxView, null);
                ((RoundedImageView) contentViewHolder.binding.auxView).setVisibility(View.VISIBLE);
            } else {
                ((RoundedImageView) contentViewHolder.binding.auxView).setImageResource(DrawableResources.ic_done_get_started);
            }
        }

        // Set click listener
        ((RelativeLayout) contentViewHolder.binding.rootView).setOnClickListener(new ThrottledClickListener(this, contentViewHolder));
    }

    /**
     * Inflates the row layout and looks up four required children in order, building the binding
     * only when all are found.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_get_started, viewGroup, false);
        // id is reassigned before each lookup, so on failure it still names the view whose lookup
        // returned null.
        int id = ViewIds.ivIconImage;
        RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            RelativeLayout root = (RelativeLayout) view;
            id = ViewIds.rlIcons;
            RelativeLayout iconsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (iconsLayout != null) {
                id = ViewIds.tvContentTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = ViewIds.tvExploreTitle;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        // The root RelativeLayout is passed twice, as the first and third
                        // arguments.
                        SwitchableRootBinding2 binding = new SwitchableRootBinding2(root, imageView, root, iconsLayout, title, secondText, 1);
                        return new ContentViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any lookup fails; the message carries the resource name of that missing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
