/*
 * Binds a list of Content items to attachment rows in a RecyclerView, each row showing a title,
 * the uploader, a view count, a rating and a thumbnail chosen by the item's type.
 * onCreateViewHolder inflates the row layout and gathers its child views into an
 * AttachDocumentBinding held by the view holder. onBindViewHolder fills those views from the item
 * at the given position and hands the card's clicks to a listener built with the adapter and that
 * item. The activity passed in is used for image loading and is also given to
 * FirebaseAnalytics.getInstance at construction. The list is held by reference, so the item count
 * follows whatever the caller's list currently contains.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.AttachDocumentBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class AttachDocumentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final int colorMode;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked for a row.
     */
    public final ArrayList<Content> contents;

    public static final class AttachDocumentViewHolder extends RecyclerView.ViewHolder {
        public final AttachDocumentBinding binding;

        public AttachDocumentViewHolder(AttachDocumentBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    public AttachDocumentAdapter(FragmentActivity activity, ArrayList docList, int colorMode) {
        this.activity = activity;
        this.colorMode = colorMode;
        this.contents = docList;
        FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only AttachDocumentViewHolder
        // instances.
        AttachDocumentViewHolder viewHolder = (AttachDocumentViewHolder) holder;
        Content content = this.contents.get(position);
        AttachDocumentBinding binding = viewHolder.binding;

        binding.titleText.setText(content.getTitle());

        // The uploader line reads "by <name>" and is hidden when the name is null or empty; both
        // branches set visibility so a reused row does not keep the previous item's state.
        if (!TextUtils.isEmpty(content.getUserName())) {
            binding.uploadedByText.setText(String.format("by %s", content.getUserName()));
            binding.uploadedByText.setVisibility(View.VISIBLE);
        } else {
            binding.uploadedByText.setVisibility(View.GONE);
        }

        // Views and rating are hidden when zero and shown otherwise, so a recycled row that was
        // hidden once is shown again for later items.
        if (content.getViews() > 0) {
            Object[] objArr = new Object[1];
            objArr[0] = CommonUtil.Companion.formatCount(content.getViews());
            binding.viewsText.setText(String.format("%s views", objArr));
            binding.viewsText.setVisibility(View.VISIBLE);
        } else {
            binding.viewsText.setVisibility(View.GONE);
        }

        // The rating is formatted from a boxed Double, so 4.5 shows as "4.5 stars" and 4.0 as "4.0
        // stars".
        if (content.getAvgRating() > 0.0d) {
            binding.ratingText.setText(String.format("%s stars", new Object[]{Double.valueOf(content.getAvgRating())}));
            binding.ratingText.setVisibility(View.VISIBLE);
        } else {
            binding.ratingText.setVisibility(View.GONE);
        }

        // Maps the one-letter type to a branch index. String.hashCode of a one-character string is
        // that character's code, so 99, 112, 116 and 118 match "c", "p", "t" and "v", and equals
        // confirms the match. Any other type leaves i at -1. getType must not return null here,
        // since hashCode is called on it directly.
        String strType = content.getType();
        int iHashCode = strType.hashCode();
        int i = -1;
        if (iHashCode != 99) {
            if (iHashCode != 112) {
                if (iHashCode != 116) {
                    if (iHashCode == 118 && strType.equals("v")) {
                        i = 3;
                    }
                } else if (strType.equals("t")) {
                    i = 2;
                }
            } else if (strType.equals("p")) {
                i = 1;
            }
        } else if (strType.equals("c")) {
            i = 0;
        }

        Activity activity = this.activity;
        // Type "c" shows the fixed video icon and hides the preview block.
        if (i == 0) {
            ((RoundedImageView) binding.iconView).setImageResource(DrawableResources.icon_vimeo_video);
            ((RoundedImageView) binding.iconView).setVisibility(View.VISIBLE);
            binding.videoPreviewLayout.setVisibility(View.GONE);
        } else if (i != 1 && i != 2) {
            if (i == 3) {
                // The preview image is loaded only when an activity reference exists, but the
                // preview block is shown either way.
                if (activity != null) {
                    CommonUtil.Companion.loadImage(activity, (RoundedImageView) binding.previewImage, content.getLink(), content.getIconLink(), "v", true);
                }
                binding.videoPreviewLayout.setVisibility(View.VISIBLE);
                ((RoundedImageView) binding.iconView).setVisibility(View.GONE);
            }
        } else {
            // A thumbnail is loaded into the icon only when there is an activity and a non-empty
            // link; otherwise the generic document icon is set.
            if (activity != null && content.getLink() != null && !content.getLink().equalsIgnoreCase("")) {
                CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) binding.iconView, content.getLink(), content.getIconLink(), "v", true);
            } else {
                ((RoundedImageView) binding.iconView).setImageResource(DrawableResources.icon_doc_new);
            }
            ((RoundedImageView) binding.iconView).setVisibility(View.VISIBLE);
            binding.videoPreviewLayout.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind, so it always carries this row's current Content.
        binding.cardView.setOnClickListener(new SaveMessageClickListener(this, content));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // i is set to each id before its lookup, so when a lookup returns null the exception names
        // exactly that id; for example, a layout without tvTitle fails with that resource name.
        int i = ViewIds.ivIconImage;
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_attach_document, parent, false);
        RoundedImageView iconImage = (RoundedImageView) ViewBindings.findChildViewById(view, i);
        if (iconImage != null) {
            i = ViewIds.ivVideoPreview;
            RoundedImageView videoPreview = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            if (videoPreview != null) {
                // The layout root must be a LinearLayout for this cast; it is passed to the
                // binding in two argument positions.
                LinearLayout rootView = (LinearLayout) view;
                i = ViewIds.mCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ViewIds.rlVideoPreview;
                    RelativeLayout videoPreviewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (videoPreviewLayout != null) {
                        i = ViewIds.tvContentRating;
                        TextView ratingText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (ratingText != null) {
                            i = ViewIds.tvContentViews;
                            TextView viewsText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (viewsText != null) {
                                i = ViewIds.tvTitle;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (titleText != null) {
                                    i = ViewIds.tvUploadedBy;
                                    TextView uploadedByText = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (uploadedByText != null) {
                                        return new AttachDocumentViewHolder(new AttachDocumentBinding(rootView, iconImage, videoPreview, rootView, cardView, videoPreviewLayout, ratingText, viewsText, titleText, uploadedByText));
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
        // A null list is treated as empty.
        ArrayList<Content> arrayList = this.contents;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
