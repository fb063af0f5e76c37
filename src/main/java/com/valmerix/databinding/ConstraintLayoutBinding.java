/*
 * Holds a ConstraintLayout root, two image views and three text views that its caller passes in,
 * and exposes the root through ViewBinding. The only constructor fixes variant at 0, so getRoot
 * always takes its ConstraintLayout branch.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {

    // Layout variant this binding was built for; decides the type of the root view.
    public final int variant;
    public final ViewGroup root;
    public final ImageView firstImage;
    public final View secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final View thirdText;

    public ConstraintLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 0;
        this.root = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView4;
    }

    @Override
    public final View getRoot() {
        // Each branch casts the stored ViewGroup to the layout type for that variant, so a root of
        // any other class would make the cast throw ClassCastException.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }
}
