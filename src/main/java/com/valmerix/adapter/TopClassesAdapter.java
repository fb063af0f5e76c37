/*
 * Binds course cards in a RecyclerView. Each card shows the course title and an image loaded
 * through CommonUtil, plus the course owner when the host is a PaymentBaseActivity.
 * onCreateViewHolder inflates the card, checks that every expected child view exists, builds a
 * RoundedCardItemBinding from some of them and attaches the click listener once per holder.
 * onBindViewHolder then fills the holder from the course at the bound position. The item count is
 * taken from the list when the adapter is built.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.RoundedCardItemBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class TopClassesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This is a snapshot of the list size at construction; getItemCount returns it rather than the
     * list's live size.
     */
    public int itemCount;
    public final ItemClickListener callback;
    /**
     * May be null; itemCount is then zero.
     */
    public final List<com.valmerix.datamodels.Course> courses;

    public static final class TopClassViewHolder extends RecyclerView.ViewHolder {
        public final RoundedCardItemBinding binding;

        public TopClassViewHolder(RoundedCardItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public TopClassesAdapter(FragmentActivity context, List list, ItemClickListener callback) {
        this.context = context;
        this.courses = list;
        this.itemCount = list == null ? 0 : list.size();
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopClassViewHolder viewHolder = (TopClassViewHolder) holder;
        List<com.valmerix.datamodels.Course> items = this.courses;
        // Positions at or past the list's current size are skipped, and the holder keeps its
        // previous contents; this guards the case where itemCount is larger than the list.
        if (position < items.size()) {
            Course item = items.get(position);
            RoundedCardItemBinding binding = viewHolder.binding;
            // subtitleText receives the course title, and titleText is used for the owner line
            // below.
            binding.subtitleText.setText(item.getTitle());
            Context context = this.context;
            // The image is requested only while the context is an Activity that is neither
            // finishing nor destroyed; any other context loads no image.
            if (context != null && (context instanceof Activity)) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The course image URL is passed for both URL arguments.
                    CommonUtil.Companion.loadImage(this.context, binding.imageView, item.getImage(), item.getImage(), "c", true);
                }
            }
            // The owner line appears only inside PaymentBaseActivity and only when the owner is
            // non-empty; for example, owner "Maths Dept" shows "by Maths Dept". Every other case
            // hides the line, which also resets reused cards.
            if (context instanceof PaymentBaseActivity) {
                if (TextUtils.isEmpty(item.getCourseOwner())) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    binding.titleText.setText(String.format("by %s", new Object[]{item.getCourseOwner()}));
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // i holds the id being looked up, so the exception at the end reports the first child view
        // the layout lacks.
        int i = ViewIds.ivImage;
        View view = LayoutInflater.from(this.context).inflate(LayoutRes.item_view_top_classes, parent, false);
        RoundedImageView iconImage = (RoundedImageView) ViewBindings.findChildViewById(view, i);   // ivImage
        if (iconImage != null) {
            i = ViewIds.llCourseStats;
            LinearLayout llCourseStats = (LinearLayout) ViewBindings.findChildViewById(view, i);   // llCourseStats
            if (llCourseStats != null) {
                i = ViewIds.llDocuments;
                LinearLayout llDocuments = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (llDocuments != null) {
                    i = ViewIds.llTests;
                    LinearLayout llTests = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (llTests != null) {
                        i = ViewIds.llVideos;
                        LinearLayout llVideos = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (llVideos != null) {
                            i = ViewIds.tvDocumentCount;
                            TextView tvDocumentCount = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvDocumentCount != null) {
                                i = ViewIds.tvLabelDocuments;
                                TextView tvLabelDocuments = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvLabelDocuments != null) {
                                    i = ViewIds.tvLabelTests;
                                    TextView tvLabelTests = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvLabelTests != null) {
                                        i = ViewIds.tvLabelVideos;
                                        TextView tvLabelVideos = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvLabelVideos != null) {
                                            i = ViewIds.tvPrice;
                                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvPrice != null) {
                                                i = ViewIds.tvTestCount;
                                                TextView tvTestCount = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvTestCount != null) {
                                                    i = ViewIds.tvTitle;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (titleText != null) {
                                                        i = ViewIds.tvVideoCount;
                                                        TextView tvVideoCount = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvVideoCount != null) {
                                                            // All thirteen lookups must succeed, but only the
                                                            // root card, the image, the price and the title
                                                            // views go into the binding; the root must be a
                                                            // CardView or the cast fails.
                                                            RoundedCardItemBinding viewItemBinding = new RoundedCardItemBinding((CardView) view, iconImage, tvPrice, titleText);
                                                            TopClassViewHolder viewHolder = new TopClassViewHolder(viewItemBinding);
                                                            // The listener is set once here and is given the
                                                            // holder rather than a fixed position, so it is not
                                                            // rebuilt on each bind.
                                                            viewItemBinding.rootView.setOnClickListener(new ItemClickListener3(this, viewHolder));
                                                            return viewHolder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
}
