/*
 * Shows popular courses as cards in a RecyclerView: each card has an image loaded with Picasso, a
 * title, a rupee price and up to three stat rows for documents, tests and lectures, each hidden
 * when its counts are zero. onCreateViewHolder inflates the card layout and builds its binding by
 * looking up every required child view, throwing with the missing view's resource name if one is
 * absent. onBindViewHolder fills that binding from the Popular at the given position and sets a
 * CardClickListener built from this adapter and the holder. The click callback passed to the
 * constructor is kept in the public clickCallback field.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.PopularCourseItemBinding;
import com.valmerix.model.Popular;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class PopularCourseAdapter extends RecyclerView.Adapter {
    public final List<Popular> popularList;
    public final ItemClickListener clickCallback;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        PopularCourseAdapter pca = this;
        PopularCourseViewHolder pcvh = (PopularCourseViewHolder) viewHolder;

        Popular popular = pca.popularList.get(n);
        // An empty or null image URL shows the placeholder at once; otherwise Picasso fits and
        // center-crops the image into the view, showing the same placeholder while it loads.
        if (!TextUtils.isEmpty(popular.getImage())) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(popular.getImage());
            request.fit();
            request.centerCrop();
            request.placeholder(DrawableIds.no_image_icon);
            request.into(pcvh.binding.ivCourseImage, null);
        } else {
            pcvh.binding.ivCourseImage.setImageResource(DrawableIds.no_image_icon);
        }

        TextView tv = pcvh.binding.tvTitle;
        tv.setText(popular.getTitle());

        tv = pcvh.binding.tvCost;
        tv.setText(String.format("\u20b9 %s", popular.getPrice()));
        // A count of 1 picks the singular label and 2 or more the plural; a count of 0 hides the
        // whole row.
        if (popular.getDocCount() > 0) {
            pcvh.binding.llDocuments.setVisibility(View.VISIBLE);
            tv = pcvh.binding.tvDocumentCount;
            tv.setText(String.valueOf(popular.getDocCount()));
            // The position parameter is reused here to hold the label's string resource id; the
            // position is not needed after the item lookup above.
            n = popular.getDocCount().intValue() == 1 ? StringResources.doc : StringResources.docs;
            tv = pcvh.binding.tvLabelDocuments;
            tv.setText(n);
        } else {
            pcvh.binding.llDocuments.setVisibility(View.GONE);
        }
        if (popular.getTestCount() > 0) {
            pcvh.binding.llTests.setVisibility(View.VISIBLE);
            tv = pcvh.binding.tvTestCount;
            tv.setText(String.valueOf(popular.getTestCount()));
            n = popular.getTestCount().intValue() == 1 ? StringResources.test : StringResources.tests;
            tv = pcvh.binding.tvLabelTests;
            tv.setText(n);
        } else {
            pcvh.binding.llTests.setVisibility(View.GONE);
        }
        // The lecture row has four cases: videos without live show the video count and label,
        // videos with live add " + N Live" to the label, live alone shows the live count in both
        // views, and neither hides the row.
        if (popular.getVideoCount() > 0 && popular.getLiveCount().intValue() == 0) {
            pcvh.binding.llLecture.setVisibility(View.VISIBLE);
            tv = pcvh.binding.tvLectureCount;
            tv.setText(String.valueOf(popular.getVideoCount()));
            tv = pcvh.binding.tvLabelLecture;
            n = popular.getVideoCount().intValue() == 1 ? StringResources.video : StringResources.videos;
            tv.setText(n);
        } else if (popular.getVideoCount().intValue() > 0 && popular.getLiveCount().intValue() > 0) {
            pcvh.binding.llLecture.setVisibility(View.VISIBLE);
            tv = pcvh.binding.tvLectureCount;
            tv.setText(String.valueOf(popular.getVideoCount()));
            tv = pcvh.binding.tvLabelLecture;
            StringBuilder stringBuilder = new StringBuilder();
            // The video label is resolved from its resource and joined with the live count, so
            // 3 videos and 2 live shows the video count next to a label like "Videos + 2 Live".
            stringBuilder.append(tv.getContext().getString(popular.getVideoCount().intValue() == 1 ? StringResources.video : StringResources.videos));
            stringBuilder.append(" + ");
            stringBuilder.append(popular.getLiveCount());
            stringBuilder.append(" Live");
            tv.setText(stringBuilder.toString());
        } else if (popular.getVideoCount().intValue() == 0 && popular.getLiveCount().intValue() > 0) {
            pcvh.binding.llLecture.setVisibility(View.VISIBLE);
            tv = pcvh.binding.tvLectureCount;
            tv.setText(String.valueOf(popular.getLiveCount()));
            tv = pcvh.binding.tvLabelLecture;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(popular.getLiveCount());
            stringBuilder.append(" Live");
            tv.setText(stringBuilder.toString());
        } else {
            pcvh.binding.llLecture.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind, replacing the one left from the row's previous
        // item.
        CardClickListener listener = new CardClickListener(pca, pcvh);
        pcvh.binding.mCardView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutRes.item_view_horizontal_popular_course, viewGroup, false);
        int id = ViewIds.ivCourseImage;
        RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (ivCourseImage != null) {
            id = ViewIds.linearLayout;
            // linearLayout, llCourseStats and rlCourseItem are only checked for presence; the
            // binding does not keep them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.llCourseStats;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.llDocuments;
                    LinearLayout llDocuments = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llDocuments != null) {
                        id = ViewIds.llLecture;
                        LinearLayout llLecture = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llLecture != null) {
                            id = ViewIds.llTests;
                            LinearLayout llTests = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llTests != null) {
                                id = ViewIds.mCardView;
                                CardView mCardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (mCardView != null) {
                                    id = ViewIds.rlCourseItem;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                        id = ViewIds.tvCost;
                                        TextView tvCost = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvCost != null) {
                                            id = ViewIds.tvDocumentCount;
                                            TextView tvDocumentCount = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvDocumentCount != null) {
                                                id = ViewIds.tvLabelDocuments;
                                                TextView tvLabelDocuments = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvLabelDocuments != null) {
                                                    id = ViewIds.tvLabelLecture;
                                                    TextView tvLabelLecture = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvLabelLecture != null) {
                                                        id = ViewIds.tvLabelTests;
                                                        TextView tvLabelTests = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvLabelTests != null) {
                                                            id = ViewIds.tvLectureCount;
                                                            TextView tvLectureCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvLectureCount != null) {
                                                                id = ViewIds.tvTestCount;
                                                                TextView tvTestCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvTestCount != null) {
                                                                    id = ViewIds.tvTitle;
                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvTitle != null) {
                                                                        // The inflated root is cast to LinearLayout, so the
                                                                        // card layout's root must be a LinearLayout.
                                                                        PopularCourseItemBinding binding = new PopularCourseItemBinding((LinearLayout) view,
                                                                                ivCourseImage, llDocuments, llLecture, llTests, mCardView,
                                                                                tvCost, tvDocumentCount, tvLabelDocuments, tvLabelLecture, tvLabelTests,
                                                                                tvLectureCount, tvTestCount, tvTitle);
                                                                        return new PopularCourseViewHolder(binding);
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
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        List<Popular> list = this.popularList;
        // A null list counts as empty, so no cards are shown.
        return list == null ? 0 : list.size();
    }

    /**
     * Takes the callback first and the list second; both are kept as passed.
     */
    public PopularCourseAdapter(ItemClickListener itemClickListener, List popularList) {
        this.popularList = popularList;
        this.clickCallback = itemClickListener;
    }

    /**
     * Holds the binding so that binding a row reaches the card's views without further lookups;
     * the row's root view comes from the binding.
     */
    public static final class PopularCourseViewHolder
            extends RecyclerView.ViewHolder {
        public final PopularCourseItemBinding binding;

        public PopularCourseViewHolder(PopularCourseItemBinding popularCourseItemBinding) {
            super(popularCourseItemBinding.rootView);
            this.binding = popularCourseItemBinding;
        }
    }
}
