/*
 * Binds a view whose root is a LinearLayout holding a required llGiftBanner child. bind looks that
 * child up, throws a NullPointerException naming the ID if it is absent, and otherwise returns a
 * variant 1 binding. getRoot returns rootView for every variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class GiftBannerBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final LinearLayout rootView;
    public final ViewGroup linearLayout;
    public final View container;

    public static GiftBannerBinding bind(View view) {
        int id;
        id = ViewIds.llGiftBanner;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        LinearLayout rootView = (LinearLayout) view;
        // The root is passed as both rootView and container, so the two fields refer to the same
        // view.
        return new GiftBannerBinding(rootView, linearLayout, rootView, 1);
    }

    /**
     * The caller chooses variant. Since getRoot ignores it, the value has no effect on this
     * class's own behaviour.
     */
    public GiftBannerBinding(LinearLayout rootView, ViewGroup linearLayout, View container, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default: return rootView;
        }
    }

    public final LinearLayout getLinearLayout() {
        return rootView;
    }
}
