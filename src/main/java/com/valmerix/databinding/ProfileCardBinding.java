/*
 * Holds the views of two different profile-related layouts in one class, and a variant number
 * records which constructor built the instance. Both constructors set a RelativeLayout root but
 * fill the shared fields with different view types, for example an EditText in one and an
 * ImageView in the other for inputView. getRoot chooses how to cast the root from variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileCardBinding implements ViewBinding {
    // Selects the layout this binding was created for; the shared fields hold different views per layout.
    public final int variant;

    public final ViewGroup rootView;
    public final View inputView;
    public final View contentLayout;
    public final TextView textView;
    public final View avatarImage;
    public final View footerLayout;

    /**
     * Variant 1: an EditText, a LinearLayout and three TextViews. Two of those TextViews go into
     * fields named avatarImage and footerLayout, which are typed as View.
     */
    public ProfileCardBinding(EditText inputView, LinearLayout contentLayout, RelativeLayout rootView, TextView textView, TextView avatarImage, TextView footerLayout) {
        this.variant = 1;
        this.rootView = rootView;
        this.inputView = inputView;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
    }

    /**
     * Every branch casts rootView to RelativeLayout, which both constructors shown here supply.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (variant) {
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    @Override
    public View getRoot() {
        // Variants 1 and 2, the ones these constructors set, both go through getRelativeRoot; only
        // a variant of 0 would cast the root as a ConstraintLayout instead.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return getRelativeRoot();
            default:
                return getRelativeRoot();
        }
    }

    /**
     * Variant 2: a RoundedImageView in avatarImage, an ImageView in inputView, and LinearLayout
     * and RelativeLayout containers for the footer and content.
     */
    public ProfileCardBinding(RelativeLayout rootView, RoundedImageView avatarImage, ImageView inputView, LinearLayout footerLayout, RelativeLayout contentLayout, TextView textView) {
        this.variant = 2;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.inputView = inputView;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }
}
