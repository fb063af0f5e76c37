/*
 * Shows a list of BundleCourse entries as cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout, checks that each required child view exists and wraps them in a RecyclerCardBinding
 * kept by the inner holder. onBindViewHolder takes the entry at the holder's binding adapter
 * position, fills the title and image, then applies the public compactView and viewPlansVisible
 * flags and attaches click listeners. The item count comes from the public itemCount field, not
 * from the list size; it starts at 0, so no rows appear until a caller sets it.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.databinding.RecyclerCardBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class BuyTogetherAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the binding so each bind reaches the child views without looking them up again; the
     * item view passed to the superclass is the binding's container, cast to CardView.
     */
    public final class BuyTogetherViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerCardBinding binding;

        public BuyTogetherViewHolder(RecyclerCardBinding binding) {
            super((CardView) binding.container);
            this.binding = binding;
        }
    }

    /**
     * Read on every bind. Assigning this field does not notify the RecyclerView by itself.
     */
    public List<BundleCourse> combosList;
    public boolean compactView;
    public final Context context;
    public final ItemClickListener itemClickListener;
    /**
     * Returned as the item count. It must stay between 0 and combosList.size(), because
     * onBindViewHolder calls combosList.get() with positions below this count.
     */
    public int itemCount;
    public String subTitle = "";
    public boolean viewPlansVisible;

    public BuyTogetherAdapter(Context context, List<BundleCourse> list, ItemClickListener itemClickListener) {
        this.context = context;
        this.combosList = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.item_buy_together_new, parent, false);
        // viewId is overwritten before each lookup so that, when a lookup returns null, the throw
        // below can name the view that failed. For example, if cardv is missing, viewId still
        // holds ViewIds.cardv when the exception is built.
        int viewId = ViewIds.LLplans;
        LinearLayout plansLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
        if (plansLayout != null) {
            viewId = ViewIds.cardv;
            CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, viewId);
            if (cardView != null) {
                viewId = ViewIds.ivPackageImg;
                RoundedImageView packageImage = (RoundedImageView) ViewBindings.findChildViewById(itemView, viewId);
                if (packageImage != null) {
                    viewId = ViewIds.mainCard;
                    ConstraintLayout mainCard = (ConstraintLayout) ViewBindings.findChildViewById(itemView, viewId);
                    if (mainCard != null) {
                        viewId = ViewIds.tvExplore;
                        TextView exploreText = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                        if (exploreText != null) {
                            viewId = ViewIds.tvPackTitle;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                            if (titleText != null) {
                                viewId = ViewIds.tvViewPlans;
                                TextView viewPlansText = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                if (viewPlansText != null) {
                                    return new BuyTogetherViewHolder(new RecyclerCardBinding((CardView) itemView, plansLayout, cardView, packageImage, mainCard, exploreText, titleText, viewPlansText));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null. The resource name turns the id
        // into a readable name for the message.
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BuyTogetherViewHolder buyTogetherViewHolder = (BuyTogetherViewHolder) holder;
        // Uses the holder's binding adapter position rather than the position argument, then reads
        // the entry from combosList.
        BundleCourse bundleCourse = this.combosList.get(buyTogetherViewHolder.getBindingAdapterPosition());
        RecyclerCardBinding recyclerCardBinding = buyTogetherViewHolder.binding;
        // The title is trimmed of leading and trailing whitespace. A null title throws here.
        recyclerCardBinding.textView2.setText(bundleCourse.getTitle().trim());
        // Loads without fade-in and with the confetti drawable as placeholder
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(bundleCourse.getImageUrl());
        // fit() scales the image to the RoundedImageView's measured size, so Picasso waits until
        // that view has been laid out before decoding.
        request.fit();
        Drawable drawable = this.context.getResources().getDrawable(DrawableResources.infinity_with_confetti);
        request.placeholder(drawable);
        RoundedImageView roundedImageView = (RoundedImageView) recyclerCardBinding.rivIcon;
        // A null callback means success or failure of the load is not reported back.
        request.into(roundedImageView, null);
        // The button text is set only when the flag is on.
        if (this.viewPlansVisible) {
            recyclerCardBinding.textView3.setText(this.context.getString(StringResources.buy_now));
        }
        // Compact mode hides the header row and sets the icon to 30sdp square. requestLayout makes
        // the changed LayoutParams take effect. The whole frame then becomes clickable through the
        // holder.
        if (this.compactView) {
            ((LinearLayout) recyclerCardBinding.header).setVisibility(View.GONE);
            roundedImageView.getLayoutParams().height = (int) this.context.getResources().getDimension(com.intuit.sdp.R.dimen._30sdp);
            roundedImageView.getLayoutParams().width = (int) this.context.getResources().getDimension(com.intuit.sdp.R.dimen._30sdp);
            roundedImageView.requestLayout();
            ((ConstraintLayout) recyclerCardBinding.frame).setOnClickListener(new ChapterClickDelegate(buyTogetherViewHolder));
        } else {
            // Non-compact cards remove any compound drawables from the title.
            recyclerCardBinding.textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // New listeners are made on every bind so they capture the current holder and BundleCourse
        // rather than the ones from an earlier bind.
        recyclerCardBinding.textView3.setOnClickListener(new ViewPlansClickListener(this, buyTogetherViewHolder));
        recyclerCardBinding.textView.setOnClickListener(new ExamClickListener(this, bundleCourse));
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return (long) position;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }
}
