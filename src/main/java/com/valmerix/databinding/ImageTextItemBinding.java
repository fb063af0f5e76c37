/*
 * Wraps one list row, a RelativeLayout holding an image and two lines of text, so callers get
 * typed child views without repeating lookups. bind finds the three children in a fixed order and
 * either builds the binding or throws, so every field of a returned binding is non-null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;
import com.valmerix.ViewIds;

public final class ImageTextItemBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ImageTextItemBinding(RelativeLayout rootView, ImageView imageView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before searching, so when a search returns null, id still holds that
     * child's id. For example, if titleText is absent, id is R.id.titleText when the loop of
     * checks ends, and the exception message names that resource.
     */
    public static ImageTextItemBinding bind(View rootView) {
        int id = ViewIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other root
                    // type throws ClassCastException here even when all three children were found.
                    return new ImageTextItemBinding((RelativeLayout) rootView, imageView, titleText, subtitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
