package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a single fixed layout: a `RelativeLayout` root with one image and two text views,
 * all assigned directly.
 */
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
}
