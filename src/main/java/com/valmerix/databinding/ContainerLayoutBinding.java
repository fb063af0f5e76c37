/*
 * Holds the views of a list section whose layouts differ in root class. Each constructor records a
 * layoutType, and getRoot switches on it to cast the stored root, so the type must match the views
 * actually passed in. The fields typed Object hold either a TextView or a nested binding,
 * depending on which constructor built the object.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ContainerLayoutBinding implements ViewBinding {
    // Selects which layout this shared binding was created for
    public final int layoutType;
    public final View rootView;
    public final Object includedSection;
    public final ViewGroup containerLayout;
    public final View progressBar;
    public final ViewGroup listLayout;
    public final TextView tvHeader;
    public final Object tvNoData;
    public final Object tvSeeMore;

    /**
     * Accepts any layoutType. rootView must then be a RelativeLayout for 0 or 1, or a CardView for
     * 2. Any other value makes getRoot return containerLayout as a LinearLayout.
     */
    public ContainerLayoutBinding(ViewGroup rootView, Object includedSection, ViewGroup containerLayout, View progressBar, ViewGroup listLayout, TextView tvHeader, TextView tvNoData, TextView tvSeeMore, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.includedSection = includedSection;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.listLayout = listLayout;
        this.tvHeader = tvHeader;
        this.tvNoData = tvNoData;
        this.tvSeeMore = tvSeeMore;
    }

    /**
     * Both branches cast the same way, so this returns rootView as a RelativeLayout for every
     * type. It throws ClassCastException for any other class, such as the image view that the
     * type-3 constructor stores.
     */
    public final RelativeLayout getRelativeRoot() {
        int type = layoutType;
        View rootView = this.rootView;
        switch (type) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return getRelativeRoot();
            case 1:
                return getRelativeRoot();
            case 2:
                return (CardView) rootView;
            default:
                // Covers type 3 and any unlisted value. containerLayout is used here because the
                // type-3 constructor puts an image view in rootView.
                return (LinearLayout) containerLayout;
        }
    }

    public ContainerLayoutBinding(LinearLayout containerLayout, RoundedImageView rootView, ConstraintLayout includedSection, LinearLayout progressBar, LinearLayout listLayout, TextView tvHeader, TextView tvNoData, TextView tvSeeMore) {
        this.layoutType = 3;
        this.containerLayout = containerLayout;
        this.rootView = rootView;
        this.includedSection = includedSection;
        this.progressBar = progressBar;
        this.listLayout = listLayout;
        this.tvHeader = tvHeader;
        this.tvNoData = tvNoData;
        this.tvSeeMore = tvSeeMore;
    }

    /**
     * Fixes layoutType at 0. Here tvNoData and tvSeeMore come before tvHeader, and they receive
     * nested bindings rather than TextViews.
     */
    public ContainerLayoutBinding(RelativeLayout rootView, ItemViewHorizontalBinding includedSection, LinearLayout containerLayout, ProgressBar progressBar, RecyclerView listLayout, IncludedLayoutBinding tvNoData, HeaderCourseBinding tvSeeMore, TextView tvHeader) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.includedSection = includedSection;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.listLayout = listLayout;
        this.tvNoData = tvNoData;
        this.tvSeeMore = tvSeeMore;
        this.tvHeader = tvHeader;
    }
}
