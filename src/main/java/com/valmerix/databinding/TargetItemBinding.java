/*
 * Gives one class for several item layouts that each have a root and up to three children, with a
 * variant number recording the container type of the root. bind handles the target item layout: it
 * finds an image and two texts, then builds a variant 4 binding whose root is a ConstraintLayout.
 * getRoot and getLinearRoot use variant to pick the cast for rootView. Two constructors exist,
 * told apart by where the int parameter sits in the argument list.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class TargetItemBinding implements ViewBinding {
    // Selects the layout this binding was created for; the shared fields hold different views per layout.
    public final int variant;

    public final ViewGroup rootView;
    /**
     * Declared as Object, like secondText, so that different variants can store different kinds of
     * child here.
     */
    public final Object firstText;
    public final View targetImage;
    public final Object secondText;

    /**
     * The int comes first in this constructor, which separates it from the constructor ending in
     * an int below.
     */
    public TargetItemBinding(int variant, View targetImage, ViewGroup rootView, Object firstText, Object secondText) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.targetImage = targetImage;
        this.secondText = secondText;
    }

    /**
     * Finds ivTarget, then tv1, then tv2; i is set before each search, so the exception names the
     * first of these that is missing.
     */
    public static TargetItemBinding bind(View view) {
        int i = ViewIds.ivTarget;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.tv1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.tv2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // This call matches the constructor whose last parameter is an int. Variant 4
                    // is not one of the cases 0 to 3 in getRoot, so getRoot falls to its default
                    // and casts the root back to ConstraintLayout, as cast here.
                    return new TargetItemBinding((ConstraintLayout) view, imageView, textView, textView2, 4);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Variant 1 is cast as RelativeLayout; variants 0, 2 and 3 go through getLinearRoot; any
        // other value, such as 4 from bind, is cast as ConstraintLayout.
        switch (variant) {
            case 0:
                return getLinearRoot();
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return getLinearRoot();
            case 3:
                return getLinearRoot();
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Each branch casts rootView to LinearLayout in the same way, so the result does not depend on
     * which variant is matched.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public TargetItemBinding(ViewGroup rootView, ImageView targetImage, View firstText, View secondText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.targetImage = targetImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
