/*
 * Holds a ConstraintLayout root with one image and one title text view, plus a viewType chosen by
 * the caller.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageItemBinding implements androidx.viewbinding.ViewBinding {
    public final int viewType;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;

    public ImageItemBinding(ConstraintLayout rootView, ImageView imvImage, TextView tv_title, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.imageView = imvImage;
        this.textView = tv_title;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every viewType value returns the same root.
        switch (viewType) {
            default:
                return rootLayout;
        }
    }
}
